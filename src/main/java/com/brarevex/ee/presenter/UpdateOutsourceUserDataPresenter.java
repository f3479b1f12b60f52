/*
 * Drives a screen that views and updates one outsourced worker's record and job. Each public
 * method sends one request through the shared HttpUtil instance and passes it through
 * RxUtils.toSimpleSingle. The single reply then becomes one call on the view, and a reply counts
 * as success only when its code is 1. finishWbJob, changeApproveWbJob and submitWbJobNew share one
 * pair of view callbacks, so the view cannot tell from the callback which of the three finished.
 * No subscription is stored, so calls can overlap and their replies may arrive in any order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IUpdateOutsourceUserInfoView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetailBean;
import com.brarevex.ee.modle.bean.WbApproveListBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class UpdateOutsourceUserDataPresenter {

    /**
     * Set once in the constructor; every result from the methods below is reported to it.
     */
    private final IUpdateOutsourceUserInfoView iView;

    public UpdateOutsourceUserDataPresenter(final IUpdateOutsourceUserInfoView iView) {
        this.iView = iView;
    }

    /**
     * Sends the new isZyPers value for the given worker. A code other than 1 and a transport failure
     * both reach the same error callback, which carries no message.
     */
    public void updateOutsourceUserInfo(int id, int isZyPers) {
        HttpUtil.getInstance().updateOutsourceUserInfo(id, isZyPers).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // Any code other than 1 is a failure even if the request itself succeeded, and the
                // response is dropped rather than passed on.
                if (response.code == 1) {
                    iView.updateOutsourceUserInfoOk(response);
                } else {
                    iView.updateOutsourceUserInfoError();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.updateOutsourceUserInfoError();
            }
        });
    }

    /**
     * Loads the detail for wbJobId. On a server-side failure the view gets the reply's message; on
     * a failed request it gets a fixed literal instead.
     */
    public void getData(int wbJobId) {
        HttpUtil.getInstance().getWbPerson(wbJobId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<OutsourcingManagementDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull OutsourcingManagementDetailBean bean) {
                // Code 1 with a null object still counts as failure, so getDataSuccess can rely on
                // bean.object being present.
                if (bean.code == 1 && bean.object != null) {
                    iView.getDataSuccess(bean);
                } else {
                    iView.getDataError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError("\u7f51\u7edc\u5f02\u5e38");
            }
        });
    }

    /**
     * Sends the caller's map as given, since this class builds no keys. Both outcomes carry the
     * server's message, or a fixed literal when the request itself fails.
     */
    public void finishWbJob(Map<String, Object> param) {
        HttpUtil.getInstance().finishWbJob(param).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord response) {
                if (response.code == 1) {
                    iView.updateStateSuccess(response.message);
                } else {
                    iView.updateStateError(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.updateStateError("\u7f51\u7edc\u5f02\u5e38");
            }
        });
    }

    /**
     * Reply handling matches finishWbJob: same callbacks, same rule that only code 1 succeeds. The
     * request differs and is built from the caller's map.
     */
    public void changeApproveWbJob(Map<String, Object> param) {
        HttpUtil.getInstance().changeApproveWbJob(param).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord response) {
                if (response.code == 1) {
                    iView.updateStateSuccess(response.message);
                } else {
                    iView.updateStateError(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.updateStateError("\u7f51\u7edc\u5f02\u5e38");
            }
        });
    }

    /**
     * Sends the whole bean rather than a map, and reports through the same success and error
     * callbacks as finishWbJob.
     */
    public void submitWbJobNew(WbApproveListBean bean) {
        HttpUtil.getInstance().submitWbJobNew(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord response) {
                if (response.code == 1) {
                    iView.updateStateSuccess(response.message);
                } else {
                    iView.updateStateError(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.updateStateError("\u7f51\u7edc\u5f02\u5e38");
            }
        });
    }
}
