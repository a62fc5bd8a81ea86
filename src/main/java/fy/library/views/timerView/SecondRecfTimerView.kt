/*
 * Draws the countdown value from the base timer as two filled rectangles side by side with one
 * digit centred in each, separated horizontally by rectPadding. Colours and the gap come from XML
 * attributes when present. Text size and baseline are derived from the view size and the paint's
 * font metrics. Values longer than two characters draw nothing at all.
 */
package fy.library.views.timerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import fy.library.R
import kotlin.math.min

class SecondRecfTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TimerView(context, attrs, defStyleAttr) {
    private val tempRectF = RectF()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        textAlign = Paint.Align.CENTER
    }

    var backColor = Color.parseColor("#0569b0")
    var textColor = Color.WHITE
    var rectPadding = 0f

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.SecondRecfTimerView)
            backColor = array.getInt(R.styleable.SecondRecfTimerView_backgroundColor, backColor)
            textColor = array.getInt(R.styleable.SecondRecfTimerView_textColor, textColor)
            rectPadding = array.getDimension(R.styleable.SecondRecfTimerView_rectPadding, rectPadding)
            array.recycle()
        }
    }

    override fun onDrawText(canvas: Canvas, number: String) {
        if (number.length > 2) {
            //只允许2位数
            return
        }

        //1.画背景
        mPaint.color = backColor
        // The left box ends at half of (width - rectPadding); with width 200 and rectPadding 20 it
        // ends at x = 90 and the right box starts at 110.
        tempRectF.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - rectPadding) / 2, (height - paddingBottom).toFloat())
        canvas.drawRect(tempRectF, mPaint)

        tempRectF.set((width - rectPadding) / 2 + rectPadding, paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        canvas.drawRect(tempRectF, mPaint)

        //2.画Text
        var firstNum = "0"
        // Splits the value so "7" shows as "0" and "7", and "42" shows as "4" and "2".
        var secondNum: String
        //分开位数
        if (number.length == 1) {
            //只有个位
            secondNum = number
        } else if (number.length == 2) {
            //有十位
            firstNum = number.substring(0, 1)
            secondNum = number.substring(1)
        } else {
            //没有
            secondNum = "0"
        }

        // Digits fill three quarters of the smaller of box width and view height, e.g. min(90, 80)
        // * 3 / 4 = 60.
        mPaint.textSize = min(((width - rectPadding) / 2).toFloat(), height.toFloat()) * 3 / 4
        mPaint.color = textColor

        // Each digit's x is its box centre because the paint is centre-aligned; in the 200/20
        // example the first digit sits at 45 and the second at (110 + 200) / 2 = 155.
        canvas.drawText(firstNum, (width - rectPadding) / 4, baseLine, mPaint)
        canvas.drawText(secondNum, ((width - rectPadding) / 2 + rectPadding + width) / 2, baseLine, mPaint)
    }

    /**
     * Evaluated once on first access during the first draw, after the text size has been set; it
     * shifts the centre of the padded height by half the font height minus the descent, so glyphs
     * appear vertically centred.
     */
    private val baseLine: Float by lazy {
        paddingTop + height / 2 + (mPaint.fontMetrics.bottom - mPaint.fontMetrics.top) / 2 - mPaint.fontMetrics.bottom
    }
}
