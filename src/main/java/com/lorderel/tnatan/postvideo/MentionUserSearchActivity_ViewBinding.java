/*
 * Binds the activity's views to its fields and wires the back button to onViewClicked, following
 * ButterKnife's binding pattern. The one-argument constructor looks the views up in the window's
 * decor view. Each required lookup throws if the id is missing or the view has the wrong type.
 * unbind nulls every bound field and detaches the click listener, and it may run only once.
 */
package com.lorderel.tnatan.postvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorderel.tnatan.R;

public class MentionUserSearchActivity_ViewBinding implements Unbinder {
  private MentionUserSearchActivity target;

  /**
   * Kept so that unbind can detach the listener it set on this view.
   */
  private View backIVView;

  public MentionUserSearchActivity_ViewBinding(MentionUserSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MentionUserSearchActivity_ViewBinding(final MentionUserSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageButton.class);
    backIVView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", CardView.class);
    target.toobarRL = Utils.findRequiredViewAsType(source, R.id.toobarRL, "field 'toobarRL'", RelativeLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MentionUserSearchActivity target = this.target;
    // target is nulled below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.searchEdit = null;
    target.searchLayout = null;
    target.toobarRL = null;
    target.shimmerFrameLayout = null;
    target.recyclerView = null;
    target.noDataImage = null;

    // Detaching the listener drops the button's reference back to the activity through the
    // anonymous listener.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
