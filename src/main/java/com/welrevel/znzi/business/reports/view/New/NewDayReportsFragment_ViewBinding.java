/*
 * Connects the views of a day-report layout to fields of NewDayReportsFragment and sends taps on
 * ten of those views to the fragment's single onClick method. The constructor looks up every view
 * by resource id under the given source view, casts it to the field's declared type and stores it
 * on the fragment; for each clickable view it also keeps a private reference and attaches a
 * debouncing click listener. unbind reverses this: it clears every fragment field, then detaches
 * each listener through the private references. One binding instance supports exactly one unbind;
 * a second call throws.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welrevel.znzi.R;

/**
 * Implements butterknife's Unbinder so the owner can hold this object and call unbind when the
 * fragment's views go away. One instance binds one fragment to one inflated view tree.
 */
public class NewDayReportsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, and that null is what unbind checks
   * to refuse a second call.
   */
  private NewDayReportsFragment target;

  /**
   * Untyped references to the ten views that get a click listener (this field and the nine below).
   * They are kept apart from the fragment's fields because unbind nulls those fields first and
   * still needs these views to remove their listeners.
   */
  private View rlDateLeftClickable;
  private View tvDateClickable;
  private View rlDateRightClickable;
  private View heartLlay02Clickable;
  private View breathLlay02Clickable;
  private View sleepLlay02Clickable;
  private View pressureLlay02Clickable;
  private View editAndSaveClickable;
  private View tvCloseVirtualDataClickable;
  private View askDoctorLayClickable;

  /**
   * Must run on the UI thread after the layout has been inflated, since each lookup reads the live
   * view tree under source. Lookups run in order, and the first id that is missing or has the
   * wrong type throws with the descriptive string passed for it. The fragment is then left partly
   * filled, with listeners attached only to the clickable views bound before the failure.
   */
  @UiThread
  public NewDayReportsFragment_ViewBinding(final NewDayReportsFragment target, View source) {
    this.target = target;

    // The pull-to-refresh header is typed as ClassicsHeader. A view with this id of any other
    // class fails the cast here.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    // One local reused for every clickable view: it holds the plain View long enough to cast it
    // for the field, store it for unbind and attach the listener.
    View view;
    // The description names both the field and the method, so a missing-view error shows that the
    // click handler depends on this id too.
    view = Utils.findRequiredView(source, R.id.rlDateLeft, "field 'rlDateLeft' and method 'onClick'");
    // Looking up and casting in two steps, rather than with findRequiredViewAsType, keeps the
    // uncast View in hand for the listener and the private reference.
    target.rlDateLeft = Utils.castView(view, R.id.rlDateLeft, "field 'rlDateLeft'", RelativeLayout.class);
    // Saved so unbind can clear this view's listener after target.rlDateLeft has been nulled.
    rlDateLeftClickable = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled and re-enables clicks on a later main-thread post. A fast double tap on
    // this or any other debounced view therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onClick(View). The fragment has to tell the sources
        // apart by the view passed in, for example by v.getId(), so a new clickable id needs a
        // matching case there.
        target.onClick(v);
      }
    });
    // The date text itself is clickable as well as the left and right containers around it, and
    // all three share the one handler.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right-hand date control follows the same lookup, cast, store and listen sequence as the
    // left one.
    view = Utils.findRequiredView(source, R.id.rlDateRight, "field 'rlDateRight' and method 'onClick'");
    target.rlDateRight = Utils.castView(view, R.id.rlDateRight, "field 'rlDateRight'", RelativeLayout.class);
    rlDateRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here, views without click handling use findRequiredViewAsType, which does the lookup
    // and the cast in one call. Nothing but the fragment keeps them, so unbind only has to null
    // the field.
    target.llDateSelcet = Utils.findRequiredViewAsType(source, R.id.llDateSelcet, "field 'llDateSelcet'", LinearLayout.class);
    target.yuanLay = Utils.findRequiredViewAsType(source, R.id.yuanLay, "field 'yuanLay'", LinearLayout.class);
    target.resultTv01 = Utils.findRequiredViewAsType(source, R.id.result_tv_01, "field 'resultTv01'", TextView.class);
    target.resultTv02 = Utils.findRequiredViewAsType(source, R.id.result_tv_02, "field 'resultTv02'", TextView.class);
    target.analysisImg = Utils.findRequiredViewAsType(source, R.id.analysisImg, "field 'analysisImg'", ImageView.class);
    target.reportTips = Utils.findRequiredViewAsType(source, R.id.reportTips, "field 'reportTips'", TextView.class);
    // Bound as a Button but given no listener here, so any click handling for it has to be set up
    // by the fragment itself.
    target.jieduBtn = Utils.findRequiredViewAsType(source, R.id.jieduBtn, "field 'jieduBtn'", Button.class);
    target.scoreRelay = Utils.findRequiredViewAsType(source, R.id.scoreRelay, "field 'scoreRelay'", RelativeLayout.class);
    target.ivNoDevice = Utils.findRequiredViewAsType(source, R.id.ivNoDevice, "field 'ivNoDevice'", ImageView.class);
    target.tvBindDev = Utils.findRequiredViewAsType(source, R.id.tvBindDev, "field 'tvBindDev'", TextView.class);
    target.noDeviceImgRlay = Utils.findRequiredViewAsType(source, R.id.noDeviceImgRlay, "field 'noDeviceImgRlay'", RelativeLayout.class);
    target.createReportLay = Utils.findRequiredViewAsType(source, R.id.createReportLay, "field 'createReportLay'", RelativeLayout.class);
    target.relayHead = Utils.findRequiredViewAsType(source, R.id.relayHead, "field 'relayHead'", RelativeLayout.class);
    target.iconHeartImg = Utils.findRequiredViewAsType(source, R.id.iconHeartImg, "field 'iconHeartImg'", ImageView.class);
    target.heartTitle = Utils.findRequiredViewAsType(source, R.id.heart_title, "field 'heartTitle'", TextView.class);
    target.heartScoreDesc = Utils.findRequiredViewAsType(source, R.id.heartScoreDesc, "field 'heartScoreDesc'", TextView.class);
    target.heartRightImg = Utils.findRequiredViewAsType(source, R.id.heartRightImg, "field 'heartRightImg'", ImageView.class);
    target.heartScore = Utils.findRequiredViewAsType(source, R.id.heartScore, "field 'heartScore'", TextView.class);
    target.heartRelay01 = Utils.findRequiredViewAsType(source, R.id.heartRelay01, "field 'heartRelay01'", RelativeLayout.class);
    target.heartAvgName = Utils.findRequiredViewAsType(source, R.id.heart_avg_name, "field 'heartAvgName'", TextView.class);
    target.tvHeartAvgNum = Utils.findRequiredViewAsType(source, R.id.tvHeartAvgNum, "field 'tvHeartAvgNum'", TextView.class);
    // Divider-like fields such as this one are bound with findRequiredView and no cast, so the
    // fragment field's type must be assignable from plain View.
    target.heartLine01 = Utils.findRequiredView(source, R.id.heart_line01, "field 'heartLine01'");
    target.heartRateName = Utils.findRequiredViewAsType(source, R.id.heart_rate_name, "field 'heartRateName'", TextView.class);
    target.tvHeartRateLevel = Utils.findRequiredViewAsType(source, R.id.tvHeartRateLevel, "field 'tvHeartRateLevel'", TextView.class);
    target.heartRelay05 = Utils.findRequiredViewAsType(source, R.id.heartRelay05, "field 'heartRelay05'", RelativeLayout.class);
    // Uses findRequiredView with no cast, like heartLine01, so any view class under this id is
    // accepted.
    target.heartLine5 = Utils.findRequiredView(source, R.id.heartLine5, "field 'heartLine5'");
    target.heartFastName = Utils.findRequiredViewAsType(source, R.id.heart_fast_name, "field 'heartFastName'", TextView.class);
    target.tvHeartFastCount = Utils.findRequiredViewAsType(source, R.id.tvHeartFastCount, "field 'tvHeartFastCount'", TextView.class);
    target.heartLine02 = Utils.findRequiredView(source, R.id.heart_line02, "field 'heartLine02'");
    target.heartSlowName = Utils.findRequiredViewAsType(source, R.id.heart_slow_name, "field 'heartSlowName'", TextView.class);
    target.tvHeartSlowCount = Utils.findRequiredViewAsType(source, R.id.tvHeartSlowCount, "field 'tvHeartSlowCount'", TextView.class);
    target.heartRelay06 = Utils.findRequiredViewAsType(source, R.id.heartRelay06, "field 'heartRelay06'", RelativeLayout.class);
    target.heartLine6 = Utils.findRequiredView(source, R.id.heartLine6, "field 'heartLine6'");
    target.heartMaxName = Utils.findRequiredViewAsType(source, R.id.heart_max_name, "field 'heartMaxName'", TextView.class);
    target.tvHeatMax = Utils.findRequiredViewAsType(source, R.id.tvHeatMax, "field 'tvHeatMax'", TextView.class);
    target.heartLine03 = Utils.findRequiredView(source, R.id.heart_line03, "field 'heartLine03'");
    target.heartMinName = Utils.findRequiredViewAsType(source, R.id.heart_min_name, "field 'heartMinName'", TextView.class);
    target.tvHeatMin = Utils.findRequiredViewAsType(source, R.id.tvHeatMin, "field 'tvHeatMin'", TextView.class);
    target.heartRelay07 = Utils.findRequiredViewAsType(source, R.id.heartRelay07, "field 'heartRelay07'", RelativeLayout.class);
    // The heart-rate section container is one of the four section blocks (heart, breath, sleep,
    // pressure) that are clickable. Each is stored and debounced in the same way.
    view = Utils.findRequiredView(source, R.id.heartLlay02, "field 'heartLlay02' and method 'onClick'");
    target.heartLlay02 = Utils.castView(view, R.id.heartLlay02, "field 'heartLlay02'", RelativeLayout.class);
    heartLlay02Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Breath section lookups mirror the heart section's order. The field and id names keep their
    // own spelling, for example iconbreathImg and tvbreathAvgNum in lower case.
    target.iconbreathImg = Utils.findRequiredViewAsType(source, R.id.iconbreathImg, "field 'iconbreathImg'", ImageView.class);
    target.breathTitle = Utils.findRequiredViewAsType(source, R.id.breath_title, "field 'breathTitle'", TextView.class);
    target.respScoreDesc = Utils.findRequiredViewAsType(source, R.id.respScoreDesc, "field 'respScoreDesc'", TextView.class);
    target.respRightImg = Utils.findRequiredViewAsType(source, R.id.respRightImg, "field 'respRightImg'", ImageView.class);
    target.respScore = Utils.findRequiredViewAsType(source, R.id.respScore, "field 'respScore'", TextView.class);
    target.breathRelay01 = Utils.findRequiredViewAsType(source, R.id.breathRelay01, "field 'breathRelay01'", RelativeLayout.class);
    target.breathAvgName = Utils.findRequiredViewAsType(source, R.id.breath_avg_name, "field 'breathAvgName'", TextView.class);
    target.tvbreathAvgNum = Utils.findRequiredViewAsType(source, R.id.tvbreathAvgNum, "field 'tvbreathAvgNum'", TextView.class);
    target.breathLine01 = Utils.findRequiredView(source, R.id.breath_line01, "field 'breathLine01'");
    target.breathRateName = Utils.findRequiredViewAsType(source, R.id.breath_rate_name, "field 'breathRateName'", TextView.class);
    target.tvBreathStatusLevel = Utils.findRequiredViewAsType(source, R.id.tvBreathStatusLevel, "field 'tvBreathStatusLevel'", TextView.class);
    target.breathRelay05 = Utils.findRequiredViewAsType(source, R.id.breathRelay05, "field 'breathRelay05'", RelativeLayout.class);
    target.breathLine5 = Utils.findRequiredView(source, R.id.breathLine5, "field 'breathLine5'");
    target.breathFastName = Utils.findRequiredViewAsType(source, R.id.breath_fast_name, "field 'breathFastName'", TextView.class);
    target.tvNoBreathNum = Utils.findRequiredViewAsType(source, R.id.tvNoBreathNum, "field 'tvNoBreathNum'", TextView.class);
    target.breathLine02 = Utils.findRequiredView(source, R.id.breath_line02, "field 'breathLine02'");
    target.breathSlowName = Utils.findRequiredViewAsType(source, R.id.breath_slow_name, "field 'breathSlowName'", TextView.class);
    // The field apneaMaxDuration is bound to the id apneaMaxDuration, not to a breath_slow id.
    // Fields are matched by id alone, so a layout must contain every id listed here.
    target.apneaMaxDuration = Utils.findRequiredViewAsType(source, R.id.apneaMaxDuration, "field 'apneaMaxDuration'", TextView.class);
    target.breathRelay06 = Utils.findRequiredViewAsType(source, R.id.breathRelay06, "field 'breathRelay06'", RelativeLayout.class);
    target.breathLine6 = Utils.findRequiredView(source, R.id.breathLine6, "field 'breathLine6'");
    target.snoreCountName = Utils.findRequiredViewAsType(source, R.id.snore_count_name, "field 'snoreCountName'", TextView.class);
    target.tvSnoreCount = Utils.findRequiredViewAsType(source, R.id.tvSnoreCount, "field 'tvSnoreCount'", TextView.class);
    target.breathRelay07 = Utils.findRequiredViewAsType(source, R.id.breathRelay07, "field 'breathRelay07'", RelativeLayout.class);
    // Clickable container for the breath section, cast to RelativeLayout; a layout that uses
    // another container class fails the cast.
    view = Utils.findRequiredView(source, R.id.breathLlay02, "field 'breathLlay02' and method 'onClick'");
    target.breathLlay02 = Utils.castView(view, R.id.breathLlay02, "field 'breathLlay02'", RelativeLayout.class);
    breathLlay02Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Sleep section lookups. Hours and minutes are separate TextViews, with sleepTimeSumLLay as
    // the LinearLayout holding them.
    target.iconSleepImg = Utils.findRequiredViewAsType(source, R.id.iconSleepImg, "field 'iconSleepImg'", ImageView.class);
    target.sleepTitle = Utils.findRequiredViewAsType(source, R.id.sleep_title, "field 'sleepTitle'", TextView.class);
    target.sleepScoreDesc = Utils.findRequiredViewAsType(source, R.id.sleepScoreDesc, "field 'sleepScoreDesc'", TextView.class);
    target.sleepRightImg = Utils.findRequiredViewAsType(source, R.id.sleepRightImg, "field 'sleepRightImg'", ImageView.class);
    target.sleepScore = Utils.findRequiredViewAsType(source, R.id.sleepScore, "field 'sleepScore'", TextView.class);
    target.sleepRelay01 = Utils.findRequiredViewAsType(source, R.id.sleepRelay01, "field 'sleepRelay01'", RelativeLayout.class);
    target.sleepTimeName = Utils.findRequiredViewAsType(source, R.id.sleep_time_name, "field 'sleepTimeName'", TextView.class);
    target.tvSleepSumHour = Utils.findRequiredViewAsType(source, R.id.tvSleepSumHour, "field 'tvSleepSumHour'", TextView.class);
    target.tvSleepSumMinute = Utils.findRequiredViewAsType(source, R.id.tvSleepSumMinute, "field 'tvSleepSumMinute'", TextView.class);
    target.sleepTimeSumLLay = Utils.findRequiredViewAsType(source, R.id.sleepTimeSumLLay, "field 'sleepTimeSumLLay'", LinearLayout.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tvSleepTime, "field 'tvSleepTime'", TextView.class);
    target.sleepLine01 = Utils.findRequiredView(source, R.id.sleep_line01, "field 'sleepLine01'");
    target.leaveBedName = Utils.findRequiredViewAsType(source, R.id.leave_bed_name, "field 'leaveBedName'", TextView.class);
    target.tvLeaveBedCount = Utils.findRequiredViewAsType(source, R.id.tvLeaveBedCount, "field 'tvLeaveBedCount'", TextView.class);
    target.sleepRelay = Utils.findRequiredViewAsType(source, R.id.sleepRelay, "field 'sleepRelay'", RelativeLayout.class);
    // Clickable container for the sleep section, handled like the heart and breath containers.
    view = Utils.findRequiredView(source, R.id.sleepLlay02, "field 'sleepLlay02' and method 'onClick'");
    target.sleepLlay02 = Utils.castView(view, R.id.sleepLlay02, "field 'sleepLlay02'", RelativeLayout.class);
    sleepLlay02Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Pressure section lookups. This section binds fewer detail views than the heart, breath and
    // sleep sections.
    target.iconPressureImg = Utils.findRequiredViewAsType(source, R.id.iconPressureImg, "field 'iconPressureImg'", ImageView.class);
    target.tvTitlePressure = Utils.findRequiredViewAsType(source, R.id.tvTitlePressure, "field 'tvTitlePressure'", TextView.class);
    target.tvNervousDegree = Utils.findRequiredViewAsType(source, R.id.tvNervousDegree, "field 'tvNervousDegree'", TextView.class);
    target.pressureLevelTv = Utils.findRequiredViewAsType(source, R.id.pressureLevelTv, "field 'pressureLevelTv'", TextView.class);
    target.pressureRelay01 = Utils.findRequiredViewAsType(source, R.id.pressureRelay01, "field 'pressureRelay01'", RelativeLayout.class);
    // Clickable container for the pressure section, the last of the four section blocks.
    view = Utils.findRequiredView(source, R.id.pressureLlay02, "field 'pressureLlay02' and method 'onClick'");
    target.pressureLlay02 = Utils.castView(view, R.id.pressureLlay02, "field 'pressureLlay02'", RelativeLayout.class);
    pressureLlay02Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // editAndSave is a TextView that takes clicks. Like the others it is debounced, so repeated
    // taps within one debounce window reach onClick once.
    view = Utils.findRequiredView(source, R.id.editAndSave, "field 'editAndSave' and method 'onClick'");
    target.editAndSave = Utils.castView(view, R.id.editAndSave, "field 'editAndSave'", TextView.class);
    editAndSaveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerViews are only located and cast here. No adapter or layout manager is set in
    // this class.
    target.rvBeforeSleepStatus = Utils.findRequiredViewAsType(source, R.id.rvBeforeSleepStatus, "field 'rvBeforeSleepStatus'", RecyclerView.class);
    target.rvWeakStatus = Utils.findRequiredViewAsType(source, R.id.rvWeakStatus, "field 'rvWeakStatus'", RecyclerView.class);
    // tvRemark is cast to EditText, so the layout must use an EditText (or subclass) for this id
    // and the fragment field must accept that type.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", EditText.class);
    target.tvNoteHint = Utils.findRequiredViewAsType(source, R.id.tvNoteHint, "field 'tvNoteHint'", TextView.class);
    target.rvLivingNote = Utils.findRequiredViewAsType(source, R.id.rvLivingNote, "field 'rvLivingNote'", RecyclerView.class);
    target.llStatusSel = Utils.findRequiredViewAsType(source, R.id.llStatusSel, "field 'llStatusSel'", LinearLayout.class);
    target.contentRelay = Utils.findRequiredViewAsType(source, R.id.contentRelay, "field 'contentRelay'", RelativeLayout.class);
    target.creatingReportLay = Utils.findRequiredViewAsType(source, R.id.creatingReportLay, "field 'creatingReportLay'", RelativeLayout.class);
    // The pull-to-refresh container is cast to SmartRefreshLayout from the same library as the
    // header bound first.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as the support-library NestedScrollView; a platform ScrollView under this id would
    // fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tvBeforeSleep, "field 'tvBeforeSleep'", TextView.class);
    target.reportProgressLay = Utils.findRequiredViewAsType(source, R.id.reportProgressLay, "field 'reportProgressLay'", LinearLayout.class);
    target.tvAfterSleep = Utils.findRequiredViewAsType(source, R.id.tvAfterSleep, "field 'tvAfterSleep'", TextView.class);
    target.qicImg = Utils.findRequiredViewAsType(source, R.id.qicImg, "field 'qicImg'", ImageView.class);
    target.newDayTv = Utils.findRequiredViewAsType(source, R.id.newDayTv, "field 'newDayTv'", TextView.class);
    target.tvChangAn = Utils.findRequiredViewAsType(source, R.id.tvChangAn, "field 'tvChangAn'", TextView.class);
    // The resource id uses underscores while the field is camel case. The description string
    // carries the field name, so errors report tvCloseVirtualData.
    view = Utils.findRequiredView(source, R.id.tv_close_virtual_data, "field 'tvCloseVirtualData' and method 'onClick'");
    target.tvCloseVirtualData = Utils.castView(view, R.id.tv_close_virtual_data, "field 'tvCloseVirtualData'", TextView.class);
    tvCloseVirtualDataClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iconChangAn is a plain lookup with no listener, unlike the clickable tvCloseVirtualData just
    // before it.
    target.iconChangAn = Utils.findRequiredViewAsType(source, R.id.iconChangAn, "field 'iconChangAn'", ImageView.class);
    // The ask-doctor entry is a clickable LinearLayout and the last view to receive a listener.
    // This fixes the count at ten clickable views, matching the ten private references.
    view = Utils.findRequiredView(source, R.id.askDoctorLay, "field 'askDoctorLay' and method 'onClick'");
    target.askDoctorLay = Utils.castView(view, R.id.askDoctorLay, "field 'askDoctorLay'", LinearLayout.class);
    askDoctorLayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final lookup. Once it succeeds, every fragment field handled in unbind has been assigned
    // and all ten private click references are non-null.
    target.rvUnNormalList = Utils.findRequiredViewAsType(source, R.id.rvUnNormalList, "field 'rvUnNormalList'", RecyclerView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides it has to call this version, or the fields and
   * listeners stay attached. Callers must not touch the fragment's view fields after this returns,
   * since they are all null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment can still be reached after this.target is cleared.
    NewDayReportsFragment target = this.target;
    // A second unbind finds target null and throws. The owner must call unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other clearing, so an unbind that fails partway still counts as done and
    // cannot be repeated.
    this.target = null;

    // Nulls every view field set by the constructor, in the same order, so the fragment stops
    // holding the old view tree. Code in the fragment that reads these fields after unbind gets
    // null.
    target.header = null;
    target.rlDateLeft = null;
    target.tvDate = null;
    target.rlDateRight = null;
    target.llDateSelcet = null;
    target.yuanLay = null;
    target.resultTv01 = null;
    target.resultTv02 = null;
    target.analysisImg = null;
    target.reportTips = null;
    target.jieduBtn = null;
    target.scoreRelay = null;
    target.ivNoDevice = null;
    target.tvBindDev = null;
    target.noDeviceImgRlay = null;
    target.createReportLay = null;
    target.relayHead = null;
    target.iconHeartImg = null;
    target.heartTitle = null;
    target.heartScoreDesc = null;
    target.heartRightImg = null;
    target.heartScore = null;
    target.heartRelay01 = null;
    target.heartAvgName = null;
    target.tvHeartAvgNum = null;
    target.heartLine01 = null;
    target.heartRateName = null;
    target.tvHeartRateLevel = null;
    target.heartRelay05 = null;
    target.heartLine5 = null;
    target.heartFastName = null;
    target.tvHeartFastCount = null;
    target.heartLine02 = null;
    target.heartSlowName = null;
    target.tvHeartSlowCount = null;
    target.heartRelay06 = null;
    target.heartLine6 = null;
    target.heartMaxName = null;
    target.tvHeatMax = null;
    target.heartLine03 = null;
    target.heartMinName = null;
    target.tvHeatMin = null;
    target.heartRelay07 = null;
    target.heartLlay02 = null;
    target.iconbreathImg = null;
    target.breathTitle = null;
    target.respScoreDesc = null;
    target.respRightImg = null;
    target.respScore = null;
    target.breathRelay01 = null;
    target.breathAvgName = null;
    target.tvbreathAvgNum = null;
    target.breathLine01 = null;
    target.breathRateName = null;
    target.tvBreathStatusLevel = null;
    target.breathRelay05 = null;
    target.breathLine5 = null;
    target.breathFastName = null;
    target.tvNoBreathNum = null;
    target.breathLine02 = null;
    target.breathSlowName = null;
    target.apneaMaxDuration = null;
    target.breathRelay06 = null;
    target.breathLine6 = null;
    target.snoreCountName = null;
    target.tvSnoreCount = null;
    target.breathRelay07 = null;
    target.breathLlay02 = null;
    target.iconSleepImg = null;
    target.sleepTitle = null;
    target.sleepScoreDesc = null;
    target.sleepRightImg = null;
    target.sleepScore = null;
    target.sleepRelay01 = null;
    target.sleepTimeName = null;
    target.tvSleepSumHour = null;
    target.tvSleepSumMinute = null;
    target.sleepTimeSumLLay = null;
    target.tvSleepTime = null;
    target.sleepLine01 = null;
    target.leaveBedName = null;
    target.tvLeaveBedCount = null;
    target.sleepRelay = null;
    target.sleepLlay02 = null;
    target.iconPressureImg = null;
    target.tvTitlePressure = null;
    target.tvNervousDegree = null;
    target.pressureLevelTv = null;
    target.pressureRelay01 = null;
    target.pressureLlay02 = null;
    target.editAndSave = null;
    target.rvBeforeSleepStatus = null;
    target.rvWeakStatus = null;
    target.tvRemark = null;
    target.tvNoteHint = null;
    target.rvLivingNote = null;
    target.llStatusSel = null;
    target.contentRelay = null;
    target.creatingReportLay = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.tvBeforeSleep = null;
    target.reportProgressLay = null;
    target.tvAfterSleep = null;
    target.qicImg = null;
    target.newDayTv = null;
    target.tvChangAn = null;
    target.tvCloseVirtualData = null;
    target.iconChangAn = null;
    // askDoctorLay is cleared here as a field, but its listener is removed below through its
    // private reference.
    target.askDoctorLay = null;
    target.rvUnNormalList = null;

    // Listeners are removed through the private references because the fragment fields are already
    // null. Each anonymous listener captures the final target, so clearing it stops the views from
    // keeping the fragment reachable.
    rlDateLeftClickable.setOnClickListener(null);
    rlDateLeftClickable = null;
    // The date text's listener is cleared the same way, then its reference is dropped.
    tvDateClickable.setOnClickListener(null);
    tvDateClickable = null;
    rlDateRightClickable.setOnClickListener(null);
    rlDateRightClickable = null;
    // The four section containers are cleared in the order they were bound: heart, breath, sleep,
    // pressure.
    heartLlay02Clickable.setOnClickListener(null);
    heartLlay02Clickable = null;
    breathLlay02Clickable.setOnClickListener(null);
    breathLlay02Clickable = null;
    sleepLlay02Clickable.setOnClickListener(null);
    sleepLlay02Clickable = null;
    pressureLlay02Clickable.setOnClickListener(null);
    pressureLlay02Clickable = null;
    // editAndSave loses its listener here. Clicks on it after unbind do nothing.
    editAndSaveClickable.setOnClickListener(null);
    editAndSaveClickable = null;
    tvCloseVirtualDataClickable.setOnClickListener(null);
    tvCloseVirtualDataClickable = null;
    // Last of the ten. After this every private reference is null and this binding holds no views.
    askDoctorLayClickable.setOnClickListener(null);
    askDoctorLayClickable = null;
  }
}
