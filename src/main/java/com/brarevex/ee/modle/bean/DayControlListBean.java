/*
 * Wraps a code, a message and an ObjectBean holding a list of DayControlTaskBean entries, the same
 * type the detail reply carries singly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DayControlListBean {

    public int code;
    public String message;
    public DayControlListBean.ObjectBean object;

    public static class ObjectBean {

        private List<DayControlTaskBean> list;

        public List<DayControlTaskBean> getList() {
            return list;
        }
    }
}
