/*
 * Loads one storage point's detail for StoragePointDetailView. getData sends the caller's map to
 * getDangerLibraryHouseDetail through the HttpUtil singleton and RxUtils.toSimpleSingle. It then
 * passes the reply's object to onGetDataSuccess, or a message to onGetDataError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.StoragePointDetailView;
import com.brarevex.ee.modle.bean.StoragePointDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class StoragePointDetailPresenter {
    private StoragePointDetailView iView;
    public StoragePointDetailPresenter(StoragePointDetailView iView){
        this.iView = iView;
    }
    public void getData(Map<String, Object> map){
        HttpUtil.getInstance()
                .getDangerLibraryHouseDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<StoragePointDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull StoragePointDetailBean recordBean) {
                        // Requires code 1 and a non-null object. Any other reply reports the
                        // server message, even when that message is empty.
                        if (1 == recordBean.code && recordBean.object != null) {
                            iView.onGetDataSuccess(recordBean.object);
                        } else {
                            iView.onGetDataError(recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error text is a fixed literal followed directly by the exception
                        // message, with no separator. A null message shows up as the word null.
                        iView.onGetDataError("网络异常" + e.getMessage());
                    }
                });
    }
}
