/*
 * Binds the ten child views of the ugckit_video_eff_layout resource, whose root must be a
 * RelativeLayout, to typed final fields so callers reach them without their own findViewById
 * calls. Both inflate overloads load the layout unattached, add the root to a parent only on
 * request, and pass it to bind. bind looks up each id in a fixed order and throws, naming the
 * first one absent. A built binding holds only these references and does no further work.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.component.floatlayer.FloatLayerViewGroup;
import com.tencent.qcloud.ugckit.module.cut.VideoPlayLayout;
import com.tencent.qcloud.ugckit.module.effect.PlayControlLayout;
import com.tencent.qcloud.ugckit.module.effect.TimeLineView;
import com.tencent.qcloud.ugckit.module.effect.bubble.BubbleSubtitlePannel;
import com.tencent.qcloud.ugckit.module.effect.paster.view.PasterPannel;

/**
 * Only inflate and bind can create an instance, since the constructor is private, so every public
 * field refers to a view already found under the same root.
 */
public final class UgckitVideoEffLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each field below, its declared type is checked when bind assigns the generic findViewById
   * result. A view of another class under bubble_container throws ClassCastException there instead
   * of being reported as missing.
   */
  @NonNull
  public final FloatLayerViewGroup bubbleContainer;

  @NonNull
  public final BubbleSubtitlePannel bubbleSettingView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final FloatLayerViewGroup pasterContainer;

  @NonNull
  public final PasterPannel pasterSelectView;

  @NonNull
  public final PlayControlLayout playControlLayout;

  @NonNull
  public final TimeLineView timelineView;

  @NonNull
  public final TitleBarLayout titleBarLayout;

  @NonNull
  public final RelativeLayout videoBottomLayout;

  @NonNull
  public final VideoPlayLayout videoPlayLayout;

  private UgckitVideoEffLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatLayerViewGroup bubbleContainer, @NonNull BubbleSubtitlePannel bubbleSettingView,
      @NonNull FrameLayout fragmentLayout, @NonNull FloatLayerViewGroup pasterContainer,
      @NonNull PasterPannel pasterSelectView, @NonNull PlayControlLayout playControlLayout,
      @NonNull TimeLineView timelineView, @NonNull TitleBarLayout titleBarLayout,
      @NonNull RelativeLayout videoBottomLayout, @NonNull VideoPlayLayout videoPlayLayout) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleSettingView = bubbleSettingView;
    this.fragmentLayout = fragmentLayout;
    this.pasterContainer = pasterContainer;
    this.pasterSelectView = pasterSelectView;
    this.playControlLayout = playControlLayout;
    this.timelineView = timelineView;
    this.titleBarLayout = titleBarLayout;
    this.videoBottomLayout = videoBottomLayout;
    this.videoPlayLayout = videoPlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false. With no parent the inflater drops the root's layout_
   * attributes, and the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static UgckitVideoEffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, goes to the inflater only so the root gets layout params for that
   * container. Attachment is left to the addView below, so bind always receives the layout's own
   * root and not the parent.
   */
  @NonNull
  public static UgckitVideoEffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_video_eff_layout, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order. If both bubble_container and video_play_layout were absent,
   * the exception would name bubble_container and the later lookups would not run.
   */
  @NonNull
  public static UgckitVideoEffLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bubble_container;
      FloatLayerViewGroup bubbleContainer = rootView.findViewById(id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.bubble_setting_view;
      BubbleSubtitlePannel bubbleSettingView = rootView.findViewById(id);
      if (bubbleSettingView == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.paster_container;
      FloatLayerViewGroup pasterContainer = rootView.findViewById(id);
      if (pasterContainer == null) {
        break missingId;
      }

      id = R.id.paster_select_view;
      PasterPannel pasterSelectView = rootView.findViewById(id);
      if (pasterSelectView == null) {
        break missingId;
      }

      id = R.id.play_control_layout;
      PlayControlLayout playControlLayout = rootView.findViewById(id);
      if (playControlLayout == null) {
        break missingId;
      }

      id = R.id.timeline_view;
      TimeLineView timelineView = rootView.findViewById(id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.titleBar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.video_bottom_layout;
      RelativeLayout videoBottomLayout = rootView.findViewById(id);
      if (videoBottomLayout == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      VideoPlayLayout videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a RelativeLayout; any other root class
      // throws ClassCastException here even after all ten children were found.
      return new UgckitVideoEffLayoutBinding((RelativeLayout) rootView, bubbleContainer,
          bubbleSettingView, fragmentLayout, pasterContainer, pasterSelectView, playControlLayout,
          timelineView, titleBarLayout, videoBottomLayout, videoPlayLayout);
    }
    // Reached only via a break, with id still holding the failed lookup; getResourceName maps it
    // back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
