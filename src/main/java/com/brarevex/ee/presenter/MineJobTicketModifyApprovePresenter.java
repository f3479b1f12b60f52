/*
 * Backs the editing of approvals. getData loads entries from getCanUpdateApproveList, while
 * modifyXckyDhsp and submitUpdatePerson send changes. Loading reports through
 * onGetDataSuccess/onGetDataError, and both change calls share onModifySuccess/onModifyError. The
 * view therefore cannot tell from the callback which change completed. Nothing here reloads after
 * a change succeeds, so the view must call getData again to see updated entries.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MineJobTicketModifyApproveView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.MineJobTicketModifyApproveBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 待更改的审批
 */
public class MineJobTicketModifyApprovePresenter {

    private MineJobTicketModifyApproveView mView;

    public MineJobTicketModifyApprovePresenter(MineJobTicketModifyApproveView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> map) {
        HttpUtil.getInstance().getCanUpdateApproveList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MineJobTicketModifyApproveBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(MineJobTicketModifyApproveBean record) {
                        // Loading needs code 1 and a non-null object, and the whole object, not an
                        // inner list, is passed to the view.
                        if(null == record || record.code != 1 || null == record.object){
                            mView.onGetDataError(record.message);
                            return;
                        }

                        mView.onGetDataSuccess(record.object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onGetDataError(throwable.getMessage());
                    }
                });
    }

    /**
     * Posts the edited ProcessTaskListBean through submitUpdateApproveNode. Code 1 alone counts as
     * success, and the server message is forwarded either way so the view can show the server's
     * own wording.
     */
    public void modifyXckyDhsp(ProcessTaskListBean task) {
        HttpUtil.getInstance().submitUpdateApproveNode(task)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        if(null == record || record.code != 1){
                            mView.onModifyError(record.message);
                            return;
                        }

                        mView.onModifySuccess(record.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onModifyError(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the person change as a parameter map, using the same code-only check and the same
     * modify callbacks as modifyXckyDhsp.
     */
    public void submitUpdatePerson(Map<String,Object> map) {
        HttpUtil.getInstance().submitUpdatePerson(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // As in the other change call, a failed request gives the throwable's
                        // message, which can be null, while a rejected one gives the server
                        // message.
                        if(null == record || record.code != 1){
                            mView.onModifyError(record.message);
                            return;
                        }

                        mView.onModifySuccess(record.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onModifyError(throwable.getMessage());
                    }
                });
    }
}
