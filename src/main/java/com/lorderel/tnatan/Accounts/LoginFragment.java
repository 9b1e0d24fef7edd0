/*
 * Shows the sign-in choices (Facebook, Google, phone), each allowed only while the agreement
 * checkbox is ticked, and turns a successful provider login into an account on the app's own
 * server. The Google path (signInWithGmail, then handleSignInResult) and the Facebook path
 * (loginWithFacebook, then handleFacebookAccessToken) both gather an id, names, picture, email and
 * token, and both converge on Call_Api_For_Signup. Its reply goes to Parse_signup_data, which
 * writes the returned profile into MySharedPreferences and then routes to the main menu, the
 * referral-code dialog or firstLoginFragment. onActivityResult sends each returning activity
 * result to the right path by request code.
 */
package com.lorderel.tnatan.Accounts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.dialogs.ReferalCodeDialog;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment {
    private static final String TAG = LoginFragment.class.getName();
    private TextView login_title_txt;
    private CheckBox checkBox;
    GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;
    private FirebaseUser firebaseUser;
    /**
     * A fresh manager is created on every Facebook attempt. onActivityResult forwards results to
     * it only once it is non-null.
     */
    private CallbackManager mCallbackManager;
    public LoginFragment() { }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login, container, false);

        mAuth = FirebaseAuth.getInstance();
        firebaseUser = mAuth.getCurrentUser();

        // Signs out of any earlier Facebook session, so each Facebook attempt from this screen
        // starts without a current token or profile.
        LoginManager.getInstance().logOut();
        CommonApiHelper.hideSoftKeyboard(getActivity());
        checkBox = view.findViewById(R.id.agreementCB);
        // Each provider button reads the checkbox at tap time, not when the listener is set.
        // Ticking the box later therefore enables all three without rebuilding the view.
        view.findViewById(R.id.facebook_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked())
                    loginWithFacebook();
                else
                    MessagesUtils.showToastError(getContext(), getString(R.string.agreement_check_string));
            }
        });
        view.findViewById(R.id.google_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked())
                    signInWithGmail();
                else
                    MessagesUtils.showToastError(getContext(), getString(R.string.agreement_check_string));
            }
        });
        view.findViewById(R.id.phone_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked())
                    Navigation.findNavController(view).navigate(R.id.phoneLoginFragment);
                else
                    MessagesUtils.showToastError(getContext(), getString(R.string.agreement_check_string));
            }
        });
        view.findViewById(R.id.Goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the activity's back handling. On this destination, that handling
                // finishes the activity.
                getActivity().onBackPressed();
            }
        });
        login_title_txt = (TextView) view.findViewById(R.id.login_title_txt);
        login_title_txt.setText("You need a " + getString(R.string.app_name) + " Account to Continue");
        // The clickable span below starts at character 95 of this sentence, where "Privacy
        // Policy." begins (15 + 34 + 46 characters precede it). Changing the wording means
        // recomputing that offset; otherwise the span marks the wrong text, or setSpan throws if
        // the offset passes the end.
        SpannableString ss = new SpannableString("By signing up, you confirm that you agree to our Terms of Use and have read and understood our Privacy Policy.");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                CommonHelper.openUrl(Constants.privacy_policy, getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the default drawing but removes the underline.
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan1, 95, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = view.findViewById(R.id.login_terms_condition_txt);
        textView.setText(ss);
        textView.setClickable(true);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. With
        // setText alone, the link is drawn but clicks do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());


        printKeyHash();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are dispatched by request code. 1001 is treated as a finished login: a sticky
        // login event is posted, this activity closes and the main menu opens. 123 is the Google
        // picker started by signInWithGmail. Anything else goes to the Facebook callback manager,
        // if one exists. Posting the event as sticky keeps it available to subscribers that
        // register after it was posted.
        if (requestCode == 1001) {
            EventBus.getDefault().postSticky("EVENT_LOGIN_USER_RECENT");
            getActivity().finish();
            startActivity(new Intent(getContext(), MainMenuActivity.class));
        } else if (requestCode == 123) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getSignedInAccountFromIntent accepts a null data intent and yields a failed task,
            // which handleSignInResult then catches as ApiException.
            handleSignInResult(task);
        }
        else if (mCallbackManager != null)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Builds a Google client that requests an ID token for the web client id, plus the email
     * address. If an account is already signed in to this app, the picker is skipped and that
     * account goes straight to sign-up. Otherwise the picker opens, and its result comes back
     * through onActivityResult with code 123.
     */
    public void signInWithGmail(){

        // Configure sign-in to request the user's ID, email address, and basic
// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

// Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);


        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getContext());
        if (account != null) {

            String personId = account.getId();
            // Concatenating with "" turns a null name into the text "null", which is why the
            // checks below test for "null" as well as empty. Example: with no given name the value
            // becomes "null" and is replaced by the app name; with no family name it becomes
            // "User".
            String strfirstName = "" + account.getGivenName();
            String strlastName = "" + account.getFamilyName();
            // When the account has no photo, the literal text "null" is sent as profile_pic.
            String strimageoflink =(account.getPhotoUrl()!=null)?account.getPhotoUrl().toString():"null";
            String strlogintype = "gmail";
            String strEmail = "" + account.getEmail();
            // The Google ID token is sent to the server in the access_token field.
            String strFbKey = account.getIdToken();


            if (strfirstName.equals("") || strfirstName.equals("null"))
                strfirstName = getResources().getString(R.string.app_name);
            if (strlastName.equals("") || strlastName.equals("null"))
                strlastName = "User";
            Call_Api_For_Signup(personId, strfirstName, strlastName, strimageoflink,
                    strlogintype, strEmail, strFbKey);

        } else {
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), 123);
        }

    }

    /**
     * Handles an account returned by the picker with the same field extraction and name fallbacks
     * as the cached-account branch of signInWithGmail. getResult throws ApiException when sign-in
     * fails or is cancelled, and that case is only logged, so the user stays on this screen.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {

                String personId = account.getId();
                String serverAuthCode = account.getServerAuthCode();
                String strfirstName = "" + account.getGivenName();
                String strlastName = "" + account.getFamilyName();
                String strimageoflink = (account.getPhotoUrl() != null) ? account.getPhotoUrl().toString() : "null";
                String strlogintype = "gmail";
                String strEmail = "" + account.getEmail();
                String strFbKey = account.getIdToken();


                if (strfirstName.equals("") || strfirstName.equals("null"))
                    strfirstName = getResources().getString(R.string.app_name);
                if (strlastName.equals("") || strlastName.equals("null"))
                    strlastName = "User";
                Call_Api_For_Signup(personId, strfirstName, strlastName, strimageoflink,
                        strlogintype, strEmail, strFbKey);

            }


        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogHelper.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

    }

    /**
     * Collects the installed versionName, builds the JSON sign-up body, shows the loader and posts
     * to Constants.SignUp. The loader is cancelled on both outcomes. Only a response reaches
     * Parse_signup_data; a failure just closes the loader.
     */
    private void Call_Api_For_Signup(final String personId, final String strfirstName, final String strlastName, final String strimageoflink,
                                     final String strlogintype, final String strEmail, final String strFbKey) {
        PackageInfo pInfo = null;
        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        JsonObject jsonObject = new JsonObject();
        try {
            // fb_id carries the provider's user id for both Google and Facebook; signup_type tells
            // the server which provider it came from.
            jsonObject.addProperty("fb_id", personId);
            jsonObject.addProperty("access_token", strFbKey);
            jsonObject.addProperty("first_name", "" + strfirstName);
            jsonObject.addProperty("last_name", "" + strlastName);
            jsonObject.addProperty("profile_pic", strimageoflink);
            // Gender is always sent as "m", whichever provider is used.
            jsonObject.addProperty("gender", "m");
            jsonObject.addProperty("version", version);
            jsonObject.addProperty("signup_type", strlogintype);
            jsonObject.addProperty("device", "android");
            jsonObject.addProperty("email", strEmail);
            // Sends any parent referral code stored earlier, or an empty string. The same key
            // later decides whether Parse_signup_data opens the referral dialog.
            jsonObject.addProperty("parent_refrel_code", MySharedPreferences.getInstance().getString(Constants.PARENTAL_REFERAL_CODE, ""));
            // SplashActivity writes SOURCE_DOMAIN from the source_domain query parameter of a
            // dynamic link.
            jsonObject.addProperty("source_domain",MySharedPreferences.getInstance().getString("SOURCE_DOMAIN"));

        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        CommonApiHelper.Show_loader(getContext(), false, false);
        ApiRequest.Call_Api(getContext(), Constants.SignUp, jsonObject, new Callback() {
            @Override
            public void Responce(String resp) {
                CommonApiHelper.cancel_loader();
                Parse_signup_data(resp);
            }

            @Override
            public void onFailure(String error) {
                CommonApiHelper.cancel_loader();
            }
        });

    }

    /**
     * Parses the server reply. On code 200 it stores the user record and picks the next screen; on
     * any other code it shows the server's msg as an error toast. JSONException from a malformed
     * reply is printed and nothing else happens.
     */
    public void Parse_signup_data(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            // optString converts any non-null value to text, so both a numeric 200 and the string
            // "200" match here.
            if (code.equals("200")) {
                // msg must be an array; getJSONArray throws JSONException otherwise, which the
                // catch below handles. Only the first element is read.
                JSONArray msgArray = jsonObject.getJSONArray("msg");
                JSONObject msgObj = msgArray.getJSONObject(0);
                MySharedPreferences.getInstance().putString("u_id", msgObj.optString("fb_id"));
                MySharedPreferences.getInstance().putString("f_name", msgObj.optString("first_name"));
                MySharedPreferences.getInstance().putString("l_name", msgObj.optString("last_name"));
                MySharedPreferences.getInstance().putString("u_name", msgObj.optString("username"));
                MySharedPreferences.getInstance().putString("u_gender", msgObj.optString("gender"));
                MySharedPreferences.getInstance().putString("u_pic", msgObj.optString("profile_pic"));
                MySharedPreferences.getInstance().putString("api_token", msgObj.optString("tokon"));
                MySharedPreferences.getInstance().putString("mobile", msgObj.optString("mobile"));
                MySharedPreferences.getInstance().putString("EMAIL", msgObj.optString("email"));
                MySharedPreferences.getInstance().putString("DOB", msgObj.optString("dob"));
                MySharedPreferences.getInstance().putString("BIO", msgObj.optString("bio"));
                // Marks the session as logged in, together with the tokens stored on the
                // surrounding lines.
                MySharedPreferences.getInstance().putBoolean("is_login", true);
                MySharedPreferences.getInstance().putString("bearer_token", msgObj.optString("bearer_token"));
                MySharedPreferences.getInstance().putString("SELCTED_CITY_ID", msgObj.optString("city_id"));
                MySharedPreferences.getInstance().putString("SELCTED_CITY_NAME", msgObj.optString("city"));
                MySharedPreferences.getInstance().putString("SELCTED_STATE", msgObj.optString("state"));
                MySharedPreferences.getInstance().putString("INTERESTED_TAGS", msgObj.optString("interested_tags"));
                // IS_NEW_USER is true only when is_new is exactly "yes"; a missing field gives ""
                // and so false.
                MySharedPreferences.getInstance().putBoolean("IS_NEW_USER",msgObj.optString("is_new").equals("yes"));
                MySharedPreferences.getInstance().putString(Constants.MY_REFERAL_CODE, msgObj.optString("refrel_code"));

                // The profile counts as complete only when gender, email and dob are all
                // non-empty; optString returns "" for a missing key. Example: the Facebook path
                // sends an empty email, so unless the server record already has one, the user is
                // sent to firstLoginFragment to complete the profile.
                if(!TextUtils.isEmpty(msgObj.optString("gender"))
                            &&!TextUtils.isEmpty(msgObj.optString("email"))
                                &&!TextUtils.isEmpty(msgObj.optString("dob"))){
                        // The referral dialog is offered only to new users who do not already have
                        // a parent referral code stored. Everyone else with a complete profile
                        // goes straight to the main menu.
                        if (msgObj.optString("is_new").equals("yes") && MySharedPreferences.getInstance().getString(Constants.PARENTAL_REFERAL_CODE, "").isEmpty()) {
                            openReferalCodeDialog();
                        } else {
                            EventBus.getDefault().postSticky("EVENT_LOGIN_USER_RECENT");
                            getActivity().finish();
                            startActivity(new Intent(getContext(), MainMenuActivity.class));
                        }
                    }
                    else {
                        Bundle args = new Bundle();
                        // An empty bundle is passed, so firstLoginFragment receives no arguments
                        // from here.
                        Navigation.findNavController(getView()).navigate(R.id.firstLoginFragment,args);
                    }
            } else {
                MessagesUtils.showToastError(getContext(), "" + jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes a "SHA" digest (SHA-1 under Java's standard algorithm names) of each signing
     * certificate of this package and logs it Base64-encoded. Either lookup exception is only
     * printed.
     */
    public void printKeyHash() {
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                LogHelper.d("keyhash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same launcher as LoginActivity.start, reachable from code that holds only this class.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * Asks the Facebook SDK for public_profile and email permission, then creates the callback
     * manager and registers the callback. The login result only arrives later through
     * onActivityResult, which forwards any request code other than 1001 and 123 to
     * mCallbackManager. That forwarding is what triggers the callback below.
     */
    public void loginWithFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            private ProfileTracker mProfileTracker;

            @Override
            public void onSuccess(LoginResult loginResult) {
                LogHelper.d(TAG, "" + loginResult.getAccessToken());
                // If the SDK has no profile loaded yet, a ProfileTracker waits for it; the tracker
                // begins tracking when it is constructed. On the first change it stops itself, so
                // the sign-up request goes out only once, and passes the new profile's id on.
                if (Profile.getCurrentProfile() == null) {
                    mProfileTracker = new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                            LogHelper.d("facebook - profile", currentProfile.getId());
                            mProfileTracker.stopTracking();
                            handleFacebookAccessToken(loginResult.getAccessToken(), currentProfile.getId());
                        }
                    };
                } else {
                    // When a profile is already cached, its id is used immediately, with no
                    // waiting.
                    Profile profile = Profile.getCurrentProfile();
                    handleFacebookAccessToken(loginResult.getAccessToken(), profile.getId());
                    Log.v("facebook - profile", profile.getFirstName());
                }
            }

            @Override
            public void onCancel() {
                MessagesUtils.showToastError(getContext(), "Login Cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                LogHelper.d(TAG, "" + exception.toString());
                MessagesUtils.showToastError(getContext(), "Login Error" + exception.toString());
            }
        });
    }

    /**
     * Runs a Graph "me" request for first_name, last_name and email, with the loader shown until
     * it completes, then passes the result to Call_Api_For_Signup. The email returned by Graph is
     * not read: an empty email is always sent. A missing last name becomes "" here, where the
     * Google path uses "User" instead.
     */
    private void handleFacebookAccessToken(AccessToken accessToken, final String id) {

        FacebookAuthProvider.getCredential(accessToken.getToken());
        CommonApiHelper.Show_loader(getContext(), false, false);
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                CommonApiHelper.cancel_loader();
                LogHelper.d(TAG, object.toString());
                String strfirstName = "" + object.optString("first_name");
                String strlastName = "" + object.optString("last_name");
                String strEmail = "";
                // The profile picture URL is built from the Facebook id rather than taken from the
                // Graph response.
                String strPicUrl = "https://graph.facebook.com/" + id + "/picture?width=500&width=500";
                String strFbKey = (accessToken.getToken()).toString();
                String strLoginType = "facebook";
                if (strfirstName.equals("") || strfirstName.equals("null"))
                    strfirstName = getResources().getString(R.string.app_name);
                if (strlastName.equals("") || strlastName.equals("null"))
                    strlastName = "";
                String strId = "" + id;
                Call_Api_For_Signup(strId, strfirstName, strlastName, strPicUrl,
                        strLoginType, strEmail, strFbKey);

            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "last_name,first_name,email");
        request.setParameters(parameters);
        request.executeAsync();

    }
    /**
     * Finishes the hosting activity first, then starts the referral dialog using that activity as
     * the context.
     */
    private void openReferalCodeDialog() {
        getActivity().finish();
        ReferalCodeDialog.start(getActivity());
    }
}
