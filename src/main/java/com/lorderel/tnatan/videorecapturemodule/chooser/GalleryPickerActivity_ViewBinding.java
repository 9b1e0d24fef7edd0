/*
 * Binds GalleryPickerActivity's tab layout, pager, back button and toolbar to their view ids, and
 * wires the back button's click to onViewClicked. Unbind clears all of these fields and removes
 * the click listener. The single-argument constructor binds against the window's decor view.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.R;

public class GalleryPickerActivity_ViewBinding implements Unbinder {
  private GalleryPickerActivity target;

  /**
   * Holds on to the back-button view so that unbind can remove its click listener.
   */
  private View view2131361805;

  @UiThread
  public GalleryPickerActivity_ViewBinding(GalleryPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryPickerActivity_ViewBinding(final GalleryPickerActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view is looked up as a plain View first, so the same reference serves both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.Goback, "field 'Goback' and method 'onViewClicked'");
    target.Goback = Utils.castView(view, R.id.Goback, "field 'Goback'", ImageButton.class);
    view2131361805 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPickerActivity target = this.target;
    // A second unbind throws, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.Goback = null;
    target.toolbar = null;

    // Clearing the listener means the view no longer keeps a reference to the target activity.
    view2131361805.setOnClickListener(null);
    view2131361805 = null;
  }
}
