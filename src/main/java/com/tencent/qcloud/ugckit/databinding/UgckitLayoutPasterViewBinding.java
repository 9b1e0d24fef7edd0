/*
 * Binds ugckit_layout_paster_view, a RelativeLayout root holding a single ImageView. bind finds
 * that image by id and returns a binding, or throws a NullPointerException naming the id when the
 * given tree lacks it.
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

public final class UgckitLayoutPasterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPaster;

  private UgckitLayoutPasterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPaster) {
    this.rootView = rootView;
    this.ivPaster = ivPaster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached; the caller must add it to a container itself.
   */
  @NonNull
  public static UgckitLayoutPasterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutPasterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done separately so bind always
    // gets this layout's root.
    View root = inflater.inflate(R.layout.ugckit_layout_paster_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutPasterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With a single lookup, a thrown message can only name iv_paster.
    missingId: {
      id = R.id.iv_paster;
      ImageView ivPaster = rootView.findViewById(id);
      if (ivPaster == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new UgckitLayoutPasterViewBinding((RelativeLayout) rootView, ivPaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
