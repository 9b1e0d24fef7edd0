/*
 * Binds the ten child views of the ugckit_video_rec_layout resource: a RelativeLayout root holding
 * a TXCloudVideoView, a title bar, several panels, a timer and bottom and right control layouts.
 * Both inflate overloads load the layout unattached, optionally add it to a parent, and pass the
 * root to bind. bind resolves each id in a fixed order and throws on the first one absent. The
 * binding keeps only these references.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.effect.bgm.view.SoundEffectsPannel;
import com.tencent.qcloud.ugckit.module.record.ImageSnapShotView;
import com.tencent.qcloud.ugckit.module.record.RecordBottomLayout;
import com.tencent.qcloud.ugckit.module.record.RecordMusicPannel;
import com.tencent.qcloud.ugckit.module.record.RecordRightLayout;
import com.tencent.qcloud.ugckit.module.record.ScrollFilterView;
import com.tencent.qcloud.ugckit.module.record.TimerView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The fields are final, so a binding keeps the views found when it was built; inflating again
 * yields a new binding with new views rather than updating this one.
 */
public final class UgckitVideoRecLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its class comes from com.tencent.liteav.demo.beauty.view rather than ugckit, so that package
   * must be present at runtime for this layout to inflate and for bind to cast the lookup result.
   */
  @NonNull
  public final BeautyPanel beautyPannel;

  @NonNull
  public final ImageSnapShotView imageSnapshotView;

  @NonNull
  public final RecordBottomLayout recordBottomLayout;

  @NonNull
  public final RecordMusicPannel recordMusicPannel;

  @NonNull
  public final RecordRightLayout recordRightLayout;

  /**
   * Looked up under the camel-case id recordTimerView, and scrollFilterView likewise. The other
   * ids here use underscores, as in record_bottom_layout.
   */
  @NonNull
  public final TimerView recordTimerView;

  @NonNull
  public final ScrollFilterView scrollFilterView;

  @NonNull
  public final SoundEffectsPannel soundEffectPannel;

  /**
   * Uses the id titleBar_layout, the same name the effect layout binding uses. findViewById
   * searches only under this root, so the two bindings never return each other's title bar.
   */
  @NonNull
  public final TitleBarLayout titleBarLayout;

  @NonNull
  public final TXCloudVideoView videoView;

  private UgckitVideoRecLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BeautyPanel beautyPannel, @NonNull ImageSnapShotView imageSnapshotView,
      @NonNull RecordBottomLayout recordBottomLayout,
      @NonNull RecordMusicPannel recordMusicPannel, @NonNull RecordRightLayout recordRightLayout,
      @NonNull TimerView recordTimerView, @NonNull ScrollFilterView scrollFilterView,
      @NonNull SoundEffectsPannel soundEffectPannel, @NonNull TitleBarLayout titleBarLayout,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.beautyPannel = beautyPannel;
    this.imageSnapshotView = imageSnapshotView;
    this.recordBottomLayout = recordBottomLayout;
    this.recordMusicPannel = recordMusicPannel;
    this.recordRightLayout = recordRightLayout;
    this.recordTimerView = recordTimerView;
    this.scrollFilterView = scrollFilterView;
    this.soundEffectPannel = soundEffectPannel;
    this.titleBarLayout = titleBarLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes are dropped and the caller attaches
   * getRoot itself.
   */
  @NonNull
  public static UgckitVideoRecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoRecLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, since it would then return the parent; the addView
    // below attaches instead, so bind receives the layout root.
    View root = inflater.inflate(R.layout.ugckit_video_rec_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so a layout missing both beauty_pannel and video_view fails on
   * beauty_pannel. A view of the wrong class under any id throws ClassCastException at its
   * assignment instead of reaching the null check.
   */
  @NonNull
  public static UgckitVideoRecLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.beauty_pannel;
      BeautyPanel beautyPannel = rootView.findViewById(id);
      if (beautyPannel == null) {
        break missingId;
      }

      id = R.id.image_snapshot_view;
      ImageSnapShotView imageSnapshotView = rootView.findViewById(id);
      if (imageSnapshotView == null) {
        break missingId;
      }

      id = R.id.record_bottom_layout;
      RecordBottomLayout recordBottomLayout = rootView.findViewById(id);
      if (recordBottomLayout == null) {
        break missingId;
      }

      id = R.id.record_music_pannel;
      RecordMusicPannel recordMusicPannel = rootView.findViewById(id);
      if (recordMusicPannel == null) {
        break missingId;
      }

      id = R.id.record_right_layout;
      RecordRightLayout recordRightLayout = rootView.findViewById(id);
      if (recordRightLayout == null) {
        break missingId;
      }

      id = R.id.recordTimerView;
      TimerView recordTimerView = rootView.findViewById(id);
      if (recordTimerView == null) {
        break missingId;
      }

      id = R.id.scrollFilterView;
      ScrollFilterView scrollFilterView = rootView.findViewById(id);
      if (scrollFilterView == null) {
        break missingId;
      }

      id = R.id.sound_effect_pannel;
      SoundEffectsPannel soundEffectPannel = rootView.findViewById(id);
      if (soundEffectPannel == null) {
        break missingId;
      }

      id = R.id.titleBar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout; otherwise ClassCastException is
      // thrown after all ten children were found.
      return new UgckitVideoRecLayoutBinding((RelativeLayout) rootView, beautyPannel,
          imageSnapshotView, recordBottomLayout, recordMusicPannel, recordRightLayout,
          recordTimerView, scrollFilterView, soundEffectPannel, titleBarLayout, videoView);
    }
    // id still holds the lookup that broke out, so the message names that view's resource, not the
    // last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
