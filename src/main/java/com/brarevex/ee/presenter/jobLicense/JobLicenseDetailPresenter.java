/*
 * Fetches one job-license detail for a JobLicenseDetailView. getData passes the caller's map to
 * HttpUtil.getYdZuoYeDetail and passes the Single through RxUtils.toSimpleSingle. It reports
 * through onGetSuccess or onGetError.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.JobLicenseDetailView;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobLicenseDetailPresenter {

    private JobLicenseDetailView iView;

    public JobLicenseDetailPresenter(JobLicenseDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getYdZuoYeDetail(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobLicenseDetailBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull JobLicenseDetailBean jobLicenseDetailBean) {
                // The detail object is handed over only when the code is 1 and the object is
                // present, so onGetSuccess never receives null. A code-1 reply without an object
                // is reported with the server message.
                if (jobLicenseDetailBean.code == 1 && jobLicenseDetailBean.object != null) {
                    iView.onGetSuccess(jobLicenseDetailBean.object);
                } else {
                    iView.onGetError(jobLicenseDetailBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Request failures go to the same onGetError, after the network-error prefix. If
                // the exception has no message, the text null follows the prefix.
                iView.onGetError("网络异常: " + e.getMessage());
            }
        });
    }
}
