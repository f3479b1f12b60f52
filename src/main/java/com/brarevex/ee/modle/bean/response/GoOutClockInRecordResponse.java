/*
 * Models a paged reply of outing clock-in records, nested three levels deep. The outer class holds
 * the code, the message and one ObjectBean. The ObjectBean holds paging figures plus a list of
 * ListBean rows, and each ListBean holds a list of KqOutClockinListBean entries. Data is reached
 * only downward through these nested lists, and no class reads another's fields or computes
 * anything. Every member is a stored value behind plain accessors, so the shape of the data rests
 * wholly on whatever fills the setters.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class GoOutClockInRecordResponse {

    /**
     * Public like message and object, so writes that bypass setCode and reads that bypass getCode
     * see the same storage. It reads as 0 until assigned.
     */
    public int code;
    public String message;
    /**
     * Stays null until setObject is called or the field is assigned, so callers must check it
     * before walking into the page.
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
     * Holds one page of rows together with the counters that describe where that page sits. Each
     * counter is stored on its own, so nothing here keeps pageNum, pages, startRow, endRow, size
     * or total consistent with one another or with the length of list.
     */
    public static class ObjectBean {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The accessors for this field and isLastPage repeat the is prefix (isIsFirstPage,
         * setIsFirstPage). Under JavaBeans naming, that makes the property name match the field
         * name isFirstPage, so renaming either side breaks the match.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * navigatePages, navigateFirstPage, navigateLastPage and navigatepageNums are four
         * separate stored values. The list of page numbers is not built from the three ints here.
         */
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
         * Rows of this page. It is null until set, and setList keeps the caller's reference rather
         * than copying it.
         */
        private List<ListBean> list;
        /**
         * The field and its accessors spell this with a lower-case p, unlike the other navigate
         * fields, so getNavigatepageNums and setNavigatepageNums are the names to use.
         */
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

        /**
         * Returns the stored primitive, so an unset flag reads as false rather than failing.
         */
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
         * Returns the stored reference itself, so adding or removing elements through the result
         * changes what this bean holds.
         */
        public List<ListBean> getList() {
            return list;
        }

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

        /**
         * The setter keeps the doubled is prefix to pair with isIsFirstPage. Bean tooling matches
         * the getter and setter by that shared name.
         */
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
         * Assigns the reference as given, so later changes to the caller's list show through
         * getList. A null argument clears the rows.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One outing record on the page: its requester, approver, approval outcome and times, plus
         * the clock-in entries tied to it. All times stay strings here, so any parsing or ordering
         * has to happen in the caller.
         */
        public static class ListBean {

            private String approveOpinion;
            /**
             * approveState and approveStateName are set separately. No code maps the number to the
             * name, so the two can disagree if only one is set.
             */
            private int approveState;
            private String approveStateName;
            private String approveTime;
            private int approveUserId;
            private String approveUserName;
            private int approveUserOrgId;
            private String approveUserOrgName;
            private String createTime;
            /**
             * Held as text here, whereas GoingOutApproveResponse stores duration as a double. A
             * value cannot move between the two beans without conversion.
             */
            private String duration;
            private String endTime;
            private int enterId;
            private int id;
            /**
             * kqCount is a stored int, not the size of kqOutClockinList. The two are set
             * independently and can differ.
             */
            private int kqCount;
            private String kqDate;
            /**
             * kqState and stateName are independent fields, in the same way as approveState and
             * approveStateName.
             */
            private int kqState;
            private int orgId;
            private String orgName;
            private String outClockTime;
            private String reason;
            private String startTime;
            private String stateName;
            private String timeStr;
            private int userId;
            private String userName;
            /**
             * Nested clock-in entries of this record. Like list, it is null until set and is
             * stored and returned by reference.
             */
            private List<KqOutClockinListBean> kqOutClockinList;
            /**
             * timeStr and outTimeStr are two distinct text fields with their own accessors.
             * Nothing derives either one from startTime, endTime or the other.
             */
            private String outTimeStr;

            public String getApproveOpinion() {
                return approveOpinion;
            }

            public int getApproveState() {
                return approveState;
            }

            public String getApproveStateName() {
                return approveStateName;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public int getApproveUserOrgId() {
                return approveUserOrgId;
            }

            public String getApproveUserOrgName() {
                return approveUserOrgName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDuration() {
                return duration;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getKqCount() {
                return kqCount;
            }

            public String getKqDate() {
                return kqDate;
            }

            public int getKqState() {
                return kqState;
            }

            public int getOrgId() {
                return orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getOutClockTime() {
                return outClockTime;
            }

            public String getReason() {
                return reason;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStateName() {
                return stateName;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public List<KqOutClockinListBean> getKqOutClockinList() {
                return kqOutClockinList;
            }

            public String getOutTimeStr() {
                return outTimeStr;
            }

            public void setApproveOpinion(String approveOpinion) {
                this.approveOpinion = approveOpinion;
            }

            public void setApproveState(int approveState) {
                this.approveState = approveState;
            }

            public void setApproveStateName(String approveStateName) {
                this.approveStateName = approveStateName;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            public void setApproveUserOrgId(int approveUserOrgId) {
                this.approveUserOrgId = approveUserOrgId;
            }

            public void setApproveUserOrgName(String approveUserOrgName) {
                this.approveUserOrgName = approveUserOrgName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKqCount(int kqCount) {
                this.kqCount = kqCount;
            }

            public void setKqDate(String kqDate) {
                this.kqDate = kqDate;
            }

            public void setKqState(int kqState) {
                this.kqState = kqState;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOutClockTime(String outClockTime) {
                this.outClockTime = outClockTime;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Replaces any earlier list wholesale; entries are not merged.
             */
            public void setKqOutClockinList(List<KqOutClockinListBean> kqOutClockinList) {
                this.kqOutClockinList = kqOutClockinList;
            }

            public void setOutTimeStr(String outTimeStr) {
                this.outTimeStr = outTimeStr;
            }

            /**
             * One clock-in entry: attr text, a creation time as text, and three int ids. It
             * repeats the shape of the same-named nested classes in GoOutList and
             * GoingOutApproveResponse, but they are distinct types. An instance of one cannot be
             * assigned to a field typed with another.
             */
            public static class KqOutClockinListBean {

                private String attr;
                private String createTime;
                private int enterId;
                private int id;
                /**
                 * outId is a plain int. No code checks that it matches the id of the ListBean that
                 * holds this entry.
                 */
                private int outId;

                public String getAttr() {
                    return attr;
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

                public int getOutId() {
                    return outId;
                }

                public void setAttr(String attr) {
                    this.attr = attr;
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

                public void setOutId(int outId) {
                    this.outId = outId;
                }
            }
        }
    }
}
