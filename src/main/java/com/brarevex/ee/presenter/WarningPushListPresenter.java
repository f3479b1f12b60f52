/*
 * Fetches the list of pushed warnings for the filters in a caller map and hands the bare list to a
 * WarningPushListView. The request runs through the HttpUtil singleton and RxUtils.toSimpleSingle.
 * onSuccess fires only for code 1 with a non-null object. Otherwise onError gets the server
 * message, or the exception message on a transport failure.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarningPushListView;
import com.brarevex.ee.modle.bean.WarningPushListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WarningPushListPresenter {
    private WarningPushListView mView;

    public WarningPushListPresenter(WarningPushListView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyWarnSendList(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarningPushListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarningPushListBean bean) {
                if (bean != null && bean.code == 1 && bean.object != null) {
                    // Only the inner list reaches the view, and the rest of the object is dropped.
                    mView.onSuccess(bean.object.getList());
                } else {
                    mView.onError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error and a server rejection share this one callback.
                mView.onError(e.getMessage());
            }
        });
    }
}
