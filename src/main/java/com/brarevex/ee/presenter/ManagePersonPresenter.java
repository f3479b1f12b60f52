/*
 * Loads a manager list and a per-enterprise manager detail for a ManagePersonView, with each
 * method issuing one request through HttpUtil and RxUtils.toSimpleSingle. The two calls are
 * independent and report to separate callback pairs: onSuccess/onError for the list and
 * onPersonSuccess/onPersonError for the detail. A screen can therefore run both without their
 * results mixing. Both pairs receive a fixed network-error text when the request itself fails.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ManagePersonView;
import com.brarevex.ee.modle.bean.ManagePersonBean;
import com.brarevex.ee.modle.bean.MeetingFzrBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ManagePersonPresenter {

    private ManagePersonView iView;

    public ManagePersonPresenter(ManagePersonView iView) {
        this.iView = iView;
    }


    //获取管理人列表
    public void getData(Map<String,Object> parms){
        HttpUtil.getInstance().getTSbManagerList(parms)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ManagePersonBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull ManagePersonBean bean) {
                        // All three checks must pass because the view receives the inner list
                        // itself; a code of 1 with no object or no list falls through to onError
                        // with the server message.
                        if (bean.getCode()==1 && bean.getObject()!=null && bean.getObject().getList()!=null) {
                            iView.onSuccess(bean.getObject().getList());
                        } else {
                            iView.onError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onError("网络异常");
                    }
                });
    }

    //按企业获取管理人详情
    public void getPerson(Map<String,Object> parms){
        HttpUtil.getInstance().getTSbManagerDetailByEnterId(parms)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MeetingFzrBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull MeetingFzrBean bean) {
                        // Unlike getData, only the code is checked here, so the object handed to
                        // onPersonSuccess may be null and the view has to allow for that.
                        if (bean.getCode()==1) {
                            iView.onPersonSuccess(bean.getObject());
                        } else {
                            iView.onPersonError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onPersonError("网络异常");
                    }
                });
    }

}
