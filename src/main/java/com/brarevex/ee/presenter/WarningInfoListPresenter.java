/*
 * Fetches a list of risk warnings for the filters in a caller map and hands the view the bare
 * list. The request runs through the HttpUtil singleton and RxUtils.toSimpleSingle. onSuccess
 * fires only for code 1 with a non-null object. Otherwise onError receives the server message or
 * the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.NewWarningListView;
import com.brarevex.ee.modle.bean.NewWarningListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WarningInfoListPresenter {
    private NewWarningListView mView;
    public WarningInfoListPresenter(NewWarningListView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyMineRiskInfoList(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<NewWarningListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewWarningListBean bean) {
                if(bean != null && bean.code == 1 && bean.object != null){
                    // Only the inner list reaches the view. The list itself gets no null check
                    // here.
                    mView.onSuccess(bean.object.getList());
                }else {
                    mView.onError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
        });
    }
}
