/*
 * Response whose object is a plain list of SafeProduceDutyBookBaseBean.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafeProduceDutyBookListBean {

    public int code;
    public String message;
    public List<SafeProduceDutyBookBaseBean> object;
}
