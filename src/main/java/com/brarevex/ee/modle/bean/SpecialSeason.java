/*
 * Models a paged server response: an envelope of code and message wraps an ObjectBean, which
 * carries paging figures and the records on the current page. Every member is a private field with
 * a plain getter and setter, and nothing is computed, checked or cross-linked. Values therefore
 * stay exactly as whoever fills them sets them. The paging numbers are independent values, and
 * keeping them consistent with each other and with list is up to the code that writes them.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 特殊时期-指令管理-tab
 */
public class SpecialSeason {

    /**
     * Status code and message sit beside object. object stays null until setObject is called, and
     * getObject returns it without any check.
     */
    private int code;
    private String message;
    private ObjectBean object;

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
     * Holds one page of records plus the numbers that place it. No setter checks, for example,
     * that pageNum lies within pages or that size matches the length of list.
     */
    public static class ObjectBean {
        /**
         * 总记录数
         */
        private int total;

        /**
         * Kept separate from size, and neither value is derived from list, so the two are read and
         * written independently.
         */
        private int pageSize;

        private int size;

        private int pageNum;

        /**
         * prePage and nextPage are stored values, not computed from pageNum. A caller that changes
         * pageNum must also update these two and the has-page flags.
         */
        private int prePage;

        /**
         * Not derived from prePage or pageNum, so it keeps whatever value was last set even after
         * those change.
         */
        private boolean hasPreviousPage;

        /**
         * navigatePages, navigateFirstPage, navigateLastPage and navigatepageNums describe a
         * navigation window, but nothing here ties them to each other or to pages.
         */
        private int navigatePages;

        /**
         * Row bounds are stored as given, not calculated from pageNum and pageSize.
         */
        private int endRow;

        private int startRow;

        private int navigateLastPage;

        private int navigateFirstPage;

        /**
         * Not derived from total and pageSize, so each must be set on its own.
         */
        private int pages;

        private int nextPage;

        private boolean hasNextPage;

        /**
         * The field name already starts with "is", so the accessors become isIsLastPage and
         * setIsLastPage. isFirstPage follows the same pattern.
         */
        private boolean isLastPage;

        private boolean isFirstPage;

        /**
         * The getter returns the same list object the setter received, so changes made through
         * either reference are seen by both. A null element would throw if a caller unboxes it to
         * int.
         */
        private List<Integer> navigatepageNums;

        /**
         * May be null when never set. Like navigatepageNums, it is shared by reference rather than
         * copied.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSize() {
            return size;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPrePage() {
            return prePage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getPages() {
            return pages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of the page. It is a different type from SpecialOperatingVosRecord.ListBean
         * despite the same simple name, so code that uses both must qualify it by its outer class.
         */
        public static class ListBean {

            /**
             * id and inspectUserId are ints, while riskPointId and the other user ids are Strings.
             * Comparisons must convert one side, because an int never equals a String.
             */
            private int id;

            private String riskPointId;

            private String riskPointName;

            private String inchargeUserId;

            private String inchargeUserName;

            /**
             * The escort id and name are stored separately, and nothing keeps them matched when
             * only one is changed.
             */
            private String escortUserId;

            private String escortUserName;

            /**
             * 专项排查日期（时间）
             */
            private String inspectDate;

            /**
             * Dates and times are kept as raw strings, with no parsing or format check in this
             * class.
             */
            private String startTime;

            private String endTime;

            /**
             * 专项排查结果
             */
            private String inspectResult;

            /**
             * 专项排查结果照片
             */
            private String inspectResultPhoto;

            /**
             * riskPointArea and inspectArea are two separate strings, and neither is filled from
             * the other.
             */
            private String riskPointArea;

            /**
             * State is an int while transferState is a String, so the two status fields cannot be
             * compared directly.
             */
            private int state;

            /**
             * A String here, whereas SpecialOperatingVosRecord.ListBean holds enterpriseId as an
             * int.
             */
            private String enterpriseId;

            private String createDate;

            private int inspectUserId;

            private String inspectUserName;

            private String remark;

            /**
             * hiddenDangers and hiddenDangerIds are independent strings, and setting one leaves
             * the other unchanged.
             */
            private String hiddenDangers;

            /**
             * The numeric taskType and the text taskTypeStr are set separately, and nothing keeps
             * the text in step with the number.
             */
            private int taskType;

            private String taskCycle;

            private String transferState;

            private String inspectType;

            private String inspectContent;

            private String inspectArea;

            private String inspectSituation;

            private String transferUserId;

            private String transferUserName;

            /**
             * An int flag that defaults to 0 when never set, as do all the int fields.
             */
            private int isAccompany;

            /**
             * Photo fields are plain strings, and no path or format check happens here.
             */
            private String escortPhoto;

            private String hiddenDangerIds;

            private String taskTypeStr;

