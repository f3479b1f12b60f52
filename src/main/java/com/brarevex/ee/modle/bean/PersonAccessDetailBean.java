/*
 * Holds a response made of a code, a message and one ObjectBean payload; ObjectBean describes a
 * single record through scalar fields and six lists. The outer fields are public and also have
 * accessors, while ObjectBean's fields are private and reachable only through its getters and
 * setters. No method computes, validates or copies anything: each accessor reads or assigns one
 * field, so list getters hand out the stored reference. Two of the lists reuse
 * PersonAccessDelayListBean, and the others use PersonAccessProcessTaskListBean and
 * PersonAccessUserListBean from the same package.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class PersonAccessDetailBean {


    /**
     * code and message sit beside object with no check linking them, so object may be null
     * whatever value code holds.
     */
    public int code;
    public String message;
    /**
     * Null until set, so chaining a getter onto getObject() throws NullPointerException when no
     * payload was stored.
     */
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
     * Static nested class, so instances exist independently of any outer PersonAccessDetailBean.
     */
    public static class ObjectBean {


        /**
         * approveUser and programmeUser are int ids stored beside approveUserName and
         * programmeUserName; the names are separate fields and are not looked up from the ids.
         */
        private int approveUser;
        private String approveUserName;
        private String cname;
        private String companyName;
        private String createDate;
        private int enterId;
        /**
         * eachScoreCount, examQuizsCount, specCount and zyCount are stored ints; none is
         * recomputed from the lists below, so they can disagree with the list sizes.
         */
        private int eachScoreCount;
        private int examQuizsCount;
        private int id;
        /**
         * isAdd, process and state are bare ints, and this class defines no named values for them.
         */
        private int isAdd;
        private String issuanceDate;
        private String papers;
        private int process;
        private String programme;
        private int programmeUser;
        private String programmeUserName;
        private int specCount;
        private int state;
        /**
         * validDateStr, validStartDate and validEndDate are three independent Strings; nothing
         * here builds validDateStr from the other two or checks that start comes before end.
         */
        private String validDateStr;
        private String validEndDate;
        private String validStartDate;
        private String zyContent;
        /**
         * The already and current delay lists share PersonAccessDelayListBean, so an entry can sit
         * in either list without conversion; the two process task lists likewise share one element
         * type.
         */
        private List<PersonAccessDelayListBean> alreadyDelayApproveList;
        private List<PersonAccessProcessTaskListBean> alreadyProcessTaskList;
        private List<PersonAccessDelayListBean> currentDelayApproveList;
        private List<PersonAccessProcessTaskListBean> currentProcessTaskList;
        /**
         * userNotOkList and userOkList share one element type, and nothing here stops a user from
         * appearing in both lists.
         */
        private List<PersonAccessUserListBean> userNotOkList;
        private List<PersonAccessUserListBean> userOkList;
        private int zyCount;

        public int getApproveUser() {
            return approveUser;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public String getCname() {
            return cname;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getEachScoreCount() {
            return eachScoreCount;
        }

        public int getExamQuizsCount() {
            return examQuizsCount;
        }

        public int getId() {
            return id;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public String getIssuanceDate() {
            return issuanceDate;
        }

        public String getPapers() {
            return papers;
        }

        public int getProcess() {
            return process;
        }

        public String getProgramme() {
            return programme;
        }

        public int getProgrammeUser() {
            return programmeUser;
        }

        public String getProgrammeUserName() {
            return programmeUserName;
        }

        public int getSpecCount() {
            return specCount;
        }

        public int getState() {
            return state;
        }

        public String getValidDateStr() {
            return validDateStr;
        }

        public String getValidEndDate() {
            return validEndDate;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public String getZyContent() {
            return zyContent;
        }

        /**
         * Returns the stored list itself, or null if it was never set, so callers must check for
         * null, and any edit to the list changes this bean's state.
         */
        public List<PersonAccessDelayListBean> getAlreadyDelayApproveList() {
            return alreadyDelayApproveList;
        }

        public List<PersonAccessProcessTaskListBean> getAlreadyProcessTaskList() {
            return alreadyProcessTaskList;
        }

        public List<PersonAccessDelayListBean> getCurrentDelayApproveList() {
            return currentDelayApproveList;
        }

        public List<PersonAccessProcessTaskListBean> getCurrentProcessTaskList() {
            return currentProcessTaskList;
        }

        public List<PersonAccessUserListBean> getUserNotOkList() {
            return userNotOkList;
        }

        public List<PersonAccessUserListBean> getUserOkList() {
            return userOkList;
        }

        public int getZyCount() {
            return zyCount;
        }

        /**
         * Accepts any int, including 0 or negatives; no range is enforced.
         */
        public void setApproveUser(int approveUser) {
            this.approveUser = approveUser;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setEachScoreCount(int eachScoreCount) {
            this.eachScoreCount = eachScoreCount;
        }

        public void setExamQuizsCount(int examQuizsCount) {
            this.examQuizsCount = examQuizsCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public void setIssuanceDate(String issuanceDate) {
            this.issuanceDate = issuanceDate;
        }

        public void setPapers(String papers) {
            this.papers = papers;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProgramme(String programme) {
            this.programme = programme;
        }

        public void setProgrammeUser(int programmeUser) {
            this.programmeUser = programmeUser;
        }

        public void setProgrammeUserName(String programmeUserName) {
            this.programmeUserName = programmeUserName;
        }

        public void setSpecCount(int specCount) {
            this.specCount = specCount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setValidDateStr(String validDateStr) {
            this.validDateStr = validDateStr;
        }

        public void setValidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        public void setValidStartDate(String validStartDate) {
            this.validStartDate = validStartDate;
        }

        public void setZyContent(String zyContent) {
            this.zyContent = zyContent;
        }

        /**
         * Stores the given list reference without copying, so later edits the caller makes to that
         * list show through this bean.
         */
        public void setAlreadyDelayApproveList(List<PersonAccessDelayListBean> alreadyDelayApproveList) {
            this.alreadyDelayApproveList = alreadyDelayApproveList;
        }

        public void setAlreadyProcessTaskList(List<PersonAccessProcessTaskListBean> alreadyProcessTaskList) {
            this.alreadyProcessTaskList = alreadyProcessTaskList;
        }

        public void setCurrentDelayApproveList(List<PersonAccessDelayListBean> currentDelayApproveList) {
            this.currentDelayApproveList = currentDelayApproveList;
        }

        public void setCurrentProcessTaskList(List<PersonAccessProcessTaskListBean> currentProcessTaskList) {
            this.currentProcessTaskList = currentProcessTaskList;
        }

        public void setUserNotOkList(List<PersonAccessUserListBean> userNotOkList) {
            this.userNotOkList = userNotOkList;
        }

        public void setUserOkList(List<PersonAccessUserListBean> userOkList) {
            this.userOkList = userOkList;
        }

        public void setZyCount(int zyCount) {
            this.zyCount = zyCount;
        }

    }
}
