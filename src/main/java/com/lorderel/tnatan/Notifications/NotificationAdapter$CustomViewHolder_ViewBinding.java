/*
 * Fills the nine view fields of NotificationAdapter.CustomViewHolder from an inflated notification
 * row and clears them again in unbind. ButterKnife.bind, called in the holder's constructor, finds
 * this class through the holder's binary name followed by _ViewBinding, so the class name must
 * keep that exact form.
 */
package com.lorderel.tnatan.Notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationAdapter$CustomViewHolder_ViewBinding implements Unbinder {

    private NotificationAdapter.CustomViewHolder target;

    /**
     * Every lookup is required: a missing id or a view of another class makes
     * findRequiredViewAsType throw, with the quoted field name in the message. The
     * item_notification layout must therefore contain all nine ids with these types.
     */
    public NotificationAdapter$CustomViewHolder_ViewBinding(NotificationAdapter.CustomViewHolder customViewHolder, View view) {
        this.target = customViewHolder;
        customViewHolder.userImage = (CircleImageView) Utils.findRequiredViewAsType(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
        customViewHolder.varifiedBtn = (ImageView) Utils.findRequiredViewAsType(view, R.id.varified_btn, "field 'varifiedBtn'", ImageView.class);
        customViewHolder.relativeLayoutData = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.relativeLayoutData, "field 'relativeLayoutData'", RelativeLayout.class);
        customViewHolder.rl = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        customViewHolder.username = (TextView) Utils.findRequiredViewAsType(view, R.id.username, "field 'username'", TextView.class);
        customViewHolder.message = (TextView) Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        customViewHolder.timeAgoTV = (TextView) Utils.findRequiredViewAsType(view, R.id.timeAgo, "field 'timeAgoTV'", TextView.class);
        customViewHolder.videoThumbIV = (ImageView) Utils.findRequiredViewAsType(view, R.id.videoThumbIV, "field 'videoThumbIV'", ImageView.class);
        customViewHolder.mainlayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
    }

    /**
     * Sets every bound field to null so the holder no longer holds the row's views. Because target
     * is cleared first, a second unbind reaches the IllegalStateException.
     */
    public void unbind() {
        NotificationAdapter.CustomViewHolder customViewHolder = this.target;
        if (customViewHolder != null) {
            this.target = null;
            customViewHolder.userImage = null;
            customViewHolder.varifiedBtn = null;
            customViewHolder.relativeLayoutData = null;
            customViewHolder.rl = null;
            customViewHolder.username = null;
            customViewHolder.message = null;
            customViewHolder.timeAgoTV = null;
            customViewHolder.videoThumbIV = null;
            customViewHolder.mainlayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
