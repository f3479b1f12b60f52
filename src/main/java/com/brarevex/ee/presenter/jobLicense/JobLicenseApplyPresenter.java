/*
 * Creates or edits a job-license item and tells a JobLicenseApplyView how it went. addYdZuoYe and
 * modifyYdZuoYe differ only in the HttpUtil call they make: addYdZuoYe or updateYdZuoYe. Both send
 * the whole JobLicenseItemBean and pass the Single through RxUtils.toSimpleSingle. Both map code 1
 * to onSubmitSuccess and everything else to onError. Because the callbacks are shared, the view
 * cannot tell an add from an update by the callback alone.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.JobLicenseApplyView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobLicenseApplyPresenter {

    private JobLicenseApplyView iView;

    public JobLicenseApplyPresenter(JobLicenseApplyView iView) {
        this.iView = iView;
    }

    /**
     * Sends the bean as a new item. The server's message is passed on in both the success case and
     * the rejection case.
     */
    public void addYdZuoYe(JobLicenseItemBean ydZuoYeItem) {
        HttpUtil.getInstance().addYdZuoYe(ydZuoYeItem).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                // Only code 1 is success. The message is not checked, so it may be null or empty
                // on either branch.
                if(basicBean.code == 1) {
                    iView.onSubmitSuccess( basicBean.message);
                } else {
                    iView.onError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onError("网络异常: " + e.getMessage());
            }
        });
    }

    /**
     * Sends the same bean type through updateYdZuoYe. The result handling is the same as in
     * addYdZuoYe.
     */
    public void modifyYdZuoYe(JobLicenseItemBean ydZuoYeItem) {
        HttpUtil.getInstance().updateYdZuoYe(ydZuoYeItem).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if(basicBean.code == 1) {
                    iView.onSubmitSuccess( basicBean.message);
                } else {
                    iView.onError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport errors reach the same onError as server rejections; only the
                // network-error prefix tells them apart.
                iView.onError("网络异常: " + e.getMessage());
            }
        });
    }
}
