/*
 * Links a ReferedFriendAdapter.PassbookViewHolder to its row by finding the circular profile
 * picture view and the name text view by id and storing them in the holder. unbind nulls both
 * fields. The target field is cleared before the views, so a repeat unbind throws instead of
 * running again.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReferedFriendAdapter$PassbookViewHolder_ViewBinding implements Unbinder {
  private ReferedFriendAdapter.PassbookViewHolder target;

  public ReferedFriendAdapter$PassbookViewHolder_ViewBinding(ReferedFriendAdapter.PassbookViewHolder target,
      View source) {
    this.target = target;

    target.profilePicIV = Utils.findRequiredViewAsType(source, R.id.profilePicIV, "field 'profilePicIV'", CircleImageView.class);
    target.usesrnameTV = Utils.findRequiredViewAsType(source, R.id.usesrnameTV, "field 'usesrnameTV'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReferedFriendAdapter.PassbookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePicIV = null;
    target.usesrnameTV = null;
  }
}
