/*
 * The withdraw result arrives as a CommonResponse; failure carries no message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CommonResponse;

public interface IWithdrawXjInfoView {
    void getWithdrawXjInfoError();

    void getWithdrawXjInfoOk(CommonResponse response);
}
