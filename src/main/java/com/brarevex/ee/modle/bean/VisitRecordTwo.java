/*
 * Carries a reply whose object is a single entry with the fields of VisitRecord.ObjectBean except
 * enterType and materielPhoto, all public with no getters. Unlike VisitRecord.ObjectBean this
 * class is not Serializable, so entries cannot go through Java serialization as they are.
 */
package com.brarevex.ee.modle.bean;

public class VisitRecordTwo {

    public int code;
    public String message;
    public VisitRecordTwo.ObjectBean object;

    public static class ObjectBean {

        public String address;
        public String areaId;
        public String areaName;
        public String callFor;
        public String callForName;
        public String carNum;
        public String createTime;
        public String enterId;
        public String enterName;
        public String enterTime;
        public int examPass;
        public String id;
        public String idcard;
        public int isLastNode;
        public String leaveTime;
        public String mobile;
        public String msg;
        public String name;
        public String openId;
        public String opinion;
        public String photo;
        public String purpose;
        public String qrcode;
        public String recordApproveId;
        public String score;
        public int scorePass;
        public String sex;
        public String startPlace;
        public int state;
        public String temperature;
        public String validTime;
    }
}
