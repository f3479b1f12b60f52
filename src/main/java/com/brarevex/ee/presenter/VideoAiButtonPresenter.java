/*
 * Fetches the button info for AI warnings. It passes the object inside the reply to the view when
 * the code is 1 and that object exists.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.VideoAiButtonView;
import com.brarevex.ee.modle.bean.VideoAiButtonBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoAiButtonPresenter {

    private VideoAiButtonView mView;

    public VideoAiButtonPresenter(VideoAiButtonView view){
        mView = view;
    }

    public void getAIWarnDataButtonInfo(Map<String, Object> map) {

        HttpUtil.getInstance().getAIWarnDataButtonInfo(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VideoAiButtonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VideoAiButtonBean baseRecord) {
                // Otherwise the server's message goes to onButtonError. A failed request sends a
                // fixed literal instead, so the view never sees the exception itself.
                if (baseRecord.code == 1 && baseRecord.object != null){
                    mView.onButtonSuccess(baseRecord.object);
                }else {
                    mView.onButtonError(baseRecord.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onButtonError("网络异常");
            }
        });
    }


}
