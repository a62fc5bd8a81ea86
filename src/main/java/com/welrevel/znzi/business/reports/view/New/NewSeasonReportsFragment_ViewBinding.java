/*
 * Fills the view fields of a NewSeasonReportsFragment from an inflated layout tree, and clears
 * them again when the fragment is done with that tree. The constructor looks up every widget by
 * its resource id in the given root, casts it to the type the field expects, and assigns it
 * directly into the fragment. Two clickable layouts also get click listeners that forward to the
 * fragment's single onClick method. The binder keeps the fragment and those two clickable views in
 * its own fields so that unbind can null every fragment field, detach both listeners, and refuse a
 * second call.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;
import com.welrevel.znzi.view.CalenderLayout.CalenderLayout;
import com.welrevel.znzi.view.CircleFractionView;
import com.welrevel.znzi.view.ExpandFoldedButton;
import com.welrevel.znzi.view.FormatTextView;

/**
 * One instance pairs one fragment with one inflated view tree, and its lifetime runs from
 * construction to the single unbind call.
 */
public class NewSeasonReportsFragment_ViewBinding implements Unbinder {
    /**
     * Acts as the bound/unbound flag: it is non-null from construction until unbind runs, and
     * unbind uses a null value here to detect that bindings were already cleared.
     */
    private NewSeasonReportsFragment target;

    /**
     * Kept as a plain View, the same object that is cast into target.askDoctorLay, so unbind can
     * still remove its click listener after the fragment field has been nulled.
     */
    private View askDoctorLayView;
    /**
     * Same role as askDoctorLayView, for the llAskDoctor layout: unbind needs this reference to
     * detach the listener.
     */
    private View llAskDoctorView;

