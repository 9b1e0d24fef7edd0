/*
 * Binds a RelativeLayout-rooted layout to its one ImageView child. inflate creates the tree and
 * calls bind, which finds the image view by id and either wraps it with the root or throws naming
 * the missing id. bind also works on an already inflated view, such as a recycled item.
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

public final class UgckitItemVideoProgressThumbnailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoProgressThumbnail;

  private UgckitItemVideoProgressThumbnailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoProgressThumbnail) {
    this.rootView = rootView;
    this.ivVideoProgressThumbnail = ivVideoProgressThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitItemVideoProgressThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemVideoProgressThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches below only when requested. A null parent with
    // attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.ugckit_item_video_progress_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitItemVideoProgressThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup, so a break here can only mean iv_video_progress_thumbnail is absent under
    // the root.
    missingId: {
      id = R.id.iv_video_progress_thumbnail;
      ImageView ivVideoProgressThumbnail = rootView.findViewById(id);
      if (ivVideoProgressThumbnail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view exception.
      return new UgckitItemVideoProgressThumbnailBinding((RelativeLayout) rootView,
          ivVideoProgressThumbnail);
    }
    // Resolves the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
