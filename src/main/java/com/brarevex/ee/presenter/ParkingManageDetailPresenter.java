/*
 * Loads one parking request detail and submits an approval for it, reporting both to a
 * ParkingManageDetailView. Each method takes the Single from HttpUtil through
 * RxUtils.toSimpleSingle and subscribes an anonymous observer. The two methods share the view and
 * its onGetError callback. Nothing here requires getData to run before submit.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ParkingManageDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ParkingManageApproveListBean;
import com.brarevex.ee.modle.bean.ParkingManageDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ParkingManageDetailPresenter {
    private ParkingManageDetailView iView;

    public ParkingManageDetailPresenter(ParkingManageDetailView iView) {
        this.iView = iView;
    }
    /**
     * paramMap is forwarded unchanged to getParkingManageDetail.
     */
    public void getData(Map<String , Object> paramMap) {
        HttpUtil.getInstance().getParkingManageDetail(paramMap)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ParkingManageDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ParkingManageDetailBean bean) {
                        // Only object is passed on, and only when code is 1 and object is
                        // non-null.
                        if (bean.code == 1 && bean.object!=null) {
                            iView.onGetSuccess(bean.object);
                        } else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error text is the fixed prefix plus the Throwable's message; a
                        // message-less Throwable appends the word null.
                        iView.onGetError("网络异常: "+e.getMessage());
                    }
                });
    }
    /**
     * The approval bean is sent as given; nothing here checks its fields.
     */
    public void submit(ParkingManageApproveListBean bean) {
        HttpUtil.getInstance().submitCarApprove(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord record) {
                        // Code 1 alone decides success; the reply carries no payload that reaches
                        // the view.
                        if (record.code == 1) {
                            // On success the server's message, which may be null, is handed to the
                            // view as the confirmation text.
                            iView.onSubmitSuccess(record.message);
                        } else {
                            // A rejected approval goes to onGetError, the same callback as a
                            // failed detail load, so the callback alone cannot tell the two apart.
                            iView.onGetError(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Submit failures use the same prefix-plus-message text as load failures.
                        iView.onGetError("网络异常: "+e.getMessage());
                    }
                });
    }

}
