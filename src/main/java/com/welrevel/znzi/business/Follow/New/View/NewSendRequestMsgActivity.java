/*
 * Lets the signed-in user send a follow request to another user. The target id comes from the
 * intent, and the message box is prefilled from the cached nickname. The send button posts both
 * texts, with an optional remark, to the addAttention endpoint. On a zero result code the screen
 * toasts and closes; on any other code or a failed call it toasts and stays open so the user can
 * retry.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.HashMap;
import java.util.Map;

/**
 * 发送关注请求 to the user of extra "userId" (the "follow back" of NewMyFollowListFragment): a
 * verification message, pre-filled with the cached nickname, and an optional remark name.
 */
public class NewSendRequestMsgActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.etRemarks)
    EditText etRemarks;

    /**
     * Target user's id, read once in initData and sent as attentionUserId; null when the extra is
     * absent.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_send_request_msg);
        // Views are bound before setInit so any setup hook that writes to them finds them set.
        ButterKnife.bind(this);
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
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.add_follow_title);
        // The cached nickname fills the format's placeholder; a cache miss is passed on as null.
        etMsg.setText(String.format(getString(R.string.add_follow_validation_input_format),
                ACache.get(this).getAsString(Content.nickName)));
    }

    @OnClick({R.id.back, R.id.btnSend})
    public void onClick(View view) {
        // Repeated taps within the guard's window are dropped, so one press sends one request.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        if (view.getId() == R.id.back) {
            finish();
        } else {
            // Remarks first, then message, matching httpAddFollow's parameter order; an empty
            // remark is sent as an empty string.
            httpAddFollow(etRemarks.getText().toString(), etMsg.getText().toString());
        }
    }

    private void httpAddFollow(String remarks, String msg) {
        Map<String, String> params = new HashMap<>();
        params.put(Content.AppId, Content.APPID);
        // The requester is the signed-in user from GlobalApp; attentionUserId is the user to
        // follow.
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.remarks, remarks);
        params.put(Content.message, msg);
        params.put(Content.attentionUserId, userId);
        MyOkHttp.get().getJson(BaseUrl.addAttention, params, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean response) {
                // Only code 0 counts as sent; for any other code the server's msg is shown and the
                // screen stays open.
                if (response.getCode() == 0) {
                    ToastUtils.showShort(mContext, R.string.request_send_success_title);
                    finish();
                } else {
                    ToastUtils.showShort(mContext, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }
}
