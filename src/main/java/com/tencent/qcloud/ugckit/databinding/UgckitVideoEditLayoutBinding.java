/*
 * Binds a RelativeLayout holding a TitleBarLayout and a VideoPlayLayout from
 * ugckit_video_edit_layout. It reuses the titleBar_layout and video_play_layout ids that the video
 * cut layout binding also uses, but findViewById searches only the root given to bind. inflate
 * builds the tree and bind resolves both children, throwing a NullPointerException that names the
 * first missing id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.cut.VideoPlayLayout;

public final class UgckitVideoEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarLayout titleBarLayout;

  @NonNull
  public final VideoPlayLayout videoPlayLayout;

  private UgckitVideoEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarLayout titleBarLayout, @NonNull VideoPlayLayout videoPlayLayout) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.videoPlayLayout = videoPlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitVideoEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_video_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitVideoEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // titleBar_layout is tried before video_play_layout, so if both are absent only the title bar
    // id appears in the message.
    missingId: {
      id = R.id.titleBar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      VideoPlayLayout videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException after both
      // children were found.
      return new UgckitVideoEditLayoutBinding((RelativeLayout) rootView, titleBarLayout,
          videoPlayLayout);
    }
    // id still holds the id that failed, and it is shown in package:id/name form, for example
    // ending in :id/video_play_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
