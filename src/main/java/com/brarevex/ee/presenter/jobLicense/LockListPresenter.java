/*
 * Drives a lock-list screen through one LockListView with two independent operations. getData
 * loads items through getYdLockList and reports on the onGet callbacks. sendLockMsg posts the
 * caller's map through sendLockMsg and reports on the onSubmit callbacks. Both pass their Single
 * through RxUtils.toSimpleSingle and keep no state besides the view. So each call is a separate
 * request with its own observer, and no order between them is enforced.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.LockListView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.yingDe.LockListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class LockListPresenter {

    private LockListView iView;

    public LockListPresenter(LockListView iView) {
        this.iView = iView;
    }

    /**
     * Passes the map through unchanged. Only the inner list reaches the view.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getYdLockList(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LockListBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull LockListBean list) {
                // The list is read from object after checking object itself. A null list with
                // code 1 still goes to onGetError. An empty list counts as success.
                if (list.code == 1 && list.object != null && list.object.getList() != null) {
                    iView.onGetSuccess(list.object.getList());
                } else {
                    iView.onGetError(list.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常: " + e.getMessage());
            }
        });
    }

    /**
     * Sends a message request with the caller's map. Code 1 means success, and the server message
     * is forwarded in both cases.
     */
    public void sendLockMsg(Map<String, Object> map) {
        HttpUtil.getInstance().sendLockMsg(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if(basicBean.code == 1) {
                    iView.onSubmitSuccess(basicBean.message);
                } else {
                    iView.onSubmitError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures reach onSubmitError with the fixed prefix. This is separate
                // from the onGetError path that getData uses.
                iView.onSubmitError("网络异常: " + e.getMessage());
            }
        });
    }
}
