/*
 * Response wrapping one SafeCommitBookItemBean as its object, with a code and a message.
 */
package com.brarevex.ee.modle.bean;

public class SafeCommitBookDetailBean {

    public int code;
    public String message;
    public SafeCommitBookItemBean object;
}
