package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.LongQiaoRiskTaskInfoView;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;

import g.a.v;
import g.a.z.b;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class LongQiaoRiskTaskInfoPresenter {
    private LongQiaoRiskTaskInfoView iView;

    public LongQiaoRiskTaskInfoPresenter(LongQiaoRiskTaskInfoView iView) {
        this.iView = iView;
    }


    public void getRiskTaskInfo(Map<String, Object> map){
        HttpUtil.getInstance().getRiskTaskInfo(map).d(RxUtils::toSimpleSingle).a(new v<LqRiskTaskInfoBean>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(@NonNull LqRiskTaskInfoBean object) {
                if (object.code == 1 && object.object != null){
                    iView.onDataSuccess(object.object);
                }else{
                    iView.onDataError(object.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onDataError("网络异常");
            }
        });
    }
}
