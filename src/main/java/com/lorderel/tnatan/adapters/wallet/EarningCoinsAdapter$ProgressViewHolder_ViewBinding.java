/*
 * Puts the row's progressBarPagination view into a ProgressViewHolder's progressBar field and
 * clears it again on unbind; target is nulled first, so any later unbind call throws
 * IllegalStateException.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class EarningCoinsAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private EarningCoinsAdapter.ProgressViewHolder target;

  public EarningCoinsAdapter$ProgressViewHolder_ViewBinding(EarningCoinsAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // The field is named progressBar, but the id looked up is progressBarPagination.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EarningCoinsAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
