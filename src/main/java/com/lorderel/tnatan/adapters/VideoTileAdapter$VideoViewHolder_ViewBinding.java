/*
 * Binds the thumbnail image and its enclosing card for a video tile holder, and nulls both on
 * unbind. Both lookups are required and type-checked, so a missing id fails when the holder is
 * created, and a second unbind throws.
 */
package com.lorderel.tnatan.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class VideoTileAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoTileAdapter.VideoViewHolder target;

  @UiThread
  public VideoTileAdapter$VideoViewHolder_ViewBinding(VideoTileAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.thumbnailIV = Utils.findRequiredViewAsType(source, R.id.thumbnailIV, "field 'thumbnailIV'", ImageView.class);
    // The card is the view the holder later uses as its click target.
    target.parentCard = Utils.findRequiredViewAsType(source, R.id.parentCard, "field 'parentCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTileAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailIV = null;
    target.parentCard = null;
  }
}
