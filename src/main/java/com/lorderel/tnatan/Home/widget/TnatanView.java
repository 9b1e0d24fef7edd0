/*
 * Overlay control component that shows a thumbnail and a play button over a video and switches
 * them as the play state changes. Each constructor inflates layout_tnatan_controller and looks up
 * the thumbnail, the play button and the public infoButton. The controller passes in a
 * ControlWrapper through attach, and getmControlWrapper returns it to outside code.
 * onPlayStateChanged is the only callback that changes views. Idle shows the thumbnail, playing
 * and buffered hide both views, and paused shows the play button. Preparing, buffering and error
 * are only logged.
 */
package com.lorderel.tnatan.Home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.lorderel.tnatan.R;

public class TnatanView extends FrameLayout implements IControlComponent {


    /**
     * Feed item type codes: 1 is video, 0 is ad, 2 is native ad.
     */
    public static final int VIDEO_TYPE = 1;
    public static final int AD_TYPE = 0;
    public static final int NATIVE_AD_TYPE = 2;
    private ImageView thumb;
    private ImageView mPlayBtn;
    private ControlWrapper mControlWrapper;
    /**
     * mScaledTouchSlop holds the system touch slop, the distance in pixels a touch may move before
     * it counts as a scroll.
     */
    private int mStartX, mStartY, mScaledTouchSlop;
    public ImageView infoButton;

    public TnatanView(@NonNull Context context) {
        super(context);
        // attachToRoot is true, so the layout's children are added to this FrameLayout and the
        // lookups below find them; all three constructors repeat this setup.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tnatan_controller, this, true);


        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        infoButton = findViewById(R.id.infoButton);

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public TnatanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tnatan_controller, this, true);


        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);

        infoButton = findViewById(R.id.infoButton);

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public TnatanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tnatan_controller, this, true);

        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);

        infoButton = findViewById(R.id.infoButton);

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The stored wrapper gives access to the player and its controller.
        mControlWrapper = controlWrapper;
    }

    public ControlWrapper getmControlWrapper() {
        return mControlWrapper;
    }

    @Override
    public View getView() {
        // Returns itself, so this FrameLayout is the view the controller adds as the overlay.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                // Idle: the thumbnail covers the empty surface and no play button is shown.
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(GONE);
                // Paused: the thumbnail stays hidden so the paused frame remains visible, with the
                // play button on top of it.
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                L.e("STATE_PREPARING " + hashCode());
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                // Prepared only hides the play button; the thumbnail stays until the state becomes
                // playing or buffered.
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERING:
                L.e("STATE_BUFFERING " + hashCode());
                break;
            case VideoView.STATE_BUFFERED:
                L.e("STATE_BUFFERED " + hashCode());
                mPlayBtn.setVisibility(GONE);
                thumb.setVisibility(GONE);
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                break;
        }
    }

    /**
     * This overlay ignores progress updates.
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
