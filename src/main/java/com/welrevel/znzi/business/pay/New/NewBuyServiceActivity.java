/*
 * Runs the purchase page for a paid package: one layout for the "vip1" membership and another for
 * every other service type. initData reads the intent, creates the WeChat API object, starts the
 * package-list request and builds the explanation lists. initView uses the same vipType to choose
 * titles, grids and whether to load the user profile. Choosing a package sets payServiceBean, and
 * the action button then either shares or opens a payment dialog. Alipay and WeChat each place an
 * order on the server before paying, and network and payment-thread results come back to the UI
 * through the shared Handler.
 */
package com.welrevel.znzi.business.pay.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.pay.adapter.ServiceExplainAdapter;
import com.welrevel.znzi.business.pay.adapter.ServiceTypeAdapter;
import com.welrevel.znzi.business.pay.bean.OrderBean;
import com.welrevel.znzi.business.pay.bean.PayServiceBean;
import com.welrevel.znzi.business.pay.bean.ServiceExplainBean;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.share.open.bean.Share;
import com.welrevel.znzi.share.open.constants.OpenConstant;
import com.welrevel.znzi.share.open.factory.OpenBuilder;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.transformation.CircleMarkTransformation;
import com.welrevel.znzi.widget.NewPayServiceDialog;
import com.welrevel.znzi.wxapi.AliPayEntryActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Nearly every branch keys off vipType. The value "vip1" selects the membership layout, a 3-column
 * package grid and order type "1"; any other value selects the service layout, a 2-column grid and
 * order type "2".
 */
public class NewBuyServiceActivity extends BaseActivity {

