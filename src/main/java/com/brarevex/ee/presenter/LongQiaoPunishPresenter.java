/*
 * Submits a PunishBean through HttpUtil.addPunish and RxUtils.toSimpleSingle, then reports to
 * LongQiaoPunishView. Code 1 passes the server message to onPunishSuccess, and any other code
 * passes it to onPunishError. A transport failure sends a fixed network-error text to
 * onPunishError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.LongQiaoPunishView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.PunishBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class LongQiaoPunishPresenter {
    private LongQiaoPunishView iView;

    public LongQiaoPunishPresenter(LongQiaoPunishView iView){
        this.iView = iView;
    }
    public void addPunish(PunishBean punishBean){
        HttpUtil.getInstance().addPunish(punishBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord object) {
                // Both outcomes forward the server's message, so on success the view shows
                // whatever text the server returned.
                if (object.code == 1){
                    iView.onPunishSuccess(object.message);
                }else{
                    iView.onPunishError(object.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onPunishError("网络异常");
            }
        });
    }
}
