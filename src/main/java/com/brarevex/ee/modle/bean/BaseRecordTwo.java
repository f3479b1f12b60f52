/*
 * A message, an int code and a single String object, all public, with no methods.
 */
package com.brarevex.ee.modle.bean;

public class BaseRecordTwo {


    public String message;
    public int code;
    public String object;
}
