/*
 * Fetches a SafeCommitBookDetailBean through getCompanyPromiseOne with a parameter map built by
 * the caller. It sends the object to SafeCommitBookDetailView.onSuccess when code is 1 and object
 * is non-null, and otherwise sends the server message to onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeCommitBookDetailView;
import com.brarevex.ee.modle.bean.SafeCommitBookDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewSafeCommitBookPresenter {

    private SafeCommitBookDetailView mView;

    public NewSafeCommitBookPresenter(SafeCommitBookDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getCompanyPromiseOne(map).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SafeCommitBookDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SafeCommitBookDetailBean bean) {
                        if(bean != null && bean.code == 1 && bean.object != null){
                            mView.onSuccess(bean.object);
                        }
                        else{
                            mView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests forward the exception's own message, which
                        // Throwable.getMessage can return as null, rather than a fixed text.
                        mView.onError(e.getMessage());
                    }
                });
    }
}
