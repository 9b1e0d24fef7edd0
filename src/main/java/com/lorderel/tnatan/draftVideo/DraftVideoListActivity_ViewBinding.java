/*
 * Fills DraftVideoListActivity's view fields by looking up each id inside a root view, and routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind reverses every
 * assignment and detaches that listener.
 */
package com.lorderel.tnatan.draftVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class DraftVideoListActivity_ViewBinding implements Unbinder {
  private DraftVideoListActivity target;

  private View viewBackBtn;

  public DraftVideoListActivity_ViewBinding(DraftVideoListActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public DraftVideoListActivity_ViewBinding(final DraftVideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // back_btn breaks binding at once.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    // The button is kept here so unbind can remove its click listener later.
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.draftVideoRV = Utils.findRequiredViewAsType(source, R.id.draftVideoRV, "field 'draftVideoRV'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.ProfileFrame = Utils.findRequiredViewAsType(source, R.id.ProfileFrame, "field 'ProfileFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DraftVideoListActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.toolbar = null;
    target.draftVideoRV = null;
    target.scrollview = null;
    target.ProfileFrame = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
