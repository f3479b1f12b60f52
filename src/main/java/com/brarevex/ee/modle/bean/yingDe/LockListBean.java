/*
 * A parsed reply: status code, message and an object holding a list of lock items, read through
 * getList.
 */
package com.brarevex.ee.modle.bean.yingDe;

import java.util.List;

public class LockListBean {

    public int code;
    public String message;
    public LockListBean.ObjectBean object;

    public static class ObjectBean {

        private List<LockListItemBean> list;

        public List<LockListItemBean> getList() {
            return list;
        }
    }
}
