/*
 * Butter Knife binding for one user card in the following carousel: it finds the avatar, name,
 * three count texts, centre layout, follow button and card container in the card view and assigns
 * them to the holder's fields. The holder's constructor needs the card and follow button set here
 * before it attaches click listeners, and unbind sets all eight fields back to null.
 */
package com.lorderel.tnatan.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowingCrouselsAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private FollowingCrouselsAdapter.UserViewHolder target;

  public FollowingCrouselsAdapter$UserViewHolder_ViewBinding(FollowingCrouselsAdapter.UserViewHolder target,
                                                             View source) {
    this.target = target;

    // Each lookup checks both that the id exists in the card layout and that the view is of the
    // given class, and throws if either check fails.
    target.profileIv = Utils.findRequiredViewAsType(source, R.id.profileIv, "field 'profileIv'", CircleImageView.class);
    target.usernameTV = Utils.findRequiredViewAsType(source, R.id.usernameTV, "field 'usernameTV'", AppCompatTextView.class);
    target.totalVideosTV = Utils.findRequiredViewAsType(source, R.id.totalVideosTV, "field 'totalVideosTV'", AppCompatTextView.class);
    target.totalFollowersTV = Utils.findRequiredViewAsType(source, R.id.totalFollowersTV, "field 'totalFollowersTV'", AppCompatTextView.class);
    target.totalFollowingTV = Utils.findRequiredViewAsType(source, R.id.totalFollowingTV, "field 'totalFollowingTV'", AppCompatTextView.class);
    // The centre layout is bound but not used by the adapter's binding code.
    target.centerLL = Utils.findRequiredViewAsType(source, R.id.centerLL, "field 'centerLL'", LinearLayout.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'followBtn'", AppCompatTextView.class);
    target.parentCard = Utils.findRequiredViewAsType(source, R.id.parentCard, "field 'parentCard'", CardView.class);
  }

  @Override
  public void unbind() {
    FollowingCrouselsAdapter.UserViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIv = null;
    target.usernameTV = null;
    target.totalVideosTV = null;
    target.totalFollowersTV = null;
    target.totalFollowingTV = null;
    target.centerLL = null;
    target.followBtn = null;
    target.parentCard = null;
  }
}
