/*
 * Overlay control component for ad videos. Each constructor inflates video_ad_layout and binds the
 * thumbnail, the description and caption text views, and a "know more" button. The text views and
 * the button are public, so outside code fills them and can call animatButton to slide the button
 * in from below. attach stores the controller's ControlWrapper, and getmControlWrapper returns it.
 * Unlike TnatanView, its onPlayStateChanged changes no views and only logs each state. Progress,
 * lock and visibility callbacks do nothing.
 */
package com.lorderel.tnatan.Home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.lorderel.tnatan.R;

public class VideoAdView extends FrameLayout implements IControlComponent {


    /**
     * These are the same codes as in TnatanView: 1 is video, 0 is ad.
     */
    public static final int VIDEO_TYPE = 1;
    public static final int AD_TYPE = 0;

    private ImageView thumb;
    public TextView tvdescription, tvcaption;
    private ControlWrapper mControlWrapper;
    private int mStartX, mStartY, mScaledTouchSlop;
    public TextView knowMoreButton;

    public VideoAdView(@NonNull Context context) {
        super(context);
        // Inflated with attachToRoot true so the findViewById calls below see the ad layout's
        // children; each constructor repeats this setup.
        LayoutInflater.from(getContext()).inflate(R.layout.video_ad_layout, this, true);


        thumb = findViewById(R.id.iv_thumb);
        knowMoreButton = findViewById(R.id.know_more_btn);

        tvdescription = findViewById(R.id.descriptionTV);
        // tvcaption is bound to the view with id usernameTV.
        tvcaption = findViewById(R.id.usernameTV);

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public VideoAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.video_ad_layout, this, true);


        thumb = findViewById(R.id.iv_thumb);

        knowMoreButton = findViewById(R.id.know_more_btn);

        tvdescription = findViewById(R.id.descriptionTV);
        tvcaption = findViewById(R.id.usernameTV);

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public VideoAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.video_ad_layout, this, true);

        thumb = findViewById(R.id.iv_thumb);

        knowMoreButton = findViewById(R.id.know_more_btn);

        tvdescription = findViewById(R.id.descriptionTV);
        tvcaption = findViewById(R.id.usernameTV);

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void animatButton() {
        // Loads in_from_bottom, attaches it to the button with setAnimation, and start() sets it
        // to begin at once.
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_bottom);
        knowMoreButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Stored only so getmControlWrapper can return it.
        mControlWrapper = controlWrapper;
    }

    public ControlWrapper getmControlWrapper() {
        return mControlWrapper;
    }

    @Override
    public View getView() {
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
        // Each state is only logged with this view's hash code; no child view changes with
        // playback.
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());

                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());

                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());

                break;
            case VideoView.STATE_PREPARING:
                L.e("STATE_PREPARING " + hashCode());
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());

                break;
            case VideoView.STATE_BUFFERING:
                L.e("STATE_BUFFERING " + hashCode());
                break;
            case VideoView.STATE_BUFFERED:
                L.e("STATE_BUFFERED " + hashCode());

                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                break;
        }
    }

    /**
     * This overlay ignores playback progress.
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


}
