/*
 * Loads the product ledger list through HttpUtil.getProductList and passes only the inner list to
 * ProductLedgerListView.onGetDataSuccess. A code other than 1, a missing object or a missing list
 * each go to onGetDataError with the server message. Stream errors also go there, as the
 * network-error prefix followed by the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProductLedgerListView;
import com.brarevex.ee.modle.bean.ProductLedgerListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProductLedgerListPresenter {

    private ProductLedgerListView iView;

    public ProductLedgerListPresenter(ProductLedgerListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProductLedgerListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ProductLedgerListBean response) {
                        // The order of the checks matters: object is tested before getList() is
                        // called on it, so a null object leads to the error callback and no
                        // exception is thrown.
                        if (response.code == 1 && response.object != null && response.object.getList() != null) {
                            iView.onGetDataSuccess(response.object.getList());

                        } else {
                            iView.onGetDataError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetDataError("网络异常" + e.getMessage());
                    }
                });
    }
}
