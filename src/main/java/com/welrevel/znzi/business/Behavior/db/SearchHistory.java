package com.welrevel.znzi.business.Behavior.db;

import org.litepal.crud.LitePalSupport;

/**
 * One local search-history entry (LitePal model): the searched text and when it was last used.
 */
public class SearchHistory extends LitePalSupport {
    private String history;
    private long createDate;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
