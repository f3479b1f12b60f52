/*
 * Backs a job-license list screen with two operations that report to one JobLicenseListView.
 * getData loads items through getJobLicenseList and reports on the onGet callbacks.
 * transferYdZuoYe sends a JobLicenseTransBean through transferYdZuoYe and reports on the separate
 * onSubmit callbacks, so a failed load and a failed transfer never reach the same handler. Both
 * pass their Single through RxUtils.toSimpleSingle and run independently. The presenter keeps no
 * list or paging state, and nothing here reloads the list after a transfer.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.JobLicenseListView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseListBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseTransBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobLicenseListPresenter {

    private JobLicenseListView iView;

    public JobLicenseListPresenter(JobLicenseListView iView) {
        this.iView = iView;
    }

    /**
     * Passes params to the request unchanged. The view receives the inner list, not the object
     * that wraps it.
     */
    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getJobLicenseList(params)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobLicenseListBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull JobLicenseListBean jobLicenseListBean) {
                // A null object or list with code 1 still goes to onGetError. An empty list counts as success.
                if (jobLicenseListBean.code == 1 && jobLicenseListBean.object != null && jobLicenseListBean.object.getList() != null) {
                    iView.onGetSuccess(jobLicenseListBean.object.getList());
                } else {
                    iView.onGetError(jobLicenseListBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport failures reach onGetError with the network-error prefix in place of a
                // server message.
                iView.onGetError("网络异常: " + e.getMessage());
            }
        });
    }

    /**
     * Submits a transfer. Code 1 goes to onSubmitSuccess; any other code, or a failed request,
     * goes to onSubmitError. Each passes on the server message or the exception message.
     */
    public void transferYdZuoYe(JobLicenseTransBean item) {
        HttpUtil.getInstance().transferYdZuoYe(item).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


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
                iView.onSubmitError("网络异常: " + e.getMessage());
            }
        });
    }
}
