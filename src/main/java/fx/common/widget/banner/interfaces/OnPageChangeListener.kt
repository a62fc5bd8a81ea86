/*
 * Callback that receives the index of the page that became current.
 */
package fx.common.widget.banner.interfaces

interface OnPageChangeListener {
    /**
     * 当前条目改变了
     * @param pageIndex
     */
    fun onPageChange(pageIndex: Int)
}
