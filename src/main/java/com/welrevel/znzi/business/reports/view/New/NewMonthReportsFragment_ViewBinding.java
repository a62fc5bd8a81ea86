/*
 * Wires the views of a monthly report fragment's layout into that fragment's fields, sends clicks
 * on three of them to its onClick method, and later undoes all of it. The constructor finds each
 * view by resource id inside the given root view, casts it to the field's declared type and stores
 * it on the fragment. The three clickable views also get a debounced listener and are kept in this
 * object's own fields. unbind() clears every fragment field the constructor set, detaches those
 * listeners and drops the fragment reference, so each binding can be unbound only once.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CalenderLayout.CalenderLayout;
import com.welrevel.znzi.view.ExpandFoldedButton;

public class NewMonthReportsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound from construction until unbind(). It doubles as the "already
   * unbound" flag: null means the bindings were cleared.
   */
  private NewMonthReportsFragment target;

  /**
   * The click-bound views are kept here, not read back from the fragment, so unbind() can still
   * detach their listeners after the fragment's fields are nulled.
   */
  private View btnAskDoctorView;

  private View tvTouchHintHeartView;

  private View tvTouchHintBreathView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. Every lookup is
   * required: if an id is absent from source, or the view has another type, the library throws
   * partway through, and the fragment keeps whatever fields were set before the failing one.
   */
  @UiThread
  public NewMonthReportsFragment_ViewBinding(final NewMonthReportsFragment target, View source) {
    this.target = target;

    // Reused as scratch for each click-bound view, so that one lookup feeds the cast, the saved
    // field and the listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A plain lookup is done first, then castView, so the uncast View can be stored and given a
    // listener. The description string is what the library puts in its error message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btnAskDoctor, "field 'btnAskDoctor' and method 'onClick'");
    target.btnAskDoctor = Utils.castView(view, R.id.btnAskDoctor, "field 'btnAskDoctor'", LinearLayout.class);
    btnAskDoctorView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been let
    // through, so a fast double tap gives one onClick call. All three listeners pass the clicked
    // view, so onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The rest of these lookups only assign fields and attach no listener, so they need no
    // matching cleanup beyond nulling in unbind().
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalenderLayout.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'combinedChart'", CombinedChart.class);
    target.avgHealth = Utils.findRequiredViewAsType(source, R.id.avgHealth, "field 'avgHealth'", TextView.class);
    target.xbBarChart = Utils.findRequiredViewAsType(source, R.id.xbBarChart, "field 'xbBarChart'", CombinedChart.class);
    target.thisWeekXb = Utils.findRequiredViewAsType(source, R.id.thisWeekXb, "field 'thisWeekXb'", TextView.class);
    target.xtLineChart = Utils.findRequiredViewAsType(source, R.id.xtLineChart, "field 'xtLineChart'", LineChart.class);
    target.xtLineChartRegular = Utils.findRequiredViewAsType(source, R.id.xtLineChartRegular, "field 'xtLineChartRegular'", LineChart.class);
    target.thisWeekXt = Utils.findRequiredViewAsType(source, R.id.thisWeekXt, "field 'thisWeekXt'", TextView.class);
    target.breathSysBarChart = Utils.findRequiredViewAsType(source, R.id.breathSysBarChart, "field 'breathSysBarChart'", CombinedChart.class);
    target.sleepHint = Utils.findRequiredViewAsType(source, R.id.sleepHint, "field 'sleepHint'", TextView.class);
    target.thisWeekBreathSys = Utils.findRequiredViewAsType(source, R.id.thisWeekBreathSys, "field 'thisWeekBreathSys'", TextView.class);
    target.breathPauseLineChart = Utils.findRequiredViewAsType(source, R.id.breathPauseLineChart, "field 'breathPauseLineChart'", LineChart.class);
    target.thisWeekbreathPause = Utils.findRequiredViewAsType(source, R.id.thisWeekbreathPause, "field 'thisWeekbreathPause'", TextView.class);
    target.dhBarChart = Utils.findRequiredViewAsType(source, R.id.dhBarChart, "field 'dhBarChart'", CombinedChart.class);
    target.dhAvg = Utils.findRequiredViewAsType(source, R.id.dhAvg, "field 'dhAvg'", TextView.class);
    target.dhcdTv = Utils.findRequiredViewAsType(source, R.id.dhcdTv, "field 'dhcdTv'", TextView.class);
    target.SleepBarChart = Utils.findRequiredViewAsType(source, R.id.SleepBarChart, "field 'SleepBarChart'", CombinedChart.class);
    target.thisWeekSleep = Utils.findRequiredViewAsType(source, R.id.thisWeekSleep, "field 'thisWeekSleep'", TextView.class);
    target.SleepTimeBarChart = Utils.findRequiredViewAsType(source, R.id.SleepTimeBarChart, "field 'SleepTimeBarChart'", CombinedChart.class);
    target.SleepTimeAvg = Utils.findRequiredViewAsType(source, R.id.SleepTimeAvg, "field 'SleepTimeAvg'", TextView.class);
    target.onBedTimeAvg = Utils.findRequiredViewAsType(source, R.id.onBedTimeAvg, "field 'onBedTimeAvg'", TextView.class);
    // The field is pressureBarChart but the layout id is pressuerBarChart, so a rename on either
    // side must keep this line in step.
    target.pressureBarChart = Utils.findRequiredViewAsType(source, R.id.pressuerBarChart, "field 'pressureBarChart'", CombinedChart.class);
    target.pressuerAvg = Utils.findRequiredViewAsType(source, R.id.pressuerAvg, "field 'pressuerAvg'", TextView.class);
    target.scoreHint = Utils.findRequiredViewAsType(source, R.id.scoreHint, "field 'scoreHint'", TextView.class);
    target.tvLastSleepTimeAvg = Utils.findRequiredViewAsType(source, R.id.tvLastSleepTimeAvg, "field 'tvLastSleepTimeAvg'", TextView.class);
    // Same pattern as btnAskDoctor: the view is saved in tvTouchHintHeartView so unbind() can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tvTouchHintHeart, "field 'tvTouchHintHeart' and method 'onClick'");
    target.tvTouchHintHeart = Utils.castView(view, R.id.tvTouchHintHeart, "field 'tvTouchHintHeart'", TextView.class);
    tvTouchHintHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The third and last click-bound view; it shares the same target.onClick handler as the other
    // two.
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
    target.barChartHeartFrequencyAvg = Utils.findRequiredViewAsType(source, R.id.barChartHeartFrequencyAvg, "field 'barChartHeartFrequencyAvg'", CombinedChart.class);
    target.barChartBreathFrequencyAvg = Utils.findRequiredViewAsType(source, R.id.barChartBreathFrequencyAvg, "field 'barChartBreathFrequencyAvg'", CombinedChart.class);
    target.lineChartBreathRule = Utils.findRequiredViewAsType(source, R.id.lineChartBreathRule, "field 'lineChartBreathRule'", LineChart.class);
    target.lineChartGoSleepTime = Utils.findRequiredViewAsType(source, R.id.lineChartGoSleepTime, "field 'lineChartGoSleepTime'", LineChart.class);
    target.barChartGoSleepLength = Utils.findRequiredViewAsType(source, R.id.barChartGoSleepLength, "field 'barChartGoSleepLength'", CombinedChart.class);
    target.pcSleepStatus = Utils.findRequiredViewAsType(source, R.id.pcSleepStatus, "field 'pcSleepStatus'", PieChart.class);
    target.pcWakeStatus = Utils.findRequiredViewAsType(source, R.id.pcWakeStatus, "field 'pcWakeStatus'", PieChart.class);
    target.pcSleepProcessStatus = Utils.findRequiredViewAsType(source, R.id.pcSleepProcessStatus, "field 'pcSleepProcessStatus'", PieChart.class);
    target.calendarCardView = Utils.findRequiredViewAsType(source, R.id.calendarCardView, "field 'calendarCardView'", CardView.class);
    target.btnChangeView = Utils.findRequiredViewAsType(source, R.id.btnChangeView, "field 'btnChangeView'", ExpandFoldedButton.class);
    // The layout ids use underscores (card_month_10) while the fields use camel case, so the
    // mapping exists only in these lines.
    target.cardMonth10 = Utils.findRequiredViewAsType(source, R.id.card_month_10, "field 'cardMonth10'", CardView.class);
    target.cardMonth11 = Utils.findRequiredViewAsType(source, R.id.card_month_11, "field 'cardMonth11'", CardView.class);
    target.cardMonth12 = Utils.findRequiredViewAsType(source, R.id.card_month_12, "field 'cardMonth12'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMonthReportsFragment target = this.target;
    // A second call fails fast instead of nulling fields on a fragment that may already have been
    // bound again by a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step throws, a retry hits the
    // check above rather than running half the cleanup again.
    this.target = null;

    // Nulling each field lets the fragment outlive its view tree without keeping the views in
    // memory. Each field set in the constructor appears here once, so a field added there needs a
    // matching line here.
    target.refreshLayout = null;
    target.btnAskDoctor = null;
    target.calendarLayout = null;
    target.combinedChart = null;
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
    target.pressureBarChart = null;
    target.pressuerAvg = null;
    target.scoreHint = null;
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
    target.pcSleepStatus = null;
    target.pcWakeStatus = null;
    target.pcSleepProcessStatus = null;
    target.calendarCardView = null;
    target.btnChangeView = null;
    target.cardMonth10 = null;
    target.cardMonth11 = null;
    target.cardMonth12 = null;

    // The listeners' anonymous classes capture the fragment, so they are removed from the views as
    // well; otherwise a view still held elsewhere would keep the fragment reachable.
    btnAskDoctorView.setOnClickListener(null);
    btnAskDoctorView = null;
    tvTouchHintHeartView.setOnClickListener(null);
    tvTouchHintHeartView = null;
    tvTouchHintBreathView.setOnClickListener(null);
    tvTouchHintBreathView = null;
  }
}
