/*
 * Binds a list of Content items to a RecyclerView. Non-null entries get a thumbnail tile with a
 * formatted view count; null entries get a progress row. Taps on a tile or on its delete icon are
 * reported to the OnItemClickListener with the item's position. The list is read directly at bind
 * time and click time, so the caller changes it and then notifies the adapter.
 */
package com.lorderel.tnatan.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.CommonHelper;

import java.util.ArrayList;

/**
 * Grid of video tiles over the caller's own list; a null entry is the paging spinner row. The
 * delete icon shows only on the user's own profile.
 */
public class MyVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_PROG = 0;

    private final Context context;
    private final boolean isMyProfile;
    private final ArrayList<Content> dataList;
    private final OnItemClickListener listener;

    public MyVideosAdapter(Context context, ArrayList<Content> dataList, OnItemClickListener listener) {
        // Callers that do not pass isMyProfile get false, so the delete icon stays hidden.
        this(context, false, dataList, listener);
    }

    public MyVideosAdapter(Context context, boolean isMyProfile, ArrayList<Content> dataList, OnItemClickListener listener) {
        this.context = context;
        this.isMyProfile = isMyProfile;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list [a, b, null], positions 0 and 1 are VIEW_ITEM and position 2 is
        // VIEW_PROG.
        return dataList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            return new VideoViewHolder(inflater.inflate(R.layout.item_myvideo_layout, parent, false));
        }
        // RecyclerView.ViewHolder is abstract, so the progress row uses an empty anonymous
        // subclass; it needs no fields or binding.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.more_progress_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Progress rows have nothing to bind.
        if (!(holder instanceof VideoViewHolder)) {
            return;
        }
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Content item = dataList.get(position);
        Glide.with(context).load(item.getThum())
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate().placeholder(R.drawable.image_placeholder))
                .into(videoHolder.thumbImage);
        // A missing count object leaves viewTxt untouched rather than throwing.
        if (item.getCount() != null) {
            CommonHelper.getFormattedCountMetrics(item.getCount().getView(), videoHolder.viewTxt);
        }
        // Set on every bind because holders are reused across positions.
        videoHolder.deleteIV.setVisibility(isMyProfile ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner (non-static) so its click lambdas can reach the adapter's listener and dataList.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbImage;
        final TextView viewTxt;
        final ImageView deleteIV;

        VideoViewHolder(View view) {
            super(view);
            thumbImage = view.findViewById(R.id.thumb_image);
            viewTxt = view.findViewById(R.id.view_txt);
            deleteIV = view.findViewById(R.id.deleteIV);
            view.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind time, so it stays
                // correct after inserts or removals. NO_POSITION means the item is gone or a
                // layout is pending, and the click is dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position, dataList.get(position), v);
                }
            });
            deleteIV.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The adapter removes nothing itself; it only hands the position and current
                    // item to the listener.
                    listener.onDeleteClick(position, dataList.get(position));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Content item, View view);

        void onDeleteClick(int position, Content item);
    }
}
