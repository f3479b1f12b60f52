/*
 * Reply shape whose object holds one int, isSafetyOfficer, readable only through its getter.
 */
package com.brarevex.ee.modle.bean;

public class CommonUserAttrBean {

    public int code;
    public String message;
    public CommonUserAttrBean.ObjectBean object;

    public static class ObjectBean {

        private int isSafetyOfficer;

        public int getIsSafetyOfficer() {
            return isSafetyOfficer;
        }
    }
}
