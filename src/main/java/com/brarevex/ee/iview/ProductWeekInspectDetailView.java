/*
 * Two callback pairs: loading one ProductWeekInspectTaskBean and receiving a post's String
 * response, each with an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;

public interface ProductWeekInspectDetailView {
    void onGetDataSuccess(ProductWeekInspectTaskBean bean);
    void onGetDataError(String msg);

    void onPostSuccess(String response);
    void onPostError(String msg);
}
