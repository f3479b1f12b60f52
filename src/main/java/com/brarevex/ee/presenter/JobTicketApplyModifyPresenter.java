/*
 * Backs a job-ticket apply and modify screen: each public method sends one request through the
 * HttpUtil singleton, passes the returned Single through RxUtils::toSimpleSingle, and reports the
 * outcome to the view given at construction. Most handlers treat code 1 as success, sometimes also
 * requiring a non-null or non-empty object, and otherwise hand the server message to an error
 * callback. Transport failures get a fixed literal, in some methods with the exception message
 * appended. getAnalysisDevices, getSubEnterprisesAll and getTimeLimit drop failures without any
 * callback, and getVideoEquipmentInfo reports its failures by toast and log instead of through the
 * view. The only shared state is the view, and no method here needs another to run first.
 */
package com.brarevex.ee.presenter;

import com.google.gson.Gson;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.IsHolidayResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each instance reports to one view, fixed at construction; with no other state, overlapping
 * requests are allowed and their callbacks arrive in whatever order the responses complete.
 */
public class JobTicketApplyModifyPresenter {

    /**
     * Target of every callback below; it is never reassigned after the constructor.
     */
    private final IJobTicketApplyModifyView iView;

    public JobTicketApplyModifyPresenter(IJobTicketApplyModifyView iView) {
        this.iView = iView;
    }


