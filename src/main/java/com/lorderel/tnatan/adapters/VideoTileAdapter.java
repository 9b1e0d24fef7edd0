/*
 * Shows video thumbnails from Content items and reports taps on a tile to a listener by position.
 * Every view type gets the same tile layout, and binding only loads the image returned by getThum
 * with Glide. Clicks are wired once per holder in its constructor, so recycled holders keep
 * working without setting listeners again in onBindViewHolder.
 */
package com.lorderel.tnatan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.response.Content;

import java.util.List;

public class VideoTileAdapter extends RecyclerView.Adapter {

    private final String TAG = VideoTileAdapter.class.getCanonicalName();
    private Context mContext = null;
    private List<Content> list;
    private VideoTileListener mListener;
    /**
     * Null entries get type 0, but onCreateViewHolder does not read the type.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    public VideoTileAdapter(Context mContext, List<Content> list, VideoTileListener mListener) {
        this.mContext = mContext;
        this.list = list;
        this.mListener = mListener;
    }


    @Override
    public int getItemViewType(int position) {
        return list.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_video_tile, parent, false);
        vh = new VideoViewHolder(v1);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof VideoViewHolder) {

            try {
                // The image is cached on disk in all forms, and the black heading colour fills the
                // tile while it loads. Any exception from the request is caught, so the tile is
                // simply left without a new image.
                Glide.with(mContext)
                        .load(list.get(position).getThum())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                                .placeholder(R.color.text_heading_color_black))

                        .into(((VideoViewHolder) holder).thumbnailIV);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnailIV)
        ImageView thumbnailIV;
        @BindView(R.id.parentCard)
        CardView parentCard;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The position is read when the card is tapped, so it reflects any moves since
            // binding, and it can be RecyclerView.NO_POSITION (-1) during removal. With a null
            // listener, taps are ignored.
            parentCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onVideoClicked(getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * The position indexes the same list that was passed to the constructor.
     */
    public interface VideoTileListener {
        void onVideoClicked(int position);
    }
}
