/*
 * Connects ChooseVideoFragment's picker field to the view with id video_choose_layout, and clears
 * it again on unbind.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.ugckit.UGCKitVideoPicker;
import com.lorderel.tnatan.R;

public class ChooseVideoFragment_ViewBinding implements Unbinder {
  private ChooseVideoFragment target;

  @UiThread
  public ChooseVideoFragment_ViewBinding(ChooseVideoFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a UGCKitVideoPicker.
    target.mUGCKitVideoPicker = Utils.findRequiredViewAsType(source, R.id.video_choose_layout, "field 'mUGCKitVideoPicker'", UGCKitVideoPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseVideoFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUGCKitVideoPicker = null;
  }
}
