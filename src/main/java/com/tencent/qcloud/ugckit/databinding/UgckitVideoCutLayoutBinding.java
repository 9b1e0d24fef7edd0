/*
 * Binds a LinearLayout that nests three custom views: TitleBarLayout, VideoCutLayout and
 * VideoPlayLayout. inflate builds ugckit_video_cut_layout and bind finds each of the three by id
 * before building the holder. The custom views are constructed during inflation, so they already
 * exist when bind searches the tree. The first one not found ends bind with a NullPointerException
 * naming its id.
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
import com.tencent.qcloud.ugckit.module.cut.VideoCutLayout;
import com.tencent.qcloud.ugckit.module.cut.VideoPlayLayout;

public final class UgckitVideoCutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under titleBar_layout. The video edit layout binding uses the same id, but
   * findViewById searches only the root given to bind.
   */
  @NonNull
  public final TitleBarLayout titleBarLayout;

  @NonNull
  public final VideoCutLayout videoCutLayout;

  @NonNull
  public final VideoPlayLayout videoPlayLayout;

  private UgckitVideoCutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout titleBarLayout, @NonNull VideoCutLayout videoCutLayout,
      @NonNull VideoPlayLayout videoPlayLayout) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.videoCutLayout = videoCutLayout;
    this.videoPlayLayout = videoPlayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitVideoCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ugckit_video_cut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitVideoCutLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The three lookups share one id variable, so whichever child is missing first leaves its id
    // there for the error.
    missingId: {
      id = R.id.titleBar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.video_cut_layout;
      VideoCutLayout videoCutLayout = rootView.findViewById(id);
      if (videoCutLayout == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      VideoPlayLayout videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException after all
      // children were found.
      return new UgckitVideoCutLayoutBinding((LinearLayout) rootView, titleBarLayout, videoCutLayout,
          videoPlayLayout);
    }
    // Turns the numeric id back into package:id/name, so the message names video_cut_layout, for
    // example, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
