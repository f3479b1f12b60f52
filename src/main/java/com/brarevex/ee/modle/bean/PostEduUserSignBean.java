/*
 * Public-field holder that pairs a record id with a sign String and an int signState.
 */
package com.brarevex.ee.modle.bean;

public class PostEduUserSignBean {

    public int id;
    public String sign;
    public int signState;
}
