/*
 * Connects the single progress bar of the pagination row holder to its view by id and releases it
 * in unbind. Like the other bindings, it throws if unbind is called twice.
 */
package com.lorderel.tnatan.Following;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class FollowingAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private FollowingAdapter.ProgressViewHolder target;

  @UiThread
  public FollowingAdapter$ProgressViewHolder_ViewBinding(FollowingAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
