package com.brarevex.ee.http;
import com.brarevex.ee.modle.ProjectManageBean;
import com.brarevex.ee.modle.bean.ChannelBean;
import com.brarevex.ee.modle.bean.DangerContentListRecord;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.DayControlDetailBean;
import com.brarevex.ee.modle.bean.DayControlListBean;
import com.brarevex.ee.modle.bean.EmergencyContingencyDetailRecord;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.GetLrUsersRecord;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;
import com.brarevex.ee.modle.bean.HiddenDangerCheckDetailBean;
import com.brarevex.ee.modle.bean.InspectRecordNewBean;
import com.brarevex.ee.modle.bean.JobPerformanceBean;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.JobTickeTempleRecord;
import com.brarevex.ee.modle.bean.JsMissionsRecord;
import com.brarevex.ee.modle.bean.LatestVersionRecord;
import com.brarevex.ee.modle.bean.LevelCountRecord;
import com.brarevex.ee.modle.bean.LevelListCountRecord;
import com.brarevex.ee.modle.bean.LevelListDetailRecord;
import com.brarevex.ee.modle.bean.MapLineBean;
import com.brarevex.ee.modle.bean.MapReturnRecord;
import com.brarevex.ee.modle.bean.MapRiskRecord;
import com.brarevex.ee.modle.bean.MaterGrid;
import com.brarevex.ee.modle.bean.MaterialDetailGrid;
import com.brarevex.ee.modle.bean.MemberXjDataRecord;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.modle.bean.MineJobTicketDetailBean;
import com.brarevex.ee.modle.bean.MineJobTicketListBean;
import com.brarevex.ee.modle.bean.MineJobTicketProgressBean;
import com.brarevex.ee.modle.bean.MineJobTicketTaskCountBean;
import com.brarevex.ee.modle.bean.MonthMeetingBean;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.NewGridPlan;
import com.brarevex.ee.modle.bean.NewGridPlanCountAndName;
import com.brarevex.ee.modle.bean.NewGridPlanSearch;
import com.brarevex.ee.modle.bean.NewWarningListBean;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.OrgUserListRecord;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.modle.bean.OutsourcingManagementCode;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetail;
import com.brarevex.ee.modle.bean.ParkingManageDetailBean;
import com.brarevex.ee.modle.bean.ParkingManageListBean;
import com.brarevex.ee.modle.bean.PersonAccessDetailBean;
import com.brarevex.ee.modle.bean.PersonAccessListBean;
import com.brarevex.ee.modle.bean.PersonalSign;
import com.brarevex.ee.modle.bean.ProductLedgerDetailBean;
import com.brarevex.ee.modle.bean.ProductLedgerListBean;
import com.brarevex.ee.modle.bean.ProductMonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.ProductQualityCountBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectBean;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.modle.bean.RelationJobTicketBean;
import com.brarevex.ee.modle.bean.SafetyManagerFileBean;
import com.brarevex.ee.modle.bean.SearchMeetingsRecord;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
import com.brarevex.ee.modle.bean.SiteExplorationPeopleListBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.ThreeViolationBean;
import com.brarevex.ee.modle.bean.ThreeViolationListBean;
import com.brarevex.ee.modle.bean.UserXjRecord;
import com.brarevex.ee.modle.bean.WarnVideoListBean;
import com.brarevex.ee.modle.bean.WarningCountBean;
import com.brarevex.ee.modle.bean.WarningDetailBean;
import com.brarevex.ee.modle.bean.WarningPushDetailBean;
import com.brarevex.ee.modle.bean.WarningPushListBean;
import com.brarevex.ee.modle.bean.WarningTypeListBean;
import com.brarevex.ee.modle.bean.WbJobBean;
import com.brarevex.ee.modle.bean.WorkResumptionBean;
import com.brarevex.ee.modle.bean.WorkResumptionDetailBean;
import com.brarevex.ee.modle.bean.XjBoardListRecord;
import com.brarevex.ee.modle.bean.ZgBoardListRecord;
import com.brarevex.ee.modle.bean.monitor.MonitorListDetailRecord;
import com.brarevex.ee.modle.bean.monitor.MonitorListRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointListBean;
import com.brarevex.ee.presenter.ProductMonthMeetingListBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;

