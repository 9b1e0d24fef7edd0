/*
 * Lets a user build a list of files from a grid of the device's media. The grid's items come from
 * the subclass's queryMedia, which runs on a worker thread when the view is built. A cell's picked
 * state is read from the PickedLayout's public list, so the strip is the only record of what is
 * picked. A tap changes that list through addItem or deleteItem and redraws the tapped cell, and a
 * delete in the strip redraws the whole grid. The next button passes the strip's copy of the list
 * to the picker listener.
 */
package com.tencent.qcloud.ugckit.module.picker.view;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ugckit.UGCKit;
import com.tencent.qcloud.ugckit.databinding.UgckitItemUgcVideoBinding;
import com.tencent.qcloud.ugckit.databinding.UgckitPickerLayoutBinding;
import com.tencent.qcloud.ugckit.databinding.UgckitPictureListLayoutBinding;
import com.tencent.qcloud.ugckit.module.picker.data.ItemView;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A grid of the device's media above the strip of picked files. Tapping a cell picks or unpicks
 * it; the next button hands the picked list to the picker listener.
 */
public abstract class PickerLayout extends LinearLayout implements IPickerLayout {
    private final PickedLayout mPickedLayout;
    private final MediaAdapter mAdapter = new MediaAdapter();
    /**
     * Changed only on the main thread, in the runnable posted by loadMedia, so the adapter never
     * sees it change between its calls.
     */
    private final List<TCVideoFileInfo> mMedia = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnPickerListener mOnPickerListener;

    public PickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UGCKit.init(context);
        UgckitPickerLayoutBinding binding = UgckitPickerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        RecyclerView grid = UgckitPictureListLayoutBinding.inflate(LayoutInflater.from(context), binding.chooseListLayout, true).recyclerView;
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(mAdapter);
        mPickedLayout = binding.choosePickLayout;
        mPickedLayout.setOnNextStepListener(new PickedLayout.OnNextStepListener() {
            @Override
            public void onNextStep() {
                ArrayList<TCVideoFileInfo> picked = mPickedLayout.getSelectItems(getPickType());
                // getSelectItems shows a hint and returns null when nothing is picked, so the
                // listener is only ever called with a non-empty list.
                if (picked != null && mOnPickerListener != null) {
                    mOnPickerListener.onPickedList(picked);
                }
            }
        });
        mPickedLayout.setOnDeleteListener(new ItemView.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The strip removes the item after this call, so the grid is redrawn afterwards.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        loadMedia();
    }

    /**
     * PickedLayout.TYPE_VIDEO or PickedLayout.TYPE_PICTURE.
     */
    protected abstract int getPickType();

    /**
     * Runs off the main thread.
     */
    protected abstract List<TCVideoFileInfo> queryMedia(ContentResolver resolver);

    private void loadMedia() {
        final ContentResolver resolver = getContext().getContentResolver();
        // The query runs on a new thread so the main thread is not held while the content resolver
        // is read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<TCVideoFileInfo> found;
                try {
                    found = queryMedia(resolver);
                } catch (SecurityException e) {
                    // No storage permission yet: the grid stays empty.
                    found = new ArrayList<>();
                }
                // Copied into a final local because the posted runnable can only capture
                // effectively final variables.
                final List<TCVideoFileInfo> media = found;
                // Results come back through the main looper, where the list is replaced in one
                // step and the adapter is notified, so an empty result clears the grid.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMedia.clear();
                        mMedia.addAll(media);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public void setOnPickerListener(OnPickerListener listener) {
        mOnPickerListener = listener;
    }

    @Override
    public void pauseRequestBitmap() {
        // Pauses Glide requests for this context, which covers the thumbnails the grid loads.
        Glide.with(getContext()).pauseRequests();
    }

    @Override
    public void resumeRequestBitmap() {
        Glide.with(getContext()).resumeRequests();
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(UgckitItemUgcVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final TCVideoFileInfo info = mMedia.get(position);
            // The thumbnail loads from the content URI when one exists, otherwise from the file
            // path parsed as a URI.
            Glide.with(holder.itemView.getContext()).load(info.getFileUri()).into(holder.binding.ivThumb);
            // Whole seconds, truncated: 125400 ms gives 125 s, shown below as 02:05. Minutes are
            // not capped at 59, so 6000 s shows as 100:00.
            long seconds = info.getDuration() / 1000;
            // The duration label is shown only in the video picker.
            holder.binding.tvDuration.setVisibility(getPickType() == PickedLayout.TYPE_VIDEO ? VISIBLE : GONE);
            holder.binding.tvDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // The overlay marks a cell whose file path is in the strip's list.
            holder.binding.frmQueue.setVisibility(mPickedLayout.mTCVideoFileInfoList.contains(info) ? VISIBLE : GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap toggles the file: a picked file is removed from the strip,
                    // otherwise it is added.
                    if (mPickedLayout.mTCVideoFileInfoList.contains(info)) {
                        mPickedLayout.deleteItem(info);
                    } else {
                        mPickedLayout.addItem(info);
                    }
                    // The holder's position is read at click time, so the redraw targets the cell
                    // where it sits now rather than the position it was bound at.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMedia.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final UgckitItemUgcVideoBinding binding;

            Holder(UgckitItemUgcVideoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
