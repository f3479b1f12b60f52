/*
 * Fetches risk task details for LongQiaoRiskTaskInfoView using a caller-built query map. The
 * HttpUtil request goes through RxUtils.toSimpleSingle. Code 1 with a non-null object delivers
 * that object to onDataSuccess. Another code, a missing object or a transport failure ends in
 * onDataError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.LongQiaoRiskTaskInfoView;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class LongQiaoRiskTaskInfoPresenter {
    private LongQiaoRiskTaskInfoView iView;

    public LongQiaoRiskTaskInfoPresenter(LongQiaoRiskTaskInfoView iView) {
        this.iView = iView;
    }


    public void getRiskTaskInfo(Map<String, Object> map){
        HttpUtil.getInstance().getRiskTaskInfo(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LqRiskTaskInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull LqRiskTaskInfoBean object) {
                // A code-1 response with no object is reported as an error carrying the server's
                // message, which may be empty.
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
