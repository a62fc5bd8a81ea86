/*
 * Models a device-list response: a code, a message and a list of DeviceCondition entries, each
 * with a deviceId and a deviceId2. DeviceListAdapter shows only deviceId2. The class has getters
 * only.
 */
package com.welrevel.znzi.business.Mine.bean;

import java.util.List;

public class DeviceListBean {

    private String code;
    private String msg;
    private List<DeviceCondition> deviceConditionList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DeviceCondition> getDeviceConditionList() {
        return deviceConditionList;
    }

    public static class DeviceCondition {

        private String deviceId;
        private String deviceId2;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceId2() {
            return deviceId2;
        }
    }
}
