/*
 * Loads a supervision list for a screen that reuses NewWarningListView and NewWarningListBean. The
 * caller's map goes to getKszyMineRiskSupvAppList. A code-1 reply with an object sends only the
 * object's inner list to onSuccess, and any other reply sends a message to onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.NewWarningListView;
import com.brarevex.ee.modle.bean.NewWarningListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SuperviseDealListPresenter {

    /**
     * Set in the constructor. This is the only target of both callbacks.
     */
    private NewWarningListView mView;

    public SuperviseDealListPresenter(NewWarningListView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyMineRiskSupvAppList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<NewWarningListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests pass the exception's message, which may be null.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(NewWarningListBean result) {
                        // The value of getList() is passed without a null check, unlike
                        // StoragePointListPresenter, which also requires the list to be non-null.
                        if (result != null && result.code == 1 && result.object != null) {
                            mView.onSuccess(result.object.getList());
                        } else {
                            mView.onError(result.message);
                        }
                    }
                });
    }
}
