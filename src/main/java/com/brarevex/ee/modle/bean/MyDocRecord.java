/*
 * Holds a paged list of document rows inside a result wrapper. The outer class carries an int
 * code, a message and one ObjectBean. ObjectBean carries the page counters plus the rows of the
 * current page, and each row is a ListBean. Every member is a private field with a plain getter
 * and setter, so no value is checked, derived or copied on the way in or out. Data flows from
 * whoever calls the setters to whoever reads the getters, and the classes share no state beyond
 * their own fields.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * code defaults to 0, and message and object default to null until their setters run, so a reader
 * can meet a null object.
 */
public class MyDocRecord {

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
     * The page counters are stored independently of each other. Setting pageNum to 3 does not
     * change prePage, nextPage, hasNextPage or pages, so whoever fills the bean must keep them
     * consistent, for example pageNum 3 with prePage 2 and nextPage 4.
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
         * Holds the rows of this page; size and total are separate ints and are not kept in step
         * with list.size().
         */
        private List<ListBean> list;
        /**
         * Stored as given; navigateFirstPage and navigateLastPage are not computed from this list.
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
         * Under JavaBeans is/set naming, isIsFirstPage and setIsFirstPage form a boolean property
         * named isFirstPage, not firstPage, and isIsLastPage works the same way.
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
         * Returns the stored reference itself, so changes a caller makes to the returned list are
         * seen by this bean; it is null if setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        /**
         * Setters store the value as given with no range check, so a negative pageSize or an
         * endRow below startRow is accepted.
         */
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
         * Keeps the caller's list instance rather than a copy, so later changes to that list show
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * ListBean is the only Serializable class in this file. To serialize one, each
         * Object-typed field must hold a Serializable value or null, or ObjectOutputStream throws
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {
            /**
             * Static fields are not written by Java serialization, and only the field named
             * serialVersionUID takes part in the version check, so serializableId has no effect on
             * it.
             */
            public static final long serializableId = -1L;
            /**
             * Java serialization compares this value when reading, so changing it makes previously
             * serialized ListBean data fail to load with InvalidClassException.
             */
            private static final long serialVersionUID = -1L;

            /**
             * Dates such as archiveDate and feedbackDate are kept as plain Strings; nothing here
             * parses or validates their format.
             */
            private String archiveDate;
            private String archiveDept;
            /**
             * archiveNum, createDate, docId, docType, docUnit, feedbackAtta and ids are typed
             * Object, so callers must check the runtime type before casting.
             */
            private Object archiveNum;
            private String archiveUnit;
            /**
             * The int fields here default to 0 when never set, so 0 cannot be told apart from a
             * missing value; the Object and String fields stay null instead.
             */
            private int archiveUserId;
            private String archiveUserName;
            private Object createDate;
            private String docAtta;
            private String docAttaFile;
            private Object docId;
            private String docName;
            private String docNum;
            private Object docType;
            private Object docUnit;
            private int enterpriseId;
            private String enterpriseName;
            private Object feedbackAtta;
            private String feedbackDate;
            private String feedbackMsg;
            private int govId;
            private int id;
            private Object ids;
            private int status;

            public String getArchiveDate() {
                return archiveDate;
            }

            public String getArchiveDept() {
                return archiveDept;
            }

            public Object getArchiveNum() {
                return archiveNum;
            }

            public String getArchiveUnit() {
                return archiveUnit;
            }

            public int getArchiveUserId() {
                return archiveUserId;
            }

            public String getArchiveUserName() {
                return archiveUserName;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public String getDocAtta() {
                return docAtta;
            }

            public String getDocAttaFile() {
                return docAttaFile;
            }

            public Object getDocId() {
                return docId;
            }

            public String getDocName() {
                return docName;
            }

            public String getDocNum() {
                return docNum;
            }

            public Object getDocType() {
                return docType;
            }

            public Object getDocUnit() {
                return docUnit;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public Object getFeedbackAtta() {
                return feedbackAtta;
            }

            public String getFeedbackDate() {
                return feedbackDate;
            }

            public String getFeedbackMsg() {
                return feedbackMsg;
            }

            public int getGovId() {
                return govId;
            }

            public int getId() {
                return id;
            }

            public Object getIds() {
                return ids;
            }

            public int getStatus() {
                return status;
            }

            public void setArchiveDate(String archiveDate) {
                this.archiveDate = archiveDate;
            }

            public void setArchiveDept(String archiveDept) {
                this.archiveDept = archiveDept;
            }

            public void setArchiveNum(Object archiveNum) {
                this.archiveNum = archiveNum;
            }

            public void setArchiveUnit(String archiveUnit) {
                this.archiveUnit = archiveUnit;
            }

            public void setArchiveUserId(int archiveUserId) {
                this.archiveUserId = archiveUserId;
            }

            public void setArchiveUserName(String archiveUserName) {
                this.archiveUserName = archiveUserName;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public void setDocAtta(String docAtta) {
                this.docAtta = docAtta;
            }

            public void setDocAttaFile(String docAttaFile) {
                this.docAttaFile = docAttaFile;
            }

            public void setDocId(Object docId) {
                this.docId = docId;
            }

            public void setDocName(String docName) {
                this.docName = docName;
            }

            public void setDocNum(String docNum) {
                this.docNum = docNum;
            }

            public void setDocType(Object docType) {
                this.docType = docType;
            }

            public void setDocUnit(Object docUnit) {
                this.docUnit = docUnit;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setFeedbackAtta(Object feedbackAtta) {
                this.feedbackAtta = feedbackAtta;
            }

            public void setFeedbackDate(String feedbackDate) {
                this.feedbackDate = feedbackDate;
            }

            public void setFeedbackMsg(String feedbackMsg) {
                this.feedbackMsg = feedbackMsg;
            }

            public void setGovId(int govId) {
                this.govId = govId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIds(Object ids) {
                this.ids = ids;
            }

            /**
             * status is stored as a raw int, and no set of allowed values is enforced here.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
