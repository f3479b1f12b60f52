/*
 * Loads the storage-point list for StoragePointListView. getData sends the caller's map to
 * getDangerLibraryHouseList through the HttpUtil singleton and RxUtils.toSimpleSingle. It then
 * unwraps the reply down to its inner list before calling the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.StoragePointListView;
import com.brarevex.ee.modle.bean.StoragePointListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class StoragePointListPresenter {
    private StoragePointListView iView;
    public StoragePointListPresenter(StoragePointListView iView){
        this.iView = iView;
    }
    public void getData(Map<String, Object> map){
        HttpUtil.getInstance()
                .getDangerLibraryHouseList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<StoragePointListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull StoragePointListBean recordBean) {
                        // Three checks guard the unwrap: code 1, a non-null object and a non-null
                        // list. Only the inner list reaches the view, and an empty list still
                        // counts as success.
                        if (1 == recordBean.code && recordBean.object != null && recordBean.object.getList() != null) {
                            iView.onGetListSuccess(recordBean.object.getList());
                        } else {
                            iView.onGetListError(recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The fixed literal and the exception message are joined with no
                        // separator. If the throwable has no message, the word null is appended.
                        iView.onGetListError("网络异常" + e.getMessage());
                    }
                });
    }
}
