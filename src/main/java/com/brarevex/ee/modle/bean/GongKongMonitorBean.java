/*
 * Holds a response made of a status code, a message and one payload object. The payload carries
 * three int counts and a list of DangerSourceListBean records, each a flat set of ids, strings and
 * one floor number. No logic runs here: each field has only a plain getter and setter, and the
 * outer three fields are also public, so code may read or write them either way. Unset int fields
 * read 0 and unset String or List fields read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GongKongMonitorBean {

    /**
     * A raw int with no success value defined in this class; a missing value reads as 0, which
     * callers cannot tell apart from an explicit 0.
     */
    public int code;
    public String message;
    /**
     * Null until set, so callers must check it before calling any getter on the payload.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The three counts are independent ints; nothing here keeps them consistent with each
         * other or with the size of dangerSourceList.
         */
        private int normalCount;
        private int alarmCount;
        private int notOnlineCount;
        /**
         * Null unless set; the getter hands back this same list, so changes made through it change
         * this bean.
         */
        private List<DangerSourceListBean> dangerSourceList;

        public int getNormalCount() {
            return normalCount;
        }

        public int getAlarmCount() {
            return alarmCount;
        }

        public int getNotOnlineCount() {
            return notOnlineCount;
        }

        public List<DangerSourceListBean> getDangerSourceList() {
            return dangerSourceList;
        }

        public void setNormalCount(int normalCount) {
            this.normalCount = normalCount;
        }

        public void setAlarmCount(int alarmCount) {
            this.alarmCount = alarmCount;
        }

        public void setNotOnlineCount(int notOnlineCount) {
            this.notOnlineCount = notOnlineCount;
        }

        /**
         * Stores the reference passed in, not a copy, so the caller and this bean share one list.
         */
        public void setDangerSourceList(List<DangerSourceListBean> dangerSourceList) {
            this.dangerSourceList = dangerSourceList;
        }

        /**
         * One record of the payload list; the ids and floor are ints and every other value is kept
         * as a string exactly as given.
         */
        public static class DangerSourceListBean {

            private int id;
            private int dangerSourceId;
            private String dangerSourceName;
            private String dangerSourceNo;
            private String chargePerson;
            private int enterId;
            /**
             * The coordinates are strings, so any numeric use needs parsing by the caller, and a
             * null or non-numeric value must be handled there.
             */
            private String posX;
            private String posY;
            private String activityLocation;
            private String controllerMeasures;
            /**
             * An int, so an absent floor and floor 0 look the same to readers.
             */
            private int floor;
            private String sourceBasis;
            private String sourceLevel;
            private String possibleAccident;

            public String getPossibleAccident() {
                return possibleAccident;
            }

            public void setPossibleAccident(String possibleAccident) {
                this.possibleAccident = possibleAccident;
            }

            public int getId() {
                return id;
            }

            public int getDangerSourceId() {
                return dangerSourceId;
            }

            public String getDangerSourceName() {
                return dangerSourceName;
            }

            public String getDangerSourceNo() {
                return dangerSourceNo;
            }

            public String getChargePerson() {
                return chargePerson;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getPosX() {
                return posX;
            }

            public String getPosY() {
                return posY;
            }

            public String getActivityLocation() {
                return activityLocation;
            }

            public String getControllerMeasures() {
                return controllerMeasures;
            }

            public int getFloor() {
                return floor;
            }

            public String getSourceBasis() {
                return sourceBasis;
            }

            public String getSourceLevel() {
                return sourceLevel;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setDangerSourceId(int dangerSourceId) {
                this.dangerSourceId = dangerSourceId;
            }

            public void setDangerSourceName(String dangerSourceName) {
                this.dangerSourceName = dangerSourceName;
            }

            public void setDangerSourceNo(String dangerSourceNo) {
                this.dangerSourceNo = dangerSourceNo;
            }

            public void setChargePerson(String chargePerson) {
                this.chargePerson = chargePerson;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setPosX(String posX) {
                this.posX = posX;
            }

            public void setPosY(String posY) {
                this.posY = posY;
            }

            public void setActivityLocation(String activityLocation) {
                this.activityLocation = activityLocation;
            }

            public void setControllerMeasures(String controllerMeasures) {
                this.controllerMeasures = controllerMeasures;
            }

            public void setFloor(int floor) {
                this.floor = floor;
            }

            public void setSourceBasis(String sourceBasis) {
                this.sourceBasis = sourceBasis;
            }

            public void setSourceLevel(String sourceLevel) {
                this.sourceLevel = sourceLevel;
            }
        }
    }
}
