/*
 * Wraps a layout whose root is itself a TripleRecordPlayerViews. No child views are looked up, so
 * bind only checks the root for null and casts it, and inflate passes the inflated tree straight
 * to bind.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.mixrecord.TripleRecordPlayerViews;

public final class UgckitTripleRecordPlayerViewBinding implements ViewBinding {
  @NonNull
  private final TripleRecordPlayerViews rootView;

  private UgckitTripleRecordPlayerViewBinding(@NonNull TripleRecordPlayerViews rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TripleRecordPlayerViews getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitTripleRecordPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitTripleRecordPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ugckit_triple_record_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitTripleRecordPlayerViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard before the cast. A non-null root of
    // another type fails with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UgckitTripleRecordPlayerViewBinding((TripleRecordPlayerViews) rootView);
  }
}
