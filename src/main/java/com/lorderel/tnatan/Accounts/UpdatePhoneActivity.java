/*
 * Opens a full-screen, title-less activity with a transparent background that hosts a navigation
 * graph for updating the mobile number. It starts that graph with an "isUpdate" flag set to true,
 * which the graph's start destination receives as its arguments.
 */
package com.lorderel.tnatan.Accounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.base.BaseActivity;

public class UpdatePhoneActivity extends BaseActivity {
    NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_update_phone);


        // The cast assumes that nav_host_fragment in activity_update_phone is a NavHostFragment.
        // setGraph with a bundle passes it to the start destination as arguments.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdate", true);
        navController.setGraph(R.navigation.update_mobile, bundle);

    }

    /**
     * The launch intent carries no extras; the update flag comes only from the graph arguments set
     * in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        context.startActivity(intent);
    }
}
