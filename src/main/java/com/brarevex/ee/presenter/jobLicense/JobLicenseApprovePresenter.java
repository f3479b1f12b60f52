/*
 * Sends an approval decision for a job license and reports the result to a JobLicenseApproveView.
 * dealYdZuoYe posts the ZuoYeApproveListBean through HttpUtil.dealYdZuoYe and passes the Single
 * through RxUtils.toSimpleSingle. It calls onSubmitSuccess for code 1, or onError with the server
 * message otherwise.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.JobLicenseApproveView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.yingDe.ZuoYeApproveListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobLicenseApprovePresenter {

    private JobLicenseApproveView iView;

    public JobLicenseApprovePresenter(JobLicenseApproveView iView) {
        this.iView = iView;
    }

    public void dealYdZuoYe(ZuoYeApproveListBean list) {
        HttpUtil.getInstance().dealYdZuoYe(list).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if (basicBean.code == 1) {
                    iView.onSubmitSuccess(basicBean.message);
                } else {
                    iView.onError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures share onError with server rejections. The fixed prefix and
                // colon set them apart from server text.
                iView.onError("网络异常: " + e.getMessage());
            }
        });
    }
}
