/*
 * Converts dp to whole pixels, rounding half up, and pixels back to fractional dp; 3 dp at density
 * 1.5 gives 4.5 + 0.5, truncated to 5.
 */
package fy.library.utils

import android.content.Context

object PxUtil {

    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun px2dp(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }
}
