/*
 * Loads an enterprise's inspection tasks and transfers a task. Both go through HttpUtil with
 * RxUtils.toSimpleSingle and report to the GovernmentInspectTaskView given at construction.
 * Loading needs code 1 and a non-null object, and then hands only the object's list to onSuccess.
 * A transfer succeeds on code 1 alone and passes the server message to onTransferSuccess. Failures
 * in either path carry the server or exception message, with no fallback text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectTaskView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectTaskBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GovernmentInspectTaskPresenter {

    private GovernmentInspectTaskView mView;

    public GovernmentInspectTaskPresenter(GovernmentInspectTaskView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getCheckTaskByEnterId(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GovernmentInspectTaskBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GovernmentInspectTaskBean result) {
                // The object is checked before getList is called on it, but the returned list is
                // not checked.
                if (result != null && result.code == 1 && result.object != null) {
                    mView.onSuccess(result.object.getList());
                } else {
                    mView.onError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
        });
    }

    /**
     * The map is forwarded unchanged to transferCheckTask. Which fields identify the task and its
     * new holder is decided by the server.
     */
    public void taskTransfer(Map<String, Object> map) {
        HttpUtil.getInstance().transferCheckTask(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                // The reply's object is not read; code 1 alone means the transfer went through.
                if (result != null && result.code == 1) {
                    mView.onTransferSuccess(result.message);
                } else {
                    mView.onTransferError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A null exception message reaches the view unchanged.
                mView.onTransferError(e.getMessage());
            }
        });
    }
}
