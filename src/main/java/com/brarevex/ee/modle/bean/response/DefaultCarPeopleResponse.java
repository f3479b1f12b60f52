/*
 * Wraps a reply whose object is a list of ObjectBean entries, each describing one bound record
 * with names, ids, a card number, a map id and a position. code, message and object are public
 * fields that the accessors also read and write, so both routes see the same values. Every nested
 * accessor stores or returns its field unchanged, with no validation or conversion.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DefaultCarPeopleResponse {

    public int code;
    public String message;
    /**
     * Reads null until set, not an empty list, and the setter keeps the caller's list reference
     * rather than a copy.
     */
    public List<ObjectBean> object;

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

        private String appoName;
        private int bindId;
        private String bindName;
        /**
         * bindType is an int and bindTypeName is text. Neither is derived from the other here, so
         * setting one leaves the other as it was.
         */
        private int bindType;
        private String bindTypeName;
        private String cardNo;
        private String createTime;
        private String deptName;
        private int enterId;
        /**
         * groupId and mapId are Strings, while id, bindId and enterId are ints, so comparing
         * across them needs a conversion.
         */
        private String groupId;
        /**
         * icon is stored as plain text and is not checked or resolved here.
         */
        private String icon;
        private int id;
        private String mapId;
        /**
         * posX and posY are text coordinates, so parsing them to numbers and handling null or
         * non-numeric input falls to the caller.
         */
        private String posX;
        private String posY;
        private String roleName;

        public String getAppoName() {
            return appoName;
        }

        public int getBindId() {
            return bindId;
        }

        public String getBindName() {
            return bindName;
        }

        public int getBindType() {
            return bindType;
        }

        public String getBindTypeName() {
            return bindTypeName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getEnterId() {
            return enterId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getMapId() {
            return mapId;
        }

        public String getPosX() {
            return posX;
        }

        public String getPosY() {
            return posY;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setAppoName(String appoName) {
            this.appoName = appoName;
        }

        public void setBindId(int bindId) {
            this.bindId = bindId;
        }

        public void setBindName(String bindName) {
            this.bindName = bindName;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }

        public void setBindTypeName(String bindTypeName) {
            this.bindTypeName = bindTypeName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMapId(String mapId) {
            this.mapId = mapId;
        }

        public void setPosX(String posX) {
            this.posX = posX;
        }

        public void setPosY(String posY) {
            this.posY = posY;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
