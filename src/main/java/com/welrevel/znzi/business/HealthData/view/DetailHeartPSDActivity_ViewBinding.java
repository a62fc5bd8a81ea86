/*
 * Connects DetailHeartPSDActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id and assigns it to the activity's field. For clickable
 * views it also installs a listener that forwards to the activity's onClick. unbind undoes all of
 * this; the activity keeps the returned Unbinder and calls unbind from onDestroy, after which its
 * view fields are null.
 */
package com.welrevel.znzi.business.HealthData.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.webview.MyPSDWebView;

public class DetailHeartPSDActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private DetailHeartPSDActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener. This includes normalPic03 and
   * abnormalPic04, which have no field in the activity.
   */
  private View backClick;
  private View normalPicClick;
  private View abnormalPicClick;
  private View ivChartClick;
  private View normalPic03Click;
  private View abnormalPic04Click;

  @UiThread
  public DetailHeartPSDActivity_ViewBinding(DetailHeartPSDActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailHeartPSDActivity_ViewBinding(final DetailHeartPSDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout that lacks any of these views
    // fails at bind time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then passes the
    // view to the activity's single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myChartName = Utils.findRequiredViewAsType(source, R.id.myChartName, "field 'myChartName'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyPSDWebView.class);
    target.psdRelay = Utils.findRequiredViewAsType(source, R.id.psdRelay, "field 'psdRelay'", LinearLayout.class);
    target.normalName = Utils.findRequiredViewAsType(source, R.id.normalName, "field 'normalName'", TextView.class);
    target.psdNormalRelay = Utils.findRequiredViewAsType(source, R.id.psdNormalRelay, "field 'psdNormalRelay'", LinearLayout.class);
    target.unNormalName = Utils.findRequiredViewAsType(source, R.id.unNormalName, "field 'unNormalName'", TextView.class);
    target.psdUnNormalRelay = Utils.findRequiredViewAsType(source, R.id.psdUnNormalRelay, "field 'psdUnNormalRelay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.normalPic, "field 'normalPic' and method 'onClick'");
    target.normalPic = Utils.castView(view, R.id.normalPic, "field 'normalPic'", ImageView.class);
    normalPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abnormalPic, "field 'abnormalPic' and method 'onClick'");
    target.abnormalPic = Utils.castView(view, R.id.abnormalPic, "field 'abnormalPic'", ImageView.class);
    abnormalPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChart, "field 'ivChart' and method 'onClick'");
    target.ivChart = Utils.castView(view, R.id.ivChart, "field 'ivChart'", ImageView.class);
    ivChartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is bound here, because the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.normalPic03, "method 'onClick'");
    normalPic03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abnormalPic04, "method 'onClick'");
    abnormalPic04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHeartPSDActivity target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches a repeated call even though the rest of this
    // method goes on to run.
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.rightImg = null;
    target.toolbar = null;
    target.myChartName = null;
    target.wv = null;
    target.psdRelay = null;
    target.normalName = null;
    target.psdNormalRelay = null;
    target.unNormalName = null;
    target.psdUnNormalRelay = null;
    target.normalPic = null;
    target.abnormalPic = null;
    target.ivChart = null;

    // Removing the listeners drops their reference to the activity, and nulling the fields lets
    // the views be collected.
    backClick.setOnClickListener(null);
    backClick = null;
    normalPicClick.setOnClickListener(null);
    normalPicClick = null;
    abnormalPicClick.setOnClickListener(null);
    abnormalPicClick = null;
    ivChartClick.setOnClickListener(null);
    ivChartClick = null;
    normalPic03Click.setOnClickListener(null);
    normalPic03Click = null;
    abnormalPic04Click.setOnClickListener(null);
    abnormalPic04Click = null;
  }
}
