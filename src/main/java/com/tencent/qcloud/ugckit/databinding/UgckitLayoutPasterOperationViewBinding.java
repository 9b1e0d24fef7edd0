/*
 * Wraps ugckit_layout_paster_operation_view, whose root element is itself a PasterView, with no
 * children looked up by id. bind does no tree search: it casts the root and stores it twice, so
 * rootView and SingleTouchView are the same object.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.effect.paster.view.PasterView;

public final class UgckitLayoutPasterOperationViewBinding implements ViewBinding {
  @NonNull
  private final PasterView rootView;

  @NonNull
  public final PasterView SingleTouchView;

  private UgckitLayoutPasterOperationViewBinding(@NonNull PasterView rootView,
      @NonNull PasterView SingleTouchView) {
    this.rootView = rootView;
    this.SingleTouchView = SingleTouchView;
  }

  @Override
  @NonNull
  public PasterView getRoot() {
    return rootView;
  }

  /**
   * Returns a detached PasterView root with no parent layout parameters.
   */
  @NonNull
  public static UgckitLayoutPasterOperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutPasterOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the PasterView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.ugckit_layout_paster_operation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutPasterOperationViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed here because no findViewById call follows, so a null rootView
    // would otherwise pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PasterView.
    PasterView SingleTouchView = (PasterView) rootView;

    return new UgckitLayoutPasterOperationViewBinding((PasterView) rootView, SingleTouchView);
  }
}
