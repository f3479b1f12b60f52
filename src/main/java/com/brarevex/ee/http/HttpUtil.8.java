package com.brarevex.ee.http;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.modle.WbEnterRecord;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketAqcsBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.AttendanceAddBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CommitElectronTicketBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.DepartmentDailySummaryBean;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.ElectronIllegalBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentLetterBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentMessageBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentReportBean;
import com.brarevex.ee.modle.bean.EmergencyAlarmBean;
import com.brarevex.ee.modle.bean.EmergencyAlarmDetailBean;
import com.brarevex.ee.modle.bean.EmergencyPermissionBean;
import com.brarevex.ee.modle.bean.ExamPaperBean;
import com.brarevex.ee.modle.bean.GetRedEnvelopeBean;
import com.brarevex.ee.modle.bean.HdAppraiseRecord;
import com.brarevex.ee.modle.bean.HiddenDangerInspectSignBean;
import com.brarevex.ee.modle.bean.HospitalDisputeCloseBean;
import com.brarevex.ee.modle.bean.InserRecord;
import com.brarevex.ee.modle.bean.InspectStatByDayRecord;
import com.brarevex.ee.modle.bean.InspectStatByMonthRecord;
import com.brarevex.ee.modle.bean.JobTicketModifyOperatorBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.JsaAnalysisBean;
import com.brarevex.ee.modle.bean.JudgeRiskCanJudgeBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.LongJiBean;
import com.brarevex.ee.modle.bean.MeetingCreateRecord;
import com.brarevex.ee.modle.bean.MonitorDataBean;
import com.brarevex.ee.modle.bean.NotLearnNameRecord;
import com.brarevex.ee.modle.bean.PersionGridDetailRecord;
import com.brarevex.ee.modle.bean.PressParamterBean;
import com.brarevex.ee.modle.bean.PressTaskRecord;
import com.brarevex.ee.modle.bean.ProcessModifyRequest;
import com.brarevex.ee.modle.bean.QueryRecordwithPageRecord;
import com.brarevex.ee.modle.bean.QueryTaskwithPageRecord;
import com.brarevex.ee.modle.bean.QueryVideowithPageRecord;
import com.brarevex.ee.modle.bean.RefuseTaskRecord;
import com.brarevex.ee.modle.bean.RewardPermissionRecord;
import com.brarevex.ee.modle.bean.RiskTraceBean;
import com.brarevex.ee.modle.bean.RiskZgRecord;
import com.brarevex.ee.modle.bean.RubishCateRecord;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.modle.bean.SceneTrainDetailRecord;
import com.brarevex.ee.modle.bean.SearchByZyApplywithPageRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SearchUserRecord;
import com.brarevex.ee.modle.bean.ShowRedEnvelopeBean;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.TrainBean;
import com.brarevex.ee.modle.bean.TrainItemBean;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.VideoChatCreateBean;
import com.brarevex.ee.modle.bean.VideoChatInfoRecord;
import com.brarevex.ee.modle.bean.VideoListBean;
import com.brarevex.ee.modle.bean.WorkShopBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.IsAnalysisResponse;
import com.brarevex.ee.modle.bean.response.IsHolidayResponse;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;
import com.brarevex.ee.modle.bean.response.JobTicketGetApproveResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;

import g.a.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Wrapper methods that forward requests to the shared DatasApi instance.
public class HttpUtil {

