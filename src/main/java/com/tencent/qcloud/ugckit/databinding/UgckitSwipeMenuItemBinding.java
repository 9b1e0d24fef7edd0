/*
 * Binds the ugckit_swipe_menu_item resource: a RelativeLayout root with two ImageViews and one
 * TextView. inflate() produces the tree and hands it to bind(), which resolves the three children
 * by ID and throws on the first absent one, so a returned binding has every field set.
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

public final class UgckitSwipeMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private; reached only from bind() after all three lookups succeeded.
   */
  private UgckitSwipeMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitSwipeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only sets the root's layout parameters, then
   * adds the root when asked. A true flag needs a non-null parent.
   */
  @NonNull
  public static UgckitSwipeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_swipe_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_close, iv_icon, tv_duration. If iv_icon and tv_duration are both missing,
   * the message names iv_icon.
   */
  @NonNull
  public static UgckitSwipeMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        id = R.id.tv_duration;
        break missingId;
      }

      // Casts the root to RelativeLayout only once every child was found, so a wrong root type
      // throws ClassCastException here.
      return new UgckitSwipeMenuItemBinding((RelativeLayout) rootView, ivClose, ivIcon, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
