/*
 * Loads the detail of one switch record and submits an approval for it, both through HttpUtil
 * requests adapted by RxUtils.toSimpleSingle. getData reports to onGetSuccess or onGetError, and
 * approval reports to onApprovalSuccess or onApprovalError. The two share only the view, and here
 * no result of one feeds the other.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SwitchDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.SwitchApproveListBean;
import com.brarevex.ee.modle.bean.SwitchDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SwitchDetailPresenter {

    private SwitchDetailView iView;

    public SwitchDetailPresenter(SwitchDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getEnterSwitchApproveDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SwitchDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull SwitchDetailBean response) {
                // Code 1 alone is not enough. A code-1 reply with a null object is still reported
                // as an error and carries the server message, so onGetSuccess never receives null
                // from here.
                if (response.code == 1 && response.object != null) {
                    iView.onGetSuccess(response.object);
                } else {
                    iView.onGetError(response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常");
            }
        });
    }

    /**
     * The bean is handed to HttpUtil.switchApprove as given. Nothing here checks or fills its
     * fields first.
     */
    public void approval(SwitchApproveListBean switchApproveListBean) {
        HttpUtil.getInstance().switchApprove(switchApproveListBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord response) {
                if (response.code == 1) {
                    // Success also passes the server message, so the view can show the server's
                    // own confirmation text rather than a fixed one.
                    iView.onApprovalSuccess(response.message);
                } else {
                    iView.onApprovalError(response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request has no server message, so a fixed string is passed to the same
                // error callback used for refusals.
                iView.onApprovalError("网络异常");
            }
        });
    }
}
