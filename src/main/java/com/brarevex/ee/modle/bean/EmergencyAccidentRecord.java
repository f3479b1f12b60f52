/*
 * Holds one paged list result: an int code, a message string and an ObjectBean with paging
 * counters plus a List of ListBean rows. Every value goes through plain accessors and none is
 * derived, validated or copied, so the counters, the row list and navigatepageNums agree only if
 * whoever fills the object keeps them in step. Ints start at 0, booleans at false and lists at
 * null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class EmergencyAccidentRecord {

    private int code;
    private String message;
    /**
     * Null until setObject runs; walking getObject().getList() needs a null check at both steps.
     */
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
     * Paging data and rows for one page. Nothing here computes one field from another: setting
     * total to 25 with pageSize 10 leaves pages at whatever was last set, 0 if never set, rather
     * than 3.
     */
    public static class ObjectBean {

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
         * The setter stores the passed reference itself, so changes made elsewhere through that
         * list show up here.
         */
        private List<ListBean> list;
        /**
         * Integer elements, so an entry may be null, and unboxing a null one to int throws
         * NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Boolean getters take the is prefix, so JavaBeans introspection reads this pair as the
         * property hasNextPage.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * Named isIsFirstPage because the field already starts with is; JavaBeans introspection
         * still derives the property name isFirstPage, matching setIsFirstPage.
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
         * Passing null here makes getList return null again.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One row of the page, reached as EmergencyAccidentRecord.ObjectBean.ListBean; being
         * static, it needs no enclosing instance.
         */
        public static class ListBean {

            /**
             * The three list-named fields, along with mid, pid, isDeleted and updateTime, are
             * typed Object rather than List or a number, so any value can be assigned and a reader
             * must test the runtime type before casting; a wrong cast throws ClassCastException.
             */
            private Object accidentHelpList;
            private Object accidentMessageList;
            private Object contingencyPlans;
            /**
             * createTime is a String while updateTime is an Object, so the two times of one row
             * are not read the same way.
             */
            private String createTime;
            private int enterpriseId;
            /**
             * enterpriseSecurityFirst and safetySupervisionDepartment are primitive ints that read
             * 0 when never set, whereas the Object fields read null.
             */
            private int enterpriseSecurityFirst;
            private int findUserId;
            private String findUserName;
            private int id;
            private Object isDeleted;
            /**
             * latitude, longitdue and liveVideo are kept as text with no format check; converting
             * them is the reader's job.
             */
            private String latitude;
            private String liveVideo;
            private String longitdue;
            private Object mid;
            private Object officialLetterList;
            private Object pid;
            private int safetySupervisionDepartment;
            /**
             * No range check: any int, negative included, is stored.
             */
            private int state;
            private Object updateTime;

            public Object getAccidentHelpList() {
                return accidentHelpList;
            }

            public Object getAccidentMessageList() {
                return accidentMessageList;
            }

            public Object getContingencyPlans() {
                return contingencyPlans;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public int getEnterpriseSecurityFirst() {
                return enterpriseSecurityFirst;
            }

            public int getFindUserId() {
                return findUserId;
            }

            public String getFindUserName() {
                return findUserName;
            }

            public int getId() {
                return id;
            }

            public Object getIsDeleted() {
                return isDeleted;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLiveVideo() {
                return liveVideo;
            }

            public String getLongitdue() {
                return longitdue;
            }

            public Object getMid() {
                return mid;
            }

            public Object getOfficialLetterList() {
                return officialLetterList;
            }

            public Object getPid() {
                return pid;
            }

            public int getSafetySupervisionDepartment() {
                return safetySupervisionDepartment;
            }

            public int getState() {
                return state;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setAccidentHelpList(Object accidentHelpList) {
                this.accidentHelpList = accidentHelpList;
            }

            public void setAccidentMessageList(Object accidentMessageList) {
                this.accidentMessageList = accidentMessageList;
            }

            public void setContingencyPlans(Object contingencyPlans) {
                this.contingencyPlans = contingencyPlans;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setEnterpriseSecurityFirst(int enterpriseSecurityFirst) {
                this.enterpriseSecurityFirst = enterpriseSecurityFirst;
            }

            public void setFindUserId(int findUserId) {
                this.findUserId = findUserId;
            }

            public void setFindUserName(String findUserName) {
                this.findUserName = findUserName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDeleted(Object isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLiveVideo(String liveVideo) {
                this.liveVideo = liveVideo;
            }

            public void setLongitdue(String longitdue) {
                this.longitdue = longitdue;
            }

            /**
             * Accepts any Object, including null, for mid and pid, unlike
             * EmergencyAccidentUpdateBean, where both are int.
             */
            public void setMid(Object mid) {
                this.mid = mid;
            }

            public void setOfficialLetterList(Object officialLetterList) {
                this.officialLetterList = officialLetterList;
            }

            public void setPid(Object pid) {
                this.pid = pid;
            }

            public void setSafetySupervisionDepartment(int safetySupervisionDepartment) {
                this.safetySupervisionDepartment = safetySupervisionDepartment;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
