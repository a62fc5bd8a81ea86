package fy.library.views.linearrulerview

/**
 * Mutable holder of a float value, an x position, an integer height and a flag.
 */
class FloatData {
    var value = 0f
    var x = 0f
    var height = 0
    var isHeight = false
}
