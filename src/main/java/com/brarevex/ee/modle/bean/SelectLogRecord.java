/*
 * Holds a code, a message and a list of entries, each with an id, message text, createDate and
 * zyId.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SelectLogRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public int id;
        public String message;
        public String createDate;
        public int zyId;
    }
}
