/*
 * Holds a code, a message and an ObjectBean naming one person in charge by id and name.
 */
package com.brarevex.ee.modle.bean;

public class RectifyPersonRecord {

    public int code;
    public String message;

    public ObjectBean object;

    public static class ObjectBean {

        public int inchargeUserId;
        public String inchargeUserName;
    }

}
