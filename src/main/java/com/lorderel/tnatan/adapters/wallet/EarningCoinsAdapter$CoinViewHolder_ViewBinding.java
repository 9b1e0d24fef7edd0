/*
 * Connects a CoinViewHolder to the views of one inflated row. The constructor looks up three child
 * views by id and stores them in the holder's fields, and unbind later sets them back to null. The
 * target field also marks whether unbind has already run.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class EarningCoinsAdapter$CoinViewHolder_ViewBinding implements Unbinder {
  private EarningCoinsAdapter.CoinViewHolder target;

  public EarningCoinsAdapter$CoinViewHolder_ViewBinding(EarningCoinsAdapter.CoinViewHolder target, View source) {
    this.target = target;

    target.toinsIV = Utils.findRequiredViewAsType(source, R.id.toinsIV, "field 'toinsIV'", ImageView.class);
    target.earningCoinsTV = Utils.findRequiredViewAsType(source, R.id.earningCoinsTV, "field 'earningCoinsTV'", AppCompatTextView.class);
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msgTV, "field 'msgTV'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EarningCoinsAdapter.CoinViewHolder target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toinsIV = null;
    target.earningCoinsTV = null;
    target.msgTV = null;
  }
}
