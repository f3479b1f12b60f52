/*
 * Queries button permissions using a caller-built parameter map and hands the returned object to
 * an EmergencyPermissionView. A reply counts only when its code is 1 and its object is non-null.
 * Otherwise onPermissionError receives the server message, or a fixed network-error text on a
 * transport failure.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EmergencyPermissionView;
import com.brarevex.ee.modle.bean.EmergencyPermissionBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EmergencyPermissionPresenter {
    private EmergencyPermissionView mView;

    public EmergencyPermissionPresenter(EmergencyPermissionView view) {
        mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().qryButtonPermission(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EmergencyPermissionBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onPermissionError("网络异常");
                    }

                    @Override
                    public void onSuccess(EmergencyPermissionBean record) {
                        // The permission object is passed whole. A code-1 reply without one is
                        // reported as an error with the server message, so the success callback
                        // never receives null.
                        if (record.code == 1&&record.object!=null) {
                            mView.onPermissionSuccess(record.object);
                        } else {
                            mView.onPermissionError(record.message);
                        }
                    }

                });
    }
}
