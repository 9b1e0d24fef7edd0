/*
 * Shows user search results in a RecyclerView, where a null entry in the list stands for a loading
 * row. getItemViewType maps null to the progress type and any user to the row type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills a row with picture, full
 * name, handle, verified badge and a Follow button. The list is kept by reference, not copied, so
 * the caller's changes must be reported through the adapter's notify methods. Row and Follow taps
 * go to the listener as adapter positions.
 */
package com.lorderel.tnatan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.usersearch.UserSearchModel;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UsersListAdapter extends RecyclerView.Adapter {
    public Context context;
    SearchUserListener mListener;
    ArrayList<UserSearchModel> datalist;
    /**
     * View type codes are 1 for a user row and 0 for the loading row that stands in for a null
     * entry.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;


    /**
     * Starts true. When false, every row hides the Follow button whatever its follow state.
     */
    private boolean showFollowBtn = true;

    public UsersListAdapter(Context context, ArrayList<UserSearchModel> datalist, SearchUserListener mListener) {
        this.context = context;
        this.datalist = datalist;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any type other than VIEW_ITEM, including VIEW_PROG, gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_users_list, parent, false);
            vh = new CustomViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_progress_item, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row; for example, the list [userA, userB, null] yields
        // types 1, 1, 0.
        return datalist.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CustomViewHolder) {
            UserSearchModel idm = datalist.get(position);
            // The placeholder drawable shows until the profile picture has loaded.
            GlideUtils.loadImage(context, idm.getProfilePic(), ((CustomViewHolder) holder).image, R.drawable.profile_image_placeholder);
            ((CustomViewHolder) holder).usernameTxt.setText(idm.getFirstName() + " " + idm.getLastName());
            ((CustomViewHolder) holder).descriptionTxt.setText("@" + idm.getUsername());
            ((CustomViewHolder) holder).videoCountTxt.setVisibility(View.GONE);
            ((CustomViewHolder) holder).watchBtn.setText("Follow");
            // The button is visible only when showFollowBtn is true, isFollowing equals "0", and
            // the user's fbId differs from the stored u_id. An isFollowing of "1", or the
            // signed-in user's own row, hides it.
            if (showFollowBtn) {
                if (!(idm.getIsFollowing().equals("0")) || idm.getFbId().equals(MySharedPreferences.getInstance().getString("u_id", ""))) {
                    ((CustomViewHolder) holder).watchBtn.setVisibility(View.GONE);
                } else {
                    ((CustomViewHolder) holder).watchBtn.setVisibility(View.VISIBLE);
                }
            } else {
                ((CustomViewHolder) holder).watchBtn.setVisibility(View.GONE);
            }


            // How the badge looks for this row is left to CommonHelper.handleVerifiedUser, which
            // is given the row's isVerified value.
            CommonHelper.handleVerifiedUser(idm.getIsVerified(), ((CustomViewHolder) holder).varifiedBtn);
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Affects only rows bound after the call, since nothing is notified here; rows already on
     * screen keep their button state until rebound.
     */
    public void setShowFollowBtn(boolean showFollowBtn) {
        this.showFollowBtn = showFollowBtn;
    }

    /**
     * Positions come from getAdapterPosition at click time and can be RecyclerView.NO_POSITION
     * (-1) while a row is being removed.
     */
    public interface SearchUserListener {
        void onRowClicked(int pos);

        void onFollowClicked(int pos);
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.varified_btn)
        ImageView varifiedBtn;
        @BindView(R.id.mainlayout)
        RelativeLayout mainlayout;
        @BindView(R.id.watch_btn)
        TextView watchBtn;
        @BindView(R.id.description_txt)
        TextView descriptionTxt;
        @BindView(R.id.follow_count_txt)
        TextView followCountTxt;
        @BindView(R.id.video_count_txt)
        TextView videoCountTxt;
        @BindView(R.id.username_txt)
        TextView usernameTxt;
        @BindView(R.id.image)
        CircleImageView image;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            image = (CircleImageView) itemView.findViewById(R.id.image);
            // The whole row reports onRowClicked. The listener is read at click time, so a null
            // listener simply ignores taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) {
                        return;
                    }
                    mListener.onRowClicked(getAdapterPosition());
                }
            });

            // The Follow button has its own click listener, so a tap on it reports onFollowClicked
            // instead of onRowClicked.
            watchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) {
                        return;
                    }
                    mListener.onFollowClicked(getAdapterPosition());
                }
            });
        }
    }
}
