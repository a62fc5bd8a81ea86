/*
 * A RecyclerView subclass that only declares state: a private list of page views, a public
 * page-change listener, and an orientation flag set to horizontal.
 */
package fx.common.widget.banner

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

import fx.common.widget.banner.interfaces.OnPageChangeListener

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var mDataViews: ArrayList<View> = ArrayList()

    var mOnPageChangeListener :OnPageChangeListener? =null

    private var mOrientationIsHorizon = true

}
