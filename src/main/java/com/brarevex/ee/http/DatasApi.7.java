package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.CommonUserAttrBean;
import com.brarevex.ee.modle.bean.CustomJobSpeedBean;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.DutySignRecordBean;
import com.brarevex.ee.modle.bean.EducationDetailBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;
import com.brarevex.ee.modle.bean.InstitutionFilesBean;
import com.brarevex.ee.modle.bean.JobTicketProgressBean;
import com.brarevex.ee.modle.bean.LawSubmitAdviceRecord;
import com.brarevex.ee.modle.bean.OutsourceHistoryBean;
import com.brarevex.ee.modle.bean.OutsourceHistoryDetailBean;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetailBean;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;
import com.brarevex.ee.modle.bean.VideoInfoCountBean;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.modle.bean.WarnRiskCountBean;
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
import com.brarevex.ee.modle.bean.huiLong.HLJobTicketBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmListBean;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveListBean;
import com.brarevex.ee.modle.bean.response.AqCsInfoResponse;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.modle.bean.response.AutoAnalysisResponse;
import com.brarevex.ee.modle.bean.response.CheckClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.CheckFaceInfoResponse;
import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.CockpitInfoResponse;
import com.brarevex.ee.modle.bean.response.CommentListResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DefaultCarPeopleResponse;
import com.brarevex.ee.modle.bean.response.DeviceAddCategoryResponse;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;
import com.brarevex.ee.modle.bean.response.DeviceCheckBoardResponse;
import com.brarevex.ee.modle.bean.response.DeviceCountResponse;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.modle.bean.response.DeviceListResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolTaskResponse;
import com.brarevex.ee.modle.bean.response.DeviceRepairTeamResponse;
import com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse;
import com.brarevex.ee.modle.bean.response.EnterpriseExpandResponse;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseDetailBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;
import com.brarevex.ee.modle.bean.yingDe.LockListBean;
import com.brarevex.ee.modle.bean.yingDe.LockListDetailBean;
import com.brarevex.ee.modle.bean.yingDe.SelectRelationJobTicketBean;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;

import g.a.u;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service interface. Each method maps to one HTTP endpoint, and query or body values are
 * built only from the annotations shown.
 */
public interface DatasApi {

    @GET("/busCommonConfig/qryUserAttr")
    u<CommonUserAttrBean> getUserAttr(@QueryMap Map<String, Object> map);

    @POST("/kszyVideoAppController/qryVideoInfoCount")
    u<VideoInfoCountBean> getVideoInfoCount(@QueryMap Map<String, Object> map);
    /**
     * The wrapper types let callers pass null. Retrofit then leaves that key out of the query
     * instead of sending an empty value.
     */
    @GET("/entryEdu/findEntryRecord")
    u<VisitRecord> getVisitRecordLists(@Query("enterpriseId") String enterpriseId,
                          @Query("loginId") Integer loginId,
                          @Query("name") String name,
                          @Query("state") Integer state
    );

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * slash-prefixed paths resolve against the host root. The two forms reach the same endpoint
     * only when the base URL has no path beyond "/".
     */
    @POST("bjyhDeviceAppController/qryWarnAppDetail")
    u<ProcessPointAlarmDetailBean> getWarnAppDetail(@QueryMap Map<String, Object> map);

    @POST("bjyhDeviceAppController/qryWarnAppList")
    u<ProcessPointAlarmListBean> getWarnAppList(@QueryMap Map<String, Object> map);

    @POST("bjyhDeviceAppController/qryWarnApproveDetail")
    u<WorkOrderApproveDetailBean> getWarnApproveDetail(@QueryMap Map<String, Object> map);

    @POST("bjyhDeviceAppController/qryWarnApproveList")
    u<WorkOrderApproveListBean> getWarnApproveList(@QueryMap Map<String, Object> map);

    @POST("/kszyVideoRiskController/qryRiskStatistics")
    u<WarnRiskCountBean> getWarnRiskStatistics(@QueryMap Map<String, Object> map);

    /**
     * Relative path like the other bjyhDeviceAppController calls. It returns the same bean type as
     * getWarnAppList, so both responses share one parsing shape.
     */
    @POST("bjyhDeviceAppController/qryWarnStateList")
    u<ProcessPointAlarmListBean> getWarnStateList(@QueryMap Map<String, Object> map);

