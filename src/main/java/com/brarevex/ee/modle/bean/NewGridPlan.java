/*
 * Holds a result code, a message and a list of groups. Each group (ObjectBean) pairs a cate
 * string, an expand flag and a number with its own list of GdPlanListBean rows. All members are
 * private fields with plain getters and setters, so nothing is checked, derived or copied. Readers
 * walk object first, then each group's gdPlanList.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class NewGridPlan {

    private int code;
    private String message;
    /**
     * object is null until setObject runs, so a null list and an empty list are two different
     * states.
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
     * number is stored separately from gdPlanList. A group holding three rows can report any
     * number unless the code that fills it sets number to 3.
     */
    public static class ObjectBean {

        private String cate;
        /**
         * expand is false for a group whose setter is never called.
         */
        private boolean expand;
        private int number;
        private List<GdPlanListBean> gdPlanList;

        public String getCate() {
            return cate;
        }

        public boolean isExpand() {
            return expand;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Returns the held list itself, not a copy.
         */
        public List<GdPlanListBean> getGdPlanList() {
            return gdPlanList;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setGdPlanList(List<GdPlanListBean> gdPlanList) {
            this.gdPlanList = gdPlanList;
        }

        /**
         * GdPlanListBean has the same fields as NewGridPlanSearch.ObjectBean but is a separate
         * type, so moving rows between the two needs a field-by-field copy.
         */
        public static class GdPlanListBean {

            private String atta;
            /**
             * A row's cate is stored apart from its group's cate, and nothing keeps the two equal.
             */
            private String cate;
            /**
             * createTime and releaseDate are plain Strings and are not parsed here.
             */
            private String createTime;
            private String dept;
            private int enterId;
            private int id;
            private String pname;
            private String ptype;
            private String refNum;
            private String releaseDate;
            /**
             * state and enterId are ints that read as 0 when unset.
             */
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

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
