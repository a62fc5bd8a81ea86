/*
 * Carries one page number as an immutable event value that is fixed at construction.
 */
package com.welrevel.znzi.business.Mine.bean;

public class ChangePageEvent {

    private int pageNum;

    public ChangePageEvent(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }
}
