/*
 * A horizontal ruler widget that lays out float values from an IFloatDataChater as tick marks
 * spaced mLineDistance apart and scrolls them all together by one offset, mStartLeft. setData runs
 * after layout, building the FloatData list, the tick heights and the offset bounds. A drag moves
 * the offset inside those bounds; on release the view either snaps to the nearest tick through
 * fixOffX or flings through valueAnimtor, whose end and cancel also call fixOffX. Each snap
 * reports the centered value, rounded to one decimal, through onValueChange. onDraw draws only the
 * ticks inside the padding, then the highlighted center line.
 */
package fy.library.views.linearrulerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator

import fy.library.R
import fy.library.utils.LogUtil
import fy.library.utils.PxUtil

import java.math.BigDecimal

import kotlin.math.abs

/**
 * onTouchEvent calls performClick itself, but only when an UP arrives without a drag beyond the
 * touch slop.
 */
@SuppressLint("ClickableViewAccessibility")
class LinearRulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * 初始的x
     */
    private var mStartLeft: Float = 0.toFloat()

    /**
     * Raw screen x of the last accepted touch point; it only moves once a step reaches the slop.
     */
    private var lastX: Float = 0.toFloat()

    /**
     * Smallest horizontal move, in pixels, that counts as a drag rather than a tap.
     */
    private val slop: Int

    /**
     * 是否点击事件
     */
    private var isClick: Boolean = false

    private val mPaint: Paint

    private val mTextPaint: Paint

    private var velocityTracker: VelocityTracker? = null

    /**
     * 比例因子
     */
    var mScaleValue: Float

    /**
     * 标尺被背景色
     */
    private var mBackgroundColor = Color.parseColor("#f6f9fb")
    /**
     * 线条颜色
     */
    private var mLineColor = Color.parseColor("#cbcbcb")
    /**
     * 线条最大高度
     */
    private var mLineHight: Int = 0
    /**
     * 线条最小高度
     */
    private var mLineLower: Int = 0
    /**
     * 线条宽度
     */
    private var mLineWidth: Int = 0
    /**
     * 文字颜色
     */
    private var mTextColor: Int = 0
    /**
     * 文字大小
     */
    private var mTextSize : Float = 0.toFloat()
    /**
     * 最中间显示灯管的颜色
     */
    private var mLightLineColor: Int = 0
    /**
     * 数值之间的线条间距距离
     */
    private var mLineDistance: Int = 0
    /**
     * 文字与最高线条顶端的距离
     */
    private var mTextLineDistance: Float = 0.toFloat()

    private var mCenterX: Float = 0.toFloat()
    /**
     * True while valueAnimtor runs; touch input is ignored during that time.
     */
    private var isAnimtor: Boolean = false

    private val logUtil: LogUtil
    /**
     * Distance of the previous tick from the center, kept during the fixOffX scan so the nearer of
     * two neighbours can be chosen.
     */
    private var mLastDistanceUP: Float = 0.toFloat()
    /**
     * Y baseline for the labels of major ticks.
     */
    private var mBaseLine: Float = 0.toFloat()

    private val mFloatDatas = ArrayList<FloatData>()

    /**
     * mMaxOffx is the offset that puts the first tick on the center line; mMinOffx is the offset
     * for the last tick.
     */
    private var mMaxOffx: Int = 0
    private var mMinOffx: Int = 0

    private val valueAnimtor: ValueAnimator

    /**
     * Pixel step by which minor tick heights change between the tallest and shortest tick.
     */
    private var mChangeValue: Int = 0

    private var dataProvider: IFloatDataChater? = null


    /**
     * 初始化各项默认值
     */
    init {
        mLineHight = PxUtil.dp2px(context, 24f)
        mLineLower = PxUtil.dp2px(context, 10f)
        mLineWidth = PxUtil.dp2px(context, 1f)
        mTextColor = Color.parseColor("#666666")
        mTextSize = PxUtil.dp2px(context, 14f).toFloat()
        mLightLineColor = Color.parseColor("#ff801a")
        mLineDistance = PxUtil.dp2px(context, 10f)
        mScaleValue = 0.2f

        val config = ViewConfiguration.get(context)
        slop = config.scaledTouchSlop

        mPaint = Paint()
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        logUtil = LogUtil.getInstance(LogUtil.Level.Error, javaClass.name)
        // The animated range is replaced by setFloatValues in startAnimor before each start.
        valueAnimtor = ValueAnimator.ofFloat(0f, 0f)

        // Without XML attributes the constructor throws, so this view can only be inflated from a
        // layout.
        if(attrs != null){
            val typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.LinearRulerView)
            mBackgroundColor = typedArray!!.getColor(R.styleable.LinearRulerView_bgColor1, mBackgroundColor)
            mLineColor = typedArray!!.getColor(R.styleable.LinearRulerView_lineColor1, mLineColor)
            mLineHight = typedArray!!.getDimensionPixelOffset(R.styleable.LinearRulerView_lineHeight1, mLineHight)
            mLineLower = typedArray!!.getDimensionPixelOffset(R.styleable.LinearRulerView_lineLower1, mLineLower)
            mLineWidth = typedArray!!.getDimensionPixelOffset(R.styleable.LinearRulerView_lineWidth1, mLineWidth)
            mTextColor = typedArray!!.getColor(R.styleable.LinearRulerView_textColor1, mTextColor)
            mTextSize= typedArray!!.getDimension(R.styleable.LinearRulerView_textSize1, mTextSize)
            mLightLineColor = typedArray!!.getColor(R.styleable.LinearRulerView_lightLineColor1, mLightLineColor)
            mLineDistance = typedArray!!.getDimensionPixelOffset(R.styleable.LinearRulerView_lineDistance1, mLineDistance)
            mTextLineDistance = typedArray!!.getDimension(R.styleable.LinearRulerView_mTextLineDistance1, mTextLineDistance)
            typedArray!!.recycle()
        }else{
            throw RuntimeException("当前不支持通过代码生成此控件")
        }
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.strokeWidth = mLineWidth.toFloat()
        mPaint.color = mLineColor
        mTextPaint.color = mTextColor
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = mTextSize

        // Flings and programmatic jumps last 300 ms and slow down toward the end.
        valueAnimtor.duration = 300
        valueAnimtor.interpolator = DecelerateInterpolator()
        valueAnimtor.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Each animation frame writes the offset directly; the animation is not clamped
                // here, because startAnimor already clamps the target.
                mStartLeft = valueAnimtor.getAnimatedValue() as Float
                invalidate()
            }
        })
        valueAnimtor.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isAnimtor = true
            }

            // Both the cancel and end callbacks snap the resting offset to a tick and report its
            // value.
            override fun onAnimationCancel(animation: Animator) {
                isAnimtor = false
                fixOffX()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimtor = false
                fixOffX()
            }
        })
    }

    @SuppressLint("Recycle")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onTouchEvent relies on this tracker; it is recycled again on detach.
        velocityTracker = VelocityTracker.obtain()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        velocityTracker?.recycle()
        if(valueAnimtor.isRunning){
            valueAnimtor.cancel()
        }
    }


    /**
     * The work is posted so that width, height and padding are already measured when positions and
     * bounds are computed.
     */
    fun setData(dataProvider: IFloatDataChater) {
        post(object : Runnable{
            override fun run() {
                this@LinearRulerView.dataProvider = dataProvider
                mFloatDatas.clear()
                val floatDatas = dataProvider.providerFloatData()
                var startX = paddingLeft.toFloat()
                var isUp = false
                var i = 0
                // Example: with a max height of 48 px, a min height of 20 px and a data distance
                // of 10, the step is (48-20)/5 = 5 px (integer division).
                mChangeValue = (mLineHight - mLineLower) / (dataProvider.providerDataDistance() / 2 )
                for (floatData in floatDatas) {
                    val data = FloatData()
                    data.value = floatData.toFloat()
                    data.x = startX
                    // Each major tick resets the counter and flips isUp. Minor ticks after a flip
                    // to true use complateHeightUp; the others use complateHeightDown.
                    if (dataProvider.providerDataIsHeight(floatData.toFloat())) {
                        data.height = mLineHight
                        data.isHeight = true
                        isUp = !isUp
                        i = 0
                    } else {
                        if (isUp) {
                            data.height = complateHeightUp(i)
                        } else {
                            data.height = complateHeightDown(i)
                        }
                        i++
                    }
                    startX += mLineDistance
                    mFloatDatas.add(data)
                }
                // The label baseline sits mTextLineDistance above the tallest tick, lifted by the
                // font's bottom metric so descenders clear the tick.
                mBaseLine = (height - paddingBottom - mTextPaint.fontMetrics.bottom
                        - mLineHight.toFloat() - mTextLineDistance
                        )
                // The center line is the middle of the padded content width.
                mCenterX = (paddingLeft + (width - paddingLeft - paddingRight) / 2).toFloat()
                mMaxOffx = (mCenterX - mFloatDatas[0].x).toInt()
                mMinOffx = (mCenterX - mFloatDatas[mFloatDatas.size - 1].x).toInt()
                // Snaps the initial offset to the tick nearest the center and reports that value.
                fixOffX()
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // During an animation the view declines the gesture entirely.
        if (isAnimtor) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker!!.clear()
                velocityTracker!!.addMovement(event)
                // Raw coordinates are used, so the view's own scrolling does not affect the delta.
                lastX = event.rawX
                isClick = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val distanceX = event.rawX
                // Smaller steps leave lastX untouched, so the motion adds up until it reaches the
                // slop.
                if (abs(distanceX - lastX) >= slop) {
                    velocityTracker!!.addMovement(event)
                    isClick = false
                    // The finger delta moves the ruler one to one, and the offset is clamped so
                    // that neither end tick can pass the center.
                    mStartLeft += distanceX - lastX
                    if (mStartLeft < mMinOffx) {
                        mStartLeft = mMinOffx.toFloat()
                    } else if (mStartLeft > mMaxOffx) {
                        mStartLeft = mMaxOffx.toFloat()
                    }
                    lastX = distanceX
                    invalidate()
                }
            }
            // A gesture that never passed the slop is a tap: only UP performs a click, and CANCEL
            // does nothing.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (isClick) {
                if (event.action == MotionEvent.ACTION_UP) performClick()
            } else {
                velocityTracker!!.addMovement(event)
                // 1000 gives the velocity in pixels per second.
                velocityTracker!!.computeCurrentVelocity(1000)
                // Example: 2000 px/s × 0.2 = 400, which reaches 300 and flings 400 px; 1000 px/s
                // gives 200, so the ruler snaps in place.
                if (abs(velocityTracker!!.xVelocity * mScaleValue) < 300) {
                    logUtil.printDebug("当前之间修正")
                    fixOffX()
                } else {
                    logUtil.printDebug("正在启动动画")
                    startAnimor(velocityTracker!!.xVelocity * mScaleValue)
                }
            }
            else -> super.onTouchEvent(event)
        }
        // ACTION_DOWN already returned true, so the later events of the gesture still arrive here.
        return false
    }


    override fun onDraw(canvas: Canvas) {
        drawBackgroud(canvas)
        drawValues(canvas)
    }

    private fun drawValues(canvas: Canvas) {
        if (mFloatDatas.size == 0) {
            return
        }
        mPaint.setColor(mLineColor)
        for (data in mFloatDatas) {
            // Tick x grows with index, so ticks left of the padding are skipped and the loop stops
            // at the first tick past the right padding.
            if (data.x + mStartLeft < paddingLeft) {
                continue
            }
            if (data.x + mStartLeft > width - paddingRight) {
                break
            }
            canvas.drawLine(data.x + mStartLeft, (height - paddingBottom).toFloat(), data.x + mStartLeft,
                    (height - data.height - paddingBottom).toFloat(), mPaint)
            if (data.isHeight) {
                // Major tick labels show the value rounded to a whole number.
                canvas.drawText(Math.round(data.value).toString()+ "", data.x + mStartLeft, mBaseLine, mTextPaint)
            }
        }
        mPaint.setColor(mLightLineColor)
        // The highlighted center line spans the full padded height and is drawn last, over the
        // ticks.
        canvas.drawLine(mCenterX, (height - paddingBottom).toFloat(), mCenterX, paddingTop.toFloat(), mPaint)
    }

    private fun drawBackgroud(canvas: Canvas) {
        canvas.drawColor(mBackgroundColor)
    }

    /**
     * 计算填充高度（上半部分）
     */
    private fun complateHeightUp(i: Int): Int {
        // Example with min 20 and step 5: i = 0..4 give 20, i = 5 gives 25, and i = 6 gives 30.
        if (i <= 4) {
            return mLineLower
        } else {
            return (i-4) * mChangeValue + mLineLower
        }
    }

    /**
     * 计算填充高度（下半部分）
     */
    private fun complateHeightDown(i: Int): Int {
        if (i >= 4) {
            return mLineLower
        } else {
            // Example with max 48 and step 5: i = 0 gives 43, i = 3 gives 28, and i ≥ 4 gives 20.
            return mLineHight - (i + 1) * mChangeValue
        }

    }

    /**
     * Rounds half-up to one decimal before notifying the provider; for example, 12.25 becomes
     * 12.3.
     */
    private fun formartValue(data: FloatData) {
        var bigDecimal = BigDecimal(data.value.toDouble())
        this.dataProvider?.onValueChange(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat())
    }

    /**
     * 修正最终停留的数值
     */
    private fun fixOffX() {
        // The scan finds the first tick at or right of the center and snaps to it or to the
        // previous tick, whichever is nearer. Example: with ticks at center−3 and center+7, 7 > 3,
        // so the left tick is centered. If no tick reaches the center, the offset stays unchanged.
        for (i in mFloatDatas.indices) {
            val data = mFloatDatas[i]
            val distance = data.x + mStartLeft - mCenterX
            // The first tick is reported only when it sits exactly on the center.
            if (i == 0) {
                if (distance == 0f) {
                    formartValue(data)
                }
            } else if (distance >= 0) {
                if (abs(distance) > abs(mLastDistanceUP)) {
                    mStartLeft = mCenterX - mFloatDatas[i - 1].x
                    formartValue(mFloatDatas[i - 1])
                } else {
                    mStartLeft = mCenterX - data.x
                    formartValue(data)
                }
                break
            }
            // Only reached for ticks left of the center (or the first tick), so it always holds
            // the left neighbour's distance.
            mLastDistanceUP = distance
        }
        invalidate()
    }

    /**
     * 启动动画
     */
    private fun startAnimor(xVelocity: Float) {
        // The target offset is clamped to the same bounds as a drag, so a fling stops with an end
        // tick on the center.
        var lastXVelocity = xVelocity
        if (mStartLeft + lastXVelocity < mMinOffx) {
            lastXVelocity = (mMinOffx - mStartLeft).toFloat()
        } else if (mStartLeft + lastXVelocity > mMaxOffx) {
            lastXVelocity = (mMaxOffx - mStartLeft).toFloat()
        }
        valueAnimtor.setFloatValues(mStartLeft, mStartLeft + lastXVelocity)
        valueAnimtor.start()
    }

    /**
     * 设置跳到某个点到值
     */
    fun setCurrentValue(value: Float) {
        // Posted, so a call made after setData runs after the list is built.
        post(object : Runnable{
            override fun run() {
                for (data in mFloatDatas) {
                    logUtil.printError("value值为${data.value}," + (value - data.value))
                    // A value counts as a match when it is within 0.01 of a tick's value. If no
                    // tick matches, the method throws.
                    if (abs(value - data.value) < 0.01) {
                        val distanceX = mCenterX - data.x
                        if(isAnimtor){
                            // Cancelling first triggers fixOffX, so the delta below uses the
                            // snapped offset.
                            valueAnimtor.cancel()
                        }
                        startAnimor(distanceX - mStartLeft)
                        return
                    }
                }
                throw RuntimeException("当前数据源中无此值")
            }
        })
    }
}
