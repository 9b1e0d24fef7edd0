/*
 * Binds the ugckit_follow_record_player_view layout, whose root is itself a
 * FollowRecordPlayerViews. The binding exposes no child fields, so bind only checks and casts the
 * root.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.mixrecord.FollowRecordPlayerViews;

public final class UgckitFollowRecordPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FollowRecordPlayerViews rootView;

  private UgckitFollowRecordPlayerViewBinding(@NonNull FollowRecordPlayerViews rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FollowRecordPlayerViews getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitFollowRecordPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitFollowRecordPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_follow_record_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitFollowRecordPlayerViewBinding bind(@NonNull View rootView) {
    // No child lookups run here, and casting null would succeed. This explicit check is therefore
    // what keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FollowRecordPlayerViews.
    return new UgckitFollowRecordPlayerViewBinding((FollowRecordPlayerViews) rootView);
  }
}
