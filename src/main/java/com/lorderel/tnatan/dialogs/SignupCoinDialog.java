package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.MySharedPreferences;

/**
 * Tells a new user about the toins earned by signing up. Once shown, IS_NEW_USER is cleared so the
 * main menu does not show it again.
 */
public class SignupCoinDialog extends Dialog {

    public SignupCoinDialog(Activity activity) {
        super(activity, R.style.mydialog_90);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_signup_coin);
        findViewById(R.id.ok_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        MySharedPreferences.getInstance().putBoolean("IS_NEW_USER", false);
    }
}
