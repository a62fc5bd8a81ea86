/*
 * Draws a horizontal row of num icons, the first selectNum using the selected bitmap and the rest
 * the unselected one. Both source bitmaps come from styled attributes and are rescaled in
 * onSizeChanged so their height fills the content height. Icon centers are cached in points by
 * computePoints, which runs again whenever num, selectNum or the size changes. onDraw only reads
 * those cached centers and the scaled bitmaps.
 */
package fy.library.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import fy.library.R
import fy.library.utils.LogUtil
import fy.library.utils.PxUtil
import fy.library.views.lockview.Point

class DrawableRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    var num: Int = 0
        set(value) {
            field = value
            computePoints()
            invalidate()
        }
    var selectNum: Int = 0
        set(value) {
            field = value
            computePoints()
            requestLayout()
            invalidate()
        }
    private var distance: Int = 0
    private var oriSelectBitmap: Bitmap? = null
    private var oriUnSelectBitmap: Bitmap? = null
    private var currentUnSelectBtmap: Bitmap? = null
    private var currentSelectBtmap: Bitmap? = null
    private val points = ArrayList<Point>()
    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0
    private val myMatrix = Matrix()
    private val logUtil: LogUtil = LogUtil.getInstance(LogUtil.Level.Error,
            javaClass.simpleName)

    /**
     * Runs after the property initializers, so points already exists when the setters called from
     * init run computePoints; bitmapWidth is still 0 then, so positions are only right after
     * onSizeChanged.
     */
    init {
        init(context, attrs)
        logUtil.printInfo("被创建了")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        logUtil.printInfo("onSizeChanged")
        // Scale ratio maps the source height to the content height; e.g. a 60px content height and
        // a 30px source give ratio 2.
        bitmapHeight = measuredHeight - paddingBottom - paddingTop
        val ratio = bitmapHeight.toFloat() / oriUnSelectBitmap!!.height
        myMatrix.reset()
        myMatrix.postScale(ratio, ratio)
        // createBitmap may return the source itself, so only a separately scaled copy is recycled,
        // never the drawable's own bitmap.
        if (currentSelectBtmap !== oriSelectBitmap) currentSelectBtmap?.recycle()
        currentSelectBtmap = Bitmap.createBitmap(oriSelectBitmap!!, 0, 0,
                oriSelectBitmap!!.width, oriSelectBitmap!!.height, myMatrix,
                true)
        if (currentUnSelectBtmap !== oriUnSelectBitmap) currentUnSelectBtmap?.recycle()
        currentUnSelectBtmap = Bitmap.createBitmap(oriUnSelectBitmap!!, 0, 0,
                oriUnSelectBitmap!!.width, oriUnSelectBitmap!!.height,
                myMatrix, true)
        // Spacing and centering use this width for both icons.
        bitmapWidth = currentSelectBtmap!!.width
        computePoints()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableRatingBar)
        num = typeArray.getInt(R.styleable.DrawableRatingBar_num, 5)
        selectNum = typeArray.getInt(R.styleable.DrawableRatingBar_selectNum,
                3)
        distance = typeArray.getDimension(R.styleable.DrawableRatingBar_distance, PxUtil.dp2px(context, 4f).toFloat()).toInt()
        // Both drawable attributes must be bitmap drawables, since these casts throw otherwise.
        oriSelectBitmap = (typeArray.getDrawable(R.styleable.DrawableRatingBar_selectDrawable) as BitmapDrawable).bitmap
        oriUnSelectBitmap = (typeArray.getDrawable(R.styleable.DrawableRatingBar_unSelectDrawable) as BitmapDrawable).bitmap
        typeArray.recycle()
    }

    private fun computePoints() {
        points.clear()
        var px = paddingLeft
        for (i in 0 until num) {
            val point = Point()
            // e.g. paddingLeft 10, width 40 and distance 8 give centers 30, 78 and 126.
            point.centerX = px + bitmapWidth / 2
            point.centerY = paddingTop + bitmapHeight / 2
            px += bitmapWidth + distance
            // The first selectNum icons are checked, so zero checks none and num or more checks
            // all.
            point.isChecked = i <= selectNum - 1
            points.add(point)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Relies on points holding exactly num entries, which computePoints ensures on every num
        // change.
        for (i in 0 until num) {
            val point = points[i]
            val bitmap =
                    if (point.isChecked) currentSelectBtmap!!
                    else currentUnSelectBtmap!!
            canvas.drawBitmap(bitmap,
                    point.centerX - currentSelectBtmap!!.width / 2f,
                    paddingTop.toFloat(), null)
        }
    }
}
