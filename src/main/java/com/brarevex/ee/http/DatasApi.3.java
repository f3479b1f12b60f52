package com.brarevex.ee.http;

import com.brarevex.ee.modle.CustomerRecord;
import com.brarevex.ee.modle.bean.AbnormalTypeBean;
import com.brarevex.ee.modle.bean.AdmissionApprovalRecordBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketConstantBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketCountBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketDetailBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketListBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketStandardBean;
import com.brarevex.ee.modle.bean.AreaListBean;
import com.brarevex.ee.modle.bean.AreaRecord;
import com.brarevex.ee.modle.bean.AwardSummaryRecord;
import com.brarevex.ee.modle.bean.BannerRecord;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.BaseRecordTwo;
import com.brarevex.ee.modle.bean.ChannelBean;
import com.brarevex.ee.modle.bean.ClassInfoRecord;
import com.brarevex.ee.modle.bean.ClassInfomationRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FindMapUserRecord;
import com.brarevex.ee.modle.bean.FindRuleByCategoryRecord;
import com.brarevex.ee.modle.bean.FindSiteTrainByUserIdRecord;
import com.brarevex.ee.modle.bean.FindSmsRecord;
import com.brarevex.ee.modle.bean.FindSpecialEquDetailRecord;
import com.brarevex.ee.modle.bean.FindSpecialEquNameBean;
import com.brarevex.ee.modle.bean.FindSpecialOpeDetailRecord;
import com.brarevex.ee.modle.bean.FindTitleRecord;
import com.brarevex.ee.modle.bean.FindTrainDetailRecord;
import com.brarevex.ee.modle.bean.FindUpHiddenRecord;
import com.brarevex.ee.modle.bean.FindUserInfoRecord;
import com.brarevex.ee.modle.bean.FindVideosRecord;
import com.brarevex.ee.modle.bean.FindWorkOutRecord;
import com.brarevex.ee.modle.bean.FindWorkRecord;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.GainPaperListRecord;
import com.brarevex.ee.modle.bean.GainPaperRecord;
import com.brarevex.ee.modle.bean.GetAqcsDataBean;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.GongKongMonitorDetailBean;
import com.brarevex.ee.modle.bean.GovernmentInspectDetailBean;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordBean;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;
import com.brarevex.ee.modle.bean.GovernmentInspectTaskBean;
import com.brarevex.ee.modle.bean.HiddenDangerRecordBean;
import com.brarevex.ee.modle.bean.MaintenanceDeviceBean;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.modle.bean.MineJobTicketModifyApproveBean;
import com.brarevex.ee.modle.bean.MyDocRecord;
import com.brarevex.ee.modle.bean.PersonAccessTaskCountBean;
import com.brarevex.ee.modle.bean.PointDataBean;
import com.brarevex.ee.modle.bean.PointDetailBean;
import com.brarevex.ee.modle.bean.PointManageBean;
import com.brarevex.ee.modle.bean.PointRecordDetailBean;
import com.brarevex.ee.modle.bean.PointWarningCountBean;
import com.brarevex.ee.modle.bean.PointWarningRecordBean;
import com.brarevex.ee.modle.bean.QueryTaskwithPageRecordTwo;
import com.brarevex.ee.modle.bean.SafeCommitBookDetailBean;
import com.brarevex.ee.modle.bean.SafeCommitBookListBean;
import com.brarevex.ee.modle.bean.SearchUserRecord;
import com.brarevex.ee.modle.bean.SpecialEquRecord;
import com.brarevex.ee.modle.bean.SpecialManagerRecord;
import com.brarevex.ee.modle.bean.SpecialOpeRecord;
import com.brarevex.ee.modle.bean.SpecialOpeTypeBean;
import com.brarevex.ee.modle.bean.SysMenuRecord;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.VideoAiAnalyseBean;
import com.brarevex.ee.modle.bean.VideoAiAnalyseDetailBean;
import com.brarevex.ee.modle.bean.VideoAiButtonBean;
import com.brarevex.ee.modle.bean.VoiceRecord;
import com.brarevex.ee.modle.bean.WaitDealRecord;
import com.brarevex.ee.modle.bean.WorkCountRecord;
import com.brarevex.ee.modle.bean.WorkDetailRecord;
import com.brarevex.ee.modle.bean.WorkTypeDropdownRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceMeasuresBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenancePdfBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessAlarmConfigBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessOrgListRecord;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.activity.message.bean.MessageBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDataBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;

