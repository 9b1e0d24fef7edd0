/*
 * Lists referred users in a RecyclerView, one row per RefrelUser with a profile picture and full
 * name, plus a progress row wherever datalist holds null. Row type follows the null check in
 * getItemViewType, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches on the holder class, so all three must stay in agreement. Unlike the other wallet
 * adapters, this one has no code-to-label map.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.toins.referral.RefrelUser;
import com.lorderel.tnatan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ReferedFriendAdapter extends RecyclerView.Adapter {
    private final int VIEW_PROG = 0;
    ArrayList<RefrelUser> datalist;
    public Context context;
    private final int VIEW_ITEM = 1;

    public ReferedFriendAdapter(Context context, ArrayList<RefrelUser> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Referral rows use PassbookViewHolder, the holder declared below for this adapter, not
        // the one in PassbookAdapter.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_refer_friend, parent, false);
            holder = new PassbookViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_progress_item, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a user and 0 for null; e.g. datalist [u1, u2, null] yields types 1, 1, 0
        // and three rows, the last one a spinner.
        return datalist.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class. A ProgressViewHolder only gets its bar set to
        // indeterminate, so it animates without a progress value.
        if (viewHolder instanceof PassbookViewHolder)
            ((PassbookViewHolder) viewHolder).bind(datalist.get(position));
        else if (viewHolder instanceof ProgressViewHolder)
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
    }

    /*Progress bar view set*/
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;
    }

    class PassbookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profilePicIV)
        CircleImageView profilePicIV;
        @BindView(R.id.usesrnameTV)
        AppCompatTextView usesrnameTV;

        public PassbookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RefrelUser refrelUser) {
            // The placeholder drawable is handed to GlideUtils along with the URL from
            // getProfilePic; the name shown is first and last name joined by one space.
            GlideUtils.loadImage(context, refrelUser.getProfilePic(), profilePicIV, R.drawable.profile_image_placeholder);
            usesrnameTV.setText(refrelUser.getFirstName() + " " + refrelUser.getLastName());
        }
    }
}
