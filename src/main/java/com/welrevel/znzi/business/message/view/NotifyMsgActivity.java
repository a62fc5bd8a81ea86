package com.welrevel.znzi.business.message.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.message.adapter.NotifyListAdapter;
import com.welrevel.znzi.business.message.bean.MessageBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotifyMsgActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvNotify)
    RecyclerView rvNotify;
    private LinearLayoutManager linearLayoutManager;
    private List<MessageBean> mDatas;
    private List<String> mReadIdList;
    private NotifyListAdapter mAdapter;
    private MessageListBean messageListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_msg);
        ButterKnife.bind(this);
        mReadIdList=new ArrayList<>();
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
        initListView();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.alerts_title);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNotifyList();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }


    void initListView() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        rvNotify.setLayoutManager(linearLayoutManager);
        mDatas = new ArrayList<>();
        mAdapter = new NotifyListAdapter(mContext, mDatas);
        rvNotify.setAdapter(mAdapter);
    }

    void getNotifyList() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.type, "9");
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
                mDatas.addAll(messageListBean.getData().getNoticeList());
                for (MessageBean messageBean : mDatas) {
                    if ("0".equals(messageBean.getReadFlag())){
                        mReadIdList.add(messageBean.getId());
                        messageBean.setReadFlag("1");
                    }

                }
                setMsgReaded(mReadIdList);

                mAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });


    void setMsgReaded(List<String> list){
        String json= JSON.toJSONString(list);
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put("Id", json);
        MyOkHttp.get().getJson(BaseUrl.setMessageRead, params, "", new MyGsonResponseHandler<MessageListBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }

            @Override
            public void onSuccess(int statusCode, MessageListBean response) {
                response.getCode();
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
