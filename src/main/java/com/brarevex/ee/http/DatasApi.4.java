package com.brarevex.ee.http;
import com.brarevex.ee.modle.DocumentListRecord;
import com.brarevex.ee.modle.FeedBackListBean;
import com.brarevex.ee.modle.HiddenDangerPointBean;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
import com.brarevex.ee.modle.bean.AirLiquidIsAnalysisBean;
import com.brarevex.ee.modle.bean.AirLiquidIsYanShouBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.modle.bean.ContractorFilesBean;
import com.brarevex.ee.modle.bean.CustomJobTicketRedDotBean;
import com.brarevex.ee.modle.bean.DCSNumRecord;
import com.brarevex.ee.modle.bean.DCSRecord;
import com.brarevex.ee.modle.bean.DangerChemicalDetailBean;
import com.brarevex.ee.modle.bean.DangerChemicalsListBean;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.DispatchUserRecord;
import com.brarevex.ee.modle.bean.DustMonitorDataBean;
import com.brarevex.ee.modle.bean.DustWarningDataBean;
import com.brarevex.ee.modle.bean.DustWarningDataDetailBean;
import com.brarevex.ee.modle.bean.EduContentRecord;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.ElectricaRecord;
import com.brarevex.ee.modle.bean.ElectronTicketBean;
import com.brarevex.ee.modle.bean.ElectronTicketDetailBean;
import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;
import com.brarevex.ee.modle.bean.EnterpriseHiddenCountRecord;
import com.brarevex.ee.modle.bean.EnterpriseInformationBean;
import com.brarevex.ee.modle.bean.EnterprisePermissionBean;
import com.brarevex.ee.modle.bean.ExaminationDataRecord;
import com.brarevex.ee.modle.bean.FindCoordinateRecord;
import com.brarevex.ee.modle.bean.FindTitleRecord;
import com.brarevex.ee.modle.bean.GasInfoBean;
import com.brarevex.ee.modle.bean.GasRecord;
import com.brarevex.ee.modle.bean.GetHiddenByPersonalRecord;
import com.brarevex.ee.modle.bean.GongKongMonitorBean;
import com.brarevex.ee.modle.bean.GovernmentInspectRedBean;
import com.brarevex.ee.modle.bean.GridBoardRecord;
import com.brarevex.ee.modle.bean.GridOrganizationBean;
import com.brarevex.ee.modle.bean.GridPlan;
import com.brarevex.ee.modle.bean.GridPlanDetail;
import com.brarevex.ee.modle.bean.GridPlanDetailed;
import com.brarevex.ee.modle.bean.HandoverClassBean;
import com.brarevex.ee.modle.bean.HandoverClassDetailsBean;
import com.brarevex.ee.modle.bean.HdDispatchRecord;
import com.brarevex.ee.modle.bean.HiddenDangerListBean;
import com.brarevex.ee.modle.bean.HomeBoardRecord;
import com.brarevex.ee.modle.bean.ImeiCodeBean;
import com.brarevex.ee.modle.bean.InspectRecordBean;
import com.brarevex.ee.modle.bean.IntoWellDetailBean;
import com.brarevex.ee.modle.bean.JobTicketIsPhotoBean;
import com.brarevex.ee.modle.bean.MaintenanceRecordCountBean;
import com.brarevex.ee.modle.bean.MaintenanceRecordListBean;
import com.brarevex.ee.modle.bean.OutEnterRecordListBean;
import com.brarevex.ee.modle.bean.RiskGridTotalBean;
import com.brarevex.ee.modle.bean.RiskIdentificationBean;
import com.brarevex.ee.modle.bean.RiskRangeBean;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.modle.bean.RunningResultBean;
import com.brarevex.ee.modle.bean.RunningResultFeedbackBean;
import com.brarevex.ee.modle.bean.SchedulingBean;
import com.brarevex.ee.modle.bean.SelectEnterpriseBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.modle.bean.SignRecord;
import com.brarevex.ee.modle.bean.SpecialDeviceInformationBean;
import com.brarevex.ee.modle.bean.StoragePointDetailBean;
import com.brarevex.ee.modle.bean.StoragePointListBean;
import com.brarevex.ee.modle.bean.SubEnterUserRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SwitchDetailBean;
import com.brarevex.ee.modle.bean.SwitchListBean;
import com.brarevex.ee.modle.bean.TrainingExaminationRecord;
import com.brarevex.ee.modle.bean.WarmingDangersRecord;
import com.brarevex.ee.modle.bean.WarnDealCountBean;
import com.brarevex.ee.modle.bean.ZrDutyRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceMeasuresBean;
import com.brarevex.ee.modle.bean.huiLong.HLEducationBean;
import com.brarevex.ee.modle.bean.huiLong.HLHiddenDangerBean;
import com.brarevex.ee.modle.bean.monitor.EquipmentListRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseListBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobShowDetailBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTypeBean;

