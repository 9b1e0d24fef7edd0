/*
 * Binds the ugckit_record_timer_layout resource: a RelativeLayout root with a CountDownTimerView,
 * a LinearLayout and four TextViews. inflate() inflates the tree detached, optionally adds it to a
 * parent, and passes it to bind(). bind() resolves the six children by ID in order and throws
 * naming the first absent one, so any binding it returns is complete.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.mixrecord.CountDownTimerView;

public final class UgckitRecordTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the btn_start_timer view in the layout must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnStartTimer;

  /**
   * Custom CountDownTimerView from the mix-record module. The view found under its ID must be that
   * class or a subclass, or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final CountDownTimerView countdownTimerViewRecord;

  @NonNull
  public final LinearLayout llChooseTimer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvThree;

  /**
   * Private; bind() is the only caller and passes views that were all found non-null.
   */
  private UgckitRecordTimerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStartTimer,
      @NonNull CountDownTimerView countdownTimerViewRecord, @NonNull LinearLayout llChooseTimer,
      @NonNull TextView tvCount, @NonNull TextView tvTen, @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.btnStartTimer = btnStartTimer;
    this.countdownTimerViewRecord = countdownTimerViewRecord;
    this.llChooseTimer = llChooseTimer;
    this.tvCount = tvCount;
    this.tvTen = tvTen;
    this.tvThree = tvThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitRecordTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to inflate() but attaches it by hand, so the root gets matching layout
   * parameters either way. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static UgckitRecordTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_record_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the six lookups against the root and all its descendants. The order btn_start_timer,
   * countdown_timer_view_record, ll_choose_timer, tv_count, tv_ten, tv_three decides which ID is
   * reported when several are absent.
   */
  @NonNull
  public static UgckitRecordTimerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView btnStartTimer = rootView.findViewById(R.id.btn_start_timer);
      if (btnStartTimer == null) {
        id = R.id.btn_start_timer;
        break missingId;
      }

      CountDownTimerView countdownTimerViewRecord = rootView.findViewById(R.id.countdown_timer_view_record);
      if (countdownTimerViewRecord == null) {
        id = R.id.countdown_timer_view_record;
        break missingId;
      }

      // bind() does not check that tv_three and tv_ten lie inside llChooseTimer. Each is found
      // anywhere under the root.
      LinearLayout llChooseTimer = rootView.findViewById(R.id.ll_choose_timer);
      if (llChooseTimer == null) {
        id = R.id.ll_choose_timer;
        break missingId;
      }

      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }

      TextView tvTen = rootView.findViewById(R.id.tv_ten);
      if (tvTen == null) {
        id = R.id.tv_ten;
        break missingId;
      }

      TextView tvThree = rootView.findViewById(R.id.tv_three);
      if (tvThree == null) {
        id = R.id.tv_three;
        break missingId;
      }

      // Casting to RelativeLayout happens only after all lookups pass, so a layout whose root
      // changed type fails here with ClassCastException.
      return new UgckitRecordTimerLayoutBinding((RelativeLayout) rootView, btnStartTimer,
          countdownTimerViewRecord, llChooseTimer, tvCount, tvTen, tvThree);
    }
    // For example, a tree lacking only tv_count gets a message naming the R.id.tv_count resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
