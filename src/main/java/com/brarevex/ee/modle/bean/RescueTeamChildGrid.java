/*
 * Models a response envelope with an int code, a message and a list of ObjectBean entries, with a
 * nested class for each deeper level. Each ObjectBean carries enterprise data and its own list of
 * ResultAreaNameBean. Those repeat the enterprise name, enterId and gridLevel, alongside an area
 * name, a resultJson string, a type and a list of ResultPersonBean contact entries. The classes
 * only store and return values, and every list getter returns the stored reference, which is null
 * until it is set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RescueTeamChildGrid {

    private int code;
    private String message;
    /**
     * Null until setObject is called, so callers must check it before iterating.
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

    /**
     * One entry of the outer list. Its enterpriseName, enterId and gridLevel may appear again in
     * each nested ResultAreaNameBean, and nothing here keeps the copies consistent.
     */
    public static class ObjectBean {

        private List<ResultAreaNameBean> resultAreaName;
        private int enterId;
        private String enterpriseName;
        private int gridLevel;

        public List<ResultAreaNameBean> getResultAreaName() {
            return resultAreaName;
        }

        public void setResultAreaName(List<ResultAreaNameBean> resultAreaName) {
            this.resultAreaName = resultAreaName;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public int getGridLevel() {
            return gridLevel;
        }

        public void setGridLevel(int gridLevel) {
            this.gridLevel = gridLevel;
        }

        /**
         * Has the same field set as RescueTeamGrid.ObjectBean but is a separate nested type, so
         * instances of one cannot be assigned to the other without copying field by field.
         */
        public static class ResultAreaNameBean {

            private String enterpriseName;
            private String areaName;
            private int enterId;
            private int gridLevel;
            /**
             * resultJson is held as raw text. Nothing here parses it, so its content is only
             * checked by whoever reads it.
             */
            private String resultJson;
            private String type;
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

            /**
             * Returns the stored list itself, so changes made through it affect this bean.
             */
            public List<ResultPersonBean> getResultPerson() {
                return resultPerson;
            }

            public void setResultPerson(List<ResultPersonBean> resultPerson) {
                this.resultPerson = resultPerson;
            }

            /**
             * Contact row for one person. mobile and dutyLevel are Strings, so no number format or
             * level range is enforced.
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
}
