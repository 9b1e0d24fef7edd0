/*
 * Binds the three views of ugckit_layout_joiner_progress (a stop image, a NumberProgressBar and a
 * message TextView) under a RelativeLayout root. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each child by id and either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.progressbar.NumberProgressBar;

public final class UgckitLayoutJoinerProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView joinerIvStop;

  @NonNull
  public final NumberProgressBar joinerPbLoading;

  @NonNull
  public final TextView joinerTvMsg;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private UgckitLayoutJoinerProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView joinerIvStop, @NonNull NumberProgressBar joinerPbLoading,
      @NonNull TextView joinerTvMsg) {
    this.rootView = rootView;
    this.joinerIvStop = joinerIvStop;
    this.joinerPbLoading = joinerPbLoading;
    this.joinerTvMsg = joinerTvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout parameters from any parent.
   */
  @NonNull
  public static UgckitLayoutJoinerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutJoinerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens next, so the view passed
    // to bind is always this layout's root.
    View root = inflater.inflate(R.layout.ugckit_layout_joiner_progress, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutJoinerProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run stop image, then progress bar, then message. If several views are missing, only
    // the first of these in that order is reported.
    missingId: {
      id = R.id.joiner_iv_stop;
      ImageView joinerIvStop = rootView.findViewById(id);
      if (joinerIvStop == null) {
        break missingId;
      }

      id = R.id.joiner_pb_loading;
      NumberProgressBar joinerPbLoading = rootView.findViewById(id);
      if (joinerPbLoading == null) {
        break missingId;
      }

      id = R.id.joiner_tv_msg;
      TextView joinerTvMsg = rootView.findViewById(id);
      if (joinerTvMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new UgckitLayoutJoinerProgressBinding((RelativeLayout) rootView, joinerIvStop,
          joinerPbLoading, joinerTvMsg);
    }
    // The id holds whichever lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
