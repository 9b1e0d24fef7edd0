/*
 * Binds the sound effects panel layout, whose root is a LinearLayout, to typed references for 27
 * child views: reverb buttons, voice changer buttons, a volume row with a SeekBar and label, a
 * close icon and two horizontal scroll containers. Control always runs inflate, then bind, then
 * the private constructor. inflate builds the view tree. bind looks up every required id and stops
 * at the first one absent. The constructor only stores what bind found. Nothing is shared between
 * instances, and the binding attaches no listeners or state to the views it holds.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

/**
 * Instances come only from bind. bind passes each view after checking it is non-null, so every
 * public field is a fixed reference into one inflated tree for as long as the binding lives.
 */
public final class UgckitLayoutSoundEffectsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View object bind received, narrowed
   * to LinearLayout by the cast at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered and Default variants are separate views with separate ids. The binding does not
   * group them or track which one is selected, so any selection logic lives with the caller.
   */
  @NonNull
  public final TextView btnReverb;

  @NonNull
  public final TextView btnReverb1;

  @NonNull
  public final TextView btnReverb2;

  @NonNull
  public final TextView btnReverb3;

  @NonNull
  public final TextView btnReverb4;

  @NonNull
  public final TextView btnReverb5;

  @NonNull
  public final TextView btnReverb6;

  @NonNull
  public final TextView btnReverbDefault;

  @NonNull
  public final TextView btnVoicechange;

  @NonNull
  public final TextView btnVoicechanger1;

  @NonNull
  public final TextView btnVoicechanger10;

  @NonNull
  public final TextView btnVoicechanger11;

  @NonNull
  public final TextView btnVoicechanger2;

  @NonNull
  public final TextView btnVoicechanger3;

  @NonNull
  public final TextView btnVoicechanger4;

  @NonNull
  public final TextView btnVoicechanger6;

  @NonNull
  public final TextView btnVoicechanger7;

  @NonNull
  public final TextView btnVoicechanger8;

  @NonNull
  public final TextView btnVoicechanger9;

  @NonNull
  public final TextView btnVoicechangerDefault;

  @NonNull
  public final TextView btnVolume;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as HorizontalScrollView, so the layout must give this id to that class or a subclass.
   * Otherwise the assignment inside bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final HorizontalScrollView layoutReverbType;

  @NonNull
  public final HorizontalScrollView layoutVoicechanger;

  @NonNull
  public final LinearLayout layoutVolume;

  /**
   * Only the reference is held. Range, progress and change listeners come from the layout or the
   * caller, and nothing here keeps tvMicVolume in step with the bar.
   */
  @NonNull
  public final SeekBar seekbarMicVolume;

  @NonNull
  public final TextView tvMicVolume;

  /**
   * Stores arguments positionally without checks, relying on bind to have rejected nulls. Most
   * parameters are TextViews, so swapping two in the call at the end of bind still compiles and
   * silently wires the wrong view to a field.
   */
  private UgckitLayoutSoundEffectsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReverb,
      @NonNull TextView btnReverb1, @NonNull TextView btnReverb2, @NonNull TextView btnReverb3,
      @NonNull TextView btnReverb4, @NonNull TextView btnReverb5, @NonNull TextView btnReverb6,
      @NonNull TextView btnReverbDefault, @NonNull TextView btnVoicechange,
      @NonNull TextView btnVoicechanger1, @NonNull TextView btnVoicechanger10,
      @NonNull TextView btnVoicechanger11, @NonNull TextView btnVoicechanger2,
      @NonNull TextView btnVoicechanger3, @NonNull TextView btnVoicechanger4,
      @NonNull TextView btnVoicechanger6, @NonNull TextView btnVoicechanger7,
      @NonNull TextView btnVoicechanger8, @NonNull TextView btnVoicechanger9,
      @NonNull TextView btnVoicechangerDefault, @NonNull TextView btnVolume,
      @NonNull ImageView ivClose, @NonNull HorizontalScrollView layoutReverbType,
      @NonNull HorizontalScrollView layoutVoicechanger, @NonNull LinearLayout layoutVolume,
      @NonNull SeekBar seekbarMicVolume, @NonNull TextView tvMicVolume) {
    this.rootView = rootView;
    this.btnReverb = btnReverb;
    this.btnReverb1 = btnReverb1;
    this.btnReverb2 = btnReverb2;
    this.btnReverb3 = btnReverb3;
    this.btnReverb4 = btnReverb4;
    this.btnReverb5 = btnReverb5;
    this.btnReverb6 = btnReverb6;
    this.btnReverbDefault = btnReverbDefault;
    this.btnVoicechange = btnVoicechange;
    this.btnVoicechanger1 = btnVoicechanger1;
    this.btnVoicechanger10 = btnVoicechanger10;
    this.btnVoicechanger11 = btnVoicechanger11;
    this.btnVoicechanger2 = btnVoicechanger2;
    this.btnVoicechanger3 = btnVoicechanger3;
    this.btnVoicechanger4 = btnVoicechanger4;
    this.btnVoicechanger6 = btnVoicechanger6;
    this.btnVoicechanger7 = btnVoicechanger7;
    this.btnVoicechanger8 = btnVoicechanger8;
    this.btnVoicechanger9 = btnVoicechanger9;
    this.btnVoicechangerDefault = btnVoicechangerDefault;
    this.btnVolume = btnVolume;
    this.ivClose = ivClose;
    this.layoutReverbType = layoutReverbType;
    this.layoutVoicechanger = layoutVoicechanger;
    this.layoutVolume = layoutVolume;
    this.seekbarMicVolume = seekbarMicVolume;
    this.tvMicVolume = tvMicVolume;
  }

  /**
   * Returns the view bind was given. After the one-argument inflate, this root is detached and the
   * caller must add it or set it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout params are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static UgckitLayoutSoundEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand, so bind receives the
   * layout's own root, never parent. parent is still passed so the inflater can build layout
   * params for the root. attachToParent true requires a non-null parent because parent.addView is
   * then called directly.
   */
  @NonNull
  public static UgckitLayoutSoundEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_layout_sound_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutSoundEffectsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    // Each id is checked before the next, in the order listed. Because btn_voicechanger_10 and _11
    // come before _2, a layout missing both btn_voicechanger_10 and btn_voicechanger_2 reports
    // btn_voicechanger_10.
    missingId: {
      id = R.id.btn_reverb;
      TextView btnReverb = rootView.findViewById(id);
      if (btnReverb == null) {
        break missingId;
      }

      id = R.id.btn_reverb_1;
      TextView btnReverb1 = rootView.findViewById(id);
      if (btnReverb1 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_2;
      TextView btnReverb2 = rootView.findViewById(id);
      if (btnReverb2 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_3;
      TextView btnReverb3 = rootView.findViewById(id);
      if (btnReverb3 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_4;
      TextView btnReverb4 = rootView.findViewById(id);
      if (btnReverb4 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_5;
      TextView btnReverb5 = rootView.findViewById(id);
      if (btnReverb5 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_6;
      TextView btnReverb6 = rootView.findViewById(id);
      if (btnReverb6 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_default;
      TextView btnReverbDefault = rootView.findViewById(id);
      if (btnReverbDefault == null) {
        break missingId;
      }

      id = R.id.btn_voicechange;
      TextView btnVoicechange = rootView.findViewById(id);
      if (btnVoicechange == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_1;
      TextView btnVoicechanger1 = rootView.findViewById(id);
      if (btnVoicechanger1 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_10;
      TextView btnVoicechanger10 = rootView.findViewById(id);
      if (btnVoicechanger10 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_11;
      TextView btnVoicechanger11 = rootView.findViewById(id);
      if (btnVoicechanger11 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_2;
      TextView btnVoicechanger2 = rootView.findViewById(id);
      if (btnVoicechanger2 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_3;
      TextView btnVoicechanger3 = rootView.findViewById(id);
      if (btnVoicechanger3 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_4;
      TextView btnVoicechanger4 = rootView.findViewById(id);
      if (btnVoicechanger4 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_6;
      TextView btnVoicechanger6 = rootView.findViewById(id);
      if (btnVoicechanger6 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_7;
      TextView btnVoicechanger7 = rootView.findViewById(id);
      if (btnVoicechanger7 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_8;
      TextView btnVoicechanger8 = rootView.findViewById(id);
      if (btnVoicechanger8 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_9;
      TextView btnVoicechanger9 = rootView.findViewById(id);
      if (btnVoicechanger9 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_default;
      TextView btnVoicechangerDefault = rootView.findViewById(id);
      if (btnVoicechangerDefault == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      TextView btnVolume = rootView.findViewById(id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_reverb_type;
      HorizontalScrollView layoutReverbType = rootView.findViewById(id);
      if (layoutReverbType == null) {
        break missingId;
      }

      id = R.id.layout_voicechanger;
      HorizontalScrollView layoutVoicechanger = rootView.findViewById(id);
      if (layoutVoicechanger == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      LinearLayout layoutVolume = rootView.findViewById(id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.seekbar_mic_volume;
      SeekBar seekbarMicVolume = rootView.findViewById(id);
      if (seekbarMicVolume == null) {
        break missingId;
      }

      id = R.id.tv_mic_volume;
      TextView tvMicVolume = rootView.findViewById(id);
      if (tvMicVolume == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views. The cast requires the root itself to be a
      // LinearLayout, so a different root type throws a ClassCastException here even though every
      // child was found.
      return new UgckitLayoutSoundEffectsBinding((LinearLayout) rootView, btnReverb, btnReverb1,
          btnReverb2, btnReverb3, btnReverb4, btnReverb5, btnReverb6, btnReverbDefault,
          btnVoicechange, btnVoicechanger1, btnVoicechanger10, btnVoicechanger11, btnVoicechanger2,
          btnVoicechanger3, btnVoicechanger4, btnVoicechanger6, btnVoicechanger7, btnVoicechanger8,
          btnVoicechanger9, btnVoicechangerDefault, btnVolume, ivClose, layoutReverbType,
          layoutVoicechanger, layoutVolume, seekbarMicVolume, tvMicVolume);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName turns it
    // into the package:type/entry form that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
