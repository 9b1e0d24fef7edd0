/*
 * Holds typed references to the child views of the ugckit_aspect_view layout, whose root must be a
 * RelativeLayout. Both inflate methods end in bind, and callers with an already inflated view can
 * call bind directly. bind looks up nine child IDs under the root and hands them all to the
 * private constructor, so an instance exists only when every lookup found a view. If any lookup
 * fails, bind throws a NullPointerException that names the absent ID.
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

public final class UgckitAspectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAspect;

  @NonNull
  public final ImageView ivAspectFirst;

  @NonNull
  public final ImageView ivAspectFourth;

  @NonNull
  public final ImageView ivAspectMask;

  @NonNull
  public final ImageView ivAspectSecond;

  @NonNull
  public final ImageView ivAspectThird;

  @NonNull
  public final RelativeLayout layoutAspectSelect;

  @NonNull
  public final RelativeLayout layoutAspectShow;

  @NonNull
  public final TextView tvAspect;

  /**
   * Private so that instances come only from bind, after each of the nine lookups has returned a
   * non-null view.
   */
  private UgckitAspectViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAspect,
      @NonNull ImageView ivAspectFirst, @NonNull ImageView ivAspectFourth,
      @NonNull ImageView ivAspectMask, @NonNull ImageView ivAspectSecond,
      @NonNull ImageView ivAspectThird, @NonNull RelativeLayout layoutAspectSelect,
      @NonNull RelativeLayout layoutAspectShow, @NonNull TextView tvAspect) {
    this.rootView = rootView;
    this.ivAspect = ivAspect;
    this.ivAspectFirst = ivAspectFirst;
    this.ivAspectFourth = ivAspectFourth;
    this.ivAspectMask = ivAspectMask;
    this.ivAspectSecond = ivAspectSecond;
    this.ivAspectThird = ivAspectThird;
    this.layoutAspectSelect = layoutAspectSelect;
    this.layoutAspectShow = layoutAspectShow;
    this.tvAspect = tvAspect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static UgckitAspectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitAspectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done in the next step so that bind receives the inflated root, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.ugckit_aspect_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitAspectViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so after a break id still holds the ID
      // that was not found. For example, if iv_aspect_mask is absent, the three earlier lookups
      // succeed and id holds the iv_aspect_mask ID when control reaches the throw.
      id = R.id.iv_aspect;
      ImageView ivAspect = rootView.findViewById(id);
      if (ivAspect == null) {
        break missingId;
      }

      id = R.id.iv_aspect_first;
      ImageView ivAspectFirst = rootView.findViewById(id);
      if (ivAspectFirst == null) {
        break missingId;
      }

      id = R.id.iv_aspect_fourth;
      ImageView ivAspectFourth = rootView.findViewById(id);
      if (ivAspectFourth == null) {
        break missingId;
      }

      id = R.id.iv_aspect_mask;
      ImageView ivAspectMask = rootView.findViewById(id);
      if (ivAspectMask == null) {
        break missingId;
      }

      id = R.id.iv_aspect_second;
      ImageView ivAspectSecond = rootView.findViewById(id);
      if (ivAspectSecond == null) {
        break missingId;
      }

      id = R.id.iv_aspect_third;
      ImageView ivAspectThird = rootView.findViewById(id);
      if (ivAspectThird == null) {
        break missingId;
      }

      id = R.id.layout_aspect_select;
      RelativeLayout layoutAspectSelect = rootView.findViewById(id);
      if (layoutAspectSelect == null) {
        break missingId;
      }

      id = R.id.layout_aspect_show;
      RelativeLayout layoutAspectShow = rootView.findViewById(id);
      if (layoutAspectShow == null) {
        break missingId;
      }

      id = R.id.tv_aspect;
      TextView tvAspect = rootView.findViewById(id);
      if (tvAspect == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new UgckitAspectViewBinding((RelativeLayout) rootView, ivAspect, ivAspectFirst,
          ivAspectFourth, ivAspectMask, ivAspectSecond, ivAspectThird, layoutAspectSelect,
          layoutAspectShow, tvAspect);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
