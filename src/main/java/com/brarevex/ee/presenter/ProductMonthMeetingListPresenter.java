/*
 * Fetches monthly product meeting lists for the ProductMonthMeetingListView, either as records
 * through getProductMonthMeetingList or as tasks through getProductMonthMeetingAppList. Both
 * methods parse into the same ProductMonthMeetingListBean and report through the same
 * onGetDataSuccess/onGetDataError pair, so if both requests are in flight the view cannot tell
 * which list has arrived. Success needs code 1, a non-null object and a non-null list, and only
 * the list is passed on.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProductMonthMeetingListView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProductMonthMeetingListPresenter {

    private ProductMonthMeetingListView iView;

    public ProductMonthMeetingListPresenter(ProductMonthMeetingListView iView) {
        this.iView = iView;
    }

    /**
     * Record variant: the map is passed through unchanged, so supplying the keys the endpoint
     * needs is up to the caller.
     */
    public void getRecordData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductMonthMeetingList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProductMonthMeetingListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ProductMonthMeetingListBean response) {
                        // A reply with code 1 whose object has no list still goes to
                        // onGetDataError with the server message.
                        if (response.code == 1 && response.object != null && response.object.getList() != null) {
                            iView.onGetDataSuccess(response.object.getList());

                        } else {
                            iView.onGetDataError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error text is the network-error prefix followed directly by the
                        // exception message.
                        iView.onGetDataError("网络异常" + e.getMessage());
                    }
                });
    }

    /**
     * Task variant: handling is identical, and only the HttpUtil call differs.
     */
    public void getTaskData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductMonthMeetingAppList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProductMonthMeetingListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ProductMonthMeetingListBean response) {
                        // The same three-part check as the record variant; an empty list passes it
                        // and reaches the view as success.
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
