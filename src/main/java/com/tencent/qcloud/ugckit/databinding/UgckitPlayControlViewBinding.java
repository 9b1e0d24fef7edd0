/*
 * Binds the ugckit_play_control_view layout, a RelativeLayout root with an ImageView and a
 * TextView, into final fields. inflate inflates detached, optionally adds the root to the given
 * parent, and then calls bind. bind resolves iv_play and then tv_current, and throws a
 * NullPointerException that names the first one absent.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitPlayControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCurrent;

  private UgckitPlayControlViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitPlayControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitPlayControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind receives the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_play_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitPlayControlViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If iv_play is absent, tv_current is never looked up, and the message names iv_play.
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when both children
      // were found.
      return new UgckitPlayControlViewBinding((RelativeLayout) rootView, ivPlay, tvCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
