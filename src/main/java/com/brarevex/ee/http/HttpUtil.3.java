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
import com.brarevex.ee.modle.bean.CustomJobTicketRedDotBean;
import com.brarevex.ee.modle.bean.DCSNumRecord;
import com.brarevex.ee.modle.bean.DCSRecord;
import com.brarevex.ee.modle.bean.DangerChemicalDetailBean;
import com.brarevex.ee.modle.bean.DangerChemicalsListBean;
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
import com.brarevex.ee.modle.bean.MineJobTicketModifyApproveBean;
import com.brarevex.ee.modle.bean.MyDocRecord;
import com.brarevex.ee.modle.bean.OutEnterRecordListBean;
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
import com.brarevex.ee.modle.bean.StoragePointDetailBean;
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
import com.brarevex.ee.modle.bean.response.AqCsInfoResponse;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.modle.bean.response.AutoAnalysisResponse;
import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.CockpitInfoResponse;
import com.brarevex.ee.modle.bean.response.CommentListResponse;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobShowDetailBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTypeBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDataBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;

import g.a.u;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * A pass-through over DatasApi. Each method hands its arguments over unchanged and in the same
 * order, and returns the DatasApi result as is. Nothing here adds defaults, checks input or maps
 * the response. Where several parameters share a type, only their position ties them to a request
 * field, so a swap compiles and is sent without any error.
 */
public class HttpUtil {

