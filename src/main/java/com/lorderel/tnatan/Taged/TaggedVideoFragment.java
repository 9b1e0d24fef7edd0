/*
 * Shows a three-column grid of videos that match a tag or category, loaded from the server one
 * page at a time. onCreateView reads the arguments into searchString, builds the grid and an
 * endless-scroll listener, then calls getVideosByHashTag. Each response goes through
 * handleParseData, which replaces the list on page 0 and appends to it on later pages. currentPage
 * and totalPage are shared by the scroll listener, the request callbacks and the EventBus handler,
 * and that handler restarts the search from page 0 with a new string.
 */
package com.lorderel.tnatan.Taged;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaggedVideoFragment extends Fragment {


    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.tag_title_txt)
    TextView tagTitleTxt;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tag_txt_view)
    TextView tagTxtView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    /**
     * Set only by the one-argument constructor. When true, onCreateView hides the toolbar, the
     * header and the shoot button and uses the contest backgrounds.
     */
    boolean isContest = false;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recylerview_main_layout)
    RelativeLayout recylerviewMainLayout;
    @BindView(R.id.shootNowBtn)
    LinearLayout shootNowBtn;


    private MyVideosAdapter adapter;
    private FrameLayout frameLayout;

    public TaggedVideoFragment(boolean isContest) {
        this.isContest = isContest;
    }

    public TaggedVideoFragment() {
    }

    private ArrayList<Content> dataList;
    private EndlessRecyclerViewScrollListener scrollListener;
    private String tagValue;
    /**
     * Limit on paging. handleParseData sets it to 0 when a page comes back empty, and that stops
     * onLoadMore from asking for more.
     */
    private int totalPage = Constants.TOTAL_PAGE_CONSTANT;
    /**
     * Zero-based index of the last page requested. Each request's offset is currentPage times
     * Constants.API_OFFSET_VALUE.
     */
    private int currentPage = 0;
    private String categoryValue = "";
    /**
     * Sent as both the tag field and the category field of every request.
     */
    private String searchString = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tagged_video, container, false);
        ButterKnife.bind(this, view);

        // The guard is needed because onCreateView can run again on the same instance while
        // onDestroy runs only once, and EventBus throws when an already registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



        Bundle bundle = getArguments();
        if (getArguments() != null) {

            tagValue = bundle.getString("tag");
            categoryValue = bundle.getString("category");
            if (!TextUtils.isEmpty(tagValue)) {
                searchString = tagValue;
            }
            // Category wins over tag: with tag "dance" and category "music", searchString ends up
            // as "music".
            if (!TextUtils.isEmpty(categoryValue)) {
                searchString = categoryValue;
            }

        }

        tagTxtView.setText(tagValue);
        tagTitleTxt.setText(tagValue);


        frameLayout = (FrameLayout) view.findViewById(R.id.mainlayout);


        if (isContest) {
            topLayout.setVisibility(View.GONE);
            frameLayout.setBackground(getResources().getDrawable(R.drawable.contest_bg));
            frameLayout.setBackgroundColor(getResources().getColor(R.color.black));

            recylerview.setBackground(getResources().getDrawable(R.drawable.contest_bg));
            recylerview.setBackgroundColor(getResources().getColor(R.color.black));

            view.findViewById(R.id.toolbar).setVisibility(View.GONE);
            shootNowBtn.setVisibility(View.GONE);
        } else {

            if (!categoryValue.isEmpty()) {
                tagTitleTxt.setText(categoryValue);
                topLayout.setVisibility(View.GONE);
                shootNowBtn.setVisibility(View.GONE);
            }

        }

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recylerview.setLayoutManager(layoutManager);
        dataList = new ArrayList<>();
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Once an empty page has set totalPage to 0, this check blocks any further
                // requests.
                if (currentPage < totalPage) {

                    currentPage = currentPage + 1;
                    // Posting delays the adapter change until after the scroll callback, since
                    // RecyclerView does not allow adapter updates while it is scrolling or laying
                    // out.
                    recylerview.post(new Runnable() {
                        public void run() {
                            // The null entry is a placeholder at the end of the list, and
                            // handleParseData or onFailure removes it before the list changes
                            // again.
                            dataList.add(null);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            // currentPage was already incremented, so page 1 sends offset 1 ×
                            // API_OFFSET_VALUE.
                            getVideosByHashTag();
                        }
                    });

                }
            }

        };

        recylerview.addOnScrollListener(scrollListener);


        adapter = new MyVideosAdapter(getActivity(), dataList, new MyVideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Content content, View view) {

                OpenWatchVideo(position);

            }

            @Override
            public void onDeleteClick(int position, Content content) {

            }
        });
        recylerview.setAdapter(adapter);

        getVideosByHashTag();

        return view;
    }

    /**
     * Sends one page request for searchString at the offset for currentPage. The result goes to
     * handleParseData, and on failure the page counter is rolled back. The spinner appears only
     * for page 0, because later pages show the list placeholder instead.
     */
    private void getVideosByHashTag() {


        if (currentPage == 0) {
            progressBar.setVisibility(View.VISIBLE);
        }


        JsonObject json = new JsonObject();

        try {
            // The user id comes from shared preferences and is an empty string when none is
            // stored.
            json.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
            json.addProperty("tag", searchString.trim());
            json.addProperty("offset", (currentPage * Constants.API_OFFSET_VALUE));
            json.addProperty("category", searchString.trim());

        } catch (JsonParseException e1) {
            e1.printStackTrace();
        } catch (Exception er) {
            er.printStackTrace();
        }


        String apiName = Constants.SearchByHashTag;


        // The endpoint depends on the category argument, not on searchString, so a search started
        // from EventBus keeps the endpoint picked at creation.
        if (!TextUtils.isEmpty(categoryValue)) {
            apiName = Constants.SearchByCategory;
        }

        ApiRequest.Call_Api(getActivity(), apiName, json, new Callback() {
            @Override
            public void Responce(String resp) {
                progressBar.setVisibility(View.GONE);
                handleParseData(resp);
            }

            @Override
            public void onFailure(String message) {
                progressBar.setVisibility(View.GONE);
                // For later pages, this removes the placeholder and steps currentPage back, so the
                // next scroll retries the same offset. Page 0 has no placeholder to remove.
                if (currentPage > 0) {
                    dataList.remove(dataList.size() - 1);
                    adapter.notifyItemRemoved(dataList.size());
                    currentPage = currentPage - 1;
                    scrollListener.setLoading();
                }
            }
        });
    }

    /**
     * Runs after each successful request. It first removes the placeholder (page > 0) or clears
     * the list (page 0), so a new search replaces the old results. A non-empty msg is appended to
     * the list, and an empty one sets totalPage to 0, which ends paging. A parse error only hides
     * the spinner, so the list stays as it was after the removal.
     */
    public void handleParseData(String responseData) {

        if (currentPage > 0) {
            dataList.remove(dataList.size() - 1);
            // Once the placeholder is removed, dataList.size() equals the index it used to occupy.
            adapter.notifyItemRemoved(dataList.size());
        } else {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }

        try {
            Gson gson = new GsonBuilder().create();
            VideoResponseModel videoResponseModel = gson.fromJson(responseData, VideoResponseModel.class);


            if (videoResponseModel.getMsg().size() > 0) {
                dataList.addAll(videoResponseModel.getMsg());
                // This is the same listener call that onFailure makes after its rollback.
                scrollListener.setLoading();
            } else {
                totalPage = 0;
            }

            adapter.notifyDataSetChanged();


        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void OpenWatchVideo(int position) {
        // Passes the whole list, the tapped position, the "TAGS" label, the current page and the
        // tag argument.
        WatchVideosActivity.start(getActivity(), dataList, position, "TAGS", currentPage, tagValue);

    }


    @OnClick({R.id.back_btn, R.id.shootNowBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.shootNowBtn:
                jumpToRecorder();
                break;
        }
    }

    private void jumpToRecorder() {
        // Sets the four music keys defined by VideoRecordActivity to empty strings before
        // launching it.
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_ID, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_IMAGE, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_PATH, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_TITLE, "");
        VideoRecordActivity.start(getActivity());
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Any String posted on the default EventBus starts a new search. Paging is reset, and with
        // currentPage at 0, handleParseData clears the list before adding results.
        currentPage = 0;
        totalPage = Constants.TOTAL_PAGE_CONSTANT;
        LogHelper.d("TAG", "onMessageEvent: " + message);
        searchString = message;
        getVideosByHashTag();
    }
}
