/*
 * Pages through the backend's sounds for one section. Each loadTracks call sends a RequestModel
 * whose offset is the number of tracks already loaded, with the user id and bearer token from
 * shared preferences. It turns the reply's Msg list into Tracks and passes them through
 * onPageLoaded. An endless-scroll listener asks for the next page as the list nears its end.
 * prepareTrack downloads the chosen sound into the cache on a worker thread, or reuses a file
 * already cached, then returns to the main thread for onTrackReady or onTrackFailed.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.ugckit.models.AudioPath;
import com.tencent.qcloud.ugckit.models.Msg;
import com.tencent.qcloud.ugckit.models.RequestModel;
import com.tencent.qcloud.ugckit.models.SoundResponseModel;
import com.tencent.qcloud.ugckit.utils.CommonApiHelper;
import com.tencent.qcloud.ugckit.utils.EndlessRecyclerViewScrollListener;
import com.tencent.qcloud.ugckit.utils.MySharedPreferences;
import com.tencent.qcloud.ugckit.utils.SharedConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The backend's sounds of one section (the category name under BUNDLE_CATEGORY_ID), a page at a
 * time. A used track is downloaded first, so the recorder gets a local file.
 */
public class OnlineMusicFragment extends MusicListFragment {
    public static final String BUNDLE_CATEGORY_ID = "bundle_category_id";

    private EndlessRecyclerViewScrollListener mScrollListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast relies on MusicListFragment.onCreateView having set a LinearLayoutManager; that
        // method runs before onViewCreated.
        mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mBinding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page spinner stays visible until onPageLoaded hides it, on success or
                // failure alike.
                mBinding.progressLL.getRoot().setVisibility(View.VISIBLE);
                loadTracks();
            }
        };
        mScrollListener.resetState();
        mBinding.recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    protected void loadTracks() {
        MySharedPreferences preferences = new MySharedPreferences(requireContext());
        RequestModel model = new RequestModel();
        model.setFbID(preferences.getString(SharedConstants.u_id, ""));
        model.setBearerToken(preferences.getString(SharedConstants.bearer_token, ""));
        // With no arguments the section is null.
        model.setSection(getArguments() == null ? null : getArguments().getString(BUNDLE_CATEGORY_ID));
        // The offset is the count already loaded: 40 after two pages of 20, and 0 again after a
        // pull-to-refresh clears the list.
        model.setOffset(getTrackCount());
        CommonApiHelper.hitSearchMusicApi(model, new CommonApiHelper.MusicOnlineLoadListener() {
            @Override
            public void onSuccess(retrofit2.Response<SoundResponseModel> response) {
                List<Track> tracks = new ArrayList<>();
                SoundResponseModel body = response.body();
                // Only a reply whose code is the string "200" and that has a message list yields
                // tracks; anything else becomes an empty page.
                if (body != null && "200".equals(body.getCode()) && body.getMsg() != null) {
                    for (Msg msg : body.getMsg()) {
                        tracks.add(new Track(msg.getSoundName(), audioUrl(msg.getAudioPath()), msg.getId(), msg.getThum()));
                    }
                }
                onPageLoaded(tracks);
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed call is handled like an empty page.
                onPageLoaded(new ArrayList<Track>());
            }
        });
    }

    private void onPageLoaded(List<Track> tracks) {
        // A reply that arrives after the view is gone is dropped.
        if (mBinding == null) {
            return;
        }
        mBinding.progressLL.getRoot().setVisibility(View.GONE);
        onTracksLoaded(tracks);
        // An empty page is the end of the list: no further page is asked for.
        if (!tracks.isEmpty()) {
            mScrollListener.setLoading();
        }
    }

    /**
     * The aac url is preferred; for example, an empty aac and "x.mp3" give "x.mp3". With no audio
     * path the track gets a null path, and prepareTrack rejects it.
     */
    private static String audioUrl(AudioPath audioPath) {
        if (audioPath == null) {
            return null;
        }
        return TextUtils.isEmpty(audioPath.getAac()) ? audioPath.getMp3() : audioPath.getAac();
    }

    @Override
    protected void prepareTrack(final Track track, final int position) {
        // A track with no url fails at once, with no thread started.
        if (TextUtils.isEmpty(track.path)) {
            onTrackFailed();
            return;
        }
        // The cache file is cacheDir/bgm/<soundId>_<last url segment>; for example, id 7 and
        // .../a/song.mp3 give bgm/7_song.mp3, so picking the same sound again reuses it.
        final File file = new File(new File(requireContext().getCacheDir(), "bgm"),
                track.soundId + "_" + lastSegment(track.path));
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // A file with any bytes counts as complete, since download only creates the final name
            // by renaming a finished .part file. A missing file has length 0, so only then does
            // the download run.
            boolean ok = file.length() > 0 || download(track.path, file);
            // The handling goes back to the main thread, because onTrackReady finishes the
            // activity and onTrackFailed touches views.
            main.post(() -> {
                if (ok) {
                    onTrackReady(track, file.getAbsolutePath(), position);
                } else {
                    onTrackFailed();
                }
            });
        }).start();
    }

    private static String lastSegment(String url) {
        String name = android.net.Uri.parse(url).getLastPathSegment();
        // A url with no path segment still gets a usable file name.
        return name == null ? "sound" : name;
    }

    private static boolean download(String url, File file) {
        // Bytes go to a .part file and are renamed only after the whole body is copied, so an
        // interrupted download never looks complete.
        File partial = new File(file.getPath() + ".part");
        // The result of mkdirs is ignored; if the folder is missing, opening the output stream
        // fails and is caught below.
        file.getParentFile().mkdirs();
        // Request.Builder.url throws IllegalArgumentException for a malformed url, which the catch
        // below turns into false.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body is a failure before any file is written.
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // A failed rename also counts as a failed download.
            return partial.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            // Any partial file left by a failed copy is removed; the final file was never created.
            partial.delete();
            return false;
        }
    }
}
