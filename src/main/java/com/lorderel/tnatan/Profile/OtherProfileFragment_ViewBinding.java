/*
 * Connects OtherProfileFragment to the views of its inflated layout in ButterKnife style. The
 * constructor finds each view by id under source, casts it to the field's declared type and
 * assigns it to the fragment. For clickable views it also keeps the view and installs a debounced
 * listener that forwards to onViewClicked. unbind must be called exactly once when the views are
 * destroyed; it nulls every bound field on the fragment and removes the listeners it installed.
 */
package com.lorderel.tnatan.Profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds OtherProfileFragment's header, counters and tabs, and routes its seven clickable views to onViewClicked.
 */
public class OtherProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private OtherProfileFragment target;

  /**
   * Only clickable views keep a reference here, so that unbind can detach their listeners.
   */
  private View backBtnView;

  private View settingBtnView;

  private View followUnfollowBtnView;

  private View followingLayoutView;

  private View fansLayoutView;

  private View userImageView;

  private View profileShareLLView;

  /**
   * Must run on the main thread with the fragment's layout already inflated into source; every id
   * looked up below has to exist there.
   */
  @UiThread
  public OtherProfileFragment_ViewBinding(final OtherProfileFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException naming the field from the
    // description string. A view of another class makes castView throw, so layout edits surface at
    // bind time.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled it
    // after the previous one, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked, which must branch on the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn' and method 'onViewClicked'");
    target.settingBtn = Utils.castView(view, R.id.setting_btn, "field 'settingBtn'", ImageButton.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // userImage is both a bound field and a click source, so it gets a castView and a stored
    // listener reference.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onViewClicked'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // videosLayout, heartCountTxt, tabs, pager and the other plain lookups are bound without
    // listeners.
    target.videosLayout = Utils.findRequiredViewAsType(source, R.id.videos_layout, "field 'videosLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.following_layout, "field 'followingLayout' and method 'onViewClicked'");
    target.followingLayout = Utils.castView(view, R.id.following_layout, "field 'followingLayout'", LinearLayout.class);
    followingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "field 'fansLayout' and method 'onViewClicked'");
    target.fansLayout = Utils.castView(view, R.id.fans_layout, "field 'fansLayout'", LinearLayout.class);
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heartCountTxt = Utils.findRequiredViewAsType(source, R.id.heart_count_txt, "field 'heartCountTxt'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tabsMainLayout = Utils.findRequiredViewAsType(source, R.id.tabs_main_layout, "field 'tabsMainLayout'", RelativeLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.username2Txt = Utils.findRequiredViewAsType(source, R.id.username2_txt, "field 'username2Txt'", TextView.class);
    // userBio is bound as the third-party ReadMoreTextView, so the layout must declare that class
    // or the cast fails.
    target.userBio = Utils.findRequiredViewAsType(source, R.id.user_bio, "field 'userBio'", ReadMoreTextView.class);
    // followUnfollowBtn is a TextView acting as a button; the listener is what makes it clickable.
    view = Utils.findRequiredView(source, R.id.follow_unfollow_btn, "field 'followUnfollowBtn' and method 'onViewClicked'");
    target.followUnfollowBtn = Utils.castView(view, R.id.follow_unfollow_btn, "field 'followUnfollowBtn'", TextView.class);
    followUnfollowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollview, swipeLayout and ProfileFrame are only bound here; their scroll and refresh
    // behaviour is left to the fragment.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ProfileFrame = Utils.findRequiredViewAsType(source, R.id.ProfileFrame, "field 'ProfileFrame'", FrameLayout.class);
    target.followCountTxt = Utils.findRequiredViewAsType(source, R.id.follow_count_txt, "field 'followCountTxt'", TextView.class);
    target.fanCountTxt = Utils.findRequiredViewAsType(source, R.id.fan_count_txt, "field 'fanCountTxt'", TextView.class);
    target.varifiedBtn = Utils.findRequiredViewAsType(source, R.id.varified_btn, "field 'varifiedBtn'", ImageView.class);
    target.videoCountTxt = Utils.findRequiredViewAsType(source, R.id.video_count_txt, "field 'videoCountTxt'", TextView.class);
    target.midLL = Utils.findRequiredViewAsType(source, R.id.midLL, "field 'midLL'", LinearLayout.class);
    // profileShareLL is a RelativeLayout that becomes clickable through this listener rather than
    // a button widget.
    view = Utils.findRequiredView(source, R.id.profileShareLL, "field 'profileShareLL' and method 'onViewClicked'");
    target.profileShareLL = Utils.castView(view, R.id.profileShareLL, "field 'profileShareLL'", RelativeLayout.class);
    profileShareLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields are filled in this order, so an exception from any earlier lookup leaves this field
    // unset and later listeners not installed.
    target.profileRL = Utils.findRequiredViewAsType(source, R.id.profileRL, "field 'profileRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherProfileFragment target = this.target;
    // The local copy and early clearing make a second unbind throw here instead of reaching the
    // nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment drops its references to the destroyed view tree; fragment
    // code that reads them afterwards sees null.
    target.backBtn = null;
    target.settingBtn = null;
    target.toolbar = null;
    target.userImage = null;
    target.videosLayout = null;
    target.followingLayout = null;
    target.fansLayout = null;
    target.heartCountTxt = null;
    target.tabs = null;
    target.pager = null;
    target.topLayout = null;
    target.tabsMainLayout = null;
    target.username = null;
    target.username2Txt = null;
    target.userBio = null;
    target.followUnfollowBtn = null;
    target.scrollview = null;
    target.swipeLayout = null;
    target.ProfileFrame = null;
    target.followCountTxt = null;
    target.fanCountTxt = null;
    target.varifiedBtn = null;
    target.videoCountTxt = null;
    target.midLL = null;
    target.profileShareLL = null;
    target.profileRL = null;

    // Each listener is removed before its reference is cleared, because after clearing the view
    // could not be reached again.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    followUnfollowBtnView.setOnClickListener(null);
    followUnfollowBtnView = null;
    followingLayoutView.setOnClickListener(null);
    followingLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
    profileShareLLView.setOnClickListener(null);
    profileShareLLView = null;
  }
}
