/*
 * Connects the seven view fields of a following-list row holder to the views inside the row's
 * inflated layout, and releases them again. Each lookup requires the view to exist under source
 * with the given type. unbind clears the target reference and nulls every field; calling it again
 * throws IllegalStateException.
 */
package com.lorderel.tnatan.Following;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowingAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private FollowingAdapter.CustomViewHolder target;

  @UiThread
  public FollowingAdapter$CustomViewHolder_ViewBinding(FollowingAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // The id for this field is looked up as a CircleImageView, so the row layout must declare that
    // view type.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.varifiedBtn = Utils.findRequiredViewAsType(source, R.id.varified_btn, "field 'varifiedBtn'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.actionTxt = Utils.findRequiredViewAsType(source, R.id.action_txt, "field 'actionTxt'", TextView.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.varifiedBtn = null;
    target.rl = null;
    target.userName = null;
    target.userId = null;
    target.actionTxt = null;
    target.mainlayout = null;
  }
}
