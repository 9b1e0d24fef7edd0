/*
 * Fills LikedVideoFragment's four view fields by id from the inflated layout, and nulls them again
 * on unbind. Each lookup is required and type-checked, so a layout missing one of these ids, or
 * holding a different view class, fails at bind time.
 */
package com.lorderel.tnatan.Profile.Liked_Videos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class LikedVideoFragment_ViewBinding implements Unbinder {
  private LikedVideoFragment target;

  public LikedVideoFragment_ViewBinding(LikedVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.whoops = Utils.findRequiredViewAsType(source, R.id.whoops, "field 'whoops'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LikedVideoFragment target = this.target;
    // A binding can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind call detect the released state.
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.whoops = null;
    target.noDataLayout = null;
  }
}
