// Stand-in for SlidingDotsSplash (com.chabbal.slidingdotsplash), not served here: a tap on a slide.
package com.chabbal.slidingdotsplash;

import android.view.View;

public interface OnItemClickListener {
    void onPagerItemClick(View view, int position);
}
