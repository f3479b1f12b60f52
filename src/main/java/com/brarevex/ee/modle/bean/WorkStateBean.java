/*
 * Carries a response envelope whose object is a single set of six integer scores. The class has
 * plain getters and setters and does not implement Parcelable, so it cannot be put in a Parcel as
 * one.
 */
package com.brarevex.ee.modle.bean;

public class WorkStateBean {

    public int code;
    public String message;
    /**
     * Null until set, so code reading the scores should check it first.
     */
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
     * Each score is a primitive int, so a score that was never assigned reads as 0 rather than
     * null, and callers cannot tell a missing score from a real zero.
     */
    public static class ObjectBean {

        private int aqScore;
        private int avgScore;
        private int dayScore;
        private int hiddenScore;
        private int monthScore;
        private int weekScore;

        public int getAqScore() {
            return aqScore;
        }

        public void setAqScore(int aqScore) {
            this.aqScore = aqScore;
        }

        public int getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(int avgScore) {
            this.avgScore = avgScore;
        }

        public int getDayScore() {
            return dayScore;
        }

        public void setDayScore(int dayScore) {
            this.dayScore = dayScore;
        }

        public int getHiddenScore() {
            return hiddenScore;
        }

        public void setHiddenScore(int hiddenScore) {
            this.hiddenScore = hiddenScore;
        }

        public int getMonthScore() {
            return monthScore;
        }

        public void setMonthScore(int monthScore) {
            this.monthScore = monthScore;
        }

        public int getWeekScore() {
            return weekScore;
        }

        public void setWeekScore(int weekScore) {
            this.weekScore = weekScore;
        }
    }
}
