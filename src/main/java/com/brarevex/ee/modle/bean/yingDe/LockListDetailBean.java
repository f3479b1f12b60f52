/*
 * A parsed reply: status code, message and one lock item.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class LockListDetailBean {

    public int code;
    public String message;
    public LockListItemBean object;
}
