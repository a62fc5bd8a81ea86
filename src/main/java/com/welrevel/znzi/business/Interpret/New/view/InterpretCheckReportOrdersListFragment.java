/*
 * Shows a paged, pull-to-refresh list of report-interpretation orders for the signed-in user,
 * filtered by the tab index passed to newInstance. Pull-down requests page 1 and pull-up requests
 * the next page, both from the same endpoint. Each successful response is stored in mBean and a
 * message is posted to a handler that either replaces or appends the adapter's list, then switches
 * load-more on or off by comparing the list size with the server's total count. Row clicks open a
 * detail, payment or reminder screen, and a matching result from the payment screen triggers a
 * fresh reload. Network callbacks do nothing once onDestroyView has unbound the views.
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
import com.welrevel.znzi.business.Interpret.New.adapter.InterpretCheckReportOrdersAdapter;
import com.welrevel.znzi.business.Interpret.New.adapter.InterpretDailyOrdersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InterpretCheckReportOrdersListFragment extends BaseFragment {
    /**
     * Values the server expects for the type parameter. The tab index is not the same number:
     * getOrderList maps tab index 1 to "4" and tab index 3 to "2".
     */
    private final static String TYPE_ALL = "1",            // 全部
            TYPE_INTERPRET_WAIT = "2",  // 待解读
            TYPE_PAY_WAIT = "3",        // 预约待支付
            TYPE_INTERPRETED = "4",     // 已解读
            TYPE_EVALUATION_WAIT = "5"; // 待评价

    private Unbinder mUnbinder;
    /**
     * Tab index read from the arguments. It stays 0 when no arguments are set, which requests
     * TYPE_ALL.
     */
    private int type = 0;
    /**
     * Request code for the payment screen, checked again in onActivityResult.
     */
    private static final int WAIT_ORDER_TIME_OUT = 100;
    /**
     * The same list instance is handed to the adapter and changed in place, so the adapter sees
     * every clear and addAll.
     */
    private List<InterpretDailyOrdersListBean.DataBean> mDatas;
    private InterpretCheckReportOrdersAdapter adapter;
    private static final String PAGE_NUM = "10";
    /**
     * Last page requested. It is reset to 1 on refresh, raised before each load-more request, and
     * lowered again when that request fails.
     */
    private int page;
    /**
     * Last successful response, written by the network callbacks and read later by the handler and
     * checkMaxCountCloseLoadMore.
     */
    private InterpretDailyOrdersListBean mBean;

    @BindView(R.id.recyclerView_daily_orders)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stores the tab index under the "type" key, which onCreateView reads back.
     */
    public static InterpretCheckReportOrdersListFragment newInstance(int type) {
        InterpretCheckReportOrdersListFragment mFragment = new InterpretCheckReportOrdersListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_interpret_daily_orders, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        return mRootView;
    }

    /**
     * This is used to init data of fragment
     */
    @Override
    protected void initData() {
        super.initData();
        mDatas = new ArrayList<>();
        // The adapter receives the tab index as well, so it can render rows to suit the selected
        // filter.
        adapter = new InterpretCheckReportOrdersAdapter(mActivity, mDatas, type);
        adapter.setOnOrderListClickListener(new InterpretDailyOrdersAdapter.OnOrderListClickListener() {
            @Override
            public void showDetail(InterpretDailyOrdersListBean.DataBean dataBean) {
                Intent intent = new Intent(mActivity, InterpretCheckReportOrderDetailActivity.class);
                intent.putExtra(Content.userId, dataBean.getUserId());
                intent.putExtra(Content.applyId, dataBean.getId());
                intent.putExtra(Content.orderNum, dataBean.getOrderNumber());
                startActivity(intent);
            }

            @Override
            public void goToPayOrder(InterpretDailyOrdersListBean.DataBean dataBean) {
                Intent intent = new Intent(mActivity, InterpretWaitPayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Content.userId, dataBean.getUserId());
                bundle.putString(Content.date, dataBean.getCreateDate());
                bundle.putString(Content.doctorName, dataBean.getDoctorName());
                bundle.putString(Content.orderPrice, dataBean.getDoctorPrice());
                // Same interpretOrderType value "3" that the list requests send.
                bundle.putString(Content.interpretOrderType, "3");
                bundle.putString(Content.anlyzeApplyId, dataBean.getId());
                bundle.putString(Content.orderNum, dataBean.getOrderNumber());
                bundle.putString(Content.endTime, dataBean.getValidTime());
                intent.putExtra(Content.bundle, bundle);
                // Started for a result so the payment screen can ask this list to reload through
                // onActivityResult.
                startActivityForResult(intent, WAIT_ORDER_TIME_OUT);
            }

            @Override
            public void otherClick(InterpretDailyOrdersListBean.DataBean dataBean) {
                Intent intent = new Intent(mActivity, ReminderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Content.userId, dataBean.getUserId());
                bundle.putString(Content.doctorId, dataBean.getDoctorId());
                bundle.putString(Content.date, dataBean.getCreateDate());
                bundle.putString(Content.doctorName, dataBean.getDoctorName());
                bundle.putString(Content.interpretOrderType, "3");
                bundle.putString(Content.orderPrice, dataBean.getDoctorPrice());
                bundle.putString(Content.orderNum, dataBean.getOrderNumber());
                bundle.putString(Content.anlyzeApplyId, dataBean.getId());
                intent.putExtra(Content.bundle, bundle);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * This is used to init view of fragment
     */
    @SuppressLint("Range")
    @Override
    protected void initView() {
        refreshLayout.setDragRate(0.5f);
        // With auto load-more off, the next page is fetched only when the user drags up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getOrderList();
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            getMoreOrderList();
        });
        refreshLayout.setEnableRefresh(true); // 是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true); // 是否启用上拉加载功能
    }

    /**
     * This is used for loading values into
     * the fragment's view
     */
    @Override
    protected void loadData() {
        super.loadData();
        // autoRefresh fires the refresh listener, so the first load runs through getOrderList just
        // like a manual pull-down.
        refreshLayout.autoRefresh();
    }

    private void getOrderList() {
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        // Maps the tab index to a server code. For example, tab 2 sends "3" (awaiting payment). An
        // index outside 0 to 4 sends no type parameter at all.
        switch (type) {
            case 0:
                params.put(Content.type, TYPE_ALL);
                break;
            case 1:
                params.put(Content.type, TYPE_INTERPRETED);
                break;
            case 2:
                params.put(Content.type, TYPE_PAY_WAIT);
                break;
            case 3:
                params.put(Content.type, TYPE_INTERPRET_WAIT);
                break;
            case 4:
                params.put(Content.type, TYPE_EVALUATION_WAIT);
                break;
            default:
                break;
        }
        params.put(Content.interpretOrderType, "3");
        params.put("page", String.valueOf(page));
        params.put("pageNum", PAGE_NUM);
        // Logs the requested page number, which is always 1 here.
        Log.e("page---->", String.valueOf(page));
        MyOkHttp.get().getJson(BaseUrl.getReportSumList, params, "", new MyGsonResponseHandler<InterpretDailyOrdersListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // mUnbinder is null after onDestroyView, so the callback returns instead of
                // touching views that are no longer bound.
                if (mUnbinder == null)
                    return;
                refreshLayout.finishRefresh(false);
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretDailyOrdersListBean response) {
                if (mUnbinder == null)
                    return;
                refreshLayout.finishRefresh();
                // Only code "0" updates the list. Any other code leaves the previous rows in
                // place, and the refresh indicator has already been stopped above.
                if ("0".equals(response.getCode())) {
                    Message message = Message.obtain();
                    message.what = 10;
                    // mBean is assigned before the message is sent because the handler reads it
                    // when the message is processed.
                    mBean = response;
                    handler.sendMessage(message);
                }
            }
        });
    }

    private void getMoreOrderList() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        switch (type) {
            case 0:
                params.put(Content.type, TYPE_ALL);
                break;
            case 1:
                params.put(Content.type, TYPE_INTERPRETED);
                break;
            case 2:
                params.put(Content.type, TYPE_PAY_WAIT);
                break;
            case 3:
                params.put(Content.type, TYPE_INTERPRET_WAIT);
                break;
            case 4:
                params.put(Content.type, TYPE_EVALUATION_WAIT);
                break;
            default:
                break;
        }
        params.put(Content.interpretOrderType, "3");
        params.put("pageNum", PAGE_NUM);
        // Raised before the request is built. After a refresh leaves page at 1, the first pull-up
        // asks for page 2.
        page++;
        params.put("page", String.valueOf(page));
        Log.e("page---->", String.valueOf(page));
        MyOkHttp.get().getJson(BaseUrl.getReportSumList, params, "", new MyGsonResponseHandler<InterpretDailyOrdersListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null)
                    return;
                refreshLayout.finishLoadMore(false);
                // Rolls back the page so the next pull-up retries the same page instead of
                // skipping it.
                page--;
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretDailyOrdersListBean response) {
                if (mUnbinder == null)
                    return;
                refreshLayout.finishLoadMore();
                if ("0".equals(response.getCode())) {
                    Message message = Message.obtain();
                    message.what = 20;
                    mBean = response;
                    handler.sendMessage(message);
                } else {
                    // A non-zero code counts as a failure too, so the page is rolled back the same
                    // way.
                    page--;
                }
            }
        });
    }

    /**
     * Message 10 (refresh) replaces the whole list. Message 20 (load more) appends rows and
     * notifies only the inserted range. Both then re-check whether more pages exist.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10: // getList
                    mDatas.clear();
                    mDatas.addAll(mBean.getData());
                    adapter.notifyDataSetChanged();
                    checkMaxCountCloseLoadMore();
                    break;
                case 20: // getMoreList
                    // Start and count are taken before addAll. With 10 rows shown and 10 more
                    // arriving, the adapter is told that 10 rows were inserted at position 10.
                    int start = mDatas.size();
                    int count = mBean.getData().size();
                    mDatas.addAll(mBean.getData());
                    adapter.notifyItemRangeInserted(start, count);
                    checkMaxCountCloseLoadMore();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Turns load-more off only when the number of rows shown exactly equals the server's total
     * count. With a total of 23 and pages of 10, 10 and 3, the list reaches 23 after the third
     * page and load-more is disabled. If the sizes never match exactly, load-more stays enabled.
     */
    private void checkMaxCountCloseLoadMore() {
        Log.e("page---->", mDatas.size() + " " + mBean.getCount());
        if (mDatas.size() == mBean.getCount())
            refreshLayout.setEnableLoadMore(false);
        else
            refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the payment screen are handled. Result code 10 reloads from page 1,
        // and any other code leaves the list unchanged.
        if (requestCode == WAIT_ORDER_TIME_OUT) {
            if (resultCode == 10) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views, then sets the field to null, which is the signal the pending network
        // callbacks check before updating anything.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
