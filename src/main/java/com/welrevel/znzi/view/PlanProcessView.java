/*
 * Draws a rounded grey track and a rounded gradient bar whose width animates from zero to
 * curProcessValue/allProcessValue of the view width. setProcessValue posts its work to the view's
 * queue, then stores the values, builds the gradient from the current size and restarts a linear
 * animator from 0 to 100 over the given duration. Each animator update stores the fraction and
 * invalidates. onDraw maps it onto the target width and reports a proportionally scaled current
 * value to the listener on every frame. A click, filtered by AntiDoubleUtils, reports the current
 * and total values truncated to int.
 */
package com.welrevel.znzi.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welrevel.znzi.utils.AntiDoubleUtils;

public class PlanProcessView extends View {
    /************************************************
     *                 为了调试
     ************************************************/
    private static final String TAG = "PlanProcessView";
    /**
     * 是否打印信息
     */
    private boolean isDebug = false;

    /************************************************
     *              底部灰色圆角矩形
     ************************************************/
    /**
     * 圆角半径
     */
    private float radius = 10f;
    /**
     * 底色
     */
    private Paint bgPaint;
    /**
     * 底色颜色
     */
    private int bgColor = Color.parseColor("#EFF0F1");


    /************************************************
     *             总进度当前进度进度view
     ************************************************/
    /**
     * 进度颜色
     */
    private int processColor = Color.parseColor("#0781d1");
    /**
     * 总进度的画笔
     */
    private Paint processPaint;
    /**
     * Shader
     */
    private Shader curProcessShader;
    /**
     * 进度的监听器
     */
    private OnProcessListener listener = null;

    /**
     * 总进度
     */
    private float allProcessValue = 0;

    /**
     * 当前进度
     */
    private float curProcessValue = 0;

    /**
     * 上一次中转的进度
     */
    private float relayProcessValue = 0;



    /************************************************
     *                 动画属性
     ************************************************/
    private float animatorLength = 100;

    /**
     * Runs from 0 to animatorLength; its value reaches the view through the update listener added
     * in init.
     */
    private ObjectAnimator animator;

    /**
     * Latest animated value in 0..animatorLength; it stays 0 until the first animation runs.
     */
    private float animatorCurProcessValue;

    /**
     * Stored by setProcessValue and applied on the next startAnimator.
     */
    private int duration;



    /************************************************
     *                 通用变量
     ************************************************/
    private float viewWidth;
    /**
     * Width and height are filled by onSizeChanged and are 0 before layout, which is why
     * setProcessValue defers its work with post.
     */
    private float viewHeight;

    public PlanProcessView(Context context) {
        this(context, null);
    }

