/*
 * Lets the user pick an interpretation service package for one order period and then moves to the
 * describe screen carrying that package. initData reads the intent extras and builds a fixed
 * explanation grid and an initially empty package grid; initView requests the packages for the
 * period, and the first one returned becomes the default selection until a cell is tapped. For a
 * daily order with a report date, the action button first asks the server about a pending unpaid
 * order. If one exists, a dialog offers to resume that payment or cancel it and order anew. Two
 * case buttons open a web dialog of sample interpretations.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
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
import com.welrevel.znzi.business.Interpret.New.bean.CheckOrderWaitStatusBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.pay.adapter.ServiceExplainAdapter;
import com.welrevel.znzi.business.pay.adapter.ServiceTypeAdapter;
import com.welrevel.znzi.business.pay.bean.PayServiceBean;
import com.welrevel.znzi.business.pay.bean.ServiceExplainBean;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.language.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：解读服务类型选择界面
 */
public class InterpretSelectTypeActivity extends BaseActivity {
    /**
     * Server type codes for getOrderPackageList; getPackageList maps the orderType extra onto
     * them, e.g. "7Type" sends type "5".
     */
    private static final String DAILY_TYPE = "3";         // 日咨询类型
    private static final String WEEK_TYPE = "5";         // 周咨询类型
    private static final String MONTH_TYPE = "6";         // 月咨询类型
    private static final String SEASON_TYPE = "7";         // 季咨询类型
    /**
     * Shared by the package grid's layout manager and its spacing decoration so both agree on two
     * columns.
     */
    private static final int    SPAN_COUNT = 2;             // 网格列数
    private              Unbinder   mUnbinder;
    @BindView(R.id.recyclerView)
    RecyclerView   recyclerView;
    @BindView(R.id.rvServiceSelect)
    RecyclerView   rvServiceSelect;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.back)
    ImageView back;
    private              List<ServiceExplainBean>            consultancyServicesExplainList;    // 服务说明列表
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place rather
     * than replaced; a new list would leave the adapter showing the old one.
     */
    private              List<PayServiceBean.DataBean.OrderPackageListBean>    mDatas = new ArrayList<>();    // 服务列表数据
    @BindView(R.id.btn_action)
    Button                              btnAction;
    @BindView(R.id.btn_show_case_01)
    Button                              btnShowCaseO1;
    @BindView(R.id.btn_show_case_02)
    Button                              btnShowCaseO2;
    private              ServiceTypeAdapter                  mAdapter;
    /**
     * The package nextStep will order; it stays null until packages arrive, and also when the
     * returned list is empty.
     */
    private              PayServiceBean.DataBean.OrderPackageListBean packageListBean;
    private              String                              userId;                            // 用户id
    private              String                              deviceId;                          // 设备id
    private              String                              dateStr;                           // 报告时间日期
    private              String                              orderType;                         // 购买次数类型
    /**
     * Built lazily on the first pending-order check and reused afterwards.
     */
    private              UserDialog mWaitPayStatusDialog;
    /**
     * The dialog's button handlers read this field rather than a captured argument, so a reused
     * dialog acts on the latest pending order.
     */
    private              CheckOrderWaitStatusBean.DataBean mWaitPayBeans;
    private              String     mReportId;
    @BindView(R.id.ll_case_rely)
    LinearLayout                        llCaseRely;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_select_type);
        // Binding has to follow setContentView because the views are looked up in the content
        // already set.
        mUnbinder = ButterKnife.bind(this);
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
        centerText.setText(R.string.interpret_select_type_title);
        Intent intent = getIntent();
        if (intent != null) {    // 避免程序错误需要判断
            userId = intent.getStringExtra(Content.userId);
            deviceId = intent.getStringExtra(Content.deviceId);
            dateStr = intent.getStringExtra(Content.date);
            orderType = intent.getStringExtra(Content.orderType);
            // getPackageList switches on orderType and onClick calls equals on it, so the caller
            // must always supply this extra.
            mReportId = intent.getStringExtra(Content.reportId);
        } else {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.invalid_request_hint);
            finish();
        }
        // Six fixed items, each an icon with a localized title, which fill two rows of the
        // three-column explanation grid.
        consultancyServicesExplainList = new ArrayList<>();
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v15, getResources().getString(R.string.consultancy_services_explain_item_01_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v16, getResources().getString(R.string.consultancy_services_explain_item_02_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v17, getResources().getString(R.string.consultancy_services_explain_item_03_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v18, getResources().getString(R.string.consultancy_services_explain_item_04_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v19, getResources().getString(R.string.consultancy_services_explain_item_05_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v20, getResources().getString(R.string.consultancy_services_explain_item_06_title)));
        initServiceIntroduction();
        // The package adapter starts over the empty mDatas; the request started from initView
        // fills it later.
        initServicePackage();
    }

    private void initServicePackage() {
        mAdapter = new ServiceTypeAdapter(mDatas, mContext);
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, SPAN_COUNT);
        manager.setScrollEnabled(false);
        // Records the tapped position in the adapter and redraws every cell so the previous
        // highlight clears, then makes that package the one to order.
        mAdapter.setServiceTypeSelectListener(position -> {
            mAdapter.setClickPos(position);
            mAdapter.notifyDataSetChanged();
            packageListBean = mDatas.get(position);
        });
        // 20dp of spacing is converted to pixels for the current screen density before it is given
        // to the decoration.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(SPAN_COUNT, DeviceUtils.dip2px(mContext, 20), false);
        //添加自定义分割线
        rvServiceSelect.addItemDecoration(decoration);
        rvServiceSelect.setLayoutManager(manager);
        rvServiceSelect.setAdapter(mAdapter);
    }

    /**
     * 初始化服务简介的recyclerView数据
     */
    private void initServiceIntroduction() {
        MyGridLayoutManager           manager   = new MyGridLayoutManager(this, 3);
        manager.setScrollEnabled(false);
        int space = DeviceUtils.dip2px(mContext, 20);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, space, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        ServiceExplainAdapter adapter = new ServiceExplainAdapter(this, consultancyServicesExplainList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
        getPackageList();
    }

    private void getPackageList() {
        HashMap<String, String> map = new HashMap<>();
        // An orderType other than the four known ones sends no type parameter at all.
        switch (orderType) {
            case "dayType":
                map.put(Content.type, DAILY_TYPE);
                break;
            case "7Type":
                map.put(Content.type, WEEK_TYPE);
                break;
            case "30Type":
                map.put(Content.type, MONTH_TYPE);
                break;
            case "90Type":
                map.put(Content.type, SEASON_TYPE);
                break;
            default:
                break;
        }

        // 获取服务套餐列表
        MyOkHttp.get().getJson(BaseUrl.getOrderPackageList, map, "", new MyGsonResponseHandler<PayServiceBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                // The null check guards a response that arrives after onDestroy has unbound the
                // views.
                if (llCaseRely != null) {
                    llCaseRely.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int statusCode, final PayServiceBean payServiceBean) {
                // The views are unbound once the screen is destroyed.
                if (llCaseRely == null) {
                    return;
                }
                if (payServiceBean.getCode() == 0) {
                    // runOnUiThread runs at once when already on the UI thread and otherwise
                    // posts, so the list and adapter only change on the UI thread.
                    runOnUiThread(() -> {
                        llCaseRely.setVisibility(View.VISIBLE);
                        mDatas.clear();
                        mDatas.addAll(payServiceBean.getData().getOrderPackageList());
                        // Preselecting the first package lets the action button work without a
                        // tap; an empty list leaves the selection null, and onClick then shows a
                        // hint instead of continuing.
                        packageListBean = mDatas.isEmpty() ? null : mDatas.get(0);
                        mAdapter.notifyDataSetChanged();

                    });
                } else {
                    // A non-zero code hides the case section and shows the server's message.
                    llCaseRely.setVisibility(View.GONE);
                    ToastUtils.showShort(GlobalApp.getContext(), payServiceBean.getMsg());
                }
            }
        });
    }

    @OnClick ({R.id.back, R.id.btn_action, R.id.btn_show_case_01, R.id.btn_show_case_02})
    public void onClick(View view) {
        // Returns early when AntiDoubleUtils reports this click on this view as invalid.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_action:
                // Blocks ordering until a package list has loaded and a package is selected.
                if (packageListBean == null || mDatas.size() <= 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_get_package_list_title_hint);
                    return;
                }
                // Only a daily order that has a report date checks for a pending payment first;
                // "dayType" without a date, or "7Type", goes straight to nextStep.
                if (orderType.equals("dayType")) {
                    if (StringUtils.isEmpty(dateStr)) {
                        nextStep();
                    } else {
                        checkOrderStatus();
                    }
                } else {
                    nextStep();
                }
                break;
            case R.id.btn_show_case_01:
                // Case 01 passes "1", which adds no state parameter; case 02 passes "", which adds
                // "&state=1".
                showInterpretCase(orderType, "1");
                break;
            case R.id.btn_show_case_02:
                showInterpretCase(orderType, "");
                break;
            default:
                break;
        }
    }

    private void checkOrderStatus() {
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.date, dateStr);
        map.put(Content.reportId, mReportId);
        // Posts the user, report date and report id; unlike the package response, this code is
        // compared as the string "0".
        MyOkHttp.get().postJsonD(BaseUrl.getApplyOrderReoprt, map, new GsonResponseHandler<CheckOrderWaitStatusBean>() {
            @Override
            public void onSuccess(int statusCode, CheckOrderWaitStatusBean beans) {
                dismissLoding();
                if ("0".equals(beans.getCode())) {
                    // Handled on the UI thread because the result may show a dialog or start an
                    // activity.
                    runOnUiThread(() -> dealWithResult(beans));
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), beans.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onGoLogin(int code, String error_msg) {
            }

            @Override
            public void netError() {
                dismissLoding();
            }

        });
    }

    private void dealWithResult(CheckOrderWaitStatusBean beans) {
        if (beans != null) {
            // Only a waitStatus of "0" counts as pending; any other value, including null, goes on
            // to nextStep.
            if ("0".equals(beans.getWaitStatus())) {    // 存在待支付
                if (beans.getData() != null) {
                    showCheckWaitDialog(beans.getData());
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
                }
            } else {    // 不存在待支付
                nextStep();
            }
        } else {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
        }
    }

    // 弹出待支付提示dialog
    private void showCheckWaitDialog(final CheckOrderWaitStatusBean.DataBean beans) {
        // Stored before showing so that a reused dialog's buttons act on this order and not on the
        // order it was first built for.
        mWaitPayBeans = beans;
        if (mWaitPayStatusDialog == null) {
            // Cancelable dialog that dims the background, with size taken from dimens. btnAgain
            // cancels the old order and restarts ordering, btnContinue resumes paying; both then
            // dismiss the dialog.
            mWaitPayStatusDialog = new UserDialog.Builder(mContext, R.style.UserDialogStyle).view(R.layout.layout_order_check_dialog).cancelable(true).setDimEnabled(true).cancelTouchOut(true).widthDimenRes(R.dimen.size260).heightDimenRes(R.dimen.size180).addViewOnclick(R.id.btnAgain, view -> {
                againOrder(mWaitPayBeans);
                mWaitPayStatusDialog.dismiss();
            }).addViewOnclick(R.id.btnContinue, view -> {
                // 继续支付
                continuePay(mWaitPayBeans);
                mWaitPayStatusDialog.dismiss();
            }).build();
            mWaitPayStatusDialog.show();
        } else {
            mWaitPayStatusDialog.show();
        }
    }

    private void continuePay(CheckOrderWaitStatusBean.DataBean beans) {
        Intent intent = new Intent(InterpretSelectTypeActivity.this, InterpretWaitPayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, beans.getUserId());
        bundle.putString(Content.date, beans.getReportDate());
        bundle.putString(Content.doctorName, beans.getDoctorName());
        bundle.putString(Content.orderPrice, beans.getDoctorPrice());
        // Fixed to "dayType" because checkOrderStatus is only reached for daily orders, so every
        // pending order shown here is a daily one.
        bundle.putString(Content.interpretOrderType, "dayType");
        bundle.putString(Content.anlyzeApplyId, beans.getId());
        bundle.putString(Content.orderNum, beans.getOrderNumber());
        bundle.putString(Content.endTime, beans.getValidTime());
        // Entrance type 1, together with the bundle stored under Content.bundle, is what the
        // wait-pay screen receives to resume the order.
        bundle.putInt(Content.entranceType, 1);
        intent.putExtra(Content.bundle, bundle);
        startActivity(intent);
    }

    // 重新开始下单
    private void againOrder(CheckOrderWaitStatusBean.DataBean beans) {
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.reportId, mReportId);
        map.put(Content.applyId, beans.getId());
        map.put(Content.orderNum, beans.getOrderNumber());
        // 更新原订单状态
        MyOkHttp.get().postJsonD(BaseUrl.updateOrderStatusUnpaid, map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                try {
                    // getInt throws JSONException when "code" is missing or not an int; the catch
                    // only prints it, so the user stays on this screen with no message.
                    if (response.getInt("code") == 0) {
                        runOnUiThread(() -> {
                            nextStep();
                        });
                    } else {
                        ToastUtils.showShort(GlobalApp.getContext(), response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void netError() {
                dismissLoding();
            }

            @Override
            public void onGoLogin(int code, String error_msg) {
            }
        });
    }

    /**
     * 下一步
     */
    private void nextStep() {
        // packageListBean is non-null here because every path to this method starts from the
        // btn_action check, and a tap in the grid only ever assigns a list element.
        Intent intent = new Intent(InterpretSelectTypeActivity.this, InterpretDescribeActivity.class);
        intent.putExtra(Content.userId, userId);
        intent.putExtra(Content.deviceId, deviceId);
        // dateStr is passed on as received and may be null when the caller gave no report date.
        intent.putExtra(Content.date, dateStr);
        intent.putExtra(Content.orderType, orderType);
        intent.putExtra(Content.packageId, packageListBean.getId());
        intent.putExtra(Content.versionType, packageListBean.getVersionType());
        intent.putExtra(Content.orderPrice, packageListBean.getPreferentialPrice());
        startActivity(intent);
    }

    /**
     * 展示的解读案例
     *
     * @param orderType 购买类型
     * @param caseType  案例类型，为空时附加 state=1 参数
     */
    private void showInterpretCase(String orderType, String caseType) {
        InterpretShowCaseDialog dialog = new InterpretShowCaseDialog(mContext);
        String type = "", state = "";
        // A caseType other than "" or "1" leaves state empty, and an unknown orderType leaves type
        // empty, so the URL is still built.
        switch (caseType) {
            case "":
                state = "&state=1";
                break;
            case "1":
                state = "";
                break;
        }
        switch (orderType) {
            case "dayType":
                type = "daily";
                break;
            case "7Type":
                type = "week";
                break;
            case "30Type":
                type = "month";
                break;
            case "90Type":
                type = "season";
                break;
        }
        // For example, "dayType" with case 02 gives explainCases + "?type=daily&state=1&language="
        // followed by LanguageUtil's result.
        String languageStr = "&language=" + LanguageUtil.getLanguageResult();
        dialog.setWebViewData(BaseUrl.explainCases + "?type=" + type + state + languageStr);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is what the package request callbacks test
        // through llCaseRely to detect a destroyed screen.
        mUnbinder.unbind();
    }
}
