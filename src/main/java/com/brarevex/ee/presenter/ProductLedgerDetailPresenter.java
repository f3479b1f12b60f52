/*
 * Loads one product ledger detail through HttpUtil.getProductDetail and hands it to the
 * ProductLedgerDetailView. A reply with code 1 and a non-null object goes to onGetDataSuccess;
 * anything else goes to onGetDataError with the server message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProductLedgerDetailView;
import com.brarevex.ee.modle.bean.ProductLedgerDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProductLedgerDetailPresenter {

    private ProductLedgerDetailView iView;

    public ProductLedgerDetailPresenter(ProductLedgerDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProductLedgerDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ProductLedgerDetailBean response) {
                        // Both checks are needed: a reply with code 1 but a null object, for
                        // example, still ends in onGetDataError.
                        if (response.code == 1 && response.object != null) {
                            iView.onGetDataSuccess(response.object);

                        } else {
                            iView.onGetDataError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error text is the fixed network-error prefix joined directly to the
                        // exception message; if the exception has no message, Java string
                        // concatenation appends the word "null".
                        iView.onGetDataError("网络异常" + e.getMessage());
                    }
                });
    }
}
