/*
 * Detail of one manager record: duty, remark, user name, validity start and end dates, and restudy
 * date and state, all public with no methods.
 */
package com.brarevex.ee.modle.bean;

public class FindManagerDetailRecord {

    public int code;
    public String message;
    public FindManagerDetailRecord.ObjectBean object;

    public static class ObjectBean {

        public String duty;
        public String remark;
        public String restudyDate;
        /**
         * int, so a missing value reads as 0.
         */
        public int restudyState;
        public String userName;
        public String validEndDate;
        public String validStartDate;
    }
}
