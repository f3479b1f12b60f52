/*
 * Holds a count result: an int code, a message and an ObjectBean with four task tallies. The
 * envelope fields are public and also have getters and setters, so direct writes and setter calls
 * reach the same field.
 */
package com.brarevex.ee.modle.bean;

public class ProductQualityCountBean {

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

    /**
     * Four int tallies with no check that totalTask equals or exceeds the others; a tally never
     * set reads as 0, the same as a real zero.
     */
    public static class ObjectBean {

        private int dayTask;
        private int weekTask;
        private int monthTask;
        private int totalTask;

        public int getDayTask() {
            return dayTask;
        }

        public int getWeekTask() {
            return weekTask;
        }

        public int getMonthTask() {
            return monthTask;
        }

        public int getTotalTask() {
            return totalTask;
        }

        public void setDayTask(int dayTask) {
            this.dayTask = dayTask;
        }

        public void setWeekTask(int weekTask) {
            this.weekTask = weekTask;
        }

        public void setMonthTask(int monthTask) {
            this.monthTask = monthTask;
        }

        public void setTotalTask(int totalTask) {
            this.totalTask = totalTask;
        }
    }
}
