/*
 * Submits a state change and tells SpaceChangeStateView whether it succeeded. The caller's map
 * goes unchanged to submitChangeState. Only the reply code decides the outcome, and the server
 * message is passed on in both cases.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SpaceChangeStateView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SpaceChangeStatePresenter {
    private final SpaceChangeStateView iView;

    public SpaceChangeStatePresenter(SpaceChangeStateView iView) {
        this.iView = iView;
    }

    public void submitChange(Map<String, Object> map) {
        HttpUtil.getInstance()
                .submitChangeState(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord recordBean) {
                        // Only code 1 counts as success. The reply's object, if any, is never
                        // read.
                        if (1 == recordBean.code) {
                            iView.onChangeSuccess(recordBean.message);
                        } else {
                            iView.onChangeError(recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request puts a fixed literal in front of the exception text. If
                        // getMessage returns null, Java string concatenation adds the word null.
                        iView.onChangeError("网络异常: " + e.getMessage());
                    }
                });
    }
}
