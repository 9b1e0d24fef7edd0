/*
 * Looks up the four child views of one report row inside the row's root view and stores them on
 * the holder, then clears them again in unbind. The constructor must run before the holder's
 * fields are read, and unbind works once: a second call finds the target already cleared and
 * throws.
 */
package com.lorderel.tnatan.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.dialogs.ReportDialog.ReportAdapter.MyViewHolder;

public class ReportDialog$ReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyViewHolder target;

  @UiThread
  public ReportDialog$ReportAdapter$MyViewHolder_ViewBinding(MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or holds a
    // view of another type, so a mismatched layout fails as soon as the holder is created.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", AppCompatRadioButton.class);
    target.NameTV = Utils.findRequiredViewAsType(source, R.id.NameTV, "field 'NameTV'", TextView.class);
    target.alertIV = Utils.findRequiredViewAsType(source, R.id.alertIV, "field 'alertIV'", ImageView.class);
    target.parentRL = Utils.findRequiredViewAsType(source, R.id.parentRL, "field 'parentRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what makes a repeat unbind hit the check
    // above.
    this.target = null;

    target.radioButton = null;
    target.NameTV = null;
    target.alertIV = null;
    target.parentRL = null;
  }
}
