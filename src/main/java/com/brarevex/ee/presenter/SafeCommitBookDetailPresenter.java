/*
 * Fetches one company promise record, chosen by the parameter map, through
 * HttpUtil.getCompanyPromiseById. It gives the record's object to the view's onSuccess, or a
 * message to onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeCommitBookDetailView;
import com.brarevex.ee.modle.bean.SafeCommitBookDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SafeCommitBookDetailPresenter {

    private SafeCommitBookDetailView mView;

    public SafeCommitBookDetailPresenter(SafeCommitBookDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> params){
        HttpUtil.getInstance().getCompanyPromiseById(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SafeCommitBookDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SafeCommitBookDetailBean bean) {
                // A reply counts as found only with code 1 and an object; otherwise the server
                // message is reported.
                if (bean!=null && bean.code ==1 && bean.object!=null){
                    mView.onSuccess(bean.object);
                }else {
                    mView.onError(bean.message);
                }

            }

            @Override
            public void onError(Throwable e) {
            // A transport failure passes the exception's own message, which may be null, with no
            // fixed prefix.
            mView.onError(e.getMessage());
            }
        });
    }
}
