package com.brarevex.ee.http;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.DayControlDetailBean;
import com.brarevex.ee.modle.bean.DayControlListBean;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.DispatchUserRecord;
import com.brarevex.ee.modle.bean.DutyRiskPointRecord;
import com.brarevex.ee.modle.bean.EmergencyContingencyDetailRecord;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.IntoWellProgressBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LogsNewRecord;
import com.brarevex.ee.modle.bean.LogsRecord;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;
import com.brarevex.ee.modle.bean.MaintenancePeopleBean;
import com.brarevex.ee.modle.bean.MaintenanceRecordDetailBean;
import com.brarevex.ee.modle.bean.ManagePersonBean;
import com.brarevex.ee.modle.bean.MeetingComeRecord;
import com.brarevex.ee.modle.bean.MeetingFzrBean;
import com.brarevex.ee.modle.bean.PersonDeductPointsBean;
import com.brarevex.ee.modle.bean.PersonalSign;
import com.brarevex.ee.modle.bean.ProductLedgerDetailBean;
import com.brarevex.ee.modle.bean.ProductLedgerListBean;
import com.brarevex.ee.modle.bean.ProductMonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.ProductQualityCountBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectDetailBean;
import com.brarevex.ee.modle.bean.ProjectInspectBean;
import com.brarevex.ee.modle.bean.QnTokenRecord;
import com.brarevex.ee.modle.bean.RectifyPersonRecord;
import com.brarevex.ee.modle.bean.RescueTeamChildGrid;
import com.brarevex.ee.modle.bean.RescueTeamGrid;
import com.brarevex.ee.modle.bean.RewardAHRecord;
import com.brarevex.ee.modle.bean.RewardRecordBean;
import com.brarevex.ee.modle.bean.RiskAllCountRecord;
import com.brarevex.ee.modle.bean.RiskConditionListRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsDetailHeadRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsDetailRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsNumRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsRecord;
import com.brarevex.ee.modle.bean.RiskPointCountBean;
import com.brarevex.ee.modle.bean.RiskWarmingRecord;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.modle.bean.RisksRecord;
import com.brarevex.ee.modle.bean.RongCloudUserTokenRecord;
import com.brarevex.ee.modle.bean.RulesRecord;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookDetailBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookListBean;
import com.brarevex.ee.modle.bean.SafeTrainingBean;
import com.brarevex.ee.modle.bean.SafetyManagerFileBean;
import com.brarevex.ee.modle.bean.SelectClauseBean;
import com.brarevex.ee.modle.bean.ShiftClassBean;
import com.brarevex.ee.modle.bean.SpecDeviceCountBean;
import com.brarevex.ee.modle.bean.SubEnterUserRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SwitchClassBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.WeatherMonitorDataBean;
import com.brarevex.ee.modle.bean.WorkStateBean;
import com.brarevex.ee.modle.bean.XjOkRecord;
import com.brarevex.ee.modle.bean.huiLong.HLRiskControlBean;
import com.brarevex.ee.modle.bean.response.GoOutList;
import com.brarevex.ee.modle.bean.response.MinePatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisZxtResponse;
import com.brarevex.ee.modle.bean.response.PatrolInfoResponse;
import com.brarevex.ee.modle.bean.response.PatrolProgressResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;
import com.brarevex.ee.modle.response.StudyRecordResponse;
import com.brarevex.ee.presenter.ProductMonthMeetingListBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;

import g.a.u;
import java.util.Map;

/**
 * Thin forwarding layer over DatasApi. Each method passes its arguments unchanged and in the same
 * order, and returns the API's result as is. Nothing here checks for null, empty strings or
 * out-of-range page numbers, and nothing is cached, so every call goes to DatasApi again.
 */
public class HttpUtil {
    public u<RiskPointCountBean> getRiskPointCount(String enterId, String userId, String startTime, String endTime, String type) {
        return this.mDatasApi.getRiskPointCount(enterId, userId, startTime, endTime, type);
    }

