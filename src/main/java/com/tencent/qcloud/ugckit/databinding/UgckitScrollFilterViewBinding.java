/*
 * Binds the ugckit_scroll_filter_view resource: a RelativeLayout root with a FrameLayout and a
 * TextView. inflate() builds the tree and passes it to bind(), which looks up both children and
 * throws on the first one absent.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitScrollFilterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final TextView tvFilter;

  /**
   * Private; instances exist only once bind() has found both children.
   */
  private UgckitScrollFilterViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mask,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.mask = mask;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitScrollFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using the parent only for layout parameters, then attaches the root itself
   * if asked. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static UgckitScrollFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_scroll_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * mask is looked up before tv_filter. If both are missing, the error names mask.
   */
  @NonNull
  public static UgckitScrollFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout mask = rootView.findViewById(R.id.mask);
      if (mask == null) {
        id = R.id.mask;
        break missingId;
      }

      TextView tvFilter = rootView.findViewById(R.id.tv_filter);
      if (tvFilter == null) {
        id = R.id.tv_filter;
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new UgckitScrollFilterViewBinding((RelativeLayout) rootView, mask, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
