/*
 * Wraps a code, a message and an ObjectBean holding a list of DangerChemicalInfoBean entries. The
 * same entry type serves the detail reply.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DangerChemicalsListBean {

    public int code;
    public String message;
    public DangerChemicalsListBean.ObjectBean object;

    public static class ObjectBean {

        private List<DangerChemicalInfoBean> list;

        /**
         * Returns the stored list, which may be null.
         */
        public List<DangerChemicalInfoBean> getList() {
            return list;
        }
    }
}
