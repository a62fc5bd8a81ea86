/*
 * Connects the order-detail activity to its layout: the two-argument constructor looks up each
 * required view by id under the given root, casts it to the field's declared type and stores it on
 * the activity. Three clickable views (back, reward, evaluation) are also kept in fields of this
 * binder and get debouncing click listeners that all forward to the activity's single onClick.
 * unbind() undoes the work: it clears the target, nulls every view field on the activity and
 * detaches the three listeners. A binder is built once per activity, and a second unbind throws.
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

public class InterpretCheckReportOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null and later uses null to detect a
   * repeated unbind.
   */
  private InterpretCheckReportOrderDetailActivity target;

  /**
   * Back view, kept so unbind can remove the click listener that was attached to it.
   */
  private View view2131296348;

  /**
   * Reward button, kept for the same listener cleanup in unbind.
   */
  private View view2131296459;

  /**
   * Evaluation button, kept for the same listener cleanup in unbind.
   */
  private View view2131296442;

  @UiThread
  public InterpretCheckReportOrderDetailActivity_ViewBinding(InterpretCheckReportOrderDetailActivity target) {
    // Searches the whole window through its decor view, so it only works after the activity has
    // set its content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretCheckReportOrderDetailActivity_ViewBinding(final InterpretCheckReportOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing under source or the view is not of the
    // requested class; the quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up without a cast first because the same view is needed both as a field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a double
    // tap does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the activity has to tell back, reward and
        // evaluation apart by v.getId().
        target.onClick(v);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Bound only as a field; unlike the reward button, no listener is attached here.
    target.btnTalkDoctor = Utils.findRequiredViewAsType(source, R.id.btn_talk_doctor, "field 'btnTalkDoctor'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onClick'");
    target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", Button.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
    target.llQuestionRely = Utils.findRequiredViewAsType(source, R.id.ll_question_rely, "field 'llQuestionRely'", LinearLayout.class);
    target.llDoctorQuestionRely = Utils.findRequiredViewAsType(source, R.id.ll_doctor_question_rely, "field 'llDoctorQuestionRely'", LinearLayout.class);
    target.llDoctorSuggestRely = Utils.findRequiredViewAsType(source, R.id.ll_doctor_suggest_rely, "field 'llDoctorSuggestRely'", LinearLayout.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvReportBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_report_bottom_time, "field 'tvReportBottomTime'", TextView.class);
    target.tvEvaluateStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_status, "field 'tvEvaluateStatus'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvStarContent = Utils.findRequiredViewAsType(source, R.id.tv_star_content, "field 'tvStarContent'", TextView.class);
    // Cast to the app's own ScrollEditTextView, so the layout must declare that class at this id
    // or binding fails.
    target.etMyContent = Utils.findRequiredViewAsType(source, R.id.etMyContent, "field 'etMyContent'", ScrollEditTextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onClick'");
    target.btnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'", Button.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShowEva = Utils.findRequiredViewAsType(source, R.id.tv_show_eva, "field 'tvShowEva'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretCheckReportOrderDetailActivity target = this.target;
    // Guards against unbinding twice; the second call throws instead of nulling fields on an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rlImage = null;
    target.llQuestionRely = null;
    target.llDoctorQuestionRely = null;
    target.llDoctorSuggestRely = null;
    target.tvDoctorName = null;
    target.tvReportBottomTime = null;
    target.tvEvaluateStatus = null;
    target.rbStar = null;
    target.tvStarContent = null;
    target.etMyContent = null;
    target.tvTextNum = null;
    target.btnEvaluation = null;
    target.tvShowEva = null;

    // The anonymous listeners capture the activity, so removing them drops the views' reference
    // back to it once unbinding is done.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
