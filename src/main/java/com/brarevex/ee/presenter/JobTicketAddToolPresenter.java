/*
 * Submits a list of tool entries through HttpUtil and RxUtils.toSimpleSingle and reports the
 * result to the view as text. addTool is the only method here that sends a request, and each call
 * to it ends in one view callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketAddToolView;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolListBean;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class JobTicketAddToolPresenter{
    private JobTicketAddToolView mView;

    public JobTicketAddToolPresenter(JobTicketAddToolView view){
        this.mView = view;
    }

    public void addTool(List<AddJobTicketToolBean> list) {

        HttpUtil.getInstance().submitInTool(list)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord s) {
                        // Success needs code 1 and a non-null object, but only the message is
                        // passed on and the object itself is not used.
                        if (s.code == 1 && s.object != null) {
                            mView.onAddSuccess(s.message);
                        }else {
                            mView.onAddError(s.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the fixed prefix is joined with the exception's own message, so the
                        // view sees the detail. If the exception has no message, the text null is
                        // appended.
                        mView.onAddError("网络异常"+e.getMessage());
                    }
                });
    }

    public void submitNull(Map<String, Object> param) {

    }

    public void addOutTool(List<AddJobTicketToolListBean> mPhoneTool){

    }

    public void addInTool(List<AddJobTicketToolListBean> mPhoneTool) {

    }
}
