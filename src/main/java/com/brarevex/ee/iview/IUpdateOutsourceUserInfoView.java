/*
 * Three pairs: loading an OutsourcingManagementDetailBean, updating user info with a
 * CommonResponse result, and a state update reporting a message string.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.OutsourcingManagementDetailBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;

public interface IUpdateOutsourceUserInfoView {

    void getDataSuccess(OutsourcingManagementDetailBean objectBean);

    void getDataError(String message);

    void updateOutsourceUserInfoOk(CommonResponse response);

    void updateOutsourceUserInfoError();

    void updateStateSuccess(String msg);

    void updateStateError(String message);
}
