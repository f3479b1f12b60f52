package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RewardRecordView;
import com.brarevex.ee.modle.bean.RewardRecordBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

/**
 * Presenter that loads reward records for the parameters in the map.
 */
public class RewardRecordPresenter {

    private RewardRecordView iView;

    public RewardRecordPresenter(RewardRecordView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getRewardRecord(map).d(RxUtils::toSimpleSingle).a(new v<RewardRecordBean>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(RewardRecordBean result) {
               // Success requires only code 1; the object is passed on without a null check, so
               // the view must handle a missing one.
               if(result!=null && result.code==1){
                   iView.onSuccess(result.object);
               }else {
                   iView.onError(result.message);
               }
            }

            @Override
            public void onError(Throwable e) {
                // Thrown failures are reported with a fixed message.
                iView.onError("网络异常~");
            }
        });
    }
}
