package com.brarevex.ee.http;
import com.brarevex.ee.modle.EnterpriseInfoBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.EducationFamily;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentMessageUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentUpdateBean;
import com.brarevex.ee.modle.bean.FindDisputesDetailRecord;
import com.brarevex.ee.modle.bean.FindMapUserRecord;
import com.brarevex.ee.modle.bean.FindMockExamRecord;
import com.brarevex.ee.modle.bean.FinishProTrainBean;
import com.brarevex.ee.modle.bean.FireParamBeanCopy;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketInspectBean;
import com.brarevex.ee.modle.bean.JobTicketStartBean;
import com.brarevex.ee.modle.bean.JobTicketTransferBean;
import com.brarevex.ee.modle.bean.JobTicketTransferGuardianBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.PersonalUpdateSign;
import com.brarevex.ee.modle.bean.PostEduUserSignBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;
import com.brarevex.ee.modle.bean.ReportDetailBean;
import com.brarevex.ee.modle.bean.RiskYsRecord;
import com.brarevex.ee.modle.bean.RiskYsRefuseRecord;
import com.brarevex.ee.modle.bean.RulesStudyBean;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubmitAdmissionApprovalBean;
import com.brarevex.ee.modle.bean.SubmitCommentBean;
import com.brarevex.ee.modle.bean.SubmitLogRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.SwitchApproveListBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalReportBean;
import com.brarevex.ee.modle.bean.ThreeSteelDataSubmitRecord;
import com.brarevex.ee.modle.bean.TzApplyStaticsticsRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.UpLoadParamSeasonBean2;
import com.brarevex.ee.modle.bean.UpLoadRiskRecord;
import com.brarevex.ee.modle.bean.UpdateExperienceRecord;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.modle.bean.WbApproveListBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.WorkResumptionContentBean;
import com.brarevex.ee.modle.bean.XjUploadRecord;
import com.brarevex.ee.modle.bean.YSOkBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitDeviceMaintenanceBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.modle.bean.monitor.MonitorSumbitRecord;
import com.brarevex.ee.modle.bean.response.BeforeEduResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseTransBean;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTicketBean;
import com.brarevex.ee.utils.LoginUtil;

import g.a.u;
import java.util.List;
import java.util.Map;

/**
 * Thin facade over DatasApi. Every method passes its arguments to the matching DatasApi method
 * unchanged and returns that result. Nothing here validates, converts, caches or retries, so null,
 * empty or out-of-range values reach DatasApi exactly as the caller gave them.
 */
