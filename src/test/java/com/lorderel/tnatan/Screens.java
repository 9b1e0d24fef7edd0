package com.lorderel.tnatan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Test-side driver: starts the backend replacement, launches screens as the app starts them, draws and reads them. */
public final class Screens {
    private Screens() { }

    /** The backend replacement on the port of BuildConfig.BASE_URL (the app's one address setting). */
    public static BackendServer backend() {
        return server = BackendServer.start(android.net.Uri.parse(BuildConfig.BASE_URL).getPort());
    }

    private static BackendServer server;

    public static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(25); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.app.Application started;

    /** What Android does when it starts an installed app and Robolectric doesn't: the manifest's content providers, a signature. */
    @SuppressWarnings("unchecked")
    private static void startProviders() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == started) return;
        started = app;
        // a phone keeps one external storage, where Constants.app_folder (fixed once per process) points
        java.io.File storage = new java.io.File(com.lorderel.tnatan.SimpleClasses.Constants.app_folder).getParentFile();
        storage.mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        android.content.pm.PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        // an installed app always has a signing certificate (LoginFragment logs its hash)
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(new byte[] {1, 2, 3, 4})};
        if (info.providers == null) return;
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        try {
            startProviders();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** A launch after onboarding (interests saved, as ChooseInterest saves them): SplashActivity, then the main menu. */
    public static com.lorderel.tnatan.Main_Menu.MainMenuActivity toMainMenu() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("LanguagePreference", 0)
                .edit().putString("INTEREST_CAT", "Comedy,Dance").commit();
        return (com.lorderel.tnatan.Main_Menu.MainMenuActivity) next(launch(SplashActivity.class, null));
    }

    /** The fragment of class {@code cls} shown by {@code activity}, searched through nested fragment managers. */
    public static <F extends androidx.fragment.app.Fragment> F fragment(Activity activity, Class<F> cls) {
        return find(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    private static <F extends androidx.fragment.app.Fragment> F find(androidx.fragment.app.FragmentManager fm, Class<F> cls) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
            F inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The main menu's tab {@code index} tapped (0 home, 1 discover, 2 record, 3 notifications, 4 profile). */
    public static void tab(Activity main, int index) {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabLayout_main_menu);
        tabs.getTabAt(index).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the pager's page animation
        idle();
    }

    /** From the logged-out main menu: Profile tab, the login screen (agreement ticked), "Continue with phone". */
    public static Activity phoneLogin(Activity main) {
        tab(main, 4);
        Activity login = next(main);
        ((android.widget.CheckBox) login.findViewById(R.id.agreementCB)).setChecked(true);
        click(login, R.id.phone_btn);
        return login;
    }

    /** Types the number on the phone login screen and confirms. */
    public static void enterPhone(Activity login, String mobile) {
        ((TextView) login.findViewById(R.id.ed_phone_no)).setText(mobile);
        click(login, R.id.confirmBtn);
    }

    /** The OTP the server issued for the number on the OTP screen, as the SMS would bring it (the app never holds it). */
    public static String issuedOtp(Activity login) {
        waitFor(() -> fragment(login, com.lorderel.tnatan.Accounts.OtpFragment.class) != null);
        return String.valueOf(server.smsOtp(fragment(login, com.lorderel.tnatan.Accounts.OtpFragment.class)
                .getArguments().getString(com.lorderel.tnatan.Accounts.OtpFragment.MOBILE_KEY)));
    }

    /** Types the pin on the OTP screen as the user sees it: the pin view checks a full pin once its pop-in animation ends. */
    public static void enterOtp(Activity login, String otp) {
        layout(login);
        TextView pin = login.findViewById(R.id.txt_pin_entry);
        pin.setText("");
        pin.setText(otp);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        idle();
    }

    /**
     * A new user signed in from the app's start through the app's own screens: phone login, the issued OTP, the
     * sign-up form, Skip on the referral dialog. Returns the main menu it opens (logged in).
     */
    public static com.lorderel.tnatan.Main_Menu.MainMenuActivity signIn(String mobile, String firstName, String lastName) {
        Activity login = phoneLogin(toMainMenu());
        enterPhone(login, mobile);
        enterOtp(login, issuedOtp(login));
        waitFor(() -> fragment(login, com.lorderel.tnatan.Accounts.SignUpFragment.class) != null);
        ((TextView) login.findViewById(R.id.input_first_name)).setText(firstName);
        ((TextView) login.findViewById(R.id.input_last_name)).setText(lastName);
        ((TextView) login.findViewById(R.id.input_email)).setText(firstName.toLowerCase() + "@example.com");
        click(login, R.id.btn_signup);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity referral = next(login);
        click(referral, R.id.skip_btn);
        return (com.lorderel.tnatan.Main_Menu.MainMenuActivity) next(referral);
    }

    /** Idles the main looper until {@code done} holds (backend answers arrive on OkHttp threads), at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
        }
    }

    /** Runs {@code steps} while the backend replacement holds its answers back (a slow network); they arrive after. */
    public static void whileAnswersWait(Runnable steps) {
        synchronized (org.robolectric.util.ReflectionHelpers.<Object>getField(server, "store")) {
            steps.run();
        }
    }

    /** The controller driving {@code activity}: recreate() is what a rotation does, pause().stop().destroy() leaving it. */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> controller(T activity) {
        return org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** A call to the backend replacement as another user's app would make it; the answer's JSON. */
    public static com.google.gson.JsonObject api(String name, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(BuildConfig.BASE_URL + "api/" + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that {@code from} started last, created and resumed; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        idle();
    }

    /** Text of the last toast shown (the app's toasts carry their text in a custom view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        List<String> out = new ArrayList<>();
        if (toast.getView() != null) collect(toast.getView(), out, false);
        return out.isEmpty() ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : String.join(" ", out);
    }

    /** Taps the list item at {@code position} of the RecyclerView {@code id}. */
    public static void clickItem(Activity activity, int id, int position) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(id);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Texts on the screen (visible and within the window), in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out, true);
        return out;
    }

    private static void collect(View view, List<String> out, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, onScreen);
        }
    }

    /** Measures and lays out the whole screen at the display's size; its root view. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.util.DisplayMetrics display = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        return root;
    }

    /** Draws the screen to target/screens/{name}.png. */
    public static File png(Activity activity, String name) throws IOException {
        View root = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
