/*
 * Turns a shared list of Notification objects into RecyclerView rows. A null entry stands for a
 * loading row and every other entry becomes a notification row. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills in
 * text, images and a relative time from the entry. Clicks on a row or on two of its inner areas go
 * to the OnItemClickListener together with the clicked view, so the owner can branch on the view
 * id.
 */
package com.lorderel.tnatan.Notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.notification.Notification;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.TimeAgo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * <h1>NotificationsAdapter</h1>
 * NotificationsAdapter is Adapter class for notification RecyclerView design layout configuration
 */
public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType: 1 for a real notification and 0 for the loading
     * row.
     */
    private final int VIEW_ITEM = 1, VIEW_PROG = 0;

    public Context context;
    /**
     * The caller's list itself is stored, not a copy, so the owner adds and removes entries and
     * then calls the matching notify method.
     */
    private ArrayList<Notification> datalist;
    public OnItemClickListener listener;
    private TimeAgo timeAgo;

    public interface OnItemClickListener {
        void onItemClick(View view, int position,Notification data);
    }

    public NotificationAdapter(Context context, ArrayList<Notification> datalist, OnItemClickListener listener) {
        this.context = context;
        this.datalist = datalist;
        this.listener = listener;
        timeAgo = new TimeAgo();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than VIEW_ITEM gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
            viewHolder = new CustomViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_progress_item, parent, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields VIEW_PROG. For example, a list [n1, n2, null] gives types 1, 1, 0.
        return datalist.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof CustomViewHolder) {
            Notification tempValues = datalist.get(i);
            final CustomViewHolder holder = (CustomViewHolder) viewHolder;
            // Types are matched in this order: four exact names ignoring case, then any type
            // containing "mention" (case-sensitive). Any other type uses the entry's own title and
            // body.
            holder.username.setText("@" + tempValues.getFbIdDetails().getUsername());

            GlideUtils.loadImage(context, tempValues.getFbIdDetails().getProfilePic(), holder.userImage, R.drawable.profile_image_placeholder);
            CommonHelper.handleVerifiedUser(tempValues.getFbIdDetails().getIsVerified(),holder.varifiedBtn);


            if (tempValues.getType().equalsIgnoreCase("comment_video")) {
                holder.message.setText(tempValues.getFbIdDetails().getFirstName() + " " + context.getString(R.string.comment_not_string));

            } else if (tempValues.getType().equalsIgnoreCase("video_like")) {

                holder.message.setText(tempValues.getFbIdDetails().getFirstName() + " " + context.getString(R.string.likes_noti_string));

            } else if (tempValues.getType().equalsIgnoreCase("following_you")) {
                holder.message.setText(tempValues.getFbIdDetails().getFirstName() + " " + context.getString(R.string.following_noti_string));

            } else if (tempValues.getType().equalsIgnoreCase("duet_video")) {
                holder.message.setText(tempValues.getFbIdDetails().getFirstName() + " " + context.getString(R.string.duet_noti_string));

            } else if (tempValues.getType().contains("mention")) {
                holder.message.setText(tempValues.getFbIdDetails().getFirstName() + " mentioned you in a video");
            } else {
                // This fallback overwrites the "@username" text set above with the notification
                // title.
                holder.username.setText(tempValues.getTitle());
                holder.message.setText(tempValues.getBody());
            }

            // getVideoData() and its thumb string must be non-null here. An empty thumb hides the
            // image with GONE, so it takes no space, while a non-empty one is loaded with a color
            // placeholder.
            if (!tempValues.getVideoData().getThum().isEmpty()) {
                holder.videoThumbIV.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context,tempValues.getVideoData().getThum(), holder.videoThumbIV, R.color.text_heading_color_black);
            }else {
                holder.videoThumbIV.setVisibility(View.GONE);
            }

            // The created string must match this pattern for TimeAgo to turn it into a label.
            String timeLabel = timeAgo.getTimeAgo(tempValues.getCreated(),"yyyy-MM-dd HH:mm:ss");
            holder.timeAgoTV.setText(timeLabel);

        } else if (viewHolder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * <h1>CustomViewHolder</h1>
     * CustomViewHolder take multiple View reference for notification views
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        CircleImageView userImage;
        @BindView(R.id.varified_btn)
        ImageView varifiedBtn;
        @BindView(R.id.relativeLayoutData)
        RelativeLayout relativeLayoutData;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.timeAgo)
        TextView timeAgoTV;
        @BindView(R.id.videoThumbIV)
        ImageView videoThumbIV;
        @BindView(R.id.mainlayout)
        LinearLayout mainlayout;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the listeners below, because rl and relativeLayoutData
            // stay null until ButterKnife.bind fills them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NO_POSITION check drops clicks while the row has no known adapter
                    // position, for example after its removal. rl and relativeLayoutData repeat
                    // the same check and call with their own listeners, so the callback receives
                    // the inner view and can tell which area was tapped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onItemClick(v, getAdapterPosition(), datalist.get(getAdapterPosition()));
                }
            });

            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onItemClick(v, getAdapterPosition(), datalist.get(getAdapterPosition()));
                }
            });
            relativeLayoutData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onItemClick(v, getAdapterPosition(), datalist.get(getAdapterPosition()));
                }
            });
        }

    }

    /**
     * <h1>ProgressViewHolder</h1>
     * progress viewHolder holds the reference of progressbar shown while the next page is loading
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // Binding here fills progressBar, which onBindViewHolder then sets to indeterminate.
            ButterKnife.bind(this, v);
        }
    }

}
