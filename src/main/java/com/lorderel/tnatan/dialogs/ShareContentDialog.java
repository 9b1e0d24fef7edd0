/*
 * Offers share, copy, download, report and duet actions for one video. On creation it shows a
 * progress overlay, hides the duet entry unless it is allowed, and asks a helper to build a short
 * link for the video id asynchronously. The link callback stores shareLink and hides the overlay.
 * Each share button builds the share text from that link plus the user's stored referral code and
 * passes it to the listener with a platform tag. Copy puts the same text on the clipboard, duet
 * needs a logged-in user, and every click ends by dismissing the dialog.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

public class ShareContentDialog extends Dialog {
    private Activity context;
    View view;
    @BindView(R.id.shareWABtn)
    ImageView shareWABtn;
    @BindView(R.id.shareFBBtn)
    ImageView shareFBBtn;
    @BindView(R.id.shareInstaBtn)
    ImageView shareInstaBtn;
    @BindView(R.id.moreBtn)
    ImageView moreBtn;
    @BindView(R.id.copy_layout)
    LinearLayout copyLayout;
    @BindView(R.id.downloadIV)
    LinearLayout downloadIV;
    @BindView(R.id.reportBtn)
    LinearLayout reportBtn;
    @BindView(R.id.duetVideoBtn)
    LinearLayout duetVideoBtn;
    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;
    private String video_id, shareLink;
    /**
     * Defaults to true, but each constructor overwrites it, and a null argument counts as not
     * allowed.
     */
    private Boolean duetAllowed = true;
    private ShareEventsListener mListener;
    public ShareContentDialog(@NonNull Activity context, String video_id, Boolean duetAllowed, ShareEventsListener shareListener) {
        super(context, R.style.mydialog_100);
        this.context = context;
        this.video_id = video_id;
        this.duetAllowed = (duetAllowed == null) ? false : duetAllowed;
        mListener = shareListener;

    }

    /**
     * This variant always hides the duet entry.
     */
    public ShareContentDialog(@NonNull Activity context, String video_id, String share_msg, ShareEventsListener shareListener) {
        super(context, R.style.mydialog_100);
        this.context = context;
        this.video_id = video_id;
        this.duetAllowed = false;
        mListener = shareListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.fragment_video_action);
        ButterKnife.bind(this);
        setCancelable(true);
        // The overlay stays up until generateShareLink's callback reports either success or
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        if (duetAllowed) {
            duetVideoBtn.setVisibility(View.VISIBLE);
        } else {
            duetVideoBtn.setVisibility(View.GONE);
        }
        generateShareLink();
    }

    /**
     * The text is built again on every click, so it picks up shareLink once the asynchronous link
     * has arrived.
     */
    private String getVideoShareTextMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("Wow! I found a great video. Tap to view it!\n\ud83d\udc47 \ud83d\udc47 \ud83d\udc47\n\n");
        builder.append("Link: " + shareLink + "\n");
        // The referral lines are added only when a non-empty code is stored under MY_REFERAL_CODE.
        if (!MySharedPreferences.getInstance().getString(Constants.MY_REFERAL_CODE, "").isEmpty()) {
            builder.append("Use Referral Code : *" + MySharedPreferences.getInstance().getString(Constants.MY_REFERAL_CODE, "") + "*\n\n");
            builder.append("Earn 1000 toins on signup \n");
            builder.append("Earn 500 toins on referrals \n");
        }
        builder.append("Download India's own short video app *Tnatan* for more amazing videos like this.\n\n");
        return builder.toString();
    }

    /**
     * Both callbacks hide the overlay, but only success sets shareLink. On error the menu stays
     * usable without a link.
     */
    private void generateShareLink() {
        CommonHelper.generateShortLink(context, video_id, new CommonHelper.LinkGenerateListener() {
            @Override
            public void onLinkGenerated(Uri resultUri) {
                shareLink = resultUri.toString();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every listed id, including cancelBtn, which has no case, falls through to the dismiss at the
     * end, so any tap closes the menu.
     */
    @OnClick({R.id.shareWABtn, R.id.shareFBBtn, R.id.shareInstaBtn, R.id.moreBtn, R.id.copy_layout, R.id.downloadIV, R.id.reportBtn, R.id.duetVideoBtn, R.id.cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareWABtn:
                if (mListener != null) {
                    mListener.onShareClicked(getVideoShareTextMessage(), "SHARE_ON_WA");
                }
                break;
            case R.id.shareFBBtn:
                if (mListener != null) {
                    mListener.onShareClicked(getVideoShareTextMessage(), "SHARE_ON_FB");
                }
                break;
            case R.id.shareInstaBtn:
                if (mListener != null) {
                    mListener.onShareClicked(getVideoShareTextMessage(), "SHARE_ON_INSTAGRAM");
                }
                break;
            case R.id.moreBtn:
                if (mListener != null) {
                    mListener.onShareClicked(getVideoShareTextMessage(), "SHARE_MORE");
                }
                break;
            case R.id.copy_layout:
                // Copies the full share message as plain text, not only the link.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", getVideoShareTextMessage());
                clipboard.setPrimaryClip(clip);
                MessagesUtils.showToastInfo(context, "Link Copy in clipboard");
                break;
            case R.id.downloadIV:
                if (mListener != null) {
                    mListener.onDownloadClicked();
                }
                break;
            case R.id.reportBtn:
                if (mListener != null) {
                    mListener.onReportClickeed();
                }
                break;
            case R.id.duetVideoBtn:
                // A logged-out user is sent to login instead, the listener is not told, and the
                // dialog still closes.
                if (CommonHelper.isUserLoggedIn()) {
                    if (mListener != null) {
                        mListener.onDuetClicked();
                    }
                } else {
                    LoginActivity.start(context);
                }
                break;
        }
        dismiss();
    }

    /**
     * The host implements this to carry out each action. platformName is one of the SHARE_ tags
     * passed in onViewClicked.
     */
    public interface ShareEventsListener {

        void onShareClicked(String shareText, String platformName);

        void onDownloadClicked();

        void onReportClickeed();

        void onDuetClicked();
    }
}
