/*
 * A custom view draws a person-state panel with three renderers on one canvas, and all of them
 * share a single RenderConfig that holds sizes, data lists, hit rectangles and the expand state.
 * setPersonState fills that config and requests a relayout. onMeasure takes its height from the
 * config plus mDy, an offset that mTranslateYAnimator runs to zero so the panel slides between its
 * collapsed and expanded heights. A second animator repeats endlessly, moving the dash offset in
 * the config and redrawing while the view is attached and visible. Touches are accepted only on
 * the button or the picture rectangles: a tap on the button toggles expansion, and a tap on a
 * picture notifies the listener.
 */
package com.welrevel.znzi.view.personstate;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.personstate.data.PersonData;
import com.welrevel.znzi.view.personstate.renderer.ActiveLineRender;
import com.welrevel.znzi.view.personstate.renderer.DataRender;
import com.welrevel.znzi.view.personstate.renderer.PictureRender.PictureRender;

import java.util.List;

public class PersonStateView extends View {
    /**
     * These keys index the picture rectangles in RenderConfig and are the value passed to
     * OnPictureClickListener; the tap loop in onTouchEvent tests only keys 0 to 3.
     */
    public static final int KEY_HeartBeat = 0;
    public static final int KEY_Sleep = 1;
    public static final int KEY_Breathe=2;
    public static final int KEY_BMI=3;
    public static final int KEY_PersonState=4;

    /**
     * Receives the KEY_* index of the picture rectangle that a tap landed in.
     */
    public interface OnPictureClickListener {
        void onClick(int key);
    }


    /**
     * One config instance is shared by the view and all three renderers, so a change made here is
     * seen by every draw pass.
     */
    private RenderConfig mConfig = new RenderConfig();
    //渲染器
    private PictureRender mPictureRender = new PictureRender();

    private DataRender mDataRender = new DataRender();

    private ActiveLineRender mLineRender = new ActiveLineRender();
    //展开或者收缩的动画
    private ValueAnimator mTranslateYAnimator ;
    //初始偏移为0
    private int mDy = 0;
    //动态线条偏移
    private ValueAnimator mLinesAnimator;
    //有关move的判断
    private boolean isMove;
    /**
     * Touch slop in pixels from ViewConfiguration; moving beyond it on either axis turns a press
     * into a drag.
     */
    private float slop;
    /**
     * Position of the accepted ACTION_DOWN, used as the origin for the slop check.
     */
    private float mLastX;
    private float mLastY;
    //点击监听器
    private OnPictureClickListener mPictureClickListener;

    public PersonStateView(Context context) {

        super(context);
        // Created with a placeholder value so init can attach the listener; the real start and end
        // values are set on each button tap.
        mTranslateYAnimator=ValueAnimator.ofInt(0);
        init(context);
    }

