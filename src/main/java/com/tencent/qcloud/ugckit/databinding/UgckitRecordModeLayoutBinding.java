/*
 * Gives typed access to the views of the ugckit_record_mode_layout resource: a LinearLayout root
 * and three TextViews. Both inflate() overloads end in bind(), which looks up every child by ID
 * and either returns a binding with all fields filled or throws, so a binding never exists
 * half-built.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitRecordModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecordMode;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTouch;

  /**
   * Private, so bind() is the only way to build an instance, and bind() reaches this only after
   * every lookup succeeded.
   */
  private UgckitRecordModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRecordMode, @NonNull TextView tvClick, @NonNull TextView tvPhoto,
      @NonNull TextView tvTouch) {
    this.rootView = rootView;
    this.layoutRecordMode = layoutRecordMode;
    this.tvClick = tvClick;
    this.tvPhoto = tvPhoto;
    this.tvTouch = tvTouch;
  }

  /**
   * Returns the same object as layoutRecordMode, because bind() casts the one root view into both.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitRecordModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static UgckitRecordModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_record_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitRecordModeLayoutBinding bind(@NonNull View rootView) {
    // The root itself becomes layoutRecordMode, and this cast runs before any lookup. A root that
    // is not a LinearLayout therefore throws ClassCastException instead of the missing-view error.
    LinearLayout layoutRecordMode = (LinearLayout) rootView;

    int id;
    missingId: {
      TextView tvClick = rootView.findViewById(R.id.tv_click);
      if (tvClick == null) {
        id = R.id.tv_click;
        break missingId;
      }

      TextView tvPhoto = rootView.findViewById(R.id.tv_photo);
      if (tvPhoto == null) {
        id = R.id.tv_photo;
        break missingId;
      }

      TextView tvTouch = rootView.findViewById(R.id.tv_touch);
      if (tvTouch == null) {
        id = R.id.tv_touch;
        break missingId;
      }

      return new UgckitRecordModeLayoutBinding((LinearLayout) rootView, layoutRecordMode, tvClick,
          tvPhoto, tvTouch);
    }
    // Only the first missing ID in lookup order is reported. If tv_click and tv_photo are both
    // absent, the message names tv_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
