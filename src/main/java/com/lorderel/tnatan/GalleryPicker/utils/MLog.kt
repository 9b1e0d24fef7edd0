/*
 * Writes error-level messages to logcat.
 */
package com.lorderel.tnatan.GalleryPicker.utils

import android.util.Log

object MLog {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
