/*
 * Sends job-ticket requests for an ICheckApproveView and maps each response to a success or error
 * callback on it. Each public method makes one independent HttpUtil call wrapped by
 * RxUtils.toSimpleSingle. The methods share no state beyond the view, so they can be called in any
 * order, and results arrive whenever the server answers. A response counts as success only when
 * its code is 1. Server failures pass the response message through, while transport errors pass
 * the Throwable's message, mostly prefixed with "网络异常". Several distinct operations report through
 * the same update-approve callbacks.
 */
package com.brarevex.ee.presenter;

import com.google.gson.Gson;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ICheckApproveView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketStartBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.ProcessModifyRequest;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

public class CheckApprovePresenter {

    /**
     * All callbacks from every request go to this one view.
     */
    private final ICheckApproveView iView;

    public CheckApprovePresenter(ICheckApproveView iView) {
        this.iView = iView;
    }

    /**
     * 获取作业票详情
     * @param aId 作业票ID
     * @param loginUserId 登录用户ID
     */
    public void getJobTicketInfo(String aId, int loginUserId){
        // loginUserId is sent together with the ticket id in the same request.
        HttpUtil.getInstance().selectByaId(aId, loginUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketDetailRecord record) {
                        // Success needs both code 1 and a non-null object; any other response
                        // sends the server's message to the error callback.
                        if(record.code == 1&&record.object != null){
                            iView.getJobTicketInfoOk(record);
                        }else{
                            iView.getJobTicketInfoError(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures here pass the raw Throwable message with no "网络异常"
                        // prefix, unlike the other methods in this class.
                        iView.getJobTicketInfoError(e.getMessage());
                    }
                });
    }

    /**
     * 修改作业流程
     */
    public void modifyProcess(ProcessModifyRequest request){
        // Submits the edited process request. On success the whole CommonResponse is handed to the
        // view so it can read any returned fields.
        HttpUtil.getInstance().modifyProcess(request).compose(RxUtils::toSimpleSingle).subscribe(new
                SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onSuccess(@NonNull CommonResponse commonResponse) {
                if (commonResponse.code == 1) {
                    iView.modifyProcessOk(commonResponse);
                } else {
                    iView.modifyProcessError(commonResponse.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // The prefix is joined directly, with no separator, so a Throwable message "x" is
                // shown as "网络异常x".
                iView.modifyProcessError("网络异常" + throwable.getMessage());
            }
        });
    }

    /**
     * 修改监护人
     */
    public void modifyJhr(List<JobTicketXcjBean> list){
        // Sends the whole list of JobTicketXcjBean in a single request; result handling matches
        // modifyProcess.
        HttpUtil.getInstance().modifyJhr(list).compose(RxUtils::toSimpleSingle).subscribe(new
                SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse commonResponse) {
                if (commonResponse.code == 1) {
                    iView.modifyJhrOk(commonResponse);
                } else {
                    iView.modifyJhrError(commonResponse.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                iView.modifyJhrError("网络异常" + throwable.getMessage());
            }
        });
    }

    /**
     * 作业票更新审批
     */
    public void jobTicketUpdateApprove(UpdateApproveBean bean){
        // Logs the request body as JSON before sending, building a new Gson instance on each call.
        DebugUtil.log("data=", new Gson().toJson(bean));
        HttpUtil.getInstance().jobTicketUpdateApprove(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull CommonResponse cResponse) {
                if(cResponse.code == 1){
                    // On success only the message text reaches the view, not the whole response.
                    iView.getJobTicketUpdateApproveOk(cResponse.message);
                }else{
                    iView.getJobTicketUpdateApproveError(cResponse.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getJobTicketUpdateApproveError("网络异常~"+e.getMessage());
            }
        });
    }


    /**
     * 获取子企业列表
     */
    public void getSubEnterprisesAll(int enterpriseId){
        // enterpriseId is turned into a String by concatenation, so 42 becomes "42"; a fixed "1"
        // is passed as the second argument.
        HttpUtil.getInstance().getSubEnterprisesAll(enterpriseId + "", "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SubEnterpriseAllRecord record) {
                        // A null or empty list is reported as an error too, with the server's
                        // message, even when code is 1.
                        if(record.code == 1 && record.object!=null&&record.object.size()>0){
                            iView.getSubEnterprisesAllOk(record.object);
                        }else{
                            iView.getSubEnterprisesAllError(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path uses a full-width colon, so a Throwable message "x" is shown
                        // as "网络异常：x".
                        iView.getSubEnterprisesAllError("网络异常："+e.getMessage());
                    }
                });
    }

    /**
     * Cancels a ticket by sending the JobTicketStartBean to updateByPrimaryKeysSelective; the view
     * gets cancelJobTicketOk with the full response, or cancelJobTicketError.
     */
    public void cancelJobTicket(JobTicketStartBean bean){
        HttpUtil.getInstance().updateByPrimaryKeysSelective(bean).compose(RxUtils::toSimpleSingle).subscribe(new
                SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        if (commonResponse.code == 1) {
                            iView.cancelJobTicketOk(commonResponse);
                        } else {
                            iView.cancelJobTicketError(commonResponse.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.cancelJobTicketError("网络异常：" + throwable.getMessage());
                    }
                });
    }

    /**
     * 关联作业票
     */
    public void editRelationJobTicket(String otherZy, int id){
        // Links otherZy to the ticket with the given id. The success callback carries no data, so
        // the view must reload anything it needs.
        HttpUtil.getInstance().editRelationJobTicket(otherZy, id).compose(RxUtils::toSimpleSingle).subscribe(new
                SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if (response.code == 1) {
                            iView.editRelationJobTicketOk();
                        } else {
                            iView.editRelationJobTicketError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.editRelationJobTicketError("网络异常" + throwable.getMessage());
                    }
                });
    }

