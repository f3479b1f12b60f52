/*
 * Response wrapper whose object is a list of ObjectBean entries, each pairing a userName with its
 * list of ShiftUserListBean items. The outer fields are public and also have accessors, so both
 * paths read and write the same values.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SchedulingBean {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String userName;
        /**
         * Set as a whole through setShiftUserList and returned by reference, not copied.
         */
        private List<ShiftUserListBean> shiftUserList;

        public List<ShiftUserListBean> getShiftUserList() {
            return shiftUserList;
        }

        public String getUserName() {
            return userName;
        }

        public void setShiftUserList(List<ShiftUserListBean> shiftUserList) {
            this.shiftUserList = shiftUserList;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
