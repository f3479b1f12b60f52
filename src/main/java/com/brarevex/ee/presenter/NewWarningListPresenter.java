/*
 * Requests a list through getKszyMineRiskAppList with a parameter map built by the caller. Only
 * the list inside the response object reaches NewWarningListView.onSuccess. A code other than 1,
 * or a null object, sends the server message to onError. A failed request sends the exception's
 * message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.NewWarningListView;
import com.brarevex.ee.modle.bean.NewWarningListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewWarningListPresenter {
    private NewWarningListView mView;

    public NewWarningListPresenter(NewWarningListView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getKszyMineRiskAppList(map).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<NewWarningListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(NewWarningListBean bean) {
                        if(bean != null && bean.code == 1 && bean.object != null){
                            // Only object is null-checked, so whatever getList() returns, null
                            // included, reaches the view.
                            mView.onSuccess(bean.object.getList());
                        }
                        else{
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
