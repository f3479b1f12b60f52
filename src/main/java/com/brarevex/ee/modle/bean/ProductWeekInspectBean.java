/*
 * Public code and message plus an object whose list holds ProductWeekInspectTaskBean entries, or
 * null when unset.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ProductWeekInspectBean {

    public int code;
    public String message;
    public ProductWeekInspectBean.ObjectBean object;

    public static class ObjectBean {

        private List<ProductWeekInspectTaskBean> list;

        public List<ProductWeekInspectTaskBean> getList() {
            return list;
        }
    }
}