import g.a.u;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service. Each method builds one HTTP call from its annotations. Only submitWbJob sends
 * a JSON body. Every other argument goes in the URL query string, even on POST, so those requests
 * carry no body.
 */
public interface DatasApi {
    /**
     * 风险辨识清单中点风险等级查询列表接口
     */
    @POST("/RiskManagement/SearchRisk")
    u<LevelListCountRecord> getLevelListCount(@Query("enterpriseId") String enterpriseId,
                                              @Query("level") String level,
                                              @Query("page") String page,
                                              @Query("pageSize") String pageSize,
                                              @Query("riskType") String riskType,
                                              @Query("qryType") int qryType);


    /**
     *  危险化学品重大危险源
     */
    @GET("/majorHazard/findByEnterId4CheckTask")
    u<DangerListBean> getMajorDangerList(@QueryMap Map<String, Object> args);

    /**
     * Retrofit writes each map entry into the query string as key=value, using the value's string
     * form. A null map, null key or null value throws IllegalArgumentException, so callers must
     * leave empty filters out instead of storing null. Nothing here checks the key names, so they
     * must match the server's parameter names exactly.
     */
    @POST("/productAppController/qryProductTaskPoint")
    u<ProductQualityCountBean> getProductTaskPoint(@QueryMap Map<String, Object> args);

    /**
     * The ledger list takes its filters only through the map, under the same null and naming rules
     * as qryProductTaskPoint.
     */
    @POST("/productController/qryProductList")
    u<ProductLedgerListBean> getProductList(@QueryMap Map<String, Object> args);

    /**
     * The ledger detail is selected entirely by map keys. Leaving out the identifying key is not
     * caught on the client.
     */
    @POST("/productController/qryProductDetail")
    u<ProductLedgerDetailBean> getProductDetail(@QueryMap Map<String, Object> args);

    /**
     * The PC-side and app-side month meeting lists return the same bean. A change to
     * ProductMonthMeetingListBean therefore has to fit both endpoints' responses.
     */
    @POST("/productController/qryProductMonthMeetingList")
    u<ProductMonthMeetingListBean> getProductMonthMeetingList(@QueryMap Map<String, Object> args);

    @POST("/productAppController/qryProductMonthMeetingAppList")
    u<ProductMonthMeetingListBean> getProductMonthMeetingAppList(@QueryMap Map<String, Object> args);

    /**
     * The month detail parses into ProductMonthMeetingDetailBean. Its filters come from the map.
     */
    @POST("/productController/qryProductMonthsDetail")
    u<ProductMonthMeetingDetailBean> getProductMonthsDetail(@QueryMap Map<String, Object> args);

    /**
     * The daily list and daily item calls come in productController and productAppController
     * pairs. The pairs share DayControlListBean and DayControlDetailBean, so those beans must
     * parse both responses.
     */
    @POST("/productController/qryProductDailyList")
    u<DayControlListBean> getProductDailyList(@QueryMap Map<String, Object> args);

    @POST("/productAppController/qryProductDailyAppList")
    u<DayControlListBean> getProductDailyAppList(@QueryMap Map<String, Object> args);

    @POST("/productController/qryProductDailyDetail")
    u<DayControlDetailBean> getProductDailyDetail(@QueryMap Map<String, Object> args);

    /**
     * The app item call shares DayControlDetailBean with qryProductDailyDetail.
     */
    @POST("/productAppController/qryProductDailyItemApp")
    u<DayControlDetailBean> getProductDailyItemApp(@QueryMap Map<String, Object> args);

    /**
     * The weekly inspection list is app-side only and parses into ProductWeekInspectBean.
     */
    @POST("/productAppController/qryProductWeeksAppList")
    u<ProductWeekInspectBean> getProductWeeksAppList(@QueryMap Map<String, Object> args);

