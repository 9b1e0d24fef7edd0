package com.lorderel.tnatan.GalleryPicker.utils

import android.content.Context
import android.os.Handler

/**
 * Runs a block on the main thread; an exception (e.g. views gone after the screen closed) is
 * logged instead of crashing the app.
 */
class RunOnUiThread(private val context: Context) {
    fun safely(block: () -> Unit) {
        // Always posts, even from the main thread, so the block runs later and never inline.
        Handler(context.mainLooper).post {
            try {
                block()
            } catch (e: Exception) {
                MLog.e("RunOnUiThread", e.toString())
            }
        }
    }
}
