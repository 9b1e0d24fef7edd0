package com.lorderel.tnatan.utils.cache;

import android.content.Context;

import com.lorderel.tnatan.videocache.HttpProxyCacheServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the head of the feed's videos through the cache proxy, one task at a time, and hands
 * the player the proxy URL so playback reads from the cache.
 */
public class PreloadManager {

    /** A video counts as preloaded once this many bytes are cached, the amount a PreloadTask reads. */
    public static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager sPreloadManager;

    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private final HttpProxyCacheServer mHttpProxyCacheServer;
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mHttpProxyCacheServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context.getApplicationContext());
        }
        return sPreloadManager;
    }

    public void addPreloadTask(String rawUrl, int position) {
        if (isPreloaded(rawUrl)) return;
        PreloadTask task = new PreloadTask();
        task.mRawUrl = rawUrl;
        task.mPosition = position;
        task.mCacheServer = mHttpProxyCacheServer;
        mPreloadTasks.put(rawUrl, task);
        if (mIsStartPreload) {
            task.executeOn(mExecutorService);
        }
    }

    private boolean isPreloaded(String rawUrl) {
        return mHttpProxyCacheServer.getCacheFile(rawUrl).exists()
                || mHttpProxyCacheServer.getTempCacheFile(rawUrl).length() >= PRELOAD_LENGTH;
    }

    /**
     * While the pager moves, the tasks the user is moving away from (at or behind the current
     * position in the scroll direction) are cancelled and new tasks wait.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * Once the pager settles, the tasks ahead of the current position in the scroll direction
     * run again unless their video is already preloaded.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            if ((isReverseScroll ? task.mPosition < position : task.mPosition > position)
                    && !isPreloaded(task.mRawUrl)) {
                task.executeOn(mExecutorService);
            }
        }
    }

    public void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public void removeAllPreloadTask() {
        for (Map.Entry<String, PreloadTask> entry : mPreloadTasks.entrySet()) {
            entry.getValue().cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * The video's own preload stops, so the player's request is the one that caches the rest.
     */
    public String getPlayUrl(String rawUrl) {
        PreloadTask task = mPreloadTasks.get(rawUrl);
        if (task != null) {
            task.cancel();
        }
        return mHttpProxyCacheServer.getProxyUrl(rawUrl);
    }
}
