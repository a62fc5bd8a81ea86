/*
 * Shows a user's ongoing health plans and recommended plans in two vertical lists, both filled by
 * one POST request keyed by the user id from the launching intent. realInitData sends that
 * request, and its callback moves the loader layout and the pull-to-refresh into a success,
 * network-error or empty state, then passes both lists to their adapters. Pull-to-refresh and the
 * loader's retry listener both call realInitData again. Tapping a row opens PlanDetailActivity
 * with the user id, plan id and a plan type (0 for ongoing, 2 for recommended). The search icon
 * opens PlanSearchActivity with the user id, and the "more plans" row opens AllPlanActivity.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Behavior.bean.MyHealthBean;
import com.welrevel.znzi.business.Behavior.bean.OnGoingPlansBean;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;
import com.welrevel.znzi.business.Behavior.listadapter.ProcessPlanAdapter;
import com.welrevel.znzi.business.Behavior.listadapter.RecommendPlanAdapter;
import com.welrevel.znzi.utils.IntentUtils;
import com.welrevel.znzi.view.UILoaderLayout;
import com.welrevel.znzi.view.itemDecoration.LineItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthManagerActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.temp1)
    ImageView temp1;
    @BindView(R.id.tvTemp1)
    TextView tvTemp1;
    @BindView(R.id.recycleViewMyPlans)
    RecyclerView recycleViewMyPlans;
    @BindView(R.id.temp2)
    ImageView temp2;
    @BindView(R.id.recycleViewRecommendPlans)
    RecyclerView recycleViewRecommendPlans;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.llMorePlans)
    LinearLayout llMorePlans;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.ivRotaScreen)
    ImageView ivRotaScreen;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    @BindView(R.id.btn_reminder)
    Button btnReminder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.uiLoader)
    UILoaderLayout uiLoader;
    /**
     * Read from the intent extra in onCreate; sent as "userId" in every request and forwarded to
     * each detail or search screen this page opens.
     */
    private String mUserId;
    /**
     * Backing lists handed to the adapters when they are built; the adapters' updateList replaces
     * the shown rows on each successful response.
     */
    private List<OnGoingPlansBean> mMyPlansData = new ArrayList<>();
    private List<RecommendedPlanBean> mRecommendData = new ArrayList<>();
    /**
     * Built in a field initializer, before onCreate runs; the click lambda reads mUserId only when
     * a row is tapped, so it sees the value set in onCreate.
     */
    private ProcessPlanAdapter mMyPlansAdapter = new ProcessPlanAdapter(this, mMyPlansData, (bean, i) -> {
        // 跳转到对应计划的详情界面
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, mUserId);
        // For an ongoing plan, planId comes from getPlanMainId and userPlanId from getUserMainId;
        // planType 0 tells the detail screen the plan is already under way.
        bundle.putString("planId", bean.getPlanMainId());
        bundle.putString("userPlanId", bean.getUserMainId());
        bundle.putInt("planType", 0);
        IntentUtils.getDefault().startActivity(HealthManagerActivity.this, PlanDetailActivity.class, bundle);

    });

    /**
     * Recommended rows send the row's own id as planId, with planType 2 and no userPlanId, since
     * the user has not started these plans.
     */
    private RecommendPlanAdapter mRecommendPlanAdapter = new RecommendPlanAdapter(this, mRecommendData, (bean, i) -> {
        // 跳转到对应计划的详情界面
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, mUserId);
        bundle.putString("planId", bean.getId());
        bundle.putInt("planType", 2);
        IntentUtils.getDefault().startActivity(HealthManagerActivity.this, PlanDetailActivity.class, bundle);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_manager);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initViews configures the bound views and would
        // otherwise find null fields.
        initViews();

        Intent intent = getIntent();
        // Without a launching intent there is no user id, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }
        mUserId = intent.getStringExtra(Content.userId);

        // A null or empty user id returns early and skips setInit, leaving the lists empty.
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
    }

    @Override
    protected void initData() {
        super.initData();
        realInitData();
    }

    /**
     * Posts {"userId": mUserId} as JSON to the ongoing-plans endpoint. Each call starts a new
     * request, so a pull-to-refresh and a loader retry made together run side by side.
     */
    void realInitData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        MyOkHttp.get().postJsonD(BaseUrl.getOnGoingPlans, params, new MyGsonResponseHandler<MyHealthBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On a transport failure the refresh stops as failed, and the loader shows
                // NET_ERROR, whose retry listener calls back into this method.
                refreshLayout.finishRefresh(false);
                uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.NET_ERROR);
                ToastUtils.showShort(HealthManagerActivity.this, getString(R.string.data_get_failure_hint));
            }

            @Override
            public void onSuccess(int statusCode, MyHealthBean response) {
                if (null != response) {
                    // Only code 0 counts as success. Any other code shows the empty state and the
                    // server's msg, or the generic failure text when msg is empty.
                    if (response.getCode() == 0) {
                        uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.SUCCESS);
                        refreshLayout.finishRefresh(true);
                        // Both lists come from the same response, so they are always refreshed
                        // together.
                        mMyPlansAdapter.updateList(response.getOnGoingPlans());
                        mRecommendPlanAdapter.updateList(response.getRecommendedPlan());
                    } else {
                        uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.DATA_EMPTY);
                        refreshLayout.finishRefresh(false);
                        ToastUtils.showShort(HealthManagerActivity.this, !TextUtils.isEmpty(response.getMsg()) ? response.getMsg() : getString(R.string.data_get_failure_hint));
                    }
                } else {
                    // A null body shows the empty state without a toast.
                    uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.DATA_EMPTY);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private void initViews() {
        // Nested scrolling is turned off for both lists; the same calls appear again further down,
        // where they have no further effect.
        recycleViewMyPlans.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewMyPlans.setLayoutManager(linearLayoutManager);
        // Only the my-plans list gets a divider line between rows.
        recycleViewMyPlans.addItemDecoration(new LineItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleViewMyPlans.setAdapter(mMyPlansAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewRecommendPlans.setLayoutManager(linearLayoutManager1);
        recycleViewRecommendPlans.setAdapter(mRecommendPlanAdapter);
        recycleViewRecommendPlans.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a size10 bottom gap under adapter positions 0 and 1 only. With four
                // recommended plans, rows 0 and 1 get the gap and rows 2 and 3 get none. A view
                // being removed reports -1 (NO_POSITION), which is below 2, so it also keeps the
                // gap.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                if (position < 2) {
                    outRect.bottom = (int) getResources().getDimension(R.dimen.size10);
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        recycleViewMyPlans.setNestedScrollingEnabled(false);

        recycleViewRecommendPlans.setNestedScrollingEnabled(false);
        // Empty handler; the listener set in setListener replaces it if setListener runs later,
        // since a view keeps only its last click listener.
        llMorePlans.setOnClickListener(view -> {
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both lists through the same request path.
                realInitData();
            }
        });

    }

    @Override
    protected void setListener() {
        super.setListener();

        // The search icon is hidden by default in the shared toolbar, so it is made visible here
        // for this screen.
        ivSearch.setVisibility(View.VISIBLE);
        centerText.setText(R.string.health_manager_plan_title);
        // Any loader status change triggers a new request, whatever the status value is.
        uiLoader.setRefreshListener(status -> realInitData());
        ivSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, PlanSearchActivity.class);
            intent.putExtra(Content.userId, mUserId);
            startActivity(intent);
        });
        back.setOnClickListener(v -> finish());

        llMorePlans.setOnClickListener(v -> {
            // Unlike search, this screen is started without the user id.
            startActivity(new Intent(this, AllPlanActivity.class));
        });
    }

}
