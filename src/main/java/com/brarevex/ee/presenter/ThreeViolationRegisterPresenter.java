/*
 * Supports registering a punishment: getScore looks up a person's point deductions for the
 * parameters in the map, and submitData sends a new punishment record. The two requests are
 * independent and share only the view. Its onError receives failures from both, with the server's
 * message for a rejected reply or the exception's message for a transport error.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationRegisterView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.PersonDeductPointsBean;
import com.brarevex.ee.modle.bean.ThreeViolationRegisterBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ThreeViolationRegisterPresenter {

    private ThreeViolationRegisterView mView;

    public ThreeViolationRegisterPresenter(ThreeViolationRegisterView mView){
        this.mView = mView;
    }

    public void getScore(Map<String, Object> param){
        HttpUtil.getInstance().getPunishUserScore(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonDeductPointsBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(PersonDeductPointsBean bean) {
                        // A score reply must be non-null, have code 1 and carry an object before
                        // that object reaches onDeductPointsSuccess.
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onDeductPointsSuccess(bean.object);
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

    public void submitData(ThreeViolationRegisterBean bean){
        HttpUtil.getInstance().addKszyPunishRecord(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // Submission checks only the code; on code 1 the server's message is
                        // passed to onSubmitSuccess, so the view receives whatever text the server
                        // returns.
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
