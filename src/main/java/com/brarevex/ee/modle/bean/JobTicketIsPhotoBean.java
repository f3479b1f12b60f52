/*
 * Response wrapper of a status code, a message and an object whose single flag says whether a
 * photo is forced.
 */
package com.brarevex.ee.modle.bean;

public class JobTicketIsPhotoBean {
    public int code; //":200,
    public String message; //":"操作成功",
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Stays 0 when never set, which by the field comment reads as not forced.
         */
        private int isForcePhoto; //": 1  0:否 1:是

        public int getIsForcePhoto() {
            return isForcePhoto;
        }

        public void setIsForcePhoto(int isForcePhoto) {
            this.isForcePhoto = isForcePhoto;
        }
    }
}
