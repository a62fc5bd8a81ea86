/*
 * Builds the behaviour-plan home screen from two requests fired together on first load and on
 * pull-to-refresh. behaviorMain fills the ongoing, recommended and activity lists and the doctor
 * card, while getNotReadPlanNum shows or hides the unread badge. Tapping the message box fetches
 * plan messages into a bottom sheet and then calls setPlanMessageRead, which hides the badge on
 * success. unbinder doubles as a view-alive flag: onDestroyView nulls it, and each callback that
 * touches views returns early while it is null.
 */
package com.welrevel.znzi.business.Home.New;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Behavior.bean.LatestActivityBean;
import com.welrevel.znzi.business.Behavior.bean.MyHealthBean;
import com.welrevel.znzi.business.Behavior.bean.OnGoingPlansBean;
import com.welrevel.znzi.business.Behavior.bean.PlanMessageBean;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;
import com.welrevel.znzi.business.Behavior.listadapter.MyBehaviorMsgAdapter;
import com.welrevel.znzi.business.Behavior.listadapter.NewActivityAdapter;
import com.welrevel.znzi.business.Behavior.listadapter.ProcessPlanAdapter;
import com.welrevel.znzi.business.Behavior.listadapter.RecommendPlanAdapter;
import com.welrevel.znzi.business.Behavior.view.AllPlanActivity;
import com.welrevel.znzi.business.Behavior.view.CompletedPlanActivity;
import com.welrevel.znzi.business.Behavior.view.LifeStyleServiceIntroActivity;
import com.welrevel.znzi.business.Behavior.view.PlanDetailActivity;
import com.welrevel.znzi.business.Behavior.view.PlanSearchActivity;
import com.welrevel.znzi.business.Interpret.New.bean.DoctorSimpleDataBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.IntentUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.ExpandFoldedButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行为计划首页：我的医生、进行中的计划、推荐计划、最新活动、计划消息
 */
