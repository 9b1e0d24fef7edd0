/*
 * Binds a LinearLayout holding three MixRecordPlayerView children: first, second and third.
 * inflate builds the tree from ugckit_triple_record_player_view_inner, attaches it if asked, and
 * passes the root to bind, which resolves each child by id. The constructor runs only after all
 * three lookups succeed, so a returned binding never holds a null player view.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordPlayerView;

public final class UgckitTripleRecordPlayerViewInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MixRecordPlayerView tripleFirst;

  @NonNull
  public final MixRecordPlayerView tripleSecond;

  @NonNull
  public final MixRecordPlayerView tripleThird;

  private UgckitTripleRecordPlayerViewInnerBinding(@NonNull LinearLayout rootView,
      @NonNull MixRecordPlayerView tripleFirst, @NonNull MixRecordPlayerView tripleSecond,
      @NonNull MixRecordPlayerView tripleThird) {
    this.rootView = rootView;
    this.tripleFirst = tripleFirst;
    this.tripleSecond = tripleSecond;
    this.tripleThird = tripleThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitTripleRecordPlayerViewInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitTripleRecordPlayerViewInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the root handed to bind is
    // always the inflated view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_triple_record_player_view_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitTripleRecordPlayerViewInnerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If triple_second is missing, the block exits with id still set to triple_second, and
    // triple_third is never looked up.
    missingId: {
      id = R.id.triple_first;
      MixRecordPlayerView tripleFirst = rootView.findViewById(id);
      if (tripleFirst == null) {
        break missingId;
      }

      id = R.id.triple_second;
      MixRecordPlayerView tripleSecond = rootView.findViewById(id);
      if (tripleSecond == null) {
        break missingId;
      }

      id = R.id.triple_third;
      MixRecordPlayerView tripleThird = rootView.findViewById(id);
      if (tripleThird == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even though all
      // three children were found.
      return new UgckitTripleRecordPlayerViewInnerBinding((LinearLayout) rootView, tripleFirst,
          tripleSecond, tripleThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
