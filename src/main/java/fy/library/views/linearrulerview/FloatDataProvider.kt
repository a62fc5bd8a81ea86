/*
 * Partial IFloatDataChater with a fixed scale spacing of 10 that highlights values that are whole
 * at one decimal; subclasses supply the data and value handling.
 */
package fy.library.views.linearrulerview

import java.util.Locale

abstract class FloatDataProvider : IFloatDataChater {
    override fun providerDataDistance(): Int {
        return 10
    }

    /**
     * 保留一位小数后，小数部分为0时高亮
     */
    override fun providerDataIsHeight(value: Float): Boolean {
        // Locale.US keeps the separator a dot; 2.96 formats to "3.0" and is highlighted, 2.94 to
        // "2.9" and is not.
        val str = String.format(Locale.US, "%.1f", value)
        val offset = str.indexOf(".")
        val floatStr = str.substring(offset + 1)
        for (i in floatStr.indices) {
            val c = floatStr[i]
            if (i == 1) {
                return true
            } else {
                if (c != '0') return false
            }
        }
        return true
    }

    abstract override fun providerFloatData(): List<Float>
    abstract override fun onValueChange(value: Float)

}
