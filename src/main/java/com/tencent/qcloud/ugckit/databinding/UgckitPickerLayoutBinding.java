/*
 * Binds the ugckit_picker_layout layout, a LinearLayout root holding a PickerListLayout and a
 * PickedLayout, and exposes both as final fields. The inflate overloads inflate detached,
 * optionally add the view to the given parent, and then hand it to bind. bind resolves both
 * children by id and throws a NullPointerException if either is absent.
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
import com.tencent.qcloud.ugckit.module.picker.view.PickedLayout;
import com.tencent.qcloud.ugckit.module.picker.view.PickerListLayout;

public final class UgckitPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerListLayout chooseListLayout;

  @NonNull
  public final PickedLayout choosePickLayout;

  private UgckitPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PickerListLayout chooseListLayout, @NonNull PickedLayout choosePickLayout) {
    this.rootView = rootView;
    this.chooseListLayout = chooseListLayout;
    this.choosePickLayout = choosePickLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.ugckit_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitPickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The list layout is checked first, so when both children are absent the message names
      // choose_list_layout.
      id = R.id.choose_list_layout;
      PickerListLayout chooseListLayout = rootView.findViewById(id);
      if (chooseListLayout == null) {
        break missingId;
      }

      id = R.id.choose_pick_layout;
      PickedLayout choosePickLayout = rootView.findViewById(id);
      if (choosePickLayout == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, binding fails here with ClassCastException rather than
      // NullPointerException.
      return new UgckitPickerLayoutBinding((LinearLayout) rootView, chooseListLayout,
          choosePickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
