package fx.common.widget.checkbox.base

import android.graphics.Canvas

/**
 * 关于各种样式checkBox的统一接口
 */
interface ICheckBox {
    /**
     * 是否被选中了 供给外界处理
     * @return Boolean
     */
    fun isChecked() :Boolean
    /**
     * 选中逻辑
     */
    fun onChecked(canvas: Canvas)

    /**
     * 取消选中逻辑
     * @param canvas Canvas
     */
    fun onUnChecked(canvas: Canvas)
    /**
     * 指定选中状态
     */
    fun setChecked(isChecked: Boolean)
}
