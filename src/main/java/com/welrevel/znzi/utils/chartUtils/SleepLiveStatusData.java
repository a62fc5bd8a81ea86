/*
 * Holds an image id string with an optional BigDecimal value; both are read and replaced through
 * getters and setters.
 */
package com.welrevel.znzi.utils.chartUtils;

import java.math.BigDecimal;

public class SleepLiveStatusData {
    private String imgId;
    private BigDecimal mBigDecimal;

    /**
     * This constructor leaves the BigDecimal null, so getBigDecimal() returns null until
     * setBigDecimal is called.
     */
    public SleepLiveStatusData(String imgId) {

        this.imgId = imgId;

    }

    public SleepLiveStatusData(String imgId, BigDecimal bigDecimal) {

        this.imgId = imgId;
        this.mBigDecimal = bigDecimal;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public BigDecimal getBigDecimal() {
        return mBigDecimal;
    }

    public void setBigDecimal(BigDecimal bigDecimal) {
        mBigDecimal = bigDecimal;
    }
}
