/*
 * Binds the pagination ProgressBar of VideosListAdapter.ProgressViewHolder by id and clears it in
 * unbind. A second unbind throws because target is nulled first.
 */
package com.lorderel.tnatan.Search;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class VideosListAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private VideosListAdapter.ProgressViewHolder target;

  public VideosListAdapter$ProgressViewHolder_ViewBinding(VideosListAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideosListAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
