/*
 * Maps a paged server reply. object holds the page count and one page of message records, each
 * naming sender, recipient, send time and message type. These classes only hold public fields; no
 * paging logic lives here.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SelectAllwithPageRecord {

    public ObjectBean object;
    public int code;
    public String message;

    public static class ListBean {
        public String enterpriseName;
        public int hiddenId;
        public int id;
        public int msgType;
        public String organName;
        public String receiver;
        public String recipientDetail;
        public int recipientId;
        public String recipientMobile;
        public String regMainIndustriesMax;
        public String sendTime;
        public int sendUserId;
        public String sendUserName;
    }

    public static class ObjectBean {

        public int pages;
        public List<ListBean> list;
    }
}
