/*
 * Sends a text message to a separate service reached through HttpUtilQiNiu, wrapped in a map under
 * the key "message". There is no view. Every outcome, success or not, ends in a DebugUtil toast,
 * so the caller gets no callback and needs no setup before calling.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtilQiNiu;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class SubmitQiNiuMessagePresenter {
    public void  SubmitMessage(String msg){
        // Raw Map type. Its single entry is the payload that submitError sends.
        Map map = new HashMap<>();
        map.put("message", msg);
        // DebugUtil.gsonString is called on the map before sending, and its result is not kept.
        DebugUtil.gsonString(map);
        HttpUtilQiNiu.getInstance().submitError(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        // Both branches toast the server message, so the code value does not
                        // change what the user sees.
                        if (1 == baseRecord.code) {
                            DebugUtil.toast(baseRecord.message);
                        } else {
                            DebugUtil.toast(baseRecord.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request toasts a fixed literal joined to the exception message,
                        // with no separator.
                        DebugUtil.toast("网络异常" + e.getMessage());
                    }
                });
    }
}
