package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AcceptTaskRecord;
import com.brarevex.ee.modle.bean.AddDeviceMaintenanceBean;
import com.brarevex.ee.modle.bean.AddInspectDataBean;
import com.brarevex.ee.modle.bean.AddOutEnterRecordBean;
import com.brarevex.ee.modle.bean.AddSiteTrainBodyBean;
import com.brarevex.ee.modle.bean.AddSuggestionRecord;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AddVideoLogRecord;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.ApplyForIntoWellBean;
import com.brarevex.ee.modle.bean.ApproveListBean;
import com.brarevex.ee.modle.bean.AwardSummaryRecord;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CancelTaskRecord;
import com.brarevex.ee.modle.bean.CancelTaskTransRecord;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.CommitAdviceBean;
import com.brarevex.ee.modle.bean.CommitElectronTicketBean;
import com.brarevex.ee.modle.bean.CommitExamBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.ConfirmCaseListRecord;
import com.brarevex.ee.modle.bean.ConfirmCaseRecord;
import com.brarevex.ee.modle.bean.ContactPersionListRecord;
import com.brarevex.ee.modle.bean.ContactPersionRecord;
import com.brarevex.ee.modle.bean.ContactPersionStaticsRecord;
import com.brarevex.ee.modle.bean.CountNumberRecord;
import com.brarevex.ee.modle.bean.CreateSwitchBean;
import com.brarevex.ee.modle.bean.DangerSourceBean;
import com.brarevex.ee.modle.bean.EpidmicStiuationBean;
import com.brarevex.ee.modle.bean.EpidmicStiuationQzBean;
import com.brarevex.ee.modle.bean.FindExamRecord;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordAddBean;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;
import com.brarevex.ee.modle.bean.HospitalDisputeBean;
import com.brarevex.ee.modle.bean.HospitalDisputeConsultBean;
import com.brarevex.ee.modle.bean.HospitalDisputeLitigationBean;
import com.brarevex.ee.modle.bean.HospitalDisputeMediateBean;
import com.brarevex.ee.modle.bean.HospitalRubishBean;
import com.brarevex.ee.modle.bean.InserRecord;
import com.brarevex.ee.modle.bean.IntoWellRedPointBean;
import com.brarevex.ee.modle.bean.JobTicketConfirmBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MineJobTicketBean;
import com.brarevex.ee.modle.bean.NotLearnNameRecord;
import com.brarevex.ee.modle.bean.NoticeBean;
import com.brarevex.ee.modle.bean.OutSourcingAnsweBean;
import com.brarevex.ee.modle.bean.PunishBean;
import com.brarevex.ee.modle.bean.ReportEmergencyBean;
import com.brarevex.ee.modle.bean.RubbishDeliverBean;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.ThreeViolationRegisterBean;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.VideoGbPermissionBean;
import com.brarevex.ee.modle.bean.WorkApplyBean;
import com.brarevex.ee.modle.bean.YearAdviceBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;

