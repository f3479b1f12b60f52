/*
 * Fetches the hazardous chemicals list for the given query and gives the view only the inner list,
 * or a message when the call or reply fails.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SelectDangerChemicalListView;
import com.brarevex.ee.modle.bean.DangerChemicalsListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SelectDangerChemicalListPresenter {

    private SelectDangerChemicalListView iView;

    public SelectDangerChemicalListPresenter(SelectDangerChemicalListView iView) {
        this.iView = iView;
    }

    /**
     * 获取危化品列表
     */
    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getDangerChemicalsList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DangerChemicalsListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull DangerChemicalsListBean data) {
                        // Both data.object and its list must be non-null. An empty list still
                        // counts as success and is passed to onGetDangerChemicalListSuccess.
                        if (data.code == 1 && data.object != null && data.object.getList() != null) {
                            iView.onGetDangerChemicalListSuccess(data.object.getList());
                        } else {
                            iView.onGetDangerChemicalListError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The fixed network-error prefix is joined to the exception message
                        // without a separator, and a null message shows up as "null".
                        iView.onGetDangerChemicalListError("网络异常" + e.getMessage());
                    }
                });
    }


}
