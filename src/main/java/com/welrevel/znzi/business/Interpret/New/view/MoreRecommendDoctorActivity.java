/*
 * Shows a paged list of recommended doctors and hands the one the user picks back to the screen
 * that opened it. Refresh and load-more both go through getRecommendDoctorList: page 1 replaces
 * the rows and later pages are appended. Tapping a row runs checkServiceTime. Depending on the
 * doctor's hours, it either warns in a reusable dialog first or goes straight to
 * checkDoctorValidity. A server code of 0 from that check returns id, name and price through
 * setResult and closes the screen. Network callbacks treat a null bind as "screen destroyed" and
 * return without touching views.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ListUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.base.PaginationActivity;
import com.welrevel.znzi.business.Interpret.New.adapter.MoreRecommendDoctorAdapter;
import com.welrevel.znzi.business.Interpret.New.bean.MoreRecommendDoctorDataBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.IPaginationLoadListener;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多推荐Dr活动类
 */
public class MoreRecommendDoctorActivity extends PaginationActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null when the binding is unbound in
     * onDestroy.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rvRecommendDoctorList)
    RecyclerView rvRecommendDoctorList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Kept so onDestroy can release the views; its null value also tells late network callbacks
     * the activity is gone.
     */
    private Unbinder bind;
    private MoreRecommendDoctorAdapter recommendDoctorAdapter;
    /**
     * Same list instance handed to the adapter when it is built; its size gives the append
     * position and the count passed to checkMaxCountCloseLoadMore.
     */
    private List<MoreRecommendDoctorDataBean.RecommendDoctorListBean> recommendDoctorList;
    private LinearLayoutManager linearLayoutManager;
    //Description:报告类型
    private String reportType;
    //Description:服务时间提示弹窗
    private CommonAlertDialog commonAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_recommend_doctor);
        // Binding comes before setInit so the @BindView fields are already set for any setup it
        // runs.
        bind = ButterKnife.bind(this);
        setInit();
    }

    /**
     * Description:设置状态栏 浸入到状态栏的相关设置
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        getIntentMsg();
        // The adapter built in initRecyclerView receives this list, so it has to exist before that
        // runs.
        recommendDoctorList = new ArrayList<>();
    }

    /**
     * Description:获取传递进来的参数
     */
    private void getIntentMsg() {
        Intent intent = getIntent();
        // A null intent leaves reportType null without closing the screen.
        if (null != intent) {
            reportType = intent.getStringExtra(Content.reportType);
            // A missing or empty report type shows an error toast and closes the screen, but
            // finish() does not stop this call, so the rest of setup still runs.
            if (StringUtils.isEmpty(reportType)) {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.unknown_error_text);
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.more_recommend_doctor_title);
        //Description:初始化RecyclerView
        initRecyclerView();
        // Refresh and load-more both go to the same request; the page number comes from the
        // pagination base class.
        bindSmartRefreshLayout(refreshLayout, new IPaginationLoadListener() {
            @Override
            public void onRefresh(int page) {
                getRecommendDoctorList(page);
            }

            @Override
            public void onLoadMore(int page) {
                getRecommendDoctorList(page);
            }
        });
    }

    /**
     * Description:初始化RecyclerView（设置适配器）
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvRecommendDoctorList.setLayoutManager(linearLayoutManager);
        //Description:初始化适配器（对接口进行回调）
        recommendDoctorAdapter = new MoreRecommendDoctorAdapter(this, recommendDoctorList, (position, recommendDoctorBean) -> {
            //Description:检查推荐Dr的服务时间，弹窗提醒，可继续or取消
            checkServiceTime(recommendDoctorBean);
        });
        rvRecommendDoctorList.setAdapter(recommendDoctorAdapter);
    }

    /**
     * Description:检查当前推荐Dr的服务时间
     */
    private void checkServiceTime(MoreRecommendDoctorDataBean.RecommendDoctorListBean recommendDoctorBean) {
        // A doctor with no start or end time falls back to these fixed defaults.
        String startTime = StringUtils.isEmpty(recommendDoctorBean.getStartTime()) ? "0900" : recommendDoctorBean.getStartTime();
        String endTime = StringUtils.isEmpty(recommendDoctorBean.getEndTime()) ? "2300" : recommendDoctorBean.getEndTime();
        try {
            // Outside service hours gives the first hint, and inside the final hour gives the
            // second. Otherwise the doctor goes straight to the server check without a dialog.
            if (!Utils.isWithInServiceHours(startTime, endTime)) {
                showHintDialog(recommendDoctorBean, getString(R.string.service_time_hint_01));
            } else {
                if (Utils.isWithInOneHourBeforeEnd(startTime, endTime)) {
                    showHintDialog(recommendDoctorBean, getString(R.string.service_time_hint_02));
                } else {
                    checkDoctorValidity(recommendDoctorBean);
                }
            }
        } catch (Exception e) {
            // Any failure while checking hours is only printed, so the tap then does nothing
            // visible.
            e.printStackTrace();
        }
    }


    /**
     * Description:弹窗提示是否仍要继续
     */
    private void showHintDialog(MoreRecommendDoctorDataBean.RecommendDoctorListBean recommendDoctorBean, String contentHint) {
        // The dialog is built on the first hint only, and the cancel and OK labels are set just
        // here.
        if (null == commonAlertDialog) {
            commonAlertDialog = new CommonAlertDialog(mContext);
            commonAlertDialog.setCancel(getString(R.string.service_time_menu_cancel));
            commonAlertDialog.setContent(contentHint);
            commonAlertDialog.setOk(getString(R.string.service_time_menu_ok));
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    checkDoctorValidity(recommendDoctorBean);
                }

                @Override
                public void CancelClick() {
                    // Cancel takes no further action, so no request is sent.
                    return;
                }
            });
            commonAlertDialog.show();
        } else {
            // On reuse the text is replaced so the hint matches the current case.
            commonAlertDialog.setContent(contentHint);
            // The reused dialog must confirm the currently selected doctor
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    checkDoctorValidity(recommendDoctorBean);
                }

                @Override
                public void CancelClick() {
                    return;
                }
            });
            commonAlertDialog.show();
        }
    }

    /**
     * Description:Dr有效性检测
     */
    private void checkDoctorValidity(MoreRecommendDoctorDataBean.RecommendDoctorListBean recommendDoctorList) {
        // The loading indicator is shown before the post, and both callbacks dismiss it.
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.doctorId, recommendDoctorList.getId());
        params.put(Content.reportType, reportType);
        MyOkHttp.get().postJsonD(BaseUrl.examineDoctorUnscrambleState, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                try {
                    // Only code 0 accepts the doctor; any other code shows the server's msg and
                    // keeps the list open.
                    if (response.getInt("code") == 0) {
                        jumpLasePage(recommendDoctorList.getId(),
                                recommendDoctorList.getName(),
                                recommendDoctorList.getAnlyzePrice());
                    } else {
                        ToastUtils.showShort(GlobalApp.getContext(), response.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, after loading was already dismissed, so
                    // the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.state_load_error) + ", " + error_msg);
            }
        });
    }

    /**
     * Description:点击Dr，根据回调页面的参数返回上级页面
     */
    private void jumpLasePage(String doctorId, String doctorName, String doctorPrice) {
        // Result for the screen that started this one: the selected doctor's id, name and price
        // with RESULT_OK.
        Intent intent = new Intent();
        //Description:Dr选中参数
        intent.putExtra(Content.doctorId, doctorId);
        intent.putExtra(Content.doctorName, doctorName);
        intent.putExtra(Content.doctorPrice, doctorPrice);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Description:获取更多推荐dr列表数据
     */
    private void getRecommendDoctorList(final int page) {
        HashMap<String, String> getRecommendDoctorListParams = new HashMap<>();
        getRecommendDoctorListParams.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows per request.
        getRecommendDoctorListParams.put("num", "10");
        MyOkHttp.get().postJsonD(BaseUrl.getRecommendDoctorList, getRecommendDoctorListParams, new MyGsonResponseHandler<MoreRecommendDoctorDataBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The request can finish after onDestroy has unbound the views; touching them then
                // would fail, so the callback stops here.
                if (bind == null) {
                    return;
                }
                loadFailure();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.state_load_error) + ", " + error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MoreRecommendDoctorDataBean moreRecommendDoctorDataBean) {
                if (bind == null) {
                    return;
                }
                // Loading state ends on any successful HTTP reply, even when the body's code is
                // not 0.
                loadSuccess();
                if (moreRecommendDoctorDataBean.getCode() == 0) {
                    List<MoreRecommendDoctorDataBean.RecommendDoctorListBean> recommendDoctorList = moreRecommendDoctorDataBean.getRecommendDoctorList();
                    if (!ListUtils.isEmpty(recommendDoctorList)) {
                        // Page 1 replaces the rows, so a pull-to-refresh never duplicates entries.
                        if (1 == page) {
                            recommendDoctorAdapter.updateListBean(recommendDoctorList);
                        } else {
                            // The append starts after the rows already shown. For example, with 10
                            // rows shown and page 2 returning 10, rows go in from position 10 and
                            // the list scrolls there.
                            int beginPos = MoreRecommendDoctorActivity.this.recommendDoctorList.size();
                            int moreDataSize = recommendDoctorList.size();
                            recommendDoctorAdapter.addListBean(recommendDoctorList, beginPos, moreDataSize);
                            linearLayoutManager.scrollToPosition(beginPos);
                        }
                    }
                    // Runs even when a page comes back empty, comparing the shown count with the
                    // server's total doctor count.
                    checkMaxCountCloseLoadMore(MoreRecommendDoctorActivity.this.recommendDoctorList.size(), moreRecommendDoctorDataBean.getDoctorCount());
                }

            }
        });
    }

    /**
     * Description:返回上级页面
     */
    @OnClick(R.id.back)
    public void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields; nulling bind then makes pending callbacks return
        // early.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
