package com.lorderel.tnatan.soundVideoList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

/**
 * Binds SoundVideoListActivity's views from its window; back and "use sound" go to onViewClicked.
 */
public class SoundVideoListActivity_ViewBinding implements Unbinder {
  private SoundVideoListActivity target;

  private View backBtnView;

  private View useSoundBtnView;

  @UiThread
  public SoundVideoListActivity_ViewBinding(SoundVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundVideoListActivity_ViewBinding(final SoundVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ProfileFrame = Utils.findRequiredViewAsType(source, R.id.ProfileFrame, "field 'ProfileFrame'", FrameLayout.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.coverIV, "field 'coverIV'", ImageView.class);
    target.soundNameTV = Utils.findRequiredViewAsType(source, R.id.soundNameTV, "field 'soundNameTV'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.useSoundBtn, "field 'useSoundBtn' and method 'onViewClicked'");
    target.useSoundBtn = Utils.castView(view, R.id.useSoundBtn, "field 'useSoundBtn'", AppCompatTextView.class);
    useSoundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.topRL = Utils.findRequiredViewAsType(source, R.id.topRL, "field 'topRL'", RelativeLayout.class);
    target.videoListRV = Utils.findRequiredViewAsType(source, R.id.videoListRV, "field 'videoListRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.progressRL, "field 'progressRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backBtn = null;
    target.ProfileFrame = null;
    target.coverIV = null;
    target.soundNameTV = null;
    target.useSoundBtn = null;
    target.scrollview = null;
    target.topRL = null;
    target.videoListRV = null;
    target.progressBar = null;
    target.progressRL = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    useSoundBtnView.setOnClickListener(null);
    useSoundBtnView = null;
  }
}
