/*
 * Drives a fresh install from the splash screen through the onboarding screens with the test
 * backend running. It asserts that each refused Next starts nothing. It checks what the language
 * and interest screens store, then relaunches.
 */
package com.lorderel.tnatan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.tnatan.ChangeLanguage.ChooseContentLanguage;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.interest.ChooseInterest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** First launch goes through content language and interests to the main menu; the next launch goes straight there. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    @Test
    public void firstLaunchOnboardsThenSecondLaunchOpensMainMenu() {
        Activity language = Screens.next(Screens.launch(SplashActivity.class, null));
        assertEquals(ChooseContentLanguage.class, language.getClass());

        Screens.click(language, R.id.bt_next);
        // next returns null because the refused tap started no activity.
        assertNull("Next with no language stays", Screens.next(language));
        Screens.click(language, R.id.card_Hindi);
        Screens.click(language, R.id.card_Punjabi);
        Screens.click(language, R.id.bt_next);
        // The language and interest screens both write into this one preferences file.
        SharedPreferences prefs = language.getSharedPreferences("LanguagePreference", Context.MODE_PRIVATE);
        // Both chosen cards end up in one comma-separated value.
        assertEquals("hi,pa", prefs.getString("content_language", ""));

        Activity interest = Screens.next(language);
        assertEquals(ChooseInterest.class, interest.getClass());
        Screens.click(interest, R.id.bt_move_next);
        // Screens.toast reads the text from the toast's custom view.
        assertEquals("Please selected atleast 1 category to continue", Screens.toast());
        assertNull(Screens.next(interest));
        // The list item at position 1 is the one saved as "Dance".
        Screens.clickItem(interest, R.id.recyclerView_interest, 1);
        Screens.click(interest, R.id.bt_move_next);
        assertEquals("Dance", prefs.getString("INTEREST_CAT", ""));
        assertEquals(MainMenuActivity.class, Screens.next(interest).getClass());

        // With interests stored, the splash screen skips onboarding and opens the main menu.
        assertEquals(MainMenuActivity.class, Screens.next(Screens.launch(SplashActivity.class, null)).getClass());
    }
}
