/*
 * Wires the order-detail activity's fields to views found in a layout tree, and routes clicks on
 * six of those views to the activity's onClick. The two-argument constructor looks up each view by
 * id, casts it to the declared type and stores it in the matching field of the target. For the six
 * clickable views it also keeps its own reference in one of the View-typed private fields so the
 * listener can be removed later. unbind must be called once after construction: it nulls the
 * target's fields, detaches the six listeners and clears those references, and a second call
 * throws.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.ScrollEditTextView;

public class InterpretDailyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private InterpretDailyOrderDetailActivity target;

  /**
   * These six fields hold the clickable views (back, complaint, share, talk-doctor, reward,
   * evaluation, in the order the constructor assigns them) so unbind can detach their listeners
   * after the target's own fields are gone.
   */
  private View view7f09005c;

  private View view7f0902ad;

  private View view7f0902e9;

  private View view7f0900dd;

  private View view7f0900cb;

  private View view7f0900ba;

  /**
   * Binds against the activity's window decor view, so ids are searched across the whole window
   * content; the content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public InterpretDailyOrderDetailActivity_ViewBinding(InterpretDailyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields one at a time, in layout order; the first id that is missing or of
   * the wrong class throws, and no later field is bound.
   */
  @UiThread
  public InterpretDailyOrderDetailActivity_ViewBinding(final InterpretDailyOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A clickable view is found as a plain View first and cast afterwards, so the same instance
    // can be stored and given a listener; the description names both field and method so a lookup
    // error reports both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09005c = view;
    // DebouncingOnClickListener suppresses a rapid second click until the main thread has run its
    // reset, so a double tap reaches onClick once; every listener passes the tapped view on,
    // letting onClick branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_complaint, "field 'ivComplaint' and method 'onClick'");
    target.ivComplaint = Utils.castView(view, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_doctor, "field 'btnTalkDoctor' and method 'onClick'");
    target.btnTalkDoctor = Utils.castView(view, R.id.btn_talk_doctor, "field 'btnTalkDoctor'", Button.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onClick'");
    target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", Button.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here until the evaluation button, views are display-only: findRequiredViewAsType finds
    // and casts in one call and throws if the id is absent or the class differs.
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvReportTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_report_time_range, "field 'tvReportTimeRange'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvSexUnit = Utils.findRequiredViewAsType(source, R.id.tv_sex_unit, "field 'tvSexUnit'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    target.tvUserWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'tvUserWeight'", TextView.class);
    target.tvUserBmi = Utils.findRequiredViewAsType(source, R.id.tv_user_bmi, "field 'tvUserBmi'", TextView.class);
    target.tvUserContent01 = Utils.findRequiredViewAsType(source, R.id.tv_user_content_1, "field 'tvUserContent01'", TextView.class);
    target.tvUserContent02 = Utils.findRequiredViewAsType(source, R.id.tv_user_content_2, "field 'tvUserContent02'", TextView.class);
    target.tvUserContent03 = Utils.findRequiredViewAsType(source, R.id.tv_user_content_3, "field 'tvUserContent03'", TextView.class);
    // Heart-rate chart; the layout must hold a LineChart at this id, and any other chart class
    // fails the cast.
    target.lcHeart = Utils.findRequiredViewAsType(source, R.id.lc_heart, "field 'lcHeart'", LineChart.class);
    target.tvHeartAvgNum = Utils.findRequiredViewAsType(source, R.id.tvHeartAvgNum, "field 'tvHeartAvgNum'", TextView.class);
    target.tvHeartRateLevel = Utils.findRequiredViewAsType(source, R.id.tvHeartRateLevel, "field 'tvHeartRateLevel'", TextView.class);
    target.tvHeatMax = Utils.findRequiredViewAsType(source, R.id.tvHeatMax, "field 'tvHeatMax'", TextView.class);
    target.tvHeatMin = Utils.findRequiredViewAsType(source, R.id.tvHeatMin, "field 'tvHeatMin'", TextView.class);
    target.tvHeartDoctorContent01 = Utils.findRequiredViewAsType(source, R.id.tv_heart_doctor_content_01, "field 'tvHeartDoctorContent01'", TextView.class);
    target.tvHeartDoctorContent02 = Utils.findRequiredViewAsType(source, R.id.tv_heart_doctor_content_02, "field 'tvHeartDoctorContent02'", TextView.class);
    target.lcBreath = Utils.findRequiredViewAsType(source, R.id.lc_breath, "field 'lcBreath'", LineChart.class);
    target.tvBreathAvgNum = Utils.findRequiredViewAsType(source, R.id.tvBreathAvgNum, "field 'tvBreathAvgNum'", TextView.class);
    target.tvBreathStatusLevel = Utils.findRequiredViewAsType(source, R.id.tvBreathStatusLevel, "field 'tvBreathStatusLevel'", TextView.class);
    target.tvBreathMax = Utils.findRequiredViewAsType(source, R.id.tvBreathMax, "field 'tvBreathMax'", TextView.class);
    target.tvBreathMin = Utils.findRequiredViewAsType(source, R.id.tvBreathMin, "field 'tvBreathMin'", TextView.class);
    target.tvNoBreathNum = Utils.findRequiredViewAsType(source, R.id.tvNoBreathNum, "field 'tvNoBreathNum'", TextView.class);
    target.tveAHI = Utils.findRequiredViewAsType(source, R.id.tveAHI, "field 'tveAHI'", TextView.class);
    target.tvBreathDoctorContent01 = Utils.findRequiredViewAsType(source, R.id.tv_breath_doctor_content_01, "field 'tvBreathDoctorContent01'", TextView.class);
    target.tvBreathDoctorContent02 = Utils.findRequiredViewAsType(source, R.id.tv_breath_doctor_content_02, "field 'tvBreathDoctorContent02'", TextView.class);
    target.tvSnoreCount = Utils.findRequiredViewAsType(source, R.id.tvSnoreCount, "field 'tvSnoreCount'", TextView.class);
    target.tvSnoreLevel = Utils.findRequiredViewAsType(source, R.id.tvSnoreLevel, "field 'tvSnoreLevel'", TextView.class);
    target.tvSnoreDoctorContent01 = Utils.findRequiredViewAsType(source, R.id.tv_snore_doctor_content_01, "field 'tvSnoreDoctorContent01'", TextView.class);
    target.tvSnoreDoctorContent02 = Utils.findRequiredViewAsType(source, R.id.tv_snore_doctor_content_02, "field 'tvSnoreDoctorContent02'", TextView.class);
    // The sleep section uses a BarChart, unlike the two LineCharts above, so its field type and
    // the layout element must both stay BarChart.
    target.homeSleepChat = Utils.findRequiredViewAsType(source, R.id.homeSleepChat, "field 'homeSleepChat'", BarChart.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tvSleepTime, "field 'tvSleepTime'", TextView.class);
    target.tvSleepDeepTime = Utils.findRequiredViewAsType(source, R.id.tvSleepDeepTime, "field 'tvSleepDeepTime'", TextView.class);
    target.tvSleepSlightTime = Utils.findRequiredViewAsType(source, R.id.tvSleepSlightTime, "field 'tvSleepSlightTime'", TextView.class);
    target.tvSleepLightTime = Utils.findRequiredViewAsType(source, R.id.tvSleepLightTime, "field 'tvSleepLightTime'", TextView.class);
    target.tvSleepDoctorContent01 = Utils.findRequiredViewAsType(source, R.id.tv_sleep_doctor_content_01, "field 'tvSleepDoctorContent01'", TextView.class);
    target.tvSleepDoctorContent02 = Utils.findRequiredViewAsType(source, R.id.tv_sleep_doctor_content_02, "field 'tvSleepDoctorContent02'", TextView.class);
    target.tvGoBedTime = Utils.findRequiredViewAsType(source, R.id.tvGoBedTime, "field 'tvGoBedTime'", TextView.class);
    target.tvGoSleepTime = Utils.findRequiredViewAsType(source, R.id.tvGoSleepTime, "field 'tvGoSleepTime'", TextView.class);
    target.tvOutSleepTime = Utils.findRequiredViewAsType(source, R.id.tvOutSleepTime, "field 'tvOutSleepTime'", TextView.class);
    target.tvOutBedCount = Utils.findRequiredViewAsType(source, R.id.tvOutBedCount, "field 'tvOutBedCount'", TextView.class);
    target.tvBodyDoctorContent01 = Utils.findRequiredViewAsType(source, R.id.tv_body_doctor_content_01, "field 'tvBodyDoctorContent01'", TextView.class);
    target.tvBodyDoctorContent02 = Utils.findRequiredViewAsType(source, R.id.tv_body_doctor_content_02, "field 'tvBodyDoctorContent02'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tvPressure, "field 'tvPressure'", TextView.class);
    target.tvPressureDoctorContent01 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_doctor_content_01, "field 'tvPressureDoctorContent01'", TextView.class);
    target.tvPressureDoctorContent02 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_doctor_content_02, "field 'tvPressureDoctorContent02'", TextView.class);
    target.tvDoctorGlobalContent = Utils.findRequiredViewAsType(source, R.id.tv_doctor_global_content, "field 'tvDoctorGlobalContent'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvReportBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_report_bottom_time, "field 'tvReportBottomTime'", TextView.class);
    target.tvEvaluateStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_status, "field 'tvEvaluateStatus'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvStarContent = Utils.findRequiredViewAsType(source, R.id.tv_star_content, "field 'tvStarContent'", TextView.class);
    // The text-entry field is the custom ScrollEditTextView, so the layout must declare that exact
    // class (or a subclass) for the cast to succeed.
    target.etMyContent = Utils.findRequiredViewAsType(source, R.id.etMyContent, "field 'etMyContent'", ScrollEditTextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    // Sixth and last clickable view; its stored reference is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onClick'");
    target.btnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'", Button.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowEva = Utils.findRequiredViewAsType(source, R.id.tv_show_eva, "field 'tvShowEva'", TextView.class);
    // Lookup order has no effect on the result, only on which missing view is reported first when
    // several are absent.
    target.cvWelcomeRely = Utils.findRequiredViewAsType(source, R.id.cvWelcomeRely, "field 'cvWelcomeRely'", CardView.class);
    target.cvEvaRely = Utils.findRequiredViewAsType(source, R.id.cvEvaRely, "field 'cvEvaRely'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes a second unbind hit
    // the null check and throw instead of clearing twice.
    InterpretDailyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released with the activity; code in the activity
    // that reads these fields after unbind gets null.
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.llOrderToolRely = null;
    target.ivComplaint = null;
    target.ivShare = null;
    target.btnTalkDoctor = null;
    target.btnReward = null;
    target.tvReportTitle = null;
    target.tvReportDate = null;
    target.tvReportTimeRange = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvSexUnit = null;
    target.tvUserAge = null;
    target.tvUserHeight = null;
    target.tvUserWeight = null;
    target.tvUserBmi = null;
    target.tvUserContent01 = null;
    target.tvUserContent02 = null;
    target.tvUserContent03 = null;
    target.lcHeart = null;
    target.tvHeartAvgNum = null;
    target.tvHeartRateLevel = null;
    target.tvHeatMax = null;
    target.tvHeatMin = null;
    target.tvHeartDoctorContent01 = null;
    target.tvHeartDoctorContent02 = null;
    target.lcBreath = null;
    target.tvBreathAvgNum = null;
    target.tvBreathStatusLevel = null;
    target.tvBreathMax = null;
    target.tvBreathMin = null;
    target.tvNoBreathNum = null;
    target.tveAHI = null;
    target.tvBreathDoctorContent01 = null;
    target.tvBreathDoctorContent02 = null;
    target.tvSnoreCount = null;
    target.tvSnoreLevel = null;
    target.tvSnoreDoctorContent01 = null;
    target.tvSnoreDoctorContent02 = null;
    target.homeSleepChat = null;
    target.tvSleepTime = null;
    target.tvSleepDeepTime = null;
    target.tvSleepSlightTime = null;
    target.tvSleepLightTime = null;
    target.tvSleepDoctorContent01 = null;
    target.tvSleepDoctorContent02 = null;
    target.tvGoBedTime = null;
    target.tvGoSleepTime = null;
    target.tvOutSleepTime = null;
    target.tvOutBedCount = null;
    target.tvBodyDoctorContent01 = null;
    target.tvBodyDoctorContent02 = null;
    target.tvPressure = null;
    target.tvPressureDoctorContent01 = null;
    target.tvPressureDoctorContent02 = null;
    target.tvDoctorGlobalContent = null;
    target.tvDoctorName = null;
    target.tvReportBottomTime = null;
    target.tvEvaluateStatus = null;
    target.rbStar = null;
    target.tvStarContent = null;
    target.etMyContent = null;
    target.tvTextNum = null;
    target.btnEvaluation = null;
    target.tvShowEva = null;
    target.cvWelcomeRely = null;
    target.cvEvaRely = null;

    // Listeners are removed through the binding's own references, because the target's fields were
    // already nulled above; each listener holds the final target, so detaching it drops the view's
    // reference to the activity.
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
