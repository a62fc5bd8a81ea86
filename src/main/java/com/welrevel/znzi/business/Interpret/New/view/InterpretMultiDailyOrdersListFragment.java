/*
 * Shows one page of multi-day orders for the current user, filtered by the status that the hosting
 * pager chose through the type argument, with pull-to-refresh and pull-up paging. A refresh
 * requests page 1 and replaces the list. A load-more requests the next page and appends it,
 * rolling the page number back if the request fails or the server answers with a non-zero code.
 * Network callbacks store the response in mBean and post a message to handler, which updates
 * mDatas and the adapter and then turns load-more off once the list holds as many rows as the
 * server's total count. Tapping an order opens a detail, payment or reminder screen chosen by its
 * package type.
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
import com.welrevel.znzi.business.Interpret.New.adapter.InterpretMultiDailyOrdersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description : 多日目录 - 报告列表
 */
public class InterpretMultiDailyOrdersListFragment extends BaseFragment {


    @BindView(R.id.recyclerView_daily_orders)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request code for the payment screen; onActivityResult refreshes the list when that screen
     * returns result code 10.
     */
    private static final int WAIT_ORDER_TIME_OUT = 100;

    /**
     * Status filters sent as the type request parameter; getOrderList maps the tab position to one
     * of them, so position 1 sends 4 and position 3 sends 2.
     */
    private static final String TYPE_ALL = "1";
    private static final String TYPE_INTERPRET_WAIT = "2"; //2 待判读
    private static final String TYPE_PAY_WAIT = "3"; //3 待支付
    private static final String TYPE_INTERPRETED = "4"; //4 已判读
    private static final String TYPE_EVALUATION_WAIT = "5"; //5 待评价

    private Unbinder mUnbinder;
    /**
     * Latest response, written in a network callback just before the message is posted and then
     * read by handler and checkMaxCountCloseLoadMore.
     */
    private InterpretDailyOrdersListBean mBean;
    /**
     * List handed to the adapter in initData; handler clears and extends it in place and then
     * notifies the adapter.
     */
    private List<InterpretDailyOrdersListBean.DataBean> mDatas;
    private InterpretMultiDailyOrdersAdapter adapter;
    /**
     * 1-based number of the last requested page: a refresh sets it to 1, each load-more increments
     * it before the request, and a failed or rejected load-more decrements it.
     */
    private int page;
    private static final String PAGE_NUM = "10";
    /**
     * Pager position taken from the arguments, 0 to 4; it stays 0, the all-orders filter, when no
     * arguments were set.
     */
    private int type = 0;