    /**
     * The rule list parses into SafetyManagerFileBean, not a product-specific bean.
     */
    @POST("/productController/qryProductRuleList")
    u<SafetyManagerFileBean> getProductRuleList(@QueryMap Map<String, Object> args);

    /**
     * There is no leading slash, so Retrofit resolves this path under the base URL's own path. The
     * slash-prefixed paths elsewhere replace any path in the base URL and resolve from the host
     * root, so moving the base URL affects the two kinds differently.
     */
    @POST("bjyhDeviceAppController/qryPointAppList")
    u<ProcessPointListBean> getPointAppList(@QueryMap Map<String, Object> args);

    /**
     * This uses the same relative resolution as qryPointAppList, so both point endpoints move
     * together with the base URL's path.
     */
    @POST("bjyhDeviceAppController/qryPointAppDetail")
    u<ProcessPointDetailBean> getPointAppDetail(@QueryMap Map<String, Object> args);

    /**
     * 停车管理列表
     */
    @POST("/rbCarController/qryCarItemList")
    u<ParkingManageListBean> getParkingManageList(@QueryMap Map<String, Object> args);

    /**
     * 停车管理详情
     */
    @POST("/rbCarController/qryCarItemDetail")
    u<ParkingManageDetailBean> getParkingManageDetail(@QueryMap Map<String, Object> args);


    /**
     * 风险辨识清单中点风险等级查询接口
     */
    @POST("/RiskManagement/SearchLevel")
    u<LevelCountRecord> getLevelCount(@Query("enterpriseId") String enterpriseId,
                                      @Query("riskType") String riskType,
                                      @Query("qryType") int qryType);

    /**
     * 风险辨识清单中点风险名称查询详情接口
     */
    @POST("/RiskManagement/findRiskContent")
    u<LevelListDetailRecord> getLevelListDetailCount(@Query("enterpriseId") String enterpriseId,
                                                     @Query("riskPointId") String riskPointId);

    /**
     * 风险辨识清单中点风险名称查询详情接口
     */
    @POST("/RiskManagement/findRiskContent")
    u<DangerContentListRecord> getLevelListDetailCountNew(@Query("enterpriseId") String enterpriseId,
                                                          @Query("riskPointId") String riskPointId);


    /**
     * 获取巡检记录
     */
    @POST("/RiskManagement/getRectify")
    u<UserXjRecord> getListXj(@Query("enterpriseId") String enterpriseId,
                              @Query("state") String state,
                              @Query("userId") String userId);



    /**
     * 不查未完成未超期
     */
    @POST("/RiskManagement/getUnFinshTask")
    u<UserXjRecord> getListXjNot(@Query("enterpriseId") String enterpriseId,
                                 @Query("state") String state,
                                 @Query("userId") String userId);

    /**
     * 不查未完成或超期
     */
    @POST("/RiskManagement/getUnRectify")
    u<UserXjRecord> getListXjNotOrOver(@Query("enterpriseId") String enterpriseId,
                                       @Query("state") String state,
                                       @Query("userId") String userId);


    /**
     * 获取巡检统计
     */
    @POST("/TaskBoard/getTaskByOrg")
    u<XjBoardListRecord> getListXjBoard(@Query("orgId") String orgId);

    /**
     * 获取验收统计
     */
    @POST("/TaskBoard/getAcceptanceByOrg")
    u<ZgBoardListRecord> getListYsBoard(@Query("orgId") String orgId);

    /**
     * 获取整改统计
     */
    @POST("/TaskBoard/getHiddenByOrg")
    u<ZgBoardListRecord> getListZgBoard(@Query("orgId") String orgId);

    /**
     * 获取乐知学堂收藏栏目数据
     */
    @GET("/Library/findLikeAndCollsById")
    u<ChannelDetailBean> getLikeAndColl(@Query("id") int id, @Query("userId") int userId);

    /**
     * 获取测试卷
     */
    @POST("/safetyTrain/findOnlineExamQuizsList")
    u<FindExamQuizRecord> getOnlineExamQuizsList(@Query("id") int id);

