package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AddVideoLogView;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AddVideoLogRecord;

import g.a.v;
import g.a.z.b;

public class AddVideoLogPresenter {
    private AddVideoLogView iView;

    public AddVideoLogPresenter(AddVideoLogView iView) {
        this.iView = iView;
    }

    /**
     * Sends one log entry. On code 1 the whole record goes to the view, not just its message.
     */
    public void addVideoLog(AddVideoLogBean bean) {
        HttpUtil.getInstance().addVideoLog(bean)
                .d(RxUtils::toSimpleSingle)
                .a(new v<AddVideoLogRecord>() {

                    @Override
                    public void onSubscribe(b d) {

                    }

                    @Override
                    public void onSuccess(AddVideoLogRecord result) {
                        if (result != null && result.code == 1){
                            iView.onSuccess(result);
                        }else{
                            iView.onError(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message follows the fixed prefix.
                        iView.onError("网络异常：" + e.getMessage());
                    }
                });
    }
}
