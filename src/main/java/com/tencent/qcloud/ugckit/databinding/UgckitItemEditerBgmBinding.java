/*
 * Binds a RelativeLayout-rooted layout to eight typed children: a TextView, a
 * SampleProgressButton, an ImageView, a FrameLayout, a SpinKitView, two ImageButtons and a
 * RelativeLayout. Either inflate overload creates the tree and passes it to bind. bind resolves
 * each id once, in the order of the constructor parameters, and the result exposes the children as
 * final public fields next to getRoot. A tree missing any of the eight ids cannot be bound.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.progressbutton.SampleProgressButton;

public final class UgckitItemEditerBgmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bgmTvName;

  @NonNull
  public final SampleProgressButton btnUse;

  @NonNull
  public final ImageView icCover;

  @NonNull
  public final FrameLayout layoutUse;

  @NonNull
  public final SpinKitView loadingProgress;

  @NonNull
  public final ImageButton pauseBtn;

  @NonNull
  public final ImageButton playBtn;

  /**
   * A RelativeLayout found by id under the root. It is held in its own field, apart from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * The constructor is private, so instances come only from bind, which passes an argument here
   * only after its lookup returned non-null.
   */
  private UgckitItemEditerBgmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bgmTvName, @NonNull SampleProgressButton btnUse,
      @NonNull ImageView icCover, @NonNull FrameLayout layoutUse,
      @NonNull SpinKitView loadingProgress, @NonNull ImageButton pauseBtn,
      @NonNull ImageButton playBtn, @NonNull RelativeLayout rlLeft) {
    this.rootView = rootView;
    this.bgmTvName = bgmTvName;
    this.btnUse = btnUse;
    this.icCover = icCover;
    this.layoutUse = layoutUse;
    this.loadingProgress = loadingProgress;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.rlLeft = rlLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitItemEditerBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemEditerBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true it must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.ugckit_item_editer_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitItemEditerBgmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still set to it, so the error reports
    // whichever missing view comes first in this order. For example, if both pause_btn and
    // play_btn are missing, the message names pause_btn.
    missingId: {
      id = R.id.bgm_tv_name;
      TextView bgmTvName = rootView.findViewById(id);
      if (bgmTvName == null) {
        break missingId;
      }

      id = R.id.btn_use;
      SampleProgressButton btnUse = rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ic_cover;
      ImageView icCover = rootView.findViewById(id);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.layout_use;
      FrameLayout layoutUse = rootView.findViewById(id);
      if (layoutUse == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      SpinKitView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      ImageButton pauseBtn = rootView.findViewById(id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageButton playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so rl_left may sit at any depth,
      // not only as a direct child.
      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new UgckitItemEditerBgmBinding((RelativeLayout) rootView, bgmTvName, btnUse, icCover,
          layoutUse, loadingProgress, pauseBtn, playBtn, rlLeft);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
