/*
 * Fetches an education detail record and submits a user's sign data, sending each reply to an
 * EducationDetailView. Both requests come from HttpUtil as a Single, pass through
 * RxUtils.toSimpleSingle, and are then subscribed. A reply counts as success only when its code is
 * 1. Otherwise the server message goes to a toast or to the view, and a transport failure sends a
 * fixed network-error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EducationDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.EducationDetailBean;
import com.brarevex.ee.modle.bean.PostEduUserSignBean;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EducationDetailPresenter {
    private EducationDetailView mView;


    public EducationDetailPresenter(EducationDetailView view) {
        mView = view;
    }

    /**
     * Requests the detail for eduUserId. With a code of 1, only the object payload is handed to
     * onSuccess. With any other code, the server message is only toasted, so the view gets no
     * callback in that case.
     */
    public void getData(int eduUserId) {
        HttpUtil.getInstance().getYxExamListDetail(eduUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EducationDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same network-error text goes both to the view and to a toast.
                        mView.onError("网络异常~");
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(EducationDetailBean record) {
                        if (record == null || record.getCode() != 1) {
                            DebugUtil.toast(record.getMessage());
                            return;
                        }
                        mView.onSuccess(record.getObject());
                    }

                });
    }

    /**
     * Unlike getData, both outcomes reach the view, and the server message is passed to
     * onPostSignSuccess or onPostSignError.
     */
    public void updateEduUserSign(PostEduUserSignBean bean){
        HttpUtil.getInstance().updateEduUserSign(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No toast is shown here, so only the view reports a transport failure.
                        mView.onPostSignError("网络异常~");
                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        if (record == null || record.code != 1) {
                            mView.onPostSignError(record.message);
                            return;
                        }
                        mView.onPostSignSuccess(record.message);
                    }

                });
    }


}
