/*
 * Loads inspection records through getJobPerformInspectRecordNew for a map of parameters and
 * passes the extracted list to an InspectRecordNewView. Each getData call leads to one callback,
 * either onGetSuccess or onGetError, and the presenter keeps only its view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.InspectRecordNewView;
import com.brarevex.ee.modle.bean.InspectRecordNewBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class InspectRecordNewPresenter {

    private InspectRecordNewView iView;
    public InspectRecordNewPresenter(InspectRecordNewView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getJobPerformInspectRecordNew(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<InspectRecordNewBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                    @Override
                    public void onSuccess(@NonNull InspectRecordNewBean bean) {
                        // Success needs code 1, a present object and a non-null list from
                        // getList(). Any missing level sends the server's message to onGetError.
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
