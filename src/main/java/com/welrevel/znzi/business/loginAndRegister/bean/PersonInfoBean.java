/*
 * Wraps a profile reply: an int code, a message and a DataBean of 26 String fields. DataBean
 * implements Parcelable so it can be passed between Android components. writeToParcel writes every
 * field as a string in declaration order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Only deviceId has a setter; every other field is read-only
 * here.
 */
package com.welrevel.znzi.business.loginAndRegister.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only this inner class is Parcelable. The outer wrapper with code and msg is not, so only the
     * data part can be put into a Bundle or Intent.
     */
    public static class DataBean implements Parcelable {

        private String deviceId;
        private String userName;
        private String userId;
        private String remarks;
        private String headImg;
        private String sex;
        private String id;
        /**
         * Values such as age, height and weight are Strings both in the fields and in the parcel,
         * so no number conversion happens on either side.
         */
        private String age;
        private String mobile;
        private String attention;
        private String loginName;
        private String height;
        private String weight;
        private String state;
        private String message;
        private String virtual;
        private String virtualTime;
        private String birthDay;
        private String acceptMessage;
        private String timeZone;
        private String timeZoneName;
        private String email;
        private String familyPhone;
        private String wxName;
        private String qqName;
        private String wbName;

        /**
         * The no-argument constructor leaves every field null. Through this class, only deviceId
         * can be filled in afterward.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no
         * field names, so adding, removing or reordering a field on one side but not the other
         * shifts every later value into the wrong field. A null written with writeString comes
         * back null from readString.
         */
        protected DataBean(Parcel in) {
            deviceId = in.readString();
            userName = in.readString();
            userId = in.readString();
            remarks = in.readString();
            headImg = in.readString();
            sex = in.readString();
            id = in.readString();
            age = in.readString();
            mobile = in.readString();
            attention = in.readString();
            loginName = in.readString();
            height = in.readString();
            weight = in.readString();
            state = in.readString();
            message = in.readString();
            virtual = in.readString();
            virtualTime = in.readString();
            birthDay = in.readString();
            acceptMessage = in.readString();
            timeZone = in.readString();
            timeZoneName = in.readString();
            email = in.readString();
            familyPhone = in.readString();
            wxName = in.readString();
            qqName = in.readString();
            wbName = in.readString();
        }

        /**
         * Android looks up a public static field named exactly CREATOR to rebuild DataBean objects
         * and arrays from a Parcel, so this name and modifier must stay.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size with every entry null.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors; all of its content is strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceId);
            dest.writeString(userName);
            dest.writeString(userId);
            dest.writeString(remarks);
            dest.writeString(headImg);
            dest.writeString(sex);
            dest.writeString(id);
            dest.writeString(age);
            dest.writeString(mobile);
            dest.writeString(attention);
            dest.writeString(loginName);
            dest.writeString(height);
            dest.writeString(weight);
            dest.writeString(state);
            dest.writeString(message);
            dest.writeString(virtual);
            dest.writeString(virtualTime);
            dest.writeString(birthDay);
            dest.writeString(acceptMessage);
            dest.writeString(timeZone);
            dest.writeString(timeZoneName);
            dest.writeString(email);
            dest.writeString(familyPhone);
            dest.writeString(wxName);
            dest.writeString(qqName);
            dest.writeString(wbName);
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * The only setter. A changed deviceId is what a later writeToParcel copies into the
         * parcel.
         */
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSex() {
            return sex;
        }

        public String getId() {
            return id;
        }

        public String getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAttention() {
            return attention;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getState() {
            return state;
        }

        public String getMessage() {
            return message;
        }

        public String getVirtual() {
            return virtual;
        }

        public String getVirtualTime() {
            return virtualTime;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getAcceptMessage() {
            return acceptMessage;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getTimeZoneName() {
            return timeZoneName;
        }

        public String getEmail() {
            return email;
        }

        public String getFamilyPhone() {
            return familyPhone;
        }

        public String getWxName() {
            return wxName;
        }

        public String getQqName() {
            return qqName;
        }

        public String getWbName() {
            return wbName;
        }
    }
}
