package com.brarevex.ee.modle.bean;

public class ProductLedgerListBean {

    public int code;
    public String message;
    public String object;
}
