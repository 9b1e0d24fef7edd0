/*
 * Binds the ugckit_swipe_item resource, whose root is a SwipeMenuLayout holding a FrameLayout and
 * two SwipeMenuView instances. inflate() creates the tree and passes it to bind(). bind() looks up
 * the three children by ID and returns a full binding, or throws naming the first one absent.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.swipemenu.SwipeMenuLayout;
import com.tencent.qcloud.ugckit.component.swipemenu.SwipeMenuView;

public final class UgckitSwipeItemBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot() hands back the custom container without a cast at the
   * call site.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout swipeContent;

  @NonNull
  public final SwipeMenuView swipeLeft;

  @NonNull
  public final SwipeMenuView swipeRight;

  /**
   * Private; only bind() calls it, and only with views it found non-null.
   */
  private UgckitSwipeItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout swipeContent, @NonNull SwipeMenuView swipeLeft,
      @NonNull SwipeMenuView swipeRight) {
    this.rootView = rootView;
    this.swipeContent = swipeContent;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root manually when attachToParent is true. The parent, used for
   * layout parameters, must then be non-null or addView throws.
   */
  @NonNull
  public static UgckitSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the whole tree under the root in the order swipe_content, swipe_left,
   * swipe_right. That order decides which ID the error names when more than one is missing.
   */
  @NonNull
  public static UgckitSwipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout swipeContent = rootView.findViewById(R.id.swipe_content);
      if (swipeContent == null) {
        id = R.id.swipe_content;
        break missingId;
      }

      SwipeMenuView swipeLeft = rootView.findViewById(R.id.swipe_left);
      if (swipeLeft == null) {
        id = R.id.swipe_left;
        break missingId;
      }

      SwipeMenuView swipeRight = rootView.findViewById(R.id.swipe_right);
      if (swipeRight == null) {
        id = R.id.swipe_right;
        break missingId;
      }

      // The root is cast to SwipeMenuLayout only after all three lookups pass. A layout with a
      // different root type throws ClassCastException here.
      return new UgckitSwipeItemBinding((SwipeMenuLayout) rootView, swipeContent, swipeLeft, swipeRight);
    }
    // Converts the first missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
