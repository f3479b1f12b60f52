/*
 * Feeds a monitoring screen from two independent requests, both built from the caller's map:
 * getVideoCount loads counts and getVideoList loads a video list. Both share the view's onError
 * callback, so a failure cannot be traced to its request from the callback alone. Replies may
 * arrive in either order when both run.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.VideoMonitoringView;
import com.brarevex.ee.modle.bean.VideoInfoCountBean;
import com.brarevex.ee.modle.bean.WarnVideoListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoMonitoringPresenter {

    private VideoMonitoringView mView;

    public VideoMonitoringPresenter(VideoMonitoringView view) {
        mView = view;
    }

    public void getVideoCount(Map<String, Object> map) {

        HttpUtil.getInstance().getVideoInfoCount(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VideoInfoCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VideoInfoCountBean videoInfoCountBean) {
                // Success needs a non-null reply, code 1 and a non-null object, and only the
                // object is handed to the view.
                if (videoInfoCountBean != null && videoInfoCountBean.code == 1 && videoInfoCountBean.object != null){
                    mView.onGetVideoCountSuccess(videoInfoCountBean.object);
                }else{
                    mView.onError(videoInfoCountBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception's message is passed unchanged and can be null.
                mView.onError(e.getMessage());
            }
        });
    }

    /**
     * The reply is a WarnVideoListBean, and its object is delivered through onGetDealCountSuccess.
     */
    public void getVideoList(Map<String, Object> map) {

        HttpUtil.getInstance().getKszyMineVideoList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarnVideoListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarnVideoListBean videoInfoCountBean) {
                // Same three checks as getVideoCount; any failure goes to the shared onError with
                // the server's message.
                if (videoInfoCountBean != null && videoInfoCountBean.code == 1 && videoInfoCountBean.object != null){
                    mView.onGetDealCountSuccess(videoInfoCountBean.object);
                }else{
                    mView.onError(videoInfoCountBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
        });
    }



}
