/*
 * Wraps a reply made of a numeric code, a message and an ObjectBean payload holding four lists of
 * strings. It only stores what is set and checks nothing.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AirLiquidTicketConstantBean {

    /**
     * code is a primitive and reads 0 when unset, while message and object read null until set.
     */
    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Each getter returns its stored list, not a copy. An unset list is null rather than empty, so
     * callers must check for null before iterating.
     */
    public static class ObjectBean {
        private List<String> requiredPpe;
        private List<String> safetyItem;
        private List<String> workEnvironment;
        private List<String> workHazard;

        public List<String> getRequiredPpe() {
            return requiredPpe;
        }

        public void setRequiredPpe(List<String> requiredPpe) {
            this.requiredPpe = requiredPpe;
        }

        public List<String> getSafetyItem() {
            return safetyItem;
        }

        public void setSafetyItem(List<String> safetyItem) {
            this.safetyItem = safetyItem;
        }

        public List<String> getWorkEnvironment() {
            return workEnvironment;
        }

        public void setWorkEnvironment(List<String> workEnvironment) {
            this.workEnvironment = workEnvironment;
        }

        public List<String> getWorkHazard() {
            return workHazard;
        }

        public void setWorkHazard(List<String> workHazard) {
            this.workHazard = workHazard;
        }
    }
}
