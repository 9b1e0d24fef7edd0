package com.lorderel.tnatan.Profile;

import android.content.Context;
import android.os.Bundle;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.base.BaseActivity;

/**
 * Full-screen host of OtherProfileFragment, which reads user_id, user_name, user_pic or the mention
 * username from this activity's intent.
 */
public class OtherProfileActivity extends BaseActivity {

    /**
     * Last profile picture URL shown by the profile screens.
     */
    public static String pic_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and replacing it again would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new OtherProfileFragment())
                    .commit();
        }
    }

    /**
     * Both start methods delegate to OtherProfileFragment, which builds the intent extras this
     * activity hosts.
     */
    public static void start(Context context, String user_id, String user_name, String user_pic) {
        OtherProfileFragment.start(context, user_id, user_name, user_pic);
    }

    /**
     * Opens the profile of a mentioned user; the text carries the leading "@".
     */
    public static void start(Context context, String user_name) {
        OtherProfileFragment.start(context, user_name);
    }
}
