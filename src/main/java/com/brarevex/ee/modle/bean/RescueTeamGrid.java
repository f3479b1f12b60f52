/*
 * Models a response envelope with an int code, a message and a flat list of ObjectBean entries.
 * Each entry holds an enterprise name, area name, enterId, gridLevel, a raw resultJson string, a
 * type and a list of ResultPersonBean contacts. The shape matches one inner level of
 * RescueTeamChildGrid without the outer enterprise grouping, and the classes only store and return
 * values.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RescueTeamGrid {

    private int code;
    private String message;
    /**
     * Null until setObject is called, so a caller must check it before iterating.
     */
    private List<ObjectBean> object;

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

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String enterpriseName;
        private String areaName;
        private int enterId;
        /**
         * gridLevel is a plain int with no range check, and it reads as 0 when unset.
         */
        private int gridLevel;
        /**
         * Stored as text and never parsed here.
         */
        private String resultJson;
        private String type;
        /**
         * Null by default. getResultPerson returns this reference, and setResultPerson stores the
         * caller's list without copying it.
         */
        private List<ResultPersonBean> resultPerson;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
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

        public int getGridLevel() {
            return gridLevel;
        }

        public void setGridLevel(int gridLevel) {
            this.gridLevel = gridLevel;
        }

        public String getResultJson() {
            return resultJson;
        }

        public void setResultJson(String resultJson) {
            this.resultJson = resultJson;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ResultPersonBean> getResultPerson() {
            return resultPerson;
        }

        public void setResultPerson(List<ResultPersonBean> resultPerson) {
            this.resultPerson = resultPerson;
        }

        /**
         * A separate type from RescueTeamChildGrid's ResultPersonBean despite identical fields, so
         * lists of one cannot be passed where the other is expected.
         */
        public static class ResultPersonBean {

            private String pname;
            private String mobile;
            private String duty;
            private String dutyLevel;

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getDutyLevel() {
                return dutyLevel;
            }

            public void setDutyLevel(String dutyLevel) {
                this.dutyLevel = dutyLevel;
            }
        }
    }
}
