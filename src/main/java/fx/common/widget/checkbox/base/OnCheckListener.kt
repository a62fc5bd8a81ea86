/*
 * Callback that receives the new checked state after a click flips it.
 */
package fx.common.widget.checkbox.base

/**
 * 关于checkBox用的点击事件
 */
interface OnCheckListener {
    fun onCheck(isCheck: Boolean)
}
