/*
 * Fetches the shift user list from the given query map and forwards the response object, or an
 * error message, to the view through one callback pair.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SchedulingView;
import com.brarevex.ee.modle.bean.SchedulingBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SchedulingPresenter {

    private SchedulingView iView;

    public SchedulingPresenter(SchedulingView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getEnterMineShiftUserList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SchedulingBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SchedulingBean data) {
                        // Only code 1 with a non-null object succeeds; the object's contents are
                        // passed through without any check for emptiness.
                        if (data.code == 1 && data.object != null) {
                            iView.onGetDataSuccess(data.object);
                        } else {
                            iView.onGetDataError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the fixed text some other presenters here use, this passes the
                        // raw exception message on, and that message can be null.
                        iView.onGetDataError(e.getMessage());
                    }
                });
    }
}
