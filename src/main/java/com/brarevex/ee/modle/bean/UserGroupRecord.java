/*
 * Server reply carrying a code, a message and a list of groups. Each ObjectBean holds one group's
 * id, name, enterprise id, creation time and users text in private fields with plain getters and
 * setters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class UserGroupRecord {

    private int code;
    private String message;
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

        private String createTime;
        /**
         * Typed as Object, so any value fits and callers must check its runtime type before
         * casting; remark works the same way.
         */
        private Object dealType;
        private int enterpriseId;
        private String groupName;
        private int id;
        private Object remark;
        /**
         * Users are kept as one string, not a list; any splitting is left to callers.
         */
        private String users;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getDealType() {
            return dealType;
        }

        public void setDealType(Object dealType) {
            this.dealType = dealType;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getUsers() {
            return users;
        }

        public void setUsers(String users) {
            this.users = users;
        }
    }
}
