/*
 * Binds the ugckit_follow_record_player_view_inner layout, which is a LinearLayout root holding
 * two MixRecordPlayerView children with the IDs left and right. The inflate methods inflate the
 * layout and pass the root to bind. bind finds both children and constructs the binding only if
 * both exist. Otherwise it throws a NullPointerException that names whichever ID was looked up
 * first and not found.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordPlayerView;

public final class UgckitFollowRecordPlayerViewInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MixRecordPlayerView left;

  @NonNull
  public final MixRecordPlayerView right;

  private UgckitFollowRecordPlayerViewInnerBinding(@NonNull LinearLayout rootView,
      @NonNull MixRecordPlayerView left, @NonNull MixRecordPlayerView right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitFollowRecordPlayerViewInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitFollowRecordPlayerViewInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching, if
    // requested, is done explicitly afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_follow_record_player_view_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitFollowRecordPlayerViewInnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // left is checked before right, so if both are missing the exception names left.
      id = R.id.left;
      MixRecordPlayerView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      MixRecordPlayerView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new UgckitFollowRecordPlayerViewInnerBinding((LinearLayout) rootView, left, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