public class HttpUtil {
    /**
     * Instance field, so each new HttpUtil asks Retrofit to build its own DatasApi proxy.
     * RetrofitHelper must be able to return a configured Retrofit when the object is constructed,
     * because this initializer runs then.
     */
    private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);

    /**
     * The list is forwarded as is; an empty or null list is not rejected here.
     */
    public u<BaseRecord> submitInTool(List<AddJobTicketToolBean> list) {
        return mDatasApi.submitInTool(list);
    }

    public u<BaseRecord> submitJobPerformRecord(WorkResumptionContentBean list) {
        return mDatasApi.submitJobPerformRecord(list);
    }

    public u<BaseRecord> submitKszyApprove(ProcessTaskListBean bean) {
        return mDatasApi.submitKszyApprove(bean);
    }

    public u<BaseRecord> submitLogData(SubmitLogRecord map) {
        return mDatasApi.submitLogData(map);
    }

    public u<BaseRecord> submitMeetMonth(MonthMeetingDetailBean.ObjectBean bean) {
        return mDatasApi.submitMeetMonth(bean);
    }

    public u<BaseRecord> submitMonitor(MonitorSumbitRecord map) {
        return mDatasApi.submitMonitor(map);
    }

    /**
     * The four analysis submitters below all take a SubmitWorkAnalysisBean and differ only in the
     * DatasApi method they reach. This one returns a CommitsRecord, while the other three return a
     * WorkAnalysisNetResponse.
     */
    public u<CommitsRecord> submitWorkAnalysisToNet(SubmitWorkAnalysisBean bean) {
        return mDatasApi.iSubmitWorkAnalysisToNet(bean);
    }

    /**
     * Forwards to DatasApi.iSubmUpdateTZyAnalysis; the name differs from this wrapper's.
     */
    public u<WorkAnalysisNetResponse> submitUpdateTZyAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.iSubmUpdateTZyAnalysis(bean);
    }

    public u<WorkAnalysisNetResponse> submitYkAddAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.submitYkAddAnalysis(bean);
    }

    public u<WorkAnalysisNetResponse> submitYkApplyAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.submitYkApplyAnalysis(bean);
    }

    public u<BaseRecord> submitProductDailyCheckResult(DayControlTaskBean bean) {
        return mDatasApi.submitProductDailyCheckResult(bean);
    }

    public u<BaseRecord> submitProductMeetingCheckResult(ProductMonthMeetingItemBean bean) {
        return mDatasApi.submitProductMeetingCheckResult(bean);
    }

    public u<CommonResponse> submitThreeIllegal(ThreeIllegalReportBean bean) {
        return mDatasApi.iSubmitThreeIllegal(bean);
    }

    public u<CommonResponse> submitThreeIllegalApprove(ThreeIllegalApproveResponse.ObjectBean bean) {
        return mDatasApi.iSubmitThreeIllegalApprove(bean);
    }

    /**
     * Five of these parameters are plain Strings in a row. Swapping transSumbNames and
     * transSubmNos, or the name and the mobile, still compiles, so the order must match DatasApi
     * by position.
     */
    public u<CommonResponse> threeIllegalReceive(int approveUserid, int approveEnterpriseId, String approveName, String approveMobile, String transSumbNames, String transSubmNos, int jobticketType) {
        return mDatasApi.iThreeIllegalReceive(approveUserid, approveEnterpriseId, approveName, approveMobile, transSumbNames, transSubmNos, jobticketType);
    }

    public u<CommonResponse> threeIllegalDelay(int approveUserid, int approveEnterpriseId, String deadLine, String transSumbNames, String transSubmNos) {
        return mDatasApi.iThreeIllegalDelay(approveUserid, approveEnterpriseId, deadLine, transSumbNames, transSubmNos);
    }

    /**
     * Parameter order differs from the other three-illegal calls: the name comes before the
     * enterprise id here, but after it in threeIllegalReceive. The types differ, so a swap would
     * not compile, but copying a call site between these methods needs care.
     */
    public u<CommonResponse> threeIllegalCancel(int approveUserid, String approveName, int approveEnterpriseId, String deadLine) {
        return mDatasApi.iThreeIllegalCancel(approveUserid, approveName, approveEnterpriseId, deadLine);
    }

    public u<CommonResponse> updateJobTicketXcj(JobTicketXcjBean bean) {
        return mDatasApi.iUpdateJobTicketXcj(bean);
    }

    public u<BaseRecord> submitProductWeekCheckResult(ProductWeekInspectTaskBean bean) {
        return mDatasApi.submitProductWeekCheckResult(bean);
    }


    /**
     * time is a String and type an int; neither is checked or formatted before being sent.
     */
    public u<CommonResponse> submitSupplementCard(int userId, int organId, String time, int type) {
        return mDatasApi.iSubmitSupplementCard(userId, organId, time, type);
    }

    public u<CommonResponse> submitPatrolInfo(PatrolInfoBean bean) {
        return mDatasApi.iSubmitPatrolInfo(bean);
    }

    /**
     * Overloaded with the (id, type, ids) form below. Java picks the overload from the argument
     * types, and each overload reaches a different DatasApi signature.
     */
    public u<BaseRecord> submitUserSign(Map<String, Object> map) {
        return mDatasApi.submitUserSign(map);
    }

    public u<BaseRecord> submitUserSign(int id, int type, String ids) {
        return mDatasApi.submitUserSign(id, type, ids);
    }

    public u<BaseRecord> submitStuTime(int userId, int dayStuTime, int monthStuTime, int organId, int dayStuTime2, int monthStuTime2, String ids) {
        return mDatasApi.submitStuTime(userId, dayStuTime, monthStuTime, organId, dayStuTime2, monthStuTime2, ids);
    }

    public u<CommitsRecord> updatePersonnel(EducationFamily educationFamily) {
        return mDatasApi.updatePersonnel(educationFamily);
    }

    public u<BaseRecord> updateMeetingTempState(Map<String, Object> map) {
        return mDatasApi.updateMeetingTempState(map);
    }

    public u<BaseRecord> updateImei(Map<String, Object> map) {
        return mDatasApi.updateImei(map);
    }

    public u<BaseRecord> updateUserLeave(Map<String, Object> map) {
        return mDatasApi.updateUserLeave(map);
    }

    public u<BaseRecord> switchApprove(SwitchApproveListBean map) {
        return mDatasApi.switchApprove(map);
    }

    public u<BaseRecord> updateUserOk(Map<String, Object> map) {
        return mDatasApi.updateUserOk(map);
    }

    public u<BaseRecord> uploadPortrait(Map<String, Object> map) {
        return mDatasApi.uploadPortrait(map);
    }

    /**
     * Same bean type as upLoadXjData, but forwarded to a different DatasApi method.
     */
    public u<XjUploadRecord> upLoadXjDataOffline(UpLoadParamBean map) {
        return mDatasApi.upLoadXjDataOffline(map);
    }

    public u<CommitsRecord> updateByPrimaryKey(JobTicketInspectBean map) {
        return mDatasApi.updateByPrimaryKey(map);
    }

    public u<CommitsRecord> updateByPrimaryKeySelective(FireParamBeanCopy map) {
        return mDatasApi.updateByPrimaryKeySelective(map);
    }

    public u<CommonResponse> updateByPrimaryKeysSelective(JobTicketStartBean bean) {
        return mDatasApi.updateByPrimaryKeysSelective(bean);
    }

    public u<JobTickeTempleDetailRecord> updateCustomJob(CustomJobTicketBean bean) {
        return mDatasApi.updateCustomJob(bean);
    }

    public u<CommitsRecord> updateDoc(String id, String signCont, String signTime) {
        return mDatasApi.updateDoc(id, signCont, signTime);
    }

    public u<CommitsRecord> updateApprove(UpdateJobTicketBean map) {
        return mDatasApi.updateApprove(map);
    }

    public u<BaseRecord> updateApplyOrderPlanInfo(AirLiquidTicketBaseInfoBean map) {
        return mDatasApi.updateApplyOrderPlanInfo(map);
    }

    public u<CommitsRecord> updateAccidentMessage(EmergencyAccidentMessageUpdateBean accidentMessageUpdateBean) {
        return mDatasApi.updateAccidentMessage(accidentMessageUpdateBean);
    }

    public u<CommitsRecord> updateAccident(EmergencyAccidentUpdateBean accidentUpdateBean) {
        return mDatasApi.updateAccident(accidentUpdateBean);
    }

    public u<CommitsRecord> updateAccidentHelp(EmergencyAccidentHelpUpdateBean accidentHelpUpdateBean) {
        return mDatasApi.updateAccidentHelp(accidentHelpUpdateBean);
    }

    public u<BaseRecord> urgentConfirmRecord(Map<String, Object> map) {
        return mDatasApi.urgentConfirmRecord(map);
    }

    public u<BaseRecord> updateDangerReasonAnalysis(Map<String, Object> map) {
        return mDatasApi.updateDangerReasonAnalysis(map);
    }

    public u<BaseRecord> submitSecuMeas(Map<String, Object> map) {
        return mDatasApi.submitSecuMeas(map);
    }

    public u<XjUploadRecord> updateTask(UpLoadParamSeasonBean2 params) {
        return mDatasApi.updateTask(params);
    }

    public u<BaseRecord> submitWeekReport(ReportDetailBean map) {
        return mDatasApi.submitWeekReport(map);
    }

    /**
     * submitTicketMaintenance and updateMaintenanceBaseInfo take the same bean type. The choice of
     * method alone decides which DatasApi call is made.
     */
    public u<BaseRecord> submitTicketMaintenance(SubmitDeviceMaintenanceBean map) {
        return mDatasApi.submitTicketMaintenance(map);
    }

    public u<BaseRecord> updateMaintenanceBaseInfo(SubmitDeviceMaintenanceBean map) {
        return mDatasApi.updateMaintenanceBaseInfo(map);
    }

    public u<BaseRecord> updateMaintenanceStage(SubmitMeasureItemBean map) {
        return mDatasApi.updateMaintenanceStage(map);
    }

    public u<BaseRecord> submitWbJobNew(WbApproveListBean map) {
        return mDatasApi.submitWbJobNew(map);
    }

    public u<BaseRecord> updateYdZuoYe(JobLicenseItemBean map) {
        return mDatasApi.updateYdZuoYe(map);
    }

    public u<BaseRecord> transferYdZuoYe(JobLicenseTransBean map) {
        return mDatasApi.transferYdZuoYe(map);
    }

    public u<BaseRecord> updateYdLock(LockListItemBean map) {
        return mDatasApi.updateYdLock(map);
    }

    public u<BaseRecord> submitZyTransfer(JobTicketTransferBean map) {
        return mDatasApi.submitZyTransfer(map);
    }

    public u<BaseRecord> submitZyTaskTransfer(JobTicketTransferGuardianBean map) {
        return mDatasApi.submitZyTaskTransfer(map);
    }

    public u<WorkAnalysisNetResponse> submitZyAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.submitZyAnalysis(bean);
    }

    public u<BaseRecord> upZyApply(Map<String, Object> map) {
        return mDatasApi.upZyApply(map);
    }

    public u<BaseRecord> submitZdFileApprove(Map<String, Object> map) {
        return mDatasApi.submitZdFileApprove(map);
    }

    /**
     * Seven String parameters. The compiler cannot catch a misordered argument, so callers must
     * keep this exact order.
     */
    public u<SetZgUserNewRecord> transNotXj(String id, String nodeTime, String anotherTime, String content, String search1, String search2, String userId) {
        return mDatasApi.transNotXj(id, nodeTime, anotherTime, content, search1, search2, userId);
    }

    public u<BaseRecord> transferCheckTask(Map<String, Object> map) {
        return mDatasApi.transferCheckTask(map);
    }

    /**
     * submitTaskReturn and submitTaskComplete accept the same bean. Only the method name separates
     * a return from a completion.
     */
    public u<BaseRecord> submitTaskReturn(SubmitAdmissionApprovalBean bean) {
        return mDatasApi.submitTaskReturn(bean);
    }

    public u<BaseRecord> submitTaskComplete(SubmitAdmissionApprovalBean bean) {
        return mDatasApi.submitTaskComplete(bean);
    }

    public u<BaseRecord> submitTaskRecord(GovernmentInspectSubmitBean bean) {
        return mDatasApi.submitTaskRecord(bean);
    }

    public u<BaseRecord> submitProjJpkApp(SafeDiscloseBean.ObjectBean bean) {
        return mDatasApi.submitProjJpkApp(bean);
    }

    public u<BeforeEduResponse> teacherFinishProTrain(FinishProTrainBean bean) {
        return mDatasApi.teacherFinishProTrain(bean);
    }

    public u<BaseRecord> submitUpdateApproveNode(ProcessTaskListBean bean) {
        return mDatasApi.submitUpdateApproveNode(bean);
    }

    /**
     * The token is not filled in here; callers supply it on every token-taking method.
     */
    public u<TzApplyStaticsticsRecord> tZyApplyStatistics(String token) {
        return mDatasApi.tZyApplyStatistics(token);
    }

    /**
     * Paging values are Strings and are passed without parsing or range checks, so "0", "" or
     * non-numeric text reach DatasApi as given.
     */
    public u<TZyApplyPageInfoRecord> tZyApplyPageInfo(String token, String pageNum, String pageSize, String state) {
        return mDatasApi.tZyApplyPageInfo(token, pageNum, pageSize, state);
    }

    public u<BaseRecord> verifyAndResetPwd(String token, String type) {
        return mDatasApi.verifyAndResetPwd(token, type);
    }

    /**
     * type is a boxed Integer and may be null. It is forwarded without unboxing, so this wrapper
     * cannot throw on it.
     */
    public u<PersonalUpdateSign> updatePersonalSignData(String token, Integer type) {
        return mDatasApi.updatePersonalSignData(token, type);
    }

    public u<BaseRecord> submitUpdatePerson(Map<String, Object> map) {
        return mDatasApi.submitUpdatePerson(map);
    }

    public u<CommitsRecord> updateDutySign(String id, String signCont, String signTime, String enterpriseId, String headType) {
        return mDatasApi.updateDutySign(id, signCont, signTime, enterpriseId, headType);
    }

    public u<CommitsRecord> urgeInCharger(String id, String signCont, String signTime, String enterpriseId) {
        return mDatasApi.urgeInCharger(id, signCont, signTime, enterpriseId);
    }

    public u<CommitsRecord> urgeRiskInCharger(String id, String signCont, String signTime, String enterpriseId) {
        return mDatasApi.urgeRiskInCharger(id, signCont, signTime, enterpriseId);
    }

    public u<CommitsRecord> urgeHiddenDanger(String useriIds, String id, String type, String signCont, String signTime) {
        return mDatasApi.urgeHiddenDanger(useriIds, id, type, signCont, signTime);
    }

    /**
     * Takes the same UpLoadParamBean as upLoadXjDataOffline but forwards to DatasApi.upLoadData.
     * The two are distinguished only by which method the caller picks.
     */
    public u<XjUploadRecord> upLoadXjData(UpLoadParamBean bean) {
        return mDatasApi.upLoadData(bean);
    }

    public u<UpLoadRiskRecord> upLoadRisk(DynamicUploadParamBean bean) {
        return mDatasApi.upLoadRisk(bean);
    }

    /**
     * Despite its name, the parameter is a String, not a bean.
     */
    public u<SubEnterpriseAllRecord> getSubEnterprisesAll(String bean) {
        return mDatasApi.getSubEnterprisesAll(bean);
    }

    public u<CommitsRecord> waringInspect(String token, String ysName, String accountId, String ysDuBo, String ysContent, String timeNow) {
        return mDatasApi.waringInspect(token, ysName, accountId, ysDuBo, ysContent, timeNow);
    }

    public u<RiskYsRecord> ysOk(YSOkBean bean) {
        return mDatasApi.ysOk(bean);
    }

    public u<RiskYsRefuseRecord> ysRefuse(String token, String checkId, String accountId, String handleType, String handleDescription) {
        return mDatasApi.ysRefuse(token, checkId, accountId, handleType, handleDescription);
    }

    public u<GetZgUsersRecord> chooseAllPeople1() {
        // The only method that builds its own arguments. It reads LoginUtil.getUserInfo() twice
        // and dereferences both results without a check, so a user must already be logged in. The
        // values are taken when the method is called. Prefixing "" turns enterpriseId into a
        // String, so 42 is sent as "42". organId is passed in its own type.
        return mDatasApi.chooseAllPeople1("" + LoginUtil.getUserInfo().enterpriseId, LoginUtil.getUserInfo().organId);
    }

    public u<CommonResponse> updateOutsourceUserInfo(int userId, int outsourceType) {
        return mDatasApi.iUpdateOutsourceUserInfo(userId, outsourceType);
    }

    public u<CommonResponse> submitComment(SubmitCommentBean bean) {
        return mDatasApi.iSubmitComment(bean);
    }

    public u<CommonResponse> submitRulesStudyInfo(RulesStudyBean bean) {
        return mDatasApi.iSubmitRulesStudyInfo(bean);
    }

    public u<UpdateExperienceRecord> updateExperience(String id, String token) {
        return mDatasApi.updateExperience(id, token);
    }

    public u<BaseRecord> upgradeEmergency(Map<String, Object> map) {
        return mDatasApi.upgradeEmergency(map);
    }

    /**
     * isCompleted3 comes before isCompleted1. Both are int, so passing them in numeric order
     * compiles but sends each value in the other's slot.
     */
    public u<BaseRecord> sumbitFeedBack(String userID, int personType, String content, int isCompleted3, int isCompleted1, String imgurl) {
        return mDatasApi.sumbitFeedBack(userID, personType, content, isCompleted3, isCompleted1, imgurl);
    }

    public u<BaseRecord> updateMyChannel(int userID, String organidId) {
        return mDatasApi.updateMyChannel(userID, organidId);
    }

    public u<BaseRecord> updateEduUserSign(PostEduUserSignBean postEduUserSignBean) {
        return mDatasApi.updateEduUserSign(postEduUserSignBean);
    }

    public u<BaseRecord> updateEnterprise(EnterpriseInfoBean enterpriseInfoBean) {
        return mDatasApi.updateEnterprise(enterpriseInfoBean);
    }

    /**
     * checkId, enterpriseId and handleUserId are consecutive ints, and the four trailing Strings
     * are interchangeable to the compiler, so order is checked only by position.
     */
    public u<BaseRecord> updateHiddenType(int checkId, int enterpriseId, int handleUserId, String ysDuBo, String handleType, String handleDescription, String imgUrl) {
        return mDatasApi.updateHiddenType(checkId, enterpriseId, handleUserId, ysDuBo, handleType, handleDescription, imgUrl);
    }

    public u<BaseRecord> submitThreeSteelData(ThreeSteelDataSubmitRecord record) {
        return mDatasApi.submitThreeSteelData(record);
    }

    public u<FindMockExamRecord> findExamQuiz(String examId) {
        return mDatasApi.findExamQuiz(examId);
    }

    /**
     * Forwards to findMedicalDisputesRecordDetails; the wrapper drops "Details" from the name.
     */
    public u<FindDisputesDetailRecord> findMedicalDisputesRecord(String ysId) {
        return mDatasApi.findMedicalDisputesRecordDetails(ysId);
    }

    public u<FindMapUserRecord> findUserInfo(String personId) {
        return mDatasApi.findUserInfo(personId);
    }

    /**
     * Eleven positional parameters of mixed String and int types. Adjacent ints such as organId
     * and regionType, or state and userId, can be swapped without a compile error.
     */
    public u<BaseRecord> videoPublish(String token, String cover, String description, String enterpriseId, String headType, int organId, int regionType,
        int state, String url, int userId, int type) {
        return mDatasApi.videoPublish(token, cover, description, enterpriseId, headType,
            organId, regionType, state, url, userId, type);
    }
}
