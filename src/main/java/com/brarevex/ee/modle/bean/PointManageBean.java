/*
 * Holds a paged list of point records in three nested levels: an outer envelope with a numeric
 * code, a message and one ObjectBean; the ObjectBean with page counters, row bounds, navigation
 * page numbers and a list of ListBean entries; and each ListBean with the fields of one record.
 * Every getter returns its field as stored and every setter overwrites it by plain assignment, so
 * nothing here checks, derives or keeps the paging numbers consistent with each other. An instance
 * is filled field by field, through setters or, at the outer level, by writing the public fields
 * directly, and is read back the same way. Until a field is set it keeps the Java default: 0 for
 * int, false for boolean and null for String and List.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * The envelope's code, message and object are public and also have getters and setters, so direct
 * field access and the accessors read and write the same storage.
 */
public class PointManageBean {

    /**
     * Stored exactly as set and 0 until assigned, so a reader cannot tell an unset code from a
     * code that was set to 0.
     */
    public int code;
    /**
     * Message text, null until set.
     */
    public String message;
    /**
     * Null until set, so a nested read such as object.getList() throws NullPointerException on an
     * envelope that was filled without a payload.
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
     * The paging counters are independent fields. The code does not enforce any relationship
     * between them, so pageNum 5 with pages 3 is stored as given. hasNextPage is likewise whatever
     * was set, not computed from pageNum and pages.
     */
    public static class ObjectBean {

        /**
         * The row bounds are kept as given, and nothing ties endRow to startRow plus size. A value
         * of 0 may mean unset as well as row 0.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The field isFirstPage has the getter isIsFirstPage and the setter setIsFirstPage. Under
         * JavaBeans naming these accessors describe a property named isFirstPage, the same as the
         * field name, and isLastPage follows the same pattern.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * nextPage and prePage are plain stored numbers, 0 until set. Nothing checks them against
         * pageNum, so pageNum 2 with nextPage 7 is accepted unchanged.
         */
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Records of the current page, held by reference: a change made through getList() by one
         * caller is seen by every other holder of this object.
         */
        private List<ListBean> list;
        /**
         * Page numbers for navigation, stored as boxed Integer values. Unboxing a null element
         * into an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * hasNextPage and hasPreviousPage default to false. A freshly created object therefore
         * reports no neighbouring pages, whatever nextPage and prePage hold.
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
         * Returns the stored reference itself, or null when setList was never called, so a caller
         * iterating the result must check for null first.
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
         * Keeps the caller's list without copying it, so later edits the caller makes to that list
         * show up through getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One record on the page. Its identifiers, such as id, deviceId, deptId, parentId and
         * userId, are plain ints, and no field here references another ListBean or object; related
         * records can be matched only by comparing these numbers.
         */
        public static class ListBean {

            private String artType;
            private String cate;
            /**
             * createTime and lastTime are kept as the raw String given, with no parsing or format
             * check. Sorting or comparing them compares text, which follows time order only if
             * every value uses the same fixed-width layout.
             */
            private String createTime;
            private String dangerLevel;
            /**
             * deadBand and delay are ints, so a fractional value has to be rounded or truncated
             * before it is passed to the setter.
             */
            private int deadBand;
            private int delay;
            private int deptId;
            private String deptName;
            private int deviceId;
            private String dname;
            private int enterId;
            private String filter;
            private int id;
            /**
             * isChage and isShowRed are int, not boolean, so any integer is accepted. Code that
             * reads them has to decide how values other than 0 and 1 are treated.
             */
            private int isChage;
            private int isShowRed;
            private String lastTime;
            private int parentId;
            /**
             * pcode, pname and dname are free text with no length or format rule applied here.
             */
            private String pcode;
            private String pname;
            private String state;
            private String unit;
            private int userId;
            private String userName;
            /**
             * val is a String rather than a number. Numeric use requires the caller to parse it,
             * and that parse fails on null or non-numeric text.
             */
            private String val;

            public String getArtType() {
                return artType;
            }

