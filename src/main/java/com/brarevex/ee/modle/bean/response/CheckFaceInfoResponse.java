/*
 * Wraps a reply with public code and message fields and one ObjectBean. The nested bean holds ids,
 * a creation time, a faceImg String and two int flags, each with an accessor pair that stores and
 * returns the value unchanged. Nothing converts or checks the data, so faceImg is whatever text
 * was set and createTime stays unparsed.
 */
package com.brarevex.ee.modle.bean.response;

public class CheckFaceInfoResponse {

    public int code;
    public String message;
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

        private String createTime;
        /**
         * enterId and userId are plain ints that read 0 when never set, so 0 cannot be told apart
         * from a missing id.
         */
        private int enterId;
        /**
         * enterIsOpenFace and userIsOpenFace are separate ints that the class never combines, so
         * any rule needing both must read each one.
         */
        private int enterIsOpenFace;
        /**
         * Kept as a String with no decoding; any conversion to image data happens outside this
         * class.
         */
        private String faceImg;
        private int id;
        private int userId;
        private int userIsOpenFace;

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getEnterIsOpenFace() {
            return enterIsOpenFace;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserIsOpenFace() {
            return userIsOpenFace;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setEnterIsOpenFace(int enterIsOpenFace) {
            this.enterIsOpenFace = enterIsOpenFace;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserIsOpenFace(int userIsOpenFace) {
            this.userIsOpenFace = userIsOpenFace;
        }
    }
}
