/*
 * Draws a ring stroked with a sweep gradient from startColor to endColor, so the inherited
 * rotation makes the shading appear to spin. The two colors come from XML attributes and fall back
 * to the parsed defaults. onMeasure works out the padded drawing area, the stroke width and the
 * radius, and onDraw reads them, so drawing relies on a prior measure pass.
 */
package fy.library.views.loadingview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet

import fy.library.R
import fy.library.utils.LogUtil

class LikeXingjiView : AbsLoadingView {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var startColor = Color.parseColor("#64B8B9BB")
    private var endColor = Color.parseColor("#FF7B7778")
    private var circleWidth = 0f
    private var radius = 0f
    private val aliveRectF = RectF()
    private val logUtil = LogUtil.getInstance(LogUtil.Level.Assert, this::class.java.simpleName).apply {
        level = LogUtil.Level.Assert
    }

    /**
     * 获取属性实例 [R.styleable.LikeXingjiView]
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LikeXingjiView)
            startColor = a.getColor(R.styleable.LikeXingjiView_startColor, startColor)
            endColor = a.getColor(R.styleable.LikeXingjiView_endColor, endColor)
            a.recycle()
        }
        // The gradient is centered at the origin, which matches onDraw translating the canvas to
        // the area's center before it draws the circle at (0, 0).
        mPaint.shader = SweepGradient(0f, 0f, startColor, endColor)
        mPaint.style = Paint.Style.STROKE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        aliveRectF.left = paddingLeft.toFloat()
        aliveRectF.right = (measuredWidth - paddingRight).toFloat()
        aliveRectF.top = paddingTop.toFloat()
        aliveRectF.bottom = (measuredHeight - paddingBottom).toFloat()
        val whMin = Math.min(aliveRectF.width(), aliveRectF.height())
        circleWidth = whMin / 2f
        // Half the shorter side is the outer radius, and a quarter of that becomes the ring width.
        circleWidth /= 4//一半是外径,/4为环宽
        mPaint.strokeWidth = circleWidth
        // The stroke is centered on the path, so half the ring width is taken off the radius. For
        // a 200x200 area, whMin is 200, circleWidth is 25 and radius is 87.5, which puts the outer
        // edge at 100, flush with the area.
        radius = whMin / 2f - circleWidth / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        val xCenter = aliveRectF.centerX()
        val yCenter = aliveRectF.centerY()
        canvas.translate(xCenter, yCenter)
        canvas.drawCircle(0f, 0f, radius, mPaint)
        canvas.restore()
    }

}
