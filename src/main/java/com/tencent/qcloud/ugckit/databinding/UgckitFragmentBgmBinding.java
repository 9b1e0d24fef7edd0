/*
 * Binds the views of the ugckit_fragment_bgm layout to typed fields, so callers can reach fourteen
 * views without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each view by id in a fixed order, and either builds the binding or throws on
 * the first id that is absent. The binding only holds references to views created elsewhere and
 * keeps no other state. Every field is set once, in the private constructor.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.seekbar.TCReversalSeekBar;
import com.tencent.qcloud.ugckit.component.slider.RangeSlider;
import com.tencent.qcloud.ugckit.module.effect.bgm.view.TCEditMusicPannel;

public final class UgckitFragmentBgmBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgmIvMusicIcon;

  @NonNull
  public final LinearLayout bgmLlMainPanel;

  @NonNull
  public final RangeSlider bgmRangeSlider;

  @NonNull
  public final RelativeLayout bgmRlBgmInfo;

  @NonNull
  public final RelativeLayout bgmRlChose;

  @NonNull
  public final RelativeLayout bgmRlDelete;

  @NonNull
  public final TCReversalSeekBar bgmSbVoice;

  @NonNull
  public final TextView bgmTvDelete;

  @NonNull
  public final ProgressBar choseProgressBar;

  @NonNull
  public final RelativeLayout choseRlEmpty;

  @NonNull
  public final RelativeLayout choseRlLoadingMusic;

  @NonNull
  public final RecyclerView choseRvMusic;

  @NonNull
  public final ImageView motionIvDelete;

  @NonNull
  public final TCEditMusicPannel tcRecordBgmPannel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private UgckitFragmentBgmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgmIvMusicIcon, @NonNull LinearLayout bgmLlMainPanel,
      @NonNull RangeSlider bgmRangeSlider, @NonNull RelativeLayout bgmRlBgmInfo,
      @NonNull RelativeLayout bgmRlChose, @NonNull RelativeLayout bgmRlDelete,
      @NonNull TCReversalSeekBar bgmSbVoice, @NonNull TextView bgmTvDelete,
      @NonNull ProgressBar choseProgressBar, @NonNull RelativeLayout choseRlEmpty,
      @NonNull RelativeLayout choseRlLoadingMusic, @NonNull RecyclerView choseRvMusic,
      @NonNull ImageView motionIvDelete, @NonNull TCEditMusicPannel tcRecordBgmPannel) {
    this.rootView = rootView;
    this.bgmIvMusicIcon = bgmIvMusicIcon;
    this.bgmLlMainPanel = bgmLlMainPanel;
    this.bgmRangeSlider = bgmRangeSlider;
    this.bgmRlBgmInfo = bgmRlBgmInfo;
    this.bgmRlChose = bgmRlChose;
    this.bgmRlDelete = bgmRlDelete;
    this.bgmSbVoice = bgmSbVoice;
    this.bgmTvDelete = bgmTvDelete;
    this.choseProgressBar = choseProgressBar;
    this.choseRlEmpty = choseRlEmpty;
    this.choseRlLoadingMusic = choseRlLoadingMusic;
    this.choseRvMusic = choseRvMusic;
    this.motionIvDelete = motionIvDelete;
    this.tcRecordBgmPannel = tcRecordBgmPannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitFragmentBgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitFragmentBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. Attaching is always false here and is done by addView below, because inflating
    // with attach set to true would return the parent instead of the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.ugckit_fragment_bgm, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitFragmentBgmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so when a view is missing, the break leaves id
    // pointing at that view and the code after the block can report it. Views are checked in this
    // order, and only the first missing one is named.
    missingId: {
      id = R.id.bgm_iv_music_icon;
      ImageView bgmIvMusicIcon = rootView.findViewById(id);
      if (bgmIvMusicIcon == null) {
        break missingId;
      }

      id = R.id.bgm_ll_main_panel;
      LinearLayout bgmLlMainPanel = rootView.findViewById(id);
      if (bgmLlMainPanel == null) {
        break missingId;
      }

      id = R.id.bgm_range_slider;
      RangeSlider bgmRangeSlider = rootView.findViewById(id);
      if (bgmRangeSlider == null) {
        break missingId;
      }

      id = R.id.bgm_rl_bgm_info;
      RelativeLayout bgmRlBgmInfo = rootView.findViewById(id);
      if (bgmRlBgmInfo == null) {
        break missingId;
      }

      id = R.id.bgm_rl_chose;
      RelativeLayout bgmRlChose = rootView.findViewById(id);
      if (bgmRlChose == null) {
        break missingId;
      }

      id = R.id.bgm_rl_delete;
      RelativeLayout bgmRlDelete = rootView.findViewById(id);
      if (bgmRlDelete == null) {
        break missingId;
      }

      id = R.id.bgm_sb_voice;
      TCReversalSeekBar bgmSbVoice = rootView.findViewById(id);
      if (bgmSbVoice == null) {
        break missingId;
      }

      id = R.id.bgm_tv_delete;
      TextView bgmTvDelete = rootView.findViewById(id);
      if (bgmTvDelete == null) {
        break missingId;
      }

      id = R.id.chose_progress_bar;
      ProgressBar choseProgressBar = rootView.findViewById(id);
      if (choseProgressBar == null) {
        break missingId;
      }

      id = R.id.chose_rl_empty;
      RelativeLayout choseRlEmpty = rootView.findViewById(id);
      if (choseRlEmpty == null) {
        break missingId;
      }

      id = R.id.chose_rl_loading_music;
      RelativeLayout choseRlLoadingMusic = rootView.findViewById(id);
      if (choseRlLoadingMusic == null) {
        break missingId;
      }

      id = R.id.chose_rv_music;
      RecyclerView choseRvMusic = rootView.findViewById(id);
      if (choseRvMusic == null) {
        break missingId;
      }

      id = R.id.motion_iv_delete;
      ImageView motionIvDelete = rootView.findViewById(id);
      if (motionIvDelete == null) {
        break missingId;
      }

      id = R.id.tc_record_bgm_pannel;
      TCEditMusicPannel tcRecordBgmPannel = rootView.findViewById(id);
      if (tcRecordBgmPannel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new UgckitFragmentBgmBinding((RelativeLayout) rootView, bgmIvMusicIcon, bgmLlMainPanel,
          bgmRangeSlider, bgmRlBgmInfo, bgmRlChose, bgmRlDelete, bgmSbVoice, bgmTvDelete,
          choseProgressBar, choseRlEmpty, choseRlLoadingMusic, choseRvMusic, motionIvDelete,
          tcRecordBgmPannel);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a
    // number; for example, a missing bgm_sb_voice is reported with a name ending in
    // id/bgm_sb_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
