/*
 * Button that counts down and then clicks itself. startTimer resets the remaining time to duration
 * and schedules a Timer tick every second, starting at once. Each tick sends message 1 to a
 * Handler bound to the thread that created the button. The Handler shows clickAfter plus the whole
 * seconds left plus "S)", and once the time drops below zero it stops the timer and calls
 * performClick.
 */
package com.tsy.sdk.myutil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimerButton  extends AppCompatButton {
    private Context mContext;
    public CountDownTimerButton(Context context) {
        this(context, null);
    }
    public CountDownTimerButton(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
    }
    private long duration=30000;//倒計時總時間
    private  String clickAfter="退出(";  //不能为null
    private long temp_duration;

    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void startTimer(){
        // Cancels any running countdown and drops queued ticks first, so that a restart does not
        // leave two timers feeding the same counter.
        stopTimer();
        mHandler.removeMessages(1);
        temp_duration = duration;

        mTimer = new Timer();
        mTask = new TimerTask() {

            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        mTimer.schedule(mTask,0,1000);

    }

    public void stopTimer(){

        if (mTask!=null) {
            mTask.cancel();
            mTask=null;
        }
        if (mTimer!=null) {
            mTimer.cancel();
            mTimer=null;
        }

    }

    private Timer mTimer;
    private TimerTask mTask;
    // 每秒刷新一次按钮文字，倒计时结束后自动触发点击
   private Handler mHandler = new Handler(){
       @Override
       public void handleMessage(Message msg) {
           setText(clickAfter+(temp_duration/1000)+"S)");
           // With the default 30000 ms the label goes from 30S) down to 0S) over 31 ticks, then
           // the click fires about 30 seconds after start.
           temp_duration -= 1000;
           if (temp_duration < 0) {
               stopTimer();

               performClick();
           }
       };
   };


}
