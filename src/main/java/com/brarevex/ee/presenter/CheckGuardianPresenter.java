/*
 * Sends a guardian check for a CheckGuardianView. The params map goes to HttpUtil.checkGuardian,
 * and a code-1 response with a non-null object calls checkSuccess with that object; any other
 * outcome calls checkError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CheckGuardianView;
import com.brarevex.ee.modle.bean.CheckGuardianBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CheckGuardianPresenter {
    private CheckGuardianView mView;
    public CheckGuardianPresenter(CheckGuardianView view){
        this.mView=view;
    }

    public void checkGuardian(Map<String, Object> params){
        HttpUtil.getInstance().checkGuardian(params)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CheckGuardianBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CheckGuardianBean checkGuardianBean) {
                // Code 1 with a null object still counts as failure and passes the server's
                // message.
                if (checkGuardianBean.code==1&&checkGuardianBean.object!=null){
                    mView.checkSuccess(checkGuardianBean.object);
                }else {
                    mView.checkError(checkGuardianBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors give the fixed text "网络异常", not the Throwable's message.
                mView.checkError("网络异常");
            }
        });
    }
}
