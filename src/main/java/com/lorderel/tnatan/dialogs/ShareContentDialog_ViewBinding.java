/*
 * Binds ShareContentDialog's view fields and routes clicks on nine views to its single
 * onViewClicked, which tells them apart by id. The one-argument constructor looks views up through
 * the dialog window's decor view, so setContentView must already have run. Each clickable view is
 * also kept in a private field so that unbind can detach its listener after nulling the dialog's
 * fields. A second unbind throws.
 */
package com.lorderel.tnatan.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class ShareContentDialog_ViewBinding implements Unbinder {
  private ShareContentDialog target;

  /**
   * These references outlive the dialog's own fields during unbind; they are the only handles left
   * for removing the click listeners.
   */
  private View shareWaView;

  private View shareFbView;

  private View shareInstaView;

  private View moreView;

  private View copyView;

  private View downloadView;

  private View reportView;

  private View duetView;

  /**
   * cancelBtn has no field in the dialog, so this reference is the only handle for removing its
   * listener.
   */
  private View cancelView;

  @UiThread
  public ShareContentDialog_ViewBinding(ShareContentDialog target) {
    // This constructor is only valid once the dialog's content view is set, because every lookup
    // below searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareContentDialog_ViewBinding(final ShareContentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareWABtn, "field 'shareWABtn' and method 'onViewClicked'");
    target.shareWABtn = Utils.castView(view, R.id.shareWABtn, "field 'shareWABtn'", ImageView.class);
    shareWaView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on a share button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFBBtn, "field 'shareFBBtn' and method 'onViewClicked'");
    target.shareFBBtn = Utils.castView(view, R.id.shareFBBtn, "field 'shareFBBtn'", ImageView.class);
    shareFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareInstaBtn, "field 'shareInstaBtn' and method 'onViewClicked'");
    target.shareInstaBtn = Utils.castView(view, R.id.shareInstaBtn, "field 'shareInstaBtn'", ImageView.class);
    shareInstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onViewClicked'");
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_layout, "field 'copyLayout' and method 'onViewClicked'");
    target.copyLayout = Utils.castView(view, R.id.copy_layout, "field 'copyLayout'", LinearLayout.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadIV, "field 'downloadIV' and method 'onViewClicked'");
    target.downloadIV = Utils.castView(view, R.id.downloadIV, "field 'downloadIV'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportBtn, "field 'reportBtn' and method 'onViewClicked'");
    target.reportBtn = Utils.castView(view, R.id.reportBtn, "field 'reportBtn'", LinearLayout.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duetVideoBtn, "field 'duetVideoBtn' and method 'onViewClicked'");
    target.duetVideoBtn = Utils.castView(view, R.id.duetVideoBtn, "field 'duetVideoBtn'", LinearLayout.class);
    duetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress overlay is bound only as a field and gets no click handler.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    // This view must exist but has no field to cast into, so it only receives the click listener.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareContentDialog target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWABtn = null;
    target.shareFBBtn = null;
    target.shareInstaBtn = null;
    target.moreBtn = null;
    target.copyLayout = null;
    target.downloadIV = null;
    target.reportBtn = null;
    target.duetVideoBtn = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // dialog.
    shareWaView.setOnClickListener(null);
    shareWaView = null;
    shareFbView.setOnClickListener(null);
    shareFbView = null;
    shareInstaView.setOnClickListener(null);
    shareInstaView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    duetView.setOnClickListener(null);
    duetView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
