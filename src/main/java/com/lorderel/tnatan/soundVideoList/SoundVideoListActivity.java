/*
 * Screen for one sound: it shows the sound's cover and name and a three-column grid of videos
 * using that sound, loaded page by page from the soundVideo endpoint. Paging works through the
 * shared dataList. A scroll near the end increments currentPage, appends a null placeholder and
 * requests the next page. The response removes the placeholder, or clears the list on page 0, and
 * appends the results. A failure removes the placeholder and rolls the page back. The use-sound
 * button downloads the audio, stores it as the selected music in shared preferences, and opens the
 * recorder.
 */
package com.lorderel.tnatan.soundVideoList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.EndlessRecyclerViewScrollListener;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.models.response.VideoResponseModel;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.CheckNullable;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;

import java.util.ArrayList;

public class SoundVideoListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.ProfileFrame)
    FrameLayout ProfileFrame;
    @BindView(R.id.coverIV)
    ImageView coverIV;
    @BindView(R.id.soundNameTV)
    AppCompatTextView soundNameTV;
    @BindView(R.id.useSoundBtn)
    AppCompatTextView useSoundBtn;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.topRL)
    RelativeLayout topRL;
    @BindView(R.id.videoListRV)
    RecyclerView videoListRV;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progressRL)
    RelativeLayout progressRL;

    /**
     * Required; it arrives in the SELECTED_CONTENT extra that start() puts into the intent.
     */
    private Content selectedContent;

    /**
     * Shared with the adapter; a trailing null entry marks the loading row of a page in flight.
     */
    private ArrayList<Content> dataList;
    /**
     * Upper bound for onLoadMore; it drops to 0 once an empty page arrives, which stops further
     * loads.
     */
    private int totalPage = Constants.TOTAL_PAGE_CONSTANT;
    /**
     * Zero-based page index; the request offset is derived from it.
     */
    private int currentPage = 0;
    private SoundVideosAdapter videoListAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_video_list);
        ButterKnife.bind(this);
        // getExtras must not be null, so the activity has to be opened with the SELECTED_CONTENT
        // extra, as start() does.
        selectedContent = this.getIntent().getExtras().getParcelable("SELECTED_CONTENT");
        dataList = new ArrayList<>();
        initViews();
        // The adapter and scroll listener must exist before getVideosList, because its response
        // and failure paths use both.
        ssetAdapter();
        getVideosList();
    }

    private void initViews() {
        try {
            // Failures while loading the image are swallowed, leaving the cover view without an
            // image.
            Glide.with(this).load(selectedContent.getThum())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .placeholder(R.drawable.image_placeholder)).into(coverIV);
        } catch (Exception e) {

        }

        soundNameTV.setText(CheckNullable.checkNullable(selectedContent.getSound().getDescription()));
    }

    public void getVideosList() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("sound_id", selectedContent.getSound().getId());
            // The offset is currentPage times API_OFFSET_VALUE, so page 0 starts at 0 and page 2
            // at twice that value.
            jsonObject.addProperty("offset", currentPage * Constants.API_OFFSET_VALUE);
        } catch (final JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ApiUtility.isInternetConnected(this)) {
            // The full-screen progress view is shown only for the first page; later pages show the
            // null placeholder row instead.
            if (currentPage == 0) {
                progressRL.setVisibility(View.VISIBLE);
            }
            ApiRequest.Call_Api(this, Constants.soundVideo, jsonObject, new Callback() {
                @Override
                public void Responce(String resp) {
                    handleResponse(resp);
                }

                @Override
                public void onFailure(String resp) {
                    abandonPageRequest();
                }
            });
        } else {
            // When offline, the request is abandoned exactly as a failed call would be.
            abandonPageRequest();
        }
    }

    /**
     * Undoes a page request that did not succeed so the same page can be requested again on the
     * next scroll.
     */
    private void abandonPageRequest() {
        progressRL.setVisibility(View.GONE);
        // Acts only when a placeholder is present. Example: page 1 fails with [a, b, c, null]; the
        // list becomes [a, b, c] and currentPage goes from 1 back to 0.
        if (currentPage > 0 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
            dataList.remove(dataList.size() - 1);
            videoListAdapter.notifyItemRemoved(dataList.size());
            currentPage = currentPage - 1;
            scrollListener.setLoading();
        }
    }

    public void handleResponse(String response) {
        try {
            progressRL.setVisibility(View.GONE);
            // For later pages the last entry is assumed to be the null placeholder; page 0
            // replaces the whole list instead.
            if (currentPage > 0) {
                dataList.remove(dataList.size() - 1);
                videoListAdapter.notifyItemRemoved(dataList.size());
            } else {
                dataList.clear();
                videoListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Gson gson = new GsonBuilder().create();
            VideoResponseModel videoResponseModel = gson.fromJson(response, VideoResponseModel.class);

            // An empty page sets totalPage to 0, so the currentPage < totalPage check in
            // onLoadMore fails from then on.
            if (videoResponseModel.getMsg().size() > 0) {
                dataList.addAll(videoResponseModel.getMsg());
                scrollListener.setLoading();
            } else {
                totalPage = 0;
            }
            // A full refresh is used, so positions of newly appended items are not tracked one by
            // one.
            videoListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ssetAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        videoListRV.setLayoutManager(manager);
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Example: after an empty page sets totalPage to 0, no further page is requested
                // however far the user scrolls.
                if (currentPage < totalPage) {
                    currentPage = currentPage + 1;
                    // Deferred with post so the adapter is not changed inside the RecyclerView
                    // scroll callback.
                    videoListRV.post(new Runnable() {
                        @Override
                        public void run() {
                            dataList.add(null);
                            // The notified index assumes the adapter's item count mirrors
                            // dataList, whose last element is the placeholder just added.
                            videoListAdapter.notifyItemInserted(videoListAdapter.getItemCount() - 1);
                            getVideosList();
                        }
                    });
                }
            }
        };

        videoListRV.addOnScrollListener(scrollListener);
        videoListAdapter = new SoundVideosAdapter(this, dataList, new SoundVideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Content item, View view) {
                // Passes the whole loaded list with the tapped position so the watch screen can
                // start at that video.
                WatchVideosActivity.start(SoundVideoListActivity.this, dataList, position);
            }

            @Override
            public void onDeleteClick(int pos, Content pData) {

            }
        });
        videoListRV.setLayoutManager(new GridLayoutManager(this, 3));
        videoListRV.setAdapter(videoListAdapter);

    }


    @OnClick({R.id.back_btn, R.id.useSoundBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.useSoundBtn:
                downloadAndUseMusic();
                break;
        }
    }

    /**
     * The entry point that supplies the SELECTED_CONTENT extra required by onCreate.
     */
    public static void start(Context context, Content content) {
        Intent starter = new Intent(context, SoundVideoListActivity.class);
        starter.putExtra("SELECTED_CONTENT", content);
        context.startActivity(starter);
    }

    private void downloadAndUseMusic() {
        // On success, closes the progress loader, stores the sound id, thumbnail, local file path
        // and name under the recorder's preference keys, then opens the recorder; on error, only
        // logs and closes the loader.
        CommonHelper.downloadMusicToUse(selectedContent, this, new CommonHelper.DownloadListener() {
            @Override
            public void onDownloadComplete(String duration, String filePath, Content musicContent) {
                CommonApiHelper.cancel_determinent_loader();
                MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_ID,
                        musicContent.getSound().getId());
                MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_IMAGE,
                        musicContent.getSound().getThum());
                MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_PATH,
                        filePath);
                MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_TITLE,
                        musicContent.getSound().getSoundName());
                jumpToRecorder();
            }

            @Override
            public void onError(com.downloader.Error error) {
                LogHelper.d("SoundVideoListActivity", error.getServerErrorMessage());
                CommonApiHelper.cancel_determinent_loader();
            }
        });
    }


    private void jumpToRecorder() {
        VideoRecordActivity.start(this);
    }
}
