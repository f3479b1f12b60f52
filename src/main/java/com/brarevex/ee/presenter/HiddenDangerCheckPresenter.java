/*
 * Loads hidden-danger inspection entries for the caller's map and passes either the unwrapped list
 * or an error message to a HiddenDangerCheckView. Each getData call triggers one request, which
 * ends in either onGetCheckSuccess or onGetCheckError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HiddenDangerCheckView;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HiddenDangerCheckPresenter {

    private HiddenDangerCheckView mView;
    public HiddenDangerCheckPresenter(HiddenDangerCheckView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getKszyInspectData(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<HiddenDangerCheckBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                    @Override
                    public void onSuccess(HiddenDangerCheckBean bean) {
                        // object must be present because the view receives the result of its
                        // getList(). Code 1 alone is not enough.
                        if(bean==null || bean.code!=1 ||bean.object == null){
                            mView.onGetCheckError(bean.message);
                            return;
                        }
                        mView.onGetCheckSuccess(bean.object.getList());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Transport errors forward only the exception's message to the same error
                        // callback.
                        mView.onGetCheckError(e.getMessage());
                    }
                });
    }
}
