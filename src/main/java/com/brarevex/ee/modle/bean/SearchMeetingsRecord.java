/*
 * Paged response with a page count, whose list reuses MeetingsRecord.ObjectBean as its item type.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SearchMeetingsRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int pages;
        public List<MeetingsRecord.ObjectBean> list;
    }
}
