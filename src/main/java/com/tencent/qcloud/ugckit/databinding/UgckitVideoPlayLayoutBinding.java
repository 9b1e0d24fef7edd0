/*
 * Wraps the ugckit_video_play_layout resource, whose only bound view is its FrameLayout root,
 * using the same inflate-then-bind path as the other bindings here.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitVideoPlayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is not a child lookup: bind assigns the root itself, so layoutPlayer and getRoot return
   * the same object.
   */
  @NonNull
  public final FrameLayout layoutPlayer;

  private UgckitVideoPlayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutPlayer) {
    this.rootView = rootView;
    this.layoutPlayer = layoutPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_video_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitVideoPlayLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child ids to search, the only checks are the null test above and this cast, which
    // throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout layoutPlayer = (FrameLayout) rootView;

    return new UgckitVideoPlayLayoutBinding((FrameLayout) rootView, layoutPlayer);
  }
}
