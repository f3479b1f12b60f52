/*
 * Backs a project management detail screen with two independent server calls: getData fetches the
 * detail for a parameter map, and finishProject asks the server to close the project. Each result
 * goes to a success or error callback on the view passed to the constructor, chosen by the
 * server's code field, where 1 means success. Failures of the request itself carry a fixed
 * network-error text instead of the exception.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProjectManageDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProjectManageDetailPresenter {

    private ProjectManageDetailView iView;

    public ProjectManageDetailPresenter(ProjectManageDetailView iView) {
        this.iView = iView;
    }

    /**
     * Unlike getData, success here needs only code 1, and onOverSuccess receives the response
     * message rather than a payload.
     */
    public void finishProject(Map<String, Object> map) {
        HttpUtil.getInstance().finishProject(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord result) {
                if(result.code == 1) {
                    iView.onOverSuccess(result.message);
                } else {
                    iView.onOverError(result.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onOverError("网络异常");
            }
        });
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getJobProjDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ProjectManageDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ProjectManageDetailBean result) {
                // A code-1 reply without an object is reported as an error with the server
                // message.
                if(result.code == 1 && result.object != null) {
                    iView.onGetSuccess(result.object);
                } else {
                    iView.onGetError(result.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常");
            }
        });
    }
}
