/*
 * Scroll listener that asks a subclass for more items once the user nears the end of a linear,
 * grid or staggered list. On each scroll it finds the last visible position. If fewer than a
 * threshold of items remain past it, it calls onLoadMore and blocks further calls until setLoading
 * clears the flag.
 */
package com.tencent.qcloud.ugckit.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * For grid layouts this is scaled by the span count. For example, 3 spans gives 15 items of
     * lookahead.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading;
    private int startingPageIndex = 0;
    private RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Returns the largest position in the array, since a staggered layout reports one last-visible
     * position per span. An empty array yields 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate the per-span result array.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // Fires when the remaining items fit within the threshold. For example, 20 items, last
        // visible at 16 and threshold 5 gives 20 <= 21, so it loads. The loading flag stops repeat
        // calls while the list keeps scrolling.
        if (!loading && totalItemCount <= (lastVisibleItemPosition + visibleThreshold)) {
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * Leaves loading set to true, so no onLoadMore fires after a reset until setLoading is called.
     */
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * Clears the busy flag; the subclass must call this once a page has arrived, or onLoadMore
     * never fires again.
     */
    public void setLoading() {
        this.loading = false;
    }
}
