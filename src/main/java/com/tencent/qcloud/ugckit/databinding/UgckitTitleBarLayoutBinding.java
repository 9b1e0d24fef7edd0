/*
 * Binds the title bar layout. inflate builds the view tree from ugckit_title_bar_layout, adds it
 * to a parent if asked, and hands the root to bind. bind looks up each required child by id and
 * returns a holder of typed references. The root must be a RelativeLayout and also serves as
 * pageTitleLayout, so getRoot and that field return the same object. If any lookup returns null,
 * bind stops at the first missing child and throws a NullPointerException naming its id, so a
 * returned binding never holds a null field.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitTitleBarLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. getRoot returns it, and it is the same instance stored
   * in pageTitleLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final LinearLayout llChooseMusicLayout;

  @NonNull
  public final TextView pageTitle;

  /**
   * This view is not looked up by id. bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout pageTitleLayout;

  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final ImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  @NonNull
  public final TextView tvMusicName;

  private UgckitTitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivMusic, @NonNull LinearLayout llChooseMusicLayout,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleLayout,
      @NonNull LinearLayout pageTitleLeftGroup, @NonNull ImageView pageTitleLeftIcon,
      @NonNull TextView pageTitleLeftText, @NonNull LinearLayout pageTitleRightGroup,
      @NonNull ImageView pageTitleRightIcon, @NonNull TextView pageTitleRightText,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivMusic = ivMusic;
    this.llChooseMusicLayout = llChooseMusicLayout;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so the same root reaches bind either way. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ugckit_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and id always holds the one being tried. If both iv_music and
    // page_title were absent, only iv_music would be reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ll_choose_music_layout;
      LinearLayout llChooseMusicLayout = rootView.findViewById(id);
      if (llChooseMusicLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root is the title layout itself. A root that is not a RelativeLayout fails here with a
      // ClassCastException, not with the missing-view error.
      RelativeLayout pageTitleLayout = (RelativeLayout) rootView;

      id = R.id.page_title_left_group;
      LinearLayout pageTitleLeftGroup = rootView.findViewById(id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = rootView.findViewById(id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = rootView.findViewById(id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_group;
      LinearLayout pageTitleRightGroup = rootView.findViewById(id);
      if (pageTitleRightGroup == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = rootView.findViewById(id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.page_title_right_text;
      TextView pageTitleRightText = rootView.findViewById(id);
      if (pageTitleRightText == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new UgckitTitleBarLayoutBinding((RelativeLayout) rootView, btnNext, ivMusic,
          llChooseMusicLayout, pageTitle, pageTitleLayout, pageTitleLeftGroup, pageTitleLeftIcon,
          pageTitleLeftText, pageTitleRightGroup, pageTitleRightIcon, pageTitleRightText,
          tvMusicName);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:id/name
    // form. For example, a missing tv_music_name gives a message ending in :id/tv_music_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
