/*
 * Requests a video list for the caller's map and forwards the reply's object to onDataSuccess when
 * the code is 1.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.VideoGbView;
import com.brarevex.ee.modle.bean.VideoListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoGbPresenter {

    private VideoGbView mView;

    public VideoGbPresenter(VideoGbView view){
        mView = view;
    }

    public void getVideoGbList(Map<String, Object> map) {

        HttpUtil.getInstance().qryVedioGbList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VideoListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VideoListBean baseRecord) {
                // Code 1 with a null object goes to onDataError with the server's message; failed
                // requests use a fixed literal.
                if (baseRecord.code == 1 && baseRecord.object != null){
                    mView.onDataSuccess(baseRecord.object);
                }else {
                    mView.onDataError(baseRecord.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onDataError("网络异常");
            }
        });
    }


}
