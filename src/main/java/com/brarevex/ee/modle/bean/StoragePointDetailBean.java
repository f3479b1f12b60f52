/*
 * Response wrapping one StoragePointInfoBean object, with a code and a message.
 */
package com.brarevex.ee.modle.bean;

public class StoragePointDetailBean {

    public int code;
    public String message;
    public StoragePointInfoBean object;
}
