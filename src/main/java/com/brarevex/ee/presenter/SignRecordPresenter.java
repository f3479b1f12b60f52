/*
 * Loads pages of sign-in history for SignRecordView. getData forwards its ids and paging values to
 * getFindSingHis through the HttpUtil singleton. It then reports either the reply's object or an
 * error message. On every error path it also raises a DebugUtil toast in addition to calling the
 * view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SignRecordView;
import com.brarevex.ee.modle.bean.SignRecord;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class SignRecordPresenter {

    /**
     * Set once by the constructor. This is the only receiver of results.
     */
    private SignRecordView mView;

    public SignRecordPresenter(SignRecordView mView) {
        this.mView = mView;
    }

    /**
     * Fetches one page of sign-in history, passing page and pageSize through unchanged. A failed
     * request both notifies the view and shows a toast.
     */
    public void getData(int userId, int jId, int page, int pageSize, int tExamWXUserId) {
        HttpUtil.getInstance().getFindSingHis(userId, jId, page, pageSize, tExamWXUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SignRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError("网络异常~");
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(SignRecord result) {
                        // A code-1 reply passes its object on without a null check. Any other code
                        // sends the server message first to the toast and then to the view.
                        if (result != null && result.code == 1) {
                            mView.onSuccess(result.object);
                        } else {
                            DebugUtil.toast(result.message);
                            mView.onError(result.message);
                        }
                    }
                });
    }
}
