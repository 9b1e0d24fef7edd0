/*
 * Connects DiscoverFragment's annotated fields to views in an inflated layout and sends clicks on
 * the search field and search card to its onViewClicked. The constructor does all lookups at once,
 * and unbind reverses them. Each lookup is required, so a missing or wrongly typed view fails
 * there rather than later in the fragment.
 */
package com.lorderel.tnatan.Discover;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chabbal.slidingdotsplash.SlidingSplashView;
import com.lorderel.tnatan.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which guards against unbinding twice.
   */
  private DiscoverFragment target;

  /**
   * Kept so unbind can remove the search field's click listener.
   */
  private View view7f0a0488;

  /**
   * Kept so unbind can remove the search card's click listener.
   */
  private View view7f0a048b;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view7f0a0488 = view;
    // The debouncing listener collapses rapid repeated taps before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageButton.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", CardView.class);
    view7f0a048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promotionSlider = Utils.findRequiredViewAsType(source, R.id.promotionSlider, "field 'promotionSlider'", SlidingSplashView.class);
    target.trendingNowTV = Utils.findRequiredViewAsType(source, R.id.trendingNowTV, "field 'trendingNowTV'", TextView.class);
    target.discoverRV = Utils.findRequiredViewAsType(source, R.id.discoverRV, "field 'discoverRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.progressRL, "field 'progressRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.search = null;
    target.searchBtn = null;
    target.searchLayout = null;
    target.promotionSlider = null;
    target.trendingNowTV = null;
    target.discoverRV = null;
    target.progressBar = null;
    target.progressRL = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer call
    // into it after unbinding.
    view7f0a0488.setOnClickListener(null);
    view7f0a0488 = null;
    view7f0a048b.setOnClickListener(null);
    view7f0a048b = null;
  }
}
