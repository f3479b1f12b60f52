package com.brarevex.ee.http;

import android.util.Log;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.CommonUserAttrBean;
import com.brarevex.ee.modle.bean.CustomJobSpeedBean;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.DutySignRecordBean;
import com.brarevex.ee.modle.bean.EducationDetailBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentLookBean;
import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectBuLuBean;
import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;
import com.brarevex.ee.modle.bean.InstitutionFilesBean;
import com.brarevex.ee.modle.bean.IntoWellProgressBean;
import com.brarevex.ee.modle.bean.JobTicketProgressBean;
import com.brarevex.ee.modle.bean.LawSubmitAdviceRecord;
import com.brarevex.ee.modle.bean.OutsourceHistoryBean;
import com.brarevex.ee.modle.bean.OutsourceHistoryDetailBean;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetailBean;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.modle.bean.SafeChooseTrainRecord;
import com.brarevex.ee.modle.bean.SafeTrainDetailRecord;
import com.brarevex.ee.modle.bean.SceneTrainDetailRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionTitleRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorRecord;
import com.brarevex.ee.modle.bean.ThreeSteelStatisticsRecord;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;
import com.brarevex.ee.modle.bean.UrgeWarmingRecord;
import com.brarevex.ee.modle.bean.UserInfoRecord;
import com.brarevex.ee.modle.bean.VideoInfoCountBean;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.modle.bean.WaitingDoTaskRecord;
import com.brarevex.ee.modle.bean.WarnAreaCountBean;
import com.brarevex.ee.modle.bean.WarnRiskCountBean;
import com.brarevex.ee.modle.bean.WarnTypeCountBean;
import com.brarevex.ee.modle.bean.WeekInspectReportBean;
import com.brarevex.ee.modle.bean.WeekReportBean;
import com.brarevex.ee.modle.bean.WorkPlaceRecord;
import com.brarevex.ee.modle.bean.WorkPlaceRecordNew;
import com.brarevex.ee.modle.bean.XjBoardRecord;
import com.brarevex.ee.modle.bean.XjMissionsNotRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.XjOkListRecord;
import com.brarevex.ee.modle.bean.XjOkRecord;
import com.brarevex.ee.modle.bean.YsDetailRecord;
import com.brarevex.ee.modle.bean.YsMissionsRecord;
import com.brarevex.ee.modle.bean.ZgBoardRecord;
import com.brarevex.ee.modle.bean.ZgMissionsRecord;
import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceDetailBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceListBean;
import com.brarevex.ee.modle.bean.huiLong.HLJobTicketBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalBroadResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailButtonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalLogResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalYoyResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseDetailBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;
import com.brarevex.ee.modle.bean.yingDe.LockListBean;
import com.brarevex.ee.modle.bean.yingDe.LockListDetailBean;
import com.brarevex.ee.modle.bean.yingDe.SelectRelationJobTicketBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.utils.LoginUtil;

import g.a.u;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * Thin facade over DatasApi. Each method forwards its arguments unchanged and in the same order,
 * with no checks, defaults or caching, and returns the DatasApi result as is. The only extra work
 * is in getThreeSteelMonitorData, which adds the logged-in user's organ id, and in the two board
 * methods that write a debug log. Many parameters share a type, so a swapped argument compiles
 * without warning; check the matching DatasApi declaration whenever an order changes.
 */
public class HttpUtil {