import g.a.u;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DatasApi {

    @POST("/deviceRepairAppController/addDeviceRepairRecord")
    u<BaseRecord> addDeviceRepairRecord(@Body AddDeviceMaintenanceBean addDeviceMaintenanceBean);
    /**
     * Shares its path with addSiteTrainBody, which sends the data as a serialized body. Here every
     * field goes in the query string, and Retrofit sends an empty body for the POST.
     */
    @POST("/safetyTrain/addSiteTrain")
    u<CommitsRecord> addSiteTrain(@Query("enterpriseId") String enterpriseId, @Query("title") String title, @Query("content") String content, @Query("stuHour") String stuHour, @Query("teacherId") String teacherId, @Query("teacherName") String teacherName);
    @POST("/enterMineController/addEnterMineRecord")
    u<BaseRecord> addEnterMineRecord(@Body ApplyForIntoWellBean applyForIntoWellBean);
    @POST("/enterMineSwitchController/addEnterMineSwitch")
    u<BaseRecord> addEnterMineSwitch(@Body CreateSwitchBean createSwitchBean);
    @POST("/dangerChemicalsRecord/addDangerChemicalsRecord")
    u<BaseRecord> addDangerChemicalsRecord(@Body AddOutEnterRecordBean moustSmellBean);
    @POST("/tryUserController/addLoginUser")
    u<BaseRecord> addLoginUser(@QueryMap Map<String,Object> map);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/JobSlip/add")
    u<CommitsRecord> addFireWork(@Body FireParamBean fireParamBean);
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/JobSlip/add")
    u<CommitsRecord> addFireWorkWithXj(@Body FireParamBean fireParamBean,@Body UpLoadParamBean upLoadParamBean);
    @POST("/JobSlip/confirm")
    u<BaseRecord> confirmJobTicket(@Body JobTicketConfirmBean jobTicketConfirmBean);
    /**
     * Query-only POST: applyId and jobAnalyze travel in the URL, and the body is empty.
     */
    @POST("/JobSlip/updateJobAnalyze")
    u<BaseRecord> addFireAnalysis(@Query("applyId") String applyId,@Query("jobAnalyze") String jobAnalyze);
    @POST("/wbJob/changeApproveWbJob")
    u<BaseRecord> changeApproveWbJob(@QueryMap Map<String,Object> map);
    @POST("/JobSlip/checkGuardian")
    u<CheckGuardianBean> checkGuardian(@QueryMap Map<String,Object> map);
    @POST("/ticketMaintenance/cancelTicket")
    u<BaseRecord> cancelTicketMaintenance(@QueryMap Map<String,Object> map);
    @POST("/JobSlip/cancelTaskTransfer")
    u<BaseRecord> cancelTaskTransfer(@QueryMap Map<String,Object> map);
    @POST("/JobSlip/cancelTransfer")
    u<BaseRecord> cancelTransfer(@QueryMap Map<String,Object> map);
    @POST("/yingDeZuoYeController/addYdZuoYe")
    u<BaseRecord> addYdZuoYe(@Body JobLicenseItemBean jobLicenseItemBean);
    @POST("/ydLockController/addYdLock")
    u<BaseRecord> addYdLock(@Body LockListItemBean lockListItemBean);

    @POST("/deviceRepairAppController/acceptRecord")
    u<BaseRecord> acceptRecord(@QueryMap Map<String,Object> map);
    @POST("/deviceRepairAppController/cancelRecord")
    u<BaseRecord> cancelRecord(@QueryMap Map<String,Object> map);
    @POST("/jobPerformController/addJobPerformInspectRecord")
    u<BaseRecord> addJobPerformInspectRecord(@Body AddInspectDataBean addInspectDataBean);


    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/confirmCase/caseInput")
    u<CommitsRecord> confirmCaseInput(@Body EpidmicStiuationQzBean recordBean);

    /**
     * page and pageSize are sent as text. A null filter such as pname or startTime drops that
     * parameter, which is not the same as sending it empty.
     */
    @POST("/confirmCase/caselist")
    u<ConfirmCaseListRecord> confirmCaseList(
            @Query("enterpriseId") String enterpriseId,
            @Query("status") String status,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("pname") String pname,
            @Query("page") String page,
            @Query("pageSize") String pageSize
    );

    @POST("/confirmCase/qryCaseById")
    u<ConfirmCaseRecord> confirmCaseById(@Query("id") String id);

    @POST("/confirmCase/casehandle")
    u<CommitsRecord> confirmCaseHandle(
            @Query("id") String id,
            @Query("descs") String descs,
            @Query("status") String status
    );
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/contactPersion/apply")
    u<CommitsRecord> contactPersionApply(@Body EpidmicStiuationBean recordBean);


    /**
     * Same paging and null-omission behaviour as confirmCaseList.
     */
    @POST("/contactPersion/list")
    u<ContactPersionListRecord> contactPersionList(
            @Query("enterpriseId") String enterpriseId,
            @Query("status") String status,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("pname") String pname,
            @Query("page") String page,
            @Query("pageSize") String pageSize
    );

    @POST("/contactPersion/qryById")
    u<ContactPersionRecord> contactPersionQryById(@Query("id") String id);
    @POST("/contactPersion/tongJi")
    u<ContactPersionStaticsRecord> contactPersionTongJi(@Query("areaCode") String areaCode);

    @POST("/contactPersion/handle")
    u<CommitsRecord> contactPersionHandle(@Query("id") String id,
                                                @Query("handleDesc") String handleDesc,
                                                @Query("handleTime") String handleTime,
                                                @Query("handleHospital") String handleHospital,
                                                @Query("status") String status);


    /**
     * Every field, including content and respMsg, is placed in the URL rather than the body, so
     * long text lengthens the request line.
     */
    @POST("/OfflineCaching/addErrorLog")
    u<CommitsRecord> addErrorLog(@Query("type") String type,
                                      @Query("client") String client,
                                      @Query("model") String model,
                                      @Query("appVersion") String appVersion,
                                      @Query("enterId") String enterId,
                                      @Query("enterName") String enterName,
                                      @Query("userId") String userId,
                                      @Query("userName") String userName,
                                      @Query("content") String content,
                                      @Query("respMsg") String respMsg);

    @POST("/HiddenDangerRectify/getRectifyUsers")
    u<GetZpUsersRecord> GetZpUsersRecord(@Query("enterpriseId") String enterpriseId,
                                              @Query("orgId") String orgId,
                                              @Query("userName") String userName);
    /**
     * Same endpoint as chooseAllPeople1. The two differ only in the type the response is parsed
     * into, so both types must match whatever this endpoint returns.
     */
    @POST("/HiddenDangerRectify/getEnterpriseUser")
    u<GetZpUsersRecord> chooseAllPeople(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    /**
     * Parses the same response as chooseAllPeople, but into GetZgUsersRecord.
     */
    @POST("/HiddenDangerRectify/getEnterpriseUser")
    u<GetZgUsersRecord> chooseAllPeople1(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    /**
     * No leading slash, so this path is appended to the base URL's path instead of replacing it.
     * enterId and classify are primitive ints and are always sent, including 0.
     */
    @GET("hiddenConfig/findHdDefPersonByEnterIdAndSubClassify")
    u<GetZpUsersRecord> chooseAllPeople2(
            @Query("enterId") int enterId,
            @Query("classify") int classify
    );

    /**
     * Relative path: it resolves under the base URL's path, unlike the "/HiddenDangerRectify/..."
     * methods around it.
     */
    @POST("HiddenDangerRectify/getEnterpriseUserByOrgId")
    u<GetZpUsersRecord> chooseDepartmentPeople(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    @POST("/HiddenDangerRectify/getDeptUser")
    u<GetZgUsersRecord> chooseDeptPeople(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    @POST("/RiskManagement/InsertZC")
    u<SetZgUserNewRecord> commentScore(
            @Query("enterpriseId") String enterpriseId,
            @Query("remindContent") String remindContent,
            @Query("remindPerson") String remindPerson,
            @Query("remindTime") String remindTime,
            @Query("remindType") String remindType,
            @Query("reminder") String reminder,
            @Query("remindPersonId") String remindPersonId,
            @Query("reminderId") String reminderId);

    @POST("/HiddenDangerRectify/addIntervenerLog")
    u<AddSuggestionRecord> addSuggestion(@Query("hiddenDangerId") String hiddenDangerId,
                                              @Query("meddledDate") String meddledDate,
                                              @Query("meddledMatter") String meddledMatter,
                                              @Query("meddledUser") String meddledUser,
                                              @Query("meddledUserId") String meddledUserId,
                                              @Query("rectifyTime") String rectifyTime);

    @POST("/dangerAccount/addHiddenDangerAdvice")
    u<BaseRecord> addSuggestionNew(@Body CommitAdviceBean commitBean);

    @POST("/HiddenDangerRectify/updateApprHDExtend")
    u<BaseRecord> dangerDelayApply(@QueryMap Map<String, String> params);

    @POST("/HiddenDangerRectify/updateAuditHDExtend")
    u<BaseRecord> dangerDelayExamine(
            @Query("delayApprPeron") String delayApprPeron,
            @Query("delayApprPeronName") String delayApprPeronName,
            @Query("delayApprOpinion") String delayApprOpinion,
            @Query("delayApprResult") String delayApprResult,
            @Query("hiddenId") String hiddenId
    );
    @POST("/HiddenDangerRectify/cancelHidden")
    u<CancelTaskRecord> cancelTask(
            @Query("hiddenDangerId") String hiddenDangerId,
            @Query("cancelReson") String cancelReson,
            @Query("userId") String userId,
            @Query("userName") String userName
    );
    @POST("/HiddenDangerRectify/getPermissionbutton")
    u<CheckPermissionRecord> checkPermission(@Query("disUserId") String disUserId, @Query("hiddenDangerId") String hiddenDangerId, @Query("loginUserId") String loginUserId);

    @POST("/InspectionTaskTransfer/acceptTask")
    u<AcceptTaskRecord> acceptTransform(@Query("inspectTaskId") String inspectTaskId,
                                             @Query("userId") String userId,
                                             @Query("userName") String userName);
    @POST("/InspectionTaskTransfer/cancelTask")
    u<CancelTaskTransRecord> cancelTransform(@Query("taskId") String taskId);

    @POST("/bjController/confirmRecordState")
    u<BaseRecord> confirmRecordState(@QueryMap Map<String,Object> map);

    @POST("/applyOrderPlanAppController/addApplyOrderPlan")
    u<BaseRecord> addApplyOrderPlan(@Body AirLiquidTicketBaseInfoBean recordBean);
    @POST("/applyOrderPlanAppController/cannelApply")
    u<BaseRecord> cannelApply(@QueryMap Map<String,Object> map);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/notice/dealAPPNotice")
    u<CommitsRecord> dealAPPNotice(@Body NoticeBean noticeBean);


    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesRegister")
    u<CommitsRecord> addMedicalDisputesRegister(@Body HospitalDisputeBean hospitalDisputeBean);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesLitigation")
    u<CommitsRecord> addMedicalDisputesLitigation(@Body HospitalDisputeLitigationBean hospitalDisputeLitigationBean);
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesConsult")
    u<CommitsRecord> addMedicalDisputesConsult(@Body HospitalDisputeConsultBean hospitalDisputeConsultBean);
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesMediate")
    u<CommitsRecord> addMedicalDisputesMediate(@Body HospitalDisputeMediateBean hospitalDisputeMediateBean);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/RiskManagement/insertLeaderOpinion")
    u<BaseRecord> commitYearAdvice(@Body YearAdviceBean yearAdviceBean);
    @POST("/tElecTicket/addTElecTicket")
    u<BaseRecord> addTElecTicket(@Body CommitElectronTicketBean commitElectronTicketBean);
    @POST("/tElecTicket/cancelTElecTicket")
    u<BaseRecord> cancelTElecTicket(@QueryMap Map<String,Object> map);
    @POST("/tElecTicket/cancelApprTElecTicket")
    u<BaseRecord> cancelApprTElecTicket(@QueryMap Map<String,Object> map);

    @POST("/companyPromise/addCompanyPromise")
    u<BaseRecord> addCompanyPromise(@Body SafeCommitBookItemBean safeCommitBookItemBean);
    /**
     * A GET with all data in the query string. soundUrl is percent-encoded as a query value, so
     * callers pass it unencoded.
     */
    @GET("/broadcast/addBroadcast")
    u<CommitsRecord> addBroadcast(@Query("enterpriseId") String enterpriseId,@Query("sendUserId") String sendUserId,@Query("isForAll") String isForAll,@Query("isLoop") String isLoop,@Query("soundUrl") String soundUrl);

    @GET("/cache/findByUserId")
    u<LoginRecord> cacheRishAndVersion(@Query("userId") String userId);

    @GET("/outSourcing/cusFindExamRecord")
    u<FindExamRecord> cusFindExamRecord(@Query("cusEntId") String enterId,
                                             @Query("outEntName") String outEntName,
                                             @Query("outEntId") String outEntId,
                                             @Query("startDate") String startTime,
                                             @Query("endDate") String endTime,
                                             @Query("page") String page,
                                             @Query("pageSize") String pageSize);

    @POST("/RiskManagement/persionGridNumber")
    u<CountNumberRecord> countNumber(@Query("userId") String userId,
                                          @Query("enterpriseId") String enterpriseId,
                                          @Query("time") String time);

    @POST("/RiskInspect/addPunish")
    u<BaseRecord> addPunish(@Body PunishBean punishBean);

    @POST("/riskTrace/awardPage")
    u<AwardSummaryRecord> awardSummary(@QueryMap Map<String,Object> map);


    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/outSourcing/addWorkApply")
    u<CommitsRecord> addWorkApply(@Body WorkApplyBean workApplyBean);

    @POST("/outSourcing/checkWork")
    u<CommitsRecord> checkWork(@Query("workApplyId") String workApplyId,
                                    @Query("loginId") String loginId,
                                    @Query("opinion") String opinion);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/outSourcing/addAnswerRecord")
    u<InserRecord> addOutSourcingAnswerRecord(@Body OutSourcingAnsweBean insertRecord);

    @GET("/majorHazard/findByEnterId")
    u<DangerSourceBean> dangerSource(@Query("enterId") String enterId);

    @POST("/enterMineController/dealApprove")
    u<BaseRecord> dealApprove(@Body ApproveListBean approveListBean);

    @POST("/kszyAppController/addKszyApply")
    u<BaseRecord> addKszyApply(@Body MineJobTicketBean mineJobTicketBean);

    @POST("/kszyAppController/cancelKszyApply")
    u<BaseRecord> cancelKszyApply(@QueryMap Map<String,Object> map);
    @POST("/kszyPunishAppController/addKszyPunishRecord")
    u<BaseRecord> addKszyPunishRecord(@Body ThreeViolationRegisterBean threeViolationRegisterBean);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalWasteApp/addRubbishStorageRegister")
    u<CommitsRecord> addRubbishStorageRegister(@Body HospitalRubishBean hospitalRubishBean);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalWasteApp/addRubbishDeliverRegister")
    u<CommitsRecord> addRubbishDeliverRegister(@Body RubbishDeliverBean rubbishDeliverBean);
    /**
     * Same path as addSiteTrain, but the data goes in the request body instead of the query
     * string.
     */
    @POST("/safetyTrain/addSiteTrain")
    u<CommitsRecord> addSiteTrainBody(@Body AddSiteTrainBodyBean addSiteTrainBodyBean);

    /**
     * Relative path, resolved under the base URL's path.
     */
    @POST("bjyhDeviceAppController/confidenceWarnApp")
    u<BaseRecord> confidenceWarnApp(@QueryMap Map<String,Object> map);

    /**
     * Relative path, resolved under the base URL's path.
     */
    @POST("bjyhDeviceAppController/approveWarn")
    u<BaseRecord> approveWarn(@QueryMap Map<String,Object> map);

    @POST("/videoAI/accept")
    u<BaseRecord> acceptAIWarn(@QueryMap Map<String,Object> map);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/VideoMission/add")
    u<AddVideoLogRecord> addVideoLog(@Body AddVideoLogBean addVideoLogBean);

    @POST("/egyApp/addEgyVedioGb")
    u<BaseRecord> addEgyVedioGb(@QueryMap Map<String,Object> map);

    @POST("/egyApp/addEgyRcd")
    u<BaseRecord> addEgyRcd(@Body ReportEmergencyBean reportEmergencyBean);

    @POST("/videoGbController/checkVideoGbUserCfg")
    u<VideoGbPermissionBean> checkVideoGbUserCfg(@QueryMap Map<String,Object> map);

    @POST("/enterMineController/checkRedPoint")
    u<IntoWellRedPointBean> checkRedPoint(@QueryMap Map<String,Object> map);

    /**
     * All four parameters are primitive ints, so none can be omitted. A missing value has to be
     * encoded by the caller as a number.
     */
    @GET("/Library/operationArticle")
    u<BaseRecord> channelOperation(@Query("aid") int aid,
                                        @Query("id") int id,
                                        @Query("type") int type,
                                        @Query("userId") int userId);

    @GET("/notice/cloudSendNotice")
    u<BaseRecord> checkQuanxianNotice(@Query("loginId") String loginId,
                                           @Query("phone") String phone);

    @POST("/safetyMeeting/cancelMeeting")
    u<CommitsRecord> cancelMeeting(@Query("cancelReason") String cancelReason,
                                        @Query("meetId") String meetId);

    @POST("/examPaper/isNotExam")
    u<NotLearnNameRecord> IsNotExam(@Query("enterpriseId") String enterpriseId,
                                         @Query("pid") String pid);

    /**
     * Parameters are appended to the URL in declaration order. passScore is a primitive int and is
     * always present, while each String field is omitted when null.
     */
    @POST("/examPaper/SubmitPaper")
    u<CommitExamBean> SubmitPaper(@Query("sign") String sign,
                                  @Query("answerTimeTerm") String answerTimeTerm,
                                  @Query("answerUseTime") String answerUseTime,
                                  @Query("createTime") String createTime,
                                  @Query("enterpriseId") String enterpriseId,
                                  @Query("examPaperId") String examPaperId,
                                  @Query("examPaperName") String examPaperName,
                                  @Query("examType") String examType,
                                  @Query("falseQuizIds") String falseQuizIds,
                                  @Query("quizIds") String quizIds,
                                  @Query("quizAnswers") String quizAnswers,
                                  @Query("score") String score,
                                  @Query("trueQuizIds") String trueQuizIds,
                                  @Query("userId") String userId,
                                  @Query("userName") String userName,
                                  @Query("selectScore") String selectScore,
                                  @Query("isPass") String isPass,
                                  @Query("titleScore") String titleScore,
                                  @Query("multiSelectScore") String multiSelectScore,
                                  @Query("titleCount") String titleCount,
                                  @Query("passScore") int passScore

    );

    @POST("/workticket/applyDeal")
    u<BaseRecord> CustomJobDeal( @Body SumbitCustomShowBean sumbitShowBean);

}
