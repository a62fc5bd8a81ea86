/*
 * Holds nothing but a companion LogUtil created with Level.Error and the tag "SwipeLayout".
 */
package fy.library.views.swipelayout

import fy.library.utils.LogUtil

class SwipeLayout {

    companion object {
        val logUtil = LogUtil.getInstance(LogUtil.Level.Error, "SwipeLayout")
    }
}
