/*
 * Asks the server for LongJi data through HttpUtil.isLongji with a caller-built map and reports to
 * LongjiView. A non-null response with getCode() 1 and a non-null object goes to getLongjiSuccess.
 * Any other response goes to getLongjiError with its message, and a transport failure goes there
 * with a fixed network-error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.LongjiView;
import com.brarevex.ee.modle.bean.LongJiBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LongJiPresenter {
    private LongjiView iView;

    public LongJiPresenter(LongjiView iView) {
        this.iView = iView;
    }

    public void isLongji(Map<String, Object> map){
        HttpUtil.getInstance().isLongji(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LongJiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LongJiBean object) {
                // The code is read through getCode(), while the payload and message are read as
                // fields.
                if (object != null && object.getCode() == 1 && object.object != null){
                    iView.getLongjiSuccess(object.object);
                }else{
                    iView.getLongjiError(object.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getLongjiError("网络异常~");
            }
        });
    }
}
