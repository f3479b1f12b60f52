/*
 * Creates or edits a lock-list item for a LockListApplyView. addYdLock and updateYdLock send the
 * whole LockListItemBean through HttpUtil.addYdLock or HttpUtil.updateYdLock, and pass the Single
 * through RxUtils.toSimpleSingle. They report through onSubmitSuccess for code 1, or onSubmitError
 * otherwise. Unlike JobLicenseApplyPresenter, failures go to onSubmitError rather than onError.
 * Both methods share the callbacks, so the view must remember which one it started if it needs to
 * tell them apart.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.LockListApplyView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class LockListApplyPresenter {

    private LockListApplyView iView;

    public LockListApplyPresenter(LockListApplyView iView) {
        this.iView = iView;
    }

    /**
     * Creates a new item. The server message is forwarded on both success and rejection.
     */
    public void addYdLock(LockListItemBean lockItem) {
        HttpUtil.getInstance().addYdLock(lockItem).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if(basicBean.code == 1) {
                    iView.onSubmitSuccess(basicBean.message);
                } else {
                    iView.onSubmitError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitError("网络异常: " + e.getMessage());
            }
        });
    }

    /**
     * Edits an existing item with the same bean type. Its result handling is the same as
     * addYdLock's.
     */
    public void updateYdLock(LockListItemBean lockItem) {
        HttpUtil.getInstance().updateYdLock(lockItem).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if(basicBean.code == 1) {
                    iView.onSubmitSuccess( basicBean.message);
                } else {
                    iView.onSubmitError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport failures share onSubmitError with rejections; only the network-error
                // prefix tells them apart.
                iView.onSubmitError("网络异常: " + e.getMessage());
            }
        });
    }
}
