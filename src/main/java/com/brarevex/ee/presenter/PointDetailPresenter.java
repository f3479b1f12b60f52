/*
 * Serves a point detail view with two calls through HttpUtil: getData loads a detail object, and
 * modifyState sends a state change. Each call reports through its own pair of view callbacks, data
 * or modify, so the replies of the two never mix. Both take a parameter map built by the caller
 * and sent unchanged.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PointDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.PointDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class PointDetailPresenter {
    private PointDetailView iView;

    public PointDetailPresenter(PointDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> param) {
        HttpUtil.getInstance().getBjPointDetail(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PointDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PointDetailBean bean) {
                        // Code 1 with a present object hands that object to the view; any other
                        // case sends the server's message to onDataError.
                        if (bean.code==1&& bean.object!=null){
                            iView.onDataSuccess(bean.object);
                        }else {
                            iView.onDataError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onDataError("网络异常");
                    }
                });
    }

    /**
     * Calls HttpUtil.setPointState. Only the code decides the outcome, and either way the view
     * receives the server's message rather than data.
     */
    public void modifyState(Map<String, Object> param) {
        HttpUtil.getInstance().setPointState(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        // For example, code 1 sends the message to onModifySuccess, while code 0
                        // sends it to onModifyError.
                        if (bean.code==1){
                            iView.onModifySuccess(bean.message);
                        }else {
                            iView.onModifyError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request reports a fixed network-error text, like getData above.
                        iView.onModifyError("网络异常");
                    }
                });
    }
}
