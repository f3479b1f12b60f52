/*
 * Loads a list of parking requests through getParkingManageList and hands the list, or an error
 * text, to a ParkingManageListView. The Single passes through RxUtils.toSimpleSingle and an
 * anonymous observer picks one callback. The view is the only state.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ParkingManageListView;
import com.brarevex.ee.modle.bean.ParkingManageListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ParkingManageListPresenter {
    private ParkingManageListView iView;

    public ParkingManageListPresenter(ParkingManageListView iView) {
        this.iView = iView;
    }
    /**
     * paramMap is sent unchanged; callers supply the filter and paging keys.
     */
    public void getData(Map<String , Object> paramMap) {
        HttpUtil.getInstance().getParkingManageList(paramMap)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ParkingManageListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ParkingManageListBean bean) {
                        // The list reaches the view only with code 1, a non-null object and a
                        // non-null list; an empty list still counts as success.
                        if (bean.code == 1 && bean.object != null && bean.object.getList() != null) {
                            iView.onGetSuccess(bean.object.getList());
                        } else {
                            // The server message is passed without a fallback and may be null.
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The fixed prefix is joined with the Throwable's message; a Throwable
                        // without one yields the word null at the end.
                        iView.onGetError("网络异常: "+e.getMessage());
                    }
                });
    }

}
