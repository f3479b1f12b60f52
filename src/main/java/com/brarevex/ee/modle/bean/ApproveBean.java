/*
 * Holds two lists side by side: tzyGuardianList of JobTicketXcjBean entries and tzyTZyApproveList
 * of nested DataBean entries. Each DataBean carries the scalar fields of one entry plus three
 * nested lists, one of which holds the AqCsItemBean entries defined as Parcelable in this package.
 * Every accessor stores and returns the list reference itself, so a list taken from a getter and
 * then modified is the same list the bean holds. No field is initialised, so every list and String
 * is null and every int is 0 until it is set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ApproveBean {

    /**
     * Null until setTzyGuardianList is called; the getter returns it as it is, with no empty-list
     * fallback.
     */
    private List<JobTicketXcjBean> tzyGuardianList;
    private List<DataBean> tzyTZyApproveList;


    public List<JobTicketXcjBean> getTzyGuardianList() {
        return tzyGuardianList;
    }

    public List<DataBean> getTzyTZyApproveList() {
        return tzyTZyApproveList;
    }

    public void setTzyGuardianList(List<JobTicketXcjBean> tzyGuardianList) {
        this.tzyGuardianList = tzyGuardianList;
    }

    public void setTzyTZyApproveList(List<DataBean> tzyTZyApproveList) {
        this.tzyTZyApproveList = tzyTZyApproveList;
    }

    /**
     * Static nested, so DataBean instances can exist without an enclosing ApproveBean;
     * ApproveItemBean groups lists of them with its own open flag.
     */
    public static class DataBean {


        private int applyId;
        /**
         * Dates are kept as raw Strings; this class neither parses nor validates them.
         */
        private String approveDate;
        private String approveNames;
        private String homeName;
        private int id;
        /**
         * Kept as an int, not a boolean, so any value is stored unchanged; it starts at 0.
         */
        private int isNeedCheck;
        /**
         * The boolean is named isOpen, so its accessors are isOpen() and setOpen(boolean) rather
         * than getIsOpen; it starts false.
         */
        private boolean isOpen;
        private String message;
        private String mp4Url;
        private String pdfUrl;
        private String photo;
        private String processName;
        private String showName;
        private String sign;
        /**
         * Stored as given; nothing in this class orders a list by it.
         */
        private int sort;
        private int status;
        private String stuSign;
        private String trainPhoto;
        private String trainSign;
        private int type;
        private int userId;
        private String userName;


        /**
         * The element type is the nested WorkAnalysisBean of FireParamBean; the setter keeps the
         * caller's list rather than a copy.
         */
        private List<FireParamBean.WorkAnalysisBean> tzyAnalysisList;
        private List<AqCsItemBean> tzyApplySecuMeasList;
        /**
         * Public and without a getter or setter, unlike every other field in DataBean, so code
         * reads and assigns it directly; it is null until assigned.
         */
        public List<JobTicketApproveNodeList> tzyApproveNodeList;

        public int getApplyId() {
            return applyId;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public String getApproveNames() {
            return approveNames;
        }

        public String getHomeName() {
            return homeName;
        }

        public int getId() {
            return id;
        }

        public int getIsNeedCheck() {
            return isNeedCheck;
        }

        public String getMessage() {
            return message;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProcessName() {
            return processName;
        }

        public String getShowName() {
            return showName;
        }

        public String getSign() {
            return sign;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getStuSign() {
            return stuSign;
        }

        public String getTrainPhoto() {
            return trainPhoto;
        }

        public String getTrainSign() {
            return trainSign;
        }

        public int getType() {
            return type;
        }

        public List<FireParamBean.WorkAnalysisBean> getTzyAnalysisList() {
            return tzyAnalysisList;
        }

        public List<AqCsItemBean> getTzyApplySecuMeasList() {
            return tzyApplySecuMeasList;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public void setApproveNames(String approveNames) {
            this.approveNames = approveNames;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsNeedCheck(int isNeedCheck) {
            this.isNeedCheck = isNeedCheck;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        /**
         * Writes the isOpen field; the parameter is named open, so the assignment needs no this
         * qualifier.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStuSign(String stuSign) {
            this.stuSign = stuSign;
        }

        public void setTrainPhoto(String trainPhoto) {
            this.trainPhoto = trainPhoto;
        }

        public void setTrainSign(String trainSign) {
            this.trainSign = trainSign;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTzyAnalysisList(List<FireParamBean.WorkAnalysisBean> tzyAnalysisList) {
            this.tzyAnalysisList = tzyAnalysisList;
        }

        public void setTzyApplySecuMeasList(List<AqCsItemBean> tzyApplySecuMeasList) {
            this.tzyApplySecuMeasList = tzyApplySecuMeasList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
