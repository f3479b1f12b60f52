/*
 * Loads the company promise list for a parameter map and hands the view either the list taken out
 * of the reply's object or an error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeCommitBookListView;
import com.brarevex.ee.modle.bean.SafeCommitBookListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SafeCommitBookListPresenter {
    private SafeCommitBookListView mView;

    public SafeCommitBookListPresenter(SafeCommitBookListView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> params){
        HttpUtil.getInstance().getCompanyPromiseList(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SafeCommitBookListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SafeCommitBookListBean bean) {
                // Only the wrapper object is null-checked. Whatever getList returns goes to
                // onSuccess as it is, so the view may receive null.
                if (bean!=null && bean.code == 1 && bean.object!=null){
                    mView.onSuccess(bean.object.getList());
                }else {
                    mView.onError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The raw exception message goes to onError, with no fixed network-error text.
                mView.onError(e.getMessage());
            }
        });
    }

}