    @BindView(R.id.tv_service_title)
    TextView tvTitle;
    @BindView(R.id.rvServiceSelect)
    RecyclerView rvServiceSelect;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_days)
    TextView tvVipDays;
    @BindView(R.id.rv_big_data)
    RecyclerView rvBigData;
    @BindView(R.id.tv_title_service)
    TextView tvTitleService;
    @BindView(R.id.rv_disease_screen)
    RecyclerView rvDiseaseScreen;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_01)
    LinearLayout ll_01;

    /**
     * Built in initOrderPackageList over mDatas; its click listener keeps the highlighted position
     * and payServiceBean in step.
     */
    private ServiceTypeAdapter mAdapter;
    /**
     * The package that paying or sharing acts on. It is set to the first loaded package when the
     * list arrives and replaced whenever the user taps a grid item.
     */
    private PayServiceBean.DataBean.OrderPackageListBean payServiceBean;
    /**
     * 获取到的服务包数据集
     */
    private List<PayServiceBean.DataBean.OrderPackageListBean> mDatas = new ArrayList<>();
    /**
     * Filled only on the "vip1" path, with eight entries, and shown in rvBigData.
     */
    private List<ServiceExplainBean> bigDataExplainList;
    /**
     * Filled only on the "vip1" path, with six entries, and shown in rvDiseaseScreen.
     */
    private List<ServiceExplainBean> diseaseScreenExplainList;
    /**
     * Filled only on the non-"vip1" path, with six entries, and shown in rvBigData in place of the
     * big-data list.
     */
    private List<ServiceExplainBean> consultancyServicesExplainList;
    private String deviceId;
    private String userId;
    private PersonInfoBean personInfoBean;

    /**
     * Read from the intent in initData and dereferenced by initView, getTC and the order methods,
     * so the launching intent must supply it.
     */
    private String vipType;
    private String vipStatus;
    private String vipDays;
    private IWXAPI msgApi;
    /**
     * Written by the Alipay worker thread just before it posts message 0. The Handler then reads
     * "result", "resultStatus" and "memo" from it on the main thread.
     */
    public Map<String, String> resultHashMap = new HashMap<>();
    /**
     * Set from the Alipay order response and forwarded with the payment result. The WeChat path
     * keeps its order number in GlobalApp instead.
     */
    private String orderNum;

    private Unbinder unbinder;
    /**
     * Created on the first share and reused afterwards, so later calls keep the first call's
     * title, text and links.
     */
    private Share mShare;

    /**
     * Binds the views before setInit, because the init steps write to bound views such as
     * centerText and the RecyclerViews.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_buy_service);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    /**
     * Pads the toolbar for the status bar using the ImmersionBar instance that the base class
     * provides.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();

    }

    /**
     * Must run before initView, because initView reads vipType and the explanation lists built
     * here.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            vipType = intent.getStringExtra("vipType");
            userId = intent.getStringExtra(Content.userId);
            deviceId = intent.getStringExtra(Content.deviceId);
            vipStatus = intent.getStringExtra(Content.vipStatus);
            vipDays = intent.getStringExtra(Content.vipDays);
        }
        // An empty or missing extra falls back to the logged-in user and the stored device id. A
        // different userId is kept, which getTC later uses to decide whether to offer share
        // packages.
        if (StringUtils.isEmpty(userId))
            userId = GlobalApp.getInstance().getUserid();
        if (StringUtils.isEmpty(deviceId))
            deviceId = GlobalApp.getInstance().getDeviceId_2();
        // The WeChat API object is created once here and registered again right before each WeChat
        // payment request.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //获取套餐列表
        getTC();
        // Only the exact string "vip1" takes this branch. Any other non-null value, such as
        // "vip2", builds the consultancy list instead.
        if (vipType.equals("vip1")) {
            bigDataExplainList = new ArrayList<>();
            diseaseScreenExplainList = new ArrayList<>();
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v1,
                    getResources().getString(R.string.big_data_explain_item_01_title))
            );
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v2,
                    getResources().getString(R.string.big_data_explain_item_02_title))
            );
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v3,
                    getResources().getString(R.string.big_data_explain_item_03_title))
            );
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v4,
                    getResources().getString(R.string.big_data_explain_item_04_title))
            );
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v5,
                    getResources().getString(R.string.big_data_explain_item_05_title))
            );
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v6,
                    getResources().getString(R.string.big_data_explain_item_06_title))
            );
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v7,
                    getResources().getString(R.string.big_data_explain_item_07_title))
            );
            bigDataExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v8,
                    getResources().getString(R.string.big_data_explain_item_08_title))
            );

            diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v9,
                            getResources().getString(R.string.disease_screen_explain_item_01_title))
            );
            diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v10,
                            getResources().getString(R.string.disease_screen_explain_item_02_title))
            );
            diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v11,
                            getResources().getString(R.string.disease_screen_explain_item_03_title))
            );
            diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v12,
                            getResources().getString(R.string.disease_screen_explain_item_04_title))
            );
            diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v13,
                            getResources().getString(R.string.disease_screen_explain_item_05_title))
            );
            diseaseScreenExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v14,
                            getResources().getString(R.string.disease_screen_explain_item_06_title))
            );
        } else {
            // The consultancy list reuses the rvBigData grid, so it needs no second RecyclerView.
            consultancyServicesExplainList = new ArrayList<>();
            consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v15,
                            getResources().getString(R.string.consultancy_services_explain_item_01_title))
            );
            consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v16,
                    getResources().getString(R.string.consultancy_services_explain_item_02_title))
            );
            consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v17,
                    getResources().getString(R.string.consultancy_services_explain_item_03_title))
            );
            consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v18,
                    getResources().getString(R.string.consultancy_services_explain_item_04_title))
            );
            consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v19,
                    getResources().getString(R.string.consultancy_services_explain_item_05_title))
            );
            consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v20,
                    getResources().getString(R.string.consultancy_services_explain_item_06_title))
            );
        }
    }

    /**
     * On the non-"vip1" path the profile request is never made, and the profile block and disease
     * grid are hidden.
     */
    @Override
    protected void initView() {
        super.initView();
        // getUserInfo starts before the grids are set up, but its result is drawn only later
        // through message 1 on the Handler.
        if (vipType.equals("vip1")) {
            centerText.setText(R.string.vip_title);
            tvTitle.setText(R.string.select_open_vip_time_length_title);
            getUserInfo();
            initOrderPackageList();
            initBigDataList();
            initDiseaseScreenList();
        } else {
            centerText.setText(R.string.service_title);
            tvTitle.setText(R.string.select_service_type_title);
            tvTitleService.setText(R.string.consultancy_services_explain_title);
            // Hides the user profile block, which is only filled on the "vip1" path.
            ll_01.setVisibility(View.GONE);
            rvDiseaseScreen.setVisibility(View.GONE);
            initOrderPackageList();
            initBigDataList();
        }

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Requests the profile for userId, which may be another user passed in the intent, and
        // sends the app id along with it.
        HashMap<String, String> parms = new HashMap<>();
        parms.put(Content.userId, userId);
        parms.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, parms, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean response) {
                // A code of 0 means success. The bean is stored and message 1 asks the Handler to
                // draw it, so view updates go through the same message path as payment results.
                if (response.getCode() == 0) {
                    personInfoBean = response;
                    // The response is handed to showUserInfo through message 1 rather than drawn
                    // here.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Draws name, avatar and VIP line from personInfoBean. It does nothing when the profile or its
     * data is null.
     */
    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
        if (personInfoBean != null && personInfoBean.getData() != null) {
            tvUserName.setText(personInfoBean.getData().getUserName());

            RequestOptions options;
            // A vipStatus of "1" marks an active membership. The avatar then gets the badge
            // overlay and the text shows an expiry date; any other value shows the not-opened text
            // and a plain circular avatar.
            if ("1".equals(vipStatus)) {
                options = new RequestOptions()
                        .transform(new CircleMarkTransformation(this, R.mipmap.icon_vip_badge,
                                DeviceUtils.dip2px(this, 10), 43))
                        .placeholder(getResources().getDrawable(R.mipmap.icon_defult_head_img))
                        .error(getResources().getDrawable(R.mipmap.icon_defult_head_img));
                String validityDate = "";
                // Formatting today as yyyy-MM-dd and parsing it back strips the time of day. A
                // current time of 15:42, for example, becomes 00:00 of the same day, so the expiry
                // depends only on the date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // sdf.parse declares ParseException, which is why the block is wrapped in this
                    // try.
                    Date dt = sdf.parse(sdf.format(new Date()));
                    // vipDays must be a decimal integer string for parseInt. It is passed with
                    // today's midnight to Utils.getNextDate, and the result is formatted as a long
                    // standard date.
                    validityDate = DateSwitchUtils.getStandardDateByLong(this,
                            Utils.getNextDate(dt, Integer.parseInt(vipDays), true),
                            DateSwitchType.LONG);
                    validityDate = String.format(getResources().getString(R.string.validity_date_format),
                            validityDate);
                    // Only the "VIP:" label is coloured blue through the HTML font tag; the date
                    // after it keeps the default text colour.
                    String text = "<font color='#0781d1'>" + getResources().getString(R.string.vip_title) + ": </font>" + validityDate;
                    tvVipDays.setText(Html.fromHtml(text));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Same placeholder and error image as the member branch, but the circle transform
                // is made without the badge resource.
                options = new RequestOptions()
                        .transform(new CircleMarkTransformation(this))
                        .placeholder(getResources().getDrawable(R.mipmap.icon_defult_head_img))
                        .error(getResources().getDrawable(R.mipmap.icon_defult_head_img));
                tvVipDays.setText(R.string.not_open_vip_service_title);
            }
            // The avatar URL is the image base URL joined with the relative headImg path from the
            // profile.
            Glide.with(this)
                    .load(BaseUrl.imgBaseUrl + personInfoBean.getData().getHeadImg())
                    .apply(options)
                    .into(ivUserIcon);
        }
    }

    //处理数据的各种状态
    private Handler handler = new Handler(new Handler.Callback() {
        // The Handler is created with no Looper argument, so it uses the Looper of the thread
        // building the activity. Messages posted from the Alipay worker thread are therefore
        // handled on that thread.
        @Override
        public boolean handleMessage( Message msg) {
            // what 0 carries an Alipay result in resultHashMap, and what 1 signals that
            // personInfoBean is ready; any other value is ignored.
            switch (msg.what) {
                //0 支付宝支付
                case 0:
                    // The Alipay result fields and the order number are passed on to
                    // AliPayEntryActivity to show the outcome.
                    String resultStatus = resultHashMap.get("resultStatus");
                    Intent intent = new Intent(NewBuyServiceActivity.this, AliPayEntryActivity.class);
                    intent.putExtra("result", resultHashMap.get("result"));
                    intent.putExtra("resultStatus", resultStatus);
                    intent.putExtra("memo", resultHashMap.get("memo"));
                    intent.putExtra("orderNum", orderNum);
                    startActivity(intent);
                    break;
                //获取用户信息成功
                case 1:
                    // onDestroy sets unbinder to null, so a profile message handled after
                    // destruction skips writing to unbound views.
                    if (unbinder != null) {
                        showUserInfo();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 套餐列表
     */
    private void initOrderPackageList() {
        // Membership packages use 3 columns and service packages use 2. The same count goes to
        // both the layout manager and the spacing decoration so the gaps line up.
        int spanCount;
        if (vipType.equals("vip1")) {
            spanCount = 3;
        } else {
            spanCount = 2;
        }
        // The adapter is given mDatas itself; getTC later clears and refills that list and calls
        // notifyDataSetChanged.
        mAdapter = new ServiceTypeAdapter(mDatas, mContext);
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, spanCount);
        manager.setScrollEnabled(false);
        // A tap updates the adapter's highlighted position and redraws all items, then makes the
        // tapped package the current one.
        mAdapter.setServiceTypeSelectListener(pos -> {
            mAdapter.setClickPos(pos);
            mAdapter.notifyDataSetChanged();
            // payServiceBean follows the tapped position, so the action button always acts on the
            // visible selection.
            payServiceBean = mDatas.get(pos);
            // The package with id "30001" turns the button into a share action and shows a toast
            // naming that package. Every other package is paid for through the dialog.
            if ("30001".equals(payServiceBean.getId())) {
                btnAction.setText(R.string.hint_go_share);
                String temp = getResources().getString(R.string.share_giving_vip_format);
                ToastUtils.showShort(GlobalApp.getContext(),String.format(temp, payServiceBean.getName()));
            } else {
                btnAction.setText(R.string.hint_go_pay);
            }
        });
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount
                , DeviceUtils.dip2px(mContext, 10), false);
        rvServiceSelect.addItemDecoration(itemDecoration);
        rvServiceSelect.setLayoutManager(manager);
        rvServiceSelect.setAdapter(mAdapter);
    }

    /**
     * 获取可选套餐
     */
    private void getTC() {
        // The list request sends type "0" for "vip1" and "2" otherwise. Order creation uses "1"
        // and "2" for the same two cases.
        HashMap<String, String> parms = new HashMap<>();
        // Checks vipType alone to choose the package type sent with the request.
        if (vipType.equals("vip1")) {
            parms.put("type", "0");
        } else {
            parms.put("type", "2");
        }
        MyOkHttp.get().getJson(BaseUrl.getOrderPackageList, parms, "", new MyGsonResponseHandler<PayServiceBean>() {
            @Override
            public void onSuccess(int statusCode, PayServiceBean response) {
                // Clearing first means a repeated response replaces the list instead of adding
                // duplicates.
                mDatas.clear();
                mDatas.addAll(response.getData().getOrderPackageList());
                // Share packages are added only when the page's user is the logged-in user. A page
                // opened for another userId lists paid packages only.
                if (userId.equals(GlobalApp.getInstance().getUserid())) {
                    try {
                        if (response.getData().getSharePackageList() != null) {
                            mDatas.addAll(response.getData().getSharePackageList());
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Preselects the first package so the action button works even if the user never
                // taps a grid item.
                if (!mDatas.isEmpty()) {
                    payServiceBean = mDatas.get(0);
                }
                // The adapter reads mDatas directly, so a full refresh is enough to show the new
                // packages.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * 大数据影响
     */
    private void initBigDataList() {
        // A fixed 3-column grid with scrolling turned off, so it lays out inside the page and does
        // not scroll on its own.
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 3);
        manager.setScrollEnabled(false);
        int space = DeviceUtils.dip2px(mContext, 20);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, space, false);
        rvBigData.setLayoutManager(manager);
        rvBigData.addItemDecoration(decoration);
        ServiceExplainAdapter adapter;
        // Both cases bind to rvBigData: the big-data list for "vip1" and the consultancy list for
        // everything else.
        if (vipType.equals("vip1")) {
            adapter = new ServiceExplainAdapter(this, bigDataExplainList);
            rvBigData.setAdapter(adapter);
        } else {
            adapter = new ServiceExplainAdapter(this, consultancyServicesExplainList);
            rvBigData.setAdapter(adapter);
        }

    }

    /**
     * 疾病筛查项目
     */
    private void initDiseaseScreenList() {
        // Called only on the "vip1" path, because diseaseScreenExplainList is built only there.
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 3);
        manager.setScrollEnabled(false);
        int space = DeviceUtils.dip2px(mContext, 20);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, space, false);
        rvDiseaseScreen.setLayoutManager(manager);
        rvDiseaseScreen.addItemDecoration(decoration);
        ServiceExplainAdapter adapter = new ServiceExplainAdapter(this, diseaseScreenExplainList);
        rvDiseaseScreen.setAdapter(adapter);
    }

    /**
     * Shares to the WeChat moments timeline with the app name and launcher icon. The type argument
     * is not read.
     */
    private void shareFriend(String title, String content, String imgUrl, String url, String type) {
        // The Share is filled only when it is first created; later calls reuse it and ignore their
        // new arguments.
        if (mShare == null) {
            mShare = new Share();
            mShare.setAppName(mContext.getResources().getString(R.string.zz));
            mShare.setTitle(title);
            mShare.setContent(content);
            mShare.setImageUrl(imgUrl);
            mShare.setUrl(url);
            mShare.setBitmapResID(R.mipmap.ic_launcher);
        }
        // The share uses the same WeChat app id that initData passes to createWXAPI.
        OpenBuilder.with(this)
                .useWechat("YOUR_WECHAT_APP_ID")
                .shareTimeLine(mShare, new OpenBuilder.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onShareSuss(int flag) {
                    }

                });
    }

    /**
     * Handles the back button and the action button; other view ids fall through to the default
     * case.
     */
    @OnClick({R.id.back, R.id.btn_action})
    public void onClick(View view) {
        // Drops repeated taps on the same view that AntiDoubleUtils reports as invalid.
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_action:
                // Needs both a current package and a loaded list; otherwise it shows a hint that
                // the package list has not loaded.
                if (payServiceBean != null && mDatas.size() > 0) {
                    // Id "30001" is the package that starts a share instead of the payment dialog,
                    // matching the button text set in the grid listener.
                    if ("30001".equals(payServiceBean.getId())) {
                        shareFriend(OpenConstant.APP_STORE_TITLE,
                                OpenConstant.APP_DES,
                                "http://images.example:18778/appService/static/lanuchImg/app_icon.png",
                                BaseUrl.weikang,
                                "");
                    } else {
                        showPayTypeDialog();
                    }
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_get_package_list_title_hint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the discounted price and remark of the current package. The dialog reports 0 for
     * Alipay and 1 for WeChat, and each choice first shows a toast and then places the order.
     */
    private void showPayTypeDialog() {
        new NewPayServiceDialog(this)
                .setData(payServiceBean.getPreferentialPrice(), payServiceBean.getRemark())
                .setListener(payType -> {
                    // Values other than 0 and 1 start no order.
                    switch (payType) {
                        case 0:
                            ToastUtils.showShort(GlobalApp.getContext(), R.string.hint_ali);
                            createOrderByAliPay();
                            break;
                        case 1:
                            ToastUtils.showShort(GlobalApp.getContext(), R.string.hint_wx);
                            createOrderByWxPay();
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    /**
     * 通过支付宝下单
     */
    private void createOrderByAliPay() {
        // Places an Alipay order for the current package. The server returns the order number and
        // the signed order string that the Alipay SDK needs.
        if (payServiceBean != null) {
            showLoding();
            // A one-element array holding a single map; only params[0] is used, as the request
            // parameters.
            final Map<String, String>[] params = new Map[]{new HashMap<>()};
            params[0].put("deviceId", deviceId);
            params[0].put("userId", userId);
            params[0].put("packageId", payServiceBean.getId());
            params[0].put("currentUserId", GlobalApp.getInstance().getUserid());
            if (vipType.equals("vip1")) {
                params[0].put("type", "1");
            } else {
                params[0].put("type", "2");
            }
            // The loading dialog is closed on both success and failure before any other handling.
            MyOkHttp.get().getJson(BaseUrl.alipayUnifiedOrder, params[0], "", new MyGsonResponseHandler<OrderBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    dismissLoding();
                    ToastUtils.showShort(getApplicationContext(), error_msg);
                }

                @Override
                public void onSuccess(int statusCode, OrderBean response) {
                    dismissLoding();
                    // Kept in the field so the Handler can pass it with the payment result once
                    // the worker thread finishes.
                    orderNum = response.getData().getOrder().getOrderNum(); //生成的订单
                    final String orderInfo = response.getData().getaLiPayStr();
                    // payV2 blocks until the Alipay flow ends. It runs on a new thread, and its
                    // result is handed to the main thread as message 0.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(NewBuyServiceActivity.this);
                        // The second argument true lets the Alipay SDK show its own loading
                        // indicator while it pays.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        // resultHashMap is replaced before the message is sent, so the Handler
                        // reads this payment's result.
                        resultHashMap = result;
                        msg.what = 0;
                        handler.sendMessage(msg);
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            });
        } else {
            ToastUtils.showShort(getApplicationContext(), R.string.please_select_package_title_hint);
        }

    }

    /**
     * 通过微信下单
     */
    private void createOrderByWxPay() {
        // Sends the same parameters as the Alipay order and posts them to the WeChat order
        // endpoint.
        if (payServiceBean != null) {
            showLoding();
            Map<String, String> params = new HashMap<>();
            params.put("deviceId", deviceId);
            params.put("userId", userId);
            params.put("packageId", payServiceBean.getId());
            params.put("currentUserId", GlobalApp.getInstance().getUserid());
            if (vipType.equals("vip1")) {
                params.put("type", "1");
            } else {
                params.put("type", "2");
            }
            // On success the server response supplies the prepay id, nonce, timestamp and
            // signature for the WeChat payment request.
            MyOkHttp.get().getJson(BaseUrl.weChatUnifiedOrder, params, "", new MyGsonResponseHandler<OrderBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    dismissLoding();
                    ToastUtils.showShort(getApplicationContext(), error_msg);
                }

                @Override
                public void onSuccess(int statusCode, OrderBean response) {
                    dismissLoding();
                    // The order number goes into GlobalApp instead of the orderNum field, so code
                    // outside this activity can read it when the WeChat result arrives.
                    GlobalApp.getInstance().setOrderNum(response.getData().getOrder().getOrderNum());
                    PayReq request = new PayReq();
                    //你在注册应用时返回的appid
                    request.appId = "YOUR_WECHAT_APP_ID";
                    //商家id
                    request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    //预支付订单
                    request.prepayId = (response.getData().getOrder()).getWeChatPrepayId();
                    // "Sign=WXPay" is the fixed package value that the WeChat SDK expects for
                    // in-app payment requests.
                    request.packageValue = "Sign=WXPay";
                    //随机编码
                    request.nonceStr = response.getData().getWeChatnonceStr();
                    //时间戳
                    request.timeStamp = response.getData().getTimeStamp();
                    request.sign = response.getData().getWeChatSign();
                    // The app is registered with WeChat right before sendReq hands the request to
                    // the WeChat client.
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    msgApi.sendReq(request);
                }

            });
        } else {
            ToastUtils.showShort(getApplicationContext(), R.string.please_select_package_title_hint);
        }
    }

    /**
     * Drops pending profile messages and unbinds the views before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        // Removes only message 1, so a profile response that arrives late does not try to draw
        // after destruction.
        handler.removeMessages(1);
        // Setting unbinder to null is the signal the Handler checks before updating views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
