/*
 * Loads the detail of one punishment record and submits an approval decision on it, both through
 * the same view. getData passes the reply's object to onSuccess, while submitData passes the
 * server's message to onSubmitSuccess. The two calls share onError, so the callback alone does not
 * tell the view whether loading or submitting failed.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ThreeViolationApprovalBean;
import com.brarevex.ee.modle.bean.ThreeViolationBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ThreeViolationDetailPresenter {

    private ThreeViolationDetailView mView;

    public ThreeViolationDetailPresenter(ThreeViolationDetailView mView){
        this.mView = mView;
    }

    public void getData(Map<String, Object> param){
        HttpUtil.getInstance().getKszyPunishRecordDetailApp(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeViolationBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ThreeViolationBean bean) {
                        // Loading succeeds only for a non-null reply with code 1 and an object;
                        // otherwise the server's message is reported.
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onSuccess(bean.object);
                        }else{
                            mView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }

    public void submitData(ThreeViolationApprovalBean bean){
        HttpUtil.getInstance().dealPunishApprove(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // A submission needs only code 1, with no object checked, and the text
                        // passed to onSubmitSuccess comes from the server reply.
                        if (record != null && record.code == 1){
                            mView.onSubmitSuccess(record.message);
                        }else{
                            mView.onError(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }
}
