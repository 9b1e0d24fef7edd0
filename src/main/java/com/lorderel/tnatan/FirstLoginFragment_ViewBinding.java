/*
 * Connects four views of FirstLoginFragment's layout to its onViewClicked method and disconnects
 * them again. The constructor finds each view by id in source, keeps it in a field, and gives it a
 * debouncing click listener that passes the clicked view on. unbind clears those listeners and
 * fields and may run only once.
 */
package com.lorderel.tnatan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


/**
 * Wires FirstLoginFragment's @OnClick views to onViewClicked; the fragment has no bound fields.
 */
public class FirstLoginFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private FirstLoginFragment target;

  /**
   * The view fields are kept only so that unbind can remove their listeners.
   */
  private View btnSignupView;

  private View ivOthersView;

  private View ivMaleView;

  private View ivFemaleView;

  @UiThread
  public FirstLoginFragment_ViewBinding(final FirstLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.btn_signup, "method 'onViewClicked'");
    btnSignupView = view;
    // Debouncing drops repeated taps that arrive right after one has been handled. The clicked
    // view is passed on, so one method serves all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_others, "method 'onViewClicked'");
    ivOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_male, "method 'onViewClicked'");
    ivMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "method 'onViewClicked'");
    ivFemaleView = view;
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
    FirstLoginFragment target = this.target;
    // A second unbind fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their reference to the fragment, so a view that outlives the
    // binding does not hold it.
    btnSignupView.setOnClickListener(null);
    btnSignupView = null;
    ivOthersView.setOnClickListener(null);
    ivOthersView = null;
    ivMaleView.setOnClickListener(null);
    ivMaleView = null;
    ivFemaleView.setOnClickListener(null);
    ivFemaleView = null;
  }
}
