/*
 * Maps a response whose object list holds log events with department, content, date, type, related
 * user and message type. Besides the sample keys, ObjectBean adds dtype, source and an isPlay
 * flag. isPlay is a public field that starts false and also has isPlay() and setPlay(), so each
 * entry carries its own toggle.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class LogsNewRecord {


    /**
     * code : 1
     * message : 接口返回成功
     * object : [{"deptName":"单位名称","eventContent":"操作内容","eventDate":"2019-03-01 01:01:01","eventType":"1","hiddenId":1,"id":1,"msgType":1,"relatedUserId":1,"relatedUserName":"user01"}]
     */

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Eleven private fields with accessors plus the public isPlay; dtype and source are not in the
     * sample above.
     */
    public static class ObjectBean {
        /**
         * deptName : 单位名称
         * eventContent : 操作内容
         * eventDate : 2019-03-01 01:01:01
         * eventType : 1
         * hiddenId : 1
         * id : 1
         * msgType : 1
         * relatedUserId : 1
         * relatedUserName : user01
         */

        private String deptName;
        private String eventContent;
        /**
         * eventDate is kept as text in the sample's yyyy-MM-dd HH:mm:ss form, so sorting or
         * comparing needs parsing first.
         */
        private String eventDate;
        /**
         * eventType is a String while msgType and dtype are ints, so eventType is compared with
         * equals and the others with ==.
         */
        private String eventType;
        private int hiddenId;
        private int id;
        private int msgType;
        private int relatedUserId;
        private String relatedUserName;
        /**
         * dtype and source default to 0 until set.
         */
        private int dtype;

        private int source;

        public String getDeptName() {
            return deptName;
        }

        public int getDtype() {
            return dtype;
        }

        public String getEventContent() {
            return eventContent;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getEventType() {
            return eventType;
        }

        public int getHiddenId() {
            return hiddenId;
        }

        public int getId() {
            return id;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getRelatedUserId() {
            return relatedUserId;
        }

        public String getRelatedUserName() {
            return relatedUserName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDtype(int dtype) {
            this.dtype = dtype;
        }

        public void setEventContent(String eventContent) {
            this.eventContent = eventContent;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setHiddenId(int hiddenId) {
            this.hiddenId = hiddenId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setRelatedUserId(int relatedUserId) {
            this.relatedUserId = relatedUserId;
        }

        public void setRelatedUserName(String relatedUserName) {
            this.relatedUserName = relatedUserName;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        /**
         * Java allows a field and a method to share the name isPlay. Each new entry starts false
         * until setPlay or a direct assignment changes it.
         */
        public boolean isPlay = false;

        public boolean isPlay() {
            return isPlay;
        }

        /**
         * The parameter is named play rather than isPlay, so the assignment needs no this
         * qualifier.
         */
        public void setPlay(boolean play) {
            isPlay = play;
        }
    }
}
