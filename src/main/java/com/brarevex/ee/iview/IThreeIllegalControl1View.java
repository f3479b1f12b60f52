/*
 * Passes a ThreeIllegalControlListResponse.ObjectBean on success; the error callback takes no
 * arguments.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;

public interface IThreeIllegalControl1View {
    void onGetControlListSuccess(ThreeIllegalControlListResponse.ObjectBean objectBean);

    void onGetControlListError();
}
