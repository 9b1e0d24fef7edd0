/*
 * Holds typed references to the six child views of the ugckit_chorus_right_layout layout, whose
 * root must be a LinearLayout: two ImageViews, two RelativeLayouts and two TextViews. The inflate
 * methods inflate the layout and pass the root to bind. bind locates each child by ID and returns
 * a binding only when all six were found. A missing child raises a NullPointerException carrying
 * that child's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitChorusRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final RelativeLayout layoutBeauty;

  @NonNull
  public final RelativeLayout layoutCountdown;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private UgckitChorusRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBeauty, @NonNull ImageView ivCountdown,
      @NonNull RelativeLayout layoutBeauty, @NonNull RelativeLayout layoutCountdown,
      @NonNull TextView tvBeauty, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivBeauty = ivBeauty;
    this.ivCountdown = ivCountdown;
    this.layoutBeauty = layoutBeauty;
    this.layoutCountdown = layoutCountdown;
    this.tvBeauty = tvBeauty;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitChorusRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitChorusRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which is what
    // bind must search from. Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.ugckit_chorus_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitChorusRightLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent the exception names only the
      // first of them.
      id = R.id.iv_beauty;
      ImageView ivBeauty = rootView.findViewById(id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.iv_countdown;
      ImageView ivCountdown = rootView.findViewById(id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.layout_beauty;
      RelativeLayout layoutBeauty = rootView.findViewById(id);
      if (layoutBeauty == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      RelativeLayout layoutCountdown = rootView.findViewById(id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = rootView.findViewById(id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Reached only if all six views were found. The root cast fails with ClassCastException for
      // a non-LinearLayout root.
      return new UgckitChorusRightLayoutBinding((LinearLayout) rootView, ivBeauty, ivCountdown,
          layoutBeauty, layoutCountdown, tvBeauty, tvCountdown);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
