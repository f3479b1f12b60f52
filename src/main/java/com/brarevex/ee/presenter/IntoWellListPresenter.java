/*
 * Loads a list of records and hands the list itself, not the wrapping response, to the view. The
 * request built from the caller's params goes through HttpUtil and RxUtils.toSimpleSingle, and the
 * observer makes one view call per request.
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

public class IntoWellListPresenter {
    private IntoWellListView iView;

    public IntoWellListPresenter(IntoWellListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getEnterMineRecordList(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IntoWellListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull IntoWellListBean bean) {
                        // Success needs code 1, a non-null object and a non-null list, and an
                        // empty list still counts as success. Any other case passes the server
                        // message to onGetError.
                        if (bean.code == 1 && bean.object != null && bean.object.getList() != null) {
                            iView.onGetSuccess(bean.object.getList());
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
}
