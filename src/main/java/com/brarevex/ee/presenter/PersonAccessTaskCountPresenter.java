/*
 * Fetches approval task counts through HttpUtil.getApproveCount using a caller-built parameter map
 * and reports them to a PersonAccessTaskCountView. Each call yields either the count object or a
 * message string through the view's task-count callbacks.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PersonAccessTaskCountView;
import com.brarevex.ee.modle.bean.PersonAccessTaskCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonAccessTaskCountPresenter {
    private PersonAccessTaskCountView mView;

    public PersonAccessTaskCountPresenter(PersonAccessTaskCountView view){
        mView=view;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getApproveCount(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonAccessTaskCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PersonAccessTaskCountBean bean) {
                        // The whole object goes to the view only when the code is 1 and the object
                        // is present; otherwise the server's message goes to the error callback.
                        if (bean!=null&&bean.code==1&&bean.object!=null){
                        mView.onTaskCountSuccess(bean.object);
                    }else {
                            mView.onTaskCountError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request passes the exception's message, which may be null.
                        mView.onTaskCountError(e.getMessage());
                    }
                });
    }
}
