/*
 * Fetches inspection records through HttpUtil.getCheckTaskRecordByEnterId, forwarding the caller's
 * query map unchanged. It reports to the GovernmentInspectRecordView given at construction. On
 * code 1 with a non-null object, only the object's list is handed over, not the wrapper. Every
 * other outcome sends either the server message or the exception message to onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectRecordView;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GovernmentInspectRecordPresenter {

    private GovernmentInspectRecordView mView;

    public GovernmentInspectRecordPresenter(GovernmentInspectRecordView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getCheckTaskRecordByEnterId(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GovernmentInspectRecordBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GovernmentInspectRecordBean result) {
                // The object must be non-null before getList is called on it. The list it returns
                // is not checked and may itself be null or empty.
                if (result != null && result.code == 1 && result.object != null) {
                    mView.onSuccess(result.object.getList());
                } else {
                    mView.onError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No fallback text is used, so a null exception message reaches the view as null.
                mView.onError(e.getMessage());
            }
        });
    }
}