    public u<GetZgUsersRecord> getRectifyUsers(String enterId, String userId, String name) {
        return this.mDatasApi.getRectifyUsers(enterId, userId, name);
    }

    /**
     * It has the same arguments as getRectifyUsers but calls a different API method and returns a
     * different type, GetZpUsersRecord rather than GetZgUsersRecord. The two are not
     * interchangeable.
     */
    public u<GetZpUsersRecord> getRectifyUsers1(String enterId, String userId, String name) {
        return this.mDatasApi.getRectifyUsers1(enterId, userId, name);
    }

    public u<RectifyPersonRecord> getRectifyPerson(int id) {
        return this.mDatasApi.getRectifyPerson(id);
    }

    /**
     * The map is forwarded as given. This class neither adds, removes nor checks entries, so the
     * caller owns the key names and value types. The same holds for every other Map-taking method
     * here.
     */
    public u<HLRiskControlBean> getRiskControlStats(Map<String, Object> map) {
        return this.mDatasApi.getRiskControlStats(map);
    }

    /**
     * This takes Map<String, String>, unlike the Map<String, Object> methods, so non-string values
     * must be converted before the call. getRisks and getRiskWithMultipleCondition follow the same
     * rule.
     */
    public u<RisksRecord> getRiskContentMyself(Map<String, String> map) {
        return this.mDatasApi.getRiskContentMyself(map);
    }

    public u<RisksRecord> getRisks(Map<String, String> map) {
        return this.mDatasApi.getRisks(map);
    }

    /**
     * It shares its result type with getRiskPatrolStatistics but sends no page or pageSize.
     */
    public u<RiskPatrolStatisticsRecord> getSpecDataByPerson(String enterId, String userId, String startTime, String endTime, String type) {
        return this.mDatasApi.getSpecDataByPerson(enterId, userId, startTime, endTime, type);
    }

    /**
     * It returns the same bean type as getRiskPointCount while sending neither userId nor type.
     */
    public u<RiskPointCountBean> getSpecDataByPoint(String enterId, String startTime, String endTime) {
        return this.mDatasApi.getSpecDataByPoint(enterId, startTime, endTime);
    }

    public u<GetRiskOfflineRecord> getRiskOffline(String enterId) {
        return this.mDatasApi.getRiskOffline(enterId);
    }

    public u<RiskAllCountRecord> getRiskAllCount(String enterId) {
        return this.mDatasApi.getRiskAllCount(enterId);
    }

    public u<RiskPatrolStatisticsNumRecord> getRiskPatrolStatisticsNum(String enterId, String userId) {
        return this.mDatasApi.getRiskPatrolStatisticsNum(enterId, userId);
    }

    public u<TaskByPersonalRecord> getTaskByPersonal(String enterId, String userId) {
        return this.mDatasApi.getTaskByPersonal(enterId, userId);
    }

    public u<TaskCountRecord> getTaskCount(String enterId, String userId) {
        return this.mDatasApi.getTaskCount(enterId, userId);
    }

    public u<RongCloudUserTokenRecord> getRongCloudUserToken(String userId, String name) {
        return this.mDatasApi.getRongCloudUserToken(userId, name);
    }

    /**
     * page is an int here, whereas getRiskPatrolStatistics takes page and pageSize as strings.
     * Neither method converts the values.
     */
    public u<RulesRecord> getRuleList(String enterId, int page, String type, String keyword, String startTime, String endTime) {
        return this.mDatasApi.getRuleList(enterId, page, type, keyword, startTime, endTime);
    }

    public u<EmergencyContingencyDetailRecord> getPlanDetail(String id, String enterId, String userId, String type) {
        return this.mDatasApi.getPlanDetail(id, enterId, userId, type);
    }

    public u<RewardRecordBean> getRewardRecord(Map<String, Object> map) {
        return this.mDatasApi.getRewardRecord(map);
    }

