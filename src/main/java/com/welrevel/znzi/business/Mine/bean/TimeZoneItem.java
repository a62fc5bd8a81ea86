/*
 * Mutable holder for one time-zone row: an id, a display name and an offset text.
 * TimeZoneListAdapter shows the name and the offset text. The id is not displayed but stays
 * available through getTimeZoneId.
 */
package com.welrevel.znzi.business.Mine.bean;

public class TimeZoneItem {

    private String timeZoneId;
    private String timeZoneName;
    private String timeZone;

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
