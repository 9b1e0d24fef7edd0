/*
 * Startup screen that saves the device's ANDROID_ID, records a source domain from an incoming
 * dynamic link, and then forwards at once to either the main menu or the content-language chooser.
 * The choice depends on whether the INTEREST_CAT value in the LanguagePreference store parses to a
 * non-null list. Any extras the splash was launched with are passed on to the next screen. The
 * dynamic-link lookup runs asynchronously, and the SOURCE_DOMAIN it stores is later sent by
 * LoginFragment's sign-up request.
 */
package com.lorderel.tnatan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorderel.tnatan.ChangeLanguage.ChooseContentLanguage;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.report.MetadataResponseModel;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    private int SPLASH_DELAY = 200;
    private String url = Constants.SPLASH_BASE_URL;
    private String TAG = SplashActivity.class.getCanonicalName();
    Gson gson;
    SharedPreferences prefs;

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The lookup is started first so it reads the launching intent before navigateToHome hands
        // that intent's extras on and clears it. Results arrive asynchronously through the
        // listeners.
        handleDeepLink();
        gson = new GsonBuilder().create();
        // prefs and gson must both be set before navigateToHome runs, because it reads
        // INTEREST_CAT through them.
        prefs = SplashActivity.this.getSharedPreferences("LanguagePreference", Context.MODE_PRIVATE);

        //to get & save device id
        String deviceId = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        MySharedPreferences pref = MySharedPreferences.getInstance();
        // Stored under device_id so other code can read the identifier from MySharedPreferences.
        pref.putString("device_id", deviceId);

        // Window features must be requested before setContentView, which follows.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        navigateToHome();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * When online, fetches app metadata, stores the parsed model under APP_METADATA and then
     * navigates. When offline, it waits SPLASH_DELAY (200 ms) and navigates anyway.
     */
    private void hitGetVideoApi() {

        if (ApiUtility.isInternetConnected(SplashActivity.this)) {

            ApiRequest.callGetApi(this, Constants.getAppMetadata, new HashMap<>(), new Callback() {
                @Override
                public void Responce(String resp) {
                    try {
                        MetadataResponseModel metadataResponseModel = new GsonBuilder()
                                .create()
                                .fromJson(resp, MetadataResponseModel.class);
                        MySharedPreferences.getInstance()
                                .setObj("APP_METADATA", metadataResponseModel);
                        navigateToHome();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {

                }
            });
        } else {
            new Handler().postDelayed(() -> navigateToHome(), SPLASH_DELAY);
        }
    }

    private void navigateToHome() {
        //go to the main menu if interests are saved, otherwise to the content language choice
        ArrayList arrayList = new ArrayList();
        try {
            String interests =  prefs.getString("INTEREST_CAT", "");
            // The assignment happens before the size log. If parsing yields null, that log throws,
            // the empty catch swallows it, arrayList stays null and the language chooser opens. If
            // parsing itself throws on malformed JSON, arrayList keeps the empty list and the main
            // menu opens.
            arrayList = gson.fromJson(interests, ArrayList.class);
            LogHelper.d(TAG, interests + "");
            LogHelper.d(TAG, arrayList.size() + "");
        } catch (Exception e) { }

        // Any non-null parse result counts as saved, including an empty list.
        if (arrayList != null) {
            LogHelper.d(TAG, "saved");
            Intent intent = new Intent(this, MainMenuActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Extras from the launch intent are copied to the next activity. After
                // setIntent(null), getIntent() no longer returns the launch intent.
                intent.putExtras(getIntent().getExtras());
                setIntent(null);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            // Finishing the splash means Back from the next screen does not return here.
            finish();
        }
        else {
            LogHelper.d(TAG, "not saved");
            Intent intent = new Intent(this, ChooseContentLanguage.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(getIntent().getExtras());
                setIntent(null);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            finish();
        }
    }

    private void handleDeepLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                        // The data is null when the app was not opened through a dynamic link; in
                        // that case nothing is stored.
                        if (pendingDynamicLinkData != null) {

                            Uri deepLink = pendingDynamicLinkData.getLink();
                            LogHelper.d(TAG, "link received>>>>>" + deepLink.toString());

                            // getQueryParameter returns null when source_domain is absent, and the
                            // value is stored exactly as returned.
                            String sourceDomain = deepLink.getQueryParameter("source_domain");
                            LogHelper.d(TAG,"Source Domain>>>>> "+sourceDomain);
                            MySharedPreferences.getInstance().putString("SOURCE_DOMAIN", sourceDomain);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                LogHelper.d(TAG, "getDynamicLink:onFailure" + e.getMessage());
            }
        });
    }
}
