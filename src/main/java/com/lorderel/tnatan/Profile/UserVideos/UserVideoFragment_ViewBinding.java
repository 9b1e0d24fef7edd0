/*
 * Assigns UserVideoFragment's four annotated view fields by looking up their ids in the inflated
 * layout. A missing view or one of the wrong type makes the lookup fail. unbind sets the fields
 * back to null.
 */
package com.lorderel.tnatan.Profile.UserVideos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class UserVideoFragment_ViewBinding implements Unbinder {
  private UserVideoFragment target;

  public UserVideoFragment_ViewBinding(UserVideoFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.whoops = Utils.findRequiredViewAsType(source, R.id.whoops, "field 'whoops'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserVideoFragment target = this.target;
    // A second unbind throws, because the target reference is dropped after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.whoops = null;
    target.noDataLayout = null;
  }
}
