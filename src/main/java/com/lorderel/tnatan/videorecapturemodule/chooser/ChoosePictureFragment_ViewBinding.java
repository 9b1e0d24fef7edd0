/*
 * Connects ChoosePictureFragment's picker field to the view with id picture_choose, and clears it
 * again on unbind.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.ugckit.UGCKitPicturePicker;
import com.lorderel.tnatan.R;

public class ChoosePictureFragment_ViewBinding implements Unbinder {
  private ChoosePictureFragment target;

  @UiThread
  public ChoosePictureFragment_ViewBinding(ChoosePictureFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, naming the field in the message.
    target.mUGCKitPicturePicker = Utils.findRequiredViewAsType(source, R.id.picture_choose, "field 'mUGCKitPicturePicker'", UGCKitPicturePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePictureFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUGCKitPicturePicker = null;
  }
}
