/*
 * Binds a RelativeLayout-rooted item layout to its RangeSlider and RecyclerView children. inflate
 * creates the tree and passes it to bind, which resolves both ids once and stores the results in
 * final fields, so later access needs no lookups. If a child is missing, bind ends with an
 * exception naming that child's resource id.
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
import com.tencent.qcloud.ugckit.component.slider.RangeSlider;

public final class UgckitItemEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RecyclerView recyclerView;

  private UgckitItemEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeSlider rangeSlider, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitItemEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root and must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Adding it happens only on request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.ugckit_item_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitItemEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // range_slider is checked before recycler_view. If both are absent, the error names only
    // range_slider, because the first null breaks out of the block.
    missingId: {
      id = R.id.range_slider;
      RangeSlider rangeSlider = rootView.findViewById(id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the given root has another
      // type.
      return new UgckitItemEditViewBinding((RelativeLayout) rootView, rangeSlider, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
