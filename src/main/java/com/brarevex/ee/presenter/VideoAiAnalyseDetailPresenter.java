/*
 * Backs a detail screen for one AI warning: getData loads the record, and acceptAIWarn and
 * reportAIWarn send two actions on it. Each method passes the caller's map through unchanged and
 * treats code 1 as success. Each has its own pair of view callbacks, so results of overlapping
 * calls never share a handler. Server failures carry the reply's message, while failed requests
 * carry a fixed literal.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.VideoAiAnalyseDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.VideoAiAnalyseDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoAiAnalyseDetailPresenter {

    private VideoAiAnalyseDetailView mView;

    public VideoAiAnalyseDetailPresenter(VideoAiAnalyseDetailView view){
        mView = view;
    }

    public void getData(Map<String, Object> map) {

        HttpUtil.getInstance().getAIWarnDataDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VideoAiAnalyseDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VideoAiAnalyseDetailBean baseRecord) {
                // getData also needs a non-null object, and only that object, not the wrapper,
                // reaches the view.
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

    /**
     * Only the code is checked, and both callbacks receive the server's message string.
     */
    public void acceptAIWarn(Map<String, Object> map) {

        HttpUtil.getInstance().acceptAIWarn(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord baseRecord) {
                if (baseRecord.code == 1){
                    mView.onAcceptSuccess(baseRecord.message);
                }else {
                    mView.onAcceptError(baseRecord.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onAcceptError("网络异常");
            }
        });
    }

    /**
     * Handled the same way as acceptAIWarn, but reported through the onReport callbacks.
     */
    public void reportAIWarn(Map<String, Object> map) {

        HttpUtil.getInstance().reportAIWarn(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord baseRecord) {
                if (baseRecord.code == 1){
                    mView.onReportSuccess(baseRecord.message);
                }else {
                    mView.onReportError(baseRecord.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onReportError("网络异常");
            }
        });
    }

}
