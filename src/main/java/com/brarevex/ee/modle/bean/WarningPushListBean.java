/*
 * Response wrapper whose object holds a list of WarningPushInfoBean, the same entry type the
 * detail response carries singly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WarningPushListBean {

    public int code;
    public String message;
    public WarningPushListBean.ObjectBean object;

    public static class ObjectBean {

        private List<WarningPushInfoBean> list;

        public List<WarningPushInfoBean> getList() {
            return list;
        }
    }
}
