/*
 * Binds a LinearLayout-rooted layout to seven typed children: a TCColorView, a TCCircleView, two
 * TextViews, a LinearLayout, a RecyclerView and an ImageView. Both inflate overloads build the
 * tree and pass it to bind. bind resolves every id once in a fixed order and returns a binding
 * only when all seven exist. Callers then read the children from the public final fields and the
 * root from getRoot.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.circlebmp.TCCircleView;
import com.tencent.qcloud.ugckit.component.seekbar.TCColorView;

public final class UgckitLayoutBubbleWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TCColorView bubbleColorView;

  @NonNull
  public final TCCircleView bubbleCvColor;

  @NonNull
  public final TextView bubbleIvBubble;

  @NonNull
  public final TextView bubbleIvColor;

  /**
   * A LinearLayout found by id under the root, kept in its own field apart from rootView.
   */
  @NonNull
  public final LinearLayout bubbleLlColor;

  @NonNull
  public final RecyclerView bubbleRvStyle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned
   * non-null.
   */
  private UgckitLayoutBubbleWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TCColorView bubbleColorView, @NonNull TCCircleView bubbleCvColor,
      @NonNull TextView bubbleIvBubble, @NonNull TextView bubbleIvColor,
      @NonNull LinearLayout bubbleLlColor, @NonNull RecyclerView bubbleRvStyle,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bubbleColorView = bubbleColorView;
    this.bubbleCvColor = bubbleCvColor;
    this.bubbleIvBubble = bubbleIvBubble;
    this.bubbleIvColor = bubbleIvColor;
    this.bubbleLlColor = bubbleLlColor;
    this.bubbleRvStyle = bubbleRvStyle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitLayoutBubbleWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutBubbleWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It is attached below on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_layout_bubble_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitLayoutBubbleWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order of the constructor parameters. The first one that returns
    // null breaks out with id still holding it, so when several are missing, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.bubble_color_view;
      TCColorView bubbleColorView = rootView.findViewById(id);
      if (bubbleColorView == null) {
        break missingId;
      }

      id = R.id.bubble_cv_color;
      TCCircleView bubbleCvColor = rootView.findViewById(id);
      if (bubbleCvColor == null) {
        break missingId;
      }

      id = R.id.bubble_iv_bubble;
      TextView bubbleIvBubble = rootView.findViewById(id);
      if (bubbleIvBubble == null) {
        break missingId;
      }

      id = R.id.bubble_iv_color;
      TextView bubbleIvColor = rootView.findViewById(id);
      if (bubbleIvColor == null) {
        break missingId;
      }

      // findViewById also searches the root itself and every descendant, so this LinearLayout may
      // be nested at any depth.
      id = R.id.bubble_ll_color;
      LinearLayout bubbleLlColor = rootView.findViewById(id);
      if (bubbleLlColor == null) {
        break missingId;
      }

      id = R.id.bubble_rv_style;
      RecyclerView bubbleRvStyle = rootView.findViewById(id);
      if (bubbleRvStyle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // All seven children were found by this point. The root must still be a LinearLayout, or the
      // cast throws ClassCastException.
      return new UgckitLayoutBubbleWindowBinding((LinearLayout) rootView, bubbleColorView,
          bubbleCvColor, bubbleIvBubble, bubbleIvColor, bubbleLlColor, bubbleRvStyle, ivClose);
    }
    // getResourceName gives the package:type/name form of the id that failed, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
