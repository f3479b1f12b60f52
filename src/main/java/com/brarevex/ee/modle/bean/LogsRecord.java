/*
 * Maps a response whose object list holds log events with content, date, type, related user and
 * ids, using public fields only. Its entries carry the same core keys as LogsNewRecord's, but
 * without department, message type, dtype, source or isPlay.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class LogsRecord {

    /**
     * code : 1
     * message : 接口返回成功
     * object : [{"eventContent":"操作内容","eventDate":"2019-03-01 01:01:01","eventType":"操作类型","hiddenId":1,"id":1,"relatedUserId":1,"relatedUserName":"user01"}]
     */

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {
        /**
         * eventContent : 操作内容
         * eventDate : 2019-03-01 01:01:01
         * eventType : 操作类型
         * hiddenId : 1
         * id : 1
         * relatedUserId : 1
         * relatedUserName : user01
         */

        public String eventContent;
        public String eventDate;
        public String eventType;
        public int hiddenId;
        public int id;
        public int relatedUserId;
        public String relatedUserName;
    }
}
