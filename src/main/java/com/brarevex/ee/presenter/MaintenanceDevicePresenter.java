/*
 * Loads the list of devices that can be chosen for maintenance and hands it to
 * MaintenanceDeviceView. The query map goes unchanged to HttpUtil.getChooseDeviceList. Success
 * requires code 1 and a non-null object; everything else reaches onDeviceError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MaintenanceDeviceView;
import com.brarevex.ee.modle.bean.MaintenanceDeviceBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MaintenanceDevicePresenter {

    private MaintenanceDeviceView mView;


    public MaintenanceDevicePresenter(MaintenanceDeviceView view) {
        this.mView = view;
    }

    public void getDeviceData(Map<String, Object> map) {
        HttpUtil.getInstance().getChooseDeviceList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MaintenanceDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onSuccess(MaintenanceDeviceBean obj) {
                        // A code-1 response with a null object is also treated as an error, so
                        // onDeviceSuccess never receives null.
                        if (obj == null || obj.code != 1 || obj.object == null) {
                            mView.onDeviceError(obj.message);
                        } else {
                            mView.onDeviceSuccess(obj.object);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures pass only the exception message to the view.
                        mView.onDeviceError(e.getMessage());
                    }
                });
    }
}
