/*
 * Public code and message plus an object whose list holds WarningInfoBean entries, or null when
 * unset.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class NewWarningListBean {

    public int code;
    public String message;
    public NewWarningListBean.ObjectBean object;

    public static class ObjectBean {

        private List<WarningInfoBean> list;

        public List<WarningInfoBean> getList() {
            return list;
        }
    }
}
