/*
 * Fetches running-state information for the query map and reports the reply object, or an error
 * message, to WorkStateView.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WorkStateView;
import com.brarevex.ee.modle.bean.WorkStateBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class WorkStatePresenter {
    private WorkStateView iView;

    public WorkStatePresenter(WorkStateView iView) {
        this.iView = iView;
    }
    /**
     * 获取作业状态信息
     */
    public void getSpecRunningInfo(Map<String,Object> map){
        HttpUtil.getInstance().getSpecRunningInfo(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkStateBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常");
            }

            @Override
            public void onSuccess(@NonNull WorkStateBean record) {
                // Requires code 1 and a non-null object, and the whole object goes to
                // onGetSuccess. Any other reply forwards its message, while a transport error
                // sends a fixed text through the same onGetError callback.
                if (record.code == 1 && record.object != null) {
                    iView.onGetSuccess(record.object);
                }else {
                    iView.onGetError(record.message);
                }
            }
        });
    }
}
