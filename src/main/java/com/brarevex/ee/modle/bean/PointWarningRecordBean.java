/*
 * Holds one decoded warning-record response: a numeric code, a message and an object that pairs
 * page counters with a list of warning rows, each row carrying its own list of handling-log
 * entries. Data runs one way, from the outer bean to ObjectBean, then ListBean, then
 * HandleLogBean, and every level is reached only through plain getters and setters. No method
 * computes, checks or links any value, so the object tree holds exactly what its setters received.
 * Unset references stay null and unset numbers stay 0.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class PointWarningRecordBean {

    /**
     * code, message and object are public and also have getters and setters. Both routes read and
     * write the same field, so a direct field write is seen by the getter and the other way round.
     * A fresh instance holds 0, null and null.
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

    /**
     * Returns the stored ObjectBean reference itself, so changes made through it show up in this
     * bean and in every other holder of the same instance.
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

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested, so instances are created without an enclosing PointWarningRecordBean. It
     * groups page-position numbers with the rows of one page.
     */
    public static class ObjectBean {

        /**
         * Every counter is stored exactly as set, and none is derived from another. For example,
         * after setTotal(25) and setPageSize(10), pages stays 0 until setPages(3) is called, and
         * hasNextPage stays false unless it is set. Callers that need the numbers to agree must
         * set them together.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Under JavaBeans naming, isIsFirstPage and setIsFirstPage form a property called
         * isFirstPage, the same as the field name. isIsLastPage and setIsLastPage form isLastPage
         * in the same way.
         */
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
         * Both lists start as null, not empty, so code that iterates them must check for null when
         * they were never set.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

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

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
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
         * Returns the live list, so adding or removing entries through it changes this bean's rows
         * directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Returns the stored list of Integers as it is. Its entries are not checked against
         * navigateFirstPage, navigateLastPage or pages.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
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

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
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
         * Keeps the caller's list by reference, so later edits to that list are visible here, and
         * null is accepted.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One warning row. Time values such as happenTime, confirmTime and restoreTime are kept as
         * Strings with no parsing, so their format is whatever the setter was given.
         */
        public static class ListBean {

            private String cate;
            private String confirmDesc;
            private String confirmTime;
            /**
             * confirmTimes and warnTimes are Strings, not numbers, so no counting, arithmetic or
             * range check is done on them here.
             */
            private String confirmTimes;
            private String dname;
            private int enterId;
            /**
             * handleRole is an int and handleRoleName is a separate String. Nothing keeps the name
             * in step with the number.
             */
            private int handleRole;
            private String handleRoleName;
            private String happenTime;
            private int id;
            /**
             * The three isShow fields are ints rather than booleans and accept any int. This class
             * gives no meaning to particular values, and an unset flag reads as 0.
             */
            private int isShowConfirmButton;
            private int isShowReasonButton;
            private int isShowResumeButton;
            /**
             * limits, val and unit are independent Strings. Nothing here parses val or compares it
             * with limits.
             */
            private String limits;
            private int pointId;
            private String pointName;
            private String priority;
            private String reason;
            private String restoreTime;
            private String state;
            private String unit;
            private String val;
            private String warnTimes;
            /**
             * Nested log entries for this row. The list is null until set, and each entry's warnId
             * is stored apart from this row's id.
             */
            private List<HandleLogBean> handleLog;

            public String getCate() {
                return cate;
            }

            public String getConfirmDesc() {
                return confirmDesc;
            }

            public String getConfirmTime() {
                return confirmTime;
            }

            public String getConfirmTimes() {
                return confirmTimes;
            }

            public String getDname() {
                return dname;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getHandleRole() {
                return handleRole;
            }

            public String getHandleRoleName() {
                return handleRoleName;
            }

            public String getHappenTime() {
                return happenTime;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns the raw int as set, with no conversion to a boolean.
             */
            public int getIsShowConfirmButton() {
                return isShowConfirmButton;
            }

            public int getIsShowReasonButton() {
                return isShowReasonButton;
            }

            public int getIsShowResumeButton() {
                return isShowResumeButton;
            }

            public String getLimits() {
                return limits;
            }

            public int getPointId() {
                return pointId;
            }

            public String getPointName() {
                return pointName;
            }

            public String getPriority() {
                return priority;
            }

            public String getReason() {
                return reason;
            }

            public String getRestoreTime() {
                return restoreTime;
            }

            public String getState() {
                return state;
            }

            public String getUnit() {
                return unit;
            }

            public String getVal() {
                return val;
            }

            public String getWarnTimes() {
                return warnTimes;
            }

            /**
             * Returns the live list reference, so edits through it change this row's log.
             */
            public List<HandleLogBean> getHandleLog() {
                return handleLog;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public void setConfirmDesc(String confirmDesc) {
                this.confirmDesc = confirmDesc;
            }

            public void setConfirmTime(String confirmTime) {
                this.confirmTime = confirmTime;
            }

            public void setConfirmTimes(String confirmTimes) {
                this.confirmTimes = confirmTimes;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHandleRole(int handleRole) {
                this.handleRole = handleRole;
            }

            public void setHandleRoleName(String handleRoleName) {
                this.handleRoleName = handleRoleName;
            }

            public void setHappenTime(String happenTime) {
                this.happenTime = happenTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsShowConfirmButton(int isShowConfirmButton) {
                this.isShowConfirmButton = isShowConfirmButton;
            }

            public void setIsShowReasonButton(int isShowReasonButton) {
                this.isShowReasonButton = isShowReasonButton;
            }

            public void setIsShowResumeButton(int isShowResumeButton) {
                this.isShowResumeButton = isShowResumeButton;
            }

            public void setLimits(String limits) {
                this.limits = limits;
            }

            public void setPointId(int pointId) {
                this.pointId = pointId;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRestoreTime(String restoreTime) {
                this.restoreTime = restoreTime;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public void setWarnTimes(String warnTimes) {
                this.warnTimes = warnTimes;
            }

            public void setHandleLog(List<HandleLogBean> handleLog) {
                this.handleLog = handleLog;
            }

            /**
             * Static nested, so instances need no enclosing ListBean. Every field is a plain value
             * with no checks, and createTime is an unparsed String.
             */
            public static class HandleLogBean {

                private String createTime;
                private int enterId;
                private int id;
                private String opinion;
                private String state;
                private String title;
                private String types;
                /**
                 * userId and userName are set separately, so nothing here makes a name match its
                 * id.
                 */
                private int userId;
                private String userName;
                private int warnId;

                public String getCreateTime() {
                    return createTime;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getId() {
                    return id;
                }

                public String getOpinion() {
                    return opinion;
                }

                public String getState() {
                    return state;
                }

                public String getTitle() {
                    return title;
                }

                public String getTypes() {
                    return types;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public int getWarnId() {
                    return warnId;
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

                public void setOpinion(String opinion) {
                    this.opinion = opinion;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTypes(String types) {
                    this.types = types;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Accepts any int. The value is not checked against the id of any ListBean that
                 * holds this entry.
                 */
                public void setWarnId(int warnId) {
                    this.warnId = warnId;
                }
            }
        }
    }
}
