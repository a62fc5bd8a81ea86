/*
 * Connects the fields of InterpretDetailActivity to views in its layout and sends clicks on back
 * and ivCommentEdit to its onClick. The one-argument constructor searches the window's decor view,
 * so it works only after setContentView has run. unbind clears the fields, removes both click
 * listeners and throws if it is called a second time.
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

public class InterpretDetailActivity_ViewBinding implements Unbinder {
  private InterpretDetailActivity target;

  /**
   * Kept so that unbind can remove the listener set on the back view.
   */
  private View backClickView;

  private View ivCommentEditClickView;

  @UiThread
  public InterpretDetailActivity_ViewBinding(InterpretDetailActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretDetailActivity_ViewBinding(final InterpretDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once: it stays untyped for the listener and is cast for the field, and
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick, which then
    // applies its own AntiDoubleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivCommentEdit, "field 'ivCommentEdit' and method 'onClick'");
    target.ivCommentEdit = Utils.castView(view, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    ivCommentEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCommnetDetail = Utils.findRequiredViewAsType(source, R.id.rvCommnetDetail, "field 'rvCommnetDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of acting twice.
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.toolbar = null;
    target.rvCommnetDetail = null;
    target.refreshLayout = null;

    // Removes the listeners, which hold target, so that the views no longer reach the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ivCommentEditClickView.setOnClickListener(null);
    ivCommentEditClickView = null;
  }
}