    public PersonStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTranslateYAnimator=ValueAnimator.ofInt(0);
        init(context);
    }

    public PersonStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTranslateYAnimator=ValueAnimator.ofInt(0);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //正确设置该View的宽高
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the config's target height plus mDy, so while mDy moves toward 0 the measured
        // height slides between the two sizes; width takes the spec's size whatever its mode.
        int measureHeight = (int) mConfig.getCurrentHeight() + mDy;
        setMeasuredDimension(measureWidth, measureHeight);
    }


    private void init(Context context) {

        // Starts with the fresh-data flag cleared; setPersonState sets it to true.
        mConfig.setRefersData(false);

        //获取最小滑动距离用于判断是否滑动
        slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Each frame of this linear 100 ms run stores the value in mDy and requests layout,
        // because the height change must go through onMeasure and a redraw alone would not resize
        // the view.
        mTranslateYAnimator.setInterpolator(new LinearInterpolator());
        mTranslateYAnimator.setDuration(100);
        mTranslateYAnimator.addUpdateListener(animation -> {
            mDy = (int) animation.getAnimatedValue();
            requestLayout();
        });

        //禁用硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The dash offset runs from 0 to twice the dash length and restarts every 100 ms; each
        // frame writes it to the config and invalidates so the next draw uses the new offset.
        mLinesAnimator=ValueAnimator.ofFloat(0,mConfig.getLineDashLength()+mConfig.getLineDashLength());
        mLinesAnimator.setInterpolator(new LinearInterpolator());
        mLinesAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLinesAnimator.setDuration(100);
        mLinesAnimator.setRepeatMode(ValueAnimator.RESTART);
        mLinesAnimator.addUpdateListener(animator -> {
            mConfig.setLineDxy ((Float) animator.getAnimatedValue());
            invalidate();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The config takes the measured size before it is handed to the renderers; setConfig is
        // called only here, so it runs again on every size change.
        mConfig.setWidth(this.getMeasuredWidth());
        mConfig.setHeight(this.getMeasuredHeight());
        //设置配置文件
        mPictureRender.setConfig(mConfig);
        mDataRender.setConfig(mConfig);
        mLineRender.setConfig(mConfig);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids restarting a run already begun by onVisibilityChanged.
        if(!mLinesAnimator.isRunning()){
            mLinesAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling both animators on detach stops their listeners from calling requestLayout or
        // invalidate on a detached view.
        if(mTranslateYAnimator.isRunning()){
            mTranslateYAnimator.cancel();
        }
        if (mLinesAnimator!=null&&mLinesAnimator.isRunning()){
            mLinesAnimator.cancel();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Pauses the dash animation while hidden and resumes it when visible again.
        if (visibility==VISIBLE){
            if (!mLinesAnimator.isRunning()) {
                mLinesAnimator.start();
            }
        }else if (mLinesAnimator.isRunning()){
            mLinesAnimator.cancel();
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //如果没有点击到小图片、状态图片、按钮等相关区域，本次事件到此结束
                float x = event.getX();
                float y = event.getY();
                // Returning false leaves the gesture to others, so this view gets no MOVE or UP
                // for presses outside the button and the five picture rectangles.
                if (!mConfig.getButtonRect().contains(x, y) &&
                        !mConfig.getPictureRect()[0].contains(x, y) &&
                        !mConfig.getPictureRect()[1].contains(x, y) &&
                        !mConfig.getPictureRect()[2].contains(x, y) &&
                        !mConfig.getPictureRect()[3].contains(x, y) &&
                        !mConfig.getPictureRect()[4].contains(x, y)) {
                    return false;
                }
                // Stops the parent from intercepting while the press may still be a tap; returning
                // true claims the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastX = x;
                mLastY = y;
                isMove=false;
                return true;
            case MotionEvent.ACTION_MOVE:
                //如果移动超过最小滑动距离，判断动作为滑动，同样也不拦截本次事件了
                if (Math.abs(event.getX() - mLastX) > slop || Math.abs(event.getY() - mLastY) > slop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isMove=true;
                }
                break;
            case MotionEvent.ACTION_UP:
                //如果没有发生滑动,执行点击事件
                float x1 = event.getX();
                float y1= event.getY();
                // The release point is tested again, so a press that starts on the button but
                // lifts elsewhere does nothing.
                if (!isMove){
                    if (mConfig.getButtonRect().contains(x1, y1)) {
                        //首先设置配置文件刷新数据为false
                        mConfig.setRefersData(false);
                        //然后设置配置文件的活动状态为逆向
                        mConfig.setExpand(!mConfig.isExpand());
                        //开启动画，重置mDy为合理值
                        if (mConfig.isExpand()) {
                            // The expand flag was flipped first, so getCurrentHeight already
                            // returns the max. Starting mDy at min minus max makes the measured
                            // height begin at min: with min 300 and max 500, mDy is -200 and the
                            // height is 500 - 200 = 300, growing to 500.
                            mTranslateYAnimator.setIntValues((int) (-mConfig.getMaxHeight() + mConfig.getMinHeight()), 0);
                        }else {
                            // Collapsing mirrors this: the height starts at min + (max - min) =
                            // max and shrinks to min as mDy reaches 0.
                            mTranslateYAnimator.setIntValues((int) (mConfig.getMaxHeight() - mConfig.getMinHeight()), 0);
                        }
                        mTranslateYAnimator.start();
                    //判断小图片是否被点击
                }else {
                        // The first hit rectangle stops the loop, so the listener fires at most
                        // once per tap.
                        for (int i = 0; i < 4; i++) {
                            if (isClickPicture(i,x1,y1)){
                                break;
                            }
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Fires the listener when the point lies in rectangle key; it returns true on a hit even if no
     * listener is set.
     */
    private boolean isClickPicture(int key,float x,float y){
        if (mConfig.getPictureRect()[key].contains(x, y)) {
            if (null != mPictureClickListener) {
                mPictureClickListener.onClick(key);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Later renderers paint over earlier ones, so the line renderer's output ends up on top.
        mPictureRender.onDraw(canvas);

        mDataRender.onDraw(canvas);


        mLineRender.onDraw(canvas);


    }
    public void setPersonState(SimpleArrayMap<Integer, Integer> data, List<PersonData> lists) {
        // Exactly five state entries are required; otherwise a toast is shown and the existing
        // data stays unchanged.
        if (data == null || data.size() != 5) {
            Toast.makeText(getContext(), R.string.person_state_wrong_data, Toast.LENGTH_LONG).show();
            return;
        }
        mConfig.getPersonStateData().clear();
        mConfig.getPersonStateData().putAll(data);

        // All four level lists are cleared even when lists is null or empty, which leaves only the
        // base height.
        mConfig.getFirstLeverPersonData().clear();
        mConfig.getSecondLeverPersonData().clear();
        mConfig.getThreeLeverPersonData().clear();
        mConfig.getFourLeverPersonData().clear();

        if (lists!=null&&lists.size()!=0){
            for (PersonData personData : lists) {
                // Entries are sorted by level, and any level other than 1 to 4 is dropped.
                switch (personData.getLevel()) {
                    case 1:
                        mConfig.getFirstLeverPersonData().add(personData);
                        break;
                    case 2:
                        mConfig.getSecondLeverPersonData().add(personData);
                        break;
                    case 3:
                        mConfig.getThreeLeverPersonData().add(personData);
                        break;
                    case 4:
                        mConfig.getFourLeverPersonData().add(personData);
                        break;
                }
            }
        }

        // Marks the data as fresh and requests layout, because the level lists feed getMaxHeight
        // and so the measured height.
        mConfig.setRefersData(true);
        requestLayout();
    }


    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.mPictureClickListener = listener;
    }
}
