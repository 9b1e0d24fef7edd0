/*
 * Binds the video progress layout, a RelativeLayout root holding one RecyclerView with id
 * rv_video_thumbnail. inflate creates the tree and passes its root to bind, which checks that
 * single child and stores both references.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitLayoutVideoProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvVideoThumbnail;

  private UgckitLayoutVideoProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvVideoThumbnail) {
    this.rootView = rootView;
    this.rvVideoThumbnail = rvVideoThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitLayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets this layout's root, which keeps the
    // RelativeLayout cast valid when attaching to parent.
    View root = inflater.inflate(R.layout.ugckit_layout_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutVideoProgressBinding bind(@NonNull View rootView) {
    // With one required view, the labeled block either returns or breaks with id set to
    // rv_video_thumbnail for the error below.
    int id;
    missingId: {
      id = R.id.rv_video_thumbnail;
      RecyclerView rvVideoThumbnail = rootView.findViewById(id);
      if (rvVideoThumbnail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new UgckitLayoutVideoProgressBinding((RelativeLayout) rootView, rvVideoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
