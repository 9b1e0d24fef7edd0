/*
 * Connects an InboxFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required id under the source view, stores the results in the
 * fragment's fields, and routes back-button clicks to the fragment's onViewClicked. unbind
 * reverses this by clearing every field and detaching the click listener. It may run only once per
 * binding, since a second call finds no target and throws.
 */
package com.lorderel.tnatan.Inbox;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own backBtn field is nulled
   * first.
   */
  private View backBtnView;

  public InboxFragment_ViewBinding(final InboxFragment target, View source) {
    this.target = target;

    View view;
    // The back button is looked up as a plain View, so the same reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inboxlist = Utils.findRequiredViewAsType(source, R.id.inboxlist, "field 'inboxlist'", RecyclerView.class);
    target.imgNoJob = Utils.findRequiredViewAsType(source, R.id.img_no_job, "field 'imgNoJob'", ImageView.class);
    target.whoops = Utils.findRequiredViewAsType(source, R.id.whoops, "field 'whoops'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.progressRL, "field 'progressRL'", RelativeLayout.class);
    target.InboxF = Utils.findRequiredViewAsType(source, R.id.Inbox_F, "field 'InboxF'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    // A null target marks a binding that has already been cleared, so a repeated unbind fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.username = null;
    target.toolbar = null;
    target.inboxlist = null;
    target.imgNoJob = null;
    target.whoops = null;
    target.noDataLayout = null;
    target.progressBar = null;
    target.progressRL = null;
    target.InboxF = null;

    // The listener's anonymous class holds the fragment, so it is detached here so the button no
    // longer refers to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
