/*
 * Binds one video view of type T to the fragment lifecycle. onResume resumes it only while
 * is_visible_to_user is true, is_user_stop_video is false and the activity back stack is empty.
 * onPause and onStop clear the visibility flag and pause it, and onDestroy releases it. Both flags
 * are only read or cleared here, so other code must set is_visible_to_user before playback can
 * resume. Back presses reach the video view first and then BackPressImplimentation.
 */
package com.lorderel.tnatan.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Main_Menu.MainMenuFragment;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.BackPressImplimentation;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.OnBackPressListener;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

public abstract class VideoBaseFragment<T extends VideoView> extends Fragment implements OnBackPressListener {

    private final static String TAG = "com.lorderel.tnatan.Home.VideoBaseFragment";
    /**
     * Null until other code sets it, so every lifecycle method here checks for null before using
     * it.
     */
    protected T mVideoView;
    protected View view;
    protected boolean is_visible_to_user;
    protected boolean is_user_stop_video;

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    protected void initView() {

    }

    protected View getContentView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must override getLayoutResId, because the default 0 names no layout resource;
        // view is assigned before initView runs, so overrides can look up children in it.
        view = inflater.inflate(getLayoutResId(), container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return view;
    }

    @LayoutRes
    protected int getLayoutResId() {
        return 0;
    }

    protected int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.d(TAG, "onResume");
        if (mVideoView != null && is_visible_to_user && !is_user_stop_video) {
            // A non-empty back stack means another fragment is on top of this one, so the video
            // stays paused.
            if (!is_fragment_exits()) {
                mVideoView.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.d(TAG, "onPause");
        // Cleared so that a later onResume does not restart playback until visibility is set true
        // again.
        is_visible_to_user = false;
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.d(TAG, "onDestroy");
        if (mVideoView != null) {
            // Frees the player after the pauses already done in onStop and onDestroyView.
            mVideoView.release();
        }

    }

    @Override
    public boolean onBackPressed() {
        if (mVideoView != null) {
            mVideoView.onBackPressed();
        }
        // The video view is told first, but the returned value comes only from
        // BackPressImplimentation, which receives this fragment.
        return new BackPressImplimentation(this).onBackPressed();
    }

    protected boolean enableBack() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.d(TAG, "onStop");
        is_visible_to_user = false;
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogHelper.d(TAG, "onDestroyView");
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    public boolean is_fragment_exits() {
        // The fragment must be attached, because getActivity() is dereferenced; any entry on the
        // back stack gives true, so a count of 1 returns true.
        return getActivity().getSupportFragmentManager().getBackStackEntryCount() != 0;
    }

    protected void pausePlaying() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    protected void startPlaying() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    public void openMentionProfileFragment(String username) {
        pausePlaying();
        // Saved login name, or "0" when none is stored; a match means the mentioned user is the
        // current user.
        String loginUser = MySharedPreferences.getInstance().getString("u_name", "0");
        if (loginUser.equals(username)) {
            // For the user's own profile, the main menu selects the tab at index 4 instead of
            // opening an activity.
            MainMenuFragment.tabLayout.getTabAt(4).select();
        } else {
            OtherProfileActivity.start(getActivity(), username);
            // The slide-up animation runs only for these two host activity types; any other host
            // gets no animation.
            if (getActivity() instanceof MainMenuActivity) {
                ((MainMenuActivity) getActivity()).animateSlideUp();
            } else if (getActivity() instanceof WatchVideosActivity) {
                ((WatchVideosActivity) getActivity()).animateSlideUp();
            }

        }
    }

}
