package com.brarevex.ee.http;
import com.brarevex.ee.modle.EnterpriseInfoBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CommitJpkBean;
import com.brarevex.ee.modle.bean.CommitJpkExamBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.EducationFamily;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentMessageUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentUpdateBean;
import com.brarevex.ee.modle.bean.FinishProTrainBean;
import com.brarevex.ee.modle.bean.FireParamBeanCopy;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketInspectBean;
import com.brarevex.ee.modle.bean.JobTicketStartBean;
import com.brarevex.ee.modle.bean.JobTicketTransferBean;
import com.brarevex.ee.modle.bean.JobTicketTransferGuardianBean;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.PersonalUpdateSign;
import com.brarevex.ee.modle.bean.PostEduUserSignBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;
import com.brarevex.ee.modle.bean.ProjectInspectDataBean;
import com.brarevex.ee.modle.bean.ReportDetailBean;
import com.brarevex.ee.modle.bean.RiskYsRecord;
import com.brarevex.ee.modle.bean.RiskYsRefuseRecord;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.SubmitAdmissionApprovalBean;
import com.brarevex.ee.modle.bean.SubmitLogRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.SwitchApproveListBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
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
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseTransBean;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.CustomGuardianSignBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTicketBean;
import com.brarevex.ee.ui.activity.customticket.bean.CzyApplyAppraiseBean;

