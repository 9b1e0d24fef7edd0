/*
 * Robolectric tests go through sign-in against a local backend: phone number, OTP and sign-up
 * form, Google sign-in with profile completion and referral, the agreement check, and changing the
 * phone number from settings. Results are checked in the app's preferences (u_id, bearer_token,
 * mobile) and through the backend's API and SMS record. Google Play services is not run;
 * answerGoogleSignIn hands LoginFragment the result the account chooser would return. Some tests
 * recreate an activity while the backend holds its reply, to check what a late reply does to a
 * turned screen.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.lorderel.tnatan.Accounts.OtpFragment;
import com.lorderel.tnatan.Accounts.UpdatePhoneActivity;
import com.lorderel.tnatan.FirstLoginFragment;
import com.lorderel.tnatan.Accounts.SignUpFragment;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Profile.UserProfileFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.dialogs.ReferalCodeDialog;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** Sign-in group: phone login → OTP → sign-up, Google, update phone, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /**
     * Shorthand for the app's preference store, where the session lives.
     */
    private static MySharedPreferences prefs() {
        return MySharedPreferences.getInstance();
    }

    /** Phone login: a new number signs up through OTP and the form; the Profile tab then shows my profile; the number again logs in at once (a reply that comes after the screen turned is dropped). */
    @Test
    public void phoneSignUpThenLoginAgain() {
        MainMenuActivity main = Screens.signIn("9123400001", "Meera", "Nair");
        // Kept to show that the later login, with no OTP, returns the same account.
        String uid = prefs().getString("u_id");
        assertFalse(uid.isEmpty());
        assertFalse(prefs().getString("bearer_token").isEmpty());
        assertEquals("9123400001", prefs().getString("mobile"));
        // The username is the two names lower-cased and joined, "Meera" and "Nair" giving
        // "meeranair".
        assertEquals("meeranair", prefs().getString("u_name"));
        Screens.tab(main, 4);
        // The Profile tab, signed in, must not start the login screen.
        assertNull("no login screen", Screens.next(main));
        TextView username = Screens.fragment(main, UserProfileFragment.class).getView().findViewById(R.id.username2_txt);
        Screens.waitFor(() -> "@meeranair".equals(username.getText().toString()));

        // Clearing every preference logs the app out before the second login.
        prefs().deleteAllKeyFromPreference();
        Activity first = Screens.phoneLogin(Screens.toMainMenu());
        // A one-slot array lets the lambda hand back the recreated activity.
        Activity[] turned = new Activity[1];
        Screens.whileAnswersWait(() -> { // the phone turns while the login is on its way
            Screens.enterPhone(first, "9123400001");
            // recreate() returns the controller and get() the new activity, which replaces first
            // for the rest of the test.
            turned[0] = Screens.controller(first).recreate().get();
        });
        Screens.idle();
        Activity login = turned[0];
        // The number is entered again on the new screen; the reply to the first request must not
        // have moved the screen on.
        Screens.enterPhone(login, "9123400001");
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A known number skips the OTP and goes straight to MainMenuActivity with the same u_id.
        assertNull("no OTP for a known number", Screens.fragment(login, OtpFragment.class));
        assertEquals(MainMenuActivity.class, Screens.next(login).getClass());
        assertEquals(uid, prefs().getString("u_id"));
    }

    /** Phone login's mistakes: a short number, a wrong OTP, a two-letter name; Resend OTP, enabled after the countdown, replaces the OTP; the OTP never reaches the app; a sign-up whose screen turned before the reply keeps its session. */
    @Test
    public void phoneLoginMistakesAndResend() {
        Activity login = Screens.phoneLogin(Screens.toMainMenu());
        // Five digits are refused before any request, so no OTP screen opens.
        Screens.enterPhone(login, "12345");
        assertEquals("Enter Valid Mobile Number", Screens.toast());
        assertNull(Screens.fragment(login, OtpFragment.class));

        Screens.enterPhone(login, "9123400002");
        // The issued OTP is read on the test side, while the fragment's arguments must not hold
        // it.
        String first = Screens.issuedOtp(login);
        assertFalse("the OTP reaches the app only by SMS", Screens.fragment(login, OtpFragment.class).getArguments().containsKey(OtpFragment.OTP_KEY));
        // A wrong code is picked to differ from the issued one: "2222" when the OTP is "1111",
        // otherwise "1111".
        Screens.enterOtp(login, first.equals("1111") ? "2222" : "1111");
        Screens.waitFor(() -> login.getString(R.string.incorrect_otp_string).equals(Screens.toast()));
        assertNotNull(Screens.fragment(login, OtpFragment.class));

        // Running 61 s of main-looper time fires the resend countdown's timers, after which the
        // button must be enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("Resend OTP works again after the countdown", login.findViewById(R.id.btn_otp_resend_otp).isEnabled());
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // "Otp Expired": Resend OTP
        // The backend's SMS record for the number must change, showing a new OTP was issued.
        Screens.waitFor(() -> !first.equals(String.valueOf(backend.smsOtp("9123400002"))));
        String second = String.valueOf(backend.smsOtp("9123400002"));
        // Reset so the wait below sees only the answer to the old OTP.
        ShadowToast.reset();
        Screens.enterOtp(login, first);
        Screens.waitFor(() -> Screens.toast() != null);
        assertEquals("the old OTP is refused", login.getString(R.string.incorrect_otp_string), Screens.toast());
        Screens.enterOtp(login, second);
        // The second OTP opens the sign-up form for this new number.
        Screens.waitFor(() -> Screens.fragment(login, SignUpFragment.class) != null);

        ((TextView) login.findViewById(R.id.input_first_name)).setText("Al");
        ((TextView) login.findViewById(R.id.input_last_name)).setText("Khan");
        ((TextView) login.findViewById(R.id.input_email)).setText("al@example.com");
        // A two-letter first name is refused with the three-character error; no activity starts
        // and u_id stays empty, so no session was stored.
        Screens.click(login, R.id.btn_signup);
        assertEquals(login.getString(R.string.atleast_three_char_string),
                String.valueOf(((TextView) login.findViewById(R.id.input_first_name)).getError()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", prefs().getString("u_id"));

        // The name is fixed and sign-up sent, then the screen is recreated before the reply; the
        // session must still be saved.
        Screens.whileAnswersWait(() -> { // the phone turns while the sign-up is on its way
            ((TextView) login.findViewById(R.id.input_first_name)).setText("Alia");
            login.findViewById(R.id.btn_signup).performClick();
            Screens.controller(login).recreate();
        });
        Screens.waitFor(() -> !prefs().getString("u_id").isEmpty());
        Screens.idle();
    }

    /**
     * Plays Google Play services' part, and only that: answers the sign-in request LoginFragment starts (code 123)
     * with a signed-in account, as the account chooser hands it back.
     */
    private static void answerGoogleSignIn(Activity login, String id, String email) throws Exception {
        // Takes the Google request from the for-result queue; code 123 is compared on its low 16
        // bits, because a request started from a fragment can carry extra bits above them.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode & 0xffff);
        // The same start also sits in the plain queue; it is removed so the wait below sees only
        // activities started after the result.
        shadowOf(login).getNextStartedActivity();
        // The JSON carries the id, an id token made from it, the email only when one is given, the
        // names Kiran Rao, a fixed far expiry and the email and profile scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"tokenId\":\"id-token-" + id + "\","
                + (email == null ? "" : "\"email\":\"" + email + "\",")
                + "\"givenName\":\"Kiran\",\"familyName\":\"Rao\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // Delivered as RESULT_OK with the account and a success status under the extras
        // googleSignInAccount and googleSignInStatus.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // A new user gets FirstLoginFragment and a known one a started activity; either ends the
        // wait.
        Screens.waitFor(() -> Screens.fragment(login, FirstLoginFragment.class) != null || shadowOf(login).peekNextStartedActivity() != null);
    }

    /**
     * Opens login from the Profile tab, ticks the agreement box and taps Google, leaving the
     * request for answerGoogleSignIn to answer.
     */
    private static Activity googleButton(Activity main) {
        Screens.tab(main, 4);
        Activity login = Screens.next(main);
        ((CheckBox) login.findViewById(R.id.agreementCB)).setChecked(true);
        Screens.click(login, R.id.google_btn);
        return login;
    }

    /**
     * Google sign-in: a new account completes its profile (each check its message; a date picker opened again and cancelled
     * keeps the date), is offered the referral code, and
     * another user's code links the two on the server; the same account later goes straight to the main menu.
     */
    @Test
    public void googleSignInCompletesProfileAndTakesReferral() throws Exception {
        Activity login = googleButton(Screens.toMainMenu());
        answerGoogleSignIn(login, "g-2001", null);
        // The Google id becomes u_id and the given name f_name.
        assertEquals("g-2001", prefs().getString("u_id"));
        assertEquals("Kiran", prefs().getString("f_name"));
        assertNotNull("a new user has no date of birth", Screens.fragment(login, FirstLoginFragment.class));
        // Each sign-up click fails on one check in turn: date of birth, then email, then email
        // format.
        Screens.click(login, R.id.btn_signup);
        assertEquals("Choose Date Of Birth", Screens.toast());
        Screens.click(login, R.id.choose_date_et);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 3 is April and the server stores 1998-04-12.
        picker.updateDate(1998, 3, 12);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Screens.click(login, R.id.choose_date_et); // opened again and cancelled: the chosen date stays
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        Screens.click(login, R.id.btn_signup);
        assertEquals("Enter Email", Screens.toast());
        ((TextView) login.findViewById(R.id.emailET)).setText("kiran@");
        Screens.click(login, R.id.btn_signup);
        assertEquals("Enter Valid Email", Screens.toast());
        ((TextView) login.findViewById(R.id.emailET)).setText("kiran@example.com");
        Screens.click(login, R.id.btn_signup);
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity referral = Screens.next(login);
        assertEquals(ReferalCodeDialog.class, referral.getClass());
        JsonObject user = Screens.api("get_user_data", "{\"fb_id\":\"g-2001\"}").getAsJsonArray("msg").get(0).getAsJsonObject();
        assertEquals("1998-04-12", user.get("dob").getAsString());
        assertEquals("kiran@example.com", user.get("email").getAsString());

        // An empty code shows its error on the field before anything is sent.
        Screens.click(referral, R.id.submit_btn);
        assertEquals(referral.getString(R.string.ui_referral_code_empty), String.valueOf(((TextView) referral.findViewById(R.id.code_et)).getError()));
        ((TextView) referral.findViewById(R.id.code_et)).setText("TNAARAV1");
        Screens.click(referral, R.id.submit_btn);
        Screens.waitFor(() -> shadowOf(referral).peekNextStartedActivity() != null);
        assertEquals(MainMenuActivity.class, Screens.next(referral).getClass());
        // Logging in by phone 9876500001 gives the bearer token to read the notifications of user
        // 100000000001; the first must be referral_joined from g-2001.
        JsonObject aarav = Screens.api("Phone_Login", "{\"mobile\":\"9876500001\"}").getAsJsonArray("msg").get(0).getAsJsonObject();
        JsonObject joined = Screens.api("getNotifications", "{\"fb_id\":\"100000000001\",\"type\":\"all\",\"offset\":0,\"bearer_token\":\""
                + aarav.get("bearer_token").getAsString() + "\"}").getAsJsonArray("msg").get(0).getAsJsonObject();
        assertEquals("referral_joined", joined.get("type").getAsString());
        assertEquals("g-2001", joined.get("fb_id").getAsString());

        // Logged out and signed in again with the same account, now with an email, the user goes
        // straight to the main menu and the date of birth comes back from the server.
        prefs().deleteAllKeyFromPreference();
        Activity again = googleButton(Screens.toMainMenu());
        answerGoogleSignIn(again, "g-2001", "kiran@example.com");
        assertEquals(MainMenuActivity.class, Screens.next(again).getClass());
        assertEquals("1998-04-12", prefs().getString("DOB"));
    }

    /** Sign-in's refusals: the agreement box unchecked stops Google and Facebook; ticked, Facebook starts its SDK's login. */
    @Test
    public void socialButtonsNeedTheAgreementAndFacebookStartsItsLogin() {
        Activity main = Screens.toMainMenu();
        Screens.tab(main, 4);
        Activity login = Screens.next(main);
        // Each of the three buttons, phone too, gets the same refusal while the box is unchecked;
        // the toast is reset each pass so an earlier toast cannot satisfy the check.
        for (int button : new int[] {R.id.google_btn, R.id.facebook_btn, R.id.phone_btn}) {
            ShadowToast.reset();
            Screens.click(login, button);
            assertEquals(login.getString(R.string.agreement_check_string), Screens.toast());
            assertNull(shadowOf(login).peekNextStartedActivity());
        }
        ((CheckBox) login.findViewById(R.id.agreementCB)).setChecked(true);
        Screens.click(login, R.id.facebook_btn);
        // Once the box is ticked, Facebook starts the Facebook SDK's login activity.
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Update phone: Settings → update phone → OTP → the new number stored here and on the server; another user's number is refused. */
    @Test
    public void updatePhoneFromSettings() {
        MainMenuActivity main = Screens.signIn("9123400003", "Ravi", "Menon");
        String uid = prefs().getString("u_id");
        Screens.tab(main, 4);
        Screens.fragment(main, UserProfileFragment.class).getView().findViewById(R.id.setting_btn).performClick();
        Screens.idle();
        Screens.click(main, R.id.update_phone_tv);
        Activity update = Screens.next(main);
        assertEquals(UpdatePhoneActivity.class, update.getClass());
        assertEquals(update.getString(R.string.updaet_phone_no), ((TextView) update.findViewById(R.id.tv_otp_head)).getText().toString());

        // 9876500001 is another account's number, so the update is refused with the error toast,
        // the screen stays open and u_id is unchanged.
        Screens.enterPhone(update, "9876500001");
        Screens.enterOtp(update, Screens.issuedOtp(update));
        Screens.waitFor(() -> update.getString(R.string.error_message).equals(Screens.toast()));
        assertFalse(update.isFinishing());
        assertEquals(uid, prefs().getString("u_id"));
        // Closed so the next click opens a new update screen.
        update.finish();

        Screens.click(main, R.id.update_phone_tv);
        Activity second = Screens.next(main);
        Screens.enterPhone(second, "9123400004");
        Screens.enterOtp(second, Screens.issuedOtp(second));
        // Success finishes the screen; the new number must then be in the preferences and on the
        // server.
        Screens.waitFor(second::isFinishing);
        assertEquals("9123400004", prefs().getString("mobile"));
        assertEquals("9123400004", Screens.api("get_user_data", "{\"fb_id\":\"" + uid + "\"}")
                .getAsJsonArray("msg").get(0).getAsJsonObject().get("mobile").getAsString());
    }
}
