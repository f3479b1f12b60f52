/*
 * Holds a code, a message and one notice object as public fields; dealType and userPhone are typed
 * Object, so check their type before casting.
 */
package com.brarevex.ee.modle.bean;

public class NewestNoticeRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public String content;
        public String createDate;
        public Object dealType;
        public int enterpriseId;
        public int id;
        public String title;
        public Object userPhone;
    }
}
