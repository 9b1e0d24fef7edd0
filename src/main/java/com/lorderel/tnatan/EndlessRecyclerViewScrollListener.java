/*
 * Makes the ugckit endless-scroll listener available in this package for linear and grid lists.
 * Both constructors only pass the layout manager on, and the class stays abstract for callers to
 * complete.
 */
package com.lorderel.tnatan;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends com.tencent.qcloud.ugckit.utils.EndlessRecyclerViewScrollListener {

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        super(layoutManager);
    }
}
