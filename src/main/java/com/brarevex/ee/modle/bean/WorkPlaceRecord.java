/*
 * Holds one page of point records: a status code, a message, and an ObjectBean that carries paging
 * counters plus a List of ListBean entries. The three top-level fields are public and also have
 * getters and setters, so code can read or write them either way and both routes reach the same
 * field. The nested fields are private and can be reached only through their accessors. No method
 * computes or checks a value: the paging numbers and flags are whatever was assigned, and nothing
 * ties hasNextPage to pageNum and pages, or size to the length of list. Every field starts at
 * Java's default (0, false or null) until it is set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WorkPlaceRecord {

    /**
     * Because code, message and object are public they can be assigned directly, bypassing the
     * setters. The setters only assign, so the result is the same either way.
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
     * Paging wrapper. Each counter is an independent int or boolean, so a caller that relies on
     * them agreeing, such as pageNum not exceeding pages, must check that itself.
     */
    public static class ObjectBean {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The getter is named isIsFirstPage and the setter setIsFirstPage, so under JavaBeans
         * naming the property is isFirstPage, matching the field. The same holds for isLastPage.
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
         * Null until setList runs, which reads differently from an empty page. size is a separate
         * int and is not derived from list.size().
         */
        private List<ListBean> list;
        /**
         * The entries are boxed Integers, so an element can be null, and unboxing a null element
         * into an int throws NullPointerException.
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
         * Returns the stored list, not a copy, so changing it changes this page object.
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One point record. latitude and longitude are doubles that default to 0.0, so an unset
         * position reads as 0.0, 0.0 rather than as missing.
         */
        public static class ListBean {

            private String detailedLocationRiskPoint;
            private int enterpriseId;
            private int id;
            private int inchargeUserId;
            private String inchargeUserName;
            private double latitude;
            private double longitude;
            private String nfcCode;
            /**
             * possibilityL, seriousnessS and riskR are separate ints with no calculation between
             * them here. riskR is stored as given, not derived from the other two.
             */
            private int possibilityL;
            private String possibleConsequence;
            private String qrCode;
            /**
             * riskLevel is a String while riskR is an int, and nothing here keeps the two
             * consistent.
             */
            private String riskLevel;
            private String riskPointArea;
            private String riskPointDesc;
            private String riskPointName;
            /**
             * A bare int with no range check, so any value is stored unchanged.
             */
            private int riskPointOnlineState;
            private int riskR;
            private int seriousnessS;
            /**
             * Kept as an unparsed String, so its format is whatever was stored.
             */
            private String updateTime;

            public String getDetailedLocationRiskPoint() {
                return detailedLocationRiskPoint;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public int getId() {
                return id;
            }

            public int getInchargeUserId() {
                return inchargeUserId;
            }

            public String getInchargeUserName() {
                return inchargeUserName;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getNfcCode() {
                return nfcCode;
            }

            public int getPossibilityL() {
                return possibilityL;
            }

            public String getPossibleConsequence() {
                return possibleConsequence;
            }

            public String getQrCode() {
                return qrCode;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public String getRiskPointArea() {
                return riskPointArea;
            }

            public String getRiskPointDesc() {
                return riskPointDesc;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public int getRiskPointOnlineState() {
                return riskPointOnlineState;
            }

            public int getRiskR() {
                return riskR;
            }

            public int getSeriousnessS() {
                return seriousnessS;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setDetailedLocationRiskPoint(String detailedLocationRiskPoint) {
                this.detailedLocationRiskPoint = detailedLocationRiskPoint;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInchargeUserId(int inchargeUserId) {
                this.inchargeUserId = inchargeUserId;
            }

            public void setInchargeUserName(String inchargeUserName) {
                this.inchargeUserName = inchargeUserName;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setNfcCode(String nfcCode) {
                this.nfcCode = nfcCode;
            }

            public void setPossibilityL(int possibilityL) {
                this.possibilityL = possibilityL;
            }

            public void setPossibleConsequence(String possibleConsequence) {
                this.possibleConsequence = possibleConsequence;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public void setRiskLevel(String riskLevel) {
                this.riskLevel = riskLevel;
            }

            public void setRiskPointArea(String riskPointArea) {
                this.riskPointArea = riskPointArea;
            }

            public void setRiskPointDesc(String riskPointDesc) {
                this.riskPointDesc = riskPointDesc;
            }

            public void setRiskPointName(String riskPointName) {
                this.riskPointName = riskPointName;
            }

            public void setRiskPointOnlineState(int riskPointOnlineState) {
                this.riskPointOnlineState = riskPointOnlineState;
            }

            public void setRiskR(int riskR) {
                this.riskR = riskR;
            }

            public void setSeriousnessS(int seriousnessS) {
                this.seriousnessS = seriousnessS;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
