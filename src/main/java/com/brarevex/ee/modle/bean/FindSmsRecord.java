/*
 * Paged SMS response. ObjectBean carries the page counters and the list, and the nested ListBean
 * describes each message with enterprise, recipient, send time and send state. Several fields are
 * typed Object, such as createTime, note, sendUserId and sendUserName, so readers must check or
 * cast them rather than assume a String or number.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindSmsRecord {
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


        /**
         * The row type is nested inside ObjectBean, so its full name is
         * FindSmsRecord.ObjectBean.ListBean.
         */
        public static class ListBean {

            public Object createTime;
            public int enterpriseId;
            public String enterpriseName;
            public int hiddenId;
            public int id;
            public int msgType;
            public Object note;
            public String receiver;
            public String recipientDetail;
            public int recipientId;
            public String recipientMobile;
            public int sendState;
            public String sendTime;
            public Object sendUserId;
            public Object sendUserName;



        }
    }
}
