/*
 * Loads inspection records through getJobPerformInspectRecordApp for a map of parameters and
 * passes the extracted list to an InspectRecordView. Each getData call leads to one callback,
 * either onGetSuccess or onGetError, and the presenter keeps only its view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.InspectRecordView;
import com.brarevex.ee.modle.bean.InspectRecordBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class InspectRecordPresenter {

    private InspectRecordView iView;
    public InspectRecordPresenter(InspectRecordView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getJobPerformInspectRecordApp(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<InspectRecordBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                    @Override
                    public void onSuccess(@NonNull InspectRecordBean bean) {
                        // A reply with code 1 still fails here if object or its list is null. In
                        // that case the server's message goes to onGetError.
                        if(bean.code!=1 || bean.object==null || bean.object.getList()==null){
                            iView.onGetError(bean.message);
                            return;
                        }
                        iView.onGetSuccess(bean.object.getList());
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors show only the fixed network-error text, not the
                        // exception message.
                        iView.onGetError("网络异常");
                    }
                });
    }
}
