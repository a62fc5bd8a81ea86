/*
 * A pattern-lock view: an IBackDrawListener supplies the dot positions for the padded content
 * area, finger moves append dot positions to mResultPoints and extend mPath, and on lift the list
 * goes to an OnGetTouchResultListener. Its boolean answer is kept in isSuccess and shown for 1.5
 * seconds before clear resets everything. All painting is delegated to an IOnChangeDrawer; without
 * one, nothing is drawn. Dots must exist before touches or a clear arrive, since hit testing and
 * clear both iterate points, which stays null until a listener has supplied them.
 */
package fy.library.views.lockview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import fy.library.utils.PxUtil;
import fy.library.views.lockview.interfaces.IBackDrawListener;
import fy.library.views.lockview.interfaces.IOnChangeDrawer;
import fy.library.views.lockview.interfaces.OnGetTouchResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * isSuccess has three states: null while idle or drawing, and true or false from lift until the
 * delayed clear; touches are refused while it is non-null.
 */
public class LockView extends View {

    /***
     * 存录点坐标
     */
    private List<Point> points;
    /***
     * 触摸点最后绘制会走的路线
     */
    private Path mPath;

    /***
     * 记录最后触摸的X坐标
     */
    private int mLastX;

    /***
     * 记录最后触摸的Y坐标c
     */
    private int mLastY;

    /***
     * 触摸点生效的检测范围，默认为20dp
     */
    private int effective_Detection_distance;

    /***
     * 存储结果点
     */
    private List<Integer> mResultPoints;

    /***
     * 存储临时的位置
     */
    private Point tempPoint = new Point();

    /***
     * 当前手指触摸到的x轴坐标
     */
    private float currentX;

    /***
     * 当前手指触摸到的y轴坐标
     */
    private float currentY;

    /***
     * 数组点的参数
     */
    private IBackDrawListener backDrawListener;

    /***
     * 绘图的时候调用的接口
     */
    private IOnChangeDrawer iOnChangeDrawer;

    /***
     * 是否自动连接途经的点
     */
    private boolean isAutoConnect;

    /***
     * 手势验证结果 false为失败
     */
    private Boolean isSuccess = null;
    /***
     * 是否手指抬起
     */
    private boolean isUp = true;

    /***
     * 获取滑动的结果
     */
    private OnGetTouchResultListener onGetTouchResultListener;

