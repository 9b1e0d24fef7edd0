package com.lorderel.tnatan.GalleryPicker.utils.font

import android.content.Context
import android.graphics.Typeface

/**
 * Loads a font from assets/fonts/ once; a font that is missing gives the default typeface.
 */
class FontsManager(private val context: Context) {

    fun getTypeface(fontName: String): Typeface {
        return cache.getOrPut(fontName) {
            try {
                Typeface.createFromAsset(context.assets, "fonts/$fontName")
            } catch (e: RuntimeException) {
                // The default typeface is cached too, so a missing font is not looked up again.
                Typeface.DEFAULT
            }
        }
    }

    companion object {
        /**
         * Shared by all instances, so each font is created once per process whatever context is
         * passed.
         */
        private val cache = HashMap<String, Typeface>()
    }
}