    /**
     * Must run on the main thread because it reads views and sets listeners on them, and source
     * must be the root whose subtree holds every id below. Each lookup is independent, but the
     * first missing or wrongly typed view throws. Fields assigned before that point stay set on
     * the fragment, and no binder is returned to unbind them.
     */
    @UiThread
    public NewSeasonReportsFragment_ViewBinding(final NewSeasonReportsFragment target, View source) {
        // Stored first so that the listeners created below and the later unbind call act on this
        // same fragment.
        this.target = target;

        // Scratch variable, reused for the two lookups that need both a typed field and the raw
        // view for a listener.
        View view;
        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class. It throws if the id is absent or the view is of another type, and the error text
        // includes the quoted field description. For example, a layout whose header element is not
        // a ClassicsHeader fails here, before any later field is set.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.tvRepotRange = Utils.findRequiredViewAsType(source, R.id.tvRepotRange, "field 'tvRepotRange'", TextView.class);
        target.hint01 = Utils.findRequiredViewAsType(source, R.id.hint01, "field 'hint01'", TextView.class);
        // findRequiredView returns the view untyped with no cast, so these fields only get a View
        // and any element kind in the layout is accepted.
        target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
        target.tagTv01 = Utils.findRequiredViewAsType(source, R.id.tagTv01, "field 'tagTv01'", TextView.class);
        target.view02 = Utils.findRequiredView(source, R.id.view02, "field 'view02'");
        target.tagTv02 = Utils.findRequiredViewAsType(source, R.id.tagTv02, "field 'tagTv02'", TextView.class);
        target.view03 = Utils.findRequiredView(source, R.id.view03, "field 'view03'");
        target.tagTv03 = Utils.findRequiredViewAsType(source, R.id.tagTv03, "field 'tagTv03'", TextView.class);
        target.view04 = Utils.findRequiredView(source, R.id.view04, "field 'view04'");
        target.tagTv04 = Utils.findRequiredViewAsType(source, R.id.tagTv04, "field 'tagTv04'", TextView.class);
        target.view05 = Utils.findRequiredView(source, R.id.view05, "field 'view05'");
        target.tagTv05 = Utils.findRequiredViewAsType(source, R.id.tagTv05, "field 'tagTv05'", TextView.class);
        // The class argument must match the element declared in the layout, or a subclass of it.
        // Changing the layout element to another container without changing this class breaks
        // binding at runtime, not at build time.
        target.tagRelay = Utils.findRequiredViewAsType(source, R.id.tagRelay, "field 'tagRelay'", RelativeLayout.class);
        // Bound as a LineChart. The class passed here, not the field name, decides the cast, so
        // the layout element with this id has to be a LineChart or a subclass of it.
        target.healthBarChart = Utils.findRequiredViewAsType(source, R.id.healthBarChart, "field 'healthBarChart'", LineChart.class);
        target.avgHealth = Utils.findRequiredViewAsType(source, R.id.avgHealth, "field 'avgHealth'", TextView.class);
        target.scoreHint = Utils.findRequiredViewAsType(source, R.id.scoreHint, "field 'scoreHint'", TextView.class);
        target.wholeRelay = Utils.findRequiredViewAsType(source, R.id.wholeRelay, "field 'wholeRelay'", LinearLayout.class);
        target.hint02 = Utils.findRequiredViewAsType(source, R.id.hint02, "field 'hint02'", TextView.class);
        target.xbBarChart = Utils.findRequiredViewAsType(source, R.id.xbBarChart, "field 'xbBarChart'", LineChart.class);
        target.xbAvg = Utils.findRequiredViewAsType(source, R.id.xbAvg, "field 'xbAvg'", TextView.class);
        // Untyped divider-style lookups, like view01 above. Any View at these ids satisfies them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
        target.lastWeekXb = Utils.findRequiredViewAsType(source, R.id.lastWeekXb, "field 'lastWeekXb'", TextView.class);
        target.thisWeekXb = Utils.findRequiredViewAsType(source, R.id.thisWeekXb, "field 'thisWeekXb'", TextView.class);
        target.xbgnRelay = Utils.findRequiredViewAsType(source, R.id.xbgnRelay, "field 'xbgnRelay'", LinearLayout.class);
        target.hintXt = Utils.findRequiredViewAsType(source, R.id.hintXt, "field 'hintXt'", TextView.class);
        target.xtLineChart = Utils.findRequiredViewAsType(source, R.id.xtLineChart, "field 'xtLineChart'", LineChart.class);
        target.xtAvg = Utils.findRequiredViewAsType(source, R.id.xtAvg, "field 'xtAvg'", TextView.class);
        target.lineXt1 = Utils.findRequiredView(source, R.id.lineXt1, "field 'lineXt1'");
        target.lineXt2 = Utils.findRequiredView(source, R.id.lineXt2, "field 'lineXt2'");
        target.tvXt1 = Utils.findRequiredViewAsType(source, R.id.tvXt1, "field 'tvXt1'", TextView.class);
        target.lastWeekXt = Utils.findRequiredViewAsType(source, R.id.lastWeekXt, "field 'lastWeekXt'", TextView.class);
        target.thisWeekXt = Utils.findRequiredViewAsType(source, R.id.thisWeekXt, "field 'thisWeekXt'", TextView.class);
        target.xtRelay = Utils.findRequiredViewAsType(source, R.id.xtRelay, "field 'xtRelay'", RelativeLayout.class);
        // The hint, chart, average, two line views, label and this-week/last-week texts repeat the
        // pattern used for the xb and xt groups above, each ending in a container layout.
        target.hintBreathSys = Utils.findRequiredViewAsType(source, R.id.hintBreathSys, "field 'hintBreathSys'", TextView.class);
        target.breathSysBarChart = Utils.findRequiredViewAsType(source, R.id.breathSysBarChart, "field 'breathSysBarChart'", LineChart.class);
        target.breathSysAvg = Utils.findRequiredViewAsType(source, R.id.breathSysAvg, "field 'breathSysAvg'", TextView.class);
        target.linebreathSys1 = Utils.findRequiredView(source, R.id.linebreathSys1, "field 'linebreathSys1'");
        target.linebreathSys2 = Utils.findRequiredView(source, R.id.linebreathSys2, "field 'linebreathSys2'");
        target.tvBreathSys1 = Utils.findRequiredViewAsType(source, R.id.tvBreathSys1, "field 'tvBreathSys1'", TextView.class);
        target.lastWeekBreathSys = Utils.findRequiredViewAsType(source, R.id.lastWeekBreathSys, "field 'lastWeekBreathSys'", TextView.class);
        target.thisWeekBreathSys = Utils.findRequiredViewAsType(source, R.id.thisWeekBreathSys, "field 'thisWeekBreathSys'", TextView.class);
        target.breathSysRelay = Utils.findRequiredViewAsType(source, R.id.breathSysRelay, "field 'breathSysRelay'", RelativeLayout.class);
        target.hintbreathPause = Utils.findRequiredViewAsType(source, R.id.hintbreathPause, "field 'hintbreathPause'", TextView.class);
        target.breathPauseLineChart = Utils.findRequiredViewAsType(source, R.id.breathPauseLineChart, "field 'breathPauseLineChart'", LineChart.class);
        target.breathPauseAvg = Utils.findRequiredViewAsType(source, R.id.breathPauseAvg, "field 'breathPauseAvg'", TextView.class);
        target.linebreathPause1 = Utils.findRequiredView(source, R.id.linebreathPause1, "field 'linebreathPause1'");
        target.linebreathPause2 = Utils.findRequiredView(source, R.id.linebreathPause2, "field 'linebreathPause2'");
        target.tvbreathPause1 = Utils.findRequiredViewAsType(source, R.id.tvbreathPause1, "field 'tvbreathPause1'", TextView.class);
        target.lastWeekbreathPause = Utils.findRequiredViewAsType(source, R.id.lastWeekbreathPause, "field 'lastWeekbreathPause'", TextView.class);
        target.thisWeekbreathPause = Utils.findRequiredViewAsType(source, R.id.thisWeekbreathPause, "field 'thisWeekbreathPause'", TextView.class);
        target.breathPauseRelay = Utils.findRequiredViewAsType(source, R.id.breathPauseRelay, "field 'breathPauseRelay'", RelativeLayout.class);
        target.hintdh = Utils.findRequiredViewAsType(source, R.id.hintdh, "field 'hintdh'", TextView.class);
        // MyRoundBarChart is the app's own chart class, so the layout must declare that exact
        // class (or a subclass) at dhBarChart for the cast to succeed.
        target.dhBarChart = Utils.findRequiredViewAsType(source, R.id.dhBarChart, "field 'dhBarChart'", MyRoundBarChart.class);
        target.dhhint02 = Utils.findRequiredViewAsType(source, R.id.dhhint02, "field 'dhhint02'", TextView.class);
        target.dhAvg = Utils.findRequiredViewAsType(source, R.id.dhAvg, "field 'dhAvg'", TextView.class);
        target.dhcdTv = Utils.findRequiredViewAsType(source, R.id.dhcdTv, "field 'dhcdTv'", TextView.class);
        target.dhRelay = Utils.findRequiredViewAsType(source, R.id.dhRelay, "field 'dhRelay'", RelativeLayout.class);
        target.hintSleep = Utils.findRequiredViewAsType(source, R.id.hintSleep, "field 'hintSleep'", TextView.class);
        // The field name starts with a capital letter. Because the description string repeats it
        // verbatim, an error message would show it that way too.
        target.SleepBarChart = Utils.findRequiredViewAsType(source, R.id.SleepBarChart, "field 'SleepBarChart'", LineChart.class);
        target.SleepAvg = Utils.findRequiredViewAsType(source, R.id.SleepAvg, "field 'SleepAvg'", TextView.class);
        target.lineSleep1 = Utils.findRequiredView(source, R.id.lineSleep1, "field 'lineSleep1'");
        target.lineSleep2 = Utils.findRequiredView(source, R.id.lineSleep2, "field 'lineSleep2'");
        target.tvSleep1 = Utils.findRequiredViewAsType(source, R.id.tvSleep1, "field 'tvSleep1'", TextView.class);
        target.lastWeekSleep = Utils.findRequiredViewAsType(source, R.id.lastWeekSleep, "field 'lastWeekSleep'", TextView.class);
        target.thisWeekSleep = Utils.findRequiredViewAsType(source, R.id.thisWeekSleep, "field 'thisWeekSleep'", TextView.class);
        target.sleepRelay = Utils.findRequiredViewAsType(source, R.id.sleepRelay, "field 'sleepRelay'", RelativeLayout.class);
        target.hintSleepTime = Utils.findRequiredViewAsType(source, R.id.hintSleepTime, "field 'hintSleepTime'", TextView.class);
        // A second MyRoundBarChart, bound the same way as dhBarChart.
        target.SleepTimeBarChart = Utils.findRequiredViewAsType(source, R.id.SleepTimeBarChart, "field 'SleepTimeBarChart'", MyRoundBarChart.class);
        target.SleepTimeAvg = Utils.findRequiredViewAsType(source, R.id.SleepTimeAvg, "field 'SleepTimeAvg'", TextView.class);
        target.onBedTimeAvg = Utils.findRequiredViewAsType(source, R.id.onBedTimeAvg, "field 'onBedTimeAvg'", TextView.class);
        target.sleepHint = Utils.findRequiredViewAsType(source, R.id.sleepHint, "field 'sleepHint'", TextView.class);
        target.sleepTimeRelay = Utils.findRequiredViewAsType(source, R.id.sleepTimeRelay, "field 'sleepTimeRelay'", RelativeLayout.class);
        target.hintpressuer = Utils.findRequiredViewAsType(source, R.id.hintpressuer, "field 'hintpressuer'", TextView.class);
        // Another set of untyped view/tag TextView pairs, with suffix 1, bound for the pressure
        // section that ends at pressuerRelay.
        target.view011 = Utils.findRequiredView(source, R.id.view011, "field 'view011'");
        target.tagTv011 = Utils.findRequiredViewAsType(source, R.id.tagTv011, "field 'tagTv011'", TextView.class);
        target.view021 = Utils.findRequiredView(source, R.id.view021, "field 'view021'");
        target.tagTv021 = Utils.findRequiredViewAsType(source, R.id.tagTv021, "field 'tagTv021'", TextView.class);
        target.view041 = Utils.findRequiredView(source, R.id.view041, "field 'view041'");
        target.tagTv041 = Utils.findRequiredViewAsType(source, R.id.tagTv041, "field 'tagTv041'", TextView.class);
        target.view051 = Utils.findRequiredView(source, R.id.view051, "field 'view051'");
        target.tagTv051 = Utils.findRequiredViewAsType(source, R.id.tagTv051, "field 'tagTv051'", TextView.class);
        target.tagRelay02 = Utils.findRequiredViewAsType(source, R.id.tagRelay02, "field 'tagRelay02'", RelativeLayout.class);
        target.pressuerBarChart = Utils.findRequiredViewAsType(source, R.id.pressuerBarChart, "field 'pressuerBarChart'", LineChart.class);
        target.pressuerAvg = Utils.findRequiredViewAsType(source, R.id.pressuerAvg, "field 'pressuerAvg'", TextView.class);
        target.pressuerRelay = Utils.findRequiredViewAsType(source, R.id.pressuerRelay, "field 'pressuerRelay'", RelativeLayout.class);
        // SmartRefreshLayout and ScrollView are bound like any other widget. Their roles in
        // pull-to-refresh and scrolling are set up by fragment code, not here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.xtView01 = Utils.findRequiredView(source, R.id.xtView01, "field 'xtView01'");
        target.xtTagTv01 = Utils.findRequiredViewAsType(source, R.id.xtTagTv01, "field 'xtTagTv01'", TextView.class);
        target.xtView02 = Utils.findRequiredView(source, R.id.xtView02, "field 'xtView02'");
        target.txTagTv02 = Utils.findRequiredViewAsType(source, R.id.txTagTv02, "field 'txTagTv02'", TextView.class);
        target.xtRelay01 = Utils.findRequiredViewAsType(source, R.id.xtRelay01, "field 'xtRelay01'", RelativeLayout.class);
        // Only one line view is bound for the Xl group, unlike the two-line groups above, so
        // fragment code for this group can reach only lineXl2.
        target.lineXl2 = Utils.findRequiredView(source, R.id.lineXl2, "field 'lineXl2'");
        target.tvXl1 = Utils.findRequiredViewAsType(source, R.id.tvXl1, "field 'tvXl1'", TextView.class);
        target.lastWeekXl = Utils.findRequiredViewAsType(source, R.id.lastWeekXl, "field 'lastWeekXl'", TextView.class);
        target.thisWeekXl = Utils.findRequiredViewAsType(source, R.id.thisWeekXl, "field 'thisWeekXl'", TextView.class);
        // The description names both the field and the onClick method, so a missing askDoctorLay
        // view produces an error that mentions the click handler as well.
        view = Utils.findRequiredView(source, R.id.askDoctorLay, "field 'askDoctorLay' and method 'onClick'");
        // castView does only the type check and cast on the view already found, using the same id
        // and description for its error text.
        target.askDoctorLay = Utils.castView(view, R.id.askDoctorLay, "field 'askDoctorLay'", LinearLayout.class);
        // Saved before the listener is attached, so unbind always has the view whose listener it
        // must remove.
        askDoctorLayView = view;
        // ButterKnife's DebouncingOnClickListener runs doClick only while its shared enabled flag
        // is set. It clears that flag on a click and re-enables it by posting to the main thread,
        // so a second tap delivered before that post runs is dropped, even if it lands on the
        // other clickable view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same fragment method with the clicked view, so
                // onClick has to tell them apart by v, for example by its id. The listener holds
                // the final target parameter, which keeps the fragment reachable from the view
                // until unbind removes the listener.
                target.onClick(v);
            }
        });
        // CalenderLayout is spelled as the app's own class name, and the layout element at
        // calendarLayout must be that class.
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalenderLayout.class);
        // Three MPAndroidChart pie charts. The cast needs PieChart elements at these ids.
        target.pcSleepStatus = Utils.findRequiredViewAsType(source, R.id.pcSleepStatus, "field 'pcSleepStatus'", PieChart.class);
        target.pcWakeStatus = Utils.findRequiredViewAsType(source, R.id.pcWakeStatus, "field 'pcWakeStatus'", PieChart.class);
        target.pcSleepProcessStatus = Utils.findRequiredViewAsType(source, R.id.pcSleepProcessStatus, "field 'pcSleepProcessStatus'", PieChart.class);
        // Four CircleFractionView widgets, the app's own view class, each cast strictly to that
        // type.
        target.cfAverageHeath = Utils.findRequiredViewAsType(source, R.id.cfAverageHeath, "field 'cfAverageHeath'", CircleFractionView.class);
        target.cfAverageHeart = Utils.findRequiredViewAsType(source, R.id.cfAverageHeart, "field 'cfAverageHeart'", CircleFractionView.class);
        target.cfAverageBreath = Utils.findRequiredViewAsType(source, R.id.cfAverageBreath, "field 'cfAverageBreath'", CircleFractionView.class);
        target.cfAverageSleep = Utils.findRequiredViewAsType(source, R.id.cfAverageSleep, "field 'cfAverageSleep'", CircleFractionView.class);
        // FormatTextView fields are cast to the app's FormatTextView, while the tvTemp fields
        // between them are plain TextView lookups.
        target.tvHeartAvgCount = Utils.findRequiredViewAsType(source, R.id.tvHeartAvgCount, "field 'tvHeartAvgCount'", FormatTextView.class);
        target.tvHeartCount = Utils.findRequiredViewAsType(source, R.id.tvHeartCount, "field 'tvHeartCount'", FormatTextView.class);
        target.tvTemp1 = Utils.findRequiredViewAsType(source, R.id.tvTemp1, "field 'tvTemp1'", TextView.class);
        target.tvBreathAvgNum = Utils.findRequiredViewAsType(source, R.id.tvBreathAvgNum, "field 'tvBreathAvgNum'", FormatTextView.class);
        target.tvBreathCount = Utils.findRequiredViewAsType(source, R.id.tvBreathCount, "field 'tvBreathCount'", FormatTextView.class);
        target.tvTemp2 = Utils.findRequiredViewAsType(source, R.id.tvTemp2, "field 'tvTemp2'", TextView.class);
        target.tvBreathDaHan = Utils.findRequiredViewAsType(source, R.id.tvBreathDaHan, "field 'tvBreathDaHan'", FormatTextView.class);
        target.tvTemp3 = Utils.findRequiredViewAsType(source, R.id.tvTemp3, "field 'tvTemp3'", TextView.class);
        target.tvSleepTimeOutCount = Utils.findRequiredViewAsType(source, R.id.tvSleepTimeOutCount, "field 'tvSleepTimeOutCount'", FormatTextView.class);
        target.tvNoSleepCount = Utils.findRequiredViewAsType(source, R.id.tvNoSleepCount, "field 'tvNoSleepCount'", FormatTextView.class);
        target.tvTemp4 = Utils.findRequiredViewAsType(source, R.id.tvTemp4, "field 'tvTemp4'", TextView.class);
        // The resource id (ll_01) and the field name (ll01) differ. The id drives the lookup, and
        // the quoted field name is used only in the error text.
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", RelativeLayout.class);
        // Twelve season cards are bound in total. These nine come here and the last three are
        // bound at the end of the constructor, so all twelve ids must be present in the same
        // layout.
        target.cardSeason01 = Utils.findRequiredViewAsType(source, R.id.card_season_01, "field 'cardSeason01'", CardView.class);
        target.cardSeason02 = Utils.findRequiredViewAsType(source, R.id.card_season_02, "field 'cardSeason02'", CardView.class);
        target.cardSeason03 = Utils.findRequiredViewAsType(source, R.id.card_season_03, "field 'cardSeason03'", CardView.class);
        target.cardSeason04 = Utils.findRequiredViewAsType(source, R.id.card_season_04, "field 'cardSeason04'", CardView.class);
        target.cardSeason05 = Utils.findRequiredViewAsType(source, R.id.card_season_05, "field 'cardSeason05'", CardView.class);
        target.cardSeason06 = Utils.findRequiredViewAsType(source, R.id.card_season_06, "field 'cardSeason06'", CardView.class);
        target.cardSeason07 = Utils.findRequiredViewAsType(source, R.id.card_season_07, "field 'cardSeason07'", CardView.class);
        target.cardSeason08 = Utils.findRequiredViewAsType(source, R.id.card_season_08, "field 'cardSeason08'", CardView.class);
        target.cardSeason09 = Utils.findRequiredViewAsType(source, R.id.card_season_09, "field 'cardSeason09'", CardView.class);
        // Second clickable view, bound the same way as askDoctorLay. Its listener forwards to the
        // same onClick, so the two share one handler.
        view = Utils.findRequiredView(source, R.id.llAskDoctor, "field 'llAskDoctor' and method 'onClick'");
        target.llAskDoctor = Utils.castView(view, R.id.llAskDoctor, "field 'llAskDoctor'", LinearLayout.class);
        // Kept for unbind, just as askDoctorLayView is kept.
        llAskDoctorView = view;
        // Same debounced forwarding as for askDoctorLay. The two listeners are separate objects
        // but call one fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on are the description texts and LineCharts for the heart, breath, snoring and
        // sleep sections. Each is a strict typed lookup with no listener.
        target.tvHeartDescribe = Utils.findRequiredViewAsType(source, R.id.tvHeartDescribe, "field 'tvHeartDescribe'", TextView.class);
        target.lcXinlvAverage = Utils.findRequiredViewAsType(source, R.id.lcXinlvAverage, "field 'lcXinlvAverage'", LineChart.class);
        target.tvAverageReat = Utils.findRequiredViewAsType(source, R.id.tvAverageReat, "field 'tvAverageReat'", TextView.class);
        target.lcHeartError1Average = Utils.findRequiredViewAsType(source, R.id.lcHeartError1Average, "field 'lcHeartError1Average'", LineChart.class);
        target.tvAverageReat1 = Utils.findRequiredViewAsType(source, R.id.tvAverageReat1, "field 'tvAverageReat1'", TextView.class);
        target.lcHeartError2Average = Utils.findRequiredViewAsType(source, R.id.lcHeartError2Average, "field 'lcHeartError2Average'", LineChart.class);
        target.tvAverageReat2 = Utils.findRequiredViewAsType(source, R.id.tvAverageReat2, "field 'tvAverageReat2'", TextView.class);
        target.tvBreathDescribe = Utils.findRequiredViewAsType(source, R.id.tvBreathDescribe, "field 'tvBreathDescribe'", TextView.class);
        target.lcBreathPingFen = Utils.findRequiredViewAsType(source, R.id.lcBreathPingFen, "field 'lcBreathPingFen'", LineChart.class);
        target.lcBreathPinLv = Utils.findRequiredViewAsType(source, R.id.lcBreathPinLv, "field 'lcBreathPinLv'", LineChart.class);
        target.lcBreathZanTing = Utils.findRequiredViewAsType(source, R.id.lcBreathZanTing, "field 'lcBreathZanTing'", LineChart.class);
        target.tvBreanthZanTingHint = Utils.findRequiredViewAsType(source, R.id.tvBreanthZanTingHint, "field 'tvBreanthZanTingHint'", TextView.class);
        target.lcBreathBuQi = Utils.findRequiredViewAsType(source, R.id.lcBreathBuQi, "field 'lcBreathBuQi'", LineChart.class);
        target.tvBreanthBuQiHint = Utils.findRequiredViewAsType(source, R.id.tvBreanthBuQiHint, "field 'tvBreanthBuQiHint'", TextView.class);
        target.ftvDaHanCount = Utils.findRequiredViewAsType(source, R.id.ftvDaHanCount, "field 'ftvDaHanCount'", FormatTextView.class);
        target.tvTemp5 = Utils.findRequiredViewAsType(source, R.id.tvTemp5, "field 'tvTemp5'", TextView.class);
        target.ftvDaHanDegree = Utils.findRequiredViewAsType(source, R.id.ftvDaHanDegree, "field 'ftvDaHanDegree'", FormatTextView.class);
        target.tvTemp6 = Utils.findRequiredViewAsType(source, R.id.tvTemp6, "field 'tvTemp6'", TextView.class);
        target.tvDahanDescribe = Utils.findRequiredViewAsType(source, R.id.tvDahanDescribe, "field 'tvDahanDescribe'", TextView.class);
        target.lcDaHanChart = Utils.findRequiredViewAsType(source, R.id.lcDaHanChart, "field 'lcDaHanChart'", LineChart.class);
        target.ftvSleepPingfen = Utils.findRequiredViewAsType(source, R.id.ftvSleepPingfen, "field 'ftvSleepPingfen'", FormatTextView.class);
        // Although named like the FormatTextView fields around it, this lookup uses TextView. A
        // FormatTextView in the layout would still pass if it extends TextView, but the field only
        // gets TextView typing.
        target.ftvSleepShiChang = Utils.findRequiredViewAsType(source, R.id.ftvSleepShiChang, "field 'ftvSleepShiChang'", TextView.class);
        target.tvTemp7 = Utils.findRequiredViewAsType(source, R.id.tvTemp7, "field 'tvTemp7'", TextView.class);
        target.ftvRuShuiShiChang = Utils.findRequiredViewAsType(source, R.id.ftvRuShuiShiChang, "field 'ftvRuShuiShiChang'", FormatTextView.class);
        target.tvTemp8 = Utils.findRequiredViewAsType(source, R.id.tvTemp8, "field 'tvTemp8'", TextView.class);
        target.tvShuiMianDescribe = Utils.findRequiredViewAsType(source, R.id.tvShuiMianDescribe, "field 'tvShuiMianDescribe'", TextView.class);
        target.lcShuiMianChart = Utils.findRequiredViewAsType(source, R.id.lcShuiMianChart, "field 'lcShuiMianChart'", LineChart.class);
        target.tvSleepShichangDescribe = Utils.findRequiredViewAsType(source, R.id.tvSleepShichangDescribe, "field 'tvSleepShichangDescribe'", TextView.class);
        // CombinedChart lookups for sleep time, sleep length and pressure. The layout elements
        // must be CombinedChart, not LineChart.
        target.cbSleepTime = Utils.findRequiredViewAsType(source, R.id.cbSleepTime, "field 'cbSleepTime'", CombinedChart.class);
        target.tvRuShuiTimeDescribe = Utils.findRequiredViewAsType(source, R.id.tvRuShuiTimeDescribe, "field 'tvRuShuiTimeDescribe'", TextView.class);
        target.lcRuShuiTimeChart = Utils.findRequiredViewAsType(source, R.id.lcRuShuiTimeChart, "field 'lcRuShuiTimeChart'", LineChart.class);
        target.tvRuShuiLengthDescribe = Utils.findRequiredViewAsType(source, R.id.tvRuShuiLengthDescribe, "field 'tvRuShuiLengthDescribe'", TextView.class);
        target.cbSleepLength = Utils.findRequiredViewAsType(source, R.id.cbSleepLength, "field 'cbSleepLength'", CombinedChart.class);
        target.tvPressureHint = Utils.findRequiredViewAsType(source, R.id.tvPressureHint, "field 'tvPressureHint'", TextView.class);
        target.cbPressureChart = Utils.findRequiredViewAsType(source, R.id.cbPressureChart, "field 'cbPressureChart'", CombinedChart.class);
        // A third set of view/tag TextView pairs with suffix 11, bound with the same untyped and
        // typed lookups as the earlier sets.
        target.view0111 = Utils.findRequiredView(source, R.id.view0111, "field 'view0111'");
        target.tagTv0111 = Utils.findRequiredViewAsType(source, R.id.tagTv0111, "field 'tagTv0111'", TextView.class);
        target.view0211 = Utils.findRequiredView(source, R.id.view0211, "field 'view0211'");
        target.tagTv0211 = Utils.findRequiredViewAsType(source, R.id.tagTv0211, "field 'tagTv0211'", TextView.class);
        target.view0411 = Utils.findRequiredView(source, R.id.view0411, "field 'view0411'");
        target.tagTv0411 = Utils.findRequiredViewAsType(source, R.id.tagTv0411, "field 'tagTv0411'", TextView.class);
        target.view0511 = Utils.findRequiredView(source, R.id.view0511, "field 'view0511'");
        target.tagTv0511 = Utils.findRequiredViewAsType(source, R.id.tagTv0511, "field 'tagTv0511'", TextView.class);
        // Container card for the calendar. The fragment can show or hide it separately from
        // calendarLayout.
        target.calendarCardView = Utils.findRequiredViewAsType(source, R.id.calendarCardView, "field 'calendarCardView'", CardView.class);
        // ExpandFoldedButton is bound without a click listener here, so any click handling for it
        // has to be set up by fragment code.
        target.btnChangeView = Utils.findRequiredViewAsType(source, R.id.btnChangeView, "field 'btnChangeView'", ExpandFoldedButton.class);
        // The last three season cards. As with all lookups above, a missing id here throws only
        // after every earlier field has already been assigned.
        target.cardSeason10 = Utils.findRequiredViewAsType(source, R.id.card_season_10, "field 'cardSeason10'", CardView.class);
        target.cardSeason11 = Utils.findRequiredViewAsType(source, R.id.card_season_11, "field 'cardSeason11'", CardView.class);
        target.cardSeason12 = Utils.findRequiredViewAsType(source, R.id.card_season_12, "field 'cardSeason12'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the instance field can be cleared right away while the local still
        // reaches the fragment for the nulling below.
        NewSeasonReportsFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here before any field or
        // listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so the binder counts as used from this point on.
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree. After this,
        // fragment code that reads any of these fields gets null, not a view from the discarded
        // layout.
        target.header = null;
        target.tvRepotRange = null;
        target.hint01 = null;
        target.view01 = null;
        target.tagTv01 = null;
        target.view02 = null;
        target.tagTv02 = null;
        target.view03 = null;
        target.tagTv03 = null;
        target.view04 = null;
        target.tagTv04 = null;
        target.view05 = null;
        target.tagTv05 = null;
        target.tagRelay = null;
        target.healthBarChart = null;
        target.avgHealth = null;
        target.scoreHint = null;
        target.wholeRelay = null;
        target.hint02 = null;
        target.xbBarChart = null;
        target.xbAvg = null;
        target.line1 = null;
        target.line2 = null;
        target.tv01 = null;
        target.lastWeekXb = null;
        target.thisWeekXb = null;
        target.xbgnRelay = null;
        target.hintXt = null;
        target.xtLineChart = null;
        target.xtAvg = null;
        target.lineXt1 = null;
        target.lineXt2 = null;
        target.tvXt1 = null;
        target.lastWeekXt = null;
        target.thisWeekXt = null;
        target.xtRelay = null;
        target.hintBreathSys = null;
        target.breathSysBarChart = null;
        target.breathSysAvg = null;
        target.linebreathSys1 = null;
        target.linebreathSys2 = null;
        target.tvBreathSys1 = null;
        target.lastWeekBreathSys = null;
        target.thisWeekBreathSys = null;
        target.breathSysRelay = null;
        target.hintbreathPause = null;
        target.breathPauseLineChart = null;
        target.breathPauseAvg = null;
        target.linebreathPause1 = null;
        target.linebreathPause2 = null;
        target.tvbreathPause1 = null;
        target.lastWeekbreathPause = null;
        target.thisWeekbreathPause = null;
        target.breathPauseRelay = null;
        target.hintdh = null;
        target.dhBarChart = null;
        target.dhhint02 = null;
        target.dhAvg = null;
        target.dhcdTv = null;
        target.dhRelay = null;
        target.hintSleep = null;
        target.SleepBarChart = null;
        target.SleepAvg = null;
        target.lineSleep1 = null;
        target.lineSleep2 = null;
        target.tvSleep1 = null;
        target.lastWeekSleep = null;
        target.thisWeekSleep = null;
        target.sleepRelay = null;
        target.hintSleepTime = null;
        target.SleepTimeBarChart = null;
        target.SleepTimeAvg = null;
        target.onBedTimeAvg = null;
        target.sleepHint = null;
        target.sleepTimeRelay = null;
        target.hintpressuer = null;
        target.view011 = null;
        target.tagTv011 = null;
        target.view021 = null;
        target.tagTv021 = null;
        target.view041 = null;
        target.tagTv041 = null;
        target.view051 = null;
        target.tagTv051 = null;
        target.tagRelay02 = null;
        target.pressuerBarChart = null;
        target.pressuerAvg = null;
        target.pressuerRelay = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.xtView01 = null;
        target.xtTagTv01 = null;
        target.xtView02 = null;
        target.txTagTv02 = null;
        target.xtRelay01 = null;
        target.lineXl2 = null;
        target.tvXl1 = null;
        target.lastWeekXl = null;
        target.thisWeekXl = null;
        // Only the fragment's typed field is cleared here. The listener on the same view is
        // removed at the end through the separately kept askDoctorLayView.
        target.askDoctorLay = null;
        target.calendarLayout = null;
        target.pcSleepStatus = null;
        target.pcWakeStatus = null;
        target.pcSleepProcessStatus = null;
        target.cfAverageHeath = null;
        target.cfAverageHeart = null;
        target.cfAverageBreath = null;
        target.cfAverageSleep = null;
        target.tvHeartAvgCount = null;
        target.tvHeartCount = null;
        target.tvTemp1 = null;
        target.tvBreathAvgNum = null;
        target.tvBreathCount = null;
        target.tvTemp2 = null;
        target.tvBreathDaHan = null;
        target.tvTemp3 = null;
        target.tvSleepTimeOutCount = null;
        target.tvNoSleepCount = null;
        target.tvTemp4 = null;
        // Cleared by its field name ll01, not by the ll_01 resource id used for the lookup.
        target.ll01 = null;
        target.cardSeason01 = null;
        target.cardSeason02 = null;
        target.cardSeason03 = null;
        target.cardSeason04 = null;
        target.cardSeason05 = null;
        target.cardSeason06 = null;
        target.cardSeason07 = null;
        target.cardSeason08 = null;
        target.cardSeason09 = null;
        // The second clickable field is cleared like any other. Its listener removal also waits
        // for the stored llAskDoctorView at the end.
        target.llAskDoctor = null;
        target.tvHeartDescribe = null;
        target.lcXinlvAverage = null;
        target.tvAverageReat = null;
        target.lcHeartError1Average = null;
        target.tvAverageReat1 = null;
        target.lcHeartError2Average = null;
        target.tvAverageReat2 = null;
        target.tvBreathDescribe = null;
        target.lcBreathPingFen = null;
        target.lcBreathPinLv = null;
        target.lcBreathZanTing = null;
        target.tvBreanthZanTingHint = null;
        target.lcBreathBuQi = null;
        target.tvBreanthBuQiHint = null;
        target.ftvDaHanCount = null;
        target.tvTemp5 = null;
        target.ftvDaHanDegree = null;
        target.tvTemp6 = null;
        target.tvDahanDescribe = null;
        target.lcDaHanChart = null;
        target.ftvSleepPingfen = null;
        target.ftvSleepShiChang = null;
        target.tvTemp7 = null;
        target.ftvRuShuiShiChang = null;
        target.tvTemp8 = null;
        target.tvShuiMianDescribe = null;
        target.lcShuiMianChart = null;
        target.tvSleepShichangDescribe = null;
        // The CombinedChart fields are cleared like the line and pie charts, and no chart-specific
        // cleanup happens in this method.
        target.cbSleepTime = null;
        target.tvRuShuiTimeDescribe = null;
        target.lcRuShuiTimeChart = null;
        target.tvRuShuiLengthDescribe = null;
        target.cbSleepLength = null;
        target.tvPressureHint = null;
        target.cbPressureChart = null;
        target.view0111 = null;
        target.tagTv0111 = null;
        target.view0211 = null;
        target.tagTv0211 = null;
        target.view0411 = null;
        target.tagTv0411 = null;
        target.view0511 = null;
        target.tagTv0511 = null;
        // The calendar card and the button are nulled without other calls. Any state they hold
        // stays with the views, not the fragment.
        target.calendarCardView = null;
        target.btnChangeView = null;
        target.cardSeason10 = null;
        target.cardSeason11 = null;
        // The last of the twelve season cards, matching the last lookup in the constructor.
        target.cardSeason12 = null;

        // Removing the listener breaks the view-to-fragment link held through the listener's
        // captured target. Both stored views are always non-null here, because the constructor
        // sets them and a failed constructor returns no binder.
        askDoctorLayView.setOnClickListener(null);
        // Cleared so this binder no longer refers to the view either.
        askDoctorLayView = null;
        // Same detachment for llAskDoctor. After this line neither clickable view can call back
        // into the fragment.
        llAskDoctorView.setOnClickListener(null);
        llAskDoctorView = null;
    }
}
