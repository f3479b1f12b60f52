/*
 * Loads the not-yet-checked items of an inspection task and submits a record for them. Both go
 * through HttpUtil with RxUtils.toSimpleSingle and report to the GovernmentInspectBuLuView given
 * at construction. Loading answers through onGet* callbacks and needs code 1 plus a non-null
 * object. Submitting answers through onSubmit* callbacks and needs only code 1. Transport failures
 * pass the exception message through unchanged, with no fallback text. The two methods are
 * independent and share only the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectBuLuView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectBuLuBean;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GovernmentInspectBuLuPresenter {

    private GovernmentInspectBuLuView mView;

    public GovernmentInspectBuLuPresenter(GovernmentInspectBuLuView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getUnCheckItemList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GovernmentInspectBuLuBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GovernmentInspectBuLuBean result) {
                // Only a code-1 reply that also carries an object reaches onGetSuccess.
                if (result != null && result.code == 1 && result.object != null) {
                    mView.onGetSuccess(result.object);
                } else {
                    mView.onGetError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetError(e.getMessage());
            }
        });
    }

    /**
     * Sends the record through HttpUtil.addTaskRecordItem. On success the server's message itself
     * goes to onSubmitSuccess, so the confirmation text shown comes from the server.
     */
    public void submitData(GovernmentInspectSubmitBean record) {
        HttpUtil.getInstance().addTaskRecordItem(record).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                // The object is not examined; code 1 alone decides success.
                if (result != null && result.code == 1) {
                    mView.onSubmitSuccess(result.message);
                } else {
                    mView.onSubmitError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception message may be null and is passed on as is.
                mView.onSubmitError(e.getMessage());
            }
        });
    }
}
