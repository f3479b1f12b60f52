/*
 * Loads one process point's detail through HttpUtilGybj's getPointAppDetail and delivers the whole
 * response object to a ProcessPointDetailView. Unlike the list presenters, it does not unwrap
 * anything with getList. Each getData call is a separate request, with the caller's map passed
 * unchanged.
 */
package com.brarevex.ee.presenter.processAlarm;

import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.processAlarm.ProcessPointDetailView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProcessPointDetailPresenter {
    private ProcessPointDetailView mView;

    public ProcessPointDetailPresenter(ProcessPointDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> data){
        HttpUtilGybj.getInstance().getPointAppDetail(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProcessPointDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ProcessPointDetailBean bean) {
                          // Code 1 together with a present object counts as success; a code-1
                          // response with no object, or any other code, sends the server message
                          // to onGetError.
                          if(bean!=null&&bean.code==1&&bean.object!=null){
                              mView.onGetSuccess(bean.object);
                          }else{
                              mView.onGetError(bean.message);
                          }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures signalled by the Single forward only the exception message,
                        // which may be null.
                        mView.onGetError(e.getMessage());
                    }
                });
    }
}