            /**
             * Kept apart from inspectResult, and the two may hold different values for the same
             * record.
             */
            private String inspectContentResult;

            private String inspectContentPhoto;

            public int getId() {
                return id;
            }

            public String getRiskPointId() {
                return riskPointId;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public String getInchargeUserId() {
                return inchargeUserId;
            }

            public String getInchargeUserName() {
                return inchargeUserName;
            }

            public String getEscortUserId() {
                return escortUserId;
            }

            public String getEscortUserName() {
                return escortUserName;
            }

            public String getInspectDate() {
                return inspectDate;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getInspectResult() {
                return inspectResult;
            }

            public String getInspectResultPhoto() {
                return inspectResultPhoto;
            }

            public String getRiskPointArea() {
                return riskPointArea;
            }

            public int getState() {
                return state;
            }

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getInspectUserId() {
                return inspectUserId;
            }

            public String getInspectUserName() {
                return inspectUserName;
            }

            public String getRemark() {
                return remark;
            }

            public String getHiddenDangers() {
                return hiddenDangers;
            }

            public int getTaskType() {
                return taskType;
            }

            public String getTaskCycle() {
                return taskCycle;
            }

            public String getTransferState() {
                return transferState;
            }

            public String getInspectType() {
                return inspectType;
            }

            public String getInspectContent() {
                return inspectContent;
            }

            public String getInspectArea() {
                return inspectArea;
            }

            public String getInspectSituation() {
                return inspectSituation;
            }

            public String getTransferUserId() {
                return transferUserId;
            }

            public String getTransferUserName() {
                return transferUserName;
            }

            public int getIsAccompany() {
                return isAccompany;
            }

            public String getEscortPhoto() {
                return escortPhoto;
            }

            public String getHiddenDangerIds() {
                return hiddenDangerIds;
            }

            public String getTaskTypeStr() {
                return taskTypeStr;
            }

            public String getInspectContentResult() {
                return inspectContentResult;
            }

            public String getInspectContentPhoto() {
                return inspectContentPhoto;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRiskPointId(String riskPointId) {
                this.riskPointId = riskPointId;
            }

            public void setRiskPointName(String riskPointName) {
                this.riskPointName = riskPointName;
            }

            public void setInchargeUserId(String inchargeUserId) {
                this.inchargeUserId = inchargeUserId;
            }

            public void setInchargeUserName(String inchargeUserName) {
                this.inchargeUserName = inchargeUserName;
            }

            public void setEscortUserId(String escortUserId) {
                this.escortUserId = escortUserId;
            }

            public void setEscortUserName(String escortUserName) {
                this.escortUserName = escortUserName;
            }

            public void setInspectDate(String inspectDate) {
                this.inspectDate = inspectDate;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setInspectResult(String inspectResult) {
                this.inspectResult = inspectResult;
            }

            public void setInspectResultPhoto(String inspectResultPhoto) {
                this.inspectResultPhoto = inspectResultPhoto;
            }

            public void setRiskPointArea(String riskPointArea) {
                this.riskPointArea = riskPointArea;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setInspectUserId(int inspectUserId) {
                this.inspectUserId = inspectUserId;
            }

            public void setInspectUserName(String inspectUserName) {
                this.inspectUserName = inspectUserName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setHiddenDangers(String hiddenDangers) {
                this.hiddenDangers = hiddenDangers;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public void setTaskCycle(String taskCycle) {
                this.taskCycle = taskCycle;
            }

            public void setTransferState(String transferState) {
                this.transferState = transferState;
            }

            public void setInspectType(String inspectType) {
                this.inspectType = inspectType;
            }

            public void setInspectContent(String inspectContent) {
                this.inspectContent = inspectContent;
            }

            public void setInspectArea(String inspectArea) {
                this.inspectArea = inspectArea;
            }

            public void setInspectSituation(String inspectSituation) {
                this.inspectSituation = inspectSituation;
            }

            public void setTransferUserId(String transferUserId) {
                this.transferUserId = transferUserId;
            }

            public void setTransferUserName(String transferUserName) {
                this.transferUserName = transferUserName;
            }

            public void setIsAccompany(int isAccompany) {
                this.isAccompany = isAccompany;
            }

            public void setEscortPhoto(String escortPhoto) {
                this.escortPhoto = escortPhoto;
            }

            public void setHiddenDangerIds(String hiddenDangerIds) {
                this.hiddenDangerIds = hiddenDangerIds;
            }

            public void setTaskTypeStr(String taskTypeStr) {
                this.taskTypeStr = taskTypeStr;
            }

            public void setInspectContentResult(String inspectContentResult) {
                this.inspectContentResult = inspectContentResult;
            }

            public void setInspectContentPhoto(String inspectContentPhoto) {
                this.inspectContentPhoto = inspectContentPhoto;
            }
        }
    }
}
