/*
 * Maps a response whose object holds five int flags: isJpg, isLg, isLj, isMajorEnter and
 * isOneClickInspect. The outer fields are public and also have accessors, while the flags are
 * private behind getters and setters.
 */
package com.brarevex.ee.modle.bean;

public class LongJiBean {

    /**
     * code : 1
     * message : 接口返回成功
     * object : {"isJpg":0,"isLg":0,"isLj":0,"isMajorEnter":0,"isOneClickInspect":0}
     */

    public int code;
    public String message;
    /**
     * Null until set; check it before reading any flag.
     */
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

    /**
     * Each flag is an int rather than a boolean. The sample shows 0 for all five, and nothing here
     * limits them to 0 or 1, so callers decide how to treat other values.
     */
    public static class ObjectBean {
        /**
         * isJpg : 0
         * isLg : 0
         * isLj : 0
         * isMajorEnter : 0
         * isOneClickInspect : 0
         */

        private int isJpg;
        private int isLg;
        private int isLj;
        private int isMajorEnter;
        private int isOneClickInspect;

        public int getIsJpg() {
            return isJpg;
        }

        public int getIsLg() {
            return isLg;
        }

        public int getIsLj() {
            return isLj;
        }

        public int getIsMajorEnter() {
            return isMajorEnter;
        }

        public int getIsOneClickInspect() {
            return isOneClickInspect;
        }

        /**
         * Setters store the value unchecked.
         */
        public void setIsJpg(int isJpg) {
            this.isJpg = isJpg;
        }

        public void setIsLg(int isLg) {
            this.isLg = isLg;
        }

        public void setIsLj(int isLj) {
            this.isLj = isLj;
        }

        public void setIsMajorEnter(int isMajorEnter) {
            this.isMajorEnter = isMajorEnter;
        }

        public void setIsOneClickInspect(int isOneClickInspect) {
            this.isOneClickInspect = isOneClickInspect;
        }
    }
}
