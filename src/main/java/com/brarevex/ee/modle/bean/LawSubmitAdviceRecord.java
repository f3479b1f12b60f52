/*
 * Models a response envelope whose object field carries a list of advice entries, each with advice
 * text, creation date, organisation, post and user details. The outer class exposes public fields
 * and also getters and setters, while ObjectBean keeps its fields private behind accessors. The
 * field names match the keys in the sample comments, which is how each value lines up with its
 * key.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class LawSubmitAdviceRecord {


    /**
     * code : 1
     * message : string
     * object : [{"advice":"string","createDate":"string","hiddenId":"string","organName":"string","post":"string","userId":"string","userName":"string"}]
     */

    public int code;
    public String message;
    /**
     * Null until set, so check it before iterating the entries.
     */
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
     * One advice entry. All seven fields are Strings, including createDate and hiddenId, so any
     * date comparison or numeric id use needs parsing by the caller.
     */
    public static class ObjectBean {
        /**
         * advice : string
         * createDate : string
         * hiddenId : string
         * organName : string
         * post : string
         * userId : string
         * userName : string
         */

        private String advice;
        private String createDate;
        private String hiddenId;
        private String organName;
        private String post;
        private String userId;
        private String userName;

        public String getAdvice() {
            return advice;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHiddenId() {
            return hiddenId;
        }

        public String getOrganName() {
            return organName;
        }

        public String getPost() {
            return post;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setHiddenId(String hiddenId) {
            this.hiddenId = hiddenId;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
