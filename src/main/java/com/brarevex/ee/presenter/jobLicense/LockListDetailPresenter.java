/*
 * Fetches one lock-list detail for a LockListDetailView. getData forwards the caller's map to
 * HttpUtil.getYdLockDetail and passes the Single through RxUtils.toSimpleSingle. It reports
 * through onGetSuccess or onGetError.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.LockListDetailView;
import com.brarevex.ee.modle.bean.yingDe.LockListDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class LockListDetailPresenter {

    private LockListDetailView iView;

    public LockListDetailPresenter(LockListDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getYdLockDetail(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LockListDetailBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull LockListDetailBean lockListDetailBean) {
                // Code 1 alone is not enough. A missing object is reported through onGetError with
                // the server message, so onGetSuccess never gets null.
                if (lockListDetailBean.code == 1 && lockListDetailBean.object != null) {
                    iView.onGetSuccess(lockListDetailBean.object);
                } else {
                    iView.onGetError(lockListDetailBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Request failures also reach onGetError, with the fixed prefix followed by the
                // exception message, or the text null if it has none.
                iView.onGetError("网络异常: " + e.getMessage());
            }
        });
    }
}
