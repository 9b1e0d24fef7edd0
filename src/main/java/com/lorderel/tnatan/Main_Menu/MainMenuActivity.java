/*
 * Hosts the app's main screen: it puts a MainMenuFragment into the container, sets up a navigation
 * drawer that cannot be swiped open, and routes drawer item clicks to profile sharing, games or a
 * toast. On creation it fetches remote config, decides from it whether a Play in-app update should
 * be flexible or immediate, and only then starts the update checks; install-state events lead to a
 * restart snackbar. Each resume runs a toins login, a push token upload and a signup coins dialog
 * check, each gated by stored preferences. Activity results map a chosen language name to its
 * code, and onDestroy unregisters the update listener and clears the video cache.
 */
package com.lorderel.tnatan.Main_Menu;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.ChangeLanguage.ChooseAppLanguage;
import com.lorderel.tnatan.Chat.ChatFragment;
import com.lorderel.tnatan.Games.GamesActivity;
import com.lorderel.tnatan.Home.DrawerFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.dialogs.ProfileShareDialog;
import com.lorderel.tnatan.dialogs.SignupCoinDialog;
import com.lorderel.tnatan.logging.RemoteLogHelper;
import com.lorderel.tnatan.models.NotificationRequestModel;
import com.lorderel.tnatan.models.toins.login.ToinLoginModel;
import com.lorderel.tnatan.utils.ApiInterface;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LocaleHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.utils.cache.ProxyVideoCacheManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements FragmentDrawerListener so that setUpDrawer can register this activity with the drawer
 * fragment and receive clicked positions in onDrawerItemSelected.
 */
public class MainMenuActivity extends BaseActivity implements DrawerFragment.FragmentDrawerListener {

    private static final String TAG = MainMenuActivity.class.getName();

    private MainMenuFragment mainMenuFragment;

    /**
     * Static, so it outlives the activity instance; each onCreate overwrites it with that
     * instance's launching intent, while onNewIntent leaves it unchanged.
     */
    public static Intent intent;

    /**
     * Collects the Rx subscription made by submitFirebaseToken.
     */
    private CompositeDisposable mCompositedisposable;

    /**
     * Time in milliseconds of the last "Tap Again To Exit" press; it starts at 0, so the first
     * back press on the home screen never exits.
     */
    long mBackPressed;

    //Update

    private AppUpdateManager appUpdateManager;//Appupdate manager
    /**
     * onActivityResult uses this code to tell the update flow's result apart from the language
     * screen results.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 11;//request code
    InstallStateUpdatedListener installStateUpdatedListener;//update state listener
    /**
     * Starts as FLEXIBLE; the remote-config callback may switch it to IMMEDIATE before
     * checkForAppUpdate and startAppUpdateImmediate read it.
     */
    int UPDATE_TYPE = AppUpdateType.FLEXIBLE;//update type

    /**
     * Request codes matched in onActivityResult; getUserLanguage starts ChooseAppLanguage with
     * USER_LANGUAGE_CODE for guests and USER_LANGUAGE_LOGIN_CODE for signed-in users.
     */
    public final static int CHANGE_LANGUAGE_BY_SETTING = 123;
    public final static int USER_LANGUAGE_CODE = 456;
    public final static int USER_LANGUAGE_LOGIN_CODE = 461;

