package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.DutyRiskPointRecord;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.ProcessModifyRequest;
import com.brarevex.ee.modle.bean.RulesStudyBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubmitCommentBean;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.ThreeIllegalReportBean;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveListResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.GoOutList;
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;
import com.brarevex.ee.modle.bean.response.IsAnalysisResponse;
import com.brarevex.ee.modle.bean.response.IsHolidayResponse;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;
import com.brarevex.ee.modle.bean.response.JobSpeedResponse;
import com.brarevex.ee.modle.bean.response.JobTicketGetApproveResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.modle.bean.response.MapInfoResponse;
import com.brarevex.ee.modle.bean.response.MinePatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.modle.bean.response.OtherSearchResponse;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisZxtResponse;
import com.brarevex.ee.modle.bean.response.PatrolInfoResponse;
import com.brarevex.ee.modle.bean.response.PatrolProgressResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalBroadResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailButtonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalLogResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalYoyResponse;
import com.brarevex.ee.modle.bean.response.TicketChangeResponse;
import com.brarevex.ee.modle.bean.response.TicketGetPdfResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisResponse;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.modle.response.StudyRecordResponse;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;

import g.a.u;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

// Retrofit endpoints for device, patrol, job ticket, clock-in, approval and three-illegal operations.
public interface DatasApi {
    /**
     * Like every query-only POST here, the parameters travel in the URL and the request body is
     * empty. An int parameter is always sent, so 0 reaches the server as enterId=0.
     */
    @POST("/bigBluetoothController/qrySearchInfo")
    u<OtherSearchResponse> iGetOtherSearchInfo(
            @Query("enterId") int enterId);

    @POST("/bigBluetoothController/qryTrackInfo")
    u<SearchLocationResponse> iSearchLocationInfo(
            @Query("enterId") int enterId,
            @Query("name") String name);

    @POST("/bigBluetoothController/getMapIdByEnterId")
    u<MapInfoResponse> iGetMapInfo(
            @Query("enterId") int enterId);

    @POST("/deviceController/qryTSBTagList")
    u<DeviceTagResponse> iGetDeviceTag(
            @Query("enterId") int enterId);

    /**
     * These headers set the request media type to JSON and ask for a JSON reply. The bean is
     * serialized by the converter configured on the Retrofit instance that creates this interface.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/deviceController/updateTSbDevice")
    u<CommonResponse> iModifyDevice(
            @Body AddDeviceBean bean);

    @POST("/deviceController/updateDeviceType")
    u<CommonResponse> iModifyDeviceType(
            @Query("deviceId") int deviceId,
            @Query("enterId") int enterId,
            @Query("parentCode") String parentCode,
            @Query("typeName") String typeName);

    /**
     * No parameters are sent, so nothing in this call narrows the result to an enterprise or a
     * user.
     */
    @POST("/deviceController/qryDeviceUseBehivor")
    u<DeviceUseDetailResponse> iGetDeviceUseDetail();

    @POST("/jobSlipNew/qryVideoDevice")
    u<VideoEquipmentInfoResponse> iGetVideoEquipmentInfo(
            @Query("enterId") int enterId
    );

    @POST("/jobSlipNew/qryZYProcess")
    u<JobSpeedResponse> iGetJobTicketSpeed(
            @Query("applyId") int applyId);

    @POST("/JobSlip/qryTZYApprove")
    u<JobTicketGetApproveResponse> iJobTicketModifyGetApproveInfo(
            @Query("applyId") int applyId,
            @Query("userId") int userId);

