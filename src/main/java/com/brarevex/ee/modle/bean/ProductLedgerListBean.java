/*
 * Public code and message plus an object whose list holds ProductLedgerItemBean entries, or null
 * when unset.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ProductLedgerListBean {

    public int code;
    public String message;
    public ProductLedgerListBean.ObjectBean object;

    public static class ObjectBean {

        private List<ProductLedgerItemBean> list;

        public List<ProductLedgerItemBean> getList() {
            return list;
        }
    }
}
