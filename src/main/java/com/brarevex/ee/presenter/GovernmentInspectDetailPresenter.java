/*
 * Loads one inspection task's details and submits the task's record. Both go through HttpUtil with
 * RxUtils.toSimpleSingle and report to the GovernmentInspectDetailView given at construction. The
 * load succeeds only with code 1 and a non-null object, which is passed whole to onGetSuccess. The
 * submit succeeds on code 1 alone and passes the server message to onSubmitSuccess. All failures
 * carry either the server message or the exception message, with no fallback text substituted.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectDetailBean;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GovernmentInspectDetailPresenter {

    private GovernmentInspectDetailView mView;

    public GovernmentInspectDetailPresenter(GovernmentInspectDetailView mView) {
        this.mView = mView;
    }

    /**
     * The caller's query map is forwarded unchanged to getCheckTaskByTaskId; this presenter adds
     * no keys of its own.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getCheckTaskByTaskId(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GovernmentInspectDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GovernmentInspectDetailBean result) {
                if (result != null && result.code == 1 && result.object != null) {
                    mView.onGetSuccess(result.object);
                } else {
                    mView.onGetError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetError(e.getMessage());
            }
        });
    }

    /**
     * Same shape as the BuLu presenter's submit, but the bean goes to submitTaskRecord rather than
     * addTaskRecordItem.
     */
    public void submitData(GovernmentInspectSubmitBean record) {
        HttpUtil.getInstance().submitTaskRecord(record).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                // Code 1 alone means success; the reply's object is not read.
                if (result != null && result.code == 1) {
                    mView.onSubmitSuccess(result.message);
                } else {
                    mView.onSubmitError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception's message, possibly null, goes to the view unchanged.
                mView.onSubmitError(e.getMessage());
            }
        });
    }
}
