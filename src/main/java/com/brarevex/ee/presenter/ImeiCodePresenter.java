/*
 * Fetches and updates an IMEI value through HttpUtil and reports both to one ImeiCodeView. getImei
 * sends the caller's map and passes the reply's object to getImeiSuccess. updateImei sends its map
 * and reports the server's message to bindImeiSuccess or bindImeiError. The two methods are
 * independent, so this code does not require a read before an update.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ImeiCodeView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ImeiCodeBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ImeiCodePresenter {


    /**
     * Both methods report to this view, each through its own pair of callbacks.
     */
    private ImeiCodeView iView;

    public ImeiCodePresenter(ImeiCodeView iView) {
        this.iView = iView;
    }

    public void getImei(Map<String,Object> map){
        HttpUtil.getInstance().getImeiByUserId(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ImeiCodeBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ImeiCodeBean bean) {
                        // Only the code is checked here, and object is forwarded to getImeiSuccess
                        // as received.
                        if (bean==null||bean.code!=1){
                            iView.getImeiError(bean.message);
                            return;
                        }
                        iView.getImeiSuccess(bean.object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show a fixed message without the exception's detail.
                        iView.getImeiError("网络异常~");
                    }
                });
    }

    /**
     * Only code and message are read from the BaseRecord reply, so success is reported with the
     * server's message.
     */
    public void updateImei(Map<String,Object> map){
        HttpUtil.getInstance().updateImei(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        // Code 1 is the only success value. Any other code sends the server's
                        // message to bindImeiError.
                        if (bean == null || bean.code != 1) {
                            iView.bindImeiError(bean.message);
                            return;
                        }
                        iView.bindImeiSuccess(bean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures in binding go to bindImeiError with the fixed
                        // message, not to getImeiError.
                        iView.bindImeiError("网络异常~");
                    }
                });
    }

}
