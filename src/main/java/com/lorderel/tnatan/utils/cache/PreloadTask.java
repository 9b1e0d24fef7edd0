/*
 * Prefetches the first part of one video by streaming it through a local cache server's proxy URL.
 * The caller sets the raw URL, cache server and position fields, then calls executeOn with an
 * executor. On the worker thread, run reads until roughly 512 KiB have passed or cancel is
 * requested, and deletes the cache file if no bytes arrived. Both flags are reset when run ends,
 * so the same task can be submitted again.
 */
package com.lorderel.tnatan.utils.cache;

import xyz.doikki.videoplayer.util.L;
import com.lorderel.tnatan.videocache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class PreloadTask implements Runnable {
    public String mRawUrl;

    public HttpProxyCacheServer mCacheServer;

    public int mPosition;

    /**
     * Set by executeOn and cleared at the end of run, so a second submit while the task is queued
     * or running is ignored.
     */
    private boolean mIsExecuted;
    /**
     * Set by cancel only after the task was submitted. It is checked before start and after every
     * buffer read, so a cancel takes effect at the next 8192-byte chunk.
     */
    private boolean mIsCanceled;
    @Override
    public void run() {
        if (!mIsCanceled) {
            start();
        }
        mIsExecuted = false;
        mIsCanceled = false;
    }

    private void start() {
        HttpURLConnection connection = null;
        try {
            L.i("Start preload：" + mPosition);
            String proxyUrl = mCacheServer.getProxyUrl(mRawUrl);
            URL url = new URL(proxyUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream in = new BufferedInputStream(connection.getInputStream());
            // Starts at -1, so it stays -1 only when the stream ends before any byte arrives.
            // Because of that offset, the 512 * 1024 = 524288 limit is crossed on the 65th full
            // 8192-byte read, not the 64th.
            int read = -1;
            int len;
            byte[] buffer = new byte[8192];
            while ((len = in.read(buffer)) != -1) {
                read += len;
                if (mIsCanceled || read >= 512 * 1024) {
                    L.i("End preload：" + mPosition);
                    break;
                }
            }
            if (read == -1) {
                // Nothing was read; drop the cache file so it is fetched again next time
                L.i("Preload failed：" + mPosition);
                File cacheFile = mCacheServer.getCacheFile(mRawUrl);
                //如果缓存文件存在，则删除它
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        } catch (Exception e) {
            L.i("Abnormal end preload：" + mPosition);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void executeOn(ExecutorService executor) {
        if (mIsExecuted)
            return;
        mIsExecuted = true;
        executor.submit(this);
    }

    public void cancel() {
        if (mIsExecuted)
            mIsCanceled = true;
    }
}
