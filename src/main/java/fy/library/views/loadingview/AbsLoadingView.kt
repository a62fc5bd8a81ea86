/*
 * Spins the whole view endlessly about its center by animating its rotation property from 0 to 360
 * degrees at a constant rate, for subclasses that draw a loading indicator. The constructor reads
 * a duration in seconds from XML and sets up the lazily built animator. The attach and visibility
 * callbacks then start it when the view is attached or becomes visible, and cancel it when it is
 * detached or hidden.
 */
package fy.library.views.loadingview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import fy.library.R

open class AbsLoadingView : View {
    private val animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
    }
    /**
     * Seconds per full turn: a duration of 2 gives 2 * 1000L = 2000 ms per cycle.
     */
    private var durtionOfSecond = 1//动画时间
    /**
     * 获取属性实例 [R.styleable.AbsLoadingView]
     */
    @JvmOverloads

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AbsLoadingView)
            durtionOfSecond = a.getInt(R.styleable.AbsLoadingView_duration, durtionOfSecond)
            a.recycle()
        }
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.duration = durtionOfSecond * 1000L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator.isRunning) animator.cancel()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (View.VISIBLE == visibility) {
            if (!animator.isRunning) animator.start()
        } else {
            if (animator.isRunning) animator.cancel()
        }
    }
}
