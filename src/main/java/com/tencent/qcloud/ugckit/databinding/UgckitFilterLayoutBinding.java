/*
 * Binds the ugckit_filter_layout layout, whose RelativeLayout root holds two CircleImageView
 * children and a TextView. The CircleImageView class comes from the de.hdodenhof circleimageview
 * library. The inflate methods inflate the layout and pass the root to bind. bind finds the three
 * children by ID and builds the binding only when all are present.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UgckitFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView filterImage;

  @NonNull
  public final CircleImageView filterImageTint;

  @NonNull
  public final TextView filterTvName;

  private UgckitFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView filterImage, @NonNull CircleImageView filterImageTint,
      @NonNull TextView filterTvName) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.filterImageTint = filterImageTint;
    this.filterTvName = filterTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below if asked, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.ugckit_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitFilterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.filter_image;
      // The generic lookup is cast to CircleImageView at this assignment, so a view of a different
      // class under this ID throws ClassCastException rather than failing the null check.
      CircleImageView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_image_tint;
      CircleImageView filterImageTint = rootView.findViewById(id);
      if (filterImageTint == null) {
        break missingId;
      }

      id = R.id.filter_tv_name;
      TextView filterTvName = rootView.findViewById(id);
      if (filterTvName == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The root cast throws if the layout's root is
      // not a RelativeLayout.
      return new UgckitFilterLayoutBinding((RelativeLayout) rootView, filterImage, filterImageTint,
          filterTvName);
    }
    // Reports the ID of the lookup that broke out of the block, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
