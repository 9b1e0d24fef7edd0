/*
 * Binds the language chooser's close icon to a debounced click handler that calls onViewClicked,
 * and removes that handler in unbind. unbind throws if called a second time.
 */
package com.lorderel.tnatan.ChangeLanguage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class ChooseAppLanguage_ViewBinding implements Unbinder {
  private ChooseAppLanguage target;

  private View closeView;

  public ChooseAppLanguage_ViewBinding(ChooseAppLanguage target) {
    // Uses the window's decor view as the root for lookups, so it must run after setContentView
    // has inflated the layout, or the required iv_close lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAppLanguage_ViewBinding(final ChooseAppLanguage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAppLanguage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener stops later clicks from reaching the activity through this binding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
