/*
 * A parsed reply: status code, message and an object holding a list of product month meeting
 * items, read through getList.
 */
package com.brarevex.ee.presenter;

import java.util.List;

public class ProductMonthMeetingListBean {

    public int code;
    public String message;
    public ProductMonthMeetingListBean.ObjectBean object;

    public static class ObjectBean {

        private List<ProductMonthMeetingItemBean> list;

        public List<ProductMonthMeetingItemBean> getList() {
            return list;
        }
    }
}
