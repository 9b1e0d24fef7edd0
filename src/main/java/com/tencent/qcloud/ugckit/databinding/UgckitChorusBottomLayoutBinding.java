/*
 * Holds typed references to the ten child views of the ugckit_chorus_bottom_layout layout, whose
 * root must be a LinearLayout. Three of those children are of the RecordButton, RecordModeView and
 * RecordProgressView classes, and one is kept as a plain View. The inflate methods inflate the
 * layout and pass the root to bind. bind finds each child by ID in a fixed order and builds the
 * binding only when all ten are present; otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.record.RecordButton;
import com.tencent.qcloud.ugckit.module.record.RecordModeView;
import com.tencent.qcloud.ugckit.module.record.RecordProgressView;

public final class UgckitChorusBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteLastPart;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final LinearLayout recordLeftPanel;

  @NonNull
  public final View recordModeDot;

  @NonNull
  public final RecordModeView recordModeView;

  @NonNull
  public final TextView recordProgressTime;

  @NonNull
  public final RecordProgressView recordProgressView;

  @NonNull
  public final RelativeLayout recordRightPanel;

  /**
   * Private, so callers obtain an instance only through bind, which guarantees every argument is
   * non-null.
   */
  private UgckitChorusBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteLastPart, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivTorch, @NonNull RecordButton recordButton,
      @NonNull LinearLayout recordLeftPanel, @NonNull View recordModeDot,
      @NonNull RecordModeView recordModeView, @NonNull TextView recordProgressTime,
      @NonNull RecordProgressView recordProgressView, @NonNull RelativeLayout recordRightPanel) {
    this.rootView = rootView;
    this.ivDeleteLastPart = ivDeleteLastPart;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTorch = ivTorch;
    this.recordButton = recordButton;
    this.recordLeftPanel = recordLeftPanel;
    this.recordModeDot = recordModeDot;
    this.recordModeView = recordModeView;
    this.recordProgressTime = recordProgressTime;
    this.recordProgressView = recordProgressView;
    this.recordRightPanel = recordRightPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static UgckitChorusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitChorusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because inflating with
    // attachToParent true would return the parent and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.ugckit_chorus_bottom_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitChorusBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it identifies the view that was
      // missing.
      id = R.id.iv_delete_last_part;
      ImageView ivDeleteLastPart = rootView.findViewById(id);
      if (ivDeleteLastPart == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_torch;
      ImageView ivTorch = rootView.findViewById(id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.record_button;
      // findViewById is generic, so its result is cast to RecordButton at this assignment. A view
      // of another class under this ID fails here with ClassCastException rather than at the null
      // check.
      RecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_left_panel;
      LinearLayout recordLeftPanel = rootView.findViewById(id);
      if (recordLeftPanel == null) {
        break missingId;
      }

      id = R.id.record_mode_dot;
      // Looked up as a plain View, so a view of any class under this ID passes the check.
      View recordModeDot = rootView.findViewById(id);
      if (recordModeDot == null) {
        break missingId;
      }

      id = R.id.record_mode_view;
      RecordModeView recordModeView = rootView.findViewById(id);
      if (recordModeView == null) {
        break missingId;
      }

      id = R.id.record_progress_time;
      TextView recordProgressTime = rootView.findViewById(id);
      if (recordProgressTime == null) {
        break missingId;
      }

      id = R.id.record_progress_view;
      RecordProgressView recordProgressView = rootView.findViewById(id);
      if (recordProgressView == null) {
        break missingId;
      }

      id = R.id.record_right_panel;
      RelativeLayout recordRightPanel = rootView.findViewById(id);
      if (recordRightPanel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting the root throws ClassCastException if it
      // is not a LinearLayout.
      return new UgckitChorusBottomLayoutBinding((LinearLayout) rootView, ivDeleteLastPart,
          ivSwitchCamera, ivTorch, recordButton, recordLeftPanel, recordModeDot, recordModeView,
          recordProgressTime, recordProgressView, recordRightPanel);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
