/*
 * Collects first name, last name, email and gender for a sign-up by mobile number, checks them,
 * posts them to the sign-up API and, on success, stores the returned profile in shared preferences
 * before opening either the main menu or the referral-code dialog. The mobile number comes in
 * through the fragment arguments in onCreate, and the views are bound in onCreateView; validate,
 * run from the sign-up button, needs both. Gender is set only by taps on the three icons. The API
 * callback passes the raw reply to Parse_signup_data, which picks the next screen.
 */
package com.lorderel.tnatan.Accounts;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.dialogs.ReferalCodeDialog;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFragment extends Fragment {
    private static final String TAG = SignUpFragment.class.getName();

    @BindView(R.id.Goback)
    ImageView Goback;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.iv_others)
    ImageView ivOthers;
    @BindView(R.id.input_first_name)
    EditText inputFirstName;
    @BindView(R.id.btn_signup)
    MaterialButton btnSignup;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_last_name)
    EditText inputLastName;
    @BindView(R.id.login_otp_txt)
    TextView loginOtpTxt;
    /**
     * Sent as is in the request; it stays "male" until one of the gender icons is tapped.
     */
    String gender = "male";
    /**
     * Stays null when the fragment has no arguments or no "mobile" key.
     */
    String mobile;

    public SignUpFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobile = getArguments().getString("mobile");
        }
    }

    public View onCreateView
            (LayoutInflater inflater,
             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Fills the @BindView fields and wires the @OnClick methods; until this runs those fields
        // are null.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Checks all three fields without returning early, so every field's error shows at once. The
     * request is sent only when all pass. The return value reports only whether the input was
     * valid, not how the sign-up turned out.
     */
    public boolean validate() {
        boolean valid = true;

        String name = inputFirstName.getText().toString();
        String email = inputEmail.getText().toString();
        String password = inputLastName.getText().toString();

        // An empty name also fails the length test: "Al" (length 2) is rejected, "Ali" (length 3)
        // is accepted.
        if (name.isEmpty() || name.length() < 3) {
            inputFirstName.setError(getString(R.string.atleast_three_char_string));
            valid = false;
        } else {
            inputFirstName.setError(null);
        }

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inputEmail.setError(getString(R.string.valid_email_string));
            valid = false;
        } else {
            inputEmail.setError(null);
        }
        // The variable password holds the last-name field's text and is held to the same
        // three-character rule; it is sent as last_name.
        if (password.isEmpty() || password.length() < 3) {
            inputLastName.setError(getString(R.string.atleast_three_char_string));
            valid = false;
        } else {
            inputLastName.setError(null);
        }
        if (valid) {
            JsonObject parameters = new JsonObject();
            try {
                PackageInfo pInfo = null;
                try {
                    // Reads the installed app's versionName, which is sent as "version".
                    pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;

                // fb_id and profile_pic go out empty, and signup_type is fixed to "mobile".
                parameters.addProperty("fb_id", "");
                parameters.addProperty("first_name", "" + name);
                parameters.addProperty("last_name", "" + password);
                parameters.addProperty("profile_pic", "");
                parameters.addProperty("gender", gender);
                parameters.addProperty("version", version);
                parameters.addProperty("signup_type", "mobile");
                parameters.addProperty("device", "android");
                parameters.addProperty("email", email);
                parameters.addProperty("mobile", mobile);
                // Falls back to "" when no parent referral code is stored; Parse_signup_data reads
                // the same key later to decide whether to show the referral dialog.
                parameters.addProperty("parent_refrel_code", MySharedPreferences.getInstance().getString(Constants.PARENTAL_REFERAL_CODE, ""));
                parameters.addProperty("source_domain", MySharedPreferences.getInstance().getString("SOURCE_DOMAIN"));

                // A reply is logged together with the sent parameters and then parsed. A failure
                // is only logged, so the user gets no message.
                ApiRequest.Call_Api(getContext(), Constants.MobileSignUp, parameters, new Callback() {
                    @Override
                    public void Responce(String resp) {
                        Log.d(TAG, parameters.toString());
                        Parse_signup_data(resp);
                    }

                    @Override
                    public void onFailure(String Error) {
                        Log.d(TAG, Error);
                    }
                });
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return valid;
    }

    /**
     * Treats only a "code" of "200" as success. optString turns a numeric 200 in the JSON into
     * "200" too, while a missing code gives "" and takes the error branch. The user record is the
     * first element of the "msg" array.
     */
    public void Parse_signup_data(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("code").equals("200")) {
                JSONArray userArry = jsonObject.getJSONArray("msg");
                JSONObject userObj = userArry.getJSONObject(0);
                // Maps each reply field to its preference key, for example "fb_id" to "u_id" and
                // "tokon" to "api_token", and marks the session logged in.
                MySharedPreferences.getInstance().putString("u_id", userObj.optString("fb_id"));
                MySharedPreferences.getInstance().putString("f_name", userObj.optString("first_name"));
                MySharedPreferences.getInstance().putString("l_name", userObj.optString("last_name"));
                MySharedPreferences.getInstance().putString("u_name", userObj.optString("username"));
                MySharedPreferences.getInstance().putString("u_gender", userObj.optString("gender"));
                MySharedPreferences.getInstance().putString("u_pic", userObj.optString("profile_pic"));
                MySharedPreferences.getInstance().putString("api_token", userObj.optString("tokon"));
                MySharedPreferences.getInstance().putBoolean("is_login", true);
                MySharedPreferences.getInstance().putString("bearer_token", userObj.optString("bearer_token"));
                MySharedPreferences.getInstance().putString("SELCTED_CITY_ID", userObj.optString("city_id"));
                MySharedPreferences.getInstance().putString("SELCTED_CITY_NAME", userObj.optString("city"));
                MySharedPreferences.getInstance().putString("SELCTED_STATE", userObj.optString("state"));
                MySharedPreferences.getInstance().putString("mobile", userObj.optString("mobile"));
                MySharedPreferences.getInstance().putString("INTERESTED_TAGS", userObj.optString("interested_tags"));

                // True only for the exact string "yes"; any other value, or a missing key, stores
                // false.
                MySharedPreferences.getInstance().putBoolean("IS_NEW_USER", userObj.optString("is_new").equals("yes") ? true : false);
                MySharedPreferences.getInstance().putString(Constants.MY_REFERAL_CODE, userObj.optString("refrel_code"));

                // The session is kept even when the screen went away (its activity recreated)
                // before the reply; only the next screen is then left out.
                if (getActivity() == null) return;
                // A new user with no stored parent referral code gets the referral dialog. Anyone
                // else goes to the main menu. The login event is posted sticky, so a subscriber
                // that registers after the post still receives it.
                if (userObj.optString("is_new").equals("yes") && MySharedPreferences.getInstance().getString(Constants.PARENTAL_REFERAL_CODE, "").isEmpty()) {
                    openReferalCodeDialog();
                } else {
                    EventBus.getDefault().postSticky("EVENT_LOGIN_USER_RECENT");
                    getActivity().finish();
                    Intent i1 = new Intent(getContext(), MainMenuActivity.class);
                    startActivity(i1);
                }

            } else if (getContext() != null) {
                // On a non-200 reply the server's "msg" text is shown as an error toast. This only
                // happens while the fragment is still attached to a context.
                MessagesUtils.showToastError(getContext(), jsonObject.optString("msg") + "");
            }
        } catch (JSONException e) {
            // A reply that isn't JSON, or whose "msg" isn't an array, ends here and only prints a
            // stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Finishes the current activity first, then opens the dialog using that same activity
     * reference.
     */
    private void openReferalCodeDialog() {
        getActivity().finish();
        ReferalCodeDialog.start(getActivity());
    }


    /**
     * Each tap sets gender and highlights only the tapped icon while clearing the other two, so
     * after any tap exactly one icon is highlighted.
     */
    @OnClick({R.id.iv_male, R.id.iv_female, R.id.iv_others})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_male:
                gender = "male";
                ivMale.setBackground(getResources().getDrawable(R.drawable.selected_gender_bg));
                ivFemale.setBackground(null);
                ivOthers.setBackground(null);
                break;
            case R.id.iv_female:
                gender = "female";
                ivFemale.setBackground(getResources().getDrawable(R.drawable.selected_gender_bg));
                ivMale.setBackground(null);
                ivOthers.setBackground(null);
                break;
            case R.id.iv_others:
                gender = "others";
                ivOthers.setBackground(getResources().getDrawable(R.drawable.selected_gender_bg));
                ivFemale.setBackground(null);
                ivMale.setBackground(null);
                break;
        }
    }


    /**
     * The sign-up button only runs validate; its boolean result is not used.
     */
    @OnClick(R.id.btn_signup)
    public void onViewClicked() {
        validate();
    }
}
