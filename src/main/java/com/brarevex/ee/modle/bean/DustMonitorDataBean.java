/*
 * Holds a response with a status code, a message and a list of monitored groups. Each group
 * carries its own id and name, a list of facility readings and a list of contact persons, all
 * reached through getters and setters. The response fields are public and also have accessors, so
 * both routes read and write the same values.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DustMonitorDataBean {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the list itself rather than a copy, so a caller's changes to it show up in this
     * object.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * A group has int enterId and id, while its readings and persons are nested lists that stay
     * null until set.
     */
    public static class ObjectBean {

        private int enterId;
        private int id;
        private String name;
        /**
         * Readings of this group, each with its own area, limits and current value.
         */
        private List<FcFacilityViewListBean> fcFacilityViewList;
        private List<PersonsBean> persons;

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<FcFacilityViewListBean> getFcFacilityViewList() {
            return fcFacilityViewList;
        }

        public void setFcFacilityViewList(List<FcFacilityViewListBean> fcFacilityViewList) {
            this.fcFacilityViewList = fcFacilityViewList;
        }

        /**
         * Like getFcFacilityViewList, this hands out the stored list directly, and it is null when
         * never set.
         */
        public List<PersonsBean> getPersons() {
            return persons;
        }

        public void setPersons(List<PersonsBean> persons) {
            this.persons = persons;
        }

        /**
         * One reading. Its limits and value are Strings, so any numeric comparison needs parsing
         * first, and non-numeric text fails at that step.
         */
        public static class FcFacilityViewListBean {

            private String areaId;
            private String areaName;
            private int enterId;
            /**
             * high and low are separate from thresholdMax and thresholdMin. Each pair has its own
             * accessors, and setting one never changes the other.
             */
            private String high;
            private int id;
            private String low;
            private String name;
            private String thresholdMax;
            private String thresholdMin;
            private String unit;
            private String val;
            /**
             * warnState is a plain int that defaults to 0 when never set, and this class does not
             * interpret its codes.
             */
            private int warnState;

            public int getWarnState() {
                return warnState;
            }

            public void setWarnState(int warnState) {
                this.warnState = warnState;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getEnterId() {
                return enterId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public String getHigh() {
                return high;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLow() {
                return low;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThresholdMax() {
                return thresholdMax;
            }

            public void setThresholdMax(String thresholdMax) {
                this.thresholdMax = thresholdMax;
            }

            public String getThresholdMin() {
                return thresholdMin;
            }

            public void setThresholdMin(String thresholdMin) {
                this.thresholdMin = thresholdMin;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        /**
         * A contact person for a group, with an int id and a String name and phone.
         */
        public static class PersonsBean {

            private int id;
            private String name;
            private String phone;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
