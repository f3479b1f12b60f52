/*
 * Carries a reply whose object wraps a list of ThreeViolationDetailBean, the same type
 * ThreeViolationBean holds singly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeViolationListBean {

    public int code;
    public String message;
    public ThreeViolationListBean.ObjectBean object;

    public static class ObjectBean {

        private List<ThreeViolationDetailBean> list;

        public List<ThreeViolationDetailBean> getList() {
            return list;
        }
    }
}
