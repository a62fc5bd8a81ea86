/*
 * Wires the breath-report activity's Butter Knife-annotated fields and click handlers to the views
 * of its inflated layout, and later releases them. Construction looks up each required view under
 * a root, casts it to the field's declared type, stores it on the activity, and for seventeen of
 * those views also installs a debouncing click listener that forwards to the activity's single
 * onClick(View). Each listener-carrying view is also kept in a field of this binder, because
 * unbind() needs it to detach the listener. The expected order is: construct once after the layout
 * is in place, then call unbind() exactly once; a second unbind() throws.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;

/**
 * Holds the only link between the activity and its bound views. The target field doubles as the
 * bound/unbound flag checked by unbind().
 */
public class NewDayReportsBreathDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads and clears it first, so its nullness
   * marks whether bindings are still live.
   */
  private NewDayReportsBreathDetailsActivity target;

  /**
   * This and the sixteen similarly named View fields below each keep one view that received a
   * click listener in the constructor, so unbind() can reach it and call setOnClickListener(null).
   * Views bound without a listener get no such field.
   */
  private View view2131297007;

  private View view2131296471;

  private View view2131296472;

  private View view2131298178;

  private View view2131296348;

  private View view2131296932;

  private View view2131296933;

  private View view2131296934;

  private View view2131297165;

  private View view2131296451;

  private View view2131296452;

  private View view2131298104;

  private View view2131297446;

  private View view2131297448;

  private View view2131297479;

  private View view2131297447;

  private View view2131297179;

  /**
   * Convenience entry point for an activity: it binds against the window's decor view, so lookups
   * search the whole window hierarchy. The activity's content must already be set, or the first
   * required lookup fails.
   */
  @UiThread
  public NewDayReportsBreathDetailsActivity_ViewBinding(
      NewDayReportsBreathDetailsActivity target) {
    // Delegates to the two-argument constructor, so both entry points share one binding path.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in source order. A missing or wrongly typed view aborts the constructor with
   * an exception naming the field, leaving earlier fields already assigned on the target.
   */
  @UiThread
  public NewDayReportsBreathDetailsActivity_ViewBinding(final NewDayReportsBreathDetailsActivity target, View source) {
    // Stored before any lookup so the binder holds its target even if a later lookup throws.
    this.target = target;

    // Reused scratch variable: for each clickable view it carries the raw lookup result into the
    // cast, the saved field and the listener registration.
    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted description is used only in the
    // exception message when the id is absent under source or the view is not an ImageView.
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
    // Bound as the charting library's LineChart type, so the layout's view at this id must be that
    // class or a subclass.
    target.lcBreath = Utils.findRequiredViewAsType(source, R.id.lc_breath, "field 'lcBreath'", LineChart.class);
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view_1, "field 'llView1'", LinearLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view_2, "field 'llView2'", LinearLayout.class);
    target.ivIconHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_health_taps, "field 'ivIconHealthTaps'", ImageView.class);
    target.planLay = Utils.findRequiredViewAsType(source, R.id.planLay, "field 'planLay'", LinearLayout.class);
    target.ivIconSnoring = Utils.findRequiredViewAsType(source, R.id.iv_icon_snoring, "field 'ivIconSnoring'", ImageView.class);
    target.tvSnoringHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_snoring_health_score, "field 'tvSnoringHealthScore'", TextView.class);
    target.ivSnoringScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_snoring_score_status, "field 'ivSnoringScoreStatus'", ImageView.class);
    // Typed as the app's own MyRoundBarChart, so a plain bar chart at this id in the layout would
    // fail the cast here.
    target.detailsSnoreBarChart = Utils.findRequiredViewAsType(source, R.id.detailsSnoreBarChart, "field 'detailsSnoreBarChart'", MyRoundBarChart.class);
    // Clickable views take a two-step path, findRequiredView then castView, because the same
    // uncast View is needed for the field, the saved reference and the listener. The description
    // string also names the method, so a failure message covers both the field and the onClick
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_snoring_count_tips_touch, "field 'ivSnoringCountTipsTouch' and method 'onClick'");
    target.ivSnoringCountTipsTouch = Utils.castView(view, R.id.iv_snoring_count_tips_touch, "field 'ivSnoringCountTipsTouch'", ImageView.class);
    // Saved so unbind() can remove this listener; without it the listener would stay attached
    // after the target's fields are cleared.
    view2131297007 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while another such click
    // is still pending in the same frame. This limits double-taps across all these views, not just
    // this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same target.onClick, so the activity
        // must tell the source apart by the clicked view's id. This listener captures the
        // constructor's final parameter, not the field, so it keeps a reference to the activity
        // until it is removed in unbind().
        target.onClick(clickedView);
      }
    });
    target.tvSnoreCount = Utils.findRequiredViewAsType(source, R.id.tvSnoreCount, "field 'tvSnoreCount'", TextView.class);
    target.tvSnoringCountInterContent = Utils.findRequiredViewAsType(source, R.id.tv_snoring_count_inter_content, "field 'tvSnoringCountInterContent'", TextView.class);
    target.llSnoringCountInter = Utils.findRequiredViewAsType(source, R.id.ll_snoring_count_inter, "field 'llSnoringCountInter'", LinearLayout.class);
    target.ivIconSnoringHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_snoring_health_taps, "field 'ivIconSnoringHealthTaps'", ImageView.class);
    target.tvSnoringHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_snoring_health_advice_content, "field 'tvSnoringHealthAdviceContent'", TextView.class);
    // The first of the snoring-section controls bound with a click listener; each follows the same
    // find, cast, save and listen sequence as the view above.
    view = Utils.findRequiredView(source, R.id.btn_snoring_join_plan_1, "field 'btnSnoringJoinPlan1' and method 'onClick'");
    target.btnSnoringJoinPlan1 = Utils.castView(view, R.id.btn_snoring_join_plan_1, "field 'btnSnoringJoinPlan1'", Button.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Second snoring plan button; its binder field differs from the first so the two listeners are
    // detached independently.
    view = Utils.findRequiredView(source, R.id.btn_snoring_join_plan_2, "field 'btnSnoringJoinPlan2' and method 'onClick'");
    target.btnSnoringJoinPlan2 = Utils.castView(view, R.id.btn_snoring_join_plan_2, "field 'btnSnoringJoinPlan2'", Button.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The snoring "more plan" entry is a TextView, but clicks on it reach the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_snoring_join_more_plan, "field 'tvSnoringJoinMorePlan' and method 'onClick'");
    target.tvSnoringJoinMorePlan = Utils.castView(view, R.id.tv_snoring_join_more_plan, "field 'tvSnoringJoinMorePlan'", TextView.class);
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain fields from here to the toolbar get no listener, so nothing for them is kept in this
    // binder and unbind() only nulls them on the target.
    target.planSnoreLay = Utils.findRequiredViewAsType(source, R.id.planSnoreLay, "field 'planSnoreLay'", LinearLayout.class);
    target.ivRotaScreen = Utils.findRequiredViewAsType(source, R.id.ivRotaScreen, "field 'ivRotaScreen'", ImageView.class);
    target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    target.btnReminder = Utils.findRequiredViewAsType(source, R.id.btn_reminder, "field 'btnReminder'", Button.class);
    target.ivIconBigData = Utils.findRequiredViewAsType(source, R.id.iv_icon_big_data, "field 'ivIconBigData'", ImageView.class);
    target.tvDataLy1 = Utils.findRequiredViewAsType(source, R.id.tvDataLy1, "field 'tvDataLy1'", TextView.class);
    target.ivDataLy1 = Utils.findRequiredViewAsType(source, R.id.ivDataLy1, "field 'ivDataLy1'", ImageView.class);
    target.tvDataLy2 = Utils.findRequiredViewAsType(source, R.id.tvDataLy2, "field 'tvDataLy2'", TextView.class);
    target.ivDataLy2 = Utils.findRequiredViewAsType(source, R.id.ivDataLy2, "field 'ivDataLy2'", ImageView.class);
    target.tvDataLy3 = Utils.findRequiredViewAsType(source, R.id.tvDataLy3, "field 'tvDataLy3'", TextView.class);
    target.ivDataLy3 = Utils.findRequiredViewAsType(source, R.id.ivDataLy3, "field 'ivDataLy3'", ImageView.class);
    target.tvDataLy4 = Utils.findRequiredViewAsType(source, R.id.tvDataLy4, "field 'tvDataLy4'", TextView.class);
    target.ivDataLy4 = Utils.findRequiredViewAsType(source, R.id.ivDataLy4, "field 'ivDataLy4'", ImageView.class);
    target.llDataLy = Utils.findRequiredViewAsType(source, R.id.llDataLy, "field 'llDataLy'", LinearLayout.class);
    target.tvDataLyHints = Utils.findRequiredViewAsType(source, R.id.tvDataLyHints, "field 'tvDataLyHints'", TextView.class);
    target.tvDataLy = Utils.findRequiredViewAsType(source, R.id.tvDataLy, "field 'tvDataLy'", TextView.class);
    // Bound as the support library Toolbar class imported above, so the layout must use that
    // class, not the framework Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back control goes through the shared onClick like every other clickable view here, not
    // through a dedicated handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Score, range and breath metric text fields follow; value and unit are separate views, so the
    // activity can set numbers without rebuilding unit text.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.tvHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tvHealthScore'", TextView.class);
    target.ivScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_score_status, "field 'ivScoreStatus'", ImageView.class);
    target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
    target.tvBreathAvgValue = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_value, "field 'tvBreathAvgValue'", TextView.class);
    target.tvBreathAvgUnit = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_unit, "field 'tvBreathAvgUnit'", TextView.class);
    target.tvBreathAvgStatus = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_status, "field 'tvBreathAvgStatus'", TextView.class);
    target.tvBreathPauseCountValue = Utils.findRequiredViewAsType(source, R.id.tv_breath_pause_count_value, "field 'tvBreathPauseCountValue'", TextView.class);
    target.tvBreathPauseCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_breath_pause_count_unit, "field 'tvBreathPauseCountUnit'", TextView.class);
    target.tvLongBreathPauseTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_long_breath_pause_time_value, "field 'tvLongBreathPauseTimeValue'", TextView.class);
    target.tvLongBreathPauseTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_long_breath_pause_time_unit, "field 'tvLongBreathPauseTimeUnit'", TextView.class);
    target.tvBreathRegularityStatus = Utils.findRequiredViewAsType(source, R.id.tv_breath_regularity_status, "field 'tvBreathRegularityStatus'", TextView.class);
    // The three tips-touch icons each get their own listener and saved reference. Their paired
    // container and content views, bound after them, are plain fields.
    view = Utils.findRequiredView(source, R.id.iv_breath_avg_tips_touch, "field 'ivBreathAvgTipsTouch' and method 'onClick'");
    target.ivBreathAvgTipsTouch = Utils.castView(view, R.id.iv_breath_avg_tips_touch, "field 'ivBreathAvgTipsTouch'", ImageView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_breath_pause_tips_touch, "field 'ivBreathPauseTipsTouch' and method 'onClick'");
    target.ivBreathPauseTipsTouch = Utils.castView(view, R.id.iv_breath_pause_tips_touch, "field 'ivBreathPauseTipsTouch'", ImageView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_breath_regularity_tips_touch, "field 'ivBreathRegularityTipsTouch' and method 'onClick'");
    target.ivBreathRegularityTipsTouch = Utils.castView(view, R.id.iv_breath_regularity_tips_touch, "field 'ivBreathRegularityTipsTouch'", ImageView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Container/content pairs for the three tip areas; no listeners, so they only need nulling in
    // unbind().
    target.llBreathAvgInter = Utils.findRequiredViewAsType(source, R.id.ll_breath_avg_inter, "field 'llBreathAvgInter'", LinearLayout.class);
    target.tvBreathAvgInterContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_inter_content, "field 'tvBreathAvgInterContent'", TextView.class);
    target.llBreathPauseInter = Utils.findRequiredViewAsType(source, R.id.ll_breath_pause_inter, "field 'llBreathPauseInter'", LinearLayout.class);
    target.tvBreathPauseInterContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_pause_inter_content, "field 'tvBreathPauseInterContent'", TextView.class);
    target.llBreathRegularityInter = Utils.findRequiredViewAsType(source, R.id.ll_breath_regularity_inter, "field 'llBreathRegularityInter'", LinearLayout.class);
    target.tvBreathRegularityInterContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_regularity_inter_content, "field 'tvBreathRegularityInterContent'", TextView.class);
    target.tvHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_health_advice_content, "field 'tvHealthAdviceContent'", TextView.class);
    // A LinearLayout made clickable by the listener, so the whole row, not just a child view,
    // triggers onClick.
    view = Utils.findRequiredView(source, R.id.ll_show_big_data_result, "field 'llShowBigDataResult' and method 'onClick'");
    target.llShowBigDataResult = Utils.castView(view, R.id.ll_show_big_data_result, "field 'llShowBigDataResult'", LinearLayout.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The general plan buttons mirror the snoring-section set bound earlier, with their own ids
    // and their own saved references.
    view = Utils.findRequiredView(source, R.id.btn_join_plan_1, "field 'btnJoinPlan1' and method 'onClick'");
    target.btnJoinPlan1 = Utils.castView(view, R.id.btn_join_plan_1, "field 'btnJoinPlan1'", Button.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_plan_2, "field 'btnJoinPlan2' and method 'onClick'");
    target.btnJoinPlan2 = Utils.castView(view, R.id.btn_join_plan_2, "field 'btnJoinPlan2'", Button.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last of the plan-section clickables; like the others it only forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_join_more_plan, "field 'tvJoinMorePlan' and method 'onClick'");
    target.tvJoinMorePlan = Utils.castView(view, R.id.tv_join_more_plan, "field 'tvJoinMorePlan'", TextView.class);
    view2131298104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as SmartRefreshLayout; the binder only stores it, and any refresh callbacks must be
    // set by the activity itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
    target.tvVipRemainingDayValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_remaining_day_value, "field 'tvVipRemainingDayValue'", TextView.class);
    // The RelativeLayout rows below are clickable as whole rows; each saves its own reference so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.rl_breath_rate_ppt, "field 'rlBreathRatePpt' and method 'onClick'");
    target.rlBreathRatePpt = Utils.castView(view, R.id.rl_breath_rate_ppt, "field 'rlBreathRatePpt'", RelativeLayout.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Second breath-rate row; its saved field name differs from the neighbouring rows, so a layout
    // id change for one row leaves the others untouched.
    view = Utils.findRequiredView(source, R.id.rl_breath_rate_sda, "field 'rlBreathRateSda' and method 'onClick'");
    target.rlBreathRateSda = Utils.castView(view, R.id.rl_breath_rate_sda, "field 'rlBreathRateSda'", RelativeLayout.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The snore row shares the forwarding pattern with the breath-rate rows; onClick decides what
    // it does.
    view = Utils.findRequiredView(source, R.id.rl_snore_sda, "field 'rlSnoreSda' and method 'onClick'");
    target.rlSnoreSda = Utils.castView(view, R.id.rl_snore_sda, "field 'rlSnoreSda'", RelativeLayout.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound after the snore row, though its saved field appears before the snore row's field in
    // the declaration order.
    view = Utils.findRequiredView(source, R.id.rl_breath_rate_psd, "field 'rlBreathRatePsd' and method 'onClick'");
    target.rlBreathRatePsd = Utils.castView(view, R.id.rl_breath_rate_psd, "field 'rlBreathRatePsd'", RelativeLayout.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Final clickable view; after this the constructor returns with all seventeen listeners
    // attached.
    view = Utils.findRequiredView(source, R.id.ll_vip_rely, "field 'llVipRely' and method 'onClick'");
    target.llVipRely = Utils.castView(view, R.id.ll_vip_rely, "field 'llVipRely'", LinearLayout.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the many target writes below.
    NewDayReportsBreathDetailsActivity target = this.target;
    // A second unbind(), or one after the target was never set, throws instead of silently doing
    // nothing. Callers must pair each binding with exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if anything below throws, the binder already counts as unbound.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. A field added to the
    // constructor but not here would keep its view reachable from the activity after unbind.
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
    target.lcBreath = null;
    target.llView1 = null;
    target.llView2 = null;
    target.ivIconHealthTaps = null;
    target.planLay = null;
    target.ivIconSnoring = null;
    target.tvSnoringHealthScore = null;
    target.ivSnoringScoreStatus = null;
    target.detailsSnoreBarChart = null;
    target.ivSnoringCountTipsTouch = null;
    target.tvSnoreCount = null;
    target.tvSnoringCountInterContent = null;
    target.llSnoringCountInter = null;
    target.ivIconSnoringHealthTaps = null;
    target.tvSnoringHealthAdviceContent = null;
    target.btnSnoringJoinPlan1 = null;
    target.btnSnoringJoinPlan2 = null;
    target.tvSnoringJoinMorePlan = null;
    target.planSnoreLay = null;
    target.ivRotaScreen = null;
    target.ivComplaint = null;
    target.ivShare = null;
    target.llOrderToolRely = null;
    target.btnReminder = null;
    target.ivIconBigData = null;
    target.tvDataLy1 = null;
    target.ivDataLy1 = null;
    target.tvDataLy2 = null;
    target.ivDataLy2 = null;
    target.tvDataLy3 = null;
    target.ivDataLy3 = null;
    target.tvDataLy4 = null;
    target.ivDataLy4 = null;
    target.llDataLy = null;
    target.tvDataLyHints = null;
    target.tvDataLy = null;
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.tvHealthScore = null;
    target.ivScoreStatus = null;
    target.tvDataTimeRange = null;
    target.tvBreathAvgValue = null;
    target.tvBreathAvgUnit = null;
    target.tvBreathAvgStatus = null;
    target.tvBreathPauseCountValue = null;
    target.tvBreathPauseCountUnit = null;
    target.tvLongBreathPauseTimeValue = null;
    target.tvLongBreathPauseTimeUnit = null;
    target.tvBreathRegularityStatus = null;
    target.ivBreathAvgTipsTouch = null;
    target.ivBreathPauseTipsTouch = null;
    target.ivBreathRegularityTipsTouch = null;
    target.llBreathAvgInter = null;
    target.tvBreathAvgInterContent = null;
    target.llBreathPauseInter = null;
    target.tvBreathPauseInterContent = null;
    target.llBreathRegularityInter = null;
    target.tvBreathRegularityInterContent = null;
    target.tvHealthAdviceContent = null;
    target.llShowBigDataResult = null;
    target.btnJoinPlan1 = null;
    target.btnJoinPlan2 = null;
    target.tvJoinMorePlan = null;
    target.refreshLayout = null;
    target.ivVipStatus = null;
    target.tvVipRemainingDayValue = null;
    target.rlBreathRatePpt = null;
    target.rlBreathRateSda = null;
    target.rlSnoreSda = null;
    target.rlBreathRatePsd = null;
    target.llVipRely = null;

    // Detaches each listener before dropping the saved view. Each listener holds the activity, so
    // leaving one attached would keep the activity reachable from a view that outlives it. Every
    // saved field is assumed non-null, which holds only if the constructor completed.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131298104.setOnClickListener(null);
    view2131298104 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297179.setOnClickListener(null);
    // Last saved reference cleared. At this point the binder holds neither the target nor any
    // view, so the object can be discarded.
    view2131297179 = null;
  }
}
