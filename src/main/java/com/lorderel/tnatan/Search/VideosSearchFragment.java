/*
 * Shows paged video search results in a list, with a loading shimmer, a no-data image and a banner
 * ad. When the view is created it registers with EventBus, sets up the list with an endless-scroll
 * listener, loads the banner and runs a first search with a fixed keyword. Each search sends the
 * stored user id, an offset of currentPage times 20 and a keyword to the search endpoint.
 * handleResponse parses the reply into Content items that are added to dataList. Loading a later
 * page first adds a null placeholder row, which handleResponse or cancelLoadMore then removes. Any
 * String event on EventBus resets paging and searches again with the keyword from
 * SearchMainFragment's field.
 */
package com.lorderel.tnatan.Search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.lorderel.tnatan.EndlessRecyclerViewScrollListener;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.Adapter_Click_Listener;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.models.response.VideoResponseModel;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideosSearchFragment extends RootFragment {

    private static final String TAG = VideosSearchFragment.class.getName();
    /**
     * Set in onCreateView and used for the layout manager, the adapter, the API calls and opening
     * the watch screen.
     */
    Context context;

    /**
     * Upper limit for onLoadMore. onMessageEvent resets it to the constant, and it is set to 0
     * when a page comes back empty.
     */
    private int totalPage = Constants.TOTAL_PAGE_CONSTANT;
    /**
     * Zero-based page index. Page 0 shows the shimmer and replaces the list, while later pages add
     * to it.
     */
    private int currentPage = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    View view;
    ShimmerFrameLayout shimmerFrameLayout;

    RecyclerView recyclerView;

    private VideosListAdapter adapter;

    /**
     * Shared with the adapter, so each change here is followed by a notify call. It holds Content
     * items and, while a later page loads, one null placeholder at the end.
     */
    ArrayList<Object> dataList = new ArrayList<>();
    AdView mAdView;
    String type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);
        context = getContext();
        // Registering an object that is already registered makes EventBus throw, so the check
        // guards a view that is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();

        recyclerView = view.findViewById(R.id.recylerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Paging stops once currentPage reaches totalPage; handleResponse sets totalPage
                // to 0 on an empty result, so no more pages are requested until a new search.
                if (currentPage < totalPage) {
                    currentPage = currentPage + 1;
                    // Posting moves the adapter change out of the scroll callback, where
                    // RecyclerView may still be in a layout or scroll pass.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The placeholder row stays until handleResponse removes it when the
                            // page arrives, or cancelLoadMore removes it on failure.
                            dataList.add(null);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1); // notify item
                            getSearchVideosList();
                        }
                    });
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);


        adapter = new VideosListAdapter(context, dataList, new Adapter_Click_Listener() {
            @Override
            public void onItemClick(View view, int position, Object paramObj) {
                // The click payload is cast to Content, and only its id is passed on.
                Content content = ((Content) paramObj);


                OpenWatchVideo(content.getId());

            }
        });
        recyclerView.setAdapter(adapter);

        getAds();
        // The first search runs at currentPage 0, so it requests offset 0 and fills the list from
        // the start.
        getSearchVideosList("Tna Tan");

        return view;
    }

    private void getAds() {

        // Set globally through MobileAds before the request is built, so the listed device gets
        // test ads.
        List<String> testDeviceIds = Arrays.asList(new String[]{"70F4F2B1A269D0D2A5B113AA3B7222BB"});
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        Bundle extras = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();



        Bundle bundleInmobi = new Bundle();
        bundleInmobi.putString("AGE_GROUP", "BETWEEN_25_AND_29");
        bundleInmobi.putString("AREA_CODE", "12345");

        Bundle extrasForApplovin = new AppLovinExtras.Builder()
                .build();

        Bundle bundleForChartboost = new ChartboostAdapter.ChartboostExtrasBundleBuilder()
                .build();

        // One AdRequest carries the extras for each mediation adapter, keyed by that adapter's
        // class.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(MoPubAdapter.class, extras)
                .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(InMobiAdapter.class, bundleInmobi)
                .addNetworkExtrasBundle(ApplovinAdapter.class, extrasForApplovin)
                .addNetworkExtrasBundle(ChartboostAdapter.class, bundleForChartboost)
                .build();


        // The view must already be inflated, which is why getAds runs after the layout is set up
        // in onCreateView.
        mAdView = view.findViewById(R.id.adView);


        mAdView.loadAd(adRequest);

    }



    /**
     * Reads the keyword from SearchMainFragment's shared search field, so that field must exist
     * before this runs. Without a connection no request is made, the shimmer keeps its state and
     * a pending placeholder row is dropped.
     */
    public void getSearchVideosList() {
        if (ApiUtility.isInternetConnected(getActivity())) {
            // Only the first page shows the shimmer and hides the no-data image. Later pages show
            // the placeholder row instead.
            if (currentPage == 0) {

                view.findViewById(R.id.no_data_image).setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
            }

            JsonObject parameters = new JsonObject();
            try {
                parameters.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
                // Twenty items per page, so page 3 requests offset 60.
                parameters.addProperty("offset", currentPage * 20);

                // Reads a static field from SearchMainFragment, trimmed of spaces at both ends.
                parameters.addProperty("keyword", SearchMainFragment.search_edit.getText().toString().trim());

            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            ApiRequest.Call_Api(context, Constants.searchVideos, parameters, new Callback() {
                @Override
                public void Responce(String resp) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    // The shimmer is stopped either way, but the list and views are touched only
                    // while the fragment is still added.
                    if (isAdded()) {
                        handleResponse(resp);
                    }
                }

                @Override
                public void onFailure(String error) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // Rolls back the page count and the placeholder that onLoadMore added.
                    cancelLoadMore();
                }
            });
        } else {
            cancelLoadMore();
        }
    }

    private void cancelLoadMore() {
        // Page 0 has no placeholder, so nothing is rolled back. Example: if page 2 fails,
        // currentPage goes back to 1 and the last row is removed.
        if (currentPage > 0) {
            currentPage = currentPage - 1;
            dataList.remove(dataList.size() - 1);
            // After the removal, size equals the placeholder's old index. Calling setLoading
            // afterwards matches what handleResponse does after a page arrives.
            adapter.notifyItemRemoved(dataList.size());
            scrollListener.setLoading();
        }
    }

    /**
     * Same request as the no-argument version, but with the keyword passed in. In this class it is
     * only called at page 0, where no placeholder exists.
     */
    public void getSearchVideosList(String searchEdit) {
        if (ApiUtility.isInternetConnected(getActivity())) {
            if (currentPage == 0) {

                view.findViewById(R.id.no_data_image).setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
            }

            JsonObject parameters = new JsonObject();
            try {
                parameters.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
                // Offset is currentPage times 20, which is 0 for the first search.
                parameters.addProperty("offset", currentPage * 20);

                parameters.addProperty("keyword", searchEdit);

            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            ApiRequest.Call_Api(context, Constants.searchVideos, parameters, new Callback() {
                @Override
                public void Responce(String resp) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if (isAdded()) {
                        handleResponse(resp);
                    }
                }

                @Override
                public void onFailure(String error) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    public void handleResponse(String resp) {

        // A later page first removes its trailing placeholder, while a first page clears the whole
        // list. Example: 20 items plus the placeholder makes 21 rows, removing it leaves 20, and
        // 20 new items make 40.
        if (currentPage > 0) {
            dataList.remove(dataList.size() - 1);
            adapter.notifyItemRemoved(dataList.size());
        } else {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        try {

            VideoResponseModel videoResponseModel = new GsonBuilder().create().fromJson(resp, VideoResponseModel.class);

            dataList.addAll(videoResponseModel.getMsg());
            // An empty page sets totalPage to 0, so onLoadMore stops asking for more pages.
            if (videoResponseModel.getMsg().isEmpty()) totalPage = 0;

            // The list is empty only when the first page returned nothing, so the no-data image is
            // shown.
            if (dataList.size() == 0) {
                totalPage = 0;
                view.findViewById(R.id.no_data_image).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.no_data_image).setVisibility(View.GONE);
            }


            adapter.notifyDataSetChanged();
            scrollListener.setLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void OpenWatchVideo(String id) {
        WatchVideosActivity.start(context, id);
    }

    /**
     * The event string is only logged. Any String event restarts the search at page 0, with
     * totalPage restored and the keyword taken from SearchMainFragment's field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String position) {
        currentPage = 0;
        totalPage = Constants.TOTAL_PAGE_CONSTANT;
        LogHelper.d(TAG, "onMessageEvent: "+position);
        getSearchVideosList();


    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so events stop reaching a fragment whose view
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
