/*
 * Drives an alarm-detail screen for a process point through three HttpUtilGybj calls:
 * getWarnAppDetail loads the detail, confidenceWarnApp submits a confirmation and dealWarnApp
 * submits a handling result. Each method builds its own request from the caller's map and
 * subscribes independently, so this class enforces no call order between loading and submitting.
 * Loading reports through onGetSuccess and onGetError. Both submissions share onSubmitSuccess and
 * onSubmitError, so the view cannot tell from the callback alone which submission finished.
 */
package com.brarevex.ee.presenter.processAlarm;

import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.processAlarm.ProcessPointAlarmDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProcessPointAlarmDetailPresenter {

    private ProcessPointAlarmDetailView mView;

    public ProcessPointAlarmDetailPresenter(ProcessPointAlarmDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> data){
        HttpUtilGybj.getInstance().getWarnAppDetail(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProcessPointAlarmDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ProcessPointAlarmDetailBean bean) {
                        // The detail object is handed over whole only when code is 1 and the
                        // object is present; otherwise the server message goes to onGetError.
                        if(bean!=null&&bean.code==1&&bean.object!=null){
                            mView.onGetSuccess(bean.object);
                        }else{
                            mView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message is forwarded, which Throwable may leave null.
                        mView.onGetError(e.getMessage());
                    }
                });
    }

    /**
     * Differs from submitHandle only in the endpoint it calls; the result handling is the same.
     */
    public void submitConfirm(Map<String,Object> data){
        HttpUtilGybj.getInstance().confidenceWarnApp(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        // Submission success depends on code alone, with no payload check, and the
                        // server message is passed on both branches so the view can show it either
                        // way.
                        if(bean!=null&&bean.code==1){
                            mView.onSubmitSuccess(bean.message);
                        }else{
                            mView.onSubmitError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSubmitError(e.getMessage());
                    }
                });
    }

    public void submitHandle(Map<String,Object> data){
        HttpUtilGybj.getInstance().dealWarnApp(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        // Same rule as the confirmation: code 1 is success, any other code routes
                        // the server message to onSubmitError.
                        if(bean!=null&&bean.code==1){
                            mView.onSubmitSuccess(bean.message);
                        }else{
                            mView.onSubmitError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures signalled by the Single arrive here, and only the exception
                        // message reaches the view.
                        mView.onSubmitError(e.getMessage());
                    }
                });
    }
}
