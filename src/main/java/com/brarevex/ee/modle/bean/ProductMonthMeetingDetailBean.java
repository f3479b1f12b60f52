/*
 * Public code and message with one ProductMonthMeetingItemBean payload, whose type comes from the
 * presenter package.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;

public class ProductMonthMeetingDetailBean {

    public int code;
    public String message;
    public ProductMonthMeetingItemBean object;
}
