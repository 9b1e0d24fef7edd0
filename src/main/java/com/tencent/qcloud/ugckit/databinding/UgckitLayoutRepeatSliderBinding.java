/*
 * Binds ugckit_layout_repeat_slider, a LinearLayout root containing a single ImageView. bind looks
 * that image up by id and returns a binding, or throws a NullPointerException naming the id if the
 * tree does not contain it.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitLayoutRepeatSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlider;

  /**
   * Only bind calls this, after the image lookup has succeeded.
   */
  private UgckitLayoutRepeatSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSlider) {
    this.rootView = rootView;
    this.ivSlider = ivSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no layout parameters from any parent.
   */
  @NonNull
  public static UgckitLayoutRepeatSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutRepeatSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching happens below so bind always receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.ugckit_layout_repeat_slider, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutRepeatSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With one lookup, the only id a thrown message can name is iv_slider.
    missingId: {
      id = R.id.iv_slider;
      ImageView ivSlider = rootView.findViewById(id);
      if (ivSlider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UgckitLayoutRepeatSliderBinding((LinearLayout) rootView, ivSlider);
    }
    // Looks up the resource name of the missing id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
