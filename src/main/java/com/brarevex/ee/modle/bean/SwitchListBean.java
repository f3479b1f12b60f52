/*
 * Holds shift-swap records with paging data, nested three levels deep. The outer bean carries an
 * int code, a message and an ObjectBean. ObjectBean carries one page of ListBean entries plus
 * counters that describe the page. Each ListBean carries its own list of ApproveListBean entries.
 * Every class only stores and returns values through plain getters and setters, with no checks and
 * no derived fields, so any agreement between the counters and the list contents depends on
 * whoever fills them. Unset ints read as 0, unset booleans as false, and unset strings and lists
 * as null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 调班记录
 */
public class SwitchListBean {
    /**
     * These three fields are public and also have getters and setters, and both paths read and
     * write the same storage. A value set directly on the field is therefore what the getter
     * returns.
     */
    public int code;
    public String message;
    /**
     * Stays null until set, so code that goes on to ObjectBean.getList and then into each ListBean
     * must check for null at every level.
     */
    public ObjectBean object;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns the stored ObjectBean reference itself, so changes made on the result change this
     * bean.
     */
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
     * The paging state for one page. Its fields are private, so code outside this class reaches
     * them only through the accessors below. No method computes pages from total and pageSize, and
     * none checks size against the length of list. Each counter holds exactly what was last set,
     * and nothing keeps hasNextPage, isLastPage and the others consistent with each other.
     */
    public static class ObjectBean {
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * The entries of this page. It is null until setList is called.
         */
        private List<ListBean> list;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * Holds boxed Integer values, so an element can be null, and unboxing a null element into
         * an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;

        /**
         * One shift-swap record. Each leader is kept twice, as an int id and as a name in a
         * separate field. The setters do not keep such a pair in step, so updating only the id
         * leaves the name stale.
         */
        public static class ListBean {
            /**
             * The approval steps for this record. It stays null until setApproveList is called.
             */
            private List<ApproveListBean> approveList;
            private String changeDate; //变更时间
            private String changeShift; //变更班次
            private String createTime; //创建时间
            private int enterId;
            private int id;
            private int planLeader;  //计划值班长
            private String planLeaderName;
            private String reason; //调班原因
            private String sdate;  //变更日期
            private String shift;  //原班次
            private int shiftLeader;  //原值班长ID
            private String shiftLeaderName; //原值班长
            /**
             * A plain int with no named constants in this class, so the meaning of each value is
             * not defined here.
             */
            private int state; //审批状态
            private String stype; //类型

            /**
             * One approval step of a record. It holds the node id and name, the approver id and
             * name, a state, an opinion, a sign and a creation time. switchId is a plain int that
             * nothing here checks against the id of the enclosing ListBean.
             */
            public static class ApproveListBean {
                private String apprOpinion;
                private int apprState;
                private int apprUserId;
                private String apprUserName;
                /**
                 * Kept as a String and never parsed or format-checked, so it holds whatever text
                 * was set.
                 */
                private String createTime;
                private int enterId;
                private int id;
                private int nodeId;
                private String nodeName;
                private String sign;
                private int switchId;

                public String getApprOpinion() {
                    return this.apprOpinion;
                }

                public int getApprState() {
                    return this.apprState;
                }

                public int getApprUserId() {
                    return this.apprUserId;
                }

                public String getApprUserName() {
                    return this.apprUserName;
                }

                public String getCreateTime() {
                    return this.createTime;
                }

                public int getEnterId() {
                    return this.enterId;
                }

                public int getId() {
                    return this.id;
                }

                public int getNodeId() {
                    return this.nodeId;
                }

                public String getNodeName() {
                    return this.nodeName;
                }

                public String getSign() {
                    return this.sign;
                }

                public int getSwitchId() {
                    return this.switchId;
                }

                public void setApprOpinion(String apprOpinion) {
                    this.apprOpinion = apprOpinion;
                }

                public void setApprState(int apprState) {
                    this.apprState = apprState;
                }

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

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public void setSwitchId(int switchId) {
                    this.switchId = switchId;
                }
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or removing from the result
             * changes this record.
             */
            public List<ApproveListBean> getApproveList() {
                return this.approveList;
            }

            public String getChangeDate() {
                return this.changeDate;
            }

            public String getChangeShift() {
                return this.changeShift;
            }

            public String getCreateTime() {
                return this.createTime;
            }

            public int getEnterId() {
                return this.enterId;
            }

            public int getId() {
                return this.id;
            }

            public int getPlanLeader() {
                return this.planLeader;
            }

            public String getPlanLeaderName() {
                return this.planLeaderName;
            }

            public String getReason() {
                return this.reason;
            }

            public String getSdate() {
                return this.sdate;
            }

            public String getShift() {
                return this.shift;
            }

            public int getShiftLeader() {
                return this.shiftLeader;
            }

            public String getShiftLeaderName() {
                return this.shiftLeaderName;
            }

            public int getState() {
                return this.state;
            }

            public String getStype() {
                return this.stype;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show through this record.
             */
            public void setApproveList(List<ApproveListBean> approveList) {
                this.approveList = approveList;
            }

            public void setChangeDate(String changeDate) {
                this.changeDate = changeDate;
            }

            public void setChangeShift(String changeShift) {
                this.changeShift = changeShift;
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

            public void setPlanLeader(int planLeader) {
                this.planLeader = planLeader;
            }

            public void setPlanLeaderName(String planLeaderName) {
                this.planLeaderName = planLeaderName;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setSdate(String sdate) {
                this.sdate = sdate;
            }

            public void setShift(String shift) {
                this.shift = shift;
            }

            public void setShiftLeader(int shiftLeader) {
                this.shiftLeader = shiftLeader;
            }

            public void setShiftLeaderName(String shiftLeaderName) {
                this.shiftLeaderName = shiftLeaderName;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStype(String stype) {
                this.stype = stype;
            }
        }

        public int getEndRow() {
            return this.endRow;
        }

        /**
         * Returns the stored page list itself, not a copy. It returns null if setList was never
         * called.
         */
        public List<ListBean> getList() {
            return this.list;
        }

        public int getNavigateFirstPage() {
            return this.navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return this.navigateLastPage;
        }

        public int getNavigatePages() {
            return this.navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return this.navigatepageNums;
        }

        public int getNextPage() {
            return this.nextPage;
        }

        public int getPageNum() {
            return this.pageNum;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        public int getPages() {
            return this.pages;
        }

        public int getPrePage() {
            return this.prePage;
        }

        public int getSize() {
            return this.size;
        }

        public int getStartRow() {
            return this.startRow;
        }

        public int getTotal() {
            return this.total;
        }

        /**
         * For these boolean fields the accessor names put "is" in front of the field name, giving
         * isHasNextPage and isHasPreviousPage.
         */
        public boolean isHasNextPage() {
            return this.hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return this.hasPreviousPage;
        }

        /**
         * The field is already named isFirstPage, so its accessors become isIsFirstPage and
         * setIsFirstPage. Renaming either one breaks every caller that uses the doubled name, and
         * the same applies to isIsLastPage.
         */
        public boolean isIsFirstPage() {
            return this.isFirstPage;
        }

        public boolean isIsLastPage() {
            return this.isLastPage;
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

        /**
         * Stores the given list reference without copying it.
         */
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
    }
}
