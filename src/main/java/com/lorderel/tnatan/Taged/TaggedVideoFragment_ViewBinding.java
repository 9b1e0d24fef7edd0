/*
 * Connects a TaggedVideoFragment to its inflated layout. The constructor finds each bound view by
 * id, casts it to the field's type and assigns it. It also routes the back and shoot-now buttons
 * to onViewClicked through debouncing listeners. Those two button views are kept so that unbind
 * can detach their listeners, and unbind clears every field the constructor set.
 */
package com.lorderel.tnatan.Taged;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class TaggedVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private TaggedVideoFragment target;

  private View backBtnView;
  private View shootNowBtnView;

  public TaggedVideoFragment_ViewBinding(final TaggedVideoFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no such id, so a removed or renamed view
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tagTitleTxt = Utils.findRequiredViewAsType(source, R.id.tag_title_txt, "field 'tagTitleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tagTxtView = Utils.findRequiredViewAsType(source, R.id.tag_txt_view, "field 'tagTxtView'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recylerviewMainLayout = Utils.findRequiredViewAsType(source, R.id.recylerview_main_layout, "field 'recylerviewMainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shootNowBtn, "field 'shootNowBtn' and method 'onViewClicked'");
    target.shootNowBtn = Utils.castView(view, R.id.shootNowBtn, "field 'shootNowBtn'", LinearLayout.class);
    shootNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaggedVideoFragment target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tagTitleTxt = null;
    target.toolbar = null;
    target.tagTxtView = null;
    target.topLayout = null;
    target.recylerview = null;
    target.progressBar = null;
    target.recylerviewMainLayout = null;
    target.shootNowBtn = null;

    // Removing the listeners stops these views from calling into a fragment whose fields are now
    // null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shootNowBtnView.setOnClickListener(null);
    shootNowBtnView = null;
  }
}
