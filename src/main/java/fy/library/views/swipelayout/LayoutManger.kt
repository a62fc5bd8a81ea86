/*
 * Tracks which edge view of a swipe container is being dragged and moves it, and sometimes the
 * center view, by translation. A caller first asks isInterceptFromX or isInterceptFromY, which
 * pick dealingViewAlign from the drag sign and each edge view's status. It then feeds drag deltas
 * to onScrollX or onScrollY, and finally calls onScrollEnd with the release speed, which settles
 * the view fully at one end and animates it there. The views array, indexed by Align ordinal, and
 * each edge view's SwipeLayoutParams.status are the shared state; status 0 is the state the log
 * messages call shown.
 */
package fy.library.views.swipelayout

import android.animation.ValueAnimator
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator

import fy.library.views.swipelayout.SwipeLayout.Companion.logUtil

/**
 * Slots are keyed by Align.ordinal, and a missing slot means no view on that side. The scroll
 * methods read the Center slot without a null check whenever the edge view's isFitCenterarea is
 * false.
 */
class LayoutManger(val views: SparseArray<View>) {

    /**
     * Created with one placeholder value; onScrollEnd replaces the range with setFloatValues
     * before each start. Each frame writes the same value to the edge view and, when
     * centerViewIsScroll is set, to the center view. This keeps both on equal translation, as
     * onScrollX and onScrollY also do.
     */
    private val valueAnimator = ValueAnimator.ofFloat(0f).apply {
        duration = 100
        interpolator = LinearInterpolator()
        addUpdateListener {
            // dealingViewAlign is read on every frame, so an intercept call that changes it
            // mid-animation redirects the remaining frames to another view.
            when (dealingViewAlign) {
                Align.Left, Align.Right -> {
                    views[dealingViewAlign.ordinal].translationX = it.animatedValue as Float
                    if (centerViewIsScroll)
                        views[Align.Center.ordinal].translationX =
                            it.animatedValue as Float
                }
                Align.Top, Align.Bottom -> {
                    views[dealingViewAlign.ordinal].translationY = it.animatedValue as Float
                    if (centerViewIsScroll)
                        views[Align.Center.ordinal].translationY = it.animatedValue as Float
                }
                else -> {
                    throw RuntimeException("error")
                }
            }
        }
    }

    /**
     * Starts as Center, which onScrollEnd and the animator reject with RuntimeException. Only the
     * intercept methods set an edge, so one of them must run before onScrollEnd. onScrollX and
     * onScrollY treat any value other than Left or Top as the opposite side.
     */
    internal var dealingViewAlign = Align.Center
    /**
     * Set by onScrollEnd from the dealing view's isFitCenterarea just before the animator starts.
     */
    private var centerViewIsScroll = false

    /**
     * The left view is tested first but skipped while a right view has status 0, so a shown right
     * view wins. The left view matches on status 0 with dx<0 or status 1 with dx>0, and the right
     * view on the opposite signs. The return inside let leaves the whole method. After a match,
     * dealingViewAlign is already set even when checkShowViews refuses because a vertical view is
     * shown.
     */
    fun isInterceptFromX(dx: Float): Boolean {
        views.get(Align.Left.ordinal)?.let left@{
            views.get(Align.Right.ordinal)?.let {
                if ((it.layoutParams as SwipeLayoutParams).status == 0) {
                    logUtil.printDebug("右侧view处于show状态,让右侧视图响应事件")
                    // return@left only leaves the left block, so control falls through to the
                    // right-view checks.
                    return@left
                }
            }
            val params = it.layoutParams as SwipeLayoutParams
            if (params.status == 0 && dx < 0) {
                dealingViewAlign = Align.Left
                logUtil.printDebug("拦截事件,dx小于0,左视图向左移动")
                return checkShowViews(true)
            }
            if (params.status == 1 && dx > 0) {
                dealingViewAlign = Align.Left
                logUtil.printDebug("拦截事件,dx大于0,左视图向右移动")
                return checkShowViews(true)
            }
        }
        views.get(Align.Right.ordinal)?.let {
            val params = it.layoutParams as SwipeLayoutParams
            if (params.status == 0 && dx > 0) {
                dealingViewAlign = Align.Right
                logUtil.printDebug("拦截事件,dx大于0,右视图向右移动")
                return checkShowViews(true)
            }
            if (params.status == 1 && dx < 0) {
                dealingViewAlign = Align.Right
                logUtil.printDebug("拦截事件,dx小于0,右视图向左移动")
                return checkShowViews(true)
            }
        }
        return false
    }

