/*
 * Base view that keeps the checked state and the padded content rectangle, and in onDraw hands the
 * canvas to onChecked or onUnChecked. The initial state comes from android:checked. A click flips
 * the state, redraws and notifies the listener, while setChecked only redraws. Subclasses read
 * mRectF after calling super.onSizeChanged.
 */
package fx.common.widget.checkbox.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import fx.common.R

/**
 * checkBox的基类，
 * 这只是提供了通用的逻辑，不负责绘制
 * 具体的绘制在子类中实现
 *
 * 可以在布局文件中通过android:checked指定初始选中状态
 *
 * 在父类中，我们定义了一些方法，让子类重写
 * onChecked(select Style)
 * onUnChecked(un select Style)
 *
 * 在子类中，我们实现自定义绘制逻辑
 *
 * 点击事件中，默认翻转选中状态（见performClick()）
 *
 * 如果外界需要手动设置选中状态，通过setChecked()方法
 *
 * 如果需要监听checkBox的状态改变，可以通过setOnCheckListener()监听，和onClickListener一样。
 * @property mRectF RectF 就描述大小的矩形，供子类使用
 * @property checked Boolean 用于控制绘制的属性
 * @property onCheckListener OnCheckListener? check事件监听
 * @constructor
 */
abstract class AbsCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), ICheckBox {
    /**
     * 供子类使用
     */
    protected val mRectF = RectF()
    private var checked = false
    private var onCheckListener: OnCheckListener? = null

    init {
        attrs?.apply {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.AbsCheckBox)

            checked = attributes.getBoolean(R.styleable.AbsCheckBox_android_checked, checked)

            attributes.recycle()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Redraws without notifying onCheckListener; only clicks do that.
     */
    override fun setChecked(isChecked: Boolean) {
        this.checked = isChecked
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (checked) onChecked(canvas!!)
        else onUnChecked(canvas!!)
    }

    /**
     * The state flips and the listener hears the new value before super.performClick runs any
     * OnClickListener, so both see the updated state.
     */
    override fun performClick(): Boolean {
        //翻转逻辑
        checked = !checked
        invalidate()
        onCheckListener?.onCheck(checked)
        return super.performClick()
    }

    /**
     * Sets mRectF to the area inside the padding. A 100x50 view with 10px padding on every side
     * gives 10, 10, 90, 40.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //计算出部分属性
        mRectF.left = paddingLeft.toFloat()
        mRectF.top = paddingTop.toFloat()
        mRectF.right = (measuredWidth - paddingRight).toFloat()
        mRectF.bottom = (measuredHeight - paddingBottom).toFloat()
    }
    /**
     * 点击监听
     * 不委托进行调用者进行选中翻转，支持给外界手动通过setChecked()进行选中状态指定
     */
    fun setOnCheckListener(onCheckListener: OnCheckListener) {
        // Views are not clickable by default, and performClick only runs on a click, so
        // registering a listener turns clicking on.
        if (!isClickable) {
            isClickable = true
            isLongClickable = true
        }

        this.onCheckListener = onCheckListener
    }

}
