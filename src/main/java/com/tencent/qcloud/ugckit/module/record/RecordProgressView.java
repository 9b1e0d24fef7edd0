package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording's progress towards the maximum duration, with a mark at the end of each part.
 */
public class RecordProgressView extends View {
    private final Paint mPaint = new Paint();
    private final List<Long> mPartEnds = new ArrayList<>();
    /**
     * 15000 ms until setMaxDuration is called.
     */
    private int mMaxDuration = 15000;
    private long mProgress;

    public RecordProgressView(Context context) {
        super(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
        invalidate();
    }

    public void setProgress(long progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * Marks the end of a part at the current progress.
     */
    public void clipComplete() {
        // One mark per completed part, kept in the order the parts ended.
        mPartEnds.add(mProgress);
        invalidate();
    }

    /**
     * Removes the last part's mark; the progress goes back to the given length of the parts left.
     */
    public void deleteLast(long progress) {
        if (!mPartEnds.isEmpty()) {
            // With no marks left, only the progress is reset.
            mPartEnds.remove(mPartEnds.size() - 1);
        }
        setProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(Color.rgb(255, 88, 76));
        // The fraction is capped at 1: 18000 of 15000 ms still fills exactly the full width.
        canvas.drawRect(0, 0, getWidth() * Math.min(1f, (float) mProgress / mMaxDuration), getHeight(), mPaint);
        mPaint.setColor(Color.WHITE);
        for (long end : mPartEnds) {
            float x = getWidth() * Math.min(1f, (float) end / mMaxDuration);
            // A 2 px mark whose right edge sits at the part's end.
            canvas.drawRect(x - 2, 0, x, getHeight(), mPaint);
        }
    }
}
