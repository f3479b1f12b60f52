/*
 * Relays two server calls for a project inspection screen to its view: getData loads the
 * inspection record for a parameter map, and submitData posts a filled ProjectInspectDataBean.
 * Both requests go through HttpUtil's shared instance, are composed with RxUtils::toSimpleSingle,
 * and report back only through callbacks on the single view held since construction. The two calls
 * share no state besides that view, so they can be issued in any order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProjectInspectView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ProjectInspectBean;
import com.brarevex.ee.modle.bean.ProjectInspectDataBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProjectInspectPresenter {

    private ProjectInspectView iView;

    public ProjectInspectPresenter(ProjectInspectView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProjectInspect(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ProjectInspectBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ProjectInspectBean result) {
                // Server code 1 counts as success only when a payload object is present; a code-1
                // reply with a null object goes to the error callback with the server's message.
                if(result.code == 1 && result.object != null) {
                    iView.onGetSuccess(result.object);
                } else {
                    iView.onGetError(result.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport failure replaces the exception with a fixed network-error text, so
                // the cause is not passed on.
                iView.onGetError("网络异常");
            }
        });
    }

    public void submitData(ProjectInspectDataBean bean) {
        HttpUtil.getInstance().submitData(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord result) {
                if(result.code == 1) {
                    iView.onSubmitSuccess(result.message);
                } else {
                    iView.onSubmitError(result.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitError("网络异常");
            }
        });
    }
}