import g.a.u;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DatasApi {
    @POST("/dailyAnswer/findRuleByCategory")
    public u<FindRuleByCategoryRecord> findRuleByCategory(@Query("category") String category, @Query("enterpriseId") String entId);

    /**
     * page and pageSize are Strings; a null value leaves that parameter out of the request.
     */
    @GET("/enterpriseMapDetail/findSMSListByAreaCode")
    public u<FindSmsRecord> findSMSListByAreaCode(@Query("enterpriseId") String enterpriseId,
                                                            @Query("enterpriseName") String enterpriseName,
                                                            @Query("page") String page,
                                                            @Query("pageSize") String pageSize);

    @GET("/safetyTrain/findSiteTrainByUserId")
    public u<FindSiteTrainByUserIdRecord> findSiteTrainByUserId(@Query("loginUserId") String loginUserId,
                                                    @Query("enterpriseId") String enterpriseId ,
                                                    @Query("page") String page,
                                                    @Query("pageSize") String pageSize);

    /**
     * Relative path without a leading slash; it is appended to the base URL's path rather than the
     * host root.
     */
    @POST("safetyMeeting/findSpecMeetingPeople")
    public u<MeetingPeopleRecord> findSpecMeetingPeople(@Query("meetId") String meetId);

    @GET("/safetyManager/findSpecialEqu")
    public u<SpecialEquRecord> findSpecialEqu(
                                        @Query("enterpriseId") String enterpriseId ,
                                        @Query("page") String page,
                                        @Query("pageSize") String pageSize,
                                        @Query("certificateName") String certificateName,
                                        @Query("internalSerialNumber") String internalSerialNumber);

    @GET("/safetyManager/findSpecialEquDetail")
    public u<FindSpecialEquDetailRecord> findSpecialEquDetail(@Query("equipmentId") String equipmentId);

    /**
     * Relative path, resolved against the base URL's path. enterId is a primitive int, so it is
     * always sent; 0 goes out as "enterId=0".
     */
    @POST("safetyManager/findSpecialEquName")
    public u<FindSpecialEquNameBean> findSpecialEquName(@Query("enterId") int enterId);

    @GET("/safetyManager/findManager")
    public u<SpecialManagerRecord> findSpecialManager(@Query("enterpriseId") String enterpriseId ,
                                                @Query("page") String page,
                                                @Query("pageSize") String pageSize,
                                                @Query("orgName") String orgName,
                                                @Query("userName") String userName);

    @GET("/safetyManager/findSpecialOpe")
    public u<SpecialOpeRecord> findSpecialOpe(@Query("enterpriseId") String enterpriseId,
                                          @Query("page") String page,
                                          @Query("pageSize") String pageSize,
                                          @Query("certificateCategory") String certificateCategory,
                                          @Query("employeeName") String employeeName);

    @GET("/safetyManager/findSpecialOpeDetail")
    public u<FindSpecialOpeDetailRecord> findSpecialOpeDetail(@Query("operatingId") String operatingId);

    /**
     * Relative path, like findSpecialEquName. The int enterId is always present in the query.
     */
    @POST("safetyManager/findSpecialOpeType")
    public u<SpecialOpeTypeBean> findSpecialOpeType(@Query("enterId")  int enterId);

    @GET("/sysMenu/findSysMenuNameList")
    public u<SysMenuRecord> findSysMenuNameList(@Query("enterpriseId")String enterpriseId);

    @POST("/dailyAnswer/findTitle")
    public u<FindTitleRecord> findTitle(@Query("answerId") String answerId);

    @POST("/riskTraceApp/findToMyDoc")
    public u<MyDocRecord> findToMyDoc(@Query("enterpriseId") String enterpriseId ,@Query("page") String page,@Query("pageSize") String pageSize);

    /**
     * Same endpoint as findTrainDetail2. Passing a null loginUserId here builds exactly the URL
     * that findTrainDetail2 builds.
     */
    @GET("/safetyTrain/findTrainDetail")
    public u<FindTrainDetailRecord> findTrainDetail1(@Query("loginUserId") String loginUserId,@Query("trainId") String trainId);

    /**
     * Sends no loginUserId parameter at all.
     */
    @GET("/safetyTrain/findTrainDetail")
    public u<FindTrainDetailRecord> findTrainDetail2(@Query("trainId") String trainId);

    @GET("/enterpriseMapDetail/findUpHiddenData")
    public u<FindUpHiddenRecord> findUpHiddenData(@Query("enterpriseId") String enterpriseId, @Query("yearMonth")String yearMonth);

    /**
     * Overloaded with the next method. This one-argument form calls enterpriseMapDetail and
     * returns FindMapUserRecord. The four-argument form calls enterpriseBook and returns
     * FindUserInfoRecord. The argument count alone picks the endpoint.
     */
    @GET("/enterpriseMapDetail/findUserInfo")
    public u<FindMapUserRecord> findUserInfo(@Query("enterpriseId") String enterpriseId);

    /**
     * Any of organCode, userName or phone may be passed as null to leave that filter out of the
     * request.
     */
    @POST("/enterpriseBook/findUserInfo")
    public u<FindUserInfoRecord> findUserInfo(@Query("enterpriseId") String enterpriseId, @Query("organCode") String organCode,
                                              @Query("userName") String userName, @Query("phone") String phone);

    /**
     * id is an int and always sent.
     */
    @GET("/VideoMission/findUserTaskById")
    public u<QueryTaskwithPageRecordTwo> findUserTaskById(@Query("id") int id);

    @GET("/VideoMonitor/findVideos")
    public u<FindVideosRecord> findVideos(@Query("enterpriseId") String enterpriseId);

    @GET("/riskpoint/findVoiceRecord")
    public u<VoiceRecord> findVoiceRecord(@Query("enterpriseId") String enterpriseId);

    /**
     * page and pageSize are int here, but String in most paging methods above. Because they are
     * primitives, both are always sent and cannot be left out.
     */
    @GET("/menuRole/findWaitDeal")
    public u<WaitDealRecord> findWaitDeal(@Query("enterpriseId") String enterpriseId,
                          @Query("loginId") String loginId,
                          @Query("page") int page,
                          @Query("pageSize") int pageSize);

    /**
     * Each of the four String arguments is omitted from the URL when null.
     */
    @GET("/outSourcing/findWork")
    public u<FindWorkOutRecord> findWork(@Query("acceptorId") String acceptorId, @Query("auditorId") String auditorId,
                                         @Query("cusEntId") String cusEntId, @Query("isCheck") String isCheck);

    @GET("/outSourcing/findWorkCont")
    public u<WorkCountRecord> findWorkCont(@Query("loginId") String loginId);

    @GET("/outSourcing/findWorkDetail")
    public u<WorkDetailRecord> findWorkDetail(@Query("workId") String workId);

    /**
     * Every filter here is a String. Passing null leaves it out, so callers can send any subset of
     * the eight parameters.
     */
    @GET("/outSourcing/findWorkList")
    public u<FindWorkRecord> findWorkList(@Query("outEntId") String outEntId, @Query("workName") String workName,
                                          @Query("workStatus") String workStatus, @Query("workUserId") String workUserId,
                                          @Query("startDate") String startDate, @Query("endDate") String endDate,
                                          @Query("page") String page, @Query("pageSize") String pageSize);

    @GET("/outSourcing/findWorkTypeForDropdown")
    public u<WorkTypeDropdownRecord> findWorkTypeForDropdown(@Query("cusEntId") String cusEntId);

    /**
     * The method name omits the "New" suffix that the path carries. enterpriseId, trainId and
     * loginUserId are primitive ints and always sent. startTime and endTime are passed through as
     * given.
     */
    @POST("/safetyTrain/finishOnlineTrainNew")
    public u<CommitsRecord> finishOnlineTrain(@Query("enterpriseId") int enterpriseId,
                                              @Query("endTime") String endTime,
                                              @Query("startTime") String startTime,
                                              @Query("trainId") int trainId,
                                              @Query("loginUserId") int loginUserId,
                                              @Query("userName") String userName);

    @POST("/jobProj/finishProj")
    public u<BaseRecord> finishProject(@QueryMap Map<String,Object> paramsMap);

    @POST("/wbJob/finishWbJob")
    public u<BaseRecord> finishWbJob(@QueryMap Map<String,Object> paramsMap);

    @POST("/outSourcing/finishWork")
    public u<CommitsRecord> finishWork(@Query("workApplyId") String workApplyId);

    @POST("/examPaper/gainPaper")
    public u<GainPaperRecord> gainPaper(@Query("enterpriseId") String enterpriseId, @Query("id")String id);

    @POST("/examPaper/gainPaperList")
    public u<GainPaperListRecord> gainPaperList(@Query("enterpriseId") String enterpriseId, @Query("userId")String userId);

    /**
     * GET with a query map: all entries go into the URL. Large maps make long URLs.
     */
    @GET("/videoAI/qryAIWarnData")
    public u<VideoAiAnalyseBean> getAIWarnData(@QueryMap Map<String,Object> paramsMap);

    @GET("/videoAI/qryButtonInfo")
    public u<VideoAiButtonBean> getAIWarnDataButtonInfo(@QueryMap Map<String,Object> paramsMap);

    @GET("/videoAI/qryAIWarnDataDetail")
    public u<VideoAiAnalyseDetailBean> getAIWarnDataDetail(@QueryMap Map<String,Object> paramsMap);

    @GET("/sysCommonConfig/qrySysDicByType")
    public u<AbnormalTypeBean> getAbnormalType(@QueryMap Map<String,Object> paramsMap);

    @POST("/ticketMaintenanceConfig/qryActiveSafetyMeasureList")
    public u<DeviceMaintenanceMeasuresBean> getActiveSafetyMeasureList(@QueryMap Map<String,Object> paramsMap);

    @GET("/RiskManagement/selectJurisdiction")
    public u<BaseRecord> getAdvicePer(@Query("userId") String userId);

    /**
     * enterId is an int and always sent.
     */
    @GET("/Library/findByEnterIdAqwkChannel")
    public u<ChannelBean> getAllChannelTile(@Query("enterId") int enterId);

    @POST("/jobSlipNew/qryZYAnalyDevices")
    public u<FxDeviceBean> getAnalyDevices(@Query("enterId") String enterId);

    /**
     * Shares the jobSlipNew prefix with getAnalysisStanderNew below, but parses the response as
     * the generic BaseRecordTwo instead of a dedicated bean.
     */
    @POST("/jobSlipNew/getAnalysisStander")
    public u<BaseRecordTwo> getAnalysisStander(@QueryMap Map<String,Object> paramsMap);

    @POST("/jobSlipNew/getAnalysisStanderNew")
    public u<AirLiquidTicketStandardBean> getAnalysisStanderNew(@QueryMap Map<String,Object> paramsMap);

    @POST("/applyOrderPlanAppController/qryApplyOrderGuardianList")
    public u<GetZpUsersRecord> getApplyOrderGuardianList(@QueryMap Map<String,Object> paramsMap);

    /**
     * The detail response uses AirLiquidTicketDetailBean. The list calls, getApplyOrderPlanList
     * and getChooseApplyOrderPlan, share AirLiquidTicketListBean.
     */
    @POST("/applyOrderPlanAppController/qryApplyOrderPlanDetail")
    public u<AirLiquidTicketDetailBean> getApplyOrderPlanDetail(@QueryMap Map<String,Object> paramsMap);

    @POST("/applyOrderPlanAppController/qryApplyOrderPlanList")
    public u<AirLiquidTicketListBean> getApplyOrderPlanList(@QueryMap Map<String,Object> paramsMap);

    @POST("/applyOrderPlanAppController/qryApplyOrderQianFaList")
    public u<SearchUserRecord> getApplyOrderQianFaList(@QueryMap Map<String,Object> paramsMap);

    @POST("/applyOrderPlanAppController/qryApplyOrderTatalCount")
    public u<AirLiquidTicketCountBean> getApplyOrderTatalCount(@QueryMap Map<String,Object> paramsMap);

    @POST("/kszyEmpEnterAppController/findApproveCount")
    public u<PersonAccessTaskCountBean> getApproveCount(@QueryMap Map<String, Object> params);

    @POST("/jobSlipNew/qrySecuMeasNew")
    public u<GetAqcsDataBean> getAqcsData(@QueryMap Map<String,Object> paramsMap);

    /**
     * No leading slash, so Retrofit resolves this path against the base URL's own path, while the
     * next method's "/Adminuser/getArea" resolves from the host root. Both reach the same endpoint
     * only while the base URL has no path segment. They also parse the same response into
     * different types: AreaRecord here, AreaListBean below.
     */
    @POST("Adminuser/getArea")
    public u<AreaRecord> getArea(@Query("areaCode") String areaCode);

    @POST("/Adminuser/getArea")
    public u<AreaListBean> getAreaList(@Query("areaCode") String areaCode);

    @POST("/ticketMaintenance/qryAttachmentList")
    public u<DeviceMaintenancePdfBean> getAttachmentList(@QueryMap Map<String,Object> paramsMap);

    //所内  表彰总结
    @POST("/orgaward/awardPage")
    public u<AwardSummaryRecord> getAwardPage(@QueryMap Map<String,Object> params);

    /**
     * enterId is an int and always sent.
     */
    @POST("/MobileLogin/getBannerPhone")
    public u<BannerRecord> getBanner(@Query("enterId") int enterId);

    @POST("/jobPerformController/qryHiddenDangers")
    public u<HiddenDangerRecordBean> getBbHiddenDangers(@QueryMap Map<String,Object> paramsMap);

    /**
     * Relative path and no parameters: the request has neither a query string nor a body.
     */
    @POST("bjyhController/qryBjDeptList")
    public u<ProcessOrgListRecord> getBjDeptList();

    @POST("/bigBluetoothController/qryBjPointByDangerSource")
    public u<GongKongMonitorDetailBean> getBjPointByDangerSource(@QueryMap Map<String,Object> paramsMap);

    @POST("/bjController/qryBjPointData")
    public u<PointDataBean> getBjPointData(@QueryMap Map<String,Object> paramsMap);

    @POST("/bjController/qryBjPointDetail")
    public u<PointDetailBean> getBjPointDetail(@QueryMap Map<String,Object> paramsMap);

    @POST("/bjController/qryBjPointList")
    public u<PointManageBean> getBjPointList(@QueryMap Map<String,Object> paramsMap);

    /**
     * Relative path with no parameters. The response type GetZpUsersRecord is shared with
     * getApplyOrderGuardianList.
     */
    @POST("bjyhController/qryBjUser")
    public u<GetZpUsersRecord> getBjUser();

    @POST("/bjController/qryBjWarnRecordDetail")
    public u<PointRecordDetailBean> getBjWarnRecordDetail(@QueryMap Map<String,Object> paramsMap);

    @POST("/bjController/qryBjWarnRecordList")
    public u<PointWarningRecordBean> getBjWarnRecordList(@QueryMap Map<String,Object> paramsMap);

    @POST("/bjController/qryRecordTimes")
    public u<PointWarningCountBean> getBjWarnRecordTimes(@QueryMap Map<String,Object> paramsMap);

    @POST("/MobileLogin/qryBjyhConfig")
    public u<ProcessAlarmConfigBean> getBjyhConfig(@QueryMap Map<String,Object> paramsMap);

    @POST("/kszyAppController/qryCanUpdateApproveList")
    public u<MineJobTicketModifyApproveBean> getCanUpdateApproveList(@QueryMap Map<String,Object> paramsMap);

    /**
     * All four arguments are ints, so cid, enterId, page and pageSize are always present in the
     * query string.
     */
    @POST("/Library/findByCIdwithPage")
    public u<ChannelDataBean> getChannelDatas(@Query("cid") int cid, @Query("enterId")int enterId, @Query("page")int page, @Query("pageSize")int pageSize);

    /**
     * id is an int and always sent.
     */
    @GET("/Library/findAqwkArticleById")
    public u<ChannelDetailBean> getChannelDetail(@Query("id") int id);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskByEnterId")
    public u<GovernmentInspectTaskBean> getCheckTaskByEnterId(@QueryMap Map<String,Object> paramsMap);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskByTaskId")
    public u<GovernmentInspectDetailBean> getCheckTaskByTaskId(@QueryMap Map<String,Object> paramsMap);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskRecordByEnterId")
    public u<GovernmentInspectRecordBean> getCheckTaskRecordByEnterId(@QueryMap Map<String,Object> paramsMap);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskRecordDteail")
    public u<GovernmentInspectRecordDetailBean> getCheckTaskRecordDetail(@QueryMap Map<String,Object> paramsMap);

    @POST("/applyOrderPlanAppController/qryChooseApplyOrderPlan")
    public u<AirLiquidTicketListBean> getChooseApplyOrderPlan(@QueryMap Map<String,Object> paramsMap);

    @POST("/deviceRepairAppController/chooseDevice")
    public u<MaintenanceDeviceBean> getChooseDeviceList(@QueryMap Map<String,Object> paramsMap);

    /**
     * enterId is an int and always sent. A null userId is dropped from the query.
     */
    @GET("/inspectShiftUser/qryTInspectShiftUser")
    public u<ClassInfomationRecord> getClassInfo(@Query("enterId") int enterId, @Query("userId") String userId);

    /**
     * Same parameters as getClassInfo, but a different endpoint and the ClassInfoRecord response
     * type.
     */
    @GET("/inspectShiftUser/qryTInspectShiftUserIndex")
    public u<ClassInfoRecord> getClassInfoShow(@Query("enterId") int enterId, @Query("userId") String userId);

    /**
     * userId, page and pageSize are ints and always sent.
     */
    @POST("/Library/findByCollswithPage")
    public u<ChannelDataBean> getCollects(@Query("userId") int userId, @Query("page")int page, @Query("pageSize")int pageSize);

    //查询流程审批各节点记录
    @GET("/jobFlow/commonQryFlowNodes")
    public u<AdmissionApprovalRecordBean> getCommonQryFlowNodes(@QueryMap Map<String,Object> paramsMap);

    /**
     * receiver is an int and always sent. id, action and recType are dropped when null.
     */
    @GET("/api/message/findMessageByAll")
    public u<MessageBean> getCompanyMessage(@Query("receiver") int receiver, @Query("id") String id, @Query("action") String action, @Query("recType") String recType);

    /**
     * Shares SafeCommitBookDetailBean with getCompanyPromiseOne. The two differ only in endpoint
     * and in the map entries the caller supplies.
     */
    @POST("/companyPromise/qryCompanyPromiseById")
    public u<SafeCommitBookDetailBean> getCompanyPromiseById(@QueryMap Map<String,Object> paramsMap);

    @POST("/companyPromise/qryCompanyPromiseList")
    public u<SafeCommitBookListBean> getCompanyPromiseList(@QueryMap Map<String,Object> paramsMap);

    @POST("/companyPromise/qryCompanyPromiseOne")
    public u<SafeCommitBookDetailBean> getCompanyPromiseOne(@QueryMap Map<String,Object> paramsMap);

    /**
     * Every argument is a String, so each filter, including paging, can be omitted by passing
     * null.
     */
    @GET("/JobSlip/qryConfirmingList")
    public u<TZyApplyPageInfoRecord> getConfirmingList(@Query("page") String page, @Query("pageSize") String pageSize,
                                                       @Query("types") String types, @Query("userId") String userId, @Query("enterId") String enterId);

    @POST("/applyOrderPlanAppController/qryContansConfig")
    public u<AirLiquidTicketConstantBean> getContansConfig(@QueryMap Map<String,Object> paramsMap);

    @POST("/ticketMaintenanceApproval/getCurrentPendingRecord")
    public u<DeviceMaintenanceApproveBean> getCurrentPendingRecord(@QueryMap Map<String,Object> paramsMap);

    /**
     * applyId is an int and always sent.
     */
    @POST("/workticket/qryCzyAnalysis")
    public u<WorkAnalysisRecordResponse> getCustomWorkAnalysisRecord(@Query("applyId") int applyId);

    /**
     * No parameters; the request carries no query string.
     */
    @GET("/Customer/findAllCustomer")
    public u<CustomerRecord> getCustomer();

    /**
     * Every id and paging argument is a primitive int, so all are always in the query. Only a null
     * qryType can be omitted.
     */
    @GET("/workticket/qryApply")
    public u<CustomJobApplyBean> getCustomjobApplyData(@Query("enterId") int enterId, @Query("apprUserId") int apprUserId,
                                                       @Query("applyUserId") int applyUserId, @Query("qryType") String qryType,
                                                       @Query("page")int page, @Query("pageSize") int pageSize);

    /**
     * Unlike getCustomjobApplyData, applyUserId is a String here, so null leaves it out. enterId,
     * page and pageSize are ints and always sent.
     */
    @GET("/workticket/findByEnterIdwithPage")
    public u<CustomJobApplyBean> getCustomjobApplyData2(@Query("enterId") int enterId, @Query("ztype") String ztype,
                                                        @Query("zname") String zname, @Query("applyUserId") String applyUserId,
                                                        @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                        @Query("page")int page, @Query("pageSize") int pageSize);

}
