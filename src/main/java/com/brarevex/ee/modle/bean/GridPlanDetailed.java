/*
 * Wraps a response of an integer code, a message and one ObjectBean holding the details of a
 * single plan record, all through plain getters and setters with no checks. Numeric fields start
 * at 0 and strings at null, so these classes alone cannot tell a field that was never set from one
 * that was set to 0.
 */
package com.brarevex.ee.modle.bean;

public class GridPlanDetailed {

    /**
     * These fields are private, unlike the public envelope fields in the other beans, so access
     * goes through the accessors; object stays null until setObject is called.
     */
    private ObjectBean object;
    private int code;
    private String message;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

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
     * Dates and times are kept as strings with no parsing here, so any format handling falls to
     * the caller.
     */
    public static class ObjectBean {
        private String cate;
        private String atta;
        /**
         * id, enterId and state are ints, so an absent value reads as 0 rather than null.
         */
        private int id;
        private int enterId;
        private String dept;
        private String pname;
        private String ptype;
        private int state;
        private String refNum;
        private String releaseDate;
        private String createTime;
        private String unit;

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getAtta() {
            return atta;
        }

        public void setAtta(String atta) {
            this.atta = atta;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public String getDept() {
            return dept;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRefNum() {
            return refNum;
        }

        public void setRefNum(String refNum) {
            this.refNum = refNum;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
