/*
 * Fetches a list of warning types for a caller's parameter map and passes the bare list to a
 * WarningTypeListView. The request goes through the HttpUtil singleton and RxUtils.toSimpleSingle.
 * A reply needs code 1 and a non-null object to reach onGetTypeSuccess. Every other outcome calls
 * onGetTypeError, with either the server message or the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarningTypeListView;
import com.brarevex.ee.modle.bean.WarningTypeListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WarningTypeListPresenter {
    private WarningTypeListView mView;
    public WarningTypeListPresenter(WarningTypeListView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyMineWarnTypeEnterList(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarningTypeListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarningTypeListBean bean) {
                if(bean != null && bean.code == 1 && bean.object != null){
                    // The view gets only the inner list, not the wrapping object.
                    mView.onGetTypeSuccess(bean.object.getList());
                }else {
                    mView.onGetTypeError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The raw exception message is passed on, and it can be null for some throwables.
                mView.onGetTypeError(e.getMessage());
            }
        });
    }
}
