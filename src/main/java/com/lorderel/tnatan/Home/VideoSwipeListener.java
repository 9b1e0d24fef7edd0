/*
 * Single-callback interface that hands a Content item to the listener through onVideoSlide.
 */
package com.lorderel.tnatan.Home;

import com.lorderel.tnatan.models.response.Content;

public interface VideoSwipeListener {
    public void onVideoSlide(Content content);
}
