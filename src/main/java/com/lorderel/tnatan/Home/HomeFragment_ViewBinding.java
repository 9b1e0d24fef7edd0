/*
 * Links a HomeFragment to its inflated home layout. The constructor assigns eight view fields and
 * gives the two tab rows and the drawer icon click listeners that all call onViewClicked.
 * References to those three clickable views are kept here so unbind can take the listeners off
 * again. The constructor is meant for the UI thread; unbind clears fields and listeners and may
 * run once only.
 */
package com.lorderel.tnatan.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.Main_Menu.Custom_ViewPager;
import com.lorderel.tnatan.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tab1LLView;

  private View tab2LLView;

  private View drawerIVView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Typed as Custom_ViewPager; a view of another class under this id makes the lookup throw with
    // the field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", Custom_ViewPager.class);
    target.tab1TV = Utils.findRequiredViewAsType(source, R.id.tab1TV, "field 'tab1TV'", AppCompatTextView.class);
    // The underline views are bound as plain View, so no cast or type check is involved.
    target.tab1View = Utils.findRequiredView(source, R.id.tab1View, "field 'tab1View'");
    target.tab2TV = Utils.findRequiredViewAsType(source, R.id.tab2TV, "field 'tab2TV'", AppCompatTextView.class);
    target.tab2View = Utils.findRequiredView(source, R.id.tab2View, "field 'tab2View'");
    // Lookup and cast are split because the same view is needed untyped for the listener and typed
    // for the field.
    view = Utils.findRequiredView(source, R.id.tab1LL, "field 'tab1LL' and method 'onViewClicked'");
    target.tab1LL = Utils.castView(view, R.id.tab1LL, "field 'tab1LL'", LinearLayout.class);
    tab1LLView = view;
    // Rapid repeat clicks are filtered by the debouncing listener before onViewClicked runs, so
    // one tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2LL, "field 'tab2LL' and method 'onViewClicked'");
    target.tab2LL = Utils.castView(view, R.id.tab2LL, "field 'tab2LL'", LinearLayout.class);
    tab2LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawerIV, "field 'drawerIV' and method 'onViewClicked'");
    target.drawerIV = Utils.castView(view, R.id.drawerIV, "field 'drawerIV'", ImageView.class);
    drawerIVView = view;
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
    HomeFragment target = this.target;
    // Throws on a second call; target is nulled on the first, which is what the check detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its hold on the old view hierarchy.
    target.viewPager = null;
    target.tab1TV = null;
    target.tab1View = null;
    target.tab2TV = null;
    target.tab2View = null;
    target.tab1LL = null;
    target.tab2LL = null;
    target.drawerIV = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // classes.
    tab1LLView.setOnClickListener(null);
    tab1LLView = null;
    tab2LLView.setOnClickListener(null);
    tab2LLView = null;
    drawerIVView.setOnClickListener(null);
    drawerIVView = null;
  }
}
