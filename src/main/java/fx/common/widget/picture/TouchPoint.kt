/*
 * Holds one tracked pointer's id and last position for PictureView.
 */
package fx.common.widget.picture

class TouchPoint {

    /**
     * 当前的触摸点，记录存在的是第几根手指
     */
    var mPointId = -1

    /**
     * 最后记录的一个X的点
     */
    var mLastX = 0f

    /**
     * 最后记录的一个Y的点
     */
    var mLastY = 0f
}
