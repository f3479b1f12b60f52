/*
 * Models a paged response: a code and message envelope around one ObjectBean that holds paging
 * metadata and a list of ListBean inspection records. Each ListBean carries its own HiddenListBean
 * entries and UserListBean entries, so data flows from envelope to page to record to those two
 * lists. Every accessor stores or returns the value exactly as given; nothing computes, validates
 * or copies anything, and the paging numbers are never checked against each other or against the
 * list.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class HiddenDangerCheckBean {

    /**
     * Fields are public as well as having accessors, so they can be read or assigned directly;
     * both routes reach the same storage.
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
     * Page holder: ints default to 0, booleans to false and both lists to null until set, so an
     * unfilled page reports pageNum 0, no next or previous page and a null list rather than an
     * empty one.
     */
    public static class ObjectBean {

        /**
         * startRow and endRow are stored, not derived: setting pageNum to 2 and pageSize to 10
         * leaves them at 0 unless they are set too.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Boolean fields keep the is prefix in their own names, so the accessors come out as
         * isIsFirstPage and isIsLastPage with setters setIsFirstPage and setIsLastPage; renaming a
         * field means renaming these methods.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        /**
         * pages is not computed from total and pageSize: with total 45 and pageSize 10, pages
         * stays 0 until set, and nothing rounds 45 / 10 up to 5.
         */
        private int pages;
        private int prePage;
        /**
         * size is stored separately from list: after setList with 7 items, size still reads
         * whatever was last set, so size and getList().size() can differ.
         */
        private int size;
        private int startRow;
        private int total;
        /**
         * navigatepageNums holds boxed Integers, so elements may be null; unboxing a null element
         * into int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;
        private List<ListBean> list;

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

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        /**
         * Returns the stored list reference, which is null until setList is called; a caller
         * iterating it must check for null first.
         */
        public List<ListBean> getList() {
            return list;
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

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One inspection record within the page, with inspection time and name as Strings and two
         * child lists that are null until set.
         */
        public static class ListBean {

            private String createTime;
            private int enterId;
            private int id;
            private String inspName;
            private String inspTime;
            /**
             * hiddenList and userList hold this file's own HiddenListBean and UserListBean, which
             * are distinct types from the same-named nested classes in HiddenDangerCheckDetailBean
             * and cannot be assigned to or from them.
             */
            private List<HiddenListBean> hiddenList;
            private List<UserListBean> userList;

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public String getInspName() {
                return inspName;
            }

            public String getInspTime() {
                return inspTime;
            }

            public List<HiddenListBean> getHiddenList() {
                return hiddenList;
            }

            public List<UserListBean> getUserList() {
                return userList;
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

            public void setInspName(String inspName) {
                this.inspName = inspName;
            }

            public void setInspTime(String inspTime) {
                this.inspTime = inspTime;
            }

            public void setHiddenList(List<HiddenListBean> hiddenList) {
                this.hiddenList = hiddenList;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }

            /**
             * Every field here is an int, including hname, measures, remark, term and createTime,
             * which the detail bean's HiddenListBean holds as Strings; unset values read as 0, and
             * converting between the two needs explicit mapping.
             */
            public static class HiddenListBean {

                private int createTime;
                private int enterId;
                private int hname;
                private int id;
                private int inspId;
                private int measures;
                private int remark;
                private int term;

                public int getCreateTime() {
                    return createTime;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getHname() {
                    return hname;
                }

                public int getId() {
                    return id;
                }

                public int getInspId() {
                    return inspId;
                }

                public int getMeasures() {
                    return measures;
                }

                public int getRemark() {
                    return remark;
                }

                public int getTerm() {
                    return term;
                }

                public void setCreateTime(int createTime) {
                    this.createTime = createTime;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setHname(int hname) {
                    this.hname = hname;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setInspId(int inspId) {
                    this.inspId = inspId;
                }

                public void setMeasures(int measures) {
                    this.measures = measures;
                }

                public void setRemark(int remark) {
                    this.remark = remark;
                }

                public void setTerm(int term) {
                    this.term = term;
                }
            }

            /**
             * createTime is an int while signTime is a String, so the two time fields need
             * different handling; state and userId read as 0 when unset.
             */
            public static class UserListBean {

                private int createTime;
                private int enterId;
                private int id;
                private String signPic;
                private String signTime;
                private int state;
                private int userId;
                private String userName;

                public int getCreateTime() {
                    return createTime;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getId() {
                    return id;
                }

                public String getSignPic() {
                    return signPic;
                }

                public String getSignTime() {
                    return signTime;
                }

                public int getState() {
                    return state;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setCreateTime(int createTime) {
                    this.createTime = createTime;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setSignPic(String signPic) {
                    this.signPic = signPic;
                }

                public void setSignTime(String signTime) {
                    this.signTime = signTime;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
