/*
 * Response whose ObjectBean wraps a list of SafeCommitBookItemBean; getList returns that list
 * itself, or null when it was never set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafeCommitBookListBean {

    public int code;
    public String message;
    public SafeCommitBookListBean.ObjectBean object;

    public static class ObjectBean {

        private List<SafeCommitBookItemBean> list;

        public List<SafeCommitBookItemBean> getList() {
            return list;
        }
    }
}
