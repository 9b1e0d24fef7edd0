/*
 * Fills eight view fields of a FollowingHomeFragment from its layout and clears them again in
 * unbind; no listeners are set. Each lookup both finds the view by id and checks its class, and it
 * throws with the quoted field name if either fails. So every field is non-null once the
 * constructor returns. Some field names differ from their ids; for example, mViewPager comes from
 * videoViewPager and progressLoader from p_bar.
 */
package com.lorderel.tnatan.Home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class FollowingHomeFragment_ViewBinding implements Unbinder {
  private FollowingHomeFragment target;

  @UiThread
  public FollowingHomeFragment_ViewBinding(FollowingHomeFragment target, View source) {
    this.target = target;

    // The pager is a ViewPager2, not the older ViewPager, so a layout holding the other class
    // fails this type check.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.videoViewPager, "field 'mViewPager'", ViewPager2.class);
    target.progressLoader = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressLoader'", ProgressBar.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.queueUploadRV = Utils.findRequiredViewAsType(source, R.id.queueUploadRV, "field 'queueUploadRV'", RecyclerView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    target.followersRV = Utils.findRequiredViewAsType(source, R.id.followersRV, "field 'followersRV'", RecyclerView.class);
    target.followersLayout = Utils.findRequiredViewAsType(source, R.id.followersLayout, "field 'followersLayout'", LinearLayout.class);
    target.btPlayGames = Utils.findRequiredViewAsType(source, R.id.bt_play_games, "field 'btPlayGames'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingHomeFragment target = this.target;
    // Guards against a second unbind; target is cleared right after, so the check catches the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to a view hierarchy that is being
    // torn down.
    target.mViewPager = null;
    target.progressLoader = null;
    target.swiperefresh = null;
    target.queueUploadRV = null;
    target.playerLayout = null;
    target.followersRV = null;
    target.followersLayout = null;
    target.btPlayGames = null;
  }
}
