/*
 * Connects ContestDetailActivity's annotated fields to the views in its layout. It routes clicks
 * on the back icon, the shoot button and the video card to onViewClicked, and unbind undoes both.
 * The one-argument constructor searches from the window's decor view, so setContentView must have
 * run first.
 */
package com.lorderel.tnatan.contestdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class ContestDetailActivity_ViewBinding implements Unbinder {
  private ContestDetailActivity target;

  /**
   * Kept so unbind can detach the three click listeners after the target's fields are cleared.
   */
  private View backView;
  private View shootNowView;
  private View videoCardView;

  public ContestDetailActivity_ViewBinding(ContestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContestDetailActivity_ViewBinding(final ContestDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws, naming the field and method given in the
    // description string.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released on the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.posterIV = Utils.findRequiredViewAsType(source, R.id.posterIV, "field 'posterIV'", RelativeLayout.class);
    target.thumbnailIV = Utils.findRequiredViewAsType(source, R.id.thumbnailIV, "field 'thumbnailIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shootNowBtn, "field 'shootNowBtn' and method 'onViewClicked'");
    target.shootNowBtn = Utils.castView(view, R.id.shootNowBtn, "field 'shootNowBtn'", LinearLayout.class);
    shootNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contestNameTV = Utils.findRequiredViewAsType(source, R.id.contestNameTV, "field 'contestNameTV'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.videoCard, "field 'videoCard' and method 'onViewClicked'");
    target.videoCard = Utils.castView(view, R.id.videoCard, "field 'videoCard'", CardView.class);
    videoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContestDetailActivity target = this.target;
    // target is nulled before the views are cleared, so a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.toolbar = null;
    target.posterIV = null;
    target.thumbnailIV = null;
    target.shootNowBtn = null;
    target.contestNameTV = null;
    target.videoCard = null;

    // Removing the listeners drops the references that the views hold to the activity through
    // them.
    backView.setOnClickListener(null);
    backView = null;
    shootNowView.setOnClickListener(null);
    shootNowView = null;
    videoCardView.setOnClickListener(null);
    videoCardView = null;
  }
}
