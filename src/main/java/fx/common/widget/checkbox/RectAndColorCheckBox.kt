/*
 * Draws a check box as a stroked rectangle and, when checked, also fills a smaller inner rectangle
 * with a solid color. Dp defaults for the stroke, the two colors and the inner paddings can be
 * replaced by XML attributes. onSizeChanged shrinks the base class's padded rectangle so the
 * stroke stays inside the view, then derives the fill rectangle from it. The open drawing helpers
 * let subclasses change either shape.
 */
package fx.common.widget.checkbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import fx.common.R
import fx.common.utils.PxUtil
import fx.common.widget.checkbox.base.AbsCheckBox

/**
 * 这是一个矩形边框的颜色填充框
 * @property mPaint Paint
 * @property mLineWidth Float 边框的线宽
 * @property mLineColor Int 边框线条的颜色
 * @property mFillColor Int 选中之后填充的颜色
 * @property mLeftPadding Float 与边框内隔 左右上下的距离
 * @property mRightPadding Float
 * @property mTopPadding Float
 * @property mBottomPadding Float
 * @property mTempRectF RectF
 * @constructor
 */
open class RectAndColorCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                                          , defStyleAttr: Int = 0) : AbsCheckBox(context, attrs, defStyleAttr) {
    /**
     * Stroke width in pixels. The insets use half of it because a stroke is centred on the
     * rectangle's edge.
     */
    private var mLineWidth = 0f
    private var mLineColor = 0
    private var mFillColor = 0
    private var mLeftPadding = 0f
    private var mRightPadding = 0f
    private var mTopPadding = 0f
    private var mBottomPadding = 0f
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTempRectF: RectF = RectF()

    init {
        mLineWidth = PxUtil.dp2px(context, 1f)
        mLineColor = Color.parseColor("#D8D8D8")
        mFillColor = Color.parseColor("#5683D0")
        mLeftPadding = PxUtil.dp2px(context, 3f)
        mRightPadding = PxUtil.dp2px(context, 3f)
        mTopPadding = PxUtil.dp2px(context, 3f)
        mBottomPadding = PxUtil.dp2px(context, 3f)

        // attrs is null when the view is built in code. Each getter keeps the current default when
        // its attribute is absent.
        attrs?.apply {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.RectAndColorCheckBox)
            mFillColor = attributes.getColor(R.styleable.RectAndColorCheckBox_fill_color, mFillColor)
            mLeftPadding = attributes.getDimension(R.styleable.RectAndColorCheckBox_left_padding, mLeftPadding)
            mRightPadding = attributes.getDimension(R.styleable.RectAndColorCheckBox_right_padding, mRightPadding)
            mTopPadding = attributes.getDimension(R.styleable.RectAndColorCheckBox_top_padding, mTopPadding)
            mBottomPadding = attributes.getDimension(R.styleable.RectAndColorCheckBox_bottom_padding, mBottomPadding)
            mLineColor = attributes.getColor(R.styleable.RectAndColorCheckBox_border_line_color, mLineColor)
            mLineWidth = attributes.getDimension(R.styleable.RectAndColorCheckBox_border_line_width, mLineWidth)

            attributes.recycle()
        }

        // The paint is configured only once, so the stroke color and width are fixed after
        // construction.
        mPaint.style = Paint.Style.STROKE
        mPaint.color = mLineColor
        mPaint.strokeWidth = mLineWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // super must run first, because it resets mRectF to the padded bounds. Example: a view
        // 100px wide with no padding and a 2px line gives left 1 and right 99, so the stroke spans
        // 0 to 100.
        super.onSizeChanged(w, h, oldw, oldh)

        mRectF.left += mLineWidth / 2
        mRectF.right -= mLineWidth / 2
        mRectF.top += mLineWidth / 2
        mRectF.bottom -= mLineWidth / 2

        // The fill starts past the stroke's inner edge plus the padding. With a 2px line and 6px
        // padding, left = 1 + 6 + 1 = 8.
        mTempRectF.left = mRectF.left + mLeftPadding + mLineWidth / 2
        mTempRectF.top = mRectF.top + mTopPadding + mLineWidth / 2
        mTempRectF.right = mRectF.right - mRightPadding - mLineWidth / 2
        mTempRectF.bottom = mRectF.bottom - mBottomPadding - mLineWidth / 2
    }

    override fun onChecked(canvas: Canvas) {
        //绘制边框
        drawBorderRect(canvas, mPaint, mRectF)

        //绘制填充颜色
        drawCenterFillColor(canvas, mTempRectF, mFillColor)
    }

    override fun onUnChecked(canvas: Canvas) {
        //绘制边框
        drawBorderRect(canvas, mPaint, mRectF)
    }

    /**
     * 绘制边框
     * @param canvas Canvas
     * @param paint Paint
     * @param rectF RectF 要绘制的边框矩形区域
     */
    open fun drawBorderRect(canvas: Canvas, paint: Paint, rectF: RectF) {
        canvas.drawRect(rectF, paint)
    }

    /**
     *
     * @param canvas Canvas
     * @param rectF RectF 要填充的矩形区域
     * @param color Int 填充的颜色
     */
    open fun drawCenterFillColor(canvas: Canvas, rectF: RectF, color: Int) {
        canvas.save()
        // drawColor fills the whole clip, so clipping limits it to rectF. restore keeps the clip
        // from affecting later drawing.
        canvas.clipRect(rectF)
        canvas.drawColor(color)
        canvas.restore()
    }
}
