/*
 * Holds a paged response of entry records: code and message around an ObjectBean with page
 * counters, navigation page numbers and a list of ListBean rows. Each row describes one entry: who
 * entered, department, times, state, reason, person count and receiving department. It also
 * carries its list of ApproveListBean approval steps. ApproveListBean is nested inside ListBean,
 * so outside code names it IntoWellListBean.ObjectBean.ListBean.ApproveListBean. Every class is
 * plain fields with getters and setters, and nothing here checks or computes a value.
 */
package com.brarevex.ee.modle;

import java.util.List;

public class IntoWellListBean {

    public String message;
    public int code;
    /**
     * Null until set, so a response with no object leaves getObject returning null.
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
     * Page counters are stored as given and no getter derives one from another, so values that
     * disagree, say pageNum 3 with prePage 5, are kept as is.
     */
    public static class ObjectBean {

        private int total;
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int pages;
        private int prePage;
        private int nextPage;
        /**
         * These boolean field names already start with is, so their getters read isIsFirstPage and
         * isIsLastPage while the setters are setIsFirstPage and setIsLastPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * Null until set; getList returns this very list, so adding or removing rows through it
         * changes the bean.
         */
        private List<ListBean> list;
        /**
         * Boxed Integers, so the list may hold null entries as well as being null itself.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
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
         * hasNextPage and hasPreviousPage are separate flags with no tie to nextPage or prePage;
         * both default to false.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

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

        public void setList(List<ListBean> list) {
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

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry record. Its approveList holds ApproveListBean items, the class declared inside
         * this one further down.
         */
        public static class ListBean {

            /**
             * id and enterId are separate ints; enterId also appears on each approval step, but no
             * code here links them.
             */
            private int id;
            private String accompany;
            private String userName;
            private String deptName;
            /**
             * enterTime, enterEndTime and createTime are strings stored unparsed, so their format
             * and whether the end follows the start are not checked.
             */
            private String enterTime;
            private String recepDeptName;
            /**
             * state is an int defaulting to 0, so an unset state reads the same as a state sent as
             * 0.
             */
            private int state;
            private String reason;
            private String enterEndTime;
            /**
             * recepDept holds the receiving department as an int and recepDeptName its name as a
             * string; the two are set separately and can disagree.
             */
            private int recepDept;
            private String createTime;
            private int enterId;
            /**
             * personNum is kept apart from accompany, and neither is checked against the other.
             */
            private int personNum;
            /**
             * Null until setApproveList is called; getApproveList returns the same list, so
             * callers must check for null before looping.
             */
            private List<ApproveListBean> approveList;


            public String getAccompany() {
                return accompany;
            }

            public List<ApproveListBean> getApproveList() {
                return approveList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getEnterEndTime() {
                return enterEndTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getEnterTime() {
                return enterTime;
            }

            public int getId() {
                return id;
            }

            public int getPersonNum() {
                return personNum;
            }

            public String getReason() {
                return reason;
            }

            public int getRecepDept() {
                return recepDept;
            }

            public String getRecepDeptName() {
                return recepDeptName;
            }

            public int getState() {
                return state;
            }

            public String getUserName() {
                return userName;
            }

            public void setAccompany(String accompany) {
                this.accompany = accompany;
            }

            /**
             * Stores the given list reference itself, so later changes the caller makes to that
             * list are seen through getApproveList.
             */
            public void setApproveList(List<ApproveListBean> approveList) {
                this.approveList = approveList;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setEnterEndTime(String enterEndTime) {
                this.enterEndTime = enterEndTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setEnterTime(String enterTime) {
                this.enterTime = enterTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPersonNum(int personNum) {
                this.personNum = personNum;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRecepDept(int recepDept) {
                this.recepDept = recepDept;
            }

            public void setRecepDeptName(String recepDeptName) {
                this.recepDeptName = recepDeptName;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }


        /**
         * One approval step of an entry. It is declared inside ListBean, so it is
         * ListBean.ApproveListBean, not a sibling of ListBean under ObjectBean.
         */
        public static class ApproveListBean {

            private int apprUserId;
            /**
             * apprState is an int defaulting to 0, so a step never given a state reads 0.
             */
            private int apprState;
            /**
             * sign is a plain string stored as received; nothing here reads or checks its content.
             */
            private String sign;
            /**
             * nodeId and nodeName are stored separately and are not checked against each other.
             */
            private int nodeId;
            private int enterId;
            /**
             * recordId, enterId and id are three separate ints; an unset one reads 0, which cannot
             * be told apart from a real 0.
             */
            private int recordId;
            private int id;
            /**
             * createTime is an unparsed string, like the times on ListBean.
             */
            private String createTime;
            private String apprOpinion;
            private String nodeName;
            private String apprUserName;


            public String getApprOpinion() {
                return apprOpinion;
            }

            public int getApprState() {
                return apprState;
            }

            public int getApprUserId() {
                return apprUserId;
            }

            public String getApprUserName() {
                return apprUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getNodeId() {
                return nodeId;
            }

            public String getNodeName() {
                return nodeName;
            }

            public int getRecordId() {
                return recordId;
            }

            public String getSign() {
                return sign;
            }

            public void setApprOpinion(String apprOpinion) {
                this.apprOpinion = apprOpinion;
            }

            public void setApprState(int apprState) {
                this.apprState = apprState;
            }

            /**
             * apprUserId and apprUserName are separate fields; setting one does not touch the
             * other.
             */
            public void setApprUserId(int apprUserId) {
                this.apprUserId = apprUserId;
            }

            public void setApprUserName(String apprUserName) {
                this.apprUserName = apprUserName;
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

            public void setNodeId(int nodeId) {
                this.nodeId = nodeId;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
         }
    }
}