    /**
     * 获取乐知学堂数据
     */
    @GET("/Library/findACMyByEnterId")
    u<ChannelBean> getMyChannelTile(@Query("enterId") int enterId, @Query("userId") int userId);

    /**
     *  交接管理中，根据条件查询首页作业申请通过列表
     */
    @POST("/JobSlip/qryJoinApplysByUserId")
    u<TZyApplyPageInfoRecord> getMyJobTicketByUserId(
            @Query("page") String page,
            @Query("pageSize") String pageSize,
            @Query("enterId") String enterId,
            @Query("userId") String userId,
            @Query("num") String num,
            @Query("content") String content);

    /**
     * 根据部门id分页查询部门人员
     */
    @GET("/enterpriseOrg/getEmpByOrgId/{organId}")
    u<OrgUserListRecord> getOrgUserList(@Path("organId") String organId,
                                        @Query("page") String page,
                                        @Query("pageSize") String pageSize);

    /**
     * Both ids are Strings, and a null id is omitted from the URL rather than sent empty.
     */
    @POST("/RiskManagement/searchOrganName")
    u<MembersRecord> getMembers(@Query("enterpriseId") String enterpriseId,
                                @Query("userId") String userId);

    /**
     *  查询巡检记录
     */
    @POST("/xxxx")
    u<MemberXjDataRecord> getMemberXjData(@Query("enterpriseId") String enterpriseId,
                                          @Query("userId") String userId);


    /**
     * 首页末级树（根据登录人定）
     */
    @GET("areaDivision/findPositionAndChild")
    u<MapLineBean> getMapLine(@Query("enterpriseId") String enterpriseId);


    /**
     * 矩阵图风险点详情
     */
    @GET("/enterpriseMapDetail/getRiskDetail")
    u<MapRiskRecord> getMapRiskInfo(@Query("riskId") String riskId);

    /**
     * 首页末级树id向上级返回
     */
    @GET("/enterpriseMapDetail/findParentEnterId")
    u<MapReturnRecord> getMapReturnId(@Query("enterpriseId") String enterpriseId);

    /**
     * 救援物资  网格预案
     */
    @POST("/GridsPlan/selectByAllArea")
    u<MaterGrid> getMaterialGridLists(@Query("enterpriseId") Integer enterpriseId,
                                      @Query("areaName") String areaName);

    /**
     * 救援物资  网格预案详情
     */
    @POST("/GridsPlan/selectByAreaId")
    u<MaterialDetailGrid> getMaterialDetailGridLists(@Query("areaId") Integer areaId,
                                                @Query("gname") String gname);

