/*
 * Holds a response whose object is a list of ObjectBean rows. Each row has two int ids, several
 * text fields and an int isThis. All fields are private and reached through getters and setters
 * that store and return values unchanged, with no validation.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MaterGrid {
    private int code;
    private String message;
    /**
     * Null until setObject is called, so iterating getObject() needs a null check first. The list
     * reference is stored and returned, not copied.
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

    public static class ObjectBean {

        private int id;
        private int enterId;
        private String areaName;
        private String pname;
        private String createTime;
        private String enterpriseName;
        /**
         * Kept as a String, so leading zeros and symbols survive, which an int would lose.
         */
        private String mobile;
        /**
         * A plain int, not a boolean; no meaning is given to its values here, and it reads 0 when
         * never set.
         */
        private int isThis;

        public String getAreaName() {
            return areaName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public int getId() {
            return id;
        }

        public int getIsThis() {
            return isThis;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPname() {
            return pname;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsThis(int isThis) {
            this.isThis = isThis;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }
    }
}
