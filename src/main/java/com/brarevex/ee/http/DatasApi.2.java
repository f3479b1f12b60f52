package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AppNoticeRecord;
import com.brarevex.ee.modle.bean.AppResourceRecord;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.BufferEnterDateRecord;
import com.brarevex.ee.modle.bean.BufferEnterVersionRecord;
import com.brarevex.ee.modle.bean.ChangeInfoRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.CusNamesDropdownRecord;
import com.brarevex.ee.modle.bean.DeptapproveRecord;
import com.brarevex.ee.modle.bean.EducationFamily;
import com.brarevex.ee.modle.bean.EmergencyContingencyRecord;
import com.brarevex.ee.modle.bean.EmployeeScoreSummaryRecord;
import com.brarevex.ee.modle.bean.EnterCheckRecord;
import com.brarevex.ee.modle.bean.EpidemicQryCurrentRecord;
import com.brarevex.ee.modle.bean.EpidmicBean;
import com.brarevex.ee.modle.bean.ExpertRecord;
import com.brarevex.ee.modle.bean.FindAllAntimicrobialRecord;
import com.brarevex.ee.modle.bean.FindAllOperationRecord;
import com.brarevex.ee.modle.bean.FindAnswerRecord;
import com.brarevex.ee.modle.bean.FindBroadcastRecord;
import com.brarevex.ee.modle.bean.FindByUserIdRecord;
import com.brarevex.ee.modle.bean.FindCoordinateRecord;
import com.brarevex.ee.modle.bean.FindDailyLabelRecord;
import com.brarevex.ee.modle.bean.FindDisputesDetailRecord;
import com.brarevex.ee.modle.bean.FindDisputesRecord;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.FindGridEnterDetailRecord;
import com.brarevex.ee.modle.bean.FindHandoverRecord;
import com.brarevex.ee.modle.bean.FindHiddenRecord;
import com.brarevex.ee.modle.bean.FindHiddenRectifyRecord;
import com.brarevex.ee.modle.bean.FindHiddenYearRecord;
import com.brarevex.ee.modle.bean.FindManagerDetailRecord;
import com.brarevex.ee.modle.bean.FindMeetsTemplateRecord;
import com.brarevex.ee.modle.bean.FindMockExamRecord;
import com.brarevex.ee.modle.bean.FindNowHiddenRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainDetailRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateDetailRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateRecord;
import com.brarevex.ee.modle.bean.FindPreTrainByTeacherIdRecord;
import com.brarevex.ee.modle.bean.FindSiteTrainByUserIdRecord;
import com.brarevex.ee.modle.bean.FindTrainDetailRecord;
import com.brarevex.ee.modle.bean.HandoverInspectRecord;
import com.brarevex.ee.modle.bean.HandoverRecord;
import com.brarevex.ee.modle.bean.HospitalRubishInspectRecord;
import com.brarevex.ee.modle.bean.HospitalRubishStorageRecord;
import com.brarevex.ee.modle.bean.HospitalScanRecord;
import com.brarevex.ee.modle.bean.JsaAnalysisDetailBean;
import com.brarevex.ee.modle.bean.LogoutParamsBean;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.modle.bean.MeetingsRecord;
import com.brarevex.ee.modle.bean.NewestNoticeRecord;
import com.brarevex.ee.modle.bean.OutDropdownRecord;
import com.brarevex.ee.modle.bean.PaperDetail;
import com.brarevex.ee.modle.bean.PersonAccessDelayListBean;
import com.brarevex.ee.modle.bean.PersonAccessProcessTaskListBean;
import com.brarevex.ee.modle.bean.RiskAnalyseRecord;
import com.brarevex.ee.modle.bean.RiskNotificationCardRecord;
import com.brarevex.ee.modle.bean.RubbishStorageRecord;
import com.brarevex.ee.modle.bean.RubishCompleteDetailRecord;
import com.brarevex.ee.modle.bean.RubishCompleteRecord;
import com.brarevex.ee.modle.bean.RubishStorageDetailRecord;
import com.brarevex.ee.modle.bean.SignInfoRecord;
import com.brarevex.ee.modle.bean.ThreeViolationApprovalBean;
import com.brarevex.ee.modle.bean.UrgeShareRecord;
import com.brarevex.ee.modle.bean.VisitRecordTwo;
import com.brarevex.ee.modle.bean.yingDe.LockUnlockItemBean;
import com.brarevex.ee.modle.bean.yingDe.ZuoYeApproveListBean;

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
     * 人员授权 - 待处理
     */
    @POST("/kszyEmpEnterAppController/dealApproveTask")
    u<BaseRecord> dealApproveTask(@Body PersonAccessProcessTaskListBean bean);

    /**
     * 人员授权 - 延期
     */
    @POST("/kszyEmpEnterAppController/dealDelay")
    u<BaseRecord> dealDelay(@Body PersonAccessDelayListBean bean);

    /**
     * APP - 交接班功能
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/handover/dealHandover")
    u<CommitsRecord> dealHandover(@Body HandoverRecord.ObjectBean object);

    @POST("/jsaAnalysis/dealJsaAnalysis")
    u<BaseRecord> dealJsaAnalysis(@Body JsaAnalysisDetailBean detailBean);
    /**
     * Same body-only shape as dealJsaAnalysis. The item bean is serialized as the request body and
     * the reply is read as the generic BaseRecord.
     */
    @POST("/ydLockController/dealLock")
    u<BaseRecord> dealLock(@Body LockUnlockItemBean item);

    /**
     * 用于人员解锁/封禁
     */
    @POST("/kszyPunishAppController/dealPunishApprove")
    u<BaseRecord> dealPunishApprove(@Body ThreeViolationApprovalBean approvalBean);

    /**
     * 采集仪表 - 巡更刷卡
     */
    @POST("/deviceRepairAppController/dealRecord")
    u<BaseRecord> dealRecord(@QueryMap Map<String,Object> map);

    /**
     * Every map entry becomes a URL query parameter and the POST carries no body. For example, a
     * map with entries k1=5 and k2="x" produces POST /JobSlip/dealTaskTransfer?k1=5&k2=x, with the
     * parameters in the map's iteration order. A null value throws instead of being skipped, so
     * callers must leave an absent key out of the map rather than putting null in it.
     */
    @POST("/JobSlip/dealTaskTransfer")
    u<BaseRecord> dealTaskTransfer(@QueryMap Map<String,Object> map);
    /**
     * Same query-only shape as dealTaskTransfer but a separate endpoint. Both sit under the
     * /JobSlip prefix, so a change to that prefix or to the base URL moves both calls together.
     */
    @POST("/JobSlip/dealTransfer")
    u<BaseRecord> dealTransfer(@QueryMap Map<String,Object> map);

    /**
     * 采集仪表 - 预警
     */
    @POST("bjyhDeviceAppController/dealWarnApp")
    u<BaseRecord> dealWarnApp(@QueryMap Map<String,Object> map);

    /**
     * APP - 外来施工 - 外来施工审核
     *
     * @param opinion        审核意见
     * @param operateResult  状态 1-同意 2-拒绝
     */
    @POST("/outSourcing/dealWork")
    u<CommitsRecord> dealWork(@Query("workApplyId") String workApplyId, @Query("loginId") String loginId,
                              @Query("loginName") String loginName, @Query("operateResult") String operateResult,
                              @Query("operateType") String operateType, @Query("opinion") String opinion);

    /**
     * 作业审批 - 同意/拒絕
     */
    @POST("/yingDeZuoYeController/dealYdZuoYe")
    u<BaseRecord> dealYdZuoYe(@Body ZuoYeApproveListBean bean);

    @POST("/jobSlipNew/deleteAnalysis")
    u<BaseRecord> deleteAnalysis(@QueryMap Map<String,Object> map);

    /**
     * 承诺告知书删除
     */
    @POST("/companyPromise/deleteCompanyPromise")
    u<BaseRecord> deleteCompanyPromise(@QueryMap Map<String,Object> map);

    /**
     * APP删除会议记录模板
     * @param meetingTemplateId 会议记录模板id
     */
    @POST("/SecurityMeet/deleteMeetingTemplateById")
    u<CommitsRecord> deleteMeetingTemplateById(@Query("meetingTemplateId") String meetingTemplateId);

    /**
     * Map-based delete on /JobSlip. Whatever identifies the record must be in the map as a
     * non-null entry, because it travels in the query string. A key that is left out is simply not
     * sent, and nothing on the client rejects the call for lacking it.
     */
    @POST("/JobSlip/deleteSecuMeas")
    u<BaseRecord> deleteSecuMeas(@QueryMap Map<String,Object> map);

    /**
     * app删除用户组(批量删除)
     * @param ids 多id以英文逗号分隔
     */
    @POST("/userGroup/deleteById")
    u<CommitsRecord> deleteUserGroupById(@Query("ids") String ids);

    /**
     * APP - 上报隐患 - 部门审批
     * @param state          审批结果 1-通过 2-不通过
     * @param msg            审批意见
     */
    @POST("/HiddenDangerRectify/deptApprove")
    u<DeptapproveRecord> deptApprove(@Query("loginUserId") String loginUserId,
                                     @Query("hiddenDangerId") String hiddenDangerId,
                                     @Query("state") String state, @Query("msg") String msg);

    /**
     * 公用 - 修改个人信息
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/MobileLogin/updatePassword")
    u<ChangeInfoRecord> editInfo(@Body LogoutParamsBean bean);

    /**
     * APP - TR分析页面 - 员工绩效汇总
     **/
    @POST("/riskTrace/employeeScoreSummary4Page")
    u<EmployeeScoreSummaryRecord> employeeScoreSummary(@Query("userName") String userName,
                                                       @Query("orgName") String orgName,
                                                       @Query("startDate") String startDate,
                                                       @Query("endDate") String endDate,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("enterpriseId") String enterpriseId);

    /**
     *  APP - 紧急预案 - 应急响应 - 结束应急
     **/
    @POST("/egyApp/endEgy")
    u<BaseRecord> endEmergency(@QueryMap Map<String,Object> map);

    /**
     * APP - 会议纪要 - 发起会议 - 结束会议
     * @param factEndTime  实际结束时间 yyyy-MM-dd HH:mm:ss
     * @param info 参会内容
     * @param meetId 记录ID
     * @param photoEnd 会议结束照片路径,多张照片使用“,”进行分割
     * @param photoFile  会议附件
     * @param sign 参会人信息JSON字符串格式
     */
    @POST("/safetyMeeting/endMeet")
    u<CommitsRecord> endMeet(@Query("factEndTime") String factEndTime,
                             @Query("info") String info,
                             @Query("meetId") String meetId,
                             @Query("photoEnd") String photoEnd,
                             @Query("photoFile") String photoFile,
                             @Query("sign") String sign);

    @POST("/specDeviceController/endMeetMonth")
    u<BaseRecord> endMeetMonth(@QueryMap Map<String,Object> map);

    /**
     * APP检维修 - 工程师日常巡更确认
     */
    @POST("/deviceRepairAppController/engineerUserConfirmRecord")
    u<BaseRecord> engineerUserConfirmRecord(@QueryMap Map<String,Object> map);

    /**
     * APP - 外来施工 - 入厂登记外来施工人员时的验证
     *
     * @param eduContentId 教育内容记录id
     * @return message=0 无权限
     */
    @GET("/outSourcing/enterCheck")
    u<EnterCheckRecord> enterCheckOutSourcing(@Query("loginId") String loginId, @Query("cusEntId") String cusEntId, @Query("eduContentId") String eduContentId);

    /**
     * 疫情填报
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/epidemic/apply")
    u<CommitsRecord> epidemicApply(@Body EpidmicBean bean);

    /**
     * 流行病学 - 当天是否填报
     */
    @POST("/epidemic/qryCurrentData")
    u<EpidemicQryCurrentRecord> epidemicQryCurrentData(@Query("enterpriseId") String enterpriseId);

    /**
     * app端风险卡片信息导出
     *
     * @param riskPointId 风险点id
     */
    @GET("/riskpoint/exportRiskForApp")
    u<RiskNotificationCardRecord> exportRiskForApp(@Query("riskPointId") String riskPointId);

    /**
     * APP 家庭教育 - 新增家庭教育
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/FamilyEducation/insert")
    u<CommitsRecord> familyEducationInsert(@Body EducationFamily dataBean);

    /**
     * APP - 内容资源下的子类
     */
    @GET("/menuRole/findAPPMenuByUserId")
    u<AppResourceRecord> findAPPMenuByUserId(@Query("loginUserId") String loginUserId);

    /**
     * APP - 通知与公告 - 最新一条公告
     *
     * @param enterpriseId 企业id
     */
    @GET("/notice/findAPPNewestNotice")
    u<NewestNoticeRecord> findAPPNewestNotice(@Query("enterpriseId") String enterpriseId);

    /**
     * APP - 通知与公告 - 公告主页面
     *
     * @param enterpriseId 企业id
     */
    @GET("/notice/findAPPNotice")
    u<AppNoticeRecord> findAPPNotice(@Query("enterpriseId") String enterpriseId, @Query("page") String page,
                                     @Query("pageSize") String pageSize);

    /**
     * 抗菌药物使用统计
     *
     * @param enterpriseId 企业id
     */
    @GET("/medical/findAllAntimicrobial")
    u<FindAllAntimicrobialRecord> findAllAntimicrobial(@Query("enterpriseId") String enterpriseId,
                                                       @Query("orgId") String orgId,
                                                       @Query("startDate") String startDate,
                                                       @Query("endDate") String endDate);

    /**
     * 手术统计
     *
     * @param enterpriseId 企业id
     */
    @GET("/medical/findAllOperation")
    u<FindAllOperationRecord> findAllOperation(@Query("enterpriseId") String enterpriseId,
                                               @Query("orgId") String orgId,
                                               @Query("startDate") String startDate,
                                               @Query("endDate") String endDate);

    /**
     * APP - 每日一答 - 答题记录
     *
     * @param examType     考试类型
     * @param enterpriseId 企业ID
     */
    @POST("/dailyAnswer/findAnswerRecord")
    u<FindAnswerRecord> findAnswerRecord(@Query("examType") String examType,
                                              @Query("page") String page, @Query("pageSize") String pageSize,
                                              @Query("userId") String userId, @Query("enterpriseId") String enterpriseId);

    /**
     * APP - 广播公告 展示广播公告列表
     *
     * @param enterpriseId 企业id
     * @param isDelete     是否已删除 1是
     * @param isToday      是否只展示当天 1是
     */
    @GET("/broadcast/findBroadcast")
    u<FindBroadcastRecord> findBroadcast(@Query("enterpriseId") String enterpriseId,
                                              @Query("isDelete") String isDelete, @Query("isToday") String isToday,
                                              @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * app - 增加缓冲企业 - 获取当前年份
     *
     * @param enterpriseId 企业id
     */
    @GET("/employee/findBufferEnterpriseDate")
    u<BufferEnterDateRecord> findBufferEnterpriseDate(@Query("enterpriseId") String enterpriseId);

    /**
     * app - 增加缓冲企业 - 年度计划
     *
     * @param enterpriseId 企业id
     */
    @GET("/employee/findBufferEnterpriseVersion")
    u<BufferEnterVersionRecord> findBufferEnterpriseVersion(@Query("enterpriseId") String enterpriseId);

    /**
     * APP - 风险辨识 - 首页主菜单数量
     *
     * @param userId 用户ID
     * @param type 数据权限 1本厂2本部门3本人
     */
    @POST("/RiskManagement/findByUserId")
    u<FindByUserIdRecord> findByUserId(@Query("userId") String userId, @Query("type") String type);

    /**
     * APP - 首页 - 获取坐标点
     *
     * @param enterpriseId 企业id
     * @param type         数据类型 0重大危险源1高风险作业2公告3部门4风险5隐患6巡更7隐患年排名2019至2021
     */
    @GET("/enterpriseMapDetail/findCoordinate")
    u<FindCoordinateRecord> findCoordinate(@Query("enterpriseId") String enterpriseId,
                                                @Query("type") String type);

    /**
     * APP - 外来施工 - 查询施工单位信息
     *
     * @param outEntId 外包单位ID
     */
    @GET("/outSourcing/findCusNamesForDropdown")
    u<CusNamesDropdownRecord> findCusNamesForDropdown(@Query("outEntId") String outEntId);

    /**
     * app获取每日一签
     *
     * @param enterpriseId 企业ID
     */
    @POST("/dailyAnswer/findDailyLabel")
    u<FindDailyLabelRecord> findDailyLabel(@Query("enterpriseId") String enterpriseId,
                                                @Query("userId") String userId);

    /**
     * APP - 外来施工 - 待执行
     *
     * @param cusEntId 外包单位ID
     */
    @GET("/outSourcing/findEduContent")
    u<HospitalScanRecord> findEduContent(@Query("cusEntId") String cusEntId, @Query("page") String page,
                                         @Query("pageSize") String pageSize);

    /**
     * APP - 检维修 - 获取检维修考试签到信息
     *
     * @param enterId   检维修单位id
     * @param jId       工程项目
     * @param tExamWXUserId 考生记录id
     */
    @GET("/eduTExam/findEntryMsg")
    u<SignInfoRecord> findEntryMsg(@Query("enterId") int enterId, @Query("loginUserId") int loginUserId, @Query("jId") int jId, @Query("tExamWXUserId") int tExamWXUserId);

    /**
     * app 查询本人曾经录入的单位及进出场记录
     *
     * @param enterpriseId 企业id
     * @param recordId     进出场记录id
     */
    @GET("/entryEdu/findEntryRecordById")
    u<VisitRecordTwo> findEntryRecordById(@Query("enterpriseId") int enterpriseId, @Query("recordId") int recordId);

    /**
     * APP - 检维修 - 查询考试题
     */
    @GET("/eduTExam/findExamQues")
    u<FindMockExamRecord> findExamQues(@QueryMap Map<String,Object> map);

    /**
     * APP - 应急预案 - 查询预案演练的考试题目
     *
     * @param reviewId  预案演练ID
     */
    @POST("/contingencyPlan/findExamQuiz")
    u<FindMockExamRecord> findExamQuiz(@Query("reviewId") String reviewId);

    /**
     * app 每日答题 - 查询考试题
     *
     * @param userId 用户id
     * @param enterpriseId   企业id
     */
    @POST("/dailyAnswer/findExamQuiz")
    u<FindExamQuizRecord> findExamQuiz(@Query("userId") String userId, @Query("enterpriseId") String enterpriseId);

    /**
     * APP - 检维修 - 根据考试试卷id查询试卷详情
     *
     * @param paperId Id
     */
    @GET("/eduTExam/findExamWXPaperDetail")
    u<PaperDetail> findExamWXPaperDetail(@Query("paperId") int paperId);

    /**
     * APP - 消防安全 - 查询专家信息
     */
    @GET("/expert/findExpert")
    u<ExpertRecord> findExpert(@Query("serviceProvince") String serviceProvince,
                                    @Query("serviceCity") String serviceCity, @Query("page") String page,
                                    @Query("pageSize") String pageSize);

    /**
     * APP - 首页 - 获取网格内的企业
     *
     * @param enterpriseId 企业id
     * @param type         数据类型 0重大危险源1高风险作业2公告3部门4风险5隐患6巡更7隐患年排名2019至2021
     */
    @GET("/enterpriseMapDetail/findGridEnterDetail")
    u<FindGridEnterDetailRecord> findGridEnterDetail(@Query("enterpriseId") String enterpriseId,
                                                          @Query("type") String type);

    /**
     * APP - 交接班功能 - 获取交接班信息
     */
    @GET("/handover/findHandover")
    u<HandoverRecord> findHandover(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId, @Query("deptId") String deptId);

    /**
     * APP - 交接班功能 - 获取接班人员应接班内容
     */
    @GET("/handover/findInspectContent")
    u<HandoverInspectRecord> findHandoverInspectContent(@Query("enterpriseId") String enterpriseId, @Query("deptId") String deptId);

    /**
     * APP - 交接班功能 - 查询交接班记录
     *
     * @param enterpriseId 企业id
     */
    @GET("/handover/findHandoverRecord")
    u<FindHandoverRecord> findHandoverRecord(@Query("enterpriseId") String enterpriseId,
                                                  @Query("deptId") String deptId, @Query("loginId") String loginId,
                                                  @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * APP - 首页 - 根据隐患id获取一条隐患信息
     *
     * @param hiddenId 隐患id
     */
    @GET("/enterpriseMapDetail/findHiddenById")
    u<FindHiddenRecord> findHiddenById(@Query("hiddenId") String hiddenId);

    /**
     * APP - 首页 - 获取隐患年排名数据
     *
     * @param enterpriseId 企业id
     * @param year         年份
     */
    @GET("/enterpriseMapDetail/findHiddenDataByYear")
    u<FindHiddenYearRecord> findHiddenDataByYear(@Query("enterpriseId") String enterpriseId,
                                                      @Query("year") String year);

    /**
     * APP - 首页 - 获取超期未整改的隐患
     *
     * @param enterpriseId 企业id
     */
    @GET("/enterpriseMapDetail/findHiddenRectify")
    u<FindHiddenRectifyRecord> findHiddenRectify(@Query("enterpriseId") String enterpriseId,
                                                      @Query("year") String year);

    /**
     * APP - 风险辨识 - 风险辨识模块某条证明详情
     *
     * @param managerId 风险辨识ID
     */
    @GET("/safetyManager/findManagerDetail")
    u<FindManagerDetailRecord> findManagerDetail(@Query("managerId") String managerId);

    /**
     * APP - 医疗纠纷记录
     *
     * @param enterpriseId 企业id
     * @param organId      部门id
     * @param userId       用户id
     * @param startTime    开始时间
     * @param endTime      结束时间
     */
    @GET("/medicalDisputeApp/findMedicalDisputesRecord")
    u<FindDisputesRecord> findMedicalDisputesRecord(@Query("enterpriseId") String enterpriseId,
                                                         @Query("organId") String organId,
                                                         @Query("userId") String userId,
                                                         @Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                         @Query("page") String page,
                                                         @Query("pageSize") String pageSize);

    /**
     * 医疗纠纷详情
     *
     * @param disId 纠纷记录id
     */
    @GET("/medicalDisputeApp/findMedicalDisputesRecordDetails")
    u<FindDisputesDetailRecord> findMedicalDisputesRecordDetails(@Query("disId") String disId);

    /**
     * APP 会议纪要 获取参会人列表
     */
    @POST("/safetyMeeting/findMeetingPeople")
    u<MeetingPeopleRecord> findMeetingPeople(@Query("meetId") String meetId);

    /**
     * app - 安全会议记录模板 - 分页查询安全会议模板
     *
     * @param type         类型  1-头脑风暴会 2-调度会 3-视频会 4-转观摩会 5-事故分析会
     * @param enterpriseId 厂区ID
     * @param title        模板标题，此参数为模糊查询
     * @param userId       用户ID
     * @param cycle        会议周期 1-年度 2-季度 3-月度
     * @param startTime    可空，查询的时间范围 开始时间
     * @param endTime      可空，查询的时间范围 结束时间
     */
    @POST("/SecurityMeet/findMeetsTemplate")
    u<FindMeetsTemplateRecord> findMeetsTemplate(@Query("enterpriseId") String enterpriseId,
                                                      @Query("userId") String userId,
                                                      @Query("type") String type, @Query("cycle") String cycle,
                                                      @Query("startTime") String startTime,
                                                      @Query("endTime") String endTime,
                                                      @Query("title") String title, @Query("page") String page,
                                                      @Query("pageSize") String pageSize);
    /**
     * APP - 每日一答 - 查询考试题
     *
     * @param enterpriseId 企业ID
     */
    @POST("/dailyAnswer/findMockExam")
    u<FindMockExamRecord> findMockExam(@Query("userId") String userId, @Query("enterpriseId") String enterpriseId);

    /**
     * APP - 会议纪要 - 发起会议 - 查询我参与会议的列表
     * @param enterpriseId  企业ID
     * @param page 页码
     * @param pageSize 每页条数
     */
    @POST("/safetyMeeting/findMyJoinMeet")
    u<MeetingsRecord> findMyJoinMeet(@Query("enterpriseId") String enterpriseId,
                                @Query("userId") String userId,
                                @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * APP - 会议纪要 - 发起会议 - 查询我的会议记录列表
     * @param enterpriseId  企业Id
     * @param page 页码
     * @param pageSize  每页条数
     */
    @POST("/safetyMeeting/findMyMeeting")
    u<MeetingsRecord> findMyMeeting(@Query("enterpriseId") String enterpriseId,
                               @Query("userId") String userId,
                               @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * APP - 会议纪要 - 发起会议 - 查询我组织会议的列表
     * @param enterpriseId  企业ID
     * @param page 页码
     * @param pageSize  每页条数
     */
    @POST("/safetyMeeting/findMyOrganMeet")
    u<MeetingsRecord> findMyOrganMeet(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId,
                              @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * app - 我发起的风险辨识任务(被催促) - 查询
     * @param userId 用户ID
     * @param page 页码
     */
    @POST("/riskTraceApp/findMySendUrge")
    u<UrgeShareRecord> findMySendUrge(@Query("userId") String userId, @Query("type") String type, @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 首页 - 隐患数据统计
     * @param enterpriseId 企业id
     * @param type         数据类型 0重大危险源1高风险作业2公告3部门4风险5隐患6巡更7隐患年排名2019至2021
     */
    @GET("enterpriseMapDetail/findNowHiddenData")
    u<FindNowHiddenRecord> findNowHiddenData(@Query("enterpriseId") String enterpriseId,
                                                  @Query("type") String type);

    /**
     * APP - 在线培训 - 列表
     */
    @GET("/safetyTrain/findOnlineTrainByUserId")
    u<FindSiteTrainByUserIdRecord> findOnlineTrainByUserId(@Query("loginUserId") String loginUserId,
                                                                @Query("enterpriseId") String enterpriseId,
                                                                @Query("page") String page,
                                                                @Query("pageSize") String pageSize);

    /**
     * APP - 在线培训 - 详情
     *
     * @param enterpriseId 企业id
     */
    @GET("/safetyTrain/findOnlineTrainDetail")
    u<FindTrainDetailRecord> findOnlineTrainDetail(@Query("enterpriseId") String enterpriseId,
                                                        @Query("loginId") String loginId,
                                                        @Query("trainId") String trainId);

    /**
     * APP - 外来施工 - 施工单位名称下拉框
     *
     * @param cusEntId 外包单位ID
     */
    @GET("/outSourcing/findOutForDropDown")
    u<OutDropdownRecord> findOutForDropDown(@Query("cusEntId") String cusEntId);

    /**
     * APP - 外来施工 - 获取考试题目
     * @param eduContentId 教育记录
     */
    @GET("/outSourcing/findQuiz")
    u<FindExamQuizRecord> findOutSourcingQuiz(@Query("eduContentId") String eduContentId);

    /**
     * APP - 预案管理 - app 管理页获取全部预案列表
     *
     * @param userId        用户ID
     * @param enterpriseId  企业ID
     */
    @POST("/contingencyPlan/findPlans")
    u<EmergencyContingencyRecord> findPlans(@Query("enterpriseId") String enterpriseId,
                                                 @Query("userId") String userId, @Query("organId") String organId,
                                                 @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * APP - 在线培训 - 培训课程列表
     *
     * @param enterpriseId 企业id
     */
    @GET("/safetyTrain/findPreJobTrain")
    u<FindPreJobTrainRecord> findPreJobTrain(@Query("loginUserId") String id, @Query("enterpriseId") String enterpriseId, @Query("page") String page,
                                                  @Query("pageSize") String pageSize);

    /**
     * APP - 在线培训 - 课程详情
     *
     * @param type         0纸质1不可学习2学习和考试
     * @param loginUserId  用户id
     * @param trainId      班次id
     */
    @GET("/safetyTrain/findPreJobTrainDetail")
    u<FindPreJobTrainDetailRecord> findPreJobTrainDetail(@Query("type") String type,
                                                              @Query("loginUserId") String loginUserId,
                                                              @Query("trainId") String trainId);

    /**
     * app 查询预约培训考卷模板
     *
     * @param page         分页条件
     * @param pageSize     分页条件
     * @param enterpriseId 企业ID
     * @param title        试卷名称，可空
     */
    @GET("/safetyTrain/findPreJobTrainTemplate")
    u<FindPreJobTrainTemplateRecord> findPreJobTrainTemplate(@Query("page") int page,
                                                                  @Query("pageSize") String pageSize,
                                                                  @Query("enterpriseId") int enterpriseId,
                                                                  @Query("title") String title);

    /**
     * app查询培训试卷模板，返回详细的题目与答案
     *
     * @param templateId 模板ID
     */
    @GET("/safetyTrain/findPreJobTrainTemplateDetail")
    u<FindPreJobTrainTemplateDetailRecord> findPreJobTrainTemplateDetail(@Query("templateId") String templateId);

    /**
     * APP - 在线培训 - 预约培训列表 - 教师ID查询预约培训
     */
    @GET("/safetyTrain/findPreTrainByTeacherId")
    u<FindPreTrainByTeacherIdRecord> findPreTrainByTeacherId(@Query("teacherId") String teacherId,
                                                                  @Query("page") String page,
                                                                  @Query("pageSize") String pageSize);

    /**
     * APP - 风险辨识 - 风险辨识(级别)数量统计
     *
     * @param enterpriseId 企业id
     * @param deptId       部门id
     * @param month        月份
     * @param quarter      季度
     * @param userId       用户ID
     * @param year         年份
     */
    @GET("/TwoSingleCard/findRiskAnalyse")
    u<RiskAnalyseRecord> findRiskAnalyse(@Query("enterpriseId") String enterpriseId,
                                              @Query("year") String year, @Query("month") String month,
                                              @Query("quarter") String quarter, @Query("deptId") String deptId,
                                              @Query("userId") String userId, @Query("page") String page,
                                              @Query("pageSize") String pageSize);

    /**
     * app - 医废暂存管理 - 暂存完成主页
     */
    @GET("/medicalWasteApp/findRubbishDeliverRecord")
    u<RubishCompleteRecord> findRubbishDeliverRecord(@Query("takeUserId") String takeUserId,
                                                          @Query("startDate") String startDate,
                                                          @Query("endDate") String endDate,
                                                          @Query("acceptUserName") String acceptUserName,
                                                          @Query("page") String page,
                                                          @Query("pageSize") String pageSize);

    /**
     * app - 医废暂存管理 - 暂存完成详情页
     */
    @GET("/medicalWasteApp/findRubbishDeliverRecordDetails")
    u<RubishCompleteDetailRecord> findRubbishDeliverRecordDetails(@Query("deliverId") String deliverId);


    /**
     * app - 新增医废暂存 - 填写信息主页面
     *
     * @param acceptUserId 责任人id
     */
    @POST("/medicalWasteApp/findRubbishStorageByType")
    u<HospitalRubishStorageRecord> findRubbishStorageByType(@Query("acceptUserId") String acceptUserId);

    /**
     * app - 新增医废暂存 - 暂存查看页面
     *
     * @param enterpriseId 厂区id
     * @param deptId       组织机构id
     */
    @POST("/medicalWasteApp/findRubbishStorageCheck")
    u<HospitalRubishInspectRecord> findRubbishStorageCheck(@Query("enterpriseId") String enterpriseId,
                                                                @Query("deptId") String deptId);

    /**
     * app - 医废暂存管理 - 暂存管理主页
     */
    @GET("/medicalWasteApp/findRubbishStorageRecord")
    u<RubbishStorageRecord> findRubbishStorageRecord(@Query("acceptUserId") String acceptUserId, @Query("startDate") String startDate,@Query("endDate") String endDate,@Query("takeUserId") String takeUserId,
                                                     @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * app - 医废暂存管理 - 暂存管理详情页
     */
    @GET("/medicalWasteApp/findRubbishStorageRecordDetails")
    u<RubishStorageDetailRecord> findRubbishStorageRecordDetails(@Query("storageId") String storageId);

}
