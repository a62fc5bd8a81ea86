/*
 * Spins the view smoothly at constant speed, from 0 to 360 degrees, repeating without end, using a
 * lazily built ObjectAnimator on the rotation property. init configures the animator once, and
 * start and stop check isRunning before acting.
 */
package fx.common.widget.loadingview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

class SmoothLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsLoadingView(context, attrs, defStyleAttr) {

    private val objectAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            this@SmoothLoadingView, "rotation", 0f, 360f
        )
    }

    init {
        objectAnimator.let {
            it.interpolator = LinearInterpolator()
            it.duration = durationOfMillions.toLong()
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
        }
    }

    override fun start() {
        if (!objectAnimator.isRunning) {
            objectAnimator.start()
        }
    }

    override fun stop() {
        if (objectAnimator.isRunning) {
            // Cancelling leaves the view at its current angle, and the next start begins again
            // from 0°.
            objectAnimator.cancel()
        }
    }
}
