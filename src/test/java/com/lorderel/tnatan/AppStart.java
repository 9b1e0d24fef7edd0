/*
 * Runs the whole app under Robolectric against a local test backend and walks its screens in the
 * order a user would. It covers onboarding on first launch, including the refused Next taps, then
 * every main-menu tab. A second launch follows, with phone sign-up through the OTP, the sign-up
 * form and the referral screen. Every screen visited passes through show, which numbers it, draws
 * it and prints its texts. The backend is static, started once before the test and stopped after
 * it.
 */
package com.lorderel.tnatan;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): runs the app under Robolectric with the backend
 * replacement running, from SplashActivity on, follows the screens the app itself starts, and for each writes
 * target/screens/N-Screen.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static BackendServer backend;
    /**
     * Incremented before use, so the first screen is 1-SplashActivity and the second
     * 2-ChooseContentLanguage.
     */
    private int step;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    @Test
    public void start() throws Exception {
        System.out.println("First launch (backend at " + backend.baseUrl() + ")");
        Activity splash = show(Screens.launch(SplashActivity.class, null));
        Activity language = show(Screens.next(splash));
        Screens.click(language, R.id.bt_next);
        // Screens.next consumes the started intent, so it prints "null" here when the refused tap
        // started nothing.
        System.out.println("   Next with no language: toast \"" + Screens.toast() + "\", started " + Screens.next(language));
        // Two languages are picked so the following Next is accepted.
        Screens.click(language, R.id.card_Hindi);
        Screens.click(language, R.id.card_Punjabi);
        show(language);
        Screens.click(language, R.id.bt_next);
        Activity interest = show(Screens.next(language));
        Screens.click(interest, R.id.bt_move_next);
        System.out.println("   Next with no interest: toast \"" + Screens.toast() + "\", started " + Screens.next(interest));
        // clickItem needs the view holders at positions 0 and 2 to exist, which launch's layout
        // and idling provide.
        Screens.clickItem(interest, R.id.recyclerView_interest, 0);
        Screens.clickItem(interest, R.id.recyclerView_interest, 2);
        show(interest);
        Screens.click(interest, R.id.bt_move_next);
        Activity main = show(Screens.next(interest));
        TabLayout tabs = main.findViewById(R.id.tabLayout_main_menu);
        // A tab may start another activity; when it does, that activity is shown instead of the
        // main menu.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).getCustomView().performClick();
            Screens.idle();
            Activity started = Screens.next(main);
            System.out.println("   Tab " + i + " tapped" + (started == null ? "" : ", started " + started.getClass().getSimpleName()));
            show(started == null ? main : started);
        }
        // Onboarding choices are now stored, so the splash screen leads straight to the main menu.
        System.out.println("Second launch");
        main = show(Screens.next(show(Screens.launch(SplashActivity.class, null))));
        System.out.println("Phone login (Profile tab, agreement ticked, Continue with phone)");
        Activity login = Screens.phoneLogin(main);
        ((android.widget.TextView) login.findViewById(R.id.ed_phone_no)).setText("9123456789");
        show(login);
        Screens.enterPhone(login, "9123456789");
        String otp = Screens.issuedOtp(login);
        show(login);
        Screens.enterOtp(login, otp);
        // The server answers on other threads, so this polls until the sign-up form for the new
        // number is visible.
        Screens.waitFor(() -> Screens.fragment(login, com.lorderel.tnatan.Accounts.SignUpFragment.class) != null);
        ((android.widget.TextView) login.findViewById(R.id.input_first_name)).setText("Asha");
        ((android.widget.TextView) login.findViewById(R.id.input_last_name)).setText("Iyer");
        ((android.widget.TextView) login.findViewById(R.id.input_email)).setText("asha@example.com");
        show(login);
        Screens.click(login, R.id.btn_signup);
        // Sign-up is asynchronous; this waits until the login screen has started the referral
        // screen.
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Activity referral = show(Screens.next(login));
        Screens.click(referral, R.id.skip_btn);
        // Skip opens the main menu, which is only drawn after switching to the Profile tab.
        main = Screens.next(referral);
        Screens.tab(main, 4);
        Screens.idle();
        System.out.println("   Profile tab, logged in as " + com.lorderel.tnatan.utils.MySharedPreferences.getInstance().getString("u_name"));
        show(main);
    }

    private Activity show(Activity screen) throws Exception {
        String name = ++step + "-" + screen.getClass().getSimpleName();
        System.out.println("== " + name + " -> " + Screens.png(screen, name));
        System.out.println("   shows: " + Screens.texts(screen));
        return screen;
    }
}
