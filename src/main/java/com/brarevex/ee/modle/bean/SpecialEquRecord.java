/*
 * Models a paged list of equipment records: an envelope with a code, a message and an object,
 * where ObjectBean holds page-position values plus the current page's rows as ListBean elements.
 * Every member is stored and returned as given, and ObjectBean never derives one page value from
 * another. Any consistency among total, pageSize, pages, startRow, endRow, size and list therefore
 * rests entirely on what was set. Unset ints read 0, booleans false, and lists and objects null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SpecialEquRecord {

    /**
     * Private, so the envelope is read and written only through its accessors, which do nothing
     * beyond return and assign.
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

    /**
     * Null until setObject is called, so callers must check it before reading page values or rows.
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
     * Page state and rows are only stored here; no method pages, sorts or filters the list.
     */
    public static class ObjectBean {

        /**
         * startRow and endRow are not computed from pageNum and pageSize. With pageNum 2 and
         * pageSize 10, startRow still reads whatever was last set, 0 by default.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Because the boolean fields begin with "is", the accessor pairs are
         * isIsFirstPage/setIsFirstPage and isIsLastPage/setIsLastPage. JavaBeans introspection
         * derives the property names isFirstPage and isLastPage from these pairs, so renaming
         * either method changes the derived property or splits the pair.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * nextPage and prePage are plain ints, never checked against pages or pageNum, so an
         * out-of-range value such as 0 or pages + 1 is kept.
         */
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size is independent of list: setList does not update it, so size can differ from
         * list.size().
         */
        private int size;
        private int startRow;
        /**
         * total, pageSize and pages are set separately. Setting total 25 and pageSize 10 does not
         * make pages 3; pages keeps its last value, 0 by default.
         */
        private int total;
        private List<ListBean> list;
        /**
         * The element type is Integer, so an element may be null, and unboxing such an element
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

        /**
         * Returns false when the value was never set, the same result as an explicit false.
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
         * Returns the stored list reference, or null if unset, so edits made through it change
         * this bean's rows.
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
         * Stores the reference without copying and leaves size, total, startRow and endRow
         * untouched.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Keeps the given list as is; nothing checks that its numbers lie between
         * navigateFirstPage and navigateLastPage.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One equipment row. Every field is independent, and no value is computed from another.
         */
        public static class ListBean {

            private String cerificateName;
            private String cerificateNumber;
            /**
             * detectionCycle is not used to compute nextDetectionDeadline from
             * lastesDetectionDate; each is only stored.
             */
            private int detectionCycle;
            private int enterpriseId;
            private int id;
            /**
             * inchargePersonId (int) and userName (String) are separate fields, and nothing keeps
             * them in step.
             */
            private int inchargePersonId;
            private String internalSerialNumber;
            /**
             * All date fields in this class are Strings that are never parsed, so any text,
             * including empty or null, is kept.
             */
            private String lastesDetectionDate;
            /**
             * Typed as Object, so any value can be held. Callers must test its runtime type before
             * casting, or a wrong cast throws ClassCastException.
             */
            private Object logs;
            private String manfactureDate;
            private String manfacturingUnit;
            private String model;
            private String name;
            private String nextDetectionDeadline;
            private String placeOfUse;
            private String putIntoUseDate;
            private String serialNumber;
            /**
             * Also typed as Object, with the same rule: check the runtime type before casting, and
             * allow for null.
             */
            private Object state;
            private String userName;

            public String getCerificateName() {
                return cerificateName;
            }

            public String getCerificateNumber() {
                return cerificateNumber;
            }

            public int getDetectionCycle() {
                return detectionCycle;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public int getId() {
                return id;
            }

            public int getInchargePersonId() {
                return inchargePersonId;
            }

            public String getInternalSerialNumber() {
                return internalSerialNumber;
            }

            public String getLastesDetectionDate() {
                return lastesDetectionDate;
            }

            public Object getLogs() {
                return logs;
            }

            public String getManfactureDate() {
                return manfactureDate;
            }

            public String getManfacturingUnit() {
                return manfacturingUnit;
            }

            public String getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public String getNextDetectionDeadline() {
                return nextDetectionDeadline;
            }

            public String getPlaceOfUse() {
                return placeOfUse;
            }

            public String getPutIntoUseDate() {
                return putIntoUseDate;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public Object getState() {
                return state;
            }

            public String getUserName() {
                return userName;
            }

            public void setCerificateName(String cerificateName) {
                this.cerificateName = cerificateName;
            }

            public void setCerificateNumber(String cerificateNumber) {
                this.cerificateNumber = cerificateNumber;
            }

            /**
             * Changing the cycle leaves nextDetectionDeadline as it was.
             */
            public void setDetectionCycle(int detectionCycle) {
                this.detectionCycle = detectionCycle;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInchargePersonId(int inchargePersonId) {
                this.inchargePersonId = inchargePersonId;
            }

            public void setInternalSerialNumber(String internalSerialNumber) {
                this.internalSerialNumber = internalSerialNumber;
            }

            public void setLastesDetectionDate(String lastesDetectionDate) {
                this.lastesDetectionDate = lastesDetectionDate;
            }

            public void setLogs(Object logs) {
                this.logs = logs;
            }

            public void setManfactureDate(String manfactureDate) {
                this.manfactureDate = manfactureDate;
            }

            public void setManfacturingUnit(String manfacturingUnit) {
                this.manfacturingUnit = manfacturingUnit;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNextDetectionDeadline(String nextDetectionDeadline) {
                this.nextDetectionDeadline = nextDetectionDeadline;
            }

            public void setPlaceOfUse(String placeOfUse) {
                this.placeOfUse = placeOfUse;
            }

            public void setPutIntoUseDate(String putIntoUseDate) {
                this.putIntoUseDate = putIntoUseDate;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            /**
             * Accepts any object, including null, with no conversion or check.
             */
            public void setState(Object state) {
                this.state = state;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
