/*
 * Fetches the repair-record counts for the given filter map and passes them to
 * MaintenanceRecordCountView. A response counts as success only when its code is 1 and its object
 * is present; the server message goes to getCountError otherwise. Transport failures also reach
 * getCountError, with a fixed label placed before the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MaintenanceRecordCountView;
import com.brarevex.ee.modle.bean.MaintenanceRecordCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class MaintenanceRecordCountPresenter {
    private MaintenanceRecordCountView iView;

    public MaintenanceRecordCountPresenter(MaintenanceRecordCountView view) {
        this.iView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getDeviceRepairRecordCount(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MaintenanceRecordCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull MaintenanceRecordCountBean r) {
                        // Code 1 with a null object still counts as an error, so getCountSuccess
                        // always receives a non-null object.
                        if (r.code != 1 || r.object == null){
                            iView.getCountError(r.message);
                        }else {
                            iView.getCountSuccess(r.object);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prefixes a fixed label so the view can tell transport failures apart
                        // from server-reported messages.
                        iView.getCountError("网络异常: " +e.getMessage());
                    }
                });
    }
}
