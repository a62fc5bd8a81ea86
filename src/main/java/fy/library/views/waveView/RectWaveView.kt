/*
 * Supplies a rounded-rectangle background to the wave view, sized to aliveRect with corner radii
 * rx and ry, and uses aliveRect itself as the drawing rectangle.
 */
package fy.library.views.waveView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import fy.library.utils.PxUtil

class RectWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WaveView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var rx = 0//pix
    var ry = 0//pix

    /**
     * rx and ry are read only when the bitmap is first built, so later changes to them do not
     * affect it.
     */
    override val backBitmap: Bitmap by lazy {
        Bitmap.createBitmap(aliveRect.width().toInt(), aliveRect.height().toInt(), Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawRoundRect(RectF(0f, 0f, aliveRect.width(), aliveRect.height()), rx.toFloat(), ry.toFloat(), paint)
        }
    }

    override val backRectF: RectF by lazy {
        aliveRect
    }

    init {
        rx = PxUtil.dp2px(context, 50f)
        ry = PxUtil.dp2px(context, 50f)

        paint.style = Paint.Style.FILL_AND_STROKE

        isNeedText = true
    }
}
