/*
 * Base view for loading indicators. It picks a drawable, fits it to the padded content area and
 * draws it, while subclasses animate through start and stop, which follow attach, detach and
 * visibility changes. The drawable comes from a class named in custom_drawable, else android:src,
 * else R.drawable.loading.
 */
package fx.common.widget.loadingview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import fx.common.R
import fx.common.utils.DrawableUtil
import fx.common.utils.LogUtil

/**
 * LoadingView的基类 抽象View
 * 方便扩展各种样式
 * @constructor
 */
abstract class AbsLoadingView @JvmOverloads @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
/**
 * These exceptions are declared for the reflective loading of custom_drawable.
 */
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var mBitmap: Bitmap? = null
    /**
     * Scaled copy of mBitmap that onDraw paints. When it is null, the drawable is drawn directly.
     */
    private var mCurrentBitmap: Bitmap? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 动画时长（毫秒），可通过duration属性指定
     */
    protected var durationOfMillions: Int = 1500
    private val mMatrix: Matrix = Matrix()
    private var mDrawable: Drawable? = null

    init {
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AbsLoadingView)
            durationOfMillions = typedArray.getInt(R.styleable.AbsLoadingView_duration, durationOfMillions)

            val customDrawablePath = typedArray.getString(R.styleable.AbsLoadingView_custom_drawable)
            if (TextUtils.isEmpty(customDrawablePath)) {
                //先提取src，没有拿到drawable再加载默认
                mDrawable = typedArray.getDrawable(R.styleable.AbsLoadingView_android_src)
                mDrawable = mDrawable?:resources.getDrawable(R.drawable.loading)
            } else {
                // The attribute needs a fully qualified class name with a no-argument constructor.
                // A class that is not a Drawable fails the cast.
                val clazz = Class.forName(customDrawablePath!!).newInstance()
                mDrawable = clazz as Drawable
            }
            typedArray.recycle()
        }
        // Covers views created in code without attrs, so mDrawable is non-null for the !! uses
        // below.
        mDrawable = mDrawable ?: resources.getDrawable(R.drawable.loading)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only bitmap drawables are pre-scaled. Any other drawable gets its bounds set to the
        // padded area, so it scales itself when drawn.
        if (mDrawable is BitmapDrawable) {
            this.mBitmap = (mDrawable as BitmapDrawable).bitmap
            //压缩图片的范围应该是去掉内边距之后的
            val w = measuredWidth - paddingLeft - paddingRight
            val h = measuredHeight - paddingTop - paddingBottom
            // The two axes scale independently, so the aspect ratio is not kept. A 200x100 bitmap
            // in a 100x100 area gives scaleX 0.5 and scaleY 1.0.
            val scaleX = w / this.mBitmap!!.width.toFloat()
            val scaleY = h / this.mBitmap!!.height.toFloat()
            mMatrix.reset()
            mMatrix.postScale(scaleX, scaleY)

            // Frees the previous copy unless it is the source itself, which createBitmap can
            // return unchanged. Recycling the source would break the drawable's bitmap.
            if (mCurrentBitmap !== mBitmap) mCurrentBitmap?.recycle()

            this.mCurrentBitmap = Bitmap.createBitmap(mBitmap!!, 0, 0, this.mBitmap!!.width, this.mBitmap!!.height, mMatrix, true)
            //打印原始图像与压缩图像的内存占用
            logUtil.printDebug("原始图像的内存占用:" + android.text.format.Formatter.formatFileSize(context, DrawableUtil.getBitmapSize(mBitmap!!).toLong()))
            logUtil.printDebug("压缩图像的内存占用:" + android.text.format.Formatter.formatFileSize(context, DrawableUtil.getBitmapSize(mCurrentBitmap!!).toLong()))
        } else {
            //这里需要跟图片一样，指定绘制的区域
            mDrawable!!.bounds = Rect(paddingLeft, paddingTop, measuredWidth - paddingRight, measuredHeight - paddingBottom)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (mCurrentBitmap != null) {
            // The copy already matches the content size, so it is only offset by the padding.
            canvas?.drawBitmap(mCurrentBitmap!!, paddingLeft.toFloat(), paddingTop.toFloat(), mPaint)
        } else {
          mDrawable!!.draw(canvas!!)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * start or stop can run several times in a row, since attach, detach and visibility events
     * each trigger them.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }
    /**
     * 子类需要关注的===================================================================
     */
    /**
     * 供子类使用，提供对外接口
     */
    abstract fun stop()

    abstract fun start()

    companion object {
        val logUtil = LogUtil.getInstance(LogUtil.Level.Error,"AbsLoadingView")
    }


}
