/*
 * RecyclerView adapter over a shared list in which Content entries render a user row and null
 * entries render a pagination spinner. getItemViewType picks the row kind by nullness,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the name,
 * description, thumbnail and verified badge. Taps on a row or its watch button pass the view, the
 * position and the list item to Adapter_Click_Listener. The caller owns datalist and must notify
 * the adapter after changing it.
 */
package com.lorderel.tnatan.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.Adapter_Click_Listener;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VideosListAdapter extends RecyclerView.Adapter {


    public Context context;
    /**
     * Non-null entries must be Content, or the cast in onBindViewHolder throws.
     */
    ArrayList<Object> datalist;
    Adapter_Click_Listener adapter_click_listener;


    public VideosListAdapter(Context context, ArrayList<Object> datalist, Adapter_Click_Listener adapter_click_listener) {
        this.context = context;
        this.datalist = datalist;
        this.adapter_click_listener = adapter_click_listener;
    }

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading placeholder, so its position gets the progress layout.
        return datalist.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_adapter, parent, false);
            vh = new CustomViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_progress_item, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof CustomViewHolder) {
            Content row = (Content) datalist.get(i);
            CustomViewHolder customholder = (CustomViewHolder) holder;

            customholder.username.setText(row.getUserInfo().getFirstName() + " " + row.getUserInfo().getLastName());
            customholder.message.setText(row.getDescription());


            // The row's thumbnail is loaded into the circular user image, with the placeholder
            // shown until the load completes.
            GlideUtils.loadImage(context, row.getThum(), customholder.userImage, R.drawable.image_placeholder);
            CommonHelper.handleVerifiedUser(row.getUserInfo().getIsVerified(), customholder.varifiedBtn);


        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // Spinner rows bind no data and only keep the bar indeterminate.
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        CircleImageView userImage;
        @BindView(R.id.varified_btn)
        ImageView varifiedBtn;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.watch_btn)
        TextView watchBtn;
        @BindView(R.id.friend_btn)
        TextView friendBtn;
        @BindView(R.id.mainlayout)
        RelativeLayout mainlayout;

        public CustomViewHolder(View view) {
            super(view);
            // Binding must come before the listeners below, because watchBtn is null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, view);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() can be NO_POSITION (-1) during layout changes; such clicks
                    // are ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        adapter_click_listener.onItemClick(v, getAdapterPosition(), datalist.get(getAdapterPosition()));

                }
            });

            // Same callback as a tap on the whole row, but the view passed in is the button, so
            // the listener can tell the two taps apart.
            watchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        adapter_click_listener.onItemClick(view, getAdapterPosition(), datalist.get(getAdapterPosition()));

                }
            });
        }
    }


    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // Binds progressBar before onBindViewHolder uses it.
            ButterKnife.bind(this, v);
        }
    }
}
