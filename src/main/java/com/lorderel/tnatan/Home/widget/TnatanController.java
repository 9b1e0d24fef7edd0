package com.lorderel.tnatan.Home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Controller with no layout of its own; its visuals come from added components such as TnatanView.
 */
public class TnatanController extends BaseVideoController {

    public TnatanController(@NonNull Context context) {
        super(context);
    }

    public TnatanController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TnatanController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Returning false suppresses the library's mobile network warning.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }

    /**
     * The feeds' components read the playback position from setProgress (view count, watch log),
     * so progress updates run whenever playback starts; they stop by themselves on pause.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playState == VideoView.STATE_PLAYING) startProgress();
    }
}
