/*
 * Wraps a code, a message and a list of ObjectBean, which has no fields, so each element carries
 * no data.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GasInfoBean {

    public int code;
    public String message;
    public List<GasInfoBean.ObjectBean> object;

    public static class ObjectBean {
    }
}