	/**
	 * Set once when the HttpUtil is constructed, from whatever
	 * RetrofitHelper.getInstance().getRetrofit() returns at that moment. Retrofit's create builds
	 * a new DatasApi proxy on each call, so each HttpUtil holds its own proxy. A later change to
	 * the Retrofit held by RetrofitHelper does not reach an existing HttpUtil.
	 */
	private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);



    /**
     * Every method in this class forwards its arguments unchanged and without checks. A null bean,
     * map or string reaches DatasApi exactly as given.
     */
    public u<CommitsRecord> insertAccidentMessage(EmergencyAccidentMessageBean bean) {
        return mDatasApi.insertAccidentMessage(bean);
    }

    public u<CommitsRecord> insertAccidentReport(EmergencyAccidentReportBean bean) {
        return mDatasApi.insertAccidentReport(bean);
    }

    /**
     * All fourteen values are Strings passed straight through in the same order. Swapping two of
     * them, for example isRight and rightAnswer, still compiles and sends the wrong field.
     */
    public u<InserRecord> insertAnswerRecord(String TCheckId, String companyId, String deptId, String essayQuestion, String isRight, String organizationId,
                                             String questionId, String questionType, String rightAnswer, String safetyCheckPaperId, String safetyTrainPlanId,
                                             String safetyValue, String selectAnsw, String type){
        return mDatasApi.insertAnswerRecord(TCheckId,companyId, deptId, essayQuestion, isRight, organizationId, questionId, questionType, rightAnswer, safetyCheckPaperId, safetyTrainPlanId, safetyValue, selectAnsw, type);
    }

    public u<CommitsRecord> insertContingencyPlanViews(String planId,String companyId,String type,String userId,String userName){
        return mDatasApi.insertContingencyPlanViews(planId,companyId,type,userId,userName);
    }

    public u<CommitsRecord> insertExtraContent(Map<String, String> params) {
        return mDatasApi.insertExtraContent(params);
    }

    public u<MeetingCreateRecord> insertMeetingTemp(VideoChatCreateBean bean) {
		return mDatasApi.insertMeetingTemp(bean);
	}

    public u<CommitsRecord> insertOfficialLetter(EmergencyAccidentLetterBean bean) {
        return mDatasApi.insertOfficialLetter(bean);
    }

    public u<CommitsRecord> insertRiskTrace(RiskTraceBean bean) {
        return mDatasApi.insertRiskTrace(bean);
    }

	/**
	 * The parameter type is ArrayList, not List, so a list of another implementation must be
	 * copied into an ArrayList before calling.
	 */
	public u<CommitsRecord> insertSchAttendanceList(ArrayList<AttendanceAddBean> bean) {
		return mDatasApi.insertSchAttendanceList(bean);
	}

	public u<CommitsRecord> insertSchGrade(TrainItemBean bean) {
		return mDatasApi.insertSchGrade(bean);
	}

    public u<CommitsRecord> insertTraiRecord(TrainBean bean) {
        return mDatasApi.insertTraiRecord(bean);
    }

    /**
     * lat and lng are strings and are forwarded unparsed. An empty or malformed coordinate is not
     * rejected here.
     */
    public u<CommitsRecord> insertUserGroupById(String groupId, String lat, String lng, String location, String note, String type) {
        return mDatasApi.insertUserGroupById(groupId, lat, lng, location, note, type);
    }

    public u<InspectStatByDayRecord> inspectStatByDay(String time){
        return mDatasApi.inspectStatByDay(time);
    }
    public u<InspectStatByMonthRecord> inspectStatByMonth(String time){
        return mDatasApi.inspectStatByMonth(time);
    }

    public u<BaseRecord> isLegalPerson(String id, String legalPerson){
        return mDatasApi.isLegalPerson(id,legalPerson);
    }

    public u<LongJiBean> isLongji(Map<String, Object> params) {
        return mDatasApi.isLongji(params);
    }

    /**
     * Several wrappers drop the i prefix of the DatasApi method they call, as here with
     * iJobHasAnalysisTask. When tracing an endpoint, search DatasApi for the prefixed name.
     */
    public u<JobHasAnalysisResponse> jobHasAnalysisTask(int workId, int archId) {
		return mDatasApi.iJobHasAnalysisTask(workId, archId);
	}

    public u<BaseRecord> jobTicketAddSign(Map<String, Object> params) {
		return mDatasApi.jobTicketAddSign(params);
	}

    public u<SearchUserBarbarismRecord> jobTicketAuditInfo(int workId,int type){
        return mDatasApi.iJobTicketAuditInfo(workId,type);
    }

	public u<JobTicketGetApproveResponse> jobTicketModifyGetApproveInfo(int workId, int userId) {
		return mDatasApi.iJobTicketModifyGetApproveInfo(workId, userId);
	}

	public u<CommonResponse> jobTicketModifyUpdateApproveInfo(JobTicketUpdateApproveBean item) {
		return mDatasApi.iJobTicketModifyUpdateApproveInfo(item);
	}

	public u<CommonResponse> jobTicketUpdateApprove(UpdateApproveBean item) {
		return mDatasApi.iJobTicketUpdateApprove(item);
	}

	public u<AqCsSubmitResponse> jobTicketUpdateAqcs(AqCsItemBean item) {
		return mDatasApi.iJobTicketUpdateAqcs(item);
	}
	/**
	 * updateTime is passed as a string, unchanged, together with the two int ids.
	 */
	public u<JudgeRiskCanJudgeBean> judgeCanJumpRisk(int workId, int fxjlhAppTaskId, String updateTime) {
		return mDatasApi.judgeCanJumpRisk(workId,fxjlhAppTaskId,updateTime);
	}

	/**
	 * Both year and searchTime are strings sent without format checks, so they must already match
	 * what the endpoint expects.
	 */
	public u<IsHolidayResponse> judgeDateIsHoliday(String year, String searchTime){
		return mDatasApi.iJudgeDateIsHoliday(year,searchTime);
	}

	public u<IsAnalysisResponse> judgeIsAnalysis(int workId, int archId) {
		return mDatasApi.iJudgeIsAnalysis(workId, archId);
	}

	public u<CommonResponse> judgePublicOfficialGoOut(int userId, int zyJobTicketId) {
		return mDatasApi.iJudgePublicOfficialGoOut(userId, zyJobTicketId);
	}

	/**
	 * userName, password and flag go out unchanged. Any trimming or validation has to happen
	 * before this call.
	 */
	public u<LoginRecord> login(String userName, String password, int flag) {
		return mDatasApi.login(userName, password, flag);
	}

	/**  注销 */
	public u<BaseRecord> logout(Map<String, Object> params) {
		return mDatasApi.logout(params);
	}

    public u<CommitsRecord> meddleHidden(String companyId, String deptId, String userId, String disputeReason, String boss){
        return mDatasApi.meddleHidden(companyId, deptId, userId, disputeReason, boss);
    }

    public u<CommitsRecord> medicalDisputesFinish(HospitalDisputeCloseBean bean){
        return mDatasApi.medicalDisputesFinish(bean);
    }

    public u<NotLearnNameRecord> meetingPeople(String recordId){
        return mDatasApi.meetingPeople(recordId);
    }
    public u<VideoChatInfoRecord> meetingRecord(String meetingId){
        return mDatasApi.meetingRecord(meetingId);
    }

    public u<CommitsRecord> meetingSign(String id, String me, String recordId, String status){
        return mDatasApi.meetingSign(id, me, recordId, status);
    }

    public u<BaseRecord> modifyApprTElecTicket(Map<String, Object> params) {
		return mDatasApi.modifyApprTElecTicket(params);
	}

    public u<BaseRecord> modifyCompanyPromise(SafeCommitBookItemBean bean) {
        return mDatasApi.modifyCompanyPromise(bean);
    }
	public u<CommonResponse> modifyDevice(AddDeviceBean bean) {
		return mDatasApi.iModifyDevice(bean);
	}

	/**
	 * Here longitude comes before latitude. insertUserGroupById takes lat before lng, so check the
	 * order when moving coordinates between the two calls. Both are strings and are not parsed or
	 * range-checked here.
	 */
	public u<CommonResponse> modifyDeviceType(int type, int deviceId, String longitude, String latitude) {
		return mDatasApi.iModifyDeviceType(type, deviceId, longitude, latitude);
	}

	public u<CommonResponse> modifyJhr(List<JobTicketXcjBean> xcjs) {
		return mDatasApi.iModifyJhr(xcjs);
	}

	public u<CommonResponse> modifyProcess(ProcessModifyRequest request) {
		return mDatasApi.iModifyProcess(request);
	}

    public u<CommitsRecord> modifyRectPerson(String id, String approvalStatus, String approvalUserId, String approvalUserName, String companyId, String deptId, String operatorId, String operaterName){
        return mDatasApi.modifyRectPerson(id, approvalStatus, approvalUserId, approvalUserName, companyId, deptId, operatorId, operaterName);
    }

	public u<BaseRecord> modifyRiskXjRecord(RiskXjChildBean bean) {
		return mDatasApi.modifyRiskXjRecord(bean);
	}

    public u<BaseRecord> modifyTElecTicket(CommitElectronTicketBean bean) {
		return mDatasApi.modifyTElecTicket(bean);
	}

	public u<BaseRecord> modifyTZyAnalysisTask(Map<String, Object> params) {
		return mDatasApi.modifyTZyAnalysisTask(params);
	}

	public u<BaseRecord> modifyZyOper(JobTicketModifyOperatorBean bean) {
		return mDatasApi.modifyZyOper(bean);
	}

    public u<NotLearnNameRecord> notLearnName(String nature){
        return mDatasApi.notLearnName(nature);
    }

    public u<SceneTrainDetailRecord> outTrain(String userName, String companyId, String traiRecordId){
        return mDatasApi.outTrain(userName, companyId, traiRecordId);
    }

    public u<PersionGridDetailRecord> persionGridDetail(String userId, String id, String companyId, String type) {
        return mDatasApi.persionGridDetail(userId, id, companyId, type);
    }


	public u<BaseRecord> postAddReason(Map<String, Object> params) {
		return mDatasApi.postAddReason(params);
	}

	public u<BaseRecord> postApplySecuMeas(AirLiquidTicketAqcsBean bean) {
		return mDatasApi.postApplySecuMeas(bean);
	}

	public u<BaseRecord> postDealApplyProcess(AirLiquidProcessListBean bean) {
		return mDatasApi.postDealApplyProcess(bean);
	}

	public u<BaseRecord> postDealRiskAPP(Map<String, Object> params) {
		return mDatasApi.postDealRiskAPP(params);
	}

	public u<BaseRecord> postUpdateSafetySign(AirLiquidProcessListBean bean) {
		return mDatasApi.postUpdateSafetySign(bean);
	}

	public u<BaseRecord> postUserSign(HiddenDangerInspectSignBean bean) {
		return mDatasApi.postUserSign(bean);
	}

    /**
     * taskId goes as a separate argument next to the bean, so it does not need to be set inside
     * PressParamterBean for this call.
     */
    public u<PressTaskRecord> pressTask(String taskId, PressParamterBean bean) {
        return mDatasApi.pressTask(taskId,bean);
    }

	/**
	 * The wrapper takes content first, but DatasApi.putDocument receives it fourth, after fileb,
	 * fileurl and id. Callers must keep to this wrapper's order. Changing either signature without
	 * the other silently swaps the values sent, and because all six are String the compiler will
	 * not catch it.
	 */
	public u<BaseRecord> putDocument(String content, String fileb, String fileurl, String id, String userId, String userName) {
		return mDatasApi.putDocument(fileb, fileurl, id, content, userId, userName);
	}

    public u<EmergencyPermissionBean> qryButtonPermission(Map<String, Object> params){
        return mDatasApi.qryButtonPermission(params);
    }

    public u<ElectronIllegalBean> qryConfigList(int parId) {
		return mDatasApi.qryConfigList(parId);
	}

	public u<DepartmentDailySummaryBean> qryDailyExamStatistics(Map<String, Object> params) {
		return mDatasApi.qryDailyExamStatistics(params);
	}

    public u<EmergencyAlarmBean> qryEgyRcdAllList(Map<String, Object> params){
        return mDatasApi.qryEgyRcdAllList(params);
    }

    public u<EmergencyAlarmBean> qryEgyRcdList(Map<String, Object> params){
        return mDatasApi.qryEgyRcdList(params);
    }

	public u<WorkShopBean> qryEgyWorkshopConfig(Map<String, Object> params) {
		return mDatasApi.qryEgyWorkshopConfig(params);
	}

    public u<EmergencyAlarmDetailBean> qryEgyWorkshopRcdDetail(Map<String, Object> params){
        return mDatasApi.qryEgyWorkshopRcdDetail(params);
    }

	public u<ExamPaperBean> qryExamPaperById(int id) {
		return mDatasApi.qryExamPaperById(id);
	}

    public u<ShowRedEnvelopeBean> qryForExam(Map<String, Object> params){
        return mDatasApi.qryForExam(params);
    }

	public u<HdAppraiseRecord> qryHdAppraiseById(String flag) {
		return mDatasApi.qryHdAppraiseById(flag);
	}

	public u<JsaAnalysisBean> qryJsaAnalysis(Map<String, Object> params) {
		return mDatasApi.qryJsaAnalysis(params);
	}

    public u<EducationRedRecord> qryMenuMark(int userId, int companyId){
        return mDatasApi.qryMenuMark(userId, companyId);
    }

	public u<MonitorDataBean> qryMonitorData(Map<String, Object> params) {
		return mDatasApi.qryMonitorData(params);
	}

    public u<RewardPermissionRecord> qryRewardPermission(int userId, int keyId, int type){
        return mDatasApi.qryRewardPermission(userId, keyId, type);
    }

    public u<VideoListBean> qryVedioGbList(Map<String, Object> params){
        return  mDatasApi.qryVedioGbList(params);
    }

    public u<WbEnterRecord> qryWbEnterCurDayValidByApp(Map<String, Object> params){
        return mDatasApi.qryWbEnterCurDayValidByApp(params);
    }
    public u<ElectronFenceBean> qryZyFenceList(Map<String, Object> params){
        return  mDatasApi.qryZyFenceList(params);
    }

    /**
     * Unlike the Map<String, Object> wrappers, this one takes only string values. Numeric paging
     * values must be converted before they are put in the map.
     */
    public u<QueryRecordwithPageRecord> queryRecordwithPage(Map<String, String> requestMap){
        return mDatasApi.queryRecordwithPage(requestMap);
    }

    /**
     * pageNo and pageSize are strings passed as given. No default applies here for null or empty
     * values.
     */
    public u<QueryTaskwithPageRecord> queryTaskwithPage(String keyword, String pageNo, String pageSize){
        return mDatasApi.queryTaskwithPage(keyword, pageNo, pageSize);
    }

    public u<QueryVideowithPageRecord> queryVideowithPage(int type, String departmentId, String keyword, String organizationId, String pageNo,String pageSize){
        // Only type 2 selects queryVideowithPage1. Every other value, including 0 and negatives,
        // falls through to queryVideowithPage2. The other five arguments reach either endpoint in
        // the same order, unchecked.
        if (type == 2){
            return mDatasApi.queryVideowithPage1(departmentId, keyword, organizationId, pageNo, pageSize);
        }
        return mDatasApi.queryVideowithPage2(departmentId, keyword, organizationId, pageNo, pageSize);
    }

    public u<GetRedEnvelopeBean> receiveRedPackForJpk(Map<String, Object> params){
        return  mDatasApi.receiveRedPackForJpk(params);
    }

    public u<GetRedEnvelopeBean> receiveRedPackForZsk(Map<String, Object> params){
        return  mDatasApi.receiveRedPackForZsk(params);
    }

    public u<BaseRecord> record(int id, String me, int status, String notes){
        return mDatasApi.record(id, me, status, notes);
    }

	public u<CommonResponse> rectifySaveThreeIllegal(ThreeIllegalDetailBean item) {
		return mDatasApi.iRectifySaveThreeIllegal(item);
	}

	/** 申请回收 */
	public u<BaseRecord> recycleApply(Map<String, Object> params) {
		return mDatasApi.recycleApply(params);
	}


	public u<RefuseTaskRecord> refuseTransform(String taskId, String userId) {
		return mDatasApi.refuseTransform(taskId,userId);
	}
    public u<CommitsRecord> reminderDuty(String id, String companyOrganizationId, String jobId, String reminder, String status, String type, String userId){
        return mDatasApi.reminderDuty(id, companyOrganizationId, jobId, reminder, status, type, userId);
    }
	public u<BaseRecord> reportAIWarn(Map<String, Object> params) {
		return mDatasApi.reportAIWarn(params);
	}
	public u<BaseRecord> reportUserConfirmRecord(Map<String, Object> params) {
		return mDatasApi.reportUserConfirmRecord(params);
	}
	public u<BaseRecord> reseRiskTaskByShiftUser(int shiftUserId) {
		return mDatasApi.reseRiskTaskByShiftUser(shiftUserId);
	}

	public u<BaseRecord> resumeRecord(Map<String, Object> params) {
		return mDatasApi.resumeRecord(params);
	}
	public u<BaseRecord> returnJobTicket(Map<String, Object> params) {
		return mDatasApi.returnJobTicket(params);
	}

    public u<BaseRecord> rewardMoney(Map<String, Object> params){
        return mDatasApi.rewardMoney(params);
    }

    /**
     * rewardMoney is an int, so this call cannot carry a fractional amount. The map-based
     * rewardMoney above sends whatever value the caller puts in.
     */
    public u<BaseRecord> rewardMoneySG(int vorId, int userId, String rewardContent, int rewardMoney){
        return mDatasApi.rewardMoneySG(vorId, userId, rewardContent, rewardMoney);
    }

    public u<RiskZgRecord> riskZg(ZgCommitBean bean){
        return mDatasApi.riskZg(bean);
    }
    public u<RubishCateRecord> rubbishCate(String type){
        return mDatasApi.rubbishCate(type);
    }
	public u<BaseRecord> saveHandoverMeasureItem(SubmitMeasureItemBean item) {
		return mDatasApi.saveHandoverMeasureItem(item);
	}
    /**
     * The whole clip travels as one Base64 string in a single call. Base64 grows data by a third,
     * so 300 KB of audio becomes 400 KB of text held in memory.
     */
    public u<CommitsRecord> saveVoiceRecord(String base64, String userId){
        return mDatasApi.saveVoiceRecord(base64, userId);
    }

	public u<SearchByZyApplywithPageRecord> searchByZyApplywithPage(Map<String, Object> params) {
		return mDatasApi.searchByZyApplywithPage(params);
	}

    public u<SearchUserRecord> searchCommandUser(String orgId, String userName){
        return mDatasApi.searchCommandUser(orgId, userName);
    }

	public u<SearchLocationResponse> searchLocationInfo(int companyId, String lvl) {
		return mDatasApi.iSearchLocationInfo(companyId, lvl);
	}

    public u<SearchUserBarbarismRecord> searchUserByOrgId(String orgId, String jobTicketStandId){
        return mDatasApi.searchUserByOrgId(orgId, jobTicketStandId);
    }
    public u<SearchUserRecord> searchUserJobTicket(String keyword, String userId){
        return mDatasApi.searchUserJobTicket(keyword, userId);
    }

}
