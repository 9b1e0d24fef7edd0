/*
 * Base fragment that creates a Retrofit ApiInterface whenever its view is created and hands back
 * presses to BackPressImplimentation. A subclass gets commonApiInterface only if its own
 * onCreateView calls super.
 */
package com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorderel.tnatan.utils.ApiInterface;
import com.lorderel.tnatan.utils.ApiUtility;

import io.reactivex.disposables.CompositeDisposable;

public class RootFragment extends Fragment implements OnBackPressListener{
    protected ApiInterface commonApiInterface;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        commonApiInterface = ApiUtility.getRetrofitInstance().create(ApiInterface.class);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // A new BackPressImplimentation wraps this fragment on each back press, and its result is
        // returned unchanged.
        return new BackPressImplimentation(this).onBackPressed();
    }
}
