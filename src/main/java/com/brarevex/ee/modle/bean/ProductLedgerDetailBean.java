/*
 * Public code and message with one ProductLedgerItemBean as the payload.
 */
package com.brarevex.ee.modle.bean;

public class ProductLedgerDetailBean {

    public int code;
    public String message;
    public ProductLedgerItemBean object;
}