    @POST("/wbJob/qryWbJobHisDetail")
    u<OutsourceHistoryDetailBean> getWbJobHisDetail(@QueryMap Map<String, Object> map);

    @POST("/wbJob/qryWbJobHisList")
    u<OutsourceHistoryBean> getWbJobHisList(@QueryMap Map<String, Object> map);
    /**
     * Primitive int, so the key is always sent, and 0 reaches the server as "0".
     */
    @GET("/wbJob/findWbPersonByJobId")
    u<OutsourcingManagementDetailBean> getWbPerson(@Query("wbJobId") int wbJobId
    );

    @POST("/specDeviceController/qryWeekReportDetail")
    u<WeekReportBean> getWeekReportDetail(@QueryMap Map<String, Object> map);


    @POST("/specDeviceController/qryWeekReportList")
    u<WeekInspectReportBean> getWeekReportList(@QueryMap Map<String, Object> map);

    /**
     * The brackets are part of the key, so the request carries "subEnterIds[]=<value>". A single
     * int sends exactly one id per request.
     */
    @POST("/riskpoint/Search")
    u<WorkPlaceRecord> getWorkPlace(@Query("subEnterIds[]") int subEnterIds,
                       @Query("page") int page,
                       @Query("pageSize") int pageSize
    );


    /**
     * Same bracketed key as getWorkPlace, but with no paging parameters. The response type is
     * WorkPlaceRecordNew, not WorkPlaceRecord.
     */
    @POST("/riskpoint/searchNew")
    u<WorkPlaceRecordNew> getWorkPlaceNew(@Query("subEnterIds[]") int subEnterIds
    );

    @POST("/workticket/qryWorkTicketInfoFirst")
    u<CustomJobTicketTrendsBean> getWorkTicketInfoFirst(@QueryMap Map<String, Object> map);

    @POST("/workticket/qryWorkTicketInfoList")
    u<ZyAndEnterpriseRecord> getWorkTicketInfoList(@QueryMap Map<String, Object> map);

    /**
     * applyId is always present in the query. There is no way to omit it from the request.
     */
    @POST("/workticket/qryWorkTicketNodeInfo")
    u<CustomJobSpeedBean> getWorkTicketNodeInfo(@Query("applyId") int applyId
    );

    @GET("/newBigScreen/groupDashboardControl/qryWorkTicketStats")
    u<HLJobTicketBean> getWorkTicketStats(@QueryMap Map<String, Object> map);

    /**
     * Shares its query keys and XjBoardRecord response with getYsBoardChild and getZgBoardChild.
     * Only the TaskBoard sub-path differs among the three.
     */
    @POST("/TaskBoard/getTaskBySubCode")
    u<XjBoardRecord> getXjBoardChild(@Query("orgCode") String orgCode,
                        @Query("enterpriseId") String enterpriseId
    );

    /**
     * The Java names do not match the wire keys: the second argument is sent as "myOrgId" and the
     * third as "orgId". Callers must pass values by position and go by the query keys, not the
     * parameter names.
     */
    @POST("/TaskBoard/getMonthTaskBoard")
    u<XjBoardRecord> getXjBoardNew(@Query("enterpriseId") String enterpriseId,
                      @Query("myOrgId") String orgId,
                      @Query("orgId") String siteId);

    /**
     * This map is typed String to String, unlike the Object-valued maps elsewhere, so numeric
     * filters must be converted to strings before the call.
     */
    @POST("/riskTaskList/getTaskByCondition")
    u<XjMissionsRecord> getXjMissions(@QueryMap Map<String, String> map);

    @GET("/insTask/qryInsTaskWithnot4App")
    u<XjMissionsNotRecord> getXjNotMissions(@QueryMap Map<String, Object> map);

    @POST("/RiskInspect/getInspectById")
    u<XjOkRecord> getXjOkData(@Query("taskId") String taskId
    );

    @POST("/RiskInspect/getInspectResult")
    u<XjOkListRecord> getXjOkDataList(@Query("riskpointId") String riskpointId,
                         @Query("enterpriseId") String enterpriseId
    );

