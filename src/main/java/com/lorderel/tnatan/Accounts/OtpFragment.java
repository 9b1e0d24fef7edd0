/*
 * Verifies a one-time code for the mobile number passed in the fragment arguments. The pin,
 * entered by confirm or by filling every box, is posted with the number to the check endpoint. On
 * a 200 code it does one of two things. With the "isUpdate" argument set, it posts the number to
 * the update-phone endpoint and finishes the host activity. Without it, it replaces itself with
 * the signup screen. A 60-second countdown drives the timer text; when it ends, an expiry dialog
 * offers a resend, which re-posts the number to the phone login endpoint and restarts the
 * countdown.
 */
package com.lorderel.tnatan.Accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.models.Login.PhoneResponse;
import com.lorderel.tnatan.models.updateMobile.UpdatePhoneResponse;
import com.lorderel.tnatan.utils.MySharedPreferences;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.TimeUnit;

public class OtpFragment extends Fragment {

    private static final String TAG = OtpFragment.class.getName();
    /**
     * Used both as the argument key for the number and as the JSON property name in every request;
     * PhoneLoginFragment puts the number under this key when it navigates here.
     */
    public static final String MOBILE_KEY = "mobile";
    public static final String OTP_KEY = "otp";
    /**
     * Read from the arguments in onCreate, before onCreateView shows it, and sent as the number in
     * check_otp, updatePhoneNo and resendOTP.
     */
    String mobile;
    @BindView(R.id.Goback)
    ImageView Goback;
    @BindView(R.id.tv_otp_head)
    TextView tvOtpHead;
    @BindView(R.id.login_otp_txt)
    TextView loginOtpTxt;
    @BindView(R.id.tv_otp_timer)
    TextView tvOtpTimer;
    @BindView(R.id.btn_otp_resend_otp)
    MaterialButton btnOtpResendOtp;
    @BindView(R.id.login_details_RL3_id)
    RelativeLayout loginDetailsRL3Id;
    @BindView(R.id.confirmBtn)
    MaterialButton confirmBtn;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText txtPinEntry;
    /**
     * Looked up with findViewById in onCreateView because the listeners are attached before
     * ButterKnife.bind runs; these point at the same views as txtPinEntry and loginOtpTxt.
     */
    PinEntryEditText pinEntry;
    TextView textView;
    /**
     * Chooses what a successful check leads to: true updates the stored phone number, false moves
     * on to signup.
     */
    boolean isUpdate = false;
    /**
     * Kept so startTimer can cancel the running countdown before starting a new one; otherwise two
     * timers would tick the same label and each would open the expiry dialog when it ends.
     */
    CountDownTimer countDownTimer;