import g.a.u;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoint declarations. A path that begins with "/" resolves from the host root and
 * drops any path in the base URL. A path without it is appended to that base path. With a base
 * path of "/api/", "/enterprise/find" goes to "/enterprise/find" but "eduTExam/findSingHis" goes
 * to "/api/eduTExam/findSingHis". Adding or removing a leading slash moves the endpoint.
 */
public interface DatasApi {

    @GET("/workticket/qryApplyDetail")
    u<CustomJobShowDetailBean> getCustomjobCheckDetail(@Query("applyId") int applyId);

    /**
     * The third argument goes out as pageSize; page and pageSize are int, so they are always sent,
     * 0 included.
     */
    @GET("/workticket/qryApplyTask")
    u<CustomJobApplyBean> getCustomjobCheckData(@Query("userId") int userId,@Query("page") int page,@Query("pageSize") int pageSige);

    @GET("/CzyTemplete/selectAllCzyTemplete4Ztype")
    u<CustomJobTypeBean> getCustomjobType(@Query("enterId") int enterId);

    @GET("/tElecTicket/qryTElecTicketDetail")
    u<ElectronTicketDetailBean> getElecTicketDetail(@QueryMap Map<String, Object> aMap);

    @GET("/tElecTicket/qryTElecTicketList")
    u<ElectronTicketBean> getElecTicketList(@QueryMap Map<String, Object> aMap);

    /**
     * The argument named enType is sent as devId.
     */
    @GET("/gasMonitoring/getDataPointByDevId")
    u<GasInfoBean> getGasInfoBean(@Query("devId") String enType);

    @GET("/TaskBoard/gridshomePageDefaultData")
    u<GridBoardRecord> getGridBoard(@Query("userId") String userId);

    @GET("/handover/findHandoverRecord")
    u<HandoverClassBean> getHandoverRecord(@QueryMap Map<String, Object> aMap);

    @GET("/handover/qryHandoverRecordDetail")
    u<HandoverClassDetailsBean> getHandoverRecordDetail(@QueryMap Map<String, Object> aMap);

    /**
     * A null String argument leaves its parameter out of the URL entirely instead of sending an
     * empty value.
     */
    @GET("/electricalFireMonitor/findData")
    u<ElectricaRecord> getElectricalBean(@Query("enterpriseId") String id
            , @Query("status") String status, @Query("meterAddr") String meterAddr);

    /**
     * Wire names come from the annotations, not the parameter names. By position, the first
     * argument is sent as devName, the second as enterpriseId and the third as status.
     */
    @GET("/gasMonitoring/findData")
    u<GasRecord> getGasBean(@Query("devName") String id
            , @Query("enterpriseId") String status, @Query("status") String meterAddr);

    /**
     * The second argument is sent as state.
     */
    @GET("/DCS/findByEnterId")
    u<DCSRecord> getDCSBean(@Query("enterpriseId") String id, @Query("state") String meterAddr);

    @GET("/DCS/selectCountByEnterId")
    u<DCSNumRecord> getDCSNumBean(@Query("enterpriseId") String id);

    @GET("/enterprise/find")
    u<EnterpriseInformationBean> getEnterpriseInformation(@Query("entid") int entid);

    @GET("/majorHazard/findByEnterId")
    u<DangerListBean> getDangerList(@QueryMap Map<String, Object> aMap);

