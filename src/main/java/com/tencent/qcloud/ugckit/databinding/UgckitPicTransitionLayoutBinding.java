/*
 * Holds typed references to the six ImageButtons of the ugckit_pic_transition_layout layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. bind resolves each button by id and builds the holder only when all six
 * are present. Otherwise it throws and names the first id that did not resolve, so no field is
 * ever left null.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitPicTransitionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton transition1;

  @NonNull
  public final ImageButton transition2;

  @NonNull
  public final ImageButton transition3;

  @NonNull
  public final ImageButton transition4;

  @NonNull
  public final ImageButton transition5;

  @NonNull
  public final ImageButton transition6;

  private UgckitPicTransitionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton transition1, @NonNull ImageButton transition2,
      @NonNull ImageButton transition3, @NonNull ImageButton transition4,
      @NonNull ImageButton transition5, @NonNull ImageButton transition6) {
    this.rootView = rootView;
    this.transition1 = transition1;
    this.transition2 = transition2;
    this.transition3 = transition3;
    this.transition4 = transition4;
    this.transition5 = transition5;
    this.transition6 = transition6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitPicTransitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitPicTransitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so that bind receives the layout's own root and not the parent.
    // The parent is passed only so its layout params are applied, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.ugckit_pic_transition_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitPicTransitionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out past the constructor call. Example: if transition4 is absent,
    // transition1 to transition3 resolve, id is left at R.id.transition4, and the message names
    // that id.
    missingId: {
      id = R.id.transition1;
      ImageButton transition1 = rootView.findViewById(id);
      if (transition1 == null) {
        break missingId;
      }

      id = R.id.transition2;
      ImageButton transition2 = rootView.findViewById(id);
      if (transition2 == null) {
        break missingId;
      }

      id = R.id.transition3;
      ImageButton transition3 = rootView.findViewById(id);
      if (transition3 == null) {
        break missingId;
      }

      id = R.id.transition4;
      ImageButton transition4 = rootView.findViewById(id);
      if (transition4 == null) {
        break missingId;
      }

      id = R.id.transition5;
      ImageButton transition5 = rootView.findViewById(id);
      if (transition5 == null) {
        break missingId;
      }

      id = R.id.transition6;
      ImageButton transition6 = rootView.findViewById(id);
      if (transition6 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view with any other root type throws
      // ClassCastException.
      return new UgckitPicTransitionLayoutBinding((LinearLayout) rootView, transition1, transition2,
          transition3, transition4, transition5, transition6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
