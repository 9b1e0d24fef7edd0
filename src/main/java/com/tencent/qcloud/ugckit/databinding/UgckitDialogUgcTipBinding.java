/*
 * Binds the ugckit_dialog_ugc_tip layout, which has a LinearLayout root with one Button and two
 * TextViews. The inflate methods inflate that layout and pass the root to bind. bind looks up the
 * three children by ID and constructs the binding only if every one is present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitDialogUgcTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private UgckitDialogUgcTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitDialogUgcTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitDialogUgcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is a separate step so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.ugckit_dialog_ugc_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitDialogUgcTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // The ID is recorded before each lookup so that the throw after the block can report which
      // lookup failed. For example, if only tv_msg is absent, the exception names tv_msg.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new UgckitDialogUgcTipBinding((LinearLayout) rootView, btnOk, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
