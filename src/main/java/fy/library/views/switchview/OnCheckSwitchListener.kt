/*
 * Callback that receives the new checked state whenever SimpleSwitchView toggles.
 */
package fy.library.views.switchview

interface OnCheckSwitchListener {
    fun onCheckChanger(isCheck:Boolean)
}
