package com.welrevel.znzi.business.Behavior.other;

/**
 * plan card punch listener.
 */
public interface OnPunchClickListener {
    /**
     * punch on click listener.
     *
     * @param planId plan id
     * @param xltid  punch id 打卡id
     */
    void onPunch(String planId, String xltid);
}
