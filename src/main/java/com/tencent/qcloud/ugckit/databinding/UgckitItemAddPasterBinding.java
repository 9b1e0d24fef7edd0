/*
 * Binds a layout whose root is a RelativeLayout to its two CircleImageView children and one
 * TextView, so callers reach them as typed final fields instead of repeating id lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every id once and
 * builds the object, and it can also be called directly on a tree inflated elsewhere.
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

public final class UgckitItemAddPasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView addPasterImage;

  @NonNull
  public final CircleImageView addPasterTint;

  @NonNull
  public final TextView addPasterTvName;

  private UgckitItemAddPasterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView addPasterImage, @NonNull CircleImageView addPasterTint,
      @NonNull TextView addPasterTvName) {
    this.rootView = rootView;
    this.addPasterImage = addPasterImage;
    this.addPasterTint = addPasterTint;
    this.addPasterTvName = addPasterTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitItemAddPasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemAddPasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so the parent only
    // supplies layout params here. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.ugckit_item_add_paster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitItemAddPasterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id looked up, so when a lookup returns null and breaks out of this block,
    // the message below names exactly that view. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.add_paster_image;
      CircleImageView addPasterImage = rootView.findViewById(id);
      if (addPasterImage == null) {
        break missingId;
      }

      id = R.id.add_paster_tint;
      CircleImageView addPasterTint = rootView.findViewById(id);
      if (addPasterTint == null) {
        break missingId;
      }

      id = R.id.add_paster_tv_name;
      TextView addPasterTvName = rootView.findViewById(id);
      if (addPasterTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, before any
      // missing-view message can be built.
      return new UgckitItemAddPasterBinding((RelativeLayout) rootView, addPasterImage,
          addPasterTint, addPasterTvName);
    }
    // Reached only through a break, that is, when one of the three lookups found nothing under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
