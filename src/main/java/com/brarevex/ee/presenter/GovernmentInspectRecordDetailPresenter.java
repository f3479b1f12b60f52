/*
 * Fetches one inspection record's detail by forwarding the caller's query map to
 * HttpUtil.getCheckTaskRecordDetail, after RxUtils.toSimpleSingle. Results go to the
 * GovernmentInspectRecordDetailView given at construction. Success requires code 1 and a non-null
 * object, which is passed whole to onSuccess. Otherwise the server message, or for a transport
 * failure the exception message, goes to onError without any fallback text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectRecordDetailView;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GovernmentInspectRecordDetailPresenter {

    private GovernmentInspectRecordDetailView mView;

    public GovernmentInspectRecordDetailPresenter(GovernmentInspectRecordDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getCheckTaskRecordDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GovernmentInspectRecordDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GovernmentInspectRecordDetailBean result) {
                // A code-1 reply with no object still counts as an error.
                if (result != null && result.code == 1 && result.object != null) {
                    mView.onSuccess(result.object);
                } else {
                    mView.onError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message may be null, since it is taken straight from the throwable.
                mView.onError(e.getMessage());
            }
        });
    }
}
