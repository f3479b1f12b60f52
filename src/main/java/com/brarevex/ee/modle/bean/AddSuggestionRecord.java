/*
 * Response shape with a result code, a message and an empty placeholder class for the object.
 */
package com.brarevex.ee.modle.bean;

public class AddSuggestionRecord {


    /**
     * code : 1
     * message : 成功
     */

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
    }
}