import g.a.u;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DatasApi {
    /**
     * 提交自定义作业票
     */
    @POST("/workticket/applyDeal")
    u<JobTickeTempleDetailRecord> submitCustomJob(@Body CustomJobTicketBean bean);

    /**
     * 更新自定义作业票
     */
    @POST("/workticket/updateApply")
    u<JobTickeTempleDetailRecord> updateCustomJob(@Body CustomJobTicketBean bean);

    /**
     * 提交自定义作业票评价
     */
    @POST("/workticket/insertCzyApplyAppraise")
    u<BaseRecord> submitComment(@Body CzyApplyAppraiseBean bean);

    /**
     * 提交用户反馈
     */
    @POST("/MobileLogin/insertUserFeedback")
    u<BaseRecord> sumbitFeedBack(@Query("attr") String attr,
                                 @Query("cate") int cate,
                                 @Query("content") String content,
                                 @Query("enterId") int enterId,
                                 @Query("userId") int userId,
                                 @Query("userName") String userName);


    /**
     * 上传错误信息
     */
    @POST("/upload7Error")
    u<BaseRecord> submitError(@QueryMap Map<String, Object> map);

    /**
     * 作业计划分析新增
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/applyOrderPlanAppController/addAnalysis")
    u<WorkAnalysisNetResponse> submitYkAddAnalysis(@Body SubmitWorkAnalysisBean bean);

    /**
     * 作业计划申请分析提交
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/applyOrderPlanAppController/dealApplyAnalysis")
    u<WorkAnalysisNetResponse> submitYkApplyAnalysis(@Body SubmitWorkAnalysisBean bean);

    /**
     * 更新作业计划信息
     */
    @POST("/applyOrderPlanAppController/updateApplyOrderPlanInfo")
    u<BaseRecord> updateApplyOrderPlanInfo(@Body AirLiquidTicketBaseInfoBean bean);

    /**
     * 作业分析提交
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/workticket/submitZyAnalysis")
    u<WorkAnalysisNetResponse> submitZyAnalysis(@Body SubmitWorkAnalysisBean bean);

    //特种设备新增周报
    @POST("/specDeviceController/submitWeekReport")
    u<BaseRecord> submitWeekReport(@Body ReportDetailBean reportDetailBean);

    //特种设备新增月会议
    @POST("/specDeviceController/submitMeetMonth")
    u<BaseRecord> submitMeetMonth(@Body MonthMeetingDetailBean.ObjectBean bean);


    /**
     * 更新作业申请
     */
    @POST("/JobSlip/upZyApply")
    u<BaseRecord> upZyApply(@QueryMap Map<String, Object> maps);


    /**
     * 自定义作业票监护人签字
     **/
    @POST("/workticket/submitCzyGuardianSign")
    u<BaseRecord> submitCzyGuardianSign(@Body CustomGuardianSignBean bean);


    /**
     * 改变有限空间数据
     **/
    @POST("/limitSpaceController/changeState")
    u<BaseRecord> submitChangeState(@QueryMap Map<String, Object> maps);

    /**
     * 重大危险源报警记录处理
     **/
    @POST("/majorHazard/dealDangerRecordsWarm")
    u<BaseRecord> submitDangerRecordsWarm(@QueryMap Map<String, Object> maps);

    /**
     * 巡检任务转移
     */
    @POST("/InspectionTaskTransfer/taskTranfer")
    u<SetZgUserNewRecord> transNotXj(@Query("applicantId") String applicantId,
                                     @Query("applicantName") String applicantName,
                                     @Query("enterpriseId") String enterpriseId,
                                     @Query("recipientId") String recipientId,
                                     @Query("recipientName") String recipientName,
                                     @Query("taskEndDate") String taskEndDate,
                                     @Query("taskId") String taskId);

    /**
     * Every map entry is sent as a URL query parameter, not in the body, even though the verb is
     * POST. This posts to a different path from sumbitFeedBack, which sends fixed named fields to
     * the MobileLogin controller, so the two are not interchangeable.
     */
    @POST("/submitFeedback")
    u<BaseRecord> submitFeedback(@QueryMap Map<String, Object> map);


    /**
     * 制度文件审批
     **/
    @POST("/lawSystemController/submitZdFileApprove")
    u<BaseRecord> submitZdFileApprove(@QueryMap Map<String, Object> map);

    /**
     * 检维修提交
     **/
    @POST("/ticketMaintenance/submitTicket")
    u<BaseRecord> submitTicketMaintenance(@Body SubmitDeviceMaintenanceBean bean);

    /**
     * 更新企业信息
     **/
    @POST("/Adminuser/updateEnterprise")
    u<BaseRecord> updateEnterprise(@Body EnterpriseInfoBean bean);

    /**
     * 检维修后台修改
     **/
    @POST("/ticketMaintenanceBackdoor/updateBaseInfo")
    u<BaseRecord> updateMaintenanceBaseInfo(@Body SubmitDeviceMaintenanceBean bean);

    /**
     * 检维修步骤修改
     **/
    @POST("/ticketMaintenanceBackdoor/updateStage")
    u<BaseRecord> updateMaintenanceStage(@Body SubmitMeasureItemBean bean);

    /**
     * 设备维修紧急确认
     **/
    @POST("/deviceRepairAppController/urgentConfirmRecord")
    u<BaseRecord> urgentConfirmRecord(@QueryMap Map<String, Object> map);

    /**
     * The response is parsed as BeforeEduResponse, not BaseRecord, so callers must read the result
     * through that type. Changing the declared type changes how the server reply is converted.
     */
    @POST("/safetyTrain/teacherFinishProTrain")
    u<BeforeEduResponse> teacherFinishProTrain(@Body FinishProTrainBean bean);

    /**
     * 提交下发检查任务记录
     **/
    @POST("/sendDownTask/submitTaskRecord")
    u<BaseRecord> submitTaskRecord(@Body GovernmentInspectSubmitBean bean);

    /**
     * 整改任务列表提交整改内容
     **/
    @POST("/HiddenDangerRectify/updateDangerReasonAnalysis")
    u<BaseRecord> updateDangerReasonAnalysis(@QueryMap Map<String, Object> map);

    /**
     * 提交考试记录
     **/
    @POST("/eduTExam/submitExamRecord")
    u<CommitJpkExamBean> submitExamRecord(@Body CommitJpkBean bean);

    /**
     * 应急升级
     **/
    @POST("/egyApp/upEgy")
    u<BaseRecord> upgradeEmergency(@QueryMap Map<String, Object> map);

    /**
     * 处理消防报警
     **/
    @POST("/FireSystemController/saveHanleAlarm")
    u<BaseRecord> submitMonitor(@Body MonitorSumbitRecord bean);

    //人员离场
    @POST("/kszyEmpEnterAppController/updateUserLeave")
    u<BaseRecord> updateUserLeave(@QueryMap Map<String, Object> map);

    /**
     * 上传头像
     **/
    @POST("/enterprise/uploadPortrait")
    u<BaseRecord> uploadPortrait(@QueryMap Map<String, Object> map);

    /**
     * 项目检查提交
     **/
    @POST("/jobProjCheck/projCheck")
    u<BaseRecord> submitData(@Body ProjectInspectDataBean bean);

    /**
     * 转移检查任务
     **/
    @POST("/sendDownTask/transferCheckTask")
    u<BaseRecord> transferCheckTask(@QueryMap Map<String, Object> map);

    /**
     * 审批快速切换接口
     **/
    @POST("/enterMineSwitchController/dealApprove")
    u<BaseRecord> switchApprove(@Body SwitchApproveListBean bean);

    /**
     * 安全责任书签字
     **/
    @POST("/safetyBookController/submitUserSign")
    u<BaseRecord> submitUserSign(@QueryMap Map<String, Object> map);

    /**
     * 自定义作业票任务处理
     **/
    @POST("/workticket/applyTaskDeal")
    u<BaseRecord> submitCustomJobXJ(@Body BeforeCheckInfo bean);

    /**
     * The whole approval list bean is serialized by the configured converter as the request body.
     * Field names in WbApproveListBean therefore become the wire field names.
     */
    @POST("/wbJob/submitWbJobNew")
    u<BaseRecord> submitWbJobNew(@Body WbApproveListBean bean);

    /**
     * 提交作业工具
     **/
    @POST("/JobSlip/submitInTool")
    u<BaseRecord> submitInTool(@Body List<AddJobTicketToolBean> list);

    /**
     * 提交安全措施
     **/
    @POST("/JobSlip/submitSecuMeas")
    u<BaseRecord> submitSecuMeas(@QueryMap Map<String, Object> map);

    /**
     * 作业移交
     **/
    @POST("/JobSlip/submitZyTransfer")
    u<BaseRecord> submitZyTransfer(@Body JobTicketTransferBean bean);

    /**
     * 监护人移交
     **/
    @POST("/JobSlip/submitZyTaskTransfer")
    u<BaseRecord> submitZyTaskTransfer(@Body JobTicketTransferGuardianBean bean);

    /**
     * 项目级安全交底
     **/
    @POST("/jobProj/submitProjJpkApp")
    u<BaseRecord> submitProjJpkApp(@Body SafeDiscloseBean.ObjectBean bean);

    /**
     * 发布视频
     **/
    @POST("/vod/videoPublish")
    u<BaseRecord> videoPublish(@Query("videoId") String videoId, @Query("coverUrl") String coverUrl,
                               @Query("title") String title, @Query("description") String description,
                               @Query("tags") String tags, @Query("duration") int duration,
                               @Query("size") int size, @Query("cateId") int cateId, @Query("cateName") String cateName, @Query("userId") int userId, @Query("enterId") int enterId);

    /**
     * 完成任务
     **/
    @POST("/flowable/task/complete")
    u<BaseRecord> submitTaskComplete(@Body SubmitAdmissionApprovalBean bean);

    /**
     * 退回任务
     **/
    @POST("flowable/task/reject")
    u<BaseRecord> submitTaskReturn(@Body SubmitAdmissionApprovalBean bean);

    /**
     * 更新作业票
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateByPrimaryKeySelective")
    u<CommitsRecord> updateByPrimaryKeySelective(@Body FireParamBeanCopy fireParamBean);

    /**
     * 更新作业票检查
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateByPrimaryKey")
    u<CommitsRecord> updateByPrimaryKey(@Body JobTicketInspectBean bean);

    /**
     * 执行人
     **/
    @POST("/yingDeZuoYeController/submitExecutor")
    u<BaseRecord> submitExecutor(@QueryMap Map<String, Object> map);

    /**
     * 安全培训签字
     **/
    @POST("/safetyTrain/submitUserSign")
    u<BaseRecord> submitUserSign(@Query("loginUserId") int loginUserId, @Query("trainId") int trainId, @Query("userSign") String userSign);

    /**
     * 提交点检任务
     **/
    @POST("/Djc/updateDjcTask")
    u<BaseRecord> submitThreeSteelData(@Body ThreeSteelDataSubmitRecord bean);

    /**
     * 开始作业
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateByPrimaryKeysSelective")
    u<CommonResponse> updateByPrimaryKeysSelective(@Body JobTicketStartBean bean);

    /**
     * 提交作业履职记录
     **/
    @POST("/jobPerformController/submitJobPerformRecord")
    u<BaseRecord> submitJobPerformRecord(@Body WorkResumptionContentBean bean);

    /**
     * 监护或审核人审批接口
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateApprove")
    u<CommitsRecord> updateApprove(@Body UpdateJobTicketBean bean);

    /**
     * 更新文档状态
     **/
    @POST("/riskTraceApp/updateDoc")
    u<CommitsRecord> updateDoc(@Query("id") String id, @Query("status") String status, @Query("feedbackMsg") String feedbackMsg);

    /***
     * 提交学习时长
     ***/
    @POST("/eduTExam/submitStuTime")
    u<BaseRecord> submitStuTime(@Query("enterId") int enterId,
                                @Query("loginUserId") int loginUserId,
                                @Query("jId") int jId,
                                @Query("mId") int mId,
                                @Query("time") int time,
                                @Query("tExamWXUserId") int tExamWXUserId,
                                @Query("sign") String sign);

    /**
     * 任务审批
     **/
    @POST("/kszyAppController/kszyApprove")
    u<BaseRecord> submitKszyApprove(@Body ProcessTaskListBean bean);

    /**
     * 任务编辑
     **/
    @POST("/kszyAppController/submitUpdateApproveNode")
    u<BaseRecord> submitUpdateApproveNode(@Body ProcessTaskListBean bean);

    /**
     * 任务编辑
     **/
    @POST("/kszyAppController/submitUpdatePerson")
    u<BaseRecord> submitUpdatePerson(@QueryMap Map<String, Object> map);

    /**
     * 日常点检
     **/
    @POST("/productAppController/submitProductDailyCheckResult")
    u<BaseRecord> submitProductDailyCheckResult(@Body DayControlTaskBean bean);

    /**
     * 周度检查
     **/
    @POST("/productAppController/submitProductWeekCheckResult")
    u<BaseRecord> submitProductWeekCheckResult(@Body ProductWeekInspectTaskBean bean);

    /**
     * 月度检查
     **/
    @POST("/productAppController/submitProductMeetingCheckResult")
    u<BaseRecord> submitProductMeetingCheckResult(@Body ProductMonthMeetingItemBean bean);

    /**
     * 更新设备IMEI
     **/
    @POST("/MobileLogin/updateImei")
    u<BaseRecord> updateImei(@QueryMap Map<String, Object> map);

    /**
     * 巡检预警
     **/
    @POST("/RiskManagement/waringInspect")
    u<CommitsRecord> waringInspect(@Query("enterpriseId") String enterpriseId, @Query("inspectUserId") String inspectUserId,
                                   @Query("loginName") String loginName, @Query("riskPointName") String riskPointName,
                                   @Query("orgName") String orgName, @Query("waringType") String waringType);

    /**
     * 隐患督促
     **/
    @POST("RiskManagement/urgeHiddenDanger")
    u<CommitsRecord> urgeHiddenDanger(@Query("enterpriseId") String enterpriseId, @Query("loginName") String loginName,
                                      @Query("loginUserId") String loginUserId, @Query("message") String message,
                                      @Query("orgId") String orgId);

    /**
     * 风险督促负责人
     **/
    @POST("/RiskManagement/urgeRiskInCharger")
    u<CommitsRecord> urgeRiskInCharger(@Query("enterpriseId") String enterpriseId, @Query("loginName") String loginName,
                                       @Query("loginUserId") String loginUserId, @Query("message") String message);

    /**
     * 督促负责人
     **/
    @POST("/RiskManagement/urgeInCharger")
    u<CommitsRecord> urgeInCharger(@Query("enterpriseId") String enterpriseId, @Query("inChargerId") String inChargerId,
                                   @Query("loginName") String loginName, @Query("riskPointName") String riskPointName);

    /**
     * 更新事故信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Accident/updateAccidentMessage")
    u<CommitsRecord> updateAccidentMessage(@Body EmergencyAccidentMessageUpdateBean bean);

    /**
     * The transfer details travel only in the JSON body. The server sees no query parameters, so
     * every field it needs must be set on the bean before the call.
     */
    @POST("/yingDeZuoYeController/transferYdZuoYe")
    u<BaseRecord> transferYdZuoYe(@Body JobLicenseTransBean bean);

    /**
     * 应急事故
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Accident/update")
    u<CommitsRecord> updateAccidentHelp(@Body EmergencyAccidentHelpUpdateBean bean);

    /**
     * The full lock item is posted as the body. Any field left unset on the bean is serialized in
     * whatever form the converter gives to unset values, so callers should fill every field the
     * update depends on.
     */
    @POST("/ydLockController/updateYdLock")
    u<BaseRecord> updateYdLock(@Body LockListItemBean bean);

    /**
     * This shares the controller prefix with transferYdZuoYe but posts the item bean itself rather
     * than a transfer bean. Pick the method by the operation, not by the bean at hand.
     */
    @POST("/yingDeZuoYeController/updateYdZuoYe")
    u<BaseRecord> updateYdZuoYe(@Body JobLicenseItemBean bean);

    /**
     * 应急事故
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Accident/updateAccident")
    u<CommitsRecord> updateAccident(@Body EmergencyAccidentUpdateBean bean);

    /**
     * 人员入场确认
     **/
    @POST("/kszyEmpEnterAppController/updateUserOk")
    u<BaseRecord> updateUserOk(@QueryMap Map<String, Object> map);

    /**
     * Only the phone number and the code are sent, both as query parameters. No new password is
     * part of this request, and the reply is a plain BaseRecord.
     */
    @POST("/Adminuser/confirmCode")
    u<BaseRecord> verifyAndResetPwd(@Query("phone") String phone, @Query("code") String code);

    /**
     * 上报隐患
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/RiskInspect/addHiddenDanger")
    u<UpLoadRiskRecord> upLoadRisk(@Body DynamicUploadParamBean bean);

    /**
     * 上传巡检数据
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/RiskInspect/uploadRiskData")
    u<XjUploadRecord> upLoadData(@Body UpLoadParamBean bean);

    //离线巡检数据上传
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/RiskInspect/uploadRiskData")
    u<XjUploadRecord> upLoadXjDataOffline(@Body UpLoadParamBean bean);

    //更新综合检查任务
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/SynthesizeTempApp/updateTask")
    u<XjUploadRecord> updateTask(@Body UpLoadParamSeasonBean2 bean);

    /**
     * 提交隐患台账日志
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/dangerAccount/submitDangerLog")
    u<BaseRecord> submitLogData(@Body SubmitLogRecord bean);

    /**
     * userId is a boxed Integer, so passing null omits the parameter entirely instead of sending a
     * value. The photo string is sent as a query parameter, which puts it in the URL. The reply is
     * parsed as PersonalUpdateSign, not BaseRecord.
     */
    @POST("/MobileLogin/updatePhoto")
    u<PersonalUpdateSign> updatePersonalSignData(@Query("photo") String photo, @Query("userId") Integer userId);

    /**
     * 作业申请分页
     **/
    @POST("/JobSlip/tZyApplyPageInfo")
    u<TZyApplyPageInfoRecord> tZyApplyPageInfo(@Query("page") String page, @Query("pageSize") String pageSize, @Query("types") String types, @Query("userId") String userId);

    /**
     * 作业申请统计
     **/
    @POST("/JobSlip/tZyApplyStatistics")
    u<TzApplyStaticsticsRecord> tZyApplyStatistics(@Query("enterpriseId") String enterpriseId);

    /**
     * 隐患验收合格
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/HiddenDangerRectify/acceptance")
    u<RiskYsRecord> ysOk(@Body YSOkBean bean);

    /**
     * 隐患验收不合格
     **/
    @POST("/HiddenDangerRectify/unqualified")
    u<RiskYsRefuseRecord> ysRefuse(@Query("hiddenDangerId") String hiddenDangerId, @Query("acceptUserId") String acceptUserId, @Query("acceptUserName") String acceptUserName, @Query("stateChangedReason") String stateChangedReason, @Query("acceptPhoto") String acceptPhoto);

    /***
     * 更新用户经验值
     **/
    @POST("/VideoMission/updateExperience")
    u<UpdateExperienceRecord> updateExperience(@Query("experience") String experience, @Query("uId") String uId);

    /**
     * 更新责任签字
     **/
    @POST("/zrDutyApp/updateSign")
    u<CommitsRecord> updateDutySign(
            @Query("userId") String userId,
            @Query("organId") String organId,
            @Query("appoName") String appoName,
            @Query("sign") String sign,
            @Query("userName") String userName);

    /**
     * 更新人员
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/FamilyEducation/updatePersonnel")
    u<CommitsRecord> updatePersonnel(@Body EducationFamily educationFamily);

    /***
     * 更新培训人员签字
     **/
    @POST("/yxSafetyTrain/updateEduUserSign")
    u<BaseRecord> updateEduUserSign(@Body PostEduUserSignBean bean);

    /**
     * The meeting state fields come only from the map and are sent as query parameters. A null key
     * or value makes Retrofit fail while it builds the request, so remove empty entries rather
     * than storing null.
     */
    @POST("/SecurityMeet/updateMeetingTempState")
    u<BaseRecord> updateMeetingTempState(@QueryMap Map<String, Object> map);

    /**
     * The three int parameters are always sent, so zero reaches the server as a real value, not as
     * a missing one. Any of the four String parameters left null is dropped from the query string.
     */
    @POST("/riskTaskList/updateHiddenType")
    u<BaseRecord> updateHiddenType(@Query("hiddenId") int hiddenId, @Query("bigCateType") int bigCateType, @Query("cateShortId") int cateShortId, @Query("effects") String effects,
                                   @Query("dangerDesc") String dangerDesc, @Query("hiddenLgType") String hiddenLgType, @Query("rectifyMeasures") String rectifyMeasures);

    /**
     * This is the only GET in the interface. Both arguments travel in the query string, and userId
     * is always present because it is a primitive int.
     */
    @GET("/Library/updateUserMyChannel")
    u<BaseRecord> updateMyChannel(@Query("userId") int userId, @Query("myChannel") String myChannel);

}
