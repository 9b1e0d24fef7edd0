/*
 * Activity with a code field, a submit button and a skip button. Submit with a non-empty trimmed
 * code stores the code, sends it to the edit_profile API and moves on after either reply. Skip
 * moves on at once. Moving on posts a sticky EventBus event, starts the main menu and finishes
 * this screen, so Back does not return here.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog-styled screen shown once after sign-up: the new user may enter the referral code of the
 * friend who invited them. Started like an activity because the login screen finishes first. Either
 * way the user then goes on to the main menu.
 */
public class ReferalCodeDialog extends BaseActivity {
    private static final String TAG = ReferalCodeDialog.class.getSimpleName();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReferalCodeDialog.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_referral_code);
        EditText codeET = findViewById(R.id.code_et);
        findViewById(R.id.skip_btn).setOnClickListener(v -> openMainMenu());
        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            String code = codeET.getText().toString().trim();
            // A blank or spaces-only code shows an inline error on the field. Nothing is stored or
            // sent.
            if (code.isEmpty()) {
                codeET.setError(getString(R.string.ui_referral_code_empty));
                return;
            }
            submitCode(code);
        });
    }

    private void submitCode(String code) {
        // The code is stored before the request, so it stays on the device even when the server
        // call fails.
        MySharedPreferences.getInstance().putString(Constants.PARENTAL_REFERAL_CODE, code);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
        parameters.addProperty("parent_refrel_code", code);
        // Both callbacks go on to the main menu, so a failed request never holds the user on this
        // screen.
        ApiRequest.Call_Api(this, Constants.edit_profile, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                LogHelper.d(TAG, "referral code saved: " + resp);
                openMainMenu();
            }

            @Override
            public void onFailure(String msg) {
                LogHelper.d(TAG, "referral code not saved: " + msg);
                openMainMenu();
            }
        });
    }

    private void openMainMenu() {
        // Sticky, so a subscriber that registers after this post still receives the event.
        EventBus.getDefault().postSticky("EVENT_LOGIN_USER_RECENT");
        startActivity(new Intent(this, MainMenuActivity.class));
        finish();
    }
}
