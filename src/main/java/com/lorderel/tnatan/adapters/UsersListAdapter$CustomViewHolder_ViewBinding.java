/*
 * Connects each view field of a user-list row holder to its widget in the row layout, and later
 * clears those fields. The constructor looks up nine views by id under the given root with
 * ButterKnife's findRequiredViewAsType, which fails if a view is missing or has another type. It
 * keeps the holder so that unbind can null the same fields. Each binding can be released once; a
 * second unbind throws.
 */
package com.lorderel.tnatan.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UsersListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private UsersListAdapter.CustomViewHolder target;

  /**
   * Runs on the UI thread. Every lookup searches only the subtree under source, and the quoted
   * string names the field in the error raised when a view is absent.
   */
  @UiThread
  public UsersListAdapter$CustomViewHolder_ViewBinding(UsersListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.varifiedBtn = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.varified_btn, "field 'varifiedBtn'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.rl, "field 'rl'", RelativeLayout.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.username_txt, "field 'usernameTxt'", TextView.class);
    target.videoCountTxt = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.video_count_txt, "field 'videoCountTxt'", TextView.class);
    target.followCountTxt = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.follow_count_txt, "field 'followCountTxt'", TextView.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.description_txt, "field 'descriptionTxt'", TextView.class);
    target.watchBtn = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.watch_btn, "field 'watchBtn'", TextView.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, com.lorderel.tnatan.R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
  }

  /**
   * Releases the holder's view references so the row views are not kept alive through this
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    UsersListAdapter.CustomViewHolder target = this.target;
    // A cleared target means the binding was already released, so a repeated call fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes the next call hit the check
    // above.
    this.target = null;

    target.image = null;
    target.varifiedBtn = null;
    target.rl = null;
    target.usernameTxt = null;
    target.videoCountTxt = null;
    target.followCountTxt = null;
    target.descriptionTxt = null;
    target.watchBtn = null;
    target.mainlayout = null;
  }
}
