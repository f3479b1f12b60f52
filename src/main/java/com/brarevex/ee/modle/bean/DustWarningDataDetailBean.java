/*
 * Wraps a code, a message and a single DustWarningDataBaseBean.
 */
package com.brarevex.ee.modle.bean;

public class DustWarningDataDetailBean {

    public int code;
    public String message;
    public DustWarningDataBaseBean object;
}
