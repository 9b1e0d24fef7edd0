/*
 * Binds the ugckit_record_button layout, a RelativeLayout root holding an ImageView and seven
 * plain Views. inflate inflates detached, attaches to the parent on request and calls bind. bind
 * resolves the children by id, and the constructor runs only when all of them resolve. One field,
 * layoutComposeRecordBtn, is not looked up at all: it is the root itself cast to RelativeLayout,
 * so it and getRoot return the same object.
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

public final class UgckitRecordButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecordPause;

  /**
   * Same instance as rootView, so a change made through either reference affects the one root
   * view.
   */
  @NonNull
  public final RelativeLayout layoutComposeRecordBtn;

  /**
   * This and the six fields after it are typed only as View, so each id may belong to any view
   * class.
   */
  @NonNull
  public final View viewRecordClickShot;

  @NonNull
  public final View viewRecordClickShotBkg;

  @NonNull
  public final View viewRecordTouchShot;

  @NonNull
  public final View viewRecordTouchShotBkg;

  @NonNull
  public final View viewTakePhoto;

  @NonNull
  public final View viewTakePhotoBkg;

  @NonNull
  public final View viewZoomLayout;

  private UgckitRecordButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecordPause, @NonNull RelativeLayout layoutComposeRecordBtn,
      @NonNull View viewRecordClickShot, @NonNull View viewRecordClickShotBkg,
      @NonNull View viewRecordTouchShot, @NonNull View viewRecordTouchShotBkg,
      @NonNull View viewTakePhoto, @NonNull View viewTakePhotoBkg, @NonNull View viewZoomLayout) {
    this.rootView = rootView;
    this.ivRecordPause = ivRecordPause;
    this.layoutComposeRecordBtn = layoutComposeRecordBtn;
    this.viewRecordClickShot = viewRecordClickShot;
    this.viewRecordClickShotBkg = viewRecordClickShotBkg;
    this.viewRecordTouchShot = viewRecordTouchShot;
    this.viewRecordTouchShotBkg = viewRecordTouchShotBkg;
    this.viewTakePhoto = viewTakePhoto;
    this.viewTakePhotoBkg = viewTakePhotoBkg;
    this.viewZoomLayout = viewZoomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitRecordButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, and bind relies on that when it uses the
    // root as a field. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_record_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitRecordButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_record_pause;
      ImageView ivRecordPause = rootView.findViewById(id);
      if (ivRecordPause == null) {
        break missingId;
      }

      // There is no lookup for this field because the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run, and id is
      // not updated for it.
      RelativeLayout layoutComposeRecordBtn = (RelativeLayout) rootView;

      id = R.id.view_record_click_shot;
      // From here on id tracks each lookup again, so a failure below names that child.
      View viewRecordClickShot = rootView.findViewById(id);
      if (viewRecordClickShot == null) {
        break missingId;
      }

      id = R.id.view_record_click_shot_bkg;
      View viewRecordClickShotBkg = rootView.findViewById(id);
      if (viewRecordClickShotBkg == null) {
        break missingId;
      }

      id = R.id.view_record_touch_shot;
      View viewRecordTouchShot = rootView.findViewById(id);
      if (viewRecordTouchShot == null) {
        break missingId;
      }

      id = R.id.view_record_touch_shot_bkg;
      View viewRecordTouchShotBkg = rootView.findViewById(id);
      if (viewRecordTouchShotBkg == null) {
        break missingId;
      }

      id = R.id.view_take_photo;
      View viewTakePhoto = rootView.findViewById(id);
      if (viewTakePhoto == null) {
        break missingId;
      }

      id = R.id.view_take_photo_bkg;
      View viewTakePhotoBkg = rootView.findViewById(id);
      if (viewTakePhotoBkg == null) {
        break missingId;
      }

      id = R.id.view_zoom_layout;
      View viewZoomLayout = rootView.findViewById(id);
      if (viewZoomLayout == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as
      // layoutComposeRecordBtn.
      return new UgckitRecordButtonBinding((RelativeLayout) rootView, ivRecordPause,
          layoutComposeRecordBtn, viewRecordClickShot, viewRecordClickShotBkg, viewRecordTouchShot,
          viewRecordTouchShotBkg, viewTakePhoto, viewTakePhotoBkg, viewZoomLayout);
    }
    // Only lookups that set id can reach this point, so the message never refers to the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
