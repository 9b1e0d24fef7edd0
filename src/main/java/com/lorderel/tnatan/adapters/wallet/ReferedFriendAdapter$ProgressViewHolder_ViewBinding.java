/*
 * Puts the loading row's progressBarPagination view into
 * ReferedFriendAdapter.ProgressViewHolder.progressBar. On unbind it clears that field after
 * nulling target, the marker that makes a second unbind throw IllegalStateException.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class ReferedFriendAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private ReferedFriendAdapter.ProgressViewHolder target;

  public ReferedFriendAdapter$ProgressViewHolder_ViewBinding(
      ReferedFriendAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    // The other wallet adapters' progress rows use this same id, since all of them inflate
    // more_progress_item.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ReferedFriendAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
