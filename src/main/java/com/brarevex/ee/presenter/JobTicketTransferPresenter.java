package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketTransferView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketTransferBean;

import g.a.v;
import g.a.z.b;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobTicketTransferPresenter {
    private final JobTicketTransferView iView;

    public JobTicketTransferPresenter(JobTicketTransferView iView) {
        this.iView = iView;
    }

    public void dealTransfer(Map<String, Object> map) {
        HttpUtil.getInstance().dealTransfer(map).d(RxUtils::toSimpleSingle).a(new v<BaseRecord>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord object) {
                if (object.code == 1){
                    iView.onSuccess(object.message);
                }else{
                    iView.onError(object.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onError("网络异常");

            }
        });
    }

    public void cancelTransfer(Map<String, Object> map){
        HttpUtil.getInstance().cancelTransfer(map).d(RxUtils::toSimpleSingle).a(new v<BaseRecord>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord object) {
                if (object.code == 1){
                    iView.onSuccess(object.message);
                }else{
                    iView.onError(object.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onError("网络异常");

            }
        });
    }

    public void submitZyTransfer(JobTicketTransferBean jobTicketTransferBean){
        HttpUtil.getInstance().submitZyTransfer(jobTicketTransferBean).d(RxUtils::toSimpleSingle).a(new v<BaseRecord>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord object) {
                if (object.code == 1){
                    iView.onSuccess(object.message);
                }else{
                    iView.onError(object.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onError("网络异常");

            }
        });
    }

}
