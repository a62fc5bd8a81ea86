/*
 * Shows the detail page of a 30-day or 90-day interpretation order and lets the user rate it.
 * initData reads the user, apply and order identifiers from the Intent, sets the title by order
 * type and posts a detail request. The reply is stored in mBean and passed as a message to
 * MyHandler, which calls showOrderDetail. showOrderDetail copies the profile, vital readings,
 * per-topic scores and the doctor's texts into the bound views, formats numbers as small HTML
 * snippets, and switches the rating area between editable and finished. goEvaluation posts the
 * star level and comment, and a success message locks the rating area. mBean is shared by the
 * renderer, the handler and the click handlers, so any code that reads it before the first reply
 * must check it for null.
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
import com.welrevel.znzi.business.Interpret.New.bean.InterpretMonthAndSeasonBean;
import com.welrevel.znzi.business.Interpret.adapter.OrderDetailPicAdapter;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.UIHandler;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.ScrollEditTextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose bound views are filled from a single detail reply; each field is written only
 * when the reply holds a non-empty value, so missing data leaves the layout's own text in place.
 */
public class InterpretMonthAndSeasonOrderDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_welcome_content)
    TextView tvWelcomeContent;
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
    @BindView(R.id.tv_user_bmi)
    TextView tvUserBmi;
    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    @BindView(R.id.tv_user_content_1)
    TextView tvUserContent01;
    @BindView(R.id.tv_user_content_2)
    TextView tvUserContent02;
    @BindView(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @BindView(R.id.tv_blood_sugar)
    TextView tvBloodSugar;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;

    @BindView(R.id.tvHeartScore)
    TextView tvHeartScore; //心电综合评分
    @BindView(R.id.tvHeartAvg)
    TextView tvHeartAvg; //心电每月平均数
    @BindView(R.id.tvHeartYC)
    TextView tvHeartYC; //心电平均异常心跳数
    @BindView(R.id.tvHeartBQ)
    TextView tvHeartBQ; //心电每月房颤数
    @BindView(R.id.tv_heart_sys_content)
    TextView tvHeartSysContent; //心电本月分析内容
    @BindView(R.id.tv_heart_doctor_content)
    TextView tvHeartDoctorContent; //心电医生建议内容

    @BindView(R.id.tvBreathScore)
    TextView tvBreathScore; //呼吸分析综合评分
    @BindView(R.id.tvBreathPL)
    TextView tvBreathPL; //呼吸平均频率
    @BindView(R.id.tvBreathPLYC)
    TextView tvBreathPLYC; //呼吸频率异常次数
    @BindView(R.id.tvBreathJLYC)
    TextView tvBreathJLYC; //呼吸节律异常次数
    @BindView(R.id.tvBreatheAHi)
    TextView tvBreatheAHi; //呼吸EAHI
    @BindView(R.id.tv_breath_sys_content)
    TextView tvBreathSysContent; //呼吸本月分析内容
    @BindView(R.id.tv_breath_doctor_content)
    TextView tvBreathDoctorContent; //呼吸医生建议内容

    @BindView(R.id.tvSnore)
    TextView tvSnore; //打鼾次数
    @BindView(R.id.tv_snore_doctor_content)
    TextView tvSnoreDoctorContent; //打鼾建议内容

    @BindView(R.id.tvSleepScore)
    TextView tvSleepScore; //睡眠综合评分
    @BindView(R.id.tvSleepTime)
    TextView tvSleepTime; //睡眠每日平均时间
    @BindView(R.id.tv_sleep_sys_content)
    TextView tvSleepSysContent; //睡眠本月分析内容
    @BindView(R.id.tv_sleep_doctor_content)
    TextView tvSleepDoctorContent; //睡眠医生建议内容

    @BindView(R.id.tvPressureHeight)
    TextView tvPressureHeight; //高压占比
    @BindView(R.id.tv_pressure_sys_content)
    TextView tvPressureSysContent; //高压占比分析内容
    @BindView(R.id.tv_pressure_doctor_content)
    TextView tvPressureDoctorContent; //高压占比医生建议内容

    @BindView(R.id.tv_doctor_avg_number)
    TextView tvDoctorAvgNumber; //平均分
    @BindView(R.id.tv_doctor_global_content_01)
    TextView tvDoctorGlobalContent01; //个人健康状态总体印象内容
    @BindView(R.id.tv_doctor_global_content_02)
    TextView tvDoctorGlobalContent02; //监测健康状况总结内容
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName; //医生名
    @BindView(R.id.tv_report_bottom_time)
    TextView tvReportBottomTime; //报告底部时间

    @BindView(R.id.tv_evaluate_status)
    TextView tvEvaluateStatus;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_star_content)
    TextView tvStarContent;
    @BindView(R.id.etMyContent)
    ScrollEditTextView etMyContent;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.tv_show_eva)
    TextView tvShowEva;

    @BindView(R.id.btn_evaluation)
    Button btnEvaluation;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;


    @BindView(R.id.btn_talk_doctor)
    Button btnTalkDoctor;
    @BindView(R.id.btn_reward)
    Button btnReward;

    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;

    private Unbinder unbinder;
    private String userId;
    private String orderNum;
    /**
     * Sent to the server under the Content.id key when the detail is requested.
     */
    private String anlyzeApplyId;
    /**
     * Either "30Type" or "90Type" in the branches below. It chooses the page title, the report
     * title and the multiType code sent with an evaluation; any other value matches no branch, so
     * the layout defaults stay and no multiType is sent.
     */
    private String interpretType;
    private MyHandler handler;
    /**
     * Null until the first successful detail reply. The handler, the evaluation request and the
     * reward button all read it, and after an evaluation it is not reloaded, so it still holds the
     * evaluation fields from the first load.
     */
    private InterpretMonthAndSeasonBean mBean;
    /**
     * Pattern "#" prints no fraction digits, so a whole number such as 4 becomes "4".
     */
    private DecimalFormat format = new DecimalFormat("#");
    /**
     * Used only as the denominator of the character counter under the comment box.
     */
    private static final int INPUT_NUMBER_COUNT = 200;
    /**
     * Number of image columns in the attachment grid.
     */
    private static final int IMG_LIST_SPAN_COUNT = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_month_and_season_order_detail);
        // ButterKnife fills the @BindView fields from the layout set just above. The returned
        // Unbinder is kept so onDestroy can release those views.
        unbinder = ButterKnife.bind(this);

        setInit();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar acts as the immersion bar's title bar, and keyboard handling is switched on
        // for the comment box near the bottom of the page.
        mImmersionBar.titleBar(toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        // The order tool row starts hidden, and no code in this class makes it visible again.
        llOrderToolRely.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Without an Intent the four identifiers stay null and are sent as null values in the
        // request.
        if (intent != null) {
            userId = intent.getStringExtra(Content.userId);
            anlyzeApplyId = intent.getStringExtra(Content.anlyzeApplyId);
            orderNum = intent.getStringExtra(Content.orderNum);
            interpretType = intent.getStringExtra(Content.interpretOrderType);
        }

        // The order type extra must be present: a switch on a null String throws
        // NullPointerException. An unknown type leaves the layout's title and welcome text.
        switch (interpretType) {
            case "30Type":
                centerText.setText(R.string.order_detail_30_title);
                tvWelcomeContent.setText(R.string.order_detail_30_top_content);
                break;
            case "90Type":
                centerText.setText(R.string.order_detail_90_title);
                tvWelcomeContent.setText(R.string.order_detail_90_top_content);
                break;
        }

        // The handler has to exist before getDetailData runs, because the response callback posts
        // its result through this field.
        handler = new MyHandler(InterpretMonthAndSeasonOrderDetailActivity.this);
        getDetailData();

    }

    @Override
    protected void initView() {
        super.initView();
        // Each rating change rewrites the caption under the stars with
        // Utils.getStarContent(rating). This happens whether the change comes from a touch or from
        // setRating in changeEvaluateViewStatus.
        rbStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> tvStarContent.setText(Utils.getStarContent(rating)));
    }

    @Override
    protected void setListener() {
        super.setListener();
        initEditTextListener();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initEditTextListener() {
        etMyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the counter text changes, for example a 37-character comment shows
                // "37/200". Nothing in this watcher stops typing past 200.
                tvTextNum.setText(s.length() + "/" + INPUT_NUMBER_COUNT);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void getDetailData() {
        // The loading indicator is dismissed in both callbacks, so it closes on success and on
        // failure.
        showLoding();
        HashMap<String, String> param = new HashMap<>();
        param.put(Content.userId, userId);
        param.put(Content.id, anlyzeApplyId);
        param.put(Content.orderNum, orderNum);
        // Posts the user id, the apply id (as Content.id) and the order number, and parses the
        // reply into InterpretMonthAndSeasonBean.
        MyOkHttp.get().postJsonD(BaseUrl.getMoreReportUnscramble, param, new MyGsonResponseHandler<InterpretMonthAndSeasonBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A transport failure only shows the error text. mBean stays as it was, so no
                // detail is drawn.
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretMonthAndSeasonBean response) {
                dismissLoding();
                Message message = Message.obtain();
                // mBean is stored in both branches so that the handler can read getMsg() from it
                // when the server code is not "0".
                mBean = response;
                // Server code "0" means success and leads to message 10, which renders the page.
                // Any other code leads to message 11, which shows the server's message as a toast.
                if ("0".equals(mBean.getCode())) {
                    message.what = 10;
                } else {
                    message.what = 11;
                    mBean = response;
                }

                handler.sendMessage(message);

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showOrderDetail() {
        // showImgList also checks the size, so an empty list adds no adapter and the grid keeps
        // its layout visibility.
        if (mBean.getImgList() != null) {
            showImgList();
        }
        // "0" picks the simple-version title and "1" the detailed one, each for the current 30- or
        // 90-day type, giving four possible titles. Other values keep the layout title.
        String versionType = mBean.getMoreReoprt().getVersionType();
        if (!StringUtils.isEmpty(versionType)) {
            switch (versionType) {
                case "0":
                    //简版
                    switch (interpretType) {
                        case "30Type":
                            tvReportTitle.setText(R.string.order_30_type_simple_title);
                            break;
                        case "90Type":
                            tvReportTitle.setText(R.string.order_90_type_simple_title);
                            break;
                    }
                    break;
                case "1":
                    //详版
                    switch (interpretType) {
                        case "30Type":
                            tvReportTitle.setText(R.string.order_30_type_detail_title);
                            break;
                        case "90Type":
                            tvReportTitle.setText(R.string.order_90_type_detail_title);
                            break;
                    }
                    break;
            }
        }

        String dailyTimeFrame = mBean.getMoreReoprt().getDailyTimeFrame();
        if (!StringUtils.isEmpty(dailyTimeFrame)) {
            // The first and last comma-separated entries become the range ends, so "a,b,c" gives
            // "a ~ c". A single entry gives the same date on both sides.
            String[] split = dailyTimeFrame.split(",");
            String startTime = split[0];
            String endTime = split[split.length - 1];
            String startTimeInfo = DateSwitchUtils.getStandardDateByLong(InterpretMonthAndSeasonOrderDetailActivity.this, startTime, DateSwitchType.LONG);
            String endTimeInfo = DateSwitchUtils.getStandardDateByLong(InterpretMonthAndSeasonOrderDetailActivity.this, endTime, DateSwitchType.LONG);
            tvReportDate.setText(String.format("%1$s ~ %2$s", startTimeInfo, endTimeInfo));
        }

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_defult_head_img);
        options.placeholder(R.mipmap.icon_defult_head_img);
        // The head image URL is the image base URL plus the relative path from the reply. The
        // default head icon shows while loading and again if the load fails.
        Glide.with(mContext).load(BaseUrl.imgBaseUrl + mBean.getMoreReoprt().getHeadimg()).apply(options).into(ivUserIcon);
        String userName = mBean.getMoreReoprt().getUserName();
        if (!StringUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        }
        String sex = mBean.getMoreReoprt().getSex();
        if (!StringUtils.isEmpty(sex)) {
            // "0" shows woman and "1" shows man. Any other non-empty value shows the not-filled
            // hint and hides the sex unit label.
            switch (sex) {
                case "0":
                    tvUserSex.setText(R.string.sex_woman);
                    break;
                case "1":
                    tvUserSex.setText(R.string.sex_man);
                    break;
                default:
                    tvUserSex.setText(R.string.not_in_hint);
                    tvSexUnit.setVisibility(View.GONE);
                    break;
            }
        }
        String age = mBean.getMoreReoprt().getAge();
        if (!StringUtils.isEmpty(age)) {
            tvUserAge.setText(age);
        }


        String height = mBean.getMoreReoprt().getHeight();
        if (!StringUtils.isEmpty(height)) {
            tvUserHeight.setText(height);
        }

        String weight = mBean.getMoreReoprt().getWeight();
        if (!StringUtils.isEmpty(weight)) {
            tvUserWeight.setText(weight);
        }

        String dailyBmi = mBean.getMoreReoprt().getDailyBmi();
        if (!StringUtils.isEmpty(dailyBmi)) {
            tvUserBmi.setText(dailyBmi);
        }

        String healthDesc = mBean.getMoreReoprt().getSelfHealthDesc();
        if (!StringUtils.isEmpty(healthDesc)) {
            tvUserContent.setText(healthDesc);
        }

        String medicationSitution = mBean.getMoreReoprt().getMedicationSitution();
        if (!StringUtils.isEmpty(medicationSitution)) {
            tvUserContent01.setText(medicationSitution);
        }

        String hospitalDiagnosis = mBean.getMoreReoprt().getHospitalDiagnosis();
        if (!StringUtils.isEmpty(hospitalDiagnosis)) {
            tvUserContent02.setText(hospitalDiagnosis);
        }

        List<String> bloodGlucose = mBean.getBloodGlucose();
        // The list must hold at least two entries, since indexes 0 and 1 are read. Each entry is
        // split on ':' and shown as its first piece, a colon, then its last piece. For "label:120"
        // that is "label : 120", with the label darker than the value.
        if (bloodGlucose != null) {
            String[] voiceList = bloodGlucose.get(0).split(":");
            String[] faceList = bloodGlucose.get(1).split(":");
            tvBloodPressure.setText(Html.fromHtml("<font color='#333333'>" + voiceList[0] + "</font>" + " : " + "<font color='#666666'>" + voiceList[voiceList.length - 1]+ "</font>"));
            tvBloodSugar.setText(Html.fromHtml("<font color='#333333'>" + faceList[0] + "</font>" + " : " + "<font color='#666666'>" + faceList[faceList.length - 1]+ "</font>"));

        }


        //单位文本
        String next_source_unit = getResources().getString(R.string.next_source_unit);
        // Unit strings are loaded once and reused below: source_unit after scores,
        // next_source_unit after averages, next_unit after counts, a percent unit after the
        // pressure ratio and an empty unit after EAHI.
        String next_unit = getResources().getString(R.string.next_unit);

        String source_unit = getResources().getString(R.string.source_unit);
        //心率综合评分
        String sumHeartScore = mBean.getData().getSumHeartScore();
        if (!StringUtils.isEmpty(sumHeartScore)) {
            tvHeartScore.setText(Html.fromHtml(unitStr(sumHeartScore, source_unit)));
        }
        //心电平均数
        String sumHeartRateAvg = mBean.getData().getSumHeartRateAvg();
        if (!StringUtils.isEmpty(sumHeartRateAvg)) {
            tvHeartAvg.setText(Html.fromHtml(unitStr(sumHeartRateAvg, next_source_unit)));
        }

        //本月平均异常心跳
        String sumHesrtaBnormal = mBean.getData().getSumHesrtaBnormal();
        if (!StringUtils.isEmpty(sumHesrtaBnormal)) {
            tvHeartYC.setText(Html.fromHtml(unitStr(sumHesrtaBnormal, next_unit)));
        }

        //心电房颤
        String sumHesrtRule = mBean.getData().getSumHesrtRule();
        if (!StringUtils.isEmpty(sumHesrtRule)) {
            tvHeartBQ.setText(Html.fromHtml(unitStr(sumHesrtRule, next_unit)));
        }

        //本月全面分析
        String heartAnalyze = mBean.getMoreReoprt().getHeartAnalyze();
        if (!StringUtils.isEmpty(heartAnalyze)) {
            tvHeartSysContent.setText(heartAnalyze);
        }

        //心电医生建议
        String heartAnalyzeSuggest = mBean.getMoreReoprt().getHeartAnalyzeSuggest();
        if (!StringUtils.isEmpty(heartAnalyzeSuggest)) {
            tvHeartDoctorContent.setText(heartAnalyzeSuggest);
        }

        //呼吸
        //综合评分
        String sumBreaScore = mBean.getData().getSumBreaScore();
        if (!StringUtils.isEmpty(sumBreaScore)) {
            tvBreathScore.setText(Html.fromHtml(unitStr(sumBreaScore, source_unit)));
        }
        //呼吸平均频率
        String sumBreaFrequencyAvg = mBean.getData().getSumBreaFrequencyAvg();
        if (!StringUtils.isEmpty(sumBreaFrequencyAvg)) {
            tvBreathPL.setText(Html.fromHtml(unitStr(sumBreaFrequencyAvg, next_source_unit)));
        }
        //呼吸平均频率异常
        String sumBreaBnormalCount = mBean.getData().getSumBreaBnormalCount();
        if (!StringUtils.isEmpty(sumBreaBnormalCount)) {
            tvBreathPLYC.setText(Html.fromHtml(unitStr(sumBreaBnormalCount, next_unit)));
        }

        //呼吸平均节律
        String sumBreaRhythmCount = mBean.getData().getSumBreaRhythmCount();
        if (!StringUtils.isEmpty(sumBreaRhythmCount)) {
            tvBreathJLYC.setText(Html.fromHtml(unitStr(sumBreaRhythmCount, next_unit)));
        }

        //呼吸平均EAHI
        String sumBreaEahi = mBean.getData().getSumBreaEahi();
        if (!StringUtils.isEmpty(sumBreaEahi)) {
            // An empty unit string leaves only the enlarged number.
            tvBreatheAHi.setText(Html.fromHtml(unitStr(sumBreaEahi, "")));
        }
        //呼吸分析
        String breathAnalyze = mBean.getMoreReoprt().getBreathAnalyze();
        if (!StringUtils.isEmpty(breathAnalyze)) {
            tvBreathSysContent.setText(breathAnalyze);
        }

        //呼吸分析建议
        String breathAnalyzeSuggest = mBean.getMoreReoprt().getBreathAnalyzeSuggest();
        if (!StringUtils.isEmpty(breathAnalyzeSuggest)) {
            tvBreathDoctorContent.setText(breathAnalyzeSuggest);
        }

        //打鼾
        //打鼾平均次数
        String sumSnoreCount = mBean.getData().getSumSnoreCount();
        if (!StringUtils.isEmpty(sumSnoreCount)) {
            tvSnore.setText(Html.fromHtml(unitStr(sumSnoreCount, next_unit)));
        }
        //打鼾分析建议
        String breathSnoreAnalyzeSuggest = mBean.getMoreReoprt().getBreathSnoreAnalyzeSuggest();
        if (!StringUtils.isEmpty(breathSnoreAnalyzeSuggest)) {
            tvSnoreDoctorContent.setText(breathSnoreAnalyzeSuggest);
        }

        //睡眠
        //睡眠综合评分
        String sumSleepScore = mBean.getData().getSumSleepScore();
        if (!StringUtils.isEmpty(sumSleepScore)) {
            tvSleepScore.setText(Html.fromHtml(unitStr(sumSleepScore, source_unit)));
        }
        //每日睡眠平均时间
        String sumSleepDate = mBean.getData().getSumSleepDate();
        if (!StringUtils.isEmpty(sumSleepDate)) {
            // Utils splits the summed sleep value into hour and minute strings, and timeStr
            // renders them with small "h" and "m" suffixes.
            String hourOfSum = Utils.getHourOfSum(sumSleepDate);
            String minuteOfSum = Utils.getMinuteOfSum(sumSleepDate);
            tvSleepTime.setText(Html.fromHtml(timeStr(hourOfSum, minuteOfSum)));
        }
        //睡眠分析
        String sleepAnalyze = mBean.getMoreReoprt().getSleepAnalyze();
        if (!StringUtils.isEmpty(sleepAnalyze)) {
            tvSleepSysContent.setText(sleepAnalyze);
        }
        //睡眠医生建议
        String sleepAnalyzeSuggest = mBean.getMoreReoprt().getSleepAnalyzeSuggest();
        if (!StringUtils.isEmpty(sleepAnalyzeSuggest)) {
            tvSleepDoctorContent.setText(sleepAnalyzeSuggest);
        }

        //高压占比
        String sumSpiritPressure = mBean.getData().getSumSpiritPressure();
        if (!StringUtils.isEmpty(sumSpiritPressure)) {
            // The pressure ratio is shown with the percent unit string from resources.
            tvPressureHeight.setText(Html.fromHtml(unitStr(sumSpiritPressure, getResources().getString(R.string.percent_unit))));
        }
        //高压分析
        String pressureAnalyze = mBean.getMoreReoprt().getPressureAnalyze();
        if (!StringUtils.isEmpty(pressureAnalyze)) {
            tvPressureSysContent.setText(pressureAnalyze);
        }
        //高压分析建议
        String pressureAnalyzeSuggest = mBean.getMoreReoprt().getPressureAnalyzeSuggest();
        if (!StringUtils.isEmpty(pressureAnalyzeSuggest)) {
            tvPressureDoctorContent.setText(pressureAnalyzeSuggest);
        }
        //各项总和平均分
        String sumScore = mBean.getData().getSumScore();
        if (!StringUtils.isEmpty(sumScore)) {
            tvDoctorAvgNumber.setText(Html.fromHtml(unitStr(sumScore, source_unit)));
        }
        //个人健康状态评价
        String generalImpression = mBean.getMoreReoprt().getGeneralImpression();
        if (!StringUtils.isEmpty(generalImpression)) {
            tvDoctorGlobalContent01.setText(generalImpression);
        }

        //总体建议
        String entiretySuggest = mBean.getMoreReoprt().getEntiretySuggest();
        if (!StringUtils.isEmpty(entiretySuggest)) {
            tvDoctorGlobalContent02.setText(entiretySuggest);
        }

        //医生名
        String unscrambleName = mBean.getMoreReoprt().getUnscrambleName();
        if (!StringUtils.isEmpty(unscrambleName)) {
            tvDoctorName.setText(unscrambleName);
        }

        String unscrambleTime = mBean.getMoreReoprt().getUnscrambleTime();
        if (!StringUtils.isEmpty(unscrambleTime)) {
            try {
                // Only the first 8 characters are passed to the date formatter. A shorter string
                // throws IndexOutOfBoundsException, which is caught, so the full string is used
                // instead.
                unscrambleTime = unscrambleTime.substring(0, 8);
            } catch (IndexOutOfBoundsException e) {
            }
            String stringDateByLong = DateSwitchUtils.getStandardDateByLong(mContext, unscrambleTime, DateSwitchType.LONG);
            tvReportBottomTime.setText(stringDateByLong);

        }

        //评价状态
        String evaluateStatus = mBean.getMoreReoprt().getEvaluateStatus();
        // "0" shows the finished, read-only state and "1" opens the stars and comment box for
        // input. Any other value leaves the rating views as the layout defines them.
        if (!StringUtils.isEmpty(evaluateStatus)) {
            switch (evaluateStatus) {
                case "0":
                    changeEvaluateViewStatus(true);
                    break;
                case "1":
                    changeEvaluateViewStatus(false);
                    break;
            }
        }

    }


    /**
     * Wraps the value in <big> and appends the unit, both in #333333, for Html.fromHtml. For
     * example, unitStr("85", "x") gives "<font color='#333333'><big>85</big></font><font
     * color='#333333'>x</font>", so 85 is drawn larger than the unit.
     */
    private String unitStr(String mainContent, String unitContent) {
        String mainTextColor = "<font color='#333333'>";
        String unitTextColor = "<font color='#333333'>";
        String mText = "<big>" + mainContent + "</big>";
        String uText = unitContent;
        String mEnd = "</font>";
        String uEnd = "</font>";
        return mainTextColor + mText + mEnd + unitTextColor + uText + uEnd;
    }

    //拼接时间单位
    private String timeStr(String mainContent, String unitContent) {
        String hText = mainContent;
        String hTextColor = "<font color='#333333'>";
        String hText2 = "h";
        String hEnd = "</font>";

        String hMText = "<big>" + hText + "</big>";
        String hMEnd = "</font>";

        String mText = unitContent;

        String unitTextColor = "<font color='#333333'>";
        String uText2 = "m";
        String uEnd = "</font>";

        return hTextColor + hMText + hMEnd + "<font color='#333333'><small>" + hText2 + "</small>" + hEnd + unitTextColor + "<big>" + mText + "</big>" + uEnd
                + "<font color='#333333'><small>" + uText2 + "</small>" + uEnd;
    }


    //显示图片列表
    private void showImgList() {
        // A null list is filtered out by the caller, and an empty list skips all setup here.
        if (mBean.getImgList().size() > 0) {
            rvImgList.setVisibility(View.VISIBLE);
            OrderDetailPicAdapter orderDetailPicAdapter = new OrderDetailPicAdapter(mContext, mBean.getImgList());
            // A tap opens PhotoViewActivity with the full URL built from the image base URL and
            // the relative path at the tapped position.
            orderDetailPicAdapter.setListener(position -> {
                Intent intent = new Intent(InterpretMonthAndSeasonOrderDetailActivity.this, PhotoViewActivity.class);
                intent.putExtra("uri", BaseUrl.imgBaseUrl + mBean.getImgList().get(position));
                startActivity(intent);
            });
            MyGridLayoutManager manager = new MyGridLayoutManager(mContext, IMG_LIST_SPAN_COUNT);
            // Scrolling is turned off in the grid's layout manager, so the page's own scrolling
            // moves the images.
            manager.setScrollEnabled(false);
            // 27dp is converted to pixels for the gap between grid cells. The decoration uses 3
            // columns, the same as IMG_LIST_SPAN_COUNT, and is added each time this method runs.
            int spacing = DeviceUtils.dip2px(mContext, 27);
            rvImgList.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
            rvImgList.setLayoutManager(manager);
            rvImgList.setAdapter(orderDetailPicAdapter);
        }
    }


    /**
     * Turns network results into view work on this Handler: 10 renders the detail, 11 shows the
     * server message, 20 switches the rating area to finished, and 21 shows the evaluation failure
     * hint.
     */
    private static class MyHandler extends UIHandler<InterpretMonthAndSeasonOrderDetailActivity> {

        public MyHandler(InterpretMonthAndSeasonOrderDetailActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InterpretMonthAndSeasonOrderDetailActivity ref = getRef();
            // getRef() may return null, and then the message is dropped without touching any
            // views.
            if (ref != null) {
                switch (msg.what) {
                    case 10:
                        ref.showOrderDetail();
                        break;
                    case 11:
                        // mBean was assigned before message 11 was sent, so getMsg() reads the
                        // failed reply.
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

    /**
     * true locks the rating bar as an indicator, fills the stored stars, disables and hides the
     * editor and shows the comment as plain text. false reopens the stars, the editor, the counter
     * and the submit button. The button is set INVISIBLE rather than GONE, so it keeps its place
     * in the layout.
     */
    private void changeEvaluateViewStatus(boolean isEvaOver) {
        if (isEvaOver) {
            tvEvaluateStatus.setText(R.string.order_status_finish_eva_parcel_title);
            rbStar.setIsIndicator(true);
            String evaluateStarLevel = mBean.getMoreReoprt().getEvaluateStarLevel();
            // A non-empty star level must be numeric, since Float.parseFloat throws
            // NumberFormatException on other text. After a new submission mBean still holds the
            // first load's values, so an empty level leaves the user's chosen rating in place.
            if (!StringUtils.isEmpty(evaluateStarLevel)) {
                rbStar.setRating(Float.parseFloat(evaluateStarLevel));
            }
            etMyContent.setEnabled(false);
            String evaluateComment = mBean.getMoreReoprt().getEvaluateComment();
            // The stored comment wins. If it is empty, as right after a new submission, the text
            // just typed in the editor is shown.
            if (!StringUtils.isEmpty(evaluateComment)) {
                evaSuccessShowEva(evaluateComment);
            } else {
                evaSuccessShowEva(etMyContent.getText().toString());
            }
            tvTextNum.setVisibility(View.GONE);
            btnEvaluation.setVisibility(View.INVISIBLE);
        } else {
            tvEvaluateStatus.setText(R.string.please_star_title_hint);
            rbStar.setIsIndicator(false);
            etMyContent.setEnabled(true);
            etMyContent.setHint(R.string.please_eva_title_hint);
            tvTextNum.setVisibility(View.VISIBLE);
            btnEvaluation.setVisibility(View.VISIBLE);
        }
    }

    private void evaSuccessShowEva(String content) {
        // The editor is replaced by a read-only text view that shows the given content.
        etMyContent.setVisibility(View.GONE);
        tvShowEva.setVisibility(View.VISIBLE);
        tvShowEva.setText(content);
    }

    private void goEvaluation() {
        // Evaluation needs the loaded detail. Before the reply arrives, the tap does nothing.
        if (mBean == null || mBean.getMoreReoprt() == null) {
            return;
        }
        float rating = rbStar.getRating();

        // A zero rating is refused with a toast and nothing is sent, so the user must pick at
        // least one star.
        if (rating == 0) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.start_num_is_not_0_hint);
            return;
        }

        showLoding();
        HashMap<String, String> param = new HashMap<>();
        param.put(Content.id, mBean.getMoreReoprt().getId());
        // The rating is rounded half up to a whole number. 4.0 is sent as "4", 3.5 as "4" and
        // 2.5 as "3".
        param.put(Content.evaluateStarLevel, format.format(Math.round(rating)));
        param.put(Content.evaluateComment, etMyContent.getText().toString());
        param.put(Content.evaluateUserId, mBean.getMoreReoprt().getUserId());
        // The anonymity flag is always sent as "0".
        param.put(Content.evaluateAnonymity, "0");
        // The evaluation type code is "6" for 30-day orders and "7" for 90-day orders. Any other
        // type adds no multiType key.
        switch (interpretType) {
            case "30Type":
                param.put(Content.multiType, "6");
                break;
            case "90Type":
                param.put(Content.multiType, "7");
                break;
        }

        MyOkHttp.get().postJsonD(BaseUrl.addMultiOrderComment, param, new MyJsonResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                Message message = new Message();
                try {
                    // Only code "0" counts as success (message 20). Any other code, or a reply
                    // with no "code" field (JSONException), gives message 21.
                    if ("0".equals((response.getString("code")))) {
                        message.what = 20;
                    } else {
                        message.what = 21;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    message.what = 21;
                }
                handler.sendMessage(message);
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_reward, R.id.btn_talk_doctor, R.id.btn_evaluation, R.id.iv_share, R.id.iv_complaint})
    public void onClick(View view) {
        // A click flagged by AntiDoubleUtils.isInvalidClick is dropped before any action runs.
        if (AntiDoubleUtils.isInvalidClick(view)) return;

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_evaluation:
                goEvaluation();
                break;
            case R.id.btn_talk_doctor:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.btn_reward:
                // Before the detail has loaded, the reward button does nothing, since every extra
                // below comes from mBean.
                if (mBean == null || mBean.getMoreReoprt() == null) {
                    break;
                }
                // RewardConsultantActivity receives the user, the interpreting doctor, the device,
                // the apply id and the order number, all taken from the loaded report.
                Intent intent = new Intent(InterpretMonthAndSeasonOrderDetailActivity.this, RewardConsultantActivity.class);
                intent.putExtra(Content.userId, mBean.getMoreReoprt().getUserId());
                intent.putExtra(Content.doctorId, mBean.getMoreReoprt().getUnscrambleId());
                intent.putExtra(Content.userName, mBean.getMoreReoprt().getUserName());
                intent.putExtra(Content.deviceId, mBean.getMoreReoprt().getDeviceId());
                intent.putExtra(Content.anlyzeApplyId, mBean.getMoreReoprt().getReportAnlyzeApplyId());
                intent.putExtra(Content.orderNum, mBean.getMoreReoprt().getOrderNum());
                startActivity(intent);
                break;
            case R.id.iv_share:
                //分享
                ToastUtils.showShort(GlobalApp.getContext(), R.string.share_to);
                break;
            case R.id.iv_complaint:
                //投诉
                ToastUtils.showShort(GlobalApp.getContext(), R.string.hint_complaints);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are unbound first, then every pending message and callback is removed (a null
        // token matches all). This stops a late reply from running showOrderDetail or
        // changeEvaluateViewStatus on released views.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
