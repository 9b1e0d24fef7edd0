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
        return BackendServer.start(android.net.Uri.parse(BuildConfig.BASE_URL).getPort());
    }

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

    /** Draws the screen to target/screens/{name}.png. */
    public static File png(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        android.util.DisplayMetrics display = activity.getResources().getDisplayMetrics();
        int w = display.widthPixels, h = display.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