    /**
     * Every constructor runs init, so auto-connect starts on and the hit radius starts at 20dp.
     */
    public LockView(Context context) {
        super(context);
        init(context);
    }

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 高度为AT_MOST时设置手势view为正方形

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // With wrap_content height the view becomes square: a width of 600 gives 600x600.
        int height = mode == MeasureSpec.AT_MOST ? width :
                MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);

        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        // Points are recomputed on every measure. With 20px padding on each side of a 600x600
        // view, the listener lays dots out in 560x560.
        initBackDrawer(this.getMeasuredWidth() - paddingLeft - paddingRight,
                this.getMeasuredHeight() - paddingBottom - paddingTop);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 在手势验证成功和失败的等待时间内不可以继续滑动
        if (isSuccess != null) {
            return false;
        }
        // Kept for onDraw, which draws the loose line from the last dot to the finger.
        currentX = event.getX();
        currentY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isUp = false;
                isSuccess = null;
                initTouchPath(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // If the finger went down between dots, the first dot it crosses starts the path.
                if (mResultPoints.size() == 0) {
                    initTouchPath(event);
                } else {
                    tempPoint.setCenterX((int) currentX);
                    tempPoint.setCenterY((int) currentY);
                    if (isAutoConnect) {
                        // Runs before the hit test, so dots skipped between the last dot and the
                        // finger enter the result in order before the dot under the finger.
                        autoLineTo();
                    }
                    int num = pointIsInArray(tempPoint);
                    if (num != -1) {
                        mResultPoints.add(num);
                        mLastX = points.get(num).getCenterX();
                        mLastY = points.get(num).getCenterY();
                        mPath.lineTo(mLastX, mLastY);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                isUp = true;
                // A listener is required at lift time; without one, this throws.
                if (onGetTouchResultListener == null) {
                    throw new RuntimeException("you must set the OnGetTouchResultListener1");
                }
                // Storing the result blocks new touches and picks the success or fail overlay
                // until the delayed clear runs.
                this.isSuccess = onGetTouchResultListener.onGetTouchListener(mResultPoints);
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clear();
                    }
                }, 1500);
                break;
            case MotionEvent.ACTION_CANCEL:
                isUp = true;
                // A cancel resets at once and reports nothing to the result listener.
                clear();
                break;
        }
        this.invalidate();
        // ACTION_DOWN already returned true above, which keeps the rest of the gesture coming to
        // this view.
        return super.onTouchEvent(event);
    }

    /***
     * 记录路线的起始点
     * @param event
     */
    private void initTouchPath(MotionEvent event) {
        tempPoint.setCenterX((int) event.getX());
        tempPoint.setCenterY((int) event.getY());
        // Only a touch that lands on a dot starts the path; otherwise the path stays empty.
        int num = pointIsInArray(tempPoint);
        if (num != -1) {
            mResultPoints.add(num);
            mLastX = points.get(num).getCenterX();
            mLastY = points.get(num).getCenterY();
            mPath.moveTo(mLastX, mLastY);
        }
    }


    /***
     * 获取当前触摸的点是否在绘制点内
     *
     * @param endPoint
     * @return 返回当前位置 -1代表没在里面
     */
    private int pointIsInArray(Point endPoint) {
        // Returns the first dot within the radius. At density 2 the default radius is 40px: a
        // touch at (105,130) against a dot at (100,100) is sqrt(25+900)≈30.4 away, so it hits. The
        // returned getPosition is later used as a list index in points.get, so each dot's position
        // must equal its index.
        for (int i = 0; i < points.size(); i++) {
            Point checkPoint = points.get(i);
            int distanceX = endPoint.getCenterX() - checkPoint.getCenterX();
            int distanceY = endPoint.getCenterY() - checkPoint.getCenterY();
            if (Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2)) < effective_Detection_distance) {
                //判断当前点是否狗操作过 如果操作过则跳过。
                for (Integer num : mResultPoints) {
                    if (num == checkPoint.getPosition()) {
                        // A dot already in the result gives -1 here, so each dot is recorded at
                        // most once.
                        return -1;
                    }
                }
                // Marking it checked stops autoLineTo from adding it a second time.
                checkPoint.setIsChecked(true);
                return checkPoint.getPosition();
            }
        }
        return -1;
    }


    /***
     * 自动连接包括的点
     */
    private void autoLineTo() {
        // Dots on the segment are taken nearest first. mLastX/mLastY move to each dot found, so the
        // next dot is tested against the segment from that dot.
        while (true) {
            Point nearest = null;
            double nearestDistance = 0;
            for (int i = 0; i < points.size(); i++) {
                // Example: last dot (100,100), finger (300,100), dot (200,110): the truncated
                // distances are 100, 100 and 200, so |100+100-200| = 0 is below the radius and the
                // dot counts.
                Point aPoint = points.get(i);
                // 点到两端的距离之和与两端距离之差小于检测范围，视为在线段上
                if (!aPoint.getIsChecked() && Math.abs((int) Math.sqrt(Math.pow(aPoint.getCenterY() - tempPoint.getCenterY(), 2)
                        + Math.pow(aPoint.getCenterX() - tempPoint.getCenterX(), 2))
                        + (int) Math.sqrt(Math.pow(mLastY - aPoint.getCenterY(), 2) + Math.pow(mLastX - aPoint.getCenterX(), 2))
                        - (int) Math.sqrt(Math.pow(tempPoint.getCenterY() - mLastY, 2)
                        + Math.pow(tempPoint.getCenterX() - mLastX, 2))) < effective_Detection_distance) {
                    // Measured from the current last dot, so dots nearer the start of the segment
                    // are added first.
                    double distance = Math.hypot(aPoint.getCenterX() - mLastX, aPoint.getCenterY() - mLastY);
                    if (nearest == null || distance < nearestDistance) {
                        nearest = aPoint;
                        nearestDistance = distance;
                    }
                }
            }
            if (nearest == null) {
                return;
            }
            mLastX = nearest.getCenterX();
            mLastY = nearest.getCenterY();
            nearest.setIsChecked(true);
            mPath.lineTo(mLastX, mLastY);
            mResultPoints.add(nearest.getPosition());
        }
    }

    /***
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        mResultPoints = new ArrayList<>();
        mPath = new Path();
        isAutoConnect = true;
        // The radius is converted to pixels once here; setEffectiveDectectionDistance replaces it
        // later.
        effective_Detection_distance = PxUtil.INSTANCE.dp2px(context, 20);
    }

    /****
     * 计算绘制点的位置
     */
    private void initBackDrawer(int width, int height) {
        // Without a listener, points keeps its previous value and may still be null.
        if (backDrawListener != null) {
            points = backDrawListener.onCalCuratePointArea(width, height);
            for (Point point : points) {
                // The listener works in content-area coordinates; adding the padding moves the
                // dots into the view coordinates that touch events use.
                point.setCenterX(point.getCenterX() + getPaddingLeft());
                point.setCenterY(point.getCenterY() + getPaddingTop());
            }
        }

    }

    /***
     * 数据清理
     */
    private void clear() {
        currentX = 0;
        currentY = 0;
        mResultPoints.clear();
        mLastX = mLastY = 0;
        mPath.reset();
        isSuccess = null;
        invalidate();
        // Unchecks every dot so it can be chosen again, then lets the drawer reset its own state.
        for (Point point : points) {
            point.setIsChecked(false);
        }
        if (iOnChangeDrawer != null) {
            this.iOnChangeDrawer.onClear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iOnChangeDrawer == null) {
            return;
        }
        // The loose line is drawn only while the finger is down and at least one dot has been
        // chosen.
        if (mResultPoints.size() != 0 && !isUp) {
            this.iOnChangeDrawer.onDrawLine(canvas, mLastX, mLastY, currentX, currentY);
        }
        // Dots and path are repainted on every frame; the result overlay is drawn after them so it
        // appears on top.
        this.iOnChangeDrawer.onRefreshView(canvas, points, mPath);
        if (isSuccess != null) {
            if (isSuccess) {
                this.iOnChangeDrawer.onIdentifySuccess(canvas, mPath);
            } else {
                this.iOnChangeDrawer.onIdentifyFail(canvas, mPath);
            }
        }

    }


    /***
     * 改变绘画点的参数
     *
     * @param backDrawListener
     */
    public void setBackDrawListener(IBackDrawListener backDrawListener) {
        this.backDrawListener = backDrawListener;
        // Before the first measure, the measured size is 0, so the listener receives zero or
        // negative sizes; onMeasure calls it again once the real size is known.
        initBackDrawer(this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight(),
                this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom());
        this.invalidate();

    }

    /***
     * 获取手势触摸的结果
     *
     * @param onGetTouchResultListener
     */
    public void setOnGetTouchResultListener(OnGetTouchResultListener onGetTouchResultListener) {
        this.onGetTouchResultListener = onGetTouchResultListener;
    }


    /***
     * 改变绘制方案
     *
     * @param iOnChangeDrawer
     */
    public void setIOnChangeDrawer(IOnChangeDrawer iOnChangeDrawer) {
        this.iOnChangeDrawer = iOnChangeDrawer;
    }


    /***
     * 是否设置自动链接
     *
     * @param autoConnect
     */
    public void setIsAutoConnect(boolean autoConnect) {
        this.isAutoConnect = autoConnect;
    }

    /***
     * 设置有效检测范围
     *
     * @param range 单位dp
     */
    public void setEffectiveDectectionDistance(int range) {
        // A range of 30 becomes dp2px(30) pixels for the current display density.
        this.effective_Detection_distance = PxUtil.INSTANCE.dp2px(getContext(), range);
    }

}
