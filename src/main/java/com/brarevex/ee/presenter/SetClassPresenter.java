/*
 * Drives a shift-team screen with three requests: a task request keyed by shift user id, a team
 * information load, and a confirmation that sends a SetClassInfoRecord. Each request has its own
 * success and error callbacks on the view. Every error path, whether a failed request or an
 * unsuccessful reply, sends the same fixed network-error text. The class implements BasePresenter,
 * but detachView leaves the view reference in place.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SetClassView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ClassInfomationRecord;
import com.brarevex.ee.modle.bean.trainApp.SetClassInfoRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class SetClassPresenter implements BasePresenter{

    /**
     * Not final; detachView does not clear it, so it is held for the presenter's whole life.
     */
    private SetClassView iView;

    public SetClassPresenter(SetClassView iView) {
        this.iView = iView;
    }

    /**
     * Required by BasePresenter; the body is empty, so detaching changes neither the view
     * reference nor any request already running.
     */
    @Override
    public void detachView() {

    }
    /**
     * 安排今日车间任务
     */
    public void getTask(int shiftUserId){
        HttpUtil.getInstance().reseRiskTaskByShiftUser(shiftUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSuccess(BaseRecord t) {
                        // Success needs code 1 and a non-null message, because the message itself
                        // is what getTaskSuccess receives; a code-1 reply with no message is
                        // reported as an error.
                        if (t.code==1&&t.message!=null){
                            iView.getTaskSuccess(t.message);
                        }else {
                            // The server's message is dropped here, so the view sees the same text
                            // for every unsuccessful reply.
                            iView.getTaskError("网络异常~");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getTaskError("网络异常~");
                    }
                });
    }

    /**
     * 获取班组信息
     */
    public void getClassInfo(int companyId,String userId){
        // Sends companyId and userId as separate arguments rather than as a map.
        HttpUtil.getInstance().getClassInfo(companyId,userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ClassInfomationRecord>() {
                    @Override
                    public void onSuccess(ClassInfomationRecord t) {
                        // Here the whole record goes to the view, and the status is read through
                        // getCode() rather than a public field.
                        if (t!=null&&t.getCode()==1){
                            iView.getDataSuccess(t);
                        }else {
                            iView.getDataError("网络异常~");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDataError("网络异常~");
                    }
                });
    }

    /**
     *接口：确认班组信息
     */
    public void confirm(SetClassInfoRecord record){
        HttpUtil.getInstance().setTInspectShiftUser(record)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSuccess(BaseRecord t) {
                        // Same rule as getTask: code 1 plus a non-null message, and that message
                        // becomes the confirmSuccess argument.
                        if (t.code==1&&t.message!=null){
                            iView.confirmSuccess(t.message);
                        }else {
                            iView.confirmError("网络异常~");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request and an unsuccessful reply end in the same confirmError
                        // text, so the view cannot tell them apart.
                        iView.confirmError("网络异常~");
                    }
                });
    }
}
