/*
 * Butter Knife binding that finds the fragment's video pager, progress bar and back button in the
 * inflated view and assigns them to its fields, then sets them back to null on unbind.
 */
package com.lorderel.tnatan.WatchVideos;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class WatchVideosFragment_ViewBinding implements Unbinder {
  private WatchVideosFragment target;

  public WatchVideosFragment_ViewBinding(WatchVideosFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view has a different type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.videoViewPager, "field 'mViewPager'", ViewPager2.class);
    target.progressLoader = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressLoader'", ProgressBar.class);
    target.Goback = Utils.findRequiredViewAsType(source, R.id.Goback, "field 'Goback'", ImageButton.class);
  }

  @Override
  public void unbind() {
    WatchVideosFragment target = this.target;
    // Unbinding works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.progressLoader = null;
    target.Goback = null;
  }
}