    @POST("/yingDeZuoYeController/qryDangerZyApply")
    u<SelectRelationJobTicketBean> getYdDangerZyApply(@QueryMap Map<String, Object> map);

    @POST("/ydLockController/qryYdLockDetail")
    u<LockListDetailBean> getYdLockDetail(@QueryMap Map<String, Object> map);

    @POST("/ydLockController/qryYdLockList")
    u<LockListBean> getYdLockList(@QueryMap Map<String, Object> map);

    @POST("/yingDeZuoYeController/qryYdZuoLogList")
    u<JobLicenseLogBean> getYdZuoLogList(@QueryMap Map<String, Object> map);

    @POST("/yingDeZuoYeController/qryYdZuoYeDetail")
    u<JobLicenseDetailBean> getYdZuoYeDetail(@QueryMap Map<String, Object> map);
    @POST("/applyOrderPlanAppController/qryAnalysisRecord")
    u<WorkAnalysisRecordResponse> getYkAnalysisRecord(@QueryMap Map<String, Object> map);

    /**
     * Same shape as getXjBoardChild, but the request goes to getAcceptanceBySubCode.
     */
    @POST("/TaskBoard/getAcceptanceBySubCode")
    u<XjBoardRecord> getYsBoardChild(@Query("orgCode") String orgCode,
                        @Query("enterpriseId") String enterpriseId
    );

    @POST("/riskTaskList/acceptDetail")
    u<YsDetailRecord> getYsDetailData(@Query("hiddenId") String hiddenId
    );

    /**
     * Paging values are Strings here, so the caller formats them. A null page or pageSize is
     * omitted from the query rather than sent as 0.
     */
    @POST("/riskTaskList/getUnAccept")
    u<YsMissionsRecord> getYsMissions(@Query("enterpriseId") String enterpriseId,
                         @Query("page") String page,
                         @Query("pageSize") String pageSize,
                         @Query("userId") String userId
    );

    /**
     * The second argument goes out under the key "signState". Being an int, it is always sent, so
     * 0 reaches the server as "0" rather than being left out.
     */
    @GET("/yxSafetyTrain/getYxExamList")
    u<ThreeLevelEducationBean> getYxExamList(@Query("userId") int userId,
                         @Query("signState") int signUse,
                         @Query("page") int page,
                         @Query("pageSize") int pageSize);

    @GET("/yxSafetyTrain/findUserTrainDetail")
    u<EducationDetailBean> getYxExamListDetail(@Query("eduUserId") int eduUserId);

    @POST("/jobSlipNew/qryZYProcessApp")
    u<JobTicketProgressBean> getZYProcessApp(@QueryMap Map<String, Object> map);

    @POST("/lawSystemController/qryZdFileAllListApp")
    u<InstitutionFilesBean> getZdFileAllListApp(@QueryMap Map<String, Object> map);

    @POST("/lawSystemController/qryZdFileDetail")
    u<InstitutionFileDetailBean> getZdFileDetail(@QueryMap Map<String, Object> map);

    @POST("/dangerAccount/qryHiddenDangerAdviceRecord")
    u<LawSubmitAdviceRecord> getZgAdviceHistory(@Query("hiddenId") int hiddenId
    );

    /**
     * Sends "orgId" with no "myOrgId". getZgBoardNew is the variant that sends both.
     */
    @POST("/TaskBoard/monthDangerBoard")
    u<ZgBoardRecord> getZgBoard(@Query("orgId") String orgId,
                   @Query("enterpriseId") String enterpriseId
    );

    /**
     * Same shape as getXjBoardChild. It returns XjBoardRecord even though the related month board
     * calls return ZgBoardRecord.
     */
    @POST("/TaskBoard/getHiddenBySubCode")
    u<XjBoardRecord> getZgBoardChild(@Query("orgCode") String orgCode,
                        @Query("enterpriseId") String enterpriseId
    );

    /**
     * Same key mapping as getXjBoardNew: the second argument goes out as "myOrgId" and the third
     * as "orgId". The two methods differ only in path and response type.
     */
    @POST("/TaskBoard/findMonthDangerBoard")
    u<ZgBoardRecord> getZgBoardNew(@Query("enterpriseId") String enterpriseId,
                      @Query("myOrgId") String orgId,
                      @Query("orgId") String siteId);

