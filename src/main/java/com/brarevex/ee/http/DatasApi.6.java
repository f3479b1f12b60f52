package com.brarevex.ee.http;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.DispatchUserRecord;
import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectBuLuBean;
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
import com.brarevex.ee.modle.bean.SafeChooseTrainRecord;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookDetailBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookListBean;
import com.brarevex.ee.modle.bean.SafeTrainDetailRecord;
import com.brarevex.ee.modle.bean.SafeTrainingBean;
import com.brarevex.ee.modle.bean.SelectClauseBean;
import com.brarevex.ee.modle.bean.ShiftClassBean;
import com.brarevex.ee.modle.bean.SpecDeviceCountBean;
import com.brarevex.ee.modle.bean.SubEnterUserRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SwitchClassBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionTitleRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorRecord;
import com.brarevex.ee.modle.bean.ThreeSteelStatisticsRecord;
import com.brarevex.ee.modle.bean.UrgeWarmingRecord;
import com.brarevex.ee.modle.bean.WaitingDoTaskRecord;
import com.brarevex.ee.modle.bean.WarnAreaCountBean;
import com.brarevex.ee.modle.bean.WarnTypeCountBean;
import com.brarevex.ee.modle.bean.WeatherMonitorDataBean;
import com.brarevex.ee.modle.bean.WorkStateBean;
import com.brarevex.ee.modle.bean.XjOkRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceDetailBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceListBean;
import com.brarevex.ee.modle.bean.huiLong.HLRiskControlBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;

