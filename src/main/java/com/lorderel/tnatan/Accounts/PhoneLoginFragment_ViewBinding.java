/*
 * Binds six PhoneLoginFragment fields to views found by resource ID in the given source view, and
 * nulls them again in unbind. No click listeners are attached, so unbinding only clears the
 * fragment's fields.
 */
package com.lorderel.tnatan.Accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorderel.tnatan.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  private PhoneLoginFragment target;

  public PhoneLoginFragment_ViewBinding(PhoneLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.Goback = Utils.findRequiredViewAsType(source, R.id.Goback, "field 'Goback'", ImageView.class);
    target.tvOtpHead = Utils.findRequiredViewAsType(source, R.id.tv_otp_head, "field 'tvOtpHead'", TextView.class);
    target.loginOtpTxt = Utils.findRequiredViewAsType(source, R.id.login_otp_txt, "field 'loginOtpTxt'", TextView.class);
    target.edPhoneNo = Utils.findRequiredViewAsType(source, R.id.ed_phone_no, "field 'edPhoneNo'", TextInputEditText.class);
    target.loginDetailsRL3Id = Utils.findRequiredViewAsType(source, R.id.login_details_RL3_id, "field 'loginDetailsRL3Id'", RelativeLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    PhoneLoginFragment target = this.target;
    // Nulling target right after this check marks the binding as cleared, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Goback = null;
    target.tvOtpHead = null;
    target.loginOtpTxt = null;
    target.edPhoneNo = null;
    target.loginDetailsRL3Id = null;
    target.confirmBtn = null;
  }
}
