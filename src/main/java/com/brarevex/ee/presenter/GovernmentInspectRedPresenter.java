/*
 * Fetches data through HttpUtil.getGovernmentInspectRed with the caller's query map, after
 * RxUtils.toSimpleSingle. It reports to the GovernmentInspectRedView given at construction.
 * Success is decided by code 1 alone. Other codes send the server message to getRedError, and
 * transport failures send the exception message there.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectRedView;
import com.brarevex.ee.modle.bean.GovernmentInspectRedBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GovernmentInspectRedPresenter {

    private GovernmentInspectRedView mView;

    public GovernmentInspectRedPresenter(GovernmentInspectRedView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getGovernmentInspectRed(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GovernmentInspectRedBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GovernmentInspectRedBean result) {
                // Unlike the other loaders in this package, the object is not null-checked, so
                // getRedSuccess can receive null on a code-1 reply.
                if (result != null && result.code == 1) {
                    mView.getRedSuccess(result.object);
                } else {
                    mView.getRedError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message, possibly null, is forwarded unchanged.
                mView.getRedError(e.getMessage());
            }
        });
    }
}
