/*
 * Loads one warning record's detail through HttpUtil.getBjWarnRecordDetail with a caller-built
 * parameter map and reports it to a PointRecordDetailView. Each call produces one view callback,
 * carrying either the detail object or a message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PointRecordDetailView;
import com.brarevex.ee.modle.bean.PointRecordDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class PointRecordDetailPresenter {
    private PointRecordDetailView iView;

    public PointRecordDetailPresenter(PointRecordDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> param) {
        HttpUtil.getInstance().getBjWarnRecordDetail(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PointRecordDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PointRecordDetailBean bean) {
                        // Code 1 with a present object sends that object to onDataSuccess; any
                        // other code, or a missing object, sends the server's message to
                        // onDataError.
                        if (bean.code==1&&bean.object!=null){
                            iView.onDataSuccess(bean.object);
                        }else {
                            iView.onDataError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request gives the view a fixed network-error text, and the
                        // exception is not passed on.
                        iView.onDataError("网络异常");
                    }
                });
    }
}
