/*
 * Shows the detail of one check-report interpretation order and lets the user rate it. initData
 * reads the apply id, order number and user id from the launching Intent and posts the first two
 * to the detail endpoint. The reply is stored in mBean and turned into a message code for
 * MyHandler, which calls showDetail to fill the user header, the photo grid, the question, opinion
 * and advice lists and the rating area. Submitting a rating posts to the comment endpoint and, on
 * success, switches the rating area to read-only through the same handler. mBean is shared state:
 * reward and rating taps do nothing until it is loaded.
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
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.welrevel.znzi.business.Interpret.New.bean.InterpretCheckReportDetailBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network callbacks never touch views directly; they post a message to the handler, and mBean must
 * be filled before showDetail, the reward tap or goEvaluation can read it.
 */
public class InterpretCheckReportOrderDetailActivity extends BaseActivity {

    /**
     * Only used as the denominator of the counter under the input box; nothing in this class cuts
     * the typed text at this length.
     */
    private static final int INPUT_NUMBER_COUNT = 200;//回复信息可输入的字数
    /**
     * Also passed to the spacing decoration as its column count, so the grid and the gaps always
     * use the same number of columns.
     */
    private static final int IMG_LIST_SPAN_COUNT = 3;//图片显示最大列数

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
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_report_time_range)
    TextView tvReportTimeRange;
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
    @BindView(R.id.tv_user_weight)
    TextView tvUserWeight;
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.tv_user_bmi)
    TextView tvUserBmi;//bmi
    @BindView(R.id.rl_image)
    RecyclerView rlImage;//图片列表
    @BindView(R.id.ll_question_rely)
    LinearLayout llQuestionRely;
    @BindView(R.id.ll_doctor_question_rely)
    LinearLayout llDoctorQuestionRely;
    @BindView(R.id.ll_doctor_suggest_rely)
    LinearLayout llDoctorSuggestRely;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_report_bottom_time)
    TextView tvReportBottomTime;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    @BindView(R.id.btn_talk_doctor)
    Button btnTalkDoctor;
    @BindView(R.id.btn_reward)
    Button btnReward;
    @BindView(R.id.tv_evaluate_status)
    TextView tvEvaluateStatus;//是否已评价

    @BindView(R.id.rb_star)
    RatingBar rbStar;//评价星级显示条
    @BindView(R.id.tv_star_content)
    TextView tvStarContent;//星级对应显示
    @BindView(R.id.etMyContent)
    ScrollEditTextView etMyContent;//输入信息框
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;//输入内容的计数
    @BindView(R.id.tv_show_eva)
    TextView tvShowEva;//显示评价结果
    @BindView(R.id.btn_evaluation)
    Button btnEvaluation;


    /**
     * Only checked for emptiness in initData and never sent with either request; the rating
     * request takes the user id from the loaded detail instead.
     */
    private String userId;
    /**
     * applyId and orderNum together identify the order in the detail request; only applyId is sent
     * when submitting a rating.
     */
    private String applyId;
    private String orderNum;

    /**
     * Set on every successful HTTP reply, even when the body code is not "0", so message 11 can
     * read its message text; null until the first reply arrives.
     */
    private InterpretCheckReportDetailBean mBean;//订单详情
    /**
     * The pattern has no decimal places, so it turns the rounded star count into a whole-number
     * string.
     */
    private DecimalFormat format = new DecimalFormat("#");
    /**
     * Created in initData and cleared in onDestroy; it must exist before any request callback
     * arrives.
     */
    private MyHandler handler;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_check_report_order_detail);
        // Views are bound before setInit, so anything setInit triggers can already use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the status bar and lets the layout adjust for the soft keyboard,
        // which matters for the rating input near the bottom of the page.
        mImmersionBar.titleBar(toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        centerText.setText(R.string.order_detail_check_report_title);
        //隐藏订单操作按钮
        llOrderToolRely.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Extras are read only when an Intent exists; otherwise all three ids stay null and the
        // user id check below fails.
        if (intent != null) {
            userId = intent.getStringExtra(Content.userId);
            applyId = intent.getStringExtra(Content.applyId);
            orderNum = intent.getStringExtra(Content.orderNum);
        }
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.invalid_request_hint);
            // finish() does not end this method: the lines below still run, which keeps handler
            // non-null for the call in onDestroy.
            finish();
        }
        handler = new MyHandler(this);
        // The request is sent last so that the handler receiving its result already exists.
        getCheckReportDetail();
    }

    @Override
    protected void initView() {
        // The label is refreshed on every rating change, including setRating calls from
        // changeEvaluateViewStatus, so a stored rating also shows its matching text.
        super.initView();
        //星级评价监听
        rbStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> tvStarContent.setText(Utils.getStarContent(rating)));
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the counter watcher is added here; the back, reward and rating buttons are wired by
        // the OnClick binding on onClick.
        initEditTextListener();
    }

    /**
     * 输入框监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initEditTextListener() {
        etMyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over the limit, e.g. 37 typed characters give "37/200";
                // the text itself is left untouched.
                tvTextNum.setText(s.length() + "/" + INPUT_NUMBER_COUNT);//设置对应的字数
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取当前订单最新状态,显示当前订单需要显示的内容
     */
    private void getCheckReportDetail() {
        // The loading indicator is dismissed at the start of both callbacks, so every reply clears
        // it.
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.applyId, applyId);
        params.put(Content.orderNum, orderNum);
        // The callbacks only store the bean and post a message; all view work happens later in
        // MyHandler.handleMessage.
        MyOkHttp.get().postJsonD(BaseUrl.getInspectInfo, params, new MyGsonResponseHandler<InterpretCheckReportDetailBean>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                dismissLoding();
                // A transport failure shows the library's error text and sends no message, so the
                // page stays unfilled.
                ToastUtils.showShort(GlobalApp.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretCheckReportDetailBean bean) {
                dismissLoding();
                Message message = Message.obtain();
                // Body code "0" leads to showDetail via message 10; any other code leads to
                // message 11, which toasts the bean's own message.
                if ("0".equals(bean.getCode())) {
                    mBean = bean;
                    message.what = 10;
                } else {
                    mBean = bean;
                    message.what = 11;
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 显示订单详情各项内容
     */
    private void showDetail() {
        //标题
        tvReportTitle.setText(R.string.order_detail_check_report_top_title);
        //隐藏时间范围
        tvReportTimeRange.setVisibility(View.GONE);
        //发起报告的日期
        String inspectTime = mBean.getData().getInspectTime();
        // An empty time leaves the date view as the layout sets it; the same skip-if-empty rule
        // applies to each text field below.
        if (!StringUtils.isEmpty(inspectTime)) {
            tvReportDate.setText(DateSwitchUtils.getStandardDateByLong(InterpretCheckReportOrderDetailActivity.this,
                    inspectTime, DateSwitchType.LONG_WEEK));
        }
        //头像
        Glide.with(mContext)
                .load(BaseUrl.imgBaseUrl + mBean.getData().getHeadimg())
                .apply(new RequestOptions()
                        .error(R.mipmap.icon_defult_head_img)
                        .placeholder(R.mipmap.icon_defult_head_img))
                .into(ivUserIcon);
        //姓名
        String userName = mBean.getData().getUserName();
        if (!StringUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        }
        //性别
        String sex = mBean.getData().getSex();
        if (!StringUtils.isEmpty(sex)) {
            // Sex "0" maps to the woman label and "1" to the man label; any other non-empty value
            // shows the not-in label and hides the unit next to it.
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
        //年龄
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
        //bmi
        String dailyBmi = mBean.getData().getDailyBmi();
        if (!StringUtils.isEmpty(dailyBmi)) {
            tvUserBmi.setText(dailyBmi);
        }
        //图片列表
        if (mBean.getData().getImgList() != null && mBean.getData().getImgList().size() != 0) {
            //显示图片列表
            initImgList(mBean.getData().getImgList());
        }
        //用户提交问题列表
        if (mBean.getData().getProblemList() != null && mBean.getData().getProblemList().size() != 0) {
            //问题列表
            showProblemList(mBean.getData().getProblemList());
        }
        //专家解读观点列表
        if (mBean.getData().getPointList() != null && mBean.getData().getPointList().size() != 0) {
            //专家解读观点列表
            showPointList(mBean.getData().getPointList());
        }
        //专家解读建议列表
        if (mBean.getData().getSuggestList() != null && mBean.getData().getSuggestList().size() != 0) {
            //专家解读建议列表
            showSuggestList(mBean.getData().getSuggestList());
        }
        //解读专家姓名
        String unscrambleName = mBean.getData().getUnscrambleName();
        if (!StringUtils.isEmpty(unscrambleName)) {
            tvDoctorName.setText(unscrambleName);
        }
        //解读完成的时间
        String unscrambleTime = mBean.getData().getUnscrambleTime();
        if (!StringUtils.isEmpty(unscrambleTime)) {
            try {
                // Keeps only the first 8 characters, e.g. a 14-character value becomes its first
                // 8; a value shorter than 8 throws, the empty catch keeps it unchanged, and it is
                // formatted as is.
                unscrambleTime = unscrambleTime.substring(0, 8);
            } catch (IndexOutOfBoundsException e) {
            }
            tvReportBottomTime.setText(DateSwitchUtils.getStandardDateByLong(mContext, unscrambleTime, DateSwitchType.LONG));
        }
        //评价状态
        String evaluateStatus = mBean.getData().getEvaluateStatus();
        if (!StringUtils.isEmpty(evaluateStatus)) {
            // Status "0" shows the read-only rating result and "1" shows the editable form; any
            // other value leaves the rating area as the layout defines it.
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
     * 显示图片列表
     */
    private void initImgList(List<InterpretCheckReportDetailBean.DataBean.ImgListBean> imgList) {
        // The grid is shown only here, and showDetail calls this only for a non-empty image list.
        rlImage.setVisibility(View.VISIBLE);
        List<String> picUrls = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // Only the file paths are collected; the click handler below prepends the base image
            // URL when opening the full-size viewer.
            picUrls.add(imgList.get(i).getProblemFile());
        }
        OrderDetailPicAdapter adapter = new OrderDetailPicAdapter(this, picUrls);
        adapter.setListener(position -> {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            // position indexes picUrls, which keeps the same order as imgList.
            intent.putExtra("url", BaseUrl.imgBaseUrl + picUrls.get(position));
            startActivity(intent);
        });
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, IMG_LIST_SPAN_COUNT);
        layoutManager.setScrollEnabled(false);
        // 27 dp, converted to pixels for the current screen density, is used as the gap between
        // cells.
        int spacingInPixels = DeviceUtils.dip2px(mContext, 27);
        rlImage.addItemDecoration(new GridSpacingItemDecoration(IMG_LIST_SPAN_COUNT, spacingInPixels, false));
        rlImage.setLayoutManager(layoutManager);
        rlImage.setAdapter(adapter);
    }

    /**
     * 显示提交的问题问题列表
     */
    @SuppressLint("SetTextI18n")
    private void showProblemList(List<InterpretCheckReportDetailBean.DataBean.ProblemListBean> problemList) {

        // Each item is inflated with the container as parent so its layout params apply, then
        // inserted at index i, so the items keep list order ahead of any children the layout
        // already holds.
        for (int i = 0; i < problemList.size(); i++) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_check_report_problem_item, llQuestionRely, false);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            // The title is the format string filled with Utils.numberToText of the 1-based
            // position, so the first question passes "1".
            tvTitle.setText(String.format(getResources().getString(R.string.check_order_detail_question_title_format),
                    Utils.numberToText(String.valueOf(i + 1))));
            tvContent.setText(problemList.get(i).getProblemDesc());
            llQuestionRely.addView(itemView, i);
        }
    }

    /**
     * 专家解读观点列表
     */
    @SuppressLint("SetTextI18n")
    private void showPointList(List<InterpretCheckReportDetailBean.DataBean.PointListBean> pointList) {

        // Same inflate-and-insert pattern as the question list, with one content line per opinion
        // and no title.
        for (int i = 0; i < pointList.size(); i++) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_check_report_doctor_content_item, llDoctorQuestionRely, false);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            tvContent.setText(pointList.get(i).getProblemPoint());
            llDoctorQuestionRely.addView(itemView, i);
        }
    }

    /**
     * 专家解读建议列表
     */
    @SuppressLint("SetTextI18n")
    private void showSuggestList(List<InterpretCheckReportDetailBean.DataBean.SuggestListBean> suggestList) {

        for (int i = 0; i < suggestList.size(); i++) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_check_report_doctor_content_item, llDoctorSuggestRely, false);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            String advice = suggestList.get(i).getProblemSuggest();
            // A suggestion starting with "建议" loses everything up to and including the first
            // full-width colon; with no colon indexOf gives -1, so substring(0) keeps the whole
            // text.
            if (advice.startsWith("建议")) {
                try {
                    advice = advice.substring(advice.indexOf("：") + 1);
                } catch (NullPointerException e) {
                }
            }
            // Each line is prefixed with the advice format filled with the 1-based position, e.g.
            // the third suggestion gets 3.
            tvContent.setText(getString(R.string.check_order_detail_advice_title_format, (i + 1)) + advice);
            llDoctorSuggestRely.addView(itemView, i);
        }
    }

    /**
     * 切换评价区域的显示状态
     */
    private void changeEvaluateViewStatus(boolean showEvaView) {
        // The true branch serves both an order that was already rated and the moment right after a
        // successful submit (message 20), when mBean still holds the data from before the rating.
        if (showEvaView) {//显示评价结果
            tvEvaluateStatus.setText(R.string.order_status_finish_eva_parcel_title);//评价了星级
            rbStar.setIsIndicator(true);//ratingBar是否可以滑动
            String evaluateStarLevel = mBean.getData().getEvaluateStarLevel();
            if (!StringUtils.isEmpty(evaluateStarLevel)) {
                // The stored level is parsed as a float; the listener set in initView then updates
                // the star label to match.
                rbStar.setRating(Float.parseFloat(evaluateStarLevel));//评价星级
            }
            etMyContent.setEnabled(false);//输入框不可用
            String evaluateComment = mBean.getData().getEvaluateComment();
            if (!StringUtils.isEmpty(evaluateComment)) {
                evaSuccessShowEva(evaluateComment);//显示评价页面
            } else {//当评价接口直接返回时,getCheckReportDetail暂无数据
                evaSuccessShowEva(etMyContent.getText().toString());//显示评价页面
            }
            tvTextNum.setVisibility(View.GONE);//计数器
            // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does
            // not shift.
            btnEvaluation.setVisibility(View.INVISIBLE);//评价按钮
        } else {//显示评价表单
            tvEvaluateStatus.setText(R.string.please_star_title_hint);//评价星级
            rbStar.setIsIndicator(false);//ratingBar是否可以滑动
            etMyContent.setEnabled(true);//输入框可用
            etMyContent.setHint(R.string.please_eva_title_hint);//ediText默认提示
            tvTextNum.setVisibility(View.VISIBLE);//计数器
            btnEvaluation.setVisibility(View.VISIBLE);//评价按钮
        }
    }

    /**
     * 评论成功后更新评论界面
     */
    private void evaSuccessShowEva(String comment) {
        // The input box is swapped for a plain text view holding the comment; only the read-only
        // branch above calls this.
        etMyContent.setVisibility(View.GONE);
        tvShowEva.setVisibility(View.VISIBLE);
        tvShowEva.setText(comment);
    }

    /**
     * 添加评价
     */
    private void goEvaluation() {
        // Evaluation needs the loaded detail. Before the reply arrives, the tap does nothing.
        if (mBean == null || mBean.getData() == null) {
            return;
        }
        float star = rbStar.getRating();
        // A zero rating means no star was chosen; the toast is shown and no request is sent.
        if (star == 0) {//评价前需要点星
            ToastUtils.showShort(GlobalApp.getContext(), R.string.start_num_is_not_0_hint);
            return;
        }
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.applyId, applyId);
        // The rating is rounded half up before formatting, so a 3.5 rating is sent as "4" and a
        // 2.5 rating as "3".
        params.put(Content.evaluateStarLevel, format.format(Math.round(star)));
        // The comment is sent exactly as typed and may be empty; only the star rating is required.
        params.put(Content.evaluateComment, etMyContent.getText().toString());
        // The rated user id comes from the loaded detail, not from the Intent extra, and anonymity
        // is always sent as "0".
        params.put(Content.evaluateUserId, mBean.getData().getUserId());
        params.put(Content.evaluateAnonymity, "0");
        MyOkHttp.get().postJsonD(BaseUrl.addCheckReportComment, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                Message message = new Message();
                try {
                    // Code "0" leads to message 20 and the read-only view; any other code, or a
                    // reply without a code field, leads to message 21 and a failure toast.
                    if ("0".equals(response.getString("code"))) {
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

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                // A transport failure only shows the error text; the form stays editable, so the
                // user can submit again.
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_reward, R.id.btn_evaluation})
    public void onClick(View view) {
        // Clicks that AntiDoubleUtils rejects are dropped before any branch runs.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back://回退
                finish();
                break;
            case R.id.btn_reward://赏金
                // The reward screen receives ids and names from the loaded detail; before the
                // detail arrives the tap is ignored.
                if (mBean != null && mBean.getData() != null) {
                    Intent intent = new Intent(InterpretCheckReportOrderDetailActivity.this, RewardConsultantActivity.class);
                    intent.putExtra(Content.userId, mBean.getData().getUserId());
                    intent.putExtra(Content.doctorId, mBean.getData().getUnscrambleId());
                    intent.putExtra(Content.userName, mBean.getData().getUserName());
                    intent.putExtra(Content.deviceId, mBean.getData().getDeviceId());
                    intent.putExtra(Content.anlyzeApplyId, mBean.getData().getId());
                    intent.putExtra(Content.orderNum, mBean.getData().getOrderNum());
                    startActivity(intent);
                }
                break;
            case R.id.btn_evaluation://评价
                goEvaluation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so that showDetail or a toast cannot run after the views
        // are unbound on the next line.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Maps message codes to screen updates: 10 and 11 come from the detail request, 20 and 21 from
     * the rating submit.
     */
    private static class MyHandler extends UIHandler<InterpretCheckReportOrderDetailActivity> {

        MyHandler(InterpretCheckReportOrderDetailActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InterpretCheckReportOrderDetailActivity activity = getRef();
            // getRef can return null once the activity is gone, and the message is then dropped.
            if (null != activity) {
                switch (msg.what) {
                    case 10://获取订单数据成功
                        activity.showDetail();//请求成功后对订单详情界面内容进行展示
                        break;
                    case 11://获取订单数据失败
                        // Message 11 is sent only after mBean has been set, so it is non-null
                        // here.
                        ToastUtils.showShort(GlobalApp.getContext(), activity.mBean.getMsg());
                        break;
                    case 20://评价提交成功
                        activity.changeEvaluateViewStatus(true);
                        break;
                    case 21://评价提交失败
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.eva_failure_hint);
                        break;
                }
            }
        }
    }

}