    /**
     * Mirror of isInterceptFromX on the vertical axis. A shown bottom view suppresses the top
     * checks; the top view reacts to dy<0 when shown and dy>0 otherwise, and the bottom view to
     * the opposite signs.
     */
    fun isInterceptFromY(dy: Float): Boolean {
        views.get(Align.Top.ordinal)?.let top@{
            views.get(Align.Bottom.ordinal)?.let {
                if ((it.layoutParams as SwipeLayoutParams).status == 0) {
                    logUtil.printDebug("底侧view处于show状态,让底侧视图响应事件")
                    return@top
                }
            }
            val params = it.layoutParams as SwipeLayoutParams
            if (params.status == 0 && dy < 0) {
                dealingViewAlign = Align.Top
                logUtil.printDebug("拦截事件,dy小于0,顶部视图向上移动")
                return checkShowViews(false)
            }
            if (params.status == 1 && dy > 0) {
                dealingViewAlign = Align.Top
                logUtil.printDebug("拦截事件,dy大于0,顶部视图向下移动")
                return checkShowViews(false)
            }
        }
        views.get(Align.Bottom.ordinal)?.let {
            val params = it.layoutParams as SwipeLayoutParams
            if (params.status == 0 && dy > 0) {
                dealingViewAlign = Align.Bottom
                logUtil.printDebug("拦截事件,dy大于0,底部视图向下移动")
                return checkShowViews(false)
            }
            if (params.status == 1 && dy < 0) {
                dealingViewAlign = Align.Bottom
                logUtil.printDebug("拦截事件,dy小于0,右视图向上移动")
                return checkShowViews(false)
            }
        }
        return false
    }

    /**
     * 检测另一方向上是否还有未隐藏的子view
     * @return Boolean 事件拦截器是否继续拦截事件
     */
     private fun checkShowViews(currentTouchOrientationIsHor: Boolean): Boolean {
        // A drag on one axis is refused while any view on the other axis has status 0, so only one
        // axis is open at a time. A missing view counts as not shown.
        if (currentTouchOrientationIsHor) {
            views.get(Align.Top.ordinal)?.let {
                if ((it.layoutParams as SwipeLayoutParams).status == 0) {
                    logUtil.printDebug("上侧视图还在show,x轴事件不响应")
                    return false
                }
            }

            views.get(Align.Bottom.ordinal)?.let {
                if ((it.layoutParams as SwipeLayoutParams).status == 0) {
                    logUtil.printDebug("底视图还在show,x轴事件不响应")
                    return false
                }
            }
        } else {
            views.get(Align.Left.ordinal)?.let {
                if ((it.layoutParams as SwipeLayoutParams).status == 0) {
                    logUtil.printDebug("左视图还在show,y轴事件不响应")
                    return false
                }
            }

            views.get(Align.Right.ordinal)?.let {
                if ((it.layoutParams as SwipeLayoutParams).status == 0) {
                    logUtil.printDebug("右视图还在show,y轴事件不响应")
                    return false
                }
            }
        }

        return true
    }

    /**
     * A step that would push the view past its range is dropped whole, not clamped. For example,
     * with left -300, right 0, x -10 and dx 20, the sum 10 exceeds 0, so nothing moves and the
     * view stays 10 short until onScrollEnd snaps it.
     */
    fun onScrollX(dx: Float) {
        val dealingView = views.get(dealingViewAlign.ordinal)
        if (dealingViewAlign == Align.Left) {
            if (dealingView.x + dx < dealingView.left)
                return
            if (dealingView.x + dx > dealingView.right)
                return
            dealingView.translationX += dx
            val params = dealingView.layoutParams as SwipeLayoutParams
            // When the edge view does not fit the center area, the center view moves by the same
            // dx so both keep equal translation.
            if (!params.isFitCenterarea)
                views.get(Align.Center.ordinal).translationX += dx
        } else {
            if (dealingView.x + dx > dealingView.left)
                return
            if (dealingView.x + dx < dealingView.left - dealingView.width)
                return
            dealingView.translationX += dx
            val params = dealingView.layoutParams as SwipeLayoutParams
            if (!params.isFitCenterarea)
                views.get(Align.Center.ordinal).translationX += dx
        }
    }

    /**
     * Same drop-on-overshoot rule as onScrollX: the top view moves between its layout top and
     * bottom, and any other view between top minus height and top.
     */
    fun onScrollY(dy: Float) {
        val dealingView = views.get(dealingViewAlign.ordinal)
        if (dealingViewAlign == Align.Top) {
            if (dealingView.y + dy < dealingView.top)
                return
            if (dealingView.y + dy > dealingView.bottom)
                return
            dealingView.translationY += dy
            val params = dealingView.layoutParams as SwipeLayoutParams
            if (!params.isFitCenterarea)
                views.get(Align.Center.ordinal).translationY += dy
        } else {
            if (dealingView.y + dy < dealingView.top - dealingView.height)
                return
            if (dealingView.y + dy > dealingView.top)
                return
            dealingView.translationY += dy
            val params = dealingView.layoutParams as SwipeLayoutParams
            if (!params.isFitCenterarea)
                views.get(Align.Center.ordinal).translationY += dy
        }
    }

