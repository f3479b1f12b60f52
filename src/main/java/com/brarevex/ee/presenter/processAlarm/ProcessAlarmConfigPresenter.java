/*
 * Loads a process-alarm configuration with HttpUtil's getBjyhConfig call and hands the payload to
 * a ProcessAlarmConfigView. Each getData call issues its own request, and the view receives either
 * onGetDataSuccess with the response object or onGetDataError with a message.
 */
package com.brarevex.ee.presenter.processAlarm;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.processAlarm.ProcessAlarmConfigView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessAlarmConfigBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProcessAlarmConfigPresenter {
    private ProcessAlarmConfigView iView;

    public ProcessAlarmConfigPresenter(ProcessAlarmConfigView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> data){
        HttpUtil.getInstance().getBjyhConfig(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProcessAlarmConfigBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ProcessAlarmConfigBean bean) {
                        // Success needs both code 1 and a non-null object, so a code-1 response
                        // without a payload is still reported through onGetDataError with the
                        // server message.
                        if(bean.code == 1 && bean.object != null){
                            iView.onGetDataSuccess(bean.object);
                        }else{
                            iView.onGetDataError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A fixed prefix is joined directly to the exception message; a null
                        // message becomes the text "null".
                        iView.onGetDataError("网络异常"+e.getMessage());
                    }
                });
    }
}
