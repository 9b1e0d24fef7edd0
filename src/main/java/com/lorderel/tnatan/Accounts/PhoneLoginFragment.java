/*
 * Takes a mobile number, checks its format, posts it to the phone login endpoint and routes by the
 * reply. A 200 reply goes to the code screen with the number when the "isUpdate" argument is set
 * or the first msg entry is marked new. Otherwise the same reply is parsed again as raw JSON, and
 * the user's profile and tokens are written to MySharedPreferences before the main menu may open.
 * The edit text shows a green drawable while exactly ten characters are typed.
 */
package com.lorderel.tnatan.Accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.models.Login.Msg;
import com.lorderel.tnatan.models.Login.PhoneResponse;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = PhoneLoginFragment.class.getName();


    private String mParam1;
    private String mParam2;

    @BindView(R.id.Goback)
    ImageView Goback;
    @BindView(R.id.tv_otp_head)
    TextView tvOtpHead;
    @BindView(R.id.login_otp_txt)
    TextView loginOtpTxt;
    @BindView(R.id.ed_phone_no)
    TextInputEditText edPhoneNo;
    @BindView(R.id.login_details_RL3_id)
    RelativeLayout loginDetailsRL3Id;
    @BindView(R.id.confirmBtn)
    MaterialButton confirmBtn;
    /**
     * Found by findViewById; the same view that ButterKnife binds to edPhoneNo.
     */
    TextInputEditText editText;
    /**
     * When true the heading changes, and any 200 reply goes to the code screen without looking at
     * the new-user flag.
     */
    boolean isUpdate = false;

    public PhoneLoginFragment() {
        // Required empty public constructor
    }

    public static PhoneLoginFragment newInstance(String param1, String param2) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        // Must run before tvOtpHead is used a few lines below, since only this bind sets it.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            isUpdate = getArguments().getBoolean("isUpdate");
        }
        Log.d(TAG, String.valueOf(isUpdate));
        if (isUpdate)
            tvOtpHead.setText(R.string.updaet_phone_no);
        editText = (TextInputEditText) view.findViewById(R.id.ed_phone_no);
        // Any exception from focusing is swallowed so the screen still builds.
        try {
            editText.requestFocus();
            editText.refreshDrawableState();
        } catch (Exception ignored) {

        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts characters, not digits, so the green icon says only that ten characters
                // are typed; the format itself is checked on confirm. afterTextChanged repeats the
                // same rule.
                if (charSequence.length() == 10) {
                    editText.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_baseline_green), null, null, null);
                } else {
                    editText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 10) {

                    editText.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_baseline_green), null, null, null);
                } else {
                    editText.setCompoundDrawables(null, null, null, null);
                }
            }
        });
        view.findViewById(R.id.Goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs exactly ten digits with the first in 6–9: "9876543210" passes, while
                // "5876543210" and "98765 43210" fail. The text is not trimmed here, so a trailing
                // space fails even though callApi trims before sending.
                if (editText.getText().toString().matches("^[6-9][0-9]{9}$")) {
                    callApi();
                } else {
                    Toasty.error(getContext(), "Enter Valid Mobile Number").show();
                }
            }
        });

        return view;
    }

    private void callApi() {
        // final so the anonymous callback could read it.
        final String phone = editText.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("mobile", phone);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(getContext(), Constants.Phone_Login, jsonObject,
                new Callback() {
                    @Override
                    public void Responce(String resp) {
                        // The response can carry a session, so it is not logged
                        Log.d(TAG, "Phone login response received");
                        // Dropped when the screen went away (its activity recreated) before it came
                        if (getView() == null) return;
                        parseResponse(resp);

                    }

                    @Override
                    public void onFailure(String string) {
                        Log.d(TAG, string);

                    }


                });

    }

    /**
     * Parses the reply with Gson; a code other than "200" ends here with no message to the user.
     */
    private void parseResponse(String response) {
        PhoneResponse phoneResponse = new Gson().fromJson(response, PhoneResponse.class);
        if (phoneResponse.getCode().equalsIgnoreCase("200")) {
            // isUpdate short-circuits the test, so in update mode the msg list is never read;
            // otherwise the first entry's isNew must equal "Yes" ignoring case.
            if (isUpdate || ((Msg) phoneResponse.getMsg().get(0)).getIsNew().equalsIgnoreCase("Yes")) {
                Bundle bundle = new Bundle();
                bundle.putString(OtpFragment.MOBILE_KEY, editText.getText().toString().trim());
                Navigation.findNavController(getView()).navigate(R.id.otpFragment, bundle);
            } else {
                // For a returning user the same reply is parsed again, as raw JSON, to pull the
                // profile fields.
                Parse_signup_data(response);
            }
        }

    }

    /**
     * Stores every profile field from the first msg entry. It then opens the main menu, finishing
     * this activity, unless the user is new and no parental referral code is stored. In that case
     * it stays here, although is_login is already saved as true.
     */
    public void Parse_signup_data(String response) {
        try {
            JSONObject jsono = new JSONObject(response);

            // optString gives "" for a missing code, so such a reply takes the error branch.
            if (jsono.optString("code").equals("200")) {

                JSONArray jsonArray = jsono.getJSONArray("msg");
                JSONObject json_data = jsonArray.getJSONObject(0);

                // The user data holds tokens, so only the user id is logged
                Log.d(TAG, json_data.optString("fb_id"));

                // Saved under "u_id"; OtpFragment.updatePhoneNo later sends this value back as
                // fb_id.
                MySharedPreferences.getInstance().putString("u_id", json_data.optString("fb_id"));

                MySharedPreferences.getInstance().putString("f_name", json_data.optString("first_name"));
                MySharedPreferences.getInstance().putString("l_name", json_data.optString("last_name"));
                MySharedPreferences.getInstance().putString("u_name", json_data.optString("username"));
                MySharedPreferences.getInstance().putString("u_gender", json_data.optString("gender"));
                MySharedPreferences.getInstance().putString("u_pic", json_data.optString("profile_pic"));
                MySharedPreferences.getInstance().putString("api_token", json_data.optString("tokon"));
                MySharedPreferences.getInstance().putBoolean("is_login", true);
                MySharedPreferences.getInstance().putString("bearer_token", json_data.optString("bearer_token"));
                MySharedPreferences.getInstance().putString("SELCTED_CITY_ID", json_data.optString("city_id"));
                MySharedPreferences.getInstance().putString("SELCTED_CITY_NAME", json_data.optString("city"));
                MySharedPreferences.getInstance().putString("SELCTED_STATE", json_data.optString("state"));
                MySharedPreferences.getInstance().putString("mobile", json_data.optString("mobile"));
                MySharedPreferences.getInstance().putString("INTERESTED_TAGS", json_data.optString("interested_tags"));
                // Here only the exact lowercase "yes" counts as new, unlike the case-insensitive
                // check in parseResponse.
                MySharedPreferences.getInstance().putBoolean("IS_NEW_USER", json_data.optString("is_new").equals("yes") ? true : false);
                MySharedPreferences.getInstance().putString(Constants.MY_REFERAL_CODE, json_data.optString("refrel_code"));


                if (!json_data.optString("is_new").equals("yes") ||
                        !MySharedPreferences.getInstance().getString(Constants.PARENTAL_REFERAL_CODE, "").isEmpty()) {
                    // Posted sticky, so a subscriber that registers later, such as one in the
                    // newly started activity, still receives it.
                    EventBus.getDefault().postSticky("EVENT_LOGIN_USER_RECENT");
                    // Finishing this activity keeps it out of the back stack, so back from the
                    // main menu does not return to login.
                    getActivity().finish();

                    startActivity(new Intent(getContext(), MainMenuActivity.class));


                }
            } else {
                // Shows the server's msg text; a missing msg shows an empty toast.
                MessagesUtils.showToastError(getContext(), jsono.optString("msg") + "");

            }

        } catch (JSONException e) {
            // A malformed reply is only printed; no preferences may have been written, and nothing
            // navigates.
            e.printStackTrace();
        }
    }
}
