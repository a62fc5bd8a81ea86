package com.welrevel.znzi.broadcast;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.base.Content;

/**
 * HMS push receiver. Only the token callback does anything: it keeps the token in ACache, where
 * HomeActivity reads it for the upload. The other callbacks are left empty.
 */
public class HUAWEIPushRevicer extends PushReceiver {
    /**
     * 透传消息接收函数
     *
     * @param context
     * @param msg
     * @param bundle
     * @return
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    /**
     * 连接华为推送通道状态通知
     *
     * @param context
     * @param push_state
     */
    @Override
    public void onPushState(Context context, boolean push_state) {

    }

    /**
     * 华为推送服务器自定义消息接收函数
     *
     * @param context
     * @param event
     * @param extras
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {

    }

    /**
     * 华为token接收器
     *
     * @param context
     * @param token
     * @param extras
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.i("======HMSAgent", "token received");
        ACache.get(context).put(Content.deviceToken, token);
    }
}
