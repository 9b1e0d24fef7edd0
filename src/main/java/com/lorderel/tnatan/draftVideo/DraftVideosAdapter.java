/*
 * Renders a list of DraftEntity owned by the caller. A null entry becomes a progress row and any
 * other entry becomes a thumbnail tile. Tiles load their images with Glide from the draft's local
 * thumbnail path. Holders report tile taps and delete taps through OnItemClickListener, passing
 * the adapter position read at click time. The caller changes the list and then calls the matching
 * notify method.
 */
package com.lorderel.tnatan.draftVideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.db.entity.DraftEntity;

import java.util.ArrayList;

public class DraftVideosAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType picks between these two codes, and onCreateViewHolder inflates the matching
     * layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    public Context context;
    /**
     * Stored by reference, so later changes made by the caller are seen here.
     */
    private ArrayList<DraftEntity> dataList;
    private OnItemClickListener listener;

    public DraftVideosAdapter(Context context, ArrayList<DraftEntity> dataList, OnItemClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        RecyclerView.ViewHolder viewholder;
        // Any code other than VIEW_ITEM falls through to the progress layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_myvideo_layout, viewgroup, false);
            viewholder = new CustomViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.more_progress_item, viewgroup, false);
            viewholder = new ProgressViewHolder(view);
        }
        return viewholder;
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, because each of them is drawn as a progress row.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [A, null], position 0 gets VIEW_ITEM (1) and position 1 gets VIEW_PROG (0).
        return dataList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CustomViewHolder) {
            DraftEntity item = dataList.get(i);
            CustomViewHolder customViewHolder = (CustomViewHolder) viewHolder;
            try {
                // Shows the placeholder until the image at the local path loads, then center-crops
                // it. Exceptions are swallowed so one bad entry cannot stop the rest of the bind.
                Glide.with(context).load(item.getThumbnailLocalPath())
                        .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate().placeholder(R.drawable.image_placeholder))
                        .into(((CustomViewHolder) viewHolder).thumbImage);
            } catch (Exception e) {
            }
            // viewTxt is removed from the layout, while viewIV keeps its space but is not drawn.
            customViewHolder.viewTxt.setVisibility(View.GONE);
            customViewHolder.viewIV.setVisibility(View.INVISIBLE);

        } else if (viewHolder instanceof ProgressViewHolder) {

        }
    }

    /**
     * Listeners are attached once per holder and read the position only at click time, so a
     * recycled holder reports the row it currently shows.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.viewIV)
        ImageView viewIV;
        @BindView(R.id.view_txt)
        TextView viewTxt;
        @BindView(R.id.deleteIV)
        ImageView deleteIV;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) during a pending removal, and
                    // such clicks are ignored.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // Reads the entity from the shared list at that position, so the callback gets
                    // the current entry rather than the one originally bound.
                    listener.onItemClick(pos, dataList.get(pos), v);
                }
            });
            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // The same guard keeps a delete tap during a pending removal from reaching the
                    // listener.
                    if (pos == RecyclerView.NO_POSITION) return;
                    listener.onDeleteClick(pos, dataList.get(pos));
                }
            });
        }
    }

    /**
     * Holder for null entries. onBindViewHolder sets nothing on it, so it shows its layout as
     * inflated.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the activity. onDeleteClick only reports the tap, and the caller decides
     * whether and when to remove the entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, DraftEntity item, View view);

        void onDeleteClick(int pos, DraftEntity item);
    }
}
