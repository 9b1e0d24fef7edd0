/*
 * Hosts the sign-in screens in a full-screen window with no title bar, and lets a navigation graph
 * switch between them. The NavController taken from the host fragment in onCreate is what
 * onBackPressed later reads to decide whether Back closes the whole activity or steps back one
 * screen.
 */
package com.lorderel.tnatan.Accounts;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.base.BaseActivity;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getName();
    private FragmentManager fragmentManager;
    private FirebaseAuth mAuth;
    private FirebaseUser firebaseUser;
    private CallbackManager mCallbackManager;
    private TextView login_title_txt;
    private static ProgressBar progressBar;
    private LoginFragment loginFragment;
    NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these window calls come
        // ahead of inflating the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CommonApiHelper.hideSoftKeyboard(this);
        setContentView(R.layout.activity_login);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // This is kept in a field because onBackPressed depends on it. It can only be fetched
        // after the layout containing nav_host_fragment has been inflated.
        navController = navHostFragment.getNavController();

    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        AlphaAnimation animation1 = new AlphaAnimation(0f, 1.0f);
        animation1.setDuration(200);

    }

    @Override
    public void onBackPressed() {

        int backStackId = navController.getCurrentDestination().getId();

        // On the first login screen or the OTP screen, Back leaves the activity. On the
        // phone-login screen it returns to the previous destination. On any other destination the
        // press is consumed and nothing happens.
        if (backStackId == R.id.loginFragment ||
                backStackId == R.id.otpFragment) {
            finish();
            // This is called right after finish so that these animations are used for this
            // activity's exit.
            overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
        }
        else if (backStackId == R.id.phoneLoginFragment)
        {
            navController.popBackStack();
        }

    }

    /**
     * Static launcher so callers do not have to build the intent themselves.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }


}
