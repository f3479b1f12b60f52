/*
 * Handles a monthly product meeting detail screen. getData loads one record, and postData submits
 * a filled ProductMonthMeetingItemBean; both report to the ProductMonthMeetingDetailView given to
 * the constructor. The two calls are independent and may run in either order. getData reports
 * through the onGetData pair and postData through the onPost pair, and in both cases success means
 * the reply code is 1.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProductMonthMeetingDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ProductMonthMeetingDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProductMonthMeetingDetailPresenter {

    private ProductMonthMeetingDetailView iView;

    public ProductMonthMeetingDetailPresenter(ProductMonthMeetingDetailView iView) {
        this.iView = iView;
    }

    /**
     * Reads the detail for the parameters in the map; a reply with code 1 but a null object is
     * reported as an error.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductMonthsDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProductMonthMeetingDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ProductMonthMeetingDetailBean response) {
                        if (response.code == 1 && response.object != null) {
                            iView.onGetDataSuccess(response.object);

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

    /**
     * Sends the whole bean to submitProductMeetingCheckResult; nothing here checks its fields, so
     * the caller must fill them in first.
     */
    public void postData(ProductMonthMeetingItemBean productMonthMeetingItemBean) {
        HttpUtil.getInstance().submitProductMeetingCheckResult(productMonthMeetingItemBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseRecord response) {
                        // Success needs a non-null reply with code 1; any other code, e.g. 0,
                        // sends the server message to onPostError.
                        if (response != null && response.code == 1)
                            iView.onPostSuccess(response.message);
                        else
                            iView.onPostError(response.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getData, the error text here is only the exception message, with
                        // no network-error prefix.
                        iView.onPostError(e.getMessage());
                    }
                });
    }
}
