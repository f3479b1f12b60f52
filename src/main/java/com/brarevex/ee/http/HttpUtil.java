/*
 * Gives the app one shared object for its server requests. Each public instance method passes its
 * arguments to a method of DatasApi, an interface that Retrofit turns into a working proxy, and
 * returns the RxJava Single that method produces. Callers reach the object through getInstance(),
 * which builds it lazily with double-checked locking. The private constructor asks RetrofitHelper
 * for its Retrofit instance once and creates the DatasApi proxy from it, so every call shares that
 * proxy. Arguments arrive as request beans, as Maps whose keys the caller fills in, or as runs of
 * positional Strings and ints that must line up with DatasApi by position. A few wrappers add
 * values of their own: three read the logged-in user from LoginUtil, three fix a literal argument,
 * one reorders its parameters, one picks between two endpoints and two write to logcat.
 */
package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AcceptTaskRecord;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.AddDeviceMaintenanceBean;
import com.brarevex.ee.modle.bean.AddInspectDataBean;
import com.brarevex.ee.modle.bean.AddOutEnterRecordBean;
import com.brarevex.ee.modle.bean.AddSiteTrainBodyBean;
import com.brarevex.ee.modle.bean.AddSuggestionRecord;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AddVideoLogRecord;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.ApplyForIntoWellBean;
import com.brarevex.ee.modle.bean.AwardSummaryRecord;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CancelTaskRecord;
import com.brarevex.ee.modle.bean.CancelTaskTransRecord;
import com.brarevex.ee.modle.bean.ChangeInfoRecord;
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
import com.brarevex.ee.modle.bean.LogoutParamsBean;
import com.brarevex.ee.modle.bean.MineJobTicketBean;
import com.brarevex.ee.modle.bean.NotLearnNameRecord;
import com.brarevex.ee.modle.bean.OutSourcingAnsweBean;
import com.brarevex.ee.modle.bean.PunishBean;
import com.brarevex.ee.modle.bean.ReportEmergencyBean;
import com.brarevex.ee.modle.bean.RubbishDeliverBean;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.ThreeViolationRegisterBean;
import com.brarevex.ee.modle.bean.VideoGbPermissionBean;
import com.brarevex.ee.modle.bean.WorkApplyBean;
import com.brarevex.ee.modle.bean.YearAdviceBean;
import com.brarevex.ee.modle.bean.response.CheckClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.CheckFaceInfoResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceAddCategoryResponse;
import com.brarevex.ee.modle.bean.response.EnterpriseExpandResponse;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.utils.LoginUtil;

import io.reactivex.Single;
import java.util.Map;

import retrofit2.http.QueryMap;
import com.brarevex.ee.modle.bean.AppNoticeRecord;
import com.brarevex.ee.modle.bean.AppResourceRecord;
import com.brarevex.ee.modle.bean.ApproveListBean;
import com.brarevex.ee.modle.bean.BufferEnterDateRecord;
import com.brarevex.ee.modle.bean.BufferEnterVersionRecord;
import com.brarevex.ee.modle.bean.CusNamesDropdownRecord;
import com.brarevex.ee.modle.bean.DangerSourceBean;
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
import com.brarevex.ee.modle.bean.FindRuleByCategoryRecord;
import com.brarevex.ee.modle.bean.FindSiteTrainByUserIdRecord;
import com.brarevex.ee.modle.bean.FindSmsRecord;
import com.brarevex.ee.modle.bean.FindSpecialEquDetailRecord;
import com.brarevex.ee.modle.bean.FindTrainDetailRecord;
import com.brarevex.ee.modle.bean.HandoverInspectRecord;
import com.brarevex.ee.modle.bean.HandoverRecord;
import com.brarevex.ee.modle.bean.HospitalRubishInspectRecord;
import com.brarevex.ee.modle.bean.HospitalRubishStorageRecord;
import com.brarevex.ee.modle.bean.HospitalScanRecord;
import com.brarevex.ee.modle.bean.JsaAnalysisDetailBean;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.modle.bean.MeetingsRecord;
import com.brarevex.ee.modle.bean.NewestNoticeRecord;
import com.brarevex.ee.modle.bean.NoticeBean;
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
import com.brarevex.ee.modle.bean.SpecialEquRecord;
import com.brarevex.ee.modle.bean.SpecialManagerRecord;
import com.brarevex.ee.modle.bean.SpecialOpeRecord;
import com.brarevex.ee.modle.bean.ThreeViolationApprovalBean;
import com.brarevex.ee.modle.bean.UrgeShareRecord;
import com.brarevex.ee.modle.bean.VisitRecordTwo;
import com.brarevex.ee.modle.bean.yingDe.LockUnlockItemBean;
import com.brarevex.ee.modle.bean.yingDe.ZuoYeApproveListBean;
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
import com.brarevex.ee.modle.bean.BannerRecord;
import com.brarevex.ee.modle.bean.BaseRecordTwo;
import com.brarevex.ee.modle.bean.ChannelBean;
import com.brarevex.ee.modle.bean.ClassInfoRecord;
import com.brarevex.ee.modle.bean.ClassInfomationRecord;
import com.brarevex.ee.modle.bean.CustomJobTicketRedDotBean;
import com.brarevex.ee.modle.bean.DCSNumRecord;
import com.brarevex.ee.modle.bean.DCSRecord;
import com.brarevex.ee.modle.bean.DangerChemicalDetailBean;
import com.brarevex.ee.modle.bean.DangerChemicalsListBean;
import com.brarevex.ee.modle.bean.FindSpecialOpeDetailRecord;
import com.brarevex.ee.modle.bean.FindTitleRecord;
import com.brarevex.ee.modle.bean.FindUpHiddenRecord;
import com.brarevex.ee.modle.bean.FindUserInfoRecord;
import com.brarevex.ee.modle.bean.FindVideosRecord;
import com.brarevex.ee.modle.bean.FindWorkOutRecord;
import com.brarevex.ee.modle.bean.FindWorkRecord;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.GainPaperListRecord;
import com.brarevex.ee.modle.bean.GainPaperRecord;
import com.brarevex.ee.modle.bean.GetAqcsDataBean;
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
import com.brarevex.ee.modle.DocumentListRecord;
import com.brarevex.ee.modle.FeedBackListBean;
import com.brarevex.ee.modle.HiddenDangerPointBean;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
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
import com.brarevex.ee.modle.bean.FindSpecialEquNameBean;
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
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.ProjectManageBean;
import com.brarevex.ee.modle.bean.AirLiquidIsAnalysisBean;
import com.brarevex.ee.modle.bean.AirLiquidIsYanShouBean;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.modle.bean.ContractorFilesBean;
import com.brarevex.ee.modle.bean.DangerContentListRecord;
import com.brarevex.ee.modle.bean.GetLrUsersRecord;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;
import com.brarevex.ee.modle.bean.HiddenDangerCheckDetailBean;
import com.brarevex.ee.modle.bean.InspectRecordBean;
import com.brarevex.ee.modle.bean.InspectRecordNewBean;
import com.brarevex.ee.modle.bean.JobPerformanceBean;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.JobTickeTempleRecord;
import com.brarevex.ee.modle.bean.JobTicketIsPhotoBean;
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
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.modle.bean.RelationJobTicketBean;
import com.brarevex.ee.modle.bean.SearchMeetingsRecord;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
import com.brarevex.ee.modle.bean.SiteExplorationPeopleListBean;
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
import com.brarevex.ee.modle.bean.response.JobSpeedResponse;
import com.brarevex.ee.modle.bean.response.MapInfoResponse;
import com.brarevex.ee.modle.bean.response.OtherSearchResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwzbResponse;
import com.brarevex.ee.modle.bean.response.TicketChangeResponse;
import com.brarevex.ee.modle.bean.response.TicketGetPdfResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseListBean;
import com.brarevex.ee.modle.bean.DayControlDetailBean;
import com.brarevex.ee.modle.bean.DayControlListBean;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.DutyRiskPointRecord;
import com.brarevex.ee.modle.bean.EmergencyContingencyDetailRecord;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.IntoWellProgressBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LogsNewRecord;
import com.brarevex.ee.modle.bean.LogsRecord;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;
import com.brarevex.ee.modle.bean.MaintenancePeopleBean;
import com.brarevex.ee.modle.bean.MaintenanceRecordDetailBean;
import com.brarevex.ee.modle.bean.ManagePersonBean;
import com.brarevex.ee.modle.bean.MeetingComeRecord;
import com.brarevex.ee.modle.bean.MeetingFzrBean;
import com.brarevex.ee.modle.bean.PersonDeductPointsBean;
import com.brarevex.ee.modle.bean.PersonalSign;
import com.brarevex.ee.modle.bean.ProductLedgerDetailBean;
import com.brarevex.ee.modle.bean.ProductLedgerListBean;
import com.brarevex.ee.modle.bean.ProductMonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.ProductQualityCountBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectDetailBean;
import com.brarevex.ee.modle.bean.ProjectInspectBean;
import com.brarevex.ee.modle.bean.QnTokenRecord;
import com.brarevex.ee.modle.bean.RectifyPersonRecord;
import com.brarevex.ee.modle.bean.RescueTeamChildGrid;
import com.brarevex.ee.modle.bean.RescueTeamGrid;
import com.brarevex.ee.modle.bean.RewardAHRecord;
import com.brarevex.ee.modle.bean.RewardRecordBean;
import com.brarevex.ee.modle.bean.RiskAllCountRecord;
import com.brarevex.ee.modle.bean.RiskConditionListRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsDetailHeadRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsDetailRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsNumRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsRecord;
import com.brarevex.ee.modle.bean.RiskPointCountBean;
import com.brarevex.ee.modle.bean.RiskWarmingRecord;
import com.brarevex.ee.modle.bean.RisksRecord;
import com.brarevex.ee.modle.bean.RongCloudUserTokenRecord;
import com.brarevex.ee.modle.bean.RulesRecord;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookDetailBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookListBean;
import com.brarevex.ee.modle.bean.SafeTrainingBean;
import com.brarevex.ee.modle.bean.SafetyManagerFileBean;
import com.brarevex.ee.modle.bean.SelectClauseBean;
import com.brarevex.ee.modle.bean.ShiftClassBean;
import com.brarevex.ee.modle.bean.SpecDeviceCountBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SwitchClassBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.WeatherMonitorDataBean;
import com.brarevex.ee.modle.bean.WorkStateBean;
import com.brarevex.ee.modle.bean.XjOkRecord;
import com.brarevex.ee.modle.bean.huiLong.HLRiskControlBean;
import com.brarevex.ee.modle.bean.response.GoOutList;
import com.brarevex.ee.modle.bean.response.MinePatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisZxtResponse;
import com.brarevex.ee.modle.bean.response.PatrolInfoResponse;
import com.brarevex.ee.modle.bean.response.PatrolProgressResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;
import com.brarevex.ee.modle.response.StudyRecordResponse;
import com.brarevex.ee.presenter.ProductMonthMeetingListBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;
import android.util.Log;
import com.brarevex.ee.modle.bean.CommonUserAttrBean;
import com.brarevex.ee.modle.bean.CustomJobSpeedBean;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.DutySignRecordBean;
import com.brarevex.ee.modle.bean.EducationDetailBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentLookBean;
import com.brarevex.ee.modle.bean.GovernmentInspectBuLuBean;
import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;
import com.brarevex.ee.modle.bean.InstitutionFilesBean;
import com.brarevex.ee.modle.bean.JobTicketProgressBean;
import com.brarevex.ee.modle.bean.LawSubmitAdviceRecord;
import com.brarevex.ee.modle.bean.OutsourceHistoryBean;
import com.brarevex.ee.modle.bean.OutsourceHistoryDetailBean;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetailBean;
import com.brarevex.ee.modle.bean.SafeChooseTrainRecord;
import com.brarevex.ee.modle.bean.SafeTrainDetailRecord;
import com.brarevex.ee.modle.bean.SceneTrainDetailRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionTitleRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorRecord;
import com.brarevex.ee.modle.bean.ThreeSteelStatisticsRecord;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;
import com.brarevex.ee.modle.bean.UrgeWarmingRecord;
import com.brarevex.ee.modle.bean.UserInfoRecord;
import com.brarevex.ee.modle.bean.VideoInfoCountBean;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.modle.bean.WaitingDoTaskRecord;
import com.brarevex.ee.modle.bean.WarnAreaCountBean;
import com.brarevex.ee.modle.bean.WarnRiskCountBean;
import com.brarevex.ee.modle.bean.WarnTypeCountBean;
import com.brarevex.ee.modle.bean.WeekInspectReportBean;
import com.brarevex.ee.modle.bean.WeekReportBean;
import com.brarevex.ee.modle.bean.WorkPlaceRecord;
import com.brarevex.ee.modle.bean.WorkPlaceRecordNew;
import com.brarevex.ee.modle.bean.XjBoardRecord;
import com.brarevex.ee.modle.bean.XjMissionsNotRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.XjOkListRecord;
import com.brarevex.ee.modle.bean.YsDetailRecord;
import com.brarevex.ee.modle.bean.YsMissionsRecord;
import com.brarevex.ee.modle.bean.ZgBoardRecord;
import com.brarevex.ee.modle.bean.ZgMissionsRecord;
import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceDetailBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceListBean;
import com.brarevex.ee.modle.bean.huiLong.HLJobTicketBean;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalBroadResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailButtonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalLogResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalYoyResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseDetailBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;
import com.brarevex.ee.modle.bean.yingDe.LockListBean;
import com.brarevex.ee.modle.bean.yingDe.LockListDetailBean;
import com.brarevex.ee.modle.bean.yingDe.SelectRelationJobTicketBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.modle.WbEnterRecord;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketAqcsBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.AttendanceAddBean;
import com.brarevex.ee.modle.bean.DepartmentDailySummaryBean;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.ElectronIllegalBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentLetterBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentMessageBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentReportBean;
import com.brarevex.ee.modle.bean.EmergencyAlarmBean;
import com.brarevex.ee.modle.bean.EmergencyAlarmDetailBean;
import com.brarevex.ee.modle.bean.EmergencyPermissionBean;
import com.brarevex.ee.modle.bean.ExamPaperBean;
import com.brarevex.ee.modle.bean.GetRedEnvelopeBean;
import com.brarevex.ee.modle.bean.HdAppraiseRecord;
import com.brarevex.ee.modle.bean.HiddenDangerInspectSignBean;
import com.brarevex.ee.modle.bean.HospitalDisputeCloseBean;
import com.brarevex.ee.modle.bean.InspectStatByDayRecord;
import com.brarevex.ee.modle.bean.InspectStatByMonthRecord;
import com.brarevex.ee.modle.bean.JobTicketModifyOperatorBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.JsaAnalysisBean;
import com.brarevex.ee.modle.bean.JudgeRiskCanJudgeBean;
import com.brarevex.ee.modle.bean.LongJiBean;
import com.brarevex.ee.modle.bean.MeetingCreateRecord;
import com.brarevex.ee.modle.bean.MonitorDataBean;
import com.brarevex.ee.modle.bean.PersionGridDetailRecord;
import com.brarevex.ee.modle.bean.PressParamterBean;
import com.brarevex.ee.modle.bean.PressTaskRecord;
import com.brarevex.ee.modle.bean.ProcessModifyRequest;
import com.brarevex.ee.modle.bean.QueryRecordwithPageRecord;
import com.brarevex.ee.modle.bean.QueryTaskwithPageRecord;
import com.brarevex.ee.modle.bean.QueryVideowithPageRecord;
import com.brarevex.ee.modle.bean.RefuseTaskRecord;
import com.brarevex.ee.modle.bean.RewardPermissionRecord;
import com.brarevex.ee.modle.bean.RiskTraceBean;
import com.brarevex.ee.modle.bean.RiskZgRecord;
import com.brarevex.ee.modle.bean.RubishCateRecord;
import com.brarevex.ee.modle.bean.SearchByZyApplywithPageRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.ShowRedEnvelopeBean;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.TrainBean;
import com.brarevex.ee.modle.bean.TrainItemBean;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.VideoChatCreateBean;
import com.brarevex.ee.modle.bean.VideoChatInfoRecord;
import com.brarevex.ee.modle.bean.VideoListBean;
import com.brarevex.ee.modle.bean.WorkShopBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;
import com.brarevex.ee.modle.bean.response.IsAnalysisResponse;
import com.brarevex.ee.modle.bean.response.IsHolidayResponse;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;
import com.brarevex.ee.modle.bean.response.JobTicketGetApproveResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import java.util.ArrayList;
import java.util.List;
import com.brarevex.ee.modle.bean.AirLiquidTicketRayBean;
import com.brarevex.ee.modle.bean.CardRiskPointRecord;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.CommitJpkBean;
import com.brarevex.ee.modle.bean.CommitJpkExamBean;
import com.brarevex.ee.modle.bean.DirectorListRecord;
import com.brarevex.ee.modle.bean.DirectorStudentRecord;
import com.brarevex.ee.modle.bean.DutyCardRecord;
import com.brarevex.ee.modle.bean.DutyRiskPointDetailRecord;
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
import com.brarevex.ee.modle.bean.FindTrainAppItemRecord;
import com.brarevex.ee.modle.bean.FindTrainAppRecord;
import com.brarevex.ee.modle.bean.FireWorkInspectRecord;
import com.brarevex.ee.modle.bean.HiddenComparedRecord;
import com.brarevex.ee.modle.bean.HiddenDangerNumRecord;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketProcessRecord;
import com.brarevex.ee.modle.bean.LoginOtherRecord;
import com.brarevex.ee.modle.bean.MeetingMidRecord;
import com.brarevex.ee.modle.bean.MissionThemeDetailRecord;
import com.brarevex.ee.modle.bean.MissionThemeRecord;
import com.brarevex.ee.modle.bean.ParkingManageApproveListBean;
import com.brarevex.ee.modle.bean.ProjectInspectDataBean;
import com.brarevex.ee.modle.bean.RiskPointAllYearRecord;
import com.brarevex.ee.modle.bean.RiskPointYearRecord;
import com.brarevex.ee.modle.bean.SafeTrainRecord;
import com.brarevex.ee.modle.bean.SchAttendanceRecord;
import com.brarevex.ee.modle.bean.SeccommitBean;
import com.brarevex.ee.modle.bean.SeccommitLimitOneRecord;
import com.brarevex.ee.modle.bean.SelectAllwithPageRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SelectHiddenRateRecord;
import com.brarevex.ee.modle.bean.SelectLogRecord;
import com.brarevex.ee.modle.bean.SelectPhoneRecord;
import com.brarevex.ee.modle.bean.SelectProcessRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SpecialSeason;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.modle.bean.TerribleRiskRecord;
import com.brarevex.ee.modle.bean.ToDayAccidentRecord;
import com.brarevex.ee.modle.bean.TrainAppRecord;
import com.brarevex.ee.modle.bean.UserGroup1Record;
import com.brarevex.ee.modle.bean.UserGroupRecord;
import com.brarevex.ee.modle.bean.VisitDetail;
import com.brarevex.ee.modle.bean.XjOkDetailBean;
import com.brarevex.ee.modle.bean.ZyPoliciesRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.response.BeforeEduResponse;
import com.brarevex.ee.modle.bean.trainApp.SetClassInfoRecord;
import com.brarevex.ee.modle.bean.trainApp.TrainAppRecordBean;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.CustomGuardianSignBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTicketBean;
import com.brarevex.ee.ui.activity.customticket.bean.CzyApplyAppraiseBean;
import com.brarevex.ee.modle.EnterpriseInfoBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentMessageUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentUpdateBean;
import com.brarevex.ee.modle.bean.FindDisputesDetailRecord;
import com.brarevex.ee.modle.bean.FindMapUserRecord;
import com.brarevex.ee.modle.bean.FinishProTrainBean;
import com.brarevex.ee.modle.bean.FireParamBeanCopy;
import com.brarevex.ee.modle.bean.JobTicketInspectBean;
import com.brarevex.ee.modle.bean.JobTicketStartBean;
import com.brarevex.ee.modle.bean.JobTicketTransferBean;
import com.brarevex.ee.modle.bean.JobTicketTransferGuardianBean;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.PersonalUpdateSign;
import com.brarevex.ee.modle.bean.PostEduUserSignBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;
import com.brarevex.ee.modle.bean.ReportDetailBean;
import com.brarevex.ee.modle.bean.RiskYsRecord;
import com.brarevex.ee.modle.bean.RiskYsRefuseRecord;
import com.brarevex.ee.modle.bean.RulesStudyBean;
import com.brarevex.ee.modle.bean.SubmitAdmissionApprovalBean;
import com.brarevex.ee.modle.bean.SubmitCommentBean;
import com.brarevex.ee.modle.bean.SubmitLogRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.SwitchApproveListBean;
import com.brarevex.ee.modle.bean.ThreeIllegalReportBean;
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
import com.brarevex.ee.modle.bean.monitor.MonitorSumbitRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseTransBean;
import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;

/**
 * The class holds no request state. Its only fields are the singleton reference and the DatasApi
 * proxy, so calls made from different threads share nothing here except mDatasApi, which is never
 * reassigned after construction.
 */
public class HttpUtil {

    /**
     * Assigned once, inside the synchronized block of getInstance. Because it is volatile, a
     * thread that reads it on the unlocked fast path sees the fully built HttpUtil, which is what
     * lets the outer null check skip the lock safely after the first call.
     */
    private static volatile HttpUtil sInstance;

    /**
     * Set only by the private constructor and never reassigned. Every wrapper in the class
     * therefore talks through the one proxy built from whatever Retrofit instance RetrofitHelper
     * returned when the singleton was created.
     */
    private DatasApi mDatasApi;

    /**
     * The request argument is a whole List rather than one bean. This wrapper neither copies nor
     * inspects it, so an empty list reaches DatasApi as it is.
     */
    public Single<BaseRecord> submitInTool(List<AddJobTicketToolBean> list) {
        return mDatasApi.submitInTool(list);
    }

    /**
     * The parameter is named list, but it is a single WorkResumptionContentBean, not a collection.
     */
    public Single<BaseRecord> submitJobPerformRecord(WorkResumptionContentBean list) {
        return mDatasApi.submitJobPerformRecord(list);
    }

    /**
     * submitUpdateApproveNode further down takes the same ProcessTaskListBean but reaches a
     * different DatasApi method. The compiler accepts the bean for either call, so the method name
     * alone decides which endpoint is used.
     */
    public Single<BaseRecord> submitKszyApprove(ProcessTaskListBean bean) {
        return mDatasApi.submitKszyApprove(bean);
    }

    /**
     * Despite the parameter name map, the body is a SubmitLogRecord object and not a Map.
     */
    public Single<BaseRecord> submitLogData(SubmitLogRecord map) {
        return mDatasApi.submitLogData(map);
    }

    /**
     * The body is the nested ObjectBean of MonthMeetingDetailBean, the type getMonthMeetingDetail
     * returns. The inner object of such a result therefore already has the type this call accepts.
     * endMeetMonth, by contrast, takes a plain map.
     */
    public Single<BaseRecord> submitMeetMonth(MonthMeetingDetailBean.ObjectBean bean) {
        return mDatasApi.submitMeetMonth(bean);
    }

    /**
     * The parameter is named map but is a MonitorSumbitRecord. The spelling of that type name has
     * to be kept when searching for it.
     */
    public Single<BaseRecord> submitMonitor(MonitorSumbitRecord map) {
        return mDatasApi.submitMonitor(map);
    }

    /**
     * The DatasApi method carries an i prefix that this wrapper drops. Unlike the other calls that
     * send a SubmitWorkAnalysisBean, this one yields CommitsRecord instead of
     * WorkAnalysisNetResponse.
     */
    public Single<CommitsRecord> submitWorkAnalysisToNet(SubmitWorkAnalysisBean bean) {
        return mDatasApi.iSubmitWorkAnalysisToNet(bean);
    }

