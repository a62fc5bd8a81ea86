package com.welrevel.znzi.utils;

/*
用于 recycleview中 item的btn点击
 */
public interface OnItemBtnClick {

    /**
     * 设置点击事件
     * @param position
     * @param o
     */
    void setBtnClick(int position, Object o);
}