    @POST("/riskTaskList/getUnRectify")
    u<ZgMissionsRecord> getZgMissions(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);


    /**
     * The second argument is sent as "longitude" and the third as "latitude", whatever the Java
     * parameter names say. Pass coordinates in that order.
     */
    @POST("RiskInspect/qryEnterpriseByPositionAndAreaCode")
    u<DispatchUserBean> getZgUser(@Query("areaCode") String areaCode,
                     @Query("longitude") String page,
                     @Query("latitude") String pageSize
    );

    @POST("/HiddenDangerRectify/choosePerson")
    u<GetZpUsersRecord> getZpUsersChoose(@Query("enterpriseId") String enterpriseId,
                            @Query("userId") String userId
    );

    /**
     * Same query keys and response type as getZpUsersChoose, but it targets the chooseTransfer
     * endpoint of HiddenDangerRectify.
     */
    @POST("/HiddenDangerRectify/chooseTransfer")
    u<GetZpUsersRecord> getZpUsersTrans(@Query("enterpriseId") String enterpriseId,
                           @Query("userId") String userId
    );

    /**
     * Same signature as getZpUsersTrans. It posts to the OfflineCaching controller instead of
     * HiddenDangerRectify.
     */
    @POST("/OfflineCaching/chooseTransfer")
    u<GetZpUsersRecord> getZpUsersTranss(@Query("enterpriseId") String enterpriseId,
                           @Query("userId") String userId
    );

    @POST("/zrDuty/qryZrDutyUserRecord")
    u<DutySignRecordBean> getZrDutyUserRecord(@QueryMap Map<String, Object> map);

    @POST("/kszyPunishAppController/qryPunishCount")
    u<ThreeViolationCountBean> getZzkPunishCount(@QueryMap Map<String, Object> map);

    /**
     * Paging values are Strings, as in getYsMissions. A null argument drops its key from the
     * request.
     */
    @GET("/TwoSingleCard/hiddenByRiskPointIdwithPage")
    u<RiskWithMultipleConditionRecord> hiddenByRiskPointIdwithPage(@Query("riskPointId") String riskPointId,
                                                      @Query("page") String page,
                                                      @Query("pageSize") String pageSize
    );

    /**
     * The second argument is sent under the key "isUp". Its Java name does not describe what the
     * server receives.
     */
    @POST("/HiddenDangerRectify/hiddenDangerIsUp")
    u<CommitsRecord> hiddenDangerIsUp(@Query("hiddenId") String hiddenId,
                            @Query("isUp") String pageSize
    );
    /**
     * Primitive enterId is always sent. A null organName or parentCode drops that key from the
     * query.
     */
    @POST("/deviceController/addDeviceType")
    u<DeviceAddCategoryResponse> iAddDeviceType(@Query("enterId") int enterId, @Query("organName") String organName, @Query("parentCode") String parentCode);

    /**
     * 新增设备
     */
    @POST("/deviceController/addTSbDevice")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    u<CommonResponse> iAddNewDevice(@Body AddDeviceBean bean);

    /**
     * The bean is serialized as the JSON body by the configured converter. The explicit headers
     * declare JSON for both request and response.
     */
    @POST("/JobSlip/add")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    u<AddOrModifyTicketResponse> iAddOrModifyJobTicket(@Body FireParamBean bean);

    /**
     * 添加整改意见
     */
    @POST("/tvrApp/addTvrRectifyAdvice")
    u<CommonResponse> iAddRectifyIdea(@Query("id") int id,
                                      @Query("loginUserId") int loginUserId,
                                      @Query("loginUserName") String loginUserName,
                                      @Query("rectifyAdvice") String rectifyAdvice);

    /**
     * 三违: 变更级别或种类
     */
    @POST("/tvrApp/updateTvrInfo")
    u<CommonResponse> iChangeGradeOrCategory(@Query("id") int id,
                         @Query("loginUserId") int loginUserId,
                         @Query("loginUserName") String loginUserName,
                         @Query("tvrDesc") String tvrDesc,
                         @Query("tvrLevel") int tvrLevel,
                         @Query("tvrType") int tvrType);


