/*
 * Shows one unpaid interpretation order and lets the user pay it again through Alipay or WeChat
 * before it expires. The order fields arrive in a nested Bundle. initView sets the title and
 * price, starts a countdown to endTime, and requests the order's descriptions and images. Paying
 * asks the server for a fresh unified order built from payParams and hands the reply to the
 * payment SDK. A finished Alipay flow, like expiry, sets RESULT_REFRESH and closes the page, while
 * the WeChat path stores the order number globally and leaves the page open.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.welrevel.znzi.business.Home.bean.ReportMsg;
import com.welrevel.znzi.business.Interpret.New.bean.WaitPayOrderBean;
import com.welrevel.znzi.business.Interpret.adapter.OrderDetailPicAdapter;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.pay.bean.OrderBean;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.wxapi.AliPayEntryActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 待支付订单：在有效期内用支付宝或微信重新支付
 */
public class InterpretWaitPayOrderActivity extends BaseActivity {
    /**
     * Result for the order lists: the order timed out or a payment was started, reload the list.
     */
    private static final int RESULT_REFRESH = 10;
    /**
     * Images show three per row, and the same count goes to the spacing decoration so the gaps
     * line up with the columns.
     */
    private static final int IMG_LIST_SPAN_COUNT = 3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_description_01)
    TextView tvDescription01;
    @BindView(R.id.tv_description_02)
    TextView tvDescription02;
    @BindView(R.id.tv_description_03)
    TextView tvDescription03;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_interpret_detail_rely)
    LinearLayout llInterpretDetailRely;
    @BindView(R.id.ll_check_report_detail_rely)
    LinearLayout llCheckReportDetailRely;

    /**
     * Set in onCreate and nulled in onDestroy, so a null unbinder tells late network callbacks
     * that the views are gone.
     */
    private Unbinder unbinder;
    /**
     * All of these come from the launch Bundle and stay null if it is missing; orderNum is later
     * replaced by the number from a fresh Alipay order.
     */
    private String userId, date, doctorName, orderPrice, interpretType, anlyzeApplyId, orderNum, endTime;
    /**
     * Created only when endTime parses and lies in the future; otherwise it stays null, which
     * onDestroy checks for.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on the main thread, so posts to it bring the Alipay result back from the worker
     * thread; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_wait_pay_order);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Every extra is read from one Bundle stored under Content.bundle, not from the intent's
        // top level.
        Bundle bundle = getIntent().getBundleExtra(Content.bundle);
        if (bundle != null) {
            userId = bundle.getString(Content.userId);
            date = bundle.getString(Content.date);
            doctorName = bundle.getString(Content.doctorName);
            orderPrice = bundle.getString(Content.orderPrice);
            interpretType = bundle.getString(Content.interpretOrderType);
            anlyzeApplyId = bundle.getString(Content.anlyzeApplyId);
            orderNum = bundle.getString(Content.orderNum);
            endTime = bundle.getString(Content.endTime);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.interpret_pay_order_title);
        // Type "3" shows the issue layout and hides the description block, every other type does
        // the reverse, and showOrderData fills whichever one is visible.
        if ("3".equals(interpretType)) {
            llCheckReportDetailRely.setVisibility(View.VISIBLE);
            llInterpretDetailRely.setVisibility(View.GONE);
        } else {
            llCheckReportDetailRely.setVisibility(View.GONE);
            llInterpretDetailRely.setVisibility(View.VISIBLE);
        }
        tvOrderTitle.setText(getOrderTitle());
        // orderPrice goes into the format as a string, so it appears exactly as passed in.
        tvPrice.setText(String.format(getString(R.string.order_price_format), orderPrice));
        // Alipay is preselected, so tapping pay without changing the choice goes to aLiPay.
        rbAli.setChecked(true);
        // Runs before getOrderDetail; an endTime already in the past calls onTimeOut here, which
        // sets RESULT_REFRESH and finishes the page.
        startCountDown();
        getOrderDetail();
    }

    /**
     * Picks the title by interpretType. "3" first passes date through
     * Utils.YYYYMMDDHHMMSStoYYMMDD, "dayType" uses date as it is, and the 7, 30 and 90 types take
     * the first and last items of a comma list. An empty date or an unknown type gives an empty
     * title.
     */
    private String getOrderTitle() {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        if ("3".equals(interpretType)) {
            return String.format(getString(R.string.interpret_pay_order_check_title_format),
                    DateSwitchUtils.getStandardDateByLong(this, Utils.YYYYMMDDHHMMSStoYYMMDD(date), DateSwitchType.LONG), doctorName);
        }
        if ("dayType".equals(interpretType)) {
            return String.format(getString(R.string.interpret_pay_order_daily_title_format),
                    DateSwitchUtils.getStandardDateByLong(this, date, DateSwitchType.LONG), doctorName);
        }
        int format;
        if ("7Type".equals(interpretType)) {
            format = R.string.interpret_pay_order_7_title_format;
        } else if ("30Type".equals(interpretType)) {
            format = R.string.interpret_pay_order_30_title_format;
        } else if ("90Type".equals(interpretType)) {
            format = R.string.interpret_pay_order_90_title_format;
        } else {
            return "";
        }
        // 多日订单：date 为逗号分隔的日期，取首尾
        String[] dates = date.split(",");
        // A date with no comma splits into one item, so that same date fills both ends of the
        // range.
        return String.format(getString(format),
                DateSwitchUtils.getStandardDateByLong(this, dates[0], DateSwitchType.LONG),
                DateSwitchUtils.getStandardDateByLong(this, dates[dates.length - 1], DateSwitchType.LONG), doctorName);
    }

    /**
     * endTime（validTime）为 yyyyMMddHHmmss，到期后订单失效
     */
    private void startCountDown() {
        long remain;
        try {
            // The string is parsed in the device locale, and its distance from now in milliseconds
            // becomes the timer length.
            remain = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(endTime).getTime()
                    - System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            tvTimeOut.setVisibility(View.GONE);
            return;
        }
        // Zero or less means the order has already expired, so no timer is created.
        if (remain <= 0) {
            onTimeOut();
            return;
        }
        countDownTimer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3725000 ms left is 3725 s, shown as 01:02:05 (3725/3600 = 1, 3725/60%60
                // = 2, 3725%60 = 5); hours do not wrap at 24, so 90000 s shows 25:00:00.
                long seconds = millisUntilFinished / 1000;
                tvTimeOut.setText(String.format(getString(R.string.wait_pay_time_out_format),
                        String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)));
            }

            @Override
            public void onFinish() {
                onTimeOut();
            }
        };
        countDownTimer.start();
    }

    /**
     * Reached both from startCountDown for an already-late order and from the timer's onFinish;
     * the button is disabled before the page closes so no pay tap gets through.
     */
    private void onTimeOut() {
        tvTimeOut.setText(R.string.wait_pay_order_time_out);
        btnPay.setEnabled(false);
        ToastUtils.showShort(GlobalApp.getContext(), R.string.wait_pay_order_time_out);
        setResult(RESULT_REFRESH);
        finish();
    }

    /**
     * Sends userId, orderNum and anlyzeApplyId as a GET, and fills the page through showOrderData
     * only when code is "0" and data is present.
     */
    private void getOrderDetail() {
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.orderNum, orderNum);
        params.put(Content.anlyzeApplyId, anlyzeApplyId);
        MyOkHttp.get().get(BaseUrl.getUnpaidListImgsByUserId, params, new MyGsonResponseHandler<WaitPayOrderBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, WaitPayOrderBean response) {
                dismissLoding();
                // unbinder is null after onDestroy, so a reply that arrives later leaves the
                // unbound views alone.
                if (unbinder == null) return;
                if ("0".equals(response.getCode()) && response.getData() != null) {
                    showOrderData(response.getData());
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                }
            }
        });
    }

    private void showOrderData(WaitPayOrderBean.DataBean data) {
        if ("3".equals(interpretType)) {
            if (data.getListIssue() != null) {
                for (int i = 0; i < data.getListIssue().size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_check_report_problem_item, llCheckReportDetailRely, false);
                    TextView title = view.findViewById(R.id.tv_title);
                    TextView content = view.findViewById(R.id.tv_content);
                    // The title number comes from Utils.numberToText of i + 1, so the first issue
                    // passes "1".
                    title.setText(String.format(getString(R.string.check_order_detail_question_title_format), Utils.numberToText(String.valueOf(i + 1))));
                    content.setText(data.getListIssue().get(i));
                    // Inserting at index i puts the rows in list order, ahead of any children the
                    // layout already has.
                    llCheckReportDetailRely.addView(view, i);
                }
            }
        } else {
            // An empty or null text shows the not_in_hint string instead of a blank; the three
            // views take medicationSitution, hospitalDiagnosis and selfHealthDesc, in that order.
            tvDescription01.setText(StringUtils.isEmpty(data.getMedicationSitution()) ? getString(R.string.not_in_hint) : data.getMedicationSitution());
            tvDescription02.setText(StringUtils.isEmpty(data.getHospitalDiagnosis()) ? getString(R.string.not_in_hint) : data.getHospitalDiagnosis());
            tvDescription03.setText(StringUtils.isEmpty(data.getSelfHealthDesc()) ? getString(R.string.not_in_hint) : data.getSelfHealthDesc());
        }
        // The grid is shown only when listImgs has items; otherwise the RecyclerView is hidden.
        if (data.getListImgs() != null && data.getListImgs().size() != 0) {
            OrderDetailPicAdapter adapter = new OrderDetailPicAdapter(this, data.getListImgs());
            adapter.setListener(position -> {
                Intent intent = new Intent(this, PhotoViewActivity.class);
                // The viewer gets BaseUrl.imgBaseUrl joined in front of the listed path.
                intent.putExtra("uri", BaseUrl.imgBaseUrl + data.getListImgs().get(position));
                startActivity(intent);
            });
            MyGridLayoutManager manager = new MyGridLayoutManager(mContext, IMG_LIST_SPAN_COUNT);
            manager.setScrollEnabled(false);
            // Spacing is 20 dp converted to pixels for the device.
            rlImage.addItemDecoration(new GridSpacingItemDecoration(IMG_LIST_SPAN_COUNT, DeviceUtils.dip2px(mContext, 20), false));
            rlImage.setLayoutManager(manager);
            rlImage.setAdapter(adapter);
        } else {
            rlImage.setVisibility(View.GONE);
        }
    }

    /**
     * Both pay paths send the same three values; anlyzeApplyId goes out under the key
     * reportAnlyzeApplyId.
     */
    private Map<String, String> payParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderNum", orderNum);
        params.put("reportAnlyzeApplyId", anlyzeApplyId);
        return params;
    }

    private void aLiPay() {
        startLoading(getString(R.string.interpret_pay_order_load_hint));
        MyOkHttp.get().getJson(BaseUrl.alipayUnifiedOrderAgain, payParams(), "", new MyGsonResponseHandler<OrderBean>() {
            @Override
            public void onSuccess(int statusCode, OrderBean orderBean) {
                stopLoading();
                // A reply without data stops here with a network hint and no payment.
                if (orderBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
                    return;
                }
                final String orderInfo = orderBean.getData().getaLiPayStr();
                // The new order's number replaces orderNum, so the result screen receives the
                // number of the order just created.
                if (orderBean.getData().getOrder() != null) {
                    orderNum = orderBean.getData().getOrder().getOrderNum();
                }
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(InterpretWaitPayOrderActivity.this).payV2(orderInfo, true);
                    // The result is posted back to the main thread, because onAliPayResult starts
                    // an activity and finishes this one.
                    handler.post(() -> onAliPayResult(result));
                }).start();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    private void onAliPayResult(Map<String, String> result) {
        // If the page is already closing, for instance after timing out during payment, the result
        // is dropped and not forwarded.
        if (isFinishing()) return;
        Intent intent = new Intent(this, AliPayEntryActivity.class);
        // The three Alipay result keys and the order number are passed on for AliPayEntryActivity
        // to read.
        intent.putExtra("result", result.get("result"));
        intent.putExtra("resultStatus", result.get("resultStatus"));
        intent.putExtra("memo", result.get("memo"));
        intent.putExtra("orderNum", orderNum);
        startActivity(intent);
        postPayMsg();
        // The page closes after any Alipay outcome, success or not, and asks the caller to
        // refresh.
        setResult(RESULT_REFRESH);
        finish();
    }

    private void wxPay() {
        startLoading(getString(R.string.interpret_pay_order_load_hint));
        MyOkHttp.get().getJson(BaseUrl.weChatUnifiedOrderAgain, payParams(), "", new MyGsonResponseHandler<OrderBean>() {
            @Override
            public void onSuccess(int statusCode, OrderBean orderBean) {
                stopLoading();
                // WeChat needs the prepay id from the order object, so a reply without an order
                // also stops here.
                if (orderBean.getData() == null || orderBean.getData().getOrder() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
                    return;
                }
                IWXAPI msgApi = WXAPIFactory.createWXAPI(InterpretWaitPayOrderActivity.this, "YOUR_WECHAT_APP_ID", false);
                // The WeChat result comes back to WXPayEntryActivity, which reads the order number here.
                GlobalApp.getInstance().setOrderNum(orderBean.getData().getOrder().getOrderNum());
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                request.prepayId = orderBean.getData().getOrder().getWeChatPrepayId();
                // packageValue is the fixed Sign=WXPay value the WeChat pay SDK expects; prepay
                // id, nonce, timestamp and sign all come from the server reply.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = orderBean.getData().getWeChatnonceStr();
                request.timeStamp = orderBean.getData().getTimeStamp();
                request.sign = orderBean.getData().getWeChatSign();
                // registerApp runs before sendReq so the SDK has the app id for this request.
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                msgApi.sendReq(request);
                // Unlike the Alipay path, this page stays open and sets no result after handing
                // off to WeChat.
                postPayMsg();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Same as the pay order screen: a single-day order marks its report as paid.
     */
    private void postPayMsg() {
        if ("dayType".equals(interpretType)) {
            ReportMsg reportMsg = new ReportMsg();
            reportMsg.setPay(true);
            // date goes into the event as it was received, so subscribers match the report by that
            // same string.
            reportMsg.setDate(date);
            EventBus.getDefault().post(reportMsg);
        }
    }

    @OnClick({R.id.back, R.id.btn_pay})
    public void onClick(View view) {
        // Quick repeat taps are ignored, so one tap starts at most one order request.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_pay:
                // Any checked state other than rb_wx falls back to Alipay, including no selection
                // at all.
                if (rgPay.getCheckedRadioButtonId() == R.id.rb_wx) {
                    wxPay();
                } else {
                    aLiPay();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer calls back into the page from onTick and onFinish, so it is cancelled before
        // unbinding; otherwise onFinish could run onTimeOut on a destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops a pending Alipay result post, so onAliPayResult does not run after destruction.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        // Nulling it marks the views as gone for network callbacks that check unbinder.
        unbinder = null;
        super.onDestroy();
    }
}