    public u<RiskPatrolStatisticsRecord> getRiskPatrolStatistics(String enterId, String userId, String startTime, String endTime, String type, String page, String pageSize) {
        return this.mDatasApi.getRiskPatrolStatistics(enterId, userId, startTime, endTime, type, page, pageSize);
    }

    public u<RiskWithMultipleConditionRecord> getRiskWithMultipleCondition(Map<String, String> map) {
        return this.mDatasApi.getRiskWithMultipleCondition(map);
    }

    public u<LogsNewRecord> getRiskLogsNew(String id) {
        return this.mDatasApi.getRiskLogsNew(id);
    }

    public u<LogsRecord> getRiskLogs(String id) {
        return this.mDatasApi.getRiskLogs(id);
    }

    /**
     * It shares LogsNewRecord with getRiskLogsNew, but identifies the record by an int id plus a
     * type instead of a string id.
     */
    public u<LogsNewRecord> getQryHiddenLog(int id, int type) {
        return this.mDatasApi.getQryHiddenLog(id, type);
    }

    public u<RiskXjDataBean> getRiskXjData(String enterId, String userId, int page, int pageSize) {
        return this.mDatasApi.getRiskXjData(enterId, userId, page, pageSize);
    }

    /**
     * It has the same result type as getRiskXjData, but is keyed only by enterId and page, with no
     * userId or pageSize.
     */
    public u<RiskXjDataBean> getRiskXjRecord(String enterId, int page) {
        return this.mDatasApi.getRiskXjRecord(enterId, page);
    }

    public u<XjOkRecord> getSeasonXjOkData(String enterId) {
        return this.mDatasApi.getSeasonXjOkData(enterId);
    }

    public u<MeetingComeRecord> getRecentlyMeet(String enterId, String userId) {
        return this.mDatasApi.getRecentlyMeet(enterId, userId);
    }

    public u<RiskPatrolStatisticsDetailRecord> getRiskPatrolStatisticsDetail(String enterId, String userId, String startTime, String endTime, String type, String riskPointId) {
        return this.mDatasApi.getRiskPatrolStatisticsDetail(enterId, userId, startTime, endTime, type, riskPointId);
    }

    public u<RiskPatrolStatisticsDetailHeadRecord> getRiskPatrolStatisticsDetailHead(String id) {
        return this.mDatasApi.getRiskPatrolStatisticsDetailHead(id);
    }

    public u<RiskPatrolStatisticsRecord> getRiskPointSimple(String enterId, String userId, String startTime, String endTime, String type, String keyword, String areaId, int page) {
        return this.mDatasApi.getRiskPointSimple(enterId, userId, startTime, endTime, type, keyword, areaId, page);
    }

    public u<JobTicketPointAreaBean> getRiskPointList(Map<String, Object> map) {
        return this.mDatasApi.getRiskPointList(map);
    }

    public u<RiskWarmingRecord> getRiskWarning(String enterId) {
        return this.mDatasApi.getRiskWarning(enterId);
    }

    public u<DutyRiskPointRecord> getRiskNotificationData(String enterId, String userId, String startTime, String endTime, String type) {
        // Forwards to iGetRiskNotificationData. The wrapper's name differs from the API method's,
        // so search for both when renaming.
        return this.mDatasApi.iGetRiskNotificationData(enterId, userId, startTime, endTime, type);
    }

    public u<RiskConditionListRecord> getRiskConditionList(String enterId, String userId, String type, String keyword) {
        return this.mDatasApi.getRiskConditionList(enterId, userId, type, keyword);
    }

    public u<SubEnterpriseAllRecord> getSubEnterprisesAll(String enterId, String keyword) {
        return this.mDatasApi.getSubEnterprisesAll(enterId, keyword);
    }

    public u<SubEnterpriseRecord> getSubEnterprise(String enterId) {
        return this.mDatasApi.getSubEnterprise(enterId);
    }

