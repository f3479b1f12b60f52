/*
 * Loads records through getEnterMineRecordApprove for a map of parameters and passes the extracted
 * list to an IntoWellListView. Each getData call ends in one callback, either onGetSuccess or
 * onGetError, and the presenter keeps only its view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IntoWellListView;
import com.brarevex.ee.modle.IntoWellListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class IntoWellApprovalPresenter {

    private IntoWellListView iView;

    public IntoWellApprovalPresenter(IntoWellListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getEnterMineRecordApprove(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IntoWellListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                    @Override
                    public void onSuccess(@NonNull IntoWellListBean bean) {
                        // Success needs code 1, a present object and a non-null list. For example,
                        // code 1 with a null object goes to onGetError with the server's message.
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
