/*
 * Builds a focusable popup that fills the screen from the popup_photo_full layout, loads the image
 * URL into it with Glide and, when given an anchor, shows itself at once from the constructor.
 */
package com.lorderel.tnatan;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows one picture over the whole screen as soon as it is created; a tap anywhere closes it.
 */
public class PhotoFullPopupWindow extends PopupWindow {

    public PhotoFullPopupWindow(Context context, View anchor, String imageUrl) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_photo_full, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View root = getContentView();
        ImageView imageView = root.findViewById(R.id.full_image);
        root.setOnClickListener(v -> dismiss());
        root.findViewById(R.id.close_btn).setOnClickListener(v -> dismiss());
        // fitCenter scales the whole picture into the view without cropping; the placeholder stays
        // until the load finishes.
        Glide.with(context).load(imageUrl)
                .apply(new RequestOptions().fitCenter().placeholder(R.drawable.profile_image_placeholder))
                .into(imageView);
        // With a null anchor nothing is shown, and the caller must call showAtLocation itself.
        if (anchor != null) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
}
