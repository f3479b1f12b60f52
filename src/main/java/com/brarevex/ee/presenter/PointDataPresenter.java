/*
 * Requests point data through HttpUtil.getBjPointData with a caller-built parameter map and
 * reports a list or a message to a PointDataView. Each call is a separate request, and the view
 * gets one callback when it ends.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PointDataView;
import com.brarevex.ee.modle.bean.PointDataBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class PointDataPresenter {
    private PointDataView iView;

    public PointDataPresenter(PointDataView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> param) {
        HttpUtil.getInstance().getBjPointData(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PointDataBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PointDataBean bean) {
                        // A response counts as success only when the code is 1, the object is
                        // present and its list is non-null. An empty list still goes to
                        // onGetSuccess.
                        if (bean.code==1&&bean.object!=null&&bean.object.getList()!=null){
                            iView.onGetSuccess(bean.object.getList());
                        }else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request gives the view a fixed network-error text, not the
                        // exception's details.
                        iView.onGetError("网络异常");
                    }
                });
    }
}
