/*
 * Wraps an int code, a String message and an ObjectBean whose only content is the int
 * isExistZyEduProcess. The top-level fields are public and also have getters and setters, so
 * direct field writes and setter calls change the same value.
 */
package com.brarevex.ee.modle.bean;

/**
 * 专职执行或者兼职执行
 */

public class EducationStateBean {

    /**
     * code : 0
     * object : {"isExistZyEduProcess":1}
     */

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
        /**
         * isExistZyEduProcess : 1
         */

        private int isExistZyEduProcess;

        /**
         * Returns 0 when the value was never set, the same as a stored 0.
         */
        public int getIsExistZyEduProcess() {
            return isExistZyEduProcess;
        }

        public void setIsExistZyEduProcess(int isExistZyEduProcess) {
            this.isExistZyEduProcess = isExistZyEduProcess;
        }
    }
}
