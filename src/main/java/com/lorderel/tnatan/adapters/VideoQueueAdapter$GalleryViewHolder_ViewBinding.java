/*
 * Attaches the five views of an upload-queue tile to the gallery holder and clears them on unbind:
 * thumbnail, donut progress, retry icon, status container and status text. Every lookup is
 * required and type-checked under the item root, so a layout missing any of these ids fails as
 * soon as the holder is built. Each binding can be released once; calling unbind again throws
 * IllegalStateException.
 */
package com.lorderel.tnatan.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lorderel.tnatan.R;

public class VideoQueueAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  private VideoQueueAdapter.GalleryViewHolder target;

  @UiThread
  public VideoQueueAdapter$GalleryViewHolder_ViewBinding(VideoQueueAdapter.GalleryViewHolder target,
      View source) {
    this.target = target;

    target.thumbnailIV = Utils.findRequiredViewAsType(source, R.id.thumbnailIV, "field 'thumbnailIV'", ImageView.class);
    // The progress ring is looked up as a DonutProgress from the circleprogress library, so the
    // view in the layout must be that class.
    target.progressPB = Utils.findRequiredViewAsType(source, R.id.progressPB, "field 'progressPB'", DonutProgress.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'retryBtn'", ImageView.class);
    target.statusRL = Utils.findRequiredViewAsType(source, R.id.statusRL, "field 'statusRL'", RelativeLayout.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoQueueAdapter.GalleryViewHolder target = this.target;
    // A null target means this binding was already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailIV = null;
    target.progressPB = null;
    target.retryBtn = null;
    target.statusRL = null;
    target.statusTV = null;
  }
}
