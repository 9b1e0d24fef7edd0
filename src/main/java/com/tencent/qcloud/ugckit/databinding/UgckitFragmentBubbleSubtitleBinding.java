/*
 * Binds the two views of the ugckit_fragment_bubble_subtitle layout, a RecyclerView and an
 * ImageView, to fields on an object whose root is a RelativeLayout. inflate creates the tree
 * without letting the inflater attach it, optionally adds it to the parent, then calls bind. bind
 * either returns a complete binding or throws, naming the first missing id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitFragmentBubbleSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bubbleRvList;

  @NonNull
  public final ImageView ivBubbleDel;

  private UgckitFragmentBubbleSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bubbleRvList, @NonNull ImageView ivBubbleDel) {
    this.rootView = rootView;
    this.bubbleRvList = bubbleRvList;
    this.ivBubbleDel = ivBubbleDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitFragmentBubbleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitFragmentBubbleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind always receives the layout root; parent, if given, only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ugckit_fragment_bubble_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitFragmentBubbleSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable holds the last id tried, so after a break it names the missing view;
    // bubble_rv_list is checked before iv_bubble_del.
    missingId: {
      id = R.id.bubble_rv_list;
      RecyclerView bubbleRvList = rootView.findViewById(id);
      if (bubbleRvList == null) {
        break missingId;
      }

      id = R.id.iv_bubble_del;
      ImageView ivBubbleDel = rootView.findViewById(id);
      if (ivBubbleDel == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new UgckitFragmentBubbleSubtitleBinding((RelativeLayout) rootView, bubbleRvList,
          ivBubbleDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