    /**
     * 更新作业安全分析
     */
    public void updateWorkAnalysis(SubmitWorkAnalysisBean bena){
        // Sends the analysis bean and, on code 1, hands the full WorkAnalysisNetResponse to the
        // view.
        HttpUtil.getInstance().submitUpdateTZyAnalysis(bena).compose(RxUtils::toSimpleSingle).subscribe(new
                SingleObserver<WorkAnalysisNetResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull WorkAnalysisNetResponse response) {
                        if (response.code == 1) {
                            iView.updateWorkAnalysisOk(response);
                        } else {
                            iView.updateWorkAnalysisError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.updateWorkAnalysisError("网络异常：" + throwable.getMessage());
                    }
                });
    }

    /**
     * 提交安全措施
     */
    public void submitAqcs(Map<String, Object> map){
        // The map is sent unchanged. The result goes through the same callbacks as
        // jobTicketUpdateApprove, so the callback alone does not tell the view which request
        // finished.
        HttpUtil.getInstance().submitSecuMeas(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseRecord cResponse) {
                if(cResponse.code == 1){
                    iView.getJobTicketUpdateApproveOk(cResponse.message);
                }else{
                    iView.getJobTicketUpdateApproveError(cResponse.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getJobTicketUpdateApproveError("网络异常~"+e.getMessage());
            }
        });
    }

    /**
     * 删除安全措施
     */
    public void deleteAqcs(Map<String, Object> map){
        // Unlike submitAqcs, deletion reports through its own deleteSuccess and deleteError
        // callbacks.
        HttpUtil.getInstance().deleteSecuMeas(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord record) {
                if(record.code == 1){
                    iView.deleteSuccess(record.message);
                }else{
                    iView.deleteError(record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.deleteError("网络异常"+e.getMessage());
            }
        });

    }

    /**
     * 发送超时消息
     */
    public void sendMessage(Map<String, Object> map){
        // Sends the map to sendMsg4OverTime and passes the server's message to sendMessageSuccess
        // or sendMessageError.
        HttpUtil.getInstance().sendMsg4OverTime(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord record) {
                if(record.code == 1){
                    iView.sendMessageSuccess(record.message);
                }else{
                    iView.sendMessageError(record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.sendMessageError("网络异常"+e.getMessage());
            }
        });
    }

    /**
     * 退回作业票
     */
    public void returnJobTicket(Map<String, Object> map){
        // Also reports through the update-approve callbacks, which it shares with
        // jobTicketUpdateApprove and submitAqcs.
        HttpUtil.getInstance().returnJobTicket(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord t) {
                if(t.code == 1){
                    iView.getJobTicketUpdateApproveOk(t.message);
                }else {
                    iView.getJobTicketUpdateApproveError(t.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getJobTicketUpdateApproveError("网络异常~"+e.getMessage());
            }
        });
    }

}
