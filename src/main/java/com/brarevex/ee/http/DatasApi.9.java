package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AirLiquidTicketRayBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CardRiskPointRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.DirectorListRecord;
import com.brarevex.ee.modle.bean.DirectorStudentRecord;
import com.brarevex.ee.modle.bean.DutyCardRecord;
import com.brarevex.ee.modle.bean.DutyRiskPointDetailRecord;
import com.brarevex.ee.modle.bean.DutyRiskPointRecord;
import com.brarevex.ee.modle.bean.EducationWbBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentDetailRecord;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpRecord;
import com.brarevex.ee.modle.bean.EmergencyAccidentLetterRecord;
import com.brarevex.ee.modle.bean.EmergencyAccidentMessageRecord;
import com.brarevex.ee.modle.bean.EmergencyAccidentRecord;
import com.brarevex.ee.modle.bean.EmergencyDrillRecord;
import com.brarevex.ee.modle.bean.EmergencyMaterialDetailRecord;
import com.brarevex.ee.modle.bean.EmergencyMaterialRecord;
import com.brarevex.ee.modle.bean.ExamStaticsRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateRecord;
import com.brarevex.ee.modle.bean.FindTrainAppItemRecord;
import com.brarevex.ee.modle.bean.FindTrainAppRecord;
import com.brarevex.ee.modle.bean.FireWorkInspectRecord;
import com.brarevex.ee.modle.bean.HiddenComparedRecord;
import com.brarevex.ee.modle.bean.HiddenDangerNumRecord;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketProcessRecord;
import com.brarevex.ee.modle.bean.LoginOtherRecord;
import com.brarevex.ee.modle.bean.MeetingMidRecord;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.modle.bean.MissionThemeDetailRecord;
import com.brarevex.ee.modle.bean.MissionThemeRecord;
import com.brarevex.ee.modle.bean.ParkingManageApproveListBean;
import com.brarevex.ee.modle.bean.RiskPointAllYearRecord;
import com.brarevex.ee.modle.bean.RiskPointYearRecord;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.modle.bean.RiskZgRecord;
import com.brarevex.ee.modle.bean.RubishCateRecord;
import com.brarevex.ee.modle.bean.SafeTrainRecord;
import com.brarevex.ee.modle.bean.SchAttendanceRecord;
import com.brarevex.ee.modle.bean.SearchByZyApplywithPageRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SearchUserRecord;
import com.brarevex.ee.modle.bean.SeccommitBean;
import com.brarevex.ee.modle.bean.SeccommitLimitOneRecord;
import com.brarevex.ee.modle.bean.SelectAllwithPageRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SelectHiddenRateRecord;
import com.brarevex.ee.modle.bean.SelectLogRecord;
import com.brarevex.ee.modle.bean.SelectPhoneRecord;
import com.brarevex.ee.modle.bean.SelectProcessRecord;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SpecialSeason;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.modle.bean.TerribleRiskRecord;
import com.brarevex.ee.modle.bean.ToDayAccidentRecord;
import com.brarevex.ee.modle.bean.TrainAppRecord;
import com.brarevex.ee.modle.bean.UserGroup1Record;
import com.brarevex.ee.modle.bean.UserGroupRecord;
import com.brarevex.ee.modle.bean.VisitDetail;
import com.brarevex.ee.modle.bean.XjOkDetailBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;
import com.brarevex.ee.modle.bean.ZyPoliciesRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.modle.bean.response.BeforeEduResponse;
import com.brarevex.ee.modle.bean.trainApp.SetClassInfoRecord;
import com.brarevex.ee.modle.bean.trainApp.TrainAppRecordBean;

