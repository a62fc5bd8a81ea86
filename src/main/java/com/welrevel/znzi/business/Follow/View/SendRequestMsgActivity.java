/*
 * Shows the person chosen on the search screen and sends them a follow request with an editable
 * message and remark. initData copies the four intent extras into fields. initView uses them to
 * show the name and mobile, load the head image and prefill the message with the cached nickname.
 * Send passes the own user id, the target id, the remark and the message to the server. The reply
 * or failure is relayed to handler, which toasts the result and closes the screen on success.
 */
package com.welrevel.znzi.business.Follow.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

//发送请求
public class SendRequestMsgActivity extends BaseActivity {
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivClearText)
    ImageView ivClearText;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMobile)
    TextView tvMobile;

    /**
     * These four fields come from the intent extras put by AddFollowActivity and stay as they are
     * after initData.
     */
    private String headImg;
    private String userId;
    private String userName;
    private String mobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_request_msg);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
        centerText.setText(mContext.getResources().getString(R.string.add_follow_title));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Keys must match those written by AddFollowActivity; a missing extra gives null.
        headImg = intent.getStringExtra("headImg");
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        mobile = intent.getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses fields filled in initData, so it depends on initData having run first.
        tvName.setText(userName);
        tvMobile.setText(mobile);
        //加载头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_defult_head_img)
                .error(R.mipmap.icon_defult_head_img);
        // The image address is imgBaseUrl plus the stored path; the default head image shows while
        // loading and if the load fails.
        Glide.with(this)
                .load(BaseUrl.imgBaseUrl + headImg)
                .apply(options)
                .into(ivHead);
        ACache aCache = ACache.get(this);
        String validation = getResources().getString(R.string.add_follow_validation_input_format);
        // The format string from resources is filled with the nickname read from the local cache.
        etMsg.setText(String.format(validation, aCache.getAsString(Content.nickName)));

    }

    @OnClick({R.id.back, R.id.btnSend})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSend:
                // Both texts are sent as typed, including empty strings.
                String remark = etRemarks.getText().toString();
                String msg = etMsg.getText().toString();
                httpAddFollow(userId, remark, msg);
                break;
            default:
                break;
        }
    }

    private void httpAddFollow(String id, String remarks, String msg) {
        Map<String, String> params = new HashMap<>();
        params.put(Content.AppId, Content.APPID);
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.remarks, remarks);
        params.put(Content.message, msg);
        params.put(Content.attentionUserId, id);
        // Target id, remarks and message go with the user's own id; the reply is turned into a
        // handler message instead of touching the UI here.
        MyOkHttp.get().getJson(BaseUrl.addAttention,
                params, "", new MyGsonResponseHandler<PersonInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, PersonInfoBean response) {
                        Message msg = new Message();
                        // Code 0 becomes 10 and code -1 becomes 11 with the server text; any other
                        // code leaves what at 0, which handler ignores.
                        if (response.getCode() == 0) {
                            msg.what = 10;
                        } else if (response.getCode() == -1) {
                            msg.what = 11;
                            msg.obj = response.getMsg();
                        }
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Message msg = new Message();
                        // Transport failures reuse code 11, so the error text appears through the
                        // same toast as a server refusal.
                        msg.what = 11;
                        msg.obj = error_msg;
                        handler.sendMessage(msg);
                    }
                });
    }

    /**
     * Created on the main thread, so toasts and finish run on the UI thread even though replies
     * arrive in callbacks.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    ToastUtils.showShort(SendRequestMsgActivity.this, mContext.getResources().getString(R.string.request_send_success_title));
                    // The search screen already finished itself, so this returns to whatever
                    // screen was open before it.
                    finish();
                    break;

                case 11:
                    ToastUtils.showShort(SendRequestMsgActivity.this, (String) msg.obj);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}
