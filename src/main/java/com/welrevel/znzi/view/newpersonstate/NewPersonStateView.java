/*
 * Renders a person-state diagram by delegating drawing to four drawers that share one State, and
 * animates it between an expanded and a collapsed height. setData fills PersonData from a bean,
 * sets the refresh and expand flags, and animates the height from minimum to real height. Each
 * height frame stores mCurrentHeight and requests layout; onMeasure reports it, and onSizeChanged
 * passes the new size to the config and re-runs every drawer's init. When an expanding height
 * animation ends with first-level items present, a five-second 0–100 counter runs. Its end enables
 * the moving dashed lines and, the first time only, schedules an automatic collapse two seconds
 * later. Taps on the button toggle expansion, and taps on a top picture toast its description.
 */
package com.welrevel.znzi.view.newpersonstate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.business.reports.bean.PersonStateBean;

import java.util.List;

/**
 * 描述：健康状况
 */
public class NewPersonStateView extends View {

    /**
     * 整体的状态
     */
    private State mState = new State();
    /**
     * 头像的渲染，所有渲染方式均为代理实现
     */
    private PictureDrawer mPictureDrawer = new PictureDrawer();
    /**
     * 数据渲染
     */
    DataDrawer mDataDrawer = new DataDrawer();
    /**
     * 线条渲染
     */
    private LineRender mLineRender = new LineRender();
    /**
     * 路径渲染
     */
    private PathDrawer mPathDrawer = new PathDrawer();
    /**
     * Down position, compared against the touch slop on later move events.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Only set in onSizeChanged; it is 0 before the first size change.
     */
    private int scaledTouchSlop;
    /**
     * Set once a gesture passes the slop, so its ACTION_UP is not handled as a tap.
     */
    private boolean isMove;
    /**
     * Endless loop that drives the dash phase of the connecting lines.
     */
    private ValueAnimator mLinesAnimator;
    ValueAnimator mHeightAnimator;
    /**
     * Height that onMeasure reports; it stays 0 until the height animator produces a frame, so the
     * view has no height before setData.
     */
    private float mCurrentHeight;
    /**
     * Progress from 0 to 100 that is written into the config's intIndex for the drawers.
     */
    private ValueAnimator mIntValueAnimtor = ValueAnimator.ofInt(0, 100);
    /**
     * Gates LineRender in onDraw; it is set true when the first counter run ends and is not reset
     * anywhere in this class.
     */
    private boolean isLineMoving;
    /**
     * Makes the automatic collapse happen only after the first counter run.
     */
    private boolean mIsFirst = true;

    public NewPersonStateView(Context context) {
        super(context);
        init();
    }

    public NewPersonStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewPersonStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Phase range is five times twice the dash length; for example, dash length 10 gives 0 to
        // 100, replayed linearly every 1.5 s.
        mLinesAnimator = ValueAnimator.ofFloat(0,
                (mState.getConfig().getLineDashLength() +
                        mState.getConfig().getLineDashLength()) * 5f);

        mLinesAnimator.setInterpolator(new LinearInterpolator());
        mLinesAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLinesAnimator.setDuration(1500);
        mLinesAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Each frame writes the phase to dxy, which LineRender reads when it builds the dash
        // effect.
        mLinesAnimator.addUpdateListener(animation -> {
            mState.getConfig().setDxy((float) animation.getAnimatedValue());
            invalidate();
        });

        mIntValueAnimtor.setInterpolator(new LinearInterpolator());
        mIntValueAnimtor.setDuration(5000);
        mIntValueAnimtor.addUpdateListener(animation -> {
            mState.getConfig().setIntIndex((Integer) animation.getAnimatedValue());
            invalidate();
        });

