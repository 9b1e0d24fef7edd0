/*
 * Binds a LinearLayout holding six TextView entries: bgm, filter, motion, paster, speed and
 * subtitle. inflate builds ugckit_video_cutt_kit and bind resolves the six by id in order. bind
 * calls the private constructor only when all six lookups succeed, so callers get either six
 * non-null text views or an exception naming the first missing id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitVideoCuttKitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvPaster;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  private UgckitVideoCuttKitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBgm,
      @NonNull TextView tvFilter, @NonNull TextView tvMotion, @NonNull TextView tvPaster,
      @NonNull TextView tvSpeed, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvBgm = tvBgm;
    this.tvFilter = tvFilter;
    this.tvMotion = tvMotion;
    this.tvPaster = tvPaster;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitVideoCuttKitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoCuttKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment is done by hand afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_video_cutt_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitVideoCuttKitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The six checks run in order from tv_bgm to tv_subtitle. A layout lacking both tv_speed and
    // tv_subtitle reports only tv_speed.
    missingId: {
      id = R.id.tv_bgm;
      TextView tvBgm = rootView.findViewById(id);
      if (tvBgm == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      TextView tvMotion = rootView.findViewById(id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_paster;
      TextView tvPaster = rootView.findViewById(id);
      if (tvPaster == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six are found. A root of another type
      // throws a ClassCastException here.
      return new UgckitVideoCuttKitBinding((LinearLayout) rootView, tvBgm, tvFilter, tvMotion,
          tvPaster, tvSpeed, tvSubtitle);
    }
    // getResourceName expands id into package:id/name. A missing tv_paster, for example, produces
    // a message ending in :id/tv_paster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
