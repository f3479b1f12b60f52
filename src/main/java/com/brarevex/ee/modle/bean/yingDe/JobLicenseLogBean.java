/*
 * Response wrapper with an int code, a message and a list of ObjectBean entries, each holding an
 * id, enterId, zyId, a createTime string and its own message. The outer fields are public and also
 * have accessors. The entry fields are private, so only the entry's getters and setters reach
 * them.
 */
package com.brarevex.ee.modle.bean.yingDe;

import java.util.List;

public class JobLicenseLogBean {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list reference; it is null until set, so check for null before iterating.
     */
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
     * An entry's message is separate from the wrapper's message; the wrapper never copies one into
     * the other.
     */
    public static class ObjectBean {

        private String createTime;
        private int enterId;
        private int id;
        private String message;
        /**
         * zyId and enterId are ints, so an unset value reads as 0.
         */
        private int zyId;

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public int getZyId() {
            return zyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setZyId(int zyId) {
            this.zyId = zyId;
        }
    }
}
