/*
 * Shows a paged list of users that match a search keyword, 20 per request from the search-users
 * endpoint, with a mediated banner ad in the same layout. onCreateView registers with EventBus,
 * wires the RecyclerView to an endless scroll listener and a UsersListAdapter, loads the ad and
 * requests the first page. Reaching the end of the list appends a null spinner row and requests
 * the next page. handleResponse drops that row, or clears the list on page 0, appends the results
 * and stops paging once a page comes back empty. A String event resets paging and searches again
 * with the search box text. currentPage, totalPage and data_list are shared by the scroll
 * listener, the API callbacks and the event handler, all of which run on the main thread.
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
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Main_Menu.MainMenuFragment;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.adapters.UsersListAdapter;
import com.lorderel.tnatan.models.usersearch.UserSearchModel;
import com.lorderel.tnatan.models.usersearch.UserSearchResponse;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsersSearchFragment extends RootFragment {


    private static final String TAG = UsersSearchFragment.class.getName();
    /**
     * Upper bound on page index rather than a real count. handleResponse sets it to 0 when a page
     * returns no users, which makes onLoadMore stop requesting, and onMessageEvent restores 5000
     * for a new search.
     */
    private int totalPage = 5000;
    /**
     * Zero-based page index, sent as offset currentPage * 20. Page 0 also means a fresh search:
     * the shimmer replaces the list and handleResponse clears old rows instead of appending.
     */
    private int currentPage = 0;
    private RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerFrameLayout;
    private UsersListAdapter adapter;
    View view;
    Context context;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Same list instance the adapter renders. A trailing null entry marks the spinner row while a
     * later page is loading, and it must stay last because it is removed by taking the last
     * element.
     */
    ArrayList<UserSearchModel> data_list = new ArrayList<>();
    AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);
        context = getContext();

        // EventBus rejects registering the same subscriber twice, so the check keeps a recreated
        // view from failing when the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        recyclerView = view.findViewById(R.id.recylerview);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {


                // Example: after page 3 has loaded, scrolling to the end sets currentPage to 4 and
                // requests offset 80. Once totalPage is 0, the check fails and nothing is
                // requested.
                if (currentPage < totalPage) {
                    currentPage = currentPage + 1;
                    // Posted so the insert runs after the current scroll callback, because
                    // RecyclerView does not allow adapter changes from inside its scroll
                    // callbacks.
                    UsersSearchFragment.this.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            data_list.add(null);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            // The no-argument overload reads the live search box text, not the
                            // literal keyword used for the first load.
                            getUsersListApi();
                        }
                    });
                }

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new UsersListAdapter(context, data_list, new UsersListAdapter.SearchUserListener() {
            @Override
            public void onFollowClicked(int position) {
                hitFollowUserApi(position);
            }

            @Override
            public void onRowClicked(int position) {
                UserSearchModel row = data_list.get(position);
                Open_Profile(row.getFbId(), row.getFirstName(), row.getLastName(), row.getProfilePic());
            }
        });
        recyclerView.setAdapter(adapter);
        getAds();
        // The first load uses the fixed keyword "Users". Later reloads from onMessageEvent use the
        // search box text instead.
        getUsersListApi("Users");
        return view;
    }

    private void getAds() {
        List<String> testDeviceIds = Arrays.asList("70F4F2B1A269D0D2A5B113AA3B7222BB");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // MobileAds request configuration is global, so this test-device list applies to every ad
        // request the app makes afterwards.
        MobileAds.setRequestConfiguration(configuration);


        Bundle mopubExtras = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();
        Bundle inMobiExtras = new Bundle();
        inMobiExtras.putString("AGE_GROUP", "BETWEEN_25_AND_29");
        inMobiExtras.putString("AREA_CODE", "12345");
        Bundle applovinExtras = new AppLovinExtras.Builder()
                .build();
        Bundle chartboostExtras = new ChartboostAdapter.ChartboostExtrasBundleBuilder()
                .build();

// Create an ad request.
        AdRequest adReq = new AdRequest.Builder()
                .addNetworkExtrasBundle(MoPubAdapter.class, mopubExtras)
                .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(InMobiAdapter.class, inMobiExtras)
                .addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras)
                .addNetworkExtrasBundle(ChartboostAdapter.class, chartboostExtras)
                .build();


        // The ad view is looked up in the inflated layout, so getAds must run after view has been
        // assigned in onCreateView.
        mAdView = view.findViewById(R.id.adView);
        mAdView.loadAd(adReq);

    }


    public void hitFollowUserApi(final int position) {

        // The follow call passes "1", and on success the same "1" is written into the row's
        // isFollowing. A failure leaves the row unchanged.
        CommonApiHelper.Call_Api_For_Follow_or_unFollow(
                getActivity(),
                MySharedPreferences.getInstance().getString("u_id", ""),
                data_list.get(position).getFbId(), "1",
                new API_CallBack() {
                    @Override
                    public void OnSuccess(String result) {
                        // position is the one captured at click time and is not checked again
                        // against the current list.
                        data_list.get(position).setIsFollowing("1");
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void ArrayData(ArrayList arrayList) {

                    }

                    @Override
                    public void OnFail(String msg) {

                    }
                }
        );
    }


    /**
     * Loads the page at currentPage using the live search box text. Offline, nothing is requested
     * and a pending spinner row is dropped.
     */
    public void getUsersListApi() {
        if (ApiUtility.isInternetConnected(getActivity())) {
            // Only the first page swaps the list for the shimmer. Later pages rely on the spinner
            // row that onLoadMore appended.
            if (currentPage == 0) {
                view.findViewById(R.id.no_data_image).setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
                recyclerView.setVisibility(View.GONE);
            }

            JsonObject object = new JsonObject();

            try {
                object.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
                object.addProperty("offset", (currentPage * 20));
                // Reads the static search EditText owned by SearchMainFragment. The text is
                // trimmed, so surrounding spaces are never sent.
                object.addProperty("keyword", SearchMainFragment.search_edit.getText().toString().trim());
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiRequest.Call_Api(this.context, Constants.searchUsers, object, new Callback() {
                @Override
                public void Responce(String resp) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    handleResponse(resp);
                }

                @Override
                public void onFailure(String msg) {
                    // On failure the list is shown again and a pending spinner row is dropped so
                    // the same page can be requested on the next scroll.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    cancelLoadMore();
                }
            });
        } else {
            cancelLoadMore();
        }
    }

    /**
     * Undoes an onLoadMore step: it removes the trailing spinner row and steps currentPage back,
     * so the next scroll asks for the same page again. Example: a failed page 3 resets currentPage
     * to 2, and the next scroll requests page 3 again. On page 0 no spinner row was added, so only
     * the listener is reset.
     */
    private void cancelLoadMore() {
        if (currentPage > 0) {
            data_list.remove(data_list.size() - 1);
            adapter.notifyItemRemoved(data_list.size());
            currentPage = currentPage - 1;
        }
        // setLoading is called on both the success and the failure paths, after each request has
        // finished.
        scrollListener.setLoading();
    }

    /**
     * Same request as the no-argument version, but with the keyword passed in. Its failure path
     * only restores the list's visibility and does not call cancelLoadMore. Offline, it does
     * nothing.
     */
    public void getUsersListApi(String search_keyword) {
        if (ApiUtility.isInternetConnected(getActivity())) {
            if (currentPage == 0) {
                view.findViewById(R.id.no_data_image).setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
                recyclerView.setVisibility(View.GONE);
            }

            JsonObject object = new JsonObject();

            try {
                object.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
                object.addProperty("offset", (currentPage * 20));
                object.addProperty("keyword", search_keyword);
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiRequest.Call_Api(this.context, Constants.searchUsers, object, new Callback() {
                @Override
                public void Responce(String resp) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    handleResponse(resp);
                }

                @Override
                public void onFailure(String msg) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Merges one page into data_list. A later page replaces the trailing spinner row, and page 0
     * replaces the whole list, so a new search never shows stale users.
     */
    public void handleResponse(String resp) {

        if (currentPage > 0) {
            data_list.remove(data_list.size() - 1);
            adapter.notifyItemRemoved(data_list.size());
        } else {
            data_list.clear();
            adapter.notifyDataSetChanged();
        }


        // Gson maps the raw response onto UserSearchResponse, and getMsg supplies that page's
        // users.
        UserSearchResponse response = new GsonBuilder().create().fromJson(resp, UserSearchResponse.class);
        data_list.addAll(response.getMsg());
        // This checks the whole list, not the page. An empty page 2 still leaves earlier rows, so
        // the no-data image stays hidden, but the check below still ends paging.
        if (data_list.size() > 0) {
            view.findViewById(R.id.no_data_image).setVisibility(View.GONE);
            scrollListener.setLoading();
        } else {
            if (currentPage == 0) {
                view.findViewById(R.id.no_data_image).setVisibility(View.VISIBLE);
            }
            // With totalPage at 0, currentPage < totalPage is false in onLoadMore, so no more
            // pages load until onMessageEvent resets it.
            totalPage = 0;
        }

        if (response.getMsg().size() == 0) {
            totalPage = 0;
        }

        // Full redraw after the targeted removal, so appended rows and changed rows are both
        // shown.
        adapter.notifyDataSetChanged();
    }


    public void Open_Profile(String userId, String first_name, String last_name, String image) {
        // For the user's own id, this selects the tab at index 4 of the main menu instead of
        // opening another profile screen.
        if (MySharedPreferences.getInstance().getString("u_id", "0").equals(userId)) {
            MainMenuFragment.tabLayout.getTabAt(4).select();
        } else {
            OtherProfileActivity.start(
                    getActivity(), userId, first_name + " " + last_name, image
            );
            ((MainMenuActivity) getActivity()).animateSlideUp();
        }
    }


    /**
     * Any String posted on the default EventBus triggers a new search on the main thread.
     * Resetting currentPage to 0 makes handleResponse clear the old results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        currentPage = 0;
        totalPage = 5000;
        LogHelper.d(TAG, "onMessageEvent: " + event);
        getUsersListApi();
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so each new view registers again and no events
        // reach a destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


}
