/*
 * Draws a circular hold-to-confirm button. Pressing it starts a background thread that grows an
 * arc one degree about every 5 ms. If the press is held without moving until the arc reaches 360
 * degrees, the registered TouchStateListener's finish is called. onTouchEvent starts the thread on
 * ACTION_DOWN and raises the iStop flag on movement beyond TOUCH_SLOP, on ACTION_UP and on
 * ACTION_CANCEL; the thread reads that flag each step, and onDraw paints whatever sweep unitJinDu
 * currently holds. Progress, the stop flag and the worker are volatile because the touch handler,
 * the worker and drawing touch them from different threads.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.welrevel.znzi.R;

public class YuanProgress extends View {
    private Context mActivity;
    private Paint paint;
    private int color;
    /**
     * Current sweep in degrees: 0 at each press and counted up to 360. It becomes 361 once the
     * worker has reported completion, which keeps the ACTION_UP check from matching afterwards.
     */
    private volatile float unitJinDu = 0;
    private  float longPressX;
    private  float longPressY;
    /**
     * True means the hold is over or interrupted; the worker checks it on every step and stops
     * when it is set.
     */
    private volatile boolean iStop = true;
    /**
     * The thread currently animating. A new startShow replaces it, and an older thread leaves its
     * loop once it sees it is no longer this value.
     */
    private volatile Thread worker;
    /**
     * Movement in pixels allowed along either axis before the press counts as a move rather than a
     * hold.
     */
    private static final int TOUCH_SLOP = 10;
    private float lastX;
    private float lastY;
    private boolean isMove;

    public YuanProgress(Context activity) {
        super(activity);
        mActivity = activity;
        paint = new Paint();
        this.color = color;
        unitJinDu = 0;
    }

    public void setUnitJinDu(int unitJinDu) {
        this.unitJinDu = unitJinDu;
    }

    /**
     * Passing true stops a running fill at its next step; the arc then jumps to a full circle and
     * the worker exits without calling finish.
     */
    public void setState(boolean state) {
        this.iStop = state;
    }

    /**
     * Each step draws, advances by one degree and sleeps 5 ms, so an uninterrupted fill from 0
     * takes 360 steps, about 1.8 s plus scheduling delay.
     */
    public void startShow() {
        worker = new Thread(){
            @Override
            public void run() {
                super.run();
                while (worker == this && !Thread.interrupted()) {
                    if (unitJinDu < 360) {
                        if(iStop){
                            // A stopped fill is drawn as a full circle rather than left partial.
                            unitJinDu = 360;
                            postInvalidate();
                            break;
                        }
                        postInvalidate();
                        unitJinDu++;
                        try {
                            sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        boolean done;
                        // Runs under the same lock as the ACTION_UP check. Example: the 360th
                        // increment takes unitJinDu from 359 to 360. With iStop still false, the
                        // worker marks the hold stopped and bumps the value to 361, so the later
                        // ACTION_UP test for exactly 360 fails, and the next loop test (361 < 360)
                        // exits.
                        synchronized (YuanProgress.this) {
                            done = worker == this && unitJinDu == 360 && !iStop;
                            if (done) {
                                iStop = true;
                                unitJinDu++;
                            }
                        }
                        if (done) {
                            // finish runs on this worker thread, not the UI thread, and throws
                            // NullPointerException if no listener was set.
                            touchStateListener.finish();
                            postInvalidate();
                        }
                    } else {
                        break;
                    }
                }
            }
        };
        worker.start();

    }

    private TouchStateListener touchStateListener;

        public void setTouchStateListener(TouchStateListener touchStateListener) {
        this.touchStateListener = touchStateListener;
    }

    public interface TouchStateListener {
        void finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                lastX = x;
                lastY = y;
                // Each press restarts from 0 and launches a new worker, which makes any previous
                // worker leave its loop.
                iStop = false;
                unitJinDu = 0;
                startShow();
                break;
            case MotionEvent.ACTION_MOVE:
                if(isMove){
                    iStop = true;
                }else{
                    // Example: a drift from x = 50 to x = 61 is 11 > 10 and ends the hold; moving
                    // to 60 would not.
                    if (Math.abs(lastX - x) > TOUCH_SLOP || Math.abs(lastY - y) > TOUCH_SLOP) {
                        iStop = true;
                        isMove = true;
                        iStop = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean done;
                synchronized (this) {
                    iStop = true;
                    // A release reports finish only if the arc sits at exactly 360 and the finger
                    // never moved past the slop.
                    done = unitJinDu == 360 && !isMove;
                }
                if(done){
                    touchStateListener.finish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                iStop = true;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 进度条
         */
        RectF oval1 = new RectF(mActivity.getResources().getDimension(R.dimen.size10), mActivity.getResources().getDimension(R.dimen.size10), mActivity.getResources().getDimension(R.dimen.size138), mActivity.getResources().getDimension(R.dimen.size138));
        paint = new Paint(); //设置画笔
        paint.setAntiAlias(true);
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ffd2b8)); //设置进度条颜色
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mActivity.getResources().getDimension(R.dimen.size10));
        // The sweep starts at 270 degrees, which is the top of the oval since Android measures
        // angles clockwise from 3 o'clock, and grows clockwise by unitJinDu degrees.
        canvas.drawArc(oval1,270,unitJinDu,false,paint);
        /**
         * 进度条内背景椭圆
         */
        RectF oval = new RectF(mActivity.getResources().getDimension(R.dimen.size20), mActivity.getResources().getDimension(R.dimen.size20), mActivity.getResources().getDimension(R.dimen.size128), mActivity.getResources().getDimension(R.dimen.size128));
        paint = new Paint(); //设置画笔
        paint.setAntiAlias(true);
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_fefaf7));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(oval,0,360,false,paint);

        Paint mPaint = new Paint();
        mPaint.setColor(mActivity.getResources().getColor(R.color.COLOR_e08450));
        mPaint.setTextScaleX(1);
        mPaint.setStrokeWidth(mActivity.getResources().getDimension(R.dimen.size3));
        mPaint.setTextSize(mActivity.getResources().getDimension(R.dimen.text14));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        Rect bounds1 = new Rect();
        // The end index is the label's character count.
        mPaint.getTextBounds(mActivity.getString(R.string.yuan_hold_to_get_up),0,mActivity.getString(R.string.yuan_hold_to_get_up).length(),bounds);
        mPaint.getTextBounds(mActivity.getString(R.string.yuan_make_report),0,mActivity.getString(R.string.yuan_make_report).length(),bounds1);
        // The two labels sit on either side of the vertical centre: the first baseline is 5 px
        // plus half its text height above the centre, the second 5 px plus half its height below.
        canvas.drawText(mActivity.getString(R.string.yuan_hold_to_get_up), getMeasuredWidth() / 2, getMeasuredHeight() / 2 - 5 - bounds.height() / 2, mPaint);
        canvas.drawText(mActivity.getString(R.string.yuan_make_report), getMeasuredWidth() / 2, getMeasuredHeight() / 2 + 5 + bounds1.height() / 2, mPaint);

    }
}