    public OtpFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobile = getArguments().getString(MOBILE_KEY);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_otp, container, false);

        if (getArguments() != null) {
            // getBoolean gives false when the key is absent, so the signup path is the default.
            isUpdate = getArguments().getBoolean("isUpdate");
        }


        textView = (TextView) view.findViewById(R.id.login_otp_txt);
        // Adds the number after whatever text the layout already gives this label.
        textView.append(mobile);
        pinEntry = (PinEntryEditText) view.findViewById(R.id.txt_pin_entry);

        view.findViewById(R.id.Goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first; only "yes" goes back, and "no" just closes the
                // dialog and stays on the code screen.
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.exit_confirmation_string)
                        .setPositiveButton(R.string.yes_string,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getActivity().onBackPressed();
                                    }
                                }).setNegativeButton(R.string.no_string, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        view.findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirm button and the pin-entered listener below both call check_otp, so
                // confirming after the boxes auto-submit sends a second check request.
                check_otp(pinEntry.getText().toString().trim());

            }
        });
        if (pinEntry != null) {
            pinEntry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
                @Override
                public void onPinEntered(CharSequence str) {

                    check_otp(pinEntry.getText().toString().trim());

                }
            });
        }

        // Must come before startTimer, because the timer callbacks use tvOtpTimer and
        // btnOtpResendOtp, which only this bind sets; it also wires onViewClicked.
        ButterKnife.bind(this, view);
        startTimer();

        return view;
    }


    /**
     * Posts {mobile, otp} and parses the reply as PhoneResponse, comparing its code to "200"
     * without regard to case; any other code shows an error toast. A network failure is only
     * logged, so the user sees nothing and can retry.
     */
    public void check_otp(String otp) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty(MOBILE_KEY, mobile);
            jsonObject.addProperty(OTP_KEY, otp);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(getContext(), Constants.check_otp, jsonObject,
                new Callback() {
                    @Override
                    public void Responce(String resp) {
                        PhoneResponse phoneResponse = new Gson().fromJson(resp, PhoneResponse.class);
                        if (phoneResponse.getCode().equalsIgnoreCase("200")) {
                            if (isUpdate) {
                                updatePhoneNo();


                            } else {
                                // The reply can arrive after the fragment has left its activity,
                                // so context, view and activity are checked before each use.
                                if (getContext() != null)
                                    Toasty.info(getContext(), getString(R.string.otp_verified_string)).show();
                                Bundle bundle = new Bundle();
                                bundle.putString(MOBILE_KEY, mobile);
                                if (getView() != null) {
                                    // Popping this screen first means back from signup skips the
                                    // code screen and returns to the one before it.
                                    Navigation.findNavController(getView()).popBackStack();
                                    Navigation.findNavController(getView()).navigate(R.id.signUpFragment, bundle);
                                }
                            }
                        } else if (getContext() != null) {
                            Toasty.error(getContext(), getString(R.string.incorrect_otp_string)).show();
                        }
                        Log.d(TAG, resp);
                    }

                    @Override
                    public void onFailure(String string) {
                        Log.d(TAG, string);
                    }
                });

    }

    /**
     * Sends the number with the stored bearer token, and with the value stored under "u_id" as
     * fb_id. A 200 reply saves the number under "mobile" and finishes the activity with RESULT_OK.
     * Any other reply, or a failure, sets RESULT_CANCELED and shows an error but leaves the
     * activity open, so the user can try again.
     */
    private void updatePhoneNo() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty(MOBILE_KEY, mobile);
            jsonObject.addProperty("bearer_token", MySharedPreferences.getInstance().getString("bearer_token"));
            // PhoneLoginFragment.Parse_signup_data stores the server's fb_id under "u_id", which
            // is why it is read back under that key here.
            jsonObject.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id"));
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(getContext(), Constants.UPDATE_PHONE, jsonObject,
                new Callback() {
                    @Override
                    public void Responce(String resp) {
                        Log.d(TAG, resp);
                        UpdatePhoneResponse updatePhoneResponse = new Gson().fromJson(resp, UpdatePhoneResponse.class);
                        if (updatePhoneResponse.getCode().equalsIgnoreCase("200")) {
                            MySharedPreferences.getInstance().putString("mobile", mobile);
                            if (getActivity() != null) {
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }

                        } else {
                            if (getActivity() != null)
                                getActivity().setResult(Activity.RESULT_CANCELED);
                            if (getContext() != null) {
                                Toasty.error(getContext(), getString(R.string.error_message)).show();

                            }
                        }
                    }

                    @Override
                    public void onFailure(String string) {
                        if (getActivity() != null)
                            getActivity().setResult(Activity.RESULT_CANCELED);
                        if (getContext() != null) {
                            Toasty.error(getContext(), getString(R.string.error_message)).show();

                        }
                    }
                });

    }

    /**
     * Bound to both the timer text and the resend button, but only the button case acts; a tap on
     * the timer text matches no case and does nothing.
     */
    @OnClick({R.id.tv_otp_timer, R.id.btn_otp_resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_otp_resend_otp:
                resendOTP();
                break;
        }
    }

    public void startTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        // 60,000 ms in total, with onTick about once per 1,000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Subtracting the whole minutes' worth of seconds leaves only the seconds within
                // the current minute: at 59,990 ms, toSeconds gives 59 and toMinutes gives 0, so
                // the label reads "59 sec".
                tvOtpTimer.setText("" + String.format("%d sec", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                );

            }

            public void onFinish() {
                showDialog();
                // resendOTP disables this button, and this is one of the two places it is turned
                // back on.
                btnOtpResendOtp.setEnabled(true);
            }
        }.start();
    }

    /**
     * Disables the resend button so repeated taps cannot fire more requests while one is pending.
     * It posts only the number to Phone_Login, the same endpoint PhoneLoginFragment uses to send
     * the first code. The button comes back only on failure or when the next countdown ends.
     */
    private void resendOTP() {
        btnOtpResendOtp.setEnabled(false);
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty(MOBILE_KEY, mobile);
        } catch (
                JsonParseException e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(getContext(), Constants.Phone_Login, jsonObject,
                new Callback() {
                    @Override
                    public void Responce(String resp) {
                        // The response can carry a session, so it is not logged
                        Log.d(TAG, "OTP resend response received");

                        // Restarts the 60 seconds as soon as the reply arrives; "Ok" in the dialog
                        // restarts them again from the moment the user taps it, and startTimer
                        // cancels the earlier countdown so only one runs.
                        startTimer();
                        if (getContext() != null) {

                            new AlertDialog.Builder(getContext())
                                    .setTitle("Otp Sent")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.cancel();
                                            startTimer();
                                        }
                                    })
                                    .show();
                        }

                    }

                    @Override
                    public void onFailure(String string) {
                        // Re-enabled here, since no new countdown was started to re-enable it in
                        // onFinish.
                        btnOtpResendOtp.setEnabled(true);
                        Log.d(TAG, string);
                    }
                });
    }

    /**
     * Called from the countdown's onFinish. It shows nothing when the fragment has no context;
     * "Resend OTP" goes through resendOTP, and "Cancel" leaves the resend button as the only way
     * to get a new code.
     */
    public void showDialog() {

        if (getContext() != null) {

            new AlertDialog.Builder(getContext())
                    .setTitle("Otp Expired")
                    .setPositiveButton("Resend OTP", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                            resendOTP();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    })
                    .show();
        }
    }

}
