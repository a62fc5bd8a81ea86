/*
 * Shows a settlement screen for a report interpretation request and takes the user through
 * payment. initData reads every field from the "bundle" extra and, when saveType is "0", asks the
 * server to generate the report analysis picture. initView then picks one of three layouts:
 * check-report payment (saveType "1"), redeeming a remaining count (anlyzeCount above zero), or a
 * paid order. The pay button routes by payType and orderType: "dayType" orders first ask the
 * server whether a pending order already exists, and other types go straight to the Alipay or
 * WeChat unified-order request. Network and payment results come back through a Handler keyed by
 * message codes 10, 11 and 20, which goes home, shows a toast, or forwards the Alipay result to
 * AliPayEntryActivity.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.bean.ReportMsg;
import com.welrevel.znzi.business.Interpret.New.adapter.ShowImageAdapter;
import com.welrevel.znzi.business.Interpret.New.bean.CheckOrderWaitStatusBean;
import com.welrevel.znzi.business.Interpret.New.bean.SysUnifiedOrderBean;
import com.welrevel.znzi.business.pay.bean.OrderBean;
import com.welrevel.znzi.business.pay.bean.PayServiceBean;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.wxapi.AliPayEntryActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//当日的结算页面
public class InterpretDailyPayOrderActivity extends BaseActivity{
    private static final String TAG = "InterpretDailyPayOrderA";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_description_01)
    TextView tvDescription01;
    @BindView(R.id.tv_description_02)
    TextView tvDescription02;
    @BindView(R.id.tv_description_03)
    TextView tvDescription03;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_check_report_detail_rely)
    LinearLayout llCheckReportDetailRely;
    @BindView(R.id.ll_interpret_detail_rely)
    LinearLayout llInterpretDetailRely;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    private Unbinder unbinder;
    /**
     * Starts at 0, so Alipay is used until the WeChat radio button is checked. The RadioGroup
     * listener in initView is the only code that changes it.
     */
    private int payType = 0;//0-支付宝   1-微信
    private String userId;
    private String deviceId;
    private String date;
    private String doctorName;
    private String medicationSitution;
    private String hospitalDiagnosis;
    private String selfHealthDesc;
    /**
     * String forms of image URIs from the bundle. initImgList parses each one with Uri.parse and
     * hides the image list when this is null or empty.
     */
    private ArrayList<String> uriList;
    private String price;
    private String reportId;
    private String anlyzeApplyId;//applyId
    /**
     * Kept as a string. initView parses it only after an emptiness check, and a value above zero
     * switches the screen to redeeming a count instead of paying.
     */
    private String anlyzeCount;//剩余次数
    private String saveType;
    private String packageId;
    private String versionType;
    private String orderPrice;
    /**
     * Also decides how date is read: with "dayType" it is one date, and for the other types
     * initPay splits it on commas and uses the first and last entries as a range.
     */
    private String orderType;//dayType   7Type  30Type  90Type
    private String payPrice;
    /**
     * Holds several questions joined by the "#split#" marker. initCheckReportContent splits them
     * into separate rows.
     */
    private String problemContent;//检测报告问题内容
    /**
     * Set from the Alipay unified-order response before the payment thread starts, so that message
     * 20 can pass it to AliPayEntryActivity. The WeChat path stores its order number in GlobalApp
     * instead.
     */
    private String orderNum;//订单号
    private SysUnifiedOrderBean sysUnifiedOrderBean;
    private PayServiceBean.DataBean.OrderPackageListBean payServiceBean;

    private UserDialog mUserDialog;
    /**
     * Replaced by the map that PayTask.payV2 returns on the payment thread. The handler reads
     * "resultStatus", "result" and "memo" from it for message 20, one second later.
     */
    private Map<String, String> resultHashMap = new HashMap<>();
    private boolean isShowSuccessDialog = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_daily_pay_order);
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
        Intent intent = getIntent();
        if (intent != null) {
            // Every order field comes from this one nested bundle. Keys are a mix of Content
            // constants and literal strings, and each must match what the starting screen puts in.
            Bundle bundle = intent.getBundleExtra("bundle");
            userId = bundle.getString(Content.userId);
            deviceId = bundle.getString(Content.deviceId);
            date = bundle.getString(Content.date);
            doctorName = bundle.getString("doctorName");
            medicationSitution = bundle.getString("MedicationSitution");
            hospitalDiagnosis = bundle.getString("HospitalDiagnosis");
            selfHealthDesc = bundle.getString("SelfHealthDesc");
            uriList = bundle.getStringArrayList("uriList");
            price = bundle.getString("price");
            reportId = bundle.getString("reportId");
            anlyzeApplyId = bundle.getString("anlyzeApplyId");
            anlyzeCount = bundle.getString("anlyzeCount");
            packageId = bundle.getString(Content.packageId);
            versionType = bundle.getString(Content.versionType);
            orderPrice = bundle.getString(Content.orderPrice);
            saveType = bundle.getString(Content.saveType);
            orderType = bundle.getString(Content.orderType);
            payPrice = bundle.getString(Content.payPrice);
            problemContent = bundle.getString(Content.questions);
        }

        // saveType must be present here because equals is called on it; initView uses the
        // null-tolerant "1".equals form. The picture request only logs its result, so nothing on
        // this screen waits for it.
        if (saveType.equals("0")) {
            //生成解析报告
            generateReportAnalyzePic(userId, deviceId, reportId, date);
        }
    }

    //生成报告图片
    private void generateReportAnalyzePic(String userId, String deviceId, String reportId, String reportDate) {
        // The report is identified by user, device, report date and report id, all taken from the
        // bundle.
        Map<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);
        map.put(Content.date, reportDate);
        map.put(Content.reportId, reportId);

        // Both callbacks only log. A failed or malformed response leaves the screen unchanged, and
        // the JSONException from a missing "code" field is caught and printed.
        MyOkHttp.get().getJson(BaseUrl.extReportAnalyzePic, map, "", new MyJsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    Log.e("PayOrderLoadPic", String.valueOf(response.getInt("code")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("PayOrderLoadPic", error_msg);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.interpret_pay_order_title);

        // saveType "1" is the check-report payment: it shows the problem list, the price and the
        // pay controls. tvCount and btnSure keep whatever visibility the layout gives them.
        if ("1".equals(saveType)) {
            llCheckReportDetailRely.setVisibility(View.VISIBLE);
            llInterpretDetailRely.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
            initCheckReport();
        } else {
            llInterpretDetailRely.setVisibility(View.VISIBLE);
            // The emptiness check comes before parseInt, so a missing count falls through to the
            // pay branch. For example, "3" shows the count and the confirm button, while "0" or ""
            // shows the price and the pay button.
            if (!StringUtils.isEmpty(anlyzeCount) && Integer.parseInt(anlyzeCount) > 0) {
                tvCount.setVisibility(View.VISIBLE);
                btnSure.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
                llPay.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                initCount();
            } else {
                tvCount.setVisibility(View.GONE);
                btnSure.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                initPay();
            }
        }
        // Reads the checked id from the group rather than from checkedId. Any id other than the
        // two radio buttons leaves payType unchanged.
        rgPay.setOnCheckedChangeListener((group, checkedId) -> {//RadioGroup监听事件
            int ii = group.getCheckedRadioButtonId();
            switch (ii) {
                case R.id.rb_wx:
                    Log.e("RadioGroupResult-->", "WX");
                    payType = 1;
                    break;
                case R.id.rb_ali:
                    Log.e("RadioGroupResult-->", "AL");
                    payType = 0;
                    break;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initCheckReport() {
        // This title uses the current date from new Date() rather than the report date, together
        // with doctorName.
        String title = String.format(getResources().getString(R.string.interpret_pay_order_check_title_format),
                DateSwitchUtils.getStandardDateByLong(this,
                        new Date(), DateSwitchType.LONG), doctorName);
        tvOrderTitle.setText(title);
        tvPrice.setText("\u00a5 " + payPrice);

        initCheckReportContent();

        //加载图片
        initImgList();
    }

    /**
     * Used when the user still has analysis counts, so no price or pay controls are filled in. The
     * title uses the single report date in date, followed by the remaining count, the
     * questionnaire answers and the images.
     */
    @SuppressLint("SetTextI18n")
    private void initCount() {
        //订单标题
        String title = String.format(getResources().getString(R.string.interpret_pay_order_daily_title_format),
                DateSwitchUtils.getStandardDateByLong(this,
                        date, DateSwitchType.LONG), doctorName);
        tvOrderTitle.setText(title);
        //剩余次数
        tvCount.setText(String.format(getResources().getString(R.string.daily_remaining_count_format), anlyzeCount));
        //问卷详情
        initDescription();
        //加载图片
        initImgList();
    }

    /**
     * Builds the title in two steps: orderType is first mapped to an index from 0 to 3, and the
     * index then selects the title format and how date is read.
     */
    @SuppressLint("SetTextI18n")
    private void initPay() {
        String title = null;
        int anInt = -1;
        // A String switch needs orderType to be non-null. An unknown type leaves anInt at -1, no
        // title case matches, and tvOrderTitle keeps its layout text.
        switch (orderType) {
            case "dayType":
                anInt = 0;
                break;
            case "7Type":
                anInt = 1;
                break;
            case "30Type" :
                anInt = 2;
                break;
            case "90Type" :
                anInt = 3;
                break;
        }

        //订单标题
        switch (anInt) {
            case 0:
                title = String.format(getResources().getString(R.string.interpret_pay_order_daily_title_format),
                        DateSwitchUtils.getStandardDateByLong(this,
                                date, DateSwitchType.LONG), doctorName);
                tvOrderTitle.setText(title);
                break;
            case 1:
                // For multi-day packages, date is a comma-separated list. With seven dates,
                // string7[0] gives the start and string7[6] gives the end. A date with no comma
                // gives one element, so start and end are the same.
                String[] string7 = date.split(",");
                tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_7_title_format),
                        DateSwitchUtils.getStandardDateByLong(this,
                                string7[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(this,
                                string7[string7.length - 1], DateSwitchType.LONG), doctorName));
                break;
            case 2:
                String[] string30 = date.split(",");
                tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_30_title_format),
                        DateSwitchUtils.getStandardDateByLong(this,
                                string30[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(this,
                                string30[string30.length - 1], DateSwitchType.LONG), doctorName));
                break;
            case 3:
                String[] string90 = date.split(",");
                tvOrderTitle.setText(String.format(getResources().getString(R.string.interpret_pay_order_90_title_format),
                        DateSwitchUtils.getStandardDateByLong(this,
                                string90[0], DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(this,
                                string90[string90.length - 1], DateSwitchType.LONG), doctorName));
                break;
        }
        //订单金额
        tvPrice.setText(String.format(getResources().getString(R.string.order_price_format), orderPrice));
        //问卷详情
        initDescription();
        //加载图片
        initImgList();
    }

    /**
     * Fills the three questionnaire answers. Each falls back to the not_in_hint string when its
     * value is null or empty, so no row is ever left blank.
     */
    private void initDescription() {
        //用药情况
        if (!StringUtils.isEmpty(medicationSitution)) {
            tvDescription01.setText(medicationSitution);
        }else {
            tvDescription01.setText(R.string.not_in_hint);
        }
        //医院及检查诊断
        if (!StringUtils.isEmpty(hospitalDiagnosis)) {
            tvDescription02.setText(hospitalDiagnosis);
        }else {
            tvDescription02.setText(R.string.not_in_hint);
        }
        //自我健康描述
        if (!StringUtils.isEmpty(selfHealthDesc)) {
            tvDescription03.setText(selfHealthDesc);
        }else {
            tvDescription03.setText(R.string.not_in_hint);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initCheckReportContent(){
        // Without problem content, no question rows are added and only the container's existing
        // children remain.
        if (StringUtils.isEmpty(problemContent))
            return;

        // For example, "A#split#B" gives two rows, titled with 1 and 2 turned into text by
        // Utils.numberToText, with contents "A" and "B".
        String[] contents = problemContent.split("#split#");
        for (int i = 0; i < contents.length; i++){
            // Inflated with attachToRoot false so that the row takes the container's layout params
            // without being added twice. addView below adds it explicitly.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_check_report_problem_item, llCheckReportDetailRely, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);

            tvTitle.setText(String.format(getResources().getString(R.string.check_order_detail_question_title_format), Utils.numberToText(String.valueOf(i + 1))));
            tvContent.setText(contents[i]);

            // Adding at index i puts the question rows, in order, ahead of any children the
            // container already had.
            llCheckReportDetailRely.addView(view, i);
        }
    }

    private void initImgList() {
        if (uriList != null && uriList.size() != 0) {
            // A horizontal LinearLayoutManager lays the thumbnails out in one scrolling row.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            List<Uri> list = new ArrayList<>();
            for (int i = 0; i < uriList.size(); i++) {
                list.add(Uri.parse(uriList.get(i)));
            }
            ShowImageAdapter adapter = new ShowImageAdapter(this, list);
            // A tap opens PhotoViewActivity with the string form of the tapped URI, looked up by
            // its position in the same parsed list that the adapter shows.
            adapter.setListener(position -> {
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putExtra("uri", list.get(position).toString());
                startActivity(intent);
            });
            rlImage.setLayoutManager(manager);
            rlImage.setAdapter(adapter);
        } else {
            rlImage.setVisibility(View.GONE);
        }
    }

    /**
     * Built in a field initializer without a Looper argument, so it uses the looper of the thread
     * that creates the activity. Network callbacks and the Alipay worker thread send messages here
     * so that navigation and toasts run on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Drops any message that arrives after the activity has started finishing, for example
            // when the user leaves during the one-second Alipay delay.
            if (isFinishing()){
                Log.d("PayOrder", "Activity is Finishing");
            }else {
                switch (msg.what) {
                    // Code 10 means the count redemption succeeded. It goes to HomeActivity with
                    // CLEAR_TOP, posts a paid ReportMsg for the date when orderType is "dayType",
                    // and then finishes this screen.
                    case 10:
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.interpret_count_pay_success_hint);
                        Intent intent = new Intent(InterpretDailyPayOrderActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        if (!StringUtils.isEmpty(orderType) && orderType.equals("dayType")) {
                            ReportMsg reportMsg = new ReportMsg();
                            reportMsg.setPay(true);
                            reportMsg.setDate(date);
                            EventBus.getDefault().post(reportMsg);
                        }
                        finish();
                        break;
                    case 11:
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.interpret_count_pay_failure_hint);
                        break;
                    // Code 20 forwards the raw Alipay result fields and orderNum to
                    // AliPayEntryActivity and leaves this screen open. The ReportMsg is posted for
                    // "dayType" whatever resultStatus holds.
                    case 20: //阿里支付
                        String resultStatus = resultHashMap.get("resultStatus");
                        Intent intent2 = new Intent(InterpretDailyPayOrderActivity.this, AliPayEntryActivity.class);
                        intent2.putExtra("result", resultHashMap.get("result"));
                        intent2.putExtra("resultStatus", resultStatus);
                        intent2.putExtra("memo", resultHashMap.get("memo"));
                        intent2.putExtra("orderNum", orderNum);
                        startActivity(intent2);
                        if (!StringUtils.isEmpty(orderType) && orderType.equals("dayType")) {
                            ReportMsg reportMsg = new ReportMsg();
                            reportMsg.setPay(true);
                            reportMsg.setDate(date);
                            EventBus.getDefault().post(reportMsg);
                        }
                        break;
                }
            }
            return false;
        }
    });

    /**
     * Spends one remaining analysis count instead of paying. A response code of 0 keeps the bean
     * and sends message 10; any other code sends 11. A transport failure shows its toast directly
     * without going through the handler.
     */
    private void sysCountPay() {
        startLoading(getResources().getString(R.string.interpret_load_hint));
        Map<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put("reportId", reportId);
        map.put("reportAnlyzeApplyId", anlyzeApplyId);
        MyOkHttp.get().getJson(BaseUrl.sysUnifiedOrder, map, "", new MyGsonResponseHandler<SysUnifiedOrderBean>() {
            @Override
            public void onSuccess(int statusCode, SysUnifiedOrderBean response) {
                stopLoading();
                Message message = Message.obtain();
                if (response.getCode() == 0) {
                    sysUnifiedOrderBean = response;
                    message.what = 10;
                } else {
                    message.what = 11;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Before a "dayType" payment, asks the server whether this user, date and report already has a
     * pending order. type is "AL" or "WX" and is passed on unchanged to dealWithResult.
     */
    private void checkOrderStatus(String type) {
        showLoding();
        Map<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.date, date);
        map.put(Content.reportId, reportId);
        MyOkHttp.get().postJsonD(BaseUrl.getApplyOrderReoprt, map, new GsonResponseHandler<CheckOrderWaitStatusBean>() {
            @Override
            public void onSuccess(int statusCode, CheckOrderWaitStatusBean response) {
                dismissLoding();
                // The code is compared as the string "0" here, while sysCountPay compares an int
                // code with 0.
                if ("0".equals(response.getCode())) {
                    // Passed through runOnUiThread because dealWithResult may build and show a
                    // dialog or start a payment.
                    runOnUiThread(() -> dealWithResult(response, type));
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onGoLogin(int statusCode, String error_msg) {

            }

            @Override
            public void netError() {
                dismissLoding();
            }
        });
    }

    private void dealWithResult(CheckOrderWaitStatusBean bean, String type) {
        if (bean != null) {
            // A waitStatus of "0" shows the pending-order dialog built from the returned data. Any
            // other value goes on to the payment channel the user picked. A null bean or null data
            // only shows a network hint.
            if ("0".equals(bean.getWaitStatus())) {
                if (bean.getData() != null) {
                    showCheckWaitDialog(bean.getData());
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
                }
            } else {
                switch (type) {
                    case "WX"://微信
                        wxPay();
                        break;
                    case "AL"://支付宝
                        aLiPay();
                        break;
                }
            }
        } else {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
        }
    }

    private UserDialog mWaitPayStatusDialog;
    private CheckOrderWaitStatusBean.DataBean mWaitPayBean;
    //去支付依据情况
    private void showCheckWaitDialog(CheckOrderWaitStatusBean.DataBean bean) {
        // The dialog is built once and only re-shown afterwards. Its continue button uses the
        // bean from the latest call.
        mWaitPayBean = bean;
        if (mWaitPayStatusDialog == null) {
            mWaitPayStatusDialog = new UserDialog.Builder(mContext, R.style.UserDialogStyle)
                    .view(R.layout.layout_order_check_dialog)
                    .cancelable(true)
                    .setDimEnabled(true)
                    .cancelTouchOut(true)
                    .widthDimenRes(R.dimen.size260)
                    .heightDimenRes(R.dimen.size180)
                    .addViewOnclick(R.id.btnContinue, view -> {
                        continuePay(mWaitPayBean);
                        mWaitPayStatusDialog.dismiss();
                    })
                    .build();

            // Hides the dialog's second button, so the dialog offers only continue, or cancelling
            // by touching outside.
            mWaitPayStatusDialog.setBtnVisibility(R.id.btnAgain, View.GONE);

            mWaitPayStatusDialog.show();
        }else {
            mWaitPayStatusDialog.show();
        }
    }

    /**
     * Opens InterpretWaitPayOrderActivity for the existing order, always as "dayType" with
     * entranceType 1. All of its values come from the server's pending-order data, not from this
     * screen's fields, and this screen stays open.
     */
    private void continuePay(CheckOrderWaitStatusBean.DataBean bean) {
        Intent intent = new Intent(this, InterpretWaitPayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, bean.getUserId());
        bundle.putString(Content.date, bean.getReportDate());
        bundle.putString(Content.doctorName, bean.getDoctorName());
        bundle.putString(Content.orderPrice, bean.getDoctorPrice());
        bundle.putString(Content.interpretOrderType, "dayType");
        bundle.putString(Content.anlyzeApplyId, bean.getId());
        bundle.putString(Content.orderNum, bean.getOrderNumber());
        bundle.putString(Content.endTime, bean.getValidTime());
        bundle.putInt(Content.entranceType, 1);
        intent.putExtra(Content.bundle, bundle);
        startActivity(intent);
    }

    /**
     * Both payment channels send the same parameters, including the fixed "type" value "2", to
     * their own unified-order endpoint. The result carries the order and the signed Alipay order
     * string.
     */
    private void aLiPay() {
        startLoading(getResources().getString(R.string.interpret_pay_order_load_hint));

        Map<String, String> datas = new HashMap<>();
        datas.put("deviceId", deviceId);
        datas.put("userId", userId);
        datas.put("packageId", packageId);
        datas.put("type", "2");
        datas.put("reportId", reportId);
        datas.put("reportAnlyzeApplyId", anlyzeApplyId);
        datas.put(Content.versionType, versionType);
        MyOkHttp.get().getJson(BaseUrl.alipayUnifiedOrder, datas, "", new MyGsonResponseHandler<OrderBean>() {
            @Override
            public void onSuccess(int statusCode, OrderBean orderBean) {
                stopLoading();
                // Reads orderNum before the worker thread starts, so it is set by the time message
                // 20 is handled.
                orderNum = orderBean.getData().getOrder().getOrderNum();
                final String orderInfo = orderBean.getData().getaLiPayStr();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(InterpretDailyPayOrderActivity.this);
                        // payV2 blocks until the user finishes in the Alipay flow, so it runs on
                        // this separate thread. The true flag asks the SDK to show its loading
                        // view.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();

                        resultHashMap = result;
                        msg.what = 20;
                        // The result reaches the handler one second after payV2 returns, as
                        // message 20.
                        handler.sendMessageDelayed(msg, 1 * 1000);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    private IWXAPI msgApi;

    /**
     * Requests a WeChat prepay order and hands a signed PayReq to the WeChat app through msgApi.
     * The payment outcome does not come back to this activity. The order number is kept in
     * GlobalApp so that code elsewhere can use it.
     */
    private void wxPay() {
        startLoading(getResources().getString(R.string.interpret_pay_order_load_hint));
        Map<String, String> datas = new HashMap<>();
        datas.put("deviceId", deviceId);
        datas.put("userId", userId);
        datas.put("packageId", packageId);
        datas.put("type", "2");
        datas.put("reportId", reportId);
        datas.put("reportAnlyzeApplyId", anlyzeApplyId);
        datas.put(Content.versionType, versionType);
        MyOkHttp.get().getJson(BaseUrl.weChatUnifiedOrder, datas, "", new MyGsonResponseHandler<OrderBean>() {
            @Override
            public void onSuccess(int statusCode, OrderBean orderBean) {
                stopLoading();
                msgApi = WXAPIFactory.createWXAPI(InterpretDailyPayOrderActivity.this, "YOUR_WECHAT_APP_ID", false);
                GlobalApp.getInstance().setOrderNum(orderBean.getData().getOrder().getOrderNum());
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                request.prepayId = orderBean.getData().getOrder().getWeChatPrepayId();
                // "Sign=WXPay" is the fixed package value that WeChat app payment expects. The
                // prepay id, nonce, timestamp and signature all come from the server response.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = orderBean.getData().getWeChatnonceStr();
                request.timeStamp = orderBean.getData().getTimeStamp();
                request.sign = orderBean.getData().getWeChatSign();
                // The app is registered before sendReq, because the request is sent through that
                // registration.
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                msgApi.sendReq(request);
                // The paid ReportMsg is posted as soon as the request is handed to WeChat, before
                // any payment result is known.
                if (!StringUtils.isEmpty(orderType) && orderType.equals("dayType")) {
                    ReportMsg reportMsg = new ReportMsg();
                    reportMsg.setPay(true);
                    reportMsg.setDate(date);
                    EventBus.getDefault().post(reportMsg);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Repeated taps are filtered by AntiDoubleUtils before any action runs. The pay button picks
     * Alipay for payType 0 and WeChat for payType 1.
     */
    @OnClick({R.id.back, R.id.btn_sure, R.id.btn_pay})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sure:
                sysCountPay();
                break;
            case R.id.btn_pay:
                switch (payType) {
                    case 0:
                        // orderType must be non-null here. Only "dayType" orders go through the
                        // pending-order check, and the other package types call the payment method
                        // directly.
                        if (orderType.equals("dayType")) {
                            checkOrderStatus("AL");
                        } else {
                            aLiPay();
                        }
                        break;
                    case 1:
                        if (orderType.equals("dayType")) {
                            checkOrderStatus("WX");
                        } else {
                            wxPay();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife view bindings made in onCreate. Setting the field to null makes
        // a second call skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
