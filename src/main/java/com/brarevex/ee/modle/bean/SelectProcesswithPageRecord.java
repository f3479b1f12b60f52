/*
 * Holds a code, a message and an ObjectBean with a page count and a list of ListBean entries. Each
 * entry carries ids, a user name, status, sign, type, approveDate and message.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SelectProcesswithPageRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ListBean {

        public int id;
        public int applyId;
        public int userId;
        public String userName;
        public int status;
        public String sign;
        public int type;
        public String approveDate;
        public String message;
    }

    public static class ObjectBean {

        public int pages;
        public List<ListBean> list;
    }
}
