/*
 * Converts dp to unrounded pixels by display density: 10 dp at density 2.0 gives 20.0.
 */
package fx.common.utils

import android.content.Context

object PxUtil {

    fun dp2px(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
