/*
 * Shows one tab's list of daily-report interpretation orders, with pull-to-refresh and manual
 * load-more paging. The int passed to newInstance selects a server filter code. getOrderList
 * restarts at page 1 and getMoreOrderList asks for the next page; both call the same endpoint in
 * pages of 10. Each successful response is stored in mBean and posted to handler, which either
 * replaces or appends to mDatas, the list the adapter shows, and then switches load-more on or
 * off. Row actions open the detail, payment or reminder screens, and a payment result code of 10
 * triggers a new refresh.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Follow.bean.InterpretDailyOrdersListBean;
import com.welrevel.znzi.business.Interpret.New.adapter.InterpretDailyOrdersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Describe 解读每日订单列表
 */

public class InterpretDailyOrdersListFragment extends BaseFragment {

    /**
     * Filter codes sent as Content.type; their order differs from the tab index in type, and the
     * switch in each request builder maps one to the other.
     */
    private static final String TYPE_ALL = "1";
    private static final String TYPE_INTERPRET_WAIT = "2";
    private static final String TYPE_PAY_WAIT = "3";
    private static final String TYPE_INTERPRETED = "4";
    private static final String TYPE_EVALUATION_WAIT = "5";

    @BindView(R.id.recyclerView_daily_orders)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder mUnbinder;
    /**
     * If the value falls outside 0–4, no switch case matches and the request carries no type
     * parameter.
     */
    private int type = 0;//0-全部 1-已解读 2-待支付 3-待解读 4-待评价
    /**
     * The adapter receives this same list instance, so it is changed in place and never reassigned
     * after initData.
     */
    private List<InterpretDailyOrdersListBean.DataBean> mDatas;
    private InterpretDailyOrdersAdapter adapter;
    /**
     * Most recent successful response; handler and checkMaxCountCloseLoadMore read it instead of
     * taking data from the Message.
     */
    private InterpretDailyOrdersListBean mBean;
    /**
     * One-based page number of the last requested page; it is rolled back when a load-more fails.
     */
    private int page;
    private static final String PAGE_NUM = "10";
    /**
     * Request code for the payment screen, checked again in onActivityResult.
     */
    private static final int WAIT_ORDER_TIME_OUT = 100;

