/*
 * Carries a reply whose object is a list of entries, each a Serializable ObjectBean of 33 public
 * fields, 21 of which also have getters. VisitRecordTwo holds the same fields for a single entry,
 * minus enterType and materielPhoto.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

public class VisitRecord {

    private int code;
    private String message;
    /**
     * The outer class keeps code, message and this list private behind getters, while the entries
     * keep public fields.
     */
    private List<VisitRecord.ObjectBean> object;

    public int getCode() {
        return code;
    }

    public List<VisitRecord.ObjectBean> getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializable and static, so one entry can be serialized alone without the outer reply, which
     * is not Serializable.
     */
    public static class ObjectBean implements Serializable {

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
        /**
         * enterType, isLastNode, examPass, scorePass and state are ints and read 0 when unfilled;
         * score is a String even though scorePass is an int.
         */
        public int enterType;
        public int examPass;
        /**
         * id is a String here, unlike the int ids in the steel, group and video beans.
         */
        public String id;
        public String idcard;
        public int isLastNode;
        public String leaveTime;
        public String materielPhoto;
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

        public int getState() {
            return state;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public int getExamPass() {
            return examPass;
        }

        public int getScorePass() {
            return scorePass;
        }

        public String getScore() {
            return score;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCallForName() {
            return callForName;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getEnterName() {
            return enterName;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getStartPlace() {
            return startPlace;
        }

        public String getSex() {
            return sex;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getAddress() {
            return address;
        }

        public String getValidTime() {
            return validTime;
        }

        public String getOpinion() {
            return opinion;
        }
    }
}
