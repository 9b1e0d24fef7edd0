/*
 * Shows a user's liked videos as a paged three-column grid, fetched from one of two API endpoints
 * depending on whether the profile is the viewer's own. Loads start from page 0 whenever the
 * fragment becomes visible or is swiped to refresh, and later pages are requested by the endless
 * scroll listener. Each request sends an offset of currentPage times Constants.API_OFFSET_VALUE.
 * handleResponse replaces the list for page 0, or drops the trailing null placeholder and appends
 * for later pages, while cancelLoadMore undoes a placeholder and page step when a load cannot
 * proceed. An EventBus subscription copies like state into matching items, and a tap opens the
 * watch screen with the current list and page.
 */
package com.lorderel.tnatan.Profile.Liked_Videos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.EndlessRecyclerViewScrollListener;
import com.lorderel.tnatan.Profile.MyVideosAdapter;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.models.response.VideoResponseModel;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GridSpacingItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikedVideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "com.lorderel.tnatan.Profile.Liked_Videos.LikedVideoFragment";
    /**
     * Backing list shared with the adapter; while a later page is in flight its last entry is a
     * null placeholder.
     */
    private ArrayList<Content> dataList = new ArrayList<>();
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.whoops)
    TextView whoops;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    private View view;
    private Context context;
    private EndlessRecyclerViewScrollListener scrollListener;
    private MyVideosAdapter adapter;

    /**
     * Upper bound on page requests. It drops to 0 once a response holds no videos, and until the
     * first page is loaded again onLoadMore stops asking for more.
     */
    private int totalPage = 5000;
    /**
     * Zero-based index of the page most recently requested; 0 means the next response replaces the
     * whole list rather than appending to it.
     */
    private int currentPage = 0;
    /**
     * Chooses the endpoint, whether a logged-in user is required, and the label passed to the
     * watch screen.
     */
    private boolean is_my_profile = false;
    private String user_id;
    /**
     * Sent as the username field of each request; Bundle.getString returns null when the key is
     * absent, so this can become null.
     */
    private String mentionUserName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_likedvideo, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        swipeLayout.setOnRefreshListener(this);

        // EventBus rejects registering the same subscriber twice, and onCreateView can run again
        // for an instance that onDestroy has not yet unregistered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // These lines require arguments to have been set on the fragment; without a bundle
        // getArguments returns null and this line throws.
        is_my_profile = getArguments().getBoolean("IS_MY_PROFILE");
        user_id = getArguments().getString("USER_ID");
        try {
            mentionUserName = getArguments().getString(Constants.MENTION_USERNAME);
        } catch (Exception e) {
        }


        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));

        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The guard blocks further loads after an empty page sets totalPage to 0;
                // otherwise, for example, currentPage 3 becomes 4 and the request asks for offset
                // 4 × API_OFFSET_VALUE.
                if (currentPage < totalPage) {
                    currentPage = currentPage + 1;


                    // Posting defers the list change until the current scroll callback has
                    // returned, when the adapter can be modified.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // null entry acts as the loading placeholder until the next page arrives
                            dataList.add(null);
                            // The placeholder was just appended, so its position is the last index
                            // of the adapter.
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            getLikedVideosList();
                        }
                    });

                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        adapter = new MyVideosAdapter(context, dataList, new MyVideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Content item, View view) {
                OpenWatchVideo(position);
            }

            @Override
            public void onDeleteClick(int position, Content item) {

            }
        });

        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Each time the fragment becomes visible it reloads from page 0, but only once onCreateView
     * has set view; earlier calls are ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {
            if (view != null) {
                currentPage = 0;
                getLikedVideosList();
            }
        }

    }

    private void getLikedVideosList() {

        // Own-profile likes require a logged-in user; without one the pending page step and
        // placeholder are undone instead of requesting.
        if (is_my_profile) {
            if (!CommonHelper.isUserLoggedIn()) {
                cancelLoadMore();
                return;
            }
        }


        if (ApiUtility.isInternetConnected(getActivity())) {

            // Only a first-page load shows the swipe spinner; later pages rely on the null
            // placeholder row instead.
            if (currentPage == 0)
                swipeLayout.setRefreshing(true);

            JsonObject jsonObject = new JsonObject();
            try {
                // A missing user id is sent as an empty string rather than omitted.
                jsonObject.addProperty("fb_id", user_id == null ? "" : user_id);
                jsonObject.addProperty("offset", currentPage * Constants.API_OFFSET_VALUE);
                jsonObject.addProperty("username", mentionUserName);
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Own and other-user likes come from different endpoints, selected by is_my_profile.
            String api_name = is_my_profile ? Constants.my_liked_video : Constants.other_liked_video;
            ApiRequest.Call_Api(context,
                    api_name,
                    jsonObject, new Callback() {
                        @Override
                        public void Responce(String resp_data) {
                            handleResponse(resp_data);
                        }

                        @Override
                        public void onFailure(String error) {
                            // On failure the spinner stops and any load-more attempt is rolled
                            // back, so the same page can be requested again.
                            swipeLayout.setRefreshing(false);
                            cancelLoadMore();
                        }
                    });

        } else {
            cancelLoadMore();
        }

    }

    /**
     * Only when a later page was requested and the list still ends with the null placeholder does
     * this remove it and step currentPage back, so a retry asks for the same offset; a page-0 load
     * leaves the list untouched.
     */
    private void cancelLoadMore() {
        if (currentPage > 0 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
            dataList.remove(dataList.size() - 1);
            // After removal, the size equals the index the placeholder held; for example, 13
            // entries with the placeholder at 12 leave size 12.
            adapter.notifyItemRemoved(dataList.size());
            currentPage = currentPage - 1;
        }
        scrollListener.setLoading();
    }

    /**
     * For page 0 this clears the list and resets totalPage to 5000 before adding results; for
     * later pages it removes the trailing placeholder and appends.
     */
    public void handleResponse(String response) {
        swipeLayout.setRefreshing(false);

        try {
            if (currentPage > 0) {
                // This assumes the last entry is the placeholder added by onLoadMore for this
                // page.
                dataList.remove(dataList.size() - 1);
                adapter.notifyItemRemoved(dataList.size());
            } else {
                dataList.clear();
                // Resetting here re-enables paging after an earlier empty page set totalPage to 0.
                totalPage = 5000;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Gson gson = new GsonBuilder().create();
            VideoResponseModel responseModel = gson.fromJson(response, VideoResponseModel.class);
            // Any parse or null-list exception lands in the catch below, leaving the list already
            // trimmed or cleared and the spinner stopped.
            dataList.addAll(responseModel.getMsg());

            // An empty page stops paging; for example, page 3 returning no videos sets totalPage
            // to 0, so onLoadMore stays idle until a page-0 response restores 5000.
            if (dataList.size() == 0 || responseModel.getMsg().size() == 0) {
                totalPage = 0;
            }

            // The empty-state layout is visible only when no videos are held.
            if (dataList.size() > 0)
                noDataLayout.setVisibility(View.GONE);
            else
                noDataLayout.setVisibility(View.VISIBLE);


            scrollListener.setLoading();

            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Passes the whole list, the tapped position, currentPage and user_id, labelled "MY_LIKED" for
     * the own profile and "LIKED" otherwise.
     */
    private void OpenWatchVideo(int position) {

        if (is_my_profile)
            WatchVideosActivity.start(getActivity(), dataList, position, "MY_LIKED", currentPage, user_id);
        else
            WatchVideosActivity.start(getActivity(), dataList, position, "LIKED", currentPage, user_id);

    }

    /**
     * Runs on the main thread, so it can change dataList and notify the adapter directly; only the
     * like count and liked flag are copied into the matching item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Content content) {

        if (dataList == null) {
            return;
        }

        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            // The null check skips the loading placeholder, and the first match by id wins.
            if (dataList.get(i) != null && dataList.get(i).getId().equals(content.getId())) {
                position = i;
                break;
            }
        }

        // Events for videos not currently in the list are ignored.
        if (position == -1) {

            return;
        }

        dataList.get(position).getCount().setLikeCount(content.getCount().getLikeCount());
        dataList.get(position).setLiked(content.getLiked());

        notifyAdapter();

    }

    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregistering here pairs with the guarded registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Resetting to page 0 makes the response replace the list and reset totalPage.
     */
    @Override
    public void onRefresh() {
        currentPage = 0;
        getLikedVideosList();
    }

}
