/*
 * Holds one paged response for maintenance records: a top-level code and message, plus an
 * ObjectBean with paging counters and the page's list of MaintenanceDetailBean items. All state is
 * stored as given, and no method computes, checks or converts anything, so every getter returns
 * exactly what a setter or a direct field write last put in. The top-level fields are public and
 * also have accessors, so callers can read or write them either way with the same effect. A nested
 * ListBean describes a flat record of text and integer fields, each with its own getter and
 * setter.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MaintenanceRecordListBean {

    /**
     * Defaults to 0 until set; the bean gives it no meaning or range, so any int passes through
     * unchanged.
     */
    public int code;
    /**
     * Stays null until set, so callers should expect null when no message was supplied.
     */
    public String message;
    /**
     * Null until set, so code that walks into getObject().getList() must check this first or it
     * throws a NullPointerException.
     */
    public ObjectBean object;

    /**
     * Reads the same public field that outside code may assign directly, so the setter is not the
     * only way this value changes.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored reference itself, not a copy, so any change made through it is seen by
     * everyone holding this bean.
     */
    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the given reference with no null check; passing null returns the bean to its unset
     * state.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Holds the paging state for one page of results, with every field private and reached only
     * through its accessor. No field is derived from another here. If total is set to 25 and
     * pageSize to 10, pages still reads 0 until it is set as well.
     */
    public static class ObjectBean {

        /**
         * Every int counter here defaults to 0 and every boolean to false, so a freshly built bean
         * has no next or previous page flagged and all counts at zero.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setList is called, which differs from an empty list: size() works on an empty
         * list but throws on null.
         */
        private List<MaintenanceDetailBean> list;
        /**
         * Holds boxed Integer values, so an element may be null, and unboxing such an element into
         * an int throws a NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns the held list itself, so adding or removing items through it changes what later
         * getList calls return.
         */
        public List<MaintenanceDetailBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        /**
         * Same reference behaviour as getList: the stored list is returned, not a copy.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Uses the is prefix for a boolean, so under JavaBeans naming this exposes a read property
         * called hasNextPage, matching setHasNextPage.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * Named isIsFirstPage because the field itself is isFirstPage, so JavaBeans introspection
         * sees a boolean property called isFirstPage, which pairs with setIsFirstPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * Follows the same doubled naming as isIsFirstPage, giving a property named isLastPage.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through this bean.
         */
        public void setList(List<MaintenanceDetailBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        /**
         * Stores total as given; pages, size and the other counters are not recomputed from it, so
         * setting total alone leaves them as they were.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Flat record whose text fields, including the date and time ones, are plain Strings that
         * are never parsed here, so any format or null passes through unchanged. Integer fields
         * read 0 when not set.
         */
        public static class ListBean {
            private String acceptTime;
            private String analysis;
            private String cate;
            private String changeType;
            private String descs;
            /**
             * An int, so an absent value reads as 0 rather than null, and 0 cannot be told apart
             * from a value deliberately set to 0.
             */
            private int deviceId;
            private String deviceName;
            /**
             * No unit is attached here, and the bean neither converts nor bounds the value.
             */
            private int duration;
            private int engineerUserConfirm;
            private String engineerUserConfirmName;
            private String engineerUserConfirmSign;
            /**
             * Kept as text, so comparing two such values as times needs parsing elsewhere. String
             * order matches time order only when both values share one fixed-width format.
             */
            private String engineerUserConfirmTime;
            private int enterId;
            private int evaluate;
            private String finishDate;
            private String finishEndTime;
            private String finishStartTime;
            private int id;
            /**
             * The fields from here down to isSign are ints, not booleans, and no mapping to true
             * or false happens in this class, so callers decide how any int value is read.
             */
            private int isAcceptBtn;
            private int isCancelBtn;
            private int isDealBtn;
            private int isDevice;
            private int isEngineerUserConfirmBtn;
            private int isReportUserConfirmBtn;
            private int isSendBtn;
            private int isSign;
            private String mocNo;
            private String pic;
            private String programme;
            private int repUser;
            private String repUserName;
            private String replaceComp;
            private String reportTime;
            private int reportUser;
            private String reportUserConfirm;
            private String reportUserConfirmSign;
            private String reportUserConfirmTime;
            private String reportUserName;
            /**
             * Stored as a raw int with no range check, so any value, including a negative one, is
             * kept.
             */
            private int state;

            /**
             * Returns the stored String reference, which is null when it was never set.
             */
            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getCate() {
                return cate;
            }

            public String getChangeType() {
                return changeType;
            }

            public String getDescs() {
                return descs;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public int getDuration() {
                return duration;
            }

            public int getEngineerUserConfirm() {
                return engineerUserConfirm;
            }

            public String getEngineerUserConfirmName() {
                return engineerUserConfirmName;
            }

            public String getEngineerUserConfirmSign() {
                return engineerUserConfirmSign;
            }

            public String getEngineerUserConfirmTime() {
                return engineerUserConfirmTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getEvaluate() {
                return evaluate;
            }

            public String getFinishDate() {
                return finishDate;
            }

            public String getFinishEndTime() {
                return finishEndTime;
            }

            public String getFinishStartTime() {
                return finishStartTime;
            }

            public int getId() {
                return id;
            }

            public int getIsAcceptBtn() {
                return isAcceptBtn;
            }

            public int getIsCancelBtn() {
                return isCancelBtn;
            }

            public int getIsDealBtn() {
                return isDealBtn;
            }

            public int getIsDevice() {
                return isDevice;
            }

            public int getIsEngineerUserConfirmBtn() {
                return isEngineerUserConfirmBtn;
            }

            public int getIsReportUserConfirmBtn() {
                return isReportUserConfirmBtn;
            }

            public int getIsSendBtn() {
                return isSendBtn;
            }

            public int getIsSign() {
                return isSign;
            }

            public String getMocNo() {
                return mocNo;
            }

            public String getPic() {
                return pic;
            }

            public String getProgramme() {
                return programme;
            }

            public int getRepUser() {
                return repUser;
            }

            public String getRepUserName() {
                return repUserName;
            }

            public String getReplaceComp() {
                return replaceComp;
            }

            public String getReportTime() {
                return reportTime;
            }

            public int getReportUser() {
                return reportUser;
            }

            public String getReportUserConfirm() {
                return reportUserConfirm;
            }

            public String getReportUserConfirmSign() {
                return reportUserConfirmSign;
            }

            public String getReportUserConfirmTime() {
                return reportUserConfirmTime;
            }

            public String getReportUserName() {
                return reportUserName;
            }

            public int getState() {
                return state;
            }

            /**
             * Like every setter in this class, assigns without checks, so null or empty strings
             * are kept as given.
             */
            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public void setChangeType(String changeType) {
                this.changeType = changeType;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEngineerUserConfirm(int engineerUserConfirm) {
                this.engineerUserConfirm = engineerUserConfirm;
            }

            public void setEngineerUserConfirmName(String engineerUserConfirmName) {
                this.engineerUserConfirmName = engineerUserConfirmName;
            }

            public void setEngineerUserConfirmSign(String engineerUserConfirmSign) {
                this.engineerUserConfirmSign = engineerUserConfirmSign;
            }

            public void setEngineerUserConfirmTime(String engineerUserConfirmTime) {
                this.engineerUserConfirmTime = engineerUserConfirmTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setEvaluate(int evaluate) {
                this.evaluate = evaluate;
            }

            public void setFinishDate(String finishDate) {
                this.finishDate = finishDate;
            }

            public void setFinishEndTime(String finishEndTime) {
                this.finishEndTime = finishEndTime;
            }

            public void setFinishStartTime(String finishStartTime) {
                this.finishStartTime = finishStartTime;
            }

            /**
             * Sets only this record's id; nothing ties it to deviceId, enterId or the other ids in
             * this class.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setIsAcceptBtn(int isAcceptBtn) {
                this.isAcceptBtn = isAcceptBtn;
            }

            public void setIsCancelBtn(int isCancelBtn) {
                this.isCancelBtn = isCancelBtn;
            }

            public void setIsDealBtn(int isDealBtn) {
                this.isDealBtn = isDealBtn;
            }

            public void setIsDevice(int isDevice) {
                this.isDevice = isDevice;
            }

            public void setIsEngineerUserConfirmBtn(int isEngineerUserConfirmBtn) {
                this.isEngineerUserConfirmBtn = isEngineerUserConfirmBtn;
            }

            public void setIsReportUserConfirmBtn(int isReportUserConfirmBtn) {
                this.isReportUserConfirmBtn = isReportUserConfirmBtn;
            }

            public void setIsSendBtn(int isSendBtn) {
                this.isSendBtn = isSendBtn;
            }

            public void setIsSign(int isSign) {
                this.isSign = isSign;
            }

            public void setMocNo(String mocNo) {
                this.mocNo = mocNo;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProgramme(String programme) {
                this.programme = programme;
            }

            public void setRepUser(int repUser) {
                this.repUser = repUser;
            }

            public void setRepUserName(String repUserName) {
                this.repUserName = repUserName;
            }

            public void setReplaceComp(String replaceComp) {
                this.replaceComp = replaceComp;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public void setReportUser(int reportUser) {
                this.reportUser = reportUser;
            }

            public void setReportUserConfirm(String reportUserConfirm) {
                this.reportUserConfirm = reportUserConfirm;
            }

            public void setReportUserConfirmSign(String reportUserConfirmSign) {
                this.reportUserConfirmSign = reportUserConfirmSign;
            }

            public void setReportUserConfirmTime(String reportUserConfirmTime) {
                this.reportUserConfirmTime = reportUserConfirmTime;
            }

            public void setReportUserName(String reportUserName) {
                this.reportUserName = reportUserName;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
