/*
 * Connects the activity's layout to its view fields and its click handler. The constructor looks
 * up each id under a root view (the window's decor view by default), requires the view to exist
 * with the expected class, and stores it in the matching field of the activity. The back view and
 * three RelativeLayout rows also get debounced click listeners that all forward to the activity's
 * onCLick. unbind reverses this: it nulls every field it set, detaches the four listeners and
 * marks itself cleared, so it may run only once after construction.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

public class NewLiveReportsHeartDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, which treats null as a
   * sign that it already ran.
   */
  private NewLiveReportsHeartDetailsActivity target;

  /**
   * view7f0902b9 and the three View fields below keep the views that were given click listeners,
   * so unbind can remove those listeners later.
   */
  private View view7f0902b9;

  private View view7f090612;

  private View view7f09060e;

  private View view7f09060d;

  @UiThread
  public NewLiveReportsHeartDetailsActivity_ViewBinding(
      NewLiveReportsHeartDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLiveReportsHeartDetailsActivity_ViewBinding(
      final NewLiveReportsHeartDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error message.
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
    target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    target.ivIconHeart = Utils.findRequiredViewAsType(source, R.id.iv_icon_heart, "field 'ivIconHeart'", ImageView.class);
    target.tvHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tvHealthScore'", TextView.class);
    target.ivScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_score_status, "field 'ivScoreStatus'", ImageView.class);
    target.lcHeart = Utils.findRequiredViewAsType(source, R.id.lc_heart, "field 'lcHeart'", LineChart.class);
    target.ivIconBigData = Utils.findRequiredViewAsType(source, R.id.iv_icon_big_data, "field 'ivIconBigData'", ImageView.class);
    target.heartRateStatus = Utils.findRequiredViewAsType(source, R.id.heartRateStatus, "field 'heartRateStatus'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that also gets a listener is first fetched untyped into view, then cast for the
    // field, then kept for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onCLick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0902b9 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onCLick once; doClick passes the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
    target.tvHeartFrequencyValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_frequency_value, "field 'tvHeartFrequencyValue'", TextView.class);
    target.tvHeartFrequencyUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_frequency_unit, "field 'tvHeartFrequencyUnit'", TextView.class);
    target.tvHeartFrequencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_heart_frequency_status, "field 'tvHeartFrequencyStatus'", TextView.class);
    target.tvHeartRegularityStatus = Utils.findRequiredViewAsType(source, R.id.tv_heart_regularity_status, "field 'tvHeartRegularityStatus'", TextView.class);
    target.tvHeartAvgValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_avg_value, "field 'tvHeartAvgValue'", TextView.class);
    target.tvHeartAvgUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_avg_unit, "field 'tvHeartAvgUnit'", TextView.class);
    target.tvHeartAvgStatus = Utils.findRequiredViewAsType(source, R.id.tv_heart_avg_status, "field 'tvHeartAvgStatus'", TextView.class);
    target.tvHeartMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_max_value, "field 'tvHeartMaxValue'", TextView.class);
    target.getTvHeartMaxUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_max_unit, "field 'getTvHeartMaxUnit'", TextView.class);
    target.tvHeartMinValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_min_value, "field 'tvHeartMinValue'", TextView.class);
    target.tvHeartMinUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_min_unit, "field 'tvHeartMinUnit'", TextView.class);
    target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
    target.tvVipRemainingDayValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_remaining_day_value, "field 'tvVipRemainingDayValue'", TextView.class);
    // This row goes to the same onCLick as back; because all four listeners call one method,
    // onCLick has to tell the sources apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePPT' and method 'onCLick'");
    target.rlHeartRatePPT = Utils.castView(view, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePPT'", RelativeLayout.class);
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_sda, "field 'rlHeartRateSDA' and method 'onCLick'");
    target.rlHeartRateSDA = Utils.castView(view, R.id.rl_heart_rate_sda, "field 'rlHeartRateSDA'", RelativeLayout.class);
    view7f09060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_psd, "field 'rlHeartRatePSD' and method 'onCLick'");
    target.rlHeartRatePSD = Utils.castView(view, R.id.rl_heart_rate_psd, "field 'rlHeartRatePSD'", RelativeLayout.class);
    view7f09060d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is nulled, so the rest of unbind can still clear
    // the activity's fields.
    NewLiveReportsHeartDetailsActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any read of them after
    // unbind yields null.
    target.centerImg = null;
    target.switchLandLine = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.ivAddFollow = null;
    target.ivPointMenu = null;
    target.ivDailyDate = null;
    target.ivIconHeart = null;
    target.tvHealthScore = null;
    target.ivScoreStatus = null;
    target.lcHeart = null;
    target.ivIconBigData = null;
    target.heartRateStatus = null;
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.refreshLayout = null;
    target.tvDataTimeRange = null;
    target.tvHeartFrequencyValue = null;
    target.tvHeartFrequencyUnit = null;
    target.tvHeartFrequencyStatus = null;
    target.tvHeartRegularityStatus = null;
    target.tvHeartAvgValue = null;
    target.tvHeartAvgUnit = null;
    target.tvHeartAvgStatus = null;
    target.tvHeartMaxValue = null;
    target.getTvHeartMaxUnit = null;
    target.tvHeartMinValue = null;
    target.tvHeartMinUnit = null;
    target.ivVipStatus = null;
    target.tvVipRemainingDayValue = null;
    target.rlHeartRatePPT = null;
    target.rlHeartRateSDA = null;
    target.rlHeartRatePSD = null;

    // The listeners hold the target captured in the constructor, so each is removed before its
    // view is dropped; clicks on these views then no longer reach the activity.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f09060d.setOnClickListener(null);
    view7f09060d = null;
  }
}
