package com.brarevex.ee.presenter.processAlarm;

import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.processAlarm.WorkOrderApproveDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveDetailBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

/**
 * Loads an approval detail and submits the approval decision, both through HttpUtilGybj.
 */
public class WorkOrderApproveDetailPresenter {

    private WorkOrderApproveDetailView mView;

    public WorkOrderApproveDetailPresenter(WorkOrderApproveDetailView mView) {
        this.mView = mView;
    }

    public void approve(Map<String,Object> data){
        HttpUtilGybj.getInstance().approveWarn(data)
                .d(RxUtils::toSimpleSingle)
                .a(new v<BaseRecord>() {
                    @Override
                    public void onSubscribe(b d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        // Approval success depends on code 1 alone; the server message goes to
                        // whichever callback runs.
                        if(bean!=null&&bean.code==1){
                            mView.onSubmitSuccess(bean.message);
                        }else{
                            mView.onSubmitError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message goes through unprefixed and may be null.
                        mView.onSubmitError(e.getMessage());
                    }
                });
    }

    public void getData(Map<String,Object> data){
        HttpUtilGybj.getInstance().getWarnApproveDetail(data)
                .d(RxUtils::toSimpleSingle)
                .a(new v<WorkOrderApproveDetailBean>() {
                    @Override
                    public void onSubscribe(b d) {

                    }

                    @Override
                    public void onSuccess(WorkOrderApproveDetailBean bean) {
                        // The detail counts as loaded only with code 1 and a non-null object, so
                        // onGetSuccess never receives null.
                        if(bean!=null&&bean.code==1&&bean.object!=null){
                            mView.onGetSuccess(bean.object);
                        }else{
                            mView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message goes through unprefixed and may be null.
                        mView.onGetError(e.getMessage());
                    }
                });
    }
}
