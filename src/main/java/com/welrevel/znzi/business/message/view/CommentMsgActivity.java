package com.welrevel.znzi.business.message.view;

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
import com.welrevel.znzi.business.message.adapter.AdviseListAdapter;
import com.welrevel.znzi.business.message.adapter.CommentMsgListAdapter;
import com.welrevel.znzi.business.message.bean.MessageBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentMsgActivity extends BaseActivity {
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private LinearLayoutManager linearLayoutManager;
    private List<MessageBean> mDatas;
    private List<String> mReadFlagList;
    private CommentMsgListAdapter mAdapter;
    @BindView(R.id.rvCommnet)
    RecyclerView rvCommnet;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageListBean messageListBean;

    private ACache aCache;
    private boolean isDocter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_msg);
        ButterKnife.bind(this);
        setInit();
        mReadFlagList = new ArrayList<>();
        aCache = ACache.get(CommentMsgActivity.this);
        isDocter = !aCache.getAsString(Content.userType).equals("0");

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        initListView();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.comment_msg_title);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCommentMsgList();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }



    void initListView(){
        mDatas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new CommentMsgListAdapter(mContext, mDatas, new AdviseListAdapter.WarningMsgOperator() {
            @Override
            public void shotClick(String senderId, int position) {

            }
        },isDocter);
        rvCommnet.setLayoutManager(linearLayoutManager);
        rvCommnet.setAdapter(mAdapter);
    }

    void getCommentMsgList() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.type, "4");
        MyOkHttp.get().getJson(BaseUrl.getMessageList, params, "", new MyGsonResponseHandler<MessageListBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                refreshLayout.finishRefresh();
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, MessageListBean response) {
               refreshLayout.finishRefresh();
                Message message = new Message();
                if (response.getCode() == 0) {
                    message.what = 1;
                    messageListBean = response;
                } else {
                    message.what = -1;
                }
                handler.sendMessage(message);
            }
        });
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mDatas.clear();
                mReadFlagList.clear();
                mDatas.addAll(messageListBean.getData().getReportList());
                for (MessageBean messageBean : mDatas) {
                    if ("0".equals(messageBean.getReadFlag())) {
                        mReadFlagList.add(messageBean.getId());
                    }
                }


                setWarningMsgReaded(mReadFlagList);

              mAdapter.notifyDataSetChanged();
            }


            return false;
        }
    });


    void setWarningMsgReaded(List<String> list) {
        String json = JSON.toJSONString(list);
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, aCache.getAsString(Content.userId));
        params.put("Id", json);
        MyOkHttp.get().getJson(BaseUrl.setMessageRead, params, "", new MyGsonResponseHandler<MessageListBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }

            @Override
            public void onSuccess(int statusCode, MessageListBean response) {
                mReadFlagList.clear();
            }
        });

    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

}