import g.a.u;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DatasApi {

    /**
     * The Java parameter text is sent under the name voiceTip. Although this is a POST, nothing
     * goes in the body: both values are URL-encoded into the query string, so a long tip lengthens
     * the URL.
     */
    @POST("/riskpoint/saveVoiceRecord")
    u<CommitsRecord> saveVoiceRecord(@Query("enterpriseId") String enterpriseId, @Query("voiceTip") String text);

    /**
     * Sent as a GET, so the arguments appear only in the URL. isValid is passed as a String and
     * reaches the server exactly as given. A null value omits the parameter.
     */
    @GET("/riskpoint/stopUserVoiceRecord")
    u<CommitsRecord> stopUserVoiceRecord(@Query("enterpriseId") String enterpriseId, @Query("isValid") String isValid);

    /**
     * The explicit Content-Type header overrides the media type the body converter would set.
     * Accept asks for a JSON reply. The bean is serialized by the converter the Retrofit instance
     * was built with.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/seccommit/add")
    u<CommitsRecord> seccommitAdd(@Body SeccommitBean bean);

    /**
     * Both ids are query parameters on a GET. A null id is omitted rather than sent empty, so the
     * server receives the request without that filter.
     */
    @GET("/seccommit/limitOne")
    u<SeccommitLimitOneRecord> seccommitLimitOne(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    /**
     * All three values go into the query string, so whatever photoStart carries is URL-encoded and
     * counts toward the URL length. factStartTime is passed through as the caller formats it; no
     * conversion happens here.
     */
    @POST("/safetyMeeting/startMeet")
    u<CommitsRecord> startMeet(@Query("factStartTime") String factStartTime, @Query("meetId") String meetId, @Query("photoStart") String photoStart);

    /**
     * 会议签到
     */
    @POST("/safetyMeeting/specMeetingSign")
    u<CommitsRecord> specMeetingSign(@Query("flag") String flag, @Query("meetId") String meetId, @Query("peopleId") String peopleId);

    /**
     * Both ids are primitive int, so they are always sent and can never be omitted. A 0 goes out
     * as "0" rather than being dropped the way a null String would be. Callers that have no id
     * must not pass a placeholder value.
     */
    @POST("/safetyTrain/stuFinishProTrain")
    u<BeforeEduResponse> stuFinishProTrain(@Query("loginUserId") int loginUserId, @Query("trainId") int trainId, @Query("userSign") String userSign);

    /**
     * The rectification data is sent as a JSON body rather than as query parameters, with the same
     * header rule as seccommitAdd. The reply is parsed into RiskZgRecord.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/HiddenDangerRectify/rectificationMeasures")
    u<RiskZgRecord> riskZg(@Body ZgCommitBean bean);

    /**
     * Every value travels in the query string of a POST with no body. Any argument passed as null
     * is left out of the URL instead of being sent empty.
     */
    @POST("/HiddenDangerRectify/updateDangerLevel")
    u<TerribleRiskRecord> setTerribleRisk(@Query("dangerLevel") String dangerLevel,
                                          @Query("hiddenId") String hiddenId, @Query("userName") String userName,
                                          @Query("userId") String userId, @Query("optionDesc") String optionDesc);

    /**
     * riskPointLevel is a primitive int, so it is always present in the query. Every String
     * parameter left null is dropped from the URL, so the server sees the field as missing rather
     * than empty. Parameters are matched by name, so their order here need not follow any order on
     * the server.
     */
    @POST("/HiddenDangerRectify/modifyRectPerson")
    u<SetZgUserNewRecord> setZgUserNew(@Query("hiddenDangerId") String hiddenDangerId, @Query("rectDate") String rectDate,
                                       @Query("rectName") String rectName, @Query("rectUserId") String rectUserId,
                                       @Query("meddledDesc") String meddledDesc, @Query("userId") String userId,
                                       @Query("userName") String userName, @Query("method") String method,
                                       @Query("disposer") String disposer, @Query("riskPointLevel") int riskPointLevel,
                                       @Query("dispatchCopyFor") String dispatchCopyFor);

    /**
     * 应急专家组人员列表
     */
    @POST("/userGroup/selectUserGroup")
    u<UserGroupRecord> selectUserGroup(@Query("enterpriseId") String enterpriseId);

    /**
     * 应急队伍名称
     */
    @POST("/examQuiz/selectByEnterpriseIdNew")
    u<UserGroup1Record> selectUserGroup1(@Query("enterpriseId") String enterpriseId);

    /**
     * 根据id查询用户组
     */
    @POST("/userGroup/selectById")
    u<UserGroupRecord> selectUserGroupById(@Query("ids") String ids);

    /**
     * 指令用户选择
     */
    @POST("/JobSlip/searchCommandUser")
    u<SearchUserRecord> searchCommandUser(@Query("enterpriseId") String enterpriseId, @Query("search") String search);

    /**
     * 动火监护人列表
     */
    @POST("/JobSlip/searchUser")
    u<SearchUserRecord> searchUserJobTicket(@Query("enterpriseId") String enterpriseId, @Query("search") String search);

    /**
     * 监护人列表
     */
    @POST("/RiskPoint/searchUserByOrgId")
    u<SearchUserBarbarismRecord> searchUserByOrgId(@Query("enterpriseId") String enterpriseId, @Query("organName") String organName);

    /**
     * 查询特殊作业信息
     */
    @POST("/JobSlip/specialOperatingVos")
    u<SpecialOperatingVosRecord> specialOperatingVos(@Query("enterpriseId") String enterpriseId, @Query("search") String search);

    /**
     * 根据手机号查询登录用户
     */
    @POST("/MobileLogin/selectByPhone")
    u<SelectPhoneRecord> selectByPhone(@Query("enterpriseId") String enterpriseId,
                                       @Query("phone") String phone);

    /**
     * 获取作业票摘要
     */
    @POST("/JobSlip/selectByZyAndEnterpriseId")
    u<ZyAndEnterpriseRecord> selectByZyAndEnterpriseId(@Query("userId") String userId,
                                                       @Query("enterpriseId") String enterpriseId,
                                                       @Query("types") String workTypeId,
                                                       @Query("process") String processV,
                                                       @Query("page") String pageNo,
                                                       @Query("pageSize") String pageSize,
                                                       @Query("num") String workCode,
                                                       @Query("content") String areaType);

    /**
     * Retrofit turns each map entry into a query parameter, using the value's toString(). A null
     * key or null value makes the call throw instead of being skipped, so leave absent filters out
     * of the map. Keys are not checked at compile time and must match the server's parameter names
     * exactly.
     */
    @POST("/JobSlip/searchByZyApplywithPage")
    u<SearchByZyApplywithPageRecord> searchByZyApplywithPage(@QueryMap Map<String, Object> map);

    /**
     * 获取特殊作业包含的作业类别名称
     */
    @POST("/JobSlip/selectByTypeAndId")
    u<SelectByTypeAndIdRecord> selectByTypeAndId(@Query("enterpriseId") String enterpriseId,
                                                       @Query("type") String type,
                                                       @Query("checkType") String checkType);

    /**
     * 获取待审批作业票列表
     */
    @POST("/JobSlip/selectProcesswithPage")
    u<TZyApplyPageInfoRecord> selectProcesswithPage(@Query("page") String page,
                                                       @Query("pageSize") String pageSize,
                                                       @Query("types") String types,
                                                       @Query("userId") String userId);

    /**
     * 作业检查任务列表
     */
    @POST("/JobSlip/selectTask")
    u<FireWorkInspectRecord> selectTask(@Query("types") String types,
                                        @Query("userId") String userId,
                                        @Query("page") String page,
                                        @Query("pageSize") String pageSize);


    /**
     * 获取风险告知信息
     */
    @POST("/zyPolicies/selectZyPoliciesById")
    u<ZyPoliciesRecord> selectZyPoliciesById(@Query("zyType") String zyType);

    /**
     * 获取已审批作业票列表
     */
    @POST("/JobSlip/selectProcessAll")
    u<SelectProcessRecord> selectProcessAll(@Query("userId") String userId);

    /**
     * 获取待审核作业票列表
     */
    @POST("/JobSlip/selectProcess")
    u<JobTicketProcessRecord> selectProcess(@Query("userId") String userId);

    /**
     * 获得作业票详情
     */
    @POST("/JobSlip/selectByaId")
    u<JobTicketDetailRecord> selectByaId(@Query("aId") String aId, @Query("loginUserId") int loginUserId);

    /**
     * 作业票的流程图
     */
    @POST("/JobSlip/selectLog")
    u<SelectLogRecord> selectLog(@Query("aId") String aId);

    /**
     * 根据用户id查询登录信息
     */
    @POST("/MobileLogin/selectById")
    u<LoginOtherRecord> selectLoginById(@Query("userId") String userId);

    /**
     * 获取家属教育添加数据
     */
    @POST("/FamilyEducation/selectAllByMissionThemewithPage")
    u<MissionThemeRecord> selectAllByMissionThemewithPage(@Query("state") String state,
                                                          @Query("userId") String userId,
                                                          @Query("page") String pageNo,
                                                          @Query("pageSize") String pageSize);

    /**
     * 获取家属教育新闻模板
     */
    @POST("/FamilyEducation/selectByEducationId")
    u<MissionThemeDetailRecord> selectByEducationId(@Query("id") String id, @Query("type") String type);

    /**
     * 获取会议明细数据
     */
    @GET("SecurityMeet/selectByMeetingId")
    u<MeetingPeopleRecord> selectByMeetingId(@Query("meetingTemplateId") String meetingTemplateId);

    /**
     * 获取历史会议内容
     */
    @GET("/SecurityMeet/selectMeetingByMid")
    u<MeetingMidRecord> selectMeetingByMid(@Query("meetingTemplateId") String meetingTemplateId);

    /**
     * 班级成员编辑
     */
    @POST("/inspectShiftUser/setTInspectShiftUser")
    u<BaseRecord> setTInspectShiftUser(@Body SetClassInfoRecord bean);
    /**
     * app的工单信息显示
     */
    @GET("/wbJob/selectByJobId")
    u<EducationWbBean> selectByJobIdApp(@Query("id") int id);

    /**
     * 获取预警人员排名
     */
    @POST("/warningRecord/selectAllwithPage")
    u<SelectAllwithPageRecord> selectAllwithPage(@Query("enterpriseId") String enterpriseId,
                                                 @Query("page") String page,
                                                 @Query("pageSize") String pageSize);

    /**
     * 安环部一次隐患整改率统计
     */
    @POST("/HiddenDangerRectify/selectHiddenRate")
    u<SelectHiddenRateRecord> selectHiddenRate(@QueryMap Map<String, String> map);

    /**
     * 静默告警
     */
    @POST("/bjController/dealPointState")
    u<BaseRecord> setPointState(@QueryMap Map<String, Object> map);

    /**
     * 开始作业
     */
    @POST("/ticketMaintenance/startWork")
    u<BaseRecord> startWork(@QueryMap Map<String, Object> map);

    /**
     * 保存交接措施项
     */
    @POST("/ticketMaintenance/saveHandoverMeasureItem")
    u<BaseRecord> saveHandoverMeasureItem(@Body SubmitMeasureItemBean submitMeasureItemBean);

    /**
     * 备案扫码
     */
    @POST("/deviceRepairAppController/sendRecord")
    u<BaseRecord> sendRecord(@QueryMap Map<String, Object> map);

    /**
     * 临期作业票提醒
     */
    @GET("/JobSlip/sendMsg4OverTime")
    u<BaseRecord> sendMsg4OverTime(@QueryMap Map<String, Object> map);

    /**
     * 获取验证码
     */
    @POST("/tryUserController/sendCode")
    u<BaseRecord> sendCode(@QueryMap Map<String, Object> map);

    /**
     * 获取临时人员信息
     */
    @GET("/entryEdu/entryPass")
    u<VisitDetail> setPastApply(@QueryMap Map<String, Object> map);

    /**
     * 一体机锁开关
     */
    @POST("/ydLockController/sendLockMsg")
    u<BaseRecord> sendLockMsg(@QueryMap Map<String, Object> map);

    /**
     * 车辆审批处理
     */
    @POST("/rbCarController/dealCarApprove")
    u<BaseRecord> submitCarApprove(@Body ParkingManageApproveListBean parkingManageApproveListBean);

    /**
     * 申请单处理
     */
    @POST("/applyOrderPlanAppController/dealApplySecuMeasSheXian")
    u<BaseRecord> submitApplySecuMeasSheXian(@Body AirLiquidTicketRayBean dealApplySecuMeasSheXianBean);

    /**
     * 提交检修审批结果
     */
    @POST("/ticketMaintenanceApproval/submitApprovalResult")
    u<BaseRecord> submitApprovalResult(@Body SubmitMaintenanceApproveBean submitApprovalResultListBean);

    /**
     * 消息发送
     */
    @POST("/api/message/send")
    u<BaseRecord> sendMsg(@Query("action") String action,
                          @Query("sender") String sender,
                          @Query("senderId") String senderId,
                          @Query("recType") String recType,
                          @Query("receiver") String receiver,
                          @Query("format") String format,
                          @Query("extra") String extra,
                          @Query("title") String title,
                          @Query("content") String content,
                          @Query("timestamp") String timestamp);

    /**
     * 开始岗前培训
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/safetyTrain/startPreJobTrain")
    u<CommitsRecord> startPreJobTrain(@Body FindPreJobTrainTemplateRecord.ListBean listBean);

    /**
     * 获取半年隐患统计（隐患总量/整改照片隐患占比）
     */
    @GET("/RiskManagement/selectMoneyCompared")
    u<HiddenComparedRecord> selectMoneyCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（风险点数量/照片隐患率）
     */
    @GET("/RiskManagement/selectRiskPointCompared")
    u<HiddenComparedRecord> selectRiskPointCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（季度风险点数量/照片隐患率）
     */
    @GET("/RiskManagement/selectHiddenComparedNew")
    u<HiddenComparedRecord> selectHiddenCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（季度整改照片/隐患点位数）
     */
    @GET("/RiskManagement/selectRectifyHiddenCompared")
    u<HiddenComparedRecord> selectRectifyHiddenCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（查询风险点年份统计）
     */
    @GET("RiskManagement/selectByEnterpriseId")
    u<RiskPointAllYearRecord> selectYearByEnterpriseId(@Query("enterpriseId") String enterpriseId);

    /**
     * 获取半年隐患统计（根据风险点id及年份统计风险点）
     */
    @GET("/RiskManagement/selectByRiskPointId")
    u<RiskPointYearRecord> selectYearByRiskPointId(@Query("riskPointId") String riskPointId,@Query("userId") String userId);

    /**
     * 隐患统计
     */
    @POST("/HiddenDangerRectify/getHiddenDangerCount")
    u<HiddenDangerNumRecord> selectHiddenStatistics(@Query("enterpriseId") String enterpriseId);

    /**
     * 医疗废物类别
     */
    @GET("/hospitalWaste/rubbishCate")
    u<RubishCateRecord> rubbishCate(@Query("enterpriseId") String enterpriseId);

    /**
     * 应急物资
     */
    @POST("/contingencyPlan/selectByEnterpriseIdwithPage")
    u<EmergencyMaterialRecord> selectByEnterpriseIdwithPage(@Query("enterpriseId") String enterpriseId,
                                                            @Query("page") String page,
                                                            @Query("pageSize") String pageSize);

    /**
     * 应急物资详情
     */
    @POST("/contingencyPlan/selectbyeid")
    u<EmergencyMaterialDetailRecord> selectbyeid(@Query("id") String id);

    /**
     * 应急演练
     */
    @POST("/contingencyPlan/selectByOrganIdwithPage")
    u<EmergencyDrillRecord> selectByOrganIdwithPage(@Query("organId") String organId,
                                                            @Query("page") String page,
                                                            @Query("pageSize") String pageSize);

    /**
     * 今日事故
     */
    @POST("/Accident/selectToDay")
    u<ToDayAccidentRecord> selectToDayAccident(@Query("enterpriseId") String enterpriseId);

    /**
     * 事故上报记录
     */
    @POST("/Accident/selectByAllwithPage")
    u<EmergencyAccidentRecord> selectAccidentByAllwithPage(@Query("enterpriseId") String enterpriseId,
                                                 @Query("userId") String userId,
                                                 @Query("phone") String phone,
                                                 @Query("type") String type,
                                                 @Query("page") String page,
                                                 @Query("pageSize") String pageSize);

    /**
     * 两单两卡风险点
     */
    @GET("/TwoSingleCard/selectRiskPoint")
    u<CardRiskPointRecord> selectCardRiskPoint(@Query("enterpriseId") String enterpriseId,@Query("userId") String userId);

    /**
     * 责任卡列表
     */
    @GET("/TwoSingleCard/selectByAllwithPage")
    u<DutyCardRecord> selectByAllCardwithPage(@Query("enterpriseId") String enterpriseId,
                                              @Query("userId") String userId,
                                              @Query("appoName") String appoName,
                                              @Query("deptId") String deptId,
                                              @Query("page") String page,
                                              @Query("pageSize") String pageSize);

    /**
     * 风险点列表
     */
    @GET("/TwoSingleCard/selectByAllRiskPointwithPage")
    u<DutyRiskPointRecord> selectByAllRiskPointwithPage(@Query("enterpriseId") String enterpriseId,
                                              @Query("userId") String userId,
                                              @Query("riskLevel") String riskLevel,
                                              @Query("riskPointName") String riskPointName,
                                              @Query("page") String page,
                                              @Query("pageSize") String pageSize);

    /**
     * 风险点详情
     */
    @GET("/TwoSingleCard/selectById")
    u<DutyRiskPointDetailRecord> selectByIdRiskPoint(@Query("riskPointId") String riskPointId,
                                              @Query("userId") String userId);

    /**
     * 按条件查询风险点记录
     */
    @GET("/TwoSingleCard/selectByRiskPointIdwithPage")
    u<RiskWithMultipleConditionRecord> selectByRiskPointIdwithPage(@Query("enterpriseId") String enterpriseId,
                                                                   @Query("riskPointId") String riskPointId,
                                                                   @Query("rectifyState") String rectifyState,
                                                                   @Query("deptId") String deptId,
                                                                   @Query("userId") String userId,
                                                                   @Query("year") String year,
                                                                   @Query("month") String month,
                                                                   @Query("quarter") String quarter,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);

    /**
     * 事故详情
     */
    @POST("/Accident/selectByIdAccident")
    u<EmergencyAccidentDetailRecord> selectByIdAccident(@Query("id") String id,@Query("userId") String userId,@Query("type") String type);

    /**
     * 事故救援信息
     */
    @POST("/Accident/selectById")
    u<EmergencyAccidentHelpRecord> selectByIdAccidentHelp(@Query("id") String id);

    /**
     * 事故消息
     */
    @POST("/Accident/selectByIdAccidentMessage")
    u<EmergencyAccidentMessageRecord> selectByIdAccidentMessage(@Query("id") String id);

    /**
     * 事故公函
     */
    @POST("/Accident/selectByIdOfficialLetter")
    u<EmergencyAccidentLetterRecord> selectByIdOfficialLetter(@Query("id") String id);

    /**
     * 获取要检查的风险点数量
     */
    @POST("/SynthesizeTempApp/selectByInspectUserIdwithPage")
    u<SpecialSeason> selectByInspectUserIdwithPage(@Query("inspectUserId") String inspectUserId,
                                                    @Query("page") String page,
                                                    @Query("pageSize") String pageSize);

    /**
     * 根据任务id查询巡检详情
     */
    @POST("/SynthesizeTempApp/selectByTaskId")
    u<TasksNewRecord> selectByRiskPointId(@Query("taskId") int id, @Query("enterId") int enterId);

    /**
     * 根据任务id查询巡检详情
     */
    @POST("/SynthesizeTempApp/selectByTaskId")
    u<XjOkDetailBean> selectByRiskPointId2(@Query("taskId") int id, @Query("enterId") int enterId);

    /**
     * 根据查询培训主题列表
     */
    @GET("/traiApp/selectByEnterId")
    u<TrainAppRecord> selectTraiApp(@Query("enterId") String enterId);

    /**
     * 培训项详情
     */
    @GET("/traiApp/selectByIdTraiItem")
    u<FindTrainAppItemRecord> selectByIdTraiItem(@Query("id") String id);

    /**
     * 培训记录
     */
    @GET("/traiApp/selectRecordByTraiId")
    u<TrainAppRecordBean> selectRecordByTraiId(@Query("traiId") int traiId);

    /**
     * 培训记录
     */
    @GET("/traiApp/selectByIdRecord")
    u<FindTrainAppRecord> selectTraiAppRecord(@Query("id") String id);

    /**
     * 培训记录列表
     */
    @GET("/traiApp/selectRecordwithPage")
    u<SafeTrainRecord> selectRecordwithPage(@Query("enterId") String enterId,
                                            @Query("title") String title,
                                            @Query("teacher") String teacher,
                                            @Query("startTime") String startTime,
                                            @Query("endTime") String endTime,
                                            @Query("page") String page,
                                            @Query("pageSize") String pageSize);

    /**
     * 全部培训项
     */
    @GET("/traiApp/selectByAllTraiItemwithPage")
    u<SafeTrainRecord> selectByAllTraiItemwithPage(@Query("enterId") String enterId,
                                            @Query("userId") String userId,
                                            @Query("title") String title,
                                            @Query("teacher") String teacher,
                                            @Query("startTime") String startTime,
                                            @Query("endTime") String endTime,
                                            @Query("page") String page,
                                            @Query("pageSize") String pageSize);

    /**
     * 根据查询考试列表
     */
    @GET("/examPaper/selectByEnterIdAndDayOrFormal")
    u<ExamStaticsRecord> selectByEnterIdAndDayOrFormal(@Query("enterpriseId") String enterpriseId,
                                                       @Query("type") String type,
                                                       @Query("examPaperId") String examPaperId,
                                                       @Query("examPaperName") String examPaperName);
    /**
     * 班主任学生信息
     */
    @GET("/schGrade/selectByDirectorId")
    u<DirectorStudentRecord> selectByDirectorId(@Query("classId") String classId,@Query("userId") String userId);

    /**
     * 班主任班级信息
     */
    @GET("/schGrade/selectByDirectorIdClass")
    u<DirectorListRecord> selectByDirectorIdClass(@Query("userId") String userId);

    /**
     * 请假信息
     */
    @GET("/schGrade/selectByAllSchAttendancewithPage")
    u<SchAttendanceRecord> selectByAllSchAttendancewithPage(@Query("enterpriseId") String enterpriseId,
                                            @Query("userId") String userId,
                                            @Query("type") String type,
                                            @Query("leaveType") String leaveType,
                                            @Query("studentName") String studentName,
                                            @Query("time") String time,
                                            @Query("classId") String classId,
                                            @Query("page") String page,
                                            @Query("pageSize") String pageSize);


}
