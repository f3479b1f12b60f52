/*
 * Holds one result: an int code, a message and one ObjectBean with three people as id/name pairs,
 * a workers string, a zyId and two lists of ProcessTaskListBean. Nothing here computes or checks a
 * value. Each getter returns its field as last set, and each setter replaces it without copying.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MineJobTicketModifyApproveBean {
    public int code;
    public String message;
    /**
     * Public as well as wrapped by accessors, so code may read or write it directly and skip the
     * setter. It stays null until set.
     */
    public ObjectBean object;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public ObjectBean getObject() {
        return this.object;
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
     * Each of the three people is an int id plus a String name with separate setters, so nothing
     * keeps a pair in step. An unset id reads as 0, while an unset name reads as null.
     */
    public static class ObjectBean {
        /**
         * Has the same element type as xcktKszyProcessTaskList, so entries can move between the
         * two lists. The list given to the setter is stored as is, so later changes to it show
         * through the getter.
         */
        private List<ProcessTaskListBean> dhspKszyProcessTaskList;
        private int guardianUserId;
        private String guardianUserName;
        private int safeUserId;
        private String safeUserName;
        private int workUserId;
        private String workUserName;
        /**
         * Kept as one String rather than as ids, so this class gives no per-person access.
         */
        private String workers;
        private List<ProcessTaskListBean> xcktKszyProcessTaskList;
        private int zyId;

        public List<ProcessTaskListBean> getDhspKszyProcessTaskList() {
            return this.dhspKszyProcessTaskList;
        }

        public int getGuardianUserId() {
            return this.guardianUserId;
        }

        public String getGuardianUserName() {
            return this.guardianUserName;
        }

        public int getSafeUserId() {
            return this.safeUserId;
        }

        public String getSafeUserName() {
            return this.safeUserName;
        }

        public int getWorkUserId() {
            return this.workUserId;
        }

        public String getWorkUserName() {
            return this.workUserName;
        }

        public String getWorkers() {
            return this.workers;
        }

        public List<ProcessTaskListBean> getXcktKszyProcessTaskList() {
            return this.xcktKszyProcessTaskList;
        }

        public int getZyId() {
            return this.zyId;
        }

        public void setDhspKszyProcessTaskList(List<ProcessTaskListBean> dhspKszyProcessTaskList) {
            this.dhspKszyProcessTaskList = dhspKszyProcessTaskList;
        }

        public void setGuardianUserId(int guardianUserId) {
            this.guardianUserId = guardianUserId;
        }

        public void setGuardianUserName(String guardianUserName) {
            this.guardianUserName = guardianUserName;
        }

        public void setSafeUserId(int safeUserId) {
            this.safeUserId = safeUserId;
        }

        public void setSafeUserName(String safeUserName) {
            this.safeUserName = safeUserName;
        }

        public void setWorkUserId(int workUserId) {
            this.workUserId = workUserId;
        }

        public void setWorkUserName(String workUserName) {
            this.workUserName = workUserName;
        }

        public void setWorkers(String workers) {
            this.workers = workers;
        }

        public void setXcktKszyProcessTaskList(List<ProcessTaskListBean> xcktKszyProcessTaskList) {
            this.xcktKszyProcessTaskList = xcktKszyProcessTaskList;
        }

        public void setZyId(int zyId) {
            this.zyId = zyId;
        }
    }
}
