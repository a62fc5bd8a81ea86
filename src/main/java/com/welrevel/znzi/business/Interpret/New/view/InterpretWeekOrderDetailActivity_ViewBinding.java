/*
 * Binds about fifty views of InterpretWeekOrderDetailActivity's layout to that activity's fields,
 * and makes six of them clickable: back, complaint, share, talk-to-doctor, reward and evaluation.
 * The constructor looks up each id under one root view, casts it to the field's declared class and
 * assigns it. Each clickable view is also stored in a field here, and every one of them forwards
 * its click to the activity's single onClick. unbind nulls every bound field and detaches the six
 * listeners, and it fails if called a second time.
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

public class InterpretWeekOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled; nulling it in unbind both releases it and marks the binding as
     * spent.
     */
    private InterpretWeekOrderDetailActivity target;

    /**
     * This and the next five fields hold the six clickable views, one each, only so unbind can
     * remove their listeners. Each listener is an anonymous class that captures the activity.
     */
    private View view2131296348;
    private View view2131296941;
    private View view2131297001;
    private View view2131296477;
    private View view2131296459;
    private View view2131296442;

    @UiThread
    public InterpretWeekOrderDetailActivity_ViewBinding(InterpretWeekOrderDetailActivity target) {
        // Searches the window's decor view, so this is only usable once the activity's content
        // view exists; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterpretWeekOrderDetailActivity_ViewBinding(final InterpretWeekOrderDetailActivity target, View source) {
        // Any missing id or class mismatch throws from ButterKnife's Utils, naming the field in
        // the message, and leaves earlier fields assigned and earlier listeners attached.
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each clickable view follows the same three steps: look it up untyped, cast it into the
        // activity field, store it here, and then attach the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296348 = view;
        // All six clickable views end up in the same target.onClick, so the activity must branch
        // on the view passed in; adding a clickable view here means handling it there too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, plain display views are assigned directly with a typed lookup; they get no
        // listener and no stored copy.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
        // Complaint and share are clickable image views, and each gets a listener like back's.
        view = Utils.findRequiredView(source, R.id.iv_complaint, "field 'ivComplaint' and method 'onClick'");
        target.ivComplaint = Utils.castView(view, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
        view2131296941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Talk-to-doctor and reward are buttons routed the same way; a disabled or hidden button
        // still keeps its listener until unbind.
        view = Utils.findRequiredView(source, R.id.btn_talk_doctor, "field 'btnTalkDoctor' and method 'onClick'");
        target.btnTalkDoctor = Utils.castView(view, R.id.btn_talk_doctor, "field 'btnTalkDoctor'", Button.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onClick'");
        target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", Button.class);
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Report header and day list; rvDaysList is bound as a RecyclerView, so the layout must
        // declare that class or the cast fails.
        target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
        target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
        target.rvDaysList = Utils.findRequiredViewAsType(source, R.id.rv_days_list, "field 'rvDaysList'", RecyclerView.class);
        target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
        // Cast to the app's CircleImageView; the layout element must be that class or a subclass
        // for the cast to succeed.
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
        target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
        // The score sections each pair a container with system and doctor text views; the snore
        // section binds only a doctor text view.
        target.healthScoreLay = Utils.findRequiredViewAsType(source, R.id.healthScoreLay, "field 'healthScoreLay'", LinearLayout.class);
        target.heartScoreLay = Utils.findRequiredViewAsType(source, R.id.heartScoreLay, "field 'heartScoreLay'", LinearLayout.class);
        target.tvHeartSysContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_sys_content, "field 'tvHeartSysContent'", TextView.class);
        target.tvHeartDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_heart_doctor_content, "field 'tvHeartDoctorContent'", TextView.class);
        target.breathScoreLay = Utils.findRequiredViewAsType(source, R.id.breathScoreLay, "field 'breathScoreLay'", LinearLayout.class);
        target.tvBreathSysContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_sys_content, "field 'tvBreathSysContent'", TextView.class);
        target.tvBreathDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_doctor_content, "field 'tvBreathDoctorContent'", TextView.class);
        target.snoreScoreLay = Utils.findRequiredViewAsType(source, R.id.snoreScoreLay, "field 'snoreScoreLay'", LinearLayout.class);
        target.tvSnoreDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_snore_doctor_content, "field 'tvSnoreDoctorContent'", TextView.class);
        target.sleepScoreLay = Utils.findRequiredViewAsType(source, R.id.sleepScoreLay, "field 'sleepScoreLay'", LinearLayout.class);
        target.tvSleepSysContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_sys_content, "field 'tvSleepSysContent'", TextView.class);
        target.tvSleepDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_doctor_content, "field 'tvSleepDoctorContent'", TextView.class);
        target.pressureScoreLay = Utils.findRequiredViewAsType(source, R.id.pressureScoreLay, "field 'pressureScoreLay'", LinearLayout.class);
        target.tvPressureSysContent = Utils.findRequiredViewAsType(source, R.id.tv_pressure_sys_content, "field 'tvPressureSysContent'", TextView.class);
        target.tvPressureDoctorContent = Utils.findRequiredViewAsType(source, R.id.tv_pressure_doctor_content, "field 'tvPressureDoctorContent'", TextView.class);
        target.tvDoctorGlobalContent01 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_global_content_01, "field 'tvDoctorGlobalContent01'", TextView.class);
        target.tvDoctorGlobalContent02 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_global_content_02, "field 'tvDoctorGlobalContent02'", TextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvReportBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_report_bottom_time, "field 'tvReportBottomTime'", TextView.class);
        target.tvEvaluateStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_status, "field 'tvEvaluateStatus'", TextView.class);
        // rbStar must be a RatingBar in the layout, or the typed lookup throws.
        target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
        target.tvStarContent = Utils.findRequiredViewAsType(source, R.id.tv_star_content, "field 'tvStarContent'", TextView.class);
        // etMyContent is cast to the app's ScrollEditTextView, and tvTextNum sits beside it;
        // neither gets a listener here.
        target.etMyContent = Utils.findRequiredViewAsType(source, R.id.etMyContent, "field 'etMyContent'", ScrollEditTextView.class);
        target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
        // The evaluation button is the sixth and last clickable view, routed to the same onClick
        // as the rest.
        view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onClick'");
        target.btnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'", Button.class);
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last bound view; any failure before this point leaves it unassigned.
        target.tvShowEva = Utils.findRequiredViewAsType(source, R.id.tv_show_eva, "field 'tvShowEva'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterpretWeekOrderDetailActivity target = this.target;
        // Clearing the target before anything else makes a second unbind throw at once rather than
        // touch fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled, so the activity must not use these
        // views after unbind.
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
        target.rvDaysList = null;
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
        target.healthScoreLay = null;
        target.heartScoreLay = null;
        target.tvHeartSysContent = null;
        target.tvHeartDoctorContent = null;
        target.breathScoreLay = null;
        target.tvBreathSysContent = null;
        target.tvBreathDoctorContent = null;
        target.snoreScoreLay = null;
        target.tvSnoreDoctorContent = null;
        target.sleepScoreLay = null;
        target.tvSleepSysContent = null;
        target.tvSleepDoctorContent = null;
        target.pressureScoreLay = null;
        target.tvPressureSysContent = null;
        target.tvPressureDoctorContent = null;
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

        // Removing each stored view's listener and then dropping the stored view releases the
        // listeners' captured reference to the activity.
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