        // The counter end turns on line drawing and makes sure the dash loop runs.
        mIntValueAnimtor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isLineMoving = true;
                if (!mLinesAnimator.isRunning()) {
                    mLinesAnimator.start();
                }
                if (mIsFirst) {
                    mIsFirst = false;
                    // Acts only if still expanded after 2000 ms, so toggling collapses the view
                    // and the height animates from real height down to minimum. Clearing the
                    // refresh flag lets LineRender.init keep its cached lines during the resulting
                    // size changes.
                    postDelayed(() -> {
                        if (mState.getConfig().isExpend()) {
                            mState.getConfig().setExpend(!mState.getConfig().isExpend());
                            mState.getConfig().setRefreshData(false);
                            if (mState.getConfig().isExpend()) {
                                // 展开时连接线全部还原到默认位置
                                mState.getConfig().setIntIndex(0);
                                mHeightAnimator.setFloatValues(mState.getConfig().getMinHeight(mState), mState.getConfig().getRealHeight(mState, NewPersonStateView.this));
                            } else {
                                mHeightAnimator.setFloatValues(mState.getConfig().getRealHeight(mState, NewPersonStateView.this), mState.getConfig().getMinHeight(mState));
                            }
                            mHeightAnimator.start();
                        }
                    }, 2000);
                }
            }
        });

        // Initial range only; every start in this class first resets the range with
        // setFloatValues.
        mHeightAnimator = ValueAnimator.ofFloat(mState.getConfig().getPersonBgHeight(),
                mState.getConfig().getRealHeight(mState, NewPersonStateView.this));

        mHeightAnimator.setInterpolator(new LinearInterpolator());
        mHeightAnimator.setDuration(1000);
        // requestLayout leads to onMeasure using the new height, and then to onSizeChanged
        // re-initialising the drawers.
        mHeightAnimator.addUpdateListener(animation -> {
            mCurrentHeight = (float) animation.getAnimatedValue();
            requestLayout();
        });
        // After expanding, the counter starts only when there are first-level items; after
        // collapsing, intIndex returns to 0.
        mHeightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mState.getConfig().isExpend()) {
                    if (mState.getPersonState().getFirstPersonItems().size() != 0) {
                        mIntValueAnimtor.start();
                    }
                } else {
                    mState.getConfig().setIntIndex(0);
                }

            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the dash loop after the view is attached again.
        if (!mLinesAnimator.isRunning()) {
            mLinesAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLinesAnimator != null && mLinesAnimator.isRunning()) {
            mLinesAnimator.cancel();
        }
        if (mIntValueAnimtor.isRunning()) {
            mIntValueAnimtor.cancel();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (mLinesAnimator == null) {
            return;
        }
        if (visibility == VISIBLE) {
            if (!mLinesAnimator.isRunning()) {
                mLinesAnimator.start();
            }
        } else {
            if (mLinesAnimator.isRunning()) {
                mLinesAnimator.cancel();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever the mode; height is the animated value, truncated to
        // int.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, (int) (mCurrentHeight));
    }


    /**
     * Drawers paint in this order, so the path drawer's output lands on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制头像部分
        mPictureDrawer.onDraw(mState, canvas);
        // 绘制连线
        if (isLineMoving) {
            mLineRender.onDraw(canvas, mState);
        }

        // 绘制文字部分
        mDataDrawer.onDraw(canvas, mState);
        // 绘制处理 /展开处理
        mPathDrawer.onDraw(canvas, mState);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        scaledTouchSlop = configuration.getScaledTouchSlop();

        // The config receives the new size before the drawers re-initialise from it.
        mState.getConfig().setWidth(getMeasuredWidth());
        mState.getConfig().setHeight(getMeasuredHeight());

        mPictureDrawer.init(mState);
        mDataDrawer.init(mState);
        mPathDrawer.init(mState);
        // LineRender recomputes only if the refresh flag is still set, which after setData is the
        // case for the first size change.
        mLineRender.init(mState);
    }

    /**
     * Expects the heart, sleep, breathe, bmi and report parts, the item list and each item's
     * display value to be non-null, since all are dereferenced directly.
     */
    public void setData(PersonStateBean personStateBean) {
        PersonData personState = mState.getPersonState();

        //设置四幅图
        PersonStateBean.ChildStateBean topData1 = personStateBean.getHeartData();
        // Slot order is 0 heart, 1 sleep, 2 breathe, 3 bmi, and the first setSrc argument is 1 to
        // 4 to match. LineRender connects slots 0 and 2 on the left and slots 1 and 3 on the
        // right.
        personState.getFourTopData()[0].setDec(topData1.getDesc());
        personState.getFourTopData()[0].setSrc(1, topData1.getColorDegree());

        PersonStateBean.ChildStateBean topData2 = personStateBean.getSleepData();
        personState.getFourTopData()[1].setDec(topData2.getDesc());
        personState.getFourTopData()[1].setSrc(2, topData2.getColorDegree());

        PersonStateBean.ChildStateBean topData3 = personStateBean.getBreatheData();
        personState.getFourTopData()[2].setDec(topData3.getDesc());
        personState.getFourTopData()[2].setSrc(3, topData3.getColorDegree());

        PersonStateBean.ChildStateBean topData4 = personStateBean.getBmiData();
        personState.getFourTopData()[3].setDec(topData4.getDesc());
        personState.getFourTopData()[3].setSrc(4, topData4.getColorDegree());

        PersonData.PersonStateData centerPersonState = personState.getCenterPersonData();
        centerPersonState.setPercentAndBgColor(personStateBean.getReportData().getPercent(), personStateBean.getReportData().getColorDegree());
        centerPersonState.setMsg(personStateBean.getReportData().getDesc());

        List<PersonStateBean.PersonStateItemBean> items = personStateBean.getItems();

        List<PersonData.PersonItemData> firstPersonState = personState.getFirstPersonItems();
        List<PersonData.PersonItemData> secondPersonState = personState.getSecondPersonItems();
        List<PersonData.PersonItemData> threePersonState = personState.getThreePersonItems();
        List<PersonData.PersonItemData> fourPersonState = personState.getFourPersonItems();

        // Level lists are cleared so that a repeated call replaces the items instead of adding to
        // them.
        firstPersonState.clear();
        secondPersonState.clear();
        threePersonState.clear();
        fourPersonState.clear();

        for (PersonStateBean.PersonStateItemBean itemBean : items) {
            // display 为 0 时不显示
            if (itemBean.getDisplay().equals("0")) {
                continue;
            }
            PersonData.PersonItemData d1 = new PersonData.PersonItemData();

            d1.setId(itemBean.getId());
            d1.setInfo(itemBean.getDesc());
            d1.setBackground(itemBean.getColorDegree());


            // The level is read back from the item after its fields are set; items whose level is
            // not 1 to 4 are dropped.
            switch (d1.getLevel()) {
                case 1:
                    firstPersonState.add(d1);
                    break;
                case 2:
                    secondPersonState.add(d1);
                    break;
                case 3:
                    threePersonState.add(d1);
                    break;
                case 4:
                    fourPersonState.add(d1);
                    break;
            }
        }

        // Forces the next LineRender.init to recompute, marks the view expanded and grows it from
        // minimum to real height.
        mState.getConfig().setRefreshData(true);
        mState.getConfig().setExpend(true);
        mHeightAnimator.setFloatValues(mState.getConfig().getMinHeight(mState), mState.getConfig().getRealHeight(mState, NewPersonStateView.this));
        mHeightAnimator.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // A down outside the button and all four pictures returns false, so the rest of
                // that gesture goes elsewhere.
                if (!mState.getConfig().getButtonRect().contains(x, y) &&
                        !mState.getPersonState().getFourTopData()[0].getRectF().contains(x, y) &&
                        !mState.getPersonState().getFourTopData()[1].getRectF().contains(x, y) &&
                        !mState.getPersonState().getFourTopData()[2].getRectF().contains(x, y) &&
                        !mState.getPersonState().getFourTopData()[3].getRectF().contains(x, y)
                ) {
                    return false;
                }

                // Keeps ancestors from intercepting the gesture while it may still be a tap.
                getParent().requestDisallowInterceptTouchEvent(true);

                mLastX = x;
                mLastY = y;
                isMove = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mLastX) > scaledTouchSlop ||
                        Math.abs(event.getY() - mLastY) > scaledTouchSlop) {
                    // Once movement exceeds the slop, ancestors may take the gesture back, for
                    // example to scroll.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isMove = true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                float x1 = event.getX();
                float y1 = event.getY();
                // A tap outside the button toasts the description of the first picture containing
                // the point, if that description is non-empty.
                if (!isMove) {
                    if (!mState.getConfig().getButtonRect().contains(x1, y1)) {
                        String topString = null;
                        for (PersonData.PictureTopData topData : mState.getPersonState().getFourTopData()) {
                            if (topData.getRectF().contains(x1, y1)) {
                                topString = topData.getDec();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(topString)){
                            toast(topString);
                        }
                        return false;
                    }
                    // Taps on the button are ignored while the height or counter animation runs.
                    if (mHeightAnimator.isRunning() || mIntValueAnimtor.isRunning()) {
                        return false;
                    }
                    // Toggles expansion without setting the refresh flag, so cached line geometry
                    // is kept. Expanding resets intIndex and grows from minimum to real height;
                    // collapsing shrinks the other way.
                    mState.getConfig().setExpend(!mState.getConfig().isExpend());
                    mState.getConfig().setRefreshData(false);
                    if (mState.getConfig().isExpend()) {
                        // 展开时连接线全部还原到默认位置
                        mState.getConfig().setIntIndex(0);
                        mHeightAnimator.setFloatValues(mState.getConfig().getMinHeight(mState), mState.getConfig().getRealHeight(mState, NewPersonStateView.this));
                    } else {
                        mHeightAnimator.setFloatValues(mState.getConfig().getRealHeight(mState, NewPersonStateView.this), mState.getConfig().getMinHeight(mState));
                    }
                    mHeightAnimator.start();
                }
                return false;
        }
        return false;
    }

    private void toast(String data) {
        ToastUtils.showShort(getContext(), data);
    }
}
