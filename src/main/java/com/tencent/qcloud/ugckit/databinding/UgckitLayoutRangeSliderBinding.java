/*
 * Binds ugckit_layout_range_slider: a LinearLayout root with an end image, a start image and a
 * middle view. Callers inflate it or pass an existing tree to bind. bind finds the three children
 * by id and builds the binding, or throws a NullPointerException naming the first id that is
 * absent.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitLayoutRangeSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEndView;

  @NonNull
  public final ImageView ivStartView;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers must cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View middleView;

  /**
   * Parameters take the end image before the start image, matching the call in bind.
   */
  private UgckitLayoutRangeSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEndView, @NonNull ImageView ivStartView, @NonNull View middleView) {
    this.rootView = rootView;
    this.ivEndView = ivEndView;
    this.ivStartView = ivStartView;
    this.middleView = middleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitLayoutRangeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. The parent only informs
    // its layout parameters.
    View root = inflater.inflate(R.layout.ugckit_layout_range_slider, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutRangeSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks the end image first. If both images are missing, the exception names iv_end_view.
    missingId: {
      id = R.id.iv_end_view;
      ImageView ivEndView = rootView.findViewById(id);
      if (ivEndView == null) {
        break missingId;
      }

      id = R.id.iv_start_view;
      ImageView ivStartView = rootView.findViewById(id);
      if (ivStartView == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = rootView.findViewById(id);
      if (middleView == null) {
        break missingId;
      }

      // Both images are ImageView, so swapping ivEndView and ivStartView here would still compile
      // but would silently exchange the two fields. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UgckitLayoutRangeSliderBinding((LinearLayout) rootView, ivEndView, ivStartView,
          middleView);
    }
    // Reports the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
