/*
 * Response wrapper whose object holds a single count, with code and message beside it.
 */
package com.brarevex.ee.modle.bean;

public class WarningCountBean {

    public int code;
    public String message;
    public WarningCountBean.ObjectBean object;

    public static class ObjectBean {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
