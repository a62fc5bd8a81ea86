/*
 * Counts an integer down to zero, one step every oneDuration seconds, by chaining delayed messages
 * on the view's own queue. Each step reports the current value to the listener, then schedules the
 * decrement and redraw. Subclasses only render the value as a string through onDrawText. The chain
 * stops at zero or once the view is detached.
 */
package fy.library.views.timerView

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import fy.library.R

abstract class TimerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    var number = 60 //默认从60开始倒数,每个单位是oneDuration秒
    var oneDuration = 1

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TimerView)
            number = array.getInt(R.styleable.TimerView_number, number)
            oneDuration = array.getInt(R.styleable.TimerView_oneDuration, oneDuration)
            array.recycle()
        }
    }

    /**
     * View.post holds the action until the view is attached, so the first tick normally sees
     * isAlive set.
     */
    fun start() {
        post {
            realStart()
        }
    }

    private fun realStart() {
        // Ends the chain after detachment so no further decrements or callbacks happen.
        if (!isAlive) {
            return
        }

        // With number = 3 and oneDuration = 1, listeners see 3, 2, 1 and 0 about a second apart,
        // then onValueToZero.
        listener?.onValueChange(number)
        if (number == 0) {
            listener?.onValueToZero()
        } else {
            postDelayed({
                number--
                invalidate()

                realStart()
            }, oneDuration * 1000L)
        }
    }

    abstract fun onDrawText(canvas: Canvas, number: String)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        onDrawText(canvas, number.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAlive = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAlive = false
    }

    private var isAlive = false

    interface OnNumberChangeListener {
        fun onValueChange(value: Int)
        fun onValueToZero()
    }

    private var listener: OnNumberChangeListener? = null
    fun setOnNumberChangeListener(onNumberChangeListener: OnNumberChangeListener) {
        listener = onNumberChangeListener
    }
}
