/*
 * Binds the ugckit_record_speed_layout resource: a LinearLayout root, five RadioButtons and one
 * RadioGroup. inflate() creates the tree and hands it to bind(). bind() fetches each view by ID in
 * a fixed order and throws on the first absent one, so a returned binding always has every field
 * set.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

/**
 * Holds only references. Which radio button is checked, and any listeners, stay on the views
 * themselves.
 */
public final class UgckitRecordSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbFast;

  @NonNull
  public final RadioButton rbFastest;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbSlow;

  @NonNull
  public final RadioButton rbSlowest;

  @NonNull
  public final RadioGroup rgRecordSpeed;

  /**
   * Private, so instances come only from bind() after all six lookups have succeeded.
   */
  private UgckitRecordSpeedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbFast, @NonNull RadioButton rbFastest, @NonNull RadioButton rbNormal,
      @NonNull RadioButton rbSlow, @NonNull RadioButton rbSlowest,
      @NonNull RadioGroup rgRecordSpeed) {
    this.rootView = rootView;
    this.rbFast = rbFast;
    this.rbFastest = rbFastest;
    this.rbNormal = rbNormal;
    this.rbSlow = rbSlow;
    this.rbSlowest = rbSlowest;
    this.rgRecordSpeed = rgRecordSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitRecordSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only shapes the root's layout parameters,
   * then adds the root manually if asked. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static UgckitRecordSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_record_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The buttons are looked up from the root, not from rgRecordSpeed, so bind() does not check that
   * they are children of the group.
   */
  @NonNull
  public static UgckitRecordSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RadioButton rbFast = rootView.findViewById(R.id.rb_fast);
      if (rbFast == null) {
        id = R.id.rb_fast;
        break missingId;
      }

      RadioButton rbFastest = rootView.findViewById(R.id.rb_fastest);
      if (rbFastest == null) {
        id = R.id.rb_fastest;
        break missingId;
      }

      RadioButton rbNormal = rootView.findViewById(R.id.rb_normal);
      if (rbNormal == null) {
        id = R.id.rb_normal;
        break missingId;
      }

      RadioButton rbSlow = rootView.findViewById(R.id.rb_slow);
      if (rbSlow == null) {
        id = R.id.rb_slow;
        break missingId;
      }

      RadioButton rbSlowest = rootView.findViewById(R.id.rb_slowest);
      if (rbSlowest == null) {
        id = R.id.rb_slowest;
        break missingId;
      }

      // The group is looked up after all five buttons. If both rb_slow and rg_record_speed are
      // missing, the error names rb_slow.
      RadioGroup rgRecordSpeed = rootView.findViewById(R.id.rg_record_speed);
      if (rgRecordSpeed == null) {
        id = R.id.rg_record_speed;
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup passed, so a wrong root type
      // surfaces as ClassCastException here.
      return new UgckitRecordSpeedLayoutBinding((LinearLayout) rootView, rbFast, rbFastest,
          rbNormal, rbSlow, rbSlowest, rgRecordSpeed);
    }
    // Builds the message from the resource name of the ID recorded at the break, which is the
    // first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
