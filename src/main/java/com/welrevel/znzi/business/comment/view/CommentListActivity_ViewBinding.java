/*
 * Connects CommentListActivity's annotated fields to views found by id in a source view and sends
 * clicks on the back and edit icons to the activity's onClick. Each lookup fails with a message
 * naming the field if the view is missing or has the wrong type. unbind reverses the binding by
 * nulling the activity's fields and removing both click listeners.
 */
package com.welrevel.znzi.business.comment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CommentListActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view2131296348;

  /**
   * The edit icon view is kept for the same reason.
   */
  private View view2131296868;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string is what the error
    // reports, and castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without click handlers are found and cast in a single step.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivCommentEdit, "field 'ivCommentEdit' and method 'onClick'");
    target.ivCommentEdit = Utils.castView(view, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.rightText = null;
    target.rightImg = null;
    target.toolbar = null;
    target.rvCommentList = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer refer to the activity.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
