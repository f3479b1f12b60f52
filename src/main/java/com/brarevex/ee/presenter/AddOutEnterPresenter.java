/*
 * Posts an AddOutEnterRecordBean through HttpUtil.addDangerChemicalsRecord and reports the outcome
 * to an AddOutEnterView. A code of 1 calls onAddSuccess and any other code calls onAddError, both
 * with the server's message. A request failure calls onAddError with 网络异常 ("network error")
 * followed by the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AddOutEnterView;
import com.brarevex.ee.modle.bean.AddOutEnterRecordBean;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class AddOutEnterPresenter {
    private AddOutEnterView iView;

    public AddOutEnterPresenter(AddOutEnterView iView) {
        this.iView = iView;
    }

    /**
     * The data bean goes to HttpUtil unchanged. The reply is routed through
     * RxUtils::toSimpleSingle before reaching the observer.
     */
    public void postData(AddOutEnterRecordBean data) {
        HttpUtil.getInstance().addDangerChemicalsRecord(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        if (result.code == 1){
                            iView.onAddSuccess(result.message);
                        }else{
                            iView.onAddError(result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The exception message is added after the prefix, so the view shows both
                        // the network-error label and its cause.
                        iView.onAddError("网络异常" + e.getMessage());
                    }
                });
    }
}
