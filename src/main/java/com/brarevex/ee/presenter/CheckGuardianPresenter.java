package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CheckGuardianView;
import com.brarevex.ee.modle.bean.CheckGuardianBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

public class CheckGuardianPresenter {
    private CheckGuardianView mView;
    public CheckGuardianPresenter(CheckGuardianView view){
        this.mView=view;
    }

    public void checkGuardian(Map<String, Object> params){
        HttpUtil.getInstance().checkGuardian(params)
                .d(RxUtils::toSimpleSingle).a(new v<CheckGuardianBean>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(CheckGuardianBean checkGuardianBean) {
                // Success needs code 1 and a non-null object. Otherwise the server message is
                // passed to the view.
                if (checkGuardianBean.code==1&&checkGuardianBean.object!=null){
                    mView.checkSuccess(checkGuardianBean.object);
                }else {
                    mView.checkError(checkGuardianBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request failures get fixed text, and the exception detail is not passed on.
                mView.checkError("网络异常");
            }
        });
    }
}
