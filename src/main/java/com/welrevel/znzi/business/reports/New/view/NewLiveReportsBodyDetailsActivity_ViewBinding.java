/*
 * Binds each annotated view field of the activity to its view by id, searching from the given
 * root. It also wires the back view's clicks to the activity's onClick through a debouncing
 * listener. The constructor must run once after the layout is set. unbind must run once
 * afterwards: it nulls every view field and detaches the click listener. A second call throws
 * IllegalStateException.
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

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

public class NewLiveReportsBodyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means bindings were already cleared.
   */
  private NewLiveReportsBodyDetailsActivity target;

  /**
   * The back view is kept so unbind can remove the click listener it attached.
   */
  private View view7f09005c;

  @UiThread
  public NewLiveReportsBodyDetailsActivity_ViewBinding(NewLiveReportsBodyDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // the activity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLiveReportsBodyDetailsActivity_ViewBinding(final NewLiveReportsBodyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09005c = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup also checks the view's type; a view with the right id but the wrong class makes
    // binding fail instead of leaving a wrong cast.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
    target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIconBody = Utils.findRequiredViewAsType(source, R.id.iv_icon_body, "field 'ivIconBody'", ImageView.class);
    target.tvHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tvHealthScore'", TextView.class);
    target.ivScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_score_status, "field 'ivScoreStatus'", ImageView.class);
    target.onBedBarChart = Utils.findRequiredViewAsType(source, R.id.onBedBarChart, "field 'onBedBarChart'", BarChart.class);
    target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLeaveBedCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_count, "field 'tvLeaveBedCount'", TextView.class);
    target.tvLeaveBedUnit = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_unit, "field 'tvLeaveBedUnit'", TextView.class);
    target.tvLeaveBedTimeH = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_time_h, "field 'tvLeaveBedTimeH'", TextView.class);
    target.tvLeaveBedTimeHUnit = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_time_h_unit, "field 'tvLeaveBedTimeHUnit'", TextView.class);
    target.tvLeaveBedTimeM = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_time_m, "field 'tvLeaveBedTimeM'", TextView.class);
    target.tvLeaveBedTimeMUnit = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_time_m_unit, "field 'tvLeaveBedTimeMUnit'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a second unbind call hits the exception instead of
    // clearing twice.
    NewLiveReportsBodyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its callbacks check mUnbinder
    // before using any view.
    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.switchLandLine = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.ivAddFollow = null;
    target.ivPointMenu = null;
    target.ivDailyDate = null;
    target.toolbar = null;
    target.ivIconBody = null;
    target.tvHealthScore = null;
    target.ivScoreStatus = null;
    target.onBedBarChart = null;
    target.tvDataTimeRange = null;
    target.tvLocation = null;
    target.tvLeaveBedCount = null;
    target.tvLeaveBedUnit = null;
    target.tvLeaveBedTimeH = null;
    target.tvLeaveBedTimeHUnit = null;
    target.tvLeaveBedTimeM = null;
    target.tvLeaveBedTimeMUnit = null;
    target.refreshLayout = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbinding.
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
  }
}
