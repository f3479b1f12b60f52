/*
 * Holds a result code, a message and a flat list of ObjectBean rows. Unlike NewGridPlan there is
 * no grouping layer, so each row carries its own cate. Every member is a private field with a
 * plain getter and setter that stores values as given.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class NewGridPlanSearch {

    private int code;
    private String message;
    /**
     * Null until setObject runs. getObject returns this same list instance, so edits made by one
     * reader change what others see.
     */
    private List<ObjectBean> object;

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

    /**
     * Has the same fields as NewGridPlan.ObjectBean.GdPlanListBean, yet the two types are
     * unrelated and cannot be assigned to each other.
     */
    public static class ObjectBean {

        private String atta;
        private String cate;
        private String createTime;
        private String dept;
        /**
         * enterId, id and state are ints, so an unset one reads as 0 rather than null.
         */
        private int enterId;
        private int id;
        private String pname;
        private String ptype;
        private String refNum;
        /**
         * releaseDate and createTime are kept as Strings with no parsing or format check.
         */
        private String releaseDate;
        private int state;
        private String unit;

        public String getAtta() {
            return atta;
        }

        public String getCate() {
            return cate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDept() {
            return dept;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public String getPtype() {
            return ptype;
        }

        public String getRefNum() {
            return refNum;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public int getState() {
            return state;
        }

        public String getUnit() {
            return unit;
        }

        public void setAtta(String atta) {
            this.atta = atta;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public void setRefNum(String refNum) {
            this.refNum = refNum;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Each setter replaces the field directly, with no validation or change notification.
         */
        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
