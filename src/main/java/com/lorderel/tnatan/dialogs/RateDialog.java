/*
 * Each of the three buttons closes the dialog. "Rate now" acts on its own by opening this app's
 * store listing, and the listener is not told. "Later" and "Never" only call the listener. The
 * listener is called without a null check, so the constructor needs a non-null one.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.lorderel.tnatan.R;

/**
 * Asks the user to rate the app: "Rate now" opens the app's store page, "Later" and "Never" are
 * handed to the listener, which decides whether the dialog may come back.
 */
public class RateDialog extends Dialog {
    private final Activity activity;
    private final RateDialogListener mListener;

    public RateDialog(Activity activity, RateDialogListener listener) {
        super(activity, R.style.mydialog_90);
        this.activity = activity;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.rate_now_btn).setOnClickListener(v -> {
            openStorePage();
            dismiss();
        });
        findViewById(R.id.later_btn).setOnClickListener(v -> {
            mListener.onLaterClicked();
            dismiss();
        });
        findViewById(R.id.never_btn).setOnClickListener(v -> {
            mListener.onNeverClicked();
            dismiss();
        });
    }

    /**
     * Tries the market: scheme first, which a store app handles. If no activity takes it, the
     * ActivityNotFoundException leads to the web listing for the same package id.
     */
    private void openStorePage() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public interface RateDialogListener {
        void onNeverClicked();

        void onLaterClicked();
    }
}
