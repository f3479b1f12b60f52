/*
 * Submits an inspection record through HttpUtil.addJobPerformInspectRecord and reports the result
 * to an AddInspectRecordView. A reply with code 1 goes to onSubmitSuccess, and any other code goes
 * to onSubmitError; both carry the server's message. A request failure sends only the fixed text
 * 网络异常 ("network error") to onSubmitError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AddInspectRecordView;
import com.brarevex.ee.modle.bean.AddInspectDataBean;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class AddInspectRecordPresenter {
    private AddInspectRecordView iView;

    public AddInspectRecordPresenter(AddInspectRecordView iView) {
        this.iView = iView;
    }

    /**
     * The data bean is passed to HttpUtil as it is. The reply is routed through
     * RxUtils::toSimpleSingle before the observer below receives it.
     */
    public void postData(AddInspectDataBean data) {
        HttpUtil.getInstance().addJobPerformInspectRecord(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        // Only the code decides the branch. The message is forwarded as received,
                        // whatever its content.
                        if (result.code == 1){
                            iView.onSubmitSuccess(result.message);
                        }else{
                            iView.onSubmitError(result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSubmitError("网络异常");
                    }
                });
    }
}
