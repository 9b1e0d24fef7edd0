/*
 * Connects the activity's nine view fields to their views by id, then lets them be released. The
 * constructor searches under the given root view, or under the window's decor view, and assigns
 * each field from findRequiredViewAsType, which fails when a view is missing or has the wrong
 * type. unbind nulls every field once; after that the target is gone, so a second call throws.
 */
package com.lorderel.tnatan.Following;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class FollowingActivity_ViewBinding implements Unbinder {
  private FollowingActivity target;

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target) {
    // The decor view holds the inflated layout only after setContentView, which is why onCreate
    // calls ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.imgNoJob = Utils.findRequiredViewAsType(source, R.id.img_no_job, "field 'imgNoJob'", ImageView.class);
    target.whoops = Utils.findRequiredViewAsType(source, R.id.whoops, "field 'whoops'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.pbar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'pbar'", ProgressBar.class);
    target.followingLayout = Utils.findRequiredViewAsType(source, R.id.following_layout, "field 'followingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingActivity target = this.target;
    // The target is cleared before the fields are nulled, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTxt = null;
    target.toolbar = null;
    target.recylerview = null;
    target.imgNoJob = null;
    target.whoops = null;
    target.noDataLayout = null;
    target.pbar = null;
    target.followingLayout = null;
  }
}
