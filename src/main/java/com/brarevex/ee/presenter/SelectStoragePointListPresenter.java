/*
 * Fetches storage points through getDangerLibraryHouseList and passes the view only the inner
 * list, or an error message when the call or reply fails.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SelectStoragePointListView;
import com.brarevex.ee.modle.bean.StoragePointListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SelectStoragePointListPresenter {

    private SelectStoragePointListView iView;

    public SelectStoragePointListPresenter(SelectStoragePointListView iView) {
        this.iView = iView;
    }

    /**
     * 获取储存点列表
     */
    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getDangerLibraryHouseList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<StoragePointListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull StoragePointListBean data) {
                        // Success needs code 1, a non-null object and a non-null list. The list
                        // size is not checked, so an empty list is still a success.
                        if (data.code == 1 && data.object != null && data.object.getList() != null) {
                            iView.onGetStoragePointListSuccess(data.object.getList());
                        } else {
                            iView.onGetStoragePointListError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures report the fixed network-error prefix with the exception
                        // message appended directly, with no separator.
                        iView.onGetStoragePointListError("网络异常" + e.getMessage());
                    }
                });
    }


}
