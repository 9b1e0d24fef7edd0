// Stand-in for ShowcaseView/GuideView (smartdevelop.ir.eram.showcaseviewlib.listener), not served here: told when a guide goes away.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /** view is the guide's target. */
    void onDismiss(View view);
}
