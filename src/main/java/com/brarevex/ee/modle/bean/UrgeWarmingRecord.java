/*
 * Server reply whose object holds one page of ListBean message records together with paging
 * counters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class UrgeWarmingRecord {

    public int code;
    public String message;
    public ObjectBean object;

    /**
     * Paging data: total, pageNum, pageSize and the related counters and flags describe the page,
     * list holds its records, and navigatepageNums holds the page numbers offered for navigation.
     */
    public static class ObjectBean {

        public int total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;
    }

    /**
     * One sent message: sender, recipient and other identifiers as ints, and the send time, names
     * and mobile number as strings.
     */
    public static class ListBean {

        public int id;
        public int msgType;
        public int sendUserId;
        public int hiddenId;
        public int recipientId;
        public String sendTime;
        public String sendUserName;
        public String recipientDetail;
        public String enterpriseName;
        public String organName;
        public String recipientMobile;
        public String regMainIndustriesMax;
        public String receiver;
    }
}
