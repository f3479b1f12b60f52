/*
 * Holds a code, a message and one ObjectBean with six attribute fields whose accessors store and
 * return values unchanged. The outer fields are public as well as wrapped by accessors, so both
 * routes share the same state.
 */
package com.brarevex.ee.modle.bean;

public class EnterprisePermissionBean {

    public int code;
    public String message;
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

    /**
     * attrCode and attrValue are separate strings and this class does no lookup by code, so a
     * caller matching a permission must compare attrCode itself and read attrValue as text.
     */
    public static class ObjectBean {

        private String actType;
        private String attrCode;
        private String attrValue;
        /**
         * Text; no date format is checked.
         */
        private String createDate;
        /**
         * enterId and id are ints that read 0 until set, so a stored 0 cannot be told apart from a
         * value that was never set.
         */
        private int enterId;
        private int id;

        public String getActType() {
            return actType;
        }

        public String getAttrCode() {
            return attrCode;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public void setAttrCode(String attrCode) {
            this.attrCode = attrCode;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
