/*
 * Sends an edited measure item to the maintenance-stage update endpoint and reports to
 * ModifyMeasuresView. On code 1 the server's message goes to onSubmitSuccess. Otherwise
 * onBaseError receives either the server's message or a prefixed transport-error message.
 */
package com.brarevex.ee.presenter.deviceMaintenance;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.deviceMaintenance.ModifyMeasuresView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class ModifyMeasuresPresenter {

    private final ModifyMeasuresView iView;

    public ModifyMeasuresPresenter(ModifyMeasuresView iView) {
        this.iView = iView;
    }

    /**
     * Takes the same SubmitMeasureItemBean type as saveHandoverMeasureItem in the approval
     * presenter, but posts it to updateMaintenanceStage instead.
     */
    public void modifyMeasureItem(SubmitMeasureItemBean bean) {
        HttpUtil.getInstance().updateMaintenanceStage(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull BaseRecord bean) {
                if(bean.code == 1){
                    iView.onSubmitSuccess(bean.message);
                }else{
                    iView.onBaseError(bean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onBaseError("网络异常: " + e.getMessage());
            }
        });
    }
}
