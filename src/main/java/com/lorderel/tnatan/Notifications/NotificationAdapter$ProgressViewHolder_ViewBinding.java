/*
 * Binds and clears the single progressBar field of NotificationAdapter.ProgressViewHolder, which
 * is the row shown for a null list entry.
 */
package com.lorderel.tnatan.Notifications;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class NotificationAdapter$ProgressViewHolder_ViewBinding implements Unbinder {

    private NotificationAdapter.ProgressViewHolder target;

    public NotificationAdapter$ProgressViewHolder_ViewBinding(NotificationAdapter.ProgressViewHolder progressViewHolder, View view) {
        this.target = progressViewHolder;
        // The more_progress_item layout must contain progressBarPagination as a ProgressBar,
        // otherwise binding throws.
        progressViewHolder.progressBar = (ProgressBar) Utils.findRequiredViewAsType(view, R.id.progressBarPagination, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * A second call throws, since target is already null.
     */
    public void unbind() {
        NotificationAdapter.ProgressViewHolder progressViewHolder = this.target;
        if (progressViewHolder != null) {
            this.target = null;
            progressViewHolder.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
