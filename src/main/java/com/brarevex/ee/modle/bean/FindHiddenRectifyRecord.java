/*
 * Rectification totals. Counts and the rate are Strings; rectifyMoneyTotal is a boxed Double that
 * may be null.
 */
package com.brarevex.ee.modle.bean;

public class FindHiddenRectifyRecord {

    public int code;
    public String message;
    public FindHiddenRectifyRecord.ObjectBean object;

    public static class ObjectBean {

        public String hiddenTotal;
        public String rectifyHiddenTotal;
        /**
         * Unboxing a null here into a double throws NullPointerException.
         */
        public Double rectifyMoneyTotal;
        public String rectifyRate;
        public String upPersonTotal;
    }
}
