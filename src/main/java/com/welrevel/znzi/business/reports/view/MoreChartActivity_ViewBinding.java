/*
 * Connects MoreChartActivity's annotated fields to views found under a root view, and sends clicks
 * on back, rightText, ivRotaScreen and centerImg to its OnClick method. The constructor must run
 * after the content view is set, because every lookup is required and throws if an id is missing.
 * unbind then clears those fields and listeners, and it can succeed only once.
 */
package com.welrevel.znzi.business.reports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.webview.MyWebView;

public class MoreChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind; unbind uses it to detect a second call.
   */
  private MoreChartActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener after the target's fields
   * are cleared.
   */
  private View view2131296348;

  private View view2131297386;

  private View view2131296912;

  private View view2131296541;

  @UiThread
  public MoreChartActivity_ViewBinding(MoreChartActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreChartActivity_ViewBinding(final MoreChartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished. This runs ahead of OnClick's own AntiDoubleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step for fields that have no click handler. A
    // missing view or a view of the wrong type throws, and the message names the field.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'OnClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRotaScreen, "field 'ivRotaScreen' and method 'OnClick'");
    target.ivRotaScreen = Utils.castView(view, R.id.ivRotaScreen, "field 'ivRotaScreen'", ImageView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wvMoreChart = Utils.findRequiredViewAsType(source, R.id.wvMoreChart, "field 'wvMoreChart'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.centerImg, "field 'centerImg' and method 'OnClick'");
    target.centerImg = Utils.castView(view, R.id.centerImg, "field 'centerImg'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.switchLine = Utils.findRequiredViewAsType(source, R.id.switch_line, "field 'switchLine'", Switch.class);
    target.flLocation = Utils.findRequiredViewAsType(source, R.id.fl_location, "field 'flLocation'", FrameLayout.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.ivHeartBeat = Utils.findRequiredViewAsType(source, R.id.iv_heartBeat, "field 'ivHeartBeat'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException. Otherwise every view field is set to null so the
    // activity no longer refers to the layout. Then the four click listeners, which hold the
    // target, are removed.
    MoreChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.ivRotaScreen = null;
    target.rightImg = null;
    target.toolbar = null;
    target.wvMoreChart = null;
    target.centerImg = null;
    target.switchLine = null;
    target.flLocation = null;
    target.llTools = null;
    target.ivHeartBeat = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
