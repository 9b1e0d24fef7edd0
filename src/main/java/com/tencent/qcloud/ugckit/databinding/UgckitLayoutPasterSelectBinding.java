/*
 * Binds the views of ugckit_layout_paster_select under a LinearLayout root: a RelativeLayout, a
 * done ImageView, a RecyclerView and two TextViews. Both inflate overloads finish in bind, so a
 * binding exists only after all five children have been found by id. Callers then use the public
 * fields directly instead of repeating findViewById. If a child is missing, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

/**
 * The root and all five view fields are final and set once by the private constructor.
 */
public final class UgckitLayoutPasterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llPasterCategory;

  @NonNull
  public final ImageView pasterBtnDone;

  @NonNull
  public final RecyclerView pasterRecyclerView;

  @NonNull
  public final TextView tvAnimatedPaster;

  @NonNull
  public final TextView tvPaster;

  /**
   * Only bind calls this, passing views that have already been checked for null.
   */
  private UgckitLayoutPasterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llPasterCategory, @NonNull ImageView pasterBtnDone,
      @NonNull RecyclerView pasterRecyclerView, @NonNull TextView tvAnimatedPaster,
      @NonNull TextView tvPaster) {
    this.rootView = rootView;
    this.llPasterCategory = llPasterCategory;
    this.pasterBtnDone = pasterBtnDone;
    this.pasterRecyclerView = pasterRecyclerView;
    this.tvAnimatedPaster = tvAnimatedPaster;
    this.tvPaster = tvPaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached and without layout parameters from any container.
   */
  @NonNull
  public static UgckitLayoutPasterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutPasterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root. The parent, if any,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.ugckit_layout_paster_select, parent, false);
    // A true flag with a null parent fails here, so parent is required whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutPasterSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Views are checked in declaration order: category layout, done button, recycler, animated
    // label, plain label.
    missingId: {
      id = R.id.ll_paster_category;
      RelativeLayout llPasterCategory = rootView.findViewById(id);
      if (llPasterCategory == null) {
        break missingId;
      }

      id = R.id.paster_btn_done;
      ImageView pasterBtnDone = rootView.findViewById(id);
      if (pasterBtnDone == null) {
        break missingId;
      }

      id = R.id.paster_recycler_view;
      // findViewById is generic, so the assignment casts. A view with this id but of another class
      // throws ClassCastException instead of taking the break.
      RecyclerView pasterRecyclerView = rootView.findViewById(id);
      if (pasterRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_animated_paster;
      TextView tvAnimatedPaster = rootView.findViewById(id);
      if (tvAnimatedPaster == null) {
        break missingId;
      }

      id = R.id.tv_paster;
      TextView tvPaster = rootView.findViewById(id);
      if (tvPaster == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new UgckitLayoutPasterSelectBinding((LinearLayout) rootView, llPasterCategory,
          pasterBtnDone, pasterRecyclerView, tvAnimatedPaster, tvPaster);
    }
    // The exception text carries the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