    /**
     * Submits the whole FireParamBean for creation or update. Success needs only code 1, and the
     * full response, not just its object, goes to getJobTicketAddModifyOk. confirmModifyJobTicket
     * uses the same two callbacks, so the view cannot tell which call answered.
     */
    public void addOrModifyJobTicket(FireParamBean fireBean) {
        HttpUtil.getInstance().addOrModifyJobTicket(fireBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AddOrModifyTicketResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull AddOrModifyTicketResponse response) {
                        // Any other code, e.g. 0, counts as a rejection, and the server message is
                        // passed on unchanged.
                        if (response.code == 1) {
                            iView.getJobTicketAddModifyOk(response);
                        } else {
                            iView.getJobTicketAddModifyError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike confirmModifyJobTicket, no exception text is appended, so the
                        // view receives only the fixed literal.
                        iView.getJobTicketAddModifyError("网络异常");
                    }
                });
    }


    /**
     * Sends the caller's map unchanged. Only a code-1 reply with a non-null object reaches
     * checkSuccess, and only that object is passed. A code-1 reply with no object goes to
     * checkError with the server message.
     */
    public void checkGuardian(Map<String, Object> param) {
        HttpUtil.getInstance().checkGuardian(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CheckGuardianBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull CheckGuardianBean bean) {
                        if(bean.code == 1 && bean.object != null){
                            iView.checkSuccess(bean.object);
                        }else{
                            iView.checkError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.checkError("网络异常");
                    }
                });

    }


    /**
     * Follows the same flow as addOrModifyJobTicket but calls the confirm-modify endpoint,
     * reporting to the same success and error callbacks.
     */
    public void confirmModifyJobTicket(FireParamBean fireBean) {
        HttpUtil.getInstance().confirmModifyJobTicket(fireBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AddOrModifyTicketResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull AddOrModifyTicketResponse response) {
                        if (response.code == 1) {
                            iView.getJobTicketAddModifyOk(response);
                        } else {
                            iView.getJobTicketAddModifyError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The exception message is joined by string concatenation, so an exception
                        // with a null message yields the fixed text followed by "null".
                        iView.getJobTicketAddModifyError("网络异常" + e.getMessage());
                    }
                });
    }

    /**
     * The int enterId is sent as its decimal string, e.g. 42 becomes "42". Only a non-empty device list
     * reaches the view. An empty list, a code other than 1 or a network failure produces no
     * callback at all.
     */
    public void getAnalysisDevices(int enterId) {
        HttpUtil.getInstance().getAnalysisDevices(enterId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FxDeviceBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull FxDeviceBean bean) {
                        if(bean.code == 1 && CollectionUtil.notEmpty(bean.object)){
                            iView.onGetAnalysisDevicesSuccess(bean.object);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Calls the same selectByaId endpoint with the same arguments as getJobTicketInfo, and only
     * the success callback differs. Both methods report failures through getJobTicketGetInfoError,
     * so a view issuing both cannot tell which request an error belongs to.
     */
    public void getAqcsInfo(String aId, int loginUserId) {
        HttpUtil.getInstance().selectByaId(aId, loginUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketDetailRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketDetailRecord record) {
                        // The whole record is forwarded, not record.object; the non-null check
                        // means the receiver can read object without testing it again.
                        if(record.code == 1 && record.object != null){
                            iView.getAqcsInfoOk(record);
                        }else{
                            iView.getJobTicketGetInfoError(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.getJobTicketGetInfoError("网络异常" + e.getMessage());
                    }
                });
    }

    /**
     * Passes the map unchanged and, on code 1 with a non-null object, forwards only bean.object.
     */
    public void getEducationState(Map<String, Object> param) {
        HttpUtil.getInstance().getEducationState(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EducationStateBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull EducationStateBean bean) {
                        if(bean.code == 1 && bean.object != null){
                            iView.onGetEducationStateSuccess(bean.object);
                        }else{
                            iView.onGetEducationStateError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // No fixed prefix here: only e.getMessage() is forwarded, and
                        // Throwable.getMessage may be null.
                        iView.onGetEducationStateError(e.getMessage());
                    }
                });

    }

    /**
     * Fetches the approval list for an enterprise and zyType. JobTicketAuditInfoPresenter calls
     * the same endpoint but sends empty error strings; this path forwards the server message on
     * rejection and a prefixed exception text on failure.
     */
    public void getJobTicketApproveInfo(int enterId, int zyType) {
        HttpUtil.getInstance().jobTicketAuditInfo(enterId, zyType)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SearchUserBarbarismRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SearchUserBarbarismRecord record) {
                        // A code-1 reply with an empty list goes to the error callback with the
                        // server message, not to the success callback.
                        if(record.code == 1 && CollectionUtil.notEmpty(record.object)){
                            iView.getJobTicketApproveInfoOk(record.object);
                        }else{
                            iView.getJobTicketApproveInfoError(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.getJobTicketApproveInfoError("网络异常："+e.getMessage());
                    }
                });
    }

    /**
     * Loads the ticket detail for aId and loginUserId and hands the whole record to
     * getJobTicketGetInfoOk when code is 1 and object is non-null.
     */
    public void getJobTicketInfo(String aId, int loginUserId) {
        HttpUtil.getInstance().selectByaId(aId, loginUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketDetailRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketDetailRecord record) {
                        if(record.code == 1 && record.object != null){
                            iView.getJobTicketGetInfoOk(record);
                        }else{
                            iView.getJobTicketGetInfoError(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.getJobTicketGetInfoError("网络异常" + e.getMessage());
                    }
                });
    }


    /**
     * Passes the map unchanged; only a code-1 reply with a non-null object reaches
     * onGetRiskPointListSuccess, and only that object is passed.
     */
    public void getRiskPointList(Map<String, Object> param) {
        HttpUtil.getInstance().getRiskPointList(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketPointAreaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketPointAreaBean bean) {
                        if(bean.code == 1 && bean.object != null){
                            iView.onGetRiskPointListSuccess(bean.object);
                        }else{
                            iView.onGetRiskPointListError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The raw exception message, possibly null, is the only text sent, with no
                        // fixed prefix.
                        iView.onGetRiskPointListError(e.getMessage());
                    }
                });
    }

    /**
     * superiorId is sent as its decimal string, e.g. 17 becomes "17", with the fixed second
     * argument "1". A rejection, an empty list or a transport failure produces no callback.
     */
    public void getSubEnterprisesAll(int superiorId) {
        HttpUtil.getInstance().getSubEnterprisesAll(superiorId+"", "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull SubEnterpriseAllRecord record) {
                        // object is tested for null before size() is called, so a missing list
                        // cannot throw here.
                        if(record.code == 1 && record.object != null && record.object.size()>0){
                            ArrayList<SubEnterpriseRecord.ObjectBean> subList = new ArrayList<>();
                            for(SubEnterpriseAllRecord.ObjectBean all : record.object){
                                // Each entry is copied into the SubEnterpriseRecord.ObjectBean
                                // shape the view expects, id into subEnterId and name into
                                // subEnterName. Example: entries {id 5, name A} and {id 9, name B}
                                // give a two-element list in the same order.
                                SubEnterpriseRecord.ObjectBean object = new SubEnterpriseRecord.ObjectBean();
                                object.subEnterId = all.id;
                                object.subEnterName = all.name;
                                subList.add(object);
                            }
                            // Called only after the loop, once per response, with the fully
                            // converted list.
                            iView.onGetSubEnterprisesAllSuccess(subList);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Both values are sent as decimal strings, with the fixed third argument "6". Only the content of
     * the first list entry is read. A null first entry, an empty list or any failure produces no
     * callback.
     */
    public void getTimeLimit(int enterpriseId, int type) {
        HttpUtil.getInstance().selectByTypeAndId(enterpriseId + "", type + "", "6")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SelectByTypeAndIdRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull SelectByTypeAndIdRecord bean) {
                        if(bean.code == 1 && CollectionUtil.notEmpty(bean.object)){
                            SelectByTypeAndIdRecord.ObjectBean objectBean = bean.object.get(0);
                            if(objectBean != null){
                                iView.onGetTimeLimitSuccess(objectBean.content);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * enterId is passed as an int here, while getAnalysisDevices sends it as a string. The view
     * hears only success; a rejection, an empty list or a transport failure shows a toast and
     * writes a log line instead.
     */
    public void getVideoEquipmentInfo(int enterId) {
        HttpUtil.getInstance().getVideoEquipmentInfo(enterId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<VideoEquipmentInfoResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@androidx.annotation.NonNull VideoEquipmentInfoResponse response) {
                        if (response.code == 1 && CollectionUtil.notEmpty(response.object)){
                            iView.onVideoEquipmentInfoReturned(response.object);
                        }else {
                            // The toast shows the server message. The log tag is
                            // VideoEquipmentInfoPresenter, not this class name, so log searches
                            // must use that tag.
                            DebugUtil.toast(response.message);
                            DebugUtil.log("VideoEquipmentInfoPresenter", "获取视频设备信息异常！");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        DebugUtil.toast(e.getMessage());
                        DebugUtil.log("VideoEquipmentInfoPresenter", "获取视频设备信息异常！");
                    }
                });
    }

    /**
     * Passes the map unchanged. Code 1 with a non-null object goes to onGetZyFenceListSuccess;
     * otherwise the server message goes to the error callback. A transport failure sends only the
     * fixed literal, without exception text.
     */
    public void getZyFenceList(Map<String, Object> param) {
        HttpUtil.getInstance().qryZyFenceList(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ElectronFenceBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ElectronFenceBean bean) {
                        if(bean.code == 1 && bean.object != null){
                            iView.onGetZyFenceListSuccess(bean.object);
                        }else{
                            iView.onGetZyFenceListError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetZyFenceListError("网络异常");
                    }
                });
    }


    /**
     * Submits an approval update. Success needs only code 1 and forwards the whole CommonResponse.
     * A rejection forwards the server message, and a failure forwards a prefixed exception text.
     */
    public void jobTicketUpdateApprove(UpdateApproveBean bean) {
        // A new Gson serialises the whole bean here, before DebugUtil.log is called, so this work
        // is done on every call whatever the log method then does with the text.
        DebugUtil.log("作业票审核提交 data=" + new Gson().toJson(bean));

        HttpUtil.getInstance().jobTicketUpdateApprove(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if (response.code == 1) {
                            iView.getJobTicketUpdateApproveOk(response);
                        } else {
                            iView.getJobTicketUpdateApproveError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.getJobTicketUpdateApproveError("网络异常~"+e.getMessage());
                    }
                });
    }

    /**
     * Both times are passed as given, with no format check here. On code 1 with a non-null object,
     * only object.isHoliday reaches the view, not the whole response.
     */
    public void judgeDateIsHoliday(String startTime, String endTime) {
        HttpUtil.getInstance().judgeDateIsHoliday(startTime, endTime)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IsHolidayResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull IsHolidayResponse response) {
                        if(response.code == 1 && response.object != null){
                            iView.onJudgeDateIsHolidaySuccess(response.object.isHoliday);
                        }else{
                            iView.onJudgeDateIsHolidayError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onJudgeDateIsHolidayError("网络异常"+e.getMessage());
                    }
                });
    }
}
