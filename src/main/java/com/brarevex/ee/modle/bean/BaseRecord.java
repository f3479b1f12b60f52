/*
 * A message and an int code, with object typed Object, so callers must cast it.
 */
package com.brarevex.ee.modle.bean;

public class BaseRecord {

//    域名基本接口返回数据
    public String message;
    public int code;
    public Object object;
}
