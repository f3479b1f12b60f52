/*
 * Loads the log for a job license into a JobLicenseLogView. getData forwards the caller's map to
 * HttpUtil.getYdZuoLogList and passes the Single through RxUtils.toSimpleSingle. It reports
 * through onGetSuccess or onGetError.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.JobLicenseLogView;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobLicenseLogPresenter {

    private JobLicenseLogView iView;

    public JobLicenseLogPresenter(JobLicenseLogView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getYdZuoLogList(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobLicenseLogBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull JobLicenseLogBean jobLicenseLogBean) {
                // Unlike the list presenters, this passes on the whole object rather than an inner
                // list. The object must be non-null and the code must be 1; otherwise the server
                // message goes to onGetError.
                if (jobLicenseLogBean.code == 1 && jobLicenseLogBean.object != null) {
                    iView.onGetSuccess(jobLicenseLogBean.object);
                } else {
                    iView.onGetError(jobLicenseLogBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failed requests also go to onGetError, with the fixed prefix and the exception's
                // message, or the text null if it has none.
                iView.onGetError("网络异常: " + e.getMessage());
            }
        });
    }
}
