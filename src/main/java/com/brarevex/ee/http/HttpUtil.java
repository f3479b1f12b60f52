package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AcceptTaskRecord;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.AddDeviceMaintenanceBean;
import com.brarevex.ee.modle.bean.AddInspectDataBean;
import com.brarevex.ee.modle.bean.AddOutEnterRecordBean;
import com.brarevex.ee.modle.bean.AddSiteTrainBodyBean;
import com.brarevex.ee.modle.bean.AddSuggestionRecord;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AddVideoLogRecord;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.ApplyForIntoWellBean;
import com.brarevex.ee.modle.bean.AwardSummaryRecord;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CancelTaskRecord;
import com.brarevex.ee.modle.bean.CancelTaskTransRecord;
import com.brarevex.ee.modle.bean.ChangeInfoRecord;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.CommitAdviceBean;
import com.brarevex.ee.modle.bean.CommitElectronTicketBean;
import com.brarevex.ee.modle.bean.CommitExamBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.ConfirmCaseListRecord;
import com.brarevex.ee.modle.bean.ConfirmCaseRecord;
import com.brarevex.ee.modle.bean.ContactPersionListRecord;
import com.brarevex.ee.modle.bean.ContactPersionRecord;
import com.brarevex.ee.modle.bean.ContactPersionStaticsRecord;
import com.brarevex.ee.modle.bean.CountNumberRecord;
import com.brarevex.ee.modle.bean.CreateSwitchBean;
import com.brarevex.ee.modle.bean.EpidmicStiuationBean;
import com.brarevex.ee.modle.bean.EpidmicStiuationQzBean;
import com.brarevex.ee.modle.bean.FindExamRecord;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordAddBean;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;
import com.brarevex.ee.modle.bean.HospitalDisputeBean;
import com.brarevex.ee.modle.bean.HospitalDisputeConsultBean;
import com.brarevex.ee.modle.bean.HospitalDisputeLitigationBean;
import com.brarevex.ee.modle.bean.HospitalDisputeMediateBean;
import com.brarevex.ee.modle.bean.HospitalRubishBean;
import com.brarevex.ee.modle.bean.InserRecord;
import com.brarevex.ee.modle.bean.IntoWellRedPointBean;
import com.brarevex.ee.modle.bean.JobTicketConfirmBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.LogoutParamsBean;
import com.brarevex.ee.modle.bean.MineJobTicketBean;
import com.brarevex.ee.modle.bean.NotLearnNameRecord;
import com.brarevex.ee.modle.bean.OutSourcingAnsweBean;
import com.brarevex.ee.modle.bean.PunishBean;
import com.brarevex.ee.modle.bean.ReportEmergencyBean;
import com.brarevex.ee.modle.bean.RubbishDeliverBean;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.ThreeViolationRegisterBean;
import com.brarevex.ee.modle.bean.VideoGbPermissionBean;
import com.brarevex.ee.modle.bean.WorkApplyBean;
import com.brarevex.ee.modle.bean.YearAdviceBean;
import com.brarevex.ee.modle.bean.response.CheckClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.CheckFaceInfoResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceAddCategoryResponse;
import com.brarevex.ee.modle.bean.response.EnterpriseExpandResponse;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.utils.LoginUtil;

import g.a.u;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * Thin facade over the Retrofit interface DatasApi. Each method hands its arguments, unchanged and
 * in the same order, to one DatasApi method and returns that call's result as is. There are no
 * argument checks here. Only chooseAllPeople and chooseDeptPeople fill in values of their own.
 */
public class HttpUtil {

    /**
     * Set once by getInstance and never cleared, so one instance serves the whole process.
     */
    private static HttpUtil sInstance;

    /**
     * Assigned only in the constructor. A Retrofit instance that RetrofitHelper hands out later
     * never reaches this facade.
     */
    private DatasApi mDatasApi;

