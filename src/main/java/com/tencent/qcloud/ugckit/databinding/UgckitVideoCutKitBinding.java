/*
 * Binds a RelativeLayout containing a rotate icon, a duration text and a VideoCutView. inflate
 * reads ugckit_video_cut_kit and passes the root to bind, which finds the three children by id in
 * order. It fails on the first absent child with a NullPointerException that names it.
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
import com.tencent.qcloud.ugckit.component.slider.VideoCutView;

public final class UgckitVideoCutKitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvChooseDuration;

  @NonNull
  public final VideoCutView videoEditView;

  private UgckitVideoCutKitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRotate,
      @NonNull TextView tvChooseDuration, @NonNull VideoCutView videoEditView) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.tvChooseDuration = tvChooseDuration;
    this.videoEditView = videoEditView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitVideoCutKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoCutKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is a separate step, so both
    // branches pass the same root to bind.
    View root = inflater.inflate(R.layout.ugckit_video_cut_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitVideoCutKitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Order decides the error. iv_rotate is checked first, so a layout missing every child reports
    // only iv_rotate.
    missingId: {
      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.tv_choose_duration;
      TextView tvChooseDuration = rootView.findViewById(id);
      if (tvChooseDuration == null) {
        break missingId;
      }

      id = R.id.video_edit_view;
      VideoCutView videoEditView = rootView.findViewById(id);
      if (videoEditView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout but
      // has all its children still throws a ClassCastException.
      return new UgckitVideoCutKitBinding((RelativeLayout) rootView, ivRotate, tvChooseDuration,
          videoEditView);
    }
    // id still holds the failed lookup, giving a message such as Missing required view with ID:
    // followed by package:id/video_edit_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
