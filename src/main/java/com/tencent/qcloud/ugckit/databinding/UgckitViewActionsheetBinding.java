/*
 * Binds the ugckit_view_actionsheet resource: a LinearLayout root with a title and a cancel
 * TextView, a ScrollView and a LinearLayout, found under lLayout_content, sLayout_content,
 * txt_cancel and txt_title. It follows the same path as the other bindings here. It loads
 * unattached, optionally adds to a parent, then resolves ids in order and throws on the first
 * missing one.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitViewActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both content fields are typed containers. A view of another class under lLayout_content or
   * sLayout_content throws ClassCastException at its assignment in bind rather than being reported
   * as missing.
   */
  @NonNull
  public final LinearLayout lLayoutContent;

  @NonNull
  public final ScrollView sLayoutContent;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  private UgckitViewActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutContent, @NonNull ScrollView sLayoutContent,
      @NonNull TextView txtCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutContent = lLayoutContent;
    this.sLayoutContent = sLayoutContent;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitViewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitViewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_view_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run lLayout_content, sLayout_content, txt_cancel, txt_title. With txt_cancel and
   * txt_title both absent, the exception names txt_cancel.
   */
  @NonNull
  public static UgckitViewActionsheetBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lLayout_content;
      LinearLayout lLayoutContent = rootView.findViewById(id);
      if (lLayoutContent == null) {
        break missingId;
      }

      id = R.id.sLayout_content;
      ScrollView sLayoutContent = rootView.findViewById(id);
      if (sLayoutContent == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout; another root class throws
      // ClassCastException here.
      return new UgckitViewActionsheetBinding((LinearLayout) rootView, lLayoutContent,
          sLayoutContent, txtCancel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
