/*
 * Lists queued video uploads, each tile showing a local thumbnail plus state taken from its
 * VideoEntity: the failure flag, upload percentage and video status. onBindViewHolder applies
 * three checks in order, and later checks override visibility set by earlier ones, so the final
 * look depends on that order. Every view type, including the one returned for a null entry, gets
 * the same gallery layout and holder. The list is kept by reference, so changes must come through
 * the adapter's notify calls.
 */
package com.lorderel.tnatan.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.db.entity.VideoEntity;
import com.lorderel.tnatan.utils.LogHelper;

import java.util.List;

public class VideoQueueAdapter extends RecyclerView.Adapter {

    private final String TAG = VideoQueueAdapter.class.getCanonicalName();
    private Context mContext = null;
    private List<VideoEntity> list;
    /**
     * 1 marks a non-null entry and 0 a null one; both map to the same holder.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private Fragment mFragment;

    public VideoQueueAdapter(Context mContext, List<VideoEntity> list, Fragment mFragment) {
        this.mContext = mContext;
        this.list = list;
        this.mFragment = mFragment;
    }


    @Override
    public int getItemViewType(int position) {
        return list.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType is not consulted, so every row inflates inflater_gallery.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_gallery, parent, false);
        vh = new GalleryViewHolder(v1);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof GalleryViewHolder) {
            LogHelper.d(TAG, "progress >>>>" +list.get(position).getUploadProgress());
            // A failure shows the retry icon and hides progress. Otherwise the retry icon is
            // hidden, and the progress ring's visibility is left to the next check.
            if (list.get(position).getFailure()) {
                ((GalleryViewHolder) holder).statusRL.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).progressPB.setVisibility(View.GONE);
                ((GalleryViewHolder) holder).retryBtn.setVisibility(View.VISIBLE);

            } else {
                ((GalleryViewHolder) holder).statusRL.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).retryBtn.setVisibility(View.GONE);
            }
            // Null or 0 progress hides the ring. Any other value, for example 45, shows the ring
            // at that value and forces the status container visible.
            if (list.get(position).getUploadProgress() != null && list.get(position).getUploadProgress() != 0) {
                ((GalleryViewHolder) holder).statusRL.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).progressPB.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).progressPB.setProgress(list.get(position).getUploadProgress());

            } else {
                ((GalleryViewHolder) holder).progressPB.setVisibility(View.GONE);
            }
            // A COMPLETED status hides the status container set by the steps above and shows the
            // text Finalizing.. instead. Any other status shows the container and empties the
            // text.
            if (list.get(position).getVideoStatus().equals("COMPLETED")) {
                ((GalleryViewHolder) holder).statusTV.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).statusRL.setVisibility(View.GONE);
                ((GalleryViewHolder) holder).statusTV.setText("Finalizing..");
            } else {
                ((GalleryViewHolder) holder).statusTV.setVisibility(View.GONE);
                ((GalleryViewHolder) holder).statusRL.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).statusTV.setText("");
            }


            // The thumbnail path is read by getAdapterPosition rather than position, cached on
            // disk in all forms and centre-cropped, with the placeholder shown until the file
            // loads. Any exception from logging or loading is caught, so the tile is left without
            // a new image and the bind goes on.
            try {
                Log.d("video entity", list.get(holder.getAdapterPosition()).getThumbnailLocalPath());
                Glide.with(mContext)
                        .load(list.get(holder.getAdapterPosition()).getThumbnailLocalPath())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                                .placeholder(mContext.getResources().getDrawable(R.drawable.image_placeholder))
                                .centerCrop())
                        .into(((GalleryViewHolder) holder).thumbnailIV);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they can be used as soon as the
     * holder exists.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnailIV)
        ImageView thumbnailIV;
        @BindView(R.id.progressPB)
        DonutProgress progressPB;
        @BindView(R.id.retryBtn)
        ImageView retryBtn;
        @BindView(R.id.statusRL)
        RelativeLayout statusRL;
        @BindView(R.id.statusTV)
        AppCompatTextView statusTV;

        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}
