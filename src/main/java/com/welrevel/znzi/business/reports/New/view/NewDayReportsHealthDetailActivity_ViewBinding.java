/*
 * Connects the views of one inflated layout to fields of NewDayReportsHealthDetailActivity, and
 * later removes those connections. The constructor looks up each id under a root view, checks the
 * view's class and assigns it to the matching activity field. For a subset of the views it also
 * installs a debounced click listener that forwards every tap to the activity's single
 * onViewClicked(View). Those clickable views are also kept in this object's own fields, so
 * unbind() can still detach the listeners after the activity's fields have been nulled. The
 * expected sequence is one construction after the layout exists, then at most one unbind() call.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;
import com.welrevel.znzi.view.newpersonstate.NewPersonStateView;
import com.welrevel.znzi.view.personstate.PersonStateView;

/**
 * Implements Unbinder so the owner can hold the result of binding as a plain Unbinder and call
 * unbind() when its views go away. Besides its two constructors the class exposes only unbind(),
 * and all of its state lives in the fields below.
 */
public class NewDayReportsHealthDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set once by the constructor and reset to null by unbind(), which
   * also reads that null to detect a second call. As long as this binding object is reachable and
   * unbind() has not run, it keeps the activity reachable too.
   */
  private NewDayReportsHealthDetailActivity target;

  /**
   * Private copies of each view that received a click listener. unbind() nulls the activity's
   * field for the same view first, so these copies are what still lets it reach the view to remove
   * its listener. While bound, backView is the same object as target.back. The order of these
   * fields, and of their clearing in unbind(), follows the order of binding in the constructor.
   */
  private View backView;

  private View llShowMultiSpectralView;

  /**
   * The TipsTouch holders are typed as plain View even though the activity fields are ImageView,
   * because removing a listener needs nothing narrower than View.
   */
  private View ivHeartRateTipsTouchView;

  private View ivHeartBeatTipsTouchView;

  private View ivHeartRegularityTipsTouchView;

  /**
   * Each section's two join-plan buttons and its more-plan text are stored separately. All three
   * share the one onViewClicked handler, so the handler can tell them apart only through the View
   * it receives.
   */
  private View btnHeartJoinPlan1View;

  private View btnHeartJoinPlan2View;

  private View tvHeartJoinMorePlanView;

  private View ivBreathAvgTipsTouchView;

  private View ivBreathPauseTipsTouchView;

  private View ivBreathRegularityTipsTouchView;

  /**
   * Declared inside the breath group, while its heart counterpart llShowHeartBigDataResultView
   * appears only after the pressure tip, because the heart one is bound later in the constructor.
   */
  private View llShowBreathBigDataResultView;

  private View btnBreathJoinPlan1View;

  private View btnBreathJoinPlan2View;

  private View tvBreathJoinMorePlanView;

  private View ivSnoringCountTipsTouchView;

  private View btnSnoringJoinPlan1View;

  private View btnSnoringJoinPlan2View;

  private View tvSnoringJoinMorePlanView;

  private View ivSleepTimeTipsTouchView;

  private View ivFallSleepTimeTipsTouchView;

  private View ivDeepSleepTimeTipsTouchView;

  private View ivLightSlightSleepTimeTipsTouchView;

  private View ivFastSleepTimeTipsTouchView;

  private View ivLeaveBedTipsTouchView;

  private View btnSleepJoinPlan1View;

  private View btnSleepJoinPlan2View;

  private View tvSleepJoinMorePlanView;

  /**
   * The pressure-ratio tip is the only clickable view bound for the ivIconSpirit group; that group
   * has no plan buttons of its own.
   */
  private View ivPressureRatioTipsTouchView;

  private View llShowHeartBigDataResultView;

  /**
   * The rl holders wrap RelativeLayout instances on the activity side. Here only their listener
   * matters, so View is enough.
   */
  private View rlHeartRatePptView;

  private View rlHeartRateSdaView;

  private View rlHeartRatePsdView;

  private View rlBreathRatePptView;

  private View rlBreathRateSdaView;

  private View rlSnoreSdaView;

  private View rlBreathRatePsdView;

  private View ivNapListTouchView;

  /**
   * askDoctorLay01 to askDoctorLay06 each get a field here and a listener in the constructor.
   * Adding another one needs a new field, the three-step block in the constructor and a matching
   * pair of statements in unbind().
   */
  private View askDoctorLay01View;

  private View askDoctorLay02View;

  private View askDoctorLay03View;

  private View askDoctorLay04View;

  private View askDoctorLay05View;

  private View askDoctorLay06View;

  /**
   * Only llVipRely1 and llVipRely2 take clicks. llVipRely10, bound near the end of the
   * constructor, gets no listener and so has no holder here.
   */
  private View llVipRely1View;

  private View llVipRely2View;

  private View ivBodyChartView;

  /**
   * In the constructor ivBodyChart02 is cast to TextView despite its prefix. This holder keeps it
   * as a plain View, so that cast plays no part in unbind().
   */
  private View ivBodyChart02View;

  @UiThread
  public NewDayReportsHealthDetailActivity_ViewBinding(
      NewDayReportsHealthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view instead of the window, so the same code works when the
   * views live under another parent. Every lookup is required: a missing id or a view of the wrong
   * class stops construction with an IllegalStateException whose message quotes the field
   * description. Fields assigned before that point stay set on the activity. Because nothing is
   * optional, a layout variant that lacks any of these ids cannot be bound by this class.
   */
  @UiThread
  public NewDayReportsHealthDetailActivity_ViewBinding(
      final NewDayReportsHealthDetailActivity target, View source) {
    // Stored first so unbind() can later reach the activity. If a lookup below throws, no binding
    // object reaches the caller and this reference is never used.
    this.target = target;

    // A single local reused for each clickable view. It takes the raw View from findRequiredView,
    // which is then narrowed for the activity field, kept in a private field and given its
    // listener, in that order, before the next clickable view overwrites it.
    View view;
    // The description names both the field and the method because this one view feeds both. If
    // R.id.back is absent, the exception text carries this string, which shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException, naming
    // the field, if the layout holds another class under this id. Only the narrower field
    // description is passed, since the click binding does not depend on the view's class.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept before the listener is attached, so unbind() can reach this view even after target.back
    // has been cleared.
    backView = view;
    // DebouncingOnClickListener turns a burst of taps into one call. In the library, its onClick
    // drops clicks until a re-enable step posted to the view's message queue has run. That flag is
    // shared by all of its listeners, so two quick taps on different bound views in the same frame
    // yield only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick can use target because the constructor parameter is declared final. The listener
      // captures the activity itself rather than this binding, so it keeps the activity reachable
      // until unbind() removes the listener.
      @Override
      public void doClick(View v) {
        // Trace of one tap: a tap on back calls the listener's onClick, which calls doClick with
        // the same View, which calls target.onViewClicked with it. The tapped ImageView is the
        // only argument passed on, so it is the one thing the shared handler can use to tell which
        // control was tapped.
        target.onViewClicked(v);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the class
    // check in one call. It fails in the same way as the two-step path used for clickable views.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    // switchLandLine is checked against android.widget.Switch. castView relies on Class.cast,
    // which accepts subclasses, so the element under this id may be a Switch or any subclass of
    // it.
    target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
    target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    // The toolbar is checked against the support-library Toolbar imported above, not
    // android.widget.Toolbar. A platform Toolbar under this id does not extend the support class
    // and would fail the cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIconAbnormalHealth = Utils.findRequiredViewAsType(source, R.id.iv_icon_abnormal_health, "field 'ivIconAbnormalHealth'", ImageView.class);
    target.errListLay = Utils.findRequiredViewAsType(source, R.id.errListLay, "field 'errListLay'", LinearLayout.class);
    // A LinearLayout can take clicks like any View. On Android, setOnClickListener also marks the
    // view clickable if it was not, so the layout does not need to declare it clickable.
    view = Utils.findRequiredView(source, R.id.ll_show_multi_spectral, "field 'llShowMultiSpectral' and method 'onViewClicked'");
    target.llShowMultiSpectral = Utils.castView(view, R.id.ll_show_multi_spectral, "field 'llShowMultiSpectral'", LinearLayout.class);
    llShowMultiSpectralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The heart views begin here: score text, status icon, chart, tip icons with their explanation
    // containers, advice text and plan controls. The breath, snoring and sleep groups below repeat
    // the same shape, so any of them can serve as a model for a new group.
    target.ivIconHeart = Utils.findRequiredViewAsType(source, R.id.iv_icon_heart, "field 'ivIconHeart'", ImageView.class);
    target.tvHearhHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_hearh_health_score, "field 'tvHearhHealthScore'", TextView.class);
    target.ivHeartScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_heart_score_status, "field 'ivHeartScoreStatus'", ImageView.class);
    // detailsHeartChart must be an MPAndroidChart LineChart. It is only located here; data, axes
    // and styling are not touched by this class.
    target.detailsHeartChart = Utils.findRequiredViewAsType(source, R.id.detailsHeartChart, "field 'detailsHeartChart'", LineChart.class);
    // Each tip icon gets its own listener instance, but every instance makes the same single call,
    // so adding a tip only means repeating this block with the new id and field.
    view = Utils.findRequiredView(source, R.id.iv_heart_rate_tips_touch, "field 'ivHeartRateTipsTouch' and method 'onViewClicked'");
    target.ivHeartRateTipsTouch = Utils.castView(view, R.id.iv_heart_rate_tips_touch, "field 'ivHeartRateTipsTouch'", ImageView.class);
    ivHeartRateTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.heartValueLay = Utils.findRequiredViewAsType(source, R.id.heartValueLay, "field 'heartValueLay'", LinearLayout.class);
    target.tvHeartRateInterContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_inter_content, "field 'tvHeartRateInterContent'", TextView.class);
    target.llHeartRateInter = Utils.findRequiredViewAsType(source, R.id.ll_heart_rate_inter, "field 'llHeartRateInter'", LinearLayout.class);
    // heartLine1 is fetched with findRequiredView and no cast, so no class check is made and any
    // view under this id is accepted. The activity field must therefore be declared as View,
    // because the returned value is assigned without narrowing. heartLine2 and breathLine1 are
    // bound the same way.
    target.heartLine1 = Utils.findRequiredView(source, R.id.heartLine1, "field 'heartLine1'");
    target.tvHeatMax = Utils.findRequiredViewAsType(source, R.id.tvHeatMax, "field 'tvHeatMax'", TextView.class);
    target.tvHeatMin = Utils.findRequiredViewAsType(source, R.id.tvHeatMin, "field 'tvHeatMin'", TextView.class);
    target.heartLine2 = Utils.findRequiredView(source, R.id.heartLine2, "field 'heartLine2'");
    target.tvHeartFastCount = Utils.findRequiredViewAsType(source, R.id.tvHeartFastCount, "field 'tvHeartFastCount'", TextView.class);
    // This tip icon is bound between tvHeartFastCount and tvHeartSlowCount. Every lookup starts
    // again from source, so the order of lookups has no effect on the result; it only decides
    // which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.iv_heart_beat_tips_touch, "field 'ivHeartBeatTipsTouch' and method 'onViewClicked'");
    target.ivHeartBeatTipsTouch = Utils.castView(view, R.id.iv_heart_beat_tips_touch, "field 'ivHeartBeatTipsTouch'", ImageView.class);
    ivHeartBeatTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeartSlowCount = Utils.findRequiredViewAsType(source, R.id.tvHeartSlowCount, "field 'tvHeartSlowCount'", TextView.class);
    target.tvHeartBeatInterContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat_inter_content, "field 'tvHeartBeatInterContent'", TextView.class);
    target.llHeartBeatInter = Utils.findRequiredViewAsType(source, R.id.ll_heart_beat_inter, "field 'llHeartBeatInter'", LinearLayout.class);
    target.tvHeartRateLevel = Utils.findRequiredViewAsType(source, R.id.tvHeartRateLevel, "field 'tvHeartRateLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_heart_regularity_tips_touch, "field 'ivHeartRegularityTipsTouch' and method 'onViewClicked'");
    target.ivHeartRegularityTipsTouch = Utils.castView(view, R.id.iv_heart_regularity_tips_touch, "field 'ivHeartRegularityTipsTouch'", ImageView.class);
    ivHeartRegularityTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeartRegularityInterContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_regularity_inter_content, "field 'tvHeartRegularityInterContent'", TextView.class);
    target.llHeartRegularityInter = Utils.findRequiredViewAsType(source, R.id.ll_heart_regularity_inter, "field 'llHeartRegularityInter'", LinearLayout.class);
    target.ivIconHeartHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_heart_health_taps, "field 'ivIconHeartHealthTaps'", ImageView.class);
    target.tvHeartHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_health_advice_content, "field 'tvHeartHealthAdviceContent'", TextView.class);
    // The two join-plan controls must be android.widget.Button or a subclass. The listener itself
    // is set on the View, so changing the field's type would only affect this cast, not the click
    // routing.
    view = Utils.findRequiredView(source, R.id.btn_heart_join_plan_1, "field 'btnHeartJoinPlan1' and method 'onViewClicked'");
    target.btnHeartJoinPlan1 = Utils.castView(view, R.id.btn_heart_join_plan_1, "field 'btnHeartJoinPlan1'", Button.class);
    btnHeartJoinPlan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_heart_join_plan_2, "field 'btnHeartJoinPlan2' and method 'onViewClicked'");
    target.btnHeartJoinPlan2 = Utils.castView(view, R.id.btn_heart_join_plan_2, "field 'btnHeartJoinPlan2'", Button.class);
    btnHeartJoinPlan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The more-plan control of every group is a TextView, while the numbered plan controls are
    // Buttons. Both kinds reach the same handler.
    view = Utils.findRequiredView(source, R.id.tv_heart_join_more_plan, "field 'tvHeartJoinMorePlan' and method 'onViewClicked'");
    target.tvHeartJoinMorePlan = Utils.castView(view, R.id.tv_heart_join_more_plan, "field 'tvHeartJoinMorePlan'", TextView.class);
    tvHeartJoinMorePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The breath views begin here, with the same shape as the heart group plus breathHint1 and
    // apneaMaxDuration among the pause views.
    target.ivIconBreath = Utils.findRequiredViewAsType(source, R.id.iv_icon_breath, "field 'ivIconBreath'", ImageView.class);
    target.tvBreathHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_breath_health_score, "field 'tvBreathHealthScore'", TextView.class);
    target.ivBreathScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_breath_score_status, "field 'ivBreathScoreStatus'", ImageView.class);
    // detailsBreathChart is also a LineChart, whereas the snoring chart below uses
    // MyRoundBarChart. Changing a chart's kind needs the layout element and the activity field
    // type changed together, or castView throws when binding.
    target.detailsBreathChart = Utils.findRequiredViewAsType(source, R.id.detailsBreathChart, "field 'detailsBreathChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iv_breath_avg_tips_touch, "field 'ivBreathAvgTipsTouch' and method 'onViewClicked'");
    target.ivBreathAvgTipsTouch = Utils.castView(view, R.id.iv_breath_avg_tips_touch, "field 'ivBreathAvgTipsTouch'", ImageView.class);
    ivBreathAvgTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.breathValueLay = Utils.findRequiredViewAsType(source, R.id.breathValueLay, "field 'breathValueLay'", LinearLayout.class);
    target.tvBreathAvgInterContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_inter_content, "field 'tvBreathAvgInterContent'", TextView.class);
    target.llBreathAvgInter = Utils.findRequiredViewAsType(source, R.id.ll_breath_avg_inter, "field 'llBreathAvgInter'", LinearLayout.class);
    target.breathHint1 = Utils.findRequiredViewAsType(source, R.id.breathHint1, "field 'breathHint1'", TextView.class);
    target.breathLine1 = Utils.findRequiredView(source, R.id.breathLine1, "field 'breathLine1'");
    target.tvNoBreathNum = Utils.findRequiredViewAsType(source, R.id.tvNoBreathNum, "field 'tvNoBreathNum'", TextView.class);
    // The pause tip sits between tvNoBreathNum and apneaMaxDuration. Like every tip, its listener
    // sends the ImageView itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_breath_pause_tips_touch, "field 'ivBreathPauseTipsTouch' and method 'onViewClicked'");
    target.ivBreathPauseTipsTouch = Utils.castView(view, R.id.iv_breath_pause_tips_touch, "field 'ivBreathPauseTipsTouch'", ImageView.class);
    ivBreathPauseTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apneaMaxDuration = Utils.findRequiredViewAsType(source, R.id.apneaMaxDuration, "field 'apneaMaxDuration'", TextView.class);
    target.tvBreathPauseInterContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_pause_inter_content, "field 'tvBreathPauseInterContent'", TextView.class);
    target.llBreathPauseInter = Utils.findRequiredViewAsType(source, R.id.ll_breath_pause_inter, "field 'llBreathPauseInter'", LinearLayout.class);
    target.tvBreathStatusLevel = Utils.findRequiredViewAsType(source, R.id.tvBreathStatusLevel, "field 'tvBreathStatusLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_breath_regularity_tips_touch, "field 'ivBreathRegularityTipsTouch' and method 'onViewClicked'");
    target.ivBreathRegularityTipsTouch = Utils.castView(view, R.id.iv_breath_regularity_tips_touch, "field 'ivBreathRegularityTipsTouch'", ImageView.class);
    ivBreathRegularityTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBreathRegularityInterContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_regularity_inter_content, "field 'tvBreathRegularityInterContent'", TextView.class);
    target.llBreathRegularityInter = Utils.findRequiredViewAsType(source, R.id.ll_breath_regularity_inter, "field 'llBreathRegularityInter'", LinearLayout.class);
    target.ivIconBreathHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_breath_health_taps, "field 'ivIconBreathHealthTaps'", ImageView.class);
    target.tvBreathHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_health_advice_content, "field 'tvBreathHealthAdviceContent'", TextView.class);
    // This container is the breath counterpart of llShowHeartBigDataResult. It is bound inside the
    // breath group, while the heart one is bound only after the pressure views.
    view = Utils.findRequiredView(source, R.id.ll_show_breath_big_data_result, "field 'llShowBreathBigDataResult' and method 'onViewClicked'");
    target.llShowBreathBigDataResult = Utils.castView(view, R.id.ll_show_breath_big_data_result, "field 'llShowBreathBigDataResult'", LinearLayout.class);
    llShowBreathBigDataResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_breath_join_plan_1, "field 'btnBreathJoinPlan1' and method 'onViewClicked'");
    target.btnBreathJoinPlan1 = Utils.castView(view, R.id.btn_breath_join_plan_1, "field 'btnBreathJoinPlan1'", Button.class);
    btnBreathJoinPlan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_breath_join_plan_2, "field 'btnBreathJoinPlan2' and method 'onViewClicked'");
    target.btnBreathJoinPlan2 = Utils.castView(view, R.id.btn_breath_join_plan_2, "field 'btnBreathJoinPlan2'", Button.class);
    btnBreathJoinPlan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_breath_join_more_plan, "field 'tvBreathJoinMorePlan' and method 'onViewClicked'");
    target.tvBreathJoinMorePlan = Utils.castView(view, R.id.tv_breath_join_more_plan, "field 'tvBreathJoinMorePlan'", TextView.class);
    tvBreathJoinMorePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The snoring group has a single tip icon, the count tip, where heart and breath have three.
    // It therefore owns fewer listener fields than those groups.
    target.ivIconSnoring = Utils.findRequiredViewAsType(source, R.id.iv_icon_snoring, "field 'ivIconSnoring'", ImageView.class);
    target.tvSnoringHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_snoring_health_score, "field 'tvSnoringHealthScore'", TextView.class);
    target.ivSnoringScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_snoring_score_status, "field 'ivSnoringScoreStatus'", ImageView.class);
    // detailsSnoreBarChart must be an instance of MyRoundBarChart, the chart class from the app's
    // utils.chartUtils package. A plain library BarChart under this id cannot extend that class
    // and would fail the cast.
    target.detailsSnoreBarChart = Utils.findRequiredViewAsType(source, R.id.detailsSnoreBarChart, "field 'detailsSnoreBarChart'", MyRoundBarChart.class);
    view = Utils.findRequiredView(source, R.id.iv_snoring_count_tips_touch, "field 'ivSnoringCountTipsTouch' and method 'onViewClicked'");
    target.ivSnoringCountTipsTouch = Utils.castView(view, R.id.iv_snoring_count_tips_touch, "field 'ivSnoringCountTipsTouch'", ImageView.class);
    ivSnoringCountTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSnoreCount = Utils.findRequiredViewAsType(source, R.id.tvSnoreCount, "field 'tvSnoreCount'", TextView.class);
    target.tvSnoringCountInterContent = Utils.findRequiredViewAsType(source, R.id.tv_snoring_count_inter_content, "field 'tvSnoringCountInterContent'", TextView.class);
    target.llSnoringCountInter = Utils.findRequiredViewAsType(source, R.id.ll_snoring_count_inter, "field 'llSnoringCountInter'", LinearLayout.class);
    target.ivIconSnoringHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_snoring_health_taps, "field 'ivIconSnoringHealthTaps'", ImageView.class);
    target.tvSnoringHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_snoring_health_advice_content, "field 'tvSnoringHealthAdviceContent'", TextView.class);
    // Snoring plan controls follow the same Button, Button, TextView pattern as the heart and
    // breath groups, each with its own private holder for unbind().
    view = Utils.findRequiredView(source, R.id.btn_snoring_join_plan_1, "field 'btnSnoringJoinPlan1' and method 'onViewClicked'");
    target.btnSnoringJoinPlan1 = Utils.castView(view, R.id.btn_snoring_join_plan_1, "field 'btnSnoringJoinPlan1'", Button.class);
    btnSnoringJoinPlan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_snoring_join_plan_2, "field 'btnSnoringJoinPlan2' and method 'onViewClicked'");
    target.btnSnoringJoinPlan2 = Utils.castView(view, R.id.btn_snoring_join_plan_2, "field 'btnSnoringJoinPlan2'", Button.class);
    btnSnoringJoinPlan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_snoring_join_more_plan, "field 'tvSnoringJoinMorePlan' and method 'onViewClicked'");
    target.tvSnoringJoinMorePlan = Utils.castView(view, R.id.tv_snoring_join_more_plan, "field 'tvSnoringJoinMorePlan'", TextView.class);
    tvSnoringJoinMorePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sleep group is the largest. It has six tip icons (SleepTime, FallSleepTime,
    // DeepSleepTime, LightSlightSleepTime, FastSleepTime, LeaveBed), and each has an ll container
    // and a tv content field bound next to it.
    target.ivIconSleep = Utils.findRequiredViewAsType(source, R.id.iv_icon_sleep, "field 'ivIconSleep'", ImageView.class);
    target.tvSleepHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_sleep_health_score, "field 'tvSleepHealthScore'", TextView.class);
    target.ivSleepScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_sleep_score_status, "field 'ivSleepScoreStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sleep_time_tips_touch, "field 'ivSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivSleepTimeTipsTouch = Utils.castView(view, R.id.iv_sleep_time_tips_touch, "field 'ivSleepTimeTipsTouch'", ImageView.class);
    ivSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sleeptimeLay and waitsleeptimeLay are LinearLayouts bound as fields only; this class sets no
    // listener on them.
    target.sleeptimeLay = Utils.findRequiredViewAsType(source, R.id.sleeptimeLay, "field 'sleeptimeLay'", LinearLayout.class);
    target.tvSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time_inter_content, "field 'tvSleepTimeInterContent'", TextView.class);
    target.llSleepTimeAvgInter = Utils.findRequiredViewAsType(source, R.id.ll_sleep_time_avg_inter, "field 'llSleepTimeAvgInter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fall_sleep_time_tips_touch, "field 'ivFallSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivFallSleepTimeTipsTouch = Utils.castView(view, R.id.iv_fall_sleep_time_tips_touch, "field 'ivFallSleepTimeTipsTouch'", ImageView.class);
    ivFallSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.waitsleeptimeLay = Utils.findRequiredViewAsType(source, R.id.waitsleeptimeLay, "field 'waitsleeptimeLay'", LinearLayout.class);
    target.tvFallSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_fall_sleep_time_inter_content, "field 'tvFallSleepTimeInterContent'", TextView.class);
    target.llFallSleepTimeAvgInter = Utils.findRequiredViewAsType(source, R.id.ll_fall_sleep_time_avg_inter, "field 'llFallSleepTimeAvgInter'", LinearLayout.class);
    // tvDeepSleep and tvLightSleep are bound here, but tvSlightSleep and tvFastSleep only much
    // later, after highPressure. The activity receives all four before the constructor returns, so
    // the split makes no difference to later use.
    target.tvDeepSleep = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep, "field 'tvDeepSleep'", TextView.class);
    target.tvLightSleep = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep, "field 'tvLightSleep'", TextView.class);
    target.tvDeepSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_percentage, "field 'tvDeepSleepPercentage'", TextView.class);
    target.tvLightSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_percentage, "field 'tvLightSleepPercentage'", TextView.class);
    target.tvSlightSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_slight_sleep_percentage, "field 'tvSlightSleepPercentage'", TextView.class);
    target.tvFastSleepPercentage = Utils.findRequiredViewAsType(source, R.id.tv_fast_sleep_percentage, "field 'tvFastSleepPercentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_deep_sleep_time_tips_touch, "field 'ivDeepSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivDeepSleepTimeTipsTouch = Utils.castView(view, R.id.iv_deep_sleep_time_tips_touch, "field 'ivDeepSleepTimeTipsTouch'", ImageView.class);
    ivDeepSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeepSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_time_inter_content, "field 'tvDeepSleepTimeInterContent'", TextView.class);
    target.llDeepSleepTimeInter = Utils.findRequiredViewAsType(source, R.id.ll_deep_sleep_time_inter, "field 'llDeepSleepTimeInter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_light_slight_sleep_time_tips_touch, "field 'ivLightSlightSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivLightSlightSleepTimeTipsTouch = Utils.castView(view, R.id.iv_light_slight_sleep_time_tips_touch, "field 'ivLightSlightSleepTimeTipsTouch'", ImageView.class);
    ivLightSlightSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For this pair the container is looked up before its text, the reverse of the deep-sleep pair
    // above. The order only changes which missing id would be reported first.
    target.llLightSlightSleepTimeInter = Utils.findRequiredViewAsType(source, R.id.ll_light_slight_sleep_time_inter, "field 'llLightSlightSleepTimeInter'", LinearLayout.class);
    target.tvLightSlightSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_light_slight_sleep_time_inter_content, "field 'tvLightSlightSleepTimeInterContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fast_sleep_time_tips_touch, "field 'ivFastSleepTimeTipsTouch' and method 'onViewClicked'");
    target.ivFastSleepTimeTipsTouch = Utils.castView(view, R.id.iv_fast_sleep_time_tips_touch, "field 'ivFastSleepTimeTipsTouch'", ImageView.class);
    ivFastSleepTimeTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFastSleepTimeInter = Utils.findRequiredViewAsType(source, R.id.ll_fast_sleep_time_inter, "field 'llFastSleepTimeInter'", LinearLayout.class);
    target.tvFastSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_fast_sleep_time_inter_content, "field 'tvFastSleepTimeInterContent'", TextView.class);
    // The LeaveBed tip is the last tip of the sleep group; tvLeaveBedCount and its explanation
    // views that follow are fields only.
    view = Utils.findRequiredView(source, R.id.iv_leave_bed_tips_touch, "field 'ivLeaveBedTipsTouch' and method 'onViewClicked'");
    target.ivLeaveBedTipsTouch = Utils.castView(view, R.id.iv_leave_bed_tips_touch, "field 'ivLeaveBedTipsTouch'", ImageView.class);
    ivLeaveBedTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeaveBedCount = Utils.findRequiredViewAsType(source, R.id.tvLeaveBedCount, "field 'tvLeaveBedCount'", TextView.class);
    target.tvLeaveBedInterContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_bed_inter_content, "field 'tvLeaveBedInterContent'", TextView.class);
    target.llLeaveBedInter = Utils.findRequiredViewAsType(source, R.id.ll_leave_bed_inter, "field 'llLeaveBedInter'", LinearLayout.class);
    target.ivIconSleepHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_sleep_health_taps, "field 'ivIconSleepHealthTaps'", ImageView.class);
    target.tvSleepHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_health_advice_content, "field 'tvSleepHealthAdviceContent'", TextView.class);
    // The sleep plan controls are the last plan controls bound. The containers planHeartLay
    // through planSleepLay are bound separately further down.
    view = Utils.findRequiredView(source, R.id.btn_sleep_join_plan_1, "field 'btnSleepJoinPlan1' and method 'onViewClicked'");
    target.btnSleepJoinPlan1 = Utils.castView(view, R.id.btn_sleep_join_plan_1, "field 'btnSleepJoinPlan1'", Button.class);
    btnSleepJoinPlan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sleep_join_plan_2, "field 'btnSleepJoinPlan2' and method 'onViewClicked'");
    target.btnSleepJoinPlan2 = Utils.castView(view, R.id.btn_sleep_join_plan_2, "field 'btnSleepJoinPlan2'", Button.class);
    btnSleepJoinPlan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep_join_more_plan, "field 'tvSleepJoinMorePlan' and method 'onViewClicked'");
    target.tvSleepJoinMorePlan = Utils.castView(view, R.id.tv_sleep_join_more_plan, "field 'tvSleepJoinMorePlan'", TextView.class);
    tvSleepJoinMorePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ivIconSpirit group has one tip icon and no plan controls. No planLay container for it is
    // bound among the four plan layouts below.
    target.ivIconSpirit = Utils.findRequiredViewAsType(source, R.id.iv_icon_spirit, "field 'ivIconSpirit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pressure_ratio_tips_touch, "field 'ivPressureRatioTipsTouch' and method 'onViewClicked'");
    target.ivPressureRatioTipsTouch = Utils.castView(view, R.id.iv_pressure_ratio_tips_touch, "field 'ivPressureRatioTipsTouch'", ImageView.class);
    ivPressureRatioTipsTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNervousDegree = Utils.findRequiredViewAsType(source, R.id.tvNervousDegree, "field 'tvNervousDegree'", TextView.class);
    target.tvPressureRatioInterContent = Utils.findRequiredViewAsType(source, R.id.tv_pressure_ratio_inter_content, "field 'tvPressureRatioInterContent'", TextView.class);
    target.llPressureRatioInter = Utils.findRequiredViewAsType(source, R.id.ll_pressure_ratio_inter, "field 'llPressureRatioInter'", LinearLayout.class);
    target.ivIconSpiritHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_spirit_health_taps, "field 'ivIconSpiritHealthTaps'", ImageView.class);
    target.tvSpiritHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_spirit_health_advice_content, "field 'tvSpiritHealthAdviceContent'", TextView.class);
    // refreshLayout must be a SmartRefreshLayout from the scwang library. Only the reference is
    // bound; no refresh listener is set here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // onBedBarChart and homeSleepChat are checked against the library BarChart, unlike
    // detailsSnoreBarChart and bodyBarChart, which are checked against MyRoundBarChart.
    target.onBedBarChart = Utils.findRequiredViewAsType(source, R.id.onBedBarChart, "field 'onBedBarChart'", BarChart.class);
    target.homeSleepChat = Utils.findRequiredViewAsType(source, R.id.homeSleepChat, "field 'homeSleepChat'", BarChart.class);
    // The heart big-data container is bound here, after the pressure views. The activity gets its
    // field and listener in the same way as its breath counterpart.
    view = Utils.findRequiredView(source, R.id.ll_show_heart_big_data_result, "field 'llShowHeartBigDataResult' and method 'onViewClicked'");
    target.llShowHeartBigDataResult = Utils.castView(view, R.id.ll_show_heart_big_data_result, "field 'llShowHeartBigDataResult'", LinearLayout.class);
    llShowHeartBigDataResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four planLay containers get no listeners; only the Buttons and more-plan texts bound
    // earlier react to taps through this class.
    target.planHeartLay = Utils.findRequiredViewAsType(source, R.id.planHeartLay, "field 'planHeartLay'", LinearLayout.class);
    target.planBreathLay = Utils.findRequiredViewAsType(source, R.id.planBreathLay, "field 'planBreathLay'", LinearLayout.class);
    target.planSnoreLay = Utils.findRequiredViewAsType(source, R.id.planSnoreLay, "field 'planSnoreLay'", LinearLayout.class);
    target.planSleepLay = Utils.findRequiredViewAsType(source, R.id.planSleepLay, "field 'planSleepLay'", LinearLayout.class);
    // detailsPressureChart is a third LineChart; highPressure is a plain TextView beside it.
    target.detailsPressureChart = Utils.findRequiredViewAsType(source, R.id.detailsPressureChart, "field 'detailsPressureChart'", LineChart.class);
    target.highPressure = Utils.findRequiredViewAsType(source, R.id.highPressure, "field 'highPressure'", TextView.class);
    target.tvSlightSleep = Utils.findRequiredViewAsType(source, R.id.tv_slight_sleep, "field 'tvSlightSleep'", TextView.class);
    target.tvFastSleep = Utils.findRequiredViewAsType(source, R.id.tv_fast_sleep, "field 'tvFastSleep'", TextView.class);
    // ivVipStatus1, ivVipStatus2 and their remaining-day texts are fields only. The clickable
    // llVipRely1 and llVipRely2 come later, and the index-10 set is bound last, with no listener.
    target.ivVipStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_vip_status_1, "field 'ivVipStatus1'", ImageView.class);
    target.tvVipRemainingDayValue1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_remaining_day_value_1, "field 'tvVipRemainingDayValue1'", TextView.class);
    target.ivVipStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_vip_status_2, "field 'ivVipStatus2'", ImageView.class);
    target.tvVipRemainingDayValue2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_remaining_day_value_2, "field 'tvVipRemainingDayValue2'", TextView.class);
    // The seven rl rows (heart Ppt, Sda, Psd, breath Ppt, Sda, snore Sda, breath Psd) are
    // RelativeLayouts that take clicks. rlSnoreSda is bound between rlBreathRateSda and
    // rlBreathRatePsd, so the sequence is not grouped strictly by metric.
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt' and method 'onViewClicked'");
    target.rlHeartRatePpt = Utils.castView(view, R.id.rl_heart_rate_ppt, "field 'rlHeartRatePpt'", RelativeLayout.class);
    rlHeartRatePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda' and method 'onViewClicked'");
    target.rlHeartRateSda = Utils.castView(view, R.id.rl_heart_rate_sda, "field 'rlHeartRateSda'", RelativeLayout.class);
    rlHeartRateSdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd' and method 'onViewClicked'");
    target.rlHeartRatePsd = Utils.castView(view, R.id.rl_heart_rate_psd, "field 'rlHeartRatePsd'", RelativeLayout.class);
    rlHeartRatePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_breath_rate_ppt, "field 'rlBreathRatePpt' and method 'onViewClicked'");
    target.rlBreathRatePpt = Utils.castView(view, R.id.rl_breath_rate_ppt, "field 'rlBreathRatePpt'", RelativeLayout.class);
    rlBreathRatePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_breath_rate_sda, "field 'rlBreathRateSda' and method 'onViewClicked'");
    target.rlBreathRateSda = Utils.castView(view, R.id.rl_breath_rate_sda, "field 'rlBreathRateSda'", RelativeLayout.class);
    rlBreathRateSdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_snore_sda, "field 'rlSnoreSda' and method 'onViewClicked'");
    target.rlSnoreSda = Utils.castView(view, R.id.rl_snore_sda, "field 'rlSnoreSda'", RelativeLayout.class);
    rlSnoreSdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_breath_rate_psd, "field 'rlBreathRatePsd' and method 'onViewClicked'");
    target.rlBreathRatePsd = Utils.castView(view, R.id.rl_breath_rate_psd, "field 'rlBreathRatePsd'", RelativeLayout.class);
    rlBreathRatePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivIconBigData1 and ivIconBigData2 are ImageViews bound without listeners.
    target.ivIconBigData1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_big_data_1, "field 'ivIconBigData1'", ImageView.class);
    target.ivIconBigData2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_big_data_2, "field 'ivIconBigData2'", ImageView.class);
    target.titleNap = Utils.findRequiredViewAsType(source, R.id.titleNap, "field 'titleNap'", TextView.class);
    target.napTimeTv = Utils.findRequiredViewAsType(source, R.id.napTimeTv, "field 'napTimeTv'", TextView.class);
    // ivNapListTouch is the only clickable view in the nap block. titleNap, napTimeTv, tvnap and
    // napListLay are fields only.
    view = Utils.findRequiredView(source, R.id.iv_nap_list_touch, "field 'ivNapListTouch' and method 'onViewClicked'");
    target.ivNapListTouch = Utils.castView(view, R.id.iv_nap_list_touch, "field 'ivNapListTouch'", ImageView.class);
    ivNapListTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvnap = Utils.findRequiredViewAsType(source, R.id.tvnap, "field 'tvnap'", TextView.class);
    target.napListLay = Utils.findRequiredViewAsType(source, R.id.napListLay, "field 'napListLay'", LinearLayout.class);
    // mScrollView is checked against android.widget.ScrollView. A support NestedScrollView extends
    // FrameLayout rather than ScrollView, so it would fail this cast.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    // askDoctorLay01 to askDoctorLay06 are LinearLayouts made clickable by their listeners and are
    // bound in numeric order.
    view = Utils.findRequiredView(source, R.id.askDoctorLay01, "field 'askDoctorLay01' and method 'onViewClicked'");
    target.askDoctorLay01 = Utils.castView(view, R.id.askDoctorLay01, "field 'askDoctorLay01'", LinearLayout.class);
    askDoctorLay01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.askDoctorLay02, "field 'askDoctorLay02' and method 'onViewClicked'");
    target.askDoctorLay02 = Utils.castView(view, R.id.askDoctorLay02, "field 'askDoctorLay02'", LinearLayout.class);
    askDoctorLay02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.askDoctorLay03, "field 'askDoctorLay03' and method 'onViewClicked'");
    target.askDoctorLay03 = Utils.castView(view, R.id.askDoctorLay03, "field 'askDoctorLay03'", LinearLayout.class);
    askDoctorLay03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.askDoctorLay04, "field 'askDoctorLay04' and method 'onViewClicked'");
    target.askDoctorLay04 = Utils.castView(view, R.id.askDoctorLay04, "field 'askDoctorLay04'", LinearLayout.class);
    askDoctorLay04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.askDoctorLay05, "field 'askDoctorLay05' and method 'onViewClicked'");
    target.askDoctorLay05 = Utils.castView(view, R.id.askDoctorLay05, "field 'askDoctorLay05'", LinearLayout.class);
    askDoctorLay05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.askDoctorLay06, "field 'askDoctorLay06' and method 'onViewClicked'");
    target.askDoctorLay06 = Utils.castView(view, R.id.askDoctorLay06, "field 'askDoctorLay06'", LinearLayout.class);
    askDoctorLay06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llVipRely1 and llVipRely2 take clicks, unlike llVipRely10 bound at the end. A tap on
    // llVipRely10 does not reach onViewClicked through this class.
    view = Utils.findRequiredView(source, R.id.ll_vip_rely_1, "field 'llVipRely1' and method 'onViewClicked'");
    target.llVipRely1 = Utils.castView(view, R.id.ll_vip_rely_1, "field 'llVipRely1'", LinearLayout.class);
    llVipRely1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_rely_2, "field 'llVipRely2' and method 'onViewClicked'");
    target.llVipRely2 = Utils.castView(view, R.id.ll_vip_rely_2, "field 'llVipRely2'", LinearLayout.class);
    llVipRely2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bodyBarChart is the second field checked against MyRoundBarChart.
    target.bodyBarChart = Utils.findRequiredViewAsType(source, R.id.bodyBarChart, "field 'bodyBarChart'", MyRoundBarChart.class);
    // personStateView and personStateView1 are checked against PersonStateView and
    // NewPersonStateView, classes from separate packages, so each id must hold an instance of its
    // own declared class.
    target.personStateView = Utils.findRequiredViewAsType(source, R.id.personStateView, "field 'personStateView'", PersonStateView.class);
    // cardViewPersonState is checked against the support-library CardView imported above.
    target.cardViewPersonState = Utils.findRequiredViewAsType(source, R.id.cardViewPersonState, "field 'cardViewPersonState'", CardView.class);
    target.ivTransparent = Utils.findRequiredViewAsType(source, R.id.iv_transparent, "field 'ivTransparent'", ImageView.class);
    target.personStateView1 = Utils.findRequiredViewAsType(source, R.id.personStateView1, "field 'personStateView1'", NewPersonStateView.class);
    target.ivRotaScreen = Utils.findRequiredViewAsType(source, R.id.ivRotaScreen, "field 'ivRotaScreen'", ImageView.class);
    target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    // btnReminder is a Button bound as a field only. This class attaches no listener to it, so its
    // taps do not reach onViewClicked through this binding.
    target.btnReminder = Utils.findRequiredViewAsType(source, R.id.btn_reminder, "field 'btnReminder'", Button.class);
    target.ivTemp1 = Utils.findRequiredViewAsType(source, R.id.ivTemp1, "field 'ivTemp1'", ImageView.class);
    // ivBodyChart is the last ImageView given a listener.
    view = Utils.findRequiredView(source, R.id.iv_bodyChart, "field 'ivBodyChart' and method 'onViewClicked'");
    target.ivBodyChart = Utils.castView(view, R.id.iv_bodyChart, "field 'ivBodyChart'", ImageView.class);
    ivBodyChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivBodyChart02 is checked against TextView, not ImageView, despite its prefix. The element
    // under R.id.iv_bodyChart02 must be a TextView or a subclass for binding to succeed.
    view = Utils.findRequiredView(source, R.id.iv_bodyChart02, "field 'ivBodyChart02' and method 'onViewClicked'");
    target.ivBodyChart02 = Utils.castView(view, R.id.iv_bodyChart02, "field 'ivBodyChart02'", TextView.class);
    ivBodyChart02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end every binding is field-only. No further listeners are attached, so
    // ivBodyChart02View is the last private holder the constructor assigns.
    target.tvTizhengduopu = Utils.findRequiredViewAsType(source, R.id.tvTizhengduopu, "field 'tvTizhengduopu'", TextView.class);
    target.ivTiZhengDuoPu = Utils.findRequiredViewAsType(source, R.id.ivTiZhengDuoPu, "field 'ivTiZhengDuoPu'", ImageView.class);
    // rlTizhengduopu is checked against LinearLayout despite its rl prefix.
    target.rlTizhengduopu = Utils.findRequiredViewAsType(source, R.id.rlTizhengduopu, "field 'rlTizhengduopu'", LinearLayout.class);
    // The tvDataLy and ivDataLy fields are bound as text and icon pairs: Heart, Branth, Branth2,
    // Psd, then the Tv1 to Tv3 set. Each is checked only against TextView or ImageView.
    target.tvDataLy = Utils.findRequiredViewAsType(source, R.id.tvDataLy, "field 'tvDataLy'", TextView.class);
    target.tvDataLyHeart = Utils.findRequiredViewAsType(source, R.id.tvDataLyHeart, "field 'tvDataLyHeart'", TextView.class);
    target.ivDataLyHeart = Utils.findRequiredViewAsType(source, R.id.ivDataLyHeart, "field 'ivDataLyHeart'", ImageView.class);
    target.tvDataLyBranth = Utils.findRequiredViewAsType(source, R.id.tvDataLyBranth, "field 'tvDataLyBranth'", TextView.class);
    target.ivDataLyBranth = Utils.findRequiredViewAsType(source, R.id.ivDataLyBranth, "field 'ivDataLyBranth'", ImageView.class);
    target.tvDataLyBranth2 = Utils.findRequiredViewAsType(source, R.id.tvDataLyBranth2, "field 'tvDataLyBranth2'", TextView.class);
    target.ivDataLyBranth2 = Utils.findRequiredViewAsType(source, R.id.ivDataLyBranth2, "field 'ivDataLyBranth2'", ImageView.class);
    target.tvDataLyPsd = Utils.findRequiredViewAsType(source, R.id.tvDataLyPsd, "field 'tvDataLyPsd'", TextView.class);
    target.ivDataLyPsd = Utils.findRequiredViewAsType(source, R.id.ivDataLyPsd, "field 'ivDataLyPsd'", ImageView.class);
    target.llBigDataAL = Utils.findRequiredViewAsType(source, R.id.llBigDataAL, "field 'llBigDataAL'", LinearLayout.class);
    target.tvDataLyHint = Utils.findRequiredViewAsType(source, R.id.tvDataLyHint, "field 'tvDataLyHint'", TextView.class);
    // tvDataLy2ForSetTextColor and llDataLy2ForSetBackColor are only located here; this class sets
    // no color on either.
    target.tvDataLy2ForSetTextColor = Utils.findRequiredViewAsType(source, R.id.tvDataLy2ForSetTextColor, "field 'tvDataLy2ForSetTextColor'", TextView.class);
    target.tvDataLy2Tv1 = Utils.findRequiredViewAsType(source, R.id.tvDataLy2Tv1, "field 'tvDataLy2Tv1'", TextView.class);
    target.ivDataLy2Tv1 = Utils.findRequiredViewAsType(source, R.id.ivDataLy2Tv1, "field 'ivDataLy2Tv1'", ImageView.class);
    target.tvDataLy2Tv2 = Utils.findRequiredViewAsType(source, R.id.tvDataLy2Tv2, "field 'tvDataLy2Tv2'", TextView.class);
    target.ivDataLy2Tv2 = Utils.findRequiredViewAsType(source, R.id.ivDataLy2Tv2, "field 'ivDataLy2Tv2'", ImageView.class);
    target.tvDataLy2Tv3 = Utils.findRequiredViewAsType(source, R.id.tvDataLy2Tv3, "field 'tvDataLy2Tv3'", TextView.class);
    target.ivDataLy2Tv3 = Utils.findRequiredViewAsType(source, R.id.ivDataLy2Tv3, "field 'ivDataLy2Tv3'", ImageView.class);
    target.llDataLy2ForSetBackColor = Utils.findRequiredViewAsType(source, R.id.llDataLy2ForSetBackColor, "field 'llDataLy2ForSetBackColor'", LinearLayout.class);
    target.tvDAtaLy2Hints = Utils.findRequiredViewAsType(source, R.id.tvDAtaLy2Hints, "field 'tvDAtaLy2Hints'", TextView.class);
    target.tvBodyTimeAvgNumber = Utils.findRequiredViewAsType(source, R.id.tvBodyTimeAvgNumber, "field 'tvBodyTimeAvgNumber'", TextView.class);
    // The index-10 VIP views (ivVipStatus10, tvVipRemainingDayValue10, llVipRely10) are the last
    // three lookups, all without listeners.
    target.ivVipStatus10 = Utils.findRequiredViewAsType(source, R.id.iv_vip_status_10, "field 'ivVipStatus10'", ImageView.class);
    target.tvVipRemainingDayValue10 = Utils.findRequiredViewAsType(source, R.id.tv_vip_remaining_day_value_10, "field 'tvVipRemainingDayValue10'", TextView.class);
    // Last required lookup. Once it succeeds, every activity field cleared in unbind() has a value
    // and every private holder is non-null, which unbind() relies on when it calls
    // setOnClickListener on them without checks.
    target.llVipRely10 = Utils.findRequiredViewAsType(source, R.id.ll_vip_rely_10, "field 'llVipRely10'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the field writes all use one reference, even
    // though this.target is cleared straight away.
    NewDayReportsHealthDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbinding twice
    // is reported rather than ignored. The check comes before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so this binding already counts as unbound however far the
    // statements below get.
    this.target = null;

    // Activity fields are reset so that activity code running after unbind() sees null instead of
    // a view from a released hierarchy. Any read of these fields after this point must handle
    // null.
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
    target.ivIconAbnormalHealth = null;
    target.errListLay = null;
    target.llShowMultiSpectral = null;
    target.ivIconHeart = null;
    target.tvHearhHealthScore = null;
    target.ivHeartScoreStatus = null;
    target.detailsHeartChart = null;
    target.ivHeartRateTipsTouch = null;
    target.heartValueLay = null;
    target.tvHeartRateInterContent = null;
    target.llHeartRateInter = null;
    target.heartLine1 = null;
    target.tvHeatMax = null;
    target.tvHeatMin = null;
    target.heartLine2 = null;
    target.tvHeartFastCount = null;
    target.ivHeartBeatTipsTouch = null;
    target.tvHeartSlowCount = null;
    target.tvHeartBeatInterContent = null;
    target.llHeartBeatInter = null;
    target.tvHeartRateLevel = null;
    target.ivHeartRegularityTipsTouch = null;
    target.tvHeartRegularityInterContent = null;
    target.llHeartRegularityInter = null;
    target.ivIconHeartHealthTaps = null;
    target.tvHeartHealthAdviceContent = null;
    target.btnHeartJoinPlan1 = null;
    target.btnHeartJoinPlan2 = null;
    target.tvHeartJoinMorePlan = null;
    target.ivIconBreath = null;
    target.tvBreathHealthScore = null;
    target.ivBreathScoreStatus = null;
    target.detailsBreathChart = null;
    target.ivBreathAvgTipsTouch = null;
    target.breathValueLay = null;
    target.tvBreathAvgInterContent = null;
    target.llBreathAvgInter = null;
    target.breathHint1 = null;
    target.breathLine1 = null;
    target.tvNoBreathNum = null;
    target.ivBreathPauseTipsTouch = null;
    target.apneaMaxDuration = null;
    target.tvBreathPauseInterContent = null;
    target.llBreathPauseInter = null;
    target.tvBreathStatusLevel = null;
    target.ivBreathRegularityTipsTouch = null;
    target.tvBreathRegularityInterContent = null;
    target.llBreathRegularityInter = null;
    target.ivIconBreathHealthTaps = null;
    target.tvBreathHealthAdviceContent = null;
    target.llShowBreathBigDataResult = null;
    target.btnBreathJoinPlan1 = null;
    target.btnBreathJoinPlan2 = null;
    target.tvBreathJoinMorePlan = null;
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
    target.ivIconSleep = null;
    target.tvSleepHealthScore = null;
    target.ivSleepScoreStatus = null;
    target.ivSleepTimeTipsTouch = null;
    target.sleeptimeLay = null;
    target.tvSleepTimeInterContent = null;
    target.llSleepTimeAvgInter = null;
    target.ivFallSleepTimeTipsTouch = null;
    target.waitsleeptimeLay = null;
    target.tvFallSleepTimeInterContent = null;
    target.llFallSleepTimeAvgInter = null;
    target.tvDeepSleep = null;
    target.tvLightSleep = null;
    target.tvDeepSleepPercentage = null;
    target.tvLightSleepPercentage = null;
    target.tvSlightSleepPercentage = null;
    target.tvFastSleepPercentage = null;
    target.ivDeepSleepTimeTipsTouch = null;
    target.tvDeepSleepTimeInterContent = null;
    target.llDeepSleepTimeInter = null;
    target.ivLightSlightSleepTimeTipsTouch = null;
    target.llLightSlightSleepTimeInter = null;
    target.tvLightSlightSleepTimeInterContent = null;
    target.ivFastSleepTimeTipsTouch = null;
    target.llFastSleepTimeInter = null;
    target.tvFastSleepTimeInterContent = null;
    target.ivLeaveBedTipsTouch = null;
    target.tvLeaveBedCount = null;
    target.tvLeaveBedInterContent = null;
    target.llLeaveBedInter = null;
    target.ivIconSleepHealthTaps = null;
    target.tvSleepHealthAdviceContent = null;
    target.btnSleepJoinPlan1 = null;
    target.btnSleepJoinPlan2 = null;
    target.tvSleepJoinMorePlan = null;
    target.ivIconSpirit = null;
    target.ivPressureRatioTipsTouch = null;
    target.tvNervousDegree = null;
    target.tvPressureRatioInterContent = null;
    target.llPressureRatioInter = null;
    target.ivIconSpiritHealthTaps = null;
    target.tvSpiritHealthAdviceContent = null;
    // Each field assigned in the constructor has exactly one matching null assignment in this
    // block, in the same order. A field added to the constructor but not here would keep its view
    // after unbind().
    target.refreshLayout = null;
    target.onBedBarChart = null;
    target.homeSleepChat = null;
    target.llShowHeartBigDataResult = null;
    target.planHeartLay = null;
    target.planBreathLay = null;
    target.planSnoreLay = null;
    target.planSleepLay = null;
    target.detailsPressureChart = null;
    target.highPressure = null;
    target.tvSlightSleep = null;
    target.tvFastSleep = null;
    target.ivVipStatus1 = null;
    target.tvVipRemainingDayValue1 = null;
    target.ivVipStatus2 = null;
    target.tvVipRemainingDayValue2 = null;
    target.rlHeartRatePpt = null;
    target.rlHeartRateSda = null;
    target.rlHeartRatePsd = null;
    target.rlBreathRatePpt = null;
    target.rlBreathRateSda = null;
    target.rlSnoreSda = null;
    target.rlBreathRatePsd = null;
    target.ivIconBigData1 = null;
    target.ivIconBigData2 = null;
    target.titleNap = null;
    target.napTimeTv = null;
    target.ivNapListTouch = null;
    target.tvnap = null;
    target.napListLay = null;
    target.mScrollView = null;
    // The askDoctorLay fields are nulled here, but their listeners are removed further down
    // through the private holders, because these activity references are gone by then.
    target.askDoctorLay01 = null;
    target.askDoctorLay02 = null;
    target.askDoctorLay03 = null;
    target.askDoctorLay04 = null;
    target.askDoctorLay05 = null;
    target.askDoctorLay06 = null;
    target.llVipRely1 = null;
    target.llVipRely2 = null;
    target.bodyBarChart = null;
    target.personStateView = null;
    target.cardViewPersonState = null;
    target.ivTransparent = null;
    target.personStateView1 = null;
    target.ivRotaScreen = null;
    target.ivComplaint = null;
    target.ivShare = null;
    target.llOrderToolRely = null;
    target.btnReminder = null;
    target.ivTemp1 = null;
    target.ivBodyChart = null;
    target.ivBodyChart02 = null;
    target.tvTizhengduopu = null;
    target.ivTiZhengDuoPu = null;
    target.rlTizhengduopu = null;
    target.tvDataLy = null;
    target.tvDataLyHeart = null;
    target.ivDataLyHeart = null;
    target.tvDataLyBranth = null;
    target.ivDataLyBranth = null;
    target.tvDataLyBranth2 = null;
    target.ivDataLyBranth2 = null;
    target.tvDataLyPsd = null;
    target.ivDataLyPsd = null;
    target.llBigDataAL = null;
    target.tvDataLyHint = null;
    target.tvDataLy2ForSetTextColor = null;
    target.tvDataLy2Tv1 = null;
    target.ivDataLy2Tv1 = null;
    target.tvDataLy2Tv2 = null;
    target.ivDataLy2Tv2 = null;
    target.tvDataLy2Tv3 = null;
    target.ivDataLy2Tv3 = null;
    target.llDataLy2ForSetBackColor = null;
    target.tvDAtaLy2Hints = null;
    target.tvBodyTimeAvgNumber = null;
    target.ivVipStatus10 = null;
    target.tvVipRemainingDayValue10 = null;
    // This is the last activity field cleared. From here on the method works only with its own
    // private holders.
    target.llVipRely10 = null;

    // Listeners are removed through the private copies because the activity fields were just set
    // to null. Removing a listener drops the view's reference to its DebouncingOnClickListener,
    // and through it the reference to the activity captured in doClick.
    backView.setOnClickListener(null);
    // Nulling each copy right after removing its listener leaves this object holding no views once
    // unbind() returns.
    backView = null;
    llShowMultiSpectralView.setOnClickListener(null);
    llShowMultiSpectralView = null;
    ivHeartRateTipsTouchView.setOnClickListener(null);
    ivHeartRateTipsTouchView = null;
    ivHeartBeatTipsTouchView.setOnClickListener(null);
    ivHeartBeatTipsTouchView = null;
    ivHeartRegularityTipsTouchView.setOnClickListener(null);
    ivHeartRegularityTipsTouchView = null;
    // Plan controls are detached one by one like every other holder. No holder is shared between
    // two views, so each needs its own pair of statements.
    btnHeartJoinPlan1View.setOnClickListener(null);
    btnHeartJoinPlan1View = null;
    btnHeartJoinPlan2View.setOnClickListener(null);
    btnHeartJoinPlan2View = null;
    tvHeartJoinMorePlanView.setOnClickListener(null);
    tvHeartJoinMorePlanView = null;
    ivBreathAvgTipsTouchView.setOnClickListener(null);
    ivBreathAvgTipsTouchView = null;
    ivBreathPauseTipsTouchView.setOnClickListener(null);
    ivBreathPauseTipsTouchView = null;
    ivBreathRegularityTipsTouchView.setOnClickListener(null);
    ivBreathRegularityTipsTouchView = null;
    llShowBreathBigDataResultView.setOnClickListener(null);
    llShowBreathBigDataResultView = null;
    btnBreathJoinPlan1View.setOnClickListener(null);
    btnBreathJoinPlan1View = null;
    btnBreathJoinPlan2View.setOnClickListener(null);
    btnBreathJoinPlan2View = null;
    tvBreathJoinMorePlanView.setOnClickListener(null);
    tvBreathJoinMorePlanView = null;
    ivSnoringCountTipsTouchView.setOnClickListener(null);
    ivSnoringCountTipsTouchView = null;
    btnSnoringJoinPlan1View.setOnClickListener(null);
    btnSnoringJoinPlan1View = null;
    btnSnoringJoinPlan2View.setOnClickListener(null);
    btnSnoringJoinPlan2View = null;
    tvSnoringJoinMorePlanView.setOnClickListener(null);
    tvSnoringJoinMorePlanView = null;
    ivSleepTimeTipsTouchView.setOnClickListener(null);
    ivSleepTimeTipsTouchView = null;
    ivFallSleepTimeTipsTouchView.setOnClickListener(null);
    ivFallSleepTimeTipsTouchView = null;
    ivDeepSleepTimeTipsTouchView.setOnClickListener(null);
    ivDeepSleepTimeTipsTouchView = null;
    ivLightSlightSleepTimeTipsTouchView.setOnClickListener(null);
    ivLightSlightSleepTimeTipsTouchView = null;
    ivFastSleepTimeTipsTouchView.setOnClickListener(null);
    ivFastSleepTimeTipsTouchView = null;
    ivLeaveBedTipsTouchView.setOnClickListener(null);
    ivLeaveBedTipsTouchView = null;
    btnSleepJoinPlan1View.setOnClickListener(null);
    btnSleepJoinPlan1View = null;
    btnSleepJoinPlan2View.setOnClickListener(null);
    btnSleepJoinPlan2View = null;
    tvSleepJoinMorePlanView.setOnClickListener(null);
    tvSleepJoinMorePlanView = null;
    ivPressureRatioTipsTouchView.setOnClickListener(null);
    ivPressureRatioTipsTouchView = null;
    llShowHeartBigDataResultView.setOnClickListener(null);
    llShowHeartBigDataResultView = null;
    // The rl holders are detached in the order they were bound, though the order of these pairs
    // does not change the result.
    rlHeartRatePptView.setOnClickListener(null);
    rlHeartRatePptView = null;
    rlHeartRateSdaView.setOnClickListener(null);
    rlHeartRateSdaView = null;
    rlHeartRatePsdView.setOnClickListener(null);
    rlHeartRatePsdView = null;
    rlBreathRatePptView.setOnClickListener(null);
    rlBreathRatePptView = null;
    rlBreathRateSdaView.setOnClickListener(null);
    rlBreathRateSdaView = null;
    rlSnoreSdaView.setOnClickListener(null);
    rlSnoreSdaView = null;
    rlBreathRatePsdView.setOnClickListener(null);
    rlBreathRatePsdView = null;
    // The nap tip is detached here; the nap fields without listeners were already nulled in the
    // first block.
    ivNapListTouchView.setOnClickListener(null);
    ivNapListTouchView = null;
    askDoctorLay01View.setOnClickListener(null);
    askDoctorLay01View = null;
    askDoctorLay02View.setOnClickListener(null);
    askDoctorLay02View = null;
    askDoctorLay03View.setOnClickListener(null);
    askDoctorLay03View = null;
    askDoctorLay04View.setOnClickListener(null);
    askDoctorLay04View = null;
    askDoctorLay05View.setOnClickListener(null);
    askDoctorLay05View = null;
    askDoctorLay06View.setOnClickListener(null);
    askDoctorLay06View = null;
    // Only the two VIP holders with listeners appear here; llVipRely10 was handled entirely in the
    // first block.
    llVipRely1View.setOnClickListener(null);
    llVipRely1View = null;
    llVipRely2View.setOnClickListener(null);
    llVipRely2View = null;
    ivBodyChartView.setOnClickListener(null);
    ivBodyChartView = null;
    // This is the last listener removed. Passing null to setOnClickListener does not clear the
    // clickable flag that setting the listener turned on, so the view stays clickable, but its
    // taps no longer reach onViewClicked.
    ivBodyChart02View.setOnClickListener(null);
    ivBodyChart02View = null;
  }
}
