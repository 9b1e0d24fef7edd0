/*
 * Exposes the views of the ugckit_picture_pick_layout layout: a Button, a LinearLayout, a
 * SwipeMenuRecyclerView and a TextView under a RelativeLayout root. Callers get the holder from
 * inflate, which inflates detached, optionally attaches to a parent and then binds, or from bind
 * on an existing view. bind checks the four ids in alphabetical order of their names and builds
 * the holder only when every one resolves.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.swipemenu.SwipeMenuRecyclerView;

public final class UgckitPicturePickLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final SwipeMenuRecyclerView swipeMenuRecyclerView;

  @NonNull
  public final TextView tvDrag;

  private UgckitPicturePickLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout layout1, @NonNull SwipeMenuRecyclerView swipeMenuRecyclerView,
      @NonNull TextView tvDrag) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layout1 = layout1;
    this.swipeMenuRecyclerView = swipeMenuRecyclerView;
    this.tvDrag = tvDrag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitPicturePickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitPicturePickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params while keeping the
    // layout's own root as the returned view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_picture_pick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitPicturePickLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if both btn_next and tv_drag are absent, the first lookup breaks out and the
      // message names btn_next.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.swipe_menu_recycler_view;
      SwipeMenuRecyclerView swipeMenuRecyclerView = rootView.findViewById(id);
      if (swipeMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_drag;
      TextView tvDrag = rootView.findViewById(id);
      if (tvDrag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even after all four lookups pass.
      return new UgckitPicturePickLayoutBinding((RelativeLayout) rootView, btnNext, layout1,
          swipeMenuRecyclerView, tvDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