            public String getCate() {
                return cate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDangerLevel() {
                return dangerLevel;
            }

            public int getDeadBand() {
                return deadBand;
            }

            public int getDelay() {
                return delay;
            }

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getDname() {
                return dname;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getFilter() {
                return filter;
            }

            public int getId() {
                return id;
            }

            public int getIsChage() {
                return isChage;
            }

            public int getIsShowRed() {
                return isShowRed;
            }

            public String getLastTime() {
                return lastTime;
            }

            public int getParentId() {
                return parentId;
            }

            public String getPcode() {
                return pcode;
            }

            public String getPname() {
                return pname;
            }

            public String getState() {
                return state;
            }

            public String getUnit() {
                return unit;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getVal() {
                return val;
            }

            public void setArtType(String artType) {
                this.artType = artType;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDangerLevel(String dangerLevel) {
                this.dangerLevel = dangerLevel;
            }

            public void setDeadBand(int deadBand) {
                this.deadBand = deadBand;
            }

            public void setDelay(int delay) {
                this.delay = delay;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setFilter(String filter) {
                this.filter = filter;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsChage(int isChage) {
                this.isChage = isChage;
            }

            public void setIsShowRed(int isShowRed) {
                this.isShowRed = isShowRed;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPcode(String pcode) {
                this.pcode = pcode;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setVal(String val) {
                this.val = val;
            }


            /**
             * A nested data type for a configuration record with role, priority, time-limit and
             * lower and upper fields. Like the other nested types, each of its accessors only
             * reads or assigns one field, with no checks.
             */
            public static class BjWarnCfgListBean {

                private String createTime;
                private int enterId;
                private int handleRole;
                private int handleRoleName;
                private int id;
                /**
                 * lower and upper are Strings, so no numeric order is enforced between them. lower
                 * may be greater than upper, or may not be a number at all.
                 */
                private String lower;
                private int noticeRole;
                private int noticeRoleName;
                /**
                 * pointId is a plain int, so a link from this record to a ListBean can only be
                 * made by matching it against that bean's id.
                 */
                private int pointId;
                private int priority;
                /**
                 * timeLimit and priority accept any int, including 0 and negative values, because
                 * the setters assign without checking.
                 */
                private int timeLimit;
                private int timeoutNoticeRole;
                private int timeoutNoticeRoleName;
                private String upper;

                public String getCreateTime() {
                    return createTime;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getHandleRole() {
                    return handleRole;
                }

                public int getHandleRoleName() {
                    return handleRoleName;
                }

                public int getId() {
                    return id;
                }

                public String getLower() {
                    return lower;
                }

                public int getNoticeRole() {
                    return noticeRole;
                }

                public int getNoticeRoleName() {
                    return noticeRoleName;
                }

                public int getPointId() {
                    return pointId;
                }

                public int getPriority() {
                    return priority;
                }

                public int getTimeLimit() {
                    return timeLimit;
                }

                public int getTimeoutNoticeRole() {
                    return timeoutNoticeRole;
                }

                public int getTimeoutNoticeRoleName() {
                    return timeoutNoticeRoleName;
                }

                public String getUpper() {
                    return upper;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setHandleRole(int handleRole) {
                    this.handleRole = handleRole;
                }

                public void setHandleRoleName(int handleRoleName) {
                    this.handleRoleName = handleRoleName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLower(String lower) {
                    this.lower = lower;
                }

                public void setNoticeRole(int noticeRole) {
                    this.noticeRole = noticeRole;
                }

                public void setNoticeRoleName(int noticeRoleName) {
                    this.noticeRoleName = noticeRoleName;
                }

                public void setPointId(int pointId) {
                    this.pointId = pointId;
                }

                public void setPriority(int priority) {
                    this.priority = priority;
                }

                public void setTimeLimit(int timeLimit) {
                    this.timeLimit = timeLimit;
                }

                public void setTimeoutNoticeRole(int timeoutNoticeRole) {
                    this.timeoutNoticeRole = timeoutNoticeRole;
                }

                public void setTimeoutNoticeRoleName(int timeoutNoticeRoleName) {
                    this.timeoutNoticeRoleName = timeoutNoticeRoleName;
                }

                public void setUpper(String upper) {
                    this.upper = upper;
                }
            }
        }
    }
}
