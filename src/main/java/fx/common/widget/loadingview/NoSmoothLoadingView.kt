/*
 * Rotates the view in discrete jumps of mRotateArc degrees, with each step scheduled by
 * postDelayed and the next step posted from inside the callback. isResume records whether start or
 * stop was called last, while mAnimtorIsRunning records whether a callback chain is still pending.
 * Because of this, start launches a new chain only when no chain is pending.
 */
package fx.common.widget.loadingview

import android.content.Context
import android.util.AttributeSet

import fx.common.R
import fx.common.utils.LogUtil

class NoSmoothLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsLoadingView(context, attrs, defStyleAttr) {

    private var mRotateArc = 30
    /**
     * Resets to 0 once it reaches 360. With a 30° arc, the angle steps through 30, 60 … 330, and
     * the next step gives 360, which becomes 0.
     */
    private var mCurrentRotation = 0f
    private var mRefreshTime = 1000
    private var isResume = false
    private var mAnimtorIsRunning = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.NoSmoothLoadingView
            )
            mRotateArc = typedArray.getInteger(R.styleable.NoSmoothLoadingView_rotate_arc, mRotateArc)
            typedArray.recycle()
            // Multiplication happens first: a 1000 ms duration with a 30° arc gives 1000 * 30 /
            // 360 = 83 ms per step. Without attrs the 1000 ms default stays.
            mRefreshTime = (durationOfMillions * mRotateArc) / 360
            logUtil.printDebug("动画刷新时间:${mRefreshTime}毫秒")
        }
    }

    override fun start() {
        isResume = true
        // A stop followed quickly by start leaves the pending chain running, so this check keeps a
        // second runnable from being posted and doubling the step rate.
        if (!mAnimtorIsRunning) {
            logUtil.printDebug("动画开了")
            realStart()
        }
    }

    override fun stop() {
        isResume = false
    }

    private fun realStart() {
        if (isResume) {
            mAnimtorIsRunning = true
            this@NoSmoothLoadingView.postDelayed(object : Runnable {
                override fun run() {
                    mCurrentRotation += mRotateArc
                    if (mCurrentRotation >= 360) {
                        mCurrentRotation = 0f
                    }
                    rotation = mCurrentRotation
                    invalidate()
                    // Each step schedules the next one only after it runs, and isResume is read
                    // again every time.
                    realStart()
                }
            }, mRefreshTime.toLong())
        } else {
            // stop 调用时可能正处于 postDelayed 的等待期间
            // 此时循环要到下一次回调时才会走到这里
            mAnimtorIsRunning = false
            logUtil.printDebug("动画关了")
        }
    }
}