    /**
     * This path has no leading slash, so it resolves under the base URL's path. All four int
     * values are always sent, even 0.
     */
    @GET("eduTExam/findExamJPKMate")
    u<ExaminationDataRecord> getFindExamJPKMate(@Query("enterId") int entid,@Query("loginUserId") int loginid
            ,@Query("jId") int jId,@Query("tExamWXUserId") int tExamWXUserId);

    @GET("/eduTExam/getExamResult")
    u<FindTitleRecord> getExamResult(@Query("enterId") int entid,@Query("answerId") int answerId);

    /**
     * This path is also relative to the base URL's path. The argument order on the wire differs
     * from the query order shown in other exam calls: loginUserId, jId, page, pageSize,
     * tExamWXUserId.
     */
    @GET("eduTExam/findSingHis")
    u<SignRecord> getFindSingHis(@Query("loginUserId") int loginUserId
            , @Query("jId") int jId, @Query("page") int page,
                                 @Query("pageSize") int pageSize,@Query("tExamWXUserId") int tExamWXUserId);

    /**
     * roleType is sent as type. A null jName drops that parameter while the ints are always
     * present.
     */
    @GET("/eduTExam/findTrainRecord")
    u<TrainingExaminationRecord> getFindTrainRecord(@Query("enterId") int entid,@Query("loginUserId") int loginid,@Query("type") int roleType
            ,@Query("jName") String jName,@Query("page") int page,@Query("pageSize") int pageSize);


    @GET("/jobFlow/qryFinishJobEnterFlow")
    u<AdmissionApprovalBean> getFinishJobEnterFlow(@QueryMap Map<String, Object> aMap);

    @GET("/jobFlow/qryFinishProjFlow")
    u<EnterFactoryApprovalBean> getFinishProjFlow(@QueryMap Map<String, Object> aMap);

    /**
     * size is sent as pageSize. Callers pass page first, then size, then userId.
     */
    @GET("/MobileLogin/findByUserIdwithPage")
    u<FeedBackListBean> getFeedBackListAndDetail(@Query("page") int page
            , @Query("pageSize") int size, @Query("userId") int userId);

    @GET("/jobSetInEnter/qrySetInEnterByEnterId")
    u<ContractorFilesBean> getInEnterByEnterId(@QueryMap Map<String, Object> aMap);


    @GET("/newBigScreen/groupDashboardControl/qryEduTrainStats")
    u<HLEducationBean> getEduTrainStats(@QueryMap Map<String, Object> aMap);

    @GET("/newBigScreen/groupDashboardControl/qryHiddenDangerStats")
    u<HLHiddenDangerBean> getHiddenDangerStats(@QueryMap Map<String, Object> aMap);

    @GET("/jobSetInEnter/qrySetInEnterDetail")
    u<ContractorDetailBean> getInEnterDetail(@QueryMap Map<String, Object> aMap);

    @GET("/sendDownTask/isExistsNoOvreCheckTask4UserId")
    u<GovernmentInspectRedBean> getGovernmentInspectRed(@QueryMap Map<String, Object> aMap);

    @GET("/outSourcing/getEduContent")
    u<EduContentRecord> getEduContentOutSourcing(@Query("eduContentId") String eduContentId);

    @GET("/Adminuser/sendResetPasswordCode")
    u<BaseRecord> getForgetPwdCode(@Query("phone") String phone);

    @GET("/Adminuser/getImeiByUserId")
    u<ImeiCodeBean> getImeiByUserId(@QueryMap Map<String, Object> aMap);

    @GET("/flowable/task/flowRecord")
    u<BaseRecord> getFlowRecord(@QueryMap Map<String, Object> aMap);

    /**
     * The argument named userId is sent as enterpriseId.
     */
    @GET("/enterpriseMapDetail/findAPPRiskPoint")
    u<FindCoordinateRecord> getFxMapData(@Query("enterpriseId") String userId);


    /**
     * This POST carries no query parameters at all.
     */
    @POST("/Adminuser/getIndustryType")
    u<IndustryTypeListBean> getIndustryType();

