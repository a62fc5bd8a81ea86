/*
 * Contract for a ruler's float data: the values, the scale spacing, which values to highlight, and
 * a value-change callback.
 */
package fy.library.views.linearrulerview

interface IFloatDataChater {

    /**
     * 返回数据
     */
    fun providerFloatData(): List<Float>

    fun onValueChange(value: Float)

    /**
     * 设置刻度的间距
     */
    fun providerDataDistance(): Int

    /**
     * 相对于providerFloatData,返回数据，是否高亮显示
     */
    fun providerDataIsHeight(value: Float): Boolean
}
