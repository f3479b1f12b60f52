/*
 * Requests the task record for an enterprise id and user id through the HttpUtil singleton, passes
 * it through RxUtils.toSimpleSingle, and forwards the outcome to the view. A reply counts as
 * success only when it is non-null, its code is 1 and its object is present. Any other reply, and
 * any transport error, calls getDataError with the same fixed text and also shows a toast.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WaitingDoTaskView;
import com.brarevex.ee.modle.bean.WaitingDoTaskRecord;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Loads the pending tasks of one user in an enterprise and hands the result to the view.
 */
public class WaitingDoTaskPresenter {
    /**
     * Receives every callback. It is set once by the constructor and never replaced.
     */
    private WaitingDoTaskView mView;
    public WaitingDoTaskPresenter(WaitingDoTaskView view) {
        this.mView = view;
    }

    public void getTaskData(int enterpriseId, int userId) {
        HttpUtil.getInstance().getTaskData(enterpriseId,userId).
                compose(RxUtils::toSimpleSingle).
                subscribe(new SingleObserver<WaitingDoTaskRecord>() {
                    // The Disposable is not kept, so this presenter cannot cancel a request that
                    // is in flight.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WaitingDoTaskRecord record) {
                        if (record != null  && record.code == 1 && record.object != null) {
                            mView.getDataSuccess(record.object);
                        } else {
                            mView.getDataError("失败");
                            // The toast shows the server's own message, while the view only gets
                            // the fixed text.
                            DebugUtil.toast(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDataError("失败");
                        // A transport failure toasts a fixed text, not the exception message.
                        DebugUtil.toast("网络异常");
                    }
                });
    }

}