    @POST("/jobPerformController/qryJobPerformInspectRecordApp")
    u<InspectRecordBean> getJobPerformInspectRecordApp(@QueryMap Map<String, Object> aMap);

    @POST("/dangerLibraryHouse/qryDangerLibraryHouseDetail")
    u<StoragePointDetailBean> getDangerLibraryHouseDetail(@QueryMap Map<String, Object> aMap);

    @POST("/workticket/qryCzyApplyTask")
    u<CustomJobTicketRedDotBean> getCzyApplyTask(@QueryMap Map<String, Object> aMap);

    @POST("/dangerLibraryHouse/qryDangerLibraryHouseList")
    u<StoragePointListBean> getDangerLibraryHouseList(@QueryMap Map<String, Object> aMap);

    @POST("/RiskInspect/getDistanceOffRisk")
    u<RiskRangeBean> getDistanceOffRisk(@QueryMap Map<String, Object> aMap);

    @POST("/dangerChemicals/qryDangerChemicalsList")
    u<DangerChemicalsListBean> getDangerChemicalsList(@QueryMap Map<String, Object> aMap);

    /**
     * Paging values are strings here, so a null page or pageSize omits the parameter rather than
     * sending 0.
     */
    @POST("/docSend/findAllDoc")
    u<DocumentListRecord> getDocumentList(@Query("state") String state
            , @Query("enterpriseId") String enterpriseId
            , @Query("docName") String docName
            , @Query("page") String page
            , @Query("pageSize") String pageSize);

    @POST("/dangerChemicalsRecord/qryDangerChemicalsRecordList")
    u<OutEnterRecordListBean> getDangerChemicalsRecordList(@QueryMap Map<String, Object> aMap);

    @POST("/dangerChemicals/qryDangerChemicalsDetail")
    u<DangerChemicalDetailBean> getDangerChemicalsDetail(@QueryMap Map<String, Object> aMap);

    @POST("/kszyVideoRiskController/qryDealRiskInfoStatistics")
    u<WarnDealCountBean> getDealRiskInfoStatistics(@QueryMap Map<String, Object> aMap);

    @POST("/enterInfo/qryEnterpriseAttrByCode")
    u<EnterprisePermissionBean> getEnterpriseAttrByCode(@QueryMap Map<String, Object> aMap);

    @POST("/MobileLogin/logOnCheckAPP")
    u<SelectEnterpriseBean> getEnterpriseDta(@QueryMap Map<String, Object> aMap);
    /**
     * This path has no leading slash and resolves under the base URL's path.
     */
    @POST("bjyhDeviceAppController/qryDeviceAppList")
    u<ProcessDeviceBean> getDeviceAppList(@QueryMap Map<String, Object> aMap);

    @POST("/deviceController/qryDeviceDetail")
    u<SpecialDeviceInformationBean> getDeviceDetail(@QueryMap Map<String, Object> aMap);

    @POST("/HiddenDangerRectify/findUnQualified")
    u<EnterpriseHiddenCountRecord> getEnterpriseHiddenCount(@Query("enterpriseId") String id);

    /**
     * This is a GET with a relative path, unlike most RiskManagement calls, which are POST and
     * rooted at "/".
     */
    @GET("RiskManagement/gridsGetSubEnterprises")
    u<SubEnterpriseAllRecord> getGridEnterprisesAll(@Query("enterpriseId") String id);

