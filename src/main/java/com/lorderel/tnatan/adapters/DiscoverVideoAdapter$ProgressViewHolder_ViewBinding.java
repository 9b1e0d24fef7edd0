/*
 * Butter Knife binding that finds the pagination progress bar in a loading row and assigns it to
 * the holder, clearing it again on unbind.
 */
package com.lorderel.tnatan.adapters;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class DiscoverVideoAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private DiscoverVideoAdapter.ProgressViewHolder target;

  public DiscoverVideoAdapter$ProgressViewHolder_ViewBinding(
      DiscoverVideoAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DiscoverVideoAdapter.ProgressViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
