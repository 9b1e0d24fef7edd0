/*
 * Finds the pagination progress bar in a loading row and stores it in the ProgressViewHolder, then
 * clears it on unbind; a second unbind throws.
 */
package com.lorderel.tnatan.Comments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class CommentsAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.ProgressViewHolder target;

  public CommentsAdapter$ProgressViewHolder_ViewBinding(CommentsAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain progressBarPagination or binding fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
