/*
 * Binds the mix-record player view by inflating its layout directly into a required parent and
 * then treating that parent as the root. As a result, getRoot returns the caller's container
 * rather than a new view. bind finds an ImageView cover and a TXCloudVideoView player view, and
 * throws an exception naming the first id not found.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class UgckitMixRecordPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TXCloudVideoView mixPlayerView;

  private UgckitMixRecordPlayerViewBinding(@NonNull View rootView, @NonNull ImageView cover,
      @NonNull TXCloudVideoView mixPlayerView) {
    this.rootView = rootView;
    this.cover = cover;
    this.mixPlayerView = mixPlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitMixRecordPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this runtime check makes a null parent fail with the
    // message "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind therefore searches
    // parent's whole subtree, including any views it already held.
    inflater.inflate(R.layout.ugckit_mix_record_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UgckitMixRecordPlayerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.mix_player_view;
      TXCloudVideoView mixPlayerView = rootView.findViewById(id);
      if (mixPlayerView == null) {
        break missingId;
      }

      // No cast is needed because the root stays whatever View was passed in.
      return new UgckitMixRecordPlayerViewBinding(rootView, cover, mixPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
