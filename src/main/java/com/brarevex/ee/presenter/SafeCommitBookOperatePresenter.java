/*
 * Sends add, modify and delete requests for company promise records through the shared HttpUtil
 * instance and reports each outcome to the held view. All three methods follow the same path:
 * build a Single from HttpUtil, pass it through RxUtils.toSimpleSingle, then subscribe an
 * observer. That observer maps a reply with code 1 to onOperateSuccess, and any other code or a
 * failed request to onOperateError. Every operation reports through the same two view callbacks,
 * which receive only a message, so the view cannot tell from the callback which operation
 * finished.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeCommitBookOperateView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SafeCommitBookOperatePresenter {

    /**
     * View that receives every outcome; it is set once in the constructor and read from each
     * observer.
     */
    private SafeCommitBookOperateView mView;

    public SafeCommitBookOperatePresenter(SafeCommitBookOperateView view) {
        mView = view;
    }

    public void submitData(SafeCommitBookItemBean itemBean) {
        HttpUtil.getInstance().addCompanyPromise(itemBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord t) {
                        // Only code 1 counts as success, and the server's message is passed on in
                        // both branches; for example, code 0 with message "x" calls
                        // onOperateError("x").
                        if (t != null && t.code == 1) {
                            mView.onOperateSuccess(t.message);
                        } else {
                            mView.onOperateError(t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself arrive here instead of onSuccess, and the
                        // exception's own message is shown, which can be null.
                        mView.onOperateError(e.getMessage());
                    }
                });
    }

    public void modifyData(SafeCommitBookItemBean itemBean) {
        HttpUtil.getInstance().modifyCompanyPromise(itemBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord t) {
                        if (t != null && t.code == 1) {
                            mView.onOperateSuccess(t.message);
                        } else {
                            mView.onOperateError(t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onOperateError(e.getMessage());
                    }
                });
    }

    /**
     * Delete takes its request parameters as a map rather than a bean and hands that map straight
     * to deleteCompanyPromise.
     */
    public void delete(Map<String, Object> map) {
        HttpUtil.getInstance().deleteCompanyPromise(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord t) {
                        if (t != null && t.code == 1) {
                            mView.onOperateSuccess(t.message);
                        } else {
                            mView.onOperateError(t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onOperateError(e.getMessage());
                    }
                });
    }

}
