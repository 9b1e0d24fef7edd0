package com.lorderel.tnatan.utils.cache;

import android.content.Context;

import com.lorderel.tnatan.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * Holds the one video cache proxy of the app and clears its cache.
 */
public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }

    /**
     * Deletes every cached video; returns false when a file could not be deleted.
     */
    public static boolean clearAllCache(Context context) {
        File[] files = HttpProxyCacheServer.getCacheRoot(context).listFiles();
        boolean cleared = true;
        if (files != null) {
            for (File file : files) {
                cleared &= file.delete();
            }
        }
        return cleared;
    }
}
