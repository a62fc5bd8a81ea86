/*
 * A custom toggle switch that draws a capsule outline and a filled circular knob. When switched
 * on, the knob slides from left to right, grows and changes colour. onMeasure derives two fixed
 * endpoints from the padded bounds: smallInfo for off and bigInfo for on. changeInfo is the single
 * mutable knob state that onDraw paints. Taps and horizontal swipes in onTouchEvent call
 * startAnimtor, which sets isChecked, notifies the listener and runs one of two ValueAnimators
 * whose evaluator rewrites changeInfo on each frame; setting isChecked directly snaps the knob
 * without animating.
 */
package fy.library.views.switchview

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator

import fy.library.R
import fy.library.utils.LogUtil
import fy.library.utils.PxUtil

class SimpleSwitchView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : View(context, attr, defStyleAttr) {
    //开关按钮是否打开
    var isChecked = false
        set(value) {
            // A write from outside snaps changeInfo to the matching endpoint and redraws;
            // startAnimtor also goes through this setter before starting its animator.
            field = value
            showState()
            invalidate()
        }
    //底部背景色
    private var backColor = Color.GRAY
    //高亮背景色
    private var lightColor = Color.parseColor("#ffff8800")
    //线的宽度
    private var lineWidth = PxUtil.dp2px(context, 1f).toFloat()

    //中间区域
    private val aliveRectF = RectF()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * smallInfo is the off endpoint (left side, backColor, small radius), bigInfo is the on
     * endpoint (right side, lightColor, twice the radius), and changeInfo is what gets drawn.
     */
    private val smallInfo = ChangeInfo()
    private val bigInfo = ChangeInfo()
    private val changeInfo = ChangeInfo()
    /**
     * Interpolates each ARGB channel, the radius and the x position linearly, writing into the
     * shared changeInfo and returning it instead of allocating per frame, so onDraw reads the
     * animated value directly. Point y is untouched because both endpoints share the same y.
     * Example: a red channel going from 0x00 to 0xFF at fraction 0.5 gives 0 + (255 * 0.5).toInt()
     * = 127.
     */
    private val customType = object : TypeEvaluator<ChangeInfo> {
        override fun evaluate(fraction: Float, startValue: ChangeInfo?, endValue: ChangeInfo?): ChangeInfo {
            var colort: Int = startValue!!.color
            // Masking and shifting leaves each start and end component in 0..255 before blending.
            val redStart = (colort and 0xff0000) shr 16
            val blueStart = (colort and 0x0000ff)
            val greenStart = (colort and 0x00ff00) shr 8
            // Logical shift keeps alpha in 0..255; shl 24 below restores the top
            // byte.
            val alphaStart = colort ushr 24
            colort = endValue!!.color
            val redEnd = (colort and 0xff0000) shr 16
            val blueEnd = (colort and 0x0000ff)
            val greenEnd = (colort and 0x00ff00) shr 8
            val alphaEnd = colort ushr 24
            val red = redStart + ((redEnd - redStart) * fraction).toInt()
            val blue = blueStart + ((blueEnd - blueStart) * fraction).toInt()
            val green = greenStart + ((greenEnd - greenStart) * fraction).toInt()
            val alpha = alphaStart + ((alphaEnd - alphaStart) * fraction).toInt()
            // Infix calls evaluate left to right, so this reads as (alpha shl 24) or (red shl 16)
            // or (green shl 8) or blue, repacking the colour.
            val currentColor = alpha shl 24 or (red shl 16) or (green shl 8) or blue
            changeInfo.color = currentColor
            changeInfo.radius = startValue!!.radius + (endValue!!.radius - startValue!!.radius) * fraction
            changeInfo.point.x = (startValue!!.point.x + (endValue!!.point.x - startValue!!.point.x) * fraction).toInt()
            return changeInfo
        }

    }
    /**
     * leftToRightAmitor runs off to on and rightToLeft the reverse; both hold smallInfo and
     * bigInfo themselves, so the values onMeasure fills in are the ones animated.
     */
    private val leftToRightAmitor = ValueAnimator.ofObject(customType, smallInfo, bigInfo)
    private val rightToLeft = ValueAnimator.ofObject(customType, bigInfo, smallInfo)

