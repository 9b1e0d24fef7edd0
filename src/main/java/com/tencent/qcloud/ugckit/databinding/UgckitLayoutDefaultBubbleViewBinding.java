/*
 * Binds a layout whose root is itself a BubbleView and that has no child lookups. bind only checks
 * and casts the root, so rootView and SingleTouchView always hold the same object.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.bubbleview.BubbleView;

public final class UgckitLayoutDefaultBubbleViewBinding implements ViewBinding {
  @NonNull
  private final BubbleView rootView;

  /**
   * Same instance as rootView. bind assigns both from its one argument.
   */
  @NonNull
  public final BubbleView SingleTouchView;

  private UgckitLayoutDefaultBubbleViewBinding(@NonNull BubbleView rootView,
      @NonNull BubbleView SingleTouchView) {
    this.rootView = rootView;
    this.SingleTouchView = SingleTouchView;
  }

  @Override
  @NonNull
  public BubbleView getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitLayoutDefaultBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutDefaultBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_layout_default_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutDefaultBubbleViewBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass both casts unchanged and produce a binding
    // whose non-null fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BubbleView. No id is looked up, so there is
    // no missing-view case here.
    BubbleView SingleTouchView = (BubbleView)rootView;

    return new UgckitLayoutDefaultBubbleViewBinding((BubbleView) rootView, SingleTouchView);
  }
}
