/*
 * Shows the discover screen: a contest promotion slider, a vertical list of users, tags and
 * categories, a search entry point and a banner ad. Loading is a chain that starts when the
 * fragment becomes visible and has no contest data yet: getContest, then parseContestData,
 * getDiscoverList, parseDiscoverResponse, setDiscoverRecycler, getCategoriesVideosList and
 * parseCategoryResponse. Each step starts the next only after its own response has been handled.
 * discoverList is shared by the parse methods and the adapter, so rows appear in arrival order:
 * users, tags, then categories. contestResponseModel both feeds the slider's click handling and
 * marks that loading has already started.
 */
package com.lorderel.tnatan.Discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.chabbal.slidingdotsplash.OnItemClickListener;
import com.chabbal.slidingdotsplash.SlidingSplashView;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Search.SearchMainFragment;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.Taged.TagedVideosActivity;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.adapters.DiscoverVideoAdapter;
import com.lorderel.tnatan.contestdetail.ContestDetailActivity;
import com.lorderel.tnatan.models.category.Category;
import com.lorderel.tnatan.models.category.DiscoverCategoryModel;
import com.lorderel.tnatan.models.contest.ContestModel;
import com.lorderel.tnatan.models.contest.ContestResponseModel;
import com.lorderel.tnatan.models.discover.DiscoverCategoryResponse;
import com.lorderel.tnatan.models.discover.Tag;
import com.lorderel.tnatan.models.discover.User;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscoverFragment extends RootFragment {
    private static final String TAG = DiscoverFragment.class.getCanonicalName();
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    ImageButton search;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_layout)
    CardView searchLayout;
    @BindView(R.id.promotionSlider)
    SlidingSplashView promotionSlider;
    @BindView(R.id.trendingNowTV)
    TextView trendingNowTV;
    @BindView(R.id.discoverRV)
    RecyclerView discoverRV;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progressRL)
    RelativeLayout progressRL;



    /**
     * Banner ad view found in the inflated layout; getLoadAds fills it.
     */
    private com.google.android.gms.ads.AdView mAdView;


    private View view;

    private DiscoverVideoAdapter mDiscoverAdadpter;
    /**
     * Contest images in the same order as contestResponseModel.getMsg(), so a slider position is
     * also an index into that list.
     */
    private ArrayList<String> contestList = new ArrayList<>();
    /**
     * Mixed rows of User, Tag and Category objects; the adapter callbacks tell them apart with
     * instanceof checks.
     */
    private ArrayList<Object> discoverList = new ArrayList<>();
    /**
     * Stays null until a contest response parses; setUserVisibleHint only starts the load chain
     * while it is null.
     */
    private ContestResponseModel contestResponseModel;

    public DiscoverFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding must happen before the slider listener and ad setup below, which use the bound
        // views.
        ButterKnife.bind(this, view);

        promotionSlider.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onPagerItemClick(View view, int position) {

                // Clicks before contest data arrives are ignored.
                if (contestResponseModel == null) return;

                try {
                    // The position indexes getMsg() directly; only entries whose type is "Contest"
                    // or "Duet Contest", in any letter case, open a detail screen. An index out of
                    // range or a null type throws, and the catch below swallows it.
                    if (contestResponseModel.getMsg().get(position).getType().equalsIgnoreCase("Contest") ||
                            contestResponseModel.getMsg().get(position).getType().equalsIgnoreCase("Duet Contest")) {

                        ContestDetailActivity.start(getActivity(), contestResponseModel.getMsg().get(position));

                    }
                } catch (Exception es) {
                    es.printStackTrace();
                }

            }
        });



        getLoadAds(view);



        return view;
    }
    //Get Load Ads.............
    private void getLoadAds(View view) {

        // Marks the listed device ID as a test device for every ad request, because
        // MobileAds.setRequestConfiguration applies process-wide.
        List<String> testDeviceIds = Arrays.asList("70F4F2B1A269D0D2A5B113AA3B7222BB");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        Bundle mopubExtras = new MoPubAdapter.BundleBuilder().setPrivacyIconSize(15).build();

        Bundle inMobiExtras = new Bundle();
        inMobiExtras.putString("AGE_GROUP", "BETWEEN_25_AND_29");
        inMobiExtras.putString("AREA_CODE", "12345");
        Bundle applovinExtras = new AppLovinExtras.Builder().build();

        Bundle chartboostExtras = new ChartboostAdapter.ChartboostExtrasBundleBuilder().build();


        // Each extras bundle is keyed by its mediation adapter class, so each network receives
        // only its own settings.
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(MoPubAdapter.class, mopubExtras)
                .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(InMobiAdapter.class, inMobiExtras)
                .addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras)
                .addNetworkExtrasBundle(ChartboostAdapter.class, chartboostExtras)
                .build();

        mAdView = view.findViewById(R.id.adView);
        mAdView.loadAd(request);






    }


    /**
     * Tapping the search text field and tapping the card around it both do the same thing.
     */
    @OnClick({R.id.search_edit, R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_edit:
                openMainSearch();
                break;
            case R.id.search_layout:
                openMainSearch();
                break;
        }
    }

    private void openMainSearch() {

        SearchMainFragment fragment = new SearchMainFragment();
        androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adding the transaction to the back stack lets Back return to this fragment instead of
        // leaving the screen.
        fragmentTransaction.addToBackStack(null);
        // The search fragment replaces the content of the R.id.MainMenuFragment container, so the
        // hosting activity must contain that container.
        fragmentTransaction.replace(R.id.MainMenuFragment, fragment).commit();
    }


    private void getDiscoverList() {
        // With no connection nothing is requested, and the chain stops here without calling the
        // categories step.
        if (ApiUtility.isInternetConnected(getActivity())) {
            progressRL.setVisibility(View.VISIBLE);
            ApiRequest.Call_Api(getActivity(), Constants.getDiscoverSection, new JsonObject(), new Callback() {
                @Override
                public void Responce(String resp) {
                    parseDiscoverResponse(resp);
                }

                @Override
                public void onFailure(String s) {
                    // On failure the spinner is hidden and the categories request is never made.
                    progressRL.setVisibility(View.GONE);
                }
            });


        }

    }

    public void parseDiscoverResponse(String response) {


        // The spinner is hidden first so it goes away even if parsing throws.
        progressRL.setVisibility(View.GONE);

        try {
            Gson gson = new GsonBuilder().create();
            DiscoverCategoryResponse categoryResponse = gson.fromJson(response, DiscoverCategoryResponse.class);

            // Users are appended before tags, and that order sets the row order in the list.
            if (categoryResponse.getUsers().size() > 0) {
                for (int i = 0; i < categoryResponse.getUsers().size(); i++) {
                    discoverList.add(categoryResponse.getUsers().get(i));
                }
            }

            if (categoryResponse.getTags().size() > 0) {
                for (int i = 0; i < categoryResponse.getTags().size(); i++) {
                    discoverList.add(categoryResponse.getTags().get(i));
                }

            }
            // The adapter is created only after users and tags have been added;
            // parseCategoryResponse later appends categories to the same list and only notifies
            // this adapter.
            setDiscoverRecycler();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the catch, so the categories request runs even when this response fails to
        // parse.
        getCategoriesVideosList();
    }


    private void openHashTagFragment(String hashTagName) {
        TagedVideosActivity.start(getActivity(), hashTagName);
        ((MainMenuActivity) getActivity()).animateSlideUp();

    }

    private void getContest() {
        // With no connection nothing happens and contestResponseModel stays null, so the next
        // visible event tries again.
        if (ApiUtility.isInternetConnected(getActivity())) {
            progressRL.setVisibility(View.VISIBLE);
            ApiRequest.Call_Api(getActivity(), Constants.getContest, new JsonObject(), new Callback() {
                @Override
                public void Responce(String resp) {
                    parseContestData(resp);
                }

                @Override
                public void onFailure(String s) {
                    // A failed contest request ends the chain here; users, tags and categories are
                    // not loaded.
                    progressRL.setVisibility(View.GONE);
                }
            });


        }

    }

    public void parseContestData(String response) {

        progressRL.setVisibility(View.GONE);


        try {
            Gson gson = new GsonBuilder().create();
            // The model is assigned before its list is read. If a later step throws, the field is
            // already non-null and the load will not be retried.
            contestResponseModel = gson.fromJson(response, ContestResponseModel.class);

            if (contestResponseModel.getMsg().size() > 0) {
                for (int i = 0; i < contestResponseModel.getMsg().size(); i++) {
                    contestList.add(contestResponseModel.getMsg().get(i).getImage());
                }
            }
            // The slider receives the whole accumulated list of contest images.
            promotionSlider.setImageResources(contestList);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the discover list loads even when the contest data cannot be
        // parsed.
        getDiscoverList();

    }


    private void setDiscoverRecycler() {
        // Both callbacks look up discoverList by position, so this list must stay in step with
        // what the adapter shows.
        mDiscoverAdadpter = new DiscoverVideoAdapter(getActivity(), discoverList, new DiscoverVideoAdapter.DiscoverVideoListener() {
            @Override
            public void onSeeMoreClicked(int position) {
                if (discoverList.get(position) instanceof User) {
                    OtherProfileActivity.start(getActivity(), ((User) discoverList.get(position)).getFbId(), ((User) discoverList.get(position)).getUsername(), ((User) discoverList.get(position)).getProfilePic());
                } else if (discoverList.get(position) instanceof Tag) {
                    TagedVideosActivity.start(getActivity(), ((Tag) discoverList.get(position)).getTagName());
                } else if (discoverList.get(position) instanceof Category) {
                    // Categories open the tagged-videos screen with an empty first argument and
                    // the category name as the second.
                    TagedVideosActivity.start(getActivity(), "", ((Category) discoverList.get(position)).getCategoryName());
                }

            }

            @Override
            public void onOpenVideoClicked(int listPosition, int position) {
                if (discoverList.get(listPosition) instanceof User) {
                    // Users open in "PROFILE" mode keyed by fbId, tags in "TAGS" mode keyed by tag
                    // name, and categories in "SINGLE_VIDEO" mode keyed by category name.
                    openWatchActivity(((User) discoverList.get(listPosition)).getVideos(), position, "PROFILE", 1, ((User) discoverList.get(listPosition)).getFbId());
                } else if (discoverList.get(listPosition) instanceof Tag) {
                    openWatchActivity(((Tag) discoverList.get(listPosition)).getVideos(), position, "TAGS", 1, ((Tag) discoverList.get(listPosition)).getTagName());
                } else if (discoverList.get(listPosition) instanceof Category) {
                    openWatchActivity(((Category) discoverList.get(listPosition)).getVideos(), position, "SINGLE_VIDEO", 1, ((Category) discoverList.get(listPosition)).getCategoryName());
                }
            }
        });
        discoverRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        discoverRV.setAdapter(mDiscoverAdadpter);


    }

    private void getCategoriesVideosList() {
        if (ApiUtility.isInternetConnected(getActivity())) {

            // Unlike the contest and discover requests, this one does not show the progress
            // overlay, and a failure is ignored.
            ApiRequest.Call_Api(getActivity(), Constants.getDiscoverCategory, new JsonObject(), new Callback() {
                @Override
                public void Responce(String resp) {
                    parseCategoryResponse(resp);
                }

                @Override
                public void onFailure(String s) {

                }
            });


        }

    }

    public void parseCategoryResponse(String response) {
        try {
            Gson gson = new GsonBuilder().create();
            DiscoverCategoryModel discoverCategoryModel = gson.fromJson(response, DiscoverCategoryModel.class);

            if (discoverCategoryModel.getCategories().size() > 0) {
                for (int i = 0; i < discoverCategoryModel.getCategories().size(); i++) {
                    // Categories are added after the users and tags already in the list, so they
                    // appear as the last rows.
                    discoverList.add(discoverCategoryModel.getCategories().get(i));
                }

            }
            // Needs the adapter from setDiscoverRecycler. Any exception here, including parse
            // errors, is printed and the list stays as it was.
            mDiscoverAdadpter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWatchActivity(ArrayList<Content> contentList, int position, String photoUpload, int profilePic, String profileFbID) {

        // Passes every argument through unchanged to the watch screen.
        WatchVideosActivity.start(getActivity(), contentList, position, photoUpload, profilePic, profileFbID);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogHelper.d(TAG, "visible to user >>>" + isVisibleToUser);
        // The load chain starts only when the fragment becomes visible and no contest response has
        // been stored yet, so later visibility changes do not reload the data.
        if (isVisibleToUser) {
            if (contestResponseModel == null) {
                getContest();
            }
        }

    }
}
