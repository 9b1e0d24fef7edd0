/*
 * Fills the card from the constructor values, then asks CommonHelper for a short link to the
 * profile, with the progress bar showing until an answer comes. Share and copy read shareLink when
 * clicked. Before the link arrives, or after an error, sharing sends the text without a link and
 * copy does nothing.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

/**
 * Card of a profile (name, username, bio) with a link to it: share the link with the stored
 * referral code, or copy it. The link is built when the dialog opens.
 */
public class ProfileShareDialog extends Dialog {
    private final Activity activity;
    private final String userId;
    private final String username;
    private final String fullName;
    private final String bio;
    /**
     * Set only by the link callback. A null value means the link is not ready yet or failed.
     */
    private String shareLink;
    private View progressBar;

    public ProfileShareDialog(Activity activity, String userId, String username, String fullName, String bio) {
        super(activity, R.style.mydialog_90);
        this.activity = activity;
        this.userId = userId;
        this.username = username;
        this.fullName = fullName;
        this.bio = bio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_profile_share);
        ((TextView) findViewById(R.id.full_name_tv)).setText(fullName);
        ((TextView) findViewById(R.id.username_tv)).setText(username);
        TextView bioTV = findViewById(R.id.bio_tv);
        bioTV.setText(bio);
        // TextUtils.isEmpty is true for both null and "", so a missing bio hides the view and
        // leaves no blank row.
        bioTV.setVisibility(TextUtils.isEmpty(bio) ? View.GONE : View.VISIBLE);
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.share_btn).setOnClickListener(v -> shareProfile());
        findViewById(R.id.copy_btn).setOnClickListener(v -> {
            if (shareLink != null) {
                CommonHelper.copyTextIntoClipBoard(activity, shareLink);
            }
        });
        // Shown before the request starts. Both the success and the error callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
        CommonHelper.generateShortLinkForProfile(activity, userId, new CommonHelper.LinkGenerateListener() {
            @Override
            public void onLinkGenerated(Uri uri) {
                shareLink = uri.toString();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void shareProfile() {
        // The formatted intro holds the full name and username. The link and the referral line
        // each follow on a new line when present, so a full share is three lines.
        StringBuilder text = new StringBuilder(activity.getString(R.string.ui_profile_share_text, fullName, username));
        if (shareLink != null) {
            text.append("\n").append(shareLink);
        }
        String referralCode = MySharedPreferences.getInstance().getString(Constants.MY_REFERAL_CODE, "");
        // The stored code defaults to "", and an empty code adds no referral line.
        if (!referralCode.isEmpty()) {
            text.append("\n").append(activity.getString(R.string.ui_referral_code_share_text, referralCode));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser lets the user pick any app that accepts plain text. The dialog closes
        // straight after.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.ui_share_string)));
        dismiss();
    }
}
