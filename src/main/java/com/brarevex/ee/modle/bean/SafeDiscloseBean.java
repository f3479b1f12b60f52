/*
 * Holds a result made of an int code, a String message and one ObjectBean, which in turn carries a
 * list of JobProjJpkRecordListBean records. The outer class exposes its three values both as
 * public fields and through getters and setters, so code can go either way and still reach the
 * same field. Setters store the given reference as is, with no copying, null check or range check,
 * and getters hand back that same reference. Nothing here needs a call order: unset int fields
 * read 0 and unset references read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafeDiscloseBean {

    /**
     * These fields are public even though accessors follow, so a direct write skips setCode;
     * nothing here gives the value a meaning or checks it.
     */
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

    /**
     * Writes the same public field a direct assignment would; no other state changes.
     */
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
     * Static nested, so it can be created without an outer instance; its fields are private and
     * reached only through the accessors below. Times are kept as Strings with no parsing, so any
     * text, including a malformed or empty one, is accepted.
     */
    public static class ObjectBean {
        private String createTime;
        private int enterId;
        private String fileName;
        private String fileUrl;
        private int id;
        /**
         * isCanJd is an int rather than a boolean, so any int can be stored; the code defines no
         * accepted values.
         */
        private int isCanJd;
        private int jobEnterId;
        /**
         * Null until setJobProjJpkRecordList is called, so a caller that iterates it must handle
         * that case.
         */
        private List<JobProjJpkRecordListBean> jobProjJpkRecordList;
        private int jpkId;
        private int projId;
        private String qrCode;
        private String sign;
        private String signTime;
        private String updateTime;
        private int userId;
        private String userName;

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getId() {
            return id;
        }

        public int getIsCanJd() {
            return isCanJd;
        }

        public int getJobEnterId() {
            return jobEnterId;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this object's contents too.
         */
        public List<JobProjJpkRecordListBean> getJobProjJpkRecordList() {
            return jobProjJpkRecordList;
        }

        public int getJpkId() {
            return jpkId;
        }

        public int getProjId() {
            return projId;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getSign() {
            return sign;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCanJd(int isCanJd) {
            this.isCanJd = isCanJd;
        }

        public void setJobEnterId(int jobEnterId) {
            this.jobEnterId = jobEnterId;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up through getJobProjJpkRecordList.
         */
        public void setJobProjJpkRecordList(List<JobProjJpkRecordListBean> jobProjJpkRecordList) {
            this.jobProjJpkRecordList = jobProjJpkRecordList;
        }

        public void setJpkId(int jpkId) {
            this.jpkId = jpkId;
        }

        public void setProjId(int projId) {
            this.projId = projId;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Shares several field names with ObjectBean (enterId, jobEnterId, jpkId, projId, sign,
         * signTime, userId), but nothing copies values between them or checks that they match, so
         * a record can differ from its parent. It adds openId and has no fileName, fileUrl, qrCode
         * or userName.
         */
        public static class JobProjJpkRecordListBean {

            private String createTime;
            private int enterId;
            private int id;
            private int jobEnterId;
            private int jpkId;
            private String openId;
            private int projId;
            private String sign;
            private String signTime;
            private String updateTime;
            private int userId;

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getJobEnterId() {
                return jobEnterId;
            }

            public int getJpkId() {
                return jpkId;
            }

            public String getOpenId() {
                return openId;
            }

            public int getProjId() {
                return projId;
            }

            public String getSign() {
                return sign;
            }

            public String getSignTime() {
                return signTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobEnterId(int jobEnterId) {
                this.jobEnterId = jobEnterId;
            }

            public void setJpkId(int jpkId) {
                this.jpkId = jpkId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setProjId(int projId) {
                this.projId = projId;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
