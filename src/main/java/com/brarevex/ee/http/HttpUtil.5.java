package com.brarevex.ee.http;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.ProjectManageBean;
import com.brarevex.ee.modle.bean.AirLiquidIsAnalysisBean;
import com.brarevex.ee.modle.bean.AirLiquidIsYanShouBean;
import com.brarevex.ee.modle.bean.ChannelBean;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.modle.bean.ContractorFilesBean;
import com.brarevex.ee.modle.bean.DangerContentListRecord;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.GetLrUsersRecord;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;
import com.brarevex.ee.modle.bean.HiddenDangerCheckDetailBean;
import com.brarevex.ee.modle.bean.InspectRecordBean;
import com.brarevex.ee.modle.bean.InspectRecordNewBean;
import com.brarevex.ee.modle.bean.JobPerformanceBean;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.JobTickeTempleRecord;
import com.brarevex.ee.modle.bean.JobTicketIsPhotoBean;
import com.brarevex.ee.modle.bean.JsMissionsRecord;
import com.brarevex.ee.modle.bean.LatestVersionRecord;
import com.brarevex.ee.modle.bean.LevelCountRecord;
import com.brarevex.ee.modle.bean.LevelListCountRecord;
import com.brarevex.ee.modle.bean.LevelListDetailRecord;
import com.brarevex.ee.modle.bean.MapLineBean;
import com.brarevex.ee.modle.bean.MapReturnRecord;
import com.brarevex.ee.modle.bean.MapRiskRecord;
import com.brarevex.ee.modle.bean.MaterGrid;
import com.brarevex.ee.modle.bean.MaterialDetailGrid;
import com.brarevex.ee.modle.bean.MemberXjDataRecord;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.modle.bean.MineJobTicketDetailBean;
import com.brarevex.ee.modle.bean.MineJobTicketListBean;
import com.brarevex.ee.modle.bean.MineJobTicketProgressBean;
import com.brarevex.ee.modle.bean.MineJobTicketTaskCountBean;
import com.brarevex.ee.modle.bean.MonthMeetingBean;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.NewGridPlan;
import com.brarevex.ee.modle.bean.NewGridPlanCountAndName;
import com.brarevex.ee.modle.bean.NewGridPlanSearch;
import com.brarevex.ee.modle.bean.NewWarningListBean;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.OrgUserListRecord;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.modle.bean.OutsourcingManagementCode;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetail;
import com.brarevex.ee.modle.bean.ParkingManageDetailBean;
import com.brarevex.ee.modle.bean.ParkingManageListBean;
import com.brarevex.ee.modle.bean.PersonAccessDetailBean;
import com.brarevex.ee.modle.bean.PersonAccessListBean;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.modle.bean.RelationJobTicketBean;
import com.brarevex.ee.modle.bean.SearchMeetingsRecord;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
import com.brarevex.ee.modle.bean.SiteExplorationPeopleListBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.ThreeViolationBean;
import com.brarevex.ee.modle.bean.ThreeViolationListBean;
import com.brarevex.ee.modle.bean.UserXjRecord;
import com.brarevex.ee.modle.bean.WarnVideoListBean;
import com.brarevex.ee.modle.bean.WarningCountBean;
import com.brarevex.ee.modle.bean.WarningDetailBean;
import com.brarevex.ee.modle.bean.WarningPushDetailBean;
import com.brarevex.ee.modle.bean.WarningPushListBean;
import com.brarevex.ee.modle.bean.WarningTypeListBean;
import com.brarevex.ee.modle.bean.WbJobBean;
import com.brarevex.ee.modle.bean.WorkResumptionBean;
import com.brarevex.ee.modle.bean.WorkResumptionDetailBean;
import com.brarevex.ee.modle.bean.XjBoardListRecord;
import com.brarevex.ee.modle.bean.ZgBoardListRecord;
import com.brarevex.ee.modle.bean.monitor.MonitorListDetailRecord;
import com.brarevex.ee.modle.bean.monitor.MonitorListRecord;
import com.brarevex.ee.modle.bean.response.JobSpeedResponse;
import com.brarevex.ee.modle.bean.response.MapInfoResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.modle.bean.response.OtherSearchResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwzbResponse;
import com.brarevex.ee.modle.bean.response.TicketChangeResponse;
import com.brarevex.ee.modle.bean.response.TicketGetPdfResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseListBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;

