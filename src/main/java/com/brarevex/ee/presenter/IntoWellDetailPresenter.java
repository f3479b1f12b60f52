/*
 * Fetches one approval detail and submits an approval decision, reporting each outcome to the view
 * passed to the constructor. Both methods send a request through HttpUtil, pass the Single through
 * RxUtils.toSimpleSingle, and subscribe with an observer that calls one view callback per request.
 * A response counts as a success only when its code is 1. Otherwise the server's message goes to
 * the error callback, and a failed request sends a fixed message instead. The two methods share
 * only the view field, so they can be called in any order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IntoWellDetailView;
import com.brarevex.ee.modle.bean.ApproveListBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.IntoWellDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class IntoWellDetailPresenter {
    private IntoWellDetailView iView;

    public IntoWellDetailPresenter(IntoWellDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getEnterMineApproveDetail(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IntoWellDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull IntoWellDetailBean bean) {
                        // A detail request also needs a non-null object, so code 1 with no object
                        // still goes to onGetError with the server message.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetSuccess(bean.object);
                        }else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetError("网络异常");
                    }
                });
    }

    public void approval(ApproveListBean bean) {
        HttpUtil.getInstance().dealApprove(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord record) {
                        // Unlike getData, this does not check the object: code 1 alone is success,
                        // and the server's message is passed to onApprovalSuccess as well.
                        if (record.code == 1) {
                            iView.onApprovalSuccess(record.message);
                        }else {
                            iView.onApprovalError(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onApprovalError("网络异常");
                    }
                });
    }
}
