/*
 * Connects the blood-pressure details screen's views to the activity's fields and undoes that link
 * on request. The constructor looks up each required view id under a source view and assigns it to
 * the matching activity field. It also hooks the back image to the activity's click method through
 * a debouncing listener. unbind clears the target reference first, then nulls every field and
 * detaches the back listener, so the binding can be cleared only once.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

/**
 * Description：血压详情
 */
public class NewLiveReportsPressureDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings have
   * already been released.
   */
  private NewLiveReportsPressureDetailsActivity target;

  /**
   * Kept apart from target.back so unbind can still reach the view and remove its click listener
   * after the field has been nulled.
   */
  private View view7f09005c;

  @UiThread
  public NewLiveReportsPressureDetailsActivity_ViewBinding(
      NewLiveReportsPressureDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is found
    // under it. The layout must already be set, because findRequiredView throws when an id is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLiveReportsPressureDetailsActivity_ViewBinding(
      final NewLiveReportsPressureDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
    target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    target.ivIconBody = Utils.findRequiredViewAsType(source, R.id.iv_icon_body, "field 'ivIconBody'", ImageView.class);
    target.detailsPressureChart = Utils.findRequiredViewAsType(source, R.id.detailsPressureChart, "field 'detailsPressureChart'", LineChart.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Back is fetched as a plain View first because it is both a field and a click source;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09005c = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a burst of
    // taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDataTimeRange= Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
    target.tvHighPressureRatio=Utils.findRequiredViewAsType(source, R.id.tv_high_pressure_ratio, "field 'tvHighPressureRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveReportsPressureDetailsActivity target = this.target;
    // A second unbind on the same binding throws here instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImg = null;
    target.switchLandLine = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.ivAddFollow = null;
    target.ivPointMenu = null;
    target.ivDailyDate = null;
    target.ivIconBody = null;
    target.detailsPressureChart = null;
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.refreshLayout = null;
    target.tvDataTimeRange = null;
    target.tvHighPressureRatio=null;

    // Removing the listener drops the anonymous class, which holds the activity, so the view no
    // longer keeps the activity reachable.
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
  }
}
