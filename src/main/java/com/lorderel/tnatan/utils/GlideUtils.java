package com.lorderel.tnatan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /** Loads url into the view; the placeholder (drawable or colour) also shows for an empty or failing url. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .into(imageView);
    }
}
