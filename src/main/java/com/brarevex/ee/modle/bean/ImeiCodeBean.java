package com.brarevex.ee.modle.bean;

public class ImeiCodeBean {

    /**
     * code : 0
     * message : ---
     * object : null
     */

    public int code;
    public String message;
    /**
     * A plain string. The sample shows null.
     */
    public String object;
}
