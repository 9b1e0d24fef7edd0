/*
 * Fills eight view fields of a TrendingFragment from its layout and clears them in unbind, with no
 * listeners involved. Each lookup finds the view by id and checks its class, and it throws with
 * the quoted field name on failure. So all fields are set once the constructor returns. The ids
 * are the same as those used for the following feed, so both fragments expect the same layout
 * structure.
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

public class TrendingFragment_ViewBinding implements Unbinder {
  private TrendingFragment target;

  @UiThread
  public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
    this.target = target;

    // mViewPager comes from the videoViewPager id and must be a ViewPager2.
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
    TrendingFragment target = this.target;
    // Guards against a second unbind; target is cleared right after, so the next call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the view hierarchy being destroyed.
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
