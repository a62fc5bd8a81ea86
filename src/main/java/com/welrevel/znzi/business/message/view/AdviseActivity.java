package com.welrevel.znzi.business.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.comment.view.CommentListActivity;
import com.welrevel.znzi.business.message.adapter.AdviseListAdapter;
import com.welrevel.znzi.business.message.bean.MessageBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 我的 健康助手 页面
 */
public class AdviseActivity extends BaseActivity {

    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvAdvise)
    RecyclerView rvAdvise;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private List<MessageBean> mDatas;
    private LinearLayoutManager linearLayoutManager;
    private AdviseListAdapter mAdapter;
    private ACache aCache;
    private List<String> mReadLists;
    private MessageListBean messageListBean;
    /**
     * Runs on the thread that created the activity, so list changes and adapter updates stay on
     * the UI thread. A what value of -1 has no case and is dropped. Returning false lets the
     * Handler's own handleMessage run after this callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The list is replaced wholesale on every refresh, never merged. The pending
                    // read ids are reset so only this response's ids are sent.
                    mDatas.clear();
                    mReadLists.clear();
                    mDatas.addAll(messageListBean.getData().getAdviserList());
                    for (MessageBean bean : mDatas) {
                        // Ids whose readFlag is "0" are sent to be marked read as soon as the list
                        // is shown. An empty list still sends a request carrying "[]".
                        if ("0".equals(bean.getReadFlag())) {
                            mReadLists.add(bean.getId());
                        }
                    }
                    setWarningMsgReaded(mReadLists);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        ButterKnife.bind(this);
        setInit();

        // aCache and mReadLists are assigned after setInit(). The handler and setWarningMsgReaded
        // both use them, so they must exist before the first list response is handled.
        aCache = ACache.get(this);
        mReadLists = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.health_1);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAdviceList();
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled. Each refresh fetches the whole list again.
        refreshLayout.setEnableLoadMore(false);
        // Triggers onRefresh, which makes the first list request without user action.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        initListView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    void initListView() {
        mDatas = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new AdviseListAdapter(this, mDatas, new AdviseListAdapter.WarningMsgOperator() {
            @Override
            public void shotClick(String reportId, int position) {
                Intent intent = new Intent(mContext, CommentListActivity.class);
                // The extras come from mDatas at the given position, so the position must index
                // the list currently held by the adapter.
                intent.putExtra(Content.reportId, mDatas.get(position).getReportId());
                intent.putExtra(Content.userId, mDatas.get(position).getUserId());
                intent.putExtra(Content.date, mDatas.get(position).getReportDate());
                startActivity(intent);
            }
        });
        rvAdvise.setLayoutManager(linearLayoutManager);
        rvAdvise.setAdapter(mAdapter);

    }

    void setWarningMsgReaded(List<String> strings) {
        // The ids go as a single JSON array string in the "Id" parameter.
        String ss = JSON.toJSONString(strings);
        HashMap<String, String> hashMap = new HashMap<>();
        // The user id comes from ACache here, while getAdviceList takes it from GlobalApp.
        hashMap.put(Content.userId, aCache.getAsString(Content.userId));
        hashMap.put("Id", ss);
        MyOkHttp.get().getJson(BaseUrl.setMessageRead, hashMap, "", new MyGsonResponseHandler<MessageListBean>() {
            @Override
            public void onSuccess(int i, MessageListBean messageListBean) {
                // On failure the ids are kept, but the next successful list load clears and
                // rebuilds them anyway.
                mReadLists.clear();
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    void getAdviceList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Content.userId, GlobalApp.getInstance().getUserid());
        hashMap.put(Content.type, "2");

        MyOkHttp.get().getJson(BaseUrl.getMessageList, hashMap, "", new MyGsonResponseHandler<MessageListBean>() {
            @Override
            public void onFailure(int i, String s) {
                refreshLayout.finishRefresh();
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int i, MessageListBean messageListBean) {
                // The spinner is stopped on both the success and failure paths, so a failed
                // request does not leave it running.
                refreshLayout.finishRefresh();
                Message message = new Message();
                if (messageListBean.getCode() == 0) {
                    message.what = 1;
                    // The response is stored before the message is posted, because the handler
                    // reads this field rather than the message.
                    AdviseActivity.this.messageListBean = messageListBean;
                } else {
                    message.what = -1;
                }
                handler.sendMessage(message);
            }
        });
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