    /**
     * Shared by both animators; isAnimator is true from start to end, and onTouchEvent checks it
     * to reject input mid-animation.
     */
    private val animator = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            isAnimator = false
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            isAnimator = true
        }
    }

    private var isAnimator = false

    private var lastX = 0f
    //最小判定距离(当点击的x坐标和滑动的最终距离大于这个值就算滑动时)
    private val minTouch: Int

    private val logUtil=LogUtil.getInstance(LogUtil.Level.Debug,javaClass.simpleName);

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        // The scaled touch slop is the distance that separates a tap from a swipe.
        minTouch = viewConfiguration.scaledTouchSlop
        logUtil.level = LogUtil.Level.Assert;//设置log显示级别
        if (attr != null) {
            val array = context.obtainStyledAttributes(attr, R.styleable.SimpleSwitchView)
            backColor = array.getColor(R.styleable.SimpleSwitchView_backColor, backColor)
            lightColor = array.getColor(R.styleable.SimpleSwitchView_lightColor, lightColor)
            // Goes through setLineWidth so the paint stroke matches the width used for the inset
            // in onMeasure.
            setLineWidth(array.getDimension(R.styleable.SimpleSwitchView_lineWidth, lineWidth))
            array.recycle()
        }
        // Both directions last 200 ms at constant speed, and each frame only needs to invalidate
        // because the evaluator has already updated changeInfo.
        leftToRightAmitor.duration = 200
        rightToLeft.duration = 200
        leftToRightAmitor.interpolator = LinearInterpolator()
        rightToLeft.interpolator = LinearInterpolator()
        leftToRightAmitor.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                invalidate()
            }
        })
        rightToLeft.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                invalidate()
            }
        })
        leftToRightAmitor.addListener(animator)
        rightToLeft.addListener(animator)
    }

    private fun setLineWidth(width: Float) {
        lineWidth = width
        mPaint.strokeWidth = lineWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Insetting by half the stroke keeps the outline inside the view, since a stroke is
        // centred on its path. Example: 40 px tall, no padding and a 2 px line give top 1, bottom
        // 39 and height 38.
        aliveRectF.left = paddingLeft + lineWidth / 2
        aliveRectF.right = measuredWidth - paddingRight - lineWidth / 2
        aliveRectF.top = paddingTop + lineWidth / 2
        aliveRectF.bottom = measuredHeight - paddingBottom - lineWidth / 2
        smallInfo.color = backColor
        // Knob centres sit one half-height in from each end, at the centres of the capsule's
        // semicircles. Continuing the example, the off radius is (19 - 2) / 3 ≈ 5.67 and the on
        // radius ≈ 11.33.
        smallInfo.point.x = (aliveRectF.left + aliveRectF.height() / 2).toInt()
        smallInfo.point.y = (aliveRectF.top + (aliveRectF.height()) / 2).toInt()
        smallInfo.radius = ((aliveRectF.height() / 2) - lineWidth) / 3

        bigInfo.color = lightColor
        bigInfo.point.x = (aliveRectF.right - aliveRectF.height() / 2).toInt()
        bigInfo.point.y = smallInfo.point.y
        bigInfo.radius = smallInfo.radius * 2

        // Each measure puts the knob at the position and colour of the current state.
        showState()
    }

    /**
     * Copies an endpoint into changeInfo field by field rather than swapping references, because
     * the evaluator keeps writing into changeInfo.
     */
    private fun showState() {
        val info = if (isChecked) bigInfo else smallInfo
        changeInfo.color = info.color
        changeInfo.point.x = info.point.x
        changeInfo.point.y = info.point.y
        changeInfo.radius = info.radius
    }

    private val tempRect = RectF()
    private val tempPath = Path()
    /**
     * The outline is one path: the left semicircle from top to bottom, a line along the bottom,
     * the right semicircle from bottom back to top, then a line along the top, stroked in
     * backColor.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = backColor
        mPaint.style = Paint.Style.STROKE
        tempPath.reset();
        tempPath.moveTo(aliveRectF.left + aliveRectF.height() / 2, aliveRectF.top)
        tempRect.set(aliveRectF.left, aliveRectF.top, aliveRectF.left + aliveRectF.height(), aliveRectF.bottom)
        // A start of -90 with a negative sweep runs counterclockwise from the top through the
        // leftmost point to the bottom.
        tempPath.addArc(tempRect, -90f, -180f)
        tempPath.lineTo(aliveRectF.right - aliveRectF.height() / 2, aliveRectF.bottom)
        tempRect.set(aliveRectF.right - aliveRectF.height(), aliveRectF.top, aliveRectF.right, aliveRectF.bottom)
        tempPath.addArc(tempRect, 90f, -180f)
        tempPath.lineTo(aliveRectF.left + aliveRectF.height() / 2, aliveRectF.top)
        canvas.drawPath(tempPath, mPaint)

        // The knob is filled with the current animated or snapped colour.
        mPaint.color = changeInfo.color
        mPaint.style = Paint.Style.FILL
        canvas.drawCircle(changeInfo.point.x.toFloat(), changeInfo.point.y.toFloat(), changeInfo.radius, mPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While an animation runs, the event goes straight to the default handling, so no new
        // toggle can start.
        if (isAnimator)
            return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                logUtil.printDebug("down");
                // Returning true on down lets the view receive the later up event; only the down x
                // is kept for comparison.
                lastX = event.x
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Example: with a slop of 16 px, a 10 px movement counts as a tap and toggles
                // either way, while +40 px is a rightward swipe.
                if (Math.abs(event.x - lastX) < minTouch) //如果点击和起始位置在一定范围内就认为是点击事件
                {
                    startAnimtor(true)
                    logUtil.printDebug("up");
                } else {
                    // A positive dx means a rightward swipe.
                    startAnimtor(false, event.x - lastX > 0)
                }
            }

        }
        return super.onTouchEvent(event)
    }

    /**
     * Reads the current state from the knob radius, not from isChecked: a radius equal to the off
     * radius means off. A tap always flips the state. A swipe switches on only when off and moving
     * right, or off only when on and moving left, and otherwise does nothing. The listener fires
     * before the animation starts.
     */
    private fun startAnimtor(isClick: Boolean, isLeftToRight: Boolean = true) {
        if (isClick) {
            if (changeInfo.radius == smallInfo.radius)
            {
                isChecked = true
                listener?.onCheckChanger(isChecked)
                leftToRightAmitor.start()
            }
            else
            {
                isChecked = false
                listener?.onCheckChanger(isChecked)
                rightToLeft.start()
            }
        } else {
            if (changeInfo.radius == smallInfo.radius && isLeftToRight)
            {
                isChecked = true
                listener?.onCheckChanger(isChecked)
                leftToRightAmitor.start()
            }
            else if (changeInfo.radius != smallInfo.radius && !isLeftToRight)
            {
                isChecked = false
                listener?.onCheckChanger(isChecked)
                rightToLeft.start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops whichever animator is still running when the view leaves the window.
        if (leftToRightAmitor.isRunning)
            leftToRightAmitor.cancel()

        if (rightToLeft.isRunning)
            rightToLeft.cancel()
    }

    /**
     * Holds at most one listener; setting a new one replaces the previous one.
     */
    private var listener:OnCheckSwitchListener?=null
    fun setOnCheckSwitchListener(listener:OnCheckSwitchListener)
    {
        this.listener=listener
    }

    /**
     * Mutable holder for one knob state: packed ARGB colour, centre point in pixels and radius.
     */
    private class ChangeInfo {
        var color = 0
        var point = Point()
        var radius = 0f
    }
}
