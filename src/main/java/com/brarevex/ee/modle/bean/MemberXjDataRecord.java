/*
 * Holds a code, a message and a fieldless inner ObjectBean that needs an enclosing instance to be
 * created.
 */
package com.brarevex.ee.modle.bean;

public class MemberXjDataRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public class ObjectBean {
    }
}
