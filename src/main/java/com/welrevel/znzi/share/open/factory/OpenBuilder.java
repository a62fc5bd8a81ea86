package com.welrevel.znzi.share.open.factory;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.share.open.bean.Share;

/**
 * 第三方登录、分享入口：OpenBuilder.with(activity).useWechat(appId) / useTencent(appId) /
 * useWeibo(appKey), then login or share. The WeChat results arrive later in wxapi.WXEntryActivity;
 * QQ results go to the IUiListener and Weibo results to the WbAuthListener.
 */
public class OpenBuilder {

    /**
     * The state WXEntryActivity expects on a WeChat sign-in answer.
     */
    private static final String WECHAT_LOGIN_STATE = "wechat_login";
    private static final int THUMB_SIZE = 120;

    private Activity activity;

    private OpenBuilder(Activity activity) {
        this.activity = activity;
    }

    public static OpenBuilder with(Activity activity) {
        return new OpenBuilder(activity);
    }

    public WechatOpen useWechat(String appId) {
        return new WechatOpen(appId);
    }

    public TencentOpen useTencent(String appId) {
        return new TencentOpen(appId);
    }

    /**
     * The app key belongs to the Weibo SDK set-up, which the SDK stand-in here does not have.
     */
    public WeiboOpen useWeibo(String appKey) {
        return new WeiboOpen();
    }

    /**
     * onSuccess/onFailed: whether the request could be handed to the other app (it is not
     * installed, or refused it); onShareSuss(scene): a share request was handed over.
     */
    public interface Callback {
        void onSuccess();

        void onFailed();

        void onShareSuss(int flag);
    }

    public class WechatOpen {
        private String appId;

        WechatOpen(String appId) {
            this.appId = appId;
        }

        private IWXAPI createApi() {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
            api.registerApp(appId);
            return api;
        }

        /**
         * 微信授权登录：asks WeChat for an auth code; WXEntryActivity exchanges it and signs in.
         */
        public void login(Callback callback) {
            IWXAPI api = createApi();
            if (!api.isWXAppInstalled()) {
                callback.onFailed();
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = WECHAT_LOGIN_STATE;
            if (api.sendReq(req)) {
                callback.onSuccess();
            } else {
                callback.onFailed();
            }
        }

        /**
         * 分享给微信好友
         */
        public void shareSession(Share share, Callback callback) {
            share(share, SendMessageToWX.Req.WXSceneSession, callback);
        }

        /**
         * 分享到朋友圈：marks the share so that WXEntryActivity grants the Moments gift (7 VIP days)
         * when WeChat reports it done.
         */
        public void shareTimeLine(Share share, Callback callback) {
            share(share, SendMessageToWX.Req.WXSceneTimeline, callback);
        }

        private void share(Share share, int scene, Callback callback) {
            IWXAPI api = createApi();
            if (!api.isWXAppInstalled()) {
                callback.onFailed();
                return;
            }
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(share.getUrl()));
            message.title = share.getTitle();
            message.description = share.getContent();
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), share.getBitmapResID());
            if (bitmap != null) {
                message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            if (api.sendReq(req)) {
                // Only the share just handed over decides whether its OK answer earns the gift.
                GlobalApp.getInstance().setShareToMoment(scene == SendMessageToWX.Req.WXSceneTimeline ? "1" : "0");
                callback.onShareSuss(scene);
            } else {
                callback.onFailed();
            }
        }
    }

    public class TencentOpen {
        private String appId;

        TencentOpen(String appId) {
            this.appId = appId;
        }

        /**
         * QQ登录：the answer goes to listener; the caller passes the login data of
         * onActivityResult to Tencent.handleLoginData.
         */
        public Tencent login(IUiListener listener) {
            Tencent tencent = Tencent.createInstance(appId, activity);
            tencent.login(activity, "all", listener);
            return tencent;
        }
    }

    public class WeiboOpen {

        /**
         * 微博登录：the caller passes onActivityResult to SsoHandler.authorizeCallBack.
         */
        public SsoHandler login(WbAuthListener listener) {
            SsoHandler ssoHandler = new SsoHandler(activity);
            ssoHandler.authorize(listener);
            return ssoHandler;
        }
    }
}
