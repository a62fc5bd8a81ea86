package com.welrevel.znzi.utils;

/*
在 recycleview中 点击item 事件
 */
public interface OnItemClick {

    /**
     * position is the index of the clicked item in the list.
     */
    void onItemClick(int position);
}
