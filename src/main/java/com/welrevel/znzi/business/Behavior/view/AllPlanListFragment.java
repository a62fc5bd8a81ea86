/*
 * Shows a paged list of plans for one category code and opens a plan's detail screen when a row is
 * tapped. newInstance stores the code in the arguments, onCreateView reads it back, initData
 * fetches the user id, and initView builds the list and registers one listener whose refresh and
 * load-more callbacks both call getPlanList with the page index they receive. A response either
 * replaces the adapter's list on page 1 or appends to it on later pages. Responses that arrive
 * after the view has been destroyed and bind cleared are ignored.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.welrevel.znzi.base.PaginationFragment;
import com.welrevel.znzi.business.Behavior.bean.AllPlanBean;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;
import com.welrevel.znzi.business.Behavior.listadapter.RecommendPlanAdapter;
import com.welrevel.znzi.utils.IntentUtils;
import com.welrevel.znzi.view.IPaginationLoadListener;
import com.welrevel.znzi.view.itemDecoration.LinearMarginItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllPlanListFragment extends PaginationFragment {
    @BindView(R.id.rvPlanList)
    RecyclerView rvPlanList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder bind;

    private RecommendPlanAdapter recommendPlanAdapter;

    /**
     * Backing list handed to the adapter; its size is read both as the start index for an appended
     * page and as the row count compared with the server's total.
     */
    private List<RecommendedPlanBean> beans;

    /**
     * Category code from the arguments; it may be null, in which case getPlanList sends an empty
     * string.
     */
    private String code;
    private String userId;

    public static AllPlanListFragment newInstance(String code) {
        Bundle args = new Bundle();
        AllPlanListFragment fragment = new AllPlanListFragment();
        args.putString(Content.type, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_all_plan_list, container, false);
        // The Unbinder is kept so onDestroyView can release the views, and so network callbacks
        // can tell from bind being null that the view is gone.
        bind = ButterKnife.bind(AllPlanListFragment.this, mRootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            code = bundle.getString(Content.type);
        }
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();

        beans = new ArrayList<>();

        userId = GlobalApp.getInstance().getUserid();
        // Without a user id no request can name the user, so the screen shows a generic error and
        // closes the host activity.
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.unknown_error_text);
            mActivity.finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        initAllPlanRv();

        bindSmartRefreshLayout(refreshLayout, new IPaginationLoadListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getPlanList(pageIndex, userId, code);
            }

            @Override
            public void onLoadMore(int pageIndex) {
                getPlanList(pageIndex, userId, code);
            }
        });
    }

    private void initAllPlanRv() {
        rvPlanList.setNestedScrollingEnabled(false);
        // Tapping a row opens PlanDetailActivity with the user id, the row's id as planId and a
        // planType of 2; CompletedPlanActivity passes 1 for its rows.
        recommendPlanAdapter = new RecommendPlanAdapter(mActivity, beans, (bean, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString(Content.userId, userId);
            bundle.putString("planId", bean.getId());
            bundle.putInt("planType", 2);
            IntentUtils.getDefault().startActivity(mActivity, PlanDetailActivity.class, bundle);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvPlanList.setLayoutManager(linearLayoutManager);
        rvPlanList.addItemDecoration(new LinearMarginItemDecoration(getResources().getDimensionPixelSize(R.dimen.size20), getResources().getDimensionPixelSize(R.dimen.size10), getResources().getDimensionPixelSize(R.dimen.size20), 0));
        rvPlanList.setAdapter(recommendPlanAdapter);
    }

    private void getPlanList(int page, String userId, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        // A missing code is sent as an empty string rather than left out, and each request asks
        // for ten items of the given page.
        params.put("code", StringUtils.isEmpty(code) ? "" : code);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        MyOkHttp.get().postJsonD(BaseUrl.getPlanMainCategory, params, new MyGsonResponseHandler<AllPlanBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // bind is null only after onDestroyView, so late responses return here before
                // touching views that no longer exist.
                if (bind == null) {
                    return;
                }
                loadFailure();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.state_load_error) + ", " + error_msg);
            }

            @Override
            public void onSuccess(int statusCode, AllPlanBean response) {
                if (bind == null) {
                    return;
                }
                loadSuccess();
                // A null response still counts as a finished load but leaves the list unchanged.
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        List<RecommendedPlanBean> data = response.getData();
                        if (!ListUtils.isEmpty(data)) {
                            // Page 1 replaces the whole list, as on pull-to-refresh, and later
                            // pages append; for example, with 10 rows shown and page 2 returning
                            // 10, addListBean gets start index 10 and count 10.
                            if (1 == page) {
                                recommendPlanAdapter.updateList(data);
                            } else {
                                int curPageBeginIndex = beans.size();
                                int listSize = data.size();
                                recommendPlanAdapter.addListBean(data, curPageBeginIndex, listSize);
                            }
                        }
                        // This runs even when the page came back empty, passing the local row
                        // count and the server's total count to the base class.
                        checkMaxCountCloseLoadMore(beans.size(), response.getCount());
                    } else {
                        ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Setting bind to null after unbinding is the signal the response handlers test to skip
        // their work.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