    /**
     * The api object is built once per HttpUtil instance, so creating an HttpUtil calls
     * RetrofitHelper.getInstance() and create() right then. Base URL, client and converters all
     * come from that shared Retrofit. Every method below only forwards to this object.
     */
    private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);

    /**
     * This returns BaseRecordTwo, while getAnalysisStanderNew returns AirLiquidTicketStandardBean.
     * Moving a caller between the two means changing the response type too.
     */
    public u<BaseRecordTwo> getAnalysisStander(Map<String, Object> map) {
        return mDatasApi.getAnalysisStander(map);
    }

    public u<AirLiquidTicketStandardBean> getAnalysisStanderNew(Map<String, Object> map) {
        return mDatasApi.getAnalysisStanderNew(map);
    }

    public u<AreaListBean> getAreaList(String str) {
        return mDatasApi.getAreaList(str);
    }

    public u<BannerRecord> getBanner(int i) {
        return mDatasApi.getBanner(i);
    }

    public u<CommitsRecord> finishWork(String str) {
        return mDatasApi.finishWork(str);
    }

    public u<WaitDealRecord> findWaitDeal(String str, String str2, int i, int i2) {
        return mDatasApi.findWaitDeal(str, str2, i, i2);
    }

    public u<FindWorkOutRecord> findWork(String str, String str2, String str3, String str4) {
        return mDatasApi.findWork(str, str2, str3, str4);
    }

    /**
     * The eight Strings are forwarded in order, and findWorkList in DatasApi decides which field
     * each one fills. Reordering them on either side still compiles but sends the wrong values.
     */
    public u<FindWorkRecord> findWorkList(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        return mDatasApi.findWorkList(str, str2, str3, str4, str5, str6, str7, str8);
    }

    public u<MyDocRecord> findToMyDoc(String str, String str2, String str3) {
        return mDatasApi.findToMyDoc(str, str2, str3);
    }

    public u<FindUserInfoRecord> findUserInfo(String str, String str2, String str3, String str4) {
        return mDatasApi.findUserInfo(str, str2, str3, str4);
    }

    public u<BaseRecord> finishProject(Map<String, Object> map) {
        return mDatasApi.finishProject(map);
    }

    public u<ClassInfoRecord> getClassInfoShow(int i, String str) {
        return mDatasApi.getClassInfoShow(i, str);
    }

    public u<GainPaperListRecord> gainPaperList(String str, String str2) {
        return mDatasApi.gainPaperList(str, str2);
    }

    public u<ClassInfomationRecord> getClassInfo(int i, String str) {
        return mDatasApi.getClassInfo(i, str);
    }

    public u<GainPaperRecord> gainPaper(String str, String str2) {
        return mDatasApi.gainPaper(str, str2);
    }

    public u<CommitsRecord> finishOnlineTrain(int i, String str, String str2, int i2, int i3, String str3) {
        return mDatasApi.finishOnlineTrain(i, str, str2, i2, i3, str3);
    }

    public u<FindSpecialOpeDetailRecord> findSpecialOpeDetail(String str) {
        return mDatasApi.findSpecialOpeDetail(str);
    }

    public u<BaseRecord> finishWbJob(Map<String, Object> map) {
        return mDatasApi.finishWbJob(map);
    }

    public u<WorkDetailRecord> findWorkDetail(String str) {
        return mDatasApi.findWorkDetail(str);
    }

    public u<WorkTypeDropdownRecord> findWorkTypeForDropdown(String str) {
        return mDatasApi.findWorkTypeForDropdown(str);
    }

    public u<WorkCountRecord> findWorkCont(String str) {
        return mDatasApi.findWorkCont(str);
    }

    public u<QueryTaskwithPageRecordTwo> findUserTaskById(int i) {
        return mDatasApi.findUserTaskById(i);
    }

    public u<FindUpHiddenRecord> findUpHiddenData(String str, String str2) {
        return mDatasApi.findUpHiddenData(str, str2);
    }

    public u<DCSRecord> getDCSBean(String str, String str2) {
        return mDatasApi.getDCSBean(str, str2);
    }

    /**
     * This forwards to findTrainDetail1, not findTrainDetail, so searching DatasApi for this
     * method's name will not find the call.
     */
    public u<FindTrainDetailRecord> findTrainDetail(String str, String str2) {
        return mDatasApi.findTrainDetail1(str, str2);
    }

    public u<DCSNumRecord> getDCSNumBean(String str) {
        return mDatasApi.getDCSNumBean(str);
    }

    public u<BaseRecord> getAdvicePer(String str) {
        return mDatasApi.getAdvicePer(str);
    }

    public u<FindTitleRecord> findTitle(String str) {
        return mDatasApi.findTitle(str);
    }

    public u<FindVideosRecord> findVideos(String str) {
        return mDatasApi.findVideos(str);
    }

    public u<VoiceRecord> findVoiceRecord(String str) {
        return mDatasApi.findVoiceRecord(str);
    }

    public u<ChannelDataBean> getChannelDatas(int i, int i2, int i3, int i4) {
        return mDatasApi.getChannelDatas(i, i2, i3, i4);
    }

    public u<ChannelBean> getAllChannelTile(int i) {
        return mDatasApi.getAllChannelTile(i);
    }

    public u<ChannelDataBean> getCollects(int i, int i2, int i3) {
        return mDatasApi.getCollects(i, i2, i3);
    }

    public u<ChannelDetailBean> getChannelDetail(int i) {
        return mDatasApi.getChannelDetail(i);
    }

    public u<SysMenuRecord> findSysMenuNameList(String str) {
        return mDatasApi.findSysMenuNameList(str);
    }

    public u<PersonAccessTaskCountBean> getApproveCount(Map<String, Object> map) {
        return mDatasApi.getApproveCount(map);
    }

    public u<DeviceMaintenanceApproveBean> getCurrentPendingRecord(Map<String, Object> map) {
        return mDatasApi.getCurrentPendingRecord(map);
    }

    public u<OutEnterRecordListBean> getDangerChemicalsRecordList(Map<String, Object> map) {
        return mDatasApi.getDangerChemicalsRecordList(map);
    }

    public u<PointDetailBean> getBjPointDetail(Map<String, Object> map) {
        return mDatasApi.getBjPointDetail(map);
    }

    public u<PointWarningRecordBean> getBjWarnRecordList(Map<String, Object> map) {
        return mDatasApi.getBjWarnRecordList(map);
    }

    /**
     * This is the only call that takes no arguments; any request parameters come from the DatasApi
     * declaration alone.
     */
    public u<CustomerRecord> getCustomer() {
        return mDatasApi.getCustomer();
    }

    public u<HiddenDangerRecordBean> getBbHiddenDangers(Map<String, Object> map) {
        return mDatasApi.getBbHiddenDangers(map);
    }

    public u<PointManageBean> getBjPointList(Map<String, Object> map) {
        return mDatasApi.getBjPointList(map);
    }

    public u<ProcessAlarmConfigBean> getBjyhConfig(Map<String, Object> map) {
        return mDatasApi.getBjyhConfig(map);
    }

    public u<GongKongMonitorDetailBean> getBjPointByDangerSource(Map<String, Object> map) {
        return mDatasApi.getBjPointByDangerSource(map);
    }

    public u<PointWarningCountBean> getBjWarnRecordTimes(Map<String, Object> map) {
        return mDatasApi.getBjWarnRecordTimes(map);
    }

    public u<PointRecordDetailBean> getBjWarnRecordDetail(Map<String, Object> map) {
        return mDatasApi.getBjWarnRecordDetail(map);
    }

    public u<PointDataBean> getBjPointData(Map<String, Object> map) {
        return mDatasApi.getBjPointData(map);
    }

    public u<StoragePointDetailBean> getDangerLibraryHouseDetail(Map<String, Object> map) {
        return mDatasApi.getDangerLibraryHouseDetail(map);
    }

    public u<SafeCommitBookListBean> getCompanyPromiseList(Map<String, Object> map) {
        return mDatasApi.getCompanyPromiseList(map);
    }

    public u<DangerChemicalsListBean> getDangerChemicalsList(Map<String, Object> map) {
        return mDatasApi.getDangerChemicalsList(map);
    }

    public u<DangerChemicalDetailBean> getDangerChemicalsDetail(Map<String, Object> map) {
        return mDatasApi.getDangerChemicalsDetail(map);
    }

    /**
     * This has the same response type as getCompanyPromiseById but is a separate DatasApi call.
     * The map keys each one needs are defined there.
     */
    public u<SafeCommitBookDetailBean> getCompanyPromiseOne(Map<String, Object> map) {
        return mDatasApi.getCompanyPromiseOne(map);
    }

    public u<GovernmentInspectRecordBean> getCheckTaskRecordByEnterId(Map<String, Object> map) {
        return mDatasApi.getCheckTaskRecordByEnterId(map);
    }

    public u<GetAqcsDataBean> getAqcsData(Map<String, Object> map) {
        return mDatasApi.getAqcsData(map);
    }

    public u<DeviceMaintenanceMeasuresBean> getActiveSafetyMeasureList(Map<String, Object> map) {
        return mDatasApi.getActiveSafetyMeasureList(map);
    }

    public u<AirLiquidTicketCountBean> getApplyOrderTatalCount(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderTatalCount(map);
    }

    /**
     * getChooseApplyOrderPlan returns the same AirLiquidTicketListBean from a different DatasApi
     * call.
     */
    public u<AirLiquidTicketListBean> getApplyOrderPlanList(Map<String, Object> map) {
        return mDatasApi.getApplyOrderPlanList(map);
    }

    public u<AdmissionApprovalRecordBean> getCommonQryFlowNodes(Map<String, Object> map) {
        return mDatasApi.getCommonQryFlowNodes(map);
    }

    public u<GovernmentInspectTaskBean> getCheckTaskByEnterId(Map<String, Object> map) {
        return mDatasApi.getCheckTaskByEnterId(map);
    }

    public u<MaintenanceDeviceBean> getChooseDeviceList(Map<String, Object> map) {
        return mDatasApi.getChooseDeviceList(map);
    }

    public u<VideoAiAnalyseDetailBean> getAIWarnDataDetail(Map<String, Object> map) {
        return mDatasApi.getAIWarnDataDetail(map);
    }

    public u<VideoAiAnalyseBean> getAIWarnData(Map<String, Object> map) {
        return mDatasApi.getAIWarnData(map);
    }

    public u<VideoAiButtonBean> getAIWarnDataButtonInfo(Map<String, Object> map) {
        return mDatasApi.getAIWarnDataButtonInfo(map);
    }

    /**
     * The DatasApi method carries an i prefix (iGetCockpitInfo), so this method's name does not
     * match it. The same holds for the calls below that forward to iGet methods.
     */
    public u<CockpitInfoResponse> getCockpitInfo(int i) {
        return mDatasApi.iGetCockpitInfo(i);
    }

    /**
     * getCustomjobCheckData and getCustomjobApplyData2 also return CustomJobApplyBean. The type
     * alone does not tell which call filled a given bean.
     */
    public u<CustomJobApplyBean> getCustomjobApplyData(int i, int i2, int i3, String str, int i4, int i5) {
        return mDatasApi.getCustomjobApplyData(i, i2, i3, str, i4, i5);
    }

    public u<CustomJobShowDetailBean> getCustomjobCheckDetail(int i) {
        return mDatasApi.getCustomjobCheckDetail(i);
    }

    public u<CustomJobApplyBean> getCustomjobCheckData(int i, int i2, int i3) {
        return mDatasApi.getCustomjobCheckData(i, i2, i3);
    }

    public u<CustomJobTypeBean> getCustomjobType(int i) {
        return mDatasApi.getCustomjobType(i);
    }

    /**
     * The five Strings between the two leading and two trailing ints are bound by position only,
     * so keep their order in step with DatasApi.
     */
    public u<CustomJobApplyBean> getCustomjobApplyData2(int i, String str, String str2, String str3, String str4, String str5, int i2, int i3) {
        return mDatasApi.getCustomjobApplyData2(i, str, str2, str3, str4, str5, i2, i3);
    }

    /**
     * This forwards to getAnalyDevices, whose name differs from this method's.
     */
    public u<FxDeviceBean> getAnalysisDevices(String str) {
        return mDatasApi.getAnalyDevices(str);
    }

    public u<CustomJobTicketRedDotBean> getCzyApplyTask(Map<String, Object> map) {
        return mDatasApi.getCzyApplyTask(map);
    }

    public u<AbnormalTypeBean> getAbnormalType(Map<String, Object> map) {
        return mDatasApi.getAbnormalType(map);
    }

    public u<AwardSummaryRecord> getAwardPage(Map<String, Object> map) {
        return mDatasApi.getAwardPage(map);
    }

    public u<SafeCommitBookDetailBean> getCompanyPromiseById(Map<String, Object> map) {
        return mDatasApi.getCompanyPromiseById(map);
    }

    public u<AreaRecord> getArea(String str) {
        return mDatasApi.getArea(str);
    }

    public u<AirLiquidTicketDetailBean> getApplyOrderPlanDetail(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderPlanDetail(map);
    }

    public u<AirLiquidTicketConstantBean> getContansConfig(@QueryMap Map<String, Object> map) {
        return mDatasApi.getContansConfig(map);
    }

    /**
     * The five Strings are bound by position alone, so their order must match getConfirmingList in
     * DatasApi.
     */
    public u<TZyApplyPageInfoRecord> getConfirmingList(String str, String str2, String str3, String str4, String str5) {
        return mDatasApi.getConfirmingList(str, str2, str3, str4, str5);
    }

    public u<SearchUserRecord> getApplyOrderQianFaList(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderQianFaList(map);
    }

    public u<AirLiquidTicketListBean> getChooseApplyOrderPlan(@QueryMap Map<String, Object> map) {
        return mDatasApi.getChooseApplyOrderPlan(map);
    }

    public u<DeviceMaintenancePdfBean> getAttachmentList(Map<String, Object> map) {
        return mDatasApi.getAttachmentList(map);
    }

    public u<GetZpUsersRecord> getApplyOrderGuardianList(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderGuardianList(map);
    }

    public u<MineJobTicketModifyApproveBean> getCanUpdateApproveList(Map<String, Object> map) {
        return mDatasApi.getCanUpdateApproveList(map);
    }

    public u<GovernmentInspectDetailBean> getCheckTaskByTaskId(Map<String, Object> map) {
        return mDatasApi.getCheckTaskByTaskId(map);
    }

    public u<GovernmentInspectRecordDetailBean> getCheckTaskRecordDetail(Map<String, Object> map) {
        return mDatasApi.getCheckTaskRecordDetail(map);
    }

    public u<WorkAnalysisRecordResponse> getCustomWorkAnalysisRecord(int i) {
        return mDatasApi.getCustomWorkAnalysisRecord(i);
    }

    public u<AqCsResponse> getAqCsDataByTicketType(int i) {
        return mDatasApi.iGetAqCsDataByTicketType(i);
    }

    public u<AqCsInfoResponse> getAqCsDataByApplyId(int i) {
        return mDatasApi.iGetAqCsDataByApplyId(i);
    }

    public u<CommentListResponse> getCommentList(int i) {
        return mDatasApi.iGetCommentList(i);
    }

    public u<AutoAnalysisResponse> getAutoAnalysisData(int i, int i2) {
        return mDatasApi.iGetAutoAnalysisData(i, i2);
    }

    /**
     * startTime and endTime are sent as given, so their format is whatever iGetClockInRecordList
     * expects. pageNum and pageSize are not checked here, and zero or negative values go through
     * as they are.
     */
    public u<ClockInRecordResponse> getClockInRecordList(int i, String startTime, String endTime, int pageNum, int pageSize, int source) {
        return mDatasApi.iGetClockInRecordList(i, startTime, endTime, pageNum, pageSize, source);
    }

    /**
     * This shares ClockInRecordResponse with getClockInRecordList but takes a map instead of
     * positional arguments.
     */
    public u<ClockInRecordResponse> getAllStaffClockInRecordList(Map<String, Object> map) {
        return mDatasApi.iGetAllStaffClockInRecordList(map);
    }

    public u<GoOutClockInRecordResponse> getAllStaffGoOutClockInRecordList(Map<String, Object> map) {
        return mDatasApi.iGetAllStaffGoOutClockInRecordList(map);
    }
}
