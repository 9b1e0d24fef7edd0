/*
 * Wires ReportDialog's fields and click handling to the views in the dialog's window. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * Both clickable views route to the dialog's single onViewClicked, which tells them apart by id.
 * unbind nulls the fields and removes the listeners, and throws if it is called twice.
 */
package com.lorderel.tnatan.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after
   * nulling the dialog's own fields.
   */
  private View backIvView;

  private View confirmBtnView;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageButton.class);
    backIvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on back or confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reportRV = Utils.findRequiredViewAsType(source, R.id.reportRV, "field 'reportRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.reportRV = null;
    target.confirmBtn = null;
    target.llTop = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the dialog.
    backIvView.setOnClickListener(null);
    backIvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
