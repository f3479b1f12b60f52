/*
 * Fetches the point list through HttpUtil.getBjPointList with a caller-built parameter map and
 * reports either the list or a message to a PointManageView. Each call is a separate request with
 * no state kept between calls.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PointManageView;
import com.brarevex.ee.modle.bean.PointManageBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class PointManagePresenter {
    private PointManageView iView;

    public PointManagePresenter(PointManageView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> param) {
        HttpUtil.getInstance().getBjPointList(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PointManageBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PointManageBean bean) {
                        // Requires code 1, a present object and a non-null list. An empty list
                        // still reaches onGetSuccess.
                        if (bean.code==1&&bean.object!=null&&bean.object.getList()!=null){
                            iView.onGetSuccess(bean.object.getList());
                        }else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the other point presenters, this appends the exception message to
                        // the fixed network-error text. A message of null appears as the text
                        // "null".
                        iView.onGetError("网络异常" + e.getMessage());
                    }
                });
    }
}
