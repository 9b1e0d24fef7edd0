/*
 * Connects the pagination progress bar in a progress row to ProgressViewHolder.progressBar. unbind
 * clears the field and throws if it is called twice.
 */
package com.lorderel.tnatan.draftVideo;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class DraftVideosAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private DraftVideosAdapter.ProgressViewHolder target;

  public DraftVideosAdapter$ProgressViewHolder_ViewBinding(
      DraftVideosAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so the progress layout must contain progressBarPagination.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DraftVideosAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
