/*
 * Wraps a response that carries a numeric code, a message and a list of per-department rows, each
 * with exam head counts and a department name. Fields are plain with getters and setters, and
 * nothing is computed from them.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

//部门作业每日汇总 bean
public class DepartmentDailySummaryBean {

    public int code;
    public String message;
    /**
     * Public and also exposed through getObject and setObject; both reach the same list, which
     * stays null until set.
     */
    public List<ObjectBean> object;// 考试列表

    public static class ObjectBean {

        private int pre;
        /**
         * The counts are kept as strings, so summing or comparing them needs parsing first; a
         * non-numeric or null value fails there, not here.
         */
        private String notPassCount;// 不合格人数
        private String passCount;// 合格人数
        private String examUserCount;// 考试人数
        private String orgName;// 部门名称

        public int getPre() {
            return pre;
        }

        public void setPre(int pre) {
            this.pre = pre;
        }

        public String getNotPassCount() {
            return notPassCount;
        }

        public void setNotPassCount(String notPassCount) {
            this.notPassCount = notPassCount;
        }

        public String getPassCount() {
            return passCount;
        }

        public void setPassCount(String passCount) {
            this.passCount = passCount;
        }

        public String getExamUserCount() {
            return examUserCount;
        }

        public void setExamUserCount(String examUserCount) {
            this.examUserCount = examUserCount;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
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

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }
}
