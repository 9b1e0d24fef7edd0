/*
 * Wires a PassbookViewHolder to its row layout. The constructor finds five child views by id, an
 * icon and four text views, and writes them into the holder's fields; unbind nulls the same five
 * fields. Each binding object serves one holder and allows one unbind.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class PassbookAdapter$PassbookViewHolder_ViewBinding implements Unbinder {
  private PassbookAdapter.PassbookViewHolder target;

  public PassbookAdapter$PassbookViewHolder_ViewBinding(PassbookAdapter.PassbookViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is what ButterKnife reports if the id is absent or the view is of
    // another type.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
    target.transactionTypeTV = Utils.findRequiredViewAsType(source, R.id.transactionTypeTV, "field 'transactionTypeTV'", AppCompatTextView.class);
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msgTV, "field 'msgTV'", AppCompatTextView.class);
    target.coinsTV = Utils.findRequiredViewAsType(source, R.id.coinsTV, "field 'coinsTV'", AppCompatTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PassbookAdapter.PassbookViewHolder target = this.target;
    // Blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
    target.transactionTypeTV = null;
    target.msgTV = null;
    target.coinsTV = null;
    target.dateTV = null;
  }
}
