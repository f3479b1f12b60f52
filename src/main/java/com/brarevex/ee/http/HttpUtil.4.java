package com.brarevex.ee.http;
import com.brarevex.ee.modle.DocumentListRecord;
import com.brarevex.ee.modle.FeedBackListBean;
import com.brarevex.ee.modle.HiddenDangerPointBean;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.DispatchUserRecord;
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
import com.brarevex.ee.modle.bean.FindSpecialEquNameBean;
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
import com.brarevex.ee.modle.bean.IntoWellDetailBean;
import com.brarevex.ee.modle.bean.MaintenanceRecordCountBean;
import com.brarevex.ee.modle.bean.MaintenanceRecordListBean;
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
import com.brarevex.ee.modle.bean.SpecialOpeTypeBean;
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
import com.brarevex.ee.modle.bean.response.DefaultCarPeopleResponse;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;
import com.brarevex.ee.modle.bean.response.DeviceCheckBoardResponse;
import com.brarevex.ee.modle.bean.response.DeviceCountResponse;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.modle.bean.response.DeviceListResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolTaskResponse;
import com.brarevex.ee.modle.bean.response.DeviceRepairTeamResponse;
import com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveListResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.modle.response.DangerResponse;

import g.a.u;
import java.util.Map;

/**
 * 网络请求
 */
public class HttpUtil {

