/*
 * Callbacks for login and related account actions, each as a success/error pair: login, enterprise
 * list, edit, password reset, forgot-password, face-record check and hidden-danger lookup.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SelectEnterpriseBean;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.modle.response.DangerResponse;

import java.util.List;

public interface ILoginView {

    void onLoginInSuccess(LoginRecord responseModel);

    void onLoginInError(String msg);

    void onGetEnterpriseSuccess(List<SelectEnterpriseBean.ObjectBean> enterpriseBeans);

    void onGetEnterpriseError(String message);

    void onEditSuccess();

    void onEditError(String message);

    void onRestPwdSuccess(BaseRecord baseRecord);

    /**
     * This error callback takes no argument, as do onGetForgetPwdError and onHiddenDangerError, so
     * an implementer has no server message to show for these failures.
     */
    void onRestPwdError();

    void onGetForgetPwdSuccess(BaseRecord baseRecord);

    void onGetForgetPwdError();

    void onCheckRecordFaceInfoSuccess(FaceRecordResponse faceRecordResponse);

    void onCheckRecordFaceInfoError(String message);

    void onHiddenDangerSuccess(DangerResponse responseModel);

    void onHiddenDangerError();
}
