/*
 * Serves an emergency alarm detail screen: it loads the record detail and sends end and upgrade
 * actions, reporting through an EmergencyAlarmDetailView. Each call uses a caller-built parameter
 * map, passes the HttpUtil Single through RxUtils.toSimpleSingle, and treats reply code 1 as
 * success. The detail load also requires a non-null object. The end and upgrade actions only pass
 * the server message on. A transport failure sends a fixed network-error text to the matching
 * error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EmergencyAlarmDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.EmergencyAlarmDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EmergencyAlarmDetailPresenter {
    private EmergencyAlarmDetailView mView;

    public EmergencyAlarmDetailPresenter(EmergencyAlarmDetailView view) {
        mView = view;
    }

    /**
     * Success depends on the code alone, and the view gets only the message text through
     * onEndSuccess or onEndError.
     */
    public void endEmergency(Map<String, Object> map) {
        HttpUtil.getInstance().endEmergency(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onEndError("网络异常");
                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        if (record.code == 1) {
                            mView.onEndSuccess(record.message);
                        } else {
                            mView.onEndError(record.message);
                        }
                    }

                });
    }

    /**
     * Loads the detail from qryEgyWorkshopRcdDetail using the given map, which is passed
     * unchanged.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().qryEgyWorkshopRcdDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EmergencyAlarmDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDataError("网络异常");
                    }

                    @Override
                    public void onSuccess(EmergencyAlarmDetailBean record) {
                        // A code-1 reply with a null object is routed to onDataError together with
                        // the server message.
                        if (record.code == 1&&record.object!=null) {
                            mView.onDataSuccess(record.object);
                        } else {
                            mView.onDataError(record.message);
                        }
                    }

                });
    }

    /**
     * Mirrors endEmergency but reports through the upgrade callback pair, so the view can tell the
     * two actions apart. Neither action reloads the detail here.
     */
    public void upgradeEmergency(Map<String, Object> map) {
        HttpUtil.getInstance().upgradeEmergency(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onUpgradeError("网络异常");
                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        if (record.code == 1) {
                            mView.onUpgradeSuccess(record.message);
                        } else {
                            mView.onUpgradeError(record.message);
                        }
                    }

                });
    }
}
