/*
 * Two callback pairs: loading one ProductMonthMeetingItemBean and receiving a post's String
 * response, each with an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;

public interface ProductMonthMeetingDetailView {
    void onGetDataSuccess(ProductMonthMeetingItemBean objectBean);
    void onGetDataError(String msg);

    void onPostSuccess(String response);
    void onPostError(String msg);
}
