/*
 * Holds a code, a message and an ObjectBean of four boolean flags, each named after a button.
 * Fields are public and also wrapped by accessors that read and write those same fields, so either
 * route changes the same state.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyPermissionBean {
    public int code;
    public String message;
    public ObjectBean object;

    /**
     * Every flag starts false, so a flag that was never set reads as off; if object itself is
     * null, callers must check for that before calling these getters.
     */
    public static class ObjectBean {
        public boolean endEgyButton;
        public boolean upEgyButton;
        public boolean videoEgyButton;
        public boolean videoLookEgyButton;

        public boolean isEndEgyButton() {
            return this.endEgyButton;
        }

        public boolean isUpEgyButton() {
            return this.upEgyButton;
        }

        public boolean isVideoEgyButton() {
            return this.videoEgyButton;
        }

        public boolean isVideoLookEgyButton() {
            return this.videoLookEgyButton;
        }

        public void setEndEgyButton(boolean endEgyButton) {
            this.endEgyButton = endEgyButton;
        }

        public void setUpEgyButton(boolean upEgyButton) {
            this.upEgyButton = upEgyButton;
        }

        public void setVideoEgyButton(boolean videoEgyButton) {
            this.videoEgyButton = videoEgyButton;
        }

        public void setVideoLookEgyButton(boolean videoLookEgyButton) {
            this.videoLookEgyButton = videoLookEgyButton;
        }
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public ObjectBean getObject() {
        return this.object;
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
}
