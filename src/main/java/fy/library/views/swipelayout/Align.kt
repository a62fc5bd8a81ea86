/*
 * Placement values for a swipe layout child, matched by ordinal.
 */
package fy.library.views.swipelayout

/**
 * [align]枚举
 */
enum class Align {
    Center,
    Left,
    Right,
    Top,
    Bottom
}
