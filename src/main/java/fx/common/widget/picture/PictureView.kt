/*
 * Shows a decoded bitmap scaled to the view's width and vertically centred, and lets a single
 * finger drag it. The image can come from a resource id, a stream or a file. Decoding is posted to
 * the view's queue so width and height are known, and a shared matrix maps bitmap pixels to view
 * coordinates. Two TouchPoint slots track up to two pointers. Each drag step is clamped so the
 * image's left and right edges never cross the view's horizontal centre, and its top and bottom
 * edges never cross the vertical centre.
 */
package fx.common.widget.picture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import fx.common.utils.DrawableUtil
import fx.common.utils.FileUtil
import fx.common.utils.LogUtil

import java.io.File
import java.io.InputStream

/**
 * 用于显示图片的View，图片宽度铺满控件，并限制图片的移动空间，即按照中心进行往四周移动
 */
class PictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        val logUtil = LogUtil.getInstance(LogUtil.Level.Debug, "PictureView")
    }

    /**
     * Stays null until a decode succeeds; onDraw draws nothing while it is null.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Maps bitmap pixel coordinates to view coordinates; it is reset on each decode and then only
     * translated by drags.
     */
    private var mBitmapMatrix = Matrix()
    /**
     * Bounds of the bitmap in its own pixels, starting at 0,0; the source for every mapRect call.
     */
    private var mOriBitmapRect = RectF()
    /**
     * On-screen bounds of the bitmap after the matrix, recomputed after each change, used for
     * finger hit tests and the centre limits.
     */
    private var mCurrentBitmapRect = RectF()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A third finger is ignored while both slots hold a pointer id.
     */
    private val mFirstPoint = TouchPoint()
    private val mSecondPoint = TouchPoint()

    fun setBitmapByResourece(resId: Int) {
        decodeBitmap(resId)
    }

    fun setBitmapByInputStream(inputStream: InputStream, isBig: Boolean = false) {
        decodeBitmap(srcInputStream = inputStream, isBig = isBig)
    }

    fun setBitmapByFile(file: File, isBig: Boolean = false) {
        decodeBitmap(srcFile = file, isBig = isBig)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val currentPointer = event.actionIndex
        // Only slots holding a live pointer id drive movement; -1 marks a free slot.
        when (action) {

            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                //记录按下的手指
                val id = event.getPointerId(currentPointer)
                // The first free slot takes the pointer, so a new finger can refill slot one after
                // it was released.
                if (mFirstPoint.mPointId == -1) {
                    //初始化1
                    mFirstPoint.mPointId = id
                    mFirstPoint.mLastX = event.getX(currentPointer)
                    mFirstPoint.mLastY = event.getY(currentPointer)
                } else if (mSecondPoint.mPointId == -1) {
                    //初始化2
                    mSecondPoint.mPointId = id
                    mSecondPoint.mLastX = event.getX(currentPointer)
                    mSecondPoint.mLastY = event.getY(currentPointer)
                }

            }
            MotionEvent.ACTION_MOVE -> {
                //处理手指的移动动作
                //! 首先需要找到所对应的索引
                val indexFirst: Int
                val indexSecond: Int

                var currentFirstX = 0F
                var currentFirstY = 0F
                var insideFirst = false
                var currentSecondX = 0F
                var currentSecondY = 0F
                var insideSecond = false

                // A finger only counts when it lies on the image as currently drawn.
                if (mFirstPoint.mPointId != -1) {
                    indexFirst = event.findPointerIndex(mFirstPoint.mPointId)
                    currentFirstX = event.getX(indexFirst)
                    currentFirstY = event.getY(indexFirst)
                    //判断是否在区域内，如果不在则不进行动作
                    if (mCurrentBitmapRect.contains(currentFirstX, currentFirstY)) {
                        insideFirst = true
                    }
                }
                //第二个点
                if (mSecondPoint.mPointId != -1) {
                    indexSecond = event.findPointerIndex(mSecondPoint.mPointId)
                    currentSecondX = event.getX(indexSecond)
                    currentSecondY = event.getY(indexSecond)
                    if (mCurrentBitmapRect.contains(currentSecondX, currentSecondY)) {
                        insideSecond = true
                    }
                }
                // Only a single finger on the image drags it; with both inside nothing moves.
                if (insideFirst && insideSecond) {
                    //双指都在图片内时不移动图片
                } else if (insideFirst) {
                    //滑动第一个点
                    mBitmapMatrix.postTranslate(
                        onTranslateLimitX(mFirstPoint, currentFirstX) - mFirstPoint.mLastX,
                        onTranslateLimitY(mFirstPoint, currentFirstY) - mFirstPoint.mLastY
                    )
                    // The screen rect must be refreshed before the next move event, because the
                    // limits and hit tests read it.
                    mBitmapMatrix.mapRect(mCurrentBitmapRect, mOriBitmapRect)
                    invalidate()
                } else if (insideSecond) {
                    //滑动第二个点
                    mBitmapMatrix.postTranslate(
                        onTranslateLimitX(
                            mSecondPoint, currentSecondX
                        ) - mSecondPoint.mLastX,
                        onTranslateLimitY(
                            mSecondPoint, currentSecondY
                        ) - mSecondPoint.mLastY
                    )
                    mBitmapMatrix.mapRect(mCurrentBitmapRect, mOriBitmapRect)
                    invalidate()
                }
                // Last positions update on every move, even when nothing was dragged, so the next
                // delta starts from here.
                mFirstPoint.mLastX = currentFirstX
                mFirstPoint.mLastY = currentFirstY
                mSecondPoint.mLastX = currentSecondX
                mSecondPoint.mLastY = currentSecondY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                //直接去除
                val id = event.getPointerId(currentPointer)
                // Only the matching slot is freed, and the other pointer keeps tracking.
                if (id == mFirstPoint.mPointId) {
                    mFirstPoint.mPointId = -1
                } else if (mSecondPoint.mPointId == id) {
                    mSecondPoint.mPointId = -1
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                mFirstPoint.mPointId = -1
                mSecondPoint.mPointId = -1
            }
        }
        // Returning true claims the whole gesture so later move and up events reach this view.
        return true
    }

    /**
     * Returns the X the finger may reach, so the caller's delta cannot push the left edge right of
     * the centre or the right edge left of it. With width 1000, centre 500: left 450, last X 300,
     * current X 400 gives 100 + 450 = 550 ≥ 500, so it returns 300 − 450 + 500 = 350, a delta of
     * 50 that puts the left edge exactly at 500.
     */
    private fun onTranslateLimitX(touchPoint: TouchPoint, currentFirstX: Float): Float {
        //计算移动动作是否是没有超过中心点
        if (currentFirstX - touchPoint.mLastX + mCurrentBitmapRect.left >= width / 2) {
            return touchPoint.mLastX - mCurrentBitmapRect.left + width / 2
        } else if (currentFirstX - touchPoint.mLastX + mCurrentBitmapRect.right <= width / 2) {
            return touchPoint.mLastX - mCurrentBitmapRect.right + width / 2
        }
        return currentFirstX
    }

    /**
     * Same clamp as the X version, applied to top and bottom against the vertical centre height /
     * 2.
     */
    private fun onTranslateLimitY(touchPoint: TouchPoint, currentFirstY: Float = 0F): Float {
        //计算移动动作是否是没有超过中心点
        if (currentFirstY - touchPoint.mLastY + mCurrentBitmapRect.top >= height / 2) {
            return touchPoint.mLastY - mCurrentBitmapRect.top + height / 2
        } else if (currentFirstY - touchPoint.mLastY + mCurrentBitmapRect.bottom <= height / 2) {
            return touchPoint.mLastY - mCurrentBitmapRect.bottom + height / 2
        }
        return currentFirstY
    }

    /**
     * A resource id of -1 means no resource was given; the first of resource, stream and file that
     * is set is the one decoded.
     */
    private fun decodeBitmap(
        srcResId: Int = -1,
        srcInputStream: InputStream? = null,
        srcFile: File? = null,
        isBig: Boolean = false,
    ) {
        //放入主线程队列中执行，以便获取控件的长宽等信息
        post {
            // Stream bytes are kept because the image is decoded twice and a stream cannot be read
            // again.
            var ins: ByteArray? = null
            val option = BitmapFactory.Options()
            //首先看一下图片是否比较大，大到需要降低分辨率的地步
            option.inJustDecodeBounds = true
            when {
                srcResId != -1 -> {
                    BitmapFactory.decodeResource(resources, srcResId, option)
                }
                srcInputStream != null -> {
                    ins = FileUtil.readStream(srcInputStream)
                    BitmapFactory.decodeByteArray(ins, 0, ins.size, option)
                }
                srcFile != null -> {
                    BitmapFactory.decodeFile(srcFile.absolutePath, option)
                }
                else -> {

                }
            }
            logUtil.printDebug("图片的原尺寸大小为宽：${option.outWidth},高：${option.outHeight}")
            //再次解码
            option.inJustDecodeBounds = false
            // A non-positive size means the bounds pass could not read the image, so nothing is
            // replaced.
            if (option.outWidth <= 0 || option.outHeight <= 0) {
                logUtil.printError("图片加载错误")
                return@post
            }
            if (isBig) {
                //超大图片暂不处理
            } else {
                val viewWidth = width
                val viewHeight = height
                // Sampling only happens when the image is larger than the view in at least one
                // dimension.
                if (option.outWidth > viewWidth || option.outHeight > viewHeight) {
                    //降低分辨率，使之符合大小即可
                    //计算应当缩放多少倍，即大约是 outWidth/viewWidth的倍数，outHeight/viewHeight 的倍数,从而取最大

                    //需要计算倍数
                    option.inSampleSize =
                        Math.max(
                            Math.round(option.outWidth.toFloat() / viewWidth),
                            Math.round(option.outHeight.toFloat() / viewHeight)
                        )
                    logUtil.printDebug("采样率为${option.inSampleSize}")
                }
                // The second pass decodes real pixels with the same source choice as the first.
                mBitmap = when {
                    srcResId != -1 -> {
                        BitmapFactory.decodeResource(resources, srcResId, option)
                    }
                    srcInputStream != null -> {
                        BitmapFactory.decodeByteArray(ins, 0, ins!!.size, option)
                    }
                    srcFile != null -> {
                        BitmapFactory.decodeFile(srcFile.absolutePath, option)
                    }
                    else -> {
                        throw RuntimeException("error")
                    }
                }
                if (mBitmap == null) {
                    logUtil.printError("加载图片错误,加载失败")
                    return@post
                }
                logUtil.printDebug(
                    "采样后图片宽为${mBitmap!!.width}," +
                            "高为${mBitmap!!.height}" +
                            ",内存占用为${
                                Formatter.formatFileSize(
                                    this@PictureView.context,
                                    DrawableUtil.getBitmapSize(mBitmap!!).toLong()
                                )
                            }"
                )
                //创建完毕后需要将图片缩放到相应位置，而图片的相应位置应当是控件的宽度为准,
                val scale = width.toFloat() / mBitmap!!.width
                //scale应当变成图片与控件宽度相同的比率
                mBitmapMatrix.reset()
                mBitmapMatrix.postScale(scale, scale)
                //然后将图片竖直平移至竖直中心
                mBitmapMatrix.postTranslate(0f, height / 2 - mBitmap!!.height * scale / 2)
                //初始化原始矩形
                mOriBitmapRect.set(0f, 0f, mBitmap!!.width.toFloat(), mBitmap!!.height.toFloat())
                //当前矩形和原始矩形一样
                mCurrentBitmapRect.set(0f, 0f, mBitmap!!.width.toFloat(), mBitmap!!.height.toFloat())
                mBitmapMatrix.mapRect(mCurrentBitmapRect, mOriBitmapRect)
                invalidate()
            }
        }
    }

    /**
     * The matrix holds both the initial fit and all drag offsets, so drawing needs no other state.
     */
    override fun onDraw(canvas: Canvas) {
        //绘制用户的图片
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap!!, mBitmapMatrix, mPaint)
            logUtil.printVerBose(
                "采样后图片宽为${mBitmap!!.width}," +
                        "高为${mBitmap!!.height}," +
                        "内存占用为${
                            Formatter.formatFileSize(
                                this@PictureView.context,
                                DrawableUtil.getBitmapSize(mBitmap!!).toLong()
                            )
                        }"
            )
        }
    }

}
