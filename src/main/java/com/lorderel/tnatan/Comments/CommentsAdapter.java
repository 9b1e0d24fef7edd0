/*
 * Shows a list of comments in a RecyclerView, where a null entry stands for a loading row.
 * getItemViewType picks the row kind from whether the entry is null, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills comment rows with author name, avatar and text.
 * The delete control is shown only when the logged-in user wrote that comment. Taps on a row's
 * profile area and delete control go to OnItemClickListener with the row's current adapter
 * position. The list is the caller's own reference, so the caller must change it and then notify
 * the adapter.
 */
package com.lorderel.tnatan.Comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.comments.Comment;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: 1 is a comment row, 0 a loading row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public Context context;
    /**
     * Entries may be null; each null becomes a loading row.
     */
    private ArrayList<Comment> dataList;
    private OnItemClickListener listener;
    /**
     * Compared with each comment's author id to decide whether that row shows the delete control.
     */
    private String fbId;

    public CommentsAdapter(Context context, ArrayList<Comment> dataList, String fbId, OnItemClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
        this.fbId = fbId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // Any type other than VIEW_ITEM gets the loading layout.
        if (viewType == VIEW_ITEM) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_layout, parent, false);
            vh = new CommentsViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_progress_item, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }


    @Override
    public int getItemCount() {
        // The count includes null loading placeholders.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [c1, c2, null] gives types 1, 1, 0, so the third row shows the
        // spinner.
        return dataList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This is null for loading rows and is read only in the comment branch.
        Comment data = dataList.get(position);

        if (holder instanceof CommentsViewHolder) {

            ((CommentsViewHolder) holder).username.setText(data.getUserInfo().getFirstName() + " " + data.getUserInfo().getLastName());
            // Any exception from the image load is dropped, so the name is already set and the
            // message is still set after it.
            try {
                GlideUtils.loadImage(context, data.getUserInfo().getProfilePic(), ((CommentsViewHolder) holder).userPic, R.drawable.profile_image_placeholder);
            } catch (Exception e) {

            }
            ((CommentsViewHolder) holder).message.setText(data.getComments());

            // Both checks must pass. The else branch sets GONE explicitly because a recycled
            // holder would otherwise keep VISIBLE from an earlier row.
            if (CommonHelper.isUserLoggedIn() && CommonHelper.isMineFBid(fbId, data.getFbId())) {
                ((CommentsViewHolder) holder).deleteIV.setVisibility(View.VISIBLE);
            } else {
                ((CommentsViewHolder) holder).deleteIV.setVisibility(View.GONE);
            }

        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);

        }

    }

    /**
     * Callbacks get the adapter position at click time and the entry found there.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Comment data, View view);
        void onDeleteClicked(int position, Comment data);
    }

    /**
     * Holder for the loading row; it only keeps the spinner.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            // Binding must happen before the fields are read; until then progressBar is null.
            ButterKnife.bind(this, view);

        }
    }

    class CommentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_pic)
        CircleImageView userPic;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.mainlayout)
        RelativeLayout mainlayout;
        @BindView(R.id.deleteIV)
        RelativeLayout deleteIV;
        @BindView(R.id.profile_rl)
        RelativeLayout profileRL;

        public CommentsViewHolder(View view) {
            super(view);
            // Must run before the listeners below are set, because the view fields are null until
            // bound.
            ButterKnife.bind(this, view);

            profileRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the delete handler, listener is not null-checked here;
                    // getAdapterPosition() returns NO_POSITION (-1) while a change is pending,
                    // and such clicks are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        listener.onItemClick(position, dataList.get(position), v);
                }
            });

            // The position is read at click time, not at bind time, so it stays correct after rows
            // above are inserted or removed.
            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Both the listener and a valid position are required; otherwise the tap is
                    // ignored.
                    if (listener != null && position != RecyclerView.NO_POSITION)
                        listener.onDeleteClicked(position, dataList.get(position));
                }
            });

        }

    }
}