    /**
     * The DatasApi name, iSubmUpdateTZyAnalysis, is shortened differently from this wrapper's
     * name, so a search for one spelling does not find the other.
     */
    public Single<WorkAnalysisNetResponse> submitUpdateTZyAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.iSubmUpdateTZyAnalysis(bean);
    }

    /**
     * submitYkAddAnalysis and submitYkApplyAnalysis below take the same bean and return the same
     * type. Only the DatasApi method they reach differs.
     */
    public Single<WorkAnalysisNetResponse> submitYkAddAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.submitYkAddAnalysis(bean);
    }

    /**
     * See submitYkAddAnalysis. Only the DatasApi method differs, so passing a bean to the wrong
     * one of the pair still compiles.
     */
    public Single<WorkAnalysisNetResponse> submitYkApplyAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.submitYkApplyAnalysis(bean);
    }

    /**
     * The daily, monthly-meeting and weekly check-result submissions each take their own bean type
     * and all return BaseRecord, so a bean meant for one of them will not compile against another.
     */
    public Single<BaseRecord> submitProductDailyCheckResult(DayControlTaskBean bean) {
        return mDatasApi.submitProductDailyCheckResult(bean);
    }

    /**
     * The body type lives in the presenter package, not in modle.bean like most request beans
     * here, so it must be imported from there.
     */
    public Single<BaseRecord> submitProductMeetingCheckResult(ProductMonthMeetingItemBean bean) {
        return mDatasApi.submitProductMeetingCheckResult(bean);
    }

    /**
     * Sends a ThreeIllegalReportBean through the i-prefixed DatasApi method. The result is
     * CommonResponse, a type many of the i-prefixed calls here share.
     */
    public Single<CommonResponse> submitThreeIllegal(ThreeIllegalReportBean bean) {
        return mDatasApi.iSubmitThreeIllegal(bean);
    }

    /**
     * The body is the inner ObjectBean of ThreeIllegalApproveResponse, the type
     * getThreeIllegalApprove returns, so an approval read by that call can be edited and passed
     * straight back here.
     */
    public Single<CommonResponse> submitThreeIllegalApprove(ThreeIllegalApproveResponse.ObjectBean bean) {
        return mDatasApi.iSubmitThreeIllegalApprove(bean);
    }

    /**
     * Four of these parameters are plain Strings in a row. Swapping reportId and
     * defaultPersonWithIds, or acceptPersonId and acceptPerson, still compiles, so the order must match DatasApi
     * by position.
     */
    public Single<CommonResponse> threeIllegalReceive(int id, int reformId, String acceptPersonId, String acceptPerson, String reportId, String defaultPersonWithIds, int approveResult) {
        // All seven values go through unchanged. id and reformId lead as ints, and approveResult
        // trails as an int, so this wrapper fills in no default for any slot.
        return mDatasApi.iThreeIllegalReceive(id, reformId, acceptPersonId, acceptPerson, reportId, defaultPersonWithIds, approveResult);
    }

    /**
     * delayReviewDate is a String whose format is left to the caller. Nothing here parses or
     * validates it before iThreeIllegalDelay receives it, and reportId again trails last.
     */
    public Single<CommonResponse> threeIllegalDelay(int id, int reformId, String delayReviewDate, String delayReviewRemark, String reportId) {
        return mDatasApi.iThreeIllegalDelay(id, reformId, delayReviewDate, delayReviewRemark, reportId);
    }

    /**
     * score is an int placed between the cancel text and reportId. It is not range-checked here,
     * so zero or a negative value is sent as it is.
     */
    public Single<CommonResponse> threeIllegalCancel(int id, String cancelContent, int score, String reportId) {
        return mDatasApi.iThreeIllegalCancel(id, cancelContent, score, reportId);
    }

    /**
     * Sends one JobTicketXcjBean. modifyJhr further down sends a List of the same bean type to a
     * different endpoint.
     */
    public Single<CommonResponse> updateJobTicketXcj(JobTicketXcjBean bean) {
        return mDatasApi.iUpdateJobTicketXcj(bean);
    }

    /**
     * Takes ProductWeekInspectTaskBean. The list and detail reads for the same area,
     * getProductWeeksList and getProductWeeksDetail, return other bean types.
     */
    public Single<BaseRecord> submitProductWeekCheckResult(ProductWeekInspectTaskBean bean) {
        return mDatasApi.submitProductWeekCheckResult(bean);
    }


    /**
     * reason is a String and taskId an int; neither is checked or formatted before being sent.
     */
    public Single<CommonResponse> submitSupplementCard(int enterId, int loginUserId, String reason, int taskId) {
        // submitBkApply takes enterId, reason, an id and userId, the same kinds of value in a
        // different order, so code copied between the two calls must be reordered by hand.
        return mDatasApi.iSubmitSupplementCard(enterId, loginUserId, reason, taskId);
    }

    public Single<CommonResponse> submitPatrolInfo(PatrolInfoBean bean) {
        // PatrolInfoBean is the request type here, while getPatrolInfo further down returns a
        // different type, PatrolInfoResponse. A read result cannot be passed back to this call
        // without conversion.
        return mDatasApi.iSubmitPatrolInfo(bean);
    }

    /**
     * Overloaded with the (loginUserId, trainId, userSign) form below. Java picks the overload from the argument
     * types, and each overload reaches a different DatasApi signature.
     */
    public Single<BaseRecord> submitUserSign(Map<String, Object> map) {
        // The map form forwards whatever keys the caller put in. The three-argument overload below
        // fixes the request to loginUserId, trainId and userSign.
        return mDatasApi.submitUserSign(map);
    }

    /**
     * stuFinishProTrain takes the same three values in the same order but returns
     * BeforeEduResponse from a different endpoint. Choose between them by the endpoint and result
     * needed.
     */
    public Single<BaseRecord> submitUserSign(int loginUserId, int trainId, String userSign) {
        return mDatasApi.submitUserSign(loginUserId, trainId, userSign);
    }

    /**
     * Seven positional values, six of them ints. time sits between mId and tExamWXUserId, and
     * swapping any two of the ints compiles without a warning.
     */
    public Single<BaseRecord> submitStuTime(int enterId, int loginUserId, int jId, int mId, int time, int tExamWXUserId, String sign) {
        return mDatasApi.submitStuTime(enterId, loginUserId, jId, mId, time, tExamWXUserId, sign);
    }

    /**
     * familyEducationInsert takes the same EducationFamily bean and also returns CommitsRecord,
     * but reaches a different DatasApi method.
     */
    public Single<CommitsRecord> updatePersonnel(EducationFamily educationFamily) {
        return mDatasApi.updatePersonnel(educationFamily);
    }

    /**
     * The request carries only the keys in the caller's map. This wrapper adds none, so a missing
     * key is noticed only by the server.
     */
    public Single<BaseRecord> updateMeetingTempState(Map<String, Object> map) {
        return mDatasApi.updateMeetingTempState(map);
    }

    /**
     * Map-based like getImeiByUserId further down, so both the write and the read of this value
     * depend on key names chosen by the callers.
     */
    public Single<BaseRecord> updateImei(Map<String, Object> map) {
        return mDatasApi.updateImei(map);
    }

    /**
     * The wrapper adds no keys and checks none. An empty map is forwarded as it is.
     */
    public Single<BaseRecord> updateUserLeave(Map<String, Object> map) {
        return mDatasApi.updateUserLeave(map);
    }

    /**
     * The parameter is named map but is a SwitchApproveListBean. The compiler therefore rejects a
     * plain Map here.
     */
    public Single<BaseRecord> switchApprove(SwitchApproveListBean map) {
        return mDatasApi.switchApprove(map);
    }

    /**
     * The request shape comes entirely from the map, with no key names fixed by this class.
     */
    public Single<BaseRecord> updateUserOk(Map<String, Object> map) {
        return mDatasApi.updateUserOk(map);
    }

    /**
     * The image or its reference has to be placed in the map by the caller. This wrapper takes no
     * separate photo argument, unlike updatePersonalSignData.
     */
    public Single<BaseRecord> uploadPortrait(Map<String, Object> map) {
        return mDatasApi.uploadPortrait(map);
    }

    /**
     * upLoadXjData further down takes the same UpLoadParamBean and returns the same XjUploadRecord
     * but calls DatasApi.upLoadData. The two differ only in the endpoint they reach.
     */
    public Single<XjUploadRecord> upLoadXjDataOffline(UpLoadParamBean map) {
        return mDatasApi.upLoadXjDataOffline(map);
    }

    /**
     * The three updateByPrimaryKey* wrappers each take a different bean type. A bean passed to the
     * wrong one of them is caught at compile time.
     */
    public Single<CommitsRecord> updateByPrimaryKey(JobTicketInspectBean map) {
        return mDatasApi.updateByPrimaryKey(map);
    }

    /**
     * The body is FireParamBeanCopy, a separate type from the FireParamBean that addFireWork and
     * addOrModifyJobTicket take.
     */
    public Single<CommitsRecord> updateByPrimaryKeySelective(FireParamBeanCopy map) {
        return mDatasApi.updateByPrimaryKeySelective(map);
    }

    /**
     * The name ends in Keys, one letter away from updateByPrimaryKeySelective above. This one
     * returns CommonResponse rather than CommitsRecord.
     */
    public Single<CommonResponse> updateByPrimaryKeysSelective(JobTicketStartBean bean) {
        return mDatasApi.updateByPrimaryKeysSelective(bean);
    }

    /**
     * submitCustomJob takes the same CustomJobTicketBean and returns the same
     * JobTickeTempleDetailRecord, which getJobTicketTempleDetail also returns. Only the DatasApi
     * method differs.
     */
    public Single<JobTickeTempleDetailRecord> updateCustomJob(CustomJobTicketBean bean) {
        return mDatasApi.updateCustomJob(bean);
    }

    /**
     * id, status and feedbackMsg are three Strings in a row, so a swap compiles. status is sent as
     * text and not converted here.
     */
    public Single<CommitsRecord> updateDoc(String id, String status, String feedbackMsg) {
        return mDatasApi.updateDoc(id, status, feedbackMsg);
    }

    /**
     * Takes UpdateJobTicketBean. jobTicketUpdateApprove further down takes a different
     * UpdateApproveBean and returns CommonResponse.
     */
    public Single<CommitsRecord> updateApprove(UpdateJobTicketBean map) {
        return mDatasApi.updateApprove(map);
    }

    /**
     * addApplyOrderPlan further down sends the same AirLiquidTicketBaseInfoBean to a different
     * endpoint, so one bean type serves both.
     */
    public Single<BaseRecord> updateApplyOrderPlanInfo(AirLiquidTicketBaseInfoBean map) {
        return mDatasApi.updateApplyOrderPlanInfo(map);
    }

    /**
     * The message, accident and help updates each take their own *UpdateBean. The matching inserts
     * take the plain beans, so the types for the two kinds of call cannot be mixed.
     */
    public Single<CommitsRecord> updateAccidentMessage(EmergencyAccidentMessageUpdateBean accidentMessageUpdateBean) {
        return mDatasApi.updateAccidentMessage(accidentMessageUpdateBean);
    }

    /**
     * Takes EmergencyAccidentUpdateBean, which the compiler keeps apart from the
     * EmergencyAccidentBean used by insertAccident.
     */
    public Single<CommitsRecord> updateAccident(EmergencyAccidentUpdateBean accidentUpdateBean) {
        return mDatasApi.updateAccident(accidentUpdateBean);
    }

    /**
     * Same pattern as the other accident updates: a dedicated update bean in, CommitsRecord out.
     */
    public Single<CommitsRecord> updateAccidentHelp(EmergencyAccidentHelpUpdateBean accidentHelpUpdateBean) {
        return mDatasApi.updateAccidentHelp(accidentHelpUpdateBean);
    }

    /**
     * The keys come entirely from the caller, as in the other map-based record calls such as
     * reportUserConfirmRecord and engineerUserConfirmRecord.
     */
    public Single<BaseRecord> urgentConfirmRecord(Map<String, Object> map) {
        return mDatasApi.urgentConfirmRecord(map);
    }

    /**
     * Nothing here inspects the map. An empty or null map is forwarded without a check.
     */
    public Single<BaseRecord> updateDangerReasonAnalysis(Map<String, Object> map) {
        return mDatasApi.updateDangerReasonAnalysis(map);
    }

    /**
     * deleteSecuMeas further down also takes a map, so both calls depend on key names supplied by
     * callers.
     */
    public Single<BaseRecord> submitSecuMeas(Map<String, Object> map) {
        return mDatasApi.submitSecuMeas(map);
    }

    /**
     * Returns XjUploadRecord, the same type as upLoadXjData, while the body is the separate
     * UpLoadParamSeasonBean2.
     */
    public Single<XjUploadRecord> updateTask(UpLoadParamSeasonBean2 params) {
        return mDatasApi.updateTask(params);
    }

    /**
     * The body is ReportDetailBean. getWeekReportDetail and getWeekReportList return
     * WeekReportBean and WeekInspectReportBean, so read results are not this type.
     */
    public Single<BaseRecord> submitWeekReport(ReportDetailBean map) {
        return mDatasApi.submitWeekReport(map);
    }

    /**
     * updateMaintenanceBaseInfo below takes the same SubmitDeviceMaintenanceBean, so only the
     * chosen method decides which endpoint receives it.
     */
    public Single<BaseRecord> submitTicketMaintenance(SubmitDeviceMaintenanceBean map) {
        return mDatasApi.submitTicketMaintenance(map);
    }

    /**
     * Same bean type as submitTicketMaintenance, forwarded to its own DatasApi method.
     */
    public Single<BaseRecord> updateMaintenanceBaseInfo(SubmitDeviceMaintenanceBean map) {
        return mDatasApi.updateMaintenanceBaseInfo(map);
    }

    /**
     * saveHandoverMeasureItem further down sends the same SubmitMeasureItemBean to a different
     * endpoint.
     */
    public Single<BaseRecord> updateMaintenanceStage(SubmitMeasureItemBean map) {
        return mDatasApi.updateMaintenanceStage(map);
    }

    /**
     * Takes WbApproveListBean and returns BaseRecord. No map is involved, unlike finishWbJob and
     * changeApproveWbJob.
     */
    public Single<BaseRecord> submitWbJobNew(WbApproveListBean map) {
        return mDatasApi.submitWbJobNew(map);
    }

    /**
     * addYdZuoYe further down sends the same JobLicenseItemBean, so one bean type feeds both
     * calls.
     */
    public Single<BaseRecord> updateYdZuoYe(JobLicenseItemBean map) {
        return mDatasApi.updateYdZuoYe(map);
    }

    /**
     * The transfer uses its own JobLicenseTransBean rather than JobLicenseItemBean.
     */
    public Single<BaseRecord> transferYdZuoYe(JobLicenseTransBean map) {
        return mDatasApi.transferYdZuoYe(map);
    }

    /**
     * addYdLock further down takes the same LockListItemBean, while dealLock takes
     * LockUnlockItemBean.
     */
    public Single<BaseRecord> updateYdLock(LockListItemBean map) {
        return mDatasApi.updateYdLock(map);
    }

    /**
     * The two Zy transfer calls take different beans, JobTicketTransferBean here and
     * JobTicketTransferGuardianBean below, so the compiler keeps them apart.
     */
    public Single<BaseRecord> submitZyTransfer(JobTicketTransferBean map) {
        return mDatasApi.submitZyTransfer(map);
    }

    /**
     * Takes JobTicketTransferGuardianBean and returns BaseRecord.
     */
    public Single<BaseRecord> submitZyTaskTransfer(JobTicketTransferGuardianBean map) {
        return mDatasApi.submitZyTaskTransfer(map);
    }

    /**
     * One of several calls that send a SubmitWorkAnalysisBean. Each reaches its own DatasApi
     * method.
     */
    public Single<WorkAnalysisNetResponse> submitZyAnalysis(SubmitWorkAnalysisBean bean) {
        return mDatasApi.submitZyAnalysis(bean);
    }

    /**
     * The request is built from the caller's map with no keys added here.
     */
    public Single<BaseRecord> upZyApply(Map<String, Object> map) {
        return mDatasApi.upZyApply(map);
    }

    /**
     * Map-based, like getZdFileAllListApp and getZdFileDetail, so these calls share no fixed
     * parameter names in this class.
     */
    public Single<BaseRecord> submitZdFileApprove(Map<String, Object> map) {
        return mDatasApi.submitZdFileApprove(map);
    }

    /**
     * Seven Strings sent by position. recipientId and recipientName follow enterpriseId, and
     * taskId comes last. The result type SetZgUserNewRecord is shared with setZgUserNew and
     * commentScore.
     */
    public Single<SetZgUserNewRecord> transNotXj(String applicantId, String applicantName, String enterpriseId, String recipientId, String recipientName, String taskEndDate, String taskId) {
        return mDatasApi.transNotXj(applicantId, applicantName, enterpriseId, recipientId, recipientName, taskEndDate, taskId);
    }

    /**
     * Everything sent comes from the caller's map.
     */
    public Single<BaseRecord> transferCheckTask(Map<String, Object> map) {
        return mDatasApi.transferCheckTask(map);
    }

    /**
     * submitTaskComplete below takes the same SubmitAdmissionApprovalBean, so the method chosen
     * alone decides the endpoint.
     */
    public Single<BaseRecord> submitTaskReturn(SubmitAdmissionApprovalBean bean) {
        return mDatasApi.submitTaskReturn(bean);
    }

    /**
     * Same bean type as submitTaskReturn, sent to a different DatasApi method.
     */
    public Single<BaseRecord> submitTaskComplete(SubmitAdmissionApprovalBean bean) {
        return mDatasApi.submitTaskComplete(bean);
    }

    /**
     * addTaskRecordItem further down takes the same GovernmentInspectSubmitBean.
     */
    public Single<BaseRecord> submitTaskRecord(GovernmentInspectSubmitBean bean) {
        return mDatasApi.submitTaskRecord(bean);
    }

    /**
     * The body is the inner ObjectBean of SafeDiscloseBean, the type getProjJpkInfoApp returns, so
     * a read result's inner object can be passed back.
     */
    public Single<BaseRecord> submitProjJpkApp(SafeDiscloseBean.ObjectBean bean) {
        return mDatasApi.submitProjJpkApp(bean);
    }

    /**
     * Returns BeforeEduResponse, as stuFinishProTrain does, but takes a FinishProTrainBean instead
     * of separate ids.
     */
    public Single<BeforeEduResponse> teacherFinishProTrain(FinishProTrainBean bean) {
        return mDatasApi.teacherFinishProTrain(bean);
    }

    /**
     * Shares ProcessTaskListBean with submitKszyApprove. The two differ only in the DatasApi
     * method they call.
     */
    public Single<BaseRecord> submitUpdateApproveNode(ProcessTaskListBean bean) {
        return mDatasApi.submitUpdateApproveNode(bean);
    }

    /**
     * enterpriseId is a String, so its form is left to the caller.
     */
    public Single<TzApplyStaticsticsRecord> tZyApplyStatistics(String enterpriseId) {
        return mDatasApi.tZyApplyStatistics(enterpriseId);
    }

    /**
     * page comes first and userId last, all as Strings. Four other wrappers here also return
     * TZyApplyPageInfoRecord.
     */
    public Single<TZyApplyPageInfoRecord> tZyApplyPageInfo(String page, String pageSize, String types, String userId) {
        return mDatasApi.tZyApplyPageInfo(page, pageSize, types, userId);
    }

    /**
     * phone and code are two Strings in a row, so swapping them compiles. getForgetPwdCode further
     * down takes the same phone on its own.
     */
    public Single<BaseRecord> verifyAndResetPwd(String phone, String code) {
        return mDatasApi.verifyAndResetPwd(phone, code);
    }

    /**
     * userId is a boxed Integer and may be null. It is forwarded without unboxing, so this wrapper
     * cannot throw on it.
     */
    public Single<PersonalUpdateSign> updatePersonalSignData(String photo, Integer userId) {
        // getPersonalSignData further down takes the same boxed Integer userId, so both calls
        // accept null without unboxing it.
        return mDatasApi.updatePersonalSignData(photo, userId);
    }

    /**
     * The wrapper adds nothing to the caller's map.
     */
    public Single<BaseRecord> submitUpdatePerson(Map<String, Object> map) {
        return mDatasApi.submitUpdatePerson(map);
    }

    /**
     * Five Strings. sign and userName trail, and a swap between any of them compiles.
     */
    public Single<CommitsRecord> updateDutySign(String userId, String organId, String appoName, String sign, String userName) {
        return mDatasApi.updateDutySign(userId, organId, appoName, sign, userName);
    }

    /**
     * urgeInCharger, urgeRiskInCharger and urgeHiddenDanger all start with enterpriseId but then
     * differ. This one takes inChargerId second and riskPointName fourth.
     */
    public Single<CommitsRecord> urgeInCharger(String enterpriseId, String inChargerId, String loginName, String riskPointName) {
        return mDatasApi.urgeInCharger(enterpriseId, inChargerId, loginName, riskPointName);
    }

    /**
     * loginName precedes loginUserId here, the same order urgeHiddenDanger uses below.
     */
    public Single<CommitsRecord> urgeRiskInCharger(String enterpriseId, String loginName, String loginUserId, String message) {
        return mDatasApi.urgeRiskInCharger(enterpriseId, loginName, loginUserId, message);
    }

    /**
     * Takes the four values of urgeRiskInCharger in the same order and adds orgId last.
     */
    public Single<CommitsRecord> urgeHiddenDanger(String enterpriseId, String loginName, String loginUserId, String message, String orgId) {
        return mDatasApi.urgeHiddenDanger(enterpriseId, loginName, loginUserId, message, orgId);
    }

    /**
     * The wrapper name differs from the DatasApi method it calls, upLoadData, so a search for the
     * wrapper name does not find the endpoint declaration.
     */
    public Single<XjUploadRecord> upLoadXjData(UpLoadParamBean bean) {
        return mDatasApi.upLoadData(bean);
    }

    /**
     * Takes DynamicUploadParamBean and returns UpLoadRiskRecord, separate types from the
     * UpLoadParamBean and XjUploadRecord of the inspection uploads.
     */
    public Single<UpLoadRiskRecord> upLoadRisk(DynamicUploadParamBean bean) {
        return mDatasApi.upLoadRisk(bean);
    }

    /**
     * Overloaded. A second getSubEnterprisesAll further down also takes isUp. Both return
     * SubEnterpriseAllRecord, which getGridEnterprisesAll returns too.
     */
    public Single<SubEnterpriseAllRecord> getSubEnterprisesAll(String enterpriseId) {
        return mDatasApi.getSubEnterprisesAll(enterpriseId);
    }

    /**
     * Six Strings sent by position, with waringType last. The spelling waring is that of the
     * DatasApi method too.
     */
    public Single<CommitsRecord> waringInspect(String enterpriseId, String inspectUserId, String loginName, String riskPointName, String orgName, String waringType) {
        return mDatasApi.waringInspect(enterpriseId, inspectUserId, loginName, riskPointName, orgName, waringType);
    }

    /**
     * The accept path takes a YSOkBean body, while the refuse path below takes five loose Strings.
     */
    public Single<RiskYsRecord> ysOk(YSOkBean bean) {
        return mDatasApi.ysOk(bean);
    }

    /**
     * Five Strings. stateChangedReason comes before acceptPhoto, and a swap between them compiles.
     */
    public Single<RiskYsRefuseRecord> ysRefuse(String hiddenDangerId, String acceptUserId, String acceptUserName, String stateChangedReason, String acceptPhoto) {
        return mDatasApi.ysRefuse(hiddenDangerId, acceptUserId, acceptUserName, stateChangedReason, acceptPhoto);
    }

    /**
     * Not the same as chooseAllPeople1(String, String) further down. That overload calls
     * DatasApi.chooseAllPeople and returns GetZpUsersRecord, while this no-argument form calls
     * DatasApi.chooseAllPeople1 and returns GetZgUsersRecord.
     */
    public Single<GetZgUsersRecord> chooseAllPeople1() {
        // It builds its own arguments, as chooseDeptPeople does. It reads LoginUtil.getUserInfo() twice
        // and dereferences both results without a check, so a user must already be logged in. The
        // values are taken when the method is called. Prefixing "" turns enterpriseId into a
        // String, so 42 is sent as "42". organId is passed in its own type.
        return mDatasApi.chooseAllPeople1("" + LoginUtil.getUserInfo().enterpriseId, LoginUtil.getUserInfo().organId);
    }

    /**
     * Both values are ints, with isZyPers second, so their order is not enforced by the compiler.
     */
    public Single<CommonResponse> updateOutsourceUserInfo(int id, int isZyPers) {
        return mDatasApi.iUpdateOutsourceUserInfo(id, isZyPers);
    }

    /**
     * Overloaded by bean type. SubmitCommentBean goes to iSubmitComment and yields CommonResponse,
     * while the CzyApplyAppraiseBean overload further down yields BaseRecord from another
     * endpoint.
     */
    public Single<CommonResponse> submitComment(SubmitCommentBean bean) {
        return mDatasApi.iSubmitComment(bean);
    }

    /**
     * Takes a RulesStudyBean through an i-prefixed method and returns CommonResponse.
     */
    public Single<CommonResponse> submitRulesStudyInfo(RulesStudyBean bean) {
        return mDatasApi.iSubmitRulesStudyInfo(bean);
    }

    /**
     * experience comes before uId, both Strings, so a swap compiles.
     */
    public Single<UpdateExperienceRecord> updateExperience(String experience, String uId) {
        return mDatasApi.updateExperience(experience, uId);
    }

    /**
     * endEmergency further down is map-based as well. Neither wrapper adds keys.
     */
    public Single<BaseRecord> upgradeEmergency(Map<String, Object> map) {
        return mDatasApi.upgradeEmergency(map);
    }

    /**
     * enterId comes before userId. Both are int, so swapping them
     * compiles but sends each value in the other's slot.
     */
    public Single<BaseRecord> sumbitFeedBack(String attr, int cate, String content, int enterId, int userId, String userName) {
        // The wrapper keeps the sumbit spelling of the DatasApi method. cate is an int between
        // attr and content, so it cannot trade places with either String.
        return mDatasApi.sumbitFeedBack(attr, cate, content, enterId, userId, userName);
    }

    /**
     * myChannel is sent as a single String. getMyChannelTile reads channels back by enterId and
     * userId.
     */
    public Single<BaseRecord> updateMyChannel(int userID, String myChannel) {
        return mDatasApi.updateMyChannel(userID, myChannel);
    }

    /**
     * Takes PostEduUserSignBean and returns BaseRecord.
     */
    public Single<BaseRecord> updateEduUserSign(PostEduUserSignBean postEduUserSignBean) {
        return mDatasApi.updateEduUserSign(postEduUserSignBean);
    }

    /**
     * The body is EnterpriseInfoBean, not the EnterpriseInformationBean that
     * getEnterpriseInformation returns, so a read result cannot be sent back without conversion.
     */
    public Single<BaseRecord> updateEnterprise(EnterpriseInfoBean enterpriseInfoBean) {
        return mDatasApi.updateEnterprise(enterpriseInfoBean);
    }

    /**
     * hiddenId, bigCateType and cateShortId are consecutive ints, and the four trailing Strings
     * are interchangeable to the compiler, so order is checked only by position.
     */
    public Single<BaseRecord> updateHiddenType(int hiddenId, int bigCateType, int cateShortId, String effects, String dangerDesc, String hiddenLgType, String rectifyMeasures) {
        // Seven values, none defaulted here.
        return mDatasApi.updateHiddenType(hiddenId, bigCateType, cateShortId, effects, dangerDesc, hiddenLgType, rectifyMeasures);
    }

    /**
     * Takes a ThreeSteelDataSubmitRecord. The read calls for this area take plain ints and
     * Strings.
     */
    public Single<BaseRecord> submitThreeSteelData(ThreeSteelDataSubmitRecord record) {
        return mDatasApi.submitThreeSteelData(record);
    }

    /**
     * Overloaded with findExamQuiz(userId, enterpriseId) further down. This one-argument form
     * returns FindMockExamRecord, while the two-argument form returns FindExamQuizRecord.
     */
    public Single<FindMockExamRecord> findExamQuiz(String reviewId) {
        return mDatasApi.findExamQuiz(reviewId);
    }

    /**
     * Reaches findMedicalDisputesRecordDetails. The seven-argument overload further down reaches
     * findMedicalDisputesRecord and returns a list record, so Java picks the endpoint by argument
     * count.
     */
    public Single<FindDisputesDetailRecord> findMedicalDisputesRecord(String disId) {
        return mDatasApi.findMedicalDisputesRecordDetails(disId);
    }

    /**
     * Overloaded with the four-argument findUserInfo further down. This one returns
     * FindMapUserRecord, the other FindUserInfoRecord.
     */
    public Single<FindMapUserRecord> findUserInfo(String enterpriseId) {
        return mDatasApi.findUserInfo(enterpriseId);
    }

    /**
     * Eleven positional parameters of mixed String and int types. Adjacent ints such as duration
     * and size, or userId and enterId, can be swapped without a compile error.
     */
    public Single<BaseRecord> videoPublish(String videoId, String coverUrl, String title, String description, String tags, int duration, int size,
        int cateId, String cateName, int userId, int enterId) {
        // duration and size are ints, so values beyond Integer.MAX_VALUE cannot be passed through
        // this call.
        return mDatasApi.videoPublish(videoId, coverUrl, title, description, tags,
            duration, size, cateId, cateName, userId, enterId);
    }

    /**
     * Takes SeccommitBean. seccommitLimitOne below reads with enterpriseId and userId.
     */
    public Single<CommitsRecord> seccommitAdd(SeccommitBean bean){
        return mDatasApi.seccommitAdd(bean);
    }

    /**
     * enterpriseId comes before userId, both Strings.
     */
    public Single<SeccommitLimitOneRecord> seccommitLimitOne(String enterpriseId, String userId) {
        return mDatasApi.seccommitLimitOne(enterpriseId, userId);
    }

    /**
     * Paging values travel as Strings, and pageSize is not parsed here, so a
     * non-numeric value passes through. type must stay before page, because swapping them
     * still compiles.
     */
    public Single<EmergencyAccidentRecord> selectAccidentByAllwithPage(String enterpriseId, String userId, String phone, String type, String page, String pageSize) {
        return mDatasApi.selectAccidentByAllwithPage(enterpriseId, userId, phone, type, page, pageSize);
    }

    /**
     * state leads here, ahead of userId and the paging values.
     */
    public Single<MissionThemeRecord> selectAllByMissionThemewithPage(String state, String userId, String page, String pageSize) {
        return mDatasApi.selectAllByMissionThemewithPage(state, userId, page, pageSize);
    }

    /**
     * page and pageSize trail enterpriseId as Strings, as in most paged calls in this class.
     */
    public Single<SelectAllwithPageRecord> selectAllwithPage(String enterpriseId, String page, String pageSize) {
        return mDatasApi.selectAllwithPage(enterpriseId, page, pageSize);
    }

    /**
     * Six Strings. The filters appoName and deptId sit between userId and the paging values.
     */
    public Single<DutyCardRecord> selectByAllCardwithPage(String enterpriseId, String userId, String appoName, String deptId, String page, String pageSize) {
        return mDatasApi.selectByAllCardwithPage(enterpriseId, userId, appoName, deptId, page, pageSize);
    }

    /**
     * DutyRiskPointRecord is also what getRiskNotificationData returns, so a change to that record
     * affects both calls.
     */
    public Single<DutyRiskPointRecord> selectByAllRiskPointwithPage(String enterpriseId, String userId, String riskLevel, String riskPointName, String page, String pageSize) {
        return mDatasApi.selectByAllRiskPointwithPage(enterpriseId, userId, riskLevel, riskPointName, page, pageSize);
    }

    /**
     * All nine arguments are Strings and are forwarded by position. The compiler cannot catch a
     * swapped pair such as leaveType and studentName or pageNum and pageSize, so keep the order
     * identical to DatasApi.
     */
    public Single<SchAttendanceRecord> selectByAllSchAttendancewithPage(String enterpriseId, String userId, String type, String leaveType, String studentName, String time, String classId, String pageNum, String pageSize) {
        return mDatasApi.selectByAllSchAttendancewithPage(enterpriseId, userId, type, leaveType, studentName, time, classId, pageNum, pageSize);
    }

    /**
     * Eight Strings. selectRecordwithPage further down returns the same SafeTrainRecord but has no
     * userId.
     */
    public Single<SafeTrainRecord> selectByAllTraiItemwithPage(String enterId, String userId, String title, String teacher, String startTime, String endTime, String pageNum, String pageSize) {
        return mDatasApi.selectByAllTraiItemwithPage(enterId, userId, title, teacher, startTime, endTime, pageNum, pageSize);
    }

    /**
     * classId comes before userId. selectByDirectorIdClass below takes userId alone.
     */
    public Single<DirectorStudentRecord> selectByDirectorId(String classId, String userId) {
        return mDatasApi.selectByDirectorId(classId, userId);
    }

    /**
     * A single userId String, with no paging.
     */
    public Single<DirectorListRecord> selectByDirectorIdClass(String userId) {
        return mDatasApi.selectByDirectorIdClass(userId);
    }

    /**
     * The first argument is forwarded first and type second, both as Strings.
     */
    public Single<MissionThemeDetailRecord> selectByEducationId(String id, String type) {
        return mDatasApi.selectByEducationId(id, type);
    }

    /**
     * Five Strings, with examPaperId before examPaperName and orgId last.
     */
    public Single<ExamStaticsRecord> selectByEnterIdAndDayOrFormal(String enterpriseId, String type, String examPaperId, String examPaperName, String orgId) {
        return mDatasApi.selectByEnterIdAndDayOrFormal(enterpriseId, type, examPaperId, examPaperName, orgId);
    }

    /**
     * The list record here pairs with selectbyeid further down, which fetches
     * EmergencyMaterialDetailRecord by a single String.
     */
    public Single<EmergencyMaterialRecord> selectByEnterpriseIdwithPage(String enterpriseId, String page, String pageSize) {
        return mDatasApi.selectByEnterpriseIdwithPage(enterpriseId, page, pageSize);
    }

    /**
     * Three Strings, with type last.
     */
    public Single<EmergencyAccidentDetailRecord> selectByIdAccident(String id, String userId, String type) {
        return mDatasApi.selectByIdAccident(id, userId, type);
    }

    /**
     * A single String key, as for the message and letter lookups below.
     */
    public Single<EmergencyAccidentHelpRecord> selectByIdAccidentHelp(String id) {
        return mDatasApi.selectByIdAccidentHelp(id);
    }

    /**
     * Same single-String shape as selectByIdAccidentHelp, with a different record type.
     */
    public Single<EmergencyAccidentMessageRecord> selectByIdAccidentMessage(String id) {
        return mDatasApi.selectByIdAccidentMessage(id);
    }

    /**
     * Same single-String shape, returning EmergencyAccidentLetterRecord.
     */
    public Single<EmergencyAccidentLetterRecord> selectByIdOfficialLetter(String id) {
        return mDatasApi.selectByIdOfficialLetter(id);
    }

    /**
     * selectYearByRiskPointId further down takes the same riskPointId and userId pair in the same
     * order.
     */
    public Single<DutyRiskPointDetailRecord> selectByIdRiskPoint(String riskPointId, String userId) {
        return mDatasApi.selectByIdRiskPoint(riskPointId, userId);
    }

    /**
     * One String key, forwarded unchanged.
     */
    public Single<FindTrainAppItemRecord> selectByIdTraiItem(String id) {
        return mDatasApi.selectByIdTraiItem(id);
    }

    /**
     * The paging parameter is named pageNum here, not page, but it still goes second-to-last as a
     * String.
     */
    public Single<SpecialSeason> selectByInspectUserIdwithPage(String inspectUserId, String pageNum, String pageSize) {
        return mDatasApi.selectByInspectUserIdwithPage(inspectUserId, pageNum, pageSize);
    }

    /**
     * The key is an int here, so it cannot be null.
     */
    public Single<EducationWbBean> selectByJobIdApp(int id) {
        return mDatasApi.selectByJobIdApp(id);
    }

    /**
     * MeetingPeopleRecord is shared with findMeetingPeople and findSpecMeetingPeople.
     */
    public Single<MeetingPeopleRecord> selectByMeetingId(String meetingTemplateId) {
        return mDatasApi.selectByMeetingId(meetingTemplateId);
    }

    /**
     * organId leads, followed by page and pageSize as Strings.
     */
    public Single<EmergencyDrillRecord> selectByOrganIdwithPage(String organId, String page, String pageSize) {
        return mDatasApi.selectByOrganIdwithPage(organId, page, pageSize);
    }

    /**
     * enterpriseId comes first and phone second.
     */
    public Single<SelectPhoneRecord> selectByPhone(String enterpriseId, String phone) {
        return mDatasApi.selectByPhone(enterpriseId, phone);
    }

    /**
     * Takes the same (taskId, enterId) pair as selectByRiskPointId2 but calls a different DatasApi method
     * and yields TasksNewRecord instead of XjOkDetailBean. Pick the method by the result type you
     * need.
     */
    public Single<TasksNewRecord> selectByRiskPointId(int taskId, int enterId) {
        return mDatasApi.selectByRiskPointId(taskId, enterId);
    }

    /**
     * Same (taskId, enterId) ints as selectByRiskPointId but a different endpoint and result type.
     */
    public Single<XjOkDetailBean> selectByRiskPointId2(int taskId, int enterId) {
        return mDatasApi.selectByRiskPointId2(taskId, enterId);
    }

    /**
     * Ten Strings, with year, month and quarter grouped before the paging values.
     * RiskWithMultipleConditionRecord also comes back from three other calls in this class.
     */
    public Single<RiskWithMultipleConditionRecord> selectByRiskPointIdwithPage(String enterpriseId, String riskPointId, String rectifyState, String deptId, String userId, String year, String month, String quarter, String pageNum, String pageSize) {
        return mDatasApi.selectByRiskPointIdwithPage(enterpriseId, riskPointId, rectifyState, deptId, userId, year, month, quarter, pageNum, pageSize);
    }

    /**
     * Three Strings, with type before checkType.
     */
    public Single<SelectByTypeAndIdRecord> selectByTypeAndId(String enterpriseId, String type, String checkType) {
        return mDatasApi.selectByTypeAndId(enterpriseId, type, checkType);
    }

    /**
     * Eight Strings. The paging values sit in the middle, before num and content, unlike most
     * paged calls where they come last.
     */
    public Single<ZyAndEnterpriseRecord> selectByZyAndEnterpriseId(String userId, String enterpriseId, String types, String process, String page, String pageSize, String num, String content) {
        return mDatasApi.selectByZyAndEnterpriseId(userId, enterpriseId, types, process, page, pageSize, num, content);
    }

    /**
     * aId is a String and loginUserId an int, so the compiler does catch a swap here.
     */
    public Single<JobTicketDetailRecord> selectByaId(String aId, int loginUserId) {
        return mDatasApi.selectByaId(aId, loginUserId);
    }

    /**
     * The pair is enterpriseId then userId.
     */
    public Single<CardRiskPointRecord> selectCardRiskPoint(String enterpriseId, String userId) {
        return mDatasApi.selectCardRiskPoint(enterpriseId, userId);
    }

    /**
     * selectHiddenCompared, selectMoneyCompared, selectRectifyHiddenCompared and
     * selectRiskPointCompared all take (enterpriseId, organId, year) and all return
     * HiddenComparedRecord. A change to that record must suit all four calls.
     */
    public Single<HiddenComparedRecord> selectHiddenCompared(String enterpriseId, String organId, String year) {
        return mDatasApi.selectHiddenCompared(enterpriseId, organId, year);
    }

    /**
     * The map's values must be Strings. A Map<String, Object> built for other calls here will not
     * compile against it.
     */
    public Single<SelectHiddenRateRecord> selectHiddenRate(Map<String, String> map) {
        return mDatasApi.selectHiddenRate(map);
    }

    /**
     * One enterpriseId String.
     */
    public Single<HiddenDangerNumRecord> selectHiddenStatistics(String enterpriseId) {
        return mDatasApi.selectHiddenStatistics(enterpriseId);
    }

    /**
     * Uses the same aId as selectByaId.
     */
    public Single<SelectLogRecord> selectLog(String aId) {
        return mDatasApi.selectLog(aId);
    }

    /**
     * One userId String, returning LoginOtherRecord.
     */
    public Single<LoginOtherRecord> selectLoginById(String userId) {
        return mDatasApi.selectLoginById(userId);
    }

    /**
     * Takes the same meetingTemplateId as selectByMeetingId but returns MeetingMidRecord from
     * another endpoint.
     */
    public Single<MeetingMidRecord> selectMeetingByMid(String meetingTemplateId) {
        return mDatasApi.selectMeetingByMid(meetingTemplateId);
    }

    /**
     * See selectHiddenCompared. Same parameters, record type and order.
     */
    public Single<HiddenComparedRecord> selectMoneyCompared(String enterpriseId, String organId, String year) {
        return mDatasApi.selectMoneyCompared(enterpriseId, organId, year);
    }

    /**
     * selectProcessAll below takes the same userId but returns SelectProcessRecord.
     */
    public Single<JobTicketProcessRecord> selectProcess(String userId) {
        return mDatasApi.selectProcess(userId);
    }

    /**
     * Same input as selectProcess, a different endpoint and record.
     */
    public Single<SelectProcessRecord> selectProcessAll(String userId) {
        return mDatasApi.selectProcessAll(userId);
    }

    /**
     * Same four Strings in the same order as tZyApplyPageInfo, with the same result type.
     */
    public Single<TZyApplyPageInfoRecord> selectProcesswithPage(String page, String pageSize, String types, String userId) {
        return mDatasApi.selectProcesswithPage(page, pageSize, types, userId);
    }

    /**
     * The key is an int, so it cannot be null.
     */
    public Single<TrainAppRecordBean> selectRecordByTraiId(int traiId) {
        return mDatasApi.selectRecordByTraiId(traiId);
    }

    /**
     * Seven Strings, with enterId first and the paging values last.
     */
    public Single<SafeTrainRecord> selectRecordwithPage(String enterId, String title, String teacher, String startTime, String endTime, String page, String pageSize) {
        return mDatasApi.selectRecordwithPage(enterId, title, teacher, startTime, endTime, page, pageSize);
    }

    /**
     * Same shape as the other *Compared calls.
     */
    public Single<HiddenComparedRecord> selectRectifyHiddenCompared(String enterpriseId, String organId, String year) {
        return mDatasApi.selectRectifyHiddenCompared(enterpriseId, organId, year);
    }

    /**
     * Same shape as the other *Compared calls.
     */
    public Single<HiddenComparedRecord> selectRiskPointCompared(String enterpriseId, String organId, String year) {
        return mDatasApi.selectRiskPointCompared(enterpriseId, organId, year);
    }

    /**
     * types leads here, while tZyApplyPageInfo puts page and pageSize first and types third.
     */
    public Single<FireWorkInspectRecord> selectTask(String types, String userId, String page, String pageSize) {
        return mDatasApi.selectTask(types, userId, page, pageSize);
    }

    /**
     * One enterpriseId String.
     */
    public Single<ToDayAccidentRecord> selectToDayAccident(String enterpriseId) {
        return mDatasApi.selectToDayAccident(enterpriseId);
    }

    /**
     * One enterpriseId String. selectTraiAppRecord below uses a separate String key.
     */
    public Single<TrainAppRecord> selectTraiApp(String enterpriseId) {
        return mDatasApi.selectTraiApp(enterpriseId);
    }

    /**
     * A single String key.
     */
    public Single<FindTrainAppRecord> selectTraiAppRecord(String id) {
        return mDatasApi.selectTraiAppRecord(id);
    }

    /**
     * selectUserGroup1 below takes the same enterpriseId but returns UserGroup1Record.
     */
    public Single<UserGroupRecord> selectUserGroup(String enterpriseId) {
        return mDatasApi.selectUserGroup(enterpriseId);
    }

    /**
     * Same input as selectUserGroup, a different record type.
     */
    public Single<UserGroup1Record> selectUserGroup1(String enterpriseId) {
        return mDatasApi.selectUserGroup1(enterpriseId);
    }

    /**
     * ids is one String. Any joining of several ids into it is done by the caller.
     * deleteUserGroupById takes the same form.
     */
    public Single<UserGroupRecord> selectUserGroupById(String ids) {
        return mDatasApi.selectUserGroupById(ids);
    }

    /**
     * One enterpriseId String.
     */
    public Single<RiskPointAllYearRecord> selectYearByEnterpriseId(String enterpriseId) {
        return mDatasApi.selectYearByEnterpriseId(enterpriseId);
    }

    /**
     * The pair is riskPointId then userId, as in selectByIdRiskPoint.
     */
    public Single<RiskPointYearRecord> selectYearByRiskPointId(String riskPointId, String userId) {
        return mDatasApi.selectYearByRiskPointId(riskPointId, userId);
    }

    /**
     * zyType is a String here. jobHasAnalysisTask and getAqCsDataByTicketType take zyType as an
     * int.
     */
    public Single<ZyPoliciesRecord> selectZyPoliciesById(String zyType) {
        return mDatasApi.selectZyPoliciesById(zyType);
    }

    /**
     * The lookup key is one String.
     */
    public Single<EmergencyMaterialDetailRecord> selectbyeid(String id) {
        return mDatasApi.selectbyeid(id);
    }

    /**
     * sendCode, sendLockMsg and sendMsg4OverTime all take a caller-built map, with no keys fixed
     * in this class.
     */
    public Single<BaseRecord> sendCode(Map<String, Object> params) {
        return mDatasApi.sendCode(params);
    }

    /**
     * The message content is whatever the caller placed in the map.
     */
    public Single<BaseRecord> sendLockMsg(Map<String, Object> params) {
        return mDatasApi.sendLockMsg(params);
    }

    /**
     * Map-based like the other send calls.
     */
    public Single<BaseRecord> sendMsg4OverTime(Map<String, Object> params) {
        return mDatasApi.sendMsg4OverTime(params);
    }

    /**
     * The parameter is named map here, not params, with the same role.
     */
    public Single<BaseRecord> sendRecord(Map<String, Object> map) {
        return mDatasApi.sendRecord(map);
    }

    /**
     * Returns VisitDetail rather than a plain status record.
     */
    public Single<VisitDetail> setPastApply(Map<String, Object> map) {
        return mDatasApi.setPastApply(map);
    }

    /**
     * Whatever state is set comes from the caller's map.
     */
    public Single<BaseRecord> setPointState(Map<String, Object> map) {
        return mDatasApi.setPointState(map);
    }

    /**
     * The wrapper name is spelled setRerribleRisk while the DatasApi method is setTerribleRisk, so
     * a search for one spelling does not find the other. The five Strings go through in order.
     */
    public Single<TerribleRiskRecord> setRerribleRisk(String dangerLevel, String hiddenId, String userName, String userId, String optionDesc) {
        return mDatasApi.setTerribleRisk(dangerLevel, hiddenId, userName, userId, optionDesc);
    }

    /**
     * Takes SetClassInfoRecord from the trainApp bean package.
     */
    public Single<BaseRecord> setTInspectShiftUser(SetClassInfoRecord map) {
        return mDatasApi.setTInspectShiftUser(map);
    }

    /**
     * Eleven positional arguments. riskPointLevel is the only
     * int. A misordered String pair still compiles, so keep the sequence aligned with DatasApi.
     */
    public Single<SetZgUserNewRecord> setZgUserNew(String hiddenDangerId, String rectDate, String rectName, String rectUserId, String meddledDesc, String userId, String userName, String method, String disposer, int riskPointLevel, String dispatchCopyFor) {
        // modifyRectPerson further down sends some of the same fields in another order: there
        // rectUserId comes before rectName and method is second, so argument lists cannot be
        // copied between the two.
        return mDatasApi.setZgUserNew(hiddenDangerId, rectDate, rectName, rectUserId, meddledDesc, userId, userName, method, disposer, riskPointLevel, dispatchCopyFor);
    }

    /**
     * Three Strings. meetingSign further down adds a fourth, signUrl.
     */
    public Single<CommitsRecord> specMeetingSign(String flag, String meetId, String peopleId) {
        return mDatasApi.specMeetingSign(flag, meetId, peopleId);
    }

    /**
     * enterpriseId is first and the search text second.
     */
    public Single<SpecialOperatingVosRecord> specialOperatingVos(String enterpriseId,String search) {
        return mDatasApi.specialOperatingVos(enterpriseId,search);
    }

    /**
     * endMeet further down takes six Strings, including factEndTime and photoEnd.
     */
    public Single<CommitsRecord> startMeet(String factStartTime, String meetId, String photoStart) {
        return mDatasApi.startMeet(factStartTime, meetId, photoStart);
    }

    /**
     * The body is the inner ListBean of FindPreJobTrainTemplateRecord, the type
     * findPreJobTrainTemplate returns, so a template entry can be passed straight in.
     */
    public Single<CommitsRecord> startPreJobTrain(FindPreJobTrainTemplateRecord.ListBean  body) {
        return mDatasApi.startPreJobTrain(body);
    }

    /**
     * The map is named payMap, with the same role as in the other map-based calls.
     */
    public Single<BaseRecord> startWork(Map<String, Object> payMap) {
        return mDatasApi.startWork(payMap);
    }

    /**
     * isValid is a String. Its allowed values are not set in this class.
     */
    public Single<CommitsRecord> stopUserVoiceRecord(String enterpriseId, String isValid) {
        return mDatasApi.stopUserVoiceRecord(enterpriseId, isValid);
    }

    /**
     * Same three values and order as the positional submitUserSign overload, with a different
     * endpoint and result type.
     */
    public Single<BeforeEduResponse> stuFinishProTrain(int loginUserId, int trainId, String userSign) {
        return mDatasApi.stuFinishProTrain(loginUserId, trainId, userSign);
    }

    /**
     * Takes AirLiquidTicketRayBean, separate from the AirLiquidTicketAqcsBean that
     * postApplySecuMeas sends.
     */
    public Single<BaseRecord> submitApplySecuMeasSheXian(AirLiquidTicketRayBean body) {
        return mDatasApi.submitApplySecuMeasSheXian(body);
    }

    /**
     * Takes SubmitMaintenanceApproveBean and returns BaseRecord.
     */
    public Single<BaseRecord> submitApprovalResult(SubmitMaintenanceApproveBean body) {
        return mDatasApi.submitApprovalResult(body);
    }

    /**
     * reason is a String between two ints, so it cannot be swapped with them, but the int id and
     * userId can still be swapped.
     */
    public Single<CommonResponse> submitBkApply(int enterId, String reason, int id, int userId) {
        return mDatasApi.iSubmitBkApply(enterId, reason, id, userId);
    }

    /**
     * approveOpinion is a String here. submitDeviceSupplementCardApprove sends no opinion, only
     * approveState and id.
     */
    public Single<CommonResponse> submitBkApprove(String approveOpinion, int approveState, int id) {
        // submitGoingOutApprove takes the same kinds of value but puts id before approveState, so
        // the two int slots are reversed between the calls.
        return mDatasApi.iSubmitBkApprove(approveOpinion, approveState, id);
    }

    /**
     * Takes ParkingManageApproveListBean, while the parking reads are map-based.
     */
    public Single<BaseRecord> submitCarApprove(ParkingManageApproveListBean bean) {
        return mDatasApi.submitCarApprove(bean);
    }

    /**
     * Everything sent comes from the caller's map.
     */
    public Single<BaseRecord> submitChangeState(Map<String, Object> params) {
        return mDatasApi.submitChangeState(params);
    }

    /**
     * goOutSubmitClockIn further down takes the same attr and id and adds enterId.
     */
    public Single<CommonResponse> submitClockIn(String attr, int id) {
        return mDatasApi.iSubmitClockIn(attr,id);
    }

    /**
     * The BaseRecord overload of submitComment. Java picks it when the argument is a
     * CzyApplyAppraiseBean.
     */
    public Single<BaseRecord> submitComment(CzyApplyAppraiseBean body) {
        return mDatasApi.submitComment(body);
    }

    /**
     * Same bean and result type as updateCustomJob, with a different endpoint.
     */
    public Single<JobTickeTempleDetailRecord> submitCustomJob(CustomJobTicketBean body) {
        return mDatasApi.submitCustomJob(body);
    }

    /**
     * The body is BeforeCheckInfo from the customticket package.
     */
    public Single<BaseRecord> submitCustomJobXJ(BeforeCheckInfo body) {
        return mDatasApi.submitCustomJobXJ(body);
    }

    /**
     * Takes CustomGuardianSignBean and returns BaseRecord.
     */
    public Single<BaseRecord> submitCzyGuardianSign(CustomGuardianSignBean body) {
        return mDatasApi.submitCzyGuardianSign(body);
    }

    /**
     * getDangerRecordsWarmByRecordId further down reads with a map as well.
     */
    public Single<BaseRecord> submitDangerRecordsWarm(Map<String, Object> payMap) {
        return mDatasApi.submitDangerRecordsWarm(payMap);
    }

    /**
     * The body is ProjectInspectDataBean. getProjectInspect returns ProjectInspectBean instead.
     */
    public Single<BaseRecord> submitData(ProjectInspectDataBean body) {
        return mDatasApi.submitData(body);
    }

    /**
     * submitFirstClockIn further down takes the same ClockInSubmitBean but reaches
     * iSubmitFirstClockIn instead.
     */
    public Single<CommonResponse> submitDeviceFirstClockIn(ClockInSubmitBean body) {
        return mDatasApi.iSubmitDeviceFirstClockIn(body);
    }

    /**
     * Only approveState and the id are sent, both ints, with approveState first.
     */
    public Single<CommonResponse> submitDeviceSupplementCardApprove(int approveState, int id) {
        return mDatasApi.iSubmitDeviceSupplementCardApprove(approveState, id);
    }

    /**
     * rectifySaveThreeIllegal further down sends the same ThreeIllegalDetailBean to another
     * endpoint.
     */
    public Single<CommonResponse> submitDispatchInfo(ThreeIllegalDetailBean bean) {
        return mDatasApi.iSubmitDispatchInfo(bean);
    }

    /**
     * Returns CommitJpkExamBean, not one of the shared status records.
     */
    public Single<CommitJpkExamBean> submitExamRecord(CommitJpkBean body) {
        return mDatasApi.submitExamRecord(body);
    }

    /**
     * The keys come from the caller.
     */
    public Single<BaseRecord> submitExecutor(Map<String, Object> params) {
        return mDatasApi.submitExecutor(params);
    }

    /**
     * Same bean type as submitDeviceFirstClockIn, with a different endpoint.
     */
    public Single<CommonResponse> submitFirstClockIn(ClockInSubmitBean body) {
        return mDatasApi.iSubmitFirstClockIn(body);
    }

    /**
     * The outing details come entirely from the caller's map. The result is CommonResponse.
     */
    public Single<CommonResponse> submitGoingOutApply(Map<String, Object> params) {
        return mDatasApi.iSubmitGoingOutApply(params);
    }

    /**
     * approveOpinion is a String while id and approveState are ints. The meaning of the approveState
     * codes is not defined in this class.
     */
    public Single<CommonResponse> submitGoingOutApprove(String approveOpinion, int id, int approveState) {
        return mDatasApi.iSubmitGoingOutApprove(approveOpinion, id, approveState);
    }



    /**
     * Message, report, letter and help inserts each take their own bean and return CommitsRecord.
     */
    public Single<CommitsRecord> insertAccidentMessage(EmergencyAccidentMessageBean bean) {
        return mDatasApi.insertAccidentMessage(bean);
    }

    /**
     * Takes EmergencyAccidentReportBean.
     */
    public Single<CommitsRecord> insertAccidentReport(EmergencyAccidentReportBean bean) {
        return mDatasApi.insertAccidentReport(bean);
    }

    /**
     * All fourteen values are Strings passed straight through in the same order. Swapping two of
     * them, for example userId and passingScore, still compiles and sends the wrong field.
     */
    public Single<InserRecord> insertAnswerRecord(String quizIds, String answerUseTime, String quizAnswers, String quizScores, String userId, String examType,
                                             String createTime, String trueQuizIds, String passingScore, String falseQuizIds, String score,
                                             String temp, String runType, String runTypeName){
        // addOutSourcingAnswerRecord further down returns the same InserRecord but takes a bean
        // instead of fourteen Strings.
        return mDatasApi.insertAnswerRecord(quizIds,answerUseTime, quizAnswers, quizScores, userId, examType, createTime, trueQuizIds, passingScore, falseQuizIds, score, temp, runType, runTypeName);
    }

    /**
     * Five Strings, with planId first and userName last.
     */
    public Single<CommitsRecord> insertContingencyPlanViews(String planId,String companyId,String type,String userId,String userName){
        return mDatasApi.insertContingencyPlanViews(planId,companyId,type,userId,userName);
    }

    /**
     * The map's values must be Strings, unlike most map-based calls here.
     */
    public Single<CommitsRecord> insertExtraContent(Map<String, String> params) {
        return mDatasApi.insertExtraContent(params);
    }

    /**
     * Takes VideoChatCreateBean and returns MeetingCreateRecord.
     */
    public Single<MeetingCreateRecord> insertMeetingTemp(VideoChatCreateBean bean) {
		return mDatasApi.insertMeetingTemp(bean);
	}

    /**
     * Takes EmergencyAccidentLetterBean.
     */
    public Single<CommitsRecord> insertOfficialLetter(EmergencyAccidentLetterBean bean) {
        return mDatasApi.insertOfficialLetter(bean);
    }

    /**
     * Takes RiskTraceBean.
     */
    public Single<CommitsRecord> insertRiskTrace(RiskTraceBean bean) {
        return mDatasApi.insertRiskTrace(bean);
    }

	/**
	 * Declared as ArrayList rather than List, so a List from Arrays.asList or List.of must be
	 * copied into an ArrayList before the call compiles.
	 */
	public Single<CommitsRecord> insertSchAttendanceList(ArrayList<AttendanceAddBean> bean) {
		return mDatasApi.insertSchAttendanceList(bean);
	}

	/**
	 * Takes TrainItemBean, while insertTraiRecord below takes TrainBean.
	 */
	public Single<CommitsRecord> insertSchGrade(TrainItemBean bean) {
		return mDatasApi.insertSchGrade(bean);
	}

    /**
     * Takes TrainBean and returns CommitsRecord.
     */
    public Single<CommitsRecord> insertTraiRecord(TrainBean bean) {
        return mDatasApi.insertTraiRecord(bean);
    }

    /**
     * lat comes before lng, both as Strings. getZgUser takes longitude before latitude, the
     * opposite order.
     */
    public Single<CommitsRecord> insertUserGroupById(String groupId, String lat, String lng, String location, String note, String type) {
        return mDatasApi.insertUserGroupById(groupId, lat, lng, location, note, type);
    }

    /**
     * time is one String. Its format is left to the caller.
     */
    public Single<InspectStatByDayRecord> inspectStatByDay(String time){
        return mDatasApi.inspectStatByDay(time);
    }
    /**
     * Same single-String shape as inspectStatByDay, with a monthly record type.
     */
    public Single<InspectStatByMonthRecord> inspectStatByMonth(String time){
        return mDatasApi.inspectStatByMonth(time);
    }

    /**
     * The first value is forwarded first and legalPerson second.
     */
    public Single<BaseRecord> isLegalPerson(String id, String legalPerson){
        return mDatasApi.isLegalPerson(id,legalPerson);
    }

    /**
     * Returns LongJiBean built from the caller's map.
     */
    public Single<LongJiBean> isLongji(Map<String, Object> params) {
        return mDatasApi.isLongji(params);
    }

    /**
     * Both values are ints, with userId before zyType.
     */
    public Single<JobHasAnalysisResponse> jobHasAnalysisTask(int userId, int zyType) {
		return mDatasApi.iJobHasAnalysisTask(userId, zyType);
	}

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> jobTicketAddSign(Map<String, Object> params) {
		return mDatasApi.jobTicketAddSign(params);
	}

    /**
     * Returns SearchUserBarbarismRecord, the same type as searchUserByOrgId.
     */
    public Single<SearchUserBarbarismRecord> jobTicketAuditInfo(int enterId,int zyType){
        return mDatasApi.iJobTicketAuditInfo(enterId,zyType);
    }

	/**
	 * applyId comes before userId, both ints.
	 */
	public Single<JobTicketGetApproveResponse> jobTicketModifyGetApproveInfo(int applyId, int userId) {
		return mDatasApi.iJobTicketModifyGetApproveInfo(applyId, userId);
	}

	/**
	 * JobTicketUpdateApproveBean lives in the response package although it is sent as a request
	 * here.
	 */
	public Single<CommonResponse> jobTicketModifyUpdateApproveInfo(JobTicketUpdateApproveBean item) {
		return mDatasApi.iJobTicketModifyUpdateApproveInfo(item);
	}

	/**
	 * Takes UpdateApproveBean. updateApprove takes UpdateJobTicketBean and returns CommitsRecord.
	 */
	public Single<CommonResponse> jobTicketUpdateApprove(UpdateApproveBean item) {
		return mDatasApi.iJobTicketUpdateApprove(item);
	}

	/**
	 * Takes one AqCsItemBean and returns AqCsSubmitResponse.
	 */
	public Single<AqCsSubmitResponse> jobTicketUpdateAqcs(AqCsItemBean item) {
		return mDatasApi.iJobTicketUpdateAqcs(item);
	}
	/**
	 * Two ints then one String. updateTime is sent as text, unparsed.
	 */
	public Single<JudgeRiskCanJudgeBean> judgeCanJumpRisk(int workId, int fxjlhAppTaskId, String updateTime) {
		return mDatasApi.judgeCanJumpRisk(workId,fxjlhAppTaskId,updateTime);
	}

	/**
	 * Both startTime and endTime are strings sent without format checks, so they must already match
	 * what the endpoint expects.
	 */
	public Single<IsHolidayResponse> judgeDateIsHoliday(String startTime, String endTime){
		return mDatasApi.iJudgeDateIsHoliday(startTime,endTime);
	}

	/**
	 * Both ints, with applyId first.
	 */
	public Single<IsAnalysisResponse> judgeIsAnalysis(int applyId, int loginUserId) {
		return mDatasApi.iJudgeIsAnalysis(applyId, loginUserId);
	}

	/**
	 * Both ints, with enterId first.
	 */
	public Single<CommonResponse> judgePublicOfficialGoOut(int enterId, int userId) {
		return mDatasApi.iJudgePublicOfficialGoOut(enterId, userId);
	}

	/**
	 * userName and password are Strings and flag an int, passed in that order. cacheRishAndVersion
	 * further down also returns LoginRecord.
	 */
	public Single<LoginRecord> login(String userName, String password, int flag) {
		return mDatasApi.login(userName, password, flag);
	}

	/**  注销 */
	public Single<BaseRecord> logout(Map<String, Object> params) {
		// A plain map goes here. LogoutParamsBean, despite its name, is the body of changeInfo,
		// not of this call.
		return mDatasApi.logout(params);
	}

    /**
     * Five Strings, with companyId first, not enterpriseId.
     */
    public Single<CommitsRecord> meddleHidden(String companyId, String hiddenDangerId, String meddledDesc, String userId, String userName){
        return mDatasApi.meddleHidden(companyId, hiddenDangerId, meddledDesc, userId, userName);
    }

    /**
     * Takes HospitalDisputeCloseBean.
     */
    public Single<CommitsRecord> medicalDisputesFinish(HospitalDisputeCloseBean bean){
        return mDatasApi.medicalDisputesFinish(bean);
    }

    /**
     * NotLearnNameRecord is also returned by notLearnName and IsNotExam.
     */
    public Single<NotLearnNameRecord> meetingPeople(String recordId){
        return mDatasApi.meetingPeople(recordId);
    }
    /**
     * One meetingId String, returning VideoChatInfoRecord.
     */
    public Single<VideoChatInfoRecord> meetingRecord(String meetingId){
        return mDatasApi.meetingRecord(meetingId);
    }

    /**
     * Same first three Strings as specMeetingSign, plus signUrl.
     */
    public Single<CommitsRecord> meetingSign(String flag, String meetId, String peopleId, String signUrl){
        return mDatasApi.meetingSign(flag, meetId, peopleId, signUrl);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> modifyApprTElecTicket(Map<String, Object> params) {
		return mDatasApi.modifyApprTElecTicket(params);
	}

    /**
     * addCompanyPromise further down takes the same SafeCommitBookItemBean.
     */
    public Single<BaseRecord> modifyCompanyPromise(SafeCommitBookItemBean bean) {
        return mDatasApi.modifyCompanyPromise(bean);
    }
	/**
	 * addNewDevice further down takes the same AddDeviceBean but reaches iAddNewDevice.
	 */
	public Single<CommonResponse> modifyDevice(AddDeviceBean bean) {
		return mDatasApi.iModifyDevice(bean);
	}

	/**
	 * Here parentCode comes before typeName. Both are strings and are not parsed or checked here.
	 */
	public Single<CommonResponse> modifyDeviceType(int deviceId, int enterId, String parentCode, String typeName) {
		// addDeviceType also has parentCode third, but its other String is organName and comes
		// before parentCode, while typeName here comes after it.
		return mDatasApi.iModifyDeviceType(deviceId, enterId, parentCode, typeName);
	}

	/**
	 * A List of JobTicketXcjBean, unlike updateJobTicketXcj, which sends one.
	 */
	public Single<CommonResponse> modifyJhr(List<JobTicketXcjBean> xcjs) {
		return mDatasApi.iModifyJhr(xcjs);
	}

	/**
	 * Takes ProcessModifyRequest and returns CommonResponse.
	 */
	public Single<CommonResponse> modifyProcess(ProcessModifyRequest request) {
		return mDatasApi.iModifyProcess(request);
	}

    /**
     * dispatchCopyFor is last, as in setZgUserNew, but this call returns CommitsRecord rather than
     * SetZgUserNewRecord.
     */
    public Single<CommitsRecord> modifyRectPerson(String hiddenDangerId, String method, String rectDate, String rectUserId, String rectName, String userId, String userName, String dispatchCopyFor){
        return mDatasApi.modifyRectPerson(hiddenDangerId, method, rectDate, rectUserId, rectName, userId, userName, dispatchCopyFor);
    }

	/**
	 * Takes RiskXjChildBean, a bean from the same xj package as the RiskXjDataBean that
	 * getRiskXjData returns.
	 */
	public Single<BaseRecord> modifyRiskXjRecord(RiskXjChildBean bean) {
		return mDatasApi.modifyRiskXjRecord(bean);
	}

    /**
     * Same CommitElectronTicketBean as addTElecTicket, with a different endpoint.
     */
    public Single<BaseRecord> modifyTElecTicket(CommitElectronTicketBean bean) {
		return mDatasApi.modifyTElecTicket(bean);
	}

	/**
	 * Keys come from the caller.
	 */
	public Single<BaseRecord> modifyTZyAnalysisTask(Map<String, Object> params) {
		return mDatasApi.modifyTZyAnalysisTask(params);
	}

	/**
	 * Takes JobTicketModifyOperatorBean.
	 */
	public Single<BaseRecord> modifyZyOper(JobTicketModifyOperatorBean bean) {
		return mDatasApi.modifyZyOper(bean);
	}

    /**
     * One String key, returning the shared NotLearnNameRecord.
     */
    public Single<NotLearnNameRecord> notLearnName(String id){
        return mDatasApi.notLearnName(id);
    }

    /**
     * userSign is second here, while inTrain takes it last, after the other String key.
     */
    public Single<SceneTrainDetailRecord> outTrain(String userId, String userSign, String id){
        return mDatasApi.outTrain(userId, userSign, id);
    }

    /**
     * timeStar and timeEnd are Strings. Their format is not checked here.
     */
    public Single<PersionGridDetailRecord> persionGridDetail(String id, String timeStar, String timeEnd, String description) {
        return mDatasApi.persionGridDetail(id, timeStar, timeEnd, description);
    }


	/**
	 * Keys come from the caller.
	 */
	public Single<BaseRecord> postAddReason(Map<String, Object> params) {
		return mDatasApi.postAddReason(params);
	}

	/**
	 * Takes AirLiquidTicketAqcsBean.
	 */
	public Single<BaseRecord> postApplySecuMeas(AirLiquidTicketAqcsBean bean) {
		return mDatasApi.postApplySecuMeas(bean);
	}

	/**
	 * postUpdateSafetySign below takes the same AirLiquidProcessListBean, so the method name alone
	 * selects the endpoint.
	 */
	public Single<BaseRecord> postDealApplyProcess(AirLiquidProcessListBean bean) {
		return mDatasApi.postDealApplyProcess(bean);
	}

	/**
	 * Keys come from the caller.
	 */
	public Single<BaseRecord> postDealRiskAPP(Map<String, Object> params) {
		return mDatasApi.postDealRiskAPP(params);
	}

	/**
	 * Same bean type as postDealApplyProcess.
	 */
	public Single<BaseRecord> postUpdateSafetySign(AirLiquidProcessListBean bean) {
		return mDatasApi.postUpdateSafetySign(bean);
	}

	/**
	 * Takes HiddenDangerInspectSignBean.
	 */
	public Single<BaseRecord> postUserSign(HiddenDangerInspectSignBean bean) {
		return mDatasApi.postUserSign(bean);
	}

    /**
     * taskId travels as a separate String next to the PressParamterBean body.
     */
    public Single<PressTaskRecord> pressTask(String taskId, PressParamterBean bean) {
        return mDatasApi.pressTask(taskId,bean);
    }

	/**
	 * The parameters are reordered on the way out: content, first here, becomes fourth. For
	 * example, putDocument("c", "b", "u", "9", "5", "n") reaches DatasApi as ("b", "u", "9", "c",
	 * "5", "n"). Callers must follow this wrapper's order, not the DatasApi one.
	 */
	public Single<BaseRecord> putDocument(String content, String fileb, String fileurl, String id, String userId, String userName) {
		return mDatasApi.putDocument(fileb, fileurl, id, content, userId, userName);
	}

    /**
     * Returns EmergencyPermissionBean.
     */
    public Single<EmergencyPermissionBean> qryButtonPermission(Map<String, Object> params){
        return mDatasApi.qryButtonPermission(params);
    }

    /**
     * enterId is an int, and the result is ElectronIllegalBean.
     */
    public Single<ElectronIllegalBean> qryConfigList(int enterId) {
		return mDatasApi.qryConfigList(enterId);
	}

	/**
	 * Keys come from the caller.
	 */
	public Single<DepartmentDailySummaryBean> qryDailyExamStatistics(Map<String, Object> params) {
		return mDatasApi.qryDailyExamStatistics(params);
	}

    /**
     * qryEgyRcdList below returns the same EmergencyAlarmBean from a different endpoint.
     */
    public Single<EmergencyAlarmBean> qryEgyRcdAllList(Map<String, Object> params){
        return mDatasApi.qryEgyRcdAllList(params);
    }

    /**
     * Same result type as qryEgyRcdAllList.
     */
    public Single<EmergencyAlarmBean> qryEgyRcdList(Map<String, Object> params){
        return mDatasApi.qryEgyRcdList(params);
    }

	/**
	 * Returns WorkShopBean.
	 */
	public Single<WorkShopBean> qryEgyWorkshopConfig(Map<String, Object> params) {
		return mDatasApi.qryEgyWorkshopConfig(params);
	}

    /**
     * Returns EmergencyAlarmDetailBean.
     */
    public Single<EmergencyAlarmDetailBean> qryEgyWorkshopRcdDetail(Map<String, Object> params){
        return mDatasApi.qryEgyWorkshopRcdDetail(params);
    }

	/**
	 * The paper key is an int.
	 */
	public Single<ExamPaperBean> qryExamPaperById(int id) {
		return mDatasApi.qryExamPaperById(id);
	}

    /**
     * Returns ShowRedEnvelopeBean. The receiveRedPack* calls return GetRedEnvelopeBean.
     */
    public Single<ShowRedEnvelopeBean> qryForExam(Map<String, Object> params){
        return mDatasApi.qryForExam(params);
    }

	/**
	 * One String key.
	 */
	public Single<HdAppraiseRecord> qryHdAppraiseById(String id) {
		return mDatasApi.qryHdAppraiseById(id);
	}

	/**
	 * Returns JsaAnalysisBean. dealJsaAnalysis sends JsaAnalysisDetailBean.
	 */
	public Single<JsaAnalysisBean> qryJsaAnalysis(Map<String, Object> params) {
		return mDatasApi.qryJsaAnalysis(params);
	}

    /**
     * Both ints, with projectId first.
     */
    public Single<EducationRedRecord> qryMenuMark(int projectId, int taskId){
        return mDatasApi.qryMenuMark(projectId, taskId);
    }

	/**
	 * Keys come from the caller.
	 */
	public Single<MonitorDataBean> qryMonitorData(Map<String, Object> params) {
		return mDatasApi.qryMonitorData(params);
	}

    /**
     * Three ints, with type between enterpriseId and userId, so any two can be swapped without a
     * compile error.
     */
    public Single<RewardPermissionRecord> qryRewardPermission(int enterpriseId, int type, int userId){
        return mDatasApi.qryRewardPermission(enterpriseId, type, userId);
    }

    /**
     * Returns VideoListBean built from the caller's map.
     */
    public Single<VideoListBean> qryVedioGbList(Map<String, Object> params){
        return  mDatasApi.qryVedioGbList(params);
    }

    /**
     * Returns WbEnterRecord.
     */
    public Single<WbEnterRecord> qryWbEnterCurDayValidByApp(Map<String, Object> params){
        return mDatasApi.qryWbEnterCurDayValidByApp(params);
    }
    /**
     * Returns ElectronFenceBean.
     */
    public Single<ElectronFenceBean> qryZyFenceList(Map<String, Object> params){
        return  mDatasApi.qryZyFenceList(params);
    }

    /**
     * The map values must be Strings.
     */
    public Single<QueryRecordwithPageRecord> queryRecordwithPage(Map<String, String> requestMap){
        return mDatasApi.queryRecordwithPage(requestMap);
    }

    /**
     * pageSize and userId are strings passed as given. No default applies here for null or empty
     * values.
     */
    public Single<QueryTaskwithPageRecord> queryTaskwithPage(String pageNo, String pageSize, String userId){
        return mDatasApi.queryTaskwithPage(pageNo, pageSize, userId);
    }

    /**
     * For example, queryVideowithPage(2, "1", "10", u, e, t) goes to queryVideowithPage1, and the
     * same call with videoType 1 or 3 goes to queryVideowithPage2 with the same five remaining
     * values. videoType itself is never sent.
     */
    public Single<QueryVideowithPageRecord> queryVideowithPage(int videoType, String pageNo, String pageSize, String userId, String enterpriseId,String type){
        // Only videoType 2 selects queryVideowithPage1. Every other value, including 0 and negatives,
        // falls through to queryVideowithPage2. The other five arguments reach either endpoint in
        // the same order, unchecked.
        if (videoType == 2){
            return mDatasApi.queryVideowithPage1(pageNo, pageSize, userId, enterpriseId, type);
        }
        return mDatasApi.queryVideowithPage2(pageNo, pageSize, userId, enterpriseId, type);
    }

    /**
     * receiveRedPackForJpk and receiveRedPackForZsk take a map and return GetRedEnvelopeBean. Only
     * the endpoint differs.
     */
    public Single<GetRedEnvelopeBean> receiveRedPackForJpk(Map<String, Object> params){
        return  mDatasApi.receiveRedPackForJpk(params);
    }

    /**
     * See receiveRedPackForJpk. Same shape, different endpoint.
     */
    public Single<GetRedEnvelopeBean> receiveRedPackForZsk(Map<String, Object> params){
        return  mDatasApi.receiveRedPackForZsk(params);
    }

    /**
     * Four positional values. status is an int between two Strings, so the two Strings can trade
     * places without a compile error but status cannot.
     */
    public Single<BaseRecord> record(int id, String me, int status, String notes){
        return mDatasApi.record(id, me, status, notes);
    }

	/**
	 * Takes ThreeIllegalDetailBean, as submitDispatchInfo does.
	 */
	public Single<CommonResponse> rectifySaveThreeIllegal(ThreeIllegalDetailBean item) {
		return mDatasApi.iRectifySaveThreeIllegal(item);
	}

	/** 申请回收 */
	public Single<BaseRecord> recycleApply(Map<String, Object> params) {
		// Map-based like cancelKszyApply. The wrapper inserts no keys.
		return mDatasApi.recycleApply(params);
	}


	/**
	 * acceptTransform and cancelTransform below take inspectTaskId, userId and userName, or taskId
	 * alone.
	 */
	public Single<RefuseTaskRecord> refuseTransform(String taskId, String userId) {
		return mDatasApi.refuseTransform(taskId,userId);
	}
    /**
     * Seven Strings, with reason last.
     */
    public Single<CommitsRecord> reminderDuty(String enterpriseId, String userId, String reminderName, String responsiblePersonId, String responsiblePersonName, String responsibleEnterprise, String reason){
        return mDatasApi.reminderDuty(enterpriseId, userId, reminderName, responsiblePersonId, responsiblePersonName, responsibleEnterprise, reason);
    }
	/**
	 * acceptAIWarn further down also takes a map.
	 */
	public Single<BaseRecord> reportAIWarn(Map<String, Object> params) {
		return mDatasApi.reportAIWarn(params);
	}
	/**
	 * Keys come from the caller.
	 */
	public Single<BaseRecord> reportUserConfirmRecord(Map<String, Object> params) {
		return mDatasApi.reportUserConfirmRecord(params);
	}
	/**
	 * shiftUserId is an int.
	 */
	public Single<BaseRecord> reseRiskTaskByShiftUser(int shiftUserId) {
		return mDatasApi.reseRiskTaskByShiftUser(shiftUserId);
	}

	/**
	 * Keys come from the caller.
	 */
	public Single<BaseRecord> resumeRecord(Map<String, Object> params) {
		return mDatasApi.resumeRecord(params);
	}
	/**
	 * Keys come from the caller.
	 */
	public Single<BaseRecord> returnJobTicket(Map<String, Object> params) {
		return mDatasApi.returnJobTicket(params);
	}

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> rewardMoney(Map<String, Object> params){
        return mDatasApi.rewardMoney(params);
    }

    /**
     * amount is an int, so this call cannot carry a fractional amount. The map-based
     * rewardMoney above sends whatever value the caller puts in.
     */
    public Single<BaseRecord> rewardMoneySG(int enterpriseId, int rewardType, String rewardRemark, int amount){
        return mDatasApi.rewardMoneySG(enterpriseId, rewardType, rewardRemark, amount);
    }

    /**
     * Takes ZgCommitBean and returns RiskZgRecord.
     */
    public Single<RiskZgRecord> riskZg(ZgCommitBean bean){
        return mDatasApi.riskZg(bean);
    }
    /**
     * One enterpriseId String.
     */
    public Single<RubishCateRecord> rubbishCate(String enterpriseId){
        return mDatasApi.rubbishCate(enterpriseId);
    }
	/**
	 * Same SubmitMeasureItemBean as updateMaintenanceStage.
	 */
	public Single<BaseRecord> saveHandoverMeasureItem(SubmitMeasureItemBean item) {
		return mDatasApi.saveHandoverMeasureItem(item);
	}
    /**
     * stopUserVoiceRecord takes enterpriseId first as well.
     */
    public Single<CommitsRecord> saveVoiceRecord(String enterpriseId, String voiceTip){
        return mDatasApi.saveVoiceRecord(enterpriseId, voiceTip);
    }

	/**
	 * Returns SearchByZyApplywithPageRecord.
	 */
	public Single<SearchByZyApplywithPageRecord> searchByZyApplywithPage(Map<String, Object> params) {
		return mDatasApi.searchByZyApplywithPage(params);
	}

    /**
     * searchUserJobTicket and getApplyOrderQianFaList also return SearchUserRecord.
     */
    public Single<SearchUserRecord> searchCommandUser(String enterpriseId, String search){
        return mDatasApi.searchCommandUser(enterpriseId, search);
    }

	/**
	 * companyId is an int, name a String.
	 */
	public Single<SearchLocationResponse> searchLocationInfo(int companyId, String name) {
		return mDatasApi.iSearchLocationInfo(companyId, name);
	}

    /**
     * The second value is named organName although the method name ends in OrgId. It is sent as
     * given.
     */
    public Single<SearchUserBarbarismRecord> searchUserByOrgId(String enterpriseId, String organName){
        return mDatasApi.searchUserByOrgId(enterpriseId, organName);
    }
    /**
     * Same two Strings and result type as searchCommandUser, with a different endpoint.
     */
    public Single<SearchUserRecord> searchUserJobTicket(String enterpriseId, String search){
        return mDatasApi.searchUserJobTicket(enterpriseId, search);
    }

    /**
     * Both ints, returning WaitingDoTaskRecord.
     */
    public Single<WaitingDoTaskRecord> getTaskData(int enterpriseId, int userId) {
        return mDatasApi.getTaskData(enterpriseId,userId);
    }

    /**
     * The map values must be Strings.
     */
    public Single<TasksRecord> getTasks(Map<String,String>map) {
        return mDatasApi.getTasks(map);
    }

    /**
     * One int key.
     */
    public Single<ThreeIllegalApproveResponse> getThreeIllegalApprove(int id){
        return mDatasApi.iGetThreeIllegalApprove(id);
    }

    /**
     * year and month are Strings but quarter is an int. findRiskAnalyse sends quarter as a String.
     */
    public Single<ThreeIllegalBroadResponse> getThreeIllegalBroadInfo(int enterId,String year,String month,int quarter){
        return mDatasApi.iGetThreeIllegalBroadInfo(enterId, year, month, quarter);
    }

    /**
     * One int.
     */
    public Single<ThreeIllegalConfigResponse> getThreeIllegalConfig(int enterId){
        return mDatasApi.iGetThreeIllegalConfig(enterId);
    }


    /**
     * The map values must be Strings.
     */
    public Single<ThreeIllegalControlListResponse> getThreeIllegalControlList(Map<String,String>param){
        return mDatasApi.iGetThreeIllegalControlList(param);
    }

    /**
     * The order is enterId, id, loginUserId, here and in getThreeIllegalDetailInfo. All three are int, so
     * a mixed-up order compiles silently.
     */
    public Single<ThreeIllegalDetailButtonResponse> getThreeIllegalDetailButton(int enterId,int id,int loginUserId){
        return mDatasApi.iGetThreeIllegalDetailButton(enterId, id, loginUserId);
    }

    /**
     * Same order as getThreeIllegalDetailButton.
     */
    public Single<ThreeIllegalDetailResponse> getThreeIllegalDetailInfo(int enterId,int id,int loginUserId){
        return mDatasApi.iGetThreeIllegalDetailInfo(enterId, id, loginUserId);
    }

    /**
     * Id comes first here; the detail calls above put enterId first and id second.
     */
    public Single<ThreeIllegalLogResponse> getThreeIllegalLog(int id,int type){
        return mDatasApi.iGetThreeIllegalLog(id, type);
    }

    /**
     * getThreeIllegalType below takes the same values and returns the same
     * ThreeIllegalYoyResponse.
     */
    public Single<ThreeIllegalYoyResponse> getThreeIllegalRectify(int enterId,int organId,String year){
        return mDatasApi.iGetThreeIllegalRectify(enterId, organId, year);
    }


    /**
     * Same shape as getThreeIllegalRectify.
     */
    public Single<ThreeIllegalYoyResponse> getThreeIllegalType(int enterId,int organId,String year){
        return mDatasApi.iGetThreeIllegalType(enterId, organId, year);
    }

    /**
     * Four ints in a row, with deptId first, so any swap compiles.
     */
    public Single<ThreeSteelDataRecord> getThreeSteelData(int deptId, int enterId, int page, int pageSize) {
        return mDatasApi.getThreeSteelData(deptId,enterId, page,pageSize);
    }

    /**
     * getThreeSteelScanData also returns ThreeSteelDataDetailRecord.
     */
    public Single<ThreeSteelDataDetailRecord> getThreeSteelDetailData(int taskId) {
        return mDatasApi.getThreeSteelDetailData(taskId);
    }

    /**
     * times is a String here, but getThreeSteelScanData takes times as an int.
     */
    public Single<ThreeSteelDataExceptionRecord> getThreeSteelExceptionData(int enterId,String cmonth,String times,String time) {
        return mDatasApi.getThreeSteelExceptionData(enterId, cmonth, times, time);
    }

    /**
     * One int.
     */
    public Single<ThreeSteelDataExceptionTitleRecord> getThreeSteelExceptionTitle(int enterId) {
        return mDatasApi.getThreeSteelExceptionTitle(enterId);
    }

    /**
     * organId is not a parameter. It is read from LoginUtil.getUserInfo() on each call and sent
     * seventh, and the result is dereferenced without a check, so a user must be logged in.
     * endTime comes before startTime, both Strings.
     */
    public Single<ThreeSteelMonitorRecord> getThreeSteelMonitorData(String endTime, String startTime, int page, int pageSize, String enterId,String equipName) {
        return mDatasApi.getThreeSteelMonitorData(endTime, startTime,page,pageSize, enterId, equipName, LoginUtil.getUserInfo().organId);
    }

    /**
     * Returns ThreeSteelMonitorDataRecord.
     */
    public Single<ThreeSteelMonitorDataRecord> getThreeSteelRecordData(int taskId) {
        return mDatasApi.getThreeSteelRecordData(taskId);
    }

    /**
     * deptId is a String here but an int in getThreeSteelData and getThreeSteelStatistics.
     */
    public Single<ThreeSteelDataDetailRecord> getThreeSteelScanData(String cmonth, String deptId, String eId, int times) {
        return mDatasApi.getThreeSteelScanData(cmonth, deptId, eId, times);
    }

    /**
     * Both ints.
     */
    public Single<ThreeSteelStatisticsRecord> getThreeSteelStatistics(int deptId,int enterId) {
        return mDatasApi.getThreeSteelStatistics(deptId, enterId);
    }

    /**
     * getRuJinProcess further down also returns IntoWellProgressBean.
     */
    public Single<IntoWellProgressBean> getTiaoBanProcess(Map<String, Object> map) {
        return mDatasApi.getTiaoBanProcess(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<DeviceMaintenanceDetailBean> getTicketMaintenanceDetail(Map<String,Object> map){
        return mDatasApi.getTicketMaintenanceDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<DeviceMaintenanceListBean> getTicketMaintenanceList(Map<String,Object> map){
        return mDatasApi.getTicketMaintenanceList(map);
    }

    /**
     * getFinishJobEnterFlow further down returns the same AdmissionApprovalBean.
     */
    public Single<AdmissionApprovalBean> getToDoJobEnterFlow(Map<String, Object>map){
        return mDatasApi.getToDoJobEnterFlow(map);
    }

    /**
     * getFinishProjFlow returns the same EnterFactoryApprovalBean.
     */
    public Single<EnterFactoryApprovalBean> getToDoProjFlow(Map<String, Object>map){
        return mDatasApi.getToDoProjFlow(map);
    }

    /**
     * Returns WarnAreaCountBean.
     */
    public Single<WarnAreaCountBean> getTopWarnPosition(Map<String, Object> map) {
        return mDatasApi.getTopWarnPosition(map);
    }

    /**
     * Returns WarnTypeCountBean.
     */
    public Single<WarnTypeCountBean> getTopWarnType(Map<String, Object> map) {
        return mDatasApi.getTopWarnType(map);
    }

    /**
     * 获取详细信息
     * @param enterId
     * @return
     */
    public Single<SafeTrainDetailRecord> getTrainDetail(String enterId, String classifyId){
        // classifyId, the second argument, is forwarded with enterId, both as Strings.
        return mDatasApi.getTrainDetail(enterId,classifyId);
    }

    /**
     * 获取列表
     * @param enterpriseId
     * @return
     */
    public Single<SafeChooseTrainRecord> getTrainList(String enterpriseId){
        // One enterpriseId String.
        return mDatasApi.getTrainList(enterpriseId);
    }

    /**
     * Returns GovernmentInspectBuLuBean.
     */
    public Single<GovernmentInspectBuLuBean> getUnCheckItemList(Map<String, Object> map) {
        return mDatasApi.getUnCheckItemList(map);
    }

    /**
     * getHiddenRemind takes the same first four values and lacks userId.
     */
    public Single<UrgeWarmingRecord> getUrgeRemind(String enterpriseId,String page,String pageSize,String state, String userId) {
        return mDatasApi.getUrgeRemind(enterpriseId, page, pageSize, state, userId);
    }
    /**
     * Returns CommonUserAttrBean.
     */
    public Single<CommonUserAttrBean> getUserAttr(Map<String, Object> map) {
        return mDatasApi.getUserAttr(map);
    }
    /**
     * One int.
     */
    public Single<VideoEquipmentInfoResponse> getVideoEquipmentInfo(int enterId) {
        return mDatasApi.iGetVideoEquipmentInfo(enterId);
    }


    /**
     * Keys come from the caller.
     */
    public Single<VideoInfoCountBean> getVideoInfoCount(Map<String, Object> map) {
        return mDatasApi.getVideoInfoCount(map);
    }

    /**
     * The order is enterpriseId, loginId, name, state, with name between the two Integers.
     * loginId and state are boxed Integers, so null compiles here.
     */
    public Single<VisitRecord> getVisitRecordLists(String enterpriseId, Integer loginId,String name,Integer state) {
        return mDatasApi.getVisitRecordLists(enterpriseId,loginId,name,state);
    }
    /**
     * Returns WarnRiskCountBean.
     */
    public Single<WarnRiskCountBean> getWarnRiskStatistics(Map<String, Object> map) {
        return mDatasApi.getWarnRiskStatistics(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<OutsourceHistoryDetailBean> getWbJobHisDetail(Map<String, Object> map){
        return mDatasApi.getWbJobHisDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<OutsourceHistoryBean> getWbJobHisList(Map<String, Object> map){
        return mDatasApi.getWbJobHisList(map);
    }

    /**
     * Returns OutsourcingManagementDetailBean, a different type from the
     * OutsourcingManagementDetail that getOutsourcingManagementDetail returns.
     */
    public Single<OutsourcingManagementDetailBean> getWbPerson(int wbJobId) {
        return mDatasApi.getWbPerson(wbJobId);
    }

    /**
     * getWeekReportList below returns WeekInspectReportBean instead.
     */
    public Single<WeekReportBean> getWeekReportDetail(Map<String,Object>map){
        return mDatasApi.getWeekReportDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<WeekInspectReportBean> getWeekReportList(Map<String,Object> map){
        return mDatasApi.getWeekReportList(map);
    }

    /**
     * Despite the get prefix, this returns a CommonResponse. Three ints, with taskId in the
     * middle.
     */
    public Single<CommonResponse> getWithdrawXjInfo(int enterId, int taskId,int userId){
        return mDatasApi.iGetWithdrawXjInfo(enterId, taskId, userId);
    }

    /**
     * Four ints, with zyType first.
     */
    public Single<WorkAnalysisResponse> getWorkAnalysisList(int zyType, int userId, int page,  int pageSize) {
        return mDatasApi.iGetWorkAnalysisList(zyType, userId, page, pageSize);
    }

    /**
     * No arguments are passed.
     */
    public Single<WorkAnalysisProjectResponse> getWorkAnalysisProjectList(){
        return mDatasApi.iGetWorkAnalysisProjectList();
    }

    /**
     * Both ints, with applyId first.
     */
    public Single<WorkAnalysisRecordResponse> getWorkAnalysisRecord(int applyId, int id) {
        return mDatasApi.iGetWorkAnalysisRecord(applyId,  id);
    }


    /**
     * subEnterIds is a single int despite the plural name.
     */
    public Single<WorkPlaceRecord> getWorkPlace(int subEnterIds, int page, int pageSize) {
        return mDatasApi.getWorkPlace(subEnterIds,page,pageSize);
    }
    /**
     * The same single int, without paging.
     */
    public Single<WorkPlaceRecordNew> getWorkPlaceNew(int subEnterIds) {
        return mDatasApi.getWorkPlaceNew(subEnterIds);
    }

    /**
     * Returns CustomJobTicketTrendsBean.
     */
    public Single<CustomJobTicketTrendsBean>getWorkTicketInfoFirst(Map<String, Object> map){
        return mDatasApi.getWorkTicketInfoFirst(map);
    }

    /**
     * Map-based, but returns the same ZyAndEnterpriseRecord as the eight-String
     * selectByZyAndEnterpriseId.
     */
    public Single<ZyAndEnterpriseRecord> getWorkTicketInfoList(Map<String,Object>map){
        return mDatasApi.getWorkTicketInfoList(map);
    }


    /**
     * Returns CustomJobSpeedBean, while getJobTicketSpeed takes the same int applyId and returns
     * JobSpeedResponse.
     */
    public Single<CustomJobSpeedBean> getWorkTicketNodeInfo(int applyId){
        return mDatasApi.getWorkTicketNodeInfo(applyId);
    }


    /**
     * One of four map-based *Stats calls that return HL-prefixed beans.
     */
    public Single<HLJobTicketBean> getWorkTicketStats(Map<String, Object> map){
        return mDatasApi.getWorkTicketStats(map);
    }

    /**
     * getXjBoardNew, getYsBoardChild and getZgBoardChild also return XjBoardRecord.
     */
    public Single<XjBoardRecord> getXjBoardChild(String orgCode, String enterpriseId) {
        return mDatasApi.getXjBoardChild(orgCode, enterpriseId);
    }
    /**
     * Same three Strings as getZgBoardNew, in the same order.
     */
    public Single<XjBoardRecord> getXjBoardNew(String enterpriseId, String myOrgId, String orgId){
        // The three ids go to logcat under the tag BoardDebug on every call. The string is
        // concatenated before Log.d runs, whatever the log level, and a null id prints as the text
        // null.
        Log.d("BoardDebug","orgId 【"+orgId+"】"+"enterpriseId【"+enterpriseId+"】"+"myOrgId "+"【"+myOrgId+"】");
        // The log shows orgId first, but the call sends enterpriseId, myOrgId and orgId in
        // parameter order.
        return mDatasApi.getXjBoardNew(enterpriseId, myOrgId,orgId);
    }

    /**
     * The map values must be Strings here, while getXjNotMissions below takes Object values.
     */
    public Single<XjMissionsRecord> getXjMissions(Map<String, String> map) {
        return mDatasApi.getXjMissions(map);
    }

    /**
     * The map values are Objects, unlike getXjMissions.
     */
    public Single<XjMissionsNotRecord> getXjNotMissions(Map<String, Object> map) {
        return mDatasApi.getXjNotMissions(map);
    }
    /**
     * getSeasonXjOkData further down also returns XjOkRecord from a String taskId.
     */
    public Single<XjOkRecord> getXjOkData(String taskId) {
        return mDatasApi.getXjOkData(taskId);
    }
    /**
     * riskpointId comes first, ahead of enterpriseId.
     */
    public Single<XjOkListRecord> getXjOkDataList(String riskpointId, String enterpriseId) {
        return mDatasApi.getXjOkDataList(riskpointId,enterpriseId);
    }

    /**
     * Returns SelectRelationJobTicketBean.
     */
    public Single<SelectRelationJobTicketBean> getYdDangerZyApply(Map<String, Object> map) {
        return mDatasApi.getYdDangerZyApply(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<LockListDetailBean> getYdLockDetail(Map<String, Object> map) {
        return mDatasApi.getYdLockDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<LockListBean> getYdLockList(Map<String, Object> map) {
        return mDatasApi.getYdLockList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<JobLicenseLogBean> getYdZuoLogList(Map<String, Object> map) {
        return mDatasApi.getYdZuoLogList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<JobLicenseDetailBean> getYdZuoYeDetail(Map<String, Object> map) {
        return mDatasApi.getYdZuoYeDetail(map);
    }

    /**
     * This returns the same WorkAnalysisRecordResponse as getWorkAnalysisRecord, but takes a map
     * instead of applyId and id. The request keys must therefore be placed in the map by the caller.
     */
    public Single<WorkAnalysisRecordResponse> getYkAnalysisRecord(@QueryMap Map<String,Object> body){
        return mDatasApi.getYkAnalysisRecord(body);
    }


    /**
     * Returns XjBoardRecord, like the Xj and Zg child boards.
     */
    public Single<XjBoardRecord> getYsBoardChild(String orgCode, String enterpriseId) {
        return mDatasApi.getYsBoardChild(orgCode, enterpriseId);
    }
    /**
     * One hiddenId String.
     */
    public Single<YsDetailRecord> getYsDetailData(String hiddenId) {
        return mDatasApi.getYsDetailData(hiddenId);
    }
    /**
     * page and pageSize come before userId here. All four are Strings, so passing them in another
     * order still compiles and sends the values swapped.
     */
    public Single<YsMissionsRecord> getYsMissions(String enterpriseId, String page, String pageSize, String userId) {
        return mDatasApi.getYsMissions(enterpriseId,page,pageSize,userId);
    }

    /**
     * Four ints, with signState second.
     */
    public Single<ThreeLevelEducationBean> getYxExamList(int userId, int signState, int page, int pageSize) {
        return mDatasApi.getYxExamList(userId, signState,page,pageSize);
    }
    /**
     * One int.
     */
    public Single<EducationDetailBean> getYxExamListDetail(int eduUserId) {
        return mDatasApi.getYxExamListDetail(eduUserId);
    }


    /**
     * Returns JobTicketProgressBean.
     */
    public Single<JobTicketProgressBean>getZYProcessApp(Map<String,Object>map){
        return mDatasApi.getZYProcessApp(map);
    }
    /**
     * Keys come from the caller.
     */
    public Single<InstitutionFilesBean> getZdFileAllListApp(Map<String, Object> map) {
        return mDatasApi.getZdFileAllListApp(map);
    }
    /**
     * Keys come from the caller.
     */
    public Single<InstitutionFileDetailBean> getZdFileDetail(Map<String, Object> map) {
        return mDatasApi.getZdFileDetail(map);
    }

    /**
     * hiddenId is an int here, though most hidden-danger lookups take it as a String.
     */
    public Single<LawSubmitAdviceRecord> getZgAdviceHistory(int hiddenId) {
        return mDatasApi.getZgAdviceHistory(hiddenId);
    }
    /**
     * orgId comes before enterpriseId, while getZgBoardNew puts enterpriseId first.
     */
    public Single<ZgBoardRecord> getZgBoard(String orgId, String enterpriseId) {
        return mDatasApi.getZgBoard(orgId, enterpriseId);
    }

    /**
     * Returns XjBoardRecord, not ZgBoardRecord, though getZgBoard returns ZgBoardRecord.
     */
    public Single<XjBoardRecord> getZgBoardChild(String orgCode, String enterpriseId) {
        return mDatasApi.getZgBoardChild(orgCode, enterpriseId);
    }

    /**
     * Same three Strings as getXjBoardNew.
     */
    public Single<ZgBoardRecord> getZgBoardNew(String enterpriseId, String myOrgId,String orgId){
        // Same logcat line as in getXjBoardNew: it runs on every call and prints null ids as null.
        Log.d("BoardDebug","orgId 【"+orgId+"】"+"enterpriseId【"+enterpriseId+"】"+"myOrgId "+"【"+myOrgId+"】");
        // The log order and the argument order differ here too.
        return mDatasApi.getZgBoardNew(enterpriseId, myOrgId,orgId);
    }
    /**
     * getJsMissions takes the same pair in the same order.
     */
    public Single<ZgMissionsRecord> getZgMissions(String enterpriseId, String userId) {
        return mDatasApi.getZgMissions(enterpriseId, userId);
    }
    /**
     * longitude precedes latitude, both Strings, while insertUserGroupById takes lat before lng.
     */
    public Single<DispatchUserBean> getZgUser(String areaCode, String longitude, String latitude) {
        return mDatasApi.getZgUser(areaCode,longitude,latitude);
    }
    /**
     * The three getZpUsers* calls take the same pair and return GetZpUsersRecord. They differ only
     * in the endpoint.
     */
    public Single<GetZpUsersRecord> getZpUsersChoose(String enterpriseId, String userId) {
        return mDatasApi.getZpUsersChoose(enterpriseId,userId);
    }
    /**
     * One letter away from getZpUsersTranss below.
     */
    public Single<GetZpUsersRecord> getZpUsersTrans(String enterpriseId, String userId) {
        return mDatasApi.getZpUsersTrans(enterpriseId,userId);
    }
    /**
     * Same inputs and result type as getZpUsersTrans.
     */
    public Single<GetZpUsersRecord> getZpUsersTranss(String enterpriseId, String userId) {
        return mDatasApi.getZpUsersTranss(enterpriseId,userId);
    }

    /**
     * Returns DutySignRecordBean.
     */
    public Single<DutySignRecordBean> getZrDutyUserRecord(Map<String, Object> map) {
        return mDatasApi.getZrDutyUserRecord(map);
    }

    /**
     * Returns ThreeViolationCountBean.
     */
    public Single<ThreeViolationCountBean> getZzkPunishCount(Map<String,Object> map){
        return mDatasApi.getZzkPunishCount(map);
    }

    /**
     * submitClockIn takes the same attr and id but not enterId.
     */
    public Single<CommonResponse> goOutSubmitClockIn(String attr, int id, int enterId){
        return mDatasApi.iGoOutSubmitClockIn(attr, id, enterId);
    }


    /**
     * riskPointId first, then paging Strings.
     */
    public Single<RiskWithMultipleConditionRecord> hiddenByRiskPointIdwithPage(String riskPointId, String  page,String pageSize) {
        return mDatasApi.hiddenByRiskPointIdwithPage(riskPointId,page,pageSize);
    }

    /**
     * isUp is a String, as in the two-argument getSubEnterprisesAll.
     */
    public Single<CommitsRecord> hiddenDangerIsUp(String hiddenId, String isUp) {
        return mDatasApi.hiddenDangerIsUp(hiddenId,isUp);
    }

    /**
     * The only argument is named userId.
     */
    public Single<UserInfoRecord> idByName(String userId) {
        return mDatasApi.idByName(userId);
    }

    /**
     * userSign comes last here but second in outTrain.
     */
    public Single<SceneTrainDetailRecord> inTrain(String enterpriseId, String userId,String userName, String id,String userSign){
        return mDatasApi.inTrain(enterpriseId, userId, userName, id, userSign);
    }



    /**
     * 紧急事故上报
     * @param parms
     * @return
     */
    public Single<CommitsRecord> insertAccident(EmergencyAccidentBean parms) {
        // updateAccident takes the separate EmergencyAccidentUpdateBean, so a bean built for one
        // call cannot be passed to the other.
        return mDatasApi.insertAccident(parms);
    }

    /**
     * The name repeats Accident as it stands in DatasApi.
     */
    public Single<CommitsRecord> insertAccidentAccidentHelp(EmergencyAccidentHelpBean parms){
        return mDatasApi.insertAccidentAccidentHelp(parms);
    }


    /**
     * Takes EmergencyAccidentLookBean.
     */
    public Single<CommitsRecord> insertAccidentLook(EmergencyAccidentLookBean parms) {
        return mDatasApi.insertAccidentLook(parms);
    }

    /**
     * Returns ContractorFilesBean.
     */
    public Single<ContractorFilesBean> getInEnterByEnterId(Map<String, Object> params) {
        return mDatasApi.getInEnterByEnterId(params);
    }

    /**
     * Returns ContractorDetailBean.
     */
    public Single<ContractorDetailBean> getInEnterDetail(Map<String, Object> params) {
        return mDatasApi.getInEnterDetail(params);
    }

    /**
     * No arguments. getSubIndustryType returns the same IndustryTypeListBean for one industry.
     */
    public Single<IndustryTypeListBean> getIndustryType() {
        return mDatasApi.getIndustryType();
    }

    /**
     * The keys must be supplied by the caller.
     */
    public Single<AirLiquidIsAnalysisBean> getIsNeedAddAnalysis(@QueryMap Map<String, Object> params) {
        return mDatasApi.getIsNeedAddAnalysis(params);
    }

    /**
     * Same map shape as getIsNeedAddAnalysis, with a different result type.
     */
    public Single<AirLiquidIsYanShouBean> getIsCanYanpiao(@QueryMap Map<String, Object> params) {
        return mDatasApi.getIsCanYanpiao(params);
    }

    /**
     * Returns JobTicketIsPhotoBean.
     */
    public Single<JobTicketIsPhotoBean> getIsPhoto(Map<String, Object> params) {
        return mDatasApi.getIsPhoto(params);
    }

    /**
     * Returns JobLicenseListBean.
     */
    public Single<JobLicenseListBean> getJobLicenseList(Map<String, Object> params) {
        return mDatasApi.getJobLicenseList(params);
    }

    //安全履职检查报告
    public Single<InspectRecordBean> getJobPerformInspectRecordApp(Map<String, Object> params) {
        // getJobPerformInspectRecordNew below returns InspectRecordNewBean, a separate type.
        return mDatasApi.getJobPerformInspectRecordApp(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<InspectRecordNewBean> getJobPerformInspectRecordNew(Map<String, Object> params) {
        return mDatasApi.getJobPerformInspectRecordNew(params);
    }


    //安全履职检查
    public Single<WorkResumptionBean> getJobPerformRecord(Map<String, Object> params) {
        // Returns WorkResumptionBean.
        return mDatasApi.getJobPerformRecord(params);
    }

    //安全履职（新）
    public Single<JobPerformanceBean> getJobPerformRecordAPPNew(Map<String, Object> params) {
        // Returns JobPerformanceBean, unlike getJobPerformRecord.
        return mDatasApi.getJobPerformRecordAPPNew(params);
    }

    //安全履职检查详情
    public Single<WorkResumptionDetailBean> getJobPerformRecordDetail(Map<String, Object> params) {
        // Keys come from the caller.
        return mDatasApi.getJobPerformRecordDetail(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ProjectManageDetailBean> getJobProjDetail(Map<String, Object> params) {
        return mDatasApi.getJobProjDetail(params);
    }

    /**
     * Returns ProjectManageBean.
     */
    public Single<ProjectManageBean> getJobProjListByEnterId(Map<String, Object> params) {
        return mDatasApi.getJobProjListByEnterId(params);
    }

    /**
     * One int.
     */
    public Single<TicketChangeResponse> getJobTicketChangeRecord(int id) {
        return mDatasApi.iGetJobTicketChangeRecord(id);
    }

    /**
     * All four arguments are Strings, so swapping page, pageSize, types or userId still
     * compiles. Their positions must stay in step with DatasApi.
     */
    public Single<TZyApplyPageInfoRecord> getJobTicketModifyList(String page, String pageSize, String types, String userId) {
        return mDatasApi.iGetJobTicketModifyList(page, pageSize, types, userId);
    }

    /**
     * Both ints, with type second.
     */
    public Single<TicketGetPdfResponse> getJobTicketPdfInfo(int enterId, int type) {
        return mDatasApi.iGetJobTicketPdfInfo(enterId, type);
    }

    /**
     * Returns JobSpeedResponse.
     */
    public Single<JobSpeedResponse> getJobTicketSpeed(int applyId) {
        return mDatasApi.iGetJobTicketSpeed(applyId);
    }

    // 作业票工单模板列表
    public Single<JobTickeTempleRecord> getJobTicketTemple(String enterId, int pageNum, int pageSize) {
        // enterId is a String while the paging values are ints.
        return mDatasApi.getJobTicketTemple(enterId, pageNum, pageSize);
    }

    // 作业票工单模板详情
    public Single<JobTickeTempleDetailRecord> getJobTicketTempleDetail(String id) {
        // One String key, returning the same record type as submitCustomJob and updateCustomJob.
        return mDatasApi.getJobTicketTempleDetail(id);
    }


    /**
     * Same pair as getZgMissions.
     */
    public Single<JsMissionsRecord> getJsMissions(String enterpriseId, String userId) {
        return mDatasApi.getJsMissions(enterpriseId, userId);
    }

    /**
     * Keys come from the caller.
     */
    public Single<SelectKjPlaceListBean> getKjPlaceList(Map<String, Object> params) {
        return mDatasApi.getKjPlaceList(params);
    }

    /**
     * getKszyApplyListApp and getKszyApplyListPC below also return MineJobTicketListBean.
     */
    public Single<MineJobTicketListBean> getKszyApplyApproveList(Map<String, Object> params) {
        return mDatasApi.getKszyApplyApproveList(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<MineJobTicketDetailBean> getKszyApplyDetailAPP(Map<String, Object> params) {
        return mDatasApi.getKszyApplyDetailAPP(params);
    }

    /**
     * Same result type as the approve list.
     */
    public Single<MineJobTicketListBean> getKszyApplyListApp(Map<String, Object> params) {
        return mDatasApi.getKszyApplyListApp(params);
    }

    /**
     * Same result type as the app list.
     */
    public Single<MineJobTicketListBean> getKszyApplyListPC(Map<String, Object> params) {
        return mDatasApi.getKszyApplyListPC(params);
    }

    /**
     * Returns MineJobTicketProgressBean.
     */
    public Single<MineJobTicketProgressBean> getKszyApplyProcess(Map<String, Object> params) {
        return mDatasApi.getKszyApplyProcess(params);
    }

    /**
     * The delay list and the record list below also return PersonAccessListBean.
     */
    public Single<PersonAccessListBean> getKszyApproveEnterRecord(Map<String, Object> params) {        // 通行证审批记录
        return mDatasApi.getKszyApproveEnterRecord(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<PersonAccessDetailBean> getKszyApproveEnterRecordDetail(Map<String, Object> params) {        // 通行证审批记录详情
        return mDatasApi.getKszyApproveEnterRecordDetail(params);
    }

    /**
     * Returns SiteExplorationPeopleListBean.
     */
    public Single<SiteExplorationPeopleListBean> getKszyCommonProcess(Map<String, Object> params) {
        return mDatasApi.getKszyCommonProcess(params);
    }

    /**
     * Same result type as getKszyApproveEnterRecord.
     */
    public Single<PersonAccessListBean> getKszyDelayApprove(Map<String, Object> params) {    // 通行证延期列表
        return mDatasApi.getKszyDelayApprove(params);
    }

    /**
     * Same result type as getKszyApproveEnterRecord.
     */
    public Single<PersonAccessListBean> getKszyEnterRecordList(Map<String, Object> params) {   // 通行证记录列表
        return mDatasApi.getKszyEnterRecordList(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<HiddenDangerCheckBean> getKszyInspectData(Map<String, Object> params) {   // 隐患检查列表
        return mDatasApi.getKszyInspectData(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<HiddenDangerCheckDetailBean> getKszyInspectDataDetail(Map<String, Object> params) {   // 隐患检查详情
        return mDatasApi.getKszyInspectDataDetail(params);
    }

    /**
     * getKszyMineRiskInfoList and getKszyMineRiskSupvAppList also return NewWarningListBean.
     */
    public Single<NewWarningListBean> getKszyMineRiskAppList(Map<String, Object> params) {   // 预警研判列表
        return mDatasApi.getKszyMineRiskAppList(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<WarningDetailBean> getKszyMineRiskDetailApp(Map<String, Object> params) {   // 预警研判详情
        return mDatasApi.getKszyMineRiskDetailApp(params);
    }

    /**
     * Same result type as getKszyMineRiskAppList.
     */
    public Single<NewWarningListBean> getKszyMineRiskInfoList(Map<String, Object> params) {   // 预警管理列表
        return mDatasApi.getKszyMineRiskInfoList(params);
    }

    /**
     * Same result type as getKszyMineRiskAppList.
     */
    public Single<NewWarningListBean> getKszyMineRiskSupvAppList(Map<String, Object> params) {   // 预警监督审核列表
        return mDatasApi.getKszyMineRiskSupvAppList(params);
    }

    /**
     * Returns WarnVideoListBean.
     */
    public Single<WarnVideoListBean> getKszyMineVideoList(Map<String, Object> params) {
        return mDatasApi.getKszyMineVideoList(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<WarningTypeListBean> getKszyMineWarnTypeEnterList(Map<String, Object> params) {   // 预警类型列表
        return mDatasApi.getKszyMineWarnTypeEnterList(params);
    }

    /**
     * getKszyPunishRecordList also returns ThreeViolationListBean.
     */
    public Single<ThreeViolationListBean> getKszyPunishConfirmRecordList(Map<String, Object> params) {   // 惩罚确认记录
        return mDatasApi.getKszyPunishConfirmRecordList(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ThreeViolationBean> getKszyPunishRecordDetailApp(Map<String, Object> params) {   // 惩罚记录详情
        return mDatasApi.getKszyPunishRecordDetailApp(params);
    }

    /**
     * Same result type as getKszyPunishConfirmRecordList.
     */
    public Single<ThreeViolationListBean> getKszyPunishRecordList(Map<String, Object> params) {   // 惩罚记录列表
        return mDatasApi.getKszyPunishRecordList(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<MineJobTicketTaskCountBean> getKszyTaskCount(Map<String, Object> params) {   // 作业票任务数量
        return mDatasApi.getKszyTaskCount(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<WarningPushDetailBean> getKszyWarnSendDetail(Map<String, Object> params) {   // 预警推送详情
        return mDatasApi.getKszyWarnSendDetail(params);
    }

    /**
     * Keys come from the caller.
     */
    public Single<WarningPushListBean> getKszyWarnSendList(Map<String, Object> params) {   // 预警推送列表
        return mDatasApi.getKszyWarnSendList(params);
    }

    /**
     * No arguments are passed.
     */
    public Single<LatestVersionRecord> getLatestVersion() {
        return mDatasApi.getLatestVersion();
    }

    /**
     * riskType is a String and qryType an int, sent in that order.
     */
    public Single<LevelCountRecord> getLevelCount(String enterpriseId, String riskType, int qryType) {
        return mDatasApi.getLevelCount(enterpriseId, riskType, qryType);
    }

    /**
     * riskType (String) and qryType (int) are separate arguments and both are sent. Renaming or merging
     * one changes the call.
     */
    public Single<LevelListCountRecord> getLevelListCount(String enterpriseId, String level, String page, String pageSize, String riskType, int qryType) {
        return mDatasApi.getLevelListCount(enterpriseId, level, page, pageSize, riskType, qryType);
    }

    /**
     * getLevelListDetailCountNew below takes the same pair but returns DangerContentListRecord.
     */
    public Single<LevelListDetailRecord> getLevelListDetailCount(String enterpriseId, String riskPointId) {
        return mDatasApi.getLevelListDetailCount(enterpriseId, riskPointId);
    }

    /**
     * Same inputs as getLevelListDetailCount, with a different record type.
     */
    public Single<DangerContentListRecord> getLevelListDetailCountNew(String enterpriseId, String riskPointId) {
        return mDatasApi.getLevelListDetailCountNew(enterpriseId, riskPointId);
    }

    /**
     * id and userId are both ints, so their order is not enforced by the compiler.
     */
    public Single<ChannelDetailBean> getLikeAndColl(int id, int userId) {
        return mDatasApi.getLikeAndColl(id, userId);
    }

    /**
     * enterpriseId comes before state here, as in getListXjNot and getListXjNotOrOver.
     */
    public Single<UserXjRecord> getListXj(String enterpriseId, String state, String userId) {
        return mDatasApi.getListXj(enterpriseId, state, userId);
    }

    /**
     * getListYsBoard and getListZgBoard return ZgBoardListRecord instead.
     */
    public Single<XjBoardListRecord> getListXjBoard(String orgId) {
        return mDatasApi.getListXjBoard(orgId);
    }

    /**
     * Same three Strings as getListXj.
     */
    public Single<UserXjRecord> getListXjNot(String enterpriseId, String state, String userId) {
        return mDatasApi.getListXjNot(enterpriseId, state, userId);
    }

    /**
     * Same three Strings as getListXj.
     */
    public Single<UserXjRecord> getListXjNotOrOver(String enterpriseId, String state, String userId) {
        return mDatasApi.getListXjNotOrOver(enterpriseId, state, userId);
    }

    /**
     * Returns ZgBoardListRecord, as getListZgBoard does.
     */
    public Single<ZgBoardListRecord> getListYsBoard(String orgId) {
        return mDatasApi.getListYsBoard(orgId);
    }

    /**
     * Same shape as getListYsBoard.
     */
    public Single<ZgBoardListRecord> getListZgBoard(String orgId) {
        return mDatasApi.getListZgBoard(orgId);
    }

    /**
     * One enterpriseId String.
     */
    public Single<GetLrUsersRecord> getLrUsers(String enterpriseId) {
        return mDatasApi.getLrUsers(enterpriseId);
    }

    /**
     * getDangerList further down also returns DangerListBean.
     */
    public Single<DangerListBean> getMajorDangerList(Map<String, Object> map) {
        return mDatasApi.getMajorDangerList(map);
    }

    /**
     * One int.
     */
    public Single<MapInfoResponse> getMapInfo(int enterId) {
        return mDatasApi.iGetMapInfo(enterId);
    }

    /**
     * One enterpriseId String.
     */
    public Single<MapLineBean> getMapLine(String enterpriseId) {
        return mDatasApi.getMapLine(enterpriseId);
    }

    /**
     * One enterpriseId String.
     */
    public Single<MapReturnRecord> getMapReturnId(String enterpriseId) {
        return mDatasApi.getMapReturnId(enterpriseId);
    }

    /**
     * One riskId String.
     */
    public Single<MapRiskRecord> getMapRiskInfo(String riskId) {
        return mDatasApi.getMapRiskInfo(riskId);
    }

    /**
     * areaId is an Integer, so null is forwarded as is instead of becoming 0. The same
     * holds for the Integer ids and paging values of the grid-plan calls and for the outsourcing filters below.
     */
    public Single<MaterialDetailGrid> getMaterialDetailGridLists(Integer areaId, String gname) {
        return mDatasApi.getMaterialDetailGridLists(areaId, gname);
    }

    /**
     * enterpriseId is a boxed Integer, and areaName is a String.
     */
    public Single<MaterGrid> getMaterialGridLists(Integer enterpriseId, String areaName) {
        return mDatasApi.getMaterialGridLists(enterpriseId, areaName);
    }

    /**
     * Seven String parameters with enterpriseId first. Any reordering must match DatasApi exactly,
     * since swapped Strings are not caught at compile time.
     */
    public Single<SearchMeetingsRecord> getMeetByCondition(String enterpriseId, String page, String pageSize, String stopTime, String startTime, String title, String userId) {
        return mDatasApi.getMeetByCondition(enterpriseId, page, pageSize, stopTime, startTime, title, userId);
    }

    /**
     * getMembers below takes the same pair.
     */
    public Single<MemberXjDataRecord> getMemberXjData(String enterpriseId, String userId) {
        return mDatasApi.getMemberXjData(enterpriseId, userId);
    }

    /**
     * Same pair as getMemberXjData.
     */
    public Single<MembersRecord> getMembers(String enterpriseId, String userId) {
        return mDatasApi.getMembers(enterpriseId, userId);
    }

    /**
     * fno comes first, then recordId, both Strings.
     */
    public Single<MonitorListDetailRecord> getMonitorDetail(String fno, String recordId) {
        return mDatasApi.getMonitorDetail(fno, recordId);
    }

    /**
     * page and pageSize are primitives and cannot be null, while areaCode may be.
     */
    public Single<MonitorListRecord> getMonitorList(String areaCode, int page, int pageSize) {
        // getEquipmentList further down also takes page and pageSize as ints, after an int
        // enterpriseId.
        return mDatasApi.getMonitorList(areaCode, page, pageSize);
    }

    //月会详情
    public Single<MonthMeetingDetailBean> getMonthMeetingDetail(Map<String, Object> params) {
        // Keys come from the caller.
        return mDatasApi.getMonthMeetingDetail(params);
    }

    //月会列表
    public Single<MonthMeetingBean> getMonthMeetingList(Map<String, Object> params) {
        // Keys come from the caller.
        return mDatasApi.getMonthMeetingList(params);
    }

    /**
     * getAllChannelTile returns the same ChannelBean from enterId alone.
     */
    public Single<ChannelBean> getMyChannelTile(int enterId, int userId) {
        return mDatasApi.getMyChannelTile(enterId, userId);
    }

    /**
     * Six Strings, with page first and num and content last.
     */
    public Single<TZyApplyPageInfoRecord> getMyJobTicketByUserId(String page, String pageSize, String enterId, String userId, String num, String content) {
        return mDatasApi.getMyJobTicketByUserId(page, pageSize, enterId, userId, num, content);
    }

    /**
     * Returns WarningCountBean.
     */
    public Single<WarningCountBean> getMyWarnCount(Map<String, Object> params) {
        return mDatasApi.getMyWarnCount(params);
    }

    /**
     * enterpriseId is a boxed Integer.
     */
    public Single<NewGridPlan> getNewGridPlanListsData(Integer enterpriseId,String ptype) {
        return mDatasApi.getNewGridPlanListsData(enterpriseId,ptype);
    }

    /**
     * enterpriseId is a boxed Integer, then pname.
     */
    public Single<NewGridPlanSearch> getNewGridPlanSearchListsData(Integer enterpriseId, String pname) {
        return mDatasApi.getNewGridPlanSearchListsData(enterpriseId, pname);
    }

    /**
     * One boxed Integer.
     */
    public Single<NewGridPlanCountAndName> getNewGridPlanTabCountAndName(Integer enterpriseId) {
        return mDatasApi.getNewGridPlanTabCountAndName(enterpriseId);
    }

    /**
     * Returns RelationJobTicketBean.
     */
    public Single<RelationJobTicketBean> getNotFinishApply(Map<String, Object> params) {
        return mDatasApi.getNotFinishApply(params);
    }

    /**
     * Three Strings, with hiddenId first.
     */
    public Single<NotZgRiskDetailRecord> getNotZgRiskData(String hiddenId, String userId, String userName) {
        return mDatasApi.getNotZgRiskData(hiddenId, userId, userName);
    }

    /**
     * getDeviceOnDutyList also returns OnDutyResponse.
     */
    public Single<OnDutyResponse> getOnDutyList(int enterId, int loginUserId) {
        return mDatasApi.iGetOnDutyList(enterId, loginUserId);
    }

    /**
     * Returns FindExamQuizRecord, a type shared with findExamQuiz(userId, enterpriseId) and
     * findOutSourcingQuiz.
     */
    public Single<FindExamQuizRecord> getOnlineExamQuizsList(int id) {
        return mDatasApi.getOnlineExamQuizsList(id);
    }

    /**
     * One enterpriseId String.
     */
    public Single<OrgListRecord> getOrgList(String enterpriseId) {
        return mDatasApi.getOrgList(enterpriseId);
    }

    /**
     * organId first, then paging Strings.
     */
    public Single<OrgUserListRecord> getOrgUserList(String organId, String page, String pageSize) {
        return mDatasApi.getOrgUserList(organId, page, pageSize);
    }

    /**
     * One int.
     */
    public Single<OtherSearchResponse> getOtherSearchInfo(int enterId) {
        return mDatasApi.iGetOtherSearchInfo(enterId);
    }

    /**
     * enterId and userId are boxed Integers, as in getOutsourcingManagementLists, while userName is
     * a String.
     */
    public Single<OutsourcingManagementCode> getOutsourcingManagementCode(Integer enterId, Integer userId, String userName) {
        return mDatasApi.getOutsourcingManagementCode(enterId, userId, userName);
    }

    /**
     * Takes WbJobBean and returns OutsourcingManagementDetail.
     */
    public Single<OutsourcingManagementDetail> getOutsourcingManagementDetail(WbJobBean wbJobBean) {
        return mDatasApi.getOutsourcingManagementDetail(wbJobBean);
    }

    /**
     * All five values are nullable Integers forwarded without defaults. Null, zero or negative
     * enterId and page values are not rejected here.
     */
    public Single<OutsourcingManagement> getOutsourcingManagementLists(Integer enterId, Integer page, Integer pageSize, Integer type, Integer userId) {
        return mDatasApi.getOutsourcingManagementLists(enterId, page, pageSize, type, userId);
    }

    //停车管理
    public Single<ParkingManageDetailBean> getParkingManageDetail(Map<String, Object> params) {
        // Keys come from the caller.
        return mDatasApi.getParkingManageDetail(params);
    }

    //停车管理列表
    public Single<ParkingManageListBean> getParkingManageList(Map<String, Object> params) {
        // Keys come from the caller.
        return mDatasApi.getParkingManageList(params);
    }

    /**
     * dateType, enterId, userId and orgId are ints and cannot be null. userId is sent as
     * loginUserId, an int as in getPatrolAnalysisRwzb.
     */
    public Single<PatrolAnalysisRwgkResponse> getPatrolAnalysisRwgk(int dateType, int enterId, int userId, int orgId, String planName, String planUserName, String realUserName) {
        return mDatasApi.iGetPatrolAnalysisRwgk(dateType, enterId, userId, orgId, planName, planUserName, realUserName);
    }

    /**
     * loginUserId and orgId precede planName, planUserName and realUserName. The three trailing Strings can be swapped
     * without a compile error, so their order must match DatasApi.
     */
    public Single<PatrolAnalysisRwzbResponse> getPatrolAnalysisRwzb(int dateType, int enterId, int loginUserId, int orgId, String planName, String planUserName, String realUserName) {
        return mDatasApi.iGetPatrolAnalysisRwzb(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName);
    }

    
    /**
     * This method hands its arguments straight to DatasApi.getDocumentList and
     * returns that result unchanged. Nothing here checks for null, copies a
     * map, picks a thread or handles errors. The five strings go on in declaration order, and
     * docName and page are not parsed.
     */
    public Single<DocumentListRecord> getDocumentList(String state,
                                                                     String enterpriseId,
                                                                     String docName,
                                                                     String page,
                                                                     String pageSize) {
        return mDatasApi.getDocumentList(state,
                enterpriseId,
                docName,
                page,
                pageSize);
    }

    
    /**
     * One userId String.
     */
    public Single<GetHiddenByPersonalRecord> getHiddenByPersonal(String userId) {
        return mDatasApi.getHiddenByPersonal(userId);
    }

    
    /**
     * Another of the calls that return RiskWithMultipleConditionRecord.
     */
    public Single<RiskWithMultipleConditionRecord> getHiddenDangerByScoreNo(Map<String, Object> params) {
        return mDatasApi.getHiddenDangerByScoreNo(params);
    }

    
    /**
     * Returns WarnDealCountBean.
     */
    public Single<WarnDealCountBean> getDealRiskInfoStatistics(Map<String, Object> params) {
        return mDatasApi.getDealRiskInfoStatistics(params);
    }

    
    /**
     * addDeviceRepairRecord writes to the same area with a bean.
     */
    public Single<MaintenanceRecordListBean> getDeviceRepairRecordAppList(Map<String, Object> params) {
        return mDatasApi.getDeviceRepairRecordAppList(params);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<MaintenanceRecordCountBean> getDeviceRepairRecordCount(Map<String, Object> params) {
        return mDatasApi.getDeviceRepairRecordCount(params);
    }

    
    /**
     * Returns HiddenDangerListBean.
     */
    public Single<HiddenDangerListBean> getHiddenDangerList(Map<String, Object> params) {
        return mDatasApi.getHiddenDangerList(params);
    }

    
    /**
     * enterpriseId is an int here.
     */
    public Single<EnterpriseInformationBean> getEnterpriseInformation(int enterpriseId) {
        return mDatasApi.getEnterpriseInformation(enterpriseId);
    }

    
    /**
     * Returns HLHiddenDangerBean.
     */
    public Single<HLHiddenDangerBean> getHiddenDangerStats(Map<String, Object> params) {
        return mDatasApi.getHiddenDangerStats(params);
    }

    
    /**
     * getHhDangerIdentYeKong below returns the same RiskIdentificationBean.
     */
    public Single<RiskIdentificationBean> getHhDangerIdent(Map<String, Object> params) {
        return mDatasApi.getHhDangerIdent(params);
    }

    
    /**
     * Same result type as getHhDangerIdent.
     */
    public Single<RiskIdentificationBean> getHhDangerIdentYeKong(Map<String, Object> params) {
        return mDatasApi.getHhDangerIdentYeKong(params);
    }

    
    /**
     * Despite the get prefix, this returns BaseRecord.
     */
    public Single<BaseRecord> getFlowRecord(Map<String, Object> params) {
        return mDatasApi.getFlowRecord(params);
    }

    
    /**
     * getActiveSafetyMeasureList also returns DeviceMaintenanceMeasuresBean.
     */
    public Single<DeviceMaintenanceMeasuresBean> getHandoverMeasureList(Map<String, Object> params) {
        return mDatasApi.getHandoverMeasureList(params);
    }
    
    /**
     * Keys come from the caller.
     */
    public Single<GovernmentInspectRedBean> getGovernmentInspectRed(Map<String, Object> params) {
        return mDatasApi.getGovernmentInspectRed(params);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<EducationStateBean> getEducationState(Map<String, Object> params) {
        return mDatasApi.getEducationState(params);
    }

    
    /**
     * Returns HLEducationBean.
     */
    public Single<HLEducationBean> getEduTrainStats(Map<String, Object> params) {
        return mDatasApi.getEduTrainStats(params);
    }

    
    /**
     * getSafeUser further down also returns DispatchUserRecord.
     */
    public Single<DispatchUserRecord> getDispatchUser(String companyId) {
        return mDatasApi.getDispatchUser(companyId);
    }

    
    /**
     * Returns StoragePointListBean.
     */
    public Single<StoragePointListBean> getDangerLibraryHouseList(Map<String, Object> params) {
        return mDatasApi.getDangerLibraryHouseList(params);
    }

    
    /**
     * Same result type as getMajorDangerList.
     */
    public Single<DangerListBean> getDangerList(Map<String, Object> params) {
        return mDatasApi.getDangerList(params);
    }

    
    /**
     * One int.
     */
    public Single<HiddenDangerPointBean> getHiddenDangerPoint(int enterId) {
        return mDatasApi.getHiddenDangerPoint(enterId);
    }

    
    /**
     * getHomeBoard below takes the same single userId.
     */
    public Single<GridBoardRecord> getGridBoard(String userId) {
        return mDatasApi.getGridBoard(userId);
    }

    
    /**
     * Same single String as getGridBoard.
     */
    public Single<HomeBoardRecord> getHomeBoard(String userId) {
        return mDatasApi.getHomeBoard(userId);
    }

    
    /**
     * enterpriseId, pageNum and pageSize are Integer rather than int, so a caller can pass null, and it is forwarded
     * as it is.
     */
    public Single<GridPlan> getGridPlanLists(Integer enterpriseId, String enterpriseName, Integer pageNum, Integer pageSize) {
        return mDatasApi.getGridPlanLists(enterpriseId, enterpriseName, pageNum, pageSize);
    }

    
    /**
     * pname comes last here, while getGridPlanLists puts enterpriseName second.
     */
    public Single<GridPlanDetail> getGridPlanDetailLists(Integer enterpriseId, Integer page, Integer pageSize, String pname) {
        return mDatasApi.getGridPlanDetailLists(enterpriseId, page, pageSize, pname);
    }

    
    /**
     * One boxed Integer. The name ends in Detailed, not Detail.
     */
    public Single<GridPlanDetailed> getGridPlanDetailedLists(Integer id) {
        return mDatasApi.getGridPlanDetailedLists(id);
    }

    
    /**
     * companyId is a String.
     */
    public Single<EnterpriseHiddenCountRecord> getEnterpriseHiddenCount(String companyId) {
        return mDatasApi.getEnterpriseHiddenCount(companyId);
    }

    
    /**
     * verifyAndResetPwd takes the same phone plus a code.
     */
    public Single<BaseRecord> getForgetPwdCode(String phone) {
        return mDatasApi.getForgetPwdCode(phone);
    }

    
    /**
     * getEnterMineRecordList also returns IntoWellListBean.
     */
    public Single<IntoWellListBean> getEnterMineRecordApprove(Map<String, Object> params) {
        return mDatasApi.getEnterMineRecordApprove(params);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<IntoWellListBean> getEnterMineRecordList(Map<String, Object> params) {
        return mDatasApi.getEnterMineRecordList(params);
    }

    
    /**
     * getEnterMineSwitchList also returns SwitchListBean.
     */
    public Single<SwitchListBean> getEnterMineSwitchApprove(Map<String, Object> params) {
        return mDatasApi.getEnterMineSwitchApprove(params);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<SwitchListBean> getEnterMineSwitchList(Map<String, Object> params) {
        return mDatasApi.getEnterMineSwitchList(params);
    }

    
    /**
     * Returns SchedulingBean.
     */
    public Single<SchedulingBean> getEnterMineShiftUserList(Map<String, Object> params) {
        return mDatasApi.getEnterMineShiftUserList(params);
    }

    
    /**
     * Five ints are passed by position, so exchanging page, pageSize and tExamWXUserId still compiles
     * and sends the wrong filter.
     */
    public Single<SignRecord> getFindSingHis(int loginUserId, int jId,int page, int pageSize,int tExamWXUserId) {
        return mDatasApi.getFindSingHis(loginUserId,jId,page,pageSize,tExamWXUserId);
    }

    
    /**
     * jName is the only String among five ints, fourth in the list.
     */
    public Single<TrainingExaminationRecord> getFindTrainRecord(int enterId, int loginUserId,int type, String jName,int page,int pageSize) {
        return mDatasApi.getFindTrainRecord(enterId,loginUserId,type,jName,page,pageSize);
    }

    
    /**
     * Four ints. findEntryMsg further down takes four ints in the same roles, with companyId
     * first.
     */
    public Single<ExaminationDataRecord> getFindExamJPKMate(int enterId, int loginUserId, int jId, int tExamWXUserId) {
        return mDatasApi.getFindExamJPKMate(enterId, loginUserId,jId,tExamWXUserId);
    }

    
    /**
     * Paging comes first and userId last.
     */
    public Single<FeedBackListBean> getFeedBackListAndDetail(int page, int pageSize, int userId) {
        return mDatasApi.getFeedBackListAndDetail(page, pageSize, userId);
    }

    
    /**
     * findCoordinate also returns FindCoordinateRecord.
     */
    public Single<FindCoordinateRecord> getFxMapData(String enterpriseId) {
        return mDatasApi.getFxMapData(enterpriseId);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<ElectronTicketBean> getElecTicketList(Map<String, Object> params) {
        return mDatasApi.getElecTicketList(params);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<ElectronTicketDetailBean> getElecTicketDetail(Map<String, Object> params) {
        return mDatasApi.getElecTicketDetail(params);
    }

    
    /**
     * Returns RunningResultBean.
     */
    public Single<RunningResultBean> getDangerRecordsByLastWeek(Map<String, Object> params) {
        return mDatasApi.getDangerRecordsByLastWeek(params);
    }

    
    /**
     * Returns RunningResultFeedbackBean.
     */
    public Single<RunningResultFeedbackBean> getDangerRecordsWarmByRecordId(Map<String, Object> params) {
        return mDatasApi.getDangerRecordsWarmByRecordId(params);
    }

    
    /**
     * Returns SelectEnterpriseBean.
     */
    public Single<SelectEnterpriseBean> getEnterpriseDta(Map<String, Object> params) {
        return mDatasApi.getEnterpriseDta(params);
    }
    
    /**
     * Three ints, with enterpriseId first.
     */
    public Single<EquipmentListRecord> getEquipmentList(int enterpriseId, int page,
                                                                    int pageSize) {
        return mDatasApi.getEquipmentList(enterpriseId, page,
                pageSize);
    }

    
    /**
     * findOutSourcingQuiz and enterCheckOutSourcing take eduContentId too.
     */
    public Single<EduContentRecord> getEduContentOutSourcing(String eduContentId) {
        return mDatasApi.getEduContentOutSourcing(eduContentId);
    }

    
    /**
     * organCode comes before organId, both Strings.
     */
    public Single<ZrDutyRecord> getDutyApp(String enterpriseId, String userId, String organCode, String organId) {
        return mDatasApi.getDutyApp(enterpriseId, userId, organCode, organId);
    }

    
    /**
     * One hiddenDangerId String.
     */
    public Single<HdDispatchRecord> getHdDispatchHis(String hiddenDangerId) {
        return mDatasApi.getHdDispatchHis(hiddenDangerId);
    }

    
    /**
     * getGasBean below returns GasRecord from other inputs.
     */
    public Single<GasInfoBean> getGasInfoBean(String devId) {
        return mDatasApi.getGasInfoBean(devId);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<HandoverClassBean> getHandoverRecord(Map<String, Object> params) {
        return mDatasApi.getHandoverRecord(params);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<HandoverClassDetailsBean> getHandoverRecordDetail(Map<String, Object> params) {
        return mDatasApi.getHandoverRecordDetail(params);
    }

    
    /**
     * Both ints, with hiddenDangerId first.
     */
    public Single<BaseRecord> getDangerRiskApprove(int hiddenDangerId, int state) {
        return mDatasApi.getDangerRiskApprove(hiddenDangerId, state);
    }

    
    /**
     * findTitle takes answerId as a String alone and returns the same FindTitleRecord.
     */
    public Single<FindTitleRecord> getExamResult(int enterId, int answerId) {
        return mDatasApi.getExamResult(enterId, answerId);
    }

    
    /**
     * The DatasApi method is findSpecialEquName, without the get prefix.
     */
    public Single<FindSpecialEquNameBean> getFindSpecialEquName(int enterpriseId) {
        return mDatasApi.findSpecialEquName(enterpriseId);
    }

    
    /**
     * Shares SubEnterpriseAllRecord with getSubEnterprisesAll.
     */
    public Single<SubEnterpriseAllRecord> getGridEnterprisesAll(String enterpriseId) {
        return mDatasApi.getGridEnterprisesAll(enterpriseId);
    }

    
    /**
     * The same four values as getUrgeRemind, without userId.
     */
    public Single<WarmingDangersRecord> getHiddenRemind(String enterpriseId, String page, String pageSize, String state) {
        return mDatasApi.getHiddenRemind(enterpriseId, page, pageSize, state);
    }

    
    /**
     * userName comes before userId here.
     */
    public Single<GridOrganizationBean> getGridOrganzitionUser(String enterpriseId, String userName, String userId, String type) {
        return mDatasApi.getGridOrganzitionUser(enterpriseId, userName, userId, type);
    }

    
    /**
     * enterpriseId is first here.
     */
    public Single<ElectricaRecord> getElectricalBean(String enterpriseId, String status, String meterAddr) {
        return mDatasApi.getElectricalBean(enterpriseId, status, meterAddr);
    }

    
    /**
     * enterpriseId is second here, after devName.
     */
    public Single<GasRecord> getGasBean(String devName, String enterpriseId, String status) {
        return mDatasApi.getGasBean(devName, enterpriseId, status);
    }

    
    /**
     * organId is a string with no numeric check, like the paging values of getHiddenRemind.
     */
    public Single<SubEnterUserRecord> getGridSubEnterUser(String enterpriseId, String userId, String time, String organName, String organId) {
        return mDatasApi.getGridSubEnterUser(enterpriseId, userId, time, organName, organId);
    }

    
    /**
     * getRiskPointCount further down has a similar list but adds name after date.
     */
    public Single<RiskGridTotalBean> getGridRiskFirstData(String enterpriseId, String date, String level, String riskType) {
        return mDatasApi.getGridRiskFirstData(enterpriseId, date, level, riskType);
    }

    
    /**
     * Returns RiskRangeBean.
     */
    public Single<RiskRangeBean> getDistanceOffRisk(Map<String, Object> params) {
        return mDatasApi.getDistanceOffRisk(params);
    }

    
    /**
     * Returns ImeiCodeBean.
     */
    public Single<ImeiCodeBean> getImeiByUserId(Map<String, Object> params) {
        return mDatasApi.getImeiByUserId(params);
    }

    
    /**
     * getBjPointByDangerSource returns GongKongMonitorDetailBean.
     */
    public Single<GongKongMonitorBean> getGongKongList(Map<String, Object> params) {
        return mDatasApi.getGongKongList(params);
    }

    //    补卡审批
    
    public Single<DeviceSupplementCardApproveListResponse> getDeviceSupplementCardApproveList(int type, int loginUserId, String applyUserName) {
        // From here on, most DatasApi methods carry an i prefix (iGet..., iDefaultCarPeopleInfo)
        // while the wrappers do not. This one passes loginUserId and applyUserName with the type but
        // no page size.
        return mDatasApi.iGetDeviceSupplementCardApproveList(type, loginUserId, applyUserName);
    }

    //    外出审批用户数据
    
    public Single<GoOutApproveUserResponse> getGoOutApproveUserInfo(int enterpriseId, int userId) {
        // Both ints.
        return mDatasApi.iGetGoOutApproveUserInfo(enterpriseId, userId);
    }

    //    外出审批
    
    public Single<GoOutApproveListResponse> getGoOutApproveList(String startTime, String endTime, int type, int userId, String userName) {
        // getSupplementCardApproveList further down has the same five-value shape.
        return mDatasApi.iGetGoOutApproveList(startTime, endTime, type, userId, userName);
    }

    //    外出打卡记录
    
    public Single<GoOutClockInRecordResponse> getGoOutClockInRecordList(String startTime, String endTime, int userId, int pageNum, int pageSize) {
        // getClockInRecordList puts enterId first and names the paging value page, not pageNum.
        return mDatasApi.iGetGoOutClockInRecordList(startTime, endTime, userId, pageNum, pageSize);
    }

    //     设备种类
    
    public Single<DeviceCategoryResponse> getDeviceCategory(int enterpriseId) {
        // One int.
        return mDatasApi.iGetDeviceCategory(enterpriseId);
    }

    //     设备标签
    
    public Single<DeviceTagResponse> getDeviceTag(int enterpriseId) {
        // One int.
        return mDatasApi.iGetDeviceTag(enterpriseId);
    }

    //     设备总数
    
    public Single<DeviceCountResponse> getDeviceCount(int enterpriseId) {
        // One int.
        return mDatasApi.iGetDeviceCount(enterpriseId);
    }

    //     外包信息
    
    public Single<OutsourceResponse> getEnterpriseOutsourceInfo(int enterpriseId) {
        // One int.
        return mDatasApi.iGetEnterpriseOutsourceInfo(enterpriseId);
    }

    //     所有设备
    
    public Single<DeviceListResponse> getDeviceList(int deviceId, int deviceTypeId, int enterpriseId, String installAddress, String operateManName, int orgId, int page, int pageSize, String specifications,
                                                                   int tagId, String typeCode, int useBehavior, String kind, String classify, String breed) {
        // All fifteen values go to DatasApi by position. Several neighbours share a type
        // (orgId, page and pageSize; kind, classify and breed), so swapping two of
        // them still compiles and only shows up as a wrong filter in the request. Keep this order
        // in step with the DatasApi declaration. The int filters cannot be null, so the caller has
        // to choose some value to mean "no filter".
        return mDatasApi.iGetDeviceList(deviceId, deviceTypeId, enterpriseId, installAddress, operateManName, orgId, page, pageSize, specifications, tagId, typeCode, useBehavior, kind, classify, breed);
    }

    //     设备检查表
    
    public Single<DeviceCheckBoardResponse> getDeviceCheckBoardData(int enterpriseId) {
        // One int.
        return mDatasApi.iGetDeviceCheckBoardData(enterpriseId);
    }

    //     设备详情
    
    public Single<DeviceDetailResponse> getDeviceDetailData(int deviceId) {
        // getDeviceDetail below takes a map and returns SpecialDeviceInformationBean.
        return mDatasApi.iGetDeviceDetailData(deviceId);
    }

    
    /**
     * Keys come from the caller.
     */
    public Single<SpecialDeviceInformationBean> getDeviceDetail(Map<String, Object> params) {
        return mDatasApi.getDeviceDetail(params);
    }

    
    /**
     * Same result type as getOnDutyList.
     */
    public Single<OnDutyResponse> getDeviceOnDutyList(int enterpriseId, int userId) {
        return mDatasApi.iGetDeviceOnDutyList(enterpriseId, userId);
    }

    
    /**
     * Five ints, with dateType first.
     */
    public Single<DevicePatrolPlanResponse> getDevicePatrolPlanList(int dateType, int enterId, int loginUserId, int page, int pageSize) {
        return mDatasApi.iGetDevicePatrolPlanList(dateType, enterId, loginUserId, page, pageSize);
    }

    
    /**
     * taskId comes before state here, while getPatrolRecordDetail takes state first.
     */
    public Single<DevicePatrolTaskResponse> getDevicePatrolTaskList(int taskId, int state, int page, int pageSize) {
        return mDatasApi.iGetDevicePatrolTaskList(taskId, state, page, pageSize);
    }

    
    /**
     * One int.
     */
    public Single<DeviceRepairTeamResponse> getDeviceRepairTeam(int enterpriseId) {
        return mDatasApi.iGetDeviceRepairTeam(enterpriseId);
    }

    
    /**
     * No arguments are passed.
     */
    public Single<DeviceUseDetailResponse> getDeviceUseDetail() {
        return mDatasApi.iGetDeviceUseDetail();
    }

    //     获取默认代表用车人信息
    
    public Single< DefaultCarPeopleResponse > getDefaultCarPeopleInfo(int enterpriseId) {
        // The DatasApi method is iDefaultCarPeopleInfo, with no Get in its name.
        return mDatasApi.iDefaultCarPeopleInfo(enterpriseId);
    }

    //    获取外出信息
    
    public Single< GoingOutApproveResponse > getGoingOutApproveInfo(int id) {
        // One int key.
        return mDatasApi.iGetGoingOutApproveInfo(id);
    }

    //     特殊作业类型
    
    public Single<SpecialOpeTypeBean> getFindSpecialOpeType(int enterpriseId) {
        // The DatasApi method is findSpecialOpeType.
        return mDatasApi.findSpecialOpeType(enterpriseId);
    }

    
    public Single<DangerAnalysisResponse> getHiddenDangerAnalysisInfo(int enterpriseId, String orgIds, String time, String type) {
        // orgIds is a single String despite the plural name.
        return mDatasApi.iGetHiddenDangerAnalysisInfo(enterpriseId, orgIds, time, type);
    }

    
    public Single<DangerResponse> getHiddenDangerData(Map<String, Object> params) {
        // getHiddenDangerDataNew below returns DangerNewResponse.
        return mDatasApi.iGetHiddenDangerData(params);
    }

    
    public Single<DangerNewResponse> getHiddenDangerDataNew(Map<String, Object> params) {
        // Keys come from the caller.
        return mDatasApi.iGetHiddenDangerDataNew(params);
    }

    
    public Single<SetUpAqcsBean> getEnterSecuMeas(Map<String, Object> map) {
        // Returns SetUpAqcsBean.
        return mDatasApi.getEnterSecuMeas(map);
    }

    
    public Single<EnterFactoryApprovalBean> getFinishProjFlow(Map<String, Object> map) {
        // Same result type as getToDoProjFlow.
        return mDatasApi.getFinishProjFlow(map);
    }

    
    public Single<AdmissionApprovalBean> getFinishJobEnterFlow(Map<String, Object> map) {
        // Same result type as getToDoJobEnterFlow.
        return mDatasApi.getFinishJobEnterFlow(map);
    }

    
    public Single<EnterprisePermissionBean> getEnterpriseAttrByCode(Map<String, Object> map) {
        // Returns EnterprisePermissionBean.
        return mDatasApi.getEnterpriseAttrByCode(map);
    }

    
    public Single<IntoWellDetailBean> getEnterMineApproveDetail(Map<String, Object> map) {
        // Keys come from the caller.
        return mDatasApi.getEnterMineApproveDetail(map);
    }

    
    public Single<SwitchDetailBean> getEnterSwitchApproveDetail(Map<String, Object> map) {
        // Keys come from the caller.
        return mDatasApi.getEnterSwitchApproveDetail(map);
    }

    /**
     * Returns BaseRecordTwo.
     */
    public Single<BaseRecordTwo> getAnalysisStander(Map<String, Object> map) {
        return mDatasApi.getAnalysisStander(map);
    }

    /**
     * Returns AirLiquidTicketStandardBean.
     */
    public Single<AirLiquidTicketStandardBean> getAnalysisStanderNew(Map<String, Object> map) {
        return mDatasApi.getAnalysisStanderNew(map);
    }

    /**
     * getArea takes the same areaCode and returns AreaRecord.
     */
    public Single<AreaListBean> getAreaList(String areaCode) {
        return mDatasApi.getAreaList(areaCode);
    }

    /**
     * One int.
     */
    public Single<BannerRecord> getBanner(int enterId) {
        return mDatasApi.getBanner(enterId);
    }

    /**
     * dealWork and checkWork also take workApplyId first.
     */
    public Single<CommitsRecord> finishWork(String workApplyId) {
        return mDatasApi.finishWork(workApplyId);
    }

    /**
     * The IDs are Strings, while the paging values are ints.
     */
    public Single<WaitDealRecord> findWaitDeal(String enterpriseId, String loginId, int page, int pageSize) {
        return mDatasApi.findWaitDeal(enterpriseId, loginId, page, pageSize);
    }

    /**
     * Four Strings, with isCheck last.
     */
    public Single<FindWorkOutRecord> findWork(String acceptorId, String auditorId, String cusEntId, String isCheck) {
        return mDatasApi.findWork(acceptorId, auditorId, cusEntId, isCheck);
    }

    /**
     * Eight Strings, with dates then paging values last.
     */
    public Single<FindWorkRecord> findWorkList(String outEntId, String workName, String workStatus, String workUserId, String startDate, String endDate, String page, String pageSize) {
        return mDatasApi.findWorkList(outEntId, workName, workStatus, workUserId, startDate, endDate, page, pageSize);
    }

    /**
     * One key plus paging Strings.
     */
    public Single<MyDocRecord> findToMyDoc(String enterpriseId, String page, String pageSize) {
        return mDatasApi.findToMyDoc(enterpriseId, page, pageSize);
    }

    /**
     * The overload of findUserInfo with four Strings.
     */
    public Single<FindUserInfoRecord> findUserInfo(String enterpriseId, String organCode, String userName, String phone) {
        return mDatasApi.findUserInfo(enterpriseId, organCode, userName, phone);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> finishProject(Map<String, Object> map) {
        return mDatasApi.finishProject(map);
    }

    /**
     * getClassInfo below takes the same pair and returns ClassInfomationRecord.
     */
    public Single<ClassInfoRecord> getClassInfoShow(int enterId, String userId) {
        return mDatasApi.getClassInfoShow(enterId, userId);
    }

    /**
     * Both Strings.
     */
    public Single<GainPaperListRecord> gainPaperList(String enterpriseId, String userId) {
        return mDatasApi.gainPaperList(enterpriseId, userId);
    }

    /**
     * Same inputs as getClassInfoShow, with a different record type.
     */
    public Single<ClassInfomationRecord> getClassInfo(int enterId, String userId) {
        return mDatasApi.getClassInfo(enterId, userId);
    }

    /**
     * Both Strings.
     */
    public Single<GainPaperRecord> gainPaper(String enterpriseId, String id) {
        return mDatasApi.gainPaper(enterpriseId, id);
    }

    /**
     * endTime comes before startTime, both Strings, so a swap compiles.
     */
    public Single<CommitsRecord> finishOnlineTrain(int enterpriseId, String endTime, String startTime, int trainId, int loginUserId, String userName) {
        return mDatasApi.finishOnlineTrain(enterpriseId, endTime, startTime, trainId, loginUserId, userName);
    }

    /**
     * One operatingId String.
     */
    public Single<FindSpecialOpeDetailRecord> findSpecialOpeDetail(String operatingId) {
        return mDatasApi.findSpecialOpeDetail(operatingId);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> finishWbJob(Map<String, Object> map) {
        return mDatasApi.finishWbJob(map);
    }

    /**
     * One workId String.
     */
    public Single<WorkDetailRecord> findWorkDetail(String workId) {
        return mDatasApi.findWorkDetail(workId);
    }

    /**
     * One cusEntId String.
     */
    public Single<WorkTypeDropdownRecord> findWorkTypeForDropdown(String cusEntId) {
        return mDatasApi.findWorkTypeForDropdown(cusEntId);
    }

    /**
     * One loginId String.
     */
    public Single<WorkCountRecord> findWorkCont(String loginId) {
        return mDatasApi.findWorkCont(loginId);
    }

    /**
     * Returns QueryTaskwithPageRecordTwo.
     */
    public Single<QueryTaskwithPageRecordTwo> findUserTaskById(int id) {
        return mDatasApi.findUserTaskById(id);
    }

    /**
     * yearMonth is one String.
     */
    public Single<FindUpHiddenRecord> findUpHiddenData(String enterpriseId, String yearMonth) {
        return mDatasApi.findUpHiddenData(enterpriseId, yearMonth);
    }

    /**
     * Both Strings.
     */
    public Single<DCSRecord> getDCSBean(String enterpriseId, String state) {
        return mDatasApi.getDCSBean(enterpriseId, state);
    }

    /**
     * The DatasApi method is findTrainDetail1.
     */
    public Single<FindTrainDetailRecord> findTrainDetail(String loginUserId, String trainId) {
        return mDatasApi.findTrainDetail1(loginUserId, trainId);
    }

    /**
     * One enterpriseId String.
     */
    public Single<DCSNumRecord> getDCSNumBean(String enterpriseId) {
        return mDatasApi.getDCSNumBean(enterpriseId);
    }

    /**
     * Returns BaseRecord despite the get prefix.
     */
    public Single<BaseRecord> getAdvicePer(String userId) {
        return mDatasApi.getAdvicePer(userId);
    }

    /**
     * The String form of the FindTitleRecord lookup.
     */
    public Single<FindTitleRecord> findTitle(String answerId) {
        return mDatasApi.findTitle(answerId);
    }

    /**
     * One enterpriseId String.
     */
    public Single<FindVideosRecord> findVideos(String enterpriseId) {
        return mDatasApi.findVideos(enterpriseId);
    }

    /**
     * Returns VoiceRecord.
     */
    public Single<VoiceRecord> findVoiceRecord(String enterpriseId) {
        return mDatasApi.findVoiceRecord(enterpriseId);
    }

    /**
     * getCollects also returns ChannelDataBean.
     */
    public Single<ChannelDataBean> getChannelDatas(int cid, int enterId, int page, int pageSize) {
        return mDatasApi.getChannelDatas(cid, enterId, page, pageSize);
    }

    /**
     * One int.
     */
    public Single<ChannelBean> getAllChannelTile(int enterId) {
        return mDatasApi.getAllChannelTile(enterId);
    }

    /**
     * Three ints, with userId first.
     */
    public Single<ChannelDataBean> getCollects(int userId, int page, int pageSize) {
        return mDatasApi.getCollects(userId, page, pageSize);
    }

    /**
     * getLikeAndColl also returns ChannelDetailBean.
     */
    public Single<ChannelDetailBean> getChannelDetail(int id) {
        return mDatasApi.getChannelDetail(id);
    }

    /**
     * Returns SysMenuRecord.
     */
    public Single<SysMenuRecord> findSysMenuNameList(String enterpriseId) {
        return mDatasApi.findSysMenuNameList(enterpriseId);
    }

    /**
     * Returns PersonAccessTaskCountBean.
     */
    public Single<PersonAccessTaskCountBean> getApproveCount(Map<String, Object> map) {
        return mDatasApi.getApproveCount(map);
    }

    /**
     * Returns DeviceMaintenanceApproveBean.
     */
    public Single<DeviceMaintenanceApproveBean> getCurrentPendingRecord(Map<String, Object> map) {
        return mDatasApi.getCurrentPendingRecord(map);
    }

    /**
     * Returns OutEnterRecordListBean.
     */
    public Single<OutEnterRecordListBean> getDangerChemicalsRecordList(Map<String, Object> map) {
        return mDatasApi.getDangerChemicalsRecordList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<PointDetailBean> getBjPointDetail(Map<String, Object> map) {
        return mDatasApi.getBjPointDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<PointWarningRecordBean> getBjWarnRecordList(Map<String, Object> map) {
        return mDatasApi.getBjWarnRecordList(map);
    }

    /**
     * This call takes no arguments; any request parameters come from the DatasApi
     * declaration alone.
     */
    public Single<CustomerRecord> getCustomer() {
        return mDatasApi.getCustomer();
    }

    /**
     * Returns HiddenDangerRecordBean.
     */
    public Single<HiddenDangerRecordBean> getBbHiddenDangers(Map<String, Object> map) {
        return mDatasApi.getBbHiddenDangers(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<PointManageBean> getBjPointList(Map<String, Object> map) {
        return mDatasApi.getBjPointList(map);
    }

    /**
     * Returns ProcessAlarmConfigBean.
     */
    public Single<ProcessAlarmConfigBean> getBjyhConfig(Map<String, Object> map) {
        return mDatasApi.getBjyhConfig(map);
    }

    /**
     * Returns GongKongMonitorDetailBean.
     */
    public Single<GongKongMonitorDetailBean> getBjPointByDangerSource(Map<String, Object> map) {
        return mDatasApi.getBjPointByDangerSource(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<PointWarningCountBean> getBjWarnRecordTimes(Map<String, Object> map) {
        return mDatasApi.getBjWarnRecordTimes(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<PointRecordDetailBean> getBjWarnRecordDetail(Map<String, Object> map) {
        return mDatasApi.getBjWarnRecordDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<PointDataBean> getBjPointData(Map<String, Object> map) {
        return mDatasApi.getBjPointData(map);
    }

    /**
     * Returns StoragePointDetailBean.
     */
    public Single<StoragePointDetailBean> getDangerLibraryHouseDetail(Map<String, Object> map) {
        return mDatasApi.getDangerLibraryHouseDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<SafeCommitBookListBean> getCompanyPromiseList(Map<String, Object> map) {
        return mDatasApi.getCompanyPromiseList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<DangerChemicalsListBean> getDangerChemicalsList(Map<String, Object> map) {
        return mDatasApi.getDangerChemicalsList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<DangerChemicalDetailBean> getDangerChemicalsDetail(Map<String, Object> map) {
        return mDatasApi.getDangerChemicalsDetail(map);
    }

    /**
     * getCompanyPromiseById also returns SafeCommitBookDetailBean.
     */
    public Single<SafeCommitBookDetailBean> getCompanyPromiseOne(Map<String, Object> map) {
        return mDatasApi.getCompanyPromiseOne(map);
    }

    /**
     * Returns GovernmentInspectRecordBean.
     */
    public Single<GovernmentInspectRecordBean> getCheckTaskRecordByEnterId(Map<String, Object> map) {
        return mDatasApi.getCheckTaskRecordByEnterId(map);
    }

    /**
     * Returns GetAqcsDataBean.
     */
    public Single<GetAqcsDataBean> getAqcsData(Map<String, Object> map) {
        return mDatasApi.getAqcsData(map);
    }

    /**
     * Same result type as getHandoverMeasureList.
     */
    public Single<DeviceMaintenanceMeasuresBean> getActiveSafetyMeasureList(Map<String, Object> map) {
        return mDatasApi.getActiveSafetyMeasureList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<AirLiquidTicketCountBean> getApplyOrderTatalCount(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderTatalCount(map);
    }

    /**
     * getChooseApplyOrderPlan also returns AirLiquidTicketListBean.
     */
    public Single<AirLiquidTicketListBean> getApplyOrderPlanList(Map<String, Object> map) {
        return mDatasApi.getApplyOrderPlanList(map);
    }

    /**
     * Returns AdmissionApprovalRecordBean.
     */
    public Single<AdmissionApprovalRecordBean> getCommonQryFlowNodes(Map<String, Object> map) {
        return mDatasApi.getCommonQryFlowNodes(map);
    }

    /**
     * Returns GovernmentInspectTaskBean.
     */
    public Single<GovernmentInspectTaskBean> getCheckTaskByEnterId(Map<String, Object> map) {
        return mDatasApi.getCheckTaskByEnterId(map);
    }

    /**
     * Returns MaintenanceDeviceBean.
     */
    public Single<MaintenanceDeviceBean> getChooseDeviceList(Map<String, Object> map) {
        return mDatasApi.getChooseDeviceList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<VideoAiAnalyseDetailBean> getAIWarnDataDetail(Map<String, Object> map) {
        return mDatasApi.getAIWarnDataDetail(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<VideoAiAnalyseBean> getAIWarnData(Map<String, Object> map) {
        return mDatasApi.getAIWarnData(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<VideoAiButtonBean> getAIWarnDataButtonInfo(Map<String, Object> map) {
        return mDatasApi.getAIWarnDataButtonInfo(map);
    }

    /**
     * One int.
     */
    public Single<CockpitInfoResponse> getCockpitInfo(int enterId) {
        return mDatasApi.iGetCockpitInfo(enterId);
    }

    /**
     * apprUserId and applyUserId are adjacent ints, so swapping them compiles.
     */
    public Single<CustomJobApplyBean> getCustomjobApplyData(int enterId, int apprUserId, int applyUserId, String qryType, int page, int pageSize) {
        return mDatasApi.getCustomjobApplyData(enterId, apprUserId, applyUserId, qryType, page, pageSize);
    }

    /**
     * One int.
     */
    public Single<CustomJobShowDetailBean> getCustomjobCheckDetail(int applyId) {
        return mDatasApi.getCustomjobCheckDetail(applyId);
    }

    /**
     * Another call that returns CustomJobApplyBean.
     */
    public Single<CustomJobApplyBean> getCustomjobCheckData(int userId, int page, int pageSize) {
        return mDatasApi.getCustomjobCheckData(userId, page, pageSize);
    }

    /**
     * One int.
     */
    public Single<CustomJobTypeBean> getCustomjobType(int enterId) {
        return mDatasApi.getCustomjobType(enterId);
    }

    /**
     * The five Strings between the leading int and the two trailing ints are bound by position only,
     * so keep their order in step with DatasApi.
     */
    public Single<CustomJobApplyBean> getCustomjobApplyData2(int enterId, String ztype, String zname, String applyUserId, String startTime, String endTime, int page, int pageSize) {
        // applyUserId is a String here but an int in getCustomjobApplyData. Both return
        // CustomJobApplyBean.
        return mDatasApi.getCustomjobApplyData2(enterId, ztype, zname, applyUserId, startTime, endTime, page, pageSize);
    }

    /**
     * The DatasApi method is getAnalyDevices.
     */
    public Single<FxDeviceBean> getAnalysisDevices(String enterId) {
        return mDatasApi.getAnalyDevices(enterId);
    }

    /**
     * Returns CustomJobTicketRedDotBean.
     */
    public Single<CustomJobTicketRedDotBean> getCzyApplyTask(Map<String, Object> map) {
        return mDatasApi.getCzyApplyTask(map);
    }

    /**
     * Returns AbnormalTypeBean.
     */
    public Single<AbnormalTypeBean> getAbnormalType(Map<String, Object> map) {
        return mDatasApi.getAbnormalType(map);
    }

    /**
     * awardSummary also returns AwardSummaryRecord.
     */
    public Single<AwardSummaryRecord> getAwardPage(Map<String, Object> map) {
        return mDatasApi.getAwardPage(map);
    }

    /**
     * Same result type as getCompanyPromiseOne.
     */
    public Single<SafeCommitBookDetailBean> getCompanyPromiseById(Map<String, Object> map) {
        return mDatasApi.getCompanyPromiseById(map);
    }

    /**
     * Returns AreaRecord.
     */
    public Single<AreaRecord> getArea(String areaCode) {
        return mDatasApi.getArea(areaCode);
    }

    /**
     * Keys come from the caller.
     */
    public Single<AirLiquidTicketDetailBean> getApplyOrderPlanDetail(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderPlanDetail(map);
    }

    /**
     * Returns AirLiquidTicketConstantBean.
     */
    public Single<AirLiquidTicketConstantBean> getContansConfig(@QueryMap Map<String, Object> map) {
        return mDatasApi.getContansConfig(map);
    }

    /**
     * Same four leading values as tZyApplyPageInfo, with enterId added last.
     */
    public Single<TZyApplyPageInfoRecord> getConfirmingList(String page, String pageSize, String types, String userId, String enterId) {
        return mDatasApi.getConfirmingList(page, pageSize, types, userId, enterId);
    }

    /**
     * Returns SearchUserRecord.
     */
    public Single<SearchUserRecord> getApplyOrderQianFaList(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderQianFaList(map);
    }

    /**
     * Same result type as getApplyOrderPlanList.
     */
    public Single<AirLiquidTicketListBean> getChooseApplyOrderPlan(@QueryMap Map<String, Object> map) {
        return mDatasApi.getChooseApplyOrderPlan(map);
    }

    /**
     * Returns DeviceMaintenancePdfBean.
     */
    public Single<DeviceMaintenancePdfBean> getAttachmentList(Map<String, Object> map) {
        return mDatasApi.getAttachmentList(map);
    }

    /**
     * Returns GetZpUsersRecord.
     */
    public Single<GetZpUsersRecord> getApplyOrderGuardianList(@QueryMap Map<String, Object> map) {
        return mDatasApi.getApplyOrderGuardianList(map);
    }

    /**
     * Returns MineJobTicketModifyApproveBean.
     */
    public Single<MineJobTicketModifyApproveBean> getCanUpdateApproveList(Map<String, Object> map) {
        return mDatasApi.getCanUpdateApproveList(map);
    }

    /**
     * Returns GovernmentInspectDetailBean.
     */
    public Single<GovernmentInspectDetailBean> getCheckTaskByTaskId(Map<String, Object> map) {
        return mDatasApi.getCheckTaskByTaskId(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<GovernmentInspectRecordDetailBean> getCheckTaskRecordDetail(Map<String, Object> map) {
        return mDatasApi.getCheckTaskRecordDetail(map);
    }

    /**
     * A third way to get WorkAnalysisRecordResponse, here from applyId alone.
     */
    public Single<WorkAnalysisRecordResponse> getCustomWorkAnalysisRecord(int applyId) {
        return mDatasApi.getCustomWorkAnalysisRecord(applyId);
    }

    /**
     * getAqCsDataByApplyId below returns AqCsInfoResponse.
     */
    public Single<AqCsResponse> getAqCsDataByTicketType(int zyType) {
        return mDatasApi.iGetAqCsDataByTicketType(zyType);
    }

    /**
     * One int.
     */
    public Single<AqCsInfoResponse> getAqCsDataByApplyId(int applyId) {
        return mDatasApi.iGetAqCsDataByApplyId(applyId);
    }

    /**
     * One int regId.
     */
    public Single<CommentListResponse> getCommentList(int regId) {
        return mDatasApi.iGetCommentList(regId);
    }

    /**
     * Both ints, with applyId first.
     */
    public Single<AutoAnalysisResponse> getAutoAnalysisData(int applyId, int type) {
        return mDatasApi.iGetAutoAnalysisData(applyId, type);
    }

    /**
     * startTime and endTime are sent as given, so their format is whatever iGetClockInRecordList
     * expects. userId and page are not checked here, and zero or negative values go through
     * as they are.
     */
    public Single<ClockInRecordResponse> getClockInRecordList(int enterId, String startTime, String endTime, int userId, int page, int pageSize) {
        return mDatasApi.iGetClockInRecordList(enterId, startTime, endTime, userId, page, pageSize);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ClockInRecordResponse> getAllStaffClockInRecordList(Map<String, Object> map) {
        return mDatasApi.iGetAllStaffClockInRecordList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<GoOutClockInRecordResponse> getAllStaffGoOutClockInRecordList(Map<String, Object> map) {
        return mDatasApi.iGetAllStaffGoOutClockInRecordList(map);
    }

  /**
   * One enterpriseId String.
   */
  public Single<EpidemicQryCurrentRecord> epidemicQryCurrentData(String enterpriseId) {
      return  mDatasApi.epidemicQryCurrentData(enterpriseId);
  }
  /**
   * One riskPointId String.
   */
  public Single<RiskNotificationCardRecord> exportRiskForApp(String riskPointId) {
      return  mDatasApi.exportRiskForApp(riskPointId);
  }
  /**
   * Takes EpidmicBean.
   */
  public Single<CommitsRecord> epidemicApply(EpidmicBean data) {
       return  mDatasApi.epidemicApply(data);
  }
  /**
   * Returns AppResourceRecord.
   */
  public Single<AppResourceRecord> findAPPMenuByUserId(String userId) {
      return  mDatasApi.findAPPMenuByUserId(userId);
  }
  /**
   * One enterpriseId String.
   */
  public Single<NewestNoticeRecord> findAPPNewestNotice(String enterpriseId) {
      return  mDatasApi.findAPPNewestNotice(enterpriseId);
  }
  /**
   * The paging value is named curPage.
   */
  public Single<AppNoticeRecord> findAPPNotice(String enterpriseId, String curPage, String pageSize) {
      return mDatasApi.findAPPNotice(enterpriseId, curPage, pageSize);
  }
  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> deleteCompanyPromise(Map<String, Object> map ) {
      return mDatasApi.deleteCompanyPromise(map);
  }

  /**
   * orgId sits between enterpriseId and startDate. Callers must keep this order, because the compiler
   * cannot catch a swap between String arguments.
   */
  public Single<FindAllAntimicrobialRecord> findAllAntimicrobial(String enterpriseId, String orgId, String startDate, String endDate) {
      return mDatasApi.findAllAntimicrobial(enterpriseId,  orgId,  startDate, endDate);
  }

  /**
   * Same four Strings in the same order as findAllAntimicrobial.
   */
  public Single<FindAllOperationRecord> findAllOperation(String enterpriseId, String orgId, String startDate, String endDate) {
      return mDatasApi.findAllOperation(enterpriseId,  orgId,  startDate, endDate);
  }
  /**
   * enterpriseId comes last here.
   */
  public Single<FindAnswerRecord> findAnswerRecord(String examType,  String page, String pageSize,  String userId , String enterpriseId) {
      return mDatasApi.findAnswerRecord(examType,  page, pageSize,  userId,  enterpriseId);
  }

  /**
   * isDelete and isToday are Strings.
   */
  public Single<FindBroadcastRecord> findBroadcast(String enterpriseId, String isDelete, String isToday, String page, String pageSize) {
      return mDatasApi.findBroadcast(enterpriseId, isDelete, isToday, page,  pageSize);
  }
  /**
   * One enterpriseId String.
   */
  public Single<BufferEnterDateRecord> findBufferEnterpriseDate(String enterpriseId) {
      return mDatasApi.findBufferEnterpriseDate(enterpriseId);
  }
  /**
   * One enterpriseId String.
   */
  public Single<BufferEnterVersionRecord> findBufferEnterpriseVersion(String enterpriseId) {
      return mDatasApi.findBufferEnterpriseVersion(enterpriseId);
  }

  /**
   * userId comes before type here.
   */
  public Single<FindByUserIdRecord> findByUserId(String userId, String type) {
      return mDatasApi.findByUserId(userId, type);
  }

  /**
   * Same result type as getFxMapData.
   */
  public Single<FindCoordinateRecord> findCoordinate(String enterpriseId, String type) {
      return mDatasApi.findCoordinate(enterpriseId, type);
  }

  /**
   * One outEntId String.
   */
  public Single<CusNamesDropdownRecord> findCusNamesForDropdown(String outEntId) {
      return mDatasApi.findCusNamesForDropdown(outEntId);
  }

  /**
   * Both Strings.
   */
  public Single<FindDailyLabelRecord> findDailyLabel(String enterpriseId, String userId) {
      return mDatasApi.findDailyLabel(enterpriseId, userId);
  }

  /**
   * Returns HospitalScanRecord.
   */
  public Single<HospitalScanRecord> findEduContent(String cusEntId, String page, String pageSize) {
      return mDatasApi.findEduContent(cusEntId, page, pageSize);
  }

  /**
   * Four ints, with companyId first.
   */
  public Single<SignInfoRecord> findEntryMsg(int companyId, int loginUserId, int jId, int tExamWXUserId) {
      return mDatasApi.findEntryMsg(companyId, loginUserId, jId, tExamWXUserId);
  }

  /**
   * Returns VisitRecordTwo.
   */
  public Single<VisitRecordTwo> findEntryRecordById(int companyId, int recordId) {
      return mDatasApi.findEntryRecordById(companyId, recordId);
  }

  /**
   * Returns FindMockExamRecord, as findExamQuiz(reviewId) and findMockExam do.
   */
  public Single<FindMockExamRecord> findExamQues(Map<String, Object> map) {
      return mDatasApi.findExamQues(map);
  }

  /**
   * The two-String overload, returning FindExamQuizRecord.
   */
  public Single<FindExamQuizRecord> findExamQuiz(String userId, String enterpriseId) {
      return mDatasApi.findExamQuiz(userId, enterpriseId);
  }

  /**
   * One int.
   */
  public Single<PaperDetail> findExamWXPaperDetail(int paperId) {
      return mDatasApi.findExamWXPaperDetail(paperId);
  }
  /**
   * serviceProvince before serviceCity.
   */
  public Single<ExpertRecord> findExpert(String serviceProvince, String serviceCity, String page, String pageSize) {
      return mDatasApi.findExpert(serviceProvince, serviceCity, page, pageSize);
  }

  /**
   * Both Strings.
   */
  public Single<FindGridEnterDetailRecord> findGridEnterDetail(String enterpriseId, String type) {
      return mDatasApi.findGridEnterDetail(enterpriseId, type);
  }


  /**
   * dealHandover takes HandoverRecord.ObjectBean, the inner type of this result.
   */
  public Single<HandoverRecord> findHandover(String enterpriseId, String userId, String deptId) {
      return mDatasApi.findHandover(enterpriseId, userId, deptId);
  }
  /**
   * Both Strings.
   */
  public Single<HandoverInspectRecord> findHandoverInspectContent(String enterpriseId, String deptId) {
      return mDatasApi.findHandoverInspectContent(enterpriseId, deptId);
  }
  /**
   * Five Strings, with deptId second.
   */
  public Single<FindHandoverRecord> findHandoverRecord(String enterpriseId, String deptId, String loginId, String page, String pageSize) {
      return mDatasApi.findHandoverRecord(enterpriseId, deptId, loginId, page, pageSize);
  }
  /**
   * One hiddenId String.
   */
  public Single<FindHiddenRecord> findHiddenById(String hiddenId ) {
      return mDatasApi.findHiddenById(hiddenId);
  }
  /**
   * enterpriseId then year.
   */
  public Single<FindHiddenYearRecord> findHiddenDataByYear(String enterpriseId, String year) {
      return mDatasApi.findHiddenDataByYear(enterpriseId, year);
  }

  /**
   * enterpriseId comes before year here, as in findHiddenDataByYear.
   */
  public Single<FindHiddenRectifyRecord> findHiddenRectify(String enterpriseId, String year) {
      return mDatasApi.findHiddenRectify(enterpriseId, year);
  }


  /**
   * One managerId String.
   */
  public Single<FindManagerDetailRecord> findManagerDetail(String managerId ) {
      return mDatasApi.findManagerDetail(managerId);
  }

  /**
   * The seven-String overload. One-argument calls go to the detail endpoint instead.
   */
  public Single<FindDisputesRecord> findMedicalDisputesRecord( String enterpriseId,  String organId, String userId, String startTime,
                                                          String endTime, String page, String pageSize ) {
      return mDatasApi.findMedicalDisputesRecord( enterpriseId,   organId,  userId,  startTime,
              endTime,  page,  pageSize);
  }

  /**
   * One meetId String.
   */
  public Single<MeetingPeopleRecord> findMeetingPeople(String meetId) {
      return  mDatasApi.findMeetingPeople(meetId);
  }

  /**
   * Nine Strings, with the paging values last.
   */
  public Single<FindMeetsTemplateRecord> findMeetsTemplate( String enterpriseId,
                                                      String userId, String type, String cycle, String startTime,
                                                       String endTime, String title,
                                                      String page, String pageSize) {
      return mDatasApi.findMeetsTemplate( enterpriseId,   userId,   type,  cycle,  startTime,
               endTime,  title,   page,   pageSize);
  }
  /**
   * Same pair as findExamQuiz(userId, enterpriseId) but a different result type.
   */
  public Single<FindMockExamRecord> findMockExam(String userId, String enterpriseId) {
      return mDatasApi.findMockExam(userId, enterpriseId);
  }

  /**
   * findMyJoinMeet, findMyMeeting and findMyOrganMeet take the same four Strings in the same
   * order, with page third, and return the same MeetingsRecord type.
   */
  public Single<MeetingsRecord> findMyJoinMeet(String enterpriseId, String userId, String page, String pageSize) {
      return mDatasApi.findMyJoinMeet(enterpriseId, userId, page, pageSize);
  }

  /**
   * Same shape as findMyJoinMeet.
   */
  public Single<MeetingsRecord> findMyMeeting(String enterpriseId, String userId, String page, String pageSize) {
      return mDatasApi.findMyMeeting(enterpriseId, userId, page, pageSize);
  }
  /**
   * Same shape as findMyJoinMeet.
   */
  public Single<MeetingsRecord> findMyOrganMeet(String enterpriseId, String userId, String page, String pageSize) {
      return mDatasApi.findMyOrganMeet(enterpriseId, userId, page, pageSize);
  }

  /**
   * As in the meeting lists, page is the third argument and pageSize the fourth.
   */
  public Single<UrgeShareRecord> findMySendUrge(String userId, String type, String page, String pageSize) {
      return mDatasApi.findMySendUrge(userId, type, page, pageSize);
  }
  /**
   * Both Strings.
   */
  public Single<FindNowHiddenRecord> findNowHiddenData(String enterpriseId, String type) {
      return mDatasApi.findNowHiddenData(enterpriseId, type);
  }
  /**
   * userId is sent as loginUserId and current as page. All are Strings, so swapping them still compiles and only changes the request.
   * The record type is shared with findSiteTrainByUserId, so a field change there affects both.
   */
  public Single<FindSiteTrainByUserIdRecord> findOnlineTrainByUserId(String userId, String enterpriseId, String current, String pageSize) {
      return mDatasApi.findOnlineTrainByUserId(userId, enterpriseId, current, pageSize);
  }
  /**
   * Three Strings, with trainId last.
   */
  public Single<FindTrainDetailRecord> findOnlineTrainDetail(String enterpriseId, String loginId, String trainId) {
      return mDatasApi.findOnlineTrainDetail(enterpriseId, loginId, trainId);
  }
  /**
   * Returns OutDropdownRecord.
   */
  public Single<OutDropdownRecord> findOutForDropDown(String cusEntId) {
      return mDatasApi.findOutForDropDown(cusEntId);
  }
  /**
   * One eduContentId String.
   */
  public Single<FindExamQuizRecord> findOutSourcingQuiz(String eduContentId) {
      return mDatasApi.findOutSourcingQuiz(eduContentId);
  }
  /**
   * The paging values are ints here, and the second is named size.
   */
  public Single<EmergencyContingencyRecord> findPlans( String enterpriseId,  String userId,  String organId, int page, int size) {
      return mDatasApi.findPlans( enterpriseId, userId, organId, page, size);
  }

  /**
   * Same enterpriseId-before-current order as findOnlineTrainByUserId, with every value passed as a
   * String.
   */
  public Single<FindPreJobTrainRecord> findPreJobTrain(String userId, String enterpriseId, String current, String pageSize) {
      return mDatasApi.findPreJobTrain(userId, enterpriseId, current, pageSize);
  }
  /**
   * type comes first here.
   */
  public Single<FindPreJobTrainDetailRecord> findPreJobTrainDetail(String type, String loginUserId,String trainId) {
      return mDatasApi.findPreJobTrainDetail(type, loginUserId, trainId);
  }

  /**
   * current is an int here, though the other pre-job training lookups take paging
   * values as Strings.
   */
  public Single<FindPreJobTrainTemplateRecord> findPreJobTrainTemplate(int current, String pageSize, int enterpriseId, String title) {
      return mDatasApi.findPreJobTrainTemplate(current, pageSize, enterpriseId, title);
  }
  /**
   * One templateId String.
   */
  public Single<FindPreJobTrainTemplateDetailRecord> findPreJobTrainTemplateDetail(String templateId) {
      return mDatasApi.findPreJobTrainTemplateDetail(templateId);
  }
  /**
   * page comes before pageSize here as well.
   */
  public Single<FindPreTrainByTeacherIdRecord> findPreTrainByTeacherId(String teacherId, String page, String pageSize) {
      return mDatasApi.findPreTrainByTeacherId(teacherId, page, pageSize);
  }
  /**
   * Eight positional Strings, with the paging values page and pageSize last.
   */
  public Single<RiskAnalyseRecord> findRiskAnalyse(String enterpriseId, String year, String month, String quarter,
                                              String deptId, String userId, String page
                                                                , String pageSize) {
      return mDatasApi.findRiskAnalyse(enterpriseId,  year,  month,  quarter,
               deptId,  userId, page
               ,  pageSize);
  }

  /**
   * Six Strings laid out like findRubbishStorageRecord's, but takeUserId comes first and
   * acceptUserName fourth, and it is a different interface method and record type.
   */
  public Single<RubishCompleteRecord> findRubbishDeliverRecord(String takeUserId,  String startDate, String endDate, String acceptUserName,  String page,
                                                                           String pageSize                              ) {
      return mDatasApi.findRubbishDeliverRecord(takeUserId,   startDate,  endDate, acceptUserName,   page,
               pageSize                             );
  }
  /**
   * One deliverId String.
   */
  public Single<RubishCompleteDetailRecord> findRubbishDeliverRecordDetails(String deliverId) {
      return mDatasApi.findRubbishDeliverRecordDetails(deliverId);
  }
  /**
   * acceptUserId comes first and takeUserId fourth, the mirror of findRubbishDeliverRecord. Since
   * all six are Strings, an argument list copied from that call compiles here.
   */
  public Single<RubbishStorageRecord> findRubbishStorageRecord( String acceptUserId,  String startDate, String endDate, String takeUserId,  String page,
                                                           String pageSize                              ) {
      return mDatasApi.findRubbishStorageRecord( acceptUserId,  startDate, endDate, takeUserId,   page,
              pageSize                             );
  }

  /**
   * Returns HospitalRubishInspectRecord.
   */
  public Single<HospitalRubishInspectRecord> findRubbishStorageCheck(String enterpriseId, String deptId) {
      return mDatasApi.findRubbishStorageCheck(enterpriseId, deptId);
  }

  /**
   * The only argument is acceptUserId.
   */
  public Single<HospitalRubishStorageRecord> findRubbishStorageByType(String acceptUserId) {
      return mDatasApi.findRubbishStorageByType(acceptUserId);
  }


  /**
   * One storageId String.
   */
  public Single<RubishStorageDetailRecord> findRubbishStorageRecordDetails(String storageId) {
      return mDatasApi.findRubbishStorageRecordDetails(storageId);
  }
  // The first argument is always passed as "1"
  public Single<FindRuleByCategoryRecord> findRuleByCategory(String enterpriseId) {
      // Only enterpriseId comes from the caller, and it becomes the second argument.
      return mDatasApi.findRuleByCategory("1", enterpriseId);
  }


  /**
   * Four Strings: enterpriseId, enterpriseName, current and pageSize.
   */
  public Single<FindSmsRecord> findSMSListByAreaCode(String enterpriseId, String enterpriseName, String current, String pageSize) {
      return mDatasApi.findSMSListByAreaCode(enterpriseId, enterpriseName, current, pageSize);
  }

  /**
   * Same four Strings as findOnlineTrainByUserId.
   */
  public Single<FindSiteTrainByUserIdRecord> findSiteTrainByUserId(String userId, String enterpriseId, String current, String pageSize) {
                return mDatasApi.findSiteTrainByUserId(userId, enterpriseId, current, pageSize);
  }
  /**
   * Same result type as findMeetingPeople.
   */
  public Single<MeetingPeopleRecord> findSpecMeetingPeople(String meetId) {
      return  mDatasApi.findSpecMeetingPeople(meetId);
  }

  /**
   * The paging values sit in the middle, and the two filters come last.
   */
  public Single<SpecialEquRecord> findSpecialEqu(String enterpriseId, String page, String pageSize, String certificateName, String internalSerialNumber) {
      return mDatasApi.findSpecialEqu(enterpriseId, page, pageSize, certificateName, internalSerialNumber);
  }
  /**
   * One equipmentId String.
   */
  public Single<FindSpecialEquDetailRecord> findSpecialEquDetail(String equipmentId ) {
      return mDatasApi.findSpecialEquDetail(equipmentId);
  }

  /**
   * Same layout as findSpecialEqu.
   */
  public Single<SpecialManagerRecord> findSpecialManager(String enterpriseId, String page, String pageSize, String orgName, String userName) {
      return mDatasApi.findSpecialManager(enterpriseId, page, pageSize, orgName, userName);
  }

  /**
   * Same layout as findSpecialEqu.
   */
  public Single<SpecialOpeRecord> findSpecialOpe(String enterpriseId, String page, String pageSize, String certificateCategory, String employeeName) {
      return mDatasApi.findSpecialOpe( enterpriseId,  page,  pageSize,  certificateCategory,  employeeName);
  }


  /**
   * One int.
   */
  public Single<CommonResponse> deleteDeviceType(int id) {
      return mDatasApi.iDeleteDeviceType(id);
  }
  /**
   * The String comes first and the int second.
   */
  public Single<CommonResponse> editRelationJobTicket(String otherZy, int id) {
      return mDatasApi.iEditRelationJobTicket(otherZy, id);
  }
  /**
   * userId and enterId are ints here, while most methods take ids as Strings.
   */
  public Single<CommonResponse> faceCompare(int userId, int enterId, String faceImg) {
      // faceRecord below takes the same three kinds of value, with companyId in the second slot.
      return mDatasApi.iFaceCompare(userId, enterId, faceImg);
  }

  /**
   * Three values, with companyId second.
   */
  public Single<CommonResponse> faceRecord(int userId, int companyId, String faceImg) {
      return mDatasApi.iFaceRecord(userId, companyId, faceImg);
  }

    /**
     * Shares EducationFamily with updatePersonnel.
     */
    public Single<CommitsRecord> familyEducationInsert(EducationFamily education) {
        return mDatasApi.familyEducationInsert(education);
    }

  /**
   * enterpriseId comes last, after page and size. Keep this order when
   * adding parameters, since every value is positional.
   */
  public Single<EmployeeScoreSummaryRecord> employeeScoreSummary(String userName, String orgName,
                                                           String startDate, String endDate, int page,
                                                           int size,
                                                            String enterpriseId) {
      return mDatasApi.employeeScoreSummary(userName, orgName,  startDate, endDate, page,
               size,  enterpriseId);
  }
  /**
   * One String.
   */
  public Single<DangerSourceBean> dangerSource(String enterId) {
      return mDatasApi.dangerSource(enterId);
  }
  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> deleteAnalysis(Map<String,Object> map) {
      return mDatasApi.deleteAnalysis(map);
  }
  /**
   * One String.
   */
  public Single<CommitsRecord> deleteMeetingTemplateById(String meetingTemplateId) {
      return mDatasApi.deleteMeetingTemplateById(meetingTemplateId);
  }
  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> deleteSecuMeas(Map<String,Object> map) {
      return mDatasApi.deleteSecuMeas(map);
  }

  /**
   * ids is one String.
   */
  public Single<CommitsRecord> deleteUserGroupById(String ids) {
      return mDatasApi.deleteUserGroupById(ids);
  }

  /**
   * Four Strings, with msg last.
   */
  public Single<DeptapproveRecord> deptApprove(String loginUserId, String hiddenDangerId, String state, String msg) {
      return mDatasApi.deptApprove(loginUserId, hiddenDangerId, state, msg);
  }

  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> endEmergency(Map<String,Object> map) {
      return mDatasApi.endEmergency(map);
  }

  /**
   * Six Strings, with sign last.
   */
  public Single<CommitsRecord> endMeet(String factEndTime, String info, String meetId, String photoEnd, String photoFile, String sign) {
        return mDatasApi.endMeet( factEndTime,  info,  meetId,  photoEnd,  photoFile,  sign);
    }

  /**
   * A map, while submitMeetMonth takes a bean.
   */
  public Single<BaseRecord> endMeetMonth(Map<String,Object> map) {
      return mDatasApi.endMeetMonth(map);
  }
  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> engineerUserConfirmRecord(Map<String,Object> map) {
      return mDatasApi.engineerUserConfirmRecord(map);
  }

  /**
   * Takes NoticeBean.
   */
  public Single<CommitsRecord> dealAPPNotice(NoticeBean data) {
      return mDatasApi.dealAPPNotice(data);
  }

  /**
   * The body is the inner ObjectBean of HandoverRecord.
   */
  public Single<CommitsRecord> dealHandover(HandoverRecord.ObjectBean data) {
      return mDatasApi.dealHandover(data);
  }

  /**
   * Takes ApproveListBean.
   */
  public Single<BaseRecord> dealApprove(ApproveListBean data) {
        return mDatasApi.dealApprove(data);
    }

  /**
   * Takes ThreeViolationApprovalBean.
   */
  public Single<BaseRecord> dealPunishApprove(ThreeViolationApprovalBean data) {
      return mDatasApi.dealPunishApprove(data);
  }

  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> dealRecord(Map<String, Object> map) {
      return mDatasApi.dealRecord(map);
  }

  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> dealTaskTransfer(Map<String, Object> map) {
      return mDatasApi.dealTaskTransfer(map);
  }

  /**
   * Keys come from the caller.
   */
  public Single<BaseRecord> dealTransfer(Map<String, Object> map) {
      return mDatasApi.dealTransfer(map);
  }

  /**
   * Six Strings, with workApplyId first and opinion last.
   */
  public Single<CommitsRecord> dealWork(String workApplyId, String userId, String loginName, String operateResult, String operateType, String opinion) {
      return mDatasApi.dealWork(workApplyId, userId, loginName, operateResult, operateType, opinion);
  }

  /**
   * Takes ZuoYeApproveListBean.
   */
  public Single<BaseRecord> dealYdZuoYe(ZuoYeApproveListBean data) {
      return mDatasApi.dealYdZuoYe(data);
  }

  /**
   * Three Strings, with loginId first.
   */
  public Single<EnterCheckRecord> enterCheckOutSourcing(String loginId, String cusEntId, String eduContentId) {
        return mDatasApi.enterCheckOutSourcing( loginId,  cusEntId,  eduContentId);
    }

  /**
   * Takes LockUnlockItemBean.
   */
  public Single<BaseRecord> dealLock(LockUnlockItemBean data) {
      return mDatasApi.dealLock(data);
  }

    /**
     * Takes JsaAnalysisDetailBean.
     */
    public Single<BaseRecord> dealJsaAnalysis(JsaAnalysisDetailBean data) {
        return mDatasApi.dealJsaAnalysis(data);
    }

  /**
   * Takes PersonAccessDelayListBean.
   */
  public Single<BaseRecord> dealDelay(PersonAccessDelayListBean data) {
        return mDatasApi.dealDelay(data);
  }

    /**
     * Takes PersonAccessProcessTaskListBean.
     */
    public Single<BaseRecord> dealApproveTask(PersonAccessProcessTaskListBean data) {
      return mDatasApi.dealApproveTask(data);
    }

    /**
     * Private, so getInstance is the only way to obtain an HttpUtil. If building the proxy throws,
     * sInstance stays null and the next getInstance call tries again.
     */
    private HttpUtil() {
        // The proxy is created once here and never replaced, so a Retrofit instance that
        // RetrofitHelper builds later does not reach this object.
        mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);
    }

    /**
     * Lazy: nothing is built until the first call. The outer check skips the lock once the
     * instance exists. The inner check, inside the lock, stops two threads that both saw null from
     * each building an HttpUtil.
     */
    public static HttpUtil getInstance() {
        if (sInstance == null) {
            synchronized (HttpUtil.class) {
                // This second check is what prevents a duplicate instance when two threads race
                // past the first check.
                if (sInstance == null) {
                    sInstance = new HttpUtil();
                }
            }
        }
        // Every caller after the first receives this same object.
        return sInstance;
    }

    /**
     * The name starts with a capital letter, as does the DatasApi method.
     */
    public Single<NotLearnNameRecord> IsNotExam(String enterpriseId, String pid) {
        return mDatasApi.IsNotExam(enterpriseId, pid);
    }

    /**
     * All twenty-one arguments are sent, each under its own key. The first twenty are Strings and
     * passScore is an int, so a swapped pair of Strings still compiles.
     */
    public Single<CommitExamBean> SubmitPaper(String sign, String answerTimeTerm,
                                         String answerUseTime, String createTime, String enterpriseId,
                                         String examPaperId, String examPaperName, String examType,
                                         String falseQuizIds, String quizIds, String quizAnswers,
                                         String score, String trueQuizIds, String userId,
                                         String userName, String selectScore, String isPass,
                                         String titleScore, String multiSelectScore, String titleCount,
                                         int passScore) {
        // passScore is an int, while score, selectScore, titleScore and multiSelectScore travel as
        // Strings, so the caller must turn those numbers into text.
        return mDatasApi.SubmitPaper(sign, answerTimeTerm,
                answerUseTime, createTime, enterpriseId,
                examPaperId, examPaperName, examType,
                falseQuizIds, quizIds, quizAnswers,
                score, trueQuizIds, userId,
                userName, selectScore, isPass,
                titleScore, multiSelectScore, titleCount,
                passScore);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> acceptAIWarn(Map<String, Object> body) {
        return mDatasApi.acceptAIWarn(body);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> acceptRecord(Map<String, Object> body) {
        return mDatasApi.acceptRecord(body);
    }

    /**
     * inspectTaskId comes first, then userId and userName.
     */
    public Single<AcceptTaskRecord> acceptTransform(String inspectTaskId, String userId, String userName) {
        return mDatasApi.acceptTransform(inspectTaskId, userId, userName);
    }

    /**
     * The DatasApi method is addSuggestionNew.
     */
    public Single<BaseRecord> addAdvise(CommitAdviceBean bean) {
        return mDatasApi.addSuggestionNew(bean);
    }

    /**
     * Same bean as updateApplyOrderPlanInfo.
     */
    public Single<BaseRecord> addApplyOrderPlan(AirLiquidTicketBaseInfoBean bean) {
        return mDatasApi.addApplyOrderPlan(bean);
    }

    /**
     * isForAll and isLoop are Strings.
     */
    public Single<CommitsRecord> addBroadcast(String enterpriseId, String sendUserId, String isForAll, String isLoop, String soundUrl) {
        return mDatasApi.addBroadcast(enterpriseId, sendUserId, isForAll, isLoop, soundUrl);
    }

    /**
     * Same bean as modifyCompanyPromise.
     */
    public Single<BaseRecord> addCompanyPromise(SafeCommitBookItemBean bean) {
        return mDatasApi.addCompanyPromise(bean);
    }

    /**
     * Takes AddOutEnterRecordBean.
     */
    public Single<BaseRecord> addDangerChemicalsRecord(AddOutEnterRecordBean bean) {
        return mDatasApi.addDangerChemicalsRecord(bean);
    }

    /**
     * Takes AddDeviceMaintenanceBean.
     */
    public Single<BaseRecord> addDeviceRepairRecord(AddDeviceMaintenanceBean bean) {
        return mDatasApi.addDeviceRepairRecord(bean);
    }

    /**
     * enterpriseId is an int, and both names are Strings.
     */
    public Single<DeviceAddCategoryResponse> addDeviceType(int enterpriseId, String organName, String parentCode) {
        return mDatasApi.iAddDeviceType(enterpriseId, organName, parentCode);
    }

    /**
     * Takes ReportEmergencyBean.
     */
    public Single<BaseRecord> addEgyRcd(ReportEmergencyBean bean) {
        return mDatasApi.addEgyRcd(bean);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> addEgyVedioGb(Map<String, Object> body) {
        return mDatasApi.addEgyVedioGb(body);
    }

    /**
     * Takes ApplyForIntoWellBean.
     */
    public Single<BaseRecord> addEnterMineRecord(ApplyForIntoWellBean bean) {
        return mDatasApi.addEnterMineRecord(bean);
    }

    /**
     * Takes CreateSwitchBean.
     */
    public Single<BaseRecord> addEnterMineSwitch(CreateSwitchBean bean) {
        return mDatasApi.addEnterMineSwitch(bean);
    }

    /**
     * Ten Strings, with enterId passed as a String.
     */
    public Single<CommitsRecord> addErrorLog(String type,String client,String model,String appVersion,String enterId
            ,String enterName, String userId, String userName, String content, String respMsg) {
        return mDatasApi.addErrorLog(type, client, model, appVersion, enterId, enterName, userId, userName, content, respMsg);
    }

    /**
     * Both Strings, with applyId first.
     */
    public Single<BaseRecord> addFireAnalysis(String applyId, String jobAnalyze) {
        return mDatasApi.addFireAnalysis(applyId, jobAnalyze);
    }

    /**
     * addOrModifyJobTicket and confirmModifyJobTicket also take FireParamBean.
     */
    public Single<CommitsRecord> addFireWork(FireParamBean bean) {
        return mDatasApi.addFireWork(bean);
    }

    /**
     * Takes AddInspectDataBean.
     */
    public Single<BaseRecord> addJobPerformInspectRecord(AddInspectDataBean bean) {
        return mDatasApi.addJobPerformInspectRecord(bean);
    }

    /**
     * Takes MineJobTicketBean.
     */
    public Single<BaseRecord> addKszyApply(MineJobTicketBean bean) {
        return mDatasApi.addKszyApply(bean);
    }

    /**
     * Takes ThreeViolationRegisterBean.
     */
    public Single<BaseRecord> addKszyPunishRecord(ThreeViolationRegisterBean bean) {
        return mDatasApi.addKszyPunishRecord(bean);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> addLoginUser(Map<String, Object> body) {
        return mDatasApi.addLoginUser(body);
    }

    /**
     * Each medical dispute add takes its own bean.
     */
    public Single<CommitsRecord> addMedicalDisputesConsult(HospitalDisputeConsultBean bean) {
        return mDatasApi.addMedicalDisputesConsult(bean);
    }

    /**
     * Takes HospitalDisputeLitigationBean.
     */
    public Single<CommitsRecord> addMedicalDisputesLitigation(HospitalDisputeLitigationBean bean) {
        return mDatasApi.addMedicalDisputesLitigation(bean);
    }

    /**
     * Takes HospitalDisputeMediateBean.
     */
    public Single<CommitsRecord> addMedicalDisputesMediate(HospitalDisputeMediateBean bean) {
        return mDatasApi.addMedicalDisputesMediate(bean);
    }

    /**
     * Takes HospitalDisputeBean.
     */
    public Single<CommitsRecord> addMedicalDisputesRegister(HospitalDisputeBean bean) {
        return mDatasApi.addMedicalDisputesRegister(bean);
    }

    /**
     * Same AddDeviceBean as modifyDevice.
     */
    public Single<CommonResponse> addNewDevice(AddDeviceBean bean) {
        return mDatasApi.iAddNewDevice(bean);
    }

    /**
     * Returns AddOrModifyTicketResponse.
     */
    public Single<AddOrModifyTicketResponse> addOrModifyJobTicket(FireParamBean bean) {
        return mDatasApi.iAddOrModifyJobTicket(bean);
    }

    /**
     * Returns InserRecord.
     */
    public Single<InserRecord> addOutSourcingAnswerRecord(OutSourcingAnsweBean bean) {
        return mDatasApi.addOutSourcingAnswerRecord(bean);
    }

    /**
     * Takes PunishBean.
     */
    public Single<BaseRecord> addPunish(PunishBean bean) {
        return mDatasApi.addPunish(bean);
    }

    /**
     * rectifyAdvice is sent as one String, as given.
     */
    public Single<CommonResponse> addRectifyIdea(int id, int loginUserId, String loginUserName, String rectifyAdvice) {
        // id and loginUserId lead as adjacent ints, the same opening as changeGradeOrCategory.
        return mDatasApi.iAddRectifyIdea(id, loginUserId, loginUserName, rectifyAdvice);
    }

    /**
     * Takes RubbishDeliverBean.
     */
    public Single<CommitsRecord> addRubbishDeliverRegister(RubbishDeliverBean bean) {
        return mDatasApi.addRubbishDeliverRegister(bean);
    }

    /**
     * Takes HospitalRubishBean.
     */
    public Single<CommitsRecord> addRubbishStorageRegister(HospitalRubishBean bean) {
        return mDatasApi.addRubbishStorageRegister(bean);
    }

    /**
     * stuHour is a String here.
     */
    public Single<CommitsRecord> addSiteTrain(String enterpriseId, String title, String content, String stuHour, String teacherId, String teacherName) {
        return mDatasApi.addSiteTrain(enterpriseId, title, content, stuHour, teacherId, teacherName);
    }

    /**
     * The bean form, while addSiteTrain above takes six Strings.
     */
    public Single<CommitsRecord> addSiteTrainBody(AddSiteTrainBodyBean record) {
        return mDatasApi.addSiteTrainBody(record);
    }

    /**
     * Six Strings, with rectifyTime last.
     */
    public Single<AddSuggestionRecord> addSuggestion(String hiddenDangerId, String meddledDate, String meddledMatter, String meddledUser, String meddledUserId, String rectifyTime) {
        return mDatasApi.addSuggestion(hiddenDangerId, meddledDate, meddledMatter, meddledUser, meddledUserId, rectifyTime);
    }

    /**
     * Same bean as modifyTElecTicket.
     */
    public Single<BaseRecord> addTElecTicket(CommitElectronTicketBean bean) {
        return mDatasApi.addTElecTicket(bean);
    }

    /**
     * Takes GovernmentInspectRecordAddBean.
     */
    public Single<BaseRecord> addTaskRecordHidden(GovernmentInspectRecordAddBean body) {
        return mDatasApi.addTaskRecordHidden(body);
    }
    /**
     * Same bean as submitTaskRecord.
     */
    public Single<BaseRecord> addTaskRecordItem(GovernmentInspectSubmitBean body) {
        return mDatasApi.addTaskRecordItem(body);
    }

    /**
     * Takes AddVideoLogBean.
     */
    public Single<AddVideoLogRecord> addVideoLog(AddVideoLogBean bean) {
        return mDatasApi.addVideoLog(bean);
    }
    /**
     * The parameter is named applyId, but it is a WorkApplyBean.
     */
    public Single<CommitsRecord> addWorkApply(WorkApplyBean applyId) {
        return mDatasApi.addWorkApply(applyId);
    }

    /**
     * Same bean as updateYdLock.
     */
    public Single<BaseRecord> addYdLock(LockListItemBean bean) {
        return mDatasApi.addYdLock(bean);
    }

    /**
     * Same bean as updateYdZuoYe.
     */
    public Single<BaseRecord> addYdZuoYe(JobLicenseItemBean bean) {
        return mDatasApi.addYdZuoYe(bean);
    }

    /**
     * Same result type as getAwardPage.
     */
    public Single<AwardSummaryRecord> awardSummary(Map<String, Object> body) {
        return mDatasApi.awardSummary(body);
    }

    /**
     * Returns LoginRecord, as login does.
     */
    public Single<LoginRecord> cacheRishAndVersion(String userId) {
        return mDatasApi.cacheRishAndVersion(userId);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cancelApprTElecTicket(Map<String, Object> body) {
        return mDatasApi.cancelApprTElecTicket(body);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cancelKszyApply(Map<String, Object> body) {
        return mDatasApi.cancelKszyApply(body);
    }

    /**
     * cancelReason comes first, then meetId.
     */
    public Single<CommitsRecord> cancelMeeting(String cancelReason, String meetId) {
        return mDatasApi.cancelMeeting(cancelReason, meetId);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cancelRecord(Map<String, Object> body) {
        return mDatasApi.cancelRecord(body);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cancelTElecTicket(Map<String, Object> body) {
        return mDatasApi.cancelTElecTicket(body);
    }

    /**
     * Four Strings, with userName last.
     */
    public Single<CancelTaskRecord> cancelTask(String hiddenDangerId, String cancelReson, String userId, String userName) {
        return mDatasApi.cancelTask(hiddenDangerId, cancelReson, userId, userName);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cancelTaskTransfer(Map<String, Object> body) {
        return mDatasApi.cancelTaskTransfer(body);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cancelTicketMaintenance(Map<String, Object> body) {
        return mDatasApi.cancelTicketMaintenance(body);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cancelTransfer(Map<String, Object> body) {
        return mDatasApi.cancelTransfer(body);
    }

    /**
     * One taskId String.
     */
    public Single<CancelTaskTransRecord> cancelTransform(String taskId) {
        return mDatasApi.cancelTransform(taskId);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> cannelApply(@QueryMap Map<String, Object> map) {
        return mDatasApi.cannelApply(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> changeApproveWbJob(Map<String, Object> body) {
        return mDatasApi.changeApproveWbJob(body);
    }

    /**
     * id and loginUserId, and tvrLevel and tvrType, are ints next to each other, so a swap compiles silently.
     * The order must match iChangeGradeOrCategory.
     */
    public Single<CommonResponse> changeGradeOrCategory(int id, int loginUserId
            ,String loginUserName, String tvrDesc, int tvrLevel, int tvrType) {
        return mDatasApi.iChangeGradeOrCategory(id, loginUserId, loginUserName, tvrDesc, tvrLevel, tvrType);
    }

    /**
     * The DatasApi method is editInfo, and the body is LogoutParamsBean.
     */
    public Single<ChangeInfoRecord> changeInfo(LogoutParamsBean params) {
        return mDatasApi.editInfo(params);
    }

    /**
     * Four ints, with userId last.
     */
    public Single<BaseRecord> channelOperation(int aid, int id, int type, int userId) {
        return mDatasApi.channelOperation(aid, id, type, userId);
    }

    /**
     * One int.
     */
    public Single<CheckClockInRecordResponse> checkClockInRecordPermission(int userId) {
        return mDatasApi.iCheckClockInRecordPermission(userId);
    }

    /**
     * One int.
     */
    public Single<EnterpriseExpandResponse> checkEnterpriseExpandInfo(int enterpriseId) {
        return mDatasApi.iCheckEnterpriseExpandInfo(enterpriseId);
    }

    /**
     * The first int is named user.
     */
    public Single<CheckFaceInfoResponse> checkFaceInfo(int user, int enterpriseId) {
        return mDatasApi.iCheckFaceInfo(user, enterpriseId);
    }

    /**
     * Returns CheckGuardianBean.
     */
    public Single<CheckGuardianBean> checkGuardian(Map<String, Object> body) {
        return mDatasApi.checkGuardian(body);
    }

    /**
     * Three Strings, with disUserId first.
     */
    public Single<CheckPermissionRecord> checkPermission(String disUserId, String hiddenDangerId, String loginUserId) {
        return mDatasApi.checkPermission(disUserId, hiddenDangerId, loginUserId);
    }

    /**
     * Both Strings.
     */
    public Single<BaseRecord> checkQuanxianNotice(String userId, String phone) {
        return mDatasApi.checkQuanxianNotice(userId, phone);
    }

    /**
     * Returns FaceRecordResponse.
     */
    public Single<FaceRecordResponse> checkRecordFaceInfo(int userId, int enterId) {
        return mDatasApi.iCheckRecordFaceInfo(userId, enterId);
    }

    /**
     * Returns IntoWellRedPointBean.
     */
    public Single<IntoWellRedPointBean> checkRedPoint(Map<String, Object> body) {
        return mDatasApi.checkRedPoint(body);
    }

    /**
     * Three ints, with userId first.
     */
    public Single<CheckSpXjStudyStateResponse> checkSpXjStudyState(int userId, int vid, int tid) {
        return mDatasApi.iCheckSpXjStudyState(userId, vid, tid);
    }

    /**
     * Returns VideoGbPermissionBean.
     */
    public Single<VideoGbPermissionBean> checkVideoGbUserCfg(Map<String, Object> body) {
        return mDatasApi.checkVideoGbUserCfg(body);
    }

    /**
     * Three Strings, with workApplyId first.
     */
    public Single<CommitsRecord> checkWork(String workApplyId, String loginId, String opinion) {
        return mDatasApi.checkWork(workApplyId, loginId, opinion);
    }

    /**
     * Sends an empty orgId to the same endpoint as chooseAllPeople1. Use chooseAllPeople1 to pass an
     * orgId.
     */
    public Single<GetZpUsersRecord> chooseAllPeople(String enterpriseId) {
        // The empty string, not null, is sent as orgId, so chooseAllPeople1(enterpriseId, "")
        // makes the same call.
        return mDatasApi.chooseAllPeople(enterpriseId,"");
    }
    /**
     * This overload reaches DatasApi.chooseAllPeople, not chooseAllPeople1.
     */
    public Single<GetZpUsersRecord> chooseAllPeople1(String enterpriseId,String orgId) {
        return mDatasApi.chooseAllPeople(enterpriseId,orgId);
    }
    /**
     * enterpriseId is an int here.
     */
    public Single<GetZpUsersRecord> chooseAllPeople2(int enterpriseId ,int classify) {
        return mDatasApi.chooseAllPeople2(enterpriseId,classify);
    }

    /**
     * Both Strings.
     */
    public Single<GetZpUsersRecord> chooseDepartmentPeople(String enterpriseId,String orgId) {
        return mDatasApi.chooseDepartmentPeople(enterpriseId,orgId);
    }

    /**
     * It reads LoginUtil.getUserInfo() twice and dereferences both results, so a user must be
     * logged in. An enterpriseId of 7 becomes "7", and organId is passed in its own type.
     */
    public Single<GetZgUsersRecord> chooseDeptPeople() {
        return mDatasApi.chooseDeptPeople(LoginUtil.getUserInfo().enterpriseId+"",LoginUtil.getUserInfo().organId);
    }

    /**
     * Eight Strings, with reminderId last.
     */
    public Single<SetZgUserNewRecord> commentScore(String enterpriseId, String remindContent, String remindPerson, String remindTime, String remindType, String reminder, String remindPersonId, String reminderId) {
        return mDatasApi.commentScore(enterpriseId, remindContent, remindPerson, remindTime, remindType, reminder, remindPersonId, reminderId);
    }

    /**
     * Takes YearAdviceBean.
     */
    public Single<BaseRecord> commitYearAdvice(YearAdviceBean bean) {
        return mDatasApi.commitYearAdvice(bean);
    }

    /**
     * One String.
     */
    public Single<ConfirmCaseRecord> confirmCaseById(String id) {
        return mDatasApi.confirmCaseById(id);
    }

    /**
     * Three Strings, with status last.
     */
    public Single<CommitsRecord> confirmCaseHandle(String id, String descs, String status) {
        return mDatasApi.confirmCaseHandle(id, descs, status);
    }

    /**
     * Takes EpidmicStiuationQzBean.
     */
    public Single<CommitsRecord> confirmCaseInput(EpidmicStiuationQzBean bean) {
        return mDatasApi.confirmCaseInput(bean);
    }

    /**
     * Seven Strings, with enterId first.
     */
    public Single<ConfirmCaseListRecord> confirmCaseList(String enterId, String status, String startTime, String endTime, String pname, String page, String pageSize) {
        return mDatasApi.confirmCaseList(enterId, status, startTime, endTime, pname, page, pageSize);
    }

    /**
     * Takes JobTicketConfirmBean.
     */
    public Single<BaseRecord> confirmJobTicket(JobTicketConfirmBean bean) {
        return mDatasApi.confirmJobTicket(bean);
    }

    /**
     * Shares FireParamBean with addFireWork.
     */
    public Single<AddOrModifyTicketResponse> confirmModifyJobTicket(FireParamBean bean) {
        return mDatasApi.iConfirmModifyJobTicket(bean);
    }

    /**
     * Keys come from the caller.
     */
    public Single<BaseRecord> confirmRecordState(Map<String, Object> body) {
        return mDatasApi.confirmRecordState(body);
    }

    /**
     * Takes EpidmicStiuationBean.
     */
    public Single<CommitsRecord> contactPersionApply(EpidmicStiuationBean params) {
        return mDatasApi.contactPersionApply(params);
    }

    /**
     * Five Strings, with status last.
     */
    public Single<CommitsRecord> contactPersionHandle(String id, String handleDesc, String handleTime, String handleHospital, String status) {
        return mDatasApi.contactPersionHandle(id, handleDesc, handleTime, handleHospital, status);
    }

    /**
     * enterpriseId and status come first, ahead of startTime, in the same order as
     * confirmCaseList.
     */
    public Single<ContactPersionListRecord> contactPersionList(String enterpriseId, String status, String startTime, String endTime, String pname, String page, String pageSize) {
        return mDatasApi.contactPersionList(enterpriseId, status, startTime, endTime, pname, page, pageSize);
    }

    /**
     * One String.
     */
    public Single<ContactPersionRecord> contactPersionQryById(String id) {
        return mDatasApi.contactPersionQryById(id);
    }

    /**
     * One areaCode String.
     */
    public Single<ContactPersionStaticsRecord> contactPersionTongJi(String areaCode) {
        return mDatasApi.contactPersionTongJi(areaCode);
    }

    /**
     * Three Strings, with userId first.
     */
    public Single<CountNumberRecord> countNumber(String userId, String enterpriseId, String time) {
        return mDatasApi.countNumber(userId, enterpriseId, time);
    }

    /**
     * page and pageSize are passed as Strings, so the caller converts the numbers.
     */
    public Single<FindExamRecord> cusFindExamRecord(String cusEntId, String outEntName,
                                               String outEntId, String startDate, String endDate, String page, String pageSize) {
        return mDatasApi.cusFindExamRecord(cusEntId, outEntName, outEntId, startDate, endDate, page, pageSize);
    }

    /**
     * The DatasApi method is CustomJobDeal, with a capital C.
     */
    public Single<BaseRecord> customJobDeal(SumbitCustomShowBean customBean) {
        return mDatasApi.CustomJobDeal(customBean);
    }

    /**
     * The map values must be Strings.
     */
    public Single<BaseRecord> dangerDelayApply(Map<String,String> params) {
        return mDatasApi.dangerDelayApply(params);
    }

    /**
     * The five Strings are forwarded in this order. delayApprResult sits fourth, between delayApprOpinion and
     * hiddenId.
     */
    public Single<BaseRecord> dangerDelayExamine(String delayApprPeron, String delayApprPeronName, String delayApprOpinion, String delayApprResult, String hiddenId) {
        return mDatasApi.dangerDelayExamine(delayApprPeron, delayApprPeronName, delayApprOpinion, delayApprResult, hiddenId);
    }
    /**
     * this.mDatasApi, used from here on, is the same field as the unqualified mDatasApi above.
     */
    public Single<RiskPointCountBean> getRiskPointCount(String enterId, String date, String name, String level, String riskType) {
        return this.mDatasApi.getRiskPointCount(enterId, date, name, level, riskType);
    }

    /**
     * getRectifyUsers1 below takes the same Strings but returns GetZpUsersRecord.
     */
    public Single<GetZgUsersRecord> getRectifyUsers(String enterId, String orgId, String userName) {
        return this.mDatasApi.getRectifyUsers(enterId, orgId, userName);
    }

    /**
     * Same inputs as getRectifyUsers, with a different record type.
     */
    public Single<GetZpUsersRecord> getRectifyUsers1(String enterId, String orgId, String userName) {
        return this.mDatasApi.getRectifyUsers1(enterId, orgId, userName);
    }

    /**
     * riskPointId is an int here.
     */
    public Single<RectifyPersonRecord> getRectifyPerson(int riskPointId) {
        return this.mDatasApi.getRectifyPerson(riskPointId);
    }

    /**
     * Returns HLRiskControlBean.
     */
    public Single<HLRiskControlBean> getRiskControlStats(Map<String, Object> map) {
        return this.mDatasApi.getRiskControlStats(map);
    }

    /**
     * getRisks below also returns RisksRecord.
     */
    public Single<RisksRecord> getRiskContentMyself(Map<String, String> map) {
        return this.mDatasApi.getRiskContentMyself(map);
    }

    /**
     * The map values must be Strings.
     */
    public Single<RisksRecord> getRisks(Map<String, String> map) {
        return this.mDatasApi.getRisks(map);
    }

    /**
     * It shares its result type with getRiskPatrolStatistics and sends the level but no riskType.
     */
    public Single<RiskPatrolStatisticsRecord> getSpecDataByPerson(String enterId, String date, String name, String page, String pageSize, String level) {
        return this.mDatasApi.getSpecDataByPerson(enterId, date, name, page, pageSize, level);
    }

    /**
     * It returns the same bean type as getRiskPointCount while sending neither level nor riskType.
     */
    public Single<RiskPointCountBean> getSpecDataByPoint(String enterId, String date, String name) {
        return this.mDatasApi.getSpecDataByPoint(enterId, date, name);
    }

    /**
     * One String.
     */
    public Single<GetRiskOfflineRecord> getRiskOffline(String enterId) {
        return this.mDatasApi.getRiskOffline(enterId);
    }

    /**
     * One riskPointId String.
     */
    public Single<RiskAllCountRecord> getRiskAllCount(String riskPointId) {
        return this.mDatasApi.getRiskAllCount(riskPointId);
    }

    /**
     * date comes before riskPointId.
     */
    public Single<RiskPatrolStatisticsNumRecord> getRiskPatrolStatisticsNum(String date, String riskPointId) {
        return this.mDatasApi.getRiskPatrolStatisticsNum(date, riskPointId);
    }

    /**
     * userId comes first here.
     */
    public Single<TaskByPersonalRecord> getTaskByPersonal(String userId, String enterpriseId) {
        return this.mDatasApi.getTaskByPersonal(userId, enterpriseId);
    }

    /**
     * enterId then userId.
     */
    public Single<TaskCountRecord> getTaskCount(String enterId, String userId) {
        return this.mDatasApi.getTaskCount(enterId, userId);
    }

    /**
     * userId then userName.
     */
    public Single<RongCloudUserTokenRecord> getRongCloudUserToken(String userId, String userName) {
        return this.mDatasApi.getRongCloudUserToken(userId, userName);
    }

    /**
     * userId is an int here, while page and pageSize are strings, as in getRiskPatrolStatistics.
     * Neither method converts the values.
     */
    public Single<RulesRecord> getRuleList(String enterId, int userId, String name, String yearMonth, String page, String pageSize) {
        return this.mDatasApi.getRuleList(enterId, userId, name, yearMonth, page, pageSize);
    }

    /**
     * Four Strings, with reviewId first.
     */
    public Single<EmergencyContingencyDetailRecord> getPlanDetail(String reviewId, String userId, String orgId, String pid) {
        return this.mDatasApi.getPlanDetail(reviewId, userId, orgId, pid);
    }

    /**
     * Keys come from the caller.
     */
    public Single<RewardRecordBean> getRewardRecord(Map<String, Object> map) {
        return this.mDatasApi.getRewardRecord(map);
    }

    /**
     * Seven Strings, with riskType last.
     */
    public Single<RiskPatrolStatisticsRecord> getRiskPatrolStatistics(String enterId, String date, String name, String page, String pageSize, String level, String riskType) {
        return this.mDatasApi.getRiskPatrolStatistics(enterId, date, name, page, pageSize, level, riskType);
    }

    /**
     * The map values must be Strings.
     */
    public Single<RiskWithMultipleConditionRecord> getRiskWithMultipleCondition(Map<String, String> map) {
        return this.mDatasApi.getRiskWithMultipleCondition(map);
    }

    /**
     * One hiddenId String.
     */
    public Single<LogsNewRecord> getRiskLogsNew(String hiddenId) {
        return this.mDatasApi.getRiskLogsNew(hiddenId);
    }

    /**
     * Same String as getRiskLogsNew, returning LogsRecord.
     */
    public Single<LogsRecord> getRiskLogs(String hiddenId) {
        return this.mDatasApi.getRiskLogs(hiddenId);
    }

    /**
     * It shares LogsNewRecord with getRiskLogsNew, but identifies the record by an int hiddenId plus a
     * logType instead of a string id.
     */
    public Single<LogsNewRecord> getQryHiddenLog(int hiddenId, int logType) {
        return this.mDatasApi.getQryHiddenLog(hiddenId, logType);
    }

    /**
     * The two Strings lead and the two ints trail.
     */
    public Single<RiskXjDataBean> getRiskXjData(String busiId, String subType, int cate, int enterId) {
        return this.mDatasApi.getRiskXjData(busiId, subType, cate, enterId);
    }

    /**
     * It has the same result type as getRiskXjData, but is keyed only by inspectId and enterId, with no
     * busiId, subType or cate.
     */
    public Single<RiskXjDataBean> getRiskXjRecord(String inspectId, int enterId) {
        return this.mDatasApi.getRiskXjRecord(inspectId, enterId);
    }

    /**
     * Same result type as getXjOkData.
     */
    public Single<XjOkRecord> getSeasonXjOkData(String taskId) {
        return this.mDatasApi.getSeasonXjOkData(taskId);
    }

    /**
     * enterId then userId.
     */
    public Single<MeetingComeRecord> getRecentlyMeet(String enterId, String userId) {
        return this.mDatasApi.getRecentlyMeet(enterId, userId);
    }

    /**
     * Six Strings, with riskPointId first.
     */
    public Single<RiskPatrolStatisticsDetailRecord> getRiskPatrolStatisticsDetail(String riskPointId, String date, String inspectName, String state, String page, String pageSize) {
        return this.mDatasApi.getRiskPatrolStatisticsDetail(riskPointId, date, inspectName, state, page, pageSize);
    }

    /**
     * One riskPointId String.
     */
    public Single<RiskPatrolStatisticsDetailHeadRecord> getRiskPatrolStatisticsDetailHead(String riskPointId) {
        return this.mDatasApi.getRiskPatrolStatisticsDetailHead(riskPointId);
    }

    /**
     * Eight values, with the int qryType last.
     */
    public Single<RiskPatrolStatisticsRecord> getRiskPointSimple(String enterId, String date, String name, String page, String pageSize, String level, String riskType, int qryType) {
        return this.mDatasApi.getRiskPointSimple(enterId, date, name, page, pageSize, level, riskType, qryType);
    }

    /**
     * Returns JobTicketPointAreaBean.
     */
    public Single<JobTicketPointAreaBean> getRiskPointList(Map<String, Object> map) {
        return this.mDatasApi.getRiskPointList(map);
    }

    /**
     * One userId String.
     */
    public Single<RiskWarmingRecord> getRiskWarning(String userId) {
        return this.mDatasApi.getRiskWarning(userId);
    }

    /**
     * The DatasApi method is iGetRiskNotificationData.
     */
    public Single<DutyRiskPointRecord> getRiskNotificationData(String enterId, String riskLevel, String riskPointName, String page, String pageSize) {
        return this.mDatasApi.iGetRiskNotificationData(enterId, riskLevel, riskPointName, page, pageSize);
    }

    /**
     * Four Strings, with classify last.
     */
    public Single<RiskConditionListRecord> getRiskConditionList(String enterId, String userId, String riskPointId, String classify) {
        return this.mDatasApi.getRiskConditionList(enterId, userId, riskPointId, classify);
    }

    /**
     * The overload with isUp.
     */
    public Single<SubEnterpriseAllRecord> getSubEnterprisesAll(String enterId, String isUp) {
        return this.mDatasApi.getSubEnterprisesAll(enterId, isUp);
    }

    /**
     * getSubEnterList takes an int and returns the same SubEnterpriseRecord.
     */
    public Single<SubEnterpriseRecord> getSubEnterprise(String enterId) {
        return this.mDatasApi.getSubEnterprise(enterId);
    }

    /**
     * Same result type as getDispatchUser.
     */
    public Single<DispatchUserRecord> getSafeUser(String enterId) {
        return this.mDatasApi.getSafeUser(enterId);
    }

    /**
     * Keys come from the caller.
     */
    public Single<SafeProduceDutyBookListBean> getSafetyBookAppList(Map<String, Object> map) {
        return this.mDatasApi.getSafetyBookAppList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<SafeProduceDutyBookDetailBean> getSafetyBookDetail(Map<String, Object> map) {
        return this.mDatasApi.getSafetyBookDetail(map);
    }

    /**
     * No arguments are passed.
     */
    public Single<QnTokenRecord> getQnToken() {
        return this.mDatasApi.getQnToken();
    }

    /**
     * Four Strings, with userName last.
     */
    public Single<SubEnterUserRecord> getSubEnterUser(String enterId, String userId, String time, String userName) {
        return this.mDatasApi.getSubEnterUser(enterId, userId, time, userName);
    }

    /**
     * enterpriseId is a boxed Integer, so a null reaches the API unchanged. The same applies to
     * getRescueTeamGridLists and to userId in getPersonalSignData.
     */
    public Single<RescueTeamChildGrid> getRescueTeamChildGridLists(Integer enterpriseId, String pname) {
        return this.mDatasApi.getRescueTeamChildGridLists(enterpriseId, pname);
    }

    /**
     * Same shape as getRescueTeamChildGridLists.
     */
    public Single<RescueTeamGrid> getRescueTeamGridLists(Integer enterpriseId, String pname) {
        return this.mDatasApi.getRescueTeamGridLists(enterpriseId, pname);
    }

    /**
     * For example, getRewardAH(s, e, "5", 1, 20, u, n, 2, o) reaches DatasApi as (s, e, "5", 1,
     * 20, u, n, 0, 2, o). That is ten values, with the inserted 0 eighth and orderType ninth.
     */
    public Single<RewardAHRecord> getRewardAH(String startTime, String endTime, String enterpriseId, int page, int pageSize, String userId, String userName, int orderType, String order) {
        // DatasApi.getRewardAH takes one more argument than this wrapper exposes. The literal 0
        // fills the slot between userName and orderType, so callers can never send any other value
        // there. Keep the argument order matched to the API method if either signature changes.
        return this.mDatasApi.getRewardAH(startTime, endTime, enterpriseId, page, pageSize, userId, userName, 0, orderType, order);
    }

    /**
     * Returns LqRiskTaskInfoBean.
     */
    public Single<LqRiskTaskInfoBean> getRiskTaskInfo(Map<String, Object> map) {
        return this.mDatasApi.getRiskTaskInfo(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ProductLedgerListBean> getProductList(Map<String, Object> map) {
        return this.mDatasApi.getProductList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ProductLedgerDetailBean> getProductDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductDetail(map);
    }

    /**
     * Returns SafeDiscloseBean.
     */
    public Single<SafeDiscloseBean> getProjJpkInfoApp(Map<String, Object> map) {
        return this.mDatasApi.getProjJpkInfoApp(map);
    }

    /**
     * Returns SafeTrainingBean.
     */
    public Single<SafeTrainingBean> getProjTrainList(Map<String, Object> map) {
        return this.mDatasApi.getProjTrainList(map);
    }

    /**
     * The userId is a boxed Integer.
     */
    public Single<PersonalSign> getPersonalSignData(Integer userId) {
        return this.mDatasApi.getPersonalSignData(userId);
    }

    /**
     * Returns SelectClauseBean.
     */
    public Single<SelectClauseBean> getPunishItemApp(Map<String, Object> map) {
        return this.mDatasApi.getPunishItemApp(map);
    }

    /**
     * Returns PersonDeductPointsBean.
     */
    public Single<PersonDeductPointsBean> getPunishUserScore(Map<String, Object> map) {
        return this.mDatasApi.getPunishUserScore(map);
    }

    /**
     * getProductWeeksAppList also returns ProductWeekInspectBean.
     */
    public Single<ProductWeekInspectBean> getProductWeeksList(Map<String, Object> map) {
        return this.mDatasApi.getProductWeeksList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ProductWeekInspectDetailBean> getProductWeeksDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductWeeksDetail(map);
    }

    /**
     * Returns ProjectInspectBean.
     */
    public Single<ProjectInspectBean> getProjectInspect(Map<String, Object> map) {
        return this.mDatasApi.getProjectInspect(map);
    }

    /**
     * Same result type as getProductWeeksList.
     */
    public Single<ProductWeekInspectBean> getProductWeeksAppList(Map<String, Object> map) {
        return this.mDatasApi.getProductWeeksAppList(map);
    }

    /**
     * Returns ProductQualityCountBean.
     */
    public Single<ProductQualityCountBean> getProductTaskPoint(Map<String, Object> map) {
        return this.mDatasApi.getProductTaskPoint(map);
    }

    /**
     * One String.
     */
    public Single<IndustryTypeListBean> getSubIndustryType(String belongsIndustry) {
        return this.mDatasApi.getSubIndustryType(belongsIndustry);
    }

    /**
     * getProductDailyAppList also returns DayControlListBean.
     */
    public Single<DayControlListBean> getProductDailyList(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyList(map);
    }

    /**
     * getProductDailyItemApp also returns DayControlDetailBean.
     */
    public Single<DayControlDetailBean> getProductDailyDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyDetail(map);
    }

    /**
     * Same result type as getProductDailyDetail.
     */
    public Single<DayControlDetailBean> getProductDailyItemApp(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyItemApp(map);
    }

    /**
     * Same result type as getProductDailyList.
     */
    public Single<DayControlListBean> getProductDailyAppList(Map<String, Object> map) {
        return this.mDatasApi.getProductDailyAppList(map);
    }

    /**
     * The app list below returns the same type.
     */
    public Single<ProductMonthMeetingListBean> getProductMonthMeetingList(Map<String, Object> map) {
        return this.mDatasApi.getProductMonthMeetingList(map);
    }

    /**
     * Same result type as getProductMonthMeetingList.
     */
    public Single<ProductMonthMeetingListBean> getProductMonthMeetingAppList(Map<String, Object> map) {
        return this.mDatasApi.getProductMonthMeetingAppList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ProductMonthMeetingDetailBean> getProductMonthsDetail(Map<String, Object> map) {
        return this.mDatasApi.getProductMonthsDetail(map);
    }

    /**
     * Returns SafetyManagerFileBean.
     */
    public Single<SafetyManagerFileBean> getProductRuleList(Map<String, Object> map) {
        return this.mDatasApi.getProductRuleList(map);
    }

    /**
     * getShiftList returns SwitchClassBean and getShiftUser returns ShiftClassBean, so the type
     * names do not follow the method names.
     */
    public Single<SwitchClassBean> getShiftList(Map<String, Object> map) {
        return this.mDatasApi.getShiftList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<ShiftClassBean> getShiftUser(Map<String, Object> map) {
        return this.mDatasApi.getShiftUser(map);
    }

    /**
     * Returns BaseRecord.
     */
    public Single<BaseRecord> getSignInOrOut(Map<String, Object> map) {
        return this.mDatasApi.getSignInOrOut(map);
    }

    /**
     * The int form of the SubEnterpriseRecord lookup.
     */
    public Single<SubEnterpriseRecord> getSubEnterList(int enterId) {
        return this.mDatasApi.getSubEnterList(enterId);
    }

    /**
     * Returns DeviceTypeBean.
     */
    public Single<DeviceTypeBean> getTSbKindList(Map<String, Object> map) {
        return this.mDatasApi.getTSbKindList(map);
    }

    /**
     * Returns MeetingFzrBean.
     */
    public Single<MeetingFzrBean> getTSbManagerDetailByEnterId(Map<String, Object> map) {
        return this.mDatasApi.getTSbManagerDetailByEnterId(map);
    }

    /**
     * Returns ManagePersonBean.
     */
    public Single<ManagePersonBean> getTSbManagerList(Map<String, Object> map) {
        return this.mDatasApi.getTSbManagerList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<WeatherMonitorDataBean> getQxWeatherData(Map<String, Object> map) {
        return this.mDatasApi.getQxWeatherData(map);
    }

    /**
     * Same result type as getTiaoBanProcess.
     */
    public Single<IntoWellProgressBean> getRuJinProcess(Map<String, Object> map) {
        return this.mDatasApi.getRuJinProcess(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<SpecDeviceCountBean> getSpecDeviceCount(Map<String, Object> map) {
        return this.mDatasApi.getSpecDeviceCount(map);
    }

    /**
     * Returns WorkStateBean.
     */
    public Single<WorkStateBean> getSpecRunningInfo(Map<String, Object> map) {
        return this.mDatasApi.getSpecRunningInfo(map);
    }

    /**
     * Returns MaintenancePeopleBean.
     */
    public Single<MaintenancePeopleBean> getRepairUserList(Map<String, Object> map) {
        return this.mDatasApi.getRepairUserList(map);
    }

    /**
     * Keys come from the caller.
     */
    public Single<MaintenanceRecordDetailBean> getRepairRecordDetailApp(Map<String, Object> map) {
        return this.mDatasApi.getRepairRecordDetailApp(map);
    }

    public Single<SupplementCardApproveListResponse> getSupplementCardApproveList(
            String startTime,
            String endTime,
            int type,
            int userId,
            String userName
    ) {
        // Same five-value shape as getGoOutApproveList: the String times, then the int type and
        // userId, then userName.
        return this.mDatasApi.iGetSupplementCardApproveList(startTime, endTime, type, userId, userName);
    }

    /**
     * Four ints, with dealUserId second.
     */
    public Single<CustomJobApplyBean> getQryApplyExistsAppr(
            int enterId,
            int dealUserId,
            int curPage,
            int pageSize
    ) {
        return this.mDatasApi.getQryApplyExistsAppr(enterId, dealUserId, curPage, pageSize);
    }

    /**
     * planName is a String while orgId is an int, and both go through unconverted.
     */
    public Single<PatrolRecordResponse> getPatrolRecordDate(
            int dateType,
            int enterId,
            int loginUserId,
            int orgId,
            String planName,
            String planUserName,
            String realUserName
    ) {
        return this.mDatasApi.iGetPatrolRecordDate(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName);
    }

    /**
     * Unlike getPatrolRecordDate, there is no dateType argument.
     */
    public Single<PatrolProgressResponse> getPatrolProgressDate(
            int enterId,
            int loginUserId,
            int orgId,
            String planName,
            String planUserName,
            String realUserName
    ) {
        return this.mDatasApi.iGetPatrolProgressDate(enterId, loginUserId, orgId, planName, planUserName, realUserName);
    }

    /**
     * Both arguments are ints. They are passed in this order, with
     * state first.
     */
    public Single<PatrolRecordDetailResponse> getPatrolRecordDetail(
            int state,
            int taskId
    ) {
        // getDevicePatrolTaskList takes taskId before state, the opposite order.
        return this.mDatasApi.iGetPatrolRecordDetail(state, taskId);
    }

    /**
     * The three analysis calls share this parameter list.
     */
    public Single<PatrolAnalysisZxtResponse> getPatrolAnalysisZxt(
            int dateType,
            int enterId,
            int loginUserId,
            int orgId,
            String planName,
            String planUserName,
            String realUserName
    ) {
        return this.mDatasApi.iGetPatrolAnalysisZxt(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName);
    }

    /**
     * Same seven parameters as getPatrolAnalysisZxt.
     */
    public Single<PatrolAnalysisSbgkResponse> getPatrolAnalysisSbgk(
            int dateType,
            int enterId,
            int loginUserId,
            int orgId,
            String planName,
            String planUserName,
            String realUserName
    ) {
        return this.mDatasApi.iGetPatrolAnalysisSbgk(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName);
    }

    /**
     * Same seven parameters as getPatrolAnalysisZxt.
     */
    public Single<PatrolAnalysisSbzbResponse> getPatrolAnalysisSbzb(
            int dateType,
            int enterId,
            int loginUserId,
            int orgId,
            String planName,
            String planUserName,
            String realUserName
    ) {
        return this.mDatasApi.iGetPatrolAnalysisSbzb(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName);
    }

    /**
     * Here page and pageSize are ints; the patrol calls above take no paging values.
     */
    public Single<MinePatrolRecordResponse> getPatrolRecordList(
            int enterId,
            int loginUserId,
            int page,
            int pageSize
    ) {
        return this.mDatasApi.iGetPatrolRecordList(enterId, loginUserId, page, pageSize);
    }

    /**
     * One int taskContentId.
     */
    public Single<PatrolInfoResponse> getPatrolInfo(
            int taskContentId
    ) {
        return this.mDatasApi.iGetPatrolInfo(taskContentId);
    }

    /**
     * It sends only enterId and loginUserId.
     */
    public Single<GoOutList> getPublicOfficialGoOutList(
            int enterId,
            int loginUserId
    ) {
        return this.mDatasApi.iGetPublicOfficialGoOutList(enterId, loginUserId);
    }

    /**
     * The same loginUserId and trainId pair as stuFinishProTrain, without userSign.
     */
    public Single<StudyRecordResponse> getStudyRecordList(
            int loginUserId,
            int trainId
    ) {
        return this.mDatasApi.iGetStudyRecordList(loginUserId, trainId);
    }
}
