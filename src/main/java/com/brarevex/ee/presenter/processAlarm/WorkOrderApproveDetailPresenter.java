/*
 * Backs a work-order approval screen with two HttpUtilGybj calls: getWarnApproveDetail loads the
 * order for display and approveWarn submits the approval. The two methods share only the view and
 * subscribe independently, so this class does not require the detail to be loaded before approve
 * is called. Loading reports through onGetSuccess and onGetError; approving reports through
 * onSubmitSuccess and onSubmitError, so the view can tell the two results apart.
 */
package com.brarevex.ee.presenter.processAlarm;

import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.processAlarm.WorkOrderApproveDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WorkOrderApproveDetailPresenter {

    private WorkOrderApproveDetailView mView;

    public WorkOrderApproveDetailPresenter(WorkOrderApproveDetailView mView) {
        this.mView = mView;
    }

    /**
     * The approval decision and any identifiers must already be in the caller's map, because it is
     * sent unchanged.
     */
    public void approve(Map<String,Object> data){
        HttpUtilGybj.getInstance().approveWarn(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        // Approval success depends only on code being 1, since no payload is
                        // expected; the server message is forwarded on both branches.
                        if(bean!=null&&bean.code==1){
                            mView.onSubmitSuccess(bean.message);
                        }else{
                            mView.onSubmitError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures forward only the exception message, which Throwable may leave
                        // null.
                        mView.onSubmitError(e.getMessage());
                    }
                });
    }

    public void getData(Map<String,Object> data){
        HttpUtilGybj.getInstance().getWarnApproveDetail(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<WorkOrderApproveDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WorkOrderApproveDetailBean bean) {
                        // The detail object is handed over whole, without a getList step, once
                        // code is 1 and the object is present; otherwise the server message goes
                        // to onGetError.
                        if(bean!=null&&bean.code==1&&bean.object!=null){
                            mView.onGetSuccess(bean.object);
                        }else{
                            mView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load failures use the get callbacks, not the submit ones, so a failed
                        // load is not mistaken for a failed approval.
                        mView.onGetError(e.getMessage());
                    }
                });
    }
}
