/*
 * Connects the heart-details report activity to its layout. One constructor looks up a fixed set
 * of views by resource id, checks each view's type and stores it in the activity's fields. It also
 * attaches debounced click listeners to twelve of those views, and every listener forwards the
 * tapped view to the activity's single onClick method. The binder keeps the activity and those
 * twelve views so that unbind can later null the activity's fields and detach the listeners.
 * Binding needs the layout to exist already, and unbind may run only once.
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
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

/**
 * Implements Unbinder so the owner can release the bindings. The only state kept here is the
 * target activity plus one raw View for each clickable widget, held so that unbind can clear its
 * listener.
 */
public class NewDayReportsHeartDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared, which makes a second unbind throw.
   */
  private NewDayReportsHeartDetailsActivity target;

  /**
   * Plain references to the clicked views, one per listener. They are stored apart from the
   * activity's typed fields because unbind nulls those fields first and still needs these views to
   * remove the listeners.
   */
  private View backClickView;

  private View heartRateTipsClickView;

  private View heartBeatTipsClickView;

  private View heartRegularityTipsClickView;

  private View llShowBigDataResultClickView;

  private View btnJoinPlan1ClickView;

  private View btnJoinPlan2ClickView;

  private View tvJoinMorePlanClickView;

  private View rlHeartRatePptClickView;

  private View rlHeartRateSdaClickView;

  private View rlHeartRatePsdClickView;

  private View llVipRelyClickView;

  /**
   * Binds against the window's decor view, so lookups cover the whole activity layout. It must be
   * called after the content view is set; otherwise the required views are not found and binding
   * throws. It is marked for the main thread because it touches views.
   */
  @UiThread
  public NewDayReportsHeartDetailsActivity_ViewBinding(NewDayReportsHeartDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree holding these ids.
   * The target parameter is final because the anonymous listeners below capture it.
   */
  @UiThread
  public NewDayReportsHeartDetailsActivity_ViewBinding(final NewDayReportsHeartDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable widget, holding the untyped view from lookup through cast, storing
    // and listener registration.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent from source or the view has another type. So a layout change that drops or retypes
    // any of these ids fails here, not later as a null field.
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
    target.ivIconHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_health_taps, "field 'ivIconHealthTaps'", ImageView.class);
    target.planLay = Utils.findRequiredViewAsType(source, R.id.planLay, "field 'planLay'", LinearLayout.class);
    target.ivRotaScreen = Utils.findRequiredViewAsType(source, R.id.ivRotaScreen, "field 'ivRotaScreen'", ImageView.class);
    target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    target.btnReminder = Utils.findRequiredViewAsType(source, R.id.btn_reminder, "field 'btnReminder'", Button.class);
    target.ivIconBigData = Utils.findRequiredViewAsType(source, R.id.iv_icon_big_data, "field 'ivIconBigData'", ImageView.class);
    target.tvDataLy = Utils.findRequiredViewAsType(source, R.id.tvDataLy, "field 'tvDataLy'", TextView.class);
    target.tvDataLy1 = Utils.findRequiredViewAsType(source, R.id.tvDataLy1, "field 'tvDataLy1'", TextView.class);
    target.ivDataLy1 = Utils.findRequiredViewAsType(source, R.id.ivDataLy1, "field 'ivDataLy1'", ImageView.class);
    target.tvDataLy2 = Utils.findRequiredViewAsType(source, R.id.tvDataLy2, "field 'tvDataLy2'", TextView.class);
    target.ivDataLy2 = Utils.findRequiredViewAsType(source, R.id.ivDataLy2, "field 'ivDataLy2'", ImageView.class);
    target.tvDataLy3 = Utils.findRequiredViewAsType(source, R.id.tvDataLy3, "field 'tvDataLy3'", TextView.class);
    target.ivDataLy3 = Utils.findRequiredViewAsType(source, R.id.ivDataLy3, "field 'ivDataLy3'", ImageView.class);
    target.llDataLy = Utils.findRequiredViewAsType(source, R.id.llDataLy, "field 'llDataLy'", LinearLayout.class);
    target.tvDataHints = Utils.findRequiredViewAsType(source, R.id.tvDataHints, "field 'tvDataHints'", TextView.class);
    // The scroll container and toolbar are plain fields. The toolbar is the support-library
    // Toolbar, so the layout must use that class or the type check fails.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable widgets take two steps. findRequiredView fetches the plain View, and its message
    // also names the onClick method for error reports. castView then checks the type for the
    // field, while the plain View is kept for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while its shared enabled flag is off.
    // The flag is turned back on by a post to the main thread, so two taps in the same frame, even
    // on different bound views, yield one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged. The activity's onClick is shared by all
        // twelve listeners and must decide from that view, for example its id, which action to
        // run.
        target.onClick(p0);
      }
    });
    // Back to display-only fields: these get no listener and are only used by the activity.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.tvHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tvHealthScore'", TextView.class);
    target.ivScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_score_status, "field 'ivScoreStatus'", ImageView.class);
    // The line chart is bound like any other widget; its data and styling are left to the
    // activity.
    target.lcHeart = Utils.findRequiredViewAsType(source, R.id.lc_heart, "field 'lcHeart'", LineChart.class);
    target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
    target.tvHeartAvgValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_avg_value, "field 'tvHeartAvgValue'", TextView.class);
    target.tvHeartAvgUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_avg_unit, "field 'tvHeartAvgUnit'", TextView.class);
    target.tvHeartAvgStatus = Utils.findRequiredViewAsType(source, R.id.tv_heart_avg_status, "field 'tvHeartAvgStatus'", TextView.class);
    target.tvHeartMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_max_value, "field 'tvHeartMaxValue'", TextView.class);
    target.tvHeartMaxVUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_max_unit, "field 'tvHeartMaxVUnit'", TextView.class);
    target.tvHeartMinValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_min_value, "field 'tvHeartMinValue'", TextView.class);
    target.tvHeartMinUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_min_unit, "field 'tvHeartMinUnit'", TextView.class);
    target.tvHeartBeatSpeedValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat_speed_value, "field 'tvHeartBeatSpeedValue'", TextView.class);
    target.tvHeartBeatSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat_speed_unit, "field 'tvHeartBeatSpeedUnit'", TextView.class);
    target.tvHeartBeatSlowValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat_slow_value, "field 'tvHeartBeatSlowValue'", TextView.class);
    target.tvHeartBeatSlowUnit = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat_slow_unit, "field 'tvHeartBeatSlowUnit'", TextView.class);
    target.tvHeartRegularityStatus = Utils.findRequiredViewAsType(source, R.id.tv_heart_regularity_status, "field 'tvHeartRegularityStatus'", TextView.class);
    // The three tips icons each get their own listener and stored view, but all of them route into
    // the same onClick, told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_heart_rate_tips_touch, "field 'ivHeartRateTipsTouch' and method 'onClick'");
    target.ivHeartRateTipsTouch = Utils.castView(view, R.id.iv_heart_rate_tips_touch, "field 'ivHeartRateTipsTouch'", ImageView.class);
    heartRateTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heart_beat_tips_touch, "field 'ivHeartBeatTipsTouch' and method 'onClick'");
    target.ivHeartBeatTipsTouch = Utils.castView(view, R.id.iv_heart_beat_tips_touch, "field 'ivHeartBeatTipsTouch'", ImageView.class);
    heartBeatTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heart_regularity_tips_touch, "field 'ivHeartRegularityTipsTouch' and method 'onClick'");
    target.ivHeartRegularityTipsTouch = Utils.castView(view, R.id.iv_heart_regularity_tips_touch, "field 'ivHeartRegularityTipsTouch'", ImageView.class);
    heartRegularityTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each content layout here is paired with a text view. Both are plain fields with no listener,
    // so anything the tips taps do to them happens in the activity's onClick.
    target.llHeartRateInter = Utils.findRequiredViewAsType(source, R.id.ll_heart_rate_inter, "field 'llHeartRateInter'", LinearLayout.class);
    target.tvHeartRateInterContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_inter_content, "field 'tvHeartRateInterContent'", TextView.class);
    target.llHeartBeatInter = Utils.findRequiredViewAsType(source, R.id.ll_heart_beat_inter, "field 'llHeartBeatInter'", LinearLayout.class);
    target.tvHeartBeatInterContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat_inter_content, "field 'tvHeartBeatInterContent'", TextView.class);
    target.llHeartRegularityInter = Utils.findRequiredViewAsType(source, R.id.ll_heart_regularity_inter, "field 'llHeartRegularityInter'", LinearLayout.class);
    target.tvHeartRegularityInterContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_regularity_inter_content, "field 'tvHeartRegularityInterContent'", TextView.class);
    target.tvHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_health_advice_content, "field 'tvHealthAdviceContent'", TextView.class);
    // A whole LinearLayout is made clickable, so a tap inside it reaches onClick with this layout
    // as the argument unless a child consumes the tap first.
    view = Utils.findRequiredView(source, R.id.ll_show_big_data_result, "field 'llShowBigDataResult' and method 'onClick'");
    target.llShowBigDataResult = Utils.castView(view, R.id.ll_show_big_data_result, "field 'llShowBigDataResult'", LinearLayout.class);
    llShowBigDataResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two join buttons and the text view after them are separate click sources. Because one
    // onClick receives all three, whether they behave alike is decided by the activity, not here.
    view = Utils.findRequiredView(source, R.id.btn_join_plan_1, "field 'btnJoinPlan1' and method 'onClick'");
    target.btnJoinPlan1 = Utils.castView(view, R.id.btn_join_plan_1, "field 'btnJoinPlan1'", Button.class);
    btnJoinPlan1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_plan_2, "field 'btnJoinPlan2' and method 'onClick'");
    target.btnJoinPlan2 = Utils.castView(view, R.id.btn_join_plan_2, "field 'btnJoinPlan2'", Button.class);
    btnJoinPlan2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_more_plan, "field 'tvJoinMorePlan' and method 'onClick'");
    target.tvJoinMorePlan = Utils.castView(view, R.id.tv_join_more_plan, "field 'tvJoinMorePlan'", TextView.class);
    tvJoinMorePlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display fields only; the enclosing llVipRely layout, bound further down, is the one that
    // takes clicks.
    target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
    target.tvVipRemainingDayValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_remaining_day_value, "field 'tvVipRemainingDayValue'", TextView.class);
    // Three RelativeLayout rows, each with its own listener and stored click view. They are cast
    // to RelativeLayout, so changing their class in the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt' and method 'onClick'");
    target.rlHeartRatePpt = Utils.castView(view, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt'", RelativeLayout.class);
    rlHeartRatePptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda' and method 'onClick'");
    target.rlHeartRateSda = Utils.castView(view, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda'", RelativeLayout.class);
    rlHeartRateSdaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd' and method 'onClick'");
    target.rlHeartRatePsd = Utils.castView(view, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd'", RelativeLayout.class);
    rlHeartRatePsdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh container is bound without any callback, so refresh and load listeners have to
    // be attached by the activity itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Last clickable binding. By this point all twelve click views are non-null, because any
    // failed lookup above would have thrown before the constructor returned.
    view = Utils.findRequiredView(source, R.id.ll_vip_rely, "field 'llVipRely' and method 'onClick'");
    target.llVipRely = Utils.castView(view, R.id.ll_vip_rely, "field 'llVipRely'", LinearLayout.class);
    llVipRelyClickView = view;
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
    // The local copy lets the activity's fields be cleared after this.target is nulled. Nulling it
    // before any clearing means a second call sees null and throws instead of running twice.
    NewDayReportsHeartDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these writes the activity's view fields are null, so any activity code that touches
    // them after unbind throws a NullPointerException. View work has to stop before or at unbind.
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
    target.ivIconHealthTaps = null;
    target.planLay = null;
    target.ivRotaScreen = null;
    target.ivComplaint = null;
    target.ivShare = null;
    target.llOrderToolRely = null;
    target.btnReminder = null;
    target.ivIconBigData = null;
    target.tvDataLy = null;
    target.tvDataLy1 = null;
    target.ivDataLy1 = null;
    target.tvDataLy2 = null;
    target.ivDataLy2 = null;
    target.tvDataLy3 = null;
    target.ivDataLy3 = null;
    target.llDataLy = null;
    target.tvDataHints = null;
    target.scrollview = null;
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.tvHealthScore = null;
    target.ivScoreStatus = null;
    target.lcHeart = null;
    target.tvDataTimeRange = null;
    target.tvHeartAvgValue = null;
    target.tvHeartAvgUnit = null;
    target.tvHeartAvgStatus = null;
    target.tvHeartMaxValue = null;
    target.tvHeartMaxVUnit = null;
    target.tvHeartMinValue = null;
    target.tvHeartMinUnit = null;
    target.tvHeartBeatSpeedValue = null;
    target.tvHeartBeatSpeedUnit = null;
    target.tvHeartBeatSlowValue = null;
    target.tvHeartBeatSlowUnit = null;
    target.tvHeartRegularityStatus = null;
    target.ivHeartRateTipsTouch = null;
    target.ivHeartBeatTipsTouch = null;
    target.ivHeartRegularityTipsTouch = null;
    target.llHeartRateInter = null;
    target.tvHeartRateInterContent = null;
    target.llHeartBeatInter = null;
    target.tvHeartBeatInterContent = null;
    target.llHeartRegularityInter = null;
    target.tvHeartRegularityInterContent = null;
    target.tvHealthAdviceContent = null;
    target.llShowBigDataResult = null;
    target.btnJoinPlan1 = null;
    target.btnJoinPlan2 = null;
    target.tvJoinMorePlan = null;
    target.ivVipStatus = null;
    target.tvVipRemainingDayValue = null;
    target.rlHeartRatePpt = null;
    target.rlHeartRateSda = null;
    target.rlHeartRatePsd = null;
    target.refreshLayout = null;
    target.llVipRely = null;

    // No null checks are needed, since the constructor either set all twelve click views or threw.
    // Removing each listener drops the anonymous object that captured the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    heartRateTipsClickView.setOnClickListener(null);
    heartRateTipsClickView = null;
    heartBeatTipsClickView.setOnClickListener(null);
    heartBeatTipsClickView = null;
    heartRegularityTipsClickView.setOnClickListener(null);
    heartRegularityTipsClickView = null;
    llShowBigDataResultClickView.setOnClickListener(null);
    llShowBigDataResultClickView = null;
    btnJoinPlan1ClickView.setOnClickListener(null);
    btnJoinPlan1ClickView = null;
    btnJoinPlan2ClickView.setOnClickListener(null);
    btnJoinPlan2ClickView = null;
    tvJoinMorePlanClickView.setOnClickListener(null);
    tvJoinMorePlanClickView = null;
    rlHeartRatePptClickView.setOnClickListener(null);
    rlHeartRatePptClickView = null;
    rlHeartRateSdaClickView.setOnClickListener(null);
    rlHeartRateSdaClickView = null;
    rlHeartRatePsdClickView.setOnClickListener(null);
    rlHeartRatePsdClickView = null;
    // Final listener removal. After it the binder holds no references, and any further unbind
    // fails at the target check.
    llVipRelyClickView.setOnClickListener(null);
    llVipRelyClickView = null;
  }
}
