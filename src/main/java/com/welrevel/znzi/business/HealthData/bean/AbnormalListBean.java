/*
 * Holds a type string and a list of HeartBeatDataBean.unNormalHeatRate entries through plain
 * getters and setters, and declares itself Parcelable.
 */
package com.welrevel.znzi.business.HealthData.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Silences the lint check that expects a CREATOR field on Parcelable classes.
 */
@SuppressLint("ParcelCreator")
public class AbnormalListBean implements Parcelable {

    private String type;
    private List<HeartBeatDataBean.unNormalHeatRate> unNormalHeatRateList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<HeartBeatDataBean.unNormalHeatRate> getUnNormalHeatRateList() {
        return unNormalHeatRateList;
    }

    public void setUnNormalHeatRateList(List<HeartBeatDataBean.unNormalHeatRate> unNormalHeatRateList) {
        this.unNormalHeatRateList = unNormalHeatRateList;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
