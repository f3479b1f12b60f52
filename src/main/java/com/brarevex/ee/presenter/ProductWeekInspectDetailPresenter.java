/*
 * Handles a weekly product inspection detail screen. getData loads one detail and reports through
 * onGetDataSuccess/onGetDataError; postData submits a ProductWeekInspectTaskBean and reports
 * through onPostSuccess/onPostError. Both report to the ProductWeekInspectDetailView given to the
 * constructor, and in each case success means the reply code is 1. Load errors carry the
 * network-error prefix, while submit errors pass only the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProductWeekInspectDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ProductWeekInspectDetailBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProductWeekInspectDetailPresenter {

    private ProductWeekInspectDetailView iView;

    public ProductWeekInspectDetailPresenter(ProductWeekInspectDetailView iView) {
        this.iView = iView;
    }

    /**
     * A reply with code 1 still fails when object is null; the server message then goes to
     * onGetDataError.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductWeeksDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProductWeekInspectDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ProductWeekInspectDetailBean response) {
                        if (response.code == 1 && response.object != null) {
                            iView.onGetDataSuccess(response.object);

                        } else {
                            iView.onGetDataError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The fixed network-error prefix is joined directly to the exception
                        // message, with no separator.
                        iView.onGetDataError("网络异常" + e.getMessage());
                    }
                });
    }

    /**
     * Sends the task bean exactly as the caller built it to submitProductWeekCheckResult; no field
     * is checked here.
     */
    public void postData(ProductWeekInspectTaskBean productWeekInspectItemBean) {
        HttpUtil.getInstance().submitProductWeekCheckResult(productWeekInspectItemBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseRecord response) {
                        // Success needs a non-null reply with code 1; other codes send the server
                        // message to onPostError.
                        if (response != null && response.code == 1)
                            iView.onPostSuccess(response.message);
                        else
                            iView.onPostError(response.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getData, there is no prefix here, so the view receives only the
                        // exception's own message.
                        iView.onPostError(e.getMessage());
                    }
                });
    }
}
