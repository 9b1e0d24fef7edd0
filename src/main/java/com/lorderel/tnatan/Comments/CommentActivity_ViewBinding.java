/*
 * Connects a CommentActivity's fields to views in its layout and sends clicks from three of those
 * views to the activity's onViewClicked. The two-argument constructor finds each view by id, casts
 * it to the field's declared type and stores the three clickable views so unbind can later detach
 * their listeners. The one-argument form searches the activity window's decor view. unbind nulls
 * every field and listener and may run only once per binding.
 */
package com.lorderel.tnatan.Comments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards marks the binding as cleared.
   */
  private CommentActivity target;

  /**
   * The Goback view, kept only so unbind can remove its click listener; the next two fields do the
   * same for send_btn and comment_screen.
   */
  private View view7f0a000d;

  private View view7f0a0499;

  private View view7f0a017d;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing from the layout; the description string names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.Goback, "field 'Goback' and method 'onViewClicked'");
    target.Goback = Utils.castView(view, R.id.Goback, "field 'Goback'", ImageView.class);
    view7f0a000d = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same method with the clicked view, so the activity must tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    // For views that need no listener, lookup and cast are done in one call, which fails if the
    // view has another class.
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'messageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageButton.class);
    view7f0a0499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sendProgress = Utils.findRequiredViewAsType(source, R.id.send_progress, "field 'sendProgress'", ProgressBar.class);
    target.sendBtnLayout = Utils.findRequiredViewAsType(source, R.id.send_btn_layout, "field 'sendBtnLayout'", RelativeLayout.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.write_layout, "field 'writeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_screen, "field 'commentScreen' and method 'onViewClicked'");
    target.commentScreen = Utils.castView(view, R.id.comment_screen, "field 'commentScreen'", RelativeLayout.class);
    view7f0a017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Goback = null;
    target.commentCount = null;
    target.topLayout = null;
    target.recylerview = null;
    target.messageEdit = null;
    target.sendBtn = null;
    target.sendProgress = null;
    target.sendBtnLayout = null;
    target.writeLayout = null;
    target.commentScreen = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f0a000d.setOnClickListener(null);
    view7f0a000d = null;
    view7f0a0499.setOnClickListener(null);
    view7f0a0499 = null;
    view7f0a017d.setOnClickListener(null);
    view7f0a017d = null;
  }
}
