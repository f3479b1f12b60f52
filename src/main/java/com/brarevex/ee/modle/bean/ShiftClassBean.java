/*
 * Response whose ObjectBean holds a single classes string, read through getClasses.
 */
package com.brarevex.ee.modle.bean;

public class ShiftClassBean {

    public int code;
    public String message;
    public ShiftClassBean.ObjectBean object;

    public static class ObjectBean {

        private String classes;

        public String getClasses() {
            return classes;
        }
    }
}
