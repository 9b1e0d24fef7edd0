/*
 * Binds the pagination spinner of the user list's loading row to its holder and releases it. It
 * follows the same one-shot rule as the row binding: a second unbind throws IllegalStateException.
 */
package com.lorderel.tnatan.adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class UsersListAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private UsersListAdapter.ProgressViewHolder target;

  @UiThread
  public UsersListAdapter$ProgressViewHolder_ViewBinding(UsersListAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // Construction fails at once if progressBarPagination is missing from the layout or is not a
    // ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersListAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
