/*
 * Shows a cancelable spinner dialog that can report a timeout and then close itself.
 * createProgressDialog stores a nonzero timeout and a listener. Each onStart schedules a one-shot
 * Timer task that posts an empty message to mTimeHandler, so the listener and dismiss run on the
 * looper thread that built the dialog rather than on the Timer thread. onStop cancels the Timer,
 * which ties each countdown to one showing.
 */
package com.welrevel.znzi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.welrevel.znzi.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 支持超时操作的进度条对话框
 */
public class TimeOutProgressDialog extends ProgressDialog {

    /**
     * 超时时间
     */
	private long mTimeOut = 0;

    /**
     * 超时回调
     */
    private OnTimeOutListener mTimeOutListener = null;

    /**
     * 超时定时器
     */
    private Timer mTimer = null;

    /**
     * 定时器时间到处理
     */
    private Handler mTimeHandler = new Handler(msg -> {
        // With no listener, the message is consumed here and the dialog stays open, even though
        // the Timer has fired.
        if (mTimeOutListener != null) {
            mTimeOutListener.onTimeOut(TimeOutProgressDialog.this);
            // Dismissing after the callback lets the listener still see and change the dialog
            // before it closes.
            dismiss();
        }
        return false;
    });

    /**
     * 构造函数
     * @param context
     * @param message
     */
	private TimeOutProgressDialog(Context context, String message) {
		super(context, R.style.TimeOutDialogStyle);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setTitle(context.getString(R.string.state_loading));
        setMessage(message);
        setIndeterminate(false);
        setCancelable(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
    	if (mTimer != null) {
    		// A cancelled Timer cannot schedule again, so it is dropped and onStart builds a fresh
    		// one the next time the dialog is shown.
    		mTimer.cancel();
    		mTimer = null;
    	}
	}

	@Override
	public void onStart() {
		super.onStart();
        if (mTimeOut != 0) {
        	mTimer = new Timer();
            TimerTask task = new TimerTask() {
				@Override
				public void run() {
					Message message = mTimeHandler.obtainMessage();
					mTimeHandler.sendMessage(message);
				}
			};

			// Runs once after mTimeOut milliseconds; Timer.schedule rejects a negative delay.
			mTimer.schedule(task, mTimeOut);
        }
	}

	/**
	 * 设置超时时间参数
	 * @param timeOut
	 * @param timeOutListener
	 */
	private void setTimeOut(long timeOut, OnTimeOutListener timeOutListener) {
		this.mTimeOut = timeOut;
		// A null listener keeps whatever listener was set before, which is null on a new dialog.
		if (timeOutListener != null) {
			this.mTimeOutListener = timeOutListener;
		}
	}

    /**
     * 创建支持超时的等待进度条对话框
     * @param context
     * @param message
     * @param timeOut
     * @param timeOutListener
     * @return
     */
    public static TimeOutProgressDialog createProgressDialog(Context context
            , String message, long timeOut, OnTimeOutListener timeOutListener) {
        TimeOutProgressDialog dlg = new TimeOutProgressDialog(context, message);
        // A timeout of 0 skips setTimeOut, so mTimeOut stays 0 and onStart starts no timer.
        if (timeOut != 0) {
            dlg.setTimeOut(timeOut, timeOutListener);
        }
        return dlg;
    }

	/**
	 * 超时回调
	 */
	public interface OnTimeOutListener {
		/**
		 * 超时操作
		 * @param dialog
		 */
		public void onTimeOut(TimeOutProgressDialog dialog);
	}
}