public class HomeBehaviorFragment extends BaseFragment {
    @BindView(R.id.toolbarSearch)
    RelativeLayout toolbarSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llSearchTarget)
    LinearLayout llSearchTarget;
    @BindView(R.id.rlMessageBox)
    RelativeLayout rlMessageBox;
    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvDoctorName)
    TextView tvDoctorName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvDoctorRecommend)
    TextView tvDoctorRecommend;
    @BindView(R.id.btnTalk)
    Button btnTalk;
    @BindView(R.id.tvFinishPlanTitle)
    TextView tvFinishPlanTitle;
    @BindView(R.id.tvMoreRecommendPlan)
    TextView tvMoreRecommendPlan;
    @BindView(R.id.tvMoreNewActivity)
    TextView tvMoreNewActivity;
    @BindView(R.id.rvProcessPlanList)
    RecyclerView rvProcessPlanList;
    @BindView(R.id.rvRecommendPlanList)
    RecyclerView rvRecommendPlanList;
    @BindView(R.id.rvNewActivityList)
    RecyclerView rvNewActivityList;
    @BindView(R.id.btnChangeView)
    ExpandFoldedButton btnChangeView;
    @BindView(R.id.et_doctor)
    TextView etDoctor;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.tvNotice)
    ImageView tvNotice;
    @BindView(R.id.ivIconProcessPlan)
    ImageView ivIconProcessPlan;
    @BindView(R.id.ivIconRecommendPlan)
    ImageView ivIconRecommendPlan;
    @BindView(R.id.ivIconNewActivity)
    ImageView ivIconNewActivity;

    /**
     * Non-null only while the view exists; request callbacks test it before touching views.
     */
    private Unbinder unbinder;
    /**
     * The signed-in user's id, read in initData and sent with every request and every plan screen.
     */
    private String userId;
    /**
     * One parser shared by all responses; the main response is parsed in parts.
     */
    private final Gson gson = new Gson();
    private ProcessPlanAdapter processPlanAdapter;
    private RecommendPlanAdapter recommendPlanAdapter;
    private NewActivityAdapter newActivityAdapter;

    public static HomeBehaviorFragment newInstance() {
        return new HomeBehaviorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView comes from BaseFragment; views are bound to it before it is returned.
        mRootView = inflater.inflate(R.layout.fragment_home_behavior, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbarSearch).init();
    }

    @Override
    protected void initData() {
        super.initData();
        userId = GlobalApp.getInstance().getUserid();
    }

    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is off in each list so the outer NestedScrollView does all the
        // scrolling.
        rvProcessPlanList.setNestedScrollingEnabled(false);
        rvProcessPlanList.setLayoutManager(new LinearLayoutManager(mActivity));
        // An ongoing plan opens with both the plan id and the user's own plan id, as planType 0.
        processPlanAdapter = new ProcessPlanAdapter(mActivity, new ArrayList<>(), (bean, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString(Content.userId, userId);
            bundle.putString("planId", bean.getPlanMainId());
            bundle.putString("userPlanId", bean.getUserMainId());
            bundle.putInt("planType", 0);
            IntentUtils.getDefault().startActivity(this, PlanDetailActivity.class, bundle);
        });
        rvProcessPlanList.setAdapter(processPlanAdapter);

        rvRecommendPlanList.setNestedScrollingEnabled(false);
        rvRecommendPlanList.setLayoutManager(new LinearLayoutManager(mActivity));
        // A recommended plan opens with just its plan id, as planType 2, and no userPlanId.
        recommendPlanAdapter = new RecommendPlanAdapter(mActivity, new ArrayList<>(), (bean, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString(Content.userId, userId);
            bundle.putString("planId", bean.getId());
            bundle.putInt("planType", 2);
            IntentUtils.getDefault().startActivity(this, PlanDetailActivity.class, bundle);
        });
        rvRecommendPlanList.setAdapter(recommendPlanAdapter);

        rvNewActivityList.setNestedScrollingEnabled(false);
        rvNewActivityList.setLayoutManager(new LinearLayoutManager(mActivity));
        // No click listener is passed for activity items.
        newActivityAdapter = new NewActivityAdapter(mActivity, new ArrayList<>(), null);
        rvNewActivityList.setAdapter(newActivityAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The button switches the ongoing list between all of its items and its initial items.
        btnChangeView.setChangeListener(isExpand -> {
            if (isExpand) {
                processPlanAdapter.showAllItem();
            } else {
                processPlanAdapter.showInitItem();
            }
        });
        // Only pull-to-refresh is enabled; it reloads the same two requests as loadData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            getBehaviorMain();
            getNotReadPlanNum();
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        getBehaviorMain();
        getNotReadPlanNum();
    }

    private void getBehaviorMain() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        MyOkHttp.get().postJsonD(BaseUrl.behaviorMain, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The response arrived after the view was destroyed, so nothing is updated.
                if (unbinder == null) return;
                // A missing code reads as -1 and counts as failure: the refresh ends as failed,
                // the server message is toasted and the current lists stay.
                if (response.optInt("code", -1) != 0) {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort(GlobalApp.getContext(), response.optString("msg"));
                    return;
                }
                // The refresh ends as successful before the lists are filled.
                refreshLayout.finishRefresh(true);
                // Plans come from the whole response through MyHealthBean; activities and the
                // doctor are read from the raw JSON below.
                MyHealthBean plans = gson.fromJson(response.toString(), MyHealthBean.class);
                // The expand button returns to its initial state before the ongoing list is
                // replaced.
                btnChangeView.restoreInitialStatus();
                List<OnGoingPlansBean> onGoing = plans.getOnGoingPlans();
                processPlanAdapter.updateList(onGoing);
                // The button shows only with more than three ongoing plans: 4 plans show it, while
                // 3 plans or a null list hide it.
                btnChangeView.setVisibility(onGoing != null && onGoing.size() > 3 ? View.VISIBLE : View.GONE);
                List<RecommendedPlanBean> recommended = plans.getRecommendedPlan();
                recommendPlanAdapter.updateList(recommended);
                JSONArray activities = response.optJSONArray("latestActivity");
                // When latestActivity is absent, the adapter receives null instead of a list.
                newActivityAdapter.updateList(activities == null ? null
                        : gson.fromJson(activities.toString(), new TypeToken<List<LatestActivityBean>>() {
                }.getType()));
                JSONObject doctor = response.optJSONObject("doctor");
                // A missing doctor object leads to the empty doctor card.
                showDoctor(doctor == null ? null : gson.fromJson(doctor.toString(), DoctorSimpleDataBean.DataBean.class));
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (unbinder == null) return;
                refreshLayout.finishRefresh(false);
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    private void showDoctor(DoctorSimpleDataBean.DataBean doctor) {
        // The empty card has a placeholder name, a blank description and a hidden recommendation;
        // the avatar keeps whatever it showed before.
        if (doctor == null) {
            tvDoctorName.setText(R.string.null_text);
            tvDes.setText("");
            tvDoctorRecommend.setVisibility(View.GONE);
            return;
        }
        // The avatar URL is imgBaseUrl plus headimg; the default head image covers both loading
        // and failure.
        Glide.with(this).load(BaseUrl.imgBaseUrl + doctor.getHeadimg())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img))
                .into(ivUserIcon);
        tvDoctorName.setText(Utils.checkNull(doctor.getRealname()));
        // Position and organization are joined with a single space.
        tvDes.setText(Utils.checkNull(doctor.getPosition()) + " " + Utils.checkNull(doctor.getOrganization()));
        tvDoctorRecommend.setVisibility(View.VISIBLE);
        tvDoctorRecommend.setText(Utils.checkNull(doctor.getRecommend()));
    }

    private void getNotReadPlanNum() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        MyOkHttp.get().postJsonD(BaseUrl.getNotReadPlanNum, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (unbinder == null) return;
                // The badge shows only for code 0 and a count above 0; a missing count reads as 0
                // and hides it.
                boolean unread = response.optInt("code", -1) == 0 && response.optInt("count") > 0;
                tvNotice.setVisibility(unread ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    /**
     * 计划消息列表，显示后全部标为已读
     */
    private void showPlanMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        MyOkHttp.get().postJsonD(BaseUrl.getMessagePlanList, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (unbinder == null) return;
                // data and planList are read null-safely, so a missing level simply means no
                // messages.
                JSONObject data = response.optJSONObject("data");
                JSONArray planList = data == null ? null : data.optJSONArray("planList");
                // A non-zero code, a missing list or an empty list each show the no-messages toast
                // and open no sheet.
                if (response.optInt("code", -1) != 0 || planList == null || planList.length() == 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), GlobalApp.getContext().getString(R.string.message_none_hint));
                    return;
                }
                List<PlanMessageBean.DataBean.PlanListBean> list = gson.fromJson(planList.toString(),
                        new TypeToken<List<PlanMessageBean.DataBean.PlanListBean>>() {
                        }.getType());
                // A fresh RecyclerView is built on each tap as the sheet's only content.
                RecyclerView recyclerView = new RecyclerView(mActivity);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(new MyBehaviorMsgAdapter(R.layout.item_behavior_plan_msg, list));
                BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
                dialog.setContentView(recyclerView);
                dialog.show();
                // Messages are marked read as soon as the sheet is shown, not when it closes.
                setPlanMessageRead();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // This only toasts through the app context, so no view check is needed here.
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    private void setPlanMessageRead() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        MyOkHttp.get().postJsonD(BaseUrl.setPlanMessageRead, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The badge hides only if the view still exists and the server returned code 0.
                if (unbinder != null && response.optInt("code", -1) == 0) {
                    tvNotice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    @OnClick({R.id.llSearchTarget, R.id.rlMessageBox, R.id.btnTalk, R.id.tvFinishPlanTitle,
            R.id.tvMoreRecommendPlan, R.id.tvMoreNewActivity})
    public void onClick(View v) {
        // Repeated taps within the guard's window are ignored.
        if (AntiDoubleUtils.isInvalidClick(v)) return;
        switch (v.getId()) {
            case R.id.llSearchTarget:
                Intent intent = new Intent(mActivity, PlanSearchActivity.class);
                // The search screen gets the user id as an intent extra.
                intent.putExtra(Content.userId, userId);
                startActivity(intent);
                break;
            case R.id.rlMessageBox:
                showPlanMessages();
                break;
            case R.id.btnTalk:
                startActivity(new Intent(mActivity, LifeStyleServiceIntroActivity.class));
                break;
            case R.id.tvFinishPlanTitle:
                Bundle bundle = new Bundle();
                bundle.putString(Content.userId, userId);
                // Completed plans get the user id through a bundle via IntentUtils.
                IntentUtils.getDefault().startActivity(this, CompletedPlanActivity.class, bundle);
                break;
            case R.id.tvMoreRecommendPlan:
                // All plans opens with no extras.
                startActivity(new Intent(mActivity, AllPlanActivity.class));
                break;
            case R.id.tvMoreNewActivity:
                // 应用中没有活动列表页面
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling after unbind marks the view as gone for pending callbacks, and the null check
        // makes a second call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // super runs after the views are released.
        super.onDestroyView();
    }
}
