/*
 * Callback contract for the key request: success hands over only the inner data bean.
 */
package com.brarevex.ee.net.iview;

import com.brarevex.ee.net.model.response.MapKeyResponse;

public interface IMapKeyView extends IAddPresenterView {

    void onGetMapKeySuccess(MapKeyResponse.DataBean bean);

    void onGetMapKeyError();
}
