/*
 * Supplies a circular background to the wave view: a bitmap holding a filled circle whose diameter
 * is the shorter side of aliveRect, and a square placed at the left edge of aliveRect whose
 * vertical position follows drawArea.
 */
package fy.library.views.waveView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import kotlin.math.min

class CircleWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WaveView(context, attrs, defStyleAttr) {
    private var radius = 0f
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var drawArea = Area.Center

    /**
     * Also sets radius as a side effect; backRectF reads radius, so this bitmap must be created
     * first or the rectangle gets zero size.
     */
    override val backBitmap: Bitmap by lazy {
        logUtil.printDebug("背景图被创建了")

        radius = min(aliveRect.width(), aliveRect.height()) / 2f
        // A zero radius, such as before aliveRect has a size, is rejected with an exception.
        if (radius == 0f) throw RuntimeException("获取背景圆形半径失败")

        Bitmap.createBitmap((radius * 2).toInt(), (radius * 2).toInt(), Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawCircle(radius, radius, radius, circlePaint)
        }
    }
    override val backRectF: RectF by lazy {
        logUtil.printDebug("背景矩形被初始化了")

        RectF().apply {
            left = aliveRect.left
            right = aliveRect.left + radius * 2
            // Read only on first access; with aliveRect top 0, bottom 300 and width 200, radius is
            // 100 and Center gives top 50, bottom 250.
            top = when (drawArea) {
                Area.Top -> aliveRect.top
                Area.Center -> aliveRect.centerY() - radius
                Area.Bottom -> aliveRect.bottom - radius * 2
            }
            bottom = top + radius * 2
        }
    }

    enum class Area {
        Top, Center, Bottom
    }

    init {
        circlePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
        }

        waveColor = Color.RED
    }
}
