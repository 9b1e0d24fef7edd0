/*
 * Keeps the picked files in one list that this strip and the picker grid both read, and redraws
 * the strip and its counter after each change. Only addItem and deleteItem change the list here,
 * and each refreshes the adapter and then calls updateCount. A tap on an item's close control
 * reaches onItemDelete through the adapter. The next button calls the next-step listener, which
 * reads getSelectItems.
 */
package com.tencent.qcloud.ugckit.module.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.databinding.UgckitPicturePickLayoutBinding;
import com.tencent.qcloud.ugckit.module.picker.data.ItemView;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

/**
 * The strip of picked files under a picker, with the next button. Closing an item tells the
 * delete listener its position first, then removes it.
 */
public class PickedLayout extends RelativeLayout {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_PICTURE = 1;

    /**
     * Public so PickerLayout can mark picked cells; TCVideoFileInfo equality compares file paths,
     * so contains and remove match by path rather than by instance.
     */
    public final ArrayList<TCVideoFileInfo> mTCVideoFileInfoList = new ArrayList<>();
    private final UgckitPicturePickLayoutBinding mBinding;
    private final PickedAdapter mAdapter = new PickedAdapter();
    private ItemView.OnDeleteListener mOnDeleteListener;
    private OnNextStepListener mOnNextStepListener;

    public PickedLayout(Context context) {
        this(context, null);
    }

    public PickedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = UgckitPicturePickLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.swipeMenuRecyclerView.setAdapter(mAdapter);
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNextStepListener != null) {
                    mOnNextStepListener.onNextStep();
                }
            }
        });
        // Sets the starting state: with an empty list the next button is disabled and the counter
        // shows 0.
        updateCount();
    }

    public void addItem(TCVideoFileInfo info) {
        // Picking the same path twice is ignored, so addItem never puts a path into the list
        // twice.
        if (mTCVideoFileInfoList.contains(info)) {
            return;
        }
        mTCVideoFileInfoList.add(info);
        mAdapter.notifyDataSetChanged();
        updateCount();
    }

    public void deleteItem(TCVideoFileInfo info) {
        // remove returns false for a path not in the list, and then nothing is redrawn.
        if (mTCVideoFileInfoList.remove(info)) {
            mAdapter.notifyDataSetChanged();
            updateCount();
        }
    }

    /**
     * The picked files in order, or null (after a hint) when nothing is picked.
     */
    public ArrayList<TCVideoFileInfo> getSelectItems(int type) {
        if (mTCVideoFileInfoList.isEmpty()) {
            Toast.makeText(getContext(), type == TYPE_PICTURE ? R.string.ugckit_picker_no_picture : R.string.ugckit_picker_no_video,
                    Toast.LENGTH_SHORT).show();
            return null;
        }
        // A copy, so the caller's list stays the same when items are later added to or removed
        // from the strip.
        return new ArrayList<>(mTCVideoFileInfoList);
    }

    public void setOnDeleteListener(ItemView.OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    public void setOnNextStepListener(OnNextStepListener listener) {
        mOnNextStepListener = listener;
    }

    private void updateCount() {
        // The next button is enabled only while at least one file is picked.
        mBinding.btnNext.setEnabled(!mTCVideoFileInfoList.isEmpty());
        mBinding.tvDrag.setText(getResources().getString(R.string.ugckit_picker_count, mTCVideoFileInfoList.size()));
    }

    private void onItemDelete(int position) {
        // Drops a position outside the list, for example one held by a view bound before the list
        // shrank.
        if (position < 0 || position >= mTCVideoFileInfoList.size()) {
            return;
        }
        // Looked up before the listener runs, so the listener sees the list still holding the item
        // at that position.
        TCVideoFileInfo info = mTCVideoFileInfoList.get(position);
        if (mOnDeleteListener != null) {
            mOnDeleteListener.onDelete(position);
        }
        deleteItem(info);
    }

    public interface OnNextStepListener {
        void onNextStep();
    }

    private class PickedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass around each ItemView.
            return new RecyclerView.ViewHolder(new ItemView(parent.getContext())) {
            };
        }

        /**
         * Each bind passes the item's current position. Every change calls notifyDataSetChanged,
         * which rebinds all items, so the positions they report stay in step with the list.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ItemView) holder.itemView).bind(mTCVideoFileInfoList.get(position), position, new ItemView.OnDeleteListener() {
                @Override
                public void onDelete(int position) {
                    onItemDelete(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTCVideoFileInfoList.size();
        }
    }
}