    /**
     * Also serves as the anchor view for the update-downloaded snackbar.
     */
    @BindView(R.id.container)
    RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);

        // setDefaultNightMode applies app-wide, so every screen stays in light mode whatever the
        // system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        container = findViewById(R.id.container);
        mCompositedisposable = new CompositeDisposable();

        mainMenuActivity = this;
        intent = getIntent(); // read by MainMenuFragment (a "message" push opens its chat)

        setTitle("");

        // The raw gamedata resource is read once here and later handed to GamesActivity as the
        // "gameList" extra.
        jsonFileString = getJsonDataFromAsset(this);

        // The completion callback is empty, so nothing here waits for the ads SDK to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // A new fragment is added only on a fresh start; after recreation the fragment manager has
        // already restored one, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            initScreen();
        } else {
            // After recreation the MainMenuFragment restored in the container is reused;
            // navigateToHome and onBackPressed depend on it.
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainMenuFragment) {
                // If the container holds some other fragment, mainMenuFragment stays null and
                // navigateToHome or onBackPressed will fail on it.
                mainMenuFragment = (MainMenuFragment)
                        getSupportFragmentManager().findFragmentById(R.id.container);
            }
        }

        // The update checks begin only when the asynchronous remote-config fetch completes, which
        // is after onCreate has returned.
        initFirebaseConfig();
        setUpDrawer();

    }

    /**
     * Reference to this instance, used as the context for the coming-soon toast in
     * onDrawerItemSelected.
     */
    public MainMenuActivity mainMenuActivity;

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Switches the fragment's pager to its first page; mainMenuFragment must be non-null here.
     */
    public void navigateToHome() {
        mainMenuFragment.pager.setCurrentItem(0);
    }


    /*=============//=============================== Add firebase config ===================================//========================*/


    public void initFirebaseConfig() {

        // The 60-second minimum fetch interval means another fetchAndActivate within a minute uses
        // cached values instead of the network.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        //remote data which we will get from firebase console
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();

        // Defaults from R.xml.remote_config supply any key the fetch did not return.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        //check remote data keys from; R.xml.remote.config.xml
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);

        // The listener is tied to this activity, so it is removed if the activity stops before the
        // fetch completes.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override

            public void onComplete(@NonNull Task<Boolean> task) {

                // When the fetch fails, neither update check runs during this launch.
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();

                    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

                    boolean isUpdateRequired = firebaseRemoteConfig.getBoolean("force_update_required");

                    String currentVersion = firebaseRemoteConfig.getString("force_update_current_version");

                    LogHelper.d(TAG, "firebase Version>>>>> " + currentVersion);

                    // Dots are stripped so both versions compare as integers, for example "1.2.4"
                    // becomes 124.
                    if (!TextUtils.isEmpty(currentVersion)) {
                        currentVersion = currentVersion.replace(".", "");
                    }
                    try {
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                        String fetchCurrentVersion = packageInfo.versionName;
                        fetchCurrentVersion = fetchCurrentVersion.replace(".", "");

                        LogHelper.d(TAG, "local Version>>>>>> " + fetchCurrentVersion);
                        LogHelper.d(TAG, "Force Update>>>>  " + isUpdateRequired);
                        LogHelper.d(TAG, "firebase Version>>>>> " + currentVersion);
                        // Example: installed "1.2.3" gives 123 and remote "1.2.4" gives 124; since
                        // 123 < 124, a true force flag switches to IMMEDIATE. An empty or
                        // non-numeric version makes parseInt throw, which lands in the generic
                        // catch below.
                        if (Integer.parseInt(fetchCurrentVersion) < Integer.parseInt(currentVersion)) {
                            //Installed version is older than the required one
                            if (isUpdateRequired) {
                                //Update is required
                                UPDATE_TYPE = AppUpdateType.IMMEDIATE;
                                LogHelper.d(TAG, "update required");
                            }
                        }

                        // The order matters: checkForAppUpdate creates appUpdateManager, which
                        // checkNewAppVersionState dereferences without a null check.
                        checkForAppUpdate();
                        checkNewAppVersionState();

                    } catch (PackageManager.NameNotFoundException e) {
                        // Package lookup failure skips both update checks.
                        e.printStackTrace();
                    } catch (Exception ex) {
                        // Any other error, such as a version that will not parse, still runs both
                        // checks with whatever UPDATE_TYPE was set so far, normally FLEXIBLE.
                        ex.printStackTrace();
                        checkForAppUpdate();
                        checkNewAppVersionState();

                    }
                }
            }
        });
    }

    /**
     * Runs when the already-running activity is launched again, for example from a push; a
     * "message" type opens the chat with the sender given in the extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        LogHelper.d(TAG, "MainMenuActivity onNewIntent()");

        if (intent != null) {

            String type = intent.getStringExtra("type");

            if (type != null && type.equalsIgnoreCase("message")) {

                final Handler handler = new Handler();
                // The chat is opened 2000 ms after the intent arrives, not straight away.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChatFragment fragment = new ChatFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);

                        Bundle bundle = new Bundle();
                        // The extras come from the new intent parameter, not from the static
                        // intent field that onCreate set.
                        String Uids = intent.getStringExtra("user_id");
                        String user_name = intent.getStringExtra("user_name");
                        String uPic = intent.getStringExtra("user_pic");

                        bundle.putString("user_id", Uids);
                        bundle.putString("user_name", user_name);
                        bundle.putString("user_pic", uPic);

                        fragment.setArguments(bundle);

                        // Adding to the back stack lets a back press return from the chat;
                        // commitAllowingStateLoss keeps the commit from throwing if the activity
                        // state has already been saved during the delay.
                        transaction.addToBackStack(null);
                        // The chat replaces the view with id MainMenuFragment, not the activity's
                        // container.
                        transaction.replace(R.id.MainMenuFragment, fragment).commitAllowingStateLoss();

                    }
                }, 2000);
            }
        }
    }

    private void initAnim() {
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void initScreen() {
        // Overrides the transition animation for this activity's entry.
        initAnim();
        mainMenuFragment = new MainMenuFragment();
        getSupportFragmentManager().beginTransaction().replace(
                R.id.container, mainMenuFragment).commit();

        // Setting a listener makes the container clickable, so touches that its children do not
        // take end here rather than passing to views beneath.
        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /*=============//=============================== Add when press on back event ========================//========================*/

    @Override
    public void onBackPressed() {

        // Back handling runs in this order: the fragment may consume the press, then the back
        // stack is popped, and only at the root does the two-tap exit apply.
        try {
            if (!mainMenuFragment.onBackPressed()) {

                int backStack = getSupportFragmentManager().getBackStackEntryCount();
                if (backStack == 0) {

                    // Example: a first press at 10000 ms stores that time; a second press at 11500
                    // exits because 12000 > 11500, while one at 12500 shows the toast again and
                    // restarts the window.
                    if (mBackPressed + 2000 > System.currentTimeMillis()) {
                        super.onBackPressed();
                    } else {
                        // While a profile is open, the press closes it through the event bus and
                        // does not start the exit window.
                        if (mainMenuFragment.isOnProfile) {
                            EventBus.getDefault().post("CLOSE_OTHER_PROFILE");
                        } else {
                            MessagesUtils.showToastInfo(this.getBaseContext(), "Tap Again To Exit");
                            EventBus.getDefault().post("onBackPressedHome");
                            mBackPressed = System.currentTimeMillis();
                        }
                    }
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null mainMenuFragment after recreation, finishes this
            // instance and starts a fresh one.
            this.finish();
            MainMenuActivity.start(this);

        }
    }

    /**
     * Game data text read from the raw resource in onCreate.
     */
    String jsonFileString;

    /*=============//=============================== Add check for app  update and unregister them ========================//========================*/

    private void checkForAppUpdate() {
        // A new manager is created on each call and replaces the previous one in the field.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnCompleteListener(new com.google.android.play.core.tasks.OnCompleteListener<AppUpdateInfo>() {
            @Override
            public void onComplete(com.google.android.play.core.tasks.Task<AppUpdateInfo> task) {
                // The completion listener also fires when the task fails (no Play Store).
                if (task.isSuccessful()) LogHelper.d(TAG, "" + appUpdateInfoTask.getResult().availableVersionCode());
            }
        });

        // Watches flexible update downloads: DOWNLOADED shows the restart snackbar, INSTALLED
        // unregisters, and any other status is only logged.
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(@NonNull InstallState state) {

                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdateAndUnregister();
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (appUpdateManager != null) {
                        appUpdateManager.unregisterListener(installStateUpdatedListener);
                    }
                } else {
                    LogHelper.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
                }
            }
        };

        // Registered before the flow can start below, so download progress from that flow reaches
        // the listener.
        appUpdateManager.registerListener(installStateUpdatedListener);

        // The flow starts only when an update exists and the chosen UPDATE_TYPE is allowed for it;
        // otherwise an update already downloaded gets the restart snackbar.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(UPDATE_TYPE)) {
                try {
                    LogHelper.i(TAG, "Update available");
                    // The flow's outcome returns to onActivityResult under
                    // REQ_CODE_VERSION_UPDATE.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, UPDATE_TYPE, this, REQ_CODE_VERSION_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    LogHelper.i(TAG, "Update available" + e.getMessage());
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
                popupSnackbarForCompleteUpdateAndUnregister();
            } else {
                LogHelper.d(TAG, "checkForAppUpdateAvailability: something else");
            }
        });
    }

    /**
     * Resumes an update flow with the current UPDATE_TYPE, so it is immediate only when the remote
     * config switched the type.
     */
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, UPDATE_TYPE, this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void popupSnackbarForCompleteUpdateAndUnregister() {

        // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts on it.
        Snackbar snackbar =
                Snackbar.make(container, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // completeUpdate installs the downloaded update and restarts the app.
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.action_color));
        snackbar.show();


        // The listener is unregistered as soon as the snackbar shows, so later install states,
        // including INSTALLED, no longer reach it.
        unregisterInstallStateUpdListener();

    }

    /**
     * Picks up update state left over from an earlier session: a download not yet installed gets
     * the snackbar, and an update flow already in progress is resumed; both checks run
     * independently.
     */
    private void checkNewAppVersionState() {

        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                popupSnackbarForCompleteUpdateAndUnregister();
                                LogHelper.i(TAG, "Update Downloaded");
                            }
                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                startAppUpdateImmediate(appUpdateInfo);
                                LogHelper.i(TAG, "resuming app update");
                            }
                        });


    }

    private void unregisterInstallStateUpdListener() {
        // Both fields are null until the remote-config callback has run checkForAppUpdate, so
        // onDestroy can get here first.
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    private InstallStateUpdatedListener installStateUpodatedListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_LANGUAGE_BY_SETTING:
                // Every language result carries a language name that is mapped to its code
                // through LocaleHelper.localeMap.
                if (resultCode == RESULT_OK && data.getStringExtra(Constants.ADD_LANGUAGE) != null) {
                    String addLang = data.getStringExtra(Constants.ADD_LANGUAGE);
                    LogHelper.d(TAG, Constants.ADD_LANGUAGE);
                    // A name missing from localeMap yields null, which is then passed to
                    // setLanguage.
                    String lang = LocaleHelper.localeMap.get(addLang);
                    LogHelper.d(TAG, "OnActivity Result Called");
                    setLanguage(lang);
                }
                break;
            case REQ_CODE_VERSION_UPDATE:
                //If the update is canceled or fails, you can request to start the update again.
                if (resultCode != RESULT_OK) {
                    // After a cancelled or failed flow the listener is dropped; on RESULT_OK it
                    // stays to report the download.
                    unregisterInstallStateUpdListener();
                }
                break;
            case USER_LANGUAGE_CODE:
                if (resultCode == RESULT_OK) {
                    String addLang = data.getStringExtra(Constants.ADD_LANGUAGE);
                    LogHelper.d(TAG, Constants.ADD_LANGUAGE);
                    setLanguage(LocaleHelper.localeMap.get(addLang));
                    // Clearing "user first time" stops getUserLanguage from prompting again; only
                    // this guest path also stores the chosen code as user_selected_language.
                    MySharedPreferences.getInstance().putBoolean("user first time", false);
                    MySharedPreferences.getInstance().putString("user_selected_language", LocaleHelper.localeMap.get(addLang));
                }
                break;
            case USER_LANGUAGE_LOGIN_CODE:
                if (resultCode == RESULT_OK) {
                    String addLang = data.getStringExtra(Constants.ADD_LANGUAGE);
                    LogHelper.d(TAG, Constants.ADD_LANGUAGE);
                    LogHelper.d(TAG, "OnActivity Result Called");

                    // The signed-in path applies the language and clears the first-time flag but
                    // does not store user_selected_language.
                    setLanguage(LocaleHelper.localeMap.get(addLang));
                    MySharedPreferences.getInstance().putBoolean("user first time", false);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toins login and the token upload return early once their stored values are set; the
        // coins dialog shows on every resume while IS_NEW_USER is true.
        loginUserForToinsSystem();
        submitFirebaseToken();
        showSignupEarnedCoinDialog();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // the watch-time logs queued while the app was in front go to the log sink as it leaves
        RemoteLogHelper.pushLog(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps the update listener from calling back into a destroyed
        // activity.
        unregisterInstallStateUpdListener();
        // Deletes every cached video file when the activity is destroyed.
        ProxyVideoCacheManager.clearAllCache(this);
        super.onDestroy();
    }

    /**
     * Copies the raw resource into a string 1024 characters at a time; on an IOException it
     * returns whatever was read so far, possibly an empty string.
     */
    String getJsonDataFromAsset(Context context) {
        InputStream is = getResources().openRawResource(R.raw.gamedata);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            final Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            // read returns -1 at end of stream and otherwise the count of characters filled, which
            // is the count written.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the underlying stream also releases what the reader wraps, so the reader
                // is not closed separately.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return writer.toString();
    }

    /*=============//=============================== Add update user firebase token ===================================//========================*/

    private void submitFirebaseToken() {

        LogHelper.d(TAG, "out");

        // Once the server has accepted a token, this and every later resume return here.
        if (MySharedPreferences.getInstance().getBoolean("TOKEN_POSTED_TO_SERVER", false)){
            return;
        }

        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();

        if (!MySharedPreferences.getInstance().getBoolean("TOKEN_POSTED_TO_SERVER", false)) {

            LogHelper.d(TAG, "Token is Refreshed >>>" + MySharedPreferences.getInstance().getBoolean("TOKEN_POSTED_TO_SERVER", false) + "   token>>" + status.getSubscriptionStatus().getUserId());

            // The device's ANDROID_ID is sent as the device id.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            NotificationRequestModel notificationRequestModel = new NotificationRequestModel();
            notificationRequestModel.setDeviceId(android_id);
            // The OneSignal user id is sent both as the FCM token and as the player id.
            notificationRequestModel.setFcmToken(status.getSubscriptionStatus().getUserId());
            notificationRequestModel.setPlayerId(status.getSubscriptionStatus().getUserId());
            notificationRequestModel.setDeviceType("android");
            notificationRequestModel.setBearerToken(MySharedPreferences.getInstance().getString("bearer_token", ""));
            notificationRequestModel.setFbID(MySharedPreferences.getInstance().getString("u_id", ""));
            ApiInterface apiInterface = ApiUtility.getRetrofitInstance().create(ApiInterface.class);
            mCompositedisposable.add(apiInterface.hitSubmitFCMToken(Constants.submitToken,notificationRequestModel).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(response -> {
                                // Only a 200 response sets the flag; other codes and errors leave
                                // it false, so the next onResume tries again.
                                if (response.code() == 200)
                                MySharedPreferences.getInstance().putBoolean("TOKEN_POSTED_TO_SERVER", true);
                            },
                            throwable -> {


                            }));

        }
    }

    /***
     * LOGIN USER FOR TOINS SYSTEM
     */
    private void loginUserForToinsSystem() {
        // Guests are skipped, and so is anyone who already has a stored toins token.
        if (!CommonHelper.isUserLoggedIn()) return;
        if (!MySharedPreferences.getInstance().getString("TOIN_ACCESS_TOKEN", "").isEmpty()) return;
        JsonObject jsonParam = new JsonObject();
        try {
            // The toins username is the stored u_name preference.
            jsonParam.addProperty("username", MySharedPreferences.getInstance().getString("u_name"));
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        ApiRequest.Call_Api(this, Constants.loginUserInToins, jsonParam, new Callback() {
            @Override
            public void Responce(String resp) {
                Gson gson = new GsonBuilder().create();
                ToinLoginModel model = gson.fromJson(resp, ToinLoginModel.class);
                // Storing the token makes later resumes return early at the check above; a failure
                // stores nothing, so the next resume retries.
                MySharedPreferences.getInstance().putString("TOIN_ACCESS_TOKEN", model.getTokenInfo().getToken());
            }

            @Override
            public void onFailure(String resp) {

            }
        });
    }

    /**
     * Starts this activity with a plain intent and no flags; onBackPressed uses it to restart
     * after an error.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainMenuActivity.class);
        context.startActivity(starter);
    }


    /*=============//=============================== Add upload finished message snackbar ========================//========================*/

    public void openUploadFinishedSnack() {
        // Skipped while finishing, since the container is being torn down.
        if (!isFinishing()) {
            TSnackbar snackbar = TSnackbar.make(findViewById(R.id.container), R.string.video_upload_success_string, TSnackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.BLACK);
            TextView textView = snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.setDuration(TSnackbar.LENGTH_LONG);
            snackbar.show();
        }

    }

    /*=============//=============================== Add Signup logic ===================================//========================*/

    private void showSignupEarnedCoinDialog() {

        // IS_NEW_USER is not cleared here, so the dialog reappears on each resume until something
        // else resets it.
        if (MySharedPreferences.getInstance().getBoolean("IS_NEW_USER")) {
            SignupCoinDialog signupCoinDialog = new SignupCoinDialog(this);
            signupCoinDialog.show();
        }

    }

    public void getUserLanguage() {
        // The flag defaults to true, so the language picker opens until a language result clears
        // it.
        if (Boolean.valueOf(MySharedPreferences.getInstance().getBoolean("user first time", true))) {
            // The request code chosen here decides in onActivityResult whether the chosen language
            // is also stored as user_selected_language.
            if (CommonHelper.isUserLoggedIn()) {
                startActivityForResult(new Intent(this, ChooseAppLanguage.class), USER_LANGUAGE_LOGIN_CODE);
            } else {
                startActivityForResult(new Intent(this, ChooseAppLanguage.class), USER_LANGUAGE_CODE);
            }
        }
    }

    /*=============//=============================== Add drawer ===================================//========================*/

    private ActionBarDrawerToggle mDrawerToggle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    private DrawerFragment fragmentNavigationDrawer;
    private DrawerFragment drawerFragment;

    private void setUpDrawer() {

        // The drawer fragment comes from the layout and must be present, since setDrawerListener
        // is called on it at the end.
        drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        // Disable swipe
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The toolbar argument is null, so the toggle has no toolbar of its own to update.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.drawer_open, R.string.drawer_close) {

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();

            }

            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

            }
        };
        // The hamburger indicator is off, and the menu drawable is shown as the home-up icon
        // instead.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        final Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.menu, getTheme());
        mDrawerToggle.setHomeAsUpIndicator(upArrow);
        drawerLayout.addDrawerListener(mDrawerToggle);

        // syncState is posted so it runs after layout, when the drawer's open or closed state is
        // known.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
        drawerFragment.setDrawerListener(this);
    }

    @Override
    public void onDrawerItemSelected(int position) {
        // Every selection toggles the drawer before acting: 0 opens profile sharing, 2 opens
        // games, 4 shows a coming-soon toast, and 1 and 3 only toggle.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START);
        else drawerLayout.openDrawer(GravityCompat.START);

        switch (position) {
            case 0:
                openShareProfile();
                break;
            case 1:

                break;

            case 2:


                openGamesActivity();
                break;

            case 3:

                break;
            case 4:

                MessagesUtils.showToastInfo(mainMenuActivity, getResources().getString(R.string.coming_soon));
                break;
        }
    }

    /**
     * Opens the URL in a Chrome Custom Tab with default styling.
     */
    private void openUrlsInChromeCustomTabs(String url) {
        final CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
        tabsIntent.launchUrl(this, Uri.parse(url));
    }

    /**
     * Same open-or-close toggle as in onDrawerItemSelected, exposed for other callers.
     */
    public void updateDrawerVisibility() {
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START);
        else drawerLayout.openDrawer(GravityCompat.START);
    }

    private void openShareProfile() {

        if (CommonHelper.isUserLoggedIn()) {
            // The display name joins first and last names with no separator, for example "Ana" and
            // "Lee" become "AnaLee"; guests are sent to login instead.
            ProfileShareDialog profileShareDialog = new ProfileShareDialog(this, MySharedPreferences.getInstance().getString("u_id", ""),
                    MySharedPreferences.getInstance().getString("u_name", ""), MySharedPreferences.getInstance().getString("f_name", "") + MySharedPreferences.getInstance().getString("l_name", "")
                    , MySharedPreferences.getInstance().getString("BIO"));
            if (!profileShareDialog.isShowing()) {
                profileShareDialog.show();
            }
        } else {
            LoginActivity.start(this);
        }

    }

    private void openGamesActivity() {
        Intent i = new Intent(this, GamesActivity.class);
        i.putExtra("gameList", jsonFileString);
        // Request code 1001 matches no case in onActivityResult, so the games screen's result is
        // ignored.
        startActivityForResult(i, 1001);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only logs the change; nothing is reloaded here.
        super.onConfigurationChanged(newConfig);
        LogHelper.d(TAG, "OnConfiguration Changed>>>>");
    }


}
