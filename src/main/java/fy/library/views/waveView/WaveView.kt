/*
 * An abstract progress view that draws a background bitmap supplied by a subclass, then a
 * scrolling wave filled up to currentProcess of its height, and an optional percentage label. The
 * wave is masked to the background's opaque pixels. A ValueAnimator moves the wave sideways
 * through dx and invalidates every frame. It starts on attach, is cancelled when the window is
 * hidden and restarted when it is visible again, and is cancelled on detach. onSizeChanged sets
 * the wave length and animator range. The offscreen wave bitmap and canvas are built lazily on the
 * first draw from backRectF, which also sets the text size and baseline.
 */
package fy.library.views.waveView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import fy.library.utils.LogUtil

/**
 * With SRC_IN the source is kept only where the destination already has alpha, scaled by that
 * alpha.
 */
private val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

abstract class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {


    protected val logUtil: LogUtil = LogUtil.getInstance()
    private val mPaint: Paint
    private val mTextPaint: Paint
    private val valueAnimator: ValueAnimator
    private var dx: Int = 0
    // Used only until onSizeChanged replaces it with 1.5 times the content width.
    private var mItemWaveLength = 2000f
    private val path = Path()
    // Stays 0 until waveBitmap is first created.
    private var baseline = 0f

    var waveColor = Color.GREEN
        set(value) {
            field = value
            mPaint.color = value
        }

    protected abstract val backBitmap: Bitmap

    var backColor = Color.parseColor("#88dddddd")

    protected abstract val backRectF: RectF

    var isNeedText = true
    var textColor = Color.BLACK
        set(value) {
            field = value
            mTextPaint.color = value
        }
    var currentProcess = 0.3f
    // Overwritten with backRectF.width() / 6 when waveBitmap is created.
    var textSize = 1f
        set(value) {
            field = value
            mTextPaint.textSize = value
        }

    protected var aliveRect: RectF = RectF()


    init {
        val name = javaClass.name
        logUtil.defaultTag = name
        logUtil.level = LogUtil.Level.Error
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = waveColor
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.color = textColor
        // This 0..1000 range is replaced in onSizeChanged.
        valueAnimator = ValueAnimator.ofInt(0, 1000)

        valueAnimator.duration = 3000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.addUpdateListener { animation ->
            dx = animation.animatedValue as Int
            invalidate()
        }
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        valueAnimator.start()

        logUtil.printDebug("attach")
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        logUtil.printDebug(visibility.toString())
        if (visibility == View.VISIBLE) {
            if (!valueAnimator.isRunning) {
                valueAnimator.start()
            }
        } else {
            if (valueAnimator.isRunning) {
                // cancel() rather than pause(), so a later start() begins again from dx = 0.
                valueAnimator.cancel()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }
        logUtil.printDebug("detach")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        aliveRect.left = paddingLeft.toFloat()
        aliveRect.right = (measuredWidth - paddingRight).toFloat()
        aliveRect.top = paddingTop.toFloat()
        aliveRect.bottom = (measuredHeight - paddingBottom).toFloat()
        // For a 400 px content width the wave length is 600 and dx runs 0..600, so each cycle
        // shifts exactly one wavelength and the restart is seamless.
        mItemWaveLength = aliveRect.width() * 1.5f
        valueAnimator.setIntValues(0, mItemWaveLength.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer makes SRC_IN combine only with backBitmap, not with whatever is
        // already on the window.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawBitmap(backBitmap, backRectF.left, backRectF.top, mTextPaint)
        // the wave is only drawn where the background bitmap is opaque
        mTextPaint.xfermode = porterDuffXfermode
        drawWave(canvas)
        mTextPaint.xfermode = null
        drawText(canvas)
        canvas.restoreToCount(saveLayer)
    }

    private fun drawText(canvas: Canvas) {
        if (!isNeedText) return
        // The x value is the horizontal centre because the text align is CENTER.
        canvas.drawText((currentProcess * 100).toInt().toString() + "%", backRectF.left + backRectF.width() / 2, baseline, mTextPaint)
    }

    private fun drawWave(canvas: Canvas) {
        path.reset()
        // The path starts one wavelength left of the bitmap, shifted right by dx. It uses
        // waveBitmap coordinates, not view coordinates.
        path.moveTo(-mItemWaveLength + dx, backRectF.height() * (1 - currentProcess))
        val halfWaveLe = mItemWaveLength / 2
        var i = -mItemWaveLength
        // Covering -L to width + L keeps the bitmap filled even when dx reaches L.
        while (i < backRectF.width() + mItemWaveLength) {
            // Each pair of quads is one full wavelength. A control offset of ±80 gives a peak 40
            // px above and 40 px below the level line.
            path.rQuadTo(halfWaveLe / 2, -80f, halfWaveLe, 0f)
            path.rQuadTo(halfWaveLe / 2, 80f, halfWaveLe, 0f)
            i += mItemWaveLength
        }
        path.lineTo(backRectF.width(), backRectF.height())
        path.lineTo(0f, backRectF.height())
        path.close()
        // The bitmap is cleared and then filled with backColor, so the area above the wave shows
        // backColor.
        waveCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR)
        waveCanvas.drawColor(backColor)
        waveCanvas.drawPath(path, mPaint)
        canvas.drawBitmap(waveBitmap, backRectF.left, backRectF.top, mTextPaint)
    }

    private val waveBitmap: Bitmap by lazy {
        logUtil.printDebug("waveBitmap被创建")
        // Sized from backRectF on first access only. Later changes to backRectF do not resize it.
        Bitmap.createBitmap(backRectF.width().toInt(), backRectF.height().toInt(), Bitmap.Config.ARGB_8888).apply {
            textSize = backRectF.width().let { it / 6 }
            // Centres the text vertically in backRectF: the midpoint plus half the font height,
            // minus the descent.
            baseline = backRectF.top + backRectF.height() / 2 + (mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top) / 2 - mTextPaint.fontMetrics.bottom
        }
    }
    private val waveCanvas: Canvas by lazy {
        logUtil.printDebug("waveCanvas被创建")
        Canvas(waveBitmap)
    }
}