    /**
     * Each new HttpUtil asks Retrofit to build its own DatasApi proxy from the shared
     * RetrofitHelper instance. RetrofitHelper must therefore be able to supply its Retrofit when
     * this object is constructed. The field is not final and is the only state this class holds.
     */
    private DatasApi            mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);

    
    /**
     * Every method in this class hands its arguments straight to the matching DatasApi method and
     * returns that result unchanged. Nothing here checks for null, fills in defaults, copies a
     * map, picks a thread or handles errors. The five strings go on in declaration order, and
     * startTime and endTime are neither parsed nor compared.
     */
    public u<DocumentListRecord> getDocumentList(String fileName,
                                                                     String fileType,
                                                                     String startTime,
                                                                     String endTime,
                                                                     String userId) {
        return mDatasApi.getDocumentList(fileName,
                fileType,
                startTime,
                endTime,
                userId);
    }

    
    public u<GetHiddenByPersonalRecord> getHiddenByPersonal(String userId) {
        return mDatasApi.getHiddenByPersonal(userId);
    }

    
    /**
     * Map-based methods send whatever keys and values the caller put in. No key is required or
     * checked here, so a wrong or absent key is not caught before the request.
     */
    public u<RiskWithMultipleConditionRecord> getHiddenDangerByScoreNo(Map<String, Object> params) {
        return mDatasApi.getHiddenDangerByScoreNo(params);
    }

    
    public u<WarnDealCountBean> getDealRiskInfoStatistics(Map<String, Object> params) {
        return mDatasApi.getDealRiskInfoStatistics(params);
    }

    
    public u<MaintenanceRecordListBean> getDeviceRepairRecordAppList(Map<String, Object> params) {
        return mDatasApi.getDeviceRepairRecordAppList(params);
    }

    
    public u<MaintenanceRecordCountBean> getDeviceRepairRecordCount(Map<String, Object> params) {
        return mDatasApi.getDeviceRepairRecordCount(params);
    }

    
    public u<HiddenDangerListBean> getHiddenDangerList(Map<String, Object> params) {
        return mDatasApi.getHiddenDangerList(params);
    }

    
    /**
     * Enterprise ids are int here but String in other methods (getDutyApp, getGridSubEnterUser).
     * Any conversion happens at the call site.
     */
    public u<EnterpriseInformationBean> getEnterpriseInformation(int enterpriseId) {
        return mDatasApi.getEnterpriseInformation(enterpriseId);
    }

    
    public u<HLHiddenDangerBean> getHiddenDangerStats(Map<String, Object> params) {
        return mDatasApi.getHiddenDangerStats(params);
    }

    
    public u<RiskIdentificationBean> getHhDangerIdent(Map<String, Object> params) {
        return mDatasApi.getHhDangerIdent(params);
    }

    
    /**
     * Returns the same RiskIdentificationBean as getHhDangerIdent but through a separate DatasApi
     * method, so callers can parse both results the same way.
     */
    public u<RiskIdentificationBean> getHhDangerIdentYeKong(Map<String, Object> params) {
        return mDatasApi.getHhDangerIdentYeKong(params);
    }

    
    public u<BaseRecord> getFlowRecord(Map<String, Object> params) {
        return mDatasApi.getFlowRecord(params);
    }

    
    public u<DeviceMaintenanceMeasuresBean> getHandoverMeasureList(Map<String, Object> params) {
        return mDatasApi.getHandoverMeasureList(params);
    }
    
    public u<GovernmentInspectRedBean> getGovernmentInspectRed(Map<String, Object> params) {
        return mDatasApi.getGovernmentInspectRed(params);
    }

    
    public u<EducationStateBean> getEducationState(Map<String, Object> params) {
        return mDatasApi.getEducationState(params);
    }

    
    public u<HLEducationBean> getEduTrainStats(Map<String, Object> params) {
        return mDatasApi.getEduTrainStats(params);
    }

    
    public u<DispatchUserRecord> getDispatchUser(String companyId) {
        return mDatasApi.getDispatchUser(companyId);
    }

    
    public u<StoragePointListBean> getDangerLibraryHouseList(Map<String, Object> params) {
        return mDatasApi.getDangerLibraryHouseList(params);
    }

    
    public u<DangerListBean> getDangerList(Map<String, Object> params) {
        return mDatasApi.getDangerList(params);
    }

    
    public u<HiddenDangerPointBean> getHiddenDangerPoint(int hdPointId) {
        return mDatasApi.getHiddenDangerPoint(hdPointId);
    }

    
    public u<GridBoardRecord> getGridBoard(String gridId) {
        return mDatasApi.getGridBoard(gridId);
    }

    
    public u<HomeBoardRecord> getHomeBoard(String userId) {
        return mDatasApi.getHomeBoard(userId);
    }

    
    /**
     * These parameters are Integer rather than int, so a caller can pass null, and it is forwarded
     * as it is.
     */
    public u<GridPlan> getGridPlanLists(Integer userId, String year, Integer pageNum, Integer pageSize) {
        return mDatasApi.getGridPlanLists(userId, year, pageNum, pageSize);
    }

    
    public u<GridPlanDetail> getGridPlanDetailLists(Integer pageNum, Integer pageSize, Integer id, String remark) {
        return mDatasApi.getGridPlanDetailLists(pageNum, pageSize, id, remark);
    }

    
    public u<GridPlanDetailed> getGridPlanDetailedLists(Integer id) {
        return mDatasApi.getGridPlanDetailedLists(id);
    }

    
    /**
     * The company id is a String here, the same as in getDispatchUser.
     */
    public u<EnterpriseHiddenCountRecord> getEnterpriseHiddenCount(String companyId) {
        return mDatasApi.getEnterpriseHiddenCount(companyId);
    }

    
    /**
     * The phone number is forwarded without any format check.
     */
    public u<BaseRecord> getForgetPwdCode(String phone) {
        return mDatasApi.getForgetPwdCode(phone);
    }

    
    /**
     * getEnterMineRecordApprove and getEnterMineRecordList both yield IntoWellListBean, and the
     * two switch methods below both yield SwitchListBean. Within each pair only the DatasApi
     * method differs.
     */
    public u<IntoWellListBean> getEnterMineRecordApprove(Map<String, Object> params) {
        return mDatasApi.getEnterMineRecordApprove(params);
    }

    
    public u<IntoWellListBean> getEnterMineRecordList(Map<String, Object> params) {
        return mDatasApi.getEnterMineRecordList(params);
    }

    
    public u<SwitchListBean> getEnterMineSwitchApprove(Map<String, Object> params) {
        return mDatasApi.getEnterMineSwitchApprove(params);
    }

    
    public u<SwitchListBean> getEnterMineSwitchList(Map<String, Object> params) {
        return mDatasApi.getEnterMineSwitchList(params);
    }

    
    public u<SchedulingBean> getEnterMineShiftUserList(Map<String, Object> params) {
        return mDatasApi.getEnterMineShiftUserList(params);
    }

    
    /**
     * Five ints are passed by position, so exchanging type, typeDataId and userId still compiles
     * and sends the wrong filter.
     */
    public u<SignRecord> getFindSingHis(int pageNum, int pageSize,int type, int typeDataId,int userId) {
        return mDatasApi.getFindSingHis(pageNum,pageSize,type,typeDataId,userId);
    }

    
    public u<TrainingExaminationRecord> getFindTrainRecord(int pageNum, int pageSize,int userId, String status,int enterpriseId,int trainType) {
        return mDatasApi.getFindTrainRecord(pageNum,pageSize,userId,status,enterpriseId,trainType);
    }

    
    /**
     * The page index is called pageNumber here but pageNum in most other methods. It is still the
     * second positional argument.
     */
    public u<ExaminationDataRecord> getFindExamJPKMate(int id, int pageNumber, int pageSize, int userId) {
        return mDatasApi.getFindExamJPKMate(id, pageNumber,pageSize,userId);
    }

    
    public u<FeedBackListBean> getFeedBackListAndDetail(int enterpriseId, int pageNum, int pageSize) {
        return mDatasApi.getFeedBackListAndDetail(enterpriseId, pageNum, pageSize);
    }

    
    public u<FindCoordinateRecord> getFxMapData(String tableName) {
        return mDatasApi.getFxMapData(tableName);
    }

    
    public u<ElectronTicketBean> getElecTicketList(Map<String, Object> params) {
        return mDatasApi.getElecTicketList(params);
    }

    
    public u<ElectronTicketDetailBean> getElecTicketDetail(Map<String, Object> params) {
        return mDatasApi.getElecTicketDetail(params);
    }

    
    public u<RunningResultBean> getDangerRecordsByLastWeek(Map<String, Object> params) {
        return mDatasApi.getDangerRecordsByLastWeek(params);
    }

    
    public u<RunningResultFeedbackBean> getDangerRecordsWarmByRecordId(Map<String, Object> params) {
        return mDatasApi.getDangerRecordsWarmByRecordId(params);
    }

    
    public u<SelectEnterpriseBean> getEnterpriseDta(Map<String, Object> params) {
        return mDatasApi.getEnterpriseDta(params);
    }
    
    public u<EquipmentListRecord> getEquipmentList(int pageNum, int pageSize,
                                                                    int enterpriseId) {
        return mDatasApi.getEquipmentList(pageNum, pageSize,
                enterpriseId);
    }

    
    public u<EduContentRecord> getEduContentOutSourcing(String userId) {
        return mDatasApi.getEduContentOutSourcing(userId);
    }

    
    public u<ZrDutyRecord> getDutyApp(String enterpriseId, String monthTime, String orgLevel, String userId) {
        return mDatasApi.getDutyApp(enterpriseId, monthTime, orgLevel, userId);
    }

    
    public u<HdDispatchRecord> getHdDispatchHis(String hiddenDangerId) {
        return mDatasApi.getHdDispatchHis(hiddenDangerId);
    }

    
    public u<GasInfoBean> getGasInfoBean(String abilityId) {
        return mDatasApi.getGasInfoBean(abilityId);
    }

    
    public u<HandoverClassBean> getHandoverRecord(Map<String, Object> params) {
        return mDatasApi.getHandoverRecord(params);
    }

    
    public u<HandoverClassDetailsBean> getHandoverRecordDetail(Map<String, Object> params) {
        return mDatasApi.getHandoverRecordDetail(params);
    }

    
    public u<BaseRecord> getDangerRiskApprove(int screenId, int userId) {
        return mDatasApi.getDangerRiskApprove(screenId, userId);
    }

    
    public u<FindTitleRecord> getExamResult(int examId, int userId) {
        return mDatasApi.getExamResult(examId, userId);
    }

    
    public u<FindSpecialEquNameBean> getFindSpecialEquName(int enterpriseId) {
        // The wrapper has a get prefix but forwards to findSpecialEquName, so search for both
        // names when renaming.
        return mDatasApi.findSpecialEquName(enterpriseId);
    }

    
    public u<SubEnterpriseAllRecord> getGridEnterprisesAll(String userId) {
        return mDatasApi.getGridEnterprisesAll(userId);
    }

    
    /**
     * Paging values are strings here, so nothing checks that page and pageSize are numbers before
     * the request.
     */
    public u<WarmingDangersRecord> getHiddenRemind(String gridId, String page, String pageSize, String userId) {
        return mDatasApi.getHiddenRemind(gridId, page, pageSize, userId);
    }

    
    public u<GridOrganizationBean> getGridOrganzitionUser(String enterpriseId, String orgId, String combusId, String gridId) {
        return mDatasApi.getGridOrganzitionUser(enterpriseId, orgId, combusId, gridId);
    }

    
    public u<ElectricaRecord> getElectricalBean(String abilityId, String pageNum, String pageSize) {
        return mDatasApi.getElectricalBean(abilityId, pageNum, pageSize);
    }

    
    public u<GasRecord> getGasBean(String abilityId, String pageNum, String pageSize) {
        return mDatasApi.getGasBean(abilityId, pageNum, pageSize);
    }

    
    /**
     * As in getHiddenRemind, page and pageSize are strings with no numeric check.
     */
    public u<SubEnterUserRecord> getGridSubEnterUser(String enterpriseId, String isGrid, String organizationId, String page, String pageSize) {
        return mDatasApi.getGridSubEnterUser(enterpriseId, isGrid, organizationId, page, pageSize);
    }

    
    public u<RiskGridTotalBean> getGridRiskFirstData(String enterpriseId, String orgId, String combusId, String gridId) {
        return mDatasApi.getGridRiskFirstData(enterpriseId, orgId, combusId, gridId);
    }

    
    public u<RiskRangeBean> getDistanceOffRisk(Map<String, Object> params) {
        return mDatasApi.getDistanceOffRisk(params);
    }

    
    public u<ImeiCodeBean> getImeiByUserId(Map<String, Object> params) {
        return mDatasApi.getImeiByUserId(params);
    }

    
    public u<GongKongMonitorBean> getGongKongList(Map<String, Object> params) {
        return mDatasApi.getGongKongList(params);
    }

    //    补卡审批
    
    public u<DeviceSupplementCardApproveListResponse> getDeviceSupplementCardApproveList(int enterpriseId, int pageNum, String state) {
        // From here on, most DatasApi methods carry an i prefix (iGet..., iDefaultCarPeopleInfo)
        // while the wrappers do not. This one passes pageNum and state with the enterprise id but
        // no page size.
        return mDatasApi.iGetDeviceSupplementCardApproveList(enterpriseId, pageNum, state);
    }

    //    外出审批用户数据
    
    public u<GoOutApproveUserResponse> getGoOutApproveUserInfo(int enterpriseId, int userId) {
        return mDatasApi.iGetGoOutApproveUserInfo(enterpriseId, userId);
    }

    //    外出审批
    
    public u<GoOutApproveListResponse> getGoOutApproveList(String enterpriseId, String userId, int pageNum, int pageSize, String state) {
        return mDatasApi.iGetGoOutApproveList(enterpriseId, userId, pageNum, pageSize, state);
    }

    //    外出打卡记录
    
    public u<GoOutClockInRecordResponse> getGoOutClockInRecordList(String startTime, String endTime, int enterpriseId, int pageNum, int pageSize) {
        return mDatasApi.iGetGoOutClockInRecordList(startTime, endTime, enterpriseId, pageNum, pageSize);
    }

    //     设备种类
    
    public u<DeviceCategoryResponse> getDeviceCategory(int enterpriseId) {
        return mDatasApi.iGetDeviceCategory(enterpriseId);
    }

    //     设备标签
    
    public u<DeviceTagResponse> getDeviceTag(int enterpriseId) {
        return mDatasApi.iGetDeviceTag(enterpriseId);
    }

    //     设备总数
    
    public u<DeviceCountResponse> getDeviceCount(int enterpriseId) {
        return mDatasApi.iGetDeviceCount(enterpriseId);
    }

    //     外包信息
    
    public u<OutsourceResponse> getEnterpriseOutsourceInfo(int enterpriseId) {
        return mDatasApi.iGetEnterpriseOutsourceInfo(enterpriseId);
    }

    //     所有设备
    
    public u<DeviceListResponse> getDeviceList(int pageNum, int pageSize, int enterpriseId, String code, String name, int categoryId, int type, int tagId, String status,
                                                                   int state, String monitor, int level, String address, String beginTime, String endTime) {
        // All fifteen values go to DatasApi by position. Several neighbours share a type
        // (categoryId, type and tagId; state and level; beginTime and endTime), so swapping two of
        // them still compiles and only shows up as a wrong filter in the request. Keep this order
        // in step with the DatasApi declaration. The int filters cannot be null, so the caller has
        // to choose some value to mean "no filter".
        return mDatasApi.iGetDeviceList(pageNum, pageSize, enterpriseId, code, name, categoryId, type, tagId, status, state, monitor, level, address, beginTime, endTime);
    }

    //     设备检查表
    
    public u<DeviceCheckBoardResponse> getDeviceCheckBoardData(int enterpriseId) {
        return mDatasApi.iGetDeviceCheckBoardData(enterpriseId);
    }

    //     设备详情
    
    public u<DeviceDetailResponse> getDeviceDetailData(int equipmentId) {
        // Takes a single equipment id and yields DeviceDetailResponse. getDeviceDetail below takes
        // a map and yields SpecialDeviceInformationBean instead, so the two are not
        // interchangeable.
        return mDatasApi.iGetDeviceDetailData(equipmentId);
    }

    
    public u<SpecialDeviceInformationBean> getDeviceDetail(Map<String, Object> params) {
        return mDatasApi.getDeviceDetail(params);
    }

    
    public u<OnDutyResponse> getDeviceOnDutyList(int enterpriseId, int userId) {
        return mDatasApi.iGetDeviceOnDutyList(enterpriseId, userId);
    }

    
    public u<DevicePatrolPlanResponse> getDevicePatrolPlanList(int pageNum, int pageSize, int enterpriseId, int userId, int state) {
        return mDatasApi.iGetDevicePatrolPlanList(pageNum, pageSize, enterpriseId, userId, state);
    }

    
    public u<DevicePatrolTaskResponse> getDevicePatrolTaskList(int pageNum, int pageSize, int planId, int state) {
        return mDatasApi.iGetDevicePatrolTaskList(pageNum, pageSize, planId, state);
    }

    
    public u<DeviceRepairTeamResponse> getDeviceRepairTeam(int enterpriseId) {
        return mDatasApi.iGetDeviceRepairTeam(enterpriseId);
    }

    
    /**
     * No arguments go with this request, so the result cannot be narrowed by enterprise or user
     * here.
     */
    public u<DeviceUseDetailResponse> getDeviceUseDetail() {
        return mDatasApi.iGetDeviceUseDetail();
    }

    //     获取默认代表用车人信息
    
    public u< DefaultCarPeopleResponse > getDefaultCarPeopleInfo(int enterpriseId) {
        return mDatasApi.iDefaultCarPeopleInfo(enterpriseId);
    }

    //    获取外出信息
    
    public u< GoingOutApproveResponse > getGoingOutApproveInfo(int enterpriseId) {
        return mDatasApi.iGetGoingOutApproveInfo(enterpriseId);
    }

    //     特殊作业类型
    
    public u<SpecialOpeTypeBean> getFindSpecialOpeType(int enterpriseId) {
        // Like getFindSpecialEquName, this forwards to a DatasApi method without the get prefix,
        // findSpecialOpeType.
        return mDatasApi.findSpecialOpeType(enterpriseId);
    }

    
    public u<DangerAnalysisResponse> getHiddenDangerAnalysisInfo(int enterpriseId, String beginTime, String endTime, String type) {
        return mDatasApi.iGetHiddenDangerAnalysisInfo(enterpriseId, beginTime, endTime, type);
    }

    
    public u<DangerResponse> getHiddenDangerData(Map<String, Object> params) {
        return mDatasApi.iGetHiddenDangerData(params);
    }

    
    /**
     * Yields DangerNewResponse, not DangerResponse, so moving a caller from getHiddenDangerData to
     * this method also changes the type it parses.
     */
    public u<DangerNewResponse> getHiddenDangerDataNew(Map<String, Object> params) {
        return mDatasApi.iGetHiddenDangerDataNew(params);
    }

    
    /**
     * This and the four methods below take the parameter map under the name map. It is forwarded
     * exactly like params elsewhere.
     */
    public u<SetUpAqcsBean> getEnterSecuMeas(Map<String, Object> map) {
        return mDatasApi.getEnterSecuMeas(map);
    }

    
    public u<EnterFactoryApprovalBean> getFinishProjFlow(Map<String, Object> map) {
        return mDatasApi.getFinishProjFlow(map);
    }

    
    public u<AdmissionApprovalBean> getFinishJobEnterFlow(Map<String, Object> map) {
        return mDatasApi.getFinishJobEnterFlow(map);
    }

    
    public u<EnterprisePermissionBean> getEnterpriseAttrByCode(Map<String, Object> map) {
        return mDatasApi.getEnterpriseAttrByCode(map);
    }

    
    public u<IntoWellDetailBean> getEnterMineApproveDetail(Map<String, Object> map) {
        return mDatasApi.getEnterMineApproveDetail(map);
    }

    
    public u<SwitchDetailBean> getEnterSwitchApproveDetail(Map<String, Object> map) {
        return mDatasApi.getEnterSwitchApproveDetail(map);
    }

}
