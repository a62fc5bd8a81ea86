/*
 * Loads one plan's details and lets the user join, check in, make up missed check-ins, act today
 * or leave. initData reads the user, plan, user-plan and state values from the intent bundle.
 * initView wires a PlanViewStateManager for the state panel and a recommended-plan list, then
 * starts the detail and recommendation requests. Each detail reply goes through showPlan, which
 * stores the plan, takes the state and userPlanId from the server and picks the panel and button.
 * Every successful action request reloads the details, and callbacks that check bind stop once
 * onDestroy has set it to null.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.welrevel.znzi.business.Behavior.bean.AllPlanBean;
import com.welrevel.znzi.business.Behavior.bean.PlanDetailBean;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;
import com.welrevel.znzi.business.Behavior.dialog.PlanSwitchDialog;
import com.welrevel.znzi.business.Behavior.listadapter.RecommendPlanAdapter;
import com.welrevel.znzi.business.Behavior.other.PlanDataParser;
import com.welrevel.znzi.business.Behavior.other.PlanViewStateManager;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.IntentUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.UILoaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 计划详情：加入、签到、补签、提醒时间、退出
 */
public class PlanDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ivMoreMenu)
    ImageView ivMoreMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.uiLoader)
    UILoaderLayout uiLoader;
    @BindView(R.id.ivPlanCover)
    ImageView ivPlanCover;
    @BindView(R.id.rvRecommendPlanList)
    RecyclerView rvRecommendPlanList;
    @BindView(R.id.llPanelRely)
    LinearLayout llPanelRely;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvPlanTitle)
    TextView tvPlanTitle;
    @BindView(R.id.tvPlanInfo)
    TextView tvPlanInfo;
    @BindView(R.id.tvPlanSource)
    TextView tvPlanSource;
    @BindView(R.id.tvCompletePerNum)
    TextView tvCompletePerNum;
    @BindView(R.id.tvPlanSimpleDes)
    TextView tvPlanSimpleDes;
    @BindView(R.id.tvPlanDes)
    TextView tvPlanDes;
    @BindView(R.id.tvPlanCycle)
    TextView tvPlanCycle;
    @BindView(R.id.tvPlanStep)
    TextView tvPlanStep;

    private Unbinder bind;
    /**
     * userPlanId may stay null: it comes from the bundle, is replaced by each detail reply that
     * carries one and is cleared on join.
     */
    private String userId, planId, userPlanId;
    //当前类型：0进行中、1完成、2未开始
    private int planType;
    /**
     * The last plan shown, null until the first detail load succeeds, which is why share and the
     * action button check it first.
     */
    private PlanDetailBean.PlanBean planBean;
    /**
     * Builds the state panel inside llPanelRely and reports check-in and make-up clicks back
     * through the two listeners set in initView.
     */
    private PlanViewStateManager stateManager;
    private RecommendPlanAdapter recommendPlanAdapter;
    /**
     * Empty list handed to the adapter when it is created; later contents arrive through
     * updateList.
     */
    private List<RecommendedPlanBean> recommendList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        // bind also works as a liveness flag: request callbacks test it for null before touching
        // views.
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
        Bundle bundle = IntentUtils.getDefault().getIntentBundle(this);
        if (bundle != null) {
            userId = bundle.getString(Content.userId);
            planId = bundle.getString("planId");
            userPlanId = bundle.getString("userPlanId");
            // A missing planType defaults to 2, the not-started state, so the join button shows
            // until a server reply says otherwise.
            planType = bundle.getInt("planType", 2);
        }
        // With no userId in the bundle, the app-wide user id from GlobalApp is used.
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ivComplaint.setVisibility(View.GONE);
        // Only pull-to-refresh is used, because this screen does not page.
        refreshLayout.setEnableLoadMore(false);
        // Both listeners are set before any data arrives. A make-up item leaves the panel only
        // when sign gets code 0, so an item whose check-in failed stays visible and can be tapped
        // again.
        stateManager = new PlanViewStateManager(LayoutInflater.from(this), llPanelRely);
        // 补签：逐条签到后移除
        stateManager.setUnPunchListener((bean, position) ->
                sign(bean.getUserPlanSignId(), () -> stateManager.removeUnPunchItem(position)));
        // 签到：0未签到、1已签到
        stateManager.setPunchClickListener((signId, signStatus) -> {
            // Any signStatus other than "0", null included, only shows the already-signed hint and
            // sends nothing. "0" sends the check-in and, on success, reloads the whole detail so
            // the panel shows the new state.
            if ("0".equals(signStatus)) {
                sign(signId, this::getPlanDetails);
            } else {
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.plan_signed_today_hint));
            }
        });

        // Nested scrolling is off, so the list scrolls with the outer NestedScrollView and not on
        // its own.
        rvRecommendPlanList.setNestedScrollingEnabled(false);
        rvRecommendPlanList.setLayoutManager(new LinearLayoutManager(this));
        // A tapped recommendation opens another detail screen with planType 2 and no userPlanId,
        // so that screen requests the plan by planId alone.
        recommendPlanAdapter = new RecommendPlanAdapter(this, recommendList, (bean, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString(Content.userId, userId);
            bundle.putString("planId", bean.getId());
            bundle.putInt("planType", 2);
            IntentUtils.getDefault().startActivity(PlanDetailActivity.this, PlanDetailActivity.class, bundle);
        });
        rvRecommendPlanList.setAdapter(recommendPlanAdapter);

        // Both requests start together, since the recommendation list does not depend on the
        // detail reply.
        getPlanDetails();
        getRecommendPlans();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Pull-to-refresh and the loader's retry both rerun only the detail request;
        // recommendations are fetched once, in initView.
        refreshLayout.setOnRefreshListener(refreshLayout -> getPlanDetails());
        uiLoader.setRefreshListener(status -> getPlanDetails());
    }

    private void getPlanDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put("planId", planId);
        // userPlanId is sent only when known; otherwise the request names the plan by planId
        // alone, as it does right after a join.
        if (!StringUtils.isEmpty(userPlanId)) {
            params.put("userPlanId", userPlanId);
        }
        MyOkHttp.get().postJsonD(BaseUrl.planDetails, params, new MyGsonResponseHandler<PlanDetailBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The screen may be destroyed while the request runs; bind is null then and the
                // views must not be touched.
                if (bind == null) return;
                refreshLayout.finishRefresh(false);
                // NET_ERROR lets the loader's refresh listener, set in setListener, retry the
                // detail request.
                uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.NET_ERROR);
                ToastUtils.showShort(GlobalApp.getContext(), R.string.state_load_error);
            }

            @Override
            public void onSuccess(int statusCode, PlanDetailBean response) {
                if (bind == null) return;
                // A reply without a plan, a null reply included, counts as empty data: the refresh
                // ends as failed, the loader shows DATA_EMPTY and any server message is toasted.
                if (response != null && response.getPlan() != null) {
                    refreshLayout.finishRefresh(true);
                    uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.SUCCESS);
                    showPlan(response.getPlan());
                } else {
                    refreshLayout.finishRefresh(false);
                    uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.DATA_EMPTY);
                    if (response != null && !StringUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(GlobalApp.getContext(), response.getMessage());
                    }
                }
            }
        });
    }

    private void showPlan(PlanDetailBean.PlanBean plan) {
        // Stored for share, userAction and the null guards in onClick.
        planBean = plan;
        // 服务端返回的状态优先
        String type = plan.getPlanType();
        // Only the three known values override planType; any other or missing value keeps the
        // current one. For example, a null type with bundle planType 2 keeps 2.
        if ("0".equals(type) || "1".equals(type) || "2".equals(type)) {
            planType = Utils.toInt(type);
        }
        // A userPlanId from the server replaces the local one, so later action, exit and detail
        // requests use it.
        if (!StringUtils.isEmpty(plan.getUserPlanId())) {
            userPlanId = plan.getUserPlanId();
        }
        centerText.setText(Utils.checkNull(plan.getPlanName()));
        // The cover URL is the image base plus the plan's path; the default cover shows while
        // loading and if loading fails.
        Glide.with(this).load(BaseUrl.imgBaseUrl + plan.getImgUrl())
                .apply(new RequestOptions().placeholder(R.drawable.plan_default_cover).error(R.drawable.plan_default_cover))
                .into(ivPlanCover);
        tvPlanTitle.setText(Utils.checkNull(plan.getPlanName()));
        tvPlanInfo.setText(Utils.checkNull(plan.getCurrentEffectDes()));
        tvPlanSource.setText(Utils.checkNull(plan.getAuthor()));
        // An empty completed-person count shows as "0" in the formatted line.
        tvCompletePerNum.setText(getString(R.string.plan_completed_people_format,
                StringUtils.isEmpty(plan.getCompletePersonCount()) ? "0" : plan.getCompletePersonCount()));
        tvPlanSimpleDes.setText(Utils.checkNull(plan.getSimpleDesc()));
        tvPlanDes.setText(Utils.checkNull(plan.getDescription()));
        // The cycle and step lines stay blank when their value is empty, so the format never shows
        // with nothing in it.
        tvPlanCycle.setText(StringUtils.isEmpty(plan.getPlanCycle()) ? "" : getString(R.string.plan_days_format, plan.getPlanCycle()));
        tvPlanStep.setText(StringUtils.isEmpty(plan.getStep()) ? "" : getString(R.string.plan_steps_format, plan.getStep()));

        PlanDataParser parser = PlanDataParser.getInstance();
        // Each state gets its own bean from PlanDataParser, and any planType other than 0 or 1
        // falls into the not-started panel.
        switch (planType) {
            case 0:
                stateManager.notifyDataSetChangeView(0, parser.getProcessBean(plan));
                break;
            case 1:
                stateManager.notifyDataSetChangeView(1, parser.getCompletedBean(plan));
                break;
            default:
                stateManager.notifyDataSetChangeView(2, parser.getNoStartedBean(plan));
                break;
        }
        // 进行中：可退出；有待执行的行动时显示行动按钮
        ivMoreMenu.setVisibility(planType == 0 ? View.VISIBLE : View.GONE);
        // Not started shows join and completed shows rejoin, both handled by joinPlan in onClick.
        // In progress shows the today action, handled by userAction, only when getActionNow is
        // true.
        if (planType == 2) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.plan_join);
        } else if (planType == 1) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.plan_rejoin);
        } else if (Utils.isTrue(plan.getActionNow())) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.plan_do_today);
        } else {
            btnAction.setVisibility(View.GONE);
        }
    }

    private void getRecommendPlans() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put("planId", planId);
        MyOkHttp.get().postJsonD(BaseUrl.getRecommendParticularsPlan, params, new MyGsonResponseHandler<AllPlanBean>() {
            // Recommendation failures are silent, and the list keeps whatever it held.
            @Override
            public void onFailure(int statusCode, String error_msg) {
            }

            @Override
            public void onSuccess(int statusCode, AllPlanBean response) {
                if (bind == null) return;
                // The list is replaced only when the code is the string "0"; any other code leaves
                // the current items.
                if (response != null && "0".equals(response.getCode())) {
                    recommendPlanAdapter.updateList(response.getData());
                }
            }
        });
    }

    private void joinPlan() {
        String times = stateManager.getSelectTime();
        // With "-2" the join is refused with the reminder hint and nothing is sent. With "-1" the
        // request goes without userTimeList, and any other string is sent as userTimeList.
        if ("-2".equals(times)) {
            ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.plan_set_reminder_hint));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put("planId", planId);
        if (!"-1".equals(times)) {
            params.put("userTimeList", times);
        }
        // 加入后按 planId 加载新的（最近的）用户计划
        userPlanId = null;
        planRequest(BaseUrl.joinPlan, params, getString(R.string.plan_joined_hint));
    }

    private void userAction() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put("userPlanId", userPlanId);
        // actionId comes from the last loaded plan; onClick returns early when planBean is null,
        // so it is set here.
        params.put("actionId", planBean.getActionId());
        planRequest(BaseUrl.userAction, params, getString(R.string.plan_done_hint));
    }

    private void exitPlan() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        // Reached only from the more-menu dialog, whose icon showPlan makes visible only while
        // planType is 0.
        params.put("userPlanId", userPlanId);
        planRequest(BaseUrl.exitPlan, params, getString(R.string.plan_exited_hint));
    }

    /**
     * 计划操作：code 0 成功后重新加载详情
     */
    private void planRequest(String url, HashMap<String, String> params, String successHint) {
        // Shared by join, action and exit. The loading dialog is dismissed on both outcomes before
        // any bind check, so it closes even if the screen is gone.
        showLoding();
        MyOkHttp.get().postJsonD(url, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                if (bind == null) return;
                // The code is read with a default of -1, so a reply without one counts as failure.
                if (response.optInt("code", -1) == 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), successHint);
                    getPlanDetails();
                } else {
                    // On any non-zero code the server's msg is toasted and the details are not
                    // reloaded, so the screen keeps its old state.
                    ToastUtils.showShort(GlobalApp.getContext(), response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Sends one check-in for userPlanSignId and runs onSigned only on code 0. The caller decides
     * what follows: removing a single item for a make-up, or a full reload for today's check-in.
     */
    private void sign(String userPlanSignId, Runnable onSigned) {
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put("userPlanSignId", userPlanSignId);
        MyOkHttp.get().postJsonD(BaseUrl.userPlanSign, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                if (bind == null) return;
                if (response.optInt("code", -1) == 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.plan_sign_success_hint));
                    onSigned.run();
                } else {
                    // On failure onSigned does not run, so a make-up item stays in the panel.
                    ToastUtils.showShort(GlobalApp.getContext(), response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Shares the plan's title and content as plain text through the system chooser, which also
     * takes the title as its heading.
     */
    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, Utils.checkNull(planBean.getShareTitle()));
        intent.putExtra(Intent.EXTRA_TEXT, Utils.checkNull(planBean.getShareContent()));
        startActivity(Intent.createChooser(intent, Utils.checkNull(planBean.getShareTitle())));
    }

    @OnClick({R.id.back, R.id.iv_share, R.id.ivMoreMenu, R.id.btnAction})
    public void onClick(View v) {
        // Clicks that AntiDoubleUtils rejects are dropped before any branch runs.
        if (AntiDoubleUtils.isInvalidClick(v)) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
                if (planBean != null) share();
                break;
            case R.id.ivMoreMenu:
                // A new dialog is built on each tap, and choosing its item calls exitPlan.
                PlanSwitchDialog dialog = new PlanSwitchDialog(this);
                dialog.setOnChooseItemListener(this::exitPlan);
                dialog.show();
                break;
            case R.id.btnAction:
                if (planBean == null) return;
                // planType 0 means the button is the today action; in every other state the button
                // joins or rejoins.
                if (planType == 0) {
                    userAction();
                } else {
                    joinPlan();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // stateManager is created only in initView, hence the null check before destroy.
        if (stateManager != null) {
            stateManager.destroy();
        }
        if (bind != null) {
            bind.unbind();
            // Setting bind to null is what the request callbacks check to drop late replies.
            bind = null;
        }
        super.onDestroy();
    }
}