import g.a.u;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * Thin facade over the DatasApi proxy. Every method forwards its arguments in the same order and
 * returns the proxy's u value unchanged. Paths, query names and body encoding come only from
 * DatasApi's declarations, so behaviour changes belong there rather than here.
 */
public class HttpUtil {

    /**
     * Evaluated once, when an HttpUtil is constructed, from whatever Retrofit the RetrofitHelper
     * singleton returns at that moment. An instance keeps that proxy for its lifetime, so a
     * Retrofit replaced later only reaches HttpUtil objects created afterwards.
     */
    private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);

    /**
     * The params map is passed by reference and this class adds no keys or defaults. Every
     * map-based method here relies on the caller to supply all values the endpoint expects, and an
     * empty map is forwarded as is.
     */
    public u<ContractorFilesBean> getInEnterByEnterId(Map<String, Object> params) {
        return mDatasApi.getInEnterByEnterId(params);
    }

    public u<ContractorDetailBean> getInEnterDetail(Map<String, Object> params) {
        return mDatasApi.getInEnterDetail(params);
    }

    public u<IndustryTypeListBean> getIndustryType() {
        return mDatasApi.getIndustryType();
    }

    public u<AirLiquidIsAnalysisBean> getIsNeedAddAnalysis(@QueryMap Map<String, Object> params) {
        return mDatasApi.getIsNeedAddAnalysis(params);
    }

    public u<AirLiquidIsYanShouBean> getIsCanYanpiao(@QueryMap Map<String, Object> params) {
        return mDatasApi.getIsCanYanpiao(params);
    }

    public u<JobTicketIsPhotoBean> getIsPhoto(Map<String, Object> params) {
        return mDatasApi.getIsPhoto(params);
    }

    public u<JobLicenseListBean> getJobLicenseList(Map<String, Object> params) {
        return mDatasApi.getJobLicenseList(params);
    }

    //安全履职检查报告
    public u<InspectRecordBean> getJobPerformInspectRecordApp(Map<String, Object> params) {
        return mDatasApi.getJobPerformInspectRecordApp(params);
    }

    public u<InspectRecordNewBean> getJobPerformInspectRecordNew(Map<String, Object> params) {
        return mDatasApi.getJobPerformInspectRecordNew(params);
    }


    //安全履职检查
    public u<WorkResumptionBean> getJobPerformRecord(Map<String, Object> params) {
        return mDatasApi.getJobPerformRecord(params);
    }

    //安全履职（新）
    public u<JobPerformanceBean> getJobPerformRecordAPPNew(Map<String, Object> params) {
        return mDatasApi.getJobPerformRecordAPPNew(params);
    }

    //安全履职检查详情
    public u<WorkResumptionDetailBean> getJobPerformRecordDetail(Map<String, Object> params) {
        return mDatasApi.getJobPerformRecordDetail(params);
    }

    public u<ProjectManageDetailBean> getJobProjDetail(Map<String, Object> params) {
        return mDatasApi.getJobProjDetail(params);
    }

    public u<ProjectManageBean> getJobProjListByEnterId(Map<String, Object> params) {
        return mDatasApi.getJobProjListByEnterId(params);
    }

    /**
     * Some DatasApi counterparts carry an i prefix, such as iGetJobTicketChangeRecord,
     * iGetMapInfo, iGetOnDutyList and iGetPatrolAnalysisRwgk. Search for the prefixed name when
     * tracing these calls.
     */
    public u<TicketChangeResponse> getJobTicketChangeRecord(int ticketId) {
        return mDatasApi.iGetJobTicketChangeRecord(ticketId);
    }

    /**
     * All four arguments are Strings, so swapping deptId, startTime, endTime or keyword still
     * compiles. Their positions must stay in step with DatasApi.
     */
    public u<TZyApplyPageInfoRecord> getJobTicketModifyList(String deptId, String startTime, String endTime, String keyword) {
        return mDatasApi.iGetJobTicketModifyList(deptId, startTime, endTime, keyword);
    }

    public u<TicketGetPdfResponse> getJobTicketPdfInfo(int enterId, int applyId) {
        return mDatasApi.iGetJobTicketPdfInfo(enterId, applyId);
    }

    public u<JobSpeedResponse> getJobTicketSpeed(int ticketId) {
        return mDatasApi.iGetJobTicketSpeed(ticketId);
    }

    // 作业票工单模板列表
    public u<JobTickeTempleRecord> getJobTicketTemple(String startTime, int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded without checks, so zero or negative values reach the
        // proxy untouched.
        return mDatasApi.getJobTicketTemple(startTime, pageNum, pageSize);
    }

    // 作业票工单模板详情
    public u<JobTickeTempleDetailRecord> getJobTicketTempleDetail(String startTime) {
        return mDatasApi.getJobTicketTempleDetail(startTime);
    }


    public u<JsMissionsRecord> getJsMissions(String startTime, String endTime) {
        return mDatasApi.getJsMissions(startTime, endTime);
    }

    public u<SelectKjPlaceListBean> getKjPlaceList(Map<String, Object> params) {
        return mDatasApi.getKjPlaceList(params);
    }

    public u<MineJobTicketListBean> getKszyApplyApproveList(Map<String, Object> params) {
        return mDatasApi.getKszyApplyApproveList(params);
    }

    public u<MineJobTicketDetailBean> getKszyApplyDetailAPP(Map<String, Object> params) {
        return mDatasApi.getKszyApplyDetailAPP(params);
    }

    public u<MineJobTicketListBean> getKszyApplyListApp(Map<String, Object> params) {
        return mDatasApi.getKszyApplyListApp(params);
    }

    public u<MineJobTicketListBean> getKszyApplyListPC(Map<String, Object> params) {
        return mDatasApi.getKszyApplyListPC(params);
    }

    public u<MineJobTicketProgressBean> getKszyApplyProcess(Map<String, Object> params) {
        return mDatasApi.getKszyApplyProcess(params);
    }

    public u<PersonAccessListBean> getKszyApproveEnterRecord(Map<String, Object> params) {        // 通行证审批记录
        return mDatasApi.getKszyApproveEnterRecord(params);
    }

    public u<PersonAccessDetailBean> getKszyApproveEnterRecordDetail(Map<String, Object> params) {        // 通行证审批记录详情
        return mDatasApi.getKszyApproveEnterRecordDetail(params);
    }

    public u<SiteExplorationPeopleListBean> getKszyCommonProcess(Map<String, Object> params) {
        return mDatasApi.getKszyCommonProcess(params);
    }

    public u<PersonAccessListBean> getKszyDelayApprove(Map<String, Object> params) {    // 通行证延期列表
        return mDatasApi.getKszyDelayApprove(params);
    }

    public u<PersonAccessListBean> getKszyEnterRecordList(Map<String, Object> params) {   // 通行证记录列表
        return mDatasApi.getKszyEnterRecordList(params);
    }

    public u<HiddenDangerCheckBean> getKszyInspectData(Map<String, Object> params) {   // 隐患检查列表
        return mDatasApi.getKszyInspectData(params);
    }

    public u<HiddenDangerCheckDetailBean> getKszyInspectDataDetail(Map<String, Object> params) {   // 隐患检查详情
        return mDatasApi.getKszyInspectDataDetail(params);
    }

    public u<NewWarningListBean> getKszyMineRiskAppList(Map<String, Object> params) {   // 预警研判列表
        return mDatasApi.getKszyMineRiskAppList(params);
    }

    public u<WarningDetailBean> getKszyMineRiskDetailApp(Map<String, Object> params) {   // 预警研判详情
        return mDatasApi.getKszyMineRiskDetailApp(params);
    }

    public u<NewWarningListBean> getKszyMineRiskInfoList(Map<String, Object> params) {   // 预警管理列表
        return mDatasApi.getKszyMineRiskInfoList(params);
    }

    public u<NewWarningListBean> getKszyMineRiskSupvAppList(Map<String, Object> params) {   // 预警监督审核列表
        return mDatasApi.getKszyMineRiskSupvAppList(params);
    }

    public u<WarnVideoListBean> getKszyMineVideoList(Map<String, Object> params) {
        return mDatasApi.getKszyMineVideoList(params);
    }

    public u<WarningTypeListBean> getKszyMineWarnTypeEnterList(Map<String, Object> params) {   // 预警类型列表
        return mDatasApi.getKszyMineWarnTypeEnterList(params);
    }

    public u<ThreeViolationListBean> getKszyPunishConfirmRecordList(Map<String, Object> params) {   // 惩罚确认记录
        return mDatasApi.getKszyPunishConfirmRecordList(params);
    }

    public u<ThreeViolationBean> getKszyPunishRecordDetailApp(Map<String, Object> params) {   // 惩罚记录详情
        return mDatasApi.getKszyPunishRecordDetailApp(params);
    }

    public u<ThreeViolationListBean> getKszyPunishRecordList(Map<String, Object> params) {   // 惩罚记录列表
        return mDatasApi.getKszyPunishRecordList(params);
    }

    public u<MineJobTicketTaskCountBean> getKszyTaskCount(Map<String, Object> params) {   // 作业票任务数量
        return mDatasApi.getKszyTaskCount(params);
    }

    public u<WarningPushDetailBean> getKszyWarnSendDetail(Map<String, Object> params) {   // 预警推送详情
        return mDatasApi.getKszyWarnSendDetail(params);
    }

    public u<WarningPushListBean> getKszyWarnSendList(Map<String, Object> params) {   // 预警推送列表
        return mDatasApi.getKszyWarnSendList(params);
    }

    public u<LatestVersionRecord> getLatestVersion() {
        return mDatasApi.getLatestVersion();
    }

    public u<LevelCountRecord> getLevelCount(String startTime, String endTime, int type) {
        return mDatasApi.getLevelCount(startTime, endTime, type);
    }

    /**
     * type (String) and types (int) are separate arguments and both are sent. Renaming or merging
     * one changes the call.
     */
    public u<LevelListCountRecord> getLevelListCount(String startTime, String endTime, String deptId, String keyword, String type, int types) {
        return mDatasApi.getLevelListCount(startTime, endTime, deptId, keyword, type, types);
    }

    public u<LevelListDetailRecord> getLevelListDetailCount(String id, String keyword) {
        return mDatasApi.getLevelListDetailCount(id, keyword);
    }

    public u<DangerContentListRecord> getLevelListDetailCountNew(String id, String keyword) {
        return mDatasApi.getLevelListDetailCountNew(id, keyword);
    }

    /**
     * type and dangerState are both ints, so their order is not enforced by the compiler.
     */
    public u<ChannelDetailBean> getLikeAndColl(int type, int dangerState) {
        return mDatasApi.getLikeAndColl(type, dangerState);
    }

    /**
     * endTime comes before startTime here, as in getListXjNot and getListXjNotOrOver. A caller
     * passing (start, end) by habit gets the range reversed with no compile error.
     */
    public u<UserXjRecord> getListXj(String endTime, String startTime, String type) {
        return mDatasApi.getListXj(endTime, startTime, type);
    }

    public u<XjBoardListRecord> getListXjBoard(String startTime) {
        return mDatasApi.getListXjBoard(startTime);
    }

    public u<UserXjRecord> getListXjNot(String endTime, String startTime, String type) {
        return mDatasApi.getListXjNot(endTime, startTime, type);
    }

    public u<UserXjRecord> getListXjNotOrOver(String endTime, String startTime, String type) {
        return mDatasApi.getListXjNotOrOver(endTime, startTime, type);
    }

    public u<ZgBoardListRecord> getListYsBoard(String startTime) {
        return mDatasApi.getListYsBoard(startTime);
    }

    public u<ZgBoardListRecord> getListZgBoard(String startTime) {
        return mDatasApi.getListZgBoard(startTime);
    }

    public u<GetLrUsersRecord> getLrUsers(String startTime) {
        return mDatasApi.getLrUsers(startTime);
    }

    public u<DangerListBean> getMajorDangerList(Map<String, Object> map) {
        return mDatasApi.getMajorDangerList(map);
    }

    public u<MapInfoResponse> getMapInfo(int enterId) {
        return mDatasApi.iGetMapInfo(enterId);
    }

    public u<MapLineBean> getMapLine(String addTime) {
        return mDatasApi.getMapLine(addTime);
    }

    public u<MapReturnRecord> getMapReturnId(String endTime) {
        return mDatasApi.getMapReturnId(endTime);
    }

    public u<MapRiskRecord> getMapRiskInfo(String startTime) {
        return mDatasApi.getMapRiskInfo(startTime);
    }

    /**
     * classification is an Integer, so null is forwarded as is instead of becoming 0. The same
     * holds for boardState in the grid-plan calls and for the outsourcing filters below.
     */
    public u<MaterialDetailGrid> getMaterialDetailGridLists(Integer classification, String endTime) {
        return mDatasApi.getMaterialDetailGridLists(classification, endTime);
    }

    public u<MaterGrid> getMaterialGridLists(Integer classification, String endTime) {
        return mDatasApi.getMaterialGridLists(classification, endTime);
    }

    /**
     * Seven String parameters with endTime first. Any reordering must match DatasApi exactly,
     * since swapped Strings are not caught at compile time.
     */
    public u<SearchMeetingsRecord> getMeetByCondition(String endTime, String startTime, String content, String status, String roomId, String timePeriod, String userIds) {
        return mDatasApi.getMeetByCondition(endTime, startTime, content, status, roomId, timePeriod, userIds);
    }

    public u<MemberXjDataRecord> getMemberXjData(String year, String month) {
        return mDatasApi.getMemberXjData(year, month);
    }

    public u<MembersRecord> getMembers(String status, String sysOrgCode) {
        return mDatasApi.getMembers(status, sysOrgCode);
    }

    public u<MonitorListDetailRecord> getMonitorDetail(String id, String keyword) {
        return mDatasApi.getMonitorDetail(id, keyword);
    }

    /**
     * enterId and jurLevel are primitives and cannot be null, while startTime may be.
     */
    public u<MonitorListRecord> getMonitorList(String startTime, int enterId, int jurLevel) {
        return mDatasApi.getMonitorList(startTime, enterId, jurLevel);
    }

    //月会详情
    public u<MonthMeetingDetailBean> getMonthMeetingDetail(Map<String, Object> params) {
        return mDatasApi.getMonthMeetingDetail(params);
    }

    //月会列表
    public u<MonthMeetingBean> getMonthMeetingList(Map<String, Object> params) {
        return mDatasApi.getMonthMeetingList(params);
    }

    public u<ChannelBean> getMyChannelTile(int enterId, int jurLevel) {
        return mDatasApi.getMyChannelTile(enterId, jurLevel);
    }

    public u<TZyApplyPageInfoRecord> getMyJobTicketByUserId(String deptId, String startTime, String endTime, String type, String status, String keyword) {
        return mDatasApi.getMyJobTicketByUserId(deptId, startTime, endTime, type, status, keyword);
    }

    public u<WarningCountBean> getMyWarnCount(Map<String, Object> params) {
        return mDatasApi.getMyWarnCount(params);
    }

    public u<NewGridPlan> getNewGridPlanListsData(Integer boardState,String keyword) {
        return mDatasApi.getNewGridPlanListsData(boardState,keyword);
    }

    public u<NewGridPlanSearch> getNewGridPlanSearchListsData(Integer boardState, String sysOrgCode) {
        return mDatasApi.getNewGridPlanSearchListsData(boardState, sysOrgCode);
    }

    public u<NewGridPlanCountAndName> getNewGridPlanTabCountAndName(Integer boardState) {
        return mDatasApi.getNewGridPlanTabCountAndName(boardState);
    }

    public u<RelationJobTicketBean> getNotFinishApply(Map<String, Object> params) {
        return mDatasApi.getNotFinishApply(params);
    }

    public u<NotZgRiskDetailRecord> getNotZgRiskData(String startTime, String endTime, String keyword) {
        return mDatasApi.getNotZgRiskData(startTime, endTime, keyword);
    }

    /**
     * forDate is an int, unlike the String time parameters elsewhere in this class. Its encoding
     * is whatever DatasApi and the endpoint take.
     */
    public u<OnDutyResponse> getOnDutyList(int enterId, int forDate) {
        return mDatasApi.iGetOnDutyList(enterId, forDate);
    }

    public u<FindExamQuizRecord> getOnlineExamQuizsList(int enterId) {
        return mDatasApi.getOnlineExamQuizsList(enterId);
    }

    public u<OrgListRecord> getOrgList(String type) {
        return mDatasApi.getOrgList(type);
    }

    public u<OrgUserListRecord> getOrgUserList(String sort, String order, String keyword) {
        return mDatasApi.getOrgUserList(sort, order, keyword);
    }

    public u<OtherSearchResponse> getOtherSearchInfo(int enterId) {
        return mDatasApi.iGetOtherSearchInfo(enterId);
    }

    /**
     * astOrNo is a String here but an Integer in getOutsourcingManagementLists, so one caller
     * variable cannot feed both without conversion.
     */
    public u<OutsourcingManagementCode> getOutsourcingManagementCode(Integer state, Integer type, String astOrNo) {
        return mDatasApi.getOutsourcingManagementCode(state, type, astOrNo);
    }

    /**
     * Takes a whole WbJobBean rather than single fields and hands that same object to DatasApi.
     */
    public u<OutsourcingManagementDetail> getOutsourcingManagementDetail(WbJobBean wbJobBean) {
        return mDatasApi.getOutsourcingManagementDetail(wbJobBean);
    }

    /**
     * All five values are nullable Integers forwarded without defaults. Null, zero or negative
     * page and limit values are not rejected here.
     */
    public u<OutsourcingManagement> getOutsourcingManagementLists(Integer page, Integer limit, Integer state, Integer type, Integer astOrNo) {
        return mDatasApi.getOutsourcingManagementLists(page, limit, state, type, astOrNo);
    }

    //停车管理
    public u<ParkingManageDetailBean> getParkingManageDetail(Map<String, Object> params) {
        return mDatasApi.getParkingManageDetail(params);
    }

    //停车管理列表
    public u<ParkingManageListBean> getParkingManageList(Map<String, Object> params) {
        return mDatasApi.getParkingManageList(params);
    }

    /**
     * enterId, type, userId and page are ints and cannot be null. userId is an int here but a
     * String in getPatrolAnalysisRwzb.
     */
    public u<PatrolAnalysisRwgkResponse> getPatrolAnalysisRwgk(int enterId, int type, int userId, int page, String startTime, String endTime, String deptId) {
        return mDatasApi.iGetPatrolAnalysisRwgk(enterId, type, userId, page, startTime, endTime, deptId);
    }

    /**
     * page and size precede key, userId and deptId. The three trailing Strings can be swapped
     * without a compile error, so their order must match DatasApi.
     */
    public u<PatrolAnalysisRwzbResponse> getPatrolAnalysisRwzb(int enterId, int type, int page, int size, String key, String userId, String deptId) {
        return mDatasApi.iGetPatrolAnalysisRwzb(enterId, type, page, size, key, userId, deptId);
    }

}