    public static InterpretDailyOrdersListFragment newInstance(int type) {
        InterpretDailyOrdersListFragment fragment = new InterpretDailyOrdersListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_interpret_daily_orders, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Without arguments, type stays 0 and the request uses TYPE_ALL.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        mDatas = new ArrayList<>();
        // The adapter also receives type, so each tab can render its rows differently.
        adapter = new InterpretDailyOrdersAdapter(mActivity, mDatas, type);
        adapter.setOnOrderListClickListener(new InterpretDailyOrdersAdapter.OnOrderListClickListener() {
            @Override
            public void showDetail(InterpretDailyOrdersListBean.DataBean bean) {
                Intent intent = new Intent(mActivity, InterpretDailyOrderDetailActivity.class);
                // The detail screen reads its values straight from the intent extras, while the
                // other two screens get theirs wrapped in a Bundle under Content.bundle.
                intent.putExtra(Content.userId, bean.getUserId());
                intent.putExtra(Content.dailyId, bean.getReportId());
                intent.putExtra(Content.date, bean.getReportDate());
                intent.putExtra(Content.deviceId, bean.getDeviceId());
                startActivity(intent);
            }

            @Override
            public void goToPayOrder(InterpretDailyOrdersListBean.DataBean bean) {
                Intent intent = new Intent(mActivity, InterpretWaitPayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Content.userId, bean.getUserId());
                bundle.putString(Content.date, bean.getReportDate());
                bundle.putString(Content.doctorName, bean.getDoctorName());
                bundle.putString(Content.orderPrice, bean.getDoctorPrice()); //报告价格
                bundle.putString(Content.interpretOrderType, "dayType");
                bundle.putString(Content.anlyzeApplyId, bean.getId());
                bundle.putString(Content.orderNum, bean.getOrderNumber());
                bundle.putString(Content.endTime, bean.getValidTime());
                intent.putExtra(Content.bundle, bundle);
                // Started for a result so onActivityResult can reload the list when the payment
                // screen returns code 10.
                startActivityForResult(intent, WAIT_ORDER_TIME_OUT);
            }

            @Override
            public void otherClick(InterpretDailyOrdersListBean.DataBean bean) {
                Intent intent = new Intent(mActivity, ReminderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Content.userId, bean.getUserId());
                bundle.putString(Content.doctorId, bean.getDoctorId());
                bundle.putString(Content.date, bean.getReportDate());
                bundle.putString(Content.doctorName, bean.getDoctorName());
                bundle.putString(Content.interpretOrderType, "dayType");
                bundle.putString(Content.orderPrice, bean.getDoctorPrice()); //报告价格
                bundle.putString(Content.orderNum, bean.getOrderNumber());
                bundle.putString(Content.anlyzeApplyId, bean.getId());
                intent.putExtra(Content.bundle, bundle);
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }


    @SuppressLint("Range")
    @Override
    protected void initView() {

        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        //关闭滚动到底部时自动加载更多
        refreshLayout.setEnableAutoLoadMore(false);
        //关闭越界拖动
        refreshLayout.setEnableOverScrollDrag(false);

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> getOrderList());
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshlayout -> getMoreOrderList());
        // Load-more starts enabled, and checkMaxCountCloseLoadMore later adjusts it after each
        // response.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // autoRefresh fires the refresh listener, so the first page is loaded through
        // getOrderList.
        refreshLayout.autoRefresh();
    }

    private void getOrderList() {
        // Reset before the request, so the next load-more asks for page 2 even if this refresh
        // fails.
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, GlobalApp.getInstance().getUserid());
        // Example: type 2 sends TYPE_PAY_WAIT, which is "3".
        switch (type) {
            case 0:
                map.put(Content.type, TYPE_ALL);
                break;
            case 1:
                map.put(Content.type, TYPE_INTERPRETED);
                break;
            case 2:
                map.put(Content.type, TYPE_PAY_WAIT);
                break;
            case 3:
                map.put(Content.type, TYPE_INTERPRET_WAIT);
                break;
            case 4:
                map.put(Content.type, TYPE_EVALUATION_WAIT);
                break;
        }
        map.put(Content.interpretOrderType, "1");
        map.put("page", String.valueOf(page));
        map.put("pageNum", PAGE_NUM);
        Log.e("page---->", String.valueOf(page));

        MyOkHttp.get().getJson(BaseUrl.getReportSumList, map, "", new MyGsonResponseHandler<InterpretDailyOrdersListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // mUnbinder is null once onDestroyView has run, and the bound views are gone, so a
                // late response is dropped.
                if (mUnbinder == null) return;
                refreshLayout.finishRefresh(false);
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretDailyOrdersListBean dailyOrdersBean) {
                if (mUnbinder == null) return;
                refreshLayout.finishRefresh();
                // With a non-"0" code the refresh spinner stops, but the list stays unchanged and
                // no toast appears.
                if ("0".equals(dailyOrdersBean.getCode())) {
                    Message msg = Message.obtain();
                    msg.what = 10;
                    mBean = dailyOrdersBean;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Builds the same query as getOrderList except for the page number.
     */
    private void getMoreOrderList() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, GlobalApp.getInstance().getUserid());
        switch (type) {
            case 0:
                map.put(Content.type, TYPE_ALL);
                break;
            case 1:
                map.put(Content.type, TYPE_INTERPRETED);
                break;
            case 2:
                map.put(Content.type, TYPE_PAY_WAIT);
                break;
            case 3:
                map.put(Content.type, TYPE_INTERPRET_WAIT);
                break;
            case 4:
                map.put(Content.type, TYPE_EVALUATION_WAIT);
                break;
        }
        map.put(Content.interpretOrderType, "1");
        map.put("pageNum", PAGE_NUM);
        // Incremented before sending: after a refresh page is 1, so this request asks for page 2.
        map.put("page", String.valueOf(++page));
        Log.e("page---->", String.valueOf(page));

        MyOkHttp.get().getJson(BaseUrl.getReportSumList, map, "", new MyGsonResponseHandler<InterpretDailyOrdersListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) return;
                refreshLayout.finishLoadMore(false);
                // Rolls back the increment so the next attempt asks for the same page again.
                page--;
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretDailyOrdersListBean dailyOrdersBean) {
                if (mUnbinder == null) return;
                refreshLayout.finishLoadMore();
                if ("0".equals(dailyOrdersBean.getCode())) {
                    Message msg = Message.obtain();
                    msg.what = 20;
                    mBean = dailyOrdersBean;
                    handler.sendMessage(msg);
                } else {
                    // A non-"0" code also rolls back the page, just as a network failure does.
                    page--;
                }
            }
        });
    }

    /**
     * Runs on the looper of the thread that creates the fragment. Returning false passes the
     * message on to the default handleMessage, which does nothing.
     */
    private Handler handler = new Handler(message -> {
        switch (message.what) {
            // Refresh result: replaces the whole list and redraws every row.
            case 10:
                mDatas.clear();
                mDatas.addAll(mBean.getData());
                adapter.notifyDataSetChanged();
                checkMaxCountCloseLoadMore();
                break;
            case 20:
                // The old size is read before addAll so the inserted range starts at the old end;
                // 10 rows plus 10 new ones gives notifyItemRangeInserted(10, 10).
                int curSize = mDatas.size();
                int addSize = mBean.getData().size();
                mDatas.addAll(mBean.getData());
                adapter.notifyItemRangeInserted(curSize, addSize);
                checkMaxCountCloseLoadMore();
                break;
        }
        return false;
    });

    /**
     * 是否关闭上拉加载功能
     */
    private void checkMaxCountCloseLoadMore() {
        Log.e("page---->", mDatas.size() + " " + mBean.getCount());
        // Exact equality with the server's total: with count 23, pages of 10, 10 and 3 reach 23
        // and load-more turns off.
        if (mDatas.size() == mBean.getCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 from the payment screen reloads the list; other results leave it as
        // it is.
        if (requestCode == WAIT_ORDER_TIME_OUT && resultCode == 10) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // The null check keeps unbind from running twice, and the null value tells pending
        // callbacks the views are gone.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