    /**
     * The API proxy is built once per HttpUtil, when this field is initialised. RetrofitHelper
     * must be able to supply a Retrofit instance by then; if getInstance or create throws,
     * constructing HttpUtil throws with it. All calls on one HttpUtil reuse this proxy.
     */
    private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);

    public u<WaitingDoTaskRecord> getTaskData(int page, int pageSize) {
        return mDatasApi.getTaskData(page,pageSize);
    }

    /**
     * The map is String to String, like getXjMissions, so callers convert numbers to text first.
     * The key names are whatever DatasApi and the server expect; none are checked here.
     */
    public u<TasksRecord> getTasks(Map<String,String>map) {
        return mDatasApi.getTasks(map);
    }

    public u<ThreeIllegalApproveResponse> getThreeIllegalApprove(int id){
        return mDatasApi.iGetThreeIllegalApprove(id);
    }

    public u<ThreeIllegalBroadResponse> getThreeIllegalBroadInfo(int month,String warnDateFrom,String warnDateTo,int id){
        return mDatasApi.iGetThreeIllegalBroadInfo(month, warnDateFrom, warnDateTo, id);
    }

    public u<ThreeIllegalConfigResponse> getThreeIllegalConfig(int id){
        return mDatasApi.iGetThreeIllegalConfig(id);
    }


    public u<ThreeIllegalControlListResponse> getThreeIllegalControlList(Map<String,String>param){
        return mDatasApi.iGetThreeIllegalControlList(param);
    }

    /**
     * The order is status, type, id, here and in getThreeIllegalDetailInfo. All three are int, so
     * a mixed-up order compiles silently.
     */
    public u<ThreeIllegalDetailButtonResponse> getThreeIllegalDetailButton(int status,int type,int id){
        return mDatasApi.iGetThreeIllegalDetailButton(status, type, id);
    }

    public u<ThreeIllegalDetailResponse> getThreeIllegalDetailInfo(int status,int type,int id){
        return mDatasApi.iGetThreeIllegalDetailInfo(status, type, id);
    }

    /**
     * Id comes first here, the reverse of the detail calls above, which end with id.
     */
    public u<ThreeIllegalLogResponse> getThreeIllegalLog(int id,int type){
        return mDatasApi.iGetThreeIllegalLog(id, type);
    }

    /**
     * This method and getThreeIllegalType have the same signature and response type and differ
     * only in the DatasApi method called. Picking the wrong one still compiles and parses.
     */
    public u<ThreeIllegalYoyResponse> getThreeIllegalRectify(int id,int type,String month){
        return mDatasApi.iGetThreeIllegalRectify(id, type, month);
    }


    public u<ThreeIllegalYoyResponse> getThreeIllegalType(int id,int type,String month){
        return mDatasApi.iGetThreeIllegalType(id, type, month);
    }

    public u<ThreeSteelDataRecord> getThreeSteelData(int page, int pageSize, int state, int type) {
        return mDatasApi.getThreeSteelData(page,pageSize, state,type);
    }

    public u<ThreeSteelDataDetailRecord> getThreeSteelDetailData(int id) {
        return mDatasApi.getThreeSteelDetailData(id);
    }

    public u<ThreeSteelDataExceptionRecord> getThreeSteelExceptionData(int id,String timeFrom,String timeTo,String sortStatus) {
        return mDatasApi.getThreeSteelExceptionData(id, timeFrom, timeTo, sortStatus);
    }

    public u<ThreeSteelDataExceptionTitleRecord> getThreeSteelExceptionTitle(int id) {
        return mDatasApi.getThreeSteelExceptionTitle(id);
    }

    public u<ThreeSteelMonitorRecord> getThreeSteelMonitorData(String timeFrom, String timeTo, int page, int pageSize, String workNumber,String phoneOrName) {
        // The organ id is not a parameter. It is read from LoginUtil at call time, so the request
        // always targets whoever is logged in at that moment. If getUserInfo returns null, the
        // field access throws NullPointerException here, synchronously, before any request is
        // created.
        return mDatasApi.getThreeSteelMonitorData(timeFrom, timeTo,page,pageSize, workNumber, phoneOrName, LoginUtil.getUserInfo().organId);
    }

    public u<ThreeSteelMonitorDataRecord> getThreeSteelRecordData(int id) {
        return mDatasApi.getThreeSteelRecordData(id);
    }

    public u<ThreeSteelDataDetailRecord> getThreeSteelScanData(String equipId, String timeFrom, String timeTo, int userId) {
        return mDatasApi.getThreeSteelScanData(equipId, timeFrom, timeTo, userId);
    }

    public u<ThreeSteelStatisticsRecord> getThreeSteelStatistics(int month,int workSpaceId) {
        return mDatasApi.getThreeSteelStatistics(month, workSpaceId);
    }

    /**
     * Map-based calls pass the caller's map straight through. An empty map sends no parameters of
     * its own, and a missing key is not detected here.
     */
    public u<IntoWellProgressBean> getTiaoBanProcess(Map<String, Object> map) {
        return mDatasApi.getTiaoBanProcess(map);
    }

    public u<DeviceMaintenanceDetailBean> getTicketMaintenanceDetail(Map<String,Object> map){
        return mDatasApi.getTicketMaintenanceDetail(map);
    }

    public u<DeviceMaintenanceListBean> getTicketMaintenanceList(Map<String,Object> map){
        return mDatasApi.getTicketMaintenanceList(map);
    }

    public u<AdmissionApprovalBean> getToDoJobEnterFlow(Map<String, Object>map){
        return mDatasApi.getToDoJobEnterFlow(map);
    }

    public u<EnterFactoryApprovalBean> getToDoProjFlow(Map<String, Object>map){
        return mDatasApi.getToDoProjFlow(map);
    }

    public u<WarnAreaCountBean> getTopWarnPosition(Map<String, Object> map) {
        return mDatasApi.getTopWarnPosition(map);
    }

    public u<WarnTypeCountBean> getTopWarnType(Map<String, Object> map) {
        return mDatasApi.getTopWarnType(map);
    }

    /**
     * 获取详细信息
     * @param id
     * @return
     */
    public u<SafeTrainDetailRecord> getTrainDetail(String id, String userId){
        return mDatasApi.getTrainDetail(id,userId);
    }

    /**
     * 获取列表
     * @param userId
     * @return
     */
    public u<SafeChooseTrainRecord> getTrainList(String userId){
        return mDatasApi.getTrainList(userId);
    }

    public u<GovernmentInspectBuLuBean> getUnCheckItemList(Map<String, Object> map) {
        return mDatasApi.getUnCheckItemList(map);
    }

    public u<UrgeWarmingRecord> getUrgeRemind(String expired,String state,String timeFrom,String timeTo, String userId) {
        return mDatasApi.getUrgeRemind(expired, state, timeFrom, timeTo, userId);
    }
    public u<CommonUserAttrBean> getUserAttr(Map<String, Object> map) {
        return mDatasApi.getUserAttr(map);
    }
    public u<VideoEquipmentInfoResponse> getVideoEquipmentInfo(int id) {
        return mDatasApi.iGetVideoEquipmentInfo(id);
    }


    public u<VideoInfoCountBean> getVideoInfoCount(Map<String, Object> map) {
        return mDatasApi.getVideoInfoCount(map);
    }

    /**
     * The order is page, value, pageSize, with the search text between the two paging values. Page
     * and pageSize are boxed Integers, so null compiles here, unlike the int-paged calls.
     */
    public u<VisitRecord> getVisitRecordLists(String userId, Integer page,String value,Integer pageSize) {
        return mDatasApi.getVisitRecordLists(userId,page,value,pageSize);
    }
    public u<WarnRiskCountBean> getWarnRiskStatistics(Map<String, Object> map) {
        return mDatasApi.getWarnRiskStatistics(map);
    }

    public u<OutsourceHistoryDetailBean> getWbJobHisDetail(Map<String, Object> map){
        return mDatasApi.getWbJobHisDetail(map);
    }

    public u<OutsourceHistoryBean> getWbJobHisList(Map<String, Object> map){
        return mDatasApi.getWbJobHisList(map);
    }

    public u<OutsourcingManagementDetailBean> getWbPerson(int id) {
        return mDatasApi.getWbPerson(id);
    }

    public u<WeekReportBean> getWeekReportDetail(Map<String,Object>map){
        return mDatasApi.getWeekReportDetail(map);
    }

    public u<WeekInspectReportBean> getWeekReportList(Map<String,Object> map){
        return mDatasApi.getWeekReportList(map);
    }

    /**
     * UserId is an int here but a String in goOutSubmitClockIn. Convert it at the call site; this
     * class does no conversion.
     */
    public u<CommonResponse> getWithdrawXjInfo(int userId, int id,int status){
        return mDatasApi.iGetWithdrawXjInfo(userId, id, status);
    }

    public u<WorkAnalysisResponse> getWorkAnalysisList(int page, int pageSize, int status,  int type) {
        return mDatasApi.iGetWorkAnalysisList(page, pageSize, status, type);
    }

    public u<WorkAnalysisProjectResponse> getWorkAnalysisProjectList(){
        return mDatasApi.iGetWorkAnalysisProjectList();
    }

    public u<WorkAnalysisRecordResponse> getWorkAnalysisRecord(int page, int pageSize) {
        return mDatasApi.iGetWorkAnalysisRecord(page,  pageSize);
    }


    public u<WorkPlaceRecord> getWorkPlace(int page, int pageSize, int workSpaceId) {
        return mDatasApi.getWorkPlace(page,pageSize,workSpaceId);
    }
    public u<WorkPlaceRecordNew> getWorkPlaceNew(int workAreaId) {
        return mDatasApi.getWorkPlaceNew(workAreaId);
    }

    public u<CustomJobTicketTrendsBean>getWorkTicketInfoFirst(Map<String, Object> map){
        return mDatasApi.getWorkTicketInfoFirst(map);
    }

    public u<ZyAndEnterpriseRecord> getWorkTicketInfoList(Map<String,Object>map){
        return mDatasApi.getWorkTicketInfoList(map);
    }


    public u<CustomJobSpeedBean> getWorkTicketNodeInfo(int workId){
        return mDatasApi.getWorkTicketNodeInfo(workId);
    }


    public u<HLJobTicketBean> getWorkTicketStats(Map<String, Object> map){
        return mDatasApi.getWorkTicketStats(map);
    }

    /**
     * The Xj, Ys and Zg board-child calls all return XjBoardRecord, while getZgBoard and
     * getZgBoardNew return ZgBoardRecord.
     */
    public u<XjBoardRecord> getXjBoardChild(String enterpriseId, String myOrgId) {
        return mDatasApi.getXjBoardChild(enterpriseId, myOrgId);
    }
    public u<XjBoardRecord> getXjBoardNew(String enterpriseId, String myOrgId, String orgId){
        // The tag BoardDebug is shared with getZgBoardNew, so one log filter shows both. The
        // message is built by concatenation on every call, and a null id appears as the text null.
        Log.d("BoardDebug","orgId 【"+orgId+"】"+"enterpriseId【"+enterpriseId+"】"+"myOrgId "+"【"+myOrgId+"】");
        return mDatasApi.getXjBoardNew(enterpriseId, myOrgId,orgId);
    }

    /**
     * This query map is typed String to String, unlike getXjNotMissions, which takes String to
     * Object. Values must be turned into text before the call.
     */
    public u<XjMissionsRecord> getXjMissions(Map<String, String> map) {
        return mDatasApi.getXjMissions(map);
    }

    public u<XjMissionsNotRecord> getXjNotMissions(Map<String, Object> map) {
        return mDatasApi.getXjNotMissions(map);
    }
    public u<XjOkRecord> getXjOkData(String userId) {
        return mDatasApi.getXjOkData(userId);
    }
    public u<XjOkListRecord> getXjOkDataList(String month, String userId) {
        return mDatasApi.getXjOkDataList(month,userId);
    }

    public u<SelectRelationJobTicketBean> getYdDangerZyApply(Map<String, Object> map) {
        return mDatasApi.getYdDangerZyApply(map);
    }

    public u<LockListDetailBean> getYdLockDetail(Map<String, Object> map) {
        return mDatasApi.getYdLockDetail(map);
    }

    public u<LockListBean> getYdLockList(Map<String, Object> map) {
        return mDatasApi.getYdLockList(map);
    }

    public u<JobLicenseLogBean> getYdZuoLogList(Map<String, Object> map) {
        return mDatasApi.getYdZuoLogList(map);
    }

    public u<JobLicenseDetailBean> getYdZuoYeDetail(Map<String, Object> map) {
        return mDatasApi.getYdZuoYeDetail(map);
    }

    /**
     * This returns the same WorkAnalysisRecordResponse as getWorkAnalysisRecord, but takes a map
     * instead of page and pageSize. Paging keys must therefore be placed in the map by the caller.
     */
    public u<WorkAnalysisRecordResponse> getYkAnalysisRecord(@QueryMap Map<String,Object> body){
        return mDatasApi.getYkAnalysisRecord(body);
    }


    public u<XjBoardRecord> getYsBoardChild(String enterpriseId, String myOrgId) {
        return mDatasApi.getYsBoardChild(enterpriseId, myOrgId);
    }
    public u<YsDetailRecord> getYsDetailData(String userId) {
        return mDatasApi.getYsDetailData(userId);
    }
    /**
     * Unlike the other paged calls, pageSize comes before page here. Both are Strings, so passing
     * them in page, pageSize order still compiles and sends the values swapped.
     */
    public u<YsMissionsRecord> getYsMissions(String month, String userId, String pageSize, String page) {
        return mDatasApi.getYsMissions(month,userId,pageSize,page);
    }

    public u<ThreeLevelEducationBean> getYxExamList(int page, int pageSize, int mid, int flag) {
        return mDatasApi.getYxExamList(page, pageSize,mid,flag);
    }
    public u<EducationDetailBean> getYxExamListDetail(int vid) {
        return mDatasApi.getYxExamListDetail(vid);
    }


    public u<JobTicketProgressBean>getZYProcessApp(Map<String,Object>map){
        return mDatasApi.getZYProcessApp(map);
    }
    public u<InstitutionFilesBean> getZdFileAllListApp(Map<String, Object> map) {
        return mDatasApi.getZdFileAllListApp(map);
    }
    public u<InstitutionFileDetailBean> getZdFileDetail(Map<String, Object> map) {
        return mDatasApi.getZdFileDetail(map);
    }

    public u<LawSubmitAdviceRecord> getZgAdviceHistory(int id) {
        return mDatasApi.getZgAdviceHistory(id);
    }
    public u<ZgBoardRecord> getZgBoard(String enterpriseId, String organId) {
        return mDatasApi.getZgBoard(enterpriseId, organId);
    }

    public u<XjBoardRecord> getZgBoardChild(String enterpriseId, String orgId) {
        return mDatasApi.getZgBoardChild(enterpriseId, orgId);
    }

    public u<ZgBoardRecord> getZgBoardNew(String enterpriseId, String myOrgId,String orgId){
        // This is the same log line and tag as getXjBoardNew; keep the two in step if the format
        // changes.
        Log.d("BoardDebug","orgId 【"+orgId+"】"+"enterpriseId【"+enterpriseId+"】"+"myOrgId "+"【"+myOrgId+"】");
        return mDatasApi.getZgBoardNew(enterpriseId, myOrgId,orgId);
    }
    public u<ZgMissionsRecord> getZgMissions(String month, String myOrgId) {
        return mDatasApi.getZgMissions(month, myOrgId);
    }
    public u<DispatchUserBean> getZgUser(String enterpriseId, String organId, String userId) {
        return mDatasApi.getZgUser(enterpriseId,organId,userId);
    }
    /**
     * Choose, Trans and Transs take identical arguments and all return GetZpUsersRecord. They
     * differ only in which DatasApi method they call, so the method name alone selects the
     * request.
     */
    public u<GetZpUsersRecord> getZpUsersChoose(String unitId, String erpCodeList) {
        return mDatasApi.getZpUsersChoose(unitId,erpCodeList);
    }
    public u<GetZpUsersRecord> getZpUsersTrans(String unitId, String erpCodeList) {
        return mDatasApi.getZpUsersTrans(unitId,erpCodeList);
    }
    public u<GetZpUsersRecord> getZpUsersTranss(String unitId, String erpCodeList) {
        return mDatasApi.getZpUsersTranss(unitId,erpCodeList);
    }

    public u<DutySignRecordBean> getZrDutyUserRecord(Map<String, Object> map) {
        return mDatasApi.getZrDutyUserRecord(map);
    }

    public u<ThreeViolationCountBean> getZzkPunishCount(Map<String,Object> map){
        return mDatasApi.getZzkPunishCount(map);
    }

    public u<CommonResponse> goOutSubmitClockIn(String userId, int id, int status){
        return mDatasApi.iGoOutSubmitClockIn(userId, id, status);
    }


    public u<RiskWithMultipleConditionRecord> hiddenByRiskPointIdwithPage(String hiddenDangerName, String  riskPiont,String page) {
        return mDatasApi.hiddenByRiskPointIdwithPage(hiddenDangerName,riskPiont,page);
    }

    public u<CommitsRecord> hiddenDangerIsUp(String id, String isUpToCountry) {
        return mDatasApi.hiddenDangerIsUp(id,isUpToCountry);
    }

    public u<UserInfoRecord> idByName(String name) {
        return mDatasApi.idByName(name);
    }

    public u<SceneTrainDetailRecord> inTrain(String keyword, String start_date,String end_date, String userId,String groupType){
        return mDatasApi.inTrain(keyword, start_date, end_date, userId, groupType);
    }



    /**
     * 紧急事故上报
     * @param parms
     * @return
     */
    public u<CommitsRecord> insertAccident(EmergencyAccidentBean parms) {
        // The same bean object is handed to DatasApi; this method neither copies nor checks it.
        return mDatasApi.insertAccident(parms);
    }

    /**
     * The help report is forwarded the same way as insertAccident and returns the same
     * CommitsRecord type.
     */
    public u<CommitsRecord> insertAccidentAccidentHelp(EmergencyAccidentHelpBean parms){
        return mDatasApi.insertAccidentAccidentHelp(parms);
    }


    public u<CommitsRecord> insertAccidentLook(EmergencyAccidentLookBean parms) {
        return mDatasApi.insertAccidentLook(parms);
    }



}
