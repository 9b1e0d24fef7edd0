/*
 * Binds a layout whose root is a LinearLayout to a FrameLayout, an ImageView and a TextView found
 * by id. Both inflate overloads create the tree and end in bind, which looks up the three children
 * in order. bind returns a binding only when all three are present, and otherwise throws naming
 * the first missing id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitItemUgcVideoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the given root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmQueue;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDuration;

  private UgckitItemUgcVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmQueue, @NonNull ImageView ivThumb, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.frmQueue = frmQueue;
    this.ivThumb = ivThumb;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitItemUgcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemUgcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. Attaching is done by hand below, and only when asked,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_item_ugc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitItemUgcVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order frmQueue, iv_thumb, tv_duration. id is updated before each lookup, so
    // the catch-all below knows which one failed.
    missingId: {
      id = R.id.frmQueue;
      FrameLayout frmQueue = rootView.findViewById(id);
      if (frmQueue == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new UgckitItemUgcVideoBinding((LinearLayout) rootView, frmQueue, ivThumb, tvDuration);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
