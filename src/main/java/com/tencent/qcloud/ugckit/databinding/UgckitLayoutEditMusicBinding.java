/*
 * Holds typed references to the views of the ugckit_layout_edit_music layout: a RelativeLayout
 * root with a RangeSlider, delete and replace images, a music icon, two layouts, two volume
 * SeekBars and four TextViews. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a view tree they already have. bind looks up
 * every child by id once, so each field is non-null once an instance exists, and later code reads
 * the fields without further lookups. If any id is absent, bind throws instead of returning a
 * partial object.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Immutable after construction: the root and all twelve view fields are final, and only bind calls
 * the private constructor to set them.
 */
public final class UgckitLayoutEditMusicBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout; getRoot hands it back so the caller
   * can place it in a hierarchy or use it as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeSlider bgmRangeSlider;

  @NonNull
  public final ImageView btnBgmDelete;

  @NonNull
  public final ImageView btnBgmReplace;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout rlBgmOperation;

  @NonNull
  public final SeekBar seekbarBgmVolume;

  @NonNull
  public final SeekBar seekbarMicVolume;

  @NonNull
  public final TextView tvBgmStartTime;

  @NonNull
  public final TextView tvBgmVolume;

  @NonNull
  public final TextView tvMicVolume;

  @NonNull
  public final TextView txMusicName;

  /**
   * Stores references only and does no checks of its own, so it relies on bind having found every
   * view first.
   */
  private UgckitLayoutEditMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeSlider bgmRangeSlider, @NonNull ImageView btnBgmDelete,
      @NonNull ImageView btnBgmReplace, @NonNull ImageView ivMusicIcon,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout rlBgmOperation,
      @NonNull SeekBar seekbarBgmVolume, @NonNull SeekBar seekbarMicVolume,
      @NonNull TextView tvBgmStartTime, @NonNull TextView tvBgmVolume,
      @NonNull TextView tvMicVolume, @NonNull TextView txMusicName) {
    this.rootView = rootView;
    this.bgmRangeSlider = bgmRangeSlider;
    this.btnBgmDelete = btnBgmDelete;
    this.btnBgmReplace = btnBgmReplace;
    this.ivMusicIcon = ivMusicIcon;
    this.layoutBottom = layoutBottom;
    this.rlBgmOperation = rlBgmOperation;
    this.seekbarBgmVolume = seekbarBgmVolume;
    this.seekbarMicVolume = seekbarMicVolume;
    this.tvBgmStartTime = tvBgmStartTime;
    this.tvBgmVolume = tvBgmVolume;
    this.tvMicVolume = tvMicVolume;
    this.txMusicName = txMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout parameters from a container, and the
   * view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static UgckitLayoutEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // matching layout parameters, and attaching is done by hand below, so bind always receives
    // this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ugckit_layout_edit_music, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole subtree of rootView, not only its direct children, in the same order as the
   * fields are declared.
   */
  @NonNull
  public static UgckitLayoutEditMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each found view falls through to the next check, so reaching the return means all twelve
    // were present.
    missingId: {
      id = R.id.bgm_range_slider;
      RangeSlider bgmRangeSlider = rootView.findViewById(id);
      if (bgmRangeSlider == null) {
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

      id = R.id.iv_music_icon;
      ImageView ivMusicIcon = rootView.findViewById(id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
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

      id = R.id.seekbar_mic_volume;
      SeekBar seekbarMicVolume = rootView.findViewById(id);
      if (seekbarMicVolume == null) {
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

      id = R.id.tv_mic_volume;
      TextView tvMicVolume = rootView.findViewById(id);
      if (tvMicVolume == null) {
        break missingId;
      }

      id = R.id.tx_music_name;
      TextView txMusicName = rootView.findViewById(id);
      if (txMusicName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every id was
      // found.
      return new UgckitLayoutEditMusicBinding((RelativeLayout) rootView, bgmRangeSlider,
          btnBgmDelete, btnBgmReplace, ivMusicIcon, layoutBottom, rlBgmOperation,
          seekbarBgmVolume, seekbarMicVolume, tvBgmStartTime, tvBgmVolume, tvMicVolume,
          txMusicName);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message for a
    // missing mic seek bar names seekbar_mic_volume rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
