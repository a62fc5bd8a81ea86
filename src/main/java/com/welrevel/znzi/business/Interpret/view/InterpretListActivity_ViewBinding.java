/*
 * Binds InterpretListActivity's view fields from a root view and sends taps on the back and edit
 * icons to its onClick, then reverses all of that in unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup fails at once if the id is missing or the view has
 * the wrong type. backView and commentEditView keep the two clickable views so unbind can remove
 * their listeners after the target's fields are nulled. unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.welrevel.znzi.business.Interpret.view;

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

public class InterpretListActivity_ViewBinding implements Unbinder {
  private InterpretListActivity target;

  private View backView;

  private View commentEditView;

  @UiThread
  public InterpretListActivity_ViewBinding(InterpretListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretListActivity_ViewBinding(final InterpretListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished dispatching, in addition to the AntiDoubleUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivCommentEdit, "field 'ivCommentEdit' and method 'onClick'");
    target.ivCommentEdit = Utils.castView(view, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    commentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind call fails at the
    // guard above instead of touching the views again.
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

    backView.setOnClickListener(null);
    backView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;
  }
}
