/*
 * Wires the chart activity to its layout. Nine views are looked up and stored in the activity's
 * fields, and the back button also gets a click listener that forwards to the activity's onClick.
 * unbind reverses both steps by nulling the fields and detaching the listener, and it may run only
 * once.
 */
package com.welrevel.znzi.business.Common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.webview.MyWebView;

public class ChartWebViewActivity_ViewBinding implements Unbinder {
  private ChartWebViewActivity target;

  private View backClickView;

  @UiThread
  public ChartWebViewActivity_ViewBinding(ChartWebViewActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartWebViewActivity_ViewBinding(final ChartWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched untyped first, so the same instance can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Butter Knife's debouncing listener drops further clicks until it re-enables itself on the
    // next main-thread pass, so a rapid double tap calls onClick once.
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
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.toolbar = null;
    target.wv = null;

    // backClickView is kept separately because target.back is already null at this point; removing
    // the listener stops later clicks from reaching the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
