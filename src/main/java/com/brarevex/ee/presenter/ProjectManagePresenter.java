/*
 * Loads the list of projects for an enterprise, using the query map the caller builds, and hands
 * either the list or an error text to the view given at construction.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProjectManageView;
import com.brarevex.ee.modle.ProjectManageBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ProjectManagePresenter {

    private ProjectManageView iView;

    public ProjectManagePresenter(ProjectManageView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getJobProjListByEnterId(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ProjectManageBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ProjectManageBean result) {
                // All three checks must pass, so a reply with code 1 but no wrapper object or no
                // list goes to onGetError with the server message, and the view never receives a
                // null list.
                if(result.code == 1 && result.object != null && result.object.getList() != null) {
                    iView.onGetSuccess(result.object.getList());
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
