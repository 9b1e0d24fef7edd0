/*
 * Wraps another render view and forwards every call to it, changing only how the scale is chosen.
 * setScaleType records the requested type. setVideoSize applies center crop to videos taller than
 * they are wide, and the recorded type to all others.
 */
package com.lorderel.tnatan.Home.widget.render;

import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * Render view for the vertical feed: portrait videos always fill the screen (center crop), other
 * videos use the scale type the player asked for.
 */
public class TnatanRenderView implements IRenderView {

    private final IRenderView mProxyRenderView;
    /**
     * The last type passed to setScaleType; until then, the player's default.
     */
    private int mScaleType = VideoView.SCREEN_SCALE_DEFAULT;

    /**
     * Package-private, so only code in this package creates it.
     */
    TnatanRenderView(IRenderView renderView) {
        mProxyRenderView = renderView;
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        mProxyRenderView.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A size with a zero or negative side is ignored, which leaves the previous size and
        // scale.
        if (videoWidth > 0 && videoHeight > 0) {
            mProxyRenderView.setVideoSize(videoWidth, videoHeight);
            // For example, 720x1280 gets center crop, while 1280x720 and 720x720 get mScaleType.
            mProxyRenderView.setScaleType(videoHeight > videoWidth ? VideoView.SCREEN_SCALE_CENTER_CROP : mScaleType);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        mProxyRenderView.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        // Also applied at once, so a later setVideoSize overrides it for portrait video.
        mScaleType = scaleType;
        mProxyRenderView.setScaleType(scaleType);
    }

    @Override
    public View getView() {
        return mProxyRenderView.getView();
    }

    @Override
    public Bitmap doScreenShot() {
        return mProxyRenderView.doScreenShot();
    }

    @Override
    public void release() {
        mProxyRenderView.release();
    }
}