    @POST("/FireSystemController/findFacilityWarnListByPageH5")
    u<EquipmentListRecord> getEquipmentList(@Query("enterpriseId") int id
            , @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Both ints are always sent, and state is passed through unchanged.
     */
    @POST("/HiddenDangerRectify/riskApprove")
    u<BaseRecord> getDangerRiskApprove(@Query("hiddenDangerId") int hiddenDangerId, @Query("state") int state);

    @POST("/jobSlipNew/qryApplyIsForcePhoto")
    u<JobTicketIsPhotoBean> getIsPhoto(@QueryMap Map<String, Object> aMap);

    @POST("/enterMineSwitchController/qryEnterSwitchApproveDetail")
    u<SwitchDetailBean> getEnterSwitchApproveDetail(@QueryMap Map<String, Object> aMap);

    @POST("/deviceRepairAppController/qryDeviceRepairRecordCount")
    u<MaintenanceRecordCountBean> getDeviceRepairRecordCount(@QueryMap Map<String, Object> aMap);

    @POST("/deviceRepairAppController/qryDeviceRepairRecordAppList")
    u<MaintenanceRecordListBean> getDeviceRepairRecordAppList(@QueryMap Map<String, Object> aMap);

    @POST("/HiddenDangerRectify/getHdDispatchHis")
    u<HdDispatchRecord> getHdDispatchHis(@Query("hdId") String id);

    @POST("/majorHazard/qryDangerRecordsWarmByRecordId")
    u<RunningResultFeedbackBean> getDangerRecordsWarmByRecordId(@QueryMap Map<String, Object> aMap);

    @POST("/majorHazard/qryDangerRecordsByLastWeek")
    u<RunningResultBean> getDangerRecordsByLastWeek(@QueryMap Map<String, Object> aMap);

    @POST("/HiddenDangerRectify/selectGridsUser")
    u<DispatchUserRecord> getDispatchUser(@Query("enterpriseId") String id);

    /**
     * This path has no controller segment and sits directly at the host root; the same holds for
     * the two calls below.
     */
    @POST("/qryFCArea")
    u<DustMonitorDataBean> getFCArea(@QueryMap Map<String, Object> aMap);

    @POST("/qryFCWarnList")
    u<DustWarningDataBean> getFCWarnList(@QueryMap Map<String, Object> aMap);

    @POST("/qryFCWarnDetail")
    u<DustWarningDataDetailBean> getFCWarnDetail(@QueryMap Map<String, Object> aMap);

    /**
     * This path has no leading slash and resolves under the base URL's path.
     */
    @POST("riskpoint/qryPoint4Hiddendanger")
    u<HiddenDangerPointBean> getHiddenDangerPoint(@Query("enterId") int enterId);

    @POST("/zrDutyApp/getDutyApp")
    u<ZrDutyRecord> getDutyApp(@Query("enterpriseId") String id, @Query("userId") String userId
            , @Query("organCode") String organCode, @Query("organId") String organId);

    /**
     * This path is relative to the base URL's path, while the other RiskManagement POSTs start
     * with "/".
     */
    @POST("RiskManagement/gridsSelectUser")
    u<GridOrganizationBean> getGridOrganzitionUser(@Query("enterpriseId") String id, @Query("userName") String userName
            , @Query("userId") String userId, @Query("type") String type);

    /**
     * Null string filters are omitted from the request rather than sent as empty.
     */
    @POST("/RiskManagement/findRiskPointGridsCount")
    u<RiskGridTotalBean> getGridRiskFirstData(@Query("enterpriseId") String id, @Query("date") String date
            , @Query("level") String level, @Query("riskType") String riskType);

    @POST("/RiskManagement/gridsGetSubEnterUser")
    u<SubEnterUserRecord> getGridSubEnterUser(@Query("enterpriseId") String id, @Query("userId") String userId
            , @Query("time") String time, @Query("organName") String organName, @Query("organId") String organId);

    @POST("/OfflineCaching/getHiddenByPersonal")
    u<GetHiddenByPersonalRecord> getHiddenByPersonal(@Query("userId") String id);

    @POST("/sendDownTask/qryHiddenDangerByScoreNo")
    u<RiskWithMultipleConditionRecord> getHiddenDangerByScoreNo(@QueryMap Map<String, Object> aMap);

    @POST("/warningRecord/getHiddenRemind")
    u<WarmingDangersRecord> getHiddenRemind(@Query("enterpriseId") String id
            , @Query("page") String page, @Query("pageSize") String pageSize, @Query("state") String state);

    @POST("/jobSlipNew/qryEnterEnterEduProcess")
    u<EducationStateBean> getEducationState(@QueryMap Map<String, Object> aMap);

    @POST("/applyOrderPlanAppController/qryIsNeedAddAnalysis")
    u<AirLiquidIsAnalysisBean> getIsNeedAddAnalysis(@QueryMap Map<String, Object> aMap);

    @POST("/applyOrderPlanAppController/qryIsCanYanpiao")
    u<AirLiquidIsYanShouBean> getIsCanYanpiao(@QueryMap Map<String, Object> aMap);

    /**
     * This call shares RiskIdentificationBean with getHhDangerIdentYeKong below, so any change to
     * that bean affects both responses.
     */
    @POST("/sysCommonConfig/qryDangerIdent")
    u<RiskIdentificationBean> getHhDangerIdent(@QueryMap Map<String, Object> aMap);

    @POST("/sysCommonConfig/qryDangerIdentYeKong")
    u<RiskIdentificationBean> getHhDangerIdentYeKong(@QueryMap Map<String, Object> aMap);

    /**
     * currUserId is sent as userId.
     */
    @POST("/TaskBoard/defaultData")
    u<HomeBoardRecord> getHomeBoard(@Query("userId") String currUserId);

    /**
     * Integer parameters, unlike int, can be null, and a null leaves that parameter out of the
     * URL.
     */
    @POST("/GridsPlan/selectByEnterIdWithPage")
    u<GridPlanDetail> getGridPlanDetailLists(@Query("enterpriseId") Integer enterpriseId
            , @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("pname") String pname);

    /**
     * This is a GET while the other GridsPlan calls are POST; a null id omits the parameter.
     */
    @GET("/GridsPlan/selectById")
    u<GridPlanDetailed> getGridPlanDetailedLists(@Query("id") Integer id);

    @POST("/GridsPlan/findByEnterIdWhereNumberWithPage")
    u<GridPlan> getGridPlanLists(@Query("enterpriseId") Integer enterpriseId
            , @Query("enterpriseName") String enterpriseName
            , @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @POST("/bigBluetoothController/qryDangerSourceViewApp")
    u<GongKongMonitorBean> getGongKongList(@QueryMap Map<String, Object> aMap);

    @POST("/jobPerformController/findByEnterIdAndUserId")
    u<HiddenDangerListBean> getHiddenDangerList(@QueryMap Map<String, Object> aMap);

    @POST("/yingDeZuoYeController/qryYdZuoYeList")
    u<JobLicenseListBean> getJobLicenseList(@QueryMap Map<String, Object> aMap);

    @POST("/ticketMaintenanceConfig/qryMeasureConfigList")
    u<DeviceMaintenanceMeasuresBean> getHandoverMeasureList(@QueryMap Map<String, Object> aMap);

    /**
     * This call shares IntoWellListBean with the record list call below, so both responses must
     * fit that one type.
     */
    @POST("/enterMineController/qryEnterMineRecordApprove")
    u<IntoWellListBean> getEnterMineRecordApprove(@QueryMap Map<String, Object> aMap);

    @POST("/enterMineController/qryEnterMineRecordList")
    u<IntoWellListBean> getEnterMineRecordList(@QueryMap Map<String, Object> aMap);

    // 企业入井审批
    @POST("/enterMineController/qryEnterMineApproveDetail")
    u<IntoWellDetailBean> getEnterMineApproveDetail(@QueryMap Map<String, Object> aMap);

    // 安全措施
    @POST("/jobSlipNew/qryEnterSecuMeas")
    u<SetUpAqcsBean> getEnterSecuMeas(@QueryMap Map<String, Object> aMap);

    // 交接班列表
    @POST("/enterMineSwitchController/qryEnterMineSwitchList")
    u<SwitchListBean> getEnterMineSwitchList(@QueryMap Map<String, Object> aMap);

    /**
     * This call uses the same SwitchListBean as the switch list call above.
     */
    @POST("/enterMineSwitchController/qryEnterMineSwitchApprove")
    u<SwitchListBean> getEnterMineSwitchApprove(@QueryMap Map<String, Object> aMap);

    // 交接班 - 选择人员
    @POST("/enterMineSwitchController/qryEnterMineShiftUserList")
    u<SchedulingBean> getEnterMineShiftUserList(@QueryMap Map<String, Object> aMap);

}
