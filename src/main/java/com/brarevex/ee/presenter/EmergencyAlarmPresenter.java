/*
 * Reports a new emergency and loads the emergency record list for an EmergencyAlarmView. PostData
 * sends a ReportEmergencyBean, and getData sends a caller-built parameter map. Both pass through
 * RxUtils.toSimpleSingle and call one success or one error callback per request. A fixed
 * network-error text is used when the request itself fails.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EmergencyAlarmView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.EmergencyAlarmBean;
import com.brarevex.ee.modle.bean.ReportEmergencyBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EmergencyAlarmPresenter {
    private EmergencyAlarmView mView;

    public EmergencyAlarmPresenter(EmergencyAlarmView view) {
        mView = view;
    }

    /**
     * The bean is handed to addEgyRcd unchanged.
     */
    public void PostData(ReportEmergencyBean reportEmergencyBean) {
        HttpUtil.getInstance().addEgyRcd(reportEmergencyBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onPostError("网络异常");
                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // Unlike the other BaseRecord replies in these presenters, a post here
                        // also needs a non-null object. A code-1 reply with no object is reported
                        // through onPostError with the server message.
                        if (record.code == 1&&record.object!=null) {
                            mView.onPostSuccess(record.message);
                        } else {
                            mView.onPostError(record.message);
                        }
                    }

                });
    }

    /**
     * Lists emergency records through qryEgyRcdList, reporting on a callback pair separate from
     * the post callbacks.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().qryEgyRcdList(map)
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
                        if (record.code == 1&&record.object!=null) {
                            // Only the inner list reaches the view, and it is passed on without an
                            // empty check.
                            mView.onDataListSuccess(record.object.getList());
                        } else {
                            mView.onDataListError(record.message);
                        }
                    }

                });
    }
}
