/*
 * Callback pair that delivers ProductMonthMeetingItemBean items as a list, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;

import java.util.List;

public interface ProductMonthMeetingListView {
    void onGetDataSuccess(List<ProductMonthMeetingItemBean> data);
    void onGetDataError(String msg);
}
