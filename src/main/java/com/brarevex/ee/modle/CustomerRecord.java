/*
 * Wraps a response with an int code, a message and a list of customer entries. Each entry holds
 * name, phone, chat id, service scope, sex and two timestamps, all as strings.
 */
package com.brarevex.ee.modle;

import java.util.List;

public class CustomerRecord {

    public int code;
    public String message;
    /**
     * Null until assigned, so readers must check it before iterating.
     */
    public List<ObjectBean> object;

    public static class ObjectBean {

        private String userName;
        private String phone;
        private String weChatId;
        private String serviceScope;
        private String sex;
        /**
         * createTime and updateTime are plain strings; no format is checked or parsed here, so any
         * ordering or date math is up to the reader.
         */
        private String createTime;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getServiceScope() {
            return serviceScope;
        }

        public String getSex() {
            return sex;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getWeChatId() {
            return weChatId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setServiceScope(String serviceScope) {
            this.serviceScope = serviceScope;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWeChatId(String weChatId) {
            this.weChatId = weChatId;
        }
    }
}
