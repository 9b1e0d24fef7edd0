/*
 * Connects a DrawerFragment to its inflated drawer layout. The constructor finds each of the five
 * rows and stores four of them in the fragment's fields. It gives every row a click listener that
 * calls the fragment's onClick. It keeps its own reference to each clicked view so that unbind can
 * remove those listeners later. The constructor is meant for the UI thread, and unbind may run
 * only once per instance.
 */
package com.lorderel.tnatan.Home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  /**
   * Views held only so unbind can detach their listeners; the fragment's own fields are cleared
   * separately.
   */
  private View invitelLLView;

  private View educationLLView;

  private View gamesLLView;

  private View stageLLView;

  private View quizLLView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the row is absent from source; the text names the field and method that needed it,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.invitelLL, "field 'invitelLL' and method 'onClick'");
    // Checks that the found view really is a LinearLayout before assigning it, so a layout change
    // to another widget type fails here at bind time.
    target.invitelLL = Utils.castView(view, R.id.invitelLL, "field 'invitelLL'", LinearLayout.class);
    invitelLLView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so one tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationLL, "field 'educationLL' and method 'onClick'");
    target.educationLL = Utils.castView(view, R.id.educationLL, "field 'educationLL'", LinearLayout.class);
    educationLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gamesLL, "field 'gamesLL' and method 'onClick'");
    target.gamesLL = Utils.castView(view, R.id.gamesLL, "field 'gamesLL'", LinearLayout.class);
    gamesLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stageLL, "field 'stageLL' and method 'onClick'");
    target.stageLL = Utils.castView(view, R.id.stageLL, "field 'stageLL'", LinearLayout.class);
    stageLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quiz row gets a listener but no field assignment, which matches the fragment declaring
    // no quizLL field.
    view = Utils.findRequiredView(source, R.id.quizLL, "method 'onClick'");
    quizLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // A second unbind throws rather than silently repeating, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitelLL = null;
    target.educationLL = null;
    target.gamesLL = null;
    target.stageLL = null;

    // Removing the listeners breaks the link from each view back to the fragment, which every
    // anonymous listener holds through target.
    invitelLLView.setOnClickListener(null);
    invitelLLView = null;
    educationLLView.setOnClickListener(null);
    educationLLView = null;
    gamesLLView.setOnClickListener(null);
    gamesLLView = null;
    stageLLView.setOnClickListener(null);
    stageLLView = null;
    quizLLView.setOnClickListener(null);
    quizLLView = null;
  }
}
