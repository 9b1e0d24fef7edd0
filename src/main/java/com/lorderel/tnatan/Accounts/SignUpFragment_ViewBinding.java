/*
 * Binds a sign-up fragment's inflated layout to its fields and click handlers, and later reverses
 * that binding. The constructor looks up each view by id and stores it on the fragment. For the
 * four clickable views, it also keeps its own reference and attaches a debounced listener.
 * unbind() nulls the fragment's fields and detaches those listeners, so the views no longer call
 * back into a fragment whose view is gone. It may run only once per binding.
 */
package com.lorderel.tnatan.Accounts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.lorderel.tnatan.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Held separately from the fragment's field because unbind() nulls the fragment's fields before
   * it removes the listeners.
   */
  private View btnSignupListenerView;

  private View ivMaleListenerView;

  private View ivFemaleListenerView;

  private View ivOthersListenerView;

  /**
   * Every lookup is a required one: Butter Knife throws when the id is absent from source or the
   * view is not of the requested type, quoting the description string in the message.
   */
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'inputFirstName'", EditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    // One lookup feeds both the field and the click handler; castView then checks that the same
    // view is a MaterialButton.
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", MaterialButton.class);
    btnSignupListenerView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers sign-up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The sign-up button uses the no-argument onViewClicked; the gender images below pass
        // clickedView so a single handler can tell which image was tapped.
        target.onViewClicked();
      }
    });
    target.Goback = Utils.findRequiredViewAsType(source, R.id.Goback, "field 'Goback'", ImageView.class);
    target.loginOtpTxt = Utils.findRequiredViewAsType(source, R.id.login_otp_txt, "field 'loginOtpTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_male, "field 'ivMale' and method 'onViewClicked'");
    target.ivMale = Utils.castView(view, R.id.iv_male, "field 'ivMale'", ImageView.class);
    ivMaleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    ivFemaleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_others, "field 'ivOthers' and method 'onViewClicked'");
    target.ivOthers = Utils.castView(view, R.id.iv_others, "field 'ivOthers'", ImageView.class);
    ivOthersListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second call throws, because the target reference is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputEmail = null;
    target.btnSignup = null;
    target.Goback = null;
    target.loginOtpTxt = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.ivOthers = null;

    // Removing the listeners stops a click on a still-attached view from reaching the fragment
    // after its fields have been nulled.
    btnSignupListenerView.setOnClickListener(null);
    btnSignupListenerView = null;
    ivMaleListenerView.setOnClickListener(null);
    ivMaleListenerView = null;
    ivFemaleListenerView.setOnClickListener(null);
    ivFemaleListenerView = null;
    ivOthersListenerView.setOnClickListener(null);
    ivOthersListenerView = null;
  }
}
