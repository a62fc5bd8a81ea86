/*
 * Connects a NewWeekReportsFragment to the views of its inflated layout and later disconnects it
 * again, following the ButterKnife Unbinder contract. The constructor looks up each view by
 * resource id under the given source view, casts it to the type of the matching fragment field and
 * stores it there, so the fragment can use those fields only after this object has been built.
 * Three of those views also get debounced click listeners that forward to the fragment's onClick,
 * and this object keeps them in private fields. unbind nulls every field the constructor set and
 * detaches those three listeners; it may run only once, since a second call throws.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;

public class NewWeekReportsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and a null value is how a
   * repeated unbind is detected.
   */
  private NewWeekReportsFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on the ask-doctor layout; the two
   * fields below do the same for the two touch-hint text views.
   */
  private View askDoctorLayView;

  private View tvTouchHintHeartView;

  private View tvTouchHintBreathView;

  /**
   * Must run on the main thread, with source being the root of the fragment's inflated layout.
   * Each lookup throws IllegalStateException when the id is missing under source or the view is
   * not of the requested class, and the quoted description names the field in that message. So a
   * layout change that drops or retypes one of these views fails here, at bind time, rather than
   * later when the field is first used.
   */
  @UiThread
  public NewWeekReportsFragment_ViewBinding(final NewWeekReportsFragment target, View source) {
    this.target = target;

    // Reused for the three views that need both a field and a click listener: each is found once
    // as a plain View, cast for the field, remembered for unbind, then given its listener.
    View view;
    target.rvDateStatusList = Utils.findRequiredViewAsType(source, R.id.rvDateStatusList, "field 'rvDateStatusList'", RecyclerView.class);
    target.rlSourceLegend = Utils.findRequiredViewAsType(source, R.id.rlSourceLegend, "field 'rlSourceLegend'", RelativeLayout.class);
    target.ivNullDataSource = Utils.findRequiredViewAsType(source, R.id.ivNullDataSource, "field 'ivNullDataSource'", ImageView.class);
    // The resource id is spelled tvRepotRange while the field is tvReportRange, so renaming either
    // side means updating this pairing to match.
    target.tvReportRange = Utils.findRequiredViewAsType(source, R.id.tvRepotRange, "field 'tvReportRange'", TextView.class);
    target.healthBarChart = Utils.findRequiredViewAsType(source, R.id.healthBarChart, "field 'healthBarChart'", MyRoundBarChart.class);
    target.avgHealth = Utils.findRequiredViewAsType(source, R.id.avgHealth, "field 'avgHealth'", TextView.class);
    target.xbBarChart = Utils.findRequiredViewAsType(source, R.id.xbBarChart, "field 'xbBarChart'", MyRoundBarChart.class);
    target.thisWeekXb = Utils.findRequiredViewAsType(source, R.id.thisWeekXb, "field 'thisWeekXb'", TextView.class);
    target.xtLineChart = Utils.findRequiredViewAsType(source, R.id.xtLineChart, "field 'xtLineChart'", LineChart.class);
    target.xtLineChartRegular = Utils.findRequiredViewAsType(source, R.id.xtLineChartRegular, "field 'xtLineChartRegular'", LineChart.class);
    target.thisWeekXt = Utils.findRequiredViewAsType(source, R.id.thisWeekXt, "field 'thisWeekXt'", TextView.class);
    target.breathSysBarChart = Utils.findRequiredViewAsType(source, R.id.breathSysBarChart, "field 'breathSysBarChart'", MyRoundBarChart.class);
    target.sleepHint = Utils.findRequiredViewAsType(source, R.id.sleepHint, "field 'sleepHint'", TextView.class);
    target.thisWeekBreathSys = Utils.findRequiredViewAsType(source, R.id.thisWeekBreathSys, "field 'thisWeekBreathSys'", TextView.class);
    target.breathPauseLineChart = Utils.findRequiredViewAsType(source, R.id.breathPauseLineChart, "field 'breathPauseLineChart'", LineChart.class);
    target.thisWeekbreathPause = Utils.findRequiredViewAsType(source, R.id.thisWeekbreathPause, "field 'thisWeekbreathPause'", TextView.class);
    target.dhBarChart = Utils.findRequiredViewAsType(source, R.id.dhBarChart, "field 'dhBarChart'", MyRoundBarChart.class);
    target.dhAvg = Utils.findRequiredViewAsType(source, R.id.dhAvg, "field 'dhAvg'", TextView.class);
    target.dhcdTv = Utils.findRequiredViewAsType(source, R.id.dhcdTv, "field 'dhcdTv'", TextView.class);
    target.SleepBarChart = Utils.findRequiredViewAsType(source, R.id.SleepBarChart, "field 'SleepBarChart'", MyRoundBarChart.class);
    target.thisWeekSleep = Utils.findRequiredViewAsType(source, R.id.thisWeekSleep, "field 'thisWeekSleep'", TextView.class);
    target.SleepTimeBarChart = Utils.findRequiredViewAsType(source, R.id.SleepTimeBarChart, "field 'SleepTimeBarChart'", MyRoundBarChart.class);
    target.SleepTimeAvg = Utils.findRequiredViewAsType(source, R.id.SleepTimeAvg, "field 'SleepTimeAvg'", TextView.class);
    target.onBedTimeAvg = Utils.findRequiredViewAsType(source, R.id.onBedTimeAvg, "field 'onBedTimeAvg'", TextView.class);
    target.pressuerBarChart = Utils.findRequiredViewAsType(source, R.id.pressuerBarChart, "field 'pressuerBarChart'", MyRoundBarChart.class);
    target.pressuerAvg = Utils.findRequiredViewAsType(source, R.id.pressuerAvg, "field 'pressuerAvg'", TextView.class);
    target.scoreHint = Utils.findRequiredViewAsType(source, R.id.scoreHint, "field 'scoreHint'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The description names both the field and the onClick method, so a missing view reports both
    // bindings in the failure message.
    view = Utils.findRequiredView(source, R.id.askDoctorLay, "field 'askDoctorLay' and method 'onClick'");
    target.askDoctorLay = Utils.castView(view, R.id.askDoctorLay, "field 'askDoctorLay'", LinearLayout.class);
    askDoctorLayView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onClick once. All three listeners call the same
    // onClick and pass the clicked view, so that single method is where the three sources are told
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, so this anonymous listener holds a reference
        // to the fragment for as long as it stays attached to the view; unbind detaches it.
        target.onClick(clicked);
      }
    });
    target.tvLastSleepTimeAvg = Utils.findRequiredViewAsType(source, R.id.tvLastSleepTimeAvg, "field 'tvLastSleepTimeAvg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTouchHintHeart, "field 'tvTouchHintHeart' and method 'onClick'");
    target.tvTouchHintHeart = Utils.castView(view, R.id.tvTouchHintHeart, "field 'tvTouchHintHeart'", TextView.class);
    tvTouchHintHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same find, cast, remember and listen sequence as the ask-doctor layout, for the breathing
    // touch hint.
    view = Utils.findRequiredView(source, R.id.tvTouchHintBreath, "field 'tvTouchHintBreath' and method 'onClick'");
    target.tvTouchHintBreath = Utils.castView(view, R.id.tvTouchHintBreath, "field 'tvTouchHintBreath'", TextView.class);
    tvTouchHintBreathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSourceContrast = Utils.findRequiredViewAsType(source, R.id.tvSourceContrast, "field 'tvSourceContrast'", TextView.class);
    target.tvHeartContrast = Utils.findRequiredViewAsType(source, R.id.tvHeartContrast, "field 'tvHeartContrast'", TextView.class);
    target.tvHeartAvgNum = Utils.findRequiredViewAsType(source, R.id.tvHeartAvgNum, "field 'tvHeartAvgNum'", TextView.class);
    target.tvWeekXTContrast = Utils.findRequiredViewAsType(source, R.id.tvWeekXTContrast, "field 'tvWeekXTContrast'", TextView.class);
    target.tvBreathAvgNum = Utils.findRequiredViewAsType(source, R.id.tvBreathAvgNum, "field 'tvBreathAvgNum'", TextView.class);
    target.tvBreathSuAvgNum = Utils.findRequiredViewAsType(source, R.id.tvBreathSuAvgNum, "field 'tvBreathSuAvgNum'", TextView.class);
    target.tvSleepContrast = Utils.findRequiredViewAsType(source, R.id.tvSleepContrast, "field 'tvSleepContrast'", TextView.class);
    target.tvSleepBedContrast = Utils.findRequiredViewAsType(source, R.id.tvSleepBedContrast, "field 'tvSleepBedContrast'", TextView.class);
    target.tvPressureContrast = Utils.findRequiredViewAsType(source, R.id.tvPressureContrast, "field 'tvPressureContrast'", TextView.class);
    target.tvBreathContrast = Utils.findRequiredViewAsType(source, R.id.tvBreathContrast, "field 'tvBreathContrast'", TextView.class);
    target.tvBreathSuContrast = Utils.findRequiredViewAsType(source, R.id.tvBreathSuContrast, "field 'tvBreathSuContrast'", TextView.class);
    target.thisWeekbreathPauseContrast = Utils.findRequiredViewAsType(source, R.id.thisWeekbreathPauseContrast, "field 'thisWeekbreathPauseContrast'", TextView.class);
    target.tvHeartHint = Utils.findRequiredViewAsType(source, R.id.tvHeartHint, "field 'tvHeartHint'", TextView.class);
    target.tvBreathHint = Utils.findRequiredViewAsType(source, R.id.tvBreathHint, "field 'tvBreathHint'", TextView.class);
    target.tvSnoreHint = Utils.findRequiredViewAsType(source, R.id.tvSnoreHint, "field 'tvSnoreHint'", TextView.class);
    target.tvSleepTimeHint = Utils.findRequiredViewAsType(source, R.id.tvSleepTimeHint, "field 'tvSleepTimeHint'", TextView.class);
    target.tvGoSleepTimeHint = Utils.findRequiredViewAsType(source, R.id.tvGoSleepTimeHint, "field 'tvGoSleepTimeHint'", TextView.class);
    target.tvGoSleepLengthHint = Utils.findRequiredViewAsType(source, R.id.tvGoSleepLengthHint, "field 'tvGoSleepLengthHint'", TextView.class);
    target.tvPressureHint = Utils.findRequiredViewAsType(source, R.id.tvPressureHint, "field 'tvPressureHint'", TextView.class);
    target.barChartHeartFrequencyAvg = Utils.findRequiredViewAsType(source, R.id.barChartHeartFrequencyAvg, "field 'barChartHeartFrequencyAvg'", MyRoundBarChart.class);
    target.barChartBreathFrequencyAvg = Utils.findRequiredViewAsType(source, R.id.barChartBreathFrequencyAvg, "field 'barChartBreathFrequencyAvg'", MyRoundBarChart.class);
    target.lineChartBreathRule = Utils.findRequiredViewAsType(source, R.id.lineChartBreathRule, "field 'lineChartBreathRule'", LineChart.class);
    target.lineChartGoSleepTime = Utils.findRequiredViewAsType(source, R.id.lineChartGoSleepTime, "field 'lineChartGoSleepTime'", LineChart.class);
    target.barChartGoSleepLength = Utils.findRequiredViewAsType(source, R.id.barChartGoSleepLength, "field 'barChartGoSleepLength'", MyRoundBarChart.class);
    target.scatterChartSleepBeforeStatus = Utils.findRequiredViewAsType(source, R.id.scatterChartSleepBeforeStatus, "field 'scatterChartSleepBeforeStatus'", ScatterChart.class);
    target.scatterChartSleepAfterStatus = Utils.findRequiredViewAsType(source, R.id.scatterChartSleepAfterStatus, "field 'scatterChartSleepAfterStatus'", ScatterChart.class);
    target.scatterChartSleepLiveStatus = Utils.findRequiredViewAsType(source, R.id.scatterChartSleepLiveStatus, "field 'scatterChartSleepLiveStatus'", ScatterChart.class);
    // These three ids use underscores while the fields use camel case; the id strings come from
    // the layout, the field names from the fragment.
    target.cardWeek10 = Utils.findRequiredViewAsType(source, R.id.card_week_10, "field 'cardWeek10'", CardView.class);
    target.cardWeek11 = Utils.findRequiredViewAsType(source, R.id.card_week_11, "field 'cardWeek11'", CardView.class);
    target.cardWeek12 = Utils.findRequiredViewAsType(source, R.id.card_week_12, "field 'cardWeek12'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWeekReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDateStatusList = null;
    target.rlSourceLegend = null;
    target.ivNullDataSource = null;
    target.tvReportRange = null;
    target.healthBarChart = null;
    target.avgHealth = null;
    target.xbBarChart = null;
    target.thisWeekXb = null;
    target.xtLineChart = null;
    target.xtLineChartRegular = null;
    target.thisWeekXt = null;
    target.breathSysBarChart = null;
    target.sleepHint = null;
    target.thisWeekBreathSys = null;
    target.breathPauseLineChart = null;
    target.thisWeekbreathPause = null;
    target.dhBarChart = null;
    target.dhAvg = null;
    target.dhcdTv = null;
    target.SleepBarChart = null;
    target.thisWeekSleep = null;
    target.SleepTimeBarChart = null;
    target.SleepTimeAvg = null;
    target.onBedTimeAvg = null;
    target.pressuerBarChart = null;
    target.pressuerAvg = null;
    target.scoreHint = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.askDoctorLay = null;
    target.tvLastSleepTimeAvg = null;
    target.tvTouchHintHeart = null;
    target.tvTouchHintBreath = null;
    target.tvSourceContrast = null;
    target.tvHeartContrast = null;
    target.tvHeartAvgNum = null;
    target.tvWeekXTContrast = null;
    target.tvBreathAvgNum = null;
    target.tvBreathSuAvgNum = null;
    target.tvSleepContrast = null;
    target.tvSleepBedContrast = null;
    target.tvPressureContrast = null;
    target.tvBreathContrast = null;
    target.tvBreathSuContrast = null;
    target.thisWeekbreathPauseContrast = null;
    target.tvHeartHint = null;
    target.tvBreathHint = null;
    target.tvSnoreHint = null;
    target.tvSleepTimeHint = null;
    target.tvGoSleepTimeHint = null;
    target.tvGoSleepLengthHint = null;
    target.tvPressureHint = null;
    target.barChartHeartFrequencyAvg = null;
    target.barChartBreathFrequencyAvg = null;
    target.lineChartBreathRule = null;
    target.lineChartGoSleepTime = null;
    target.barChartGoSleepLength = null;
    target.scatterChartSleepBeforeStatus = null;
    target.scatterChartSleepAfterStatus = null;
    target.scatterChartSleepLiveStatus = null;
    target.cardWeek10 = null;
    target.cardWeek11 = null;
    target.cardWeek12 = null;

    // Removing the listeners drops the anonymous listener objects, which hold the fragment through
    // the captured target. Nulling the saved views then releases them from this binding as well.
    askDoctorLayView.setOnClickListener(null);
    askDoctorLayView = null;
    tvTouchHintHeartView.setOnClickListener(null);
    tvTouchHintHeartView = null;
    tvTouchHintBreathView.setOnClickListener(null);
    tvTouchHintBreathView = null;
  }
}