    /**
     * Picks the resting coordinate (held in right, even for vertical views) and the new status,
     * then animates the translation there. A release faster than speed in either direction decides
     * by direction alone. Otherwise the position is compared with a midpoint that uses width/2 or
     * height/2 in integer division.
     */
    fun onScrollEnd(quickSpeed: Float) {
        val dealingView = views.get(dealingViewAlign.ordinal)
        val params = dealingView.layoutParams as SwipeLayoutParams
        val right = when (dealingViewAlign) {
            Align.Left -> {
                when {
                    quickSpeed < -speed -> {
                        params.status = 1
                        dealingView.left
                    }
                    quickSpeed > speed -> {
                        params.status = 0
                        dealingView.right
                    }
                    // For example, with left -300, right 0 and width 300 the threshold is -150. An
                    // x of -100 lies past it, so status becomes 0, the target is 0 and
                    // translationX animates toward 0 - (-300) = 300.
                    dealingView.x <= dealingView.right - dealingView.width / 2 -> {
                        params.status = 1
                        dealingView.left
                    }
                    dealingView.x > dealingView.right - dealingView.width / 2 -> {
                        params.status = 0
                        dealingView.right
                    }
                    else -> 0
                }
            }
            Align.Right -> {
                when {
                    quickSpeed < -speed -> {
                        params.status = 0
                        dealingView.left - dealingView.width
                    }
                    quickSpeed > speed -> {
                        params.status = 1
                        dealingView.left
                    }
                    // For example, with left 1000 and width 300 the threshold is 850. An x of 800
                    // is at or below it, so status becomes 0, the target is 700 and translationX
                    // ends at -300.
                    dealingView.x <= dealingView.left - dealingView.width / 2 -> {
                        params.status = 0
                        dealingView.left - dealingView.width
                    }
                    dealingView.x > dealingView.left - dealingView.width / 2 -> {
                        params.status = 1
                        dealingView.left
                    }
                    else -> 0
                }
            }
            Align.Top -> {
                when {
                    quickSpeed < -speed -> {
                        params.status = 1
                        dealingView.top
                    }
                    quickSpeed > speed -> {
                        params.status = 0
                        dealingView.bottom
                    }
                    // Both vertical cases give a tie at the exact midpoint to status 1.
                    dealingView.y > dealingView.top + dealingView.height / 2 -> {
                        params.status = 0
                        dealingView.bottom
                    }
                    dealingView.y <= dealingView.top + dealingView.height / 2 -> {
                        params.status = 1
                        dealingView.top
                    }
                    else -> 0
                }
            }
            Align.Bottom -> {
                when {
                    quickSpeed < -speed -> {
                        params.status = 0
                        dealingView.top - dealingView.height
                    }
                    quickSpeed > speed -> {
                        params.status = 1
                        dealingView.top
                    }
                    dealingView.y >= dealingView.top - dealingView.height / 2 -> {
                        params.status = 1
                        dealingView.top

                    }
                    dealingView.y < dealingView.top - dealingView.height / 2 -> {
                        params.status = 0
                        dealingView.top - dealingView.height
                    }
                    else -> 0
                }
            }
            else ->
                throw RuntimeException("error")
        }

        // Must be set before start, because the update listener reads it on every frame.
        centerViewIsScroll = !params.isFitCenterarea

        when (dealingViewAlign) {
            Align.Bottom, Align.Top -> {
                // The end value is the target minus the layout position, because translation is an
                // offset from the laid-out top or left. The start is the current translation, so
                // motion continues from where the drag stopped.
                valueAnimator.setFloatValues(dealingView.translationY, (right - dealingView.top).toFloat())
            }

            Align.Right, Align.Left -> {
                valueAnimator.setFloatValues(dealingView.translationX, (right - dealingView.left).toFloat())
            }

            else -> {
                throw RuntimeException("error")
            }
        }

        valueAnimator.start()
    }

    /**
     * Cancelling stops the frames where they are. The status was already set by onScrollEnd, so it
     * may not match the view's visible position.
     */
    fun onDetachedFromWindow() {
        if (valueAnimator.isRunning)
            valueAnimator.cancel()
    }

    /**
     * speed lives in the companion and is mutable, so a change affects every LayoutManger.
     * onScrollEnd compares the release speed against both plus and minus this value.
     */
    companion object {
        // 手指滑动的速度超过这个速度就可以开启或关闭
        var speed = 1000
    }
}
