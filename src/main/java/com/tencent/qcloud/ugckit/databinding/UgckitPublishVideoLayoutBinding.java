/*
 * Holds the views of the ugckit_publish_video_layout layout: two ImageViews, a ProgressBar and a
 * TextView inside a RelativeLayout root. The inflate overloads end in bind after optionally
 * attaching to a parent. bind resolves the four ids one after another and returns the holder only
 * when all of them are found. Any absent id stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitPublishVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvProgress;

  private UgckitPublishVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView btnBack, @NonNull ProgressBar progressbar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnBack = btnBack;
    this.progressbar = progressbar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitPublishVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitPublishVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root. The parent, if any, only
    // lends layout params until the view is attached in the next step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ugckit_publish_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitPublishVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // btn_back is assigned to an ImageView, so the view with that id must be an ImageView or a
      // subclass. Any other class throws ClassCastException instead of reaching the null check.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new UgckitPublishVideoLayoutBinding((RelativeLayout) rootView, bgIv, btnBack,
          progressbar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