    /**
     * 获取监测列表
     */
    @POST("/FireSystemController/findFacilityWarnListByPage")
    u<MonitorListRecord> getMonitorList(
            @Query("areaCode") String areaCode,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 根据fno获取监测详情
     */
    @POST("/FireSystemController/facilityWarnDetail")
    u<MonitorListDetailRecord> getMonitorDetail(
            @Query("fno") String fno,
            @Query("recordId") String recordId);


    /**
     * 获取APP最新安装包信息
     */
    @POST("/AppRelease/getLatestVersion")
    u<LatestVersionRecord> getLatestVersion();

    /**
     * 生成二维码
     */
    @POST("/wbJob/createQrCodeByUserId")
    u<OutsourcingManagementCode> getOutsourcingManagementCode(@Query("enterId") Integer enterpriseId, @Query("userId") Integer userId, @Query("userName") String userName);

    /**
     * 外包开工停工插入
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/wbJob/submitWbJob")
    u<OutsourcingManagementDetail> getOutsourcingManagementDetail(@Body WbJobBean wbJob);

    /**
     * 根据id查询开停工记录
     */
    @POST("/wbJob/selectByUserIdwithPageNew")
    u<OutsourcingManagement> getOutsourcingManagementLists(@Query("enterId") Integer enterpriseId, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("userId") Integer userId);

    /**
     * 获取个人签名，照片信息
     */
    @POST("/MobileLogin/selectPhoto")
    u<PersonalSign> getPersonalSignData(@Query("userId") Integer userId);

    /**
     * 获取移交任务
     */
    @POST("/riskTaskList/getTransferTask")
    u<JsMissionsRecord> getJsMissions(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    /**
     * 应急预案详情
     */
    @POST("/contingencyPlan/getPlanDetail")
    u<EmergencyContingencyDetailRecord> getPlanDetail(@Query("reviewId") String reviewId,
                                                      @Query("userId") String userId,
                                                      @Query("orgId") String orgId,
                                                      @Query("pid") String pid
                                                      );

    /**
     * The job perform calls below take all their filters from the map. The list, APP list and
     * detail calls each parse into a different bean.
     */
    @POST("/jobPerformController/qryJobPerformInspectRecordNew")
    u<InspectRecordNewBean> getJobPerformInspectRecordNew(@QueryMap Map<String, Object> args);

    @POST("/jobPerformController/qryJobPerformRecord")
    u<WorkResumptionBean> getJobPerformRecord(@QueryMap Map<String, Object> args);

    @POST("/jobPerformController/qryJobPerformRecordAPPNew")
    u<JobPerformanceBean> getJobPerformRecordAPPNew(@QueryMap Map<String, Object> args);

    @POST("/jobPerformController/qryJobPerformRecordDetail")
    u<WorkResumptionDetailBean> getJobPerformRecordDetail(@QueryMap Map<String, Object> args);

    /**
     * The project detail is selected by map keys, under the same rules as the other map-based
     * calls.
     */
    @POST("/jobProj/qryJobProjDetail")
    u<ProjectManageDetailBean> getJobProjDetail(@QueryMap Map<String, Object> args);

    /**
     * The project list by enterprise expects the enterprise key inside the map, not as a separate
     * parameter.
     */
    @POST("/jobProj/qryJobProjListByEnterId")
    u<ProjectManageBean> getJobProjListByEnterId(@QueryMap Map<String, Object> args);

    /**
     * page and pageSize are primitives, so they are always sent. enterId is a String, and Retrofit
     * leaves it out of the URL when it is null.
     */
    @POST("/CzyTemplete/selectAllCzyTempletewithPageApp")
    u<JobTickeTempleRecord> getJobTicketTemple(@Query("enterId") String enterId,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize);

    /**
     * The template id goes in the query string. A null id omits the parameter entirely rather than
     * sending an empty value.
     */
    @GET("/CzyTemplete/selectByIdCzyTemplete")
    u<JobTickeTempleDetailRecord> getJobTicketTempleDetail(@Query("id") String id);

    /**
     * The location list for limitSpaceController is filtered only by the supplied map.
     */
    @POST("/limitSpaceController/qryLocationList")
    u<SelectKjPlaceListBean> getKjPlaceList(@QueryMap Map<String, Object> args);

    /**
     * The approve list, app list and PC list all deserialize into MineJobTicketListBean. A field
     * added for one endpoint stays empty for the others.
     */
    @POST("/kszyAppController/qryKszyApplyApproveList")
    u<MineJobTicketListBean> getKszyApplyApproveList(@QueryMap Map<String, Object> args);

    @POST("/kszyAppController/qryKszyApplyDetailAPP")
    u<MineJobTicketDetailBean> getKszyApplyDetailAPP(@QueryMap Map<String, Object> args);

    @POST("/kszyAppController/qryKszyApplyListApp")
    u<MineJobTicketListBean> getKszyApplyListApp(@QueryMap Map<String, Object> args);

    @POST("/kszyPcController/qryKszyApplyListPC")
    u<MineJobTicketListBean> getKszyApplyListPC(@QueryMap Map<String, Object> args);

    /**
     * The process call returns MineJobTicketProgressBean, which is separate from the list beans
     * above.
     */
    @POST("/kszyPcController/getKszyApplyProcess")
    u<MineJobTicketProgressBean> getKszyApplyProcess(@QueryMap Map<String, Object> args);

    /**
     * Enter records, delay approvals and the enter record list share PersonAccessListBean. Each
     * endpoint is told apart only by its path.
     */
    @POST("/kszyEmpEnterAppController/qryKszyApproveEnterRecord")
    u<PersonAccessListBean> getKszyApproveEnterRecord(@QueryMap Map<String, Object> args);

    @POST("/kszyEmpEnterAppController/qryKszyApproveEnterRecordDetail")
    u<PersonAccessDetailBean> getKszyApproveEnterRecordDetail(@QueryMap Map<String, Object> args);

    /**
     * The common process call parses into SiteExplorationPeopleListBean, not a progress bean.
     */
    @POST("/kszyAppController/qryCommonProcess")
    u<SiteExplorationPeopleListBean> getKszyCommonProcess(@QueryMap Map<String, Object> args);

    @POST("/kszyEmpEnterAppController/qryKszyDelayApprove")
    u<PersonAccessListBean> getKszyDelayApprove(@QueryMap Map<String, Object> args);

    @POST("/kszyEmpEnterAppController/qryKszyEnterRecordList")
    u<PersonAccessListBean> getKszyEnterRecordList(@QueryMap Map<String, Object> args);

    /**
     * The two kszyCheck calls use GET while their neighbours use POST, and the verb must match the
     * server mapping. The map rule is the same: entries become query parameters and null values
     * are rejected.
     */
    @GET("/kszyCheck/qryInspectData")
    u<HiddenDangerCheckBean> getKszyInspectData(@QueryMap Map<String, Object> args);

    @GET("/kszyCheck/qryInspectDataDetail")
    u<HiddenDangerCheckDetailBean> getKszyInspectDataDetail(@QueryMap Map<String, Object> args);

    /**
     * The app list, info list and supervision list all parse into NewWarningListBean. The detail
     * call returns WarningDetailBean instead.
     */
    @POST("/kszyVideoAppController/qryKszyMineRiskAppList")
    u<NewWarningListBean> getKszyMineRiskAppList(@QueryMap Map<String, Object> args);

    @POST("/kszyVideoAppController/qryKszyMineRiskDetailApp")
    u<WarningDetailBean> getKszyMineRiskDetailApp(@QueryMap Map<String, Object> args);

    @POST("/kszyVideoAppController/qryKszyMineRiskInfoList")
    u<NewWarningListBean> getKszyMineRiskInfoList(@QueryMap Map<String, Object> args);

    @POST("/kszyVideoAppController/qryKszyMineRiskSupvAppList")
    u<NewWarningListBean> getKszyMineRiskSupvAppList(@QueryMap Map<String, Object> args);

    /**
     * The video list returns WarnVideoListBean. Its filters come only from the map.
     */
    @POST("/kszyVideoAppController/qryKszyMineVideoList")
    u<WarnVideoListBean> getKszyMineVideoList(@QueryMap Map<String, Object> args);

    /**
     * The warning type list is served from the PC controller, although the other warning calls use
     * the app controller.
     */
    @POST("/kszyVideoPcController/qryKszyMineWarnTypeEnterList")
    u<WarningTypeListBean> getKszyMineWarnTypeEnterList(@QueryMap Map<String, Object> args);

    /**
     * The confirm list and the record list share ThreeViolationListBean. A single record comes
     * back as ThreeViolationBean from the detail call.
     */
    @POST("/kszyPunishAppController/qryKszyPunishConfirmRecordList")
    u<ThreeViolationListBean> getKszyPunishConfirmRecordList(@QueryMap Map<String, Object> args);

    @POST("/kszyPunishAppController/qryKszyPunishRecordDetailApp")
    u<ThreeViolationBean> getKszyPunishRecordDetailApp(@QueryMap Map<String, Object> args);

    @POST("/kszyPunishAppController/qryKszyPunishRecordList")
    u<ThreeViolationListBean> getKszyPunishRecordList(@QueryMap Map<String, Object> args);

    /**
     * The task count response is MineJobTicketTaskCountBean. Its filters come only from the map.
     */
    @POST("/kszyAppController/qryKszyTaskCount")
    u<MineJobTicketTaskCountBean> getKszyTaskCount(@QueryMap Map<String, Object> args);

    /**
     * The send detail and send list use distinct beans: WarningPushDetailBean and
     * WarningPushListBean.
     */
    @POST("/kszyVideoAppController/qryKszyWarnSendDetail")
    u<WarningPushDetailBean> getKszyWarnSendDetail(@QueryMap Map<String, Object> args);

    @POST("/kszyVideoAppController/qryKszyWarnSendList")
    u<WarningPushListBean> getKszyWarnSendList(@QueryMap Map<String, Object> args);

    /**
     * Only enterpriseId is sent, and a null value drops it from the URL.
     */
    @POST("/RiskPoint/FindPersonLiable")
    u<GetLrUsersRecord> getLrUsers(@Query("enterpriseId") String enterpriseId);

    @POST("/safetyMeeting/getMeetByCondition")
    u<SearchMeetingsRecord> getMeetByCondition(@Query("enterpriseId") String enterpriseId,
                                               @Query("page") String page,
                                               @Query("pageSize") String pageSize,
                                               @Query("stopTime") String stopTime,
                                               @Query("startTime") String startTime,
                                               @Query("title") String title,
                                               @Query("userId") String userId);

    /**
     * The month meeting detail and list come from specDeviceController, not productController.
     */
    @POST("/specDeviceController/qryMonthMeetingDetail")
    u<MonthMeetingDetailBean> getMonthMeetingDetail(@QueryMap Map<String, Object> args);

    @POST("/specDeviceController/qryMonthMeetingList")
    u<MonthMeetingBean> getMonthMeetingList(@QueryMap Map<String, Object> args);

    /**
     * The warning count uses the same map contract as the other kszyVideoAppController calls.
     */
    @POST("/kszyVideoAppController/qryMyWarnCount")
    u<WarningCountBean> getMyWarnCount(@QueryMap Map<String, Object> args);

    /**
     * enterpriseId is a boxed Integer, so null drops it from the request instead of failing. ptype
     * is passed through as text.
     */
    @POST("/GridsPlan/selectByEnterIdAndCate")
    u<NewGridPlan> getNewGridPlanListsData(@Query("enterpriseId") Integer enterpriseId,
                                           @Query("ptype") String ptype);

    /**
     * pname is URL-encoded by Retrofit, so free-text search terms can contain spaces or non-ASCII
     * characters.
     */
    @POST("/GridsPlan/selectByEnterIdApp")
    u<NewGridPlanSearch> getNewGridPlanSearchListsData(@Query("enterpriseId") Integer enterpriseId,
                                                       @Query("pname") String pname);

    /**
     * Only the enterprise id is sent. Any paging the path name suggests is not controlled from
     * this call.
     */
    @POST("/GridsPlan/findByEnterIdWhereNumberWithPage")
    u<NewGridPlanCountAndName> getNewGridPlanTabCountAndName(@Query("enterpriseId") Integer enterpriseId);

    /**
     * Unfinished applications parse into RelationJobTicketBean. Their filters come from the map.
     */
    @POST("/jobSlipNew/qryNotFinishApply")
    u<RelationJobTicketBean> getNotFinishApply(@QueryMap Map<String, Object> args);

    /**
     * userName travels as query text and is percent-encoded by Retrofit. Each null argument is
     * omitted on its own.
     */
    @POST("/riskTaskList/hiddenDetail")
    u<NotZgRiskDetailRecord> getNotZgRiskData(@Query("hiddenId") String hiddenId,
                                              @Query("userId") String userId,
                                              @Query("userName") String userName);

    /**
     * Only enterpriseId is sent, and a null value leaves the request without any query parameter.
     */
    @POST("/RiskPoint/FindOrgs")
    u<OrgListRecord> getOrgList(@Query("enterpriseId") String enterpriseId);

}
