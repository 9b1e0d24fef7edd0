/*
 * Binds the picture-join layout, whose LinearLayout root holds a VideoPlayLayout, a
 * PictureTransitionLayout and a TitleBarLayout. inflate builds the views detached, optionally adds
 * them to a parent, and hands the root to bind. bind looks the three ids up in order and either
 * constructs the binding or throws an exception naming the first missing id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.cut.VideoPlayLayout;
import com.tencent.qcloud.ugckit.module.picturetransition.PictureTransitionLayout;

public final class UgckitPicJoinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id is picture_play_layout but the field type is VideoPlayLayout from the cut module. The
   * lookup succeeds only if the view declared with that id is that class or a subclass.
   */
  @NonNull
  public final VideoPlayLayout picturePlayLayout;

  @NonNull
  public final PictureTransitionLayout pictureTransitionLayout;

  @NonNull
  public final TitleBarLayout titleBarLayout;

  private UgckitPicJoinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VideoPlayLayout picturePlayLayout,
      @NonNull PictureTransitionLayout pictureTransitionLayout,
      @NonNull TitleBarLayout titleBarLayout) {
    this.rootView = rootView;
    this.picturePlayLayout = picturePlayLayout;
    this.pictureTransitionLayout = pictureTransitionLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitPicJoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitPicJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means bind always sees the inflated root rather than
    // parent, so the LinearLayout cast at the end holds even when attaching.
    View root = inflater.inflate(R.layout.ugckit_pic_join_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitPicJoinLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.picture_play_layout;
      VideoPlayLayout picturePlayLayout = rootView.findViewById(id);
      if (picturePlayLayout == null) {
        break missingId;
      }

      id = R.id.picture_transition_layout;
      PictureTransitionLayout pictureTransitionLayout = rootView.findViewById(id);
      if (pictureTransitionLayout == null) {
        break missingId;
      }

      id = R.id.titleBar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // titleBar_layout is the same resource id the mix-record screen binding uses. Each binding
      // searches only its own root, so the shared name does not clash unless both layouts end up
      // inside one tree that is searched.
      return new UgckitPicJoinLayoutBinding((LinearLayout) rootView, picturePlayLayout,
          pictureTransitionLayout, titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
