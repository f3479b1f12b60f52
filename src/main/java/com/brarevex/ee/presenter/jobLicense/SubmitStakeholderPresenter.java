/*
 * Sends a submission map to the server through HttpUtil's submitExecutor call and reports the
 * outcome to a SubmitStakeholderView. The view is fixed at construction, and each submitData call
 * starts its own request, so several submissions can be in flight at once.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.SubmitStakeholderView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SubmitStakeholderPresenter {

    private SubmitStakeholderView iView;

    public SubmitStakeholderPresenter(SubmitStakeholderView iView) {
        this.iView = iView;
    }

    /**
     * The caller's map goes to the request as is; nothing is added or checked here.
     */
    public void submitData(Map<String,Object> data){
        HttpUtil.getInstance().submitExecutor(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        // Only code 1 counts as success; any other value, such as 0, sends the
                        // server's message to onSubmitError instead.
                        if(bean.code == 1){
                            iView.onSubmitSuccess(bean.message);
                        }else{
                            iView.onSubmitError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures get a fixed prefix joined to the exception message; a null
                        // message is appended as the text "null".
                        iView.onSubmitError("网络异常: "+e.getMessage());
                    }
                });
    }
}