    /**
     * Private so that getInstance is the only way to build the facade and DatasApi is bound just
     * once.
     */
    private HttpUtil() {
        // Binds DatasApi to whatever Retrofit instance RetrofitHelper returns at the first
        // getInstance call. Its base URL, client and converters stay fixed from then on.
        mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);
    }

    public static HttpUtil getInstance() {
        // This first check skips the lock on every call after the instance exists.
        if (sInstance == null) {
            synchronized (HttpUtil.class) {
                // Checked again under the lock, so two threads that both saw null at the outer
                // check do not each build an instance.
                if (sInstance == null) {
                    sInstance = new HttpUtil();
                }
            }
        }
        return sInstance;
    }

    public u<NotLearnNameRecord> IsNotExam(String id, String parentId) {
        return mDatasApi.IsNotExam(id, parentId);
    }

    /**
     * The paper has exactly six question slots, each an id, type and answer triple. A caller with
     * fewer questions must still pass all twenty-one arguments. Since every slot is a String, a
     * swapped triple still compiles.
     */
    public u<CommitExamBean> SubmitPaper(String user, String paperId,
                                         String qId1, String qType1, String qAnswer1,
                                         String qId2, String qType2, String qAnswer2,
                                         String qId3, String qType3, String qAnswer3,
                                         String qId4, String qType4, String qAnswer4,
                                         String qId5, String qType5, String qAnswer5,
                                         String qId6, String qType6, String qAnswer6,
                                         int paperType) {
        // Forwarded strictly by position, so DatasApi.SubmitPaper must declare the slots in this
        // same order.
        return mDatasApi.SubmitPaper(user, paperId,
                qId1, qType1, qAnswer1,
                qId2, qType2, qAnswer2,
                qId3, qType3, qAnswer3,
                qId4, qType4, qAnswer4,
                qId5, qType5, qAnswer5,
                qId6, qType6, qAnswer6,
                paperType);
    }

    public u<BaseRecord> acceptAIWarn(Map<String, Object> body) {
        return mDatasApi.acceptAIWarn(body);
    }

    public u<BaseRecord> acceptRecord(Map<String, Object> body) {
        return mDatasApi.acceptRecord(body);
    }

    public u<AcceptTaskRecord> acceptTransform(String accid, String user, String userName) {
        return mDatasApi.acceptTransform(accid, user, userName);
    }

    /**
     * The public name differs from the endpoint method: this calls addSuggestionNew, not
     * addSuggestion.
     */
    public u<BaseRecord> addAdvise(CommitAdviceBean bean) {
        return mDatasApi.addSuggestionNew(bean);
    }

    public u<BaseRecord> addApplyOrderPlan(AirLiquidTicketBaseInfoBean bean) {
        return mDatasApi.addApplyOrderPlan(bean);
    }

    public u<CommitsRecord> addBroadcast(String user, String type, String title, String content, String plates) {
        return mDatasApi.addBroadcast(user, type, title, content, plates);
    }

    public u<BaseRecord> addCompanyPromise(SafeCommitBookItemBean bean) {
        return mDatasApi.addCompanyPromise(bean);
    }

    public u<BaseRecord> addDangerChemicalsRecord(AddOutEnterRecordBean bean) {
        return mDatasApi.addDangerChemicalsRecord(bean);
    }

    public u<BaseRecord> addDeviceRepairRecord(AddDeviceMaintenanceBean bean) {
        return mDatasApi.addDeviceRepairRecord(bean);
    }

    /**
     * Forwards to iAddDeviceType. The wrappers whose DatasApi counterpart has an "i" prefix all
     * map this way.
     */
    public u<DeviceAddCategoryResponse> addDeviceType(int enterpriseId, String name, String remark) {
        return mDatasApi.iAddDeviceType(enterpriseId, name, remark);
    }

    public u<BaseRecord> addEgyRcd(ReportEmergencyBean bean) {
        return mDatasApi.addEgyRcd(bean);
    }

    public u<BaseRecord> addEgyVedioGb(Map<String, Object> body) {
        return mDatasApi.addEgyVedioGb(body);
    }

    public u<BaseRecord> addEnterMineRecord(ApplyForIntoWellBean bean) {
        return mDatasApi.addEnterMineRecord(bean);
    }

    public u<BaseRecord> addEnterMineSwitch(CreateSwitchBean bean) {
        return mDatasApi.addEnterMineSwitch(bean);
    }

    /**
     * Ten String arguments are passed on positionally. Reordering any of them here or in DatasApi
     * still compiles but sends the values under the wrong fields.
     */
    public u<CommitsRecord> addErrorLog(String title,String type,String code,String content,String fullName
            ,String appType, String os, String osVersion, String device, String enterId) {
        return mDatasApi.addErrorLog(title, type, code, content, fullName, appType, os, osVersion, device, enterId);
    }

    public u<BaseRecord> addFireAnalysis(String userId, String fireId) {
        return mDatasApi.addFireAnalysis(userId, fireId);
    }

    public u<CommitsRecord> addFireWork(FireParamBean bean) {
        return mDatasApi.addFireWork(bean);
    }

    public u<BaseRecord> addJobPerformInspectRecord(AddInspectDataBean bean) {
        return mDatasApi.addJobPerformInspectRecord(bean);
    }

    public u<BaseRecord> addKszyApply(MineJobTicketBean bean) {
        return mDatasApi.addKszyApply(bean);
    }

    public u<BaseRecord> addKszyPunishRecord(ThreeViolationRegisterBean bean) {
        return mDatasApi.addKszyPunishRecord(bean);
    }

    public u<BaseRecord> addLoginUser(Map<String, Object> body) {
        return mDatasApi.addLoginUser(body);
    }

    public u<CommitsRecord> addMedicalDisputesConsult(HospitalDisputeConsultBean bean) {
        return mDatasApi.addMedicalDisputesConsult(bean);
    }

    public u<CommitsRecord> addMedicalDisputesLitigation(HospitalDisputeLitigationBean bean) {
        return mDatasApi.addMedicalDisputesLitigation(bean);
    }

    public u<CommitsRecord> addMedicalDisputesMediate(HospitalDisputeMediateBean bean) {
        return mDatasApi.addMedicalDisputesMediate(bean);
    }

    public u<CommitsRecord> addMedicalDisputesRegister(HospitalDisputeBean bean) {
        return mDatasApi.addMedicalDisputesRegister(bean);
    }

    /**
     * Forwards to iAddNewDevice.
     */
    public u<CommonResponse> addNewDevice(AddDeviceBean bean) {
        return mDatasApi.iAddNewDevice(bean);
    }

    /**
     * Takes the same FireParamBean as addFireWork but goes to a different endpoint,
     * iAddOrModifyJobTicket, and returns a different response type.
     */
    public u<AddOrModifyTicketResponse> addOrModifyJobTicket(FireParamBean bean) {
        return mDatasApi.iAddOrModifyJobTicket(bean);
    }

    public u<InserRecord> addOutSourcingAnswerRecord(OutSourcingAnsweBean bean) {
        return mDatasApi.addOutSourcingAnswerRecord(bean);
    }

    public u<BaseRecord> addPunish(PunishBean bean) {
        return mDatasApi.addPunish(bean);
    }

    /**
     * imgJson is sent as one String. Any JSON encoding of the images has to be done by the caller.
     */
    public u<CommonResponse> addRectifyIdea(int userId, int enterpriseId, String content, String imgJson) {
        return mDatasApi.iAddRectifyIdea(userId, enterpriseId, content, imgJson);
    }

    public u<CommitsRecord> addRubbishDeliverRegister(RubbishDeliverBean bean) {
        return mDatasApi.addRubbishDeliverRegister(bean);
    }

    public u<CommitsRecord> addRubbishStorageRegister(HospitalRubishBean bean) {
        return mDatasApi.addRubbishStorageRegister(bean);
    }

    public u<CommitsRecord> addSiteTrain(String user, String name, String title, String content, String time, String address) {
        return mDatasApi.addSiteTrain(user, name, title, content, time, address);
    }

    public u<CommitsRecord> addSiteTrainBody(AddSiteTrainBodyBean record) {
        return mDatasApi.addSiteTrainBody(record);
    }

    public u<AddSuggestionRecord> addSuggestion(String title, String user, String userName, String content, String type, String linkedmobile) {
        return mDatasApi.addSuggestion(title, user, userName, content, type, linkedmobile);
    }

    public u<BaseRecord> addTElecTicket(CommitElectronTicketBean bean) {
        return mDatasApi.addTElecTicket(bean);
    }

    public u<BaseRecord> addTaskRecordHidden(GovernmentInspectRecordAddBean body) {
        return mDatasApi.addTaskRecordHidden(body);
    }
    public u<BaseRecord> addTaskRecordItem(GovernmentInspectSubmitBean body) {
        return mDatasApi.addTaskRecordItem(body);
    }

    public u<AddVideoLogRecord> addVideoLog(AddVideoLogBean bean) {
        return mDatasApi.addVideoLog(bean);
    }
    /**
     * Despite its name, applyId is the whole WorkApplyBean, passed through unchanged.
     */
    public u<CommitsRecord> addWorkApply(WorkApplyBean applyId) {
        return mDatasApi.addWorkApply(applyId);
    }

    public u<BaseRecord> addYdLock(LockListItemBean bean) {
        return mDatasApi.addYdLock(bean);
    }

    public u<BaseRecord> addYdZuoYe(JobLicenseItemBean bean) {
        return mDatasApi.addYdZuoYe(bean);
    }

    public u<AwardSummaryRecord> awardSummary(Map<String, Object> body) {
        return mDatasApi.awardSummary(body);
    }

    public u<LoginRecord> cacheRishAndVersion(String enterid) {
        return mDatasApi.cacheRishAndVersion(enterid);
    }

    public u<BaseRecord> cancelApprTElecTicket(Map<String, Object> body) {
        return mDatasApi.cancelApprTElecTicket(body);
    }

    public u<BaseRecord> cancelKszyApply(Map<String, Object> body) {
        return mDatasApi.cancelKszyApply(body);
    }

    public u<CommitsRecord> cancelMeeting(String userId, String name) {
        return mDatasApi.cancelMeeting(userId, name);
    }

    public u<BaseRecord> cancelRecord(Map<String, Object> body) {
        return mDatasApi.cancelRecord(body);
    }

    public u<BaseRecord> cancelTElecTicket(Map<String, Object> body) {
        return mDatasApi.cancelTElecTicket(body);
    }

    public u<CancelTaskRecord> cancelTask(String accid, String user, String userName, String cause) {
        return mDatasApi.cancelTask(accid, user, userName, cause);
    }

    public u<BaseRecord> cancelTaskTransfer(Map<String, Object> body) {
        return mDatasApi.cancelTaskTransfer(body);
    }

    public u<BaseRecord> cancelTicketMaintenance(Map<String, Object> body) {
        return mDatasApi.cancelTicketMaintenance(body);
    }

    public u<BaseRecord> cancelTransfer(Map<String, Object> body) {
        return mDatasApi.cancelTransfer(body);
    }

    public u<CancelTaskTransRecord> cancelTransform(String accid) {
        return mDatasApi.cancelTransform(accid);
    }

    public u<BaseRecord> cannelApply(@QueryMap Map<String, Object> map) {
        return mDatasApi.cannelApply(map);
    }

    public u<BaseRecord> changeApproveWbJob(Map<String, Object> body) {
        return mDatasApi.changeApproveWbJob(body);
    }

    /**
     * managementId, typeId and level are all ints next to each other, so a swap compiles silently.
     * The order must match iChangeGradeOrCategory.
     */
    public u<CommonResponse> changeGradeOrCategory(int enterpriseId, int managementId
            ,String name, String remark, int typeId, int level) {
        return mDatasApi.iChangeGradeOrCategory(enterpriseId, managementId, name, remark, typeId, level);
    }

    /**
     * Forwards to editInfo. The public name and the endpoint method name differ.
     */
    public u<ChangeInfoRecord> changeInfo(LogoutParamsBean params) {
        return mDatasApi.editInfo(params);
    }

    /**
     * Four int arguments forwarded by position. A swapped pair still compiles.
     */
    public u<BaseRecord> channelOperation(int recordId, int operateUserId, int deptId, int operation) {
        return mDatasApi.channelOperation(recordId, operateUserId, deptId, operation);
    }

    public u<CheckClockInRecordResponse> checkClockInRecordPermission(int enterpriseId) {
        return mDatasApi.iCheckClockInRecordPermission(enterpriseId);
    }

    public u<EnterpriseExpandResponse> checkEnterpriseExpandInfo(int enterpriseId) {
        return mDatasApi.iCheckEnterpriseExpandInfo(enterpriseId);
    }

    /**
     * user is an int here, while most other wrappers take the user id as a String.
     */
    public u<CheckFaceInfoResponse> checkFaceInfo(int user, int enterpriseId) {
        return mDatasApi.iCheckFaceInfo(user, enterpriseId);
    }

    public u<CheckGuardianBean> checkGuardian(Map<String, Object> body) {
        return mDatasApi.checkGuardian(body);
    }

    public u<CheckPermissionRecord> checkPermission(String user, String taskAccid, String cause) {
        return mDatasApi.checkPermission(user, taskAccid, cause);
    }

    public u<BaseRecord> checkQuanxianNotice(String userId, String zpId) {
        return mDatasApi.checkQuanxianNotice(userId, zpId);
    }

    public u<FaceRecordResponse> checkRecordFaceInfo(int user, int enterpriseId) {
        return mDatasApi.iCheckRecordFaceInfo(user, enterpriseId);
    }

    public u<IntoWellRedPointBean> checkRedPoint(Map<String, Object> body) {
        return mDatasApi.checkRedPoint(body);
    }

    public u<CheckSpXjStudyStateResponse> checkSpXjStudyState(int userId, int enterpriseId, int studyContext) {
        return mDatasApi.iCheckSpXjStudyState(userId, enterpriseId, studyContext);
    }

    public u<VideoGbPermissionBean> checkVideoGbUserCfg(Map<String, Object> body) {
        return mDatasApi.checkVideoGbUserCfg(body);
    }

    public u<CommitsRecord> checkWork(String content, String id, String title) {
        return mDatasApi.checkWork(content, id, title);
    }

    /**
     * Sends an empty type to the same endpoint as chooseAllPeople1. Use chooseAllPeople1 to pass a
     * type.
     */
    public u<GetZpUsersRecord> chooseAllPeople(String user) {
        return mDatasApi.chooseAllPeople(user,"");
    }
    public u<GetZpUsersRecord> chooseAllPeople1(String user,String type) {
        return mDatasApi.chooseAllPeople(user,type);
    }
    /**
     * Goes to a different endpoint from chooseAllPeople and takes numeric ids instead of Strings.
     */
    public u<GetZpUsersRecord> chooseAllPeople2(int enterpriseId ,int userType) {
        return mDatasApi.chooseAllPeople2(enterpriseId,userType);
    }

    public u<GetZpUsersRecord> chooseDepartmentPeople(String enterprise,String query) {
        return mDatasApi.chooseDepartmentPeople(enterprise,query);
    }

    /**
     * Takes no arguments and reads the enterprise and organ from the logged-in user. The user info
     * must be available before this is called.
     */
    public u<GetZgUsersRecord> chooseDeptPeople() {
        // LoginUtil.getUserInfo() is read twice, when this method runs. Concatenating with ""
        // turns the numeric enterpriseId into text, for example 12 becomes "12".
        return mDatasApi.chooseDeptPeople(LoginUtil.getUserInfo().enterpriseId+"",LoginUtil.getUserInfo().organId);
    }

    /**
     * Eight String arguments go out in this exact order. Because they share a type, a mix-up still
     * compiles.
     */
    public u<SetZgUserNewRecord> commentScore(String taskAccid, String taskType, String evaluate, String otherEvaluate, String input, String topSpeedCar, String common, String problem) {
        return mDatasApi.commentScore(taskAccid, taskType, evaluate, otherEvaluate, input, topSpeedCar, common, problem);
    }

    public u<BaseRecord> commitYearAdvice(YearAdviceBean bean) {
        return mDatasApi.commitYearAdvice(bean);
    }

    public u<ConfirmCaseRecord> confirmCaseById(String id) {
        return mDatasApi.confirmCaseById(id);
    }

    public u<CommitsRecord> confirmCaseHandle(String name, String date, String id) {
        return mDatasApi.confirmCaseHandle(name, date, id);
    }

    public u<CommitsRecord> confirmCaseInput(EpidmicStiuationQzBean bean) {
        return mDatasApi.confirmCaseInput(bean);
    }

    /**
     * Dates and filters are plain Strings with no formatting or checks here. The caller must
     * supply them in the form the endpoint expects.
     */
    public u<ConfirmCaseListRecord> confirmCaseList(String enterId, String takeId, String status, String nucleicAcidResult, String startDate, String endDate, String keyword) {
        return mDatasApi.confirmCaseList(enterId, takeId, status, nucleicAcidResult, startDate, endDate, keyword);
    }

    public u<BaseRecord> confirmJobTicket(JobTicketConfirmBean bean) {
        return mDatasApi.confirmJobTicket(bean);
    }

    public u<AddOrModifyTicketResponse> confirmModifyJobTicket(FireParamBean bean) {
        return mDatasApi.iConfirmModifyJobTicket(bean);
    }

    public u<BaseRecord> confirmRecordState(Map<String, Object> body) {
        return mDatasApi.confirmRecordState(body);
    }

    public u<CommitsRecord> contactPersionApply(EpidmicStiuationBean params) {
        return mDatasApi.contactPersionApply(params);
    }

    public u<CommitsRecord> contactPersionHandle(String enterId, String zpId, String id, String firstTime, String secondTime) {
        return mDatasApi.contactPersionHandle(enterId, zpId, id, firstTime, secondTime);
    }

    /**
     * orderCol and orderRule come first, ahead of enterId. This differs from the order of
     * confirmCaseList, which starts with enterId.
     */
    public u<ContactPersionListRecord> contactPersionList(String orderCol, String orderRule, String enterId, String takeId, String status, String startDate, String endDate) {
        return mDatasApi.contactPersionList(orderCol, orderRule, enterId, takeId, status, startDate, endDate);
    }

    public u<ContactPersionRecord> contactPersionQryById(String zpId) {
        return mDatasApi.contactPersionQryById(zpId);
    }

    public u<ContactPersionStaticsRecord> contactPersionTongJi(String enterId) {
        return mDatasApi.contactPersionTongJi(enterId);
    }

    public u<CountNumberRecord> countNumber(String startTime, String endTime, String type) {
        return mDatasApi.countNumber(startTime, endTime, type);
    }

    /**
     * page is passed as a String, so the caller converts the page number.
     */
    public u<FindExamRecord> cusFindExamRecord(String startDate, String endDate,
                                               String certificateName, String examTitle, String paperName, String userName, String page) {
        return mDatasApi.cusFindExamRecord(startDate, endDate, certificateName, examTitle, paperName, userName, page);
    }

    /**
     * Forwards to CustomJobDeal, whose name is capitalised in DatasApi.
     */
    public u<BaseRecord> customJobDeal(SumbitCustomShowBean customBean) {
        return mDatasApi.CustomJobDeal(customBean);
    }

    /**
     * Takes Map<String,String>, whereas the other map-based wrappers take Map<String,Object>.
     * Non-text values must be converted to text before the call.
     */
    public u<BaseRecord> dangerDelayApply(Map<String,String> params) {
        return mDatasApi.dangerDelayApply(params);
    }

    /**
     * The five Strings are forwarded in this order. zgTaskAccid sits fourth, between user and
     * content.
     */
    public u<BaseRecord> dangerDelayExamine(String userName, String check, String user, String zgTaskAccid, String content) {
        return mDatasApi.dangerDelayExamine(userName, check, user, zgTaskAccid, content);
    }
}
