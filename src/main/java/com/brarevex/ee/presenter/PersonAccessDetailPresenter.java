/*
 * Backs a person-access detail view with five server calls through HttpUtil: loading one record's
 * detail, two approval actions and two modify actions. The calls pair up on the view's callbacks.
 * dealDelay and submitApproveData both report through onApprovalSuccess/onApprovalError,
 * updateUserLeave and updateUserOk both report through onModifySuccess/onModifyError, and getData
 * alone uses onSuccess/onError. Because the members of a pair share callbacks, a view that starts
 * both at once cannot tell which reply belongs to which request.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PersonAccessDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.PersonAccessDelayListBean;
import com.brarevex.ee.modle.bean.PersonAccessDetailBean;
import com.brarevex.ee.modle.bean.PersonAccessProcessTaskListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonAccessDetailPresenter {

    private PersonAccessDetailView mView;
    public PersonAccessDetailPresenter(PersonAccessDetailView view){
        mView=view;
    }

    /**
     * Sends the delay record through HttpUtil.dealDelay. Only the code is checked, and on success
     * the view receives the server's message, not data.
     */
    public void dealDelay(PersonAccessDelayListBean dataBean){
        HttpUtil.getInstance().dealDelay(dataBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        // Code 1 goes to onApprovalSuccess; for example, code 0 sends that
                        // response's message to onApprovalError instead.
                        if (bean!=null&&bean.code==1){
                            mView.onApprovalSuccess(bean.message);
                        }else {
                            mView.onApprovalError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onApprovalError(e.getMessage());
                    }
                });
    }

    /**
     * Loads one entry's detail. The map's keys are chosen by the caller and sent to
     * getKszyApproveEnterRecordDetail unchanged.
     */
    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getKszyApproveEnterRecordDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonAccessDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PersonAccessDetailBean bean) {
                        // Unlike the list presenters, this passes the whole object to the view
                        // rather than a list taken from it.
                        if (bean!=null&&bean.code==1&&bean.object!=null){
                            mView.onSuccess(bean.object);
                        }else {
                            mView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }

    /**
     * Submits an approval decision for a task. Its replies share the approval callbacks with
     * dealDelay.
     */
    public void submitApproveData(PersonAccessProcessTaskListBean dataBean){
        HttpUtil.getInstance().dealApproveTask(dataBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        if (bean!=null&&bean.code==1){
                            mView.onApprovalSuccess(bean.message);
                        }else {
                            mView.onApprovalError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onApprovalError(e.getMessage());
                    }
                });
    }

    /**
     * Both modify methods take a raw parameter map and differ only in the HttpUtil endpoint they
     * call: updateUserLeave here and updateUserOk below.
     */
    public void updateUserLeave(Map<String, Object> param){
        HttpUtil.getInstance().updateUserLeave(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        // Code 1 passes the server's message to onModifySuccess as confirmation;
                        // any other code sends that message to onModifyError.
                        if (bean!=null&&bean.code==1){
                            mView.onModifySuccess(bean.message);
                        }else {
                            mView.onModifyError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onModifyError(e.getMessage());
                    }
                });
    }

    public void updateUserOk(Map<String,Object> param){
        HttpUtil.getInstance().updateUserOk(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        if (bean!=null&&bean.code==1){
                            mView.onModifySuccess(bean.message);
                        }else {
                            mView.onModifyError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests in every method of this class report e.getMessage(),
                        // which may be null for exceptions without a message.
                        mView.onModifyError(e.getMessage());
                    }
                });
    }
}
