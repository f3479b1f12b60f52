package com.brarevex.ee.modle.bean;

public class FindManagerDetailRecord {

    public int code;
    public String message;
    public FindManagerDetailRecord.ObjectBean object;

    public static class ObjectBean {

        public Object duty;
        public Object remark;
        public Object restudyDate;
        public Object restudyState;
        public Object userName;
        public Object validEndDate;
        public Object validStartDate;
    }
}
