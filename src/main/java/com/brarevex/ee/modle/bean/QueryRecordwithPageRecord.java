/*
 * Holds a paged list of record entries under an int code and a message, as public fields with no
 * accessors. ObjectBean keeps the page numbers and flags exactly as assigned, and none is derived
 * from another. Its list holds ListBean entries, and ListBean is declared beside ObjectBean rather
 * than inside it.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class QueryRecordwithPageRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int endRow;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        public int nextPage;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int prePage;
        public int size;
        public int startRow;
        public int total;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;
    }

    /**
     * Date fields are Strings with no format enforced here.
     */
    public static class ListBean {
        public int duration;
        public String expert;
        public String createDate;
        public int enterpriseId;
        public String title;
        public int vid;
        public String endDate;
        public int tid;
        public int vtype;
        public String startDate;
        public int uid;
        public int learnUserId;
        public String learnUserName;
    }
}
