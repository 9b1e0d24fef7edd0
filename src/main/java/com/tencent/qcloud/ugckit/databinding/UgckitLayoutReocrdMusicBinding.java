/*
 * Holds typed references to the twelve child views of ugckit_layout_reocrd_music under a
 * LinearLayout root: a RangeSlider, a confirm Button, four ImageViews, a LinearLayout, a
 * RelativeLayout, one volume SeekBar and three TextViews. Several ids, such as bgm_range_slider
 * and seekbar_bgm_volume, also appear in the edit music binding, but neither bind accepts the
 * other layout's tree, because their required ids and root classes differ. Both inflate overloads
 * end in bind. bind resolves each view once, so every field is non-null in any instance returned,
 * or it throws naming the first missing id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.slider.RangeSlider;

/**
 * The root and all twelve fields are final, and only the private constructor assigns them.
 */
public final class UgckitLayoutReocrdMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSlider bgmRangeSlider;

  @NonNull
  public final Button btnBgmConfirm;

  @NonNull
  public final ImageView btnBgmDelete;

  @NonNull
  public final ImageView btnBgmReplace;

  @NonNull
  public final ImageView ivMusicLogo;

  @NonNull
  public final ImageView ivVoiceWave;

  @NonNull
  public final LinearLayout layoutMusicName;

  @NonNull
  public final RelativeLayout rlBgmOperation;

  @NonNull
  public final SeekBar seekbarBgmVolume;

  @NonNull
  public final TextView tvBgmStartTime;

  @NonNull
  public final TextView tvBgmVolume;

  @NonNull
  public final TextView txMusicName;

  /**
   * Several parameters share a type (four ImageViews, three TextViews), so the argument order in
   * bind must match this list exactly, or fields would hold the wrong views without any compile
   * error.
   */
  private UgckitLayoutReocrdMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSlider bgmRangeSlider, @NonNull Button btnBgmConfirm,
      @NonNull ImageView btnBgmDelete, @NonNull ImageView btnBgmReplace,
      @NonNull ImageView ivMusicLogo, @NonNull ImageView ivVoiceWave,
      @NonNull LinearLayout layoutMusicName, @NonNull RelativeLayout rlBgmOperation,
      @NonNull SeekBar seekbarBgmVolume, @NonNull TextView tvBgmStartTime,
      @NonNull TextView tvBgmVolume, @NonNull TextView txMusicName) {
    this.rootView = rootView;
    this.bgmRangeSlider = bgmRangeSlider;
    this.btnBgmConfirm = btnBgmConfirm;
    this.btnBgmDelete = btnBgmDelete;
    this.btnBgmReplace = btnBgmReplace;
    this.ivMusicLogo = ivMusicLogo;
    this.ivVoiceWave = ivVoiceWave;
    this.layoutMusicName = layoutMusicName;
    this.rlBgmOperation = rlBgmOperation;
    this.seekbarBgmVolume = seekbarBgmVolume;
    this.tvBgmStartTime = tvBgmStartTime;
    this.tvBgmVolume = tvBgmVolume;
    this.txMusicName = txMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left detached and gets no layout parameters from a container.
   */
  @NonNull
  public static UgckitLayoutReocrdMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutReocrdMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToRoot false, the returned view
    // is the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.ugckit_layout_reocrd_music, parent, false);
    // addView is called on parent directly, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole subtree of rootView, one id at a time, in declaration order.
   */
  @NonNull
  public static UgckitLayoutReocrdMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Reaching the return requires all twelve lookups to succeed. The first failure leaves id set
    // to that view's id.
    missingId: {
      id = R.id.bgm_range_slider;
      RangeSlider bgmRangeSlider = rootView.findViewById(id);
      if (bgmRangeSlider == null) {
        break missingId;
      }

      id = R.id.btn_bgm_confirm;
      // findViewById is generic, so this assignment casts. A view with this id that is not a
      // Button throws ClassCastException rather than breaking out of the block.
      Button btnBgmConfirm = rootView.findViewById(id);
      if (btnBgmConfirm == null) {
        break missingId;
      }

      id = R.id.btn_bgm_delete;
      ImageView btnBgmDelete = rootView.findViewById(id);
      if (btnBgmDelete == null) {
        break missingId;
      }

      id = R.id.btn_bgm_replace;
      ImageView btnBgmReplace = rootView.findViewById(id);
      if (btnBgmReplace == null) {
        break missingId;
      }

      id = R.id.iv_music_logo;
      ImageView ivMusicLogo = rootView.findViewById(id);
      if (ivMusicLogo == null) {
        break missingId;
      }

      id = R.id.iv_voice_wave;
      ImageView ivVoiceWave = rootView.findViewById(id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      id = R.id.layout_music_name;
      LinearLayout layoutMusicName = rootView.findViewById(id);
      if (layoutMusicName == null) {
        break missingId;
      }

      id = R.id.rl_bgm_operation;
      RelativeLayout rlBgmOperation = rootView.findViewById(id);
      if (rlBgmOperation == null) {
        break missingId;
      }

      id = R.id.seekbar_bgm_volume;
      SeekBar seekbarBgmVolume = rootView.findViewById(id);
      if (seekbarBgmVolume == null) {
        break missingId;
      }

      id = R.id.tv_bgm_start_time;
      TextView tvBgmStartTime = rootView.findViewById(id);
      if (tvBgmStartTime == null) {
        break missingId;
      }

      id = R.id.tv_bgm_volume;
      TextView tvBgmVolume = rootView.findViewById(id);
      if (tvBgmVolume == null) {
        break missingId;
      }

      id = R.id.tx_music_name;
      TextView txMusicName = rootView.findViewById(id);
      if (txMusicName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even with every id present.
      return new UgckitLayoutReocrdMusicBinding((LinearLayout) rootView, bgmRangeSlider,
          btnBgmConfirm, btnBgmDelete, btnBgmReplace, ivMusicLogo, ivVoiceWave, layoutMusicName,
          rlBgmOperation, seekbarBgmVolume, tvBgmStartTime, tvBgmVolume, txMusicName);
    }
    // The full package:type/entry name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
