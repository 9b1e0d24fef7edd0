/*
 * Binds an OtpFragment's view fields to views in a given layout, looked up by resource ID, and
 * sends clicks on the timer text and the resend button to the fragment's onViewClicked. The
 * constructor must run first. unbind can then run once, nulling the fragment's fields and
 * detaching both listeners.
 */
package com.lorderel.tnatan.Accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;
import com.lorderel.tnatan.R;

public class OtpFragment_ViewBinding implements Unbinder {
  private OtpFragment target;

  /**
   * Kept apart from target.tvOtpTimer so that unbind can still reach this view to remove its
   * listener after the fragment's field has been nulled.
   */
  private View tvOtpTimerView;

  private View btnOtpResendOtpView;

  public OtpFragment_ViewBinding(final OtpFragment target, View source) {
    this.target = target;

    // One local is reused for both clickable views. Each is stored in its own field before it is
    // overwritten.
    View view;
    target.Goback = Utils.findRequiredViewAsType(source, R.id.Goback, "field 'Goback'", ImageView.class);
    target.tvOtpHead = Utils.findRequiredViewAsType(source, R.id.tv_otp_head, "field 'tvOtpHead'", TextView.class);
    target.loginOtpTxt = Utils.findRequiredViewAsType(source, R.id.login_otp_txt, "field 'loginOtpTxt'", TextView.class);
    target.txtPinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'txtPinEntry'", PinEntryEditText.class);
    // The lookup is split from the cast so that the plain View can be kept and given a listener.
    // The description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_otp_timer, "field 'tvOtpTimer' and method 'onViewClicked'");
    target.tvOtpTimer = Utils.castView(view, R.id.tv_otp_timer, "field 'tvOtpTimer'", TextView.class);
    tvOtpTimerView = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before doClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same method. The fragment tells them apart by the clicked
        // view passed in.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_otp_resend_otp, "field 'btnOtpResendOtp' and method 'onViewClicked'");
    target.btnOtpResendOtp = Utils.castView(view, R.id.btn_otp_resend_otp, "field 'btnOtpResendOtp'", MaterialButton.class);
    btnOtpResendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginDetailsRL3Id = Utils.findRequiredViewAsType(source, R.id.login_details_RL3_id, "field 'loginDetailsRL3Id'", RelativeLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    OtpFragment target = this.target;
    // A second unbind call finds target already null and throws, so unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Goback = null;
    target.tvOtpHead = null;
    target.loginOtpTxt = null;
    target.txtPinEntry = null;
    target.tvOtpTimer = null;
    target.btnOtpResendOtp = null;
    target.loginDetailsRL3Id = null;
    target.confirmBtn = null;

    // Listeners are removed so that the views no longer call into the fragment after unbinding.
    tvOtpTimerView.setOnClickListener(null);
    tvOtpTimerView = null;
    btnOtpResendOtpView.setOnClickListener(null);
    btnOtpResendOtpView = null;
  }
}
