/*
 * Layout parameters that carry a child's alignment, a fit-center flag and a Show/Hide status. Only
 * the XML constructor passes attributes to init. The size and copy constructors call init with no
 * arguments, which leaves the defaults in place: Center, false and Show.
 */
package fy.library.views.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import fy.library.R

class SwipeLayoutParams : ViewGroup.LayoutParams {
    constructor(width: Int, height: Int) : super(width, height) {
        init()
    }

    /**
     *
     * [isFitCenterarea],[mAlign]的初始化
     *
     * @param c
     * @param attrs
     */
    constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
        init(attrs, c)
    }

    companion object {
        const val Show = 0
        const val Hide = 1
    }

    var mAlign: Align = Align.Center

    var isFitCenterarea = false
    var status = Show

    /**
     * 从属性中读取[mAlign]和[isFitCenterarea]，并据此设置[status]
     */
    fun init(attrs: AttributeSet? = null, context: Context? = null) {
        if (attrs != null && context != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout)
            // The XML integer must equal an Align ordinal, from 0 for Center up to 4 for Bottom.
            // Any other value throws.
            val alignVal = a.getInt(R.styleable.SwipeLayout_align, mAlign.ordinal)
            mAlign = when (alignVal) {
                Align.Bottom.ordinal -> Align.Bottom
                Align.Left.ordinal -> Align.Left
                Align.Right.ordinal -> Align.Right
                Align.Top.ordinal -> Align.Top
                Align.Center.ordinal -> Align.Center
                else -> {
                    throw RuntimeException("未知")
                }
            }
            isFitCenterarea = a.getBoolean(R.styleable.SwipeLayout_isFitCenterArea, isFitCenterarea)
            a.recycle()
            // A Center child starts shown and every other alignment starts hidden. Status changes
            // only when attributes are read.
            status = if (mAlign == Align.Center) Show else Hide
        }
    }

    constructor(source: ViewGroup.LayoutParams) : super(source) {
        init()
    }

}
