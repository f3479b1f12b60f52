/*
 * Holds a signature image address and a numeric type, both private and set only by the
 * constructor.
 */
package com.brarevex.ee.modle.bean;

/**
 * 添加签字对象
 */

public class AddSignBean {
    private int  type;
    public static int EDU_XJ_ZJSK = 1;
    private String signUrl;

    public AddSignBean(String signUrl, int type){
        this.signUrl = signUrl;
        this.type = type;
    }
}