    public PlanProcessView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs){
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        // 底色画笔的颜色
        bgPaint.setColor(bgColor);

        processPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        processPaint.setStyle(Paint.Style.FILL);

        animator = new ObjectAnimator();
        animator.setPropertyName("PlanProcessView");
        animator.setTarget(this);
        animator.setInterpolator(new LinearInterpolator());

        // Every frame stores the new fraction and triggers onDraw, which does all the width maths.
        animator.addUpdateListener(animation -> {
            animatorCurProcessValue = (float) animation.getAnimatedValue();
            if (isDebug){
                Log.d(TAG, "动画进度: " + animatorCurProcessValue);
            }
            invalidate();
        });

        setOnClickListener(v -> {
            // Clicks that AntiDoubleUtils rejects return before the listener is reached.
            if (AntiDoubleUtils.isInvalidClick(v)) return;
            if (listener != null) {
                listener.OnShowToastProcessValue((int) curProcessValue, (int) allProcessValue);
            }
        });
    }


    /************************************************
     *              View 的尺寸
     ************************************************/

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for drawing and for the gradient bounds built in setGradientShader.
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /************************************************
     *            绘制View
     ************************************************/

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProcess(canvas);

    }

    /**
     * 绘制背景色
     */
    private void drawBackground(Canvas canvas){
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
    }

    /**
     * 绘制进度
     */
    private void drawProcess(Canvas canvas){
        // Once a shader is set it overrides the paint colour; processColor is used only before the
        // first setProcessValue.
        if (curProcessShader != null){
            processPaint.setShader(curProcessShader);
        }else {
            processPaint.setColor(processColor);
        }
        // 当前进度对应的像素宽度
        relayProcessValue = calculateProgressRatio(allProcessValue, curProcessValue, viewWidth);
        // 这个进度用于动画绘图
        float animatorRadius = calculateProgressRatio(animatorLength, animatorCurProcessValue, relayProcessValue);

        // The same scaling applied to the raw value rather than to pixels, so current 50 at the
        // animation midpoint reports 25.
        float realAnimatorRadius = calculateProgressRatio(animatorLength, animatorCurProcessValue, curProcessValue);
        // 回调真实进度
        if (listener != null){
            // Called on every draw, not only during animation, so the listener also fires on
            // unrelated redraws.
            listener.onCurProcessValue((int) realAnimatorRadius, (int) allProcessValue);
        }
        // When the current value is 0 the animation stops and no bar is drawn, but the listener
        // above has already been called.
        if (0 == curProcessValue) {
            cancelAnimator();
            return;
        }
        // Bar from the left edge to the animated width, using the track's corner radius.
        RectF rectF = new RectF(0, 0, animatorRadius, viewHeight);
        canvas.drawRoundRect(rectF, radius, radius, processPaint);
    }

    /**
     * 监听进度
     */
    public void setOnProcessListener(@NonNull OnProcessListener listener) {
        this.listener = listener;
    }
    /**
     * 设置总进度和当前进度 动画时间1000毫秒
     */
    public void setProcessValue(@FloatRange(from = 0) float curValue, @FloatRange(from = 0) float allValue) {
        // Uses a 1000 ms animation.
        setProcessValue( curValue, allValue,  1000);
    }

    /**
     * 设置总进度和当前进度
     */
    public void setProcessValue(@FloatRange(from = 0) float curValue, @FloatRange(from = 0) float allValue, @IntRange(from = 500) int duration) {
        post(() -> {
            // The check runs inside the posted task, so the exception is thrown later on the UI
            // thread, not to the caller.
            if (curValue > allValue) {
                throw new IllegalArgumentException("Current progress cannot be greater than the total progress !!!");
            }
            this.curProcessValue = curValue;
            this.allProcessValue = allValue;
            this.duration = duration;

            setGradientShader();
            startAnimator();
        });
    }

    public interface OnProcessListener {

        /**
         * 点击控件的时候弹 控件
         */
        void OnShowToastProcessValue(int progress, int maxProgress);
        /**
         * 当前进度, 这个回调在主线程
         */
        void onCurProcessValue(int progress, int maxProgress);
    }


    private void setGradientShader() {
        // The gradient spans the view's diagonal at the time of the call; a later resize keeps
        // these bounds until the next setProcessValue.
        curProcessShader = new LinearGradient(0, 0, viewWidth, viewHeight, Color.parseColor("#029bff"), Color.parseColor("#11b7ea"), Shader.TileMode.CLAMP);

    }

    /**
     * 是否在Logcat中打印
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }


    /************************************************
     * 开始动画
     ************************************************/

    private void startAnimator() {
        // Cancelling first means each new value animates again from an empty bar.
        cancelAnimator();
        animator.setFloatValues(0, animatorLength);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 停止动画
     */
    private void cancelAnimator() {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 计算总进度比例
     */
    private float calculateProgressRatio(float allValue, float curValue, float viewWidth){
        // When curValue is 0 and allValue is positive, allValue / curValue is infinity and the
        // result is 0; when both are 0 it is NaN.
        float value = viewWidth / (allValue / curValue);
        if (isDebug){
            Log.d(TAG, "真实进度: " + value);
        }
        return value;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation on detach so updates stop invalidating a view that is no longer
        // shown.
        cancelAnimator();
    }

}
