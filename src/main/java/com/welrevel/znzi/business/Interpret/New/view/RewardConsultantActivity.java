/*
 * Screen where a user thanks a doctor with a payment: it shows the doctor's profile card and a
 * grid of amount packages, then pays the chosen amount through Alipay or WeChat Pay. initData
 * reads the intent extras and builds the handler and the adapter. initView starts the doctor and
 * package requests, whose callbacks write through mAdapter, so initData has to run before
 * initView. A tap on a package sets mListBean. The confirm button then opens either a
 * custom-amount dialog or the pay dialog, and the chosen channel posts an order and hands the
 * server's parameters to that payment SDK. The Alipay result is produced on a worker thread,
 * stored in resultHashMap and passed through PayHandler to the main thread, which opens
 * AliPayEntryActivity.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.business.Interpret.New.bean.DoctorSimpleDataBean;
import com.welrevel.znzi.business.Interpret.adapter.RewardConsultantAdapter;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.pay.bean.OrderBean;
import com.welrevel.znzi.business.pay.bean.PayServiceBean;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.RSAUtils;
import com.welrevel.znzi.utils.UIHandler;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.widget.NewPayServiceDialog;
import com.welrevel.znzi.wxapi.AliPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardConsultantActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.btn_checked)
    Button btnChecked;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_interpret_count)
    TextView tvInterpretCount;
    @BindView(R.id.tv_doctor_recommend)
    TextView tvDoctorRecommend;
    @BindView(R.id.rv_reward_list)
    RecyclerView rvRewardList;
    @BindView(R.id.btn_sure_reward)
    Button btnSureReward;

    private Unbinder unbinder;
    private RewardConsultantAdapter mAdapter;
    /**
     * Given to the adapter when it is built. After mAdapter.updateListData the code reads this
     * list to pick a default package, which relies on the adapter filling this same list instance.
     */
    private List<PayServiceBean.DataBean.OrderPackageListBean> mDataBeans;
    /**
     * The grid has 4 columns. SPACING is in dp and is converted to pixels in initRvList.
     */
    private static final int SPAN_COUNT = 4;
    private static final int SPACING = 10;
    // message id for the Alipay result
    private static final int SDK_PAY_FLAG = 20;
    private DoctorSimpleDataBean mBean;
    private UserDialog mCustomDialog;

    /**
     * The package currently selected. It stays null until the package list arrives or the user
     * taps an item, and onClick checks for that before paying.
     */
    private PayServiceBean.DataBean.OrderPackageListBean mListBean;

    private IWXAPI msgApi;
    private String orderNum;
    /**
     * Filled in when the Alipay order succeeds, and read later by processAlPaymentResult.
     */
    private String aliPayOrderNum;
    private PayHandler handler;

    private String reportAnlyzeApplyId;
    private String mDoctorId, mUserId;
    private String deviceId;
    private String userName;

    /**
     * Written by the Alipay worker thread and read on the main thread after the handler's delay.
     * It starts empty, so reading it before any payment gives null values.
     */
    private Map<String, String> resultHashMap = new HashMap<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_consultant);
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
        // An absent extra leaves its field null, and that null is then sent as-is in the order
        // request maps.
        if (intent != null) {
            mUserId = intent.getStringExtra(Content.userId);
            mDoctorId = intent.getStringExtra(Content.doctorId);
            deviceId = intent.getStringExtra(Content.deviceId);
            userName = intent.getStringExtra(Content.userName);
            reportAnlyzeApplyId = intent.getStringExtra(Content.anlyzeApplyId);
            orderNum = intent.getStringExtra(Content.orderNum);
        }
        handler = new PayHandler(this);
        mDataBeans = new ArrayList<>();
        initRvList();
    }

    private void initRvList() {
        mAdapter = new RewardConsultantAdapter(mContext, mDataBeans);
        mAdapter.setOnItemClick(position -> {
            // The last cell and any cell priced "0.00" get the "enter amount" label. For example,
            // with 5 packages, tapping index 4 shows that label even if its price is non-zero.
            if (position == mDataBeans.size() - 1 || "0.00".equals(mDataBeans.get(position).getPreferentialPrice())) {
                btnSureReward.setText(R.string.input_amount_hint);
            } else {
                btnSureReward.setText(R.string.confirm_thanks_hint);
            }
            mListBean = mDataBeans.get(position);
            // mListBean is set before this line because performClick runs the btn_sure_reward
            // branch of onClick, which reads it. A "0.00" package therefore opens the
            // custom-amount dialog at once.
            if ("0.00".equals(mListBean.getPreferentialPrice())) {
                btnSureReward.performClick();
            }
            // The highlight moves only after any dialog opened above.
            mAdapter.setCurrentIndex(position);
        });
        MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(mContext, SPAN_COUNT);
        // Scrolling is turned off here, and nested scrolling at 266, so the grid never scrolls by
        // itself.
        mLayoutManager.setScrollEnabled(false);
        int spacingInPixels = DeviceUtils.dip2px(mContext, SPACING);
        // The last argument is false, so spacing is added only between cells and not on the outer
        // edges.
        rvRewardList.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, spacingInPixels, false));
        rvRewardList.setLayoutManager(mLayoutManager);
        rvRewardList.setNestedScrollingEnabled(false);
        rvRewardList.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.thank_doctor_title);
        getDoctorSimpleData();
        getPackageList();
    }

    private void getDoctorSimpleData() {
        HashMap<String, String> map = new HashMap<>();
        // The doctor's id is sent under the userId key for this lookup.
        map.put(Content.userId, mDoctorId);
        MyOkHttp.get().postJsonD(BaseUrl.getDoctorSimpleByUserId, map, new MyGsonResponseHandler<DoctorSimpleDataBean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                ToastUtils.showShort(GlobalApp.getContext(), msg);
            }

            @Override
            public void onSuccess(int statusCode, DoctorSimpleDataBean bean) {
                // A response code other than "0" is dropped without a toast, and the profile card
                // stays as laid out. runOnUiThread makes the view updates run on the main thread
                // whatever thread the callback uses.
                if ("0".equals(bean.getCode())) {
                    mBean = bean;
                    runOnUiThread(() -> showDoctorSimpleData());
                }
            }
        });
    }


    private void showDoctorSimpleData() {
        if (mBean != null && mBean.getData() != null) {
            //设置医生头像
            Glide.with(mContext).load(BaseUrl.imgBaseUrl + mBean.getData().getHeadimg()).apply(new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img)).into(ivUserIcon);
            //设置医生名字
            String realname = mBean.getData().getRealname();
            String position = mBean.getData().getPosition();
            // The name and position are joined as HTML, with the position in smaller text. For
            // example, name "A" and position "B" give
            // "<font>A</font><font><small>B</small></font>".
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(realname)) {
                builder.append("<font>").append(realname).append("</font>");
            }
            if (!StringUtils.isEmpty(position)) {
                builder.append("<font><small>").append(position).append("</small></font>");
            }
            tvDoctorName.setText(Html.fromHtml(builder.toString()));
            //医生医院
            String organization = mBean.getData().getOrganization();
            if (!StringUtils.isEmpty(organization)) {
                tvHospital.setText(organization);
            } else {
                tvHospital.setText(R.string.null_text);
            }
            //响应速度
            String responseSpeed = mBean.getData().getResponseSpeed();
            if (!StringUtils.isEmpty(responseSpeed)) {
                tvSpeed.setText(responseSpeed);
            } else {
                tvSpeed.setText(R.string.null_text);
            }
            //用户评分
            String userMarkScore = mBean.getData().getUserMarkScore();
            if (!StringUtils.isEmpty(userMarkScore)) {
                // The score is shown large with its unit small, for example "4.9" followed by the
                // unit string.
                tvScore.setText(Html.fromHtml("<font><big>" + userMarkScore + "</big></font><font><small>" + getString(R.string.source_unit) + "</small></font>"));
            } else {
                tvScore.setText(R.string.null_text);
            }
            //解读次数体检次数咨询次数
            String inspectCount = mBean.getData().getInspectCount();
            // There is no else branch here, so an empty count leaves the layout's own text in
            // place.
            if (!StringUtils.isEmpty(inspectCount)) {
                tvInterpretCount.setText(Html.fromHtml("<font><big>" + inspectCount + "</big></font><font><small>" + getString(R.string.next_unit) + "</small></font>"));
            }
            //医生推荐
            String recommend = mBean.getData().getRecommend();
            if (!StringUtils.isEmpty(recommend)) {
                tvDoctorRecommend.setVisibility(View.VISIBLE);
                tvDoctorRecommend.setText(recommend);
            } else {
                tvDoctorRecommend.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取商品包列表
     */
    private void getPackageList() {
        // Both callbacks below dismiss this loading view, on success as well as on failure.
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.type, "8");
        MyOkHttp.get().postJsonD(BaseUrl.getOrderPackageList, map, new MyGsonResponseHandler<PayServiceBean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                dismissLoding();
                ToastUtils.showLong(GlobalApp.getContext(), msg);
            }

            @Override
            public void onSuccess(int statusCode, PayServiceBean bean) {
                dismissLoding();
                // This response carries a numeric code, while the doctor response at 289 compares
                // a string code.
                if (bean.getCode() == 0) {
                    mAdapter.updateListData(bean.getData().getOrderPackageList());
                    // The first package becomes the default selection, so the confirm button works
                    // without a tap.
                    if (!mDataBeans.isEmpty()) {
                        mListBean = mDataBeans.get(0);
                    }
                } else {
                    ToastUtils.showLong(GlobalApp.getContext(), bean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_checked, R.id.btn_sure_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_checked:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.btn_sure_reward:
                // Covers an empty list and the case where no package has been selected yet.
                if (mDataBeans.size() == 0 || mListBean == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_get_package_list_title_hint);
                    return;
                }
                // A price of "0.00" marks a package whose amount the user types in.
                if ("0.00".equals(mListBean.getPreferentialPrice())) {
                    showCustomPriceDialog();
                } else {
                    showPayDialog(mListBean.getPreferentialPrice(), mListBean.getName(), false);
                }
                break;
        }
    }

    private void showCustomPriceDialog() {
        // The dialog is built once and reused. Later calls only ask the edit text for the keyboard
        // again and show the dialog.
        if (null == mCustomDialog) {
            mCustomDialog = new UserDialog.Builder(mContext, R.style.UserDialogStyle)
                    .view(R.layout.layout_reward_custom_price_dialog)
                    .cancelTouchOut(false)
                    .setDimEnabled(true)
                    .widthDimenRes(R.dimen.size300)
                    .heightDimenRes(R.dimen.size200)
                    .addViewOnclick(R.id.btn_sure, v -> inputPayPrice())
                    .addViewOnclick(R.id.btn_cancel, v -> {
                        if (mCustomDialog != null && mCustomDialog.isShowing()) {
                            // The keyboard is hidden before dismissing, so it does not stay open
                            // over the activity.
                            Utils.hideDialogSoftInput((EditText) mCustomDialog.findUserDialogViewById(R.id.et_custom_price));
                            mCustomDialog.dismiss();
                        }
                    }).build();
            mCustomDialog.setEditTextShowInput(R.id.et_custom_price);
            mCustomDialog.show();
        } else {
            mCustomDialog.setEditTextShowInput(R.id.et_custom_price);
            mCustomDialog.show();
        }
    }

    private void inputPayPrice() {
        EditText text = (EditText) mCustomDialog.findUserDialogViewById(R.id.et_custom_price);
        if (!StringUtils.isEmpty(text.getText().toString())) {
            // The amount must parse as a non-zero number after trimming. The untrimmed text
            // is what goes on to the pay dialog.
            if (parseAmount(text.getText().toString().trim()) != 0) {
                showPayDialog(text.getText().toString(), mListBean.getName(), true);
                // The field is cleared so the reused dialog opens blank the next time.
                text.setText("");
                mCustomDialog.dismiss();
            } else {
                ToastUtils.showLong(GlobalApp.getContext(), R.string.input_custom_price_01_hint);
            }
        } else {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.input_custom_price_02_hint);
        }
    }

    /**
     * Text that does not parse becomes 0, so it gets the same message as a zero amount. For
     * example, "abc" gives 0, "0.0" gives 0 and "12.5" gives 12.5.
     */
    private static double parseAmount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 支付dialog
     */
    private void showPayDialog(String price, String name, boolean isCustom) {
        NewPayServiceDialog mDialog;
        mDialog = new NewPayServiceDialog(mContext);
        // Position 0 starts Alipay and position 1 starts WeChat Pay. Any other position does
        // nothing.
        mDialog.setData(price, name).setListener(pos -> {
            switch (pos) {
                case 0:
                    createOrderByAliPay(price, isCustom);
                    break;
                case 1:
                    createOrderByWxPay(price, isCustom);
                    break;
            }
        }).show();
    }

    /**
     * Builds the same request map as createOrderByAliPay and differs only in the endpoint and in
     * the success handling. The package id is sent even for a custom amount. Only a custom amount
     * is passed through RSAUtils; a package price is sent unchanged.
     */
    private void createOrderByWxPay(String price, boolean isCustom) {
        startLoading(getResources().getString(R.string.interpret_pay_order_load_hint));
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.deviceId, deviceId);
        map.put(Content.userId, mUserId);
        map.put(Content.userName, userName);
        map.put(Content.doctorId, mDoctorId);
        map.put(Content.type, "3");
        map.put(Content.packageId, mListBean.getId());
        map.put(Content.reportAnlyzeApplyId, reportAnlyzeApplyId);
        // orderNum is the intent extra. New order numbers are kept apart, so every order from
        // this screen sends this same number.
        map.put(Content.rewardOrderNum, orderNum);
        map.put(Content.money, isCustom ? RSAUtils.customAmountEncryption(price) : price);
        map.put(Content.payType, "2");
        MyOkHttp.get().getJson(BaseUrl.weChatUnifiedOrder, map, "", new MyGsonResponseHandler<OrderBean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), msg);
            }

            @Override
            public void onSuccess(int statusCode, OrderBean bean) {
                stopLoading();
                // A new WeChat API object is created for each successful order. The order number
                // is stored on the application object, not on this screen.
                msgApi = WXAPIFactory.createWXAPI(RewardConsultantActivity.this, "WX_APP_ID_PLACEHOLDER", false);
                GlobalApp.getInstance().setOrderNum(bean.getData().getOrder().getOrderNum());
                PayReq request = new PayReq();
                request.appId = "WX_APP_ID_PLACEHOLDER";
                request.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
                request.prepayId = bean.getData().getOrder().getWeChatPrepayId();
                // "Sign=WXPay" is the fixed package value that the WeChat pay request format uses.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getData().getWeChatnonceStr();
                request.timeStamp = bean.getData().getTimeStamp();
                request.sign = bean.getData().getWeChatSign();
                // The app is registered with the WeChat SDK just before the request is sent.
                msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
                msgApi.sendReq(request);
            }
        });
    }

    private void createOrderByAliPay(String price, boolean isCustom) {
        startLoading(getResources().getString(R.string.interpret_pay_order_load_hint));
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.deviceId, deviceId);
        map.put(Content.userId, mUserId);
        map.put(Content.userName, userName);
        map.put(Content.doctorId, mDoctorId);
        map.put(Content.type, "3");
        map.put(Content.packageId, mListBean.getId());
        map.put(Content.reportAnlyzeApplyId, reportAnlyzeApplyId);
        map.put(Content.rewardOrderNum, orderNum);
        map.put(Content.money, isCustom ? RSAUtils.customAmountEncryption(price) : price);
        map.put(Content.payType, "2");
        MyOkHttp.get().getJson(BaseUrl.alipayUnifiedOrder, map, "", new MyGsonResponseHandler<OrderBean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), msg);
            }

            @Override
            public void onSuccess(int statusCode, OrderBean bean) {
                stopLoading();
                aliPayOrderNum = bean.getData().getOrder().getOrderNum();
                String aliPayStr = bean.getData().getaLiPayStr();
                // payV2 blocks until the user leaves the Alipay flow, so it runs on its own
                // thread. The true argument lets the SDK show its own loading view.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(RewardConsultantActivity.this);
                    Map<String, String> result = alipay.payV2(aliPayStr, true);
                    Message msg = new Message();
                    // The result travels through this field, not through msg.obj, and the handler
                    // reads it when the message arrives.
                    resultHashMap = result;
                    msg.what = SDK_PAY_FLAG;
                    // The message reaches the handler after a delay of 1000 ms.
                    handler.sendMessageDelayed(msg, 1000);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Declared static so it holds no hidden reference to the activity. It reaches the activity
     * through getRef and drops the message if that is null or the activity is finishing.
     */
    private static class PayHandler extends UIHandler<RewardConsultantActivity> {

        PayHandler(RewardConsultantActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RewardConsultantActivity activity = getRef();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        activity.processAlPaymentResult();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Passes Alipay's resultStatus, result and memo, plus the Alipay order number, to
     * AliPayEntryActivity without reading the status here.
     */
    private void processAlPaymentResult() {
        String resultStatus = resultHashMap.get(Content.resultStatus);
        Intent intent = new Intent(RewardConsultantActivity.this, AliPayEntryActivity.class);
        String result = resultHashMap.get(Content.result);
        intent.putExtra(Content.result, result);
        intent.putExtra(Content.resultStatus, resultStatus);
        intent.putExtra(Content.memo, resultHashMap.get(Content.memo));
        intent.putExtra(Content.orderNum, aliPayOrderNum);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}
