/*
 * Loads the list of Kj places for a company and gives the view either the inner list or an error
 * message.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelectKjPlacePresenter {
    /**
     * Final view reference, set once in the constructor and used by the observer.
     */
    private final SelectKjPlaceView iView;

    public SelectKjPlacePresenter(SelectKjPlaceView iView) {
        this.iView = iView;
    }

    /**
     * 查询企业会场列表
     */
    public void getKjPlaceList(Map<String, Object> map){
        HttpUtil.getInstance().getKjPlaceList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SelectKjPlaceListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SelectKjPlaceListBean data) {
                        // This check is stricter than the null checks in similar list presenters:
                        // the list must also pass CollectionUtil.notEmpty. If it fails,
                        // onGetPlaceDataError gets the server message even when code is 1.
                        if (data.code == 1 && data.object != null && CollectionUtil.notEmpty(data.object.getList())) {
                            iView.onGetPlaceDataSuccess(data.object.getList());
                        } else {
                            iView.onGetPlaceDataError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Here the prefix and the exception message are separated by a colon and a
                        // space, so a message "x" yields the prefix, then ": ", then "x".
                        iView.onGetPlaceDataError("网络异常: " + e.getMessage());
                    }
                });
    }
}
