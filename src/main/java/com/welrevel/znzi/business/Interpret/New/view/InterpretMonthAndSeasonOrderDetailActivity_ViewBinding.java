/*
 * Connects the fields of an order-detail activity to the views in its layout and sends clicks on
 * six of those views to the activity's single onClick method. It can also undo all of this. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor. That constructor looks up each view by id, checks its class and stores it on the
 * activity, and for each clickable view it also keeps the view here with a debounced listener.
 * unbind may be called only once. It sets the activity's view fields to null, then detaches each
 * listener and drops the views kept here.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.ScrollEditTextView;

public class InterpretMonthAndSeasonOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it, and unbind sets it to null, which is how a
   * second unbind call is detected and rejected.
   */
  private InterpretMonthAndSeasonOrderDetailActivity target;

  /**
   * Each field of this kind holds one clickable view so that unbind can remove the listener set on
   * it. The activity's own field for the same view is cleared separately.
   */
  private View view2131296348;

  private View view2131296941;

  private View view2131297001;

  private View view2131296477;

  private View view2131296459;

  private View view2131296442;

  @UiThread
  public InterpretMonthAndSeasonOrderDetailActivity_ViewBinding(
      InterpretMonthAndSeasonOrderDetailActivity target) {
    // Looks up views in the whole window, so the activity's layout must already be set when this
    // runs. Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretMonthAndSeasonOrderDetailActivity_ViewBinding(
      final InterpretMonthAndSeasonOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id, or a view of an incompatible class, throws at once
    // with the quoted field description in the message, and any fields assigned before that point
    // stay set on the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are first found as a plain View, so the same object can be cast into the
    // activity's field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // The anonymous listener captures the final target parameter rather than this.target, so it
    // keeps calling the activity after unbind clears this.target unless it is detached. The
    // debouncing base class drops rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this one method, so the activity must tell them apart by
        // the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    // Follows the same pattern as the back view: a typed field on the activity, a reference kept
    // here and a debounced click forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.iv_complaint, "field 'ivComplaint' and method 'onClick'");
    target.ivComplaint = Utils.castView(view, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only view: it gets no listener and is not kept here, so unbind only sets its field
    // on the activity to null.
    target.tvWelcomeContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvWelcomeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_talk_doctor, "field 'btnTalkDoctor' and method 'onClick'");
    target.btnTalkDoctor = Utils.castView(view, R.id.btn_talk_doctor, "field 'btnTalkDoctor'", Button.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onClick'");
    target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", Button.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the evaluation button, every view is display-only. A lookup fails unless the
    // found view is an instance of the class named in the call.
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    // The cast accepts only a CircleImageView or a subclass of it, so the layout must declare that
    // class for this id.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvSexUnit = Utils.findRequiredViewAsType(source, R.id.tv_sex_unit, "field 'tvSexUnit'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    target.tvUserWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'tvUserWeight'", TextView.class);
    target.tvUserBmi = Utils.findRequiredViewAsType(source, R.id.tv_user_bmi, "field 'tvUserBmi'", TextView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    target.tvBloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar, "field 'tvBloodSugar'", TextView.class);
    target.tvUserContent01 = Utils.findRequiredViewAsType(source, R.id.tv_user_content_1, "field 'tvUserContent01'", TextView.class);
    target.tvUserContent02 = Utils.findRequiredViewAsType(source, R.id.tv_user_content_2, "field 'tvUserContent02'", TextView.class);
    // Only the view is bound here. Its adapter and layout manager are not set in this class.
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    target.tvHeartScore = Utils.findRequiredViewAsType(source, R.id.tvHeartScore, "field 'tvHeartScore'", TextView.class);
    target.tvHeartAvg = Utils.findRequiredViewAsType(source, R.id.tvHeartAvg, "field 'tvHeartAvg'", TextView.class);
    target.tvHeartYC = Utils.findRequiredViewAsType(source, R.id.tvHeartYC, "field 'tvHeartYC'", TextView.class);
    target.tvHeartBQ = Utils.findRequiredViewAsType(source, R.id.tvHeartBQ, "field 'tvHeartBQ'", TextView.class);
    target.tvHeartSysContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_sys_content, "field 'tvHeartSysContent'", TextView.class);
    target.tvHeartDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_doctor_content, "field 'tvHeartDoctorContent'", TextView.class);
    target.tvBreathScore = Utils.findRequiredViewAsType(source, R.id.tvBreathScore, "field 'tvBreathScore'", TextView.class);
    target.tvBreathPL = Utils.findRequiredViewAsType(source, R.id.tvBreathPL, "field 'tvBreathPL'", TextView.class);
    target.tvBreathPLYC = Utils.findRequiredViewAsType(source, R.id.tvBreathPLYC, "field 'tvBreathPLYC'", TextView.class);
    target.tvBreathJLYC = Utils.findRequiredViewAsType(source, R.id.tvBreathJLYC, "field 'tvBreathJLYC'", TextView.class);
    target.tvBreatheAHi = Utils.findRequiredViewAsType(source, R.id.tvBreatheAHi, "field 'tvBreatheAHi'", TextView.class);
    target.tvBreathSysContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_sys_content, "field 'tvBreathSysContent'", TextView.class);
    target.tvBreathDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_doctor_content, "field 'tvBreathDoctorContent'", TextView.class);
    target.tvSnore = Utils.findRequiredViewAsType(source, R.id.tvSnore, "field 'tvSnore'", TextView.class);
    target.tvSnoreDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_snore_doctor_content, "field 'tvSnoreDoctorContent'", TextView.class);
    target.tvSleepScore = Utils.findRequiredViewAsType(source, R.id.tvSleepScore, "field 'tvSleepScore'", TextView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tvSleepTime, "field 'tvSleepTime'", TextView.class);
    target.tvSleepSysContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_sys_content, "field 'tvSleepSysContent'", TextView.class);
    target.tvSleepDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_doctor_content, "field 'tvSleepDoctorContent'", TextView.class);
    target.tvPressureHeight = Utils.findRequiredViewAsType(source, R.id.tvPressureHeight, "field 'tvPressureHeight'", TextView.class);
    target.tvPressureSysContent = Utils.findRequiredViewAsType(source, R.id.tv_pressure_sys_content, "field 'tvPressureSysContent'", TextView.class);
    target.tvPressureDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_pressure_doctor_content, "field 'tvPressureDoctorContent'", TextView.class);
    target.tvDoctorAvgNumber = Utils.findRequiredViewAsType(source, R.id.tv_doctor_avg_number, "field 'tvDoctorAvgNumber'", TextView.class);
    target.tvDoctorGlobalContent01 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_global_content_01, "field 'tvDoctorGlobalContent01'", TextView.class);
    target.tvDoctorGlobalContent02 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_global_content_02, "field 'tvDoctorGlobalContent02'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvReportBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_report_bottom_time, "field 'tvReportBottomTime'", TextView.class);
    target.tvEvaluateStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_status, "field 'tvEvaluateStatus'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvStarContent = Utils.findRequiredViewAsType(source, R.id.tv_star_content, "field 'tvStarContent'", TextView.class);
    // The layout must declare a ScrollEditTextView for this id, otherwise the typed lookup throws.
    target.etMyContent = Utils.findRequiredViewAsType(source, R.id.etMyContent, "field 'etMyContent'", ScrollEditTextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    // The sixth and last clickable view. Its lookup runs after all the fields above, so a failure
    // here still leaves those fields assigned on the activity.
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onClick'");
    target.btnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'", Button.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. Once it returns, every field of the activity listed in unbind has been
    // assigned.
    target.tvShowEva = Utils.findRequiredViewAsType(source, R.id.tv_show_eva, "field 'tvShowEva'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is set to null before anything is cleared. A
    // second call therefore throws IllegalStateException instead of reaching the kept views after
    // they were set to null below.
    InterpretMonthAndSeasonOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads one of these view fields gets null, so
    // such code must not run after unbind.
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.llOrderToolRely = null;
    target.ivComplaint = null;
    target.ivShare = null;
    target.tvWelcomeContent = null;
    target.btnTalkDoctor = null;
    target.btnReward = null;
    target.tvReportTitle = null;
    target.tvReportDate = null;
    target.tvUserContent = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvSexUnit = null;
    target.tvUserAge = null;
    target.tvUserHeight = null;
    target.tvUserWeight = null;
    target.tvUserBmi = null;
    target.tvBloodPressure = null;
    target.tvBloodSugar = null;
    target.tvUserContent01 = null;
    target.tvUserContent02 = null;
    target.rvImgList = null;
    target.tvHeartScore = null;
    target.tvHeartAvg = null;
    target.tvHeartYC = null;
    target.tvHeartBQ = null;
    target.tvHeartSysContent = null;
    target.tvHeartDoctorContent = null;
    target.tvBreathScore = null;
    target.tvBreathPL = null;
    target.tvBreathPLYC = null;
    target.tvBreathJLYC = null;
    target.tvBreatheAHi = null;
    target.tvBreathSysContent = null;
    target.tvBreathDoctorContent = null;
    target.tvSnore = null;
    target.tvSnoreDoctorContent = null;
    target.tvSleepScore = null;
    target.tvSleepTime = null;
    target.tvSleepSysContent = null;
    target.tvSleepDoctorContent = null;
    target.tvPressureHeight = null;
    target.tvPressureSysContent = null;
    target.tvPressureDoctorContent = null;
    target.tvDoctorAvgNumber = null;
    target.tvDoctorGlobalContent01 = null;
    target.tvDoctorGlobalContent02 = null;
    target.tvDoctorName = null;
    target.tvReportBottomTime = null;
    target.tvEvaluateStatus = null;
    target.rbStar = null;
    target.tvStarContent = null;
    target.etMyContent = null;
    target.tvTextNum = null;
    target.btnEvaluation = null;
    target.tvShowEva = null;

    // Detaching drops the reference to the activity that the listener captured. The kept fields
    // are non-null here because the constructor either set all six or threw before this object
    // could be returned.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