    public u<DispatchUserRecord> getSafeUser(String enterId) {
        return this.mDatasApi.getSafeUser(enterId);
    }

    public u<SafeProduceDutyBookListBean> getSafetyBookAppList(Map<String, Object> map) {
        return this.mDatasApi.getSafetyBookAppList(map);
    }

    public u<SafeProduceDutyBookDetailBean> getSafetyBookDetail(Map<String, Object> map) {
        return this.mDatasApi.getSafetyBookDetail(map);
    }

    public u<QnTokenRecord> getQnToken() {
        return this.mDatasApi.getQnToken();
    }

    public u<SubEnterUserRecord> getSubEnterUser(String enterId, String subEnterId, String userId, String keyword) {
        return this.mDatasApi.getSubEnterUser(enterId, subEnterId, userId, keyword);
    }

    /**
     * id is a boxed Integer, so a null reaches the API unchanged. The same applies to
     * getRescueTeamGridLists and to userId in getPersonalSignData.
     */
    public u<RescueTeamChildGrid> getRescueTeamChildGridLists(Integer id, String name) {
        return this.mDatasApi.getRescueTeamChildGridLists(id, name);
    }

    public u<RescueTeamGrid> getRescueTeamGridLists(Integer id, String name) {
        return this.mDatasApi.getRescueTeamGridLists(id, name);
    }

    public u<RewardAHRecord> getRewardAH(String enterId, String startTime, String endTime, int page, int pageSize, String type, String keyword, int state, String userId) {
        // DatasApi.getRewardAH takes one more argument than this wrapper exposes. The literal 0
        // fills the slot between keyword and state, so callers can never send any other value
        // there. Keep the argument order matched to the API method if either signature changes.
        return this.mDatasApi.getRewardAH(enterId, startTime, endTime, page, pageSize, type, keyword, 0, state, userId);
    }

    public u<LqRiskTaskInfoBean> getRiskTaskInfo(Map<String, Object> map) {
        return this.mDatasApi.getRiskTaskInfo(map);
    }

    public u<ProductLedgerListBean> getProductList(Map<String, Object> map) {
        return this.mDatasApi.getProductList(map);
    }

