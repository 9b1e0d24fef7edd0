/*
 * Shows the chat screen. On first creation it puts a ChatFragment into the host layout's
 * fragment_container and gives it the starting intent's extras as its arguments.
 */
package com.lorderel.tnatan.Chat;

import android.os.Bundle;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.base.BaseActivity;

/**
 * Hosts ChatFragment, handing it this intent's user_id, user_name and user_pic.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // Skipped on recreation, because the fragment manager restores the existing fragment with
        // its arguments.
        if (savedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
