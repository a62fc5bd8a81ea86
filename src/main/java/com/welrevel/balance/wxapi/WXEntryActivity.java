/*
 * Receives WeChat SDK callback intents, both at creation and through onNewIntent, and handles each
 * in handleIntent. A successful response whose state is "wechat_login" is treated as login. Its
 * code is exchanged at the WeChat OAuth endpoint, the reply is handed to the main thread through
 * handler, and thridLogin sends it to the backend; ThirdLoginHelper then deals with the result.
 * Any other successful response finishes the activity, first requesting a VIP gift when the
 * share-to-moment flag is "1". The wait dialog is shown when the token request starts and hidden
 * on each failure or completion path.
 */
package com.welrevel.balance.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.LoginResultBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;
import com.welrevel.znzi.share.open.dialog.DialogHelper;
import com.welrevel.znzi.utils.ThirdLoginHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXEntryActivity extends Activity {

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weixin_entry);
        activity = this;
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Created lazily and reused while shown. hideWaitDialog nulls it, so the next showWaitDialog
     * builds a new one.
     */
    private ProgressDialog mDialog;
    protected ProgressDialog showWaitDialog() {
        String progressText = getResources().getString(R.string.progress_submit);
        if (mDialog == null) {
            mDialog = DialogHelper.getProgressDialog(this, progressText);
        }
        mDialog.show();

        return mDialog;
    }

    protected void hideWaitDialog() {
        ProgressDialog dialog = mDialog;
        if (dialog != null) {
            // Cleared before cancel, so the field is null even if cancel throws.
            mDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleIntent(Intent data) {
        if(data == null)
            return;
        // Every intent is read as a SendAuth.Resp. For non-login responses only errCode and state
        // matter here.
        SendAuth.Resp resp = new SendAuth.Resp(data.getExtras());
        System.out.println("resp = " + resp);
        if(resp.errCode==BaseResp.ErrCode.ERR_OK){
            String code = resp.code;
            // Separates login from every other successful response, which is handled as the end of
            // a share.
            if("wechat_login".equals(resp.state)){
                getAccessTokenAndOpenId(code);
            }else{
                if("1".equals(GlobalApp.getInstance().getShareToMoment())){
                    // The flag is reset before the request is sent, so a repeated callback intent
                    // does not request the gift again.
                    GlobalApp.getInstance().setShareToMoment("0");
                    addVip7days();
                }
                finish();
            }
        }else{
            // Any error code, such as a cancelled login, just closes the activity.
            finish();
        }

    }

    private void getAccessTokenAndOpenId(String code) {
        showWaitDialog();
        // Placeholders are filled in order: app id, secret, then the authorization code returned
        // by WeChat.
        String tokenUrl = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&grant_type=authorization_code&code=%s","YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);

        reqTocken(tokenUrl);

    }

    private void reqTocken(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request and these callbacks on an OkHttp worker thread. That is why the
        // body is sent through handler before the UI-side login work.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() consumes the body, so it can be read only once. The whole JSON text
                    // is forwarded.
                    final String stringBuffer = response.body().string();
                    handler.obtainMessage(0, stringBuffer).sendToTarget();
                } else {
                    hideWaitDialog();
                }
            }
        });
    }
    /**
     * The no-argument constructor binds to the looper of the creating thread, the main thread
     * here, so handleMessage runs on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the full token-response body. It is sent as the "token" parameter with
            // type "0".
            thridLogin("0", msg.obj.toString());
        }
    };
    protected void thridLogin(String type, String token) {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("type", type);
        queryParams.put("token", token);
        queryParams.put(Content.AppId, Content.APPID);//业务编号
        MyOkHttp.get().getJson(BaseUrl.thridlogin, queryParams, "", new MyGsonResponseHandler<LoginResultBean>() {

            @Override
            public void onSuccess(int statusCode, LoginResultBean response) {
                hideWaitDialog();

                // Receives the same token and type that were sent, together with this activity and
                // the parsed backend reply.
                ThirdLoginHelper.dealingResult(token, type, WXEntryActivity.this, response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideWaitDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void addVip7days() {
        // The ids come from ACache and are sent as null if they were never stored.
        ACache aCache = ACache.get(activity);
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("userId", aCache.getAsString(Content.userId));
        queryParams.put("deviceId", aCache.getAsString(Content.deviceId));
        queryParams.put(Content.AppId, Content.APPID);//业务编号
        MyOkHttp.get().getJson(BaseUrl.sendVIP, queryParams, "", new MyGsonResponseHandler<MessageListBean>() {

            @Override
            public void onSuccess(int statusCode, MessageListBean response) {
                // A code of 0 is treated as granted. Otherwise the backend's message is toasted.
                if (response.getCode() == 0) {
                    Log.i("===WeChat===", "赠送成功");
                    ToastUtils.showShort(WXEntryActivity.this, "赠送VIP成功");
                } else {
                    Log.i("===WeChat===", "赠送失败");
                    ToastUtils.showShort(WXEntryActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(WXEntryActivity.this, error_msg);
            }
        });
    }

    public void success(LoginResultBean response) {
        ACache aCache = ACache.get(getApplicationContext());
        // Each login field is cached under its Content key, and later screens read them from
        // ACache.
        aCache.put(Content.startTime, response.getData().getStartTime());//添加有效期
        aCache.put(Content.endTime, response.getData().getEndTime());
        aCache.put(Content.userId, response.getData().getUserId());
        aCache.put(Content.deviceId, response.getData().getDeviceId());
        aCache.put(Content.loginName, response.getData().getLoginName());
        aCache.put(Content.nickName, response.getData().getNickName());
        aCache.put(Content.phone, response.getData().getPhone());
        // An empty sleep time is stored as "". Other values are reformatted by
        // DateUtils.ChangeFormatTime before storing.
        aCache.put(Content.sleepStartTime, StringUtils.isEmpty(response.getData().getSleepStartTime()) ? "" : DateUtils.ChangeFormatTime((response.getData().getSleepStartTime())));
        aCache.put(Content.sleepEndTime, StringUtils.isEmpty(response.getData().getSleepEndTime()) ? "" : DateUtils.ChangeFormatTime((response.getData().getSleepEndTime())));
        aCache.put(Content.led, response.getData().isLed());
        aCache.put(Content.thirdLogoImage, response.getData().getLogoImg());
        final String userType = response.getData().getUserType();
        // An empty userType or "0" counts as a regular user, who is sent to HomeActivity. Any
        // other type gets a toast and stays on this screen, with nothing further cached.
        if (StringUtils.isEmpty(userType) || "0".equals(userType)) {
            aCache.put(Content.userType, "0");
            Intent intent = new Intent(activity, HomeActivity.class);
            startActivity(intent);
            activity.finish();
        } else {
            ToastUtils.showShort(WXEntryActivity.this, "医生账号请使用医生版App登录");
        }
    }

    public void faild(String error) {
    }

}
