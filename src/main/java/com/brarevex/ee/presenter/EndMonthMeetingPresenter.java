/*
 * Ends a monthly meeting using a caller-built parameter map and reports to an EndMonthMeetingView.
 * Reply code 1 passes the server message to onEndSuccess. Any other code passes it to onEndError,
 * and a transport failure passes a fixed network-error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EndMonthMeetingView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class EndMonthMeetingPresenter {
    private EndMonthMeetingView iView;

    public EndMonthMeetingPresenter(EndMonthMeetingView iView) {
        this.iView = iView;
    }

    public void endMeetMonth(Map<String, Object> map) {
        HttpUtil.getInstance().endMeetMonth(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onEndError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord record) {
                        // Only the code decides the branch, and the message is forwarded unchanged
                        // in both cases.
                        if (record.code == 1) {
                            iView.onEndSuccess(record.message);
                        } else {
                            iView.onEndError(record.message);
                        }
                    }

                });
    }

}
