package com.welrevel.znzi.business.message.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.message.bean.MessageBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;
import com.welrevel.znzi.business.message.view.AdviseActivity;
import com.welrevel.znzi.business.message.view.NotifyMsgActivity;
import com.welrevel.znzi.business.message.view.VisitorActivity;

import java.util.HashMap;

public class NewMessageBoxActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivExpert)
    ImageView ivExpert;
    @BindView(R.id.tv_expert_preview)
    TextView tvExpertPreview;
    @BindView(R.id.ivExpertArrow)
    ImageView ivExpertArrow;
    @BindView(R.id.tvAdviceNum)
    TextView tvAdviceNum;
    @BindView(R.id.rlExpert)
    RelativeLayout rlExpert;
    @BindView(R.id.ivWarning)
    ImageView ivWarning;
    @BindView(R.id.tv_warning_preview)
    TextView tvWarningPreview;
    @BindView(R.id.ivWarningArrow)
    ImageView ivWarningArrow;
    @BindView(R.id.tvVisitNum)
    TextView tvVisitNum;
    @BindView(R.id.rlVisit)
    RelativeLayout rlVisit;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_preview)
    TextView tvCommentPreview;
    @BindView(R.id.ivCommentArrow)
    ImageView ivCommentArrow;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.ivNotify)
    ImageView ivNotify;
    @BindView(R.id.tv_notify_preview)
    TextView tvNotifyPreview;
    @BindView(R.id.ivNotifyArrow)
    ImageView ivNotifyArrow;
    @BindView(R.id.tvNotifyNum)
    TextView tvNotifyNum;
    @BindView(R.id.rlNotify)
    RelativeLayout rlNotify;

    private boolean isGetReport = false;

    private String userType, reportID;
    private Unbinder unbinder;
    private MessageListBean messageListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box_new);

        unbinder = ButterKnife.bind(this);
        setInit();

    }

    @Override
    protected void initData() {
        super.initData();
        userType =ACache.get(NewMessageBoxActivity.this).getAsString(Content.userType);
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.message_box_title);
        if(!userType.equals("0")){
            rlExpert.setVisibility(View.GONE);
            rlVisit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMessageList();
    }

    @OnClick({R.id.back, R.id.rlExpert, R.id.rlVisit, R.id.rlComment,R.id.rlNotify})
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.rlExpert:
                    startActivity(new Intent(mContext, AdviseActivity.class));
                    break;
                case R.id.rlVisit:
                    startActivity(new Intent(mContext, VisitorActivity.class));
                    break;
            case R.id.rlComment:
                ToastUtils.showShort(NewMessageBoxActivity.this, R.string.coming_soon_title);

                break;
            case R.id.rlNotify:
                startActivity(new Intent(mContext, NotifyMsgActivity.class));
                break;

            default:
                break;
        }
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing() || tvAdviceNum == null){
                Log.e("===handler===","activity is finishing");
            } else if (msg.what == 1) { // 获取消息列表
                if (!StringUtils.isEmpty(messageListBean.getData().getAdviserNum())&&!"0".equals(messageListBean.getData().getAdviserNum())) {
                    tvExpertPreview.setText(((MessageBean) messageListBean.getData().getAdviserList().get(0)).getMessageInfo());
                    tvAdviceNum.setVisibility(View.VISIBLE);
                    tvAdviceNum.setText(messageListBean.getData().getAdviserNum());
                } else {
                    tvAdviceNum.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(messageListBean.getData().getBrowseNum())&&!"0".equals(messageListBean.getData().getBrowseNum())) {
                    tvVisitNum.setVisibility(View.VISIBLE);
                    tvVisitNum.setText(messageListBean.getData().getBrowseNum());
                } else {
                    tvVisitNum.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(messageListBean.getData().getReportNum())&&!"0".equals(messageListBean.getData().getReportNum())) {
                    tvCommentPreview.setText(((MessageBean) messageListBean.getData().getReportList().get(0)).getMessageInfo());
                    tvCommentNum.setVisibility(View.VISIBLE);
                    tvCommentNum.setText(messageListBean.getData().getReportNum());
                } else {
                    tvCommentNum.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(messageListBean.getData().getNoticeNum())&&!"0".equals(messageListBean.getData().getNoticeNum())) {
                    tvNotifyPreview.setText(((MessageBean) messageListBean.getData().getNoticeList().get(0)).getMessageInfo());
                    tvNotifyNum.setVisibility(View.VISIBLE);
                    tvNotifyNum.setText(messageListBean.getData().getNoticeNum());
                } else {
                    tvNotifyNum.setVisibility(View.GONE);
                }
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    //获取消息列表

    void getMessageList() {
        HashMap<String,String> map=new HashMap<>();
        map.put(Content.userId, GlobalApp.getInstance().getUserid());
        map.put(Content.type, "");
        MyOkHttp.get().getJson(BaseUrl.getMessageList, map, "", new MyGsonResponseHandler<MessageListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message msg = new Message();
                msg.what = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, MessageListBean response) {
                Message msg = new Message();
                if (response.getCode() == 0) {
                    msg.what = 1;
                    messageListBean = response;
                } else {
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        });
    }

}
