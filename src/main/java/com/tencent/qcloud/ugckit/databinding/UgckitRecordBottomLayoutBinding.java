/*
 * Gathers the thirteen child views of the ugckit_record_bottom_layout layout, under a
 * RelativeLayout root, into one holder. The children are four custom views (RecordButton,
 * RecordModeView, RecordProgressView and RecordSpeedLayout) plus three TextViews, two ImageViews,
 * two LinearLayouts, a RelativeLayout and a plain View. The inflate overloads inflate the layout
 * detached, attach it to a parent when asked, and pass it to bind. bind resolves each child by id
 * in alphabetical order of the id names and builds the holder only after all thirteen resolve. The
 * first absent id is named in a NullPointerException.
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
import com.tencent.qcloud.ugckit.module.record.RecordSpeedLayout;

public final class UgckitRecordBottomLayoutBinding implements ViewBinding {
  /**
   * This is what getRoot returns: the same view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fifteenSecondsBtn;

  @NonNull
  public final ImageView galleryBtn;

  @NonNull
  public final ImageView ivDeleteLastPart;

  @NonNull
  public final LinearLayout llVideoLength;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final LinearLayout recordLeftPanel;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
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

  @NonNull
  public final RecordSpeedLayout recordSpeedLayout;

  @NonNull
  public final TextView sixtySecondsBtn;

  /**
   * Private, so instances come only from bind, which passes each argument after checking that it
   * is non-null.
   */
  private UgckitRecordBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fifteenSecondsBtn, @NonNull ImageView galleryBtn,
      @NonNull ImageView ivDeleteLastPart, @NonNull LinearLayout llVideoLength,
      @NonNull RecordButton recordButton, @NonNull LinearLayout recordLeftPanel,
      @NonNull View recordModeDot, @NonNull RecordModeView recordModeView,
      @NonNull TextView recordProgressTime, @NonNull RecordProgressView recordProgressView,
      @NonNull RelativeLayout recordRightPanel, @NonNull RecordSpeedLayout recordSpeedLayout,
      @NonNull TextView sixtySecondsBtn) {
    this.rootView = rootView;
    this.fifteenSecondsBtn = fifteenSecondsBtn;
    this.galleryBtn = galleryBtn;
    this.ivDeleteLastPart = ivDeleteLastPart;
    this.llVideoLength = llVideoLength;
    this.recordButton = recordButton;
    this.recordLeftPanel = recordLeftPanel;
    this.recordModeDot = recordModeDot;
    this.recordModeView = recordModeView;
    this.recordProgressTime = recordProgressTime;
    this.recordProgressView = recordProgressView;
    this.recordRightPanel = recordRightPanel;
    this.recordSpeedLayout = recordSpeedLayout;
    this.sixtySecondsBtn = sixtySecondsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitRecordBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitRecordBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout, so bind always receives the layout's own root. The
    // parent, when given, supplies layout params.
    View root = inflater.inflate(R.layout.ugckit_record_bottom_layout, parent, false);
    // Attaching is left to this step, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitRecordBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. If both fifteenSecondsBtn and
      // sixtySecondsBtn are absent, the message names fifteenSecondsBtn because its check runs
      // first.
      id = R.id.fifteenSecondsBtn;
      TextView fifteenSecondsBtn = rootView.findViewById(id);
      if (fifteenSecondsBtn == null) {
        break missingId;
      }

      id = R.id.galleryBtn;
      ImageView galleryBtn = rootView.findViewById(id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.iv_delete_last_part;
      ImageView ivDeleteLastPart = rootView.findViewById(id);
      if (ivDeleteLastPart == null) {
        break missingId;
      }

      id = R.id.ll_videoLength;
      LinearLayout llVideoLength = rootView.findViewById(id);
      if (llVideoLength == null) {
        break missingId;
      }

      id = R.id.record_button;
      // The result of findViewById is cast to the custom type on assignment. A view of another
      // class under this id throws ClassCastException instead of reaching the null check.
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

      id = R.id.record_speed_layout;
      RecordSpeedLayout recordSpeedLayout = rootView.findViewById(id);
      if (recordSpeedLayout == null) {
        break missingId;
      }

      id = R.id.sixtySecondsBtn;
      TextView sixtySecondsBtn = rootView.findViewById(id);
      if (sixtySecondsBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The RelativeLayout cast is the last
      // check here that can fail.
      return new UgckitRecordBottomLayoutBinding((RelativeLayout) rootView, fifteenSecondsBtn,
          galleryBtn, ivDeleteLastPart, llVideoLength, recordButton, recordLeftPanel, recordModeDot,
          recordModeView, recordProgressTime, recordProgressView, recordRightPanel,
          recordSpeedLayout, sixtySecondsBtn);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
