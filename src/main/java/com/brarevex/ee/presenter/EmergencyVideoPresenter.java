/*
 * Submits an emergency video record using a caller-built parameter map and reports to an
 * EmergencyVideoView. Reply code 1 sends the server message to onVideoSuccess. Any other code
 * sends that message to onVideoError, and a transport failure sends a fixed network-error text
 * there.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EmergencyVideoView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EmergencyVideoPresenter {
    private EmergencyVideoView mView;

    public EmergencyVideoPresenter(EmergencyVideoView view) {
        mView = view;
    }

    public void addEgyVedioGb(Map<String, Object> map) {
        HttpUtil.getInstance().addEgyVedioGb(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onVideoError("网络异常");
                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // Success depends on the code alone; the reply's object is not read.
                        if (record.code == 1) {
                            mView.onVideoSuccess(record.message);
                        } else {
                            mView.onVideoError(record.message);
                        }
                    }

                });
    }

}
