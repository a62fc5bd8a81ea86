/*
 * Lists the plans a user has completed and opens the detail screen for a tapped plan. The user id
 * comes from a bundle inside the launching intent. initData creates the backing list, initView
 * builds the RecyclerView and issues the first request, and the loader layout's refresh listener
 * repeats that same request. The response handler maps failure, success and a non-zero result code
 * to the loader's NET_ERROR, SUCCESS and DATA_EMPTY states. Both callbacks bail out once onDestroy
 * has cleared bind.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Behavior.bean.CompletedPlanBean;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;
import com.welrevel.znzi.business.Behavior.listadapter.CompletedPlanAdapter;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.IntentUtils;
import com.welrevel.znzi.view.UILoaderLayout;
import com.welrevel.znzi.view.itemDecoration.LinearMarginItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 已完成计划界面
 */
public class CompletedPlanActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.centerText)
    TextView centerText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.uiLoader)
    UILoaderLayout uiLoader;

    @BindView(R.id.rvCompletedPlanList)
    RecyclerView rvCompletedPlanList;

    private Unbinder bind;

    private CompletedPlanAdapter completedPlanAdapter;
    /**
     * Backing list for the adapter; it must exist before initCompletedPlanRv passes it in.
     */
    private List<RecommendedPlanBean> list;

    /**
     * Stays null if the intent carries no bundle, and is then sent as-is in the request.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_plan);
        // Binding needs the content view set first, since the views are looked up from the window.
        bind = ButterKnife.bind(this);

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
        acceptIntentInfo();
        list = new ArrayList<>();
    }

    private void acceptIntentInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            // The user id is nested in a bundle extra stored under Content.bundle, not in the
            // intent extras directly.
            Bundle bundle = intent.getBundleExtra(Content.bundle);
            if (bundle != null) {
                userId = bundle.getString(Content.userId);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.behavior_finish_plan);

        initCompletedPlanRv();

        getCompletedPlan(userId);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Any retry from the loader, whatever its status, reissues the full request; this screen
        // has no paging.
        uiLoader.setRefreshListener(status -> getCompletedPlan(userId));
    }

    private void initCompletedPlanRv() {
        rvCompletedPlanList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCompletedPlanList.setLayoutManager(linearLayoutManager);
        // Tapping a row opens PlanDetailActivity with planType 1 and both the plan's main id and
        // the user's own plan id.
        completedPlanAdapter = new CompletedPlanAdapter(this, list, (bean, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString(Content.userId, userId);
            bundle.putString("planId", bean.getPlanMainId());
            bundle.putString("userPlanId", bean.getUserMainId());
            bundle.putInt("planType", 1);
            IntentUtils.getDefault().startActivity(CompletedPlanActivity.this, PlanDetailActivity.class, bundle);
        });
        rvCompletedPlanList.addItemDecoration(new LinearMarginItemDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.size20)));
        rvCompletedPlanList.setAdapter(completedPlanAdapter);
    }

    private void getCompletedPlan(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        MyOkHttp.get().postJsonD(BaseUrl.getAccomplishPlan, params, new MyGsonResponseHandler<CompletedPlanBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // bind is null only after onDestroy, so results arriving after the activity is
                // gone are dropped.
                if (bind == null) {
                    return;
                }
                uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.NET_ERROR);
                ToastUtils.showShort(GlobalApp.getContext(), R.string.state_load_error);
            }

            @Override
            public void onSuccess(int statusCode, CompletedPlanBean response) {
                if (bind == null) {
                    return;
                }
                // A null response leaves the loader in whatever state it was already in.
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        parserDataUpdateUI(response);
                    } else {
                        // Any code other than "0" is shown as an empty state, with the server's
                        // message or a default hint when that message is empty.
                        uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.DATA_EMPTY);
                        String msg = response.getMsg();
                        ToastUtils.showShort(GlobalApp.getContext(), StringUtils.isEmpty(msg) ? getString(R.string.data_empty_hint) : msg);
                    }
                }
            }
        });
    }

    private void parserDataUpdateUI(CompletedPlanBean response) {
        uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.SUCCESS);
        // The whole list is replaced on each successful load.
        completedPlanAdapter.updateList(response.getAccomplishPlan());
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // Clicks that AntiDoubleUtils reports as invalid are dropped before the id is checked.
        if (AntiDoubleUtils.isInvalidClick(v)) return;
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // bind is set to null after unbinding so the request callbacks can detect teardown.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