import g.a.u;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DatasApi {

    @POST("/productController/qryProductWeeksDetail")
    u<ProductWeekInspectDetailBean> getProductWeeksDetail(@QueryMap Map<String, Object> map);

    @POST("/productController/qryProductWeeksList")
    u<ProductWeekInspectBean> getProductWeeksList(@QueryMap Map<String, Object> map);

    @POST("/jobProj/qryProjJpkInfoApp")
    u<SafeDiscloseBean> getProjJpkInfoApp(@QueryMap Map<String, Object> map);

    @POST("/jobProj/qryProjTrainList")
    u<SafeTrainingBean> getProjTrainList(@QueryMap Map<String, Object> map);

    @GET("/jobEnter/qryCfg")
    u<ProjectInspectBean> getProjectInspect(@QueryMap Map<String, Object> map);

    @POST("/kszyPunishAppController/qryPunishItemApp")
    u<SelectClauseBean> getPunishItemApp(@QueryMap Map<String, Object> map);

    @POST("/kszyPunishAppController/qryPunishUserScore")
    u<PersonDeductPointsBean> getPunishUserScore(@QueryMap Map<String, Object> map);

    /**
     * Declares no parameters, so the request carries no query string of its own.
     */
    @POST("/qnyUpToken/getToken")
    u<QnTokenRecord> getQnToken();

    /**
     * Primitive int parameters can never be omitted, so 0 is sent as "0". Keys follow parameter
     * order; for example, (5, 7, 2, 10) yields ?enterId=5&dealUserId=7&page=2&pageSize=10.
     */
    @GET("/workticket/qryApplyExistsAppr")
    u<CustomJobApplyBean> getQryApplyExistsAppr(@Query("enterId") int enterId, @Query("dealUserId") int dealUserId,
            @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/riskTaskList/qryHiddenLog")
    u<LogsNewRecord> getQryHiddenLog(@Query("hiddenId") int hiddenId, @Query("logType") int logType);

    @POST("/qiXiangZhanController/qryQxWeatherData")
    u<WeatherMonitorDataBean> getQxWeatherData(@QueryMap Map<String, Object> map);

    @POST("/safetyMeeting/getRecentlyMeet")
    u<MeetingComeRecord> getRecentlyMeet(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    @POST("/riskpoint/findByRiskPointId")
    u<RectifyPersonRecord> getRectifyPerson(@Query("riskPointId") int riskPointId);

    /**
     * Same endpoint and query keys as getRectifyUsers1; only the response bean differs. Any change
     * to the path or parameters has to be made in both declarations, or the two will drift apart.
     */
    @POST("/HiddenDangerRectify/getRectifyUsers")
    u<GetZgUsersRecord> getRectifyUsers(@Query("enterpriseId") String enterpriseId, @Query("orgId") String orgId,
            @Query("userName") String userName);

    /**
     * Parses the same getRectifyUsers response into GetZpUsersRecord instead of GetZgUsersRecord.
     */
    @POST("/HiddenDangerRectify/getRectifyUsers")
    u<GetZpUsersRecord> getRectifyUsers1(@Query("enterpriseId") String enterpriseId, @Query("orgId") String orgId,
            @Query("userName") String userName);

    @POST("/deviceRepairAppController/qryRepairRecordDetailApp")
    u<MaintenanceRecordDetailBean> getRepairRecordDetailApp(@QueryMap Map<String, Object> map);

    @POST("/deviceRepairAppController/qryRepairUser")
    u<MaintenancePeopleBean> getRepairUserList(@QueryMap Map<String, Object> map);

    /**
     * enterpriseId is a boxed Integer, so a null leaves the key out of the URL instead of failing.
     * A null pname is omitted the same way.
     */
    @GET("/rescueTeam/selectSubTeamDetail")
    u<RescueTeamChildGrid> getRescueTeamChildGridLists(@Query("enterpriseId") Integer enterpriseId,
            @Query("pname") String pname);

    @GET("/rescueTeam/selectByCondition4App")
    u<RescueTeamGrid> getRescueTeamGridLists(@Query("enterpriseId") Integer enterpriseId, @Query("pname") String pname);

    /**
     * Null String arguments are left out of the query, while page, pageSize, type and orderType
     * are always sent because they are primitives. Passing null is how a String filter is skipped
     * here.
     */
    @GET("/userRewardsAh/selectByAllUserRewardsAh")
    u<RewardAHRecord> getRewardAH(@Query("startTime") String startTime, @Query("endTime") String endTime,
            @Query("enterpriseId") String enterpriseId, @Query("page") int page, @Query("pageSize") int pageSize,
            @Query("userId") String userId, @Query("userName") String userName, @Query("type") int type,
            @Query("orderType") int orderType, @Query("order") String order);

    @GET("/redPack/rewardsRecord")
    u<RewardRecordBean> getRewardRecord(@QueryMap Map<String, Object> map);

    @POST("/RiskManagement/findMonthTaskAndHiddens")
    u<RiskAllCountRecord> getRiskAllCount(@Query("riskPointId") String riskPointId);

    @POST("/RiskManagement/findHidden")
    u<RiskConditionListRecord> getRiskConditionList(@Query("enterpriseId") String enterpriseId,
            @Query("userId") String userId, @Query("riskPointId") String riskPointId,
            @Query("classify") String classify);

    /**
     * String-valued map: values are sent as given, and a null value is rejected the same way as in
     * the Object maps.
     */
    @POST("/RiskInspect/getRiskContentMyself")
    u<RisksRecord> getRiskContentMyself(@QueryMap Map<String, String> map);

    @GET("/newBigScreen/groupDashboardControl/qryRiskControlStats")
    u<HLRiskControlBean> getRiskControlStats(@QueryMap Map<String, Object> map);

    /**
     * Same endpoint as getRiskLogsNew; only the bean the response is parsed into differs.
     */
    @POST("/dangerAccount/viewLog")
    u<LogsRecord> getRiskLogs(@Query("hiddenId") String hiddenId);

    @POST("/dangerAccount/viewLog")
    u<LogsNewRecord> getRiskLogsNew(@Query("hiddenId") String hiddenId);

    @POST("/OfflineCaching/getQrCode")
    u<GetRiskOfflineRecord> getRiskOffline(@Query("enterpriseId") String enterpriseId);

    /**
     * page and pageSize are Strings here, unlike the int paging elsewhere, so a null drops them
     * from the query entirely. RiskPatrolStatisticsRecord is shared with getRiskPointSimple and
     * getSpecDataByPerson. A field change in that bean affects how all three responses are parsed.
     */
    @GET("/RiskManagement/findRiskPoint")
    u<RiskPatrolStatisticsRecord> getRiskPatrolStatistics(@Query("enterpriseId") String enterpriseId,
            @Query("date") String date, @Query("name") String name, @Query("page") String page,
            @Query("pageSize") String pageSize, @Query("level") String level, @Query("riskType") String riskType);

    @POST("/RiskManagement/findTask")
    u<RiskPatrolStatisticsDetailRecord> getRiskPatrolStatisticsDetail(@Query("riskPointId") String riskPointId,
            @Query("date") String date, @Query("inspectName") String inspectName, @Query("state") String state,
            @Query("page") String page, @Query("pageSize") String pageSize);

    @GET("/RiskManagement/findManager")
    u<RiskPatrolStatisticsDetailHeadRecord> getRiskPatrolStatisticsDetailHead(
            @Query("riskPointId") String riskPointId);

    @POST("/RiskManagement/findTaskCount")
    u<RiskPatrolStatisticsNumRecord> getRiskPatrolStatisticsNum(@Query("date") String date,
            @Query("riskPointId") String riskPointId);

    /**
     * Uses the same filter keys as getRiskPatrolStatistics without paging. A null String drops its
     * key from the query.
     */
    @GET("/RiskManagement/findRiskPointCount")
    u<RiskPointCountBean> getRiskPointCount(@Query("enterpriseId") String enterpriseId, @Query("date") String date,
            @Query("name") String name, @Query("level") String level, @Query("riskType") String riskType);

    @POST("/JobSlip/qryRiskPointList")
    u<JobTicketPointAreaBean> getRiskPointList(@QueryMap Map<String, Object> map);

    /**
     * Sends the same keys as getRiskPatrolStatistics, on a different endpoint, plus qryType.
     * qryType is a primitive int, so it is present on every request.
     */
    @GET("/RiskManagement/findRiskPointSimple")
    u<RiskPatrolStatisticsRecord> getRiskPointSimple(@Query("enterpriseId") String enterpriseId,
            @Query("date") String date, @Query("name") String name, @Query("page") String page,
            @Query("pageSize") String pageSize, @Query("level") String level, @Query("riskType") String riskType,
            @Query("qryType") int qryType);

    @POST("/RiskInspect/getRiskTaskInfo")
    u<LqRiskTaskInfoBean> getRiskTaskInfo(@QueryMap Map<String, Object> map);

    @POST("/riskWarning/getRiskWarning")
    u<RiskWarmingRecord> getRiskWarning(@Query("userId") String userId);

    /**
     * String-valued map like getRisks and getTasks: an entry with a null value is rejected before
     * any request is sent.
     */
    @POST("/HiddenDangerRectify/getHiddenDangersNew")
    u<RiskWithMultipleConditionRecord> getRiskWithMultipleCondition(@QueryMap Map<String, String> map);

    @GET("/inspectData/findInspectData")
    u<RiskXjDataBean> getRiskXjData(@Query("busiId") String busiId, @Query("subType") String subType,
            @Query("cate") int cate, @Query("enterId") int enterId);

    @GET("/inspectData/findInspectRecordByTaskId")
    u<RiskXjDataBean> getRiskXjRecord(@Query("inspectId") String inspectId, @Query("enterId") int enterId);

    @POST("/RiskInspect/getRiskContent")
    u<RisksRecord> getRisks(@QueryMap Map<String, String> map);

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path. Adding a
     * slash changes the final URL whenever the base URL ends in a path segment.
     */
    @POST("MobileLogin/getRongCloudUserToken")
    u<RongCloudUserTokenRecord> getRongCloudUserToken(@Query("userId") String userId,
            @Query("userName") String userName);

    @POST("/enterMineController/qryEnterMineProcess")
    u<IntoWellProgressBean> getRuJinProcess(@QueryMap Map<String, Object> map);

    @GET("/DutyRegulationApp/findAllRegulationByPage")
    u<RulesRecord> getRuleList(@Query("enterId") String enterId, @Query("userId") int userId,
            @Query("name") String name, @Query("yearMonth") String yearMonth, @Query("page") String page,
            @Query("pageSize") String pageSize);

    @POST("/HiddenDangerRectify/qrySafeUser")
    u<DispatchUserRecord> getSafeUser(@Query("enterpriseId") String enterpriseId);

    @POST("/safetyBookController/qrySafetyBookAppList")
    u<SafeProduceDutyBookListBean> getSafetyBookAppList(@QueryMap Map<String, Object> map);

    @POST("/safetyBookController/qrySafetyBookDetail")
    u<SafeProduceDutyBookDetailBean> getSafetyBookDetail(@QueryMap Map<String, Object> map);

    @POST("/allSpecialSeasonApp/selectById")
    u<XjOkRecord> getSeasonXjOkData(@Query("taskId") String taskId);

    @POST("/enterMineSwitchController/qryShiftList")
    u<SwitchClassBean> getShiftList(@QueryMap Map<String, Object> map);

    @POST("/enterMineSwitchController/qryShiftUser")
    u<ShiftClassBean> getShiftUser(@QueryMap Map<String, Object> map);

    @POST("/eduTExam/signInOrOut")
    u<BaseRecord> getSignInOrOut(@QueryMap Map<String, Object> map);

    /**
     * Calls a different controller but parses into the same RiskPatrolStatisticsRecord as the
     * risk-point queries. It sends no level or riskType keys.
     */
    @GET("/tSbManagerStatistics/findRiskPoint")
    u<RiskPatrolStatisticsRecord> getSpecDataByPerson(@Query("enterpriseId") String enterpriseId,
            @Query("date") String date, @Query("name") String name, @Query("page") String page,
            @Query("pageSize") String pageSize);

    @GET("/tSbManagerStatistics/findRiskPointCount")
    u<RiskPointCountBean> getSpecDataByPoint(@Query("enterpriseId") String enterpriseId, @Query("date") String date,
            @Query("name") String name);

    @POST("/deviceController/qrySpecDeviceCount")
    u<SpecDeviceCountBean> getSpecDeviceCount(@QueryMap Map<String, Object> map);

    @GET("/bigScreen/patrolControl/qrySpecRunningInfo")
    u<WorkStateBean> getSpecRunningInfo(@QueryMap Map<String, Object> map);

    @POST("/MobileLogin/getSubEnterList")
    u<SubEnterpriseRecord> getSubEnterList(@Query("enterId") int enterId);

    @POST("/RiskManagement/getSubEnterUser")
    u<SubEnterUserRecord> getSubEnterUser(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId,
            @Query("time") String time, @Query("userName") String userName);

    @POST("/RiskManagement/getSubEnterprise")
    u<SubEnterpriseRecord> getSubEnterprise(@Query("enterpriseId") String enterpriseId);

    @POST("/RiskManagement/getSubEnterprisesAll")
    u<SubEnterpriseAllRecord> getSubEnterprisesAll(@Query("enterpriseId") String enterpriseId);

    @POST("/RiskManagement/getSubEnterprisesAll")
    u<SubEnterpriseAllRecord> getSubEnterprisesAll(@Query("enterpriseId") String enterpriseId,
            @Query("isUp") String isUp);

    @POST("/Adminuser/getSubIndustryType")
    u<IndustryTypeListBean> getSubIndustryType(@Query("belongsIndustry") String belongsIndustry);

    @POST("/deviceController/qryTSbKindList")
    u<DeviceTypeBean> getTSbKindList(@QueryMap Map<String, Object> map);

    @GET("/tSbManager/qryTSbManagerDetailByEnterId")
    u<MeetingFzrBean> getTSbManagerDetailByEnterId(@QueryMap Map<String, Object> map);

    @GET("/tSbManager/qryTSbManagerList")
    u<ManagePersonBean> getTSbManagerList(@QueryMap Map<String, Object> map);

    @POST("/OfflineCaching/getTaskByPersonal")
    u<TaskByPersonalRecord> getTaskByPersonal(@Query("userId") String userId,
            @Query("enterpriseId") String enterpriseId);

    @POST("/riskTaskList/getTaskCount")
    u<TaskCountRecord> getTaskCount(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    /**
     * This path has no leading slash either, so it is resolved relative to the base URL's path,
     * unlike the "/"-rooted paths around it.
     */
    @GET("InspectionData/findTaskDataByUserId")
    u<WaitingDoTaskRecord> getTaskData(@Query("enterpriseId") int enterpriseId, @Query("userId") int userId);

    @POST("/RiskInspect/getTaskContent")
    u<TasksRecord> getTasks(@QueryMap Map<String, String> map);

    /**
     * All four parameters are primitives and always appear in the query, so a caller cannot ask
     * for results without a deptId.
     */
    @GET("/Djc/findByDeptIdAndEnterIdwithPage")
    u<ThreeSteelDataRecord> getThreeSteelData(@Query("deptId") int deptId, @Query("enterId") int enterId,
            @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/Djc/findByTaskId")
    u<ThreeSteelDataDetailRecord> getThreeSteelDetailData(@Query("taskId") int taskId);

    @GET("/Djc/findWarnEquipPC")
    u<ThreeSteelDataExceptionRecord> getThreeSteelExceptionData(@Query("enterId") int enterId,
            @Query("cmonth") String cmonth, @Query("times") String times, @Query("time") String time);

    @GET("/Djc/findTimesLog")
    u<ThreeSteelDataExceptionTitleRecord> getThreeSteelExceptionTitle(@Query("enterId") int enterId);

    /**
     * The String arguments (enterId, deptId and the time bounds) are omitted when null. page and
     * pageSize are always sent.
     */
    @GET("/Djc/findTaskByEnterIdwithPage")
    u<ThreeSteelMonitorRecord> getThreeSteelMonitorData(@Query("endTime") String endTime,
            @Query("startTime") String startTime, @Query("page") int page, @Query("pageSize") int pageSize,
            @Query("enterId") String enterId, @Query("equipName") String equipName, @Query("deptId") String deptId);

    @GET("/Djc/findalReadyByTaskId")
    u<ThreeSteelMonitorDataRecord> getThreeSteelRecordData(@Query("taskId") int taskId);

    /**
     * The server receives the key "comnth"; the annotation string sets the key, not the Java
     * parameter name "month". Renaming the parameter changes nothing on the wire, but editing the
     * string does. times is a primitive int, so it is always sent.
     */
    @GET("/Djc/RichScan")
    u<ThreeSteelDataDetailRecord> getThreeSteelScanData(@Query("comnth") String month, @Query("deptId") String deptId,
            @Query("eId") String eId, @Query("times") int times);

    @GET("/Djc/findByTaskNum")
    u<ThreeSteelStatisticsRecord> getThreeSteelStatistics(@Query("deptId") int deptId, @Query("enterId") int enterId);

    @POST("/enterMineSwitchController/qryEnterMineSwitchProcess")
    u<IntoWellProgressBean> getTiaoBanProcess(@QueryMap Map<String, Object> map);

    @POST("/ticketMaintenance/qryTicketDetail")
    u<DeviceMaintenanceDetailBean> getTicketMaintenanceDetail(@QueryMap Map<String, Object> map);

    @POST("/ticketMaintenance/qryTicketList")
    u<DeviceMaintenanceListBean> getTicketMaintenanceList(@QueryMap Map<String, Object> map);

    @GET("/jobFlow/qryToDoJobEnterFlow")
    u<AdmissionApprovalBean> getToDoJobEnterFlow(@QueryMap Map<String, Object> map);

    @GET("/jobFlow/qryToDoProjFlow")
    u<EnterFactoryApprovalBean> getToDoProjFlow(@QueryMap Map<String, Object> map);

    @POST("/kszyVideoRiskController/qryTopWarnPosition")
    u<WarnAreaCountBean> getTopWarnPosition(@QueryMap Map<String, Object> map);

    @POST("/kszyVideoRiskController/qryTopWarnType")
    u<WarnTypeCountBean> getTopWarnType(@QueryMap Map<String, Object> map);

    @GET("/traiApp/selectTraiItemQuizList")
    u<SafeTrainDetailRecord> getTrainDetail(@Query("enterId") String enterId, @Query("classifyId") String classifyId);

    @GET("/examQuiz/findByAll")
    u<SafeChooseTrainRecord> getTrainList(@Query("enterpriseId") String enterpriseId);

    @GET("/sendDownTask/qryUnCheckItemList")
    u<GovernmentInspectBuLuBean> getUnCheckItemList(@QueryMap Map<String, Object> map);

    @POST("/warningRecord/getUrgeRemind")
    u<UrgeWarmingRecord> getUrgeRemind(@Query("enterpriseId") String enterpriseId, @Query("page") String page,
            @Query("pageSize") String pageSize, @Query("state") String state, @Query("userId") String userId);
}