    public u<ProductLedgerDetailBean> getProductDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductDetail(map);
    }

    public u<SafeDiscloseBean> getProjJpkInfoApp(Map<String, Object> map) {
        return this.mDatasApi.getProjJpkInfoApp(map);
    }

    public u<SafeTrainingBean> getProjTrainList(Map<String, Object> map) {
        return this.mDatasApi.getProjTrainList(map);
    }

    public u<PersonalSign> getPersonalSignData(Integer userId) {
        return this.mDatasApi.getPersonalSignData(userId);
    }

    public u<SelectClauseBean> getPunishItemApp(Map<String, Object> map) {
        return this.mDatasApi.getPunishItemApp(map);
    }

    public u<PersonDeductPointsBean> getPunishUserScore(Map<String, Object> map) {
        return this.mDatasApi.getPunishUserScore(map);
    }

    public u<ProductWeekInspectBean> getProductWeeksList(Map<String, Object> map) {
        return this.mDatasApi.getProductWeeksList(map);
    }

    public u<ProductWeekInspectDetailBean> getProductWeeksDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductWeeksDetail(map);
    }

    public u<ProjectInspectBean> getProjectInspect(Map<String, Object> map) {
        return this.mDatasApi.getProjectInspect(map);
    }

    /**
     * It returns the same ProductWeekInspectBean as getProductWeeksList. The two differ only in
     * the API method called.
     */
    public u<ProductWeekInspectBean> getProductWeeksAppList(Map<String, Object> map) {
        return this.mDatasApi.getProductWeeksAppList(map);
    }

    public u<ProductQualityCountBean> getProductTaskPoint(Map<String, Object> map) {
        return this.mDatasApi.getProductTaskPoint(map);
    }

    public u<IndustryTypeListBean> getSubIndustryType(String parentCode) {
        return this.mDatasApi.getSubIndustryType(parentCode);
    }

    public u<DayControlListBean> getProductDailyList(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyList(map);
    }

    public u<DayControlDetailBean> getProductDailyDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyDetail(map);
    }

    /**
     * Both the item call and the detail call return DayControlDetailBean. Likewise, both daily
     * list calls return DayControlListBean.
     */
    public u<DayControlDetailBean> getProductDailyItemApp(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyItemApp(map);
    }

    public u<DayControlListBean> getProductDailyAppList(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyAppList(map);
    }

    public u<ProductMonthMeetingListBean> getProductMonthMeetingList(Map<String, Object> map) {
        return this.mDatasApi.getProductMonthMeetingList(map);
    }

    /**
     * It returns the same bean as getProductMonthMeetingList and differs only in the API method
     * called.
     */
    public u<ProductMonthMeetingListBean> getProductMonthMeetingAppList(Map<String, Object> map) {
        return this.mDatasApi.getProductMonthMeetingAppList(map);
    }

    public u<ProductMonthMeetingDetailBean> getProductMonthsDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductMonthsDetail(map);
    }

    public u<SafetyManagerFileBean> getProductRuleList(Map<String, Object> map) {
        return this.mDatasApi.getProductRuleList(map);
    }

    public u<SwitchClassBean> getShiftList(Map<String, Object> map) {
        return this.mDatasApi.getShiftList(map);
    }

    public u<ShiftClassBean> getShiftUser(Map<String, Object> map) {
        return this.mDatasApi.getShiftUser(map);
    }

    /**
     * Although named like a query, it yields only a BaseRecord, with no result type of its own.
     */
    public u<BaseRecord> getSignInOrOut(Map<String, Object> map) {
        return this.mDatasApi.getSignInOrOut(map);
    }

    /**
     * enterId is an int here, while most methods take it as a String. Callers holding a string id
     * must parse it first.
     */
    public u<SubEnterpriseRecord> getSubEnterList(int enterId) {
        return this.mDatasApi.getSubEnterList(enterId);
    }

    public u<DeviceTypeBean> getTSbKindList(Map<String, Object> map) {
        return this.mDatasApi.getTSbKindList(map);
    }

    public u<MeetingFzrBean> getTSbManagerDetailByEnterId(Map<String, Object> map) {
        return this.mDatasApi.getTSbManagerDetailByEnterId(map);
    }

    public u<ManagePersonBean> getTSbManagerList(Map<String, Object> map) {
        return this.mDatasApi.getTSbManagerList(map);
    }

    public u<WeatherMonitorDataBean> getQxWeatherData(Map<String, Object> map) {
        return this.mDatasApi.getQxWeatherData(map);
    }

    public u<IntoWellProgressBean> getRuJinProcess(Map<String, Object> map) {
        return this.mDatasApi.getRuJinProcess(map);
    }

    public u<SpecDeviceCountBean> getSpecDeviceCount(Map<String, Object> map) {
        return this.mDatasApi.getSpecDeviceCount(map);
    }

    public u<WorkStateBean> getSpecRunningInfo(Map<String, Object> map) {
        return this.mDatasApi.getSpecRunningInfo(map);
    }

    public u<MaintenancePeopleBean> getRepairUserList(Map<String, Object> map) {
        return this.mDatasApi.getRepairUserList(map);
    }

    public u<MaintenanceRecordDetailBean> getRepairRecordDetailApp(Map<String, Object> map) {
        return this.mDatasApi.getRepairRecordDetailApp(map);
    }

    /**
     * The token is sent as a plain argument on this call and on the patrol calls below. Nothing
     * here supplies or refreshes it.
     */
    public u<SupplementCardApproveListResponse> getSupplementCardApproveList(
            String curMonth,
            String curYear,
            int curPage,
            int pageSize,
            String token
    ) {
        return this.mDatasApi.iGetSupplementCardApproveList(curMonth, curYear, curPage, pageSize, token);
    }

    public u<CustomJobApplyBean> getQryApplyExistsAppr(
            int month,
            int year,
            int curPage,
            int pageSize
    ) {
        return this.mDatasApi.getQryApplyExistsAppr(month, year, curPage, pageSize);
    }

    /**
     * pageSize is a String while currentPage is an int, and both go through unconverted.
     */
    public u<PatrolRecordResponse> getPatrolRecordDate(
            int active,
            int month,
            int year,
            int currentPage,
            String pageSize,
            String token,
            String userId
    ) {
        return this.mDatasApi.iGetPatrolRecordDate(active, month, year, currentPage, pageSize, token, userId);
    }

    /**
     * Unlike getPatrolRecordDate, there is no currentPage argument.
     */
    public u<PatrolProgressResponse> getPatrolProgressDate(
            int active,
            int month,
            int year,
            String pageSize,
            String token,
            String userId
    ) {
        return this.mDatasApi.iGetPatrolProgressDate(active, month, year, pageSize, token, userId);
    }

    /**
     * Both arguments are ints, including the one named token. They are passed in this order, with
     * patrolType first.
     */
    public u<PatrolRecordDetailResponse> getPatrolRecordDetail(
            int patrolType,
            int token
    ) {
        return this.mDatasApi.iGetPatrolRecordDetail(patrolType, token);
    }

    /**
     * The three analysis calls share this parameter list. year goes out as an int and year2 as a
     * String, and nothing checks that they agree.
     */
    public u<PatrolAnalysisZxtResponse> getPatrolAnalysisZxt(
            int active,
            int month,
            int year,
            int sort,
            String token,
            String userId,
            String year2
    ) {
        return this.mDatasApi.iGetPatrolAnalysisZxt(active, month, year, sort, token, userId, year2);
    }

    public u<PatrolAnalysisSbgkResponse> getPatrolAnalysisSbgk(
            int active,
            int month,
            int year,
            int sort,
            String token,
            String userId,
            String year2
    ) {
        return this.mDatasApi.iGetPatrolAnalysisSbgk(active, month, year, sort, token, userId, year2);
    }

    public u<PatrolAnalysisSbzbResponse> getPatrolAnalysisSbzb(
            int active,
            int month,
            int year,
            int sort,
            String token,
            String userId,
            String year2
    ) {
        return this.mDatasApi.iGetPatrolAnalysisSbzb(active, month, year, sort, token, userId, year2);
    }

    /**
     * Here token is an int, whereas the paged patrol calls above take it as a String.
     */
    public u<MinePatrolRecordResponse> getPatrolRecordList(
            int month,
            int year,
            int currentPage,
            int token
    ) {
        return this.mDatasApi.iGetPatrolRecordList(month, year, currentPage, token);
    }

    public u<PatrolInfoResponse> getPatrolInfo(
            int token
    ) {
        return this.mDatasApi.iGetPatrolInfo(token);
    }

    /**
     * It sends no token or userId, only active and pageSize.
     */
    public u<GoOutList> getPublicOfficialGoOutList(
            int active,
            int pageSize
    ) {
        return this.mDatasApi.iGetPublicOfficialGoOutList(active, pageSize);
    }

    public u<StudyRecordResponse> getStudyRecordList(
            int studyActivityId,
            int token
    ) {
        return this.mDatasApi.iGetStudyRecordList(studyActivityId, token);
    }

    /**
     * Built once for each HttpUtil instance when the object is constructed, from the Retrofit held
     * by RetrofitHelper.getInstance(). Every method in this class goes through this one proxy, so
     * a failure inside the helper is thrown from the HttpUtil constructor rather than from a later
     * call.
     */
    private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);
}