    /**
     * 今日考勤:判断是否有考勤权限
     */
    @POST("/clockInAppController/qryUserPermission")
    u<CheckClockInRecordResponse> iCheckClockInRecordPermission(@Query("userId") int userId
    );

    /**
     * 获取企业扩展信息
     */
    @POST("/enterInfo/qryEnterExtends")
    u<EnterpriseExpandResponse> iCheckEnterpriseExpandInfo(@Query("enterId") int enterId);

    /**
     * 巡点检:判断是否有人脸信息
     */
    @POST("/deviceInspectAPPController/qryUserFaceInfo")
    u<CheckFaceInfoResponse> iCheckFaceInfo(@Query("userId") int userId, @Query("enterId") int enterId);

    /**
     * 判断是否有人脸信息
     */
    @GET("/employee/existsFaceFlag")
    u<FaceRecordResponse> iCheckRecordFaceInfo(@Query("userId") int userId, @Query("enterId") int enterId);

    /**
     * 判断用户学习状态
     */
    @POST("/VideoMission/checkUserStudyState")
    u<CheckSpXjStudyStateResponse> iCheckSpXjStudyState(@Query("loginUserId") int loginUserId, @Query("vid") int vid,@Query("tid") int tid);

    /**
     * Sends the same FireParamBean and returns the same response type as iAddOrModifyJobTicket.
     * Only the path decides whether the server treats it as an add or as a confirmed modification.
     */
    @POST("/JobSlip/modifyApplyInfo4Confirm")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    u<AddOrModifyTicketResponse> iConfirmModifyJobTicket(@Body FireParamBean bean);

    /**
     * Only enterId is sent. The response is parsed as DefaultCarPeopleResponse.
     */
    @POST("/bigBluetoothController/initAllCardPosition")
    u<DefaultCarPeopleResponse> iDefaultCarPeopleInfo(@Query("enterId") int enterId);

    /**
     * The id is always present in the query because it is a primitive int.
     */
    @POST("/deviceController/deleteDeviceType")
    u<CommonResponse> iDeleteDeviceType(@Query("id") int id);

    /**
     * 编辑关联作业票
     */
    @POST("/jobSlipNew/updateOtherZy")
    u<CommonResponse> iEditRelationJobTicket(@Query("otherZy") String otherZy, @Query("id") int id);

    /**
     * The face image is sent as a query parameter, URL-encoded into the request line, not as a
     * body. The whole string therefore counts toward the URL length.
     */
    @POST("/deviceInspectAPPController/compareUserFace")
    u<CommonResponse> iFaceCompare(@Query("userId") int userId,
                                   @Query("enterId") int enterId,
                                   @Query("faceImg") String faceImg);


    /**
     * Takes the same three query keys as iFaceCompare. Only the path differs, so swapping the two
     * methods changes the server action with no compile error.
     */
    @POST("/deviceInspectAPPController/insertUserFace")
    u<CommonResponse> iFaceRecord(@Query("userId") int userId,
                                  @Query("enterId") int enterId,
                                  @Query("faceImg") String faceImg);



    /**
     * Same map convention as the other list calls. The clock-in records come back as
     * ClockInRecordResponse, the same type iGetClockInRecordList returns.
     */
    @POST("/clockInAppController/qryAllUserClockInRecord")
    u<ClockInRecordResponse> iGetAllStaffClockInRecordList(@QueryMap Map<String, Object> map);

    /**
     * Counterpart of iGetAllStaffClockInRecordList for clock-out records, with its own response
     * type.
     */
    @POST("/clockInAppController/qryAllUserClockOutRecord")
    u<GoOutClockInRecordResponse> iGetAllStaffGoOutClockInRecordList(@QueryMap Map<String, Object> map);

    /**
     * 作业票:根据票id获取安全措施
     */
    @POST("/JobSlip/qryTZyApplySecuMeas")
    u<AqCsInfoResponse> iGetAqCsDataByApplyId(@Query("applyId") int applyId);

    /**
     * 作业票:根据票种类获取安全措施
     */
    @POST("/jobSlipNew/qrySecuMeas")
    u<AqCsResponse> iGetAqCsDataByTicketType(@Query("zyType") int zyType);



