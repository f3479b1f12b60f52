/*
 * Loads the full emergency record list using a caller-built parameter map and passes it to an
 * EmergencyAlarmRecordView, imported from the bean package. A reply with code 1 and a non-null
 * object hands object.getList() to onDataListSuccess. Any other reply sends the server message to
 * onDataListError, and a transport failure sends a fixed network-error text there.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.EmergencyAlarmBean;
import com.brarevex.ee.modle.bean.EmergencyAlarmRecordView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EmergencyAlarmRecordPresenter {
    private EmergencyAlarmRecordView mView;

    public EmergencyAlarmRecordPresenter(EmergencyAlarmRecordView view) {
        mView = view;
    }


    /**
     * Calls qryEgyRcdAllList, not the qryEgyRcdList that EmergencyAlarmPresenter uses.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().qryEgyRcdAllList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EmergencyAlarmBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDataListError("网络异常");
                    }

                    @Override
                    public void onSuccess(EmergencyAlarmBean record) {
                        // A valid object's list is passed on as is, so an empty list still reaches
                        // onDataListSuccess.
                        if (record.code == 1&&record.object!=null) {
                            mView.onDataListSuccess(record.object.getList());
                        } else {
                            mView.onDataListError(record.message);
                        }
                    }

                });
    }
}
