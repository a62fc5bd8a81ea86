/*
 * Callback that receives a clicked list item and its position.
 */
package com.welrevel.znzi.utils;

public interface OnListItemClickListener<T> {
    void onItemClick(T t, int position);
}
