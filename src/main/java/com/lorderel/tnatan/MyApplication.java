package com.lorderel.tnatan;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.lorderel.tnatan.utils.MySharedPreferences;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MySharedPreferences.getInstance();
        FirebaseApp.initializeApp(this);
    }
}
