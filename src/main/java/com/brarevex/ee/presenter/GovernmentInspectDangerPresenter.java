/*
 * Posts one inspection record bean through HttpUtil.addTaskRecordHidden and reports to the
 * GovernmentInspectDangerView given at construction. The outcome depends only on the reply code.
 * On code 1 the server message goes to onPostSuccess. Any other code sends the server message to
 * onPostError, and a transport failure sends the exception message there, with no fallback text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectDangerView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordAddBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class GovernmentInspectDangerPresenter {

    private GovernmentInspectDangerView mView;

    public GovernmentInspectDangerPresenter(GovernmentInspectDangerView mView) {
        this.mView = mView;
    }

    public void postData(GovernmentInspectRecordAddBean bean) {
        HttpUtil.getInstance().addTaskRecordHidden(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                // The reply's object, if any, is ignored; only the code and message are used.
                if (result != null && result.code == 1) {
                    mView.onPostSuccess(result.message);
                } else {
                    mView.onPostError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage may return null, and the view receives it unchanged.
                mView.onPostError(e.getMessage());
            }
        });
    }
}
