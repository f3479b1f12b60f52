/*
 * Loads the ticket list for the given parameters and passes the bare list to
 * AirLiquidTicketListView. When the request fails or the response holds no usable list, the view
 * receives an error message instead.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AirLiquidTicketListView;
import com.brarevex.ee.modle.bean.AirLiquidTicketListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class AirLiquidTicketListPresenter {
    private AirLiquidTicketListView iView;

    public AirLiquidTicketListPresenter(AirLiquidTicketListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getApplyOrderPlanList(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidTicketListBean>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetDataError("网络异常" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull AirLiquidTicketListBean bean) {
                        // Success needs code 1, a non-null object and a non-null list inside it.
                        // An empty list still counts as success and reaches onGetDataSuccess,
                        // while any failed check reports the server message.
                        if (bean.code == 1 && bean.object != null && bean.object.getList() != null) {
                            iView.onGetDataSuccess(bean.object.getList());
                        } else {
                            iView.onGetDataError(bean.message);
                        }
                    }
                });
    }
}
