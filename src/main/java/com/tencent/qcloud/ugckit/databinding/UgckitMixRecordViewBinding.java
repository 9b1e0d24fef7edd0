/*
 * Binds the mix-record screen by inflating its layout directly into a caller-supplied parent,
 * which then serves as the binding's root. The bound views are a BeautyPanel, a countdown
 * TimerView, a plain placeholder View, bottom and right MixRecord layouts, a ScrollFilterView and
 * a TitleBarLayout. Control runs inflate, then bind, then the constructor. bind looks each id up
 * in the order shown and throws an exception naming the first one absent. The constructor only
 * stores the results.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordBottomLayout;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordRightLayout;
import com.tencent.qcloud.ugckit.module.record.ScrollFilterView;
import com.tencent.qcloud.ugckit.module.record.TimerView;

public final class UgckitMixRecordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BeautyPanel beautyPannel;

  @NonNull
  public final TimerView countdownTimerView;

  /**
   * Typed as plain View, so any view class declared with this id passes the lookup. The binding
   * gives it no behavior.
   */
  @NonNull
  public final View mixrecordPlayerviewPlaceholder;

  @NonNull
  public final MixRecordBottomLayout recordBottomLayout;

  @NonNull
  public final MixRecordRightLayout recordRightLayout;

  @NonNull
  public final ScrollFilterView scrollFilterView;

  @NonNull
  public final TitleBarLayout titleBarLayout;

  /**
   * All arguments are already non-null when bind calls this. The constructor stores them without
   * further checks.
   */
  private UgckitMixRecordViewBinding(@NonNull View rootView, @NonNull BeautyPanel beautyPannel,
      @NonNull TimerView countdownTimerView, @NonNull View mixrecordPlayerviewPlaceholder,
      @NonNull MixRecordBottomLayout recordBottomLayout,
      @NonNull MixRecordRightLayout recordRightLayout, @NonNull ScrollFilterView scrollFilterView,
      @NonNull TitleBarLayout titleBarLayout) {
    this.rootView = rootView;
    this.beautyPannel = beautyPannel;
    this.countdownTimerView = countdownTimerView;
    this.mixrecordPlayerviewPlaceholder = mixrecordPlayerviewPlaceholder;
    this.recordBottomLayout = recordBottomLayout;
    this.recordRightLayout = recordRightLayout;
    this.scrollFilterView = scrollFilterView;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitMixRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because @NonNull is not enforced at runtime. Without this check, a null parent would
    // reach the inflater, and no root would exist for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent and no separate root View is produced, which is why bind
    // is given parent.
    inflater.inflate(R.layout.ugckit_mix_record_view, parent);
    // Calling inflate twice on the same parent adds the views twice, and the lookups in bind then
    // return one of the duplicate copies for each id.
    return bind(parent);
  }

  @NonNull
  public static UgckitMixRecordViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    // Lookups mix snake_case and camelCase ids. The error reports the resource entry exactly as
    // named, for example scrollFilterView if that view is absent.
    missingId: {
      id = R.id.beauty_pannel;
      BeautyPanel beautyPannel = rootView.findViewById(id);
      if (beautyPannel == null) {
        break missingId;
      }

      id = R.id.countdown_timer_view;
      TimerView countdownTimerView = rootView.findViewById(id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.mixrecord_playerview_placeholder;
      View mixrecordPlayerviewPlaceholder = rootView.findViewById(id);
      if (mixrecordPlayerviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.record_bottom_layout;
      MixRecordBottomLayout recordBottomLayout = rootView.findViewById(id);
      if (recordBottomLayout == null) {
        break missingId;
      }

      id = R.id.record_right_layout;
      MixRecordRightLayout recordRightLayout = rootView.findViewById(id);
      if (recordRightLayout == null) {
        break missingId;
      }

      id = R.id.scrollFilterView;
      ScrollFilterView scrollFilterView = rootView.findViewById(id);
      if (scrollFilterView == null) {
        break missingId;
      }

      id = R.id.titleBar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The root is not cast and stays a plain View, because it is whatever View bind received,
      // usually the parent from inflate.
      return new UgckitMixRecordViewBinding(rootView, beautyPannel, countdownTimerView,
          mixrecordPlayerviewPlaceholder, recordBottomLayout, recordRightLayout, scrollFilterView,
          titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
