package com.lorderel.tnatan;

import com.lorderel.tnatan.utils.GridSpacingItemDecoration;

/** Grid spacing with the outer edges padded, spacing given first. */
public class GridItemDecoration extends GridSpacingItemDecoration {

    public GridItemDecoration(int spacing, int spanCount) {
        // The superclass takes spanCount first; only the argument order differs.
        super(spanCount, spacing, true);
    }
}
