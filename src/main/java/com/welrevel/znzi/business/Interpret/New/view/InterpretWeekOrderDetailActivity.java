/*
 * Shows the detail of a multi-day interpretation order and lets the user rate and comment on it
 * once. initData reads the apply id and order number from the Intent and posts them to the
 * week-detail endpoint. Neither that request nor the evaluation request touches views in its
 * callback: each sends a numbered Message to MyHandler, which calls showOrderDetail (10),
 * changeEvaluateViewStatus (20) or shows a toast (11, 21). mBean holds the last detail reply and
 * is shared by the renderer, the evaluation submit and the reward button. showOrderDetail fills
 * the header fields, then adds one row per day to each of six score sections.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.adapter.WeekDateListAdapter;
import com.welrevel.znzi.business.Interpret.New.bean.InterpretWeekDetailBean;
import com.welrevel.znzi.business.Interpret.adapter.OrderDetailPicAdapter;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.UIHandler;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.ScrollEditTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解读周订单详情
 */
public class InterpretWeekOrderDetailActivity extends BaseActivity {
    /**
     * Only the denominator of the character counter; the numerator is the live length, so 37 typed
     * characters show "37/200". Nothing in this class stops input beyond 200.
     */
    private final static int INPUT_NUMBER_COUNT = 200;
    /**
     * Column count of the date grid; a seven-day week wraps into two rows, 5 dates then 2.
     */
    private final static int DATE_LIST_SPAN_COUNT = 5;
    /**
     * Column count of the daily-photo grid, so 7 photos fill rows of 3, 3 and 1.
     */
    private final static int IMG_LIST_SPAN_COUNT = 3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tv_show_eva)
    TextView tvShowEva;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_sex_unit)
    TextView tvSexUnit;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.tv_user_weight)
    TextView tvUserWeight;
    @BindView(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @BindView(R.id.tv_blood_sugar)
    TextView tvBloodSugar;
    @BindView(R.id.tv_user_bmi)
    TextView tvUserBmi;
    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    @BindView(R.id.tv_user_content_1)
    TextView tvUserContent01;
    @BindView(R.id.tv_user_content_2)
    TextView tvUserContent02;
    @BindView(R.id.rv_days_list)
    RecyclerView rvDaysList;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    @BindView(R.id.healthScoreLay)
    LinearLayout healthScoreLay;
    @BindView(R.id.heartScoreLay)
    LinearLayout heartScoreLay;
    @BindView(R.id.breathScoreLay)
    LinearLayout breathScoreLay;
    @BindView(R.id.snoreScoreLay)
    LinearLayout snoreScoreLay;
    @BindView(R.id.sleepScoreLay)
    LinearLayout sleepScoreLay;
    @BindView(R.id.pressureScoreLay)
    LinearLayout pressureScoreLay;
    @BindView(R.id.tv_heart_sys_content)
    TextView tvHeartSysContent;
    @BindView(R.id.tv_heart_doctor_content)
    TextView tvHeartDoctorContent;
    @BindView(R.id.tv_breath_sys_content)
    TextView tvBreathSysContent;
    @BindView(R.id.tv_breath_doctor_content)
    TextView tvBreathDoctorContent;
    @BindView(R.id.tv_snore_doctor_content)
    TextView tvSnoreDoctorContent;
    @BindView(R.id.tv_sleep_sys_content)
    TextView tvSleepSysContent;
    @BindView(R.id.tv_sleep_doctor_content)
    TextView tvSleepDoctorContent;
    @BindView(R.id.tv_pressure_sys_content)
    TextView tvPressureSysContent;
    @BindView(R.id.tv_pressure_doctor_content)
    TextView tvPressureDoctorContent;
    @BindView(R.id.tv_doctor_global_content_01)
    TextView tvDoctorGlobalContent01;
    @BindView(R.id.tv_doctor_global_content_02)
    TextView tvDoctorGlobalContent02;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    /**
     * Comment input. It stays editable while the order is unrated. In the rated layout it is
     * disabled, hidden and replaced by tvShowEva.
     */
    @BindView(R.id.etMyContent)
    ScrollEditTextView etMyContent;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    /**
     * Hidden in initData and never shown again by this class.
     */
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    @BindView(R.id.tv_evaluate_status)
    TextView tvEvaluateStatus;
    @BindView(R.id.tv_star_content)
    TextView tvStarContent;
    @BindView(R.id.btn_evaluation)
    Button btnEvaluation;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_report_bottom_time)
    TextView tvReportBottomTime;
    @BindView(R.id.btn_talk_doctor)
    Button btnTalkDoctor;
    @BindView(R.id.btn_reward)
    Button btnReward;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Built in initData before the first request, because both request callbacks post their
     * results through it.
     */
    private MyHandler handler;
    /**
     * Stays null until the detail request succeeds. onSuccess stores the reply before checking its
     * code, so an error reply is kept too, and case 11 reads its message text from here.
     */
    private InterpretWeekDetailBean mBean;
    /**
     * Taken from the launching Intent and sent as the applyId parameter; null if the extra is
     * missing.
     */
    private String anlyzeApplyId;
    /**
     * Taken from the launching Intent and sent as the orderNum parameter.
     */
    private String orderNum;
    /**
     * Pattern with no fraction digits, used to send the star level as a whole number.
     */
    private DecimalFormat format = new DecimalFormat("#");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound before setInit(), so every @BindView field is
        // filled before any setup code reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_week_order_detail);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Ties the immersive status bar to the toolbar. keyboardEnable lets the layout react to
        // the soft keyboard so the comment box can be reached.
        mImmersionBar.titleBar(toolbar).keyboardEnable(true).init();
    }

    @Override
    protected void initData() {
        super.initData();
        centerText.setText(R.string.order_detail_7_title);
        // The order tool row is hidden for this order type before any data arrives.
        llOrderToolRely.setVisibility(View.GONE);
        Intent mIntent = getIntent();
        // Both ids stay null when no Intent is present, and the request then goes out without
        // them.
        if (mIntent != null) {
            anlyzeApplyId = mIntent.getStringExtra(Content.anlyzeApplyId);
            orderNum = mIntent.getStringExtra(Content.orderNum);
        }
        // Must come before getWeekDetailData(), because the response callback posts to this
        // handler.
        handler = new MyHandler(this);
        getWeekDetailData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Android also calls this listener when setRating is called in code, so loading a stored
        // rating updates the caption text as well.
        rbStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            tvStarContent.setText(Utils.getStarContent(rating));
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        initEditTextListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEditTextListener() {
        etMyContent.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deletions, so the counter always matches the
                // current length.
                tvTextNum.setText(s.length() + "/" + INPUT_NUMBER_COUNT);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取-产品包-订单详情
     */
    private void getWeekDetailData() {
        // Each callback dismisses the loading indicator, on failure and on success alike.
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put(Content.applyId, anlyzeApplyId);
        params.put(Content.orderNum, orderNum);
        // The reply is parsed into InterpretWeekDetailBean. Rendering is left to MyHandler instead
        // of being done in this callback.
        MyOkHttp.get().postJsonD(BaseUrl.getWeekUnscrambleSole, params, new MyGsonResponseHandler<InterpretWeekDetailBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretWeekDetailBean response) {
                dismissLoding();
                Message msg = Message.obtain();
                // Stored before the code check, so a rejected reply still replaces any earlier
                // bean.
                mBean = response;
                // Only the server code "0" leads to rendering. Any other code, including null,
                // shows the server message through case 11.
                if ("0".equals(mBean.getCode())) {
                    msg.what = 10;
                } else {
                    msg.what = 11;
                }
                handler.sendMessage(msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showOrderDetail() {
        //显示订单日期列表
        if (mBean.getData().getWeekList() != null) {
            // showWeekList also checks for an empty list, so a non-null but empty list leaves the
            // date grid hidden.
            showWeekList();
        }
        //显示日常照片
        if (mBean.getData().getImgList() != null) {
            showImgList();
        }
        //显示套餐类型
        String versionType = mBean.getData().getVersionType();
        // Only "1" (detailed) and "0" (simple) change the title. Any other value keeps the
        // layout's default text.
        if (!StringUtils.isEmpty(versionType)) {
            switch (versionType) {
                case "1":
                    tvReportTitle.setText(R.string.order_7_type_detail_title);
                    break;
                case "0":
                    tvReportTitle.setText(R.string.order_7_type_simple_title);
                    break;
            }
        }
        //多日订单时间
        String multiDateStr = mBean.getData().getMultiReportDate();
        if (!StringUtils.isEmpty(multiDateStr)) {
            // The report dates come as one comma-separated string, and only its first and last
            // entries are used. "a,b,c" shows as "a ~ c" after formatting, and a single entry "a"
            // shows as "a ~ a".
            String[] multiDateList = multiDateStr.split(",");
            tvReportDate.setText(String.format("%1$s ~ %2$s", DateSwitchUtils.getStandardDateByLong(this, multiDateList[0], DateSwitchType.LONG), DateSwitchUtils.getStandardDateByLong(this, multiDateList[multiDateList.length - 1], DateSwitchType.LONG)));
        }
        //头像
        Glide.with(mContext).load(BaseUrl.imgBaseUrl + mBean.getData().getHeadimg()).apply(new RequestOptions().error(R.mipmap.icon_defult_head_img).placeholder(R.mipmap.icon_defult_head_img)).into(ivUserIcon);
        //姓名
        String userName = mBean.getData().getUserName();
        if (!StringUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        }
        //性别
        String userSex = mBean.getData().getSex();
        // An empty value leaves both views as laid out. A non-empty value other than "1" or "0"
        // shows the not-filled hint and hides the unit label.
        if (!StringUtils.isEmpty(userSex)) {
            switch (userSex) {
                case "1"://男
                    tvUserSex.setText(R.string.sex_man);
                    break;
                case "0"://女
                    tvUserSex.setText(R.string.sex_woman);
                    break;
                default:
                    tvUserSex.setText(R.string.not_in_hint);
                    tvSexUnit.setVisibility(View.GONE);
                    break;
            }
        }
        //年龄
        String userAge = mBean.getData().getAge();
        if (!StringUtils.isEmpty(userAge)) {
            tvUserAge.setText(userAge);
        }
        //身高
        String userHeight = mBean.getData().getHeight();
        if (!StringUtils.isEmpty(userHeight)) {
            tvUserHeight.setText(userHeight);
        }
        //体重
        String userWeight = mBean.getData().getWeight();
        if (!StringUtils.isEmpty(userWeight)) {
            tvUserWeight.setText(userWeight);
        }
        //Bmi指数
        String userBmi = mBean.getData().getDailyBmi();
        if (!StringUtils.isEmpty(userBmi)) {
            tvUserBmi.setText(userBmi);
        }
        //自述
        String userSelfContent = mBean.getData().getSelfHealthDesc();
        if (!StringUtils.isEmpty(userSelfContent)) {
            tvUserContent.setText(userSelfContent);
        }
        //用药情况
        String userContent01 = mBean.getData().getMedicationSitution();
        if (!StringUtils.isEmpty(userContent01)) {
            tvUserContent01.setText(userContent01);
        }
        //住院
        String userContent02 = mBean.getData().getHospitalDiagnosis();
        if (!StringUtils.isEmpty(userContent02)) {
            tvUserContent02.setText(userContent02);
        }
        //血糖血压
        List<String> userSugarAndPressure = mBean.getData().getBloodGlucose();
        // Item 0 is read as blood pressure and item 1 as blood sugar, so a list with fewer than
        // two entries is skipped entirely.
        if (userSugarAndPressure != null && userSugarAndPressure.size() >= 2) {
            String[] pressure = userSugarAndPressure.get(0).split(":");
            String[] sugar = userSugarAndPressure.get(1).split(":");
            // Each entry is split on ':' into a label and a value. The label is the first piece in
            // dark grey and the value is the last piece in lighter grey, so "X:Y" shows as X : Y.
            // An entry with no colon shows the same text on both sides.
            tvBloodPressure.setText(Html.fromHtml("<font color='#333333'>" + pressure[0] + "</font> : " + "<font color='#666666'>" + pressure[pressure.length - 1] + "</font>"));
            tvBloodSugar.setText(Html.fromHtml("<font color='#333333'>" + sugar[0] + "</font> : " + "<font color='#666666'>" + sugar[sugar.length - 1] + "</font>"));
        }
        //心率分析说明
        String heart = mBean.getData().getHeartAnalyze();
        if (!StringUtils.isEmpty(heart)) {
            tvHeartSysContent.setText(heart);
        }
        //心率建议说明
        String heartContent = mBean.getData().getHeartAnalyzeSuggest();
        if (!StringUtils.isEmpty(heartContent)) {
            tvHeartDoctorContent.setText(heartContent);
        }
        //呼吸暂停分析说明
        String breath = mBean.getData().getBreathAnalyze();
        if (!StringUtils.isEmpty(breath)) {
            tvBreathSysContent.setText(breath);
        }
        //呼吸暂停建议说明
        String breathContent = mBean.getData().getBreathAnalyzeSuggest();
        if (!StringUtils.isEmpty(breathContent)) {
            tvBreathDoctorContent.setText(breathContent);
        }
        //夜间鼾声建议说明
        String snoreContent = mBean.getData().getBreathSnoreAnalyzeSuggest();
        if (!StringUtils.isEmpty(snoreContent)) {
            tvSnoreDoctorContent.setText(snoreContent);
        }
        //睡眠状态分析说明
        String sleep = mBean.getData().getSleepAnalyze();
        if (!StringUtils.isEmpty(sleep)) {
            tvSleepSysContent.setText(sleep);
        }
        //睡眠状态建议说明
        String sleepContent = mBean.getData().getSleepAnalyzeSuggest();
        if (!StringUtils.isEmpty(sleepContent)) {
            tvSleepDoctorContent.setText(sleepContent);
        }
        //身心压力分析说明
        String pressure = mBean.getData().getPressureAnalyze();
        if (!StringUtils.isEmpty(pressure)) {
            tvPressureSysContent.setText(pressure);
        }
        //身心压力建议说明
        String pressureContent = mBean.getData().getPressureAnalyzeSuggest();
        if (!StringUtils.isEmpty(pressureContent)) {
            tvPressureDoctorContent.setText(pressureContent);
        }
        String doctorAnalyzeZl = mBean.getData().getGeneralImpression();
        if (!StringUtils.isEmpty(doctorAnalyzeZl)) {
            tvDoctorGlobalContent01.setText(doctorAnalyzeZl);
        }
        String doctorAnalyzeSuggest = mBean.getData().getEntiretySuggest();
        if (!StringUtils.isEmpty(doctorAnalyzeSuggest)) {
            tvDoctorGlobalContent02.setText(doctorAnalyzeSuggest);
        }
        //签字医生
        String doctorName = mBean.getData().getUnscrambleName();
        if (!StringUtils.isEmpty(doctorName)) {
            tvDoctorName.setText(doctorName);
        }
        //签字时间
        String doctorSignTime = mBean.getData().getUnscrambleTime();
        if (!StringUtils.isEmpty(doctorSignTime)) {
            try {
                // Only the first 8 characters are kept. A shorter string makes substring throw,
                // and the catch then leaves the full string unchanged for formatting.
                doctorSignTime = doctorSignTime.substring(0, 8);
            } catch (IndexOutOfBoundsException e) {

            }
            tvReportBottomTime.setText(DateSwitchUtils.getStandardDateByLong(mContext, doctorSignTime, DateSwitchType.LONG));
        }
        //评价状态
        String evaluateStatus = mBean.getData().getEvaluateStatus();
        if (!StringUtils.isEmpty(evaluateStatus)) {
            // "0" selects the read-only rated layout and "1" the editable one. Any other value
            // leaves the layout as inflated.
            switch (evaluateStatus) {
                case "0":
                    changeEvaluateViewStatus(true);
                    break;
                case "1":
                    changeEvaluateViewStatus(false);
                    break;
            }
        }
        //布置每天的解读
        if (mBean.getData() != null && (mBean.getData().getWeekList() != null && mBean.getData().getWeekList().size() > 0)) {
            // For each day, one row is appended to each of the six score containers, so day i sits
            // at position i in every section. The containers are never cleared, so rendering twice
            // would duplicate every row.
            for (int i = 0; i < mBean.getData().getWeekList().size(); i++) {
                //健康
                initHealthLay(i);
                //心率
                initHeartLay(i);
                //呼吸暂停
                initBreathLay(i);
                //夜间鼾声
                initSnoreLay(i);
                //睡眠阶段
                initSleepLay(i);
                //压力
                initPressureLay(i);
            }
        }
    }

    /**
     * 日期列表
     */
    private void showWeekList() {
        // Collects each day's dailyDate in week order for the date grid adapter.
        if (mBean.getData().getWeekList().size() > 0) {
            rvDaysList.setVisibility(View.VISIBLE);
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < mBean.getData().getWeekList().size(); i++) {
                mList.add(mBean.getData().getWeekList().get(i).getDailyDate());
            }
            WeekDateListAdapter mAdapter = new WeekDateListAdapter(mContext, mList);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, DATE_LIST_SPAN_COUNT);
            // Grid scrolling is turned off, so the grid does not scroll on its own inside the
            // page.
            layoutManager.setScrollEnabled(false);
            int spacingInPixels = DeviceUtils.dip2px(mContext, 10);
            // A decoration is added on every call, so calling this method again would stack the
            // spacing.
            rvDaysList.addItemDecoration(new GridSpacingItemDecoration(DATE_LIST_SPAN_COUNT, spacingInPixels, false));
            rvDaysList.setLayoutManager(layoutManager);
            rvDaysList.setAdapter(mAdapter);
        }
    }

    /**
     * 日常相片
     */
    private void showImgList() {
        // An empty photo list leaves the grid hidden.
        if (mBean.getData().getImgList().size() > 0) {
            rvImgList.setVisibility(View.VISIBLE);
            OrderDetailPicAdapter mAdapter = new OrderDetailPicAdapter(mContext, mBean.getData().getImgList());
            // The clicked position indexes mBean's image list again, and PhotoViewActivity
            // receives the full URL (image base URL plus the stored path) under the "uri" extra.
            mAdapter.setListener(position -> {
                Intent intent = new Intent(InterpretWeekOrderDetailActivity.this, PhotoViewActivity.class);
                intent.putExtra("uri", BaseUrl.imgBaseUrl + mBean.getData().getImgList().get(position));
                startActivity(intent);
            });
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, IMG_LIST_SPAN_COUNT);
            layoutManager.setScrollEnabled(false);
            // Photos use 27dp spacing, against 10dp for dates.
            int spacingInPixels = DeviceUtils.dip2px(mContext, 27);
            rvImgList.addItemDecoration(new GridSpacingItemDecoration(IMG_LIST_SPAN_COUNT, spacingInPixels, false));
            rvImgList.setLayoutManager(layoutManager);
            rvImgList.setAdapter(mAdapter);
        }
    }

    /**
     * 布置健康数据
     */
    private void initHealthLay(int i) {
        // The row is inflated with a null parent, so it gets its layout params only when
        // healthScoreLay.addView attaches it.
        RelativeLayout mView = (RelativeLayout) View.inflate(mContext, R.layout.item_health_score_week, null);
        TextView tv01 = (TextView) mView.findViewById(R.id.tv01);
        TextView tv02 = (TextView) mView.findViewById(R.id.tv02);
        TextView tv03 = (TextView) mView.findViewById(R.id.tv03);
        TextView tv04 = (TextView) mView.findViewById(R.id.tv04);
        TextView tv05 = (TextView) mView.findViewById(R.id.tv05);
        //日期
        tv01.setText(Utils.MMDDfromeYYYYMMDD(mBean.getData().getWeekList().get(i).getDailyDate()));
        //分数
        initUnitText(ChartCommonUtils.getColorNormalStr(mBean.getData().getWeekList().get(i).getReportScore()), mBean.getData().getWeekList().get(i).getReportScore(), tv02, getResources().getString(R.string.source_unit));
        //监测前住院情况
        if (mBean.getData().getWeekList().get(i).getUserMonitorBefore() == null) {
            tv03.setText("--");
        } else {
            // Joins the image descriptions with "、", placing no separator after the last one:
            // descriptions A, B and C give "A、B、C". An empty list gives "", which is shown as "--"
            // below.
            StringBuilder showStr = new StringBuilder();
            for (int j = 0; j < mBean.getData().getWeekList().get(i).getUserMonitorBefore().getMonitorImgList().size(); j++) {
                showStr.append(mBean.getData().getWeekList().get(i).getUserMonitorBefore().getMonitorImgList().get(j).getImgDesc());
                if (j != (mBean.getData().getWeekList().get(i).getUserMonitorBefore().getMonitorImgList().size() - 1)) {
                    showStr.append("、");
                }
            }
            if (showStr.toString().equals("")) {
                tv03.setText("--");
            } else {
                tv03.setText(showStr.toString());
            }
        }
        //监测后住院情况
        if (mBean.getData().getWeekList().get(i).getUserMonitorAfter() == null) {
            tv04.setText("--");
        } else {
            // Same joining rule as the pre-monitoring column, applied to the post-monitoring image
            // list.
            StringBuilder showStr = new StringBuilder();
            for (int k = 0; k < mBean.getData().getWeekList().get(i).getUserMonitorAfter().getMonitorImgList().size(); k++) {
                showStr.append(mBean.getData().getWeekList().get(i).getUserMonitorAfter().getMonitorImgList().get(k).getImgDesc());
                if (k != (mBean.getData().getWeekList().get(i).getUserMonitorAfter().getMonitorImgList().size() - 1)) {
                    showStr.append("、");
                }
            }
            if (showStr.toString().equals("")) {
                tv04.setText("--");
            } else {
                tv04.setText(showStr.toString());
            }
        }
        //用药变化情况
        if (!StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getUserMonitorString())) {
            // The medication-change text falls back to "--" when empty.
            tv05.setText(mBean.getData().getWeekList().get(i).getUserMonitorString());
        } else {
            tv05.setText("--");
        }
        healthScoreLay.addView(mView);
    }

    /**
     * 布置心率数据
     */
    private void initHeartLay(int i) {
        // Score colour comes from ChartCommonUtils. The average heart rate is green (#62b416) when
        // its sign is empty or "0" and red (#ff746c) otherwise, shown with no unit. Empty counts
        // show "--".
        RelativeLayout mView = (RelativeLayout) View.inflate(mContext, R.layout.item_heart_score_week, null);
        TextView tv01 = (TextView) mView.findViewById(R.id.tv01);
        TextView tv02 = (TextView) mView.findViewById(R.id.tv02);
        TextView tv03 = (TextView) mView.findViewById(R.id.tv03);
        TextView tv04 = (TextView) mView.findViewById(R.id.tv04);
        TextView tv05 = (TextView) mView.findViewById(R.id.tv05);
        //日期
        tv01.setText(Utils.MMDDfromeYYYYMMDD(mBean.getData().getWeekList().get(i).getDailyDate()));
        //分数
        initUnitText(ChartCommonUtils.getColorNormalStr(mBean.getData().getWeekList().get(i).getHeartScore()), mBean.getData().getWeekList().get(i).getHeartScore(), tv02, getResources().getString(R.string.source_unit));
        //平均心率
        initUnitText((StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getHeartRateAvgSign()) || mBean.getData().getWeekList().get(i).getHeartRateAvgSign().equals("0")) ? "#62b416" : "#ff746c", mBean.getData().getWeekList().get(i).getHeartRateAvg(), tv03, "");
        //总次数
        tv04.setText(StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getHeartSumCount()) ? "--" : mBean.getData().getWeekList().get(i).getHeartSumCount());
        //异常
        tv05.setText(!StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getHeartRuleCount()) ? mBean.getData().getWeekList().get(i).getHeartRuleCount() : "--");
        // Appended in day order to match the other sections.
        heartScoreLay.addView(mView);
    }

    /**
     * 布置呼吸暂停数据
     */
    private void initBreathLay(int i) {
        // Built like the heart row: the average rate is coloured by its sign flag in the same
        // green/red way. It adds a sixth column for the AHI value, with "--" for every empty
        // field.
        RelativeLayout mView = (RelativeLayout) View.inflate(mContext, R.layout.item_breath_score_week, null);
        TextView tv01 = (TextView) mView.findViewById(R.id.tv01);
        TextView tv02 = (TextView) mView.findViewById(R.id.tv02);
        TextView tv03 = (TextView) mView.findViewById(R.id.tv03);
        TextView tv04 = (TextView) mView.findViewById(R.id.tv04);
        TextView tv05 = (TextView) mView.findViewById(R.id.tv05);
        TextView tv06 = (TextView) mView.findViewById(R.id.tv06);
        //日期
        tv01.setText(Utils.MMDDfromeYYYYMMDD(mBean.getData().getWeekList().get(i).getDailyDate()));
        //分数
        initUnitText(ChartCommonUtils.getColorNormalStr(mBean.getData().getWeekList().get(i).getRespScore()), mBean.getData().getWeekList().get(i).getRespScore(), tv02, getResources().getString(R.string.source_unit));
        //平均次数
        initUnitText((StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getRespRateAvgSign()) || mBean.getData().getWeekList().get(i).getRespRateAvgSign().equals("0")) ? "#62b416" : "#ff746c", mBean.getData().getWeekList().get(i).getRespRateAvg(), tv03, "");
        //总时长
        tv04.setText(StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getRespSumCount()) ? "--" : mBean.getData().getWeekList().get(i).getRespSumCount());
        //异常
        tv05.setText(StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getRespRuleCount()) ? "--" : mBean.getData().getWeekList().get(i).getRespRuleCount());
        //AHI指数
        tv06.setText(!StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getBreathEahi()) ? mBean.getData().getWeekList().get(i).getBreathEahi() : "--");
        breathScoreLay.addView(mView);
    }

    /**
     * 布置鼾声数据
     */
    private void initSnoreLay(int i) {
        // Shares item_snore_pressure_week with the pressure row, so only a date and a single value
        // are filled.
        RelativeLayout mView = (RelativeLayout) View.inflate(mContext, R.layout.item_snore_pressure_week, null);
        TextView tv01 = (TextView) mView.findViewById(R.id.tv01);
        TextView tv02 = (TextView) mView.findViewById(R.id.tv02);
        //日期
        tv01.setText(Utils.MMDDfromeYYYYMMDD(mBean.getData().getWeekList().get(i).getDailyDate()));
        //分数
        String snoreScoreColor = "#62b416";
        // An empty colour code keeps green. "1" gives #dd851a, "2" gives #92a767, "3" and "4" give
        // green, and any other non-empty code gives red (#ff746c).
        if (!StringUtils.isEmpty(mBean.getData().getWeekList().get(i).getSnoreScoreColor())) {
            switch (mBean.getData().getWeekList().get(i).getSnoreScoreColor()) {
                case "1":
                    snoreScoreColor = "#dd851a";
                    break;
                case "2":
                    snoreScoreColor = "#92a767";
                    break;
                case "3":
                    snoreScoreColor = "#62b416";
                    break;
                case "4":
                    snoreScoreColor = "#62b416";
                    break;
                default:
                    snoreScoreColor = "#ff746c";
                    break;
            }
        }
        // The value shown is the snore count, in the colour picked above and followed by the score
        // unit string.
        initUnitText(snoreScoreColor, mBean.getData().getWeekList().get(i).getSnoreCount(), tv02, getResources().getString(R.string.source_unit));
        snoreScoreLay.addView(mView);
    }

    /**
     * 布置睡眠阶段数据
     */
    private void initSleepLay(int i) {
        // The score uses the shared normal-score colour. The sleep time is split into hours and
        // minutes by initTimeText, coloured by ChartCommonUtils.getColorSleepTimeStr.
        RelativeLayout mView = (RelativeLayout) View.inflate(mContext, R.layout.item_sleep_score_week, null);
        TextView tv01 = (TextView) mView.findViewById(R.id.tv01);
        TextView tv02 = (TextView) mView.findViewById(R.id.tv02);
        TextView tv03 = (TextView) mView.findViewById(R.id.tv03);
        //日期
        tv01.setText(Utils.MMDDfromeYYYYMMDD(mBean.getData().getWeekList().get(i).getDailyDate()));
        //分数
        initUnitText(ChartCommonUtils.getColorNormalStr(mBean.getData().getWeekList().get(i).getSleepScore()), mBean.getData().getWeekList().get(i).getSleepScore(), tv02, getResources().getString(R.string.source_unit));
        //时间
        initTimeText(ChartCommonUtils.getColorSleepTimeStr(mBean.getData().getWeekList().get(i).getSleepTime()), mBean.getData().getWeekList().get(i).getSleepTime(), tv03);
        sleepScoreLay.addView(mView);
    }

    /**
     * 布置压力数据
     */
    private void initPressureLay(int i) {
        // Reuses the snore row layout. The pressure value is coloured by
        // ChartCommonUtils.getColorPressuerStr and shown with no unit.
        RelativeLayout mView = (RelativeLayout) View.inflate(mContext, R.layout.item_snore_pressure_week, null);
        TextView tv01 = (TextView) mView.findViewById(R.id.tv01);
        TextView tv02 = (TextView) mView.findViewById(R.id.tv02);
        //日期
        tv01.setText(Utils.MMDDfromeYYYYMMDD(mBean.getData().getWeekList().get(i).getDailyDate()));
        //分数
        initUnitText(ChartCommonUtils.getColorPressuerStr(mBean.getData().getWeekList().get(i).getPressure()), mBean.getData().getWeekList().get(i).getPressure(), tv02, "");
        pressureScoreLay.addView(mView);
    }

    /**
     * 显示带单位的内容
     */
    private void initUnitText(String color, String data, TextView mTextView, String unit) {
        // An empty or null value shows "--" instead of an empty coloured span. This is the single
        // fallback for every scored cell.
        if (!StringUtils.isEmpty(data)) {
            mTextView.setText(Html.fromHtml(UnitStr(color, data, unit)));
        } else {
            mTextView.setText("--");
        }
    }

    /**
     * 时间显示
     */
    private void initTimeText(String color, String data, TextView mTextView) {
        if (!StringUtils.isEmpty(data)) {
            // The hour and minute parts are taken from the same sleep-time string by two separate
            // Utils calls, and "--" is used when it is empty.
            mTextView.setText(Html.fromHtml(timeStr(color, Utils.getHourOfSum(data), Utils.getMinuteOfSum(data))));
        } else {
            mTextView.setText("--");
        }
    }

    private String UnitStr(String color, String num, String unit) {
        // Builds the number enlarged plus the unit at normal size, both in one colour. Colour
        // "#62b416", value "85" and unit U give "<font color='#62b416'><big>85</big></font><font
        // color='#62b416'>U</font>".
        return "<font color='" + color + "'><big>" + num + "</big></font>" + "<font color='" + color + "'>" + unit + "</font>";
    }

    private String timeStr(String color, String hour, String minute) {
        // Hour and minute are enlarged and the "h" and "m" letters shrunk, all in one colour, so
        // "7" and "30" render as 7h30m.
        return "<font color='" + color + "'><big>" + hour + "</big></font>" + "<font color='" + color + "'><small>h</small></font><font color='" + color + "'><big>" + minute + "</big></font><font color='" + color + "'><small>m</small></font>";
    }

    /**
     * 切换评价的布局
     */
    private void changeEvaluateViewStatus(boolean status) {
        // true gives the read-only rated layout: the rating bar becomes an indicator, the stored
        // star level is applied if present, and the text box is swapped for a plain view.
        if (status) {//已评论
            tvEvaluateStatus.setText(R.string.order_status_finish_eva_parcel_title);
            rbStar.setIsIndicator(true);
            String getEvaluateStarLevel = mBean.getData().getEvaluateStarLevel();
            if (!StringUtils.isEmpty(getEvaluateStarLevel)) {
                // Throws NumberFormatException on a non-numeric level. setRating also fires the
                // listener from initView, which refreshes the star caption.
                rbStar.setRating(Float.parseFloat(getEvaluateStarLevel));
            }
            etMyContent.setEnabled(false);
            String getEvaluateComment = mBean.getData().getEvaluateComment();
            if (!StringUtils.isEmpty(getEvaluateComment)) {
                // After a submit (message 20), mBean is not reloaded. Unless it already held a
                // comment, the text the user just typed is shown instead.
                evaSuccessShowEva(getEvaluateComment);
            } else {
                evaSuccessShowEva(etMyContent.getText().toString());
            }
            tvTextNum.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the button's space stays in the layout.
            btnEvaluation.setVisibility(View.INVISIBLE);
        } else {//待评论
            tvEvaluateStatus.setText(R.string.please_star_title_hint);
            rbStar.setIsIndicator(false);
            etMyContent.setEnabled(true);
            etMyContent.setHint(R.string.please_eva_title_hint);
            tvTextNum.setVisibility(View.VISIBLE);
            btnEvaluation.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 评价成功后自动隐藏输入框，显示评论内容
     *
     * @param evaStr 评论结果
     */
    private void evaSuccessShowEva(String evaStr) {
        // Hides the input and shows the same text in the read-only view.
        etMyContent.setVisibility(View.GONE);
        tvShowEva.setVisibility(View.VISIBLE);
        tvShowEva.setText(evaStr);
    }

    /**
     * 评价订单
     */
    private void goEvaluation() {
        // Evaluation needs the loaded detail. Before the reply arrives, the tap does nothing.
        if (mBean == null || mBean.getData() == null) {
            return;
        }
        float starNum = rbStar.getRating();
        // A rating of zero is refused with a toast and nothing is sent.
        if (starNum == 0) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.start_num_is_not_0_hint);
            return;
        }
        showLoding();
        Map<String, String> params = new HashMap<>();
        // The order record id and the evaluating user id both come from the loaded bean, which is
        // why the null check above is needed.
        params.put(Content.id, mBean.getData().getId());
        // The "#" pattern sends a whole number of stars, rounded half up: 4.0 becomes "4", 3.5
        // becomes "4" and 2.5 becomes "3".
        params.put(Content.evaluateStarLevel, format.format(Math.round(starNum)));
        params.put(Content.evaluateComment, etMyContent.getText().toString());
        params.put(Content.evaluateUserId, mBean.getData().getUserId());
        // Sends a fixed anonymity flag of "0" and a fixed multiType of "5" with every evaluation.
        params.put(Content.evaluateAnonymity, "0");
        params.put(Content.multiType, "5");
        MyOkHttp.get().postJsonD(BaseUrl.addMultiOrderComment, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                Message msg = new Message();
                try {
                    // Code "0" leads to the rated layout (20). Any other code, or a reply with no
                    // "code" key (JSONException), leads to the failure toast (21).
                    if ("0".equals(response.getString("code"))) {
                        msg.what = 20;
                    } else {
                        msg.what = 21;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    msg.what = 21;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A transport failure shows the library's error text and sends no message, so the
                // form stays editable for another try.
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });

    }

    @OnClick({R.id.back, R.id.iv_complaint, R.id.iv_share, R.id.btn_evaluation, R.id.btn_talk_doctor, R.id.btn_reward})
    public void onClick(View view) {
        // Taps that AntiDoubleUtils reports as invalid are dropped before any branch runs, so
        // rapid repeats do not, for example, submit twice.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_complaint:
                // Complaint, share and talk-to-doctor only show a toast in this class.
                ToastUtils.showShort(GlobalApp.getContext(), R.string.hint_complaints);
                break;
            case R.id.iv_share:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.share_to);
                break;
            case R.id.btn_evaluation:
                goEvaluation();
                break;
            case R.id.btn_talk_doctor:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.btn_reward:
                // Until the detail has loaded the reward tap does nothing. Afterwards, the user,
                // doctor, device, apply and order ids are passed on to RewardConsultantActivity.
                if (mBean != null && mBean.getData() != null) {
                    Intent intent = new Intent(InterpretWeekOrderDetailActivity.this, RewardConsultantActivity.class);
                    intent.putExtra(Content.userId, mBean.getData().getUserId());
                    intent.putExtra(Content.doctorId, mBean.getData().getUnscrambleId());
                    intent.putExtra(Content.userName, mBean.getData().getUserName());
                    intent.putExtra(Content.deviceId, mBean.getData().getDeviceId());
                    intent.putExtra(Content.anlyzeApplyId, mBean.getData().getReportAnlyzeApplyId());
                    intent.putExtra(Content.orderNum, mBean.getData().getOrderNum());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the bound views.
        unbinder.unbind();
        // Removes every pending message, so a reply that arrives late cannot render into a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A static nested class, so it holds no implicit reference to the activity; access goes only
     * through UIHandler's getRef().
     */
    private static class MyHandler extends UIHandler<InterpretWeekOrderDetailActivity> {
        MyHandler(InterpretWeekOrderDetailActivity ref) {
            super(ref);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            InterpretWeekOrderDetailActivity ref = getRef();
            // When getRef() returns null, the message is dropped without any work.
            if (ref != null) {
                switch (msg.what) {
                    case 10:
                        ref.showOrderDetail();
                        break;
                    case 11:
                        // Shows the server's message from the rejected reply that onSuccess stored
                        // in mBean.
                        ToastUtils.showShort(GlobalApp.getContext(), ref.mBean.getMsg());
                        break;
                    case 20:
                        ref.changeEvaluateViewStatus(true);
                        break;
                    case 21:
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.eva_failure_hint);
                        break;
                }
            }
        }
    }
}
