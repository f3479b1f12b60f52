/*
 * Holds a code, a message and a list of ObjectBean rows. Each row stores one int per calendar
 * month plus an int type. Values are stored exactly as given, with no totals, ordering or
 * validation. Unset months read as 0, which cannot be told apart from a real zero count.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class ThreeIllegalRectifyResponse {

    public int code;
    public String message;
    /**
     * The list is null until set and is returned by reference. Its element order is whatever was
     * supplied, because nothing sorts by type.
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
     * The twelve month ints and type are independent fields, and no method sums or compares them.
     */
    public static class ObjectBean {

        /**
         * The month fields are declared in alphabetical order, not calendar order, so code must
         * read months by name rather than by position.
         */
        private int april;
        private int august;
        private int december;
        private int february;
        private int january;
        private int july;
        private int june;
        private int march;
        private int may;
        private int november;
        private int october;
        private int september;
        /**
         * A raw int distinguishing rows, with no mapping of its values defined here. Duplicate
         * type values across rows are not rejected.
         */
        private int type;

        /**
         * Plain getter. A month that was never set returns 0.
         */
        public int getApril() {
            return april;
        }

        public int getAugust() {
            return august;
        }

        public int getDecember() {
            return december;
        }

        public int getFebruary() {
            return february;
        }

        public int getJanuary() {
            return january;
        }

        public int getJuly() {
            return july;
        }

        public int getJune() {
            return june;
        }

        public int getMarch() {
            return march;
        }

        public int getMay() {
            return may;
        }

        public int getNovember() {
            return november;
        }

        public int getOctober() {
            return october;
        }

        public int getSeptember() {
            return september;
        }

        public int getType() {
            return type;
        }

        public void setApril(int april) {
            this.april = april;
        }

        public void setAugust(int august) {
            this.august = august;
        }

        public void setDecember(int december) {
            this.december = december;
        }

        public void setFebruary(int february) {
            this.february = february;
        }

        public void setJanuary(int january) {
            this.january = january;
        }

        public void setJuly(int july) {
            this.july = july;
        }

        public void setJune(int june) {
            this.june = june;
        }

        public void setMarch(int march) {
            this.march = march;
        }

        public void setMay(int may) {
            this.may = may;
        }

        public void setNovember(int november) {
            this.november = november;
        }

        public void setOctober(int october) {
            this.october = october;
        }

        public void setSeptember(int september) {
            this.september = september;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
