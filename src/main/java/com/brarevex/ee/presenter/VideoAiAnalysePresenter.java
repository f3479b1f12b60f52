/*
 * Loads a list of AI warnings using a caller-built map and hands the view only the inner list on
 * success.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.VideoAiAnalyseView;
import com.brarevex.ee.modle.bean.VideoAiAnalyseBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoAiAnalysePresenter {

    private VideoAiAnalyseView mView;

    public VideoAiAnalysePresenter(VideoAiAnalyseView view){
        mView = view;
    }

    public void getData(Map<String, Object> map) {

        HttpUtil.getInstance().getAIWarnData(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VideoAiAnalyseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VideoAiAnalyseBean baseRecord) {
                // Code 1, a non-null object and a non-null list are all required. An empty list
                // still counts as success, so onDataSuccess may receive zero rows. Any miss sends
                // the reply's message to onDataError.
                if (baseRecord.code == 1 && baseRecord.object != null && baseRecord.object.getList() != null){
                    mView.onDataSuccess(baseRecord.object.getList());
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
