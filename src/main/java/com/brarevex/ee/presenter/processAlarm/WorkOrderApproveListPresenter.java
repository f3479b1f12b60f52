/*
 * Loads the list of work orders awaiting approval through HttpUtilGybj's getWarnApproveList and
 * passes the list from inside the response object to a WorkOrderApproveListView. The caller's map
 * goes to the request unchanged. Each getData call is a separate request ending in either
 * onGetSuccess or onGetError.
 */
package com.brarevex.ee.presenter.processAlarm;

import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.processAlarm.WorkOrderApproveListView;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WorkOrderApproveListPresenter {
    private WorkOrderApproveListView mView;

    public WorkOrderApproveListPresenter(WorkOrderApproveListView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> data){
        HttpUtilGybj.getInstance().getWarnApproveList(data)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<WorkOrderApproveListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WorkOrderApproveListBean bean) {
                        // Requires code 1 and a non-null object before calling getList; for
                        // example, code 1 with no object takes the error branch with the server
                        // message.
                        if(bean!=null&&bean.code==1&&bean.object!=null){
                            mView.onGetSuccess(bean.object.getList());
                        }else{
                            mView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message is forwarded, and it may be null.
                        mView.onGetError(e.getMessage());
                    }
                });
    }
}
