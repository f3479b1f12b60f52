/*
 * Holds a code, a message and a list of ObjectBean entries. Each entry names equipment by eqName
 * and eqNum, has a workTicketName, and holds a list of DatasBean readings, each with a title,
 * value, unit and create time. Unlike the other envelope beans here, the payload is a List rather
 * than one object. Accessors only store and return fields.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MonitorDataBean {
    public int code;
    public String message;
    /**
     * Public and null until set. An empty list and an unset one differ, so callers must check for
     * both.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public List<ObjectBean> getObject() {
        return this.object;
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
        private List<DatasBean> datas;
        private String eqName;
        private String eqNum;
        private String workTicketName;

        /**
         * Every field, val included, is a String, so numeric use needs parsing. For example,
         * Double.parseDouble("12.5") gives 12.5, while a blank or non-numeric val throws
         * NumberFormatException.
         */
        public static class DatasBean {
            private String createTime;
            private String title;
            /**
             * Kept apart from val, so showing a reading as "12.5 kPa" means joining the two
             * strings.
             */
            private String unit;
            private String val;

            public String getCreateTime() {
                return this.createTime;
            }

            public String getTitle() {
                return this.title;
            }

            public String getUnit() {
                return this.unit;
            }

            public String getVal() {
                return this.val;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        public List<DatasBean> getDatas() {
            return this.datas;
        }

        public String getEqName() {
            return this.eqName;
        }

        public String getEqNum() {
            return this.eqNum;
        }

        public String getWorkTicketName() {
            return this.workTicketName;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public void setEqName(String eqName) {
            this.eqName = eqName;
        }

        public void setEqNum(String eqNum) {
            this.eqNum = eqNum;
        }

        public void setWorkTicketName(String workTicketName) {
            this.workTicketName = workTicketName;
        }
    }
}
