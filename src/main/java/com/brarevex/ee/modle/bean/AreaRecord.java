/*
 * Holds a message, an int code and a list of ObjectBean entries, each an organName with its
 * organCode.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AreaRecord {

    //返回区域接口的返回数据：
    public String message;
    public int code;
    public List<ObjectBean> object;

    public static class ObjectBean {
        public String organName;
        public String organCode;//区域 code
    }
}
