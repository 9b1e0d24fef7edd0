/*
 * Fills a CommentsAdapter.CommentsViewHolder's six view fields from one inflated comment row and
 * nulls them again on unbind. Each lookup fails if its id is missing from the row. No listeners
 * are attached here; the holder's own constructor sets its click handlers.
 */
package com.lorderel.tnatan.Comments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsAdapter$CommentsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it makes a repeat unbind throw.
   */
  private CommentsAdapter.CommentsViewHolder target;

  public CommentsAdapter$CommentsViewHolder_ViewBinding(CommentsAdapter.CommentsViewHolder target,
      View source) {
    this.target = target;

    // Each view is cast to its field's type, so a layout view of a different class fails here.
    target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.deleteIV, "field 'deleteIV'", RelativeLayout.class);
    target.profileRL = Utils.findRequiredViewAsType(source, R.id.profile_rl, "field 'profileRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.CommentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPic = null;
    target.username = null;
    target.message = null;
    target.mainlayout = null;
    target.deleteIV = null;
    target.profileRL = null;
  }
}
