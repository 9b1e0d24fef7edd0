package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Profile.Liked_Videos.LikedVideoFragment;
import com.lorderel.tnatan.Profile.UserProfileFragment;
import com.lorderel.tnatan.Profile.UserVideos.UserVideoFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** My profile and account group: J21 my profile, J22 edit profile, J37 settings, J36 wallet, J35 sponsor insights. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    private static String pref(String key) {
        return MySharedPreferences.getInstance().getString(key, "");
    }

    /** A video of the signed-in user put in the server's store as the upload pipeline puts it. */
    private static void upload(String description) {
        Screens.api("uploadVideoNew", "{\"fb_id\":\"" + pref("u_id") + "\",\"bearer_token\":\"" + pref("bearer_token")
                + "\",\"video_url\":\"mine.mp4\",\"description\":\"" + description + "\",\"pic_url\":\"\",\"category\":\"Comedy\"}");
    }

    /** The Profile tab of the logged-in main menu. */
    private static UserProfileFragment profile(MainMenuActivity main) {
        Screens.tab(main, 4);
        return Screens.fragment(main, UserProfileFragment.class);
    }

    private static RecyclerView grid(Fragment tab) {
        return tab.getView().findViewById(R.id.recylerview);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** J21: my name and counts, my two videos, the one I liked; deleting asks first: No keeps it, Yes removes it here and on the server. */
    @Test
    public void myProfileGridsAndDelete() {
        MainMenuActivity main = Screens.signIn("9300000001", "Asha", "Iyer");
        upload("first of mine");
        upload("second of mine");
        Screens.api("likeDislikeVideo", "{\"fb_id\":\"" + pref("u_id") + "\",\"video_id\":\"6\",\"action\":\"1\"}");
        UserProfileFragment profile = profile(main);
        Screens.waitFor(() -> text(profile, R.id.video_count_txt).equals("2"));
        assertEquals("Asha Iyer", text(profile, R.id.username));
        assertEquals("@ashaiyer", text(profile, R.id.username2_txt));
        assertEquals("0", text(profile, R.id.fan_count_txt));
        RecyclerView mine = grid(Screens.fragment(main, UserVideoFragment.class));
        Screens.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        ((TabLayout) profile.getView().findViewById(R.id.tabsMain)).getTabAt(1).select();
        LikedVideoFragment liked = (LikedVideoFragment) profile.getChildFragmentManager().getFragments().get(1);
        Screens.waitFor(() -> grid(liked).getAdapter().getItemCount() == 1);
        ((TabLayout) profile.getView().findViewById(R.id.tabsMain)).getTabAt(0).select();

        Screens.layout(main);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIV).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button2).performClick();
        Screens.idle();
        assertEquals(2, mine.getAdapter().getItemCount());
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIV).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("1", text(profile, R.id.video_count_txt));
        JsonObject left = Screens.api("showMyAllVideos", "{\"fb_id\":\"" + pref("u_id") + "\",\"offset\":0}");
        assertEquals(1, left.getAsJsonArray("msg").size());
        assertEquals("first of mine", left.getAsJsonArray("msg").get(0).getAsJsonObject().get("description").getAsString());
    }
}
