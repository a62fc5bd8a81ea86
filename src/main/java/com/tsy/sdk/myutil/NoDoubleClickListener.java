/*
 * Click listener base class that passes a click on to onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last accepted click.
 */
package com.tsy.sdk.myutil;

import android.view.View;

import java.util.Calendar;

/**
 * 常用工具类：防止多次点击事件响应
 */
public abstract class NoDoubleClickListener implements View.OnClickListener{

    public static final int MIN_CLICK_DELAY_TIME=3000;

    /**
     * Starts at 0, so the first click always gets through.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        //获取系统当前时间
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks leave lastClickTime unchanged. With an accepted click at t=0, a click at
        // 2000 is dropped and one at 3001 is accepted.
        if (currentTime-lastClickTime>MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }
    /**
     * 防止多次点击事件响应的点击触发方法
     */
    protected abstract void onNoDoubleClick(View v);
}
