/*
 * Connects UserProfileFragment's view fields to the views of an inflated layout and releases them
 * on unbind. The constructor looks up each field by resource id with findRequiredViewAsType, which
 * requires the view to exist and casts it to the declared class. unbind sets every one of those
 * fields back to null, so the fragment stops referencing the view tree. The constructor must run
 * before the fields are used, and unbind may run at most once per binding.
 */
package com.lorderel.tnatan.Profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null, and that null marks the binding as
   * released.
   */
  private UserProfileFragment target;

  /**
   * Every lookup searches the same source view, so all ids must be present in that one hierarchy;
   * the quoted string names the field in the error raised when an id is missing or its view has
   * another class.
   */
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    // These buttons are bound as ImageButton, so a layout declaring any of them with a class that
    // is not an ImageButton makes the lookup fail.
    target.rateUsBtn = Utils.findRequiredViewAsType(source, R.id.rateUsBtn, "field 'rateUsBtn'", ImageButton.class);
    target.instagramBtn = Utils.findRequiredViewAsType(source, R.id.instagram_btn, "field 'instagramBtn'", ImageButton.class);
    target.coinBtn = Utils.findRequiredViewAsType(source, R.id.coinBtn, "field 'coinBtn'", ImageButton.class);
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingBtn'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The profile picture must be a CircleImageView from the hdodenhof library or a subclass of
    // it.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.varifiedBtn = Utils.findRequiredViewAsType(source, R.id.varified_btn, "field 'varifiedBtn'", ImageView.class);
    target.profileRL = Utils.findRequiredViewAsType(source, R.id.profileRL, "field 'profileRL'", RelativeLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.username2Txt = Utils.findRequiredViewAsType(source, R.id.username2_txt, "field 'username2Txt'", TextView.class);
    target.midLL = Utils.findRequiredViewAsType(source, R.id.midLL, "field 'midLL'", LinearLayout.class);
    target.followUnfollowBtn = Utils.findRequiredViewAsType(source, R.id.follow_unfollow_btn, "field 'followUnfollowBtn'", TextView.class);
    target.textTV = Utils.findRequiredViewAsType(source, R.id.textTV, "field 'textTV'", TextView.class);
    target.profileShareLL = Utils.findRequiredViewAsType(source, R.id.profileShareLL, "field 'profileShareLL'", RelativeLayout.class);
    // The bio field must be a ReadMoreTextView in the layout, not a plain TextView.
    target.userBio = Utils.findRequiredViewAsType(source, R.id.user_bio, "field 'userBio'", ReadMoreTextView.class);
    target.videoCountTxt = Utils.findRequiredViewAsType(source, R.id.video_count_txt, "field 'videoCountTxt'", TextView.class);
    target.videosLayout = Utils.findRequiredViewAsType(source, R.id.videos_layout, "field 'videosLayout'", LinearLayout.class);
    target.followCountTxt = Utils.findRequiredViewAsType(source, R.id.follow_count_txt, "field 'followCountTxt'", TextView.class);
    target.followingLayout = Utils.findRequiredViewAsType(source, R.id.following_layout, "field 'followingLayout'", LinearLayout.class);
    target.fanCountTxt = Utils.findRequiredViewAsType(source, R.id.fan_count_txt, "field 'fanCountTxt'", TextView.class);
    target.fansLayout = Utils.findRequiredViewAsType(source, R.id.fans_layout, "field 'fansLayout'", LinearLayout.class);
    target.heartCountTxt = Utils.findRequiredViewAsType(source, R.id.heart_count_txt, "field 'heartCountTxt'", TextView.class);
    target.draftCountTxt = Utils.findRequiredViewAsType(source, R.id.draft_count_txt, "field 'draftCountTxt'", TextView.class);
    target.draftBtn = Utils.findRequiredViewAsType(source, R.id.draft_btn, "field 'draftBtn'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // The tab strip and the pager are bound as separate fields; nothing in this binding links the
    // tabs to the pager's pages.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabsMain, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabsMainLayout = Utils.findRequiredViewAsType(source, R.id.tabs_main_layout, "field 'tabsMainLayout'", RelativeLayout.class);
    // The scroll container must be a NestedScrollView from androidx, not a plain ScrollView.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.createPopupLayout = Utils.findRequiredViewAsType(source, R.id.create_popup_layout, "field 'createPopupLayout'", LinearLayout.class);
    // Bound under the id Profile_F as a FrameLayout.
    target.ProfileF = Utils.findRequiredViewAsType(source, R.id.Profile_F, "field 'ProfileF'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind, or one after the target was already cleared, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the released state is recorded before the fields
    // are nulled.
    this.target = null;

    // Fields are nulled in the same order the constructor assigns them; a field added to one list
    // needs its counterpart in the other.
    target.rateUsBtn = null;
    target.instagramBtn = null;
    target.coinBtn = null;
    target.settingBtn = null;
    target.toolbar = null;
    target.userImage = null;
    target.varifiedBtn = null;
    target.profileRL = null;
    target.username = null;
    target.username2Txt = null;
    target.midLL = null;
    target.followUnfollowBtn = null;
    target.textTV = null;
    target.profileShareLL = null;
    target.userBio = null;
    target.videoCountTxt = null;
    target.videosLayout = null;
    target.followCountTxt = null;
    target.followingLayout = null;
    target.fanCountTxt = null;
    target.fansLayout = null;
    target.heartCountTxt = null;
    target.draftCountTxt = null;
    target.draftBtn = null;
    target.topLayout = null;
    target.tabLayout = null;
    target.pager = null;
    target.tabsMainLayout = null;
    target.scrollview = null;
    target.createPopupLayout = null;
    target.ProfileF = null;
  }
}
