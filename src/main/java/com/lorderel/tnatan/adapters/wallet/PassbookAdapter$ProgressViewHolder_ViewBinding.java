/*
 * Binds the shared progress row layout to a PassbookAdapter.ProgressViewHolder by putting the
 * progressBarPagination view into its progressBar field, then clears that field on unbind.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class PassbookAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private PassbookAdapter.ProgressViewHolder target;

  public PassbookAdapter$ProgressViewHolder_ViewBinding(PassbookAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PassbookAdapter.ProgressViewHolder target = this.target;
    // target is the only state, so once it is nulled any repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
