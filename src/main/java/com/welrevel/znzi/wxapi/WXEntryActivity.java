/*
 * Receives WeChat SDK callbacks for login and sharing; handleIntent runs from both onCreate and
 * onNewIntent. A successful auth response whose state is "wechat_login" has its code exchanged at
 * the access_token endpoint. The raw reply then goes through the handler to thridLogin, which
 * posts it to the app's login endpoint and passes the result to ThirdLoginHelper. Any other
 * successful response may call the VIP endpoint once, and every remaining result closes the
 * screen. A single progress dialog held in mDialog covers the token exchange.
 */
package com.welrevel.znzi.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/***
 * 处理微信登录和分享时回调
 */

public class WXEntryActivity extends Activity {
    /**
     * Null whenever no dialog is showing, because hideWaitDialog clears the field before
     * cancelling.
     */
    private ProgressDialog mDialog;
    /**
     * Created on the main thread, so thridLogin starts there even though the token reply arrives
     * on an OkHttp worker thread. msg.obj is the whole response body, which is sent as the token
     * with type "0".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            thridLogin("0", msg.obj.toString());
        }
    };
    /**
     * Holds this activity, so inner callbacks can use it as a Context.
     */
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
     * Creates a dialog only when mDialog is null, so repeated calls show the same dialog instead
     * of stacking new ones.
     */
    protected ProgressDialog showWaitDialog() {
        String message = getResources().getString(R.string.progress_submit);
        if (mDialog == null) {
            mDialog = DialogHelper.getProgressDialog(this, message);
        }
        mDialog.show();
        return mDialog;
    }

    protected void hideWaitDialog() {
        // Copies and clears the field before cancelling. A second call then finds null and does
        // nothing, and the next showWaitDialog builds a fresh dialog; exceptions from cancel are
        // caught and printed.
        ProgressDialog dialog = mDialog;
        if (dialog != null) {
            mDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 处理微信返回的结果：登录授权时用code换取token，分享成功时按需赠送VIP
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // A new API object is made for each intent; the third argument turns on the SDK's
        // signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        boolean handled = api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                // Requests coming from WeChat are not acted on; the screen just closes.
                finish();
            }

            @Override
            public void onResp(BaseResp resp) {
                System.out.println("resp = " + resp);
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // Any other successful response, including an auth response with a different
                    // state, goes down the share branch.
                    if (resp instanceof SendAuth.Resp && "wechat_login".equals(((SendAuth.Resp) resp).state)) {
                        String code = ((SendAuth.Resp) resp).code;
                        // This branch does not finish the activity, so the progress dialog and the
                        // later login reply run from it.
                        getAccessTokenAndOpenId(code);
                    } else {
                        //分享成功后赠送7天VIP
                        if ("1".equals(GlobalApp.getInstance().getShareToMoment())) {
                            GlobalApp.getInstance().setShareToMoment("0");
                            addVip7days();
                        }
                        WXEntryActivity.this.finish();
                    }

                } else {
                    finish();
                }
            }
        });
        // When the SDK does not recognise the intent, no callback will close the screen, so it
        // finishes here.
        if (!handled) {
            finish();
        }

    }


    /**
     * 用code换取access_token和openid
     *
     * @param code
     */
    private void getAccessTokenAndOpenId(String code) {
        // Fills the appid, secret and code parameters of an authorization_code grant, with the
        // code received from the SDK going last.
        String tokenUrl = String.format(
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&grant_type=authorization_code&code=%s",
                "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
        // Shown before the request. The network-failure, HTTP-error and login-reply paths all hide
        // it.
        showWaitDialog();
        reqTocken(tokenUrl);

    }

    private void reqTocken(String tokenUrl) {
        // Builds a new client for each token request.
        OkHttpClient okHttpClient = new OkHttpClient();
        //构建request
        Request request = new Request.Builder().url(tokenUrl).build();
        // enqueue runs the call asynchronously, and both callbacks run on an OkHttp worker thread,
        // not the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once as a string and forwarded unparsed; no field such as
                    // access_token or openid is taken out here.
                    String str = response.body().string();

                    // obtainMessage takes a pooled Message with what 0 and the body as obj, and
                    // sendToTarget hands it to handler on the main thread.
                    Message message = handler.obtainMessage(0, str);
                    message.sendToTarget();
                } else {
                    hideWaitDialog();
                }
            }
        });
    }

    /**
     * Sends type, token and the app id constant as GET parameters. On success it hides the dialog
     * and passes the same token and type, with the reply, to ThirdLoginHelper.
     */
    protected void thridLogin(String type, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("token", token);
        params.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.thridlogin, params, "", new MyGsonResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(int statusCode, LoginResultBean response) {
                hideWaitDialog();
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

    /**
     * Takes the user id and device id from ACache, not from GlobalApp as the payment screens do.
     */
    private void addVip7days() {
        ACache aCache = ACache.get(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", aCache.getAsString(Content.userId));
        params.put("deviceId", aCache.getAsString(Content.deviceId));
        params.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.sendVIP, params, "", new MyGsonResponseHandler<MessageListBean>() {

            @Override
            public void onSuccess(int statusCode, MessageListBean response) {
                // Only code 0 counts as success; any other code shows the server's msg as a toast.
                if (response.getCode() == 0) {
                    Log.i("===WeChat===", "赠送成功");
                    ToastUtils.showShort(activity, activity.getString(R.string.gift_vip_success_hint));
                } else {
                    Log.i("===WeChat===", "赠送失败");
                    ToastUtils.showShort(activity, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(activity, error_msg);
            }
        });
    }

    /**
     * Copies the login data into ACache field by field, storying the sleep times reformatted by
     * DateUtils, or "" when empty. Only an empty or "0" userType stores "0" and opens
     * HomeActivity; any other value leaves this screen open.
     */
    public void success(LoginResultBean bean) {
        ACache aCache = ACache.get(getApplicationContext());
        aCache.put(Content.startTime, bean.getData().getStartTime());
        aCache.put(Content.endTime, bean.getData().getEndTime());
        aCache.put(Content.userId, bean.getData().getUserId());
        aCache.put(Content.deviceId, bean.getData().getDeviceId());
        aCache.put(Content.loginName, bean.getData().getLoginName());
        aCache.put(Content.nickName, bean.getData().getNickName());
        aCache.put(Content.phone, bean.getData().getPhone());
        aCache.put(Content.sleepStartTime, StringUtils.isEmpty(bean.getData().getSleepStartTime()) ? "" : DateUtils.ChangeFormatTime(bean.getData().getSleepStartTime()));
        aCache.put(Content.sleepEndTime, StringUtils.isEmpty(bean.getData().getSleepEndTime()) ? "" : DateUtils.ChangeFormatTime(bean.getData().getSleepEndTime()));
        aCache.put(Content.led, bean.getData().isLed());
        aCache.put(Content.thirdLogoImage, bean.getData().getLogoImg());
        String userType = bean.getData().getUserType();
        if (StringUtils.isEmpty(userType) || "0".equals(userType)) {
            aCache.put(Content.userType, "0");
            startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }

    }

    public void faild(String msg) {

    }
}
