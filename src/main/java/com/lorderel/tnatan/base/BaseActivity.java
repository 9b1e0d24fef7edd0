/*
 * Base class for the app's activities, built on LocalizationActivity. onCreate prepares a
 * CompositeDisposable and an ApiInterface client from the shared Retrofit instance, so subclasses
 * can use those fields only after calling super.onCreate. Helper methods add slide transitions and
 * a permission check.
 */
package com.lorderel.tnatan.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.ApiInterface;
import com.lorderel.tnatan.utils.ApiUtility;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends LocalizationActivity {


    protected CompositeDisposable mCompositeDisposable;
    protected ApiInterface commonApiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();

        commonApiInterface= ApiUtility.getRetrofitInstance().create(ApiInterface.class);

    }


    /**
     * Call right after starting or finishing an activity so this pair of animations replaces the
     * default transition.
     */
    public void animateSlideUp() {
        overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    public void animateSlideDOwn() {
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }



    /**
     * Returns false at the first permission that is not granted; a null context, a null array or
     * an empty array all give true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


}