    /**
     * This pairs with iJobTicketModifyGetApproveInfo above, which reads the approval data for an
     * applyId before this call writes it back as JSON.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/JobSlip/modifyTZYApprove")
    u<CommonResponse> iJobTicketModifyUpdateApproveInfo(
            @Body JobTicketUpdateApproveBean bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/JobSlip/updateTZyApplySecuMeas")
    u<AqCsSubmitResponse> iJobTicketUpdateAqcs(
            @Body AqCsItemBean bean);

    @POST("/JobSlip/qryWbPersonList")
    u<OutsourceResponse> iGetEnterpriseOutsourceInfo(
            @Query("enterId") int enterId
    );

    /**
     * These parameters are strings, so a null one is dropped from the URL. The int page parameters
     * elsewhere are always sent.
     */
    @POST("/JobSlip/selectUpdateTzyApply")
    u<TZyApplyPageInfoRecord> iGetJobTicketModifyList(
            @Query("page") String page,
            @Query("pageSize") String pageSize,
            @Query("types") String types,
            @Query("userId") String userId);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/JobSlip/updateApprove")
    u<CommonResponse> iJobTicketUpdateApprove(
            @Body UpdateApproveBean bean);

    @POST("/JobSlip/qryTZYApproveContent")
    u<SearchUserBarbarismRecord> iJobTicketAuditInfo(
            @Query("enterId") int enterId,
            @Query("zyType") int zyType);

    @POST("/clockInAppController/qryClockInList")
    u<OnDutyResponse> iGetOnDutyList(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId);

    @POST("/dangerAccount/exportHiddenStatisticsAPP")
    u<DangerAnalysisResponse> iGetHiddenDangerAnalysisInfo(
            @Query("enterId") int enterId,
            @Query("orgIds") String orgIds,
            @Query("time") String time,
            @Query("type") String type);

