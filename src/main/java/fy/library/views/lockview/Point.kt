/*
 * Mutable centre, position and checked flag; Java sees the flag through getIsChecked and
 * setIsChecked.
 */
package fy.library.views.lockview

class Point {
    var centerX = 0
    var centerY = 0
    var position = 0
    @get:JvmName("getIsChecked")
    @set:JvmName("setIsChecked")
    var isChecked = false
}
