/*
 * Renders the shared user list for both the followings and followers screens. A null entry becomes
 * a progress row and a real entry becomes a user row. onCreateViewHolder picks a layout from
 * getItemViewType, and onBindViewHolder fills a user row with the name, picture, username and an
 * action label. The label depends on the mode string and on the row's follow flag. Both clickable
 * parts of a row pass the tapped view, its adapter position and its item to the listener, so the
 * activity tells the two apart by view id.
 */
package com.lorderel.tnatan.Following;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FollowingAdapter extends RecyclerView.Adapter {

    /**
     * The view-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_PROG = 0;
    private final int VIEW_ITEM = 1;
    public Context context;
    public OnItemClickListener listener;
    /**
     * The same list object the activity changes. The adapter never copies it, so item counts and
     * positions always follow the activity's latest changes once they are notified.
     */
    ArrayList<FollowingGetSet> datalist;
    /**
     * Compared with "following" in onBindViewHolder; any other value uses the followers labels.
     */
    private String following_or_fans;

    public FollowingAdapter(Context context, String following_or_fans, ArrayList<FollowingGetSet> datalist, OnItemClickListener listener) {

        this.context = context;
        this.following_or_fans = following_or_fans;
        this.datalist = datalist;
        this.listener = listener;
    }


    /**
     * Holder for the placeholder row shown while the next page loads. It has no click handling.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        CircleImageView userImage;
        @BindView(R.id.varified_btn)
        ImageView varifiedBtn;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_id)
        TextView userId;
        @BindView(R.id.action_txt)
        TextView actionTxt;
        @BindView(R.id.mainlayout)
        RelativeLayout mainlayout;

        public CustomViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            mainlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While an item is being removed or re-laid out, getAdapterPosition can be
                    // NO_POSITION, and datalist.get would then fail. This check skips such clicks.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onItemClick(v, getAdapterPosition(), datalist.get(getAdapterPosition()));
                }
            });

            actionTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onItemClick(v, getAdapterPosition(), datalist.get(getAdapterPosition()));
                }
            });


        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Every type other than VIEW_ITEM, in practice VIEW_PROG, gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_following, parent, false);
            vh = new CustomViewHolder(v1);
        } else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_progress_item, parent, false);
            vh = new ProgressViewHolder(v1);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Progress holders need no binding, so only user rows are filled.
        if (holder instanceof CustomViewHolder) {
            FollowingGetSet item = datalist.get(position);

            CustomViewHolder viewHolder = (CustomViewHolder) holder;


            viewHolder.userName.setText(item.first_name + " " + item.last_name);
            GlideUtils.loadImage(context, item.profile_pic,
                    viewHolder.userImage, R.drawable.profile_image_placeholder);
            viewHolder.userId.setText(item.username);


            // The flag is checked first, so a hidden button keeps no label or colour from a
            // recycled row; it is simply gone.
            if (item.is_show_follow_unfollow_btn) {
                viewHolder.actionTxt.setVisibility(View.VISIBLE);

                // In following mode, follow "0" shows the follow label with a filled background,
                // and any other value shows unfollow with an outlined one. Followers mode is the
                // same, except that the non-"0" case shows the friends label.
                if (following_or_fans.equals("following")) {

                    if (item.follow.equals("0")) {
                        viewHolder.actionTxt.setText(context.getString(R.string.follow_string));
                        viewHolder.actionTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.background_round_10dp_yellow));
                        viewHolder.actionTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        viewHolder.actionTxt.setText(context.getString(R.string.unfollow_string));
                        viewHolder.actionTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.background_round_stroke_10dp_yellow));
                        viewHolder.actionTxt.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
                    }

                } else {

                    if (item.follow.equals("0")) {
                        viewHolder.actionTxt.setText(context.getString(R.string.follow_string));
                        viewHolder.actionTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.background_round_10dp_yellow));
                        viewHolder.actionTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        viewHolder.actionTxt.setText(context.getString(R.string.friends_string));
                        viewHolder.actionTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.background_round_stroke_10dp_yellow));
                        viewHolder.actionTxt.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
                    }
                }
            } else {

                // Visibility is set on both branches, which is needed because holders are reused
                // for rows with different flags.
                viewHolder.actionTxt.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    // a null entry stands for the pagination progress row
    @Override
    public int getItemViewType(int position) {
        return datalist.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * Receives the clicked child view, so a single callback can serve both the row body and the
     * action text.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position, FollowingGetSet item);
    }
}
