/*
 * Sends an AddVideoLogBean through HttpUtil.addVideoLog and reports the result to an
 * AddVideoLogView. Unlike the presenters that return only text, it passes the whole
 * AddVideoLogRecord to onSuccess, so the view can read any returned fields. Other replies send
 * their message to onError, and request failures send 网络异常： ("network error:") followed by the
 * exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AddVideoLogView;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AddVideoLogRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class AddVideoLogPresenter {
    private AddVideoLogView iView;

    public AddVideoLogPresenter(AddVideoLogView iView) {
        this.iView = iView;
    }

    /**
     * The bean is passed to HttpUtil unchanged. The reply is routed through
     * RxUtils::toSimpleSingle first.
     */
    public void addVideoLog(AddVideoLogBean bean) {
        HttpUtil.getInstance().addVideoLog(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AddVideoLogRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AddVideoLogRecord result) {
                        // Success needs a non-null record with code 1. On success the record
                        // itself goes to the view, not just its message.
                        if (result != null && result.code == 1){
                            iView.onSuccess(result);
                        }else{
                            iView.onError(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onError("网络异常：" + e.getMessage());
                    }
                });
    }
}