    /**
     * This parameter list is identical to iGetSupplementCardApproveList, but the path is
     * different. type and userId are always sent, and null dates or names are omitted.
     */
    @POST("/clockInAppController/qryOutApprove")
    u<GoOutApproveListResponse> iGetGoOutApproveList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") int type,
            @Query("userId") int userId,
            @Query("userName") String userName
            );

    @POST("/clockInAppController/qryApproveUserInfo")
    u<GoOutApproveUserResponse> iGetGoOutApproveUserInfo(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId);

    @POST("/clockInAppController/qryApproveCard")
    u<SupplementCardApproveListResponse> iGetSupplementCardApproveList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") int type,
            @Query("userId") int userId,
            @Query("userName") String userName
    );

    @POST("/clockInAppController/qryClockOutList")
    u<GoOutList> iGetPublicOfficialGoOutList(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId);

    @POST("/clockInAppController/checkIsApplyCard")
    u<CommonResponse> iJudgePublicOfficialGoOut(
            @Query("enterId") int enterId,
            @Query("userId") int userId
    );

    /**
     * Unlike every other path here, this one has no leading slash. Retrofit therefore resolves it
     * against the base URL's path instead of from the host root. Both forms reach the same address
     * only when the base URL has no path segment.
     */
    @POST("jobSlipNew/checkHoliday")
    u<IsHolidayResponse> iJudgeDateIsHoliday(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    @POST("/jobSlipNew/checkAnalysisPersion")
    u<IsAnalysisResponse> iJudgeIsAnalysis(
            @Query("applyId") int applyId,
            @Query("loginUserId") int loginUserId);


    /**
     * Both ints compile in either order. This method takes approveState before id, while
     * iSubmitGoingOutApprove takes id before approveState. A swapped argument is still bound to
     * the key named here, so the wrong number is sent without any error.
     */
    @POST("/clockInAppController/submitApproveApplyCard")
    u<CommonResponse> iSubmitBkApprove(
            @Query("approveOpinion") String approveOpinion,
            @Query("approveState") int approveState,
            @Query("id") int id
    );

    /**
     * Retrofit throws IllegalArgumentException while building the request if this map holds a null
     * key or a null value. Callers must leave absent fields out of the map instead of putting
     * null. Each value is sent in its string form, so numbers reach the server as text.
     */
    @POST("/clockInAppController/outApply")
    u<CommonResponse> iSubmitGoingOutApply(
            @QueryMap Map<String, Object> map);

    /**
     * Argument order is opinion, id, state, which differs from iSubmitBkApprove. Check the order
     * at each call site.
     */
    @POST("/clockInAppController/approveOut")
    u<CommonResponse> iSubmitGoingOutApprove(
            @Query("approveOpinion") String approveOpinion,
            @Query("id") int id,
            @Query("approveState") int approveState
    );

    @POST("/clockInAppController/getApproveDetail")
    u<GoingOutApproveResponse> iGetGoingOutApproveInfo(
            @Query("id") int id);

    @POST("/clockInAppController/applyCard")
    u<CommonResponse> iSubmitBkApply(
            @Query("enterId") int enterId,
            @Query("reason") String reason,
            @Query("id") int id,
            @Query("userId") int userId);

    /**
     * page and pageSize are ints, so both are always sent, including 0.
     */
    @POST("/clockInAppController/qryClockOutRecord")
    u<GoOutClockInRecordResponse> iGetGoOutClockInRecordList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("userId") int userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * This posts to submitClockin with no enterId, while iGoOutSubmitClockIn posts to
     * submitClockOut and adds one. In both, a null attr drops that key.
     */
    @POST("/clockInAppController/submitClockin")
    u<CommonResponse> iSubmitClockIn(
            @Query("attr") String attr,
            @Query("id") int id);

    @POST("/clockInAppController/submitClockOut")
    u<CommonResponse> iGoOutSubmitClockIn(
            @Query("attr") String attr,
            @Query("id") int id,
            @Query("enterId") int enterId);

    @POST("/InspectionData/recallTask")
    u<CommonResponse> iGetWithdrawXjInfo(
            @Query("enterId") int enterId,
            @Query("taskId") int taskId,
            @Query("userId") int userId
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/DutyRegulationApp/addDutyRegulationOpinion")
    u<CommonResponse> iSubmitComment(@Body SubmitCommentBean bean);

    /**
     * This is a GET, so all five filters go in the query string. A null riskPointName leaves its
     * key out entirely instead of sending it empty.
     */
    @GET("/TwoSingleCard/selectByAllRiskPointwithPage")
    u<DutyRiskPointRecord> iGetRiskNotificationData(
            @Query("enterpriseId") String enterpriseId,
            @Query("riskLevel") String riskLevel,
            @Query("riskPointName") String riskPointName,
            @Query("page") String page,
            @Query("pageSize") String pageSize);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/DutyRegulationApp/submitDutyUserRecord")
    u<CommonResponse> iSubmitRulesStudyInfo(
            @Body RulesStudyBean bean
    );

    /**
     * The same query-map rule applies here: a null key or value fails before anything is sent, and
     * every value goes out as its string form.
     */
    @POST("/riskTaskList/qryHiddenType")
    u<DangerResponse> iGetHiddenDangerData(@QueryMap Map<String, Object> map);

    /**
     * The map rules match iGetHiddenDangerData. Only the path and the response type differ.
     */
    @POST("/riskTaskList/qryHiddenType4Multiple")
    u<DangerNewResponse> iGetHiddenDangerDataNew(@QueryMap Map<String, Object> map);

    @GET("/safetyTrain/findOnlineTrainStudyRecord")
    u<StudyRecordResponse> iGetStudyRecordList(
            @Query("loginUserId") int loginUserId,
            @Query("trainId") int trainId
    );

    /**
     * This takes the same bean as iSubmitFirstClockIn and differs only in the path, so the bean
     * content alone does not decide which endpoint receives it.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/clockInAppController/setDeviceClockUserSubmit")
    u<CommonResponse> iSubmitDeviceFirstClockIn(
            @Body ClockInSubmitBean bean
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/clockInAppController/setClockinSubmit")
    u<CommonResponse> iSubmitFirstClockIn(
            @Body ClockInSubmitBean bean
    );

    /**
     * The seven filters here repeat in the same order on the inspection queries below, so one set
     * of caller values can feed every one of them. A null name filter is omitted from the URL.
     */
    @POST("/deviceInspectAPPController/qryInspectTaskBoardApp")
    u<PatrolRecordResponse> iGetPatrolRecordDate(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * This takes the same filters as the board query except dateType.
     */
    @POST("/deviceInspectAPPController/qryInspectProcess")
    u<PatrolProgressResponse> iGetPatrolProgressDate(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    @POST("/deviceInspectAPPController/qryInspectTaskBasicInfo")
    u<PatrolAnalysisRwgkResponse> iGetPatrolAnalysisRwgk(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    @POST("/deviceInspectAPPController/qryInspectTaskIndicator")
    u<PatrolAnalysisRwzbResponse> iGetPatrolAnalysisRwzb(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    @POST("/deviceInspectAPPController/qryInspectDeviceBasicInfo")
    u<PatrolAnalysisSbgkResponse> iGetPatrolAnalysisSbgk(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    @POST("/deviceInspectAPPController/qryInspectDeviceIndicator")
    u<PatrolAnalysisSbzbResponse> iGetPatrolAnalysisSbzb(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    @POST("/deviceInspectAPPController/qryDeviceInspectInfo")
    u<PatrolAnalysisZxtResponse> iGetPatrolAnalysisZxt(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    @POST("/deviceInspectAPPController/qryInspectDeviceItemListApp")
    u<PatrolInfoResponse> iGetPatrolInfo(
            @Query("taskContentId") int taskContentId
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/deviceInspectAPPController/submitInspectResult")
    u<CommonResponse> iSubmitPatrolInfo(
            @Body PatrolInfoBean bean
    );

    @POST("/deviceInspectAPPController/qryInspectSelfTask")
    u<MinePatrolRecordResponse> iGetPatrolRecordList(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * The supplement-card request for inspection tasks goes to the device-inspection controller.
     * Clock-in supplement cards use iSubmitBkApply instead.
     */
    @POST("/deviceInspectAPPController/applyCard")
    u<CommonResponse> iSubmitSupplementCard(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("reason") String reason,
            @Query("taskId") int taskId
    );

    @POST("/deviceInspectAPPController/qryInspectTaskBoardDetailApp")
    u<PatrolRecordDetailResponse> iGetPatrolRecordDetail(
            @Query("state") int state,
            @Query("taskId") int taskId
    );

    /**
     * No opinion text is sent here, unlike the clock-in approval calls, which include
     * approveOpinion.
     */
    @POST("/deviceInspectAPPController/submitCardApprove")
    u<CommonResponse> iSubmitDeviceSupplementCardApprove(
            @Query("approveState") int approveState,
            @Query("id") int id
    );

    /**
     * String-valued query map. A null value fails the call when the request is built, so unused
     * filters must be removed from the map.
     */
    @POST("/tvrApp/qryTvrRcdList")
    u<ThreeIllegalControlListResponse> iGetThreeIllegalControlList(
            @QueryMap Map<String, String> map);

    /**
     * This returns the same response type as iGetThreeIllegalType, so replies from the rectify and
     * classify comparisons are parsed into one shape.
     */
    @POST("/tvrApp/qryTvrRectifyMonthCompared")
    u<ThreeIllegalYoyResponse> iGetThreeIllegalRectify(
            @Query("enterId") int enterId,
            @Query("organId") int organId,
            @Query("year") String year
    );

    @POST("/tvrApp/qryTvrClassfyMonthCompared")
    u<ThreeIllegalYoyResponse> iGetThreeIllegalType(
            @Query("enterId") int enterId,
            @Query("organId") int organId,
            @Query("year") String year
    );

    /**
     * quarter is an int, so it is sent on every call even when month is also given. A null year or
     * month is left out.
     */
    @POST("/tvrApp/qryTvrStatistics")
    u<ThreeIllegalBroadResponse> iGetThreeIllegalBroadInfo(
            @Query("enterId") int enterId,
            @Query("year") String year,
            @Query("month") String month,
            @Query("quarter") int quarter
    );

    @POST("/tvrApp/qryButtonPermission")
    u<ThreeIllegalDetailButtonResponse> iGetThreeIllegalDetailButton(
            @Query("enterId") int enterId,
            @Query("id") int id,
            @Query("loginUserId") int loginUserId
    );

    @POST("/tvrApp/qryTvrRcdDetail")
    u<ThreeIllegalDetailResponse> iGetThreeIllegalDetailInfo(
            @Query("enterId") int enterId,
            @Query("id") int id,
            @Query("loginUserId") int loginUserId
    );

    @POST("/tvrApp/qryTvrConfig")
    u<ThreeIllegalConfigResponse> iGetThreeIllegalConfig(
            @Query("enterId") int enterId
    );

    @POST("/tvrApp/qryTvrLog")
    u<ThreeIllegalLogResponse> iGetThreeIllegalLog(
            @Query("id") int id,
            @Query("type") int type
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/dispatchTvr")
    u<CommonResponse> iSubmitDispatchInfo(
            @Body ThreeIllegalDetailBean bean
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/addTvrInfo")
    u<CommonResponse> iSubmitThreeIllegal(
            @Body ThreeIllegalReportBean bean
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/submitTempOrRectifyAccept")
    u<CommonResponse> iRectifySaveThreeIllegal(
            @Body ThreeIllegalDetailBean bean
    );

    /**
     * The body type is the nested ObjectBean of ThreeIllegalApproveResponse, which is the response
     * class that iGetThreeIllegalApprove returns.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/delayTvrApprove")
    u<CommonResponse> iSubmitThreeIllegalApprove(
            @Body ThreeIllegalApproveResponse.ObjectBean bean
    );

    @POST("/tvrApp/qryApplyInfo")
    u<ThreeIllegalApproveResponse> iGetThreeIllegalApprove(
            @Query("id") int id
    );

    @POST("/jobSlipNew/qryZyAnalysisTask")
    u<JobHasAnalysisResponse> iJobHasAnalysisTask(
            @Query("userId") int userId,
            @Query("zyType") int zyType
    );

    /**
     * As with iGetDeviceUseDetail, no argument narrows this request.
     */
    @POST("/jobSlipNew/qryTZyAnalysisItemList")
    u<WorkAnalysisProjectResponse> iGetWorkAnalysisProjectList(
    );

    @POST("/jobSlipNew/tZyAnalysisList")
    u<WorkAnalysisResponse> iGetWorkAnalysisList(
            @Query("zyType") int zyType,
            @Query("userId") int userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @POST("/jobSlipNew/qryTZyAnalysisRecord")
    u<WorkAnalysisRecordResponse> iGetWorkAnalysisRecord(
            @Query("applyId") int applyId,
            @Query("id") int id
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/jobSlipNew/updateTZyAnalysis")
    u<WorkAnalysisNetResponse> iSubmUpdateTZyAnalysis(
            @Body SubmitWorkAnalysisBean bean
    );

    /**
     * The whole list is serialized as one body in a single request, not one request per element.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/jobSlipNew/submitGuardian")
    u<CommonResponse> iModifyJhr(
            @Body List<JobTicketXcjBean> bean
    );

    @POST("/jobSlipNew/qryChangeRcd")
    u<TicketChangeResponse> iGetJobTicketChangeRecord(
            @Query("id") int id
    );

    @POST("/jobSlipNew/qryContingencyPlan")
    u<TicketGetPdfResponse> iGetJobTicketPdfInfo(
            @Query("enterId") int enterId,
            @Query("type") int type
    );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/jobSlipNew/dealApplyProcess")
    u<CommonResponse> iModifyProcess(
            @Body ProcessModifyRequest bean
    );

}