    /**
     * Stores the position under the "type" key in the arguments, which the framework restores when
     * the fragment is recreated.
     */
    public static InterpretMultiDailyOrdersListFragment newInstance(int position) {
        InterpretMultiDailyOrdersListFragment fragment = new InterpretMultiDailyOrdersListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_interpret_daily_orders, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        mDatas = new ArrayList<>();
        adapter = new InterpretMultiDailyOrdersAdapter(mActivity, mDatas, type);
        // The three callbacks open screens for a tapped row, and each copies the order's ids,
        // number, doctor and price fields into extras.
        adapter.setOnOrderListClickListener(new InterpretDailyOrdersAdapter.OnOrderListClickListener() {
            @Override
            public void showDetail(InterpretDailyOrdersListBean.DataBean bean) {
                //5-周检测多日文档、6-月检测多日文档、7-季度检测多日文档

                switch (bean.getPackageType()) {
                    // The package type picks the detail screen: 5 opens the week detail with only
                    // the order id and number, while 6 and 7 share one detail screen and differ
                    // only in the 30Type or 90Type extra. Any other value opens nothing.
                    case "5": //周
                        Intent intent0 = new Intent(mActivity, InterpretWeekOrderDetailActivity.class);
                        intent0.putExtra(Content.anlyzeApplyId, bean.getId());
                        intent0.putExtra(Content.orderNum, bean.getOrderNumber());
                        startActivity(intent0);
                        break;

                    case "6": //月
                        Intent intent1 = new Intent(mActivity, InterpretMonthAndSeasonOrderDetailActivity.class);
                        intent1.putExtra(Content.userId, bean.getUserId());
                        intent1.putExtra(Content.anlyzeApplyId, bean.getId());
                        intent1.putExtra(Content.orderNum, bean.getOrderNumber());
                        //解读订单类型 90Type-90天-季度档 30Type-30-月档 7Type-周档
                        intent1.putExtra(Content.interpretOrderType, "30Type");
                        startActivity(intent1);

                        break;
                    case "7": //季度
                        Intent intent2 = new Intent(mActivity, InterpretMonthAndSeasonOrderDetailActivity.class);
                        intent2.putExtra(Content.userId, bean.getUserId());
                        intent2.putExtra(Content.anlyzeApplyId, bean.getId());
                        intent2.putExtra(Content.orderNum, bean.getOrderNumber());
                        intent2.putExtra(Content.interpretOrderType, "90Type");
                        startActivity(intent2);
                        break;
                }

            }

            @Override
            public void goToPayOrder(InterpretDailyOrdersListBean.DataBean bean) {
                // Payment is started for a result with WAIT_ORDER_TIME_OUT, so that a finished
                // payment can refresh this list.
                Intent intent = new Intent(mActivity, InterpretWaitPayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Content.userId, bean.getUserId());
                bundle.putString(Content.date, bean.getMultiReportDate());
                bundle.putString(Content.doctorName, bean.getDoctorName());
                bundle.putString(Content.orderPrice, bean.getDoctorPrice());
                // Maps the package type to the order-type string: 5 gives 7Type, 6 gives 30Type
                // and 7 gives 90Type, and any other value leaves the key unset.
                switch (bean.getPackageType()) {
                    case "5": //周
                        bundle.putString(Content.interpretOrderType, "7Type");
                        break;
                    case "6": //月
                        bundle.putString(Content.interpretOrderType, "30Type");
                        break;
                    case "7": //季度
                        bundle.putString(Content.interpretOrderType, "90Type");
                        break;
                }
                bundle.putString(Content.anlyzeApplyId, bean.getId());
                bundle.putString(Content.orderNum, bean.getOrderNumber());
                bundle.putString(Content.endTime, bean.getValidTime());
                intent.putExtra(Content.bundle, bundle);
                startActivityForResult(intent, WAIT_ORDER_TIME_OUT);
            }

            @Override
            public void otherClick(InterpretDailyOrdersListBean.DataBean bean) {
                // Opens the reminder screen with the same fields as payment plus the doctor id,
                // started without expecting a result.
                Intent intent = new Intent(mActivity, ReminderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Content.userId, bean.getUserId());
                bundle.putString(Content.doctorId, bean.getDoctorId());
                bundle.putString(Content.date, bean.getMultiReportDate());
                bundle.putString(Content.doctorName, bean.getDoctorName());
                switch (bean.getPackageType()) {
                    case "5": //周
                        bundle.putString(Content.interpretOrderType, "7Type");
                        break;
                    case "6": //月
                        bundle.putString(Content.interpretOrderType, "30Type");
                        break;
                    case "7": //季度
                        bundle.putString(Content.interpretOrderType, "90Type");
                        break;
                }
                bundle.putString(Content.orderPrice, bean.getDoctorPrice());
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

    /**
     * Built when the fragment is constructed, so it runs on that thread's looper after a network
     * callback posts to it; what 10 means a refresh succeeded and 20 means a load-more succeeded.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 10: //刷新成功
                    mDatas.clear();
                    mDatas.addAll(mBean.getData());
                    adapter.notifyDataSetChanged();

                    checkMaxCountCloseLoadMore();

                    break;
                case 20: //加载更多成功
                    // The insert starts at the old size: with 10 rows held and 10 new ones, an
                    // insert of 10 at position 10 is reported, so the existing rows are not
                    // rebound.
                    int positionStart = mDatas.size();
                    int itemCount = mBean.getData().size();
                    mDatas.addAll(mBean.getData());
                    adapter.notifyItemRangeInserted(positionStart, itemCount);

                    checkMaxCountCloseLoadMore();
                    break;
            }
            return false;
        }
    });

    @SuppressLint("Range")
    @Override
    protected void initView() {
        // Content moves half as far as the finger while pulling.
        refreshLayout.setDragRate(0.5f);
        // Auto load-more is off, so the next page loads only when the user pulls up at the end of
        // the list.
        refreshLayout.setEnableAutoLoadMore(false);

        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getOrderList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMoreOrderList();
        });

        //后续有需要开关刷新和加载更多 可以调用下面两个方法设置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // autoRefresh plays the refresh header and fires the refresh listener, which calls
        // getOrderList.
        refreshLayout.autoRefresh(); //自动刷新
    }

    private void getOrderList() {
        // A refresh always starts over at page 1.
        page = 1;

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
        map.put(Content.interpretOrderType, "2");

        map.put("page", String.valueOf(page));
        map.put("pageNum", PAGE_NUM);
        Log.e("page---->", String.valueOf(page));
        MyOkHttp.get().getJson(BaseUrl.getReportSumList, map, "", new MyGsonResponseHandler<InterpretDailyOrdersListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // mUnbinder is null once onDestroyView has run, so a late response is dropped
                // instead of touching released views.
                if (mUnbinder == null)
                    return;
                refreshLayout.finishRefresh(false); //请求失败
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretDailyOrdersListBean bean) {
                if (mUnbinder == null)
                    return;
                // The header is closed on success even when the code is not 0; in that case the
                // list keeps its old rows.
                refreshLayout.finishRefresh();
                if ("0".equals(bean.getCode())) {
                    Message message = Message.obtain();
                    message.what = 10;
                    // mBean is set before the message is sent, so handler reads this response.
                    mBean = bean;
                    handler.sendMessage(message);
                }
            }
        });
    }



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
        map.put(Content.interpretOrderType, "2");

        map.put("pageNum", PAGE_NUM);
        // Pre-increment moves to the next page before the request is sent; the failure paths below
        // undo it, so a retry asks for the same page.
        map.put("page", String.valueOf(++page));
        Log.e("page---->", String.valueOf(page));
        MyOkHttp.get().getJson(BaseUrl.getReportSumList, map, "", new MyGsonResponseHandler<InterpretDailyOrdersListBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null)
                    return;
                refreshLayout.finishLoadMore(false);
                page--;
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, InterpretDailyOrdersListBean bean) {
                if (mUnbinder == null)
                    return;
                refreshLayout.finishLoadMore();
                if ("0".equals(bean.getCode())) {
                    Message message = Message.obtain();
                    message.what = 20;
                    mBean = bean;
                    handler.sendMessage(message);
                } else {
                    // A non-zero code also restores the page number, as the failure path does.
                    page--;
                }
            }
        });
    }

    private void checkMaxCountCloseLoadMore() {
        Log.e("page---->", mDatas.size() + " " + mBean.getCount());
        // Compares the rows held with the server's total. For example, a total of 23 with pages of
        // 10 keeps load-more on at 10 and 20 rows and turns it off at 23.
        if (mDatas.size() == mBean.getCount()) {
            //判断并关闭数据加载
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新订单列表
        if (requestCode == WAIT_ORDER_TIME_OUT && resultCode == 10) {
            // Only a return from the payment screen with result code 10 triggers a refresh, which
            // reloads from page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds at most once and nulls the holder, which also tells pending network callbacks to
        // ignore their responses.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
