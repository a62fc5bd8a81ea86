/*
 * Connects an activity's view fields to the views of its layout and sends taps on eleven of those
 * views to the activity's onViewClicked method. The constructor looks up each view by resource id
 * in a root view and checks its type. It stores the view in the activity's field, and for the
 * tappable views it also keeps the view in this class and attaches a debounced listener. unbind
 * undoes all of that, so it must come after the constructor and may run only once per instance.
 * The activity and this object share state through the fields they both write.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and later call unbind()
 * to drop every view reference and listener set up here.
 */
public class NewDayReportsSleepBodyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity bound by the constructor, and only until unbind() clears it. unbind() reads
   * it as null to tell that the bindings were already cleared.
   */
  private NewDayReportsSleepBodyDetailsActivity target;

  /**
   * This and the ten fields below hold each view that got a click listener, so unbind() can remove
   * those listeners. The activity's own fields for these views are already nulled by the time
   * unbind() reaches them.
   */
  private View backView;

  private View ivSleepTimeTipsTouchView;

  private View ivDeepSleepTimeTipsTouchView;

  private View ivLightSlightSleepTimeTipsTouchView;

  private View ivFastSleepTimeTipsTouchView;

  private View ivFallSleepTimeTipsTouchView;

  private View ivLeaveBedTipsTouchView;

  private View ivNapListTouchView;

  private View btnSleepJoinPlan1View;

  private View btnSleepJoinPlan2View;

  private View tvSleepJoinMorePlanView;

  /**
   * Convenience constructor that binds against the whole window of the activity. It suits a layout
   * that is already in place, because every lookup below needs its id to be present.
   */
  @UiThread
  public NewDayReportsSleepBodyDetailsActivity_ViewBinding(
      NewDayReportsSleepBodyDetailsActivity target) {
    // The decor view is the top view of the window, so a search under it finds any view of the
    // content layout, however deeply it is nested.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, such as an inflated layout. The parameter is final because each
   * anonymous click listener below captures it and calls back into the activity through it.
   */
  @UiThread
  public NewDayReportsSleepBodyDetailsActivity_ViewBinding(
      final NewDayReportsSleepBodyDetailsActivity target, View source) {
    // Set before any lookup. If a required view is missing and the constructor throws, this field
    // already points at the activity.
    this.target = target;

    // One variable is reused for every view that needs both a field and a click listener. It is
    // reassigned before each use, so a listener always goes to the view that was just looked up.
    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent under
    // source. The quoted description only goes into that error message, naming the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView, so a layout that uses another widget
    // type for this id fails here rather than later in the activity.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Keeping the view here means unbind() can still reach it after the activity's field has been
    // nulled.
    backView = view;
    // ButterKnife's DebouncingOnClickListener lets through one click and ignores further clicks
    // until a re-enable step posted to the main thread has run. A rapid double tap therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same activity method with the tapped view, so the activity
        // has to tell the taps apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that only display data use the one-call lookup. It finds and type-checks the view in a
    // single step and keeps no reference here, since there is no listener to remove later.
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
    target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIconSleep = Utils.findRequiredViewAsType(source, R.id.iv_icon_sleep, "field 'ivIconSleep'", ImageView.class);
    target.tvSleepHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_sleep_health_score, "field 'tvSleepHealthScore'", TextView.class);
    target.ivSleepScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_sleep_score_status, "field 'ivSleepScoreStatus'", ImageView.class);
    // Both bar charts and chart1 further down come from the MPAndroidChart BarChart type, while
    // bodyBarChart must be the project's MyRoundBarChart.
    target.homeSleepChat = Utils.findRequiredViewAsType(source, R.id.homeSleepChat, "field 'homeSleepChat'", BarChart.class);
    target.onBedBarChart = Utils.findRequiredViewAsType(source, R.id.onBedBarChart, "field 'onBedBarChart'", BarChart.class);
    target.bodyBarChart = Utils.findRequiredViewAsType(source, R.id.bodyBarChart, "field 'bodyBarChart'", MyRoundBarChart.class);
    target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
    // This icon, and the deep, light/slight, fast, fall-asleep, leave-bed and nap icons further
    // down, follow the same pattern as back. Each is found, checked as an ImageView, kept here and
    // given a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_sleep_time_tips_touch, "field 'ivSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivSleepTimeTipsTouch = Utils.castView(view, R.id.iv_sleep_time_tips_touch, "field 'ivSleepTimeTipsTouch'", ImageView.class);
    ivSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views belong to the sleep-time section. They get fields but no listener, so only the
    // icon above reacts to taps.
    target.sleeptimeLay = Utils.findRequiredViewAsType(source, R.id.sleeptimeLay, "field 'sleeptimeLay'", LinearLayout.class);
    target.tvSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time_inter_content, "field 'tvSleepTimeInterContent'", TextView.class);
    target.llSleepTimeAvgInter = Utils.findRequiredViewAsType(source, R.id.ll_sleep_time_avg_inter, "field 'llSleepTimeAvgInter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_deep_sleep_time_tips_touch, "field 'ivDeepSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivDeepSleepTimeTipsTouch = Utils.castView(view, R.id.iv_deep_sleep_time_tips_touch, "field 'ivDeepSleepTimeTipsTouch'", ImageView.class);
    ivDeepSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeepSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_percentage, "field 'tvDeepSleepPercentage'", TextView.class);
    target.tvDeepSleep = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep, "field 'tvDeepSleep'", TextView.class);
    target.tvDeepSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time_inter_content, "field 'tvDeepSleepTimeInterContent'", TextView.class);
    target.llDeepSleepTimeInter = Utils.findRequiredViewAsType(source, R.id.ll_deep_sleep_time_inter, "field 'llDeepSleepTimeInter'", LinearLayout.class);
    target.ivTransparent = Utils.findRequiredViewAsType(source, R.id.iv_transparent, "field 'ivTransparent'", ImageView.class);
    target.tvLightSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_percentage, "field 'tvLightSleepPercentage'", TextView.class);
    target.tvLightSleep = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep, "field 'tvLightSleep'", TextView.class);
    // The light-sleep values above and the slight-sleep values below share this one tappable icon,
    // together with a single text and container field after them.
    view = Utils.findRequiredView(source, R.id.iv_light_slight_sleep_time_tips_touch, "field 'ivLightSlightSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivLightSlightSleepTimeTipsTouch = Utils.castView(view, R.id.iv_light_slight_sleep_time_tips_touch, "field 'ivLightSlightSleepTimeTipsTouch'", ImageView.class);
    ivLightSlightSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSlightSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_slight_sleep_percentage, "field 'tvSlightSleepPercentage'", TextView.class);
    target.tvSlightSleep = Utils.findRequiredViewAsType(source, R.id.tv_slight_sleep, "field 'tvSlightSleep'", TextView.class);
    target.tvLightSlightSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_light_slight_sleep_time_inter_content, "field 'tvLightSlightSleepTimeInterContent'", TextView.class);
    target.llLightSlightSleepTimeInter = Utils.findRequiredViewAsType(source, R.id.ll_light_slight_sleep_time_inter, "field 'llLightSlightSleepTimeInter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fast_sleep_time_tips_touch, "field 'ivFastSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivFastSleepTimeTipsTouch = Utils.castView(view, R.id.iv_fast_sleep_time_tips_touch, "field 'ivFastSleepTimeTipsTouch'", ImageView.class);
    ivFastSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFastSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_fast_sleep_percentage, "field 'tvFastSleepPercentage'", TextView.class);
    target.tvFastSleep = Utils.findRequiredViewAsType(source, R.id.tv_fast_sleep, "field 'tvFastSleep'", TextView.class);
    target.tvFastSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_fast_sleep_time_inter_content, "field 'tvFastSleepTimeInterContent'", TextView.class);
    target.llFastSleepTimeInter = Utils.findRequiredViewAsType(source, R.id.ll_fast_sleep_time_inter, "field 'llFastSleepTimeInter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fall_sleep_time_tips_touch, "field 'ivFallSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivFallSleepTimeTipsTouch = Utils.castView(view, R.id.iv_fall_sleep_time_tips_touch, "field 'ivFallSleepTimeTipsTouch'", ImageView.class);
    ivFallSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitsleeptimeLay = Utils.findRequiredViewAsType(source, R.id.waitsleeptimeLay, "field 'waitsleeptimeLay'", LinearLayout.class);
    target.tvFallSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_fall_sleep_time_inter_content, "field 'tvFallSleepTimeInterContent'", TextView.class);
    target.llFallSleepTimeAvgInter = Utils.findRequiredViewAsType(source, R.id.ll_fall_sleep_time_avg_inter, "field 'llFallSleepTimeAvgInter'", LinearLayout.class);
    // Although its name starts with iv, this view is checked as a TextView, so the id in the
    // layout must be a TextView or a subclass of one.
    target.ivLeaveBedCount = Utils.findRequiredViewAsType(source, R.id.iv_leave_bed_count, "field 'ivLeaveBedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_leave_bed_tips_touch, "field 'ivLeaveBedTipsTouch' and method 'onViewClicked'");
    target.ivLeaveBedTipsTouch = Utils.castView(view, R.id.iv_leave_bed_tips_touch, "field 'ivLeaveBedTipsTouch'", ImageView.class);
    ivLeaveBedTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeaveBedInterContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_inter_content, "field 'tvLeaveBedInterContent'", TextView.class);
    target.llLeaveBedInter = Utils.findRequiredViewAsType(source, R.id.ll_leave_bed_inter, "field 'llLeaveBedInter'", LinearLayout.class);
    target.titleNap = Utils.findRequiredViewAsType(source, R.id.titleNap, "field 'titleNap'", TextView.class);
    target.napTimeTv = Utils.findRequiredViewAsType(source, R.id.napTimeTv, "field 'napTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nap_list_touch, "field 'ivNapListTouch' and method 'onViewClicked'");
    target.ivNapListTouch = Utils.castView(view, R.id.iv_nap_list_touch, "field 'ivNapListTouch'", ImageView.class);
    ivNapListTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvnap = Utils.findRequiredViewAsType(source, R.id.tvnap, "field 'tvnap'", TextView.class);
    target.napListLay = Utils.findRequiredViewAsType(source, R.id.napListLay, "field 'napListLay'", LinearLayout.class);
    target.ivIconSleepHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_sleep_health_taps, "field 'ivIconSleepHealthTaps'", ImageView.class);
    target.tvSleepHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_health_advice_content, "field 'tvSleepHealthAdviceContent'", TextView.class);
    // The two plan buttons are checked as Button, and the more-plans link below is checked as a
    // TextView. All three share the debounced path to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sleep_join_plan_1, "field 'btnSleepJoinPlan1' and method 'onViewClicked'");
    target.btnSleepJoinPlan1 = Utils.castView(view, R.id.btn_sleep_join_plan_1, "field 'btnSleepJoinPlan1'", Button.class);
    btnSleepJoinPlan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sleep_join_plan_2, "field 'btnSleepJoinPlan2' and method 'onViewClicked'");
    target.btnSleepJoinPlan2 = Utils.castView(view, R.id.btn_sleep_join_plan_2, "field 'btnSleepJoinPlan2'", Button.class);
    btnSleepJoinPlan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep_join_more_plan, "field 'tvSleepJoinMorePlan' and method 'onViewClicked'");
    target.tvSleepJoinMorePlan = Utils.castView(view, R.id.tv_sleep_join_more_plan, "field 'tvSleepJoinMorePlan'", TextView.class);
    tvSleepJoinMorePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.planLay = Utils.findRequiredViewAsType(source, R.id.planLay, "field 'planLay'", LinearLayout.class);
    // The SmartRefreshLayout is found below the root like any other view. Whether it wraps the
    // rest of the layout makes no difference to the lookup.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    // This is the last lookup. If it throws, the fields set above stay set on the activity, but no
    // Unbinder is returned to clear them.
    target.tvBodyTimeAvgNumber = Utils.findRequiredViewAsType(source, R.id.tvBodyTimeAvgNumber, "field 'tvBodyTimeAvgNumber'", TextView.class);
  }

  /**
   * CallSuper means that a subclass overriding unbind has to call this method too, or the nulling
   * and listener removal below would be skipped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable so the field can be cleared at once while the fields of the
    // activity are still reached through the copy.
    NewDayReportsSleepBodyDetailsActivity target = this.target;
    // A second call finds the field already null and throws, so each binding instance can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a call that fails partway leaves this object marked
    // as released.
    this.target = null;

    // Nulling each field the constructor set stops the activity from holding the view tree after
    // unbind(). The activity must not touch these fields again until it binds afresh.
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
    target.ivComplaint = null;
    target.ivShare = null;
    target.llOrderToolRely = null;
    target.toolbar = null;
    target.ivIconSleep = null;
    target.tvSleepHealthScore = null;
    target.ivSleepScoreStatus = null;
    target.homeSleepChat = null;
    target.onBedBarChart = null;
    target.bodyBarChart = null;
    target.tvDataTimeRange = null;
    target.ivSleepTimeTipsTouch = null;
    target.sleeptimeLay = null;
    target.tvSleepTimeInterContent = null;
    target.llSleepTimeAvgInter = null;
    target.ivDeepSleepTimeTipsTouch = null;
    target.tvDeepSleepPercentage = null;
    target.tvDeepSleep = null;
    target.tvDeepSleepTimeInterContent = null;
    target.llDeepSleepTimeInter = null;
    target.ivTransparent = null;
    target.tvLightSleepPercentage = null;
    target.tvLightSleep = null;
    target.ivLightSlightSleepTimeTipsTouch = null;
    target.tvSlightSleepPercentage = null;
    target.tvSlightSleep = null;
    target.tvLightSlightSleepTimeInterContent = null;
    target.llLightSlightSleepTimeInter = null;
    target.ivFastSleepTimeTipsTouch = null;
    target.tvFastSleepPercentage = null;
    target.tvFastSleep = null;
    target.tvFastSleepTimeInterContent = null;
    target.llFastSleepTimeInter = null;
    target.ivFallSleepTimeTipsTouch = null;
    target.waitsleeptimeLay = null;
    target.tvFallSleepTimeInterContent = null;
    target.llFallSleepTimeAvgInter = null;
    target.ivLeaveBedCount = null;
    target.ivLeaveBedTipsTouch = null;
    target.tvLeaveBedInterContent = null;
    target.llLeaveBedInter = null;
    target.titleNap = null;
    target.napTimeTv = null;
    target.ivNapListTouch = null;
    target.tvnap = null;
    target.napListLay = null;
    target.ivIconSleepHealthTaps = null;
    target.tvSleepHealthAdviceContent = null;
    target.btnSleepJoinPlan1 = null;
    target.btnSleepJoinPlan2 = null;
    target.tvSleepJoinMorePlan = null;
    target.planLay = null;
    target.refreshLayout = null;
    target.chart1 = null;
    target.tvBodyTimeAvgNumber = null;

    // Removing each listener matters because every anonymous listener holds the activity. A view
    // that outlives the activity would otherwise keep it reachable and could still deliver a click
    // to it.
    backView.setOnClickListener(null);
    backView = null;
    ivSleepTimeTipsTouchView.setOnClickListener(null);
    ivSleepTimeTipsTouchView = null;
    ivDeepSleepTimeTipsTouchView.setOnClickListener(null);
    ivDeepSleepTimeTipsTouchView = null;
    ivLightSlightSleepTimeTipsTouchView.setOnClickListener(null);
    ivLightSlightSleepTimeTipsTouchView = null;
    ivFastSleepTimeTipsTouchView.setOnClickListener(null);
    ivFastSleepTimeTipsTouchView = null;
    ivFallSleepTimeTipsTouchView.setOnClickListener(null);
    ivFallSleepTimeTipsTouchView = null;
    ivLeaveBedTipsTouchView.setOnClickListener(null);
    ivLeaveBedTipsTouchView = null;
    ivNapListTouchView.setOnClickListener(null);
    ivNapListTouchView = null;
    btnSleepJoinPlan1View.setOnClickListener(null);
    btnSleepJoinPlan1View = null;
    btnSleepJoinPlan2View.setOnClickListener(null);
    btnSleepJoinPlan2View = null;
    tvSleepJoinMorePlanView.setOnClickListener(null);
    // After this line the object holds no references at all, and only the null check above still
    // has an effect on a later call.
    tvSleepJoinMorePlanView = null;
  }
}
