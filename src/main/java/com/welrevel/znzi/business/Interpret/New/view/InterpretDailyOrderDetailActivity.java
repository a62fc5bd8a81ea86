/*
 * Shows one daily interpreted health report: the user's profile, heart, breathing, snoring, sleep,
 * bed-exit and pressure readings with the doctor's analysis and advice, three charts, and a
 * star-and-comment evaluation form. initData reads the user, daily, date and device keys from the
 * launching intent and starts four independent requests: the report detail and the heart,
 * breathing and sleep chart series. Each reply is stored in its own field, and a numbered message
 * posted to MyHandler calls the matching display method or toasts the server message. The replies
 * can arrive in any order, because each display step reads only its own field. Submitting an
 * evaluation posts the rating and text and, on success, switches the form to its read-only state.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.bean.InterpretDailyDetailBean;
import com.welrevel.znzi.business.reports.bean.HeartDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.RespDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.UIHandler;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.utils.chartUtils.SleepDeepBarChartDataBean;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.view.ScrollEditTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解读报告(日报)-详情
 */
public class InterpretDailyOrderDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_report_time_range)
    TextView tvReportTimeRange;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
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
    @BindView(R.id.tv_user_content_1)
    TextView tvUserContent01;
    @BindView(R.id.tv_user_content_2)
    TextView tvUserContent02;
    @BindView(R.id.tv_user_content_3)
    TextView tvUserContent03;
    @BindView(R.id.tvHeartAvgNum)
    TextView tvHeartAvgNum;
    @BindView(R.id.tvHeartRateLevel)
    TextView tvHeartRateLevel;
    @BindView(R.id.tvHeatMax)
    TextView tvHeatMax;
    @BindView(R.id.tvHeatMin)
    TextView tvHeatMin;
    @BindView(R.id.lc_heart)
    LineChart lcHeart;
    @BindView(R.id.tv_heart_doctor_content_01)
    TextView tvHeartDoctorContent01;
    @BindView(R.id.tv_heart_doctor_content_02)
    TextView tvHeartDoctorContent02;
    @BindView(R.id.tvBreathAvgNum)
    TextView tvBreathAvgNum;
    @BindView(R.id.tvBreathStatusLevel)
    TextView tvBreathStatusLevel;
    @BindView(R.id.tvBreathMax)
    TextView tvBreathMax;
    @BindView(R.id.tvBreathMin)
    TextView tvBreathMin;
    @BindView(R.id.tvNoBreathNum)
    TextView tvNoBreathNum;
    @BindView(R.id.tveAHI)
    TextView tveAHI;
    @BindView(R.id.lc_breath)
    LineChart lcBreath;
    @BindView(R.id.tv_breath_doctor_content_01)
    TextView tvBreathDoctorContent01;
    @BindView(R.id.tv_breath_doctor_content_02)
    TextView tvBreathDoctorContent02;
    @BindView(R.id.tvSnoreCount)
    TextView tvSnoreCount;
    @BindView(R.id.tvSnoreLevel)
    TextView tvSnoreLevel;
    @BindView(R.id.tv_snore_doctor_content_01)
    TextView tvSnoreDoctorContent01;
    @BindView(R.id.tv_snore_doctor_content_02)
    TextView tvSnoreDoctorContent02;
    @BindView(R.id.tvSleepTime)
    TextView tvSleepTime;
    @BindView(R.id.tvSleepDeepTime)
    TextView tvSleepDeepTime;
    @BindView(R.id.tvSleepSlightTime)
    TextView tvSleepSlightTime;
    @BindView(R.id.tvSleepLightTime)
    TextView tvSleepLightTime;
    @BindView(R.id.homeSleepChat)
    BarChart homeSleepChat;
    @BindView(R.id.tv_sleep_doctor_content_01)
    TextView tvSleepDoctorContent01;
    @BindView(R.id.tv_sleep_doctor_content_02)
    TextView tvSleepDoctorContent02;
    @BindView(R.id.tvGoBedTime)
    TextView tvGoBedTime;
    @BindView(R.id.tvGoSleepTime)
    TextView tvGoSleepTime;
    @BindView(R.id.tvOutSleepTime)
    TextView tvOutSleepTime;
    @BindView(R.id.tvOutBedCount)
    TextView tvOutBedCount;
    @BindView(R.id.tv_body_doctor_content_01)
    TextView tvBodyDoctorContent01;
    @BindView(R.id.tv_body_doctor_content_02)
    TextView tvBodyDoctorContent02;
    @BindView(R.id.tvPressure)
    TextView tvPressure;
    @BindView(R.id.tv_pressure_doctor_content_01)
    TextView tvPressureDoctorContent01;
    @BindView(R.id.tv_pressure_doctor_content_02)
    TextView tvPressureDoctorContent02;
    @BindView(R.id.tv_doctor_global_content)
    TextView tvDoctorGlobalContent;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_report_bottom_time)
    TextView tvReportBottomTime;
    @BindView(R.id.btn_reward)
    Button btnReward;
    @BindView(R.id.btn_talk_doctor)
    Button btnTalkDoctor;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    /**
     * Welcome card. initData hides it, together with the evaluation card, when the intent marks
     * the report as not belonging to the logged-in user.
     */
    @BindView(R.id.cvWelcomeRely)
    CardView cvWelcomeRely;
    //-----------------------
    @BindView(R.id.etMyContent)
    ScrollEditTextView etMyContent;
    /**
     * Evaluation card holding the rating bar, the comment box, its character counter and the
     * submit button. changeEvaluateViewStatus toggles these between editable and read-only.
     */
    @BindView(R.id.cvEvaRely)
    CardView cvEvaRely;
    @BindView(R.id.tv_evaluate_status)
    TextView tvEvaluateStatus;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_star_content)
    TextView tvStarContent;
    @BindView(R.id.tv_show_eva)
    TextView tvShowEva;
    @BindView(R.id.btn_evaluation)
    Button btnEvaluation;
    //-----------------------
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;//输入框当前数目
    //-----------------------
    private Unbinder unbinder;

    private static final int INPUT_NUMBER_COUNT = 200;//输入框最大字符数量

    /**
     * Created in initData before any request starts, so every network callback has a handler to
     * post to; onDestroy clears its pending messages.
     */
    private MyHandler handler;
    /**
     * Assigned in the detail reply before the message is posted, whatever the result code. The
     * handler's failure branch reads its message from here, and showOrderDetail, the evaluation
     * view, goEvaluation and the reward button read its data.
     */
    private InterpretDailyDetailBean mBean;//详情日结对象
    /**
     * Taken from the intent with no default; an empty value makes initData show a toast and finish
     * the screen.
     */
    private String userId;//唯一值ID
    private String dailyId;//唯一值ID
    private boolean mIsLoginUser;//是否当前登录用户
    /**
     * Pattern "#" prints a whole number with no decimals or grouping; goEvaluation uses it only to
     * format the star level.
     */
    private DecimalFormat format = new DecimalFormat("#");
    //---------------------------日常信息------------------------------------------
    private String date;
    /**
     * Device key from the intent, defaulting to an empty string. The three chart requests send it,
     * but the detail request does not.
     */
    private String deviceId;
    /**
     * Each of the three chart beans is written by its request's success callback just before the
     * message that makes the handler draw it or show its message.
     */
    private HeartDataEchartsBean heartDataChartBean;
    private RespDataEchartsBean respDataEchartsBean;
    private SleepDataEchartsBean sleepDataEchartsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_daily_order_detail);
        // Views are bound before setInit, because the initialization hooks below read the
        // annotated view fields.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar under the status bar and lets the bar library adjust the layout when
        // the soft keyboard opens over the comment box.
        mImmersionBar.titleBar(toolbar).keyboardEnable(true).init();
    }

    @Override
    protected void initData() {
        super.initData();
        centerText.setText(R.string.order_detail_day_title);
        // The order tool row is hidden on this daily screen no matter what the report contains.
        llOrderToolRely.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra(Content.userId);
            dailyId = intent.getStringExtra(Content.dailyId);
            // Missing extras become empty strings, so the request parameter maps never carry a
            // null value for these keys.
            if (dailyId == null) dailyId = "";
            date = intent.getStringExtra(Content.date);
            if (date == null) date = "";
            deviceId = intent.getStringExtra(Content.deviceId);
            if (deviceId == null) deviceId = "";
            // Defaults to true when the extra is absent, so the welcome and evaluation cards stay
            // visible unless the caller says otherwise.
            mIsLoginUser = intent.getBooleanExtra(Content.isLoginUser, true);
        }

        // A report cannot be fetched without a user key, so the screen reports an invalid request
        // and closes.
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.invalid_request_hint);
            finish();
        }
        if (!mIsLoginUser) {//不是当前登录用户,隐藏欢迎语和评价
            cvWelcomeRely.setVisibility(View.GONE);
            cvEvaRely.setVisibility(View.GONE);
        }

        //定义Handler对象
        handler = new MyHandler(this);

        //折线图
        ChartCommonUtils.initLineChart(lcHeart, Content.heartChatAbnormal);
        // Charts are configured before any request is sent, so a reply that arrives quickly always
        // draws into an initialized chart.
        ChartCommonUtils.initLineChart(lcBreath, Content.breathChatAbnormal);
        //柱状图
        ChartCommonUtils.initBarChart(homeSleepChat, Content.sleepLiveDeepChat);

        // The four requests are sent together and not chained; each reply is independent, and a
        // failed chart request leaves only its own chart empty.
        getDailyDetailData();
        getHeartChartData(userId, deviceId, date);
        getBreathChartData(userId, deviceId, date);
        getSleepChartData(userId, deviceId, date);
    }

    @Override
    protected void initView() {
        super.initView();
        //评星级别
        rbStar.setOnRatingBarChangeListener((RatingBar ratingBar, float rating, boolean fromUser) -> tvStarContent.setText(Utils.getStarContent(rating)));
    }

    @Override
    protected void setListener() {
        super.setListener();
        //输入框字符数显示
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
                // Only counts what is in the box; for example, 37 characters show as "37/200"
                // against INPUT_NUMBER_COUNT.
                int total = s.length();
                //记录输入字符个数
                tvTextNum.setText(total + "/" + INPUT_NUMBER_COUNT);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getDailyDetailData() {
        // The loading indicator opened here is dismissed in both callbacks, so a failed or
        // successful reply always closes it.
        showLoding();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(Content.userId, userId);
        parameters.put(Content.dailyId, dailyId);
        parameters.put(Content.date, date);

        MyOkHttp.get().postJsonD(BaseUrl.getDailyOrderDetail, parameters, new MyGsonResponseHandler<InterpretDailyDetailBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretDailyDetailBean response) {
                dismissLoding();
                Message message = Message.obtain();
                // Stored before the result code is checked, so the handler's code-11 branch can
                // show the server's message from this bean.
                mBean = response;
                // The detail reply's code is compared as the string "0", while the chart replies
                // compare an integer code.
                if ("0".equals(response.getCode())) {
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
        //版本
        String versionType = mBean.getData().getVersionType();
        // "0" picks the simple title and "1" the detailed one, and an empty value also gets the
        // detailed one. Any other non-empty value leaves the title as it is in the layout.
        if (!StringUtils.isEmpty(versionType)) {
            switch (versionType) {
                case "0":
                    tvReportTitle.setText(R.string.order_day_type_simple_title);
                    break;
                case "1":
                    tvReportTitle.setText(R.string.order_day_type_detail_title);
                    break;
            }
        } else {
            tvReportTitle.setText(R.string.order_day_type_detail_title);
        }

        //日报日期
        String dailyTime = mBean.getData().getDailyTime();
        if (!StringUtils.isEmpty(dailyTime)) {
            // The report time is turned into a long date with weekday through DateSwitchUtils.
            tvReportDate.setText(DateSwitchUtils.getStandardDateByLong(this, dailyTime, DateSwitchType.LONG_WEEK));
        }

        //日报时间范围
        String dailyTimeFrame = mBean.getData().getDailyTimeFrame();
        if (!StringUtils.isEmpty(dailyTimeFrame)) {
            // The time frame is placed into the localized range format string as it is, without
            // parsing.
            tvReportTimeRange.setText(String.format(getResources().getString(R.string.order_detail_time_range_format), dailyTimeFrame));
        }

        //用户头像
        String headImg = mBean.getData().getHeadimg();
        // The avatar path is joined to the image base URL with no empty check; while loading, or
        // when the load fails, the default head image is shown.
        Glide.with(mContext).load(BaseUrl.imgBaseUrl + headImg)
                .apply(new RequestOptions()
                        .error(R.mipmap.icon_defult_head_img)
                        .placeholder(R.mipmap.icon_defult_head_img))
                .into(ivUserIcon);

        //用户名称
        String userName = mBean.getData().getUserName();
        if (!StringUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        }

        //用户性别
        String sex = mBean.getData().getSex();
        // "0" shows the woman label and "1" the man label. Any other non-empty value shows the
        // not-filled-in hint and hides the unit label next to it.
        if (!StringUtils.isEmpty(sex)) {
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

        //用户年龄
        String age = mBean.getData().getAge();
        if (!StringUtils.isEmpty(age)) {
            tvUserAge.setText(age);
        }

        //身高
        String height = mBean.getData().getHeight();
        if (!StringUtils.isEmpty(height)) {
            tvUserHeight.setText(height);
        }

        //体重
        String weight = mBean.getData().getWeight();
        if (!StringUtils.isEmpty(weight)) {
            tvUserWeight.setText(weight);
        }

        //Bmi值
        String dailyBmi = mBean.getData().getDailyBmi();
        if (!StringUtils.isEmpty(dailyBmi)) {
            tvUserBmi.setText(dailyBmi);
        }

        //正在吃的药
        String medicationSitution = mBean.getData().getMedicationSitution();
        if (!StringUtils.isEmpty(medicationSitution)) {
            tvUserContent01.setText(medicationSitution);
        }

        //医院诊断
        String hospitalDiagnosis = mBean.getData().getHospitalDiagnosis();
        if (!StringUtils.isEmpty(hospitalDiagnosis)) {
            tvUserContent02.setText(hospitalDiagnosis);
        }

        //自述健康情况
        String selfHealthDesc = mBean.getData().getSelfHealthDesc();
        if (!StringUtils.isEmpty(selfHealthDesc)) {
            tvUserContent03.setText(selfHealthDesc);
        }

        //次数和次分类型单位
        String nextSourceUnit = getResources().getString(R.string.next_source_unit);
        String nextUnit = getResources().getString(R.string.next_unit);

        String heartAvg = mBean.getData().getHeartAvg();
        if (!StringUtils.isEmpty(heartAvg)) {
            // Values are shown as a big number followed by a small unit; for example "68" renders
            // as a large 68 with nextSourceUnit in small text after it.
            String text = "<font><big>" + heartAvg + "</big></font>" + "<font><small>" + nextSourceUnit + "</small></font>";
            tvHeartAvgNum.setText(Html.fromHtml(text));
        }

        //心律状态级别
        String heartRuleCount = mBean.getData().getHeartRuleCount();
        // The literal normal status word is shown alone without a unit. Any other value has the
        // count character removed and nextUnit appended, so "3次" becomes a big 3 followed by the
        // small count unit.
        if (!StringUtils.isEmpty(heartRuleCount)) {
            if (heartRuleCount.equals("正常")) {
                tvHeartRateLevel.setText(Html.fromHtml("<font><big>" + heartRuleCount + "</big></font>"));
            } else {
                String text = "<font><big>" + heartRuleCount.replace("次", "") + "</big></font><font><small>" + nextUnit + "</small></font>";
                tvHeartRateLevel.setText(Html.fromHtml(text));
            }
        }

        String heartHighest = mBean.getData().getHeartHighest();
        if (!StringUtils.isEmpty(heartHighest)) {
            String text = "<font><big>" + heartHighest + "</big></font>" + "<font><small>" + nextSourceUnit + "</small></font>";
            tvHeatMax.setText(Html.fromHtml(text));
        }

        String heartLowest = mBean.getData().getHeartLowest();
        if (!StringUtils.isEmpty(heartLowest)) {
            String text = "<font><big>" + heartLowest + "</big></font>" + "<font><small>" + nextSourceUnit + "</small></font>";
            tvHeatMin.setText(Html.fromHtml(text));
        }

        //显示心率医生解读信息
        String heartAnalyze = mBean.getData().getHeartAnalyze();
        // The localized analysis title is wrapped in a dark grey font tag and the server text is
        // appended as it is, so any markup inside that text is also rendered by Html.fromHtml.
        if (!StringUtils.isEmpty(heartAnalyze)){
            String tittle = getResources().getString(R.string.order_detail_doctor_analysis_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + heartAnalyze;
            tvHeartDoctorContent01.setText(Html.fromHtml(text));
        }

        String heartAnalyzeSuggest = mBean.getData().getHeartAnalyzeSuggest();
        if (!StringUtils.isEmpty(heartAnalyzeSuggest)){
            // The advice line is built the same way as the analysis line, with the advice title in
            // its place.
            String tittle = getResources().getString(R.string.order_detail_doctor_advice_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + heartAnalyzeSuggest;
            tvHeartDoctorContent02.setText(Html.fromHtml(text));
        }

        String breathFrequency = mBean.getData().getBreathFrequency();
        if (!StringUtils.isEmpty(breathFrequency)) {
            String text = "<font><big>" + breathFrequency + "</big></font>" + "<font><small>" + nextSourceUnit + "</small></font>";
            tvBreathAvgNum.setText(Html.fromHtml(text));
        }

        //呼吸规律异常次数
        String breathRhythmAnomaly = mBean.getData().getBreathRhythmAnomaly();
        // Same rule as the heart rhythm status: the normal word is shown alone, and any other
        // value is shown as a count with nextUnit.
        if (!StringUtils.isEmpty(breathRhythmAnomaly)) {
            if (breathRhythmAnomaly.equals("正常")) {//正常
                tvBreathStatusLevel.setText(Html.fromHtml("<font><big>" + breathRhythmAnomaly + "</big></font>"));
            } else {
                String text = "<font><big>" + breathRhythmAnomaly.replace("次", "") + "</big></font><font><small>" + nextUnit + "</small></font>";
                tvBreathStatusLevel.setText(Html.fromHtml(text));
            }
        }

        String breathFrequencyMax = mBean.getData().getBreathFrequencyMax();
        if (!StringUtils.isEmpty(breathFrequencyMax)) {
            String text = "<font><big>" + breathFrequencyMax + "</big></font>" + "<font><small>" + nextSourceUnit + "</small></font>";
            tvBreathMax.setText(Html.fromHtml(text));
        }

        String breathFrequencyMin = mBean.getData().getBreathFrequencyMin();
        if (!StringUtils.isEmpty(breathFrequencyMin)) {
            String text = "<font><big>" + breathFrequencyMin + "</big></font>" + "<font><small>" + nextSourceUnit + "</small></font>";
            tvBreathMin.setText(Html.fromHtml(text));
        }

        //呼吸暂停时长(秒)
        String secondsUnit = getResources().getString(R.string.seconds_unit);
        // The pause time is shown with the seconds unit instead of a rate unit.
        String breathPauseTime = mBean.getData().getBreathPauseTime();
        if (!StringUtils.isEmpty(breathPauseTime)) {
            String text = "<font><big>" + breathPauseTime + "</big></font>" + "<font><small>" + secondsUnit + "</small></font>";
            tvNoBreathNum.setText(Html.fromHtml(text));
        }

        String breathEahi = mBean.getData().getBreathEahi();
        if (!StringUtils.isEmpty(breathEahi)) {
            // This index is shown as a big number with no unit after it.
            String text = "<font><big>" + breathEahi + "</big></font>";
            tveAHI.setText(Html.fromHtml(text));
        }

        //显示呼吸医生解读信息
        String breathAnalyze = mBean.getData().getBreathAnalyze();
        if (!StringUtils.isEmpty(breathAnalyze)){
            String tittle = getResources().getString(R.string.order_detail_doctor_analysis_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + breathAnalyze;
            tvBreathDoctorContent01.setText(Html.fromHtml(text));
        }

        String breathAnalyzeSuggest = mBean.getData().getBreathAnalyzeSuggest();
        if (!StringUtils.isEmpty(breathAnalyzeSuggest)){
            String tittle = getResources().getString(R.string.order_detail_doctor_advice_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + breathAnalyzeSuggest;
            tvBreathDoctorContent02.setText(Html.fromHtml(text));
        }

        String breathSnoreCount = mBean.getData().getBreathSnoreCount();
        if (!StringUtils.isEmpty(breathSnoreCount)) {
            // The snore count uses the plain count unit, not the rate unit.
            String text = "<font><big>" + breathSnoreCount + "</big></font>" + "<font><small>" + nextUnit + "</small></font>";
            tvSnoreCount.setText(Html.fromHtml(text));
        }

        //打鼾级别
        String snoreScoreColor = mBean.getData().getSnoreScoreColor();
        if (!StringUtils.isEmpty(snoreScoreColor)) {
            String str1, str2, str3, str4;
            str1 = getResources().getString(R.string.hint_none);
            str2 = getResources().getString(R.string.snore_status_level_01);
            str3 = getResources().getString(R.string.snore_status_level_02);
            str4 = getResources().getString(R.string.snore_status_level_03);
            String snoreLevelResult;

            // The mapping is reversed: "1" shows the third level string, "2" the second, "3" the
            // first and "4" the none hint. Any other non-empty value shows the fourth level
            // string.
            switch (snoreScoreColor) {
                case "1":
                    snoreLevelResult = str4;
                    break;
                case "2":
                    snoreLevelResult = str3;
                    break;
                case "3":
                    snoreLevelResult = str2;
                    break;
                case "4":
                    snoreLevelResult = str1;
                    break;
                default:
                    snoreLevelResult = getResources().getString(R.string.snore_status_level_04);
                    break;
            }

            // The level is shown as big text with no unit after it.
            String text = "<font><big>" + snoreLevelResult + "</big></font>";
            tvSnoreLevel.setText(Html.fromHtml(text));
        }

        //显示打鼾医生解读信息
        String breathSnoreAnalyze = mBean.getData().getBreathSnoreAnalyze();
        if (!StringUtils.isEmpty(breathSnoreAnalyze)){
            String tittle = getResources().getString(R.string.order_detail_doctor_analysis_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + breathSnoreAnalyze;
            tvSnoreDoctorContent01.setText(Html.fromHtml(text));
        }

        String breathSnoreAnalyzeSuggest = mBean.getData().getBreathSnoreAnalyzeSuggest();
        if (!StringUtils.isEmpty(breathSnoreAnalyzeSuggest)){
            String tittle = getResources().getString(R.string.order_detail_doctor_advice_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + breathSnoreAnalyzeSuggest;
            tvSnoreDoctorContent02.setText(Html.fromHtml(text));
        }

        //睡眠时间
        String sleepTimeOper = mBean.getData().getSleepTimeOper();
        // The value is split into hour and minute parts by Utils and shown as a big hours number,
        // a small "h", a big minutes number and a small "m".
        if (!StringUtils.isEmpty(sleepTimeOper)) {
            String hStr = Utils.getHourOfSum(sleepTimeOper);
            String mStr = Utils.getMinuteOfSum(sleepTimeOper);

            String text = "<font><big>" + hStr + "</big><small>h</small>" + "<big>" + mStr + "</big><small>m</small></font>";
            tvSleepTime.setText(Html.fromHtml(text));
        }

        //深睡时间
        String sleepSevereOper = mBean.getData().getSleepSevereOper();
        // The deep-sleep total uses the same hour-and-minute rendering as the total sleep time.
        if (!StringUtils.isEmpty(sleepSevereOper)) {
            String hStr = Utils.getHourOfSum(sleepSevereOper);
            String mStr = Utils.getMinuteOfSum(sleepSevereOper);

            String text = "<font><big>" + hStr + "</big><small>h</small>" + "<big>" + mStr + "</big><small>m</small></font>";
            tvSleepDeepTime.setText(Html.fromHtml(text));
        }

        //浅睡时间
        String sleepSlightOper = mBean.getData().getSleepSlightOper();
        if (!StringUtils.isEmpty(sleepSlightOper)) {
            String hStr = Utils.getHourOfSum(sleepSlightOper);
            String mStr = Utils.getMinuteOfSum(sleepSlightOper);

            String text = "<font><big>" + hStr + "</big><small>h</small>" + "<big>" + mStr + "</big><small>m</small></font>";
            tvSleepSlightTime.setText(Html.fromHtml(text));
        }

        //中等睡眠时间
        String sleepModerateOper = mBean.getData().getSleepModerateOper();
        // The moderate-sleep total is written into tvSleepLightTime; the light-sleep total above
        // goes into tvSleepSlightTime.
        if (!StringUtils.isEmpty(sleepModerateOper)) {
            String hStr = Utils.getHourOfSum(sleepModerateOper);
            String mStr = Utils.getMinuteOfSum(sleepModerateOper);

            String text = "<font><big>" + hStr + "</big><small>h</small>" + "<big>" + mStr + "</big><small>m</small></font>";
            tvSleepLightTime.setText(Html.fromHtml(text));
        }

        //显示睡眠状态医生解读信息
        String sleepAnalyze = mBean.getData().getSleepAnalyze();
        if (!StringUtils.isEmpty(sleepAnalyze)){
            String tittle = getResources().getString(R.string.order_detail_doctor_analysis_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + sleepAnalyze;
            tvSleepDoctorContent01.setText(Html.fromHtml(text));
        }

        String sleepAnalyzeSuggest = mBean.getData().getSleepAnalyzeSuggest();
        if (!StringUtils.isEmpty(sleepAnalyzeSuggest)){
            String tittle = getResources().getString(R.string.order_detail_doctor_advice_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + sleepAnalyzeSuggest;
            tvSleepDoctorContent02.setText(Html.fromHtml(text));
        }

        //上床时间
        String sleepBedTime = mBean.getData().getSleepBedTime();
        if (!StringUtils.isEmpty(sleepBedTime)) {
            // Timestamps are reduced to an hour-and-minute string by Utils before display; the
            // bed, sleep-onset and get-up times all use this same rule.
            String text = "<font><big>" + Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBedTime) + "</big></font>";
            tvGoBedTime.setText(Html.fromHtml(text));
        }

        //入睡时间
        String inSleepTimePoint = mBean.getData().getInSleepTimePoint();
        if (!StringUtils.isEmpty(inSleepTimePoint)) {
            String text = "<font><big>" + Utils.HHmmFormatFromYYYYMMddHHmmSS(inSleepTimePoint) + "</big></font>";
            tvGoSleepTime.setText(Html.fromHtml(text));
        }

        //起床时间
        String sleepGetUpTime = mBean.getData().getSleepGetUpTime();
        if (!StringUtils.isEmpty(sleepGetUpTime)) {
            String text = "<font><big>" + Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepGetUpTime) + "</big></font>";
            tvOutSleepTime.setText(Html.fromHtml(text));
        }

        //离床次数
        String sleepBedCount = mBean.getData().getSleepBedCount();
        if (!StringUtils.isEmpty(sleepBedCount)) {
            // The bed-exit count is followed by the plain count unit.
            String text = "<font><big>" + sleepBedCount + "</big></font>" + "<font><small>" + nextUnit + "</small></font>";
            tvOutBedCount.setText(Html.fromHtml(text));
        }

        //显示体动医生解读信息
        String bodyMovingAnalyze = mBean.getData().getBodyMovingAnalyze();
        if (!StringUtils.isEmpty(bodyMovingAnalyze)){
            String tittle = getResources().getString(R.string.order_detail_doctor_analysis_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + bodyMovingAnalyze;
            tvBodyDoctorContent01.setText(Html.fromHtml(text));
        }

        String bodyMovingAnalyzeSuggest = mBean.getData().getBodyMovingAnalyzeSuggest();
        if (!StringUtils.isEmpty(bodyMovingAnalyzeSuggest)){
            String tittle = getResources().getString(R.string.order_detail_doctor_advice_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + bodyMovingAnalyzeSuggest;
            tvBodyDoctorContent02.setText(Html.fromHtml(text));
        }

        //压力指数
        String pressure = mBean.getData().getPressure();
        if (!StringUtils.isEmpty(pressure)) {
            // The pressure value gets a percent sign inside the big text, not a separate small
            // unit.
            String text = "<font><big>" + pressure + "%</big></font>";
            tvPressure.setText(Html.fromHtml(text));
        }

        //显示压力医生解读信息
        String pressureAnalyze = mBean.getData().getPressureAnalyze();
        if (!StringUtils.isEmpty(pressureAnalyze)){
            String tittle = getResources().getString(R.string.order_detail_doctor_analysis_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + pressureAnalyze;
            tvPressureDoctorContent01.setText(Html.fromHtml(text));
        }

        String pressureAnalyzeSuggest = mBean.getData().getPressureAnalyzeSuggest();
        if (!StringUtils.isEmpty(pressureAnalyzeSuggest)){
            String tittle = getResources().getString(R.string.order_detail_doctor_advice_title);
            String text = "<font color='#333333'>" + tittle + "</font>" + pressureAnalyzeSuggest;
            tvPressureDoctorContent02.setText(Html.fromHtml(text));
        }

        //总评
        String generalImpression = mBean.getData().getGeneralImpression();
        if (!StringUtils.isEmpty(generalImpression)) {
            // The overall impression and the doctor name below are plain text, not HTML, so they
            // are shown exactly as received.
            tvDoctorGlobalContent.setText(generalImpression);
        }

        //解读医生名称
        String unscrambleName = mBean.getData().getUnscrambleName();
        if (!StringUtils.isEmpty(unscrambleName)) {
            tvDoctorName.setText(unscrambleName);
        }

        //解读时间
        String unscrambleTime = mBean.getData().getUnscrambleTime();
        if (!StringUtils.isEmpty(unscrambleTime)) {
            try {
                // Only the first 8 characters are kept for the date formatter. A value shorter
                // than 8 characters makes substring throw, and the catch leaves the whole string
                // to be formatted.
                unscrambleTime = unscrambleTime.substring(0, 8);
            } catch (IndexOutOfBoundsException e) {
            }
            tvReportBottomTime.setText(DateSwitchUtils.getStandardDateByLong(mContext, unscrambleTime, DateSwitchType.LONG));
        }

        String evaluateStatus = mBean.getData().getEvaluateStatus();
        if (!StringUtils.isEmpty(evaluateStatus)) {
            // "0" shows the finished, read-only evaluation state and "1" the editable one. Any
            // other non-empty value leaves the form as the layout defines it.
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

    //心跳图表
    private void getHeartChartData(String userId, String deviceId, String date) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(Content.userId, userId);
        parameters.put(Content.deviceId, deviceId);
        parameters.put(Content.date, date);

        MyOkHttp.get().getJson(BaseUrl.getEchartsHeart, parameters, "", new MyGsonResponseHandler<HeartDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, HeartDataEchartsBean response) {
                Message message = new Message();
                heartDataChartBean = response;
                if (response.getCode() == 0) {
                    message.what = 30;
                } else {
                    message.what = 31;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Splits the padded heart series into separate line segments, so that readings with no value
     * break the line instead of being joined across the gap.
     */
    private void showHeartChart() {
        List<List<Entry>> yValsList = new ArrayList<>();
        List<Entry> yVals = new ArrayList<>();
        List<String> xVals = new ArrayList<>();

        //日结-折线图
        List<HeartDataEchartsBean.Resp5MinutesListBean> heart5MinutesList = heartDataChartBean.getHeart5MinutesList();

        // The raw list goes through ReportsListAddNullValueUtils first, and the loop below works
        // only on the list it returns.
        List<HeartDataEchartsBean.Resp5MinutesListBean> list = ReportsListAddNullValueUtils.putHeartAndRespNullValue(heart5MinutesList);

        // A value of "-", empty or "0" is a gap that closes the current segment if it has points.
        // For example, values 70, "-", 72, 74 give the segments [0:70] and [2:72, 3:74]; the
        // second is added when the last index is reached.
        for (int i = 0; i < list.size(); i++) {
            if ("-".equals(list.get(i).getHeartVal2()) || StringUtils.isEmpty(list.get(i).getHeartVal2())
                    || list.get(i).getHeartVal2().equals("0")) {
                //间歇
                if (yVals.size() > 0) {
                    yValsList.add(yVals);
                    yVals = new ArrayList<>();
                }
            } else {
                // The x position is the item's index, not a count of points, so points line up
                // with the xVals labels, which include one label for every gap.
                yVals.add(new Entry(i, Float.parseFloat(list.get(i).getHeartVal2())));
                // A segment still open at the end is closed here; if the last item is a gap, the
                // segment was already closed at the gap.
                if (i == list.size() - 1) {
                    yValsList.add(yVals);
                }
            }
            // A time label is added for every item, gap or not, keeping xVals as long as the
            // padded list.
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(list.get(i).getTimePoint()));
        }
        //针对全部无值时,坐标轴需要有值
        if (yValsList.size() == 0) {
            yValsList.add(yVals);
        }

        // The builder receives the segments and labels; BreakLineChartDataBean draws them on
        // lcHeart.
        BreakLineChartDataBean dataBean = new BreakLineChartDataBean.Builder(lcHeart)
                .tittle("")
                .xVals(xVals)
                .setyValsList(yValsList)
                .isWeek(false)
                .build();
        dataBean.showData();
        // The marker uses the heart title, the rate unit and the time label, with the two middle
        // texts left empty.
        dataBean.showMarkerView(this,
                getResources().getString(R.string.heart_data_mkv_title),
                "",
                "",
                getResources().getString(R.string.next_source_unit),
                getResources().getString(R.string.mkv_time_title));
    }

    /**
     * Same request pattern as the heart series, against the breathing endpoint, posting 40 on a
     * zero code or 41 otherwise.
     */
    private void getBreathChartData(String userId, String deviceId, String date) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(Content.userId, userId);
        parameters.put(Content.deviceId, deviceId);
        parameters.put(Content.date, date);

        MyOkHttp.get().getJson(BaseUrl.getEchartsResp, parameters, "", new MyGsonResponseHandler<RespDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, RespDataEchartsBean response) {
                Message message = new Message();
                respDataEchartsBean = response;
                if (response.getCode() == 0) {
                    message.what = 40;
                } else {
                    message.what = 41;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Builds the breathing chart from respVal1 using the same gap and segment rules as
     * showHeartChart; it differs only in the padding utility, the field read and the marker title.
     */
    private void showBreathChart() {
        List<List<Entry>> yValsList = new ArrayList<>();
        List<Entry> yVals = new ArrayList<>();
        List<String> xVals = new ArrayList<>();

        //日结-折线图
        List<RespDataEchartsBean.Resp5MinutesListBean> resp5MinutesList = respDataEchartsBean.getResp5MinutesList();

        List<RespDataEchartsBean.Resp5MinutesListBean> list = ReportsListAddNullValueUtils.putBreathNullValue(resp5MinutesList);

        for (int i = 0; i < list.size(); i++) {//i -> respVal1
            if ("-".equals(list.get(i).getRespVal1()) || StringUtils.isEmpty(list.get(i).getRespVal1()) || list.get(i).getRespVal1().equals("0")) {
                //间歇
                if (yVals.size() > 0) {
                    yValsList.add(yVals);
                    yVals = new ArrayList<>();
                }
            } else {
                yVals.add(new Entry(i, Float.parseFloat(list.get(i).getRespVal1())));
                if (i == list.size() - 1) {//最后一条数据有值,直接添加进集合
                    yValsList.add(yVals);
                }
            }
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(list.get(i).getTimePoint()));
        }
        //针对全部无值时,坐标轴需要有值
        if (yValsList.size() == 0) {
            yValsList.add(yVals);
        }

        BreakLineChartDataBean dataBean = new BreakLineChartDataBean.Builder(lcBreath)
                .tittle("")
                .xVals(xVals)
                .setyValsList(yValsList)
                .isWeek(false)
                .build();
        dataBean.showData();
        dataBean.showMarkerView(this,
                getResources().getString(R.string.breath_data_mkv_title),
                "",
                "",
                getResources().getString(R.string.next_source_unit),
                getResources().getString(R.string.mkv_time_title));
    }

    /**
     * Requests the sleep series and posts 50 on a zero code or 51 otherwise; a transport failure
     * only shows a toast.
     */
    private void getSleepChartData(String userId, String deviceId, String date) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(Content.userId, userId);
        parameters.put(Content.deviceId, deviceId);
        parameters.put(Content.date, date);

        MyOkHttp.get().getJson(BaseUrl.getEchartsSleepVal, parameters, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataEchartsBean response) {
                Message message = Message.obtain();
                sleepDataEchartsBean = response;
                if (response.getCode() == 0) {
                    message.what = 50;
                } else {
                    message.what = 51;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Sorts each five-minute sleep item into one of five bar series by its value and draws them
     * stacked by index on the sleep bar chart.
     */
    private void showSleepChart() {
        List<BarEntry> yVals1 = new ArrayList<>();
        List<BarEntry> yVals2 = new ArrayList<>();
        List<BarEntry> yVals3 = new ArrayList<>();
        List<BarEntry> yVals4 = new ArrayList<>();
        List<BarEntry> yVals5 = new ArrayList<>();
        List<String> xVals = new ArrayList<>();

        //日结-深睡柱状图
        List<SleepDataEchartsBean.SleepBody5MinutesList> sleepDeepList = sleepDataEchartsBean.getSleepBody5MinutesList();
        // With no list in the reply the method returns before building anything, so the bar chart
        // stays in its initialized empty state.
        if (sleepDeepList == null) {//无数据
            return;
        }
        List<SleepDataEchartsBean.SleepBody5MinutesList> list = ReportsListAddNullValueUtils.putSleepDeepNullValue(sleepDeepList);

        for (int i = 0; i < list.size(); i++) {
            // "-" becomes a zero-height bar in the fifth series. "0", "-1", "-2" and "-3" become
            // bars of height -1, -2, -3 and -4 in series one to four. Any other value also falls
            // into the fifth series at height zero.
            if ("-".equals(list.get(i).getSleepvVal())) {
                yVals5.add(new BarEntry(i, 0f));//无数据
            } else {
                switch (list.get(i).getSleepvVal()) {
                    case "0":
                        yVals1.add(new BarEntry(i, -1f));
                        break;
                    case "-1":
                        yVals2.add(new BarEntry(i, -2f));
                        break;
                    case "-2":
                        yVals3.add(new BarEntry(i, -3f));
                        break;
                    case "-3":
                        yVals4.add(new BarEntry(i, -4f));
                        break;
                    default:
                        yVals5.add(new BarEntry(i, 0f));
                        break;
                }
            }

            // Every item adds one time label, so label positions match the bar index i across all
            // five series.
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(list.get(i).getTimePoint()));
        }

        SleepDeepBarChartDataBean dataBean = new SleepDeepBarChartDataBean.Builder(homeSleepChat)
                .tittle("")
                .yVals1(yVals1)
                .yVals2(yVals2)
                .yVals3(yVals3)
                .yVals4(yVals4)
                .yVals5(yVals5)
                .xVals(xVals)
                .build();
        dataBean.showData();
        // The marker gets its title, a prefix title, an empty text, the homeSleepChat key and
        // true, all passed through to SleepDeepBarChartDataBean.
        dataBean.showMarkerView(this,
                getResources().getString(R.string.sleep_status_data_mkv_title),//标题
                getResources().getString(R.string.sleep_status_data_prefix_mkv_title),
                "",
                Content.homeSleepChat, true);
    }

    /**
     * 修改评价控件状态
     * 已评价: 星级与输入框不可操作,显示评价内容,隐藏字数和评价按钮
     * 未评价: 星级与输入框可操作,显示字数和评价按钮
     *
     * @param status 是否已评价
     */
    private void changeEvaluateViewStatus(boolean status) {
        // Read-only state: the rating bar becomes an indicator and the comment box is disabled and
        // replaced by a text view.
        if (status) {//已评价
            tvEvaluateStatus.setText(R.string.order_status_finish_eva_parcel_title);
            rbStar.setIsIndicator(true);
            //eva
            String evaluateStarLevel = mBean.getData().getEvaluateStarLevel();
            if (!StringUtils.isEmpty(evaluateStarLevel)) {
                // The stored star level is parsed as a float and applied only when present;
                // otherwise the bar keeps whatever rating is already showing.
                rbStar.setRating(Float.parseFloat(evaluateStarLevel));
            }

            etMyContent.setEnabled(false);
            String evaluateComment = mBean.getData().getEvaluateComment();
            if (!StringUtils.isEmpty(evaluateComment)) {
                // The saved comment from the loaded detail is used when present. After a
                // submission the detail is not fetched again, so the fallback shows the text the
                // user just typed.
                evaSuccessShowEva(evaluateComment);
            } else {
                evaSuccessShowEva(etMyContent.getText().toString());
            }

            tvTextNum.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's space, so the card's layout does not
            // shift when it switches to read-only.
            btnEvaluation.setVisibility(View.INVISIBLE);
        } else {//未评价
            tvEvaluateStatus.setText(R.string.please_star_title_hint);
            rbStar.setIsIndicator(false);
            etMyContent.setEnabled(true);
            // Editable state: the stars and comment box are enabled and the counter and submit
            // button shown; any text already typed is left in place.
            etMyContent.setHint(R.string.please_eva_title_hint);

            tvTextNum.setVisibility(View.VISIBLE);
            btnEvaluation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评价成功后显示评价内容
     */
    private void evaSuccessShowEva(String text) {
        // The editable box is hidden and the read-only text view shown in its place.
        etMyContent.setVisibility(View.GONE);
        tvShowEva.setVisibility(View.VISIBLE);
        tvShowEva.setText(text);
    }

    /**
     * 提交评价
     */
    private void goEvaluation() {
        // Evaluation needs the loaded detail. Before the reply arrives, the tap does nothing.
        if (mBean == null || mBean.getData() == null) {
            return;
        }
        float numStars = rbStar.getRating();
        // A rating of zero is rejected with a toast before anything is sent, so every submission
        // carries at least one star.
        if (numStars == 0) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.start_num_is_not_0_hint);
            return;
        }

        showLoding();
        HashMap<String, String> parameters = new HashMap<>();
        // Report id and evaluating user id both come from the loaded detail, not from the intent.
        parameters.put(Content.id, mBean.getData().getId());
        // The rating is rounded half up before pattern "#" prints it, so 3.5 is sent as "4" and
        // 2.5 as "3".
        parameters.put(Content.evaluateStarLevel, format.format(Math.round(numStars)));
        // The comment is sent as typed, and may be empty; only the rating is required.
        parameters.put(Content.evaluateComment, etMyContent.getText().toString());
        parameters.put(Content.evaluateUserId, mBean.getData().getUserId());
        //是否匿名 0 不匿名
        parameters.put(Content.evaluateAnonymity, "0");
        MyOkHttp.get().postJsonD(BaseUrl.addDailyOrderComment, parameters, new MyJsonResponseHandler() {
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
                    // The reply's "code" field is read as a string; "0" posts 20, which switches
                    // the form to read-only, and any other code posts 21.
                    if ("0".equals(response.getString("code"))) {
                        message.what = 20;
                    } else {
                        message.what = 21;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without a readable code is treated as a failed evaluation, so the
                    // user sees the failure hint instead of nothing.
                    message.what = 21;
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 自定义Handler，防止内存泄漏
     */
    private static class MyHandler extends UIHandler<InterpretDailyOrderDetailActivity> {
        MyHandler(InterpretDailyOrderDetailActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InterpretDailyOrderDetailActivity activity = getRef();
            // Messages that arrive when the activity is gone or finishing are dropped, so no
            // display method touches views of a closing screen.
            if (activity == null || activity.isFinishing()) return;
            // Codes come in pairs: 10/11 detail, 20/21 evaluation, 30/31 heart, 40/41 breathing,
            // 50/51 sleep. The even code draws and the odd code toasts the message from the bean
            // its request stored.
            switch (msg.what) {
                case 10:
                    activity.showOrderDetail();
                    break;
                case 11:
                    ToastUtils.showShort(GlobalApp.getContext(), activity.mBean.getMsg());
                    break;
                case 20:
                    activity.changeEvaluateViewStatus(true);
                    break;
                case 21:
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.eva_failure_hint);
                    break;
                case 30:
                    activity.showHeartChart();
                    break;
                case 31:
                    ToastUtils.showShort(GlobalApp.getContext(), activity.heartDataChartBean.getMsg());
                    break;
                case 40:
                    activity.showBreathChart();
                    break;
                case 41:
                    ToastUtils.showShort(GlobalApp.getContext(), activity.respDataEchartsBean.getMsg());
                    break;
                case 50:
                    activity.showSleepChart();
                    break;
                case 51:
                    ToastUtils.showShort(GlobalApp.getContext(), activity.sleepDataEchartsBean.getMsg());
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.btn_reward, R.id.btn_talk_doctor, R.id.iv_share, R.id.iv_complaint, R.id.btn_evaluation})
    public void onClick(View view) {
        // Clicks that AntiDoubleUtils reports as invalid are dropped before any action, which
        // guards against repeated taps such as a double evaluation submit.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_reward://打赏
                // The reward screen opens only after the detail has loaded, because every extra it
                // receives is taken from the detail data.
                if (mBean != null && mBean.getData() != null) {
                    Intent intent = new Intent(this, RewardConsultantActivity.class);
                    intent.putExtra(Content.userId, mBean.getData().getUserId());
                    intent.putExtra(Content.doctorId, mBean.getData().getUnscrambleId());
                    intent.putExtra(Content.userName, mBean.getData().getUserName());
                    intent.putExtra(Content.deviceId, mBean.getData().getDeviceId());
                    intent.putExtra(Content.anlyzeApplyId, mBean.getData().getReportAnlyzeApplyId());
                    intent.putExtra(Content.orderNum, mBean.getData().getOrderNum());
                    startActivity(intent);
                }
                break;
            case R.id.btn_talk_doctor:
                // Talking to the doctor, complaints and sharing show only a toast here; they have
                // no further action on this screen.
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.iv_complaint:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.hint_complaints);
                break;
            case R.id.iv_share:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.share_to);
                break;
            case R.id.btn_evaluation:
                goEvaluation();
                break;
        }
    }

    /**
     * Butterknife解绑
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is followed by clearing the handler; the null token removes every pending
        // message, so no display method runs on unbound views after destruction.
        unbinder.unbind();
        //清空所有消息
        handler.removeCallbacksAndMessages(null);
    }
}
