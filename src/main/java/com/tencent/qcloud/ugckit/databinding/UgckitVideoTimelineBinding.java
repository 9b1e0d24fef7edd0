/*
 * Binds the ugckit_video_timeline resource, a RelativeLayout root with two children: an ImageView
 * and a VideoProgressView. The inflate overloads load it unattached, optionally add it to a
 * parent, and pass the root to bind. bind resolves both ids and throws, naming the first missing
 * one.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.timeline.VideoProgressView;

public final class UgckitVideoTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under iv_player_slider passes the
   * type check in bind.
   */
  @NonNull
  public final ImageView ivPlayerSlider;

  @NonNull
  public final VideoProgressView videoProgressView;

  private UgckitVideoTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayerSlider, @NonNull VideoProgressView videoProgressView) {
    this.rootView = rootView;
    this.ivPlayerSlider = ivPlayerSlider;
    this.videoProgressView = videoProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitVideoTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_video_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_player_slider is checked before video_progress_view, so if both are missing only the first
   * appears in the message. The root is cast to RelativeLayout only after both are found.
   */
  @NonNull
  public static UgckitVideoTimelineBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_player_slider;
      ImageView ivPlayerSlider = rootView.findViewById(id);
      if (ivPlayerSlider == null) {
        break missingId;
      }

      id = R.id.video_progress_view;
      VideoProgressView videoProgressView = rootView.findViewById(id);
      if (videoProgressView == null) {
        break missingId;
      }

      return new UgckitVideoTimelineBinding((RelativeLayout) rootView, ivPlayerSlider,
          videoProgressView);
    }
    // getResourceName turns the saved int id back into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
