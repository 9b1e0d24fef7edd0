/*
 * Attaches the four views of a draft tile, found inside the holder's item view, to the
 * CustomViewHolder fields. unbind nulls them again and rejects a second call.
 */
package com.lorderel.tnatan.draftVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class DraftVideosAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private DraftVideosAdapter.CustomViewHolder target;

  public DraftVideosAdapter$CustomViewHolder_ViewBinding(DraftVideosAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so an item layout missing any of these ids fails while the holder
    // is being constructed.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.viewIV = Utils.findRequiredViewAsType(source, R.id.viewIV, "field 'viewIV'", ImageView.class);
    target.viewTxt = Utils.findRequiredViewAsType(source, R.id.view_txt, "field 'viewTxt'", TextView.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'deleteIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    DraftVideosAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.thumbImage = null;
    target.viewIV = null;
    target.viewTxt = null;
    target.deleteIV = null;
  }
}
