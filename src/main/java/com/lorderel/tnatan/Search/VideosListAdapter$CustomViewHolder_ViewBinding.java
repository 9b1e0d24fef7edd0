/*
 * Fills the nine view fields of VideosListAdapter.CustomViewHolder by looking up each id in the
 * row view, and nulls them again in unbind. findRequiredViewAsType fails with the quoted field
 * name if an id is missing from the layout or has a different view type.
 */
package com.lorderel.tnatan.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideosListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private VideosListAdapter.CustomViewHolder target;

  public VideosListAdapter$CustomViewHolder_ViewBinding(VideosListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Every field uses the required lookup, so the video_list_adapter layout must contain all nine
    // ids with matching types.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.varifiedBtn = Utils.findRequiredViewAsType(source, R.id.varified_btn, "field 'varifiedBtn'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.watchBtn = Utils.findRequiredViewAsType(source, R.id.watch_btn, "field 'watchBtn'", TextView.class);
    target.friendBtn = Utils.findRequiredViewAsType(source, R.id.friend_btn, "field 'friendBtn'", TextView.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideosListAdapter.CustomViewHolder target = this.target;
    // Binding can be cleared only once. target is nulled before the fields, so a second unbind
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.varifiedBtn = null;
    target.rl = null;
    target.username = null;
    target.message = null;
    target.time = null;
    target.watchBtn = null;
    target.friendBtn = null;
    target.mainlayout = null;
  }
}
