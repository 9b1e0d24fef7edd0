/*
 * Binds one list item layout with a RelativeLayout root to two ImageViews (avatar, cover) and
 * three TextViews (create time, host name, review status). inflate builds the row, optionally adds
 * it to a parent, and passes the root to bind. bind looks the five ids up in turn and either
 * returns a binding or throws an exception naming the first id not found. The binding only holds
 * references; filling the views with data is left to the caller.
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

public final class UgckitListviewUgcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView reviewStatus;

  /**
   * Arguments are positional. Swapping avatar and cover, or any two of the TextViews, still
   * compiles, so the order at the bind call must match this list.
   */
  private UgckitListviewUgcItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView cover, @NonNull TextView createTime, @NonNull TextView hostName,
      @NonNull TextView reviewStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.createTime = createTime;
    this.hostName = hostName;
    this.reviewStatus = reviewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitListviewUgcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitListviewUgcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, passing parent lets the inflater size the root against it without
    // adding it. With true the row is added immediately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ugckit_listview_ugc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitListviewUgcItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = rootView.findViewById(id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.review_status;
      TextView reviewStatus = rootView.findViewById(id);
      if (reviewStatus == null) {
        break missingId;
      }

      // All five lookups passed. The cast requires the layout root to be a RelativeLayout.
      return new UgckitListviewUgcItemBinding((RelativeLayout) rootView, avatar, cover, createTime,
          hostName, reviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
