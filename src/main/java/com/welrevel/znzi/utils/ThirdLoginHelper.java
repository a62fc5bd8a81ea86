/*
 * Routes a third-party login result by its response code. Code 0 caches the returned user profile
 * and opens the next screen. Code 2 forwards the login token and type to a phone-checking screen.
 * Code -1 only shows the server message. success fills ACache before starting any activity, so the
 * profile is stored by the time the next screen opens.
 */
package com.welrevel.znzi.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.View.FirstLoginSettingActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.LoginResultBean;
import com.welrevel.znzi.business.loginAndRegister.view.PhoneCheckedActivity;

/**
 * @description: 第三方登录工具类
 */
public class ThirdLoginHelper {

    public static void dealingResult(String token, String type, Activity activity, LoginResultBean bean){
        // Codes other than 0, 2 and -1 match no case, so nothing is shown and no screen opens.
        switch (bean.getCode()){
            case 0:
                ToastUtils.showShort(activity.getApplicationContext(), bean.getMsg());
                success(activity,bean);
                break;
            case 2:
                // bind a phone number before continuing
                Intent intent_pass = new Intent(activity, PhoneCheckedActivity.class);
                // Token and type are passed under the extra keys "token" and "type"; finishing
                // afterwards drops this activity from the back stack.
                intent_pass.putExtra("token",token);
                intent_pass.putExtra("type",type);
                activity.startActivity(intent_pass);
                activity.finish();
                break;
            case -1:
                ToastUtils.showShort(activity.getApplicationContext(), bean.getMsg());
                break;
        }
    }

    public static void success(Activity activity,LoginResultBean bean){
        ACache aCache = ACache.get(activity.getApplicationContext());
        // Expects bean.getData() to be non-null, since each put dereferences it.
        aCache.put(Content.startTime, bean.getData().getStartTime());
        aCache.put(Content.endTime, bean.getData().getEndTime());
        aCache.put(Content.userId, bean.getData().getUserId());
        aCache.put(Content.deviceId, bean.getData().getDeviceId());
        aCache.put(Content.loginName, bean.getData().getLoginName());
        aCache.put(Content.nickName, bean.getData().getNickName());
        aCache.put(Content.phone, bean.getData().getPhone());
        // Empty sleep times are cached as empty strings instead of being passed to
        // DateUtils.ChangeFormatTime.
        aCache.put(Content.sleepStartTime,
                StringUtils.isEmpty(bean.getData().getSleepStartTime()) ? "" : DateUtils.ChangeFormatTime(bean.getData().getSleepStartTime()));
        aCache.put(Content.sleepEndTime, !StringUtils.isEmpty(bean.getData().getSleepEndTime()) ? DateUtils.ChangeFormatTime(bean.getData().getSleepEndTime()) : "");
        aCache.put(Content.led,bean.getData().isLed());
        final String userType;
        userType = bean.getData().getUserType();
        // Only a missing or "0" user type stores "0" and navigates; any other type caches the
        // profile but leaves this activity open and stores nothing under Content.userType.
        if (StringUtils.isEmpty(userType) || "0".equals(userType)) {
            aCache.put(Content.userType, "0");
            // newRegister "1" opens first-login settings; "0" or any other value, including null,
            // opens HomeActivity.
            if ("1".equals(bean.getData().getNewRegister())){
                Log.d("newRegister-->",bean.getData().getNewRegister()+"新用户");
                activity.startActivity(new Intent(activity, FirstLoginSettingActivity.class));
            }else if ("0".equals(bean.getData().getNewRegister())){
                Log.d("newRegister-->",bean.getData().getNewRegister()+"老用户");
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }else{
                Log.d("newRegister-->",bean.getData().getNewRegister()+"Null");
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }
            activity.finish();
        }
    }
}
