/*
 * Reply shape whose object holds a public list of NoticeBean entries, null until set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AppNoticeRecord {

    public int code;
    public String message;
    public AppNoticeRecord.ObjectBean object;

    public static class ObjectBean {

        public List<NoticeBean> list;
    }
}
