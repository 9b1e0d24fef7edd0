/*
 * Butter Knife binding for a discover list row: it finds the avatar, title, row header, view count
 * text and nested video list in the row view and assigns them to the holder's fields. The holder's
 * constructor relies on these being set before it wires click listeners and the nested adapter,
 * and unbind clears them.
 */
package com.lorderel.tnatan.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoverVideoAdapter$DiscoverViewHolder_ViewBinding implements Unbinder {
  private DiscoverVideoAdapter.DiscoverViewHolder target;

  public DiscoverVideoAdapter$DiscoverViewHolder_ViewBinding(DiscoverVideoAdapter.DiscoverViewHolder target,
                                                             View source) {
    this.target = target;

    // A lookup throws when the id is absent or the view is not of the requested class, so the row
    // layout must contain all five views.
    target.profileIV = Utils.findRequiredViewAsType(source, R.id.profileIV, "field 'profileIV'", CircleImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.topRL = Utils.findRequiredViewAsType(source, R.id.topRL, "field 'topRL'", RelativeLayout.class);
    target.totalviewsTV = Utils.findRequiredViewAsType(source, R.id.totalviewsTV, "field 'totalviewsTV'", TextView.class);
    target.videoListRV = Utils.findRequiredViewAsType(source, R.id.videoListRV, "field 'videoListRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverVideoAdapter.DiscoverViewHolder target = this.target;
    // Nulling target first makes any later unbind call fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIV = null;
    target.titleTV = null;
    target.topRL = null;
    target.totalviewsTV = null;
    target.videoListRV = null;
  }
}
