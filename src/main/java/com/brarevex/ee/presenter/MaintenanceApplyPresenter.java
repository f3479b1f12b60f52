/*
 * Submits one device repair record to the server and reports the result to MaintenanceApplyView. A
 * record with code 1 goes to onAddSuccess with the server's message. Any other code, or a failed
 * request, goes to onAddError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MaintenanceApplyView;
import com.brarevex.ee.modle.bean.AddDeviceMaintenanceBean;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class MaintenanceApplyPresenter {

    private MaintenanceApplyView mView;


    public MaintenanceApplyPresenter(MaintenanceApplyView view) {
        this.mView = view;
    }

    /**
     * The bean is passed unchanged to HttpUtil.addDeviceRepairRecord; no checks are made before
     * sending.
     */
    public void addDeviceRepairRecord(AddDeviceMaintenanceBean map) {
        HttpUtil.getInstance().addDeviceRepairRecord( map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onSuccess(BaseRecord obj) {
                        // Code 1 means accepted. Any other code forwards the server's own message
                        // as the error text.
                        if (obj == null || obj.code != 1) {
                            mView.onAddError(obj.message);
                        } else {
                            mView.onAddSuccess(obj.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures report only the exception message, with no prefix.
                        mView.onAddError(e.getMessage());
                    }
                });
    }
}