    /**
     * 获取智能分析结果
     */
    @POST("/jobSlipNew/getAnalysisAuto")
    u<AutoAnalysisResponse> iGetAutoAnalysisData(@Query("applyId") int applyId, @Query("type") int type);


    /**
     * 今日考勤:获取考勤记录
     */
    @POST("/clockInAppController/qryClockInRecord")
    u<ClockInRecordResponse> iGetClockInRecordList(@Query("enterId") int enterId,
                                                   @Query("startTime") String startTime,
                                                   @Query("endTime") String endTime,
                                                   @Query("userId") int userId,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 获取驾驶舱数据信息
     */
    @POST("/bigBluetoothController/qryDataStatisticsApp")
    u<CockpitInfoResponse> iGetCockpitInfo(@Query("enterId") int enterId);

    /**
     * 获取审批意见列表
     */
    @POST("/DutyRegulationApp/selectDutyRegulationOpinion")
    u<CommentListResponse> iGetCommentList(@Query("regId") int regId);

    /**
     * 巡点检 获取设备分类数据信息
     */
    @GET("/deviceController/getDeviceTypeTree")
    u<DeviceCategoryResponse> iGetDeviceCategory(@Query("enterId") int enterId);

    /**
     * 巡点检 获取设备统计数据
     */
    @POST("/deviceController/qryDeviceStatistics")
    u<DeviceCheckBoardResponse> iGetDeviceCheckBoardData(@Query("enterId") int enterId);

    /**
     * 巡点检 设备: 获取设备数量信息
     */
    @POST("/deviceController/qryDeviceCount")
    u<DeviceCountResponse> iGetDeviceCount(@Query("enterId") int enterId);


    /**
     * 巡点检 设备: 根据设备ID 获取设备信息
     */
    @POST("/deviceController/qryDeviceDetail")
    u<DeviceDetailResponse> iGetDeviceDetailData(@Query("deviceId") int deviceId);

    /**
     * 巡点检 设备: 获取设备列表
     */
    @POST("/deviceController/qryDeviceListApp")
    u<DeviceListResponse> iGetDeviceList(@Query("deviceId") int deviceId,
                         @Query("deviceTypeId") int deviceTypeId,
                         @Query("enterId") int enterId,
                         @Query("installAddress") String installAddress,
                         @Query("operateManName") String operateManName,
                         @Query("orgId") int orgId,
                         @Query("page") int page,
                         @Query("pageSize") int pageSize,
                         @Query("specifications") String specifications,
                         @Query("tagId") int tagId,
                         @Query("typeCode") String typeCode,
                         @Query("useBehavior") int useBehavior,
                         @Query("kind") String kind,
                         @Query("classify") String classify,
                         @Query("breed") String breed);


    /**
     * 巡点检 设备巡检:获取值班列表
     */
    @POST("/clockInAppController/qryDeviceClockInList")
    u<OnDutyResponse> iGetDeviceOnDutyList(@Query("enterId") int enterId, @Query("loginUserId") int loginUserId
    );

    /**
     * 巡点检 设备巡检:根据日期类型获取设备巡检计划
     */
    @POST("/deviceInspectAPPController/qryInspectTaskListApp")
    u<DevicePatrolPlanResponse> iGetDevicePatrolPlanList(@Query("dateType") int dateType,
                                                                       @Query("enterId") int enterId,
                                                                       @Query("loginUserId") int loginUserId,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 巡点检 设备巡检:根据任务id和状态获取巡检设备列表
     */
    @POST("/deviceInspectAPPController/qryInspectDeviceListApp")
    u<DevicePatrolTaskResponse> iGetDevicePatrolTaskList(@Query("taskId") int taskId,
                                                                       @Query("state") int state,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);


    /**
     * 获取已配置的维修班组
     */
    @GET("/taskGroup/qryRiskGroupByRepair")
    u<DeviceRepairTeamResponse> iGetDeviceRepairTeam(@Query("enterId") int enterId);

    /**
     * 获取设备补卡审批列表
     */
    @POST("/deviceInspectAPPController/qryApplyCardApprove")
    u<DeviceSupplementCardApproveListResponse> iGetDeviceSupplementCardApproveList(@Query("type") int type,
                                                                                   @Query("loginUserId") int loginUserId,
                                                                                   @Query("applyUserName") String applyUserName);

}
