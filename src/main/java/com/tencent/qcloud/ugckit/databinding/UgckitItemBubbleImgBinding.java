/*
 * Binds a RelativeLayout-rooted layout to its single ImageView child so callers use a typed field.
 * inflate builds the tree and defers to bind, which looks up the child by id and throws at once if
 * it is absent, so a returned binding never holds a null view.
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

public final class UgckitItemBubbleImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bubbleIvImg;

  private UgckitItemBubbleImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bubbleIvImg) {
    this.rootView = rootView;
    this.bubbleIvImg = bubbleIvImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitItemBubbleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemBubbleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to produce layout params. Attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ugckit_item_bubble_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitItemBubbleImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means bubble_iv_img was not found anywhere under
    // the root.
    missingId: {
      id = R.id.bubble_iv_img;
      ImageView bubbleIvImg = rootView.findViewById(id);
      if (bubbleIvImg == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new UgckitItemBubbleImgBinding((RelativeLayout) rootView, bubbleIvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that getResourceName resolved for the id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
