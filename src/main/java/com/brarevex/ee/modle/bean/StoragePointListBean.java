/*
 * Response whose ObjectBean wraps a list of StoragePointInfoBean; getList returns it directly, or
 * null if it was never set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class StoragePointListBean {

    public int code;
    public String message;
    public StoragePointListBean.ObjectBean object;

    public static class ObjectBean {

        private List<StoragePointInfoBean> list;

        public List<StoragePointInfoBean> getList() {
            return list;
        }
    }
}
