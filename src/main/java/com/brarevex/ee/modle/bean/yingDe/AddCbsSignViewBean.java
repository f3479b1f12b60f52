/*
 * Pairs a number string with a sign string. Both are given at construction and can be replaced
 * later through the setters; nothing checks either value.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class AddCbsSignViewBean {

    private String num;
    private String sign;

    public AddCbsSignViewBean(String num, String sign) {
        this.num = num;
        this.sign = sign;
    }

    public String getNum() {
        return num;
    }

    public String getSign() {
        return sign;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
