/*
 * Shows one user's videos in a three-column grid and loads them from the server in pages.
 * getMyVidoesList builds a request from currentPage and handleResponse either replaces the list or
 * appends to it. The endless scroll listener moves currentPage forward and adds a null placeholder
 * row before each next-page request, and cancelPageLoad undoes that step when the request cannot
 * be made or fails. Becoming visible or pulling to refresh sets paging back to page 0. Like
 * changes posted on the EventBus as Content objects are copied into matching rows, and a delete
 * only runs after the user confirms it in a dialog.
 */
package com.lorderel.tnatan.Profile.UserVideos;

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
import com.lorderel.tnatan.Profile.Intefaces.DeleteVideo;
import com.lorderel.tnatan.Profile.MyVideosAdapter;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.models.response.VideoResponseModel;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GridSpacingItemDecoration;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserVideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = UserVideoFragment.class.getName();
    private Context context;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.whoops)
    TextView whoops;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    private View view;
    private EndlessRecyclerViewScrollListener scrollListener;
    private MyVideosAdapter adapter;
    private ArrayList<Content> data_list;
    /**
     * Upper limit for currentPage in onLoadMore. handleResponse sets it to 0 when a page comes
     * back empty, which stops further loads until a reset puts the constant back.
     */
    private int totalPage = Constants.TOTAL_PAGE_CONSTANT;
    /**
     * Zero-based page index. While it is above 0 and a page is loading, data_list ends with a null
     * placeholder.
     */
    private int currentPage = 0;
    private boolean is_my_profile = false;
    private DeleteVideo listener;
    private String user_id;
    /**
     * Starts as empty but is overwritten in onCreateView with whatever the arguments hold under
     * Constants.MENTION_USERNAME.
     */
    private String mentionUserName = "";

    /**
     * Reloads from page 0 each time the fragment becomes visible. It only does this once
     * onCreateView has set view, because earlier calls have no list or adapter to work with and
     * onCreateView loads the first page itself.
     */
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (view != null) {
            if (isVisibleToUser) {
                currentPage = 0;
                totalPage = Constants.TOTAL_PAGE_CONSTANT;
                getMyVidoesList();
            }
        }
    }

    public void setListener(DeleteVideo listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_video, container, false);
        context = getContext();
        ButterKnife.bind(this, view);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The arguments must be present, because getArguments() is dereferenced here without a
        // null check.
        is_my_profile = (this.getArguments().getBoolean("IS_MY_PROFILE"));
        user_id = (this.getArguments().getString("USER_ID"));
        try {
            mentionUserName = getArguments().getString(Constants.MENTION_USERNAME);
        }catch (Exception e){

        }

        data_list = new ArrayList<>();
        swipeLayout.setOnRefreshListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (5), true));
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Example: with currentPage 0 and totalPage still at its constant, reaching the
                // end makes currentPage 1 and requests offset 1 × API_OFFSET_VALUE. Once an empty
                // page sets totalPage to 0, this check fails, since currentPage is never negative.
                if (currentPage < totalPage) {
                    currentPage = currentPage + 1;
                    // The insert and the request are posted, so they run after the current scroll
                    // callback has returned.
                    recyclerView.post(new Runnable() {
                        public void run() {
                            // placeholder item shows the loading row until the page arrives
                            data_list.add(null);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            getMyVidoesList();
                        }
                    });
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new MyVideosAdapter(context, is_my_profile, data_list, new MyVideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Content item, View view) {
                OpenWatchVideo(position);
            }

            @Override
            public void onDeleteClick(int position, Content item) {
                CommonHelper.showConfirmationDialog(getActivity(), getString(R.string.confirm_delete_video_string),
                        new CommonHelper.DialogCLick() {
                    @Override
                    public void onYesClicked() {
                        deleteVideoApi(position, item);
                    }

                    @Override
                    public void onNoClicked() {

                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        getMyVidoesList();
        return view;
    }

    /**
     * Removes the row at the clicked position only after the server reports success; on failure
     * the list stays as it is. On the user's own profile, the listener is notified before the
     * request is sent.
     */
    private void deleteVideoApi(final int position, final Content item) {
        JSONObject parameters = new JSONObject();
        try {
            if (is_my_profile) {
                parameters.put("id", item.getId());

                if (listener != null)
                    listener.onDeleted();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CommonApiHelper.Call_Api_For_Delete_Video(getActivity(), "" + item.getId(), new API_CallBack() {
            @Override
            public void OnSuccess(String response) {
                data_list.remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void ArrayData(ArrayList arrayList) {

            }

            @Override
            public void OnFail(String response) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On the user's own profile, a logged-out user gets no request at all.
     */
    private void getMyVidoesList() {
        if (is_my_profile) {
            if (!CommonHelper.isUserLoggedIn())
                return;
        }

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("my_fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
            jsonObject.addProperty("fb_id", user_id != null ? user_id : "");
            // The offset counts items, not pages. For example, currentPage 2 asks for items
            // starting at 2 × Constants.API_OFFSET_VALUE.
            jsonObject.addProperty("offset", currentPage * Constants.API_OFFSET_VALUE);
            jsonObject.addProperty("username", mentionUserName);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String apiUrl = is_my_profile ? Constants.showMyAllVideos : Constants.showOtherAllVideos;
        // With no connection no request is made, so the placeholder row added by onLoadMore is
        // taken out again.
        if (ApiUtility.isInternetConnected(getContext())) {
            // The refresh spinner only shows for page 0. Later pages show the placeholder row
            // instead.
            if (currentPage == 0)
                swipeLayout.setRefreshing(true);

            ApiRequest.Call_Api(context, apiUrl, jsonObject, new Callback() {
                @Override
                public void Responce(String resp) {
                    handleResponse(resp);
                }

                @Override
                public void onFailure(String error) {
                    swipeLayout.setRefreshing(false);
                    cancelPageLoad();
                }
            });
        } else {
            cancelPageLoad();
        }
    }

    /**
     * Rolls back a next-page step. It drops the trailing null placeholder if there is one and
     * moves currentPage back, so the same page is asked for again. Page 0 has no placeholder and
     * nothing to roll back.
     */
    private void cancelPageLoad() {
        if (currentPage > 0) {
            if (!data_list.isEmpty() && data_list.get(data_list.size() - 1) == null) {
                data_list.remove(data_list.size() - 1);
                // After the removal, size() equals the index the placeholder had.
                adapter.notifyItemRemoved(data_list.size());
            }
            currentPage = currentPage - 1;
            scrollListener.setLoading();
        }
    }


    /**
     * For a next page, the placeholder added by onLoadMore is removed before the new items are
     * appended. For page 0, the list is cleared first, so a refresh or a visibility reload
     * replaces rows instead of duplicating them.
     */
    public void handleResponse(String resp) {
        swipeLayout.setRefreshing(false);
        try {
            if (currentPage > 0) {
                data_list.remove(data_list.size() - 1);
                adapter.notifyItemRemoved(data_list.size());
            } else {
                data_list.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Gson gson = new GsonBuilder().create();
            VideoResponseModel info = gson.fromJson(resp, VideoResponseModel.class);
            data_list.addAll(info.getMsg());

            // An empty page marks the end of the list. For example, if page 3 returns no items,
            // totalPage becomes 0 and onLoadMore stops asking for pages.
            if (data_list.size() == 0 || info.getMsg().size() == 0)
                totalPage = 0;

            if (data_list.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }

            scrollListener.setLoading();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the whole list, the tapped index and currentPage to the watch screen. The source tag
     * is the only value that depends on whether this is the user's own profile.
     */
    private void OpenWatchVideo(int possition) {
        if (is_my_profile) {
            WatchVideosActivity.start(getActivity(), data_list, possition, "MY_PROFILE", currentPage, user_id);
        } else {
            WatchVideosActivity.start(getActivity(), data_list, possition, "PROFILE", currentPage, user_id);
        }
    }

    /**
     * Matches the registration in onCreateView. That registration is guarded, so a recreated view
     * does not register the fragment twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for each Content posted on the default EventBus. It copies the like
     * count and the liked flag into the first row with the same id, and ignores ids that are not
     * in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Content content) {
        // data_list stays null until onCreateView has run.
        if (data_list == null) {
            return;
        }

        if (data_list == null) {
            return;
        }

        int pos = -1;
        for (int i = 0; i < data_list.size(); i++) {
            // A null placeholder in the list is skipped while a page is loading.
            if (data_list.get(i) != null && data_list.get(i).getId().equals(content.getId())) {
                pos = i;
                break;
            }
        }

        if (pos == -1)
            return;

        data_list.get(pos).getCount().setLikeCount(content.getCount().getLikeCount());
        data_list.get(pos).setLiked(content.getLiked());
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh uses the same reset as becoming visible, so handleResponse clears the list
     * before adding page 0.
     */
    @Override
    public void onRefresh() {
        currentPage = 0;
        totalPage = Constants.TOTAL_PAGE_CONSTANT;
        getMyVidoesList();
    }
}
