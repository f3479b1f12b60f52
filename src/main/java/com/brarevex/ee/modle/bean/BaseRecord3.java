/*
 * The same message and code as BaseRecord, but object is a String array, null until set.
 */
package com.brarevex.ee.modle.bean;

public class BaseRecord3 {

//    域名基本接口返回数据
    public String message;
    public int code;
    public String[] object;
}
