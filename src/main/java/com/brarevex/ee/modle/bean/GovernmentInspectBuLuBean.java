/*
 * Holds a reply's status code, message and a list of ItemsBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GovernmentInspectBuLuBean {

    public int code;
    public String message;
    public List<ItemsBean> object;
}
