// Stand-in for LocalizationActivity (com.akexorcist.localizationactivity.ui), not served here: keeps a chosen language, applies its Locale and recreates.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/** The language is saved (a tag such as "hi" or "en-US") and applied to every activity extending this one. */
public abstract class LocalizationActivity extends AppCompatActivity {

    private static final String PREFS = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    @Override
    protected void attachBaseContext(Context base) {
        String language = base.getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        super.attachBaseContext(language == null ? base : localized(base, Locale.forLanguageTag(language)));
    }

    public void setLanguage(String language) {
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (locale.toLanguageTag().equals(prefs.getString(KEY_LANGUAGE, null))) return;
        prefs.edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        recreate();
    }

    private static Context localized(Context base, Locale locale) {
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
        return base.createConfigurationContext(config);
    }
}
