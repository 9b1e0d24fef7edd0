/*
 * Binds the ugckit_record_right_layout resource to twenty named views: a LinearLayout root holding
 * one AspectView, eight ImageViews, six RelativeLayouts and five TextViews. Both inflate()
 * overloads funnel into bind(), which resolves the views one ID at a time in a fixed order. bind()
 * either builds the binding with every field set or stops at the first absent ID and throws.
 * Callers then reach each view through its public final field and the root through getRoot().
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.record.AspectView;

public final class UgckitRecordRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind(), so a layout missing several views reports aspect_view ahead of the
   * rest.
   */
  @NonNull
  public final AspectView aspectView;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivMusic;

  /**
   * Looked up under its own ID, separate from ivMusic. Both must be present even though they share
   * the music prefix.
   */
  @NonNull
  public final ImageView ivMusicMask;

  @NonNull
  public final ImageView ivSoundEffect;

  @NonNull
  public final ImageView ivSoundEffectMask;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final RelativeLayout layoutBeauty;

  @NonNull
  public final RelativeLayout layoutCameraSwitch;

  @NonNull
  public final RelativeLayout layoutMusic;

  @NonNull
  public final RelativeLayout layoutSoundEffect;

  @NonNull
  public final RelativeLayout layoutTimer;

  @NonNull
  public final RelativeLayout layoutTorch;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvSoundEffect;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTorch;

  /**
   * Private and reached only from the last line of bind(), so every field here is non-null
   * whenever an instance exists. The long argument list must stay in the same order as the field
   * assignments below.
   */
  private UgckitRecordRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AspectView aspectView, @NonNull ImageView ivBeauty, @NonNull ImageView ivMusic,
      @NonNull ImageView ivMusicMask, @NonNull ImageView ivSoundEffect,
      @NonNull ImageView ivSoundEffectMask, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivTimer, @NonNull ImageView ivTorch, @NonNull RelativeLayout layoutBeauty,
      @NonNull RelativeLayout layoutCameraSwitch, @NonNull RelativeLayout layoutMusic,
      @NonNull RelativeLayout layoutSoundEffect, @NonNull RelativeLayout layoutTimer,
      @NonNull RelativeLayout layoutTorch, @NonNull TextView tvBeauty, @NonNull TextView tvMusic,
      @NonNull TextView tvSoundEffect, @NonNull TextView tvTimer, @NonNull TextView tvTorch) {
    this.rootView = rootView;
    this.aspectView = aspectView;
    this.ivBeauty = ivBeauty;
    this.ivMusic = ivMusic;
    this.ivMusicMask = ivMusicMask;
    this.ivSoundEffect = ivSoundEffect;
    this.ivSoundEffectMask = ivSoundEffectMask;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTimer = ivTimer;
    this.ivTorch = ivTorch;
    this.layoutBeauty = layoutBeauty;
    this.layoutCameraSwitch = layoutCameraSwitch;
    this.layoutMusic = layoutMusic;
    this.layoutSoundEffect = layoutSoundEffect;
    this.layoutTimer = layoutTimer;
    this.layoutTorch = layoutTorch;
    this.tvBeauty = tvBeauty;
    this.tvMusic = tvMusic;
    this.tvSoundEffect = tvSoundEffect;
    this.tvTimer = tvTimer;
    this.tvTorch = tvTorch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout attributes have no container to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static UgckitRecordRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached even when attachToParent is true, and adds the view by hand afterwards. The
   * parent is still passed so the root gets layout parameters of the right kind. attachToParent
   * true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static UgckitRecordRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_record_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, such as one from a merged or included layout, as long as
   * the root is a LinearLayout and all twenty IDs are found under it.
   */
  @NonNull
  public static UgckitRecordRightLayoutBinding bind(@NonNull View rootView) {
    // Set only on the failure path. The labeled block either returns a binding or breaks with id
    // holding the first ID that findViewById could not find.
    int id;
    missingId: {
      // findViewById checks the root and every descendant, so each ID may sit at any depth. If an
      // ID repeats in the tree, the first match found is used.
      AspectView aspectView = rootView.findViewById(R.id.aspect_view);
      if (aspectView == null) {
        id = R.id.aspect_view;
        break missingId;
      }

      // The image views are checked before the RelativeLayouts and TextViews. This order decides
      // only which ID the error names when more than one is absent.
      ImageView ivBeauty = rootView.findViewById(R.id.iv_beauty);
      if (ivBeauty == null) {
        id = R.id.iv_beauty;
        break missingId;
      }

      ImageView ivMusic = rootView.findViewById(R.id.iv_music);
      if (ivMusic == null) {
        id = R.id.iv_music;
        break missingId;
      }

      ImageView ivMusicMask = rootView.findViewById(R.id.iv_music_mask);
      if (ivMusicMask == null) {
        id = R.id.iv_music_mask;
        break missingId;
      }

      ImageView ivSoundEffect = rootView.findViewById(R.id.iv_sound_effect);
      if (ivSoundEffect == null) {
        id = R.id.iv_sound_effect;
        break missingId;
      }

      ImageView ivSoundEffectMask = rootView.findViewById(R.id.iv_sound_effect_mask);
      if (ivSoundEffectMask == null) {
        id = R.id.iv_sound_effect_mask;
        break missingId;
      }

      ImageView ivSwitchCamera = rootView.findViewById(R.id.iv_switch_camera);
      if (ivSwitchCamera == null) {
        id = R.id.iv_switch_camera;
        break missingId;
      }

      ImageView ivTimer = rootView.findViewById(R.id.iv_timer);
      if (ivTimer == null) {
        id = R.id.iv_timer;
        break missingId;
      }

      ImageView ivTorch = rootView.findViewById(R.id.iv_torch);
      if (ivTorch == null) {
        id = R.id.iv_torch;
        break missingId;
      }

      // The RelativeLayouts are looked up by ID like the rest. bind() does not check that a given
      // image or text view actually sits inside its matching RelativeLayout.
      RelativeLayout layoutBeauty = rootView.findViewById(R.id.layout_beauty);
      if (layoutBeauty == null) {
        id = R.id.layout_beauty;
        break missingId;
      }

      RelativeLayout layoutCameraSwitch = rootView.findViewById(R.id.layout_camera_switch);
      if (layoutCameraSwitch == null) {
        id = R.id.layout_camera_switch;
        break missingId;
      }

      RelativeLayout layoutMusic = rootView.findViewById(R.id.layout_music);
      if (layoutMusic == null) {
        id = R.id.layout_music;
        break missingId;
      }

      RelativeLayout layoutSoundEffect = rootView.findViewById(R.id.layout_sound_effect);
      if (layoutSoundEffect == null) {
        id = R.id.layout_sound_effect;
        break missingId;
      }

      RelativeLayout layoutTimer = rootView.findViewById(R.id.layout_timer);
      if (layoutTimer == null) {
        id = R.id.layout_timer;
        break missingId;
      }

      RelativeLayout layoutTorch = rootView.findViewById(R.id.layout_torch);
      if (layoutTorch == null) {
        id = R.id.layout_torch;
        break missingId;
      }

      TextView tvBeauty = rootView.findViewById(R.id.tv_beauty);
      if (tvBeauty == null) {
        id = R.id.tv_beauty;
        break missingId;
      }

      TextView tvMusic = rootView.findViewById(R.id.tv_music);
      if (tvMusic == null) {
        id = R.id.tv_music;
        break missingId;
      }

      TextView tvSoundEffect = rootView.findViewById(R.id.tv_sound_effect);
      if (tvSoundEffect == null) {
        id = R.id.tv_sound_effect;
        break missingId;
      }

      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        id = R.id.tv_timer;
        break missingId;
      }

      TextView tvTorch = rootView.findViewById(R.id.tv_torch);
      if (tvTorch == null) {
        id = R.id.tv_torch;
        break missingId;
      }

      // The root is cast only after all lookups pass. A root of the wrong type with all children
      // present throws ClassCastException, not the missing-view message.
      return new UgckitRecordRightLayoutBinding((LinearLayout) rootView, aspectView, ivBeauty,
          ivMusic, ivMusicMask, ivSoundEffect, ivSoundEffectMask, ivSwitchCamera, ivTimer, ivTorch,
          layoutBeauty, layoutCameraSwitch, layoutMusic, layoutSoundEffect, layoutTimer, layoutTorch,
          tvBeauty, tvMusic, tvSoundEffect, tvTimer, tvTorch);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing tv_torch
    // after every other view was found reports the name for R.id.tv_torch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
