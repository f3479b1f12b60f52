/*
 * Declares the app's server API as a Retrofit service interface: each abstract method ties one
 * HTTP verb and path to the values it sends and to the bean the reply is parsed into. A Retrofit
 * instance generates the implementation at run time. Each call returns an RxJava 2 Single, which
 * emits the parsed reply once or fails with an error; with Retrofit's RxJava 2 call adapter the
 * request goes out only when that Single is subscribed. Values reach the server in one of three
 * ways: as named query keys, as a whole query map, or as one serialized request body. Some methods
 * also fix the JSON Content-Type and Accept headers. The interface keeps no state, and its paths
 * resolve against the base URL of the Retrofit instance that creates it.
 */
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

import io.reactivex.Single;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import com.brarevex.ee.modle.bean.AppNoticeRecord;
import com.brarevex.ee.modle.bean.AppResourceRecord;
import com.brarevex.ee.modle.bean.BufferEnterDateRecord;
import com.brarevex.ee.modle.bean.BufferEnterVersionRecord;
import com.brarevex.ee.modle.bean.ChangeInfoRecord;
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
import com.brarevex.ee.modle.bean.FindMapUserRecord;
import com.brarevex.ee.modle.bean.FindRuleByCategoryRecord;
import com.brarevex.ee.modle.bean.FindSmsRecord;
import com.brarevex.ee.modle.bean.FindSpecialEquDetailRecord;
import com.brarevex.ee.modle.bean.FindSpecialEquNameBean;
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
import com.brarevex.ee.modle.DocumentListRecord;
import com.brarevex.ee.modle.FeedBackListBean;
import com.brarevex.ee.modle.HiddenDangerPointBean;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
import com.brarevex.ee.modle.bean.AirLiquidIsAnalysisBean;
import com.brarevex.ee.modle.bean.AirLiquidIsYanShouBean;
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
import com.brarevex.ee.modle.bean.huiLong.HLEducationBean;
import com.brarevex.ee.modle.bean.huiLong.HLHiddenDangerBean;
import com.brarevex.ee.modle.bean.monitor.EquipmentListRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseListBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobShowDetailBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTypeBean;
import com.brarevex.ee.modle.ProjectManageBean;
import com.brarevex.ee.modle.bean.DangerContentListRecord;
import com.brarevex.ee.modle.bean.DayControlDetailBean;
import com.brarevex.ee.modle.bean.DayControlListBean;
import com.brarevex.ee.modle.bean.EmergencyContingencyDetailRecord;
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
import retrofit2.http.Path;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.GovernmentInspectBuLuBean;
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
import com.brarevex.ee.modle.bean.SafeChooseTrainRecord;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookDetailBean;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookListBean;
import com.brarevex.ee.modle.bean.SafeTrainDetailRecord;
import com.brarevex.ee.modle.bean.SafeTrainingBean;
import com.brarevex.ee.modle.bean.SelectClauseBean;
import com.brarevex.ee.modle.bean.ShiftClassBean;
import com.brarevex.ee.modle.bean.SpecDeviceCountBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SwitchClassBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionTitleRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorRecord;
import com.brarevex.ee.modle.bean.ThreeSteelStatisticsRecord;
import com.brarevex.ee.modle.bean.UrgeWarmingRecord;
import com.brarevex.ee.modle.bean.WaitingDoTaskRecord;
import com.brarevex.ee.modle.bean.WarnAreaCountBean;
import com.brarevex.ee.modle.bean.WarnTypeCountBean;
import com.brarevex.ee.modle.bean.WeatherMonitorDataBean;
import com.brarevex.ee.modle.bean.WorkStateBean;
import com.brarevex.ee.modle.bean.XjOkRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceDetailBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceListBean;
import com.brarevex.ee.modle.bean.huiLong.HLRiskControlBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.CommonUserAttrBean;
import com.brarevex.ee.modle.bean.CustomJobSpeedBean;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.DutySignRecordBean;
import com.brarevex.ee.modle.bean.EducationDetailBean;
import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;
import com.brarevex.ee.modle.bean.InstitutionFilesBean;
import com.brarevex.ee.modle.bean.JobTicketProgressBean;
import com.brarevex.ee.modle.bean.LawSubmitAdviceRecord;
import com.brarevex.ee.modle.bean.OutsourceHistoryBean;
import com.brarevex.ee.modle.bean.OutsourceHistoryDetailBean;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetailBean;
import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;
import com.brarevex.ee.modle.bean.VideoInfoCountBean;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.modle.bean.WarnRiskCountBean;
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
import com.brarevex.ee.modle.bean.huiLong.HLJobTicketBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmListBean;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveListBean;
import com.brarevex.ee.modle.bean.response.AqCsInfoResponse;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.modle.bean.response.AutoAnalysisResponse;
import com.brarevex.ee.modle.bean.response.CheckClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.CheckFaceInfoResponse;
import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.CockpitInfoResponse;
import com.brarevex.ee.modle.bean.response.CommentListResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DefaultCarPeopleResponse;
import com.brarevex.ee.modle.bean.response.DeviceAddCategoryResponse;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;
import com.brarevex.ee.modle.bean.response.DeviceCheckBoardResponse;
import com.brarevex.ee.modle.bean.response.DeviceCountResponse;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.modle.bean.response.DeviceListResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolTaskResponse;
import com.brarevex.ee.modle.bean.response.DeviceRepairTeamResponse;
import com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse;
import com.brarevex.ee.modle.bean.response.EnterpriseExpandResponse;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseDetailBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;
import com.brarevex.ee.modle.bean.yingDe.LockListBean;
import com.brarevex.ee.modle.bean.yingDe.LockListDetailBean;
import com.brarevex.ee.modle.bean.yingDe.SelectRelationJobTicketBean;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.DutyRiskPointRecord;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.ProcessModifyRequest;
import com.brarevex.ee.modle.bean.RulesStudyBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubmitCommentBean;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.ThreeIllegalReportBean;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveListResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;
import com.brarevex.ee.modle.bean.response.GoOutList;
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;
import com.brarevex.ee.modle.bean.response.IsAnalysisResponse;
import com.brarevex.ee.modle.bean.response.IsHolidayResponse;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;
import com.brarevex.ee.modle.bean.response.JobSpeedResponse;
import com.brarevex.ee.modle.bean.response.JobTicketGetApproveResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.modle.bean.response.MapInfoResponse;
import com.brarevex.ee.modle.bean.response.MinePatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.OtherSearchResponse;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisZxtResponse;
import com.brarevex.ee.modle.bean.response.PatrolInfoResponse;
import com.brarevex.ee.modle.bean.response.PatrolProgressResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;
import com.brarevex.ee.modle.bean.response.PatrolRecordResponse;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalBroadResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailButtonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalLogResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalYoyResponse;
import com.brarevex.ee.modle.bean.response.TicketChangeResponse;
import com.brarevex.ee.modle.bean.response.TicketGetPdfResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisResponse;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.modle.response.StudyRecordResponse;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import java.util.List;
import com.brarevex.ee.modle.bean.AirLiquidTicketRayBean;
import com.brarevex.ee.modle.bean.CardRiskPointRecord;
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
import com.brarevex.ee.modle.bean.RiskPointAllYearRecord;
import com.brarevex.ee.modle.bean.RiskPointYearRecord;
import com.brarevex.ee.modle.bean.RiskZgRecord;
import com.brarevex.ee.modle.bean.RubishCateRecord;
import com.brarevex.ee.modle.bean.SafeTrainRecord;
import com.brarevex.ee.modle.bean.SchAttendanceRecord;
import com.brarevex.ee.modle.bean.SearchByZyApplywithPageRecord;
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
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.modle.bean.ZyPoliciesRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.modle.bean.response.BeforeEduResponse;
import com.brarevex.ee.modle.bean.trainApp.SetClassInfoRecord;
import com.brarevex.ee.modle.bean.trainApp.TrainAppRecordBean;
import com.brarevex.ee.modle.EnterpriseInfoBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.CommitJpkBean;
import com.brarevex.ee.modle.bean.CommitJpkExamBean;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentMessageUpdateBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentUpdateBean;
import com.brarevex.ee.modle.bean.FinishProTrainBean;
import com.brarevex.ee.modle.bean.FireParamBeanCopy;
import com.brarevex.ee.modle.bean.JobTicketInspectBean;
import com.brarevex.ee.modle.bean.JobTicketStartBean;
import com.brarevex.ee.modle.bean.JobTicketTransferBean;
import com.brarevex.ee.modle.bean.JobTicketTransferGuardianBean;
import com.brarevex.ee.modle.bean.PersonalUpdateSign;
import com.brarevex.ee.modle.bean.PostEduUserSignBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;
import com.brarevex.ee.modle.bean.ProjectInspectDataBean;
import com.brarevex.ee.modle.bean.ReportDetailBean;
import com.brarevex.ee.modle.bean.RiskYsRecord;
import com.brarevex.ee.modle.bean.RiskYsRefuseRecord;
import com.brarevex.ee.modle.bean.SubmitAdmissionApprovalBean;
import com.brarevex.ee.modle.bean.SubmitLogRecord;
import com.brarevex.ee.modle.bean.SwitchApproveListBean;
import com.brarevex.ee.modle.bean.ThreeSteelDataSubmitRecord;
import com.brarevex.ee.modle.bean.TzApplyStaticsticsRecord;
import com.brarevex.ee.modle.bean.UpLoadParamSeasonBean2;
import com.brarevex.ee.modle.bean.UpLoadRiskRecord;
import com.brarevex.ee.modle.bean.UpdateExperienceRecord;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.modle.bean.WbApproveListBean;
import com.brarevex.ee.modle.bean.WorkResumptionContentBean;
import com.brarevex.ee.modle.bean.XjUploadRecord;
import com.brarevex.ee.modle.bean.YSOkBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitDeviceMaintenanceBean;
import com.brarevex.ee.modle.bean.monitor.MonitorSumbitRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseTransBean;
import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.CustomGuardianSignBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTicketBean;
import com.brarevex.ee.ui.activity.customticket.bean.CzyApplyAppraiseBean;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketAqcsBean;
import java.util.ArrayList;
import com.brarevex.ee.modle.bean.AttendanceAddBean;
import com.brarevex.ee.modle.bean.DepartmentDailySummaryBean;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.ElectronIllegalBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentHelpBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentLetterBean;
import com.brarevex.ee.modle.bean.EmergencyAccidentLookBean;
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
import com.brarevex.ee.modle.bean.JsaAnalysisBean;
import com.brarevex.ee.modle.bean.JudgeRiskCanJudgeBean;
import com.brarevex.ee.modle.bean.LongJiBean;
import com.brarevex.ee.modle.bean.MeetingCreateRecord;
import com.brarevex.ee.modle.bean.MonitorDataBean;
import com.brarevex.ee.modle.bean.PersionGridDetailRecord;
import com.brarevex.ee.modle.bean.PressParamterBean;
import com.brarevex.ee.modle.bean.PressTaskRecord;
import com.brarevex.ee.modle.bean.QueryRecordwithPageRecord;
import com.brarevex.ee.modle.bean.QueryTaskwithPageRecord;
import com.brarevex.ee.modle.bean.QueryVideowithPageRecord;
import com.brarevex.ee.modle.bean.RefuseTaskRecord;
import com.brarevex.ee.modle.bean.RewardPermissionRecord;
import com.brarevex.ee.modle.bean.RiskTraceBean;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.modle.bean.SceneTrainDetailRecord;
import com.brarevex.ee.modle.bean.ShowRedEnvelopeBean;
import com.brarevex.ee.modle.bean.TrainBean;
import com.brarevex.ee.modle.bean.TrainItemBean;
import com.brarevex.ee.modle.bean.UserInfoRecord;
import com.brarevex.ee.modle.bean.VideoChatCreateBean;
import com.brarevex.ee.modle.bean.VideoChatInfoRecord;
import com.brarevex.ee.modle.bean.VideoListBean;
import com.brarevex.ee.modle.WbEnterRecord;
import com.brarevex.ee.modle.bean.WorkShopBean;

/**
 * Every method must stay abstract and carry exactly one HTTP verb annotation, because Retrofit
 * reads each method's annotations the first time that method is invoked and throws if it cannot
 * map them. All return types are Single, which needs an RxJava 2 call adapter on the Retrofit
 * instance. Each reply class needs a converter that can parse it. Paths that start with a slash
 * resolve from the host root, while paths without one resolve under any path segment of the base
 * URL, so adding or dropping a leading slash can change the target URL.
 */
public interface DatasApi {

    /**
     * Sends the whole AddDeviceMaintenanceBean as the request body and parses the reply into
     * BaseRecord, the shared result wrapper most write calls here use. Retrofit throws before
     * sending if the body argument is null, so the caller must always build a bean, even an empty
     * one.
     */
    @POST("/deviceRepairAppController/addDeviceRepairRecord")
    Single<BaseRecord> addDeviceRepairRecord(@Body AddDeviceMaintenanceBean addDeviceMaintenanceBean);
    /**
     * Posts six values as query keys and sends an empty body, because Retrofit gives a POST with
     * no body parameter a zero-length body. addSiteTrainBody posts to the same path with a bean
     * body instead, so both forms must stay in step with what the server reads. A null String
     * argument is dropped from the URL rather than sent as an empty value.
     */
    @POST("/safetyTrain/addSiteTrain")
    Single<CommitsRecord> addSiteTrain(@Query("enterpriseId") String enterpriseId, @Query("title") String title, @Query("content") String content, @Query("stuHour") String stuHour, @Query("teacherId") String teacherId, @Query("teacherName") String teacherName);
    /**
     * Body-only POST: the ApplyForIntoWellBean is serialized whole. Which of its null fields reach
     * the server depends on the converter's null handling, not on this declaration.
     */
    @POST("/enterMineController/addEnterMineRecord")
    Single<BaseRecord> addEnterMineRecord(@Body ApplyForIntoWellBean applyForIntoWellBean);
    /**
     * Serializes CreateSwitchBean as the body of the new-switch request. The related list,
     * approve, detail and process queries on the same controller all take query maps instead of
     * beans.
     */
    @POST("/enterMineSwitchController/addEnterMineSwitch")
    Single<BaseRecord> addEnterMineSwitch(@Body CreateSwitchBean createSwitchBean);
    /**
     * The body type is AddOutEnterRecordBean, although the path sits under dangerChemicalsRecord.
     * Java parameter names never reach the wire, so only the bean's fields and the path decide
     * what is sent.
     */
    @POST("/dangerChemicalsRecord/addDangerChemicalsRecord")
    Single<BaseRecord> addDangerChemicalsRecord(@Body AddOutEnterRecordBean moustSmellBean);
    /**
     * Every map entry becomes one query parameter, and the body stays empty. Retrofit throws
     * IllegalArgumentException if the map, any key or any value is null, so callers must leave out
     * absent fields rather than store null in the map.
     */
    @POST("/tryUserController/addLoginUser")
    Single<BaseRecord> addLoginUser(@QueryMap Map<String,Object> map);

    /**
     * Posts FireParamBean as JSON, with both headers fixed by the annotation.
     * iAddOrModifyJobTicket posts the same bean type to the same path but parses the reply into
     * AddOrModifyTicketResponse, so a change in this endpoint's reply shape must be checked
     * against both CommitsRecord and that response type.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/JobSlip/add")
    Single<CommitsRecord> addFireWork(@Body FireParamBean fireParamBean);
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/JobSlip/add")
    Single<CommitsRecord> addFireWorkWithXj(@Body FireParamBean fireParamBean,@Body UpLoadParamBean upLoadParamBean);
    /**
     * Sends the JobTicketConfirmBean as the body without the explicit JSON headers, so the
     * Content-Type comes from whatever converter serializes the bean.
     */
    @POST("/JobSlip/confirm")
    Single<BaseRecord> confirmJobTicket(@Body JobTicketConfirmBean jobTicketConfirmBean);
    /**
     * Despite the add prefix, this targets updateJobAnalyze. The analysis text goes URL-encoded
     * into the query string under jobAnalyze, next to applyId, and the body stays empty.
     */
    @POST("/JobSlip/updateJobAnalyze")
    Single<BaseRecord> addFireAnalysis(@Query("applyId") String applyId,@Query("jobAnalyze") String jobAnalyze);
    /**
     * Query-map POST. Values of any type are sent in their string form, so the caller decides how
     * numbers, booleans and dates are formatted before putting them in the map.
     */
    @POST("/wbJob/changeApproveWbJob")
    Single<BaseRecord> changeApproveWbJob(@QueryMap Map<String,Object> map);
    /**
     * The reply is parsed into CheckGuardianBean rather than BaseRecord, so the caller reads the
     * check outcome from that type's fields. A null value anywhere in the map makes Retrofit throw
     * before the request starts.
     */
    @POST("/JobSlip/checkGuardian")
    Single<CheckGuardianBean> checkGuardian(@QueryMap Map<String,Object> map);
    /**
     * Cancels a maintenance ticket through a query map. startWork, saveHandoverMeasureItem,
     * submitTicketMaintenance and the detail and list queries use the same ticketMaintenance path
     * prefix.
     */
    @POST("/ticketMaintenance/cancelTicket")
    Single<BaseRecord> cancelTicketMaintenance(@QueryMap Map<String,Object> map);
    /**
     * cancelTaskTransfer and cancelTransfer differ by one word in the path and reach different
     * endpoints. dealTaskTransfer and dealTransfer follow the same split, so the task forms must
     * not be swapped with the plain forms.
     */
    @POST("/JobSlip/cancelTaskTransfer")
    Single<BaseRecord> cancelTaskTransfer(@QueryMap Map<String,Object> map);
    /**
     * Plain-transfer counterpart of cancelTaskTransfer. Like it, it sends only a query map and
     * expects BaseRecord.
     */
    @POST("/JobSlip/cancelTransfer")
    Single<BaseRecord> cancelTransfer(@QueryMap Map<String,Object> map);
    /**
     * Creates a record from JobLicenseItemBean. updateYdZuoYe sends the same bean class to its own
     * path, so a field added for one operation is also serialized by the other.
     */
    @POST("/yingDeZuoYeController/addYdZuoYe")
    Single<BaseRecord> addYdZuoYe(@Body JobLicenseItemBean jobLicenseItemBean);
    /**
     * Creates a lock entry from LockListItemBean. updateYdLock reuses the same bean class, and
     * dealLock and sendLockMsg use the same controller with other inputs.
     */
    @POST("/ydLockController/addYdLock")
    Single<BaseRecord> addYdLock(@Body LockListItemBean lockListItemBean);

    /**
     * Accepts a repair record using query-map fields. The reply is only the generic BaseRecord, so
     * success has to be read from its shared fields.
     */
    @POST("/deviceRepairAppController/acceptRecord")
    Single<BaseRecord> acceptRecord(@QueryMap Map<String,Object> map);
    /**
     * Counterpart of acceptRecord on the same repair controller. It has the same map-only shape,
     * so the caller must supply whatever record identifier the map needs.
     */
    @POST("/deviceRepairAppController/cancelRecord")
    Single<BaseRecord> cancelRecord(@QueryMap Map<String,Object> map);
    /**
     * Posts an AddInspectDataBean body. The matching reads, getJobPerformInspectRecordApp and
     * getJobPerformInspectRecordNew, take maps and return different bean types.
     */
    @POST("/jobPerformController/addJobPerformInspectRecord")
    Single<BaseRecord> addJobPerformInspectRecord(@Body AddInspectDataBean addInspectDataBean);


    /**
     * JSON POST of the EpidmicStiuationQzBean. Both headers are forced to application/json,
     * whatever the converter would choose.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/confirmCase/caseInput")
    Single<CommitsRecord> confirmCaseInput(@Body EpidmicStiuationQzBean recordBean);

    /**
     * All seven values are Strings, including page and pageSize, so callers pass numbers as text.
     * Any filter left null, such as pname or a date bound, is dropped from the query rather than
     * sent as an empty string.
     */
    @POST("/confirmCase/caselist")
    Single<ConfirmCaseListRecord> confirmCaseList(
            @Query("enterpriseId") String enterpriseId,
            @Query("status") String status,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("pname") String pname,
            @Query("page") String page,
            @Query("pageSize") String pageSize
    );

    /**
     * Looks up one case by id through a query key on a POST. A null id is dropped from the URL, so
     * the server would receive no id at all.
     */
    @POST("/confirmCase/qryCaseById")
    Single<ConfirmCaseRecord> confirmCaseById(@Query("id") String id);

    /**
     * Sends id, descs and status in the query string. The description text is URL-encoded there
     * instead of going in a body.
     */
    @POST("/confirmCase/casehandle")
    Single<CommitsRecord> confirmCaseHandle(
            @Query("id") String id,
            @Query("descs") String descs,
            @Query("status") String status
    );
    /**
     * JSON POST whose body type, EpidmicStiuationBean, is not the Qz variant used by
     * confirmCaseInput. The two apply calls must not swap beans.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/contactPersion/apply")
    Single<CommitsRecord> contactPersionApply(@Body EpidmicStiuationBean recordBean);


    /**
     * Takes the same seven query keys in the same order as confirmCaseList, but uses its own path
     * and ContactPersionListRecord as the reply type.
     */
    @POST("/contactPersion/list")
    Single<ContactPersionListRecord> contactPersionList(
            @Query("enterpriseId") String enterpriseId,
            @Query("status") String status,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("pname") String pname,
            @Query("page") String page,
            @Query("pageSize") String pageSize
    );

    /**
     * Single-record lookup mirroring confirmCaseById, parsed into ContactPersionRecord.
     */
    @POST("/contactPersion/qryById")
    Single<ContactPersionRecord> contactPersionQryById(@Query("id") String id);
    /**
     * Statistics by areaCode alone. No enterprise key is sent, so the area code fully scopes the
     * query.
     */
    @POST("/contactPersion/tongJi")
    Single<ContactPersionStaticsRecord> contactPersionTongJi(@Query("areaCode") String areaCode);

    /**
     * Five String query keys. handleTime is plain text, so the caller owns its date format.
     */
    @POST("/contactPersion/handle")
    Single<CommitsRecord> contactPersionHandle(@Query("id") String id,
                                                @Query("handleDesc") String handleDesc,
                                                @Query("handleTime") String handleTime,
                                                @Query("handleHospital") String handleHospital,
                                                @Query("status") String status);


    /**
     * Ten Strings go into the query string under keys that match their parameter names. Long
     * content or respMsg text is therefore URL-encoded into the URL, and any null argument is
     * silently omitted.
     */
    @POST("/OfflineCaching/addErrorLog")
    Single<CommitsRecord> addErrorLog(@Query("type") String type,
                                      @Query("client") String client,
                                      @Query("model") String model,
                                      @Query("appVersion") String appVersion,
                                      @Query("enterId") String enterId,
                                      @Query("enterName") String enterName,
                                      @Query("userId") String userId,
                                      @Query("userName") String userName,
                                      @Query("content") String content,
                                      @Query("respMsg") String respMsg);

    /**
     * The method has the same name as its return type. It posts to getRectifyUsers, the same path
     * used by getRectifyUsers and getRectifyUsers1, which parse the reply into GetZgUsersRecord
     * and GetZpUsersRecord. All three send enterpriseId, orgId and userName.
     */
    @POST("/HiddenDangerRectify/getRectifyUsers")
    Single<GetZpUsersRecord> GetZpUsersRecord(@Query("enterpriseId") String enterpriseId,
                                              @Query("orgId") String orgId,
                                              @Query("userName") String userName);
    /**
     * Same path and keys as chooseAllPeople1. Only the reply class differs, GetZpUsersRecord here,
     * so one server reply must fit both beans.
     */
    @POST("/HiddenDangerRectify/getEnterpriseUser")
    Single<GetZpUsersRecord> chooseAllPeople(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    /**
     * Twin of chooseAllPeople that parses the same getEnterpriseUser reply into GetZgUsersRecord.
     */
    @POST("/HiddenDangerRectify/getEnterpriseUser")
    Single<GetZgUsersRecord> chooseAllPeople1(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    /**
     * A GET whose path has no leading slash, so it resolves under any path segment of the base
     * URL. enterId and classify are primitive ints, so both are always sent and 0 cannot stand for
     * absent.
     */
    @GET("hiddenConfig/findHdDefPersonByEnterIdAndSubClassify")
    Single<GetZpUsersRecord> chooseAllPeople2(
            @Query("enterId") int enterId,
            @Query("classify") int classify
    );

    /**
     * The path lacks a leading slash, unlike its neighbours under the same HiddenDangerRectify
     * prefix. With a base URL that carries a path, this call resolves under that path while the
     * slash-led ones resolve from the host root.
     */
    @POST("HiddenDangerRectify/getEnterpriseUserByOrgId")
    Single<GetZpUsersRecord> chooseDepartmentPeople(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    /**
     * Same two keys as chooseDepartmentPeople, but a different path and the GetZgUsersRecord reply
     * type.
     */
    @POST("/HiddenDangerRectify/getDeptUser")
    Single<GetZgUsersRecord> chooseDeptPeople(
            @Query("enterpriseId") String enterpriseId,
            @Query("orgId") String orgId
    );

    /**
     * The method name does not match the path InsertZC. Eight String query keys are sent, and the
     * reply type SetZgUserNewRecord is shared with setZgUserNew and transNotXj.
     */
    @POST("/RiskManagement/InsertZC")
    Single<SetZgUserNewRecord> commentScore(
            @Query("enterpriseId") String enterpriseId,
            @Query("remindContent") String remindContent,
            @Query("remindPerson") String remindPerson,
            @Query("remindTime") String remindTime,
            @Query("remindType") String remindType,
            @Query("reminder") String reminder,
            @Query("remindPersonId") String remindPersonId,
            @Query("reminderId") String reminderId);

    /**
     * Query-key form of adding an intervener log. addSuggestionNew sends a bean body to a
     * different controller and returns BaseRecord instead of AddSuggestionRecord.
     */
    @POST("/HiddenDangerRectify/addIntervenerLog")
    Single<AddSuggestionRecord> addSuggestion(@Query("hiddenDangerId") String hiddenDangerId,
                                              @Query("meddledDate") String meddledDate,
                                              @Query("meddledMatter") String meddledMatter,
                                              @Query("meddledUser") String meddledUser,
                                              @Query("meddledUserId") String meddledUserId,
                                              @Query("rectifyTime") String rectifyTime);

    /**
     * Body form posting CommitAdviceBean. getZgAdviceHistory reads the advice records back from
     * the same dangerAccount prefix, by an int hiddenId.
     */
    @POST("/dangerAccount/addHiddenDangerAdvice")
    Single<BaseRecord> addSuggestionNew(@Body CommitAdviceBean commitBean);

    /**
     * Unlike most map calls here, the map is typed String to String, so the caller must turn
     * numbers into text. A null value still makes Retrofit throw.
     */
    @POST("/HiddenDangerRectify/updateApprHDExtend")
    Single<BaseRecord> dangerDelayApply(@QueryMap Map<String, String> params);

    @POST("/HiddenDangerRectify/updateAuditHDExtend")
    Single<BaseRecord> dangerDelayExamine(
            @Query("delayApprPeron") String delayApprPeron,
            @Query("delayApprPeronName") String delayApprPeronName,
            @Query("delayApprOpinion") String delayApprOpinion,
            @Query("delayApprResult") String delayApprResult,
            @Query("hiddenId") String hiddenId
    );
    /**
     * The reason is sent under the key cancelReson, exactly as spelled in the annotation. The
     * reply is the dedicated CancelTaskRecord rather than BaseRecord.
     */
    @POST("/HiddenDangerRectify/cancelHidden")
    Single<CancelTaskRecord> cancelTask(
            @Query("hiddenDangerId") String hiddenDangerId,
            @Query("cancelReson") String cancelReson,
            @Query("userId") String userId,
            @Query("userName") String userName
    );
    /**
     * Three ids go in the query string. The reply, CheckPermissionRecord, tells the caller which
     * actions to offer for this hiddenDangerId.
     */
    @POST("/HiddenDangerRectify/getPermissionbutton")
    Single<CheckPermissionRecord> checkPermission(@Query("disUserId") String disUserId, @Query("hiddenDangerId") String hiddenDangerId, @Query("loginUserId") String loginUserId);

    /**
     * Accepts a transferred inspection task. cancelTransform and refuseTransform on the same
     * InspectionTaskTransfer prefix take only taskId, or taskId and userId, while this one sends
     * the key inspectTaskId.
     */
    @POST("/InspectionTaskTransfer/acceptTask")
    Single<AcceptTaskRecord> acceptTransform(@Query("inspectTaskId") String inspectTaskId,
                                             @Query("userId") String userId,
                                             @Query("userName") String userName);
    /**
     * Takes only taskId, and its reply type CancelTaskTransRecord is distinct from cancelTask's
     * CancelTaskRecord.
     */
    @POST("/InspectionTaskTransfer/cancelTask")
    Single<CancelTaskTransRecord> cancelTransform(@Query("taskId") String taskId);

    /**
     * Map-based state confirmation on the bjController prefix. resumeRecord and postAddReason
     * share that prefix and the same map-and-BaseRecord shape.
     */
    @POST("/bjController/confirmRecordState")
    Single<BaseRecord> confirmRecordState(@QueryMap Map<String,Object> map);

    /**
     * Posts AirLiquidTicketBaseInfoBean. updateApplyOrderPlanInfo sends the same bean class to a
     * different path, so the bean's fields serve both create and update.
     */
    @POST("/applyOrderPlanAppController/addApplyOrderPlan")
    Single<BaseRecord> addApplyOrderPlan(@Body AirLiquidTicketBaseInfoBean recordBean);
    /**
     * The path segment is cannelApply and must stay spelled that way. Arguments come from a map.
     */
    @POST("/applyOrderPlanAppController/cannelApply")
    Single<BaseRecord> cannelApply(@QueryMap Map<String,Object> map);

    /**
     * JSON POST of NoticeBean with both headers fixed. The reply is CommitsRecord rather than
     * BaseRecord.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/notice/dealAPPNotice")
    Single<CommitsRecord> dealAPPNotice(@Body NoticeBean noticeBean);


    /**
     * JSON POST of the main dispute registration. The litigation, consult and mediate calls below
     * post their own bean types to sibling paths with the same headers.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesRegister")
    Single<CommitsRecord> addMedicalDisputesRegister(@Body HospitalDisputeBean hospitalDisputeBean);

    /**
     * Same header set and reply type as addMedicalDisputesRegister, with
     * HospitalDisputeLitigationBean as the body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesLitigation")
    Single<CommitsRecord> addMedicalDisputesLitigation(@Body HospitalDisputeLitigationBean hospitalDisputeLitigationBean);
    /**
     * Same shape again, with HospitalDisputeConsultBean as the body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesConsult")
    Single<CommitsRecord> addMedicalDisputesConsult(@Body HospitalDisputeConsultBean hospitalDisputeConsultBean);
    /**
     * Same shape again, with HospitalDisputeMediateBean. medicalDisputesFinish completes the set
     * with HospitalDisputeCloseBean.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/addMedicalDisputesMediate")
    Single<CommitsRecord> addMedicalDisputesMediate(@Body HospitalDisputeMediateBean hospitalDisputeMediateBean);

    /**
     * JSON POST of YearAdviceBean to insertLeaderOpinion. The method name and path differ, so
     * searching by path is the reliable way to find this call.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/RiskManagement/insertLeaderOpinion")
    Single<BaseRecord> commitYearAdvice(@Body YearAdviceBean yearAdviceBean);
    /**
     * Creates an electronic ticket from CommitElectronTicketBean. modifyTElecTicket posts the same
     * bean class to modifyTElecTicket.
     */
    @POST("/tElecTicket/addTElecTicket")
    Single<BaseRecord> addTElecTicket(@Body CommitElectronTicketBean commitElectronTicketBean);
    /**
     * Map-based cancel. Its sibling cancelApprTElecTicket cancels through a different path, so the
     * two must not be swapped.
     */
    @POST("/tElecTicket/cancelTElecTicket")
    Single<BaseRecord> cancelTElecTicket(@QueryMap Map<String,Object> map);
    /**
     * Companion of cancelTElecTicket on the cancelApprTElecTicket path, with the same map-only
     * input.
     */
    @POST("/tElecTicket/cancelApprTElecTicket")
    Single<BaseRecord> cancelApprTElecTicket(@QueryMap Map<String,Object> map);

    /**
     * Posts SafeCommitBookItemBean. modifyCompanyPromise reuses the same bean class, and
     * deleteCompanyPromise takes a map.
     */
    @POST("/companyPromise/addCompanyPromise")
    Single<BaseRecord> addCompanyPromise(@Body SafeCommitBookItemBean safeCommitBookItemBean);
    /**
     * Although it adds a broadcast, this is a GET, so every value, soundUrl included, is encoded
     * into the URL and nothing travels as a body. isForAll and isLoop are Strings, so the caller
     * picks their textual form.
     */
    @GET("/broadcast/addBroadcast")
    Single<CommitsRecord> addBroadcast(@Query("enterpriseId") String enterpriseId,@Query("sendUserId") String sendUserId,@Query("isForAll") String isForAll,@Query("isLoop") String isLoop,@Query("soundUrl") String soundUrl);

    /**
     * The reply from cache/findByUserId is parsed into LoginRecord, the same type login returns,
     * so both calls depend on that bean's shape.
     */
    @GET("/cache/findByUserId")
    Single<LoginRecord> cacheRishAndVersion(@Query("userId") String userId);

    /**
     * The Java names differ from the wire keys: enterId goes out as cusEntId, startTime as
     * startDate and endTime as endDate. Callers must match the keys, not the parameter names.
     */
    @GET("/outSourcing/cusFindExamRecord")
    Single<FindExamRecord> cusFindExamRecord(@Query("cusEntId") String enterId,
                                             @Query("outEntName") String outEntName,
                                             @Query("outEntId") String outEntId,
                                             @Query("startDate") String startTime,
                                             @Query("endDate") String endTime,
                                             @Query("page") String page,
                                             @Query("pageSize") String pageSize);

    /**
     * Three String keys. time is plain text whose format the caller supplies.
     */
    @POST("/RiskManagement/persionGridNumber")
    Single<CountNumberRecord> countNumber(@Query("userId") String userId,
                                          @Query("enterpriseId") String enterpriseId,
                                          @Query("time") String time);

    /**
     * Posts PunishBean as the body. Unlike the neighbouring RiskInspect query-map reads, it sends
     * a bean.
     */
    @POST("/RiskInspect/addPunish")
    Single<BaseRecord> addPunish(@Body PunishBean punishBean);

    /**
     * Reaches riskTrace/awardPage, while getAwardPage reaches orgaward/awardPage. Both parse into
     * AwardSummaryRecord and take maps, so that bean must fit both replies.
     */
    @POST("/riskTrace/awardPage")
    Single<AwardSummaryRecord> awardSummary(@QueryMap Map<String,Object> map);


    /**
     * JSON POST of WorkApplyBean. checkWork, dealWork and finishWork then act on the created
     * application by its workApplyId.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/outSourcing/addWorkApply")
    Single<CommitsRecord> addWorkApply(@Body WorkApplyBean workApplyBean);

    /**
     * Sends workApplyId, loginId and opinion as query keys. dealWork carries more fields, such as
     * operateResult and operateType, for its own step.
     */
    @POST("/outSourcing/checkWork")
    Single<CommitsRecord> checkWork(@Query("workApplyId") String workApplyId,
                                    @Query("loginId") String loginId,
                                    @Query("opinion") String opinion);

    /**
     * JSON POST whose reply type InserRecord is shared with insertAnswerRecord.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/outSourcing/addAnswerRecord")
    Single<InserRecord> addOutSourcingAnswerRecord(@Body OutSourcingAnsweBean insertRecord);

    /**
     * Same path as getDangerList, which sends a whole map and parses into DangerListBean. This
     * call sends only enterId and parses into DangerSourceBean.
     */
    @GET("/majorHazard/findByEnterId")
    Single<DangerSourceBean> dangerSource(@Query("enterId") String enterId);

    /**
     * The enterMineController form of dealApprove, taking ApproveListBean. switchApprove posts
     * SwitchApproveListBean to the enterMineSwitchController path of the same name.
     */
    @POST("/enterMineController/dealApprove")
    Single<BaseRecord> dealApprove(@Body ApproveListBean approveListBean);

    /**
     * Posts MineJobTicketBean to start an application. The listing, detail, progress and count
     * reads on the same prefix all take maps.
     */
    @POST("/kszyAppController/addKszyApply")
    Single<BaseRecord> addKszyApply(@Body MineJobTicketBean mineJobTicketBean);

    /**
     * Map-based cancel for the same kszy applications.
     */
    @POST("/kszyAppController/cancelKszyApply")
    Single<BaseRecord> cancelKszyApply(@QueryMap Map<String,Object> map);
    /**
     * Posts ThreeViolationRegisterBean. Confirmation and approval go through dealPunishApprove
     * with ThreeViolationApprovalBean.
     */
    @POST("/kszyPunishAppController/addKszyPunishRecord")
    Single<BaseRecord> addKszyPunishRecord(@Body ThreeViolationRegisterBean threeViolationRegisterBean);

    /**
     * JSON POST of HospitalRubishBean. The storage reads below take query keys instead of beans.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalWasteApp/addRubbishStorageRegister")
    Single<CommitsRecord> addRubbishStorageRegister(@Body HospitalRubishBean hospitalRubishBean);

    /**
     * Same header pair as addRubbishStorageRegister, with RubbishDeliverBean as the body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalWasteApp/addRubbishDeliverRegister")
    Single<CommitsRecord> addRubbishDeliverRegister(@Body RubbishDeliverBean rubbishDeliverBean);
    /**
     * Posts to the same path as addSiteTrain, but with AddSiteTrainBodyBean as the body and no
     * forced JSON headers, so the Content-Type comes from the converter.
     */
    @POST("/safetyTrain/addSiteTrain")
    Single<CommitsRecord> addSiteTrainBody(@Body AddSiteTrainBodyBean addSiteTrainBodyBean);

    /**
     * The path has no leading slash, like the other bjyhDeviceAppController calls, so all of them
     * move together if the base URL gains or loses a path.
     */
    @POST("bjyhDeviceAppController/confidenceWarnApp")
    Single<BaseRecord> confidenceWarnApp(@QueryMap Map<String,Object> map);

    /**
     * Same prefix and map shape as confirmidenceWarnApp's neighbour confidenceWarnApp. Only the
     * action segment differs.
     */
    @POST("bjyhDeviceAppController/approveWarn")
    Single<BaseRecord> approveWarn(@QueryMap Map<String,Object> map);

    /**
     * Map-based acceptance of an AI warning. reportAIWarn posts to videoAI/report with the same
     * shape.
     */
    @POST("/videoAI/accept")
    Single<BaseRecord> acceptAIWarn(@QueryMap Map<String,Object> map);

    /**
     * JSON POST of AddVideoLogBean, parsed into AddVideoLogRecord.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/VideoMission/add")
    Single<AddVideoLogRecord> addVideoLog(@Body AddVideoLogBean addVideoLogBean);

    /**
     * Map-only request whose path segment is spelled addEgyVedioGb. qryVedioGbList spells the same
     * word the same way.
     */
    @POST("/egyApp/addEgyVedioGb")
    Single<BaseRecord> addEgyVedioGb(@QueryMap Map<String,Object> map);

    /**
     * Posts ReportEmergencyBean as the body. The endEmergency and upgradeEmergency calls on the
     * egyApp prefix take maps.
     */
    @POST("/egyApp/addEgyRcd")
    Single<BaseRecord> addEgyRcd(@Body ReportEmergencyBean reportEmergencyBean);

    /**
     * Returns VideoGbPermissionBean, which the caller reads to decide whether to offer the
     * feature.
     */
    @POST("/videoGbController/checkVideoGbUserCfg")
    Single<VideoGbPermissionBean> checkVideoGbUserCfg(@QueryMap Map<String,Object> map);

    /**
     * Map-based check returning IntoWellRedPointBean. It shares its prefix with the enter-mine
     * list and detail reads.
     */
    @POST("/enterMineController/checkRedPoint")
    Single<IntoWellRedPointBean> checkRedPoint(@QueryMap Map<String,Object> map);

    /**
     * A GET with four primitive ints, so every key is always present. A caller cannot leave one
     * out; it can only send 0.
     */
    @GET("/Library/operationArticle")
    Single<BaseRecord> channelOperation(@Query("aid") int aid,
                                        @Query("id") int id,
                                        @Query("type") int type,
                                        @Query("userId") int userId);

    /**
     * The method name differs from the cloudSendNotice path. loginId and phone travel in the URL
     * of a GET.
     */
    @GET("/notice/cloudSendNotice")
    Single<BaseRecord> checkQuanxianNotice(@Query("loginId") String loginId,
                                           @Query("phone") String phone);

    /**
     * Both values are query keys, so cancelReason text is URL-encoded into the URL.
     */
    @POST("/safetyMeeting/cancelMeeting")
    Single<CommitsRecord> cancelMeeting(@Query("cancelReason") String cancelReason,
                                        @Query("meetId") String meetId);

    /**
     * The Java name starts with a capital letter, but only the path and keys matter on the wire.
     * The reply type NotLearnNameRecord is shared with meetingPeople and notLearnName.
     */
    @POST("/examPaper/isNotExam")
    Single<NotLearnNameRecord> IsNotExam(@Query("enterpriseId") String enterpriseId,
                                         @Query("pid") String pid);

    /**
     * Twenty Strings and one int go into the query string. passScore is primitive and always sent,
     * while any null String is dropped. The question and answer fields quizIds, quizAnswers,
     * trueQuizIds and falseQuizIds are URL-encoded, so large papers make long URLs.
     */
    @POST("/examPaper/SubmitPaper")
    Single<CommitExamBean> SubmitPaper(@Query("sign") String sign,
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

    /**
     * Same applyDeal path as submitCustomJob, but this sends SumbitCustomShowBean and expects
     * BaseRecord, while submitCustomJob sends CustomJobTicketBean and parses into
     * JobTickeTempleDetailRecord.
     */
    @POST("/workticket/applyDeal")
    Single<BaseRecord> CustomJobDeal( @Body SumbitCustomShowBean sumbitShowBean);

    /**
     * 人员授权 - 待处理
     */
    @POST("/kszyEmpEnterAppController/dealApproveTask")
    Single<BaseRecord> dealApproveTask(@Body PersonAccessProcessTaskListBean bean);

    /**
     * 人员授权 - 延期
     */
    @POST("/kszyEmpEnterAppController/dealDelay")
    Single<BaseRecord> dealDelay(@Body PersonAccessDelayListBean bean);

    /**
     * APP - 交接班功能
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/handover/dealHandover")
    Single<CommitsRecord> dealHandover(@Body HandoverRecord.ObjectBean object);

    /**
     * Posts the JsaAnalysisDetailBean. qryJsaAnalysis reads analyses back through a map.
     */
    @POST("/jsaAnalysis/dealJsaAnalysis")
    Single<BaseRecord> dealJsaAnalysis(@Body JsaAnalysisDetailBean detailBean);
    /**
     * Posts LockUnlockItemBean, a different class from the LockListItemBean used by addYdLock and
     * updateYdLock.
     */
    @POST("/ydLockController/dealLock")
    Single<BaseRecord> dealLock(@Body LockUnlockItemBean item);

    /**
     * 用于人员解锁/封禁
     */
    @POST("/kszyPunishAppController/dealPunishApprove")
    Single<BaseRecord> dealPunishApprove(@Body ThreeViolationApprovalBean approvalBean);

    /**
     * 采集仪表 - 巡更刷卡
     */
    @POST("/deviceRepairAppController/dealRecord")
    Single<BaseRecord> dealRecord(@QueryMap Map<String,Object> map);

    /**
     * Map-based handling of a task transfer. submitZyTaskTransfer starts one with
     * JobTicketTransferGuardianBean, and cancelTaskTransfer withdraws it.
     */
    @POST("/JobSlip/dealTaskTransfer")
    Single<BaseRecord> dealTaskTransfer(@QueryMap Map<String,Object> map);
    /**
     * Plain-transfer counterpart: submitZyTransfer starts one with JobTicketTransferBean, and
     * cancelTransfer withdraws it.
     */
    @POST("/JobSlip/dealTransfer")
    Single<BaseRecord> dealTransfer(@QueryMap Map<String,Object> map);

    /**
     * 采集仪表 - 预警
     */
    @POST("bjyhDeviceAppController/dealWarnApp")
    Single<BaseRecord> dealWarnApp(@QueryMap Map<String,Object> map);

    /**
     * APP - 外来施工 - 外来施工审核
     *
     * @param opinion        审核意见
     * @param operateResult  状态 1-同意 2-拒绝
     */
    @POST("/outSourcing/dealWork")
    Single<CommitsRecord> dealWork(@Query("workApplyId") String workApplyId, @Query("loginId") String loginId,
                              @Query("loginName") String loginName, @Query("operateResult") String operateResult,
                              @Query("operateType") String operateType, @Query("opinion") String opinion);

    /**
     * 作业审批 - 同意/拒絕
     */
    @POST("/yingDeZuoYeController/dealYdZuoYe")
    Single<BaseRecord> dealYdZuoYe(@Body ZuoYeApproveListBean bean);

    /**
     * Map-based delete on the jobSlipNew prefix, returning only BaseRecord.
     */
    @POST("/jobSlipNew/deleteAnalysis")
    Single<BaseRecord> deleteAnalysis(@QueryMap Map<String,Object> map);

    /**
     * 承诺告知书删除
     */
    @POST("/companyPromise/deleteCompanyPromise")
    Single<BaseRecord> deleteCompanyPromise(@QueryMap Map<String,Object> map);

    /**
     * APP删除会议记录模板
     * @param meetingTemplateId 会议记录模板id
     */
    @POST("/SecurityMeet/deleteMeetingTemplateById")
    Single<CommitsRecord> deleteMeetingTemplateById(@Query("meetingTemplateId") String meetingTemplateId);

    /**
     * Map-based delete of a security measure. submitSecuMeas adds measures through the same
     * JobSlip prefix, also with a map.
     */
    @POST("/JobSlip/deleteSecuMeas")
    Single<BaseRecord> deleteSecuMeas(@QueryMap Map<String,Object> map);

    /**
     * app删除用户组(批量删除)
     * @param ids 多id以英文逗号分隔
     */
    @POST("/userGroup/deleteById")
    Single<CommitsRecord> deleteUserGroupById(@Query("ids") String ids);

    /**
     * APP - 上报隐患 - 部门审批
     * @param state          审批结果 1-通过 2-不通过
     * @param msg            审批意见
     */
    @POST("/HiddenDangerRectify/deptApprove")
    Single<DeptapproveRecord> deptApprove(@Query("loginUserId") String loginUserId,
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
    Single<ChangeInfoRecord> editInfo(@Body LogoutParamsBean bean);

    /**
     * APP - TR分析页面 - 员工绩效汇总
     **/
    @POST("/riskTrace/employeeScoreSummary4Page")
    Single<EmployeeScoreSummaryRecord> employeeScoreSummary(@Query("userName") String userName,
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
    Single<BaseRecord> endEmergency(@QueryMap Map<String,Object> map);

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
    Single<CommitsRecord> endMeet(@Query("factEndTime") String factEndTime,
                             @Query("info") String info,
                             @Query("meetId") String meetId,
                             @Query("photoEnd") String photoEnd,
                             @Query("photoFile") String photoFile,
                             @Query("sign") String sign);

    /**
     * Map-based close on specDeviceController. submitMeetMonth posts
     * MonthMeetingDetailBean.ObjectBean instead.
     */
    @POST("/specDeviceController/endMeetMonth")
    Single<BaseRecord> endMeetMonth(@QueryMap Map<String,Object> map);

    /**
     * APP检维修 - 工程师日常巡更确认
     */
    @POST("/deviceRepairAppController/engineerUserConfirmRecord")
    Single<BaseRecord> engineerUserConfirmRecord(@QueryMap Map<String,Object> map);

    /**
     * APP - 外来施工 - 入厂登记外来施工人员时的验证
     *
     * @param eduContentId 教育内容记录id
     * @return message=0 无权限
     */
    @GET("/outSourcing/enterCheck")
    Single<EnterCheckRecord> enterCheckOutSourcing(@Query("loginId") String loginId, @Query("cusEntId") String cusEntId, @Query("eduContentId") String eduContentId);

    /**
     * 疫情填报
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/epidemic/apply")
    Single<CommitsRecord> epidemicApply(@Body EpidmicBean bean);

    /**
     * 流行病学 - 当天是否填报
     */
    @POST("/epidemic/qryCurrentData")
    Single<EpidemicQryCurrentRecord> epidemicQryCurrentData(@Query("enterpriseId") String enterpriseId);

    /**
     * app端风险卡片信息导出
     *
     * @param riskPointId 风险点id
     */
    @GET("/riskpoint/exportRiskForApp")
    Single<RiskNotificationCardRecord> exportRiskForApp(@Query("riskPointId") String riskPointId);

    /**
     * APP 家庭教育 - 新增家庭教育
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/FamilyEducation/insert")
    Single<CommitsRecord> familyEducationInsert(@Body EducationFamily dataBean);

    /**
     * APP - 内容资源下的子类
     */
    @GET("/menuRole/findAPPMenuByUserId")
    Single<AppResourceRecord> findAPPMenuByUserId(@Query("loginUserId") String loginUserId);

    /**
     * APP - 通知与公告 - 最新一条公告
     *
     * @param enterpriseId 企业id
     */
    @GET("/notice/findAPPNewestNotice")
    Single<NewestNoticeRecord> findAPPNewestNotice(@Query("enterpriseId") String enterpriseId);

    /**
     * APP - 通知与公告 - 公告主页面
     *
     * @param enterpriseId 企业id
     */
    @GET("/notice/findAPPNotice")
    Single<AppNoticeRecord> findAPPNotice(@Query("enterpriseId") String enterpriseId, @Query("page") String page,
                                     @Query("pageSize") String pageSize);

    /**
     * 抗菌药物使用统计
     *
     * @param enterpriseId 企业id
     */
    @GET("/medical/findAllAntimicrobial")
    Single<FindAllAntimicrobialRecord> findAllAntimicrobial(@Query("enterpriseId") String enterpriseId,
                                                       @Query("orgId") String orgId,
                                                       @Query("startDate") String startDate,
                                                       @Query("endDate") String endDate);

    /**
     * 手术统计
     *
     * @param enterpriseId 企业id
     */
    @GET("/medical/findAllOperation")
    Single<FindAllOperationRecord> findAllOperation(@Query("enterpriseId") String enterpriseId,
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
    Single<FindAnswerRecord> findAnswerRecord(@Query("examType") String examType,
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
    Single<FindBroadcastRecord> findBroadcast(@Query("enterpriseId") String enterpriseId,
                                              @Query("isDelete") String isDelete, @Query("isToday") String isToday,
                                              @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * app - 增加缓冲企业 - 获取当前年份
     *
     * @param enterpriseId 企业id
     */
    @GET("/employee/findBufferEnterpriseDate")
    Single<BufferEnterDateRecord> findBufferEnterpriseDate(@Query("enterpriseId") String enterpriseId);

    /**
     * app - 增加缓冲企业 - 年度计划
     *
     * @param enterpriseId 企业id
     */
    @GET("/employee/findBufferEnterpriseVersion")
    Single<BufferEnterVersionRecord> findBufferEnterpriseVersion(@Query("enterpriseId") String enterpriseId);

    /**
     * APP - 风险辨识 - 首页主菜单数量
     *
     * @param userId 用户ID
     * @param type 数据权限 1本厂2本部门3本人
     */
    @POST("/RiskManagement/findByUserId")
    Single<FindByUserIdRecord> findByUserId(@Query("userId") String userId, @Query("type") String type);

    /**
     * APP - 首页 - 获取坐标点
     *
     * @param enterpriseId 企业id
     * @param type         数据类型 0重大危险源1高风险作业2公告3部门4风险5隐患6巡更7隐患年排名2019至2021
     */
    @GET("/enterpriseMapDetail/findCoordinate")
    Single<FindCoordinateRecord> findCoordinate(@Query("enterpriseId") String enterpriseId,
                                                @Query("type") String type);

    /**
     * APP - 外来施工 - 查询施工单位信息
     *
     * @param outEntId 外包单位ID
     */
    @GET("/outSourcing/findCusNamesForDropdown")
    Single<CusNamesDropdownRecord> findCusNamesForDropdown(@Query("outEntId") String outEntId);

    /**
     * app获取每日一签
     *
     * @param enterpriseId 企业ID
     */
    @POST("/dailyAnswer/findDailyLabel")
    Single<FindDailyLabelRecord> findDailyLabel(@Query("enterpriseId") String enterpriseId,
                                                @Query("userId") String userId);

    /**
     * APP - 外来施工 - 待执行
     *
     * @param cusEntId 外包单位ID
     */
    @GET("/outSourcing/findEduContent")
    Single<HospitalScanRecord> findEduContent(@Query("cusEntId") String cusEntId, @Query("page") String page,
                                         @Query("pageSize") String pageSize);

    /**
     * APP - 检维修 - 获取检维修考试签到信息
     *
     * @param enterId   检维修单位id
     * @param jId       工程项目
     * @param tExamWXUserId 考生记录id
     */
    @GET("/eduTExam/findEntryMsg")
    Single<SignInfoRecord> findEntryMsg(@Query("enterId") int enterId, @Query("loginUserId") int loginUserId, @Query("jId") int jId, @Query("tExamWXUserId") int tExamWXUserId);

    /**
     * app 查询本人曾经录入的单位及进出场记录
     *
     * @param enterpriseId 企业id
     * @param recordId     进出场记录id
     */
    @GET("/entryEdu/findEntryRecordById")
    Single<VisitRecordTwo> findEntryRecordById(@Query("enterpriseId") int enterpriseId, @Query("recordId") int recordId);

    /**
     * APP - 检维修 - 查询考试题
     */
    @GET("/eduTExam/findExamQues")
    Single<FindMockExamRecord> findExamQues(@QueryMap Map<String,Object> map);

    /**
     * APP - 应急预案 - 查询预案演练的考试题目
     *
     * @param reviewId  预案演练ID
     */
    @POST("/contingencyPlan/findExamQuiz")
    Single<FindMockExamRecord> findExamQuiz(@Query("reviewId") String reviewId);

    /**
     * app 每日答题 - 查询考试题
     *
     * @param userId 用户id
     * @param enterpriseId   企业id
     */
    @POST("/dailyAnswer/findExamQuiz")
    Single<FindExamQuizRecord> findExamQuiz(@Query("userId") String userId, @Query("enterpriseId") String enterpriseId);

    /**
     * APP - 检维修 - 根据考试试卷id查询试卷详情
     *
     * @param paperId Id
     */
    @GET("/eduTExam/findExamWXPaperDetail")
    Single<PaperDetail> findExamWXPaperDetail(@Query("paperId") int paperId);

    /**
     * APP - 消防安全 - 查询专家信息
     */
    @GET("/expert/findExpert")
    Single<ExpertRecord> findExpert(@Query("serviceProvince") String serviceProvince,
                                    @Query("serviceCity") String serviceCity, @Query("page") String page,
                                    @Query("pageSize") String pageSize);

    /**
     * APP - 首页 - 获取网格内的企业
     *
     * @param enterpriseId 企业id
     * @param type         数据类型 0重大危险源1高风险作业2公告3部门4风险5隐患6巡更7隐患年排名2019至2021
     */
    @GET("/enterpriseMapDetail/findGridEnterDetail")
    Single<FindGridEnterDetailRecord> findGridEnterDetail(@Query("enterpriseId") String enterpriseId,
                                                          @Query("type") String type);

    /**
     * APP - 交接班功能 - 获取交接班信息
     */
    @GET("/handover/findHandover")
    Single<HandoverRecord> findHandover(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId, @Query("deptId") String deptId);

    /**
     * APP - 交接班功能 - 获取接班人员应接班内容
     */
    @GET("/handover/findInspectContent")
    Single<HandoverInspectRecord> findHandoverInspectContent(@Query("enterpriseId") String enterpriseId, @Query("deptId") String deptId);

    /**
     * APP - 交接班功能 - 查询交接班记录
     *
     * @param enterpriseId 企业id
     */
    @GET("/handover/findHandoverRecord")
    Single<FindHandoverRecord> findHandoverRecord(@Query("enterpriseId") String enterpriseId,
                                                  @Query("deptId") String deptId, @Query("loginId") String loginId,
                                                  @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * APP - 首页 - 根据隐患id获取一条隐患信息
     *
     * @param hiddenId 隐患id
     */
    @GET("/enterpriseMapDetail/findHiddenById")
    Single<FindHiddenRecord> findHiddenById(@Query("hiddenId") String hiddenId);

    /**
     * APP - 首页 - 获取隐患年排名数据
     *
     * @param enterpriseId 企业id
     * @param year         年份
     */
    @GET("/enterpriseMapDetail/findHiddenDataByYear")
    Single<FindHiddenYearRecord> findHiddenDataByYear(@Query("enterpriseId") String enterpriseId,
                                                      @Query("year") String year);

    /**
     * APP - 首页 - 获取超期未整改的隐患
     *
     * @param enterpriseId 企业id
     */
    @GET("/enterpriseMapDetail/findHiddenRectify")
    Single<FindHiddenRectifyRecord> findHiddenRectify(@Query("enterpriseId") String enterpriseId,
                                                      @Query("year") String year);

    /**
     * APP - 风险辨识 - 风险辨识模块某条证明详情
     *
     * @param managerId 风险辨识ID
     */
    @GET("/safetyManager/findManagerDetail")
    Single<FindManagerDetailRecord> findManagerDetail(@Query("managerId") String managerId);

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
    Single<FindDisputesRecord> findMedicalDisputesRecord(@Query("enterpriseId") String enterpriseId,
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
    Single<FindDisputesDetailRecord> findMedicalDisputesRecordDetails(@Query("disId") String disId);

    /**
     * APP 会议纪要 获取参会人列表
     */
    @POST("/safetyMeeting/findMeetingPeople")
    Single<MeetingPeopleRecord> findMeetingPeople(@Query("meetId") String meetId);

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
    Single<FindMeetsTemplateRecord> findMeetsTemplate(@Query("enterpriseId") String enterpriseId,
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
    Single<FindMockExamRecord> findMockExam(@Query("userId") String userId, @Query("enterpriseId") String enterpriseId);

    /**
     * APP - 会议纪要 - 发起会议 - 查询我参与会议的列表
     * @param enterpriseId  企业ID
     * @param page 页码
     * @param pageSize 每页条数
     */
    @POST("/safetyMeeting/findMyJoinMeet")
    Single<MeetingsRecord> findMyJoinMeet(@Query("enterpriseId") String enterpriseId,
                                @Query("userId") String userId,
                                @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * APP - 会议纪要 - 发起会议 - 查询我的会议记录列表
     * @param enterpriseId  企业Id
     * @param page 页码
     * @param pageSize  每页条数
     */
    @POST("/safetyMeeting/findMyMeeting")
    Single<MeetingsRecord> findMyMeeting(@Query("enterpriseId") String enterpriseId,
                               @Query("userId") String userId,
                               @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * APP - 会议纪要 - 发起会议 - 查询我组织会议的列表
     * @param enterpriseId  企业ID
     * @param page 页码
     * @param pageSize  每页条数
     */
    @POST("/safetyMeeting/findMyOrganMeet")
    Single<MeetingsRecord> findMyOrganMeet(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId,
                              @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * app - 我发起的风险辨识任务(被催促) - 查询
     * @param userId 用户ID
     * @param page 页码
     */
    @POST("/riskTraceApp/findMySendUrge")
    Single<UrgeShareRecord> findMySendUrge(@Query("userId") String userId, @Query("type") String type, @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 首页 - 隐患数据统计
     * @param enterpriseId 企业id
     * @param type         数据类型 0重大危险源1高风险作业2公告3部门4风险5隐患6巡更7隐患年排名2019至2021
     */
    @GET("enterpriseMapDetail/findNowHiddenData")
    Single<FindNowHiddenRecord> findNowHiddenData(@Query("enterpriseId") String enterpriseId,
                                                  @Query("type") String type);

    /**
     * APP - 在线培训 - 列表
     */
    @GET("/safetyTrain/findOnlineTrainByUserId")
    Single<FindSiteTrainByUserIdRecord> findOnlineTrainByUserId(@Query("loginUserId") String loginUserId,
                                                                @Query("enterpriseId") String enterpriseId,
                                                                @Query("page") String page,
                                                                @Query("pageSize") String pageSize);

    /**
     * APP - 在线培训 - 详情
     *
     * @param enterpriseId 企业id
     */
    @GET("/safetyTrain/findOnlineTrainDetail")
    Single<FindTrainDetailRecord> findOnlineTrainDetail(@Query("enterpriseId") String enterpriseId,
                                                        @Query("loginId") String loginId,
                                                        @Query("trainId") String trainId);

    /**
     * APP - 外来施工 - 施工单位名称下拉框
     *
     * @param cusEntId 外包单位ID
     */
    @GET("/outSourcing/findOutForDropDown")
    Single<OutDropdownRecord> findOutForDropDown(@Query("cusEntId") String cusEntId);

    /**
     * APP - 外来施工 - 获取考试题目
     * @param eduContentId 教育记录
     */
    @GET("/outSourcing/findQuiz")
    Single<FindExamQuizRecord> findOutSourcingQuiz(@Query("eduContentId") String eduContentId);

    /**
     * APP - 预案管理 - app 管理页获取全部预案列表
     *
     * @param userId        用户ID
     * @param enterpriseId  企业ID
     */
    @POST("/contingencyPlan/findPlans")
    Single<EmergencyContingencyRecord> findPlans(@Query("enterpriseId") String enterpriseId,
                                                 @Query("userId") String userId, @Query("organId") String organId,
                                                 @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * APP - 在线培训 - 培训课程列表
     *
     * @param enterpriseId 企业id
     */
    @GET("/safetyTrain/findPreJobTrain")
    Single<FindPreJobTrainRecord> findPreJobTrain(@Query("loginUserId") String loginUserId, @Query("enterpriseId") String enterpriseId, @Query("page") String page,
                                                  @Query("pageSize") String pageSize);

    /**
     * APP - 在线培训 - 课程详情
     *
     * @param type         0纸质1不可学习2学习和考试
     * @param loginUserId  用户id
     * @param trainId      班次id
     */
    @GET("/safetyTrain/findPreJobTrainDetail")
    Single<FindPreJobTrainDetailRecord> findPreJobTrainDetail(@Query("type") String type,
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
    Single<FindPreJobTrainTemplateRecord> findPreJobTrainTemplate(@Query("page") int page,
                                                                  @Query("pageSize") String pageSize,
                                                                  @Query("enterpriseId") int enterpriseId,
                                                                  @Query("title") String title);

    /**
     * app查询培训试卷模板，返回详细的题目与答案
     *
     * @param templateId 模板ID
     */
    @GET("/safetyTrain/findPreJobTrainTemplateDetail")
    Single<FindPreJobTrainTemplateDetailRecord> findPreJobTrainTemplateDetail(@Query("templateId") String templateId);

    /**
     * APP - 在线培训 - 预约培训列表 - 教师ID查询预约培训
     */
    @GET("/safetyTrain/findPreTrainByTeacherId")
    Single<FindPreTrainByTeacherIdRecord> findPreTrainByTeacherId(@Query("teacherId") String teacherId,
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
    Single<RiskAnalyseRecord> findRiskAnalyse(@Query("enterpriseId") String enterpriseId,
                                              @Query("year") String year, @Query("month") String month,
                                              @Query("quarter") String quarter, @Query("deptId") String deptId,
                                              @Query("userId") String userId, @Query("page") String page,
                                              @Query("pageSize") String pageSize);

    /**
     * app - 医废暂存管理 - 暂存完成主页
     */
    @GET("/medicalWasteApp/findRubbishDeliverRecord")
    Single<RubishCompleteRecord> findRubbishDeliverRecord(@Query("takeUserId") String takeUserId,
                                                          @Query("startDate") String startDate,
                                                          @Query("endDate") String endDate,
                                                          @Query("acceptUserName") String acceptUserName,
                                                          @Query("page") String page,
                                                          @Query("pageSize") String pageSize);

    /**
     * app - 医废暂存管理 - 暂存完成详情页
     */
    @GET("/medicalWasteApp/findRubbishDeliverRecordDetails")
    Single<RubishCompleteDetailRecord> findRubbishDeliverRecordDetails(@Query("deliverId") String deliverId);


    /**
     * app - 新增医废暂存 - 填写信息主页面
     *
     * @param acceptUserId 责任人id
     */
    @POST("/medicalWasteApp/findRubbishStorageByType")
    Single<HospitalRubishStorageRecord> findRubbishStorageByType(@Query("acceptUserId") String acceptUserId);

    /**
     * app - 新增医废暂存 - 暂存查看页面
     *
     * @param enterpriseId 厂区id
     * @param deptId       组织机构id
     */
    @POST("/medicalWasteApp/findRubbishStorageCheck")
    Single<HospitalRubishInspectRecord> findRubbishStorageCheck(@Query("enterpriseId") String enterpriseId,
                                                                @Query("deptId") String deptId);

    /**
     * app - 医废暂存管理 - 暂存管理主页
     */
    @GET("/medicalWasteApp/findRubbishStorageRecord")
    Single<RubbishStorageRecord> findRubbishStorageRecord(@Query("acceptUserId") String acceptUserId, @Query("startDate") String startDate,@Query("endDate") String endDate,@Query("takeUserId") String takeUserId,
                                                     @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * app - 医废暂存管理 - 暂存管理详情页
     */
    @GET("/medicalWasteApp/findRubbishStorageRecordDetails")
    Single<RubishStorageDetailRecord> findRubbishStorageRecordDetails(@Query("storageId") String storageId);
    /**
     * The Java parameter entId goes out under the key enterpriseId, and category is sent as given.
     * The interface method carries a redundant public modifier, which has no effect in an
     * interface.
     */
    @POST("/dailyAnswer/findRuleByCategory")
    public Single<FindRuleByCategoryRecord> findRuleByCategory(@Query("category") String category, @Query("enterpriseId") String entId);

    /**
     * The path names ByAreaCode, but the keys actually sent are enterpriseId, enterpriseName, page
     * and pageSize. No areaCode key exists in this call.
     */
    @GET("/enterpriseMapDetail/findSMSListByAreaCode")
    public Single<FindSmsRecord> findSMSListByAreaCode(@Query("enterpriseId") String enterpriseId,
                                                            @Query("enterpriseName") String enterpriseName,
                                                            @Query("page") String page,
                                                            @Query("pageSize") String pageSize);

    /**
     * Same reply type and same four keys as findOnlineTrainByUserId, but on findSiteTrainByUserId,
     * so one bean must parse both lists.
     */
    @GET("/safetyTrain/findSiteTrainByUserId")
    public Single<FindSiteTrainByUserIdRecord> findSiteTrainByUserId(@Query("loginUserId") String loginUserId,
                                                    @Query("enterpriseId") String enterpriseId ,
                                                    @Query("page") String page,
                                                    @Query("pageSize") String pageSize);

    /**
     * The path has no leading slash, unlike findMeetingPeople, which sends the same meetId key and
     * parses into the same MeetingPeopleRecord.
     */
    @POST("safetyMeeting/findSpecMeetingPeople")
    public Single<MeetingPeopleRecord> findSpecMeetingPeople(@Query("meetId") String meetId);

    /**
     * Five String keys. certificateName and internalSerialNumber are optional filters, dropped
     * when null.
     */
    @GET("/safetyManager/findSpecialEqu")
    public Single<SpecialEquRecord> findSpecialEqu(
                                        @Query("enterpriseId") String enterpriseId ,
                                        @Query("page") String page,
                                        @Query("pageSize") String pageSize,
                                        @Query("certificateName") String certificateName,
                                        @Query("internalSerialNumber") String internalSerialNumber);

    /**
     * Detail lookup by equipmentId only.
     */
    @GET("/safetyManager/findSpecialEquDetail")
    public Single<FindSpecialEquDetailRecord> findSpecialEquDetail(@Query("equipmentId") String equipmentId);

    /**
     * No leading slash, and enterId is a primitive int, so it is always sent.
     */
    @POST("safetyManager/findSpecialEquName")
    public Single<FindSpecialEquNameBean> findSpecialEquName(@Query("enterId") int enterId);

    /**
     * Reaches safetyManager/findManager, which differs from RiskManagement/findManager used by
     * getRiskPatrolStatisticsDetailHead. The method name points at the wrong lookup if read from
     * the path alone.
     */
    @GET("/safetyManager/findManager")
    public Single<SpecialManagerRecord> findSpecialManager(@Query("enterpriseId") String enterpriseId ,
                                                @Query("page") String page,
                                                @Query("pageSize") String pageSize,
                                                @Query("orgName") String orgName,
                                                @Query("userName") String userName);

    /**
     * Keys certificateCategory and employeeName are optional filters. Paging is passed as Strings.
     */
    @GET("/safetyManager/findSpecialOpe")
    public Single<SpecialOpeRecord> findSpecialOpe(@Query("enterpriseId") String enterpriseId,
                                          @Query("page") String page,
                                          @Query("pageSize") String pageSize,
                                          @Query("certificateCategory") String certificateCategory,
                                          @Query("employeeName") String employeeName);

    /**
     * Detail lookup by operatingId only.
     */
    @GET("/safetyManager/findSpecialOpeDetail")
    public Single<FindSpecialOpeDetailRecord> findSpecialOpeDetail(@Query("operatingId") String operatingId);

    /**
     * Same no-slash style and int enterId as findSpecialEquName.
     */
    @POST("safetyManager/findSpecialOpeType")
    public Single<SpecialOpeTypeBean> findSpecialOpeType(@Query("enterId")  int enterId);

    /**
     * A single String key. A null enterpriseId sends the request with no key at all.
     */
    @GET("/sysMenu/findSysMenuNameList")
    public Single<SysMenuRecord> findSysMenuNameList(@Query("enterpriseId")String enterpriseId);

    /**
     * The reply type FindTitleRecord is shared with getExamResult, which reaches
     * eduTExam/getExamResult with int arguments.
     */
    @POST("/dailyAnswer/findTitle")
    public Single<FindTitleRecord> findTitle(@Query("answerId") String answerId);

    /**
     * Three String keys. Status changes on these documents go through updateDoc and putDocument.
     */
    @POST("/riskTraceApp/findToMyDoc")
    public Single<MyDocRecord> findToMyDoc(@Query("enterpriseId") String enterpriseId ,@Query("page") String page,@Query("pageSize") String pageSize);

    /**
     * Same findTrainDetail path as findTrainDetail2. This form adds loginUserId, the other sends
     * trainId alone, and both parse into FindTrainDetailRecord.
     */
    @GET("/safetyTrain/findTrainDetail")
    public Single<FindTrainDetailRecord> findTrainDetail1(@Query("loginUserId") String loginUserId,@Query("trainId") String trainId);

    /**
     * Sends only trainId, so the server gets no user context from this form.
     */
    @GET("/safetyTrain/findTrainDetail")
    public Single<FindTrainDetailRecord> findTrainDetail2(@Query("trainId") String trainId);

    /**
     * yearMonth is free text, so its format is set by the caller.
     */
    @GET("/enterpriseMapDetail/findUpHiddenData")
    public Single<FindUpHiddenRecord> findUpHiddenData(@Query("enterpriseId") String enterpriseId, @Query("yearMonth")String yearMonth);

    /**
     * Overloaded: this one-argument form GETs enterpriseMapDetail/findUserInfo into
     * FindMapUserRecord. The four-argument form POSTs enterpriseBook/findUserInfo into
     * FindUserInfoRecord. Java picks the overload by argument count, so changing a call's arity
     * silently changes its endpoint.
     */
    @GET("/enterpriseMapDetail/findUserInfo")
    public Single<FindMapUserRecord> findUserInfo(@Query("enterpriseId") String enterpriseId);

    /**
     * Four-String overload of findUserInfo. Optional filters left null are dropped from the query.
     */
    @POST("/enterpriseBook/findUserInfo")
    public Single<FindUserInfoRecord> findUserInfo(@Query("enterpriseId") String enterpriseId, @Query("organCode") String organCode,
                                              @Query("userName") String userName, @Query("phone") String phone);

    /**
     * id is a primitive int, so it is always sent. The reply bean carries the Two suffix, not the
     * QueryTaskwithPageRecord used by queryTaskwithPage.
     */
    @GET("/VideoMission/findUserTaskById")
    public Single<QueryTaskwithPageRecordTwo> findUserTaskById(@Query("id") int id);

    /**
     * One key, enterpriseId. iGetVideoEquipmentInfo and the kszy video lists reach other video
     * endpoints.
     */
    @GET("/VideoMonitor/findVideos")
    public Single<FindVideosRecord> findVideos(@Query("enterpriseId") String enterpriseId);

    /**
     * Read side of the voice tip. saveVoiceRecord writes it and stopUserVoiceRecord toggles it.
     */
    @GET("/riskpoint/findVoiceRecord")
    public Single<VoiceRecord> findVoiceRecord(@Query("enterpriseId") String enterpriseId);

    /**
     * page and pageSize are ints here, unlike the String paging in many neighbouring calls, so
     * zero is always sent rather than omitted.
     */
    @GET("/menuRole/findWaitDeal")
    public Single<WaitDealRecord> findWaitDeal(@Query("enterpriseId") String enterpriseId,
                          @Query("loginId") String loginId,
                          @Query("page") int page,
                          @Query("pageSize") int pageSize);

    /**
     * All four keys are Strings. isCheck is a textual flag chosen by the caller.
     */
    @GET("/outSourcing/findWork")
    public Single<FindWorkOutRecord> findWork(@Query("acceptorId") String acceptorId, @Query("auditorId") String auditorId,
                                         @Query("cusEntId") String cusEntId, @Query("isCheck") String isCheck);

    /**
     * Counts by loginId only.
     */
    @GET("/outSourcing/findWorkCont")
    public Single<WorkCountRecord> findWorkCont(@Query("loginId") String loginId);

    /**
     * Detail by workId. The create and act calls use workApplyId instead.
     */
    @GET("/outSourcing/findWorkDetail")
    public Single<WorkDetailRecord> findWorkDetail(@Query("workId") String workId);

    /**
     * Eight String keys. Any null filter such as workName or a date bound is omitted.
     */
    @GET("/outSourcing/findWorkList")
    public Single<FindWorkRecord> findWorkList(@Query("outEntId") String outEntId, @Query("workName") String workName,
                                          @Query("workStatus") String workStatus, @Query("workUserId") String workUserId,
                                          @Query("startDate") String startDate, @Query("endDate") String endDate,
                                          @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * Drop-down data scoped by cusEntId, like findOutForDropDown.
     */
    @GET("/outSourcing/findWorkTypeForDropdown")
    public Single<WorkTypeDropdownRecord> findWorkTypeForDropdown(@Query("cusEntId") String cusEntId);

    /**
     * The path is finishOnlineTrainNew, while the method name lacks the New suffix. enterpriseId,
     * trainId and loginUserId are ints and always sent.
     */
    @POST("/safetyTrain/finishOnlineTrainNew")
    public Single<CommitsRecord> finishOnlineTrain(@Query("enterpriseId") int enterpriseId,
                                              @Query("endTime") String endTime,
                                              @Query("startTime") String startTime,
                                              @Query("trainId") int trainId,
                                              @Query("loginUserId") int loginUserId,
                                              @Query("userName") String userName);

    /**
     * The method name says Project, but the path segment is finishProj. The parameter map is named
     * paramsMap, which has no effect on the wire.
     */
    @POST("/jobProj/finishProj")
    public Single<BaseRecord> finishProject(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-based close of a wbJob. submitWbJobNew and changeApproveWbJob act on the same prefix.
     */
    @POST("/wbJob/finishWbJob")
    public Single<BaseRecord> finishWbJob(@QueryMap Map<String,Object> paramsMap);

    /**
     * Sends only workApplyId, the last step after addWorkApply, checkWork and dealWork.
     */
    @POST("/outSourcing/finishWork")
    public Single<CommitsRecord> finishWork(@Query("workApplyId") String workApplyId);

    /**
     * Fetches one paper by id within an enterprise. SubmitPaper posts the answers.
     */
    @POST("/examPaper/gainPaper")
    public Single<GainPaperRecord> gainPaper(@Query("enterpriseId") String enterpriseId, @Query("id")String id);

    /**
     * Lists papers for a user. The reply GainPaperListRecord differs from the single-paper
     * GainPaperRecord.
     */
    @POST("/examPaper/gainPaperList")
    public Single<GainPaperListRecord> gainPaperList(@Query("enterpriseId") String enterpriseId, @Query("userId")String userId);

    /**
     * A GET with a query map, so the map's entries become URL keys. A null value throws before
     * sending.
     */
    @GET("/videoAI/qryAIWarnData")
    public Single<VideoAiAnalyseBean> getAIWarnData(@QueryMap Map<String,Object> paramsMap);

    /**
     * Same videoAI GET style, returning button info that the caller uses next to getAIWarnData.
     */
    @GET("/videoAI/qryButtonInfo")
    public Single<VideoAiButtonBean> getAIWarnDataButtonInfo(@QueryMap Map<String,Object> paramsMap);

    /**
     * Detail counterpart on the same prefix, also map-driven.
     */
    @GET("/videoAI/qryAIWarnDataDetail")
    public Single<VideoAiAnalyseDetailBean> getAIWarnDataDetail(@QueryMap Map<String,Object> paramsMap);

    /**
     * Reaches qrySysDicByType. The dictionary type is a map entry, not a fixed key.
     */
    @GET("/sysCommonConfig/qrySysDicByType")
    public Single<AbnormalTypeBean> getAbnormalType(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-based read of active safety measures. getHandoverMeasureList parses a different path
     * into the same DeviceMaintenanceMeasuresBean.
     */
    @POST("/ticketMaintenanceConfig/qryActiveSafetyMeasureList")
    public Single<DeviceMaintenanceMeasuresBean> getActiveSafetyMeasureList(@QueryMap Map<String,Object> paramsMap);

    /**
     * The path is selectJurisdiction and the reply is only BaseRecord, so the permission answer
     * must come from that bean's shared fields.
     */
    @GET("/RiskManagement/selectJurisdiction")
    public Single<BaseRecord> getAdvicePer(@Query("userId") String userId);

    /**
     * A GET with an int enterId. getMyChannelTile adds userId and parses into the same
     * ChannelBean.
     */
    @GET("/Library/findByEnterIdAqwkChannel")
    public Single<ChannelBean> getAllChannelTile(@Query("enterId") int enterId);

    /**
     * A POST with enterId as a String, unlike many int enterId keys elsewhere.
     */
    @POST("/jobSlipNew/qryZYAnalyDevices")
    public Single<FxDeviceBean> getAnalyDevices(@Query("enterId") String enterId);

    /**
     * Reply parsed into BaseRecordTwo. getAnalysisStanderNew reaches its own path and parses into
     * AirLiquidTicketStandardBean.
     */
    @POST("/jobSlipNew/getAnalysisStander")
    public Single<BaseRecordTwo> getAnalysisStander(@QueryMap Map<String,Object> paramsMap);

    /**
     * The New variant of getAnalysisStander. Both take maps and both must stay spelled Stander as
     * in the paths.
     */
    @POST("/jobSlipNew/getAnalysisStanderNew")
    public Single<AirLiquidTicketStandardBean> getAnalysisStanderNew(@QueryMap Map<String,Object> paramsMap);

    /**
     * The reply reuses GetZpUsersRecord, the user-list bean of the HiddenDangerRectify calls, for
     * guardian choices.
     */
    @POST("/applyOrderPlanAppController/qryApplyOrderGuardianList")
    public Single<GetZpUsersRecord> getApplyOrderGuardianList(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven detail, parsed into AirLiquidTicketDetailBean.
     */
    @POST("/applyOrderPlanAppController/qryApplyOrderPlanDetail")
    public Single<AirLiquidTicketDetailBean> getApplyOrderPlanDetail(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven list. getChooseApplyOrderPlan parses its own path into the same
     * AirLiquidTicketListBean.
     */
    @POST("/applyOrderPlanAppController/qryApplyOrderPlanList")
    public Single<AirLiquidTicketListBean> getApplyOrderPlanList(@QueryMap Map<String,Object> paramsMap);

    /**
     * The reply reuses SearchUserRecord, shared with searchCommandUser and searchUserJobTicket.
     */
    @POST("/applyOrderPlanAppController/qryApplyOrderQianFaList")
    public Single<SearchUserRecord> getApplyOrderQianFaList(@QueryMap Map<String,Object> paramsMap);

    /**
     * The path segment qryApplyOrderTatalCount is spelled exactly so and must not be altered.
     */
    @POST("/applyOrderPlanAppController/qryApplyOrderTatalCount")
    public Single<AirLiquidTicketCountBean> getApplyOrderTatalCount(@QueryMap Map<String,Object> paramsMap);

    /**
     * The map is named params rather than paramsMap, which makes no difference on the wire.
     */
    @POST("/kszyEmpEnterAppController/findApproveCount")
    public Single<PersonAccessTaskCountBean> getApproveCount(@QueryMap Map<String, Object> params);

    /**
     * Map-driven read of measures. getEnterSecuMeas parses another path into SetUpAqcsBean.
     */
    @POST("/jobSlipNew/qrySecuMeasNew")
    public Single<GetAqcsDataBean> getAqcsData(@QueryMap Map<String,Object> paramsMap);

    /**
     * No leading slash, while getAreaList uses /Adminuser/getArea. Under a base URL with a path
     * they resolve to different URLs, and they parse into AreaRecord and AreaListBean
     * respectively.
     */
    @POST("Adminuser/getArea")
    public Single<AreaRecord> getArea(@Query("areaCode") String areaCode);

    /**
     * Slash-led twin of getArea, parsed into AreaListBean.
     */
    @POST("/Adminuser/getArea")
    public Single<AreaListBean> getAreaList(@Query("areaCode") String areaCode);

    /**
     * Map-driven list of attachments, parsed into DeviceMaintenancePdfBean.
     */
    @POST("/ticketMaintenance/qryAttachmentList")
    public Single<DeviceMaintenancePdfBean> getAttachmentList(@QueryMap Map<String,Object> paramsMap);

    //所内  表彰总结
    @POST("/orgaward/awardPage")
    public Single<AwardSummaryRecord> getAwardPage(@QueryMap Map<String,Object> params);

    /**
     * A POST with an int enterId in the query and an empty body.
     */
    @POST("/MobileLogin/getBannerPhone")
    public Single<BannerRecord> getBanner(@Query("enterId") int enterId);

    /**
     * Map-based read returning HiddenDangerRecordBean.
     */
    @POST("/jobPerformController/qryHiddenDangers")
    public Single<HiddenDangerRecordBean> getBbHiddenDangers(@QueryMap Map<String,Object> paramsMap);

    /**
     * Takes no parameters and has no leading slash. The POST is sent with an empty body and no
     * query string.
     */
    @POST("bjyhController/qryBjDeptList")
    public Single<ProcessOrgListRecord> getBjDeptList();

    /**
     * Map-driven read on the bigBluetoothController prefix, parsed into GongKongMonitorDetailBean.
     */
    @POST("/bigBluetoothController/qryBjPointByDangerSource")
    public Single<GongKongMonitorDetailBean> getBjPointByDangerSource(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven point data, parsed into PointDataBean.
     */
    @POST("/bjController/qryBjPointData")
    public Single<PointDataBean> getBjPointData(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven point detail, parsed into PointDetailBean.
     */
    @POST("/bjController/qryBjPointDetail")
    public Single<PointDetailBean> getBjPointDetail(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven point list, parsed into PointManageBean.
     */
    @POST("/bjController/qryBjPointList")
    public Single<PointManageBean> getBjPointList(@QueryMap Map<String,Object> paramsMap);

    /**
     * A parameterless, no-slash POST. The user list arrives as GetZpUsersRecord.
     */
    @POST("bjyhController/qryBjUser")
    public Single<GetZpUsersRecord> getBjUser();

    /**
     * Detail read for one warning record, selected by map entries.
     */
    @POST("/bjController/qryBjWarnRecordDetail")
    public Single<PointRecordDetailBean> getBjWarnRecordDetail(@QueryMap Map<String,Object> paramsMap);

    /**
     * List read for warning records, selected by map entries.
     */
    @POST("/bjController/qryBjWarnRecordList")
    public Single<PointWarningRecordBean> getBjWarnRecordList(@QueryMap Map<String,Object> paramsMap);

    /**
     * Counts warning records through qryRecordTimes, parsed into PointWarningCountBean.
     */
    @POST("/bjController/qryRecordTimes")
    public Single<PointWarningCountBean> getBjWarnRecordTimes(@QueryMap Map<String,Object> paramsMap);

    /**
     * Config read on MobileLogin, parsed into ProcessAlarmConfigBean.
     */
    @POST("/MobileLogin/qryBjyhConfig")
    public Single<ProcessAlarmConfigBean> getBjyhConfig(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven read of approvers that can be changed, parsed into
     * MineJobTicketModifyApproveBean.
     */
    @POST("/kszyAppController/qryCanUpdateApproveList")
    public Single<MineJobTicketModifyApproveBean> getCanUpdateApproveList(@QueryMap Map<String,Object> paramsMap);

    /**
     * All four keys are ints, so page and pageSize are always sent.
     */
    @POST("/Library/findByCIdwithPage")
    public Single<ChannelDataBean> getChannelDatas(@Query("cid") int cid, @Query("enterId")int enterId, @Query("page")int page, @Query("pageSize")int pageSize);

    /**
     * A GET by int id, parsed into ChannelDetailBean. getLikeAndColl parses another path into the
     * same type.
     */
    @GET("/Library/findAqwkArticleById")
    public Single<ChannelDetailBean> getChannelDetail(@Query("id") int id);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskByEnterId")
    public Single<GovernmentInspectTaskBean> getCheckTaskByEnterId(@QueryMap Map<String,Object> paramsMap);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskByTaskId")
    public Single<GovernmentInspectDetailBean> getCheckTaskByTaskId(@QueryMap Map<String,Object> paramsMap);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskRecordByEnterId")
    public Single<GovernmentInspectRecordBean> getCheckTaskRecordByEnterId(@QueryMap Map<String,Object> paramsMap);

    //安全检查
    @GET("/sendDownTask/qryCheckTaskRecordDteail")
    public Single<GovernmentInspectRecordDetailBean> getCheckTaskRecordDetail(@QueryMap Map<String,Object> paramsMap);

    /**
     * Same reply type as getApplyOrderPlanList, on the qryChooseApplyOrderPlan path.
     */
    @POST("/applyOrderPlanAppController/qryChooseApplyOrderPlan")
    public Single<AirLiquidTicketListBean> getChooseApplyOrderPlan(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven device picker, parsed into MaintenanceDeviceBean.
     */
    @POST("/deviceRepairAppController/chooseDevice")
    public Single<MaintenanceDeviceBean> getChooseDeviceList(@QueryMap Map<String,Object> paramsMap);

    /**
     * Sends enterId as an int and userId as a String, parsed into ClassInfomationRecord.
     * setTInspectShiftUser writes back to the same controller.
     */
    @GET("/inspectShiftUser/qryTInspectShiftUser")
    public Single<ClassInfomationRecord> getClassInfo(@Query("enterId") int enterId, @Query("userId") String userId);

    /**
     * Index form of getClassInfo with the same keys and types, parsed into ClassInfoRecord.
     */
    @GET("/inspectShiftUser/qryTInspectShiftUserIndex")
    public Single<ClassInfoRecord> getClassInfoShow(@Query("enterId") int enterId, @Query("userId") String userId);

    /**
     * All ints, including userId.
     */
    @POST("/Library/findByCollswithPage")
    public Single<ChannelDataBean> getCollects(@Query("userId") int userId, @Query("page")int page, @Query("pageSize")int pageSize);

    //查询流程审批各节点记录
    @GET("/jobFlow/commonQryFlowNodes")
    public Single<AdmissionApprovalRecordBean> getCommonQryFlowNodes(@QueryMap Map<String,Object> paramsMap);

    /**
     * The path starts with /api/message, unlike the other controllers. receiver is an int, while
     * id, action and recType are Strings.
     */
    @GET("/api/message/findMessageByAll")
    public Single<MessageBean> getCompanyMessage(@Query("receiver") int receiver, @Query("id") String id, @Query("action") String action, @Query("recType") String recType);

    /**
     * getCompanyPromiseById and getCompanyPromiseOne hit different paths but both parse into
     * SafeCommitBookDetailBean.
     */
    @POST("/companyPromise/qryCompanyPromiseById")
    public Single<SafeCommitBookDetailBean> getCompanyPromiseById(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven list, parsed into SafeCommitBookListBean.
     */
    @POST("/companyPromise/qryCompanyPromiseList")
    public Single<SafeCommitBookListBean> getCompanyPromiseList(@QueryMap Map<String,Object> paramsMap);

    /**
     * Second detail form, with the same reply class as getCompanyPromiseById.
     */
    @POST("/companyPromise/qryCompanyPromiseOne")
    public Single<SafeCommitBookDetailBean> getCompanyPromiseOne(@QueryMap Map<String,Object> paramsMap);

    /**
     * A GET with five String keys, including paging and types.
     */
    @GET("/JobSlip/qryConfirmingList")
    public Single<TZyApplyPageInfoRecord> getConfirmingList(@Query("page") String page, @Query("pageSize") String pageSize,
                                                       @Query("types") String types, @Query("userId") String userId, @Query("enterId") String enterId);

    /**
     * Map-driven constant config, parsed into AirLiquidTicketConstantBean.
     */
    @POST("/applyOrderPlanAppController/qryContansConfig")
    public Single<AirLiquidTicketConstantBean> getContansConfig(@QueryMap Map<String,Object> paramsMap);

    /**
     * Map-driven read of the pending approval record, parsed into DeviceMaintenanceApproveBean.
     */
    @POST("/ticketMaintenanceApproval/getCurrentPendingRecord")
    public Single<DeviceMaintenanceApproveBean> getCurrentPendingRecord(@QueryMap Map<String,Object> paramsMap);

    /**
     * applyId is an int. The reply type WorkAnalysisRecordResponse is shared with
     * getYkAnalysisRecord and iGetWorkAnalysisRecord.
     */
    @POST("/workticket/qryCzyAnalysis")
    public Single<WorkAnalysisRecordResponse> getCustomWorkAnalysisRecord(@Query("applyId") int applyId);

    /**
     * A parameterless GET.
     */
    @GET("/Customer/findAllCustomer")
    public Single<CustomerRecord> getCustomer();

    /**
     * Six keys, four of them ints, so those four are always sent. qryType is a String the caller
     * chooses.
     */
    @GET("/workticket/qryApply")
    public Single<CustomJobApplyBean> getCustomjobApplyData(@Query("enterId") int enterId, @Query("apprUserId") int apprUserId,
                                                       @Query("applyUserId") int applyUserId, @Query("qryType") String qryType,
                                                       @Query("page")int page, @Query("pageSize") int pageSize);

    /**
     * Second listing form on findByEnterIdwithPage. It mixes int and String keys and parses into
     * the same CustomJobApplyBean.
     */
    @GET("/workticket/findByEnterIdwithPage")
    public Single<CustomJobApplyBean> getCustomjobApplyData2(@Query("enterId") int enterId, @Query("ztype") String ztype,
                                                        @Query("zname") String zname, @Query("applyUserId") String applyUserId,
                                                        @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                        @Query("page")int page, @Query("pageSize") int pageSize);

    /**
     * Detail by int applyId.
     */
    @GET("/workticket/qryApplyDetail")
    Single<CustomJobShowDetailBean> getCustomjobCheckDetail(@Query("applyId") int applyId);

    /**
     * Task list for one user. The reply class CustomJobApplyBean is shared with the two apply
     * listings.
     */
    @GET("/workticket/qryApplyTask")
    Single<CustomJobApplyBean> getCustomjobCheckData(@Query("userId") int userId,@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Type list by int enterId.
     */
    @GET("/CzyTemplete/selectAllCzyTemplete4Ztype")
    Single<CustomJobTypeBean> getCustomjobType(@Query("enterId") int enterId);

    /**
     * Map-driven GET. The map is named aMap, which has no effect on the wire.
     */
    @GET("/tElecTicket/qryTElecTicketDetail")
    Single<ElectronTicketDetailBean> getElecTicketDetail(@QueryMap Map<String, Object> aMap);

    /**
     * List counterpart of getElecTicketDetail.
     */
    @GET("/tElecTicket/qryTElecTicketList")
    Single<ElectronTicketBean> getElecTicketList(@QueryMap Map<String, Object> aMap);

    /**
     * A GET by devId alone.
     */
    @GET("/gasMonitoring/getDataPointByDevId")
    Single<GasInfoBean> getGasInfoBean(@Query("devId") String devId);

    /**
     * userId is the only key. getHomeBoard posts a different TaskBoard path.
     */
    @GET("/TaskBoard/gridshomePageDefaultData")
    Single<GridBoardRecord> getGridBoard(@Query("userId") String userId);

    /**
     * Same findHandoverRecord path as findHandoverRecord, but sends a whole map and parses into
     * HandoverClassBean instead of FindHandoverRecord.
     */
    @GET("/handover/findHandoverRecord")
    Single<HandoverClassBean> getHandoverRecord(@QueryMap Map<String, Object> aMap);

    /**
     * Detail read by map.
     */
    @GET("/handover/qryHandoverRecordDetail")
    Single<HandoverClassDetailsBean> getHandoverRecordDetail(@QueryMap Map<String, Object> aMap);

    /**
     * Three keys, with status and meterAddr as optional filters that are dropped when null.
     */
    @GET("/electricalFireMonitor/findData")
    Single<ElectricaRecord> getElectricalBean(@Query("enterpriseId") String enterpriseId
            , @Query("status") String status, @Query("meterAddr") String meterAddr);

    /**
     * devName, enterpriseId and status, in that parameter order.
     */
    @GET("/gasMonitoring/findData")
    Single<GasRecord> getGasBean(@Query("devName") String devName
            , @Query("enterpriseId") String enterpriseId, @Query("status") String status);

    /**
     * Two keys. getDCSNumBean counts records for the same enterprise.
     */
    @GET("/DCS/findByEnterId")
    Single<DCSRecord> getDCSBean(@Query("enterpriseId") String enterpriseId, @Query("state") String state);

    /**
     * A count read by enterpriseId.
     */
    @GET("/DCS/selectCountByEnterId")
    Single<DCSNumRecord> getDCSNumBean(@Query("enterpriseId") String enterpriseId);

    /**
     * The parameter entid is an int and the key is also entid, lower-case.
     */
    @GET("/enterprise/find")
    Single<EnterpriseInformationBean> getEnterpriseInformation(@Query("entid") int entid);

    /**
     * Map form of the findByEnterId path also used by dangerSource. getMajorDangerList uses the
     * findByEnterId4CheckTask variant.
     */
    @GET("/majorHazard/findByEnterId")
    Single<DangerListBean> getDangerList(@QueryMap Map<String, Object> aMap);

    /**
     * No leading slash. The Java name entid goes out as enterId and loginid as loginUserId, and
     * all four ints are always sent.
     */
    @GET("eduTExam/findExamJPKMate")
    Single<ExaminationDataRecord> getFindExamJPKMate(@Query("enterId") int entid,@Query("loginUserId") int loginid
            ,@Query("jId") int jId,@Query("tExamWXUserId") int tExamWXUserId);

    /**
     * entid becomes enterId, and answerId is sent as given.
     */
    @GET("/eduTExam/getExamResult")
    Single<FindTitleRecord> getExamResult(@Query("enterId") int entid,@Query("answerId") int answerId);

    /**
     * No leading slash. All five keys are ints, so page, pageSize and tExamWXUserId are always
     * sent.
     */
    @GET("eduTExam/findSingHis")
    Single<SignRecord> getFindSingHis(@Query("loginUserId") int loginUserId
            , @Query("jId") int jId, @Query("page") int page,
                                 @Query("pageSize") int pageSize,@Query("tExamWXUserId") int tExamWXUserId);

    /**
     * roleType goes out under the key type, entid as enterId and loginid as loginUserId. jName is
     * the only optional String filter.
     */
    @GET("/eduTExam/findTrainRecord")
    Single<TrainingExaminationRecord> getFindTrainRecord(@Query("enterId") int entid,@Query("loginUserId") int loginid,@Query("type") int roleType
            ,@Query("jName") String jName,@Query("page") int page,@Query("pageSize") int pageSize);


    /**
     * Finished-flow read, parsed into AdmissionApprovalBean. getToDoJobEnterFlow reads the to-do
     * side into the same type.
     */
    @GET("/jobFlow/qryFinishJobEnterFlow")
    Single<AdmissionApprovalBean> getFinishJobEnterFlow(@QueryMap Map<String, Object> aMap);

    /**
     * Finished project flows, parsed into EnterFactoryApprovalBean. getToDoProjFlow is the to-do
     * twin.
     */
    @GET("/jobFlow/qryFinishProjFlow")
    Single<EnterFactoryApprovalBean> getFinishProjFlow(@QueryMap Map<String, Object> aMap);

    /**
     * The Java parameter size goes out as pageSize. All three keys are ints.
     */
    @GET("/MobileLogin/findByUserIdwithPage")
    Single<FeedBackListBean> getFeedBackListAndDetail(@Query("page") int page
            , @Query("pageSize") int size, @Query("userId") int userId);

    /**
     * Map-driven GET, parsed into ContractorFilesBean.
     */
    @GET("/jobSetInEnter/qrySetInEnterByEnterId")
    Single<ContractorFilesBean> getInEnterByEnterId(@QueryMap Map<String, Object> aMap);


    /**
     * Map-driven GET on the newBigScreen/groupDashboardControl prefix. Siblings return
     * hidden-danger, risk-control and work-ticket stats.
     */
    @GET("/newBigScreen/groupDashboardControl/qryEduTrainStats")
    Single<HLEducationBean> getEduTrainStats(@QueryMap Map<String, Object> aMap);

    /**
     * Same prefix and map shape, parsed into HLHiddenDangerBean.
     */
    @GET("/newBigScreen/groupDashboardControl/qryHiddenDangerStats")
    Single<HLHiddenDangerBean> getHiddenDangerStats(@QueryMap Map<String, Object> aMap);

    /**
     * Detail twin of getInEnterByEnterId, parsed into ContractorDetailBean.
     */
    @GET("/jobSetInEnter/qrySetInEnterDetail")
    Single<ContractorDetailBean> getInEnterDetail(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven GET whose reply, GovernmentInspectRedBean, the caller reads as a flag.
     */
    @GET("/sendDownTask/isExistsNoOvreCheckTask4UserId")
    Single<GovernmentInspectRedBean> getGovernmentInspectRed(@QueryMap Map<String, Object> aMap);

    /**
     * A single key, eduContentId. enterCheckOutSourcing and findOutSourcingQuiz take the same key.
     */
    @GET("/outSourcing/getEduContent")
    Single<EduContentRecord> getEduContentOutSourcing(@Query("eduContentId") String eduContentId);

    /**
     * A GET with the phone number in the URL. verifyAndResetPwd posts the same phone together with
     * a code to Adminuser/confirmCode.
     */
    @GET("/Adminuser/sendResetPasswordCode")
    Single<BaseRecord> getForgetPwdCode(@Query("phone") String phone);

    /**
     * Map-driven GET. updateImei writes through MobileLogin with a map.
     */
    @GET("/Adminuser/getImeiByUserId")
    Single<ImeiCodeBean> getImeiByUserId(@QueryMap Map<String, Object> aMap);

    /**
     * The reply is only BaseRecord, so any flow data must sit in that bean's generic fields.
     */
    @GET("/flowable/task/flowRecord")
    Single<BaseRecord> getFlowRecord(@QueryMap Map<String, Object> aMap);

    /**
     * Parsed into FindCoordinateRecord, the same type as findCoordinate, but on findAPPRiskPoint
     * with only enterpriseId.
     */
    @GET("/enterpriseMapDetail/findAPPRiskPoint")
    Single<FindCoordinateRecord> getFxMapData(@Query("enterpriseId") String enterpriseId);


    /**
     * Parameterless POST. getSubIndustryType narrows it with belongsIndustry and parses into the
     * same IndustryTypeListBean.
     */
    @POST("/Adminuser/getIndustryType")
    Single<IndustryTypeListBean> getIndustryType();

    /**
     * Map-driven list, parsed into InspectRecordBean.
     */
    @POST("/jobPerformController/qryJobPerformInspectRecordApp")
    Single<InspectRecordBean> getJobPerformInspectRecordApp(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven detail on dangerLibraryHouse. The list twin is getDangerLibraryHouseList.
     */
    @POST("/dangerLibraryHouse/qryDangerLibraryHouseDetail")
    Single<StoragePointDetailBean> getDangerLibraryHouseDetail(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven task read, parsed into CustomJobTicketRedDotBean.
     */
    @POST("/workticket/qryCzyApplyTask")
    Single<CustomJobTicketRedDotBean> getCzyApplyTask(@QueryMap Map<String, Object> aMap);

    /**
     * List twin of getDangerLibraryHouseDetail.
     */
    @POST("/dangerLibraryHouse/qryDangerLibraryHouseList")
    Single<StoragePointListBean> getDangerLibraryHouseList(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven read on RiskInspect. The map holds whatever location values the server needs.
     */
    @POST("/RiskInspect/getDistanceOffRisk")
    Single<RiskRangeBean> getDistanceOffRisk(@QueryMap Map<String, Object> aMap);

    /**
     * List read, parsed into DangerChemicalsListBean. getDangerChemicalsDetail is its detail twin.
     */
    @POST("/dangerChemicals/qryDangerChemicalsList")
    Single<DangerChemicalsListBean> getDangerChemicalsList(@QueryMap Map<String, Object> aMap);

    /**
     * Five String keys sent on a POST with an empty body.
     */
    @POST("/docSend/findAllDoc")
    Single<DocumentListRecord> getDocumentList(@Query("state") String state
            , @Query("enterpriseId") String enterpriseId
            , @Query("docName") String docName
            , @Query("page") String page
            , @Query("pageSize") String pageSize);

    /**
     * Reads records into OutEnterRecordListBean, the list side of addDangerChemicalsRecord's
     * AddOutEnterRecordBean.
     */
    @POST("/dangerChemicalsRecord/qryDangerChemicalsRecordList")
    Single<OutEnterRecordListBean> getDangerChemicalsRecordList(@QueryMap Map<String, Object> aMap);

    /**
     * Detail twin of getDangerChemicalsList.
     */
    @POST("/dangerChemicals/qryDangerChemicalsDetail")
    Single<DangerChemicalDetailBean> getDangerChemicalsDetail(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven statistics read.
     */
    @POST("/kszyVideoRiskController/qryDealRiskInfoStatistics")
    Single<WarnDealCountBean> getDealRiskInfoStatistics(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven read, parsed into EnterprisePermissionBean.
     */
    @POST("/enterInfo/qryEnterpriseAttrByCode")
    Single<EnterprisePermissionBean> getEnterpriseAttrByCode(@QueryMap Map<String, Object> aMap);

    /**
     * Reaches logOnCheckAPP through a map, parsed into SelectEnterpriseBean.
     */
    @POST("/MobileLogin/logOnCheckAPP")
    Single<SelectEnterpriseBean> getEnterpriseDta(@QueryMap Map<String, Object> aMap);
    /**
     * No-slash bjyhDeviceAppController list.
     */
    @POST("bjyhDeviceAppController/qryDeviceAppList")
    Single<ProcessDeviceBean> getDeviceAppList(@QueryMap Map<String, Object> aMap);

    /**
     * Same qryDeviceDetail path as iGetDeviceDetailData, which sends an int deviceId and parses
     * into DeviceDetailResponse. This form sends a map and parses into
     * SpecialDeviceInformationBean.
     */
    @POST("/deviceController/qryDeviceDetail")
    Single<SpecialDeviceInformationBean> getDeviceDetail(@QueryMap Map<String, Object> aMap);

    /**
     * The path is findUnQualified, and only enterpriseId is sent.
     */
    @POST("/HiddenDangerRectify/findUnQualified")
    Single<EnterpriseHiddenCountRecord> getEnterpriseHiddenCount(@Query("enterpriseId") String enterpriseId);

    /**
     * No leading slash. getSubEnterprisesAll reaches a similar RiskManagement path with a leading
     * slash.
     */
    @GET("RiskManagement/gridsGetSubEnterprises")
    Single<SubEnterpriseAllRecord> getGridEnterprisesAll(@Query("enterpriseId") String enterpriseId);

    /**
     * Three ints, all always sent. getMonitorList uses the non-H5 path with an areaCode key.
     */
    @POST("/FireSystemController/findFacilityWarnListByPageH5")
    Single<EquipmentListRecord> getEquipmentList(@Query("enterpriseId") int enterpriseId
            , @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * hiddenDangerId and state are ints on this POST.
     */
    @POST("/HiddenDangerRectify/riskApprove")
    Single<BaseRecord> getDangerRiskApprove(@Query("hiddenDangerId") int hiddenDangerId, @Query("state") int state);

    /**
     * Map-driven read, parsed into JobTicketIsPhotoBean.
     */
    @POST("/jobSlipNew/qryApplyIsForcePhoto")
    Single<JobTicketIsPhotoBean> getIsPhoto(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven detail of a switch approval.
     */
    @POST("/enterMineSwitchController/qryEnterSwitchApproveDetail")
    Single<SwitchDetailBean> getEnterSwitchApproveDetail(@QueryMap Map<String, Object> aMap);

    /**
     * Count read for repair records.
     */
    @POST("/deviceRepairAppController/qryDeviceRepairRecordCount")
    Single<MaintenanceRecordCountBean> getDeviceRepairRecordCount(@QueryMap Map<String, Object> aMap);

    /**
     * List read for repair records.
     */
    @POST("/deviceRepairAppController/qryDeviceRepairRecordAppList")
    Single<MaintenanceRecordListBean> getDeviceRepairRecordAppList(@QueryMap Map<String, Object> aMap);

    /**
     * Dispatch history by hdId.
     */
    @POST("/HiddenDangerRectify/getHdDispatchHis")
    Single<HdDispatchRecord> getHdDispatchHis(@Query("hdId") String hdId);

    /**
     * Map-driven read, parsed into RunningResultFeedbackBean. submitDangerRecordsWarm posts
     * handling through a map.
     */
    @POST("/majorHazard/qryDangerRecordsWarmByRecordId")
    Single<RunningResultFeedbackBean> getDangerRecordsWarmByRecordId(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven weekly read, parsed into RunningResultBean.
     */
    @POST("/majorHazard/qryDangerRecordsByLastWeek")
    Single<RunningResultBean> getDangerRecordsByLastWeek(@QueryMap Map<String, Object> aMap);

    /**
     * Parsed into DispatchUserRecord. getSafeUser parses another path into the same type.
     */
    @POST("/HiddenDangerRectify/selectGridsUser")
    Single<DispatchUserRecord> getDispatchUser(@Query("enterpriseId") String enterpriseId);

    /**
     * The path sits at the root, with no controller prefix.
     */
    @POST("/qryFCArea")
    Single<DustMonitorDataBean> getFCArea(@QueryMap Map<String, Object> aMap);

    /**
     * Root-level path like getFCArea.
     */
    @POST("/qryFCWarnList")
    Single<DustWarningDataBean> getFCWarnList(@QueryMap Map<String, Object> aMap);

    /**
     * Root-level detail twin of getFCWarnList.
     */
    @POST("/qryFCWarnDetail")
    Single<DustWarningDataDetailBean> getFCWarnDetail(@QueryMap Map<String, Object> aMap);

    /**
     * No leading slash, and enterId is an int.
     */
    @POST("riskpoint/qryPoint4Hiddendanger")
    Single<HiddenDangerPointBean> getHiddenDangerPoint(@Query("enterId") int enterId);

    /**
     * Four String keys. organCode and organId are optional and dropped when null.
     */
    @POST("/zrDutyApp/getDutyApp")
    Single<ZrDutyRecord> getDutyApp(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId
            , @Query("organCode") String organCode, @Query("organId") String organId);

    /**
     * No leading slash, four String keys.
     */
    @POST("RiskManagement/gridsSelectUser")
    Single<GridOrganizationBean> getGridOrganzitionUser(@Query("enterpriseId") String enterpriseId, @Query("userName") String userName
            , @Query("userId") String userId, @Query("type") String type);

    /**
     * Counts with date, level and riskType filters.
     */
    @POST("/RiskManagement/findRiskPointGridsCount")
    Single<RiskGridTotalBean> getGridRiskFirstData(@Query("enterpriseId") String enterpriseId, @Query("date") String date
            , @Query("level") String level, @Query("riskType") String riskType);

    /**
     * Five keys, including organName and organId.
     */
    @POST("/RiskManagement/gridsGetSubEnterUser")
    Single<SubEnterUserRecord> getGridSubEnterUser(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId
            , @Query("time") String time, @Query("organName") String organName, @Query("organId") String organId);

    /**
     * Offline-cache read by userId. getTaskByPersonal reads the task side from the same prefix.
     */
    @POST("/OfflineCaching/getHiddenByPersonal")
    Single<GetHiddenByPersonalRecord> getHiddenByPersonal(@Query("userId") String userId);

    /**
     * Map-driven read, parsed into RiskWithMultipleConditionRecord, which several other
     * hidden-danger queries share.
     */
    @POST("/sendDownTask/qryHiddenDangerByScoreNo")
    Single<RiskWithMultipleConditionRecord> getHiddenDangerByScoreNo(@QueryMap Map<String, Object> aMap);

    /**
     * Paging and state are all Strings.
     */
    @POST("/warningRecord/getHiddenRemind")
    Single<WarmingDangersRecord> getHiddenRemind(@Query("enterpriseId") String enterpriseId
            , @Query("page") String page, @Query("pageSize") String pageSize, @Query("state") String state);

    /**
     * Map-driven read, parsed into EducationStateBean.
     */
    @POST("/jobSlipNew/qryEnterEnterEduProcess")
    Single<EducationStateBean> getEducationState(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven check, parsed into AirLiquidIsAnalysisBean.
     */
    @POST("/applyOrderPlanAppController/qryIsNeedAddAnalysis")
    Single<AirLiquidIsAnalysisBean> getIsNeedAddAnalysis(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven check whose path segment is qryIsCanYanpiao.
     */
    @POST("/applyOrderPlanAppController/qryIsCanYanpiao")
    Single<AirLiquidIsYanShouBean> getIsCanYanpiao(@QueryMap Map<String, Object> aMap);

    /**
     * Parsed into RiskIdentificationBean, the same type as getHhDangerIdentYeKong.
     */
    @POST("/sysCommonConfig/qryDangerIdent")
    Single<RiskIdentificationBean> getHhDangerIdent(@QueryMap Map<String, Object> aMap);

    /**
     * YeKong variant of getHhDangerIdent, with the same map input and reply class.
     */
    @POST("/sysCommonConfig/qryDangerIdentYeKong")
    Single<RiskIdentificationBean> getHhDangerIdentYeKong(@QueryMap Map<String, Object> aMap);

    /**
     * The Java name currUserId goes out as userId.
     */
    @POST("/TaskBoard/defaultData")
    Single<HomeBoardRecord> getHomeBoard(@Query("userId") String currUserId);

    /**
     * Integer arguments are boxed, so a null one is dropped from the URL rather than sent as 0.
     */
    @POST("/GridsPlan/selectByEnterIdWithPage")
    Single<GridPlanDetail> getGridPlanDetailLists(@Query("enterpriseId") Integer enterpriseId
            , @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("pname") String pname);

    /**
     * Detail by boxed Integer id. Passing null sends no id key at all.
     */
    @GET("/GridsPlan/selectById")
    Single<GridPlanDetailed> getGridPlanDetailedLists(@Query("id") Integer id);

    /**
     * Four keys, two boxed Integers for paging. getNewGridPlanTabCountAndName reaches the same
     * path with only enterpriseId and parses into NewGridPlanCountAndName.
     */
    @POST("/GridsPlan/findByEnterIdWhereNumberWithPage")
    Single<GridPlan> getGridPlanLists(@Query("enterpriseId") Integer enterpriseId
            , @Query("enterpriseName") String enterpriseName
            , @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * Map-driven list on bigBluetoothController, parsed into GongKongMonitorBean.
     */
    @POST("/bigBluetoothController/qryDangerSourceViewApp")
    Single<GongKongMonitorBean> getGongKongList(@QueryMap Map<String, Object> aMap);

    /**
     * The path names findByEnterIdAndUserId, but all keys come from the map.
     */
    @POST("/jobPerformController/findByEnterIdAndUserId")
    Single<HiddenDangerListBean> getHiddenDangerList(@QueryMap Map<String, Object> aMap);

    /**
     * Map-driven list, parsed into JobLicenseListBean.
     */
    @POST("/yingDeZuoYeController/qryYdZuoYeList")
    Single<JobLicenseListBean> getJobLicenseList(@QueryMap Map<String, Object> aMap);

    /**
     * Reaches qryMeasureConfigList and shares DeviceMaintenanceMeasuresBean with
     * getActiveSafetyMeasureList.
     */
    @POST("/ticketMaintenanceConfig/qryMeasureConfigList")
    Single<DeviceMaintenanceMeasuresBean> getHandoverMeasureList(@QueryMap Map<String, Object> aMap);

    /**
     * Approval list, parsed into IntoWellListBean, the same type as getEnterMineRecordList.
     */
    @POST("/enterMineController/qryEnterMineRecordApprove")
    Single<IntoWellListBean> getEnterMineRecordApprove(@QueryMap Map<String, Object> aMap);

    /**
     * Record list sharing IntoWellListBean with the approval list.
     */
    @POST("/enterMineController/qryEnterMineRecordList")
    Single<IntoWellListBean> getEnterMineRecordList(@QueryMap Map<String, Object> aMap);

    // 企业入井审批
    @POST("/enterMineController/qryEnterMineApproveDetail")
    Single<IntoWellDetailBean> getEnterMineApproveDetail(@QueryMap Map<String, Object> aMap);

    // 安全措施
    @POST("/jobSlipNew/qryEnterSecuMeas")
    Single<SetUpAqcsBean> getEnterSecuMeas(@QueryMap Map<String, Object> aMap);

    // 交接班列表
    @POST("/enterMineSwitchController/qryEnterMineSwitchList")
    Single<SwitchListBean> getEnterMineSwitchList(@QueryMap Map<String, Object> aMap);

    /**
     * Approval list, parsed into SwitchListBean, the same type as getEnterMineSwitchList.
     */
    @POST("/enterMineSwitchController/qryEnterMineSwitchApprove")
    Single<SwitchListBean> getEnterMineSwitchApprove(@QueryMap Map<String, Object> aMap);

    // 交接班 - 选择人员
    @POST("/enterMineSwitchController/qryEnterMineShiftUserList")
    Single<SchedulingBean> getEnterMineShiftUserList(@QueryMap Map<String, Object> aMap);
    /**
     * 风险辨识清单中点风险等级查询列表接口
     */
    @POST("/RiskManagement/SearchRisk")
    Single<LevelListCountRecord> getLevelListCount(@Query("enterpriseId") String enterpriseId,
                                              @Query("level") String level,
                                              @Query("page") String page,
                                              @Query("pageSize") String pageSize,
                                              @Query("riskType") String riskType,
                                              @Query("qryType") int qryType);


    /**
     *  危险化学品重大危险源
     */
    @GET("/majorHazard/findByEnterId4CheckTask")
    Single<DangerListBean> getMajorDangerList(@QueryMap Map<String, Object> args);

    /**
     * Map-driven read, parsed into ProductQualityCountBean.
     */
    @POST("/productAppController/qryProductTaskPoint")
    Single<ProductQualityCountBean> getProductTaskPoint(@QueryMap Map<String, Object> args);

    /**
     * List read on productController, parsed into ProductLedgerListBean.
     */
    @POST("/productController/qryProductList")
    Single<ProductLedgerListBean> getProductList(@QueryMap Map<String, Object> args);

    /**
     * Detail twin of getProductList.
     */
    @POST("/productController/qryProductDetail")
    Single<ProductLedgerDetailBean> getProductDetail(@QueryMap Map<String, Object> args);

    /**
     * Reaches productController, while getProductMonthMeetingAppList reaches productAppController.
     * Both parse into ProductMonthMeetingListBean.
     */
    @POST("/productController/qryProductMonthMeetingList")
    Single<ProductMonthMeetingListBean> getProductMonthMeetingList(@QueryMap Map<String, Object> args);

    /**
     * App-side twin of getProductMonthMeetingList.
     */
    @POST("/productAppController/qryProductMonthMeetingAppList")
    Single<ProductMonthMeetingListBean> getProductMonthMeetingAppList(@QueryMap Map<String, Object> args);

    /**
     * Detail of a monthly meeting.
     */
    @POST("/productController/qryProductMonthsDetail")
    Single<ProductMonthMeetingDetailBean> getProductMonthsDetail(@QueryMap Map<String, Object> args);

    /**
     * Shares DayControlListBean with getProductDailyAppList.
     */
    @POST("/productController/qryProductDailyList")
    Single<DayControlListBean> getProductDailyList(@QueryMap Map<String, Object> args);

    /**
     * App-side daily list.
     */
    @POST("/productAppController/qryProductDailyAppList")
    Single<DayControlListBean> getProductDailyAppList(@QueryMap Map<String, Object> args);

    /**
     * Shares DayControlDetailBean with getProductDailyItemApp.
     */
    @POST("/productController/qryProductDailyDetail")
    Single<DayControlDetailBean> getProductDailyDetail(@QueryMap Map<String, Object> args);

    /**
     * App-side daily item read.
     */
    @POST("/productAppController/qryProductDailyItemApp")
    Single<DayControlDetailBean> getProductDailyItemApp(@QueryMap Map<String, Object> args);

    /**
     * Shares ProductWeekInspectBean with getProductWeeksList.
     */
    @POST("/productAppController/qryProductWeeksAppList")
    Single<ProductWeekInspectBean> getProductWeeksAppList(@QueryMap Map<String, Object> args);

    /**
     * Parsed into SafetyManagerFileBean.
     */
    @POST("/productController/qryProductRuleList")
    Single<SafetyManagerFileBean> getProductRuleList(@QueryMap Map<String, Object> args);

    /**
     * No-slash bjyhDeviceAppController list.
     */
    @POST("bjyhDeviceAppController/qryPointAppList")
    Single<ProcessPointListBean> getPointAppList(@QueryMap Map<String, Object> args);

    /**
     * No-slash detail twin of getPointAppList.
     */
    @POST("bjyhDeviceAppController/qryPointAppDetail")
    Single<ProcessPointDetailBean> getPointAppDetail(@QueryMap Map<String, Object> args);

    /**
     * 停车管理列表
     */
    @POST("/rbCarController/qryCarItemList")
    Single<ParkingManageListBean> getParkingManageList(@QueryMap Map<String, Object> args);

    /**
     * 停车管理详情
     */
    @POST("/rbCarController/qryCarItemDetail")
    Single<ParkingManageDetailBean> getParkingManageDetail(@QueryMap Map<String, Object> args);


    /**
     * 风险辨识清单中点风险等级查询接口
     */
    @POST("/RiskManagement/SearchLevel")
    Single<LevelCountRecord> getLevelCount(@Query("enterpriseId") String enterpriseId,
                                      @Query("riskType") String riskType,
                                      @Query("qryType") int qryType);

    /**
     * 风险辨识清单中点风险名称查询详情接口
     */
    @POST("/RiskManagement/findRiskContent")
    Single<LevelListDetailRecord> getLevelListDetailCount(@Query("enterpriseId") String enterpriseId,
                                                     @Query("riskPointId") String riskPointId);

    /**
     * 风险辨识清单中点风险名称查询详情接口
     */
    @POST("/RiskManagement/findRiskContent")
    Single<DangerContentListRecord> getLevelListDetailCountNew(@Query("enterpriseId") String enterpriseId,
                                                          @Query("riskPointId") String riskPointId);


    /**
     * 获取巡检记录
     */
    @POST("/RiskManagement/getRectify")
    Single<UserXjRecord> getListXj(@Query("enterpriseId") String enterpriseId,
                              @Query("state") String state,
                              @Query("userId") String userId);



    /**
     * 不查未完成未超期
     */
    @POST("/RiskManagement/getUnFinshTask")
    Single<UserXjRecord> getListXjNot(@Query("enterpriseId") String enterpriseId,
                                 @Query("state") String state,
                                 @Query("userId") String userId);

    /**
     * 不查未完成或超期
     */
    @POST("/RiskManagement/getUnRectify")
    Single<UserXjRecord> getListXjNotOrOver(@Query("enterpriseId") String enterpriseId,
                                       @Query("state") String state,
                                       @Query("userId") String userId);


    /**
     * 获取巡检统计
     */
    @POST("/TaskBoard/getTaskByOrg")
    Single<XjBoardListRecord> getListXjBoard(@Query("orgId") String orgId);

    /**
     * 获取验收统计
     */
    @POST("/TaskBoard/getAcceptanceByOrg")
    Single<ZgBoardListRecord> getListYsBoard(@Query("orgId") String orgId);

    /**
     * 获取整改统计
     */
    @POST("/TaskBoard/getHiddenByOrg")
    Single<ZgBoardListRecord> getListZgBoard(@Query("orgId") String orgId);

    /**
     * 获取乐知学堂收藏栏目数据
     */
    @GET("/Library/findLikeAndCollsById")
    Single<ChannelDetailBean> getLikeAndColl(@Query("id") int id, @Query("userId") int userId);

    /**
     * 获取测试卷
     */
    @POST("/safetyTrain/findOnlineExamQuizsList")
    Single<FindExamQuizRecord> getOnlineExamQuizsList(@Query("id") int id);

    /**
     * 获取乐知学堂数据
     */
    @GET("/Library/findACMyByEnterId")
    Single<ChannelBean> getMyChannelTile(@Query("enterId") int enterId, @Query("userId") int userId);

    /**
     *  交接管理中，根据条件查询首页作业申请通过列表
     */
    @POST("/JobSlip/qryJoinApplysByUserId")
    Single<TZyApplyPageInfoRecord> getMyJobTicketByUserId(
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
    Single<OrgUserListRecord> getOrgUserList(@Path("organId") String organId,
                                        @Query("page") String page,
                                        @Query("pageSize") String pageSize);

    /**
     * Two String keys. getOrgList reaches a different RiskPoint path by enterpriseId alone.
     */
    @POST("/RiskManagement/searchOrganName")
    Single<MembersRecord> getMembers(@Query("enterpriseId") String enterpriseId,
                                @Query("userId") String userId);

    /**
     *  查询巡检记录
     */
    @POST("/xxxx")
    Single<MemberXjDataRecord> getMemberXjData(@Query("enterpriseId") String enterpriseId,
                                          @Query("userId") String userId);


    /**
     * 首页末级树（根据登录人定）
     */
    @GET("areaDivision/findPositionAndChild")
    Single<MapLineBean> getMapLine(@Query("enterpriseId") String enterpriseId);


    /**
     * 矩阵图风险点详情
     */
    @GET("/enterpriseMapDetail/getRiskDetail")
    Single<MapRiskRecord> getMapRiskInfo(@Query("riskId") String riskId);

    /**
     * 首页末级树id向上级返回
     */
    @GET("/enterpriseMapDetail/findParentEnterId")
    Single<MapReturnRecord> getMapReturnId(@Query("enterpriseId") String enterpriseId);

    /**
     * 救援物资  网格预案
     */
    @POST("/GridsPlan/selectByAllArea")
    Single<MaterGrid> getMaterialGridLists(@Query("enterpriseId") Integer enterpriseId,
                                      @Query("areaName") String areaName);

    /**
     * 救援物资  网格预案详情
     */
    @POST("/GridsPlan/selectByAreaId")
    Single<MaterialDetailGrid> getMaterialDetailGridLists(@Query("areaId") Integer areaId,
                                                @Query("gname") String gname);

    /**
     * 获取监测列表
     */
    @POST("/FireSystemController/findFacilityWarnListByPage")
    Single<MonitorListRecord> getMonitorList(
            @Query("areaCode") String areaCode,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 根据fno获取监测详情
     */
    @POST("/FireSystemController/facilityWarnDetail")
    Single<MonitorListDetailRecord> getMonitorDetail(
            @Query("fno") String fno,
            @Query("recordId") String recordId);


    /**
     * 获取APP最新安装包信息
     */
    @POST("/AppRelease/getLatestVersion")
    Single<LatestVersionRecord> getLatestVersion();

    /**
     * 生成二维码
     */
    @POST("/wbJob/createQrCodeByUserId")
    Single<OutsourcingManagementCode> getOutsourcingManagementCode(@Query("enterId") Integer enterpriseId, @Query("userId") Integer userId, @Query("userName") String userName);

    /**
     * 外包开工停工插入
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/wbJob/submitWbJob")
    Single<OutsourcingManagementDetail> getOutsourcingManagementDetail(@Body WbJobBean wbJob);

    /**
     * 根据id查询开停工记录
     */
    @POST("/wbJob/selectByUserIdwithPageNew")
    Single<OutsourcingManagement> getOutsourcingManagementLists(@Query("enterId") Integer enterpriseId, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("userId") Integer userId);

    /**
     * 获取个人签名，照片信息
     */
    @POST("/MobileLogin/selectPhoto")
    Single<PersonalSign> getPersonalSignData(@Query("userId") Integer userId);

    /**
     * 获取移交任务
     */
    @POST("/riskTaskList/getTransferTask")
    Single<JsMissionsRecord> getJsMissions(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    /**
     * 应急预案详情
     */
    @POST("/contingencyPlan/getPlanDetail")
    Single<EmergencyContingencyDetailRecord> getPlanDetail(@Query("reviewId") String reviewId,
                                                      @Query("userId") String userId,
                                                      @Query("orgId") String orgId,
                                                      @Query("pid") String pid
                                                      );

    /**
     * Map-driven read, parsed into InspectRecordNewBean.
     */
    @POST("/jobPerformController/qryJobPerformInspectRecordNew")
    Single<InspectRecordNewBean> getJobPerformInspectRecordNew(@QueryMap Map<String, Object> args);

    /**
     * Parsed into WorkResumptionBean. submitJobPerformRecord posts WorkResumptionContentBean.
     */
    @POST("/jobPerformController/qryJobPerformRecord")
    Single<WorkResumptionBean> getJobPerformRecord(@QueryMap Map<String, Object> args);

    /**
     * New app list, parsed into JobPerformanceBean.
     */
    @POST("/jobPerformController/qryJobPerformRecordAPPNew")
    Single<JobPerformanceBean> getJobPerformRecordAPPNew(@QueryMap Map<String, Object> args);

    /**
     * Detail twin of getJobPerformRecord.
     */
    @POST("/jobPerformController/qryJobPerformRecordDetail")
    Single<WorkResumptionDetailBean> getJobPerformRecordDetail(@QueryMap Map<String, Object> args);

    /**
     * Project detail by map.
     */
    @POST("/jobProj/qryJobProjDetail")
    Single<ProjectManageDetailBean> getJobProjDetail(@QueryMap Map<String, Object> args);

    /**
     * Project list by map. finishProject closes a project through jobProj/finishProj.
     */
    @POST("/jobProj/qryJobProjListByEnterId")
    Single<ProjectManageBean> getJobProjListByEnterId(@QueryMap Map<String, Object> args);

    /**
     * enterId is a String, while page and pageSize are ints, so paging is always sent.
     */
    @POST("/CzyTemplete/selectAllCzyTempletewithPageApp")
    Single<JobTickeTempleRecord> getJobTicketTemple(@Query("enterId") String enterId,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize);

    /**
     * Template detail by String id.
     */
    @GET("/CzyTemplete/selectByIdCzyTemplete")
    Single<JobTickeTempleDetailRecord> getJobTicketTempleDetail(@Query("id") String id);

    /**
     * Map-driven list, parsed into SelectKjPlaceListBean.
     */
    @POST("/limitSpaceController/qryLocationList")
    Single<SelectKjPlaceListBean> getKjPlaceList(@QueryMap Map<String, Object> args);

    /**
     * Approval list, parsed into MineJobTicketListBean, shared with the app and PC lists.
     */
    @POST("/kszyAppController/qryKszyApplyApproveList")
    Single<MineJobTicketListBean> getKszyApplyApproveList(@QueryMap Map<String, Object> args);

    /**
     * Detail by map.
     */
    @POST("/kszyAppController/qryKszyApplyDetailAPP")
    Single<MineJobTicketDetailBean> getKszyApplyDetailAPP(@QueryMap Map<String, Object> args);

    /**
     * App list with the same reply class as the approve and PC lists.
     */
    @POST("/kszyAppController/qryKszyApplyListApp")
    Single<MineJobTicketListBean> getKszyApplyListApp(@QueryMap Map<String, Object> args);

    /**
     * PC-side list on kszyPcController.
     */
    @POST("/kszyPcController/qryKszyApplyListPC")
    Single<MineJobTicketListBean> getKszyApplyListPC(@QueryMap Map<String, Object> args);

    /**
     * Process read on kszyPcController.
     */
    @POST("/kszyPcController/getKszyApplyProcess")
    Single<MineJobTicketProgressBean> getKszyApplyProcess(@QueryMap Map<String, Object> args);

    /**
     * Approval list, parsed into PersonAccessListBean, shared with the delay and enter-record
     * lists.
     */
    @POST("/kszyEmpEnterAppController/qryKszyApproveEnterRecord")
    Single<PersonAccessListBean> getKszyApproveEnterRecord(@QueryMap Map<String, Object> args);

    /**
     * Detail by map.
     */
    @POST("/kszyEmpEnterAppController/qryKszyApproveEnterRecordDetail")
    Single<PersonAccessDetailBean> getKszyApproveEnterRecordDetail(@QueryMap Map<String, Object> args);

    /**
     * Parsed into SiteExplorationPeopleListBean.
     */
    @POST("/kszyAppController/qryCommonProcess")
    Single<SiteExplorationPeopleListBean> getKszyCommonProcess(@QueryMap Map<String, Object> args);

    /**
     * Delay approvals, handled by dealDelay.
     */
    @POST("/kszyEmpEnterAppController/qryKszyDelayApprove")
    Single<PersonAccessListBean> getKszyDelayApprove(@QueryMap Map<String, Object> args);

    /**
     * Enter records list. updateUserOk and updateUserLeave change a person's state through maps.
     */
    @POST("/kszyEmpEnterAppController/qryKszyEnterRecordList")
    Single<PersonAccessListBean> getKszyEnterRecordList(@QueryMap Map<String, Object> args);

    /**
     * A GET with a map. postUserSign posts the signature through the same kszyCheck prefix.
     */
    @GET("/kszyCheck/qryInspectData")
    Single<HiddenDangerCheckBean> getKszyInspectData(@QueryMap Map<String, Object> args);

    /**
     * Detail twin of getKszyInspectData.
     */
    @GET("/kszyCheck/qryInspectDataDetail")
    Single<HiddenDangerCheckDetailBean> getKszyInspectDataDetail(@QueryMap Map<String, Object> args);

    /**
     * Shares NewWarningListBean with the info and supervision lists.
     */
    @POST("/kszyVideoAppController/qryKszyMineRiskAppList")
    Single<NewWarningListBean> getKszyMineRiskAppList(@QueryMap Map<String, Object> args);

    /**
     * Detail of one risk.
     */
    @POST("/kszyVideoAppController/qryKszyMineRiskDetailApp")
    Single<WarningDetailBean> getKszyMineRiskDetailApp(@QueryMap Map<String, Object> args);

    /**
     * Info list sharing NewWarningListBean.
     */
    @POST("/kszyVideoAppController/qryKszyMineRiskInfoList")
    Single<NewWarningListBean> getKszyMineRiskInfoList(@QueryMap Map<String, Object> args);

    /**
     * Supervision list sharing NewWarningListBean.
     */
    @POST("/kszyVideoAppController/qryKszyMineRiskSupvAppList")
    Single<NewWarningListBean> getKszyMineRiskSupvAppList(@QueryMap Map<String, Object> args);

    /**
     * Video list.
     */
    @POST("/kszyVideoAppController/qryKszyMineVideoList")
    Single<WarnVideoListBean> getKszyMineVideoList(@QueryMap Map<String, Object> args);

    /**
     * Reaches kszyVideoPcController rather than the app controller.
     */
    @POST("/kszyVideoPcController/qryKszyMineWarnTypeEnterList")
    Single<WarningTypeListBean> getKszyMineWarnTypeEnterList(@QueryMap Map<String, Object> args);

    /**
     * Confirm list, parsed into ThreeViolationListBean, the same type as getKszyPunishRecordList.
     */
    @POST("/kszyPunishAppController/qryKszyPunishConfirmRecordList")
    Single<ThreeViolationListBean> getKszyPunishConfirmRecordList(@QueryMap Map<String, Object> args);

    /**
     * Detail read of one punish record.
     */
    @POST("/kszyPunishAppController/qryKszyPunishRecordDetailApp")
    Single<ThreeViolationBean> getKszyPunishRecordDetailApp(@QueryMap Map<String, Object> args);

    /**
     * List read of punish records.
     */
    @POST("/kszyPunishAppController/qryKszyPunishRecordList")
    Single<ThreeViolationListBean> getKszyPunishRecordList(@QueryMap Map<String, Object> args);

    /**
     * Task counts.
     */
    @POST("/kszyAppController/qryKszyTaskCount")
    Single<MineJobTicketTaskCountBean> getKszyTaskCount(@QueryMap Map<String, Object> args);

    /**
     * Detail of one sent warning.
     */
    @POST("/kszyVideoAppController/qryKszyWarnSendDetail")
    Single<WarningPushDetailBean> getKszyWarnSendDetail(@QueryMap Map<String, Object> args);

    /**
     * List of sent warnings.
     */
    @POST("/kszyVideoAppController/qryKszyWarnSendList")
    Single<WarningPushListBean> getKszyWarnSendList(@QueryMap Map<String, Object> args);

    /**
     * Person-liable list by enterpriseId.
     */
    @POST("/RiskPoint/FindPersonLiable")
    Single<GetLrUsersRecord> getLrUsers(@Query("enterpriseId") String enterpriseId);

    /**
     * Seven String keys. The end bound is sent as stopTime, not endTime.
     */
    @POST("/safetyMeeting/getMeetByCondition")
    Single<SearchMeetingsRecord> getMeetByCondition(@Query("enterpriseId") String enterpriseId,
                                               @Query("page") String page,
                                               @Query("pageSize") String pageSize,
                                               @Query("stopTime") String stopTime,
                                               @Query("startTime") String startTime,
                                               @Query("title") String title,
                                               @Query("userId") String userId);

    /**
     * Detail read. submitMeetMonth posts the ObjectBean nested in MonthMeetingDetailBean.
     */
    @POST("/specDeviceController/qryMonthMeetingDetail")
    Single<MonthMeetingDetailBean> getMonthMeetingDetail(@QueryMap Map<String, Object> args);

    /**
     * List read by map.
     */
    @POST("/specDeviceController/qryMonthMeetingList")
    Single<MonthMeetingBean> getMonthMeetingList(@QueryMap Map<String, Object> args);

    /**
     * Warning count by map.
     */
    @POST("/kszyVideoAppController/qryMyWarnCount")
    Single<WarningCountBean> getMyWarnCount(@QueryMap Map<String, Object> args);

    /**
     * Boxed Integer enterpriseId plus ptype.
     */
    @POST("/GridsPlan/selectByEnterIdAndCate")
    Single<NewGridPlan> getNewGridPlanListsData(@Query("enterpriseId") Integer enterpriseId,
                                           @Query("ptype") String ptype);

    /**
     * Boxed Integer enterpriseId plus pname.
     */
    @POST("/GridsPlan/selectByEnterIdApp")
    Single<NewGridPlanSearch> getNewGridPlanSearchListsData(@Query("enterpriseId") Integer enterpriseId,
                                                       @Query("pname") String pname);

    /**
     * Sends only enterpriseId to the path getGridPlanLists also uses with paging keys. The reply
     * class here is NewGridPlanCountAndName.
     */
    @POST("/GridsPlan/findByEnterIdWhereNumberWithPage")
    Single<NewGridPlanCountAndName> getNewGridPlanTabCountAndName(@Query("enterpriseId") Integer enterpriseId);

    /**
     * Parsed into RelationJobTicketBean. iEditRelationJobTicket writes the relation.
     */
    @POST("/jobSlipNew/qryNotFinishApply")
    Single<RelationJobTicketBean> getNotFinishApply(@QueryMap Map<String, Object> args);

    /**
     * Three String keys for one hidden detail.
     */
    @POST("/riskTaskList/hiddenDetail")
    Single<NotZgRiskDetailRecord> getNotZgRiskData(@Query("hiddenId") String hiddenId,
                                              @Query("userId") String userId,
                                              @Query("userName") String userName);

    /**
     * Organisation list by enterpriseId.
     */
    @POST("/RiskPoint/FindOrgs")
    Single<OrgListRecord> getOrgList(@Query("enterpriseId") String enterpriseId);

    /**
     * Weekly detail by map.
     */
    @POST("/productController/qryProductWeeksDetail")
    Single<ProductWeekInspectDetailBean> getProductWeeksDetail(@QueryMap Map<String, Object> map);

    /**
     * Weekly list, parsed into ProductWeekInspectBean like the app list.
     */
    @POST("/productController/qryProductWeeksList")
    Single<ProductWeekInspectBean> getProductWeeksList(@QueryMap Map<String, Object> map);

    /**
     * Parsed into SafeDiscloseBean. submitProjJpkApp posts its nested ObjectBean.
     */
    @POST("/jobProj/qryProjJpkInfoApp")
    Single<SafeDiscloseBean> getProjJpkInfoApp(@QueryMap Map<String, Object> map);

    /**
     * Training list, parsed into SafeTrainingBean.
     */
    @POST("/jobProj/qryProjTrainList")
    Single<SafeTrainingBean> getProjTrainList(@QueryMap Map<String, Object> map);

    /**
     * A GET on jobEnter/qryCfg, parsed into ProjectInspectBean. submitData posts results.
     */
    @GET("/jobEnter/qryCfg")
    Single<ProjectInspectBean> getProjectInspect(@QueryMap Map<String, Object> map);

    /**
     * Clause list, parsed into SelectClauseBean.
     */
    @POST("/kszyPunishAppController/qryPunishItemApp")
    Single<SelectClauseBean> getPunishItemApp(@QueryMap Map<String, Object> map);

    /**
     * Score read, parsed into PersonDeductPointsBean.
     */
    @POST("/kszyPunishAppController/qryPunishUserScore")
    Single<PersonDeductPointsBean> getPunishUserScore(@QueryMap Map<String, Object> map);

    /**
     * A parameterless POST returning a token record, sent with an empty body.
     */
    @POST("/qnyUpToken/getToken")
    Single<QnTokenRecord> getQnToken();

    /**
     * All four keys are ints.
     */
    @GET("/workticket/qryApplyExistsAppr")
    Single<CustomJobApplyBean> getQryApplyExistsAppr(@Query("enterId") int enterId, @Query("dealUserId") int dealUserId,
            @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * hiddenId and logType are ints. getRiskLogsNew parses another path into the same
     * LogsNewRecord.
     */
    @POST("/riskTaskList/qryHiddenLog")
    Single<LogsNewRecord> getQryHiddenLog(@Query("hiddenId") int hiddenId, @Query("logType") int logType);

    /**
     * Weather read by map.
     */
    @POST("/qiXiangZhanController/qryQxWeatherData")
    Single<WeatherMonitorDataBean> getQxWeatherData(@QueryMap Map<String, Object> map);

    /**
     * Two String keys.
     */
    @POST("/safetyMeeting/getRecentlyMeet")
    Single<MeetingComeRecord> getRecentlyMeet(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    /**
     * riskPointId is an int here, unlike the String riskPointId in many RiskManagement calls.
     */
    @POST("/riskpoint/findByRiskPointId")
    Single<RectifyPersonRecord> getRectifyPerson(@Query("riskPointId") int riskPointId);

    /**
     * Same getRectifyUsers path and keys as GetZpUsersRecord and getRectifyUsers1, parsed into
     * GetZgUsersRecord.
     */
    @POST("/HiddenDangerRectify/getRectifyUsers")
    Single<GetZgUsersRecord> getRectifyUsers(@Query("enterpriseId") String enterpriseId, @Query("orgId") String orgId,
            @Query("userName") String userName);

    /**
     * Twin of getRectifyUsers, parsed into GetZpUsersRecord.
     */
    @POST("/HiddenDangerRectify/getRectifyUsers")
    Single<GetZpUsersRecord> getRectifyUsers1(@Query("enterpriseId") String enterpriseId, @Query("orgId") String orgId,
            @Query("userName") String userName);

    /**
     * Detail by map.
     */
    @POST("/deviceRepairAppController/qryRepairRecordDetailApp")
    Single<MaintenanceRecordDetailBean> getRepairRecordDetailApp(@QueryMap Map<String, Object> map);

    /**
     * Repair user list.
     */
    @POST("/deviceRepairAppController/qryRepairUser")
    Single<MaintenancePeopleBean> getRepairUserList(@QueryMap Map<String, Object> map);

    /**
     * Boxed Integer enterpriseId plus pname.
     */
    @GET("/rescueTeam/selectSubTeamDetail")
    Single<RescueTeamChildGrid> getRescueTeamChildGridLists(@Query("enterpriseId") Integer enterpriseId,
            @Query("pname") String pname);

    /**
     * Same keys as getRescueTeamChildGridLists on a different path.
     */
    @GET("/rescueTeam/selectByCondition4App")
    Single<RescueTeamGrid> getRescueTeamGridLists(@Query("enterpriseId") Integer enterpriseId, @Query("pname") String pname);

    /**
     * Ten keys, three of them ints that are always sent: page, pageSize and type. orderType is
     * also an int, while order is a String.
     */
    @GET("/userRewardsAh/selectByAllUserRewardsAh")
    Single<RewardAHRecord> getRewardAH(@Query("startTime") String startTime, @Query("endTime") String endTime,
            @Query("enterpriseId") String enterpriseId, @Query("page") int page, @Query("pageSize") int pageSize,
            @Query("userId") String userId, @Query("userName") String userName, @Query("type") int type,
            @Query("orderType") int orderType, @Query("order") String order);

    /**
     * A GET by map on redPack.
     */
    @GET("/redPack/rewardsRecord")
    Single<RewardRecordBean> getRewardRecord(@QueryMap Map<String, Object> map);

    /**
     * Counts by riskPointId.
     */
    @POST("/RiskManagement/findMonthTaskAndHiddens")
    Single<RiskAllCountRecord> getRiskAllCount(@Query("riskPointId") String riskPointId);

    /**
     * Four String keys, including classify.
     */
    @POST("/RiskManagement/findHidden")
    Single<RiskConditionListRecord> getRiskConditionList(@Query("enterpriseId") String enterpriseId,
            @Query("userId") String userId, @Query("riskPointId") String riskPointId,
            @Query("classify") String classify);

    /**
     * The map is String to String. getRisks reaches getRiskContent with the same shape and reply
     * class.
     */
    @POST("/RiskInspect/getRiskContentMyself")
    Single<RisksRecord> getRiskContentMyself(@QueryMap Map<String, String> map);

    /**
     * Map-driven GET on the newBigScreen prefix.
     */
    @GET("/newBigScreen/groupDashboardControl/qryRiskControlStats")
    Single<HLRiskControlBean> getRiskControlStats(@QueryMap Map<String, Object> map);

    /**
     * Same viewLog path as getRiskLogsNew. Only the reply class differs, LogsRecord here versus
     * LogsNewRecord.
     */
    @POST("/dangerAccount/viewLog")
    Single<LogsRecord> getRiskLogs(@Query("hiddenId") String hiddenId);

    /**
     * Twin of getRiskLogs, parsed into LogsNewRecord.
     */
    @POST("/dangerAccount/viewLog")
    Single<LogsNewRecord> getRiskLogsNew(@Query("hiddenId") String hiddenId);

    /**
     * The path is getQrCode, parsed into GetRiskOfflineRecord.
     */
    @POST("/OfflineCaching/getQrCode")
    Single<GetRiskOfflineRecord> getRiskOffline(@Query("enterpriseId") String enterpriseId);

    /**
     * Seven String keys. getRiskPointSimple sends the same ones plus an int qryType and shares the
     * reply class.
     */
    @GET("/RiskManagement/findRiskPoint")
    Single<RiskPatrolStatisticsRecord> getRiskPatrolStatistics(@Query("enterpriseId") String enterpriseId,
            @Query("date") String date, @Query("name") String name, @Query("page") String page,
            @Query("pageSize") String pageSize, @Query("level") String level, @Query("riskType") String riskType);

    /**
     * Six String keys. state and inspectName are optional filters.
     */
    @POST("/RiskManagement/findTask")
    Single<RiskPatrolStatisticsDetailRecord> getRiskPatrolStatisticsDetail(@Query("riskPointId") String riskPointId,
            @Query("date") String date, @Query("inspectName") String inspectName, @Query("state") String state,
            @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * Reaches RiskManagement/findManager, unlike findSpecialManager's safetyManager path.
     */
    @GET("/RiskManagement/findManager")
    Single<RiskPatrolStatisticsDetailHeadRecord> getRiskPatrolStatisticsDetailHead(
            @Query("riskPointId") String riskPointId);

    /**
     * Two keys.
     */
    @POST("/RiskManagement/findTaskCount")
    Single<RiskPatrolStatisticsNumRecord> getRiskPatrolStatisticsNum(@Query("date") String date,
            @Query("riskPointId") String riskPointId);

    /**
     * Five keys, and the reply is also used by getSpecDataByPoint.
     */
    @GET("/RiskManagement/findRiskPointCount")
    Single<RiskPointCountBean> getRiskPointCount(@Query("enterpriseId") String enterpriseId, @Query("date") String date,
            @Query("name") String name, @Query("level") String level, @Query("riskType") String riskType);

    /**
     * Map-driven list on JobSlip, parsed into JobTicketPointAreaBean.
     */
    @POST("/JobSlip/qryRiskPointList")
    Single<JobTicketPointAreaBean> getRiskPointList(@QueryMap Map<String, Object> map);

    /**
     * qryType is an int and always sent, unlike its String neighbours.
     */
    @GET("/RiskManagement/findRiskPointSimple")
    Single<RiskPatrolStatisticsRecord> getRiskPointSimple(@Query("enterpriseId") String enterpriseId,
            @Query("date") String date, @Query("name") String name, @Query("page") String page,
            @Query("pageSize") String pageSize, @Query("level") String level, @Query("riskType") String riskType,
            @Query("qryType") int qryType);

    /**
     * Map-driven read on RiskInspect.
     */
    @POST("/RiskInspect/getRiskTaskInfo")
    Single<LqRiskTaskInfoBean> getRiskTaskInfo(@QueryMap Map<String, Object> map);

    /**
     * Warning read by userId.
     */
    @POST("/riskWarning/getRiskWarning")
    Single<RiskWarmingRecord> getRiskWarning(@Query("userId") String userId);

    /**
     * The map is String to String. Many other hidden-danger queries share the reply class.
     */
    @POST("/HiddenDangerRectify/getHiddenDangersNew")
    Single<RiskWithMultipleConditionRecord> getRiskWithMultipleCondition(@QueryMap Map<String, String> map);

    /**
     * busiId and subType are Strings, while cate and enterId are ints.
     */
    @GET("/inspectData/findInspectData")
    Single<RiskXjDataBean> getRiskXjData(@Query("busiId") String busiId, @Query("subType") String subType,
            @Query("cate") int cate, @Query("enterId") int enterId);

    /**
     * Same reply class as getRiskXjData. modifyRiskXjRecord writes back a RiskXjChildBean.
     */
    @GET("/inspectData/findInspectRecordByTaskId")
    Single<RiskXjDataBean> getRiskXjRecord(@Query("inspectId") String inspectId, @Query("enterId") int enterId);

    /**
     * String-map twin of getRiskContentMyself.
     */
    @POST("/RiskInspect/getRiskContent")
    Single<RisksRecord> getRisks(@QueryMap Map<String, String> map);

    /**
     * No leading slash. userId and userName go into the query string.
     */
    @POST("MobileLogin/getRongCloudUserToken")
    Single<RongCloudUserTokenRecord> getRongCloudUserToken(@Query("userId") String userId,
            @Query("userName") String userName);

    /**
     * Process read, parsed into IntoWellProgressBean. getTiaoBanProcess parses another path into
     * the same type.
     */
    @POST("/enterMineController/qryEnterMineProcess")
    Single<IntoWellProgressBean> getRuJinProcess(@QueryMap Map<String, Object> map);

    /**
     * userId is an int and always sent. The other five keys are Strings.
     */
    @GET("/DutyRegulationApp/findAllRegulationByPage")
    Single<RulesRecord> getRuleList(@Query("enterId") String enterId, @Query("userId") int userId,
            @Query("name") String name, @Query("yearMonth") String yearMonth, @Query("page") String page,
            @Query("pageSize") String pageSize);

    /**
     * Parsed into the same DispatchUserRecord as getDispatchUser.
     */
    @POST("/HiddenDangerRectify/qrySafeUser")
    Single<DispatchUserRecord> getSafeUser(@Query("enterpriseId") String enterpriseId);

    /**
     * List by map.
     */
    @POST("/safetyBookController/qrySafetyBookAppList")
    Single<SafeProduceDutyBookListBean> getSafetyBookAppList(@QueryMap Map<String, Object> map);

    /**
     * Detail by map. submitUserSign with a map signs on the same prefix.
     */
    @POST("/safetyBookController/qrySafetyBookDetail")
    Single<SafeProduceDutyBookDetailBean> getSafetyBookDetail(@QueryMap Map<String, Object> map);

    /**
     * Parsed into XjOkRecord, like getXjOkData, but on allSpecialSeasonApp.
     */
    @POST("/allSpecialSeasonApp/selectById")
    Single<XjOkRecord> getSeasonXjOkData(@Query("taskId") String taskId);

    /**
     * Shift list, parsed into SwitchClassBean.
     */
    @POST("/enterMineSwitchController/qryShiftList")
    Single<SwitchClassBean> getShiftList(@QueryMap Map<String, Object> map);

    /**
     * Shift user read, parsed into ShiftClassBean.
     */
    @POST("/enterMineSwitchController/qryShiftUser")
    Single<ShiftClassBean> getShiftUser(@QueryMap Map<String, Object> map);

    /**
     * Map-driven sign in or out, with only a BaseRecord reply.
     */
    @POST("/eduTExam/signInOrOut")
    Single<BaseRecord> getSignInOrOut(@QueryMap Map<String, Object> map);

    /**
     * Calls a different controller but parses into the same RiskPatrolStatisticsRecord as the
     * risk-point queries. It sends a level key but no riskType key.
     */
    @GET("/tSbManagerStatistics/findRiskPoint")
    Single<RiskPatrolStatisticsRecord> getSpecDataByPerson(@Query("enterpriseId") String enterpriseId,
            @Query("date") String date, @Query("name") String name, @Query("page") String page,
            @Query("pageSize") String pageSize, @Query("level") String level);

    /**
     * Sends only three keys, with no paging, level or riskType. It shares RiskPointCountBean with
     * getRiskPointCount.
     */
    @GET("/tSbManagerStatistics/findRiskPointCount")
    Single<RiskPointCountBean> getSpecDataByPoint(@Query("enterpriseId") String enterpriseId, @Query("date") String date,
            @Query("name") String name);

    /**
     * Count by map.
     */
    @POST("/deviceController/qrySpecDeviceCount")
    Single<SpecDeviceCountBean> getSpecDeviceCount(@QueryMap Map<String, Object> map);

    /**
     * A GET on bigScreen/patrolControl.
     */
    @GET("/bigScreen/patrolControl/qrySpecRunningInfo")
    Single<WorkStateBean> getSpecRunningInfo(@QueryMap Map<String, Object> map);

    /**
     * enterId is an int. getSubEnterprise reaches another path into the same SubEnterpriseRecord.
     */
    @POST("/MobileLogin/getSubEnterList")
    Single<SubEnterpriseRecord> getSubEnterList(@Query("enterId") int enterId);

    /**
     * Four String keys, parsed into SubEnterUserRecord, shared with getGridSubEnterUser.
     */
    @POST("/RiskManagement/getSubEnterUser")
    Single<SubEnterUserRecord> getSubEnterUser(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId,
            @Query("time") String time, @Query("userName") String userName);

    /**
     * Single key, parsed into SubEnterpriseRecord.
     */
    @POST("/RiskManagement/getSubEnterprise")
    Single<SubEnterpriseRecord> getSubEnterprise(@Query("enterpriseId") String enterpriseId);

    /**
     * Overloaded with the two-argument form on the same path. This form omits isUp entirely, while
     * the other sends it.
     */
    @POST("/RiskManagement/getSubEnterprisesAll")
    Single<SubEnterpriseAllRecord> getSubEnterprisesAll(@Query("enterpriseId") String enterpriseId);

    /**
     * Adds the key isUp to the same getSubEnterprisesAll path. Passing null for isUp behaves like
     * the one-argument overload, since null keys are dropped.
     */
    @POST("/RiskManagement/getSubEnterprisesAll")
    Single<SubEnterpriseAllRecord> getSubEnterprisesAll(@Query("enterpriseId") String enterpriseId,
            @Query("isUp") String isUp);

    /**
     * Narrowed twin of getIndustryType.
     */
    @POST("/Adminuser/getSubIndustryType")
    Single<IndustryTypeListBean> getSubIndustryType(@Query("belongsIndustry") String belongsIndustry);

    /**
     * Kind list, parsed into DeviceTypeBean.
     */
    @POST("/deviceController/qryTSbKindList")
    Single<DeviceTypeBean> getTSbKindList(@QueryMap Map<String, Object> map);

    /**
     * A GET by map, parsed into MeetingFzrBean.
     */
    @GET("/tSbManager/qryTSbManagerDetailByEnterId")
    Single<MeetingFzrBean> getTSbManagerDetailByEnterId(@QueryMap Map<String, Object> map);

    /**
     * A GET by map, parsed into ManagePersonBean.
     */
    @GET("/tSbManager/qryTSbManagerList")
    Single<ManagePersonBean> getTSbManagerList(@QueryMap Map<String, Object> map);

    /**
     * Two String keys.
     */
    @POST("/OfflineCaching/getTaskByPersonal")
    Single<TaskByPersonalRecord> getTaskByPersonal(@Query("userId") String userId,
            @Query("enterpriseId") String enterpriseId);

    /**
     * Two String keys.
     */
    @POST("/riskTaskList/getTaskCount")
    Single<TaskCountRecord> getTaskCount(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    /**
     * No leading slash, and two ints that are always sent.
     */
    @GET("InspectionData/findTaskDataByUserId")
    Single<WaitingDoTaskRecord> getTaskData(@Query("enterpriseId") int enterpriseId, @Query("userId") int userId);

    /**
     * A String-to-String map.
     */
    @POST("/RiskInspect/getTaskContent")
    Single<TasksRecord> getTasks(@QueryMap Map<String, String> map);

    /**
     * All four keys are ints.
     */
    @GET("/Djc/findByDeptIdAndEnterIdwithPage")
    Single<ThreeSteelDataRecord> getThreeSteelData(@Query("deptId") int deptId, @Query("enterId") int enterId,
            @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Detail by int taskId. getThreeSteelScanData parses its reply into the same type.
     */
    @GET("/Djc/findByTaskId")
    Single<ThreeSteelDataDetailRecord> getThreeSteelDetailData(@Query("taskId") int taskId);

    /**
     * enterId is an int. cmonth, times and time are Strings.
     */
    @GET("/Djc/findWarnEquipPC")
    Single<ThreeSteelDataExceptionRecord> getThreeSteelExceptionData(@Query("enterId") int enterId,
            @Query("cmonth") String cmonth, @Query("times") String times, @Query("time") String time);

    /**
     * Single int key.
     */
    @GET("/Djc/findTimesLog")
    Single<ThreeSteelDataExceptionTitleRecord> getThreeSteelExceptionTitle(@Query("enterId") int enterId);

    /**
     * Seven keys. page and pageSize are ints, and enterId is a String here.
     */
    @GET("/Djc/findTaskByEnterIdwithPage")
    Single<ThreeSteelMonitorRecord> getThreeSteelMonitorData(@Query("endTime") String endTime,
            @Query("startTime") String startTime, @Query("page") int page, @Query("pageSize") int pageSize,
            @Query("enterId") String enterId, @Query("equipName") String equipName, @Query("deptId") String deptId);

    /**
     * Read by int taskId.
     */
    @GET("/Djc/findalReadyByTaskId")
    Single<ThreeSteelMonitorDataRecord> getThreeSteelRecordData(@Query("taskId") int taskId);

    /**
     * The Java parameter month goes out under the key comnth, and eId and times travel as given.
     * getThreeSteelExceptionData sends a month under cmonth, so the two keys are not
     * interchangeable.
     */
    @GET("/Djc/RichScan")
    Single<ThreeSteelDataDetailRecord> getThreeSteelScanData(@Query("comnth") String month, @Query("deptId") String deptId,
            @Query("eId") String eId, @Query("times") int times);

    /**
     * Two ints.
     */
    @GET("/Djc/findByTaskNum")
    Single<ThreeSteelStatisticsRecord> getThreeSteelStatistics(@Query("deptId") int deptId, @Query("enterId") int enterId);

    /**
     * Same reply class as getRuJinProcess.
     */
    @POST("/enterMineSwitchController/qryEnterMineSwitchProcess")
    Single<IntoWellProgressBean> getTiaoBanProcess(@QueryMap Map<String, Object> map);

    /**
     * Detail by map.
     */
    @POST("/ticketMaintenance/qryTicketDetail")
    Single<DeviceMaintenanceDetailBean> getTicketMaintenanceDetail(@QueryMap Map<String, Object> map);

    /**
     * List by map.
     */
    @POST("/ticketMaintenance/qryTicketList")
    Single<DeviceMaintenanceListBean> getTicketMaintenanceList(@QueryMap Map<String, Object> map);

    /**
     * To-do twin of getFinishJobEnterFlow.
     */
    @GET("/jobFlow/qryToDoJobEnterFlow")
    Single<AdmissionApprovalBean> getToDoJobEnterFlow(@QueryMap Map<String, Object> map);

    /**
     * To-do twin of getFinishProjFlow.
     */
    @GET("/jobFlow/qryToDoProjFlow")
    Single<EnterFactoryApprovalBean> getToDoProjFlow(@QueryMap Map<String, Object> map);

    /**
     * Top positions by map.
     */
    @POST("/kszyVideoRiskController/qryTopWarnPosition")
    Single<WarnAreaCountBean> getTopWarnPosition(@QueryMap Map<String, Object> map);

    /**
     * Top types by map.
     */
    @POST("/kszyVideoRiskController/qryTopWarnType")
    Single<WarnTypeCountBean> getTopWarnType(@QueryMap Map<String, Object> map);

    /**
     * Two String keys.
     */
    @GET("/traiApp/selectTraiItemQuizList")
    Single<SafeTrainDetailRecord> getTrainDetail(@Query("enterId") String enterId, @Query("classifyId") String classifyId);

    /**
     * A single key.
     */
    @GET("/examQuiz/findByAll")
    Single<SafeChooseTrainRecord> getTrainList(@Query("enterpriseId") String enterpriseId);

    /**
     * A GET by map, parsed into GovernmentInspectBuLuBean.
     */
    @GET("/sendDownTask/qryUnCheckItemList")
    Single<GovernmentInspectBuLuBean> getUnCheckItemList(@QueryMap Map<String, Object> map);

    /**
     * Five String keys, paging included.
     */
    @POST("/warningRecord/getUrgeRemind")
    Single<UrgeWarmingRecord> getUrgeRemind(@Query("enterpriseId") String enterpriseId, @Query("page") String page,
            @Query("pageSize") String pageSize, @Query("state") String state, @Query("userId") String userId);

    /**
     * A GET by map.
     */
    @GET("/busCommonConfig/qryUserAttr")
    Single<CommonUserAttrBean> getUserAttr(@QueryMap Map<String, Object> map);

    /**
     * Count by map.
     */
    @POST("/kszyVideoAppController/qryVideoInfoCount")
    Single<VideoInfoCountBean> getVideoInfoCount(@QueryMap Map<String, Object> map);
    /**
     * loginId and state are boxed Integers, so null drops them from the URL instead of sending 0.
     */
    @GET("/entryEdu/findEntryRecord")
    Single<VisitRecord> getVisitRecordLists(@Query("enterpriseId") String enterpriseId,
                          @Query("loginId") Integer loginId,
                          @Query("name") String name,
                          @Query("state") Integer state
    );

    /**
     * No-slash detail on bjyhDeviceAppController.
     */
    @POST("bjyhDeviceAppController/qryWarnAppDetail")
    Single<ProcessPointAlarmDetailBean> getWarnAppDetail(@QueryMap Map<String, Object> map);

    /**
     * No-slash list, parsed into ProcessPointAlarmListBean, shared with getWarnStateList.
     */
    @POST("bjyhDeviceAppController/qryWarnAppList")
    Single<ProcessPointAlarmListBean> getWarnAppList(@QueryMap Map<String, Object> map);

    /**
     * No-slash approve detail.
     */
    @POST("bjyhDeviceAppController/qryWarnApproveDetail")
    Single<WorkOrderApproveDetailBean> getWarnApproveDetail(@QueryMap Map<String, Object> map);

    /**
     * No-slash approve list.
     */
    @POST("bjyhDeviceAppController/qryWarnApproveList")
    Single<WorkOrderApproveListBean> getWarnApproveList(@QueryMap Map<String, Object> map);

    /**
     * Statistics by map.
     */
    @POST("/kszyVideoRiskController/qryRiskStatistics")
    Single<WarnRiskCountBean> getWarnRiskStatistics(@QueryMap Map<String, Object> map);

    /**
     * Same reply class as getWarnAppList.
     */
    @POST("bjyhDeviceAppController/qryWarnStateList")
    Single<ProcessPointAlarmListBean> getWarnStateList(@QueryMap Map<String, Object> map);

    /**
     * History detail by map.
     */
    @POST("/wbJob/qryWbJobHisDetail")
    Single<OutsourceHistoryDetailBean> getWbJobHisDetail(@QueryMap Map<String, Object> map);

    /**
     * History list by map.
     */
    @POST("/wbJob/qryWbJobHisList")
    Single<OutsourceHistoryBean> getWbJobHisList(@QueryMap Map<String, Object> map);
    /**
     * wbJobId is an int and always sent.
     */
    @GET("/wbJob/findWbPersonByJobId")
    Single<OutsourcingManagementDetailBean> getWbPerson(@Query("wbJobId") int wbJobId
    );

    /**
     * Detail by map. submitWeekReport posts a ReportDetailBean.
     */
    @POST("/specDeviceController/qryWeekReportDetail")
    Single<WeekReportBean> getWeekReportDetail(@QueryMap Map<String, Object> map);


    /**
     * List by map.
     */
    @POST("/specDeviceController/qryWeekReportList")
    Single<WeekInspectReportBean> getWeekReportList(@QueryMap Map<String, Object> map);

    /**
     * Sends one int under the key subEnterIds[], with the brackets inside the key string, plus int
     * paging.
     */
    @POST("/riskpoint/Search")
    Single<WorkPlaceRecord> getWorkPlace(@Query("subEnterIds[]") int subEnterIds,
                       @Query("page") int page,
                       @Query("pageSize") int pageSize
    );


    /**
     * Same bracketed key as getWorkPlace, with no paging.
     */
    @POST("/riskpoint/searchNew")
    Single<WorkPlaceRecordNew> getWorkPlaceNew(@Query("subEnterIds[]") int subEnterIds
    );

    /**
     * Map-driven read, parsed into CustomJobTicketTrendsBean.
     */
    @POST("/workticket/qryWorkTicketInfoFirst")
    Single<CustomJobTicketTrendsBean> getWorkTicketInfoFirst(@QueryMap Map<String, Object> map);

    /**
     * Parsed into ZyAndEnterpriseRecord, shared with selectByZyAndEnterpriseId.
     */
    @POST("/workticket/qryWorkTicketInfoList")
    Single<ZyAndEnterpriseRecord> getWorkTicketInfoList(@QueryMap Map<String, Object> map);

    /**
     * Node info by int applyId.
     */
    @POST("/workticket/qryWorkTicketNodeInfo")
    Single<CustomJobSpeedBean> getWorkTicketNodeInfo(@Query("applyId") int applyId
    );

    /**
     * Map-driven GET on newBigScreen.
     */
    @GET("/newBigScreen/groupDashboardControl/qryWorkTicketStats")
    Single<HLJobTicketBean> getWorkTicketStats(@QueryMap Map<String, Object> map);

    /**
     * orgCode and enterpriseId. The sibling getYsBoardChild and getZgBoardChild calls send the
     * same pair.
     */
    @POST("/TaskBoard/getTaskBySubCode")
    Single<XjBoardRecord> getXjBoardChild(@Query("orgCode") String orgCode,
                        @Query("enterpriseId") String enterpriseId
    );

    /**
     * The second argument is sent as "myOrgId" and the
     * third as "orgId".
     */
    @POST("/TaskBoard/getMonthTaskBoard")
    Single<XjBoardRecord> getXjBoardNew(@Query("enterpriseId") String enterpriseId,
                      @Query("myOrgId") String myOrgId,
                      @Query("orgId") String orgId);

    /**
     * A String-to-String map.
     */
    @POST("/riskTaskList/getTaskByCondition")
    Single<XjMissionsRecord> getXjMissions(@QueryMap Map<String, String> map);

    /**
     * A GET by map.
     */
    @GET("/insTask/qryInsTaskWithnot4App")
    Single<XjMissionsNotRecord> getXjNotMissions(@QueryMap Map<String, Object> map);

    /**
     * Read by taskId.
     */
    @POST("/RiskInspect/getInspectById")
    Single<XjOkRecord> getXjOkData(@Query("taskId") String taskId
    );

    /**
     * The key is riskpointId, all lower-case after risk, unlike riskPointId elsewhere.
     */
    @POST("/RiskInspect/getInspectResult")
    Single<XjOkListRecord> getXjOkDataList(@Query("riskpointId") String riskpointId,
                         @Query("enterpriseId") String enterpriseId
    );

    /**
     * Map-driven list, parsed into SelectRelationJobTicketBean.
     */
    @POST("/yingDeZuoYeController/qryDangerZyApply")
    Single<SelectRelationJobTicketBean> getYdDangerZyApply(@QueryMap Map<String, Object> map);

    /**
     * Lock detail by map.
     */
    @POST("/ydLockController/qryYdLockDetail")
    Single<LockListDetailBean> getYdLockDetail(@QueryMap Map<String, Object> map);

    /**
     * Lock list by map.
     */
    @POST("/ydLockController/qryYdLockList")
    Single<LockListBean> getYdLockList(@QueryMap Map<String, Object> map);

    /**
     * Log list by map.
     */
    @POST("/yingDeZuoYeController/qryYdZuoLogList")
    Single<JobLicenseLogBean> getYdZuoLogList(@QueryMap Map<String, Object> map);

    /**
     * Detail by map.
     */
    @POST("/yingDeZuoYeController/qryYdZuoYeDetail")
    Single<JobLicenseDetailBean> getYdZuoYeDetail(@QueryMap Map<String, Object> map);
    /**
     * Shares WorkAnalysisRecordResponse with getCustomWorkAnalysisRecord.
     */
    @POST("/applyOrderPlanAppController/qryAnalysisRecord")
    Single<WorkAnalysisRecordResponse> getYkAnalysisRecord(@QueryMap Map<String, Object> map);

    /**
     * Same two keys as getXjBoardChild.
     */
    @POST("/TaskBoard/getAcceptanceBySubCode")
    Single<XjBoardRecord> getYsBoardChild(@Query("orgCode") String orgCode,
                        @Query("enterpriseId") String enterpriseId
    );

    /**
     * Read by hiddenId.
     */
    @POST("/riskTaskList/acceptDetail")
    Single<YsDetailRecord> getYsDetailData(@Query("hiddenId") String hiddenId
    );

    /**
     * Four String keys.
     */
    @POST("/riskTaskList/getUnAccept")
    Single<YsMissionsRecord> getYsMissions(@Query("enterpriseId") String enterpriseId,
                         @Query("page") String page,
                         @Query("pageSize") String pageSize,
                         @Query("userId") String userId
    );

    /**
     * All four keys are ints.
     */
    @GET("/yxSafetyTrain/getYxExamList")
    Single<ThreeLevelEducationBean> getYxExamList(@Query("userId") int userId,
                         @Query("signState") int signState,
                         @Query("page") int page,
                         @Query("pageSize") int pageSize);

    /**
     * Read by int eduUserId.
     */
    @GET("/yxSafetyTrain/findUserTrainDetail")
    Single<EducationDetailBean> getYxExamListDetail(@Query("eduUserId") int eduUserId);

    /**
     * Map-driven progress read.
     */
    @POST("/jobSlipNew/qryZYProcessApp")
    Single<JobTicketProgressBean> getZYProcessApp(@QueryMap Map<String, Object> map);

    /**
     * List by map. submitZdFileApprove posts approvals.
     */
    @POST("/lawSystemController/qryZdFileAllListApp")
    Single<InstitutionFilesBean> getZdFileAllListApp(@QueryMap Map<String, Object> map);

    /**
     * Detail by map.
     */
    @POST("/lawSystemController/qryZdFileDetail")
    Single<InstitutionFileDetailBean> getZdFileDetail(@QueryMap Map<String, Object> map);

    /**
     * hiddenId is an int here.
     */
    @POST("/dangerAccount/qryHiddenDangerAdviceRecord")
    Single<LawSubmitAdviceRecord> getZgAdviceHistory(@Query("hiddenId") int hiddenId
    );

    /**
     * orgId first, then enterpriseId.
     */
    @POST("/TaskBoard/monthDangerBoard")
    Single<ZgBoardRecord> getZgBoard(@Query("orgId") String orgId,
                   @Query("enterpriseId") String enterpriseId
    );

    /**
     * Same key pair as the other BySubCode calls.
     */
    @POST("/TaskBoard/getHiddenBySubCode")
    Single<XjBoardRecord> getZgBoardChild(@Query("orgCode") String orgCode,
                        @Query("enterpriseId") String enterpriseId
    );

    /**
     * The second argument goes out as myOrgId and the third as orgId, the same layout as
     * getXjBoardNew.
     */
    @POST("/TaskBoard/findMonthDangerBoard")
    Single<ZgBoardRecord> getZgBoardNew(@Query("enterpriseId") String enterpriseId,
                      @Query("myOrgId") String myOrgId,
                      @Query("orgId") String orgId);

    /**
     * Two String keys.
     */
    @POST("/riskTaskList/getUnRectify")
    Single<ZgMissionsRecord> getZgMissions(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);


    /**
     * The second argument is sent as "longitude" and the third as "latitude". Pass coordinates in
     * that order.
     */
    @POST("RiskInspect/qryEnterpriseByPositionAndAreaCode")
    Single<DispatchUserBean> getZgUser(@Query("areaCode") String areaCode,
                     @Query("longitude") String longitude,
                     @Query("latitude") String latitude
    );

    /**
     * Two String keys, parsed into GetZpUsersRecord.
     */
    @POST("/HiddenDangerRectify/choosePerson")
    Single<GetZpUsersRecord> getZpUsersChoose(@Query("enterpriseId") String enterpriseId,
                            @Query("userId") String userId
    );

    /**
     * Same keys as getZpUsersChoose on chooseTransfer.
     */
    @POST("/HiddenDangerRectify/chooseTransfer")
    Single<GetZpUsersRecord> getZpUsersTrans(@Query("enterpriseId") String enterpriseId,
                           @Query("userId") String userId
    );

    /**
     * Same keys and reply as getZpUsersTrans, but on the OfflineCaching prefix.
     */
    @POST("/OfflineCaching/chooseTransfer")
    Single<GetZpUsersRecord> getZpUsersTranss(@Query("enterpriseId") String enterpriseId,
                           @Query("userId") String userId
    );

    /**
     * Duty sign records by map.
     */
    @POST("/zrDuty/qryZrDutyUserRecord")
    Single<DutySignRecordBean> getZrDutyUserRecord(@QueryMap Map<String, Object> map);

    /**
     * Counts by map.
     */
    @POST("/kszyPunishAppController/qryPunishCount")
    Single<ThreeViolationCountBean> getZzkPunishCount(@QueryMap Map<String, Object> map);

    /**
     * Three String keys.
     */
    @GET("/TwoSingleCard/hiddenByRiskPointIdwithPage")
    Single<RiskWithMultipleConditionRecord> hiddenByRiskPointIdwithPage(@Query("riskPointId") String riskPointId,
                                                      @Query("page") String page,
                                                      @Query("pageSize") String pageSize
    );

    /**
     * The second argument is sent under the key "isUp".
     */
    @POST("/HiddenDangerRectify/hiddenDangerIsUp")
    Single<CommitsRecord> hiddenDangerIsUp(@Query("hiddenId") String hiddenId,
                            @Query("isUp") String isUp
    );
    /**
     * enterId is an int, with organName and parentCode as Strings.
     */
    @POST("/deviceController/addDeviceType")
    Single<DeviceAddCategoryResponse> iAddDeviceType(@Query("enterId") int enterId, @Query("organName") String organName, @Query("parentCode") String parentCode);

    /**
     * 新增设备
     */
    @POST("/deviceController/addTSbDevice")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<CommonResponse> iAddNewDevice(@Body AddDeviceBean bean);

    /**
     * Same path and body class as addFireWork, parsed into AddOrModifyTicketResponse.
     */
    @POST("/JobSlip/add")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<AddOrModifyTicketResponse> iAddOrModifyJobTicket(@Body FireParamBean bean);

    /**
     * 添加整改意见
     */
    @POST("/tvrApp/addTvrRectifyAdvice")
    Single<CommonResponse> iAddRectifyIdea(@Query("id") int id,
                                      @Query("loginUserId") int loginUserId,
                                      @Query("loginUserName") String loginUserName,
                                      @Query("rectifyAdvice") String rectifyAdvice);

    /**
     * 三违: 变更级别或种类
     */
    @POST("/tvrApp/updateTvrInfo")
    Single<CommonResponse> iChangeGradeOrCategory(@Query("id") int id,
                         @Query("loginUserId") int loginUserId,
                         @Query("loginUserName") String loginUserName,
                         @Query("tvrDesc") String tvrDesc,
                         @Query("tvrLevel") int tvrLevel,
                         @Query("tvrType") int tvrType);


    /**
     * 今日考勤:判断是否有考勤权限
     */
    @POST("/clockInAppController/qryUserPermission")
    Single<CheckClockInRecordResponse> iCheckClockInRecordPermission(@Query("userId") int userId
    );

    /**
     * 获取企业扩展信息
     */
    @POST("/enterInfo/qryEnterExtends")
    Single<EnterpriseExpandResponse> iCheckEnterpriseExpandInfo(@Query("enterId") int enterId);

    /**
     * 巡点检:判断是否有人脸信息
     */
    @POST("/deviceInspectAPPController/qryUserFaceInfo")
    Single<CheckFaceInfoResponse> iCheckFaceInfo(@Query("userId") int userId, @Query("enterId") int enterId);

    /**
     * 判断是否有人脸信息
     */
    @GET("/employee/existsFaceFlag")
    Single<FaceRecordResponse> iCheckRecordFaceInfo(@Query("userId") int userId, @Query("enterId") int enterId);

    /**
     * 判断用户学习状态
     */
    @POST("/VideoMission/checkUserStudyState")
    Single<CheckSpXjStudyStateResponse> iCheckSpXjStudyState(@Query("loginUserId") int loginUserId, @Query("vid") int vid,@Query("tid") int tid);

    /**
     * Confirmation form of the job ticket edit, using the same FireParamBean body.
     */
    @POST("/JobSlip/modifyApplyInfo4Confirm")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<AddOrModifyTicketResponse> iConfirmModifyJobTicket(@Body FireParamBean bean);

    /**
     * Single int key.
     */
    @POST("/bigBluetoothController/initAllCardPosition")
    Single<DefaultCarPeopleResponse> iDefaultCarPeopleInfo(@Query("enterId") int enterId);

    /**
     * Delete by int id.
     */
    @POST("/deviceController/deleteDeviceType")
    Single<CommonResponse> iDeleteDeviceType(@Query("id") int id);

    /**
     * 编辑关联作业票
     */
    @POST("/jobSlipNew/updateOtherZy")
    Single<CommonResponse> iEditRelationJobTicket(@Query("otherZy") String otherZy, @Query("id") int id);

    /**
     * faceImg travels in the query string, so the image data is URL-encoded into the URL.
     */
    @POST("/deviceInspectAPPController/compareUserFace")
    Single<CommonResponse> iFaceCompare(@Query("userId") int userId,
                                   @Query("enterId") int enterId,
                                   @Query("faceImg") String faceImg);


    /**
     * Same keys as iFaceCompare, on insertUserFace.
     */
    @POST("/deviceInspectAPPController/insertUserFace")
    Single<CommonResponse> iFaceRecord(@Query("userId") int userId,
                                  @Query("enterId") int enterId,
                                  @Query("faceImg") String faceImg);



    /**
     * Map-driven list, parsed into ClockInRecordResponse, shared with iGetClockInRecordList.
     */
    @POST("/clockInAppController/qryAllUserClockInRecord")
    Single<ClockInRecordResponse> iGetAllStaffClockInRecordList(@QueryMap Map<String, Object> map);

    /**
     * Map-driven list, parsed into GoOutClockInRecordResponse, shared with
     * iGetGoOutClockInRecordList.
     */
    @POST("/clockInAppController/qryAllUserClockOutRecord")
    Single<GoOutClockInRecordResponse> iGetAllStaffGoOutClockInRecordList(@QueryMap Map<String, Object> map);

    /**
     * 作业票:根据票id获取安全措施
     */
    @POST("/JobSlip/qryTZyApplySecuMeas")
    Single<AqCsInfoResponse> iGetAqCsDataByApplyId(@Query("applyId") int applyId);

    /**
     * 作业票:根据票种类获取安全措施
     */
    @POST("/jobSlipNew/qrySecuMeas")
    Single<AqCsResponse> iGetAqCsDataByTicketType(@Query("zyType") int zyType);



    /**
     * 获取智能分析结果
     */
    @POST("/jobSlipNew/getAnalysisAuto")
    Single<AutoAnalysisResponse> iGetAutoAnalysisData(@Query("applyId") int applyId, @Query("type") int type);


    /**
     * 今日考勤:获取考勤记录
     */
    @POST("/clockInAppController/qryClockInRecord")
    Single<ClockInRecordResponse> iGetClockInRecordList(@Query("enterId") int enterId,
                                                   @Query("startTime") String startTime,
                                                   @Query("endTime") String endTime,
                                                   @Query("userId") int userId,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 获取驾驶舱数据信息
     */
    @POST("/bigBluetoothController/qryDataStatisticsApp")
    Single<CockpitInfoResponse> iGetCockpitInfo(@Query("enterId") int enterId);

    /**
     * 获取审批意见列表
     */
    @POST("/DutyRegulationApp/selectDutyRegulationOpinion")
    Single<CommentListResponse> iGetCommentList(@Query("regId") int regId);

    /**
     * 巡点检 获取设备分类数据信息
     */
    @GET("/deviceController/getDeviceTypeTree")
    Single<DeviceCategoryResponse> iGetDeviceCategory(@Query("enterId") int enterId);

    /**
     * 巡点检 获取设备统计数据
     */
    @POST("/deviceController/qryDeviceStatistics")
    Single<DeviceCheckBoardResponse> iGetDeviceCheckBoardData(@Query("enterId") int enterId);

    /**
     * 巡点检 设备: 获取设备数量信息
     */
    @POST("/deviceController/qryDeviceCount")
    Single<DeviceCountResponse> iGetDeviceCount(@Query("enterId") int enterId);


    /**
     * 巡点检 设备: 根据设备ID 获取设备信息
     */
    @POST("/deviceController/qryDeviceDetail")
    Single<DeviceDetailResponse> iGetDeviceDetailData(@Query("deviceId") int deviceId);

    /**
     * 巡点检 设备: 获取设备列表
     */
    @POST("/deviceController/qryDeviceListApp")
    Single<DeviceListResponse> iGetDeviceList(@Query("deviceId") int deviceId,
                         @Query("deviceTypeId") int deviceTypeId,
                         @Query("enterId") int enterId,
                         @Query("installAddress") String installAddress,
                         @Query("operateManName") String operateManName,
                         @Query("orgId") int orgId,
                         @Query("page") int page,
                         @Query("pageSize") int pageSize,
                         @Query("specifications") String specifications,
                         @Query("tagId") int tagId,
                         @Query("typeCode") String typeCode,
                         @Query("useBehavior") int useBehavior,
                         @Query("kind") String kind,
                         @Query("classify") String classify,
                         @Query("breed") String breed);


    /**
     * 巡点检 设备巡检:获取值班列表
     */
    @POST("/clockInAppController/qryDeviceClockInList")
    Single<OnDutyResponse> iGetDeviceOnDutyList(@Query("enterId") int enterId, @Query("loginUserId") int loginUserId
    );

    /**
     * 巡点检 设备巡检:根据日期类型获取设备巡检计划
     */
    @POST("/deviceInspectAPPController/qryInspectTaskListApp")
    Single<DevicePatrolPlanResponse> iGetDevicePatrolPlanList(@Query("dateType") int dateType,
                                                                       @Query("enterId") int enterId,
                                                                       @Query("loginUserId") int loginUserId,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 巡点检 设备巡检:根据任务id和状态获取巡检设备列表
     */
    @POST("/deviceInspectAPPController/qryInspectDeviceListApp")
    Single<DevicePatrolTaskResponse> iGetDevicePatrolTaskList(@Query("taskId") int taskId,
                                                                       @Query("state") int state,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);


    /**
     * 获取已配置的维修班组
     */
    @GET("/taskGroup/qryRiskGroupByRepair")
    Single<DeviceRepairTeamResponse> iGetDeviceRepairTeam(@Query("enterId") int enterId);

    /**
     * 获取设备补卡审批列表
     */
    @POST("/deviceInspectAPPController/qryApplyCardApprove")
    Single<DeviceSupplementCardApproveListResponse> iGetDeviceSupplementCardApproveList(@Query("type") int type,
                                                                                   @Query("loginUserId") int loginUserId,
                                                                                   @Query("applyUserName") String applyUserName);
    /**
     * Single int key.
     */
    @POST("/bigBluetoothController/qrySearchInfo")
    Single<OtherSearchResponse> iGetOtherSearchInfo(
            @Query("enterId") int enterId);

    /**
     * int enterId plus a String name.
     */
    @POST("/bigBluetoothController/qryTrackInfo")
    Single<SearchLocationResponse> iSearchLocationInfo(
            @Query("enterId") int enterId,
            @Query("name") String name);

    /**
     * Single int key.
     */
    @POST("/bigBluetoothController/getMapIdByEnterId")
    Single<MapInfoResponse> iGetMapInfo(
            @Query("enterId") int enterId);

    /**
     * Single int key.
     */
    @POST("/deviceController/qryTSBTagList")
    Single<DeviceTagResponse> iGetDeviceTag(
            @Query("enterId") int enterId);

    /**
     * JSON body. iAddNewDevice posts the same AddDeviceBean class.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/deviceController/updateTSbDevice")
    Single<CommonResponse> iModifyDevice(
            @Body AddDeviceBean bean);

    /**
     * The device id goes out under deviceId.
     */
    @POST("/deviceController/updateDeviceType")
    Single<CommonResponse> iModifyDeviceType(
            @Query("deviceId") int deviceId,
            @Query("enterId") int enterId,
            @Query("parentCode") String parentCode,
            @Query("typeName") String typeName);

    /**
     * Parameterless POST with an empty body.
     */
    @POST("/deviceController/qryDeviceUseBehivor")
    Single<DeviceUseDetailResponse> iGetDeviceUseDetail();

    /**
     * Single int key.
     */
    @POST("/jobSlipNew/qryVideoDevice")
    Single<VideoEquipmentInfoResponse> iGetVideoEquipmentInfo(
            @Query("enterId") int enterId
    );

    /**
     * Progress by int applyId.
     */
    @POST("/jobSlipNew/qryZYProcess")
    Single<JobSpeedResponse> iGetJobTicketSpeed(
            @Query("applyId") int applyId);

    /**
     * Two ints.
     */
    @POST("/JobSlip/qryTZYApprove")
    Single<JobTicketGetApproveResponse> iJobTicketModifyGetApproveInfo(
            @Query("applyId") int applyId,
            @Query("userId") int userId);

    /**
     * JSON body of JobTicketUpdateApproveBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/JobSlip/modifyTZYApprove")
    Single<CommonResponse> iJobTicketModifyUpdateApproveInfo(
            @Body JobTicketUpdateApproveBean bean);

    /**
     * JSON body, parsed into AqCsSubmitResponse.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/JobSlip/updateTZyApplySecuMeas")
    Single<AqCsSubmitResponse> iJobTicketUpdateAqcs(
            @Body AqCsItemBean bean);

    /**
     * Single int key.
     */
    @POST("/JobSlip/qryWbPersonList")
    Single<OutsourceResponse> iGetEnterpriseOutsourceInfo(
            @Query("enterId") int enterId
    );

    /**
     * Four String keys. The reply class TZyApplyPageInfoRecord is shared with several JobSlip
     * lists.
     */
    @POST("/JobSlip/selectUpdateTzyApply")
    Single<TZyApplyPageInfoRecord> iGetJobTicketModifyList(
            @Query("page") String page,
            @Query("pageSize") String pageSize,
            @Query("types") String types,
            @Query("userId") String userId);

    /**
     * Same updateApprove path as updateApprove, but sends UpdateApproveBean and parses into
     * CommonResponse, while updateApprove sends UpdateJobTicketBean and parses into CommitsRecord.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/JobSlip/updateApprove")
    Single<CommonResponse> iJobTicketUpdateApprove(
            @Body UpdateApproveBean bean);

    /**
     * Two ints, parsed into SearchUserBarbarismRecord.
     */
    @POST("/JobSlip/qryTZYApproveContent")
    Single<SearchUserBarbarismRecord> iJobTicketAuditInfo(
            @Query("enterId") int enterId,
            @Query("zyType") int zyType);

    /**
     * Two ints.
     */
    @POST("/clockInAppController/qryClockInList")
    Single<OnDutyResponse> iGetOnDutyList(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId);

    /**
     * enterId is an int. orgIds is one String, so the caller joins multiple ids itself.
     */
    @POST("/dangerAccount/exportHiddenStatisticsAPP")
    Single<DangerAnalysisResponse> iGetHiddenDangerAnalysisInfo(
            @Query("enterId") int enterId,
            @Query("orgIds") String orgIds,
            @Query("time") String time,
            @Query("type") String type);

    /**
     * type and userId are ints, and the date bounds are Strings.
     */
    @POST("/clockInAppController/qryOutApprove")
    Single<GoOutApproveListResponse> iGetGoOutApproveList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") int type,
            @Query("userId") int userId,
            @Query("userName") String userName
            );

    /**
     * Two ints.
     */
    @POST("/clockInAppController/qryApproveUserInfo")
    Single<GoOutApproveUserResponse> iGetGoOutApproveUserInfo(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId);

    /**
     * Same key layout as iGetGoOutApproveList.
     */
    @POST("/clockInAppController/qryApproveCard")
    Single<SupplementCardApproveListResponse> iGetSupplementCardApproveList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") int type,
            @Query("userId") int userId,
            @Query("userName") String userName
    );

    /**
     * Two ints.
     */
    @POST("/clockInAppController/qryClockOutList")
    Single<GoOutList> iGetPublicOfficialGoOutList(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId);

    /**
     * Two ints.
     */
    @POST("/clockInAppController/checkIsApplyCard")
    Single<CommonResponse> iJudgePublicOfficialGoOut(
            @Query("enterId") int enterId,
            @Query("userId") int userId
    );

    /**
     * No leading slash, two String date bounds.
     */
    @POST("jobSlipNew/checkHoliday")
    Single<IsHolidayResponse> iJudgeDateIsHoliday(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    /**
     * Two ints.
     */
    @POST("/jobSlipNew/checkAnalysisPersion")
    Single<IsAnalysisResponse> iJudgeIsAnalysis(
            @Query("applyId") int applyId,
            @Query("loginUserId") int loginUserId);


    /**
     * approveState is an int and always sent.
     */
    @POST("/clockInAppController/submitApproveApplyCard")
    Single<CommonResponse> iSubmitBkApprove(
            @Query("approveOpinion") String approveOpinion,
            @Query("approveState") int approveState,
            @Query("id") int id
    );

    /**
     * Map-driven apply.
     */
    @POST("/clockInAppController/outApply")
    Single<CommonResponse> iSubmitGoingOutApply(
            @QueryMap Map<String, Object> map);

    /**
     * The keys are in a different order than iSubmitBkApprove, but order does not matter on the
     * wire.
     */
    @POST("/clockInAppController/approveOut")
    Single<CommonResponse> iSubmitGoingOutApprove(
            @Query("approveOpinion") String approveOpinion,
            @Query("id") int id,
            @Query("approveState") int approveState
    );

    /**
     * Detail by int id.
     */
    @POST("/clockInAppController/getApproveDetail")
    Single<GoingOutApproveResponse> iGetGoingOutApproveInfo(
            @Query("id") int id);

    /**
     * Four keys. reason is the only String.
     */
    @POST("/clockInAppController/applyCard")
    Single<CommonResponse> iSubmitBkApply(
            @Query("enterId") int enterId,
            @Query("reason") String reason,
            @Query("id") int id,
            @Query("userId") int userId);

    /**
     * Int paging, always sent.
     */
    @POST("/clockInAppController/qryClockOutRecord")
    Single<GoOutClockInRecordResponse> iGetGoOutClockInRecordList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("userId") int userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * attr is a String, id an int.
     */
    @POST("/clockInAppController/submitClockin")
    Single<CommonResponse> iSubmitClockIn(
            @Query("attr") String attr,
            @Query("id") int id);

    /**
     * Adds enterId to the iSubmitClockIn shape.
     */
    @POST("/clockInAppController/submitClockOut")
    Single<CommonResponse> iGoOutSubmitClockIn(
            @Query("attr") String attr,
            @Query("id") int id,
            @Query("enterId") int enterId);

    /**
     * Three ints on InspectionData/recallTask.
     */
    @POST("/InspectionData/recallTask")
    Single<CommonResponse> iGetWithdrawXjInfo(
            @Query("enterId") int enterId,
            @Query("taskId") int taskId,
            @Query("userId") int userId
    );

    /**
     * JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/DutyRegulationApp/addDutyRegulationOpinion")
    Single<CommonResponse> iSubmitComment(@Body SubmitCommentBean bean);

    /**
     * Same path as selectByAllRiskPointwithPage but without userId.
     */
    @GET("/TwoSingleCard/selectByAllRiskPointwithPage")
    Single<DutyRiskPointRecord> iGetRiskNotificationData(
            @Query("enterpriseId") String enterpriseId,
            @Query("riskLevel") String riskLevel,
            @Query("riskPointName") String riskPointName,
            @Query("page") String page,
            @Query("pageSize") String pageSize);

    /**
     * JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/DutyRegulationApp/submitDutyUserRecord")
    Single<CommonResponse> iSubmitRulesStudyInfo(
            @Body RulesStudyBean bean
    );

    /**
     * Map-driven read, parsed into DangerResponse.
     */
    @POST("/riskTaskList/qryHiddenType")
    Single<DangerResponse> iGetHiddenDangerData(@QueryMap Map<String, Object> map);

    /**
     * Multiple form, parsed into DangerNewResponse.
     */
    @POST("/riskTaskList/qryHiddenType4Multiple")
    Single<DangerNewResponse> iGetHiddenDangerDataNew(@QueryMap Map<String, Object> map);

    /**
     * Two ints.
     */
    @GET("/safetyTrain/findOnlineTrainStudyRecord")
    Single<StudyRecordResponse> iGetStudyRecordList(
            @Query("loginUserId") int loginUserId,
            @Query("trainId") int trainId
    );

    /**
     * JSON body of ClockInSubmitBean. iSubmitFirstClockIn posts the same class.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/clockInAppController/setDeviceClockUserSubmit")
    Single<CommonResponse> iSubmitDeviceFirstClockIn(
            @Body ClockInSubmitBean bean
    );

    /**
     * Same bean class as iSubmitDeviceFirstClockIn, on setClockinSubmit.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/clockInAppController/setClockinSubmit")
    Single<CommonResponse> iSubmitFirstClockIn(
            @Body ClockInSubmitBean bean
    );

    /**
     * Four ints plus three String name filters.
     */
    @POST("/deviceInspectAPPController/qryInspectTaskBoardApp")
    Single<PatrolRecordResponse> iGetPatrolRecordDate(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * Same keys minus dateType.
     */
    @POST("/deviceInspectAPPController/qryInspectProcess")
    Single<PatrolProgressResponse> iGetPatrolProgressDate(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * Same seven keys as iGetPatrolRecordDate.
     */
    @POST("/deviceInspectAPPController/qryInspectTaskBasicInfo")
    Single<PatrolAnalysisRwgkResponse> iGetPatrolAnalysisRwgk(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * Same seven keys.
     */
    @POST("/deviceInspectAPPController/qryInspectTaskIndicator")
    Single<PatrolAnalysisRwzbResponse> iGetPatrolAnalysisRwzb(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * Same seven keys.
     */
    @POST("/deviceInspectAPPController/qryInspectDeviceBasicInfo")
    Single<PatrolAnalysisSbgkResponse> iGetPatrolAnalysisSbgk(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * Same seven keys.
     */
    @POST("/deviceInspectAPPController/qryInspectDeviceIndicator")
    Single<PatrolAnalysisSbzbResponse> iGetPatrolAnalysisSbzb(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * Same seven keys.
     */
    @POST("/deviceInspectAPPController/qryDeviceInspectInfo")
    Single<PatrolAnalysisZxtResponse> iGetPatrolAnalysisZxt(
            @Query("dateType") int dateType,
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("orgId") int orgId,
            @Query("planName") String planName,
            @Query("planUserName") String planUserName,
            @Query("realUserName") String realUserName);

    /**
     * Single int key.
     */
    @POST("/deviceInspectAPPController/qryInspectDeviceItemListApp")
    Single<PatrolInfoResponse> iGetPatrolInfo(
            @Query("taskContentId") int taskContentId
    );

    /**
     * JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/deviceInspectAPPController/submitInspectResult")
    Single<CommonResponse> iSubmitPatrolInfo(
            @Body PatrolInfoBean bean
    );

    /**
     * Four ints.
     */
    @POST("/deviceInspectAPPController/qryInspectSelfTask")
    Single<MinePatrolRecordResponse> iGetPatrolRecordList(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * reason is the only String.
     */
    @POST("/deviceInspectAPPController/applyCard")
    Single<CommonResponse> iSubmitSupplementCard(
            @Query("enterId") int enterId,
            @Query("loginUserId") int loginUserId,
            @Query("reason") String reason,
            @Query("taskId") int taskId
    );

    /**
     * Two ints.
     */
    @POST("/deviceInspectAPPController/qryInspectTaskBoardDetailApp")
    Single<PatrolRecordDetailResponse> iGetPatrolRecordDetail(
            @Query("state") int state,
            @Query("taskId") int taskId
    );

    /**
     * Two ints.
     */
    @POST("/deviceInspectAPPController/submitCardApprove")
    Single<CommonResponse> iSubmitDeviceSupplementCardApprove(
            @Query("approveState") int approveState,
            @Query("id") int id
    );

    /**
     * A String-to-String map.
     */
    @POST("/tvrApp/qryTvrRcdList")
    Single<ThreeIllegalControlListResponse> iGetThreeIllegalControlList(
            @QueryMap Map<String, String> map);

    /**
     * enterId and organId are ints, and year is a String.
     */
    @POST("/tvrApp/qryTvrRectifyMonthCompared")
    Single<ThreeIllegalYoyResponse> iGetThreeIllegalRectify(
            @Query("enterId") int enterId,
            @Query("organId") int organId,
            @Query("year") String year
    );

    /**
     * Same keys as iGetThreeIllegalRectify.
     */
    @POST("/tvrApp/qryTvrClassfyMonthCompared")
    Single<ThreeIllegalYoyResponse> iGetThreeIllegalType(
            @Query("enterId") int enterId,
            @Query("organId") int organId,
            @Query("year") String year
    );

    /**
     * quarter is an int, while year and month are Strings.
     */
    @POST("/tvrApp/qryTvrStatistics")
    Single<ThreeIllegalBroadResponse> iGetThreeIllegalBroadInfo(
            @Query("enterId") int enterId,
            @Query("year") String year,
            @Query("month") String month,
            @Query("quarter") int quarter
    );

    /**
     * Three ints.
     */
    @POST("/tvrApp/qryButtonPermission")
    Single<ThreeIllegalDetailButtonResponse> iGetThreeIllegalDetailButton(
            @Query("enterId") int enterId,
            @Query("id") int id,
            @Query("loginUserId") int loginUserId
    );

    /**
     * Same three ints as iGetThreeIllegalDetailButton.
     */
    @POST("/tvrApp/qryTvrRcdDetail")
    Single<ThreeIllegalDetailResponse> iGetThreeIllegalDetailInfo(
            @Query("enterId") int enterId,
            @Query("id") int id,
            @Query("loginUserId") int loginUserId
    );

    /**
     * Single int key.
     */
    @POST("/tvrApp/qryTvrConfig")
    Single<ThreeIllegalConfigResponse> iGetThreeIllegalConfig(
            @Query("enterId") int enterId
    );

    /**
     * Two ints.
     */
    @POST("/tvrApp/qryTvrLog")
    Single<ThreeIllegalLogResponse> iGetThreeIllegalLog(
            @Query("id") int id,
            @Query("type") int type
    );

    /**
     * JSON body of ThreeIllegalDetailBean, shared with iRectifySaveThreeIllegal.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/dispatchTvr")
    Single<CommonResponse> iSubmitDispatchInfo(
            @Body ThreeIllegalDetailBean bean
    );

    /**
     * JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/addTvrInfo")
    Single<CommonResponse> iSubmitThreeIllegal(
            @Body ThreeIllegalReportBean bean
    );

    /**
     * Same body class as iSubmitDispatchInfo.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/submitTempOrRectifyAccept")
    Single<CommonResponse> iRectifySaveThreeIllegal(
            @Body ThreeIllegalDetailBean bean
    );

    /**
     * The body is the ObjectBean nested in ThreeIllegalApproveResponse.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/tvrApp/delayTvrApprove")
    Single<CommonResponse> iSubmitThreeIllegalApprove(
            @Body ThreeIllegalApproveResponse.ObjectBean bean
    );

    /**
     * Read by int id.
     */
    @POST("/tvrApp/qryApplyInfo")
    Single<ThreeIllegalApproveResponse> iGetThreeIllegalApprove(
            @Query("id") int id
    );

    /**
     * Two ints.
     */
    @POST("/jobSlipNew/qryZyAnalysisTask")
    Single<JobHasAnalysisResponse> iJobHasAnalysisTask(
            @Query("userId") int userId,
            @Query("zyType") int zyType
    );

    /**
     * Parameterless POST with an empty body.
     */
    @POST("/jobSlipNew/qryTZyAnalysisItemList")
    Single<WorkAnalysisProjectResponse> iGetWorkAnalysisProjectList(
    );

    /**
     * Four ints.
     */
    @POST("/jobSlipNew/tZyAnalysisList")
    Single<WorkAnalysisResponse> iGetWorkAnalysisList(
            @Query("zyType") int zyType,
            @Query("userId") int userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Two ints.
     */
    @POST("/jobSlipNew/qryTZyAnalysisRecord")
    Single<WorkAnalysisRecordResponse> iGetWorkAnalysisRecord(
            @Query("applyId") int applyId,
            @Query("id") int id
    );

    /**
     * JSON body, parsed into WorkAnalysisNetResponse.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/jobSlipNew/updateTZyAnalysis")
    Single<WorkAnalysisNetResponse> iSubmUpdateTZyAnalysis(
            @Body SubmitWorkAnalysisBean bean
    );

    /**
     * The whole list is serialized as the request body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/jobSlipNew/submitGuardian")
    Single<CommonResponse> iModifyJhr(
            @Body List<JobTicketXcjBean> bean
    );

    /**
     * Read by int id.
     */
    @POST("/jobSlipNew/qryChangeRcd")
    Single<TicketChangeResponse> iGetJobTicketChangeRecord(
            @Query("id") int id
    );

    /**
     * Two ints.
     */
    @POST("/jobSlipNew/qryContingencyPlan")
    Single<TicketGetPdfResponse> iGetJobTicketPdfInfo(
            @Query("enterId") int enterId,
            @Query("type") int type
    );

    /**
     * JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/jobSlipNew/dealApplyProcess")
    Single<CommonResponse> iModifyProcess(
            @Body ProcessModifyRequest bean
    );

    /**
     * The Java parameter text goes out as voiceTip.
     */
    @POST("/riskpoint/saveVoiceRecord")
    Single<CommitsRecord> saveVoiceRecord(@Query("enterpriseId") String enterpriseId, @Query("voiceTip") String text);

    /**
     * A GET with isValid as a String.
     */
    @GET("/riskpoint/stopUserVoiceRecord")
    Single<CommitsRecord> stopUserVoiceRecord(@Query("enterpriseId") String enterpriseId, @Query("isValid") String isValid);

    /**
     * JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/seccommit/add")
    Single<CommitsRecord> seccommitAdd(@Body SeccommitBean bean);

    /**
     * Two String keys.
     */
    @GET("/seccommit/limitOne")
    Single<SeccommitLimitOneRecord> seccommitLimitOne(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId);

    /**
     * photoStart is a String in the query string.
     */
    @POST("/safetyMeeting/startMeet")
    Single<CommitsRecord> startMeet(@Query("factStartTime") String factStartTime, @Query("meetId") String meetId, @Query("photoStart") String photoStart);

    /**
     * 会议签到
     */
    @POST("/safetyMeeting/specMeetingSign")
    Single<CommitsRecord> specMeetingSign(@Query("flag") String flag, @Query("meetId") String meetId, @Query("peopleId") String peopleId);

    /**
     * userSign is a String in the query string.
     */
    @POST("/safetyTrain/stuFinishProTrain")
    Single<BeforeEduResponse> stuFinishProTrain(@Query("loginUserId") int loginUserId, @Query("trainId") int trainId, @Query("userSign") String userSign);

    /**
     * JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/HiddenDangerRectify/rectificationMeasures")
    Single<RiskZgRecord> riskZg(@Body ZgCommitBean bean);

    /**
     * Five String keys.
     */
    @POST("/HiddenDangerRectify/updateDangerLevel")
    Single<TerribleRiskRecord> setTerribleRisk(@Query("dangerLevel") String dangerLevel,
                                          @Query("hiddenId") String hiddenId, @Query("userName") String userName,
                                          @Query("userId") String userId, @Query("optionDesc") String optionDesc);

    /**
     * riskPointLevel is an int and always sent. The other ten keys are Strings. modifyRectPerson
     * reaches the same path with fewer keys.
     */
    @POST("/HiddenDangerRectify/modifyRectPerson")
    Single<SetZgUserNewRecord> setZgUserNew(@Query("hiddenDangerId") String hiddenDangerId, @Query("rectDate") String rectDate,
                                       @Query("rectName") String rectName, @Query("rectUserId") String rectUserId,
                                       @Query("meddledDesc") String meddledDesc, @Query("userId") String userId,
                                       @Query("userName") String userName, @Query("method") String method,
                                       @Query("disposer") String disposer, @Query("riskPointLevel") int riskPointLevel,
                                       @Query("dispatchCopyFor") String dispatchCopyFor);

    /**
     * 应急专家组人员列表
     */
    @POST("/userGroup/selectUserGroup")
    Single<UserGroupRecord> selectUserGroup(@Query("enterpriseId") String enterpriseId);

    /**
     * 应急队伍名称
     */
    @POST("/examQuiz/selectByEnterpriseIdNew")
    Single<UserGroup1Record> selectUserGroup1(@Query("enterpriseId") String enterpriseId);

    /**
     * 根据id查询用户组
     */
    @POST("/userGroup/selectById")
    Single<UserGroupRecord> selectUserGroupById(@Query("ids") String ids);

    /**
     * 指令用户选择
     */
    @POST("/JobSlip/searchCommandUser")
    Single<SearchUserRecord> searchCommandUser(@Query("enterpriseId") String enterpriseId, @Query("search") String search);

    /**
     * 动火监护人列表
     */
    @POST("/JobSlip/searchUser")
    Single<SearchUserRecord> searchUserJobTicket(@Query("enterpriseId") String enterpriseId, @Query("search") String search);

    /**
     * 监护人列表
     */
    @POST("/RiskPoint/searchUserByOrgId")
    Single<SearchUserBarbarismRecord> searchUserByOrgId(@Query("enterpriseId") String enterpriseId, @Query("organName") String organName);

    /**
     * 查询特殊作业信息
     */
    @POST("/JobSlip/specialOperatingVos")
    Single<SpecialOperatingVosRecord> specialOperatingVos(@Query("enterpriseId") String enterpriseId, @Query("search") String search);

    /**
     * 根据手机号查询登录用户
     */
    @POST("/MobileLogin/selectByPhone")
    Single<SelectPhoneRecord> selectByPhone(@Query("enterpriseId") String enterpriseId,
                                       @Query("phone") String phone);

    /**
     * 获取作业票摘要
     */
    @POST("/JobSlip/selectByZyAndEnterpriseId")
    Single<ZyAndEnterpriseRecord> selectByZyAndEnterpriseId(@Query("userId") String userId,
                                                       @Query("enterpriseId") String enterpriseId,
                                                       @Query("types") String types,
                                                       @Query("process") String process,
                                                       @Query("page") String page,
                                                       @Query("pageSize") String pageSize,
                                                       @Query("num") String num,
                                                       @Query("content") String content);

    /**
     * Map-driven list.
     */
    @POST("/JobSlip/searchByZyApplywithPage")
    Single<SearchByZyApplywithPageRecord> searchByZyApplywithPage(@QueryMap Map<String, Object> map);

    /**
     * 获取特殊作业包含的作业类别名称
     */
    @POST("/JobSlip/selectByTypeAndId")
    Single<SelectByTypeAndIdRecord> selectByTypeAndId(@Query("enterpriseId") String enterpriseId,
                                                       @Query("type") String type,
                                                       @Query("checkType") String checkType);

    /**
     * 获取待审批作业票列表
     */
    @POST("/JobSlip/selectProcesswithPage")
    Single<TZyApplyPageInfoRecord> selectProcesswithPage(@Query("page") String page,
                                                       @Query("pageSize") String pageSize,
                                                       @Query("types") String types,
                                                       @Query("userId") String userId);

    /**
     * 作业检查任务列表
     */
    @POST("/JobSlip/selectTask")
    Single<FireWorkInspectRecord> selectTask(@Query("types") String types,
                                        @Query("userId") String userId,
                                        @Query("page") String page,
                                        @Query("pageSize") String pageSize);


    /**
     * 获取风险告知信息
     */
    @POST("/zyPolicies/selectZyPoliciesById")
    Single<ZyPoliciesRecord> selectZyPoliciesById(@Query("zyType") String zyType);

    /**
     * 获取已审批作业票列表
     */
    @POST("/JobSlip/selectProcessAll")
    Single<SelectProcessRecord> selectProcessAll(@Query("userId") String userId);

    /**
     * 获取待审核作业票列表
     */
    @POST("/JobSlip/selectProcess")
    Single<JobTicketProcessRecord> selectProcess(@Query("userId") String userId);

    /**
     * 获得作业票详情
     */
    @POST("/JobSlip/selectByaId")
    Single<JobTicketDetailRecord> selectByaId(@Query("aId") String aId, @Query("loginUserId") int loginUserId);

    /**
     * 作业票的流程图
     */
    @POST("/JobSlip/selectLog")
    Single<SelectLogRecord> selectLog(@Query("aId") String aId);

    /**
     * 根据用户id查询登录信息
     */
    @POST("/MobileLogin/selectById")
    Single<LoginOtherRecord> selectLoginById(@Query("userId") String userId);

    /**
     * 获取家属教育添加数据
     */
    @POST("/FamilyEducation/selectAllByMissionThemewithPage")
    Single<MissionThemeRecord> selectAllByMissionThemewithPage(@Query("state") String state,
                                                          @Query("userId") String userId,
                                                          @Query("page") String pageNo,
                                                          @Query("pageSize") String pageSize);

    /**
     * 获取家属教育新闻模板
     */
    @POST("/FamilyEducation/selectByEducationId")
    Single<MissionThemeDetailRecord> selectByEducationId(@Query("id") String id, @Query("type") String type);

    /**
     * 获取会议明细数据
     */
    @GET("SecurityMeet/selectByMeetingId")
    Single<MeetingPeopleRecord> selectByMeetingId(@Query("meetingTemplateId") String meetingTemplateId);

    /**
     * 获取历史会议内容
     */
    @GET("/SecurityMeet/selectMeetingByMid")
    Single<MeetingMidRecord> selectMeetingByMid(@Query("meetingTemplateId") String meetingTemplateId);

    /**
     * 班级成员编辑
     */
    @POST("/inspectShiftUser/setTInspectShiftUser")
    Single<BaseRecord> setTInspectShiftUser(@Body SetClassInfoRecord bean);
    /**
     * app的工单信息显示
     */
    @GET("/wbJob/selectByJobId")
    Single<EducationWbBean> selectByJobIdApp(@Query("id") int id);

    /**
     * 获取预警人员排名
     */
    @POST("/warningRecord/selectAllwithPage")
    Single<SelectAllwithPageRecord> selectAllwithPage(@Query("enterpriseId") String enterpriseId,
                                                 @Query("page") String page,
                                                 @Query("pageSize") String pageSize);

    /**
     * 安环部一次隐患整改率统计
     */
    @POST("/HiddenDangerRectify/selectHiddenRate")
    Single<SelectHiddenRateRecord> selectHiddenRate(@QueryMap Map<String, String> map);

    /**
     * 静默告警
     */
    @POST("/bjController/dealPointState")
    Single<BaseRecord> setPointState(@QueryMap Map<String, Object> map);

    /**
     * 开始作业
     */
    @POST("/ticketMaintenance/startWork")
    Single<BaseRecord> startWork(@QueryMap Map<String, Object> map);

    /**
     * 保存交接措施项
     */
    @POST("/ticketMaintenance/saveHandoverMeasureItem")
    Single<BaseRecord> saveHandoverMeasureItem(@Body SubmitMeasureItemBean submitMeasureItemBean);

    /**
     * 备案扫码
     */
    @POST("/deviceRepairAppController/sendRecord")
    Single<BaseRecord> sendRecord(@QueryMap Map<String, Object> map);

    /**
     * 临期作业票提醒
     */
    @GET("/JobSlip/sendMsg4OverTime")
    Single<BaseRecord> sendMsg4OverTime(@QueryMap Map<String, Object> map);

    /**
     * 获取验证码
     */
    @POST("/tryUserController/sendCode")
    Single<BaseRecord> sendCode(@QueryMap Map<String, Object> map);

    /**
     * 获取临时人员信息
     */
    @GET("/entryEdu/entryPass")
    Single<VisitDetail> setPastApply(@QueryMap Map<String, Object> map);

    /**
     * 一体机锁开关
     */
    @POST("/ydLockController/sendLockMsg")
    Single<BaseRecord> sendLockMsg(@QueryMap Map<String, Object> map);

    /**
     * 车辆审批处理
     */
    @POST("/rbCarController/dealCarApprove")
    Single<BaseRecord> submitCarApprove(@Body ParkingManageApproveListBean parkingManageApproveListBean);

    /**
     * 申请单处理
     */
    @POST("/applyOrderPlanAppController/dealApplySecuMeasSheXian")
    Single<BaseRecord> submitApplySecuMeasSheXian(@Body AirLiquidTicketRayBean dealApplySecuMeasSheXianBean);

    /**
     * 提交检修审批结果
     */
    @POST("/ticketMaintenanceApproval/submitApprovalResult")
    Single<BaseRecord> submitApprovalResult(@Body SubmitMaintenanceApproveBean submitApprovalResultListBean);

    /**
     * 消息发送
     */
    @POST("/api/message/send")
    Single<BaseRecord> sendMsg(@Query("action") String action,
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
    Single<CommitsRecord> startPreJobTrain(@Body FindPreJobTrainTemplateRecord.ListBean listBean);

    /**
     * 获取半年隐患统计（隐患总量/整改照片隐患占比）
     */
    @GET("/RiskManagement/selectMoneyCompared")
    Single<HiddenComparedRecord> selectMoneyCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（风险点数量/照片隐患率）
     */
    @GET("/RiskManagement/selectRiskPointCompared")
    Single<HiddenComparedRecord> selectRiskPointCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（季度风险点数量/照片隐患率）
     */
    @GET("/RiskManagement/selectHiddenComparedNew")
    Single<HiddenComparedRecord> selectHiddenCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（季度整改照片/隐患点位数）
     */
    @GET("/RiskManagement/selectRectifyHiddenCompared")
    Single<HiddenComparedRecord> selectRectifyHiddenCompared(@Query("enterpriseId") String enterpriseId,
                                                @Query("organId") String organId, @Query("year") String year);

    /**
     * 获取半年隐患统计（查询风险点年份统计）
     */
    @GET("RiskManagement/selectByEnterpriseId")
    Single<RiskPointAllYearRecord> selectYearByEnterpriseId(@Query("enterpriseId") String enterpriseId);

    /**
     * 获取半年隐患统计（根据风险点id及年份统计风险点）
     */
    @GET("/RiskManagement/selectByRiskPointId")
    Single<RiskPointYearRecord> selectYearByRiskPointId(@Query("riskPointId") String riskPointId,@Query("userId") String userId);

    /**
     * 隐患统计
     */
    @POST("/HiddenDangerRectify/getHiddenDangerCount")
    Single<HiddenDangerNumRecord> selectHiddenStatistics(@Query("enterpriseId") String enterpriseId);

    /**
     * 医疗废物类别
     */
    @GET("/hospitalWaste/rubbishCate")
    Single<RubishCateRecord> rubbishCate(@Query("enterpriseId") String enterpriseId);

    /**
     * 应急物资
     */
    @POST("/contingencyPlan/selectByEnterpriseIdwithPage")
    Single<EmergencyMaterialRecord> selectByEnterpriseIdwithPage(@Query("enterpriseId") String enterpriseId,
                                                            @Query("page") String page,
                                                            @Query("pageSize") String pageSize);

    /**
     * 应急物资详情
     */
    @POST("/contingencyPlan/selectbyeid")
    Single<EmergencyMaterialDetailRecord> selectbyeid(@Query("id") String id);

    /**
     * 应急演练
     */
    @POST("/contingencyPlan/selectByOrganIdwithPage")
    Single<EmergencyDrillRecord> selectByOrganIdwithPage(@Query("organId") String organId,
                                                            @Query("page") String page,
                                                            @Query("pageSize") String pageSize);

    /**
     * 今日事故
     */
    @POST("/Accident/selectToDay")
    Single<ToDayAccidentRecord> selectToDayAccident(@Query("enterpriseId") String enterpriseId);

    /**
     * 事故上报记录
     */
    @POST("/Accident/selectByAllwithPage")
    Single<EmergencyAccidentRecord> selectAccidentByAllwithPage(@Query("enterpriseId") String enterpriseId,
                                                 @Query("userId") String userId,
                                                 @Query("phone") String phone,
                                                 @Query("type") String type,
                                                 @Query("page") String page,
                                                 @Query("pageSize") String pageSize);

    /**
     * 两单两卡风险点
     */
    @GET("/TwoSingleCard/selectRiskPoint")
    Single<CardRiskPointRecord> selectCardRiskPoint(@Query("enterpriseId") String enterpriseId,@Query("userId") String userId);

    /**
     * 责任卡列表
     */
    @GET("/TwoSingleCard/selectByAllwithPage")
    Single<DutyCardRecord> selectByAllCardwithPage(@Query("enterpriseId") String enterpriseId,
                                              @Query("userId") String userId,
                                              @Query("appoName") String appoName,
                                              @Query("deptId") String deptId,
                                              @Query("page") String page,
                                              @Query("pageSize") String pageSize);

    /**
     * 风险点列表
     */
    @GET("/TwoSingleCard/selectByAllRiskPointwithPage")
    Single<DutyRiskPointRecord> selectByAllRiskPointwithPage(@Query("enterpriseId") String enterpriseId,
                                              @Query("userId") String userId,
                                              @Query("riskLevel") String riskLevel,
                                              @Query("riskPointName") String riskPointName,
                                              @Query("page") String page,
                                              @Query("pageSize") String pageSize);

    /**
     * 风险点详情
     */
    @GET("/TwoSingleCard/selectById")
    Single<DutyRiskPointDetailRecord> selectByIdRiskPoint(@Query("riskPointId") String riskPointId,
                                              @Query("userId") String userId);

    /**
     * 按条件查询风险点记录
     */
    @GET("/TwoSingleCard/selectByRiskPointIdwithPage")
    Single<RiskWithMultipleConditionRecord> selectByRiskPointIdwithPage(@Query("enterpriseId") String enterpriseId,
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
    Single<EmergencyAccidentDetailRecord> selectByIdAccident(@Query("id") String id,@Query("userId") String userId,@Query("type") String type);

    /**
     * 事故救援信息
     */
    @POST("/Accident/selectById")
    Single<EmergencyAccidentHelpRecord> selectByIdAccidentHelp(@Query("id") String id);

    /**
     * 事故消息
     */
    @POST("/Accident/selectByIdAccidentMessage")
    Single<EmergencyAccidentMessageRecord> selectByIdAccidentMessage(@Query("id") String id);

    /**
     * 事故公函
     */
    @POST("/Accident/selectByIdOfficialLetter")
    Single<EmergencyAccidentLetterRecord> selectByIdOfficialLetter(@Query("id") String id);

    /**
     * 获取要检查的风险点数量
     */
    @POST("/SynthesizeTempApp/selectByInspectUserIdwithPage")
    Single<SpecialSeason> selectByInspectUserIdwithPage(@Query("inspectUserId") String inspectUserId,
                                                    @Query("page") String page,
                                                    @Query("pageSize") String pageSize);

    /**
     * 根据任务id查询巡检详情
     */
    @POST("/SynthesizeTempApp/selectByTaskId")
    Single<TasksNewRecord> selectByRiskPointId(@Query("taskId") int taskId, @Query("enterId") int enterId);

    /**
     * 根据任务id查询巡检详情
     */
    @POST("/SynthesizeTempApp/selectByTaskId")
    Single<XjOkDetailBean> selectByRiskPointId2(@Query("taskId") int taskId, @Query("enterId") int enterId);

    /**
     * 根据查询培训主题列表
     */
    @GET("/traiApp/selectByEnterId")
    Single<TrainAppRecord> selectTraiApp(@Query("enterId") String enterId);

    /**
     * 培训项详情
     */
    @GET("/traiApp/selectByIdTraiItem")
    Single<FindTrainAppItemRecord> selectByIdTraiItem(@Query("id") String id);

    /**
     * 培训记录
     */
    @GET("/traiApp/selectRecordByTraiId")
    Single<TrainAppRecordBean> selectRecordByTraiId(@Query("traiId") int traiId);

    /**
     * 培训记录
     */
    @GET("/traiApp/selectByIdRecord")
    Single<FindTrainAppRecord> selectTraiAppRecord(@Query("id") String id);

    /**
     * 培训记录列表
     */
    @GET("/traiApp/selectRecordwithPage")
    Single<SafeTrainRecord> selectRecordwithPage(@Query("enterId") String enterId,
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
    Single<SafeTrainRecord> selectByAllTraiItemwithPage(@Query("enterId") String enterId,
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
    Single<ExamStaticsRecord> selectByEnterIdAndDayOrFormal(@Query("enterpriseId") String enterpriseId,
                                                       @Query("type") String type,
                                                       @Query("examPaperId") String examPaperId,
                                                       @Query("examPaperName") String examPaperName,
                                                       @Query("orgId") String orgId);
    /**
     * 班主任学生信息
     */
    @GET("/schGrade/selectByDirectorId")
    Single<DirectorStudentRecord> selectByDirectorId(@Query("classId") String classId,@Query("userId") String userId);

    /**
     * 班主任班级信息
     */
    @GET("/schGrade/selectByDirectorIdClass")
    Single<DirectorListRecord> selectByDirectorIdClass(@Query("userId") String userId);

    /**
     * 请假信息
     */
    @GET("/schGrade/selectByAllSchAttendancewithPage")
    Single<SchAttendanceRecord> selectByAllSchAttendancewithPage(@Query("enterpriseId") String enterpriseId,
                                            @Query("userId") String userId,
                                            @Query("type") String type,
                                            @Query("leaveType") String leaveType,
                                            @Query("studentName") String studentName,
                                            @Query("time") String time,
                                            @Query("classId") String classId,
                                            @Query("page") String page,
                                            @Query("pageSize") String pageSize);
    /**
     * 提交自定义作业票
     */
    @POST("/workticket/applyDeal")
    Single<JobTickeTempleDetailRecord> submitCustomJob(@Body CustomJobTicketBean bean);

    /**
     * 更新自定义作业票
     */
    @POST("/workticket/updateApply")
    Single<JobTickeTempleDetailRecord> updateCustomJob(@Body CustomJobTicketBean bean);

    /**
     * 提交自定义作业票评价
     */
    @POST("/workticket/insertCzyApplyAppraise")
    Single<BaseRecord> submitComment(@Body CzyApplyAppraiseBean bean);

    /**
     * 提交用户反馈
     */
    @POST("/MobileLogin/insertUserFeedback")
    Single<BaseRecord> sumbitFeedBack(@Query("attr") String attr,
                                 @Query("cate") int cate,
                                 @Query("content") String content,
                                 @Query("enterId") int enterId,
                                 @Query("userId") int userId,
                                 @Query("userName") String userName);


    /**
     * 上传错误信息
     */
    @POST("/upload7Error")
    Single<BaseRecord> submitError(@QueryMap Map<String, Object> map);

    /**
     * 作业计划分析新增
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/applyOrderPlanAppController/addAnalysis")
    Single<WorkAnalysisNetResponse> submitYkAddAnalysis(@Body SubmitWorkAnalysisBean bean);

    /**
     * 作业计划申请分析提交
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/applyOrderPlanAppController/dealApplyAnalysis")
    Single<WorkAnalysisNetResponse> submitYkApplyAnalysis(@Body SubmitWorkAnalysisBean bean);

    /**
     * 更新作业计划信息
     */
    @POST("/applyOrderPlanAppController/updateApplyOrderPlanInfo")
    Single<BaseRecord> updateApplyOrderPlanInfo(@Body AirLiquidTicketBaseInfoBean bean);

    /**
     * 作业分析提交
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/workticket/submitZyAnalysis")
    Single<WorkAnalysisNetResponse> submitZyAnalysis(@Body SubmitWorkAnalysisBean bean);

    //特种设备新增周报
    @POST("/specDeviceController/submitWeekReport")
    Single<BaseRecord> submitWeekReport(@Body ReportDetailBean reportDetailBean);

    //特种设备新增月会议
    @POST("/specDeviceController/submitMeetMonth")
    Single<BaseRecord> submitMeetMonth(@Body MonthMeetingDetailBean.ObjectBean bean);


    /**
     * 更新作业申请
     */
    @POST("/JobSlip/upZyApply")
    Single<BaseRecord> upZyApply(@QueryMap Map<String, Object> maps);


    /**
     * 自定义作业票监护人签字
     **/
    @POST("/workticket/submitCzyGuardianSign")
    Single<BaseRecord> submitCzyGuardianSign(@Body CustomGuardianSignBean bean);


    /**
     * 改变有限空间数据
     **/
    @POST("/limitSpaceController/changeState")
    Single<BaseRecord> submitChangeState(@QueryMap Map<String, Object> maps);

    /**
     * 重大危险源报警记录处理
     **/
    @POST("/majorHazard/dealDangerRecordsWarm")
    Single<BaseRecord> submitDangerRecordsWarm(@QueryMap Map<String, Object> maps);

    /**
     * 巡检任务转移
     */
    @POST("/InspectionTaskTransfer/taskTranfer")
    Single<SetZgUserNewRecord> transNotXj(@Query("applicantId") String applicantId,
                                     @Query("applicantName") String applicantName,
                                     @Query("enterpriseId") String enterpriseId,
                                     @Query("recipientId") String recipientId,
                                     @Query("recipientName") String recipientName,
                                     @Query("taskEndDate") String taskEndDate,
                                     @Query("taskId") String taskId);

    /**
     * Root-level path.
     */
    @POST("/submitFeedback")
    Single<BaseRecord> submitFeedback(@QueryMap Map<String, Object> map);


    /**
     * 制度文件审批
     **/
    @POST("/lawSystemController/submitZdFileApprove")
    Single<BaseRecord> submitZdFileApprove(@QueryMap Map<String, Object> map);

    /**
     * 检维修提交
     **/
    @POST("/ticketMaintenance/submitTicket")
    Single<BaseRecord> submitTicketMaintenance(@Body SubmitDeviceMaintenanceBean bean);

    /**
     * 更新企业信息
     **/
    @POST("/Adminuser/updateEnterprise")
    Single<BaseRecord> updateEnterprise(@Body EnterpriseInfoBean bean);

    /**
     * 检维修后台修改
     **/
    @POST("/ticketMaintenanceBackdoor/updateBaseInfo")
    Single<BaseRecord> updateMaintenanceBaseInfo(@Body SubmitDeviceMaintenanceBean bean);

    /**
     * 检维修步骤修改
     **/
    @POST("/ticketMaintenanceBackdoor/updateStage")
    Single<BaseRecord> updateMaintenanceStage(@Body SubmitMeasureItemBean bean);

    /**
     * 设备维修紧急确认
     **/
    @POST("/deviceRepairAppController/urgentConfirmRecord")
    Single<BaseRecord> urgentConfirmRecord(@QueryMap Map<String, Object> map);

    /**
     * Body form, while stuFinishProTrain uses query keys.
     */
    @POST("/safetyTrain/teacherFinishProTrain")
    Single<BeforeEduResponse> teacherFinishProTrain(@Body FinishProTrainBean bean);

    /**
     * 提交下发检查任务记录
     **/
    @POST("/sendDownTask/submitTaskRecord")
    Single<BaseRecord> submitTaskRecord(@Body GovernmentInspectSubmitBean bean);

    /**
     * 整改任务列表提交整改内容
     **/
    @POST("/HiddenDangerRectify/updateDangerReasonAnalysis")
    Single<BaseRecord> updateDangerReasonAnalysis(@QueryMap Map<String, Object> map);

    /**
     * 提交考试记录
     **/
    @POST("/eduTExam/submitExamRecord")
    Single<CommitJpkExamBean> submitExamRecord(@Body CommitJpkBean bean);

    /**
     * 应急升级
     **/
    @POST("/egyApp/upEgy")
    Single<BaseRecord> upgradeEmergency(@QueryMap Map<String, Object> map);

    /**
     * 处理消防报警
     **/
    @POST("/FireSystemController/saveHanleAlarm")
    Single<BaseRecord> submitMonitor(@Body MonitorSumbitRecord bean);

    //人员离场
    @POST("/kszyEmpEnterAppController/updateUserLeave")
    Single<BaseRecord> updateUserLeave(@QueryMap Map<String, Object> map);

    /**
     * 上传头像
     **/
    @POST("/enterprise/uploadPortrait")
    Single<BaseRecord> uploadPortrait(@QueryMap Map<String, Object> map);

    /**
     * 项目检查提交
     **/
    @POST("/jobProjCheck/projCheck")
    Single<BaseRecord> submitData(@Body ProjectInspectDataBean bean);

    /**
     * 转移检查任务
     **/
    @POST("/sendDownTask/transferCheckTask")
    Single<BaseRecord> transferCheckTask(@QueryMap Map<String, Object> map);

    /**
     * 审批快速切换接口
     **/
    @POST("/enterMineSwitchController/dealApprove")
    Single<BaseRecord> switchApprove(@Body SwitchApproveListBean bean);

    /**
     * 安全责任书签字
     **/
    @POST("/safetyBookController/submitUserSign")
    Single<BaseRecord> submitUserSign(@QueryMap Map<String, Object> map);

    /**
     * 自定义作业票任务处理
     **/
    @POST("/workticket/applyTaskDeal")
    Single<BaseRecord> submitCustomJobXJ(@Body BeforeCheckInfo bean);

    /**
     * Body of WbApproveListBean.
     */
    @POST("/wbJob/submitWbJobNew")
    Single<BaseRecord> submitWbJobNew(@Body WbApproveListBean bean);

    /**
     * 提交作业工具
     **/
    @POST("/JobSlip/submitInTool")
    Single<BaseRecord> submitInTool(@Body List<AddJobTicketToolBean> list);

    /**
     * 提交安全措施
     **/
    @POST("/JobSlip/submitSecuMeas")
    Single<BaseRecord> submitSecuMeas(@QueryMap Map<String, Object> map);

    /**
     * 作业移交
     **/
    @POST("/JobSlip/submitZyTransfer")
    Single<BaseRecord> submitZyTransfer(@Body JobTicketTransferBean bean);

    /**
     * 监护人移交
     **/
    @POST("/JobSlip/submitZyTaskTransfer")
    Single<BaseRecord> submitZyTaskTransfer(@Body JobTicketTransferGuardianBean bean);

    /**
     * 项目级安全交底
     **/
    @POST("/jobProj/submitProjJpkApp")
    Single<BaseRecord> submitProjJpkApp(@Body SafeDiscloseBean.ObjectBean bean);

    /**
     * 发布视频
     **/
    @POST("/vod/videoPublish")
    Single<BaseRecord> videoPublish(@Query("videoId") String videoId, @Query("coverUrl") String coverUrl,
                               @Query("title") String title, @Query("description") String description,
                               @Query("tags") String tags, @Query("duration") int duration,
                               @Query("size") int size, @Query("cateId") int cateId, @Query("cateName") String cateName, @Query("userId") int userId, @Query("enterId") int enterId);

    /**
     * 完成任务
     **/
    @POST("/flowable/task/complete")
    Single<BaseRecord> submitTaskComplete(@Body SubmitAdmissionApprovalBean bean);

    /**
     * 退回任务
     **/
    @POST("flowable/task/reject")
    Single<BaseRecord> submitTaskReturn(@Body SubmitAdmissionApprovalBean bean);

    /**
     * 更新作业票
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateByPrimaryKeySelective")
    Single<CommitsRecord> updateByPrimaryKeySelective(@Body FireParamBeanCopy fireParamBean);

    /**
     * 更新作业票检查
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateByPrimaryKey")
    Single<CommitsRecord> updateByPrimaryKey(@Body JobTicketInspectBean bean);

    /**
     * 执行人
     **/
    @POST("/yingDeZuoYeController/submitExecutor")
    Single<BaseRecord> submitExecutor(@QueryMap Map<String, Object> map);

    /**
     * 安全培训签字
     **/
    @POST("/safetyTrain/submitUserSign")
    Single<BaseRecord> submitUserSign(@Query("loginUserId") int loginUserId, @Query("trainId") int trainId, @Query("userSign") String userSign);

    /**
     * 提交点检任务
     **/
    @POST("/Djc/updateDjcTask")
    Single<BaseRecord> submitThreeSteelData(@Body ThreeSteelDataSubmitRecord bean);

    /**
     * 开始作业
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateByPrimaryKeysSelective")
    Single<CommonResponse> updateByPrimaryKeysSelective(@Body JobTicketStartBean bean);

    /**
     * 提交作业履职记录
     **/
    @POST("/jobPerformController/submitJobPerformRecord")
    Single<BaseRecord> submitJobPerformRecord(@Body WorkResumptionContentBean bean);

    /**
     * 监护或审核人审批接口
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/JobSlip/updateApprove")
    Single<CommitsRecord> updateApprove(@Body UpdateJobTicketBean bean);

    /**
     * 更新文档状态
     **/
    @POST("/riskTraceApp/updateDoc")
    Single<CommitsRecord> updateDoc(@Query("id") String id, @Query("status") String status, @Query("feedbackMsg") String feedbackMsg);

    /***
     * 提交学习时长
     ***/
    @POST("/eduTExam/submitStuTime")
    Single<BaseRecord> submitStuTime(@Query("enterId") int enterId,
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
    Single<BaseRecord> submitKszyApprove(@Body ProcessTaskListBean bean);

    /**
     * 任务编辑
     **/
    @POST("/kszyAppController/submitUpdateApproveNode")
    Single<BaseRecord> submitUpdateApproveNode(@Body ProcessTaskListBean bean);

    /**
     * 任务编辑
     **/
    @POST("/kszyAppController/submitUpdatePerson")
    Single<BaseRecord> submitUpdatePerson(@QueryMap Map<String, Object> map);

    /**
     * 日常点检
     **/
    @POST("/productAppController/submitProductDailyCheckResult")
    Single<BaseRecord> submitProductDailyCheckResult(@Body DayControlTaskBean bean);

    /**
     * 周度检查
     **/
    @POST("/productAppController/submitProductWeekCheckResult")
    Single<BaseRecord> submitProductWeekCheckResult(@Body ProductWeekInspectTaskBean bean);

    /**
     * 月度检查
     **/
    @POST("/productAppController/submitProductMeetingCheckResult")
    Single<BaseRecord> submitProductMeetingCheckResult(@Body ProductMonthMeetingItemBean bean);

    /**
     * 更新设备IMEI
     **/
    @POST("/MobileLogin/updateImei")
    Single<BaseRecord> updateImei(@QueryMap Map<String, Object> map);

    /**
     * 巡检预警
     **/
    @POST("/RiskManagement/waringInspect")
    Single<CommitsRecord> waringInspect(@Query("enterpriseId") String enterpriseId, @Query("inspectUserId") String inspectUserId,
                                   @Query("loginName") String loginName, @Query("riskPointName") String riskPointName,
                                   @Query("orgName") String orgName, @Query("waringType") String waringType);

    /**
     * 隐患督促
     **/
    @POST("RiskManagement/urgeHiddenDanger")
    Single<CommitsRecord> urgeHiddenDanger(@Query("enterpriseId") String enterpriseId, @Query("loginName") String loginName,
                                      @Query("loginUserId") String loginUserId, @Query("message") String message,
                                      @Query("orgId") String orgId);

    /**
     * 风险督促负责人
     **/
    @POST("/RiskManagement/urgeRiskInCharger")
    Single<CommitsRecord> urgeRiskInCharger(@Query("enterpriseId") String enterpriseId, @Query("loginName") String loginName,
                                       @Query("loginUserId") String loginUserId, @Query("message") String message);

    /**
     * 督促负责人
     **/
    @POST("/RiskManagement/urgeInCharger")
    Single<CommitsRecord> urgeInCharger(@Query("enterpriseId") String enterpriseId, @Query("inChargerId") String inChargerId,
                                   @Query("loginName") String loginName, @Query("riskPointName") String riskPointName);

    /**
     * 更新事故信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Accident/updateAccidentMessage")
    Single<CommitsRecord> updateAccidentMessage(@Body EmergencyAccidentMessageUpdateBean bean);

    /**
     * Body of JobLicenseTransBean.
     */
    @POST("/yingDeZuoYeController/transferYdZuoYe")
    Single<BaseRecord> transferYdZuoYe(@Body JobLicenseTransBean bean);

    /**
     * 应急事故
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Accident/update")
    Single<CommitsRecord> updateAccidentHelp(@Body EmergencyAccidentHelpUpdateBean bean);

    /**
     * Same bean class as addYdLock.
     */
    @POST("/ydLockController/updateYdLock")
    Single<BaseRecord> updateYdLock(@Body LockListItemBean bean);

    /**
     * Same bean class as addYdZuoYe.
     */
    @POST("/yingDeZuoYeController/updateYdZuoYe")
    Single<BaseRecord> updateYdZuoYe(@Body JobLicenseItemBean bean);

    /**
     * 应急事故
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Accident/updateAccident")
    Single<CommitsRecord> updateAccident(@Body EmergencyAccidentUpdateBean bean);

    /**
     * 人员入场确认
     **/
    @POST("/kszyEmpEnterAppController/updateUserOk")
    Single<BaseRecord> updateUserOk(@QueryMap Map<String, Object> map);

    /**
     * Pair of getForgetPwdCode.
     */
    @POST("/Adminuser/confirmCode")
    Single<BaseRecord> verifyAndResetPwd(@Query("phone") String phone, @Query("code") String code);

    /**
     * 上报隐患
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/RiskInspect/addHiddenDanger")
    Single<UpLoadRiskRecord> upLoadRisk(@Body DynamicUploadParamBean bean);

    /**
     * 上传巡检数据
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/RiskInspect/uploadRiskData")
    Single<XjUploadRecord> upLoadData(@Body UpLoadParamBean bean);

    //离线巡检数据上传
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/RiskInspect/uploadRiskData")
    Single<XjUploadRecord> upLoadXjDataOffline(@Body UpLoadParamBean bean);

    //更新综合检查任务
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/SynthesizeTempApp/updateTask")
    Single<XjUploadRecord> updateTask(@Body UpLoadParamSeasonBean2 bean);

    /**
     * 提交隐患台账日志
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/dangerAccount/submitDangerLog")
    Single<BaseRecord> submitLogData(@Body SubmitLogRecord bean);

    /**
     * photo is a String in the query string, and userId is a boxed Integer.
     */
    @POST("/MobileLogin/updatePhoto")
    Single<PersonalUpdateSign> updatePersonalSignData(@Query("photo") String photo, @Query("userId") Integer userId);

    /**
     * 作业申请分页
     **/
    @POST("/JobSlip/tZyApplyPageInfo")
    Single<TZyApplyPageInfoRecord> tZyApplyPageInfo(@Query("page") String page, @Query("pageSize") String pageSize, @Query("types") String types, @Query("userId") String userId);

    /**
     * 作业申请统计
     **/
    @POST("/JobSlip/tZyApplyStatistics")
    Single<TzApplyStaticsticsRecord> tZyApplyStatistics(@Query("enterpriseId") String enterpriseId);

    /**
     * 隐患验收合格
     **/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/HiddenDangerRectify/acceptance")
    Single<RiskYsRecord> ysOk(@Body YSOkBean bean);

    /**
     * 隐患验收不合格
     **/
    @POST("/HiddenDangerRectify/unqualified")
    Single<RiskYsRefuseRecord> ysRefuse(@Query("hiddenDangerId") String hiddenDangerId, @Query("acceptUserId") String acceptUserId, @Query("acceptUserName") String acceptUserName, @Query("stateChangedReason") String stateChangedReason, @Query("acceptPhoto") String acceptPhoto);

    /***
     * 更新用户经验值
     **/
    @POST("/VideoMission/updateExperience")
    Single<UpdateExperienceRecord> updateExperience(@Query("experience") String experience, @Query("uId") String uId);

    /**
     * 更新责任签字
     **/
    @POST("/zrDutyApp/updateSign")
    Single<CommitsRecord> updateDutySign(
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
    Single<CommitsRecord> updatePersonnel(@Body EducationFamily educationFamily);

    /***
     * 更新培训人员签字
     **/
    @POST("/yxSafetyTrain/updateEduUserSign")
    Single<BaseRecord> updateEduUserSign(@Body PostEduUserSignBean bean);

    /**
     * Map-driven update.
     */
    @POST("/SecurityMeet/updateMeetingTempState")
    Single<BaseRecord> updateMeetingTempState(@QueryMap Map<String, Object> map);

    /**
     * Three ints plus four Strings.
     */
    @POST("/riskTaskList/updateHiddenType")
    Single<BaseRecord> updateHiddenType(@Query("hiddenId") int hiddenId, @Query("bigCateType") int bigCateType, @Query("cateShortId") int cateShortId, @Query("effects") String effects,
                                   @Query("dangerDesc") String dangerDesc, @Query("hiddenLgType") String hiddenLgType, @Query("rectifyMeasures") String rectifyMeasures);

    /**
     * This is a GET. Both arguments travel in the query string, and userId
     * is always present because it is a primitive int.
     */
    @GET("/Library/updateUserMyChannel")
    Single<BaseRecord> updateMyChannel(@Query("userId") int userId, @Query("myChannel") String myChannel);

    /**
     * Body of GovernmentInspectRecordAddBean.
     */
    @POST("/sendDownTask/addTaskRecordHidden")
    Single<BaseRecord> addTaskRecordHidden(@Body GovernmentInspectRecordAddBean body);

    /**
     * Same body class as submitTaskRecord.
     */
    @POST("/sendDownTask/addTaskRecordItem")
    Single<BaseRecord> addTaskRecordItem(@Body GovernmentInspectSubmitBean body);

    /**
     * Body form without the JSON headers.
     */
    @POST("/jobSlipNew/addTZyAnalysis")
    Single<CommitsRecord> iSubmitWorkAnalysisToNet(@Body SubmitWorkAnalysisBean bean);

    /**
     * id, reformId and approveResult are ints, and the rest are Strings.
     */
    @POST("/tvrApp/receiveTvr")
    Single<CommonResponse> iThreeIllegalReceive(@Query("id") int id, @Query("reformId") int reformId, @Query("acceptPersonId") String acceptPersonId, @Query("acceptPerson") String acceptPerson, @Query("reportId") String reportId, @Query("defaultPersonWithIds") String defaultPersonWithIds, @Query("approveResult") int approveResult);

    /**
     * Two ints and three Strings.
     */
    @POST("/tvrApp/delayTvr")
    Single<CommonResponse> iThreeIllegalDelay(@Query("id") int id, @Query("reformId") int reformId, @Query("delayReviewDate") String delayReviewDate, @Query("delayReviewRemark") String delayReviewRemark, @Query("reportId") String reportId);

    /**
     * Two ints and two Strings.
     */
    @POST("/tvrApp/cancelTvr")
    Single<CommonResponse> iThreeIllegalCancel(@Query("id") int id, @Query("cancelContent") String cancelContent, @Query("score") int score, @Query("reportId") String reportId);

    /**
     * Body of JobTicketXcjBean. iModifyJhr sends a list of the same class.
     */
    @POST("/jobSlipNew/updateXcj")
    Single<CommonResponse> iUpdateJobTicketXcj(@Body JobTicketXcjBean bean);

    /**
     * Two ints.
     */
    @POST("/wbJob/updateWbPerson")
    Single<CommonResponse> iUpdateOutsourceUserInfo(@Query("id") int id, @Query("isZyPers") int isZyPers);

    /**
     * Single String key.
     */
    @POST("/MobileLogin/idByName")
    Single<UserInfoRecord> idByName(@Query("userId") String userId);

    /**
     * Five String keys. outTrain sends three.
     */
    @POST("/safetyTrain/inTrain")
    Single<SceneTrainDetailRecord> inTrain(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId, @Query("userName") String userName, @Query("id") String id, @Query("userSign") String userSign);

    /**
     * Body.
     */
    @POST("/Accident/insertAccident")
    Single<CommitsRecord> insertAccident(@Body EmergencyAccidentBean bean);

    /**
     * Body.
     */
    @POST("/Accident/insert")
    Single<CommitsRecord> insertAccidentAccidentHelp(@Body EmergencyAccidentHelpBean bean);

    /**
     * Body.
     */
    @POST("/Accident/insertAccidentLook")
    Single<CommitsRecord> insertAccidentLook(@Body EmergencyAccidentLookBean bean);

    /**
     * Body.
     */
    @POST("/Accident/insertAccidentMessage")
    Single<CommitsRecord> insertAccidentMessage(@Body EmergencyAccidentMessageBean bean);

    /**
     * Body.
     */
    @POST("/Accident/insertAccidentReport")
    Single<CommitsRecord> insertAccidentReport(@Body EmergencyAccidentReportBean bean);

    /**
     * Fourteen String keys, all in the query string.
     */
    @POST("/contingencyPlan/insertAnswerRecord")
    Single<InserRecord> insertAnswerRecord(@Query("quizIds") String quizIds, @Query("answerUseTime") String answerUseTime, @Query("quizAnswers") String quizAnswers, @Query("quizScores") String quizScores, @Query("userId") String userId, @Query("examType") String examType, @Query("createTime") String createTime, @Query("trueQuizIds") String trueQuizIds, @Query("passingScore") String passingScore, @Query("falseQuizIds") String falseQuizIds, @Query("score") String score, @Query("temp") String temp, @Query("runType") String runType, @Query("runTypeName") String runTypeName);

    /**
     * Five String keys.
     */
    @POST("/contingencyPlan/insertContingencyPlanViews")
    Single<CommitsRecord> insertContingencyPlanViews(@Query("planId") String planId, @Query("companyId") String companyId, @Query("type") String type, @Query("userId") String userId, @Query("userName") String userName);

    /**
     * A String-to-String map.
     */
    @POST("/SecurityMeet/insertExtraContent")
    Single<CommitsRecord> insertExtraContent(@QueryMap Map<String, String> params);

    /**
     * Body, parsed into MeetingCreateRecord.
     */
    @POST("/SecurityMeet/insertMeetingTemp")
    Single<MeetingCreateRecord> insertMeetingTemp(@Body VideoChatCreateBean bean);

    /**
     * Body.
     */
    @POST("/Accident/insertOfficialLetter")
    Single<CommitsRecord> insertOfficialLetter(@Body EmergencyAccidentLetterBean bean);

    /**
     * Body.
     */
    @POST("/riskTraceApp/insertRiskTrace")
    Single<CommitsRecord> insertRiskTrace(@Body RiskTraceBean bean);

    /**
     * The whole ArrayList is serialized as the body.
     */
    @POST("/schGrade/insertSchAttendanceList")
    Single<CommitsRecord> insertSchAttendanceList(@Body ArrayList<AttendanceAddBean> bean);

    /**
     * Body.
     */
    @POST("/schGrade/insertSchGrade")
    Single<CommitsRecord> insertSchGrade(@Body TrainItemBean bean);

    /**
     * Body.
     */
    @POST("/traiApp/insertTraiRecord")
    Single<CommitsRecord> insertTraiRecord(@Body TrainBean bean);

    /**
     * Six String keys, including lat and lng.
     */
    @POST("/userGroup/insertUserGroupById")
    Single<CommitsRecord> insertUserGroupById(@Query("groupId") String groupId, @Query("lat") String lat, @Query("lng") String lng, @Query("location") String location, @Query("note") String note, @Query("type") String type);

    /**
     * Single String key.
     */
    @POST("/RiskManagement/inspectStatByDay")
    Single<InspectStatByDayRecord> inspectStatByDay(@Query("time") String time);

    /**
     * Single String key.
     */
    @POST("/RiskManagement/inspectStatByMonth")
    Single<InspectStatByMonthRecord> inspectStatByMonth(@Query("time") String time);

    /**
     * Two String keys.
     */
    @POST("/Adminuser/isLegalPerson")
    Single<BaseRecord> isLegalPerson(@Query("id") String id, @Query("legalPerson") String legalPerson);

    /**
     * Map-driven check.
     */
    @POST("/MobileLogin/isLongji")
    Single<LongJiBean> isLongji(@QueryMap Map<String, Object> params);

    /**
     * Map-driven sign.
     */
    @POST("/JobSlip/addSign")
    Single<BaseRecord> jobTicketAddSign(@QueryMap Map<String, Object> params);

    /**
     * Two ints and one String.
     */
    @POST("/RiskInspect/judgeCanJumpRisk")
    Single<JudgeRiskCanJudgeBean> judgeCanJumpRisk(@Query("workId") int workId, @Query("fxjlhAppTaskId") int fxjlhAppTaskId, @Query("updateTime") String updateTime);

    /**
     * The password goes out in the query string, and flag is an int.
     */
    @POST("/MobileLogin/login")
    Single<LoginRecord> login(@Query("userName") String userName, @Query("password") String password, @Query("flag") int flag);

    /**
     * Map-driven logout.
     */
    @POST("/MobileLogin/logout")
    Single<BaseRecord> logout(@QueryMap Map<String, Object> params);

    /**
     * Five String keys.
     */
    @POST("/HiddenDangerRectify/meddleHidden")
    Single<CommitsRecord> meddleHidden(@Query("enterpriseId") String enterpriseId, @Query("hiddenDangerId") String hiddenDangerId, @Query("meddledDesc") String meddledDesc, @Query("userId") String userId, @Query("userName") String userName);

    /**
     * JSON body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/medicalDisputeApp/medicalDisputesFinish")
    Single<CommitsRecord> medicalDisputesFinish(@Body HospitalDisputeCloseBean bean);

    /**
     * Single key, parsed into the shared NotLearnNameRecord.
     */
    @POST("/SecurityMeet/meetingPeople")
    Single<NotLearnNameRecord> meetingPeople(@Query("recordId") String recordId);

    /**
     * Single key.
     */
    @POST("/SecurityMeet/meetingRecord")
    Single<VideoChatInfoRecord> meetingRecord(@Query("meetingId") String meetingId);

    /**
     * Four String keys.
     */
    @POST("/safetyMeeting/meetingSign")
    Single<CommitsRecord> meetingSign(@Query("flag") String flag, @Query("meetId") String meetId, @Query("peopleId") String peopleId, @Query("signUrl") String signUrl);

    /**
     * Map-driven modify.
     */
    @POST("/tElecTicket/modifyApprTElecTicket")
    Single<BaseRecord> modifyApprTElecTicket(@QueryMap Map<String, Object> params);

    /**
     * Same bean class as addCompanyPromise.
     */
    @POST("/companyPromise/modifyCompanyPromise")
    Single<BaseRecord> modifyCompanyPromise(@Body SafeCommitBookItemBean bean);

    /**
     * Eight String keys on the same path as setZgUserNew.
     */
    @POST("/HiddenDangerRectify/modifyRectPerson")
    Single<CommitsRecord> modifyRectPerson(@Query("hiddenDangerId") String hiddenDangerId, @Query("method") String method, @Query("rectDate") String rectDate, @Query("rectUserId") String rectUserId, @Query("rectName") String rectName, @Query("userId") String userId, @Query("userName") String userName, @Query("dispatchCopyFor") String dispatchCopyFor);

    /**
     * Body.
     */
    @POST("/inspectData/modifyRiskXjRecord")
    Single<BaseRecord> modifyRiskXjRecord(@Body RiskXjChildBean bean);

    /**
     * Same bean class as addTElecTicket.
     */
    @POST("/tElecTicket/modifyTElecTicket")
    Single<BaseRecord> modifyTElecTicket(@Body CommitElectronTicketBean bean);

    /**
     * Map-driven modify.
     */
    @POST("/jobSlipNew/modifyTZyAnalysisTask")
    Single<BaseRecord> modifyTZyAnalysisTask(@QueryMap Map<String, Object> params);

    /**
     * Body.
     */
    @POST("/jobSlipNew/modifyZyOper")
    Single<BaseRecord> modifyZyOper(@Body JobTicketModifyOperatorBean bean);

    /**
     * Single key.
     */
    @POST("/VideoMission/notLearnName")
    Single<NotLearnNameRecord> notLearnName(@Query("id") String id);

    /**
     * Three String keys.
     */
    @POST("/safetyTrain/outTrain")
    Single<SceneTrainDetailRecord> outTrain(@Query("userId") String userId, @Query("userSign") String userSign, @Query("id") String id);

    /**
     * Four String keys.
     */
    @POST("/RiskManagement/persionGridDetail")
    Single<PersionGridDetailRecord> persionGridDetail(@Query("id") String id, @Query("timeStar") String timeStar, @Query("timeEnd") String timeEnd, @Query("description") String description);

    /**
     * Map-driven post.
     */
    @POST("/bjController/addReason")
    Single<BaseRecord> postAddReason(@QueryMap Map<String, Object> params);

    /**
     * Body.
     */
    @POST("/applyOrderPlanAppController/dealApplySecuMeas")
    Single<BaseRecord> postApplySecuMeas(@Body AirLiquidTicketAqcsBean bean);

    /**
     * Body, shared with postUpdateSafetySign.
     */
    @POST("/applyOrderPlanAppController/dealApplyProcess")
    Single<BaseRecord> postDealApplyProcess(@Body AirLiquidProcessListBean bean);

    /**
     * Map-driven post.
     */
    @POST("/kszyVideoAppController/dealRiskAPP")
    Single<BaseRecord> postDealRiskAPP(@QueryMap Map<String, Object> params);

    /**
     * Same bean class as postDealApplyProcess.
     */
    @POST("/applyOrderPlanAppController/updateSafetySign")
    Single<BaseRecord> postUpdateSafetySign(@Body AirLiquidProcessListBean bean);

    /**
     * Body.
     */
    @POST("/kszyCheck/userSign")
    Single<BaseRecord> postUserSign(@Body HiddenDangerInspectSignBean bean);

    /**
     * taskId travels in the URL query while the bean travels as the body, so one request carries
     * both.
     */
    @POST("/riskTraceApp/pressTask")
    Single<PressTaskRecord> pressTask(@Query("taskId") String taskId, @Body PressParamterBean bean);

    /**
     * Six String keys.
     */
    @POST("/riskTraceApp/putDocument")
    Single<BaseRecord> putDocument(@Query("fileb") String fileb, @Query("fileurl") String fileurl, @Query("id") String id, @Query("content") String content, @Query("userId") String userId, @Query("userName") String userName);

    /**
     * Map-driven read.
     */
    @POST("/egyApp/qryButtonPermission")
    Single<EmergencyPermissionBean> qryButtonPermission(@QueryMap Map<String, Object> params);

    /**
     * Single int key.
     */
    @POST("/tvrApp/qryConfigList")
    Single<ElectronIllegalBean> qryConfigList(@Query("enterId") int enterId);

    /**
     * Map-driven read.
     */
    @POST("/dailyAnswer/qryDailyExamStatistics")
    Single<DepartmentDailySummaryBean> qryDailyExamStatistics(@QueryMap Map<String, Object> params);

    /**
     * Map-driven list, parsed into EmergencyAlarmBean, shared with qryEgyRcdList.
     */
    @POST("/egyApp/qryEgyRcdAllList")
    Single<EmergencyAlarmBean> qryEgyRcdAllList(@QueryMap Map<String, Object> params);

    /**
     * Same reply class as qryEgyRcdAllList.
     */
    @POST("/egyApp/qryEgyRcdList")
    Single<EmergencyAlarmBean> qryEgyRcdList(@QueryMap Map<String, Object> params);

    /**
     * Map-driven read.
     */
    @POST("/egyApp/qryEgyWorkshopConfig")
    Single<WorkShopBean> qryEgyWorkshopConfig(@QueryMap Map<String, Object> params);

    /**
     * Map-driven detail.
     */
    @POST("/egyApp/qryEgyWorkshopRcdDetail")
    Single<EmergencyAlarmDetailBean> qryEgyWorkshopRcdDetail(@QueryMap Map<String, Object> params);

    /**
     * Single int key.
     */
    @POST("/examPaper/qryExamPaperById")
    Single<ExamPaperBean> qryExamPaperById(@Query("id") int id);

    /**
     * Map-driven read.
     */
    @POST("/redPack/qryForExam")
    Single<ShowRedEnvelopeBean> qryForExam(@QueryMap Map<String, Object> params);

    /**
     * Single String key.
     */
    @POST("/HiddenDangerRectify/qryHdAppraiseById")
    Single<HdAppraiseRecord> qryHdAppraiseById(@Query("id") String id);

    /**
     * Map-driven read.
     */
    @POST("/jsaAnalysis/qryJsaAnalysis")
    Single<JsaAnalysisBean> qryJsaAnalysis(@QueryMap Map<String, Object> params);

    /**
     * Two ints.
     */
    @POST("/eduTExam/qryMenuMark")
    Single<EducationRedRecord> qryMenuMark(@Query("projectId") int projectId, @Query("taskId") int taskId);

    /**
     * Map-driven read.
     */
    @POST("/majorHazard/qryMonitorData")
    Single<MonitorDataBean> qryMonitorData(@QueryMap Map<String, Object> params);

    /**
     * Three ints.
     */
    @POST("/redPack/qryRewardPermission")
    Single<RewardPermissionRecord> qryRewardPermission(@Query("enterpriseId") int enterpriseId, @Query("type") int type, @Query("userId") int userId);

    /**
     * Map-driven list.
     */
    @POST("/videoGbController/qryVedioGbList")
    Single<VideoListBean> qryVedioGbList(@QueryMap Map<String, Object> params);

    /**
     * Map-driven read.
     */
    @POST("/wbJob/qryWbEnterCurDayValidByApp")
    Single<WbEnterRecord> qryWbEnterCurDayValidByApp(@QueryMap Map<String, Object> params);

    /**
     * Map-driven list.
     */
    @POST("/jobSlipNew/qryZyFenceList")
    Single<ElectronFenceBean> qryZyFenceList(@QueryMap Map<String, Object> params);

    /**
     * A String-to-String map.
     */
    @POST("/VideoMission/queryRecordwithPage")
    Single<QueryRecordwithPageRecord> queryRecordwithPage(@QueryMap Map<String, String> params);

    /**
     * Paging is sent under pageNo, not page.
     */
    @POST("/VideoMission/queryTaskwithPage")
    Single<QueryTaskwithPageRecord> queryTaskwithPage(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("userId") String userId);

    /**
     * Same keys as queryVideowithPage2.
     */
    @POST("/VideoMission/queryVideowithPage1")
    Single<QueryVideowithPageRecord> queryVideowithPage1(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("userId") String userId, @Query("enterpriseId") String enterpriseId, @Query("type") String type);

    /**
     * Same keys as queryVideowithPage1.
     */
    @POST("/VideoMission/queryVideowithPage2")
    Single<QueryVideowithPageRecord> queryVideowithPage2(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("userId") String userId, @Query("enterpriseId") String enterpriseId, @Query("type") String type);

    /**
     * Map-driven post, parsed into GetRedEnvelopeBean, shared with receiveRedPackForZsk.
     */
    @POST("/redPack/receiveRedPackForJpk")
    Single<GetRedEnvelopeBean> receiveRedPackForJpk(@QueryMap Map<String, Object> params);

    /**
     * Same reply class as receiveRedPackForJpk.
     */
    @POST("/redPack/receiveRedPackForZsk")
    Single<GetRedEnvelopeBean> receiveRedPackForZsk(@QueryMap Map<String, Object> params);

    /**
     * id and status are ints, and me and notes are Strings.
     */
    @POST("/safetyMeeting/record")
    Single<BaseRecord> record(@Query("id") int id, @Query("me") String me, @Query("status") int status, @Query("notes") String notes);

    /**
     * Map-driven post.
     */
    @POST("/JobSlip/recycleApply")
    Single<BaseRecord> recycleApply(@QueryMap Map<String, Object> params);

    /**
     * Two String keys.
     */
    @POST("/InspectionTaskTransfer/refuseTask")
    Single<RefuseTaskRecord> refuseTransform(@Query("taskId") String taskId, @Query("userId") String userId);

    /**
     * Seven String keys.
     */
    @POST("/zrDutyApp/reminderDuty")
    Single<CommitsRecord> reminderDuty(@Query("enterpriseId") String enterpriseId, @Query("userId") String userId, @Query("reminderName") String reminderName, @Query("responsiblePersonId") String responsiblePersonId, @Query("responsiblePersonName") String responsiblePersonName, @Query("responsibleEnterprise") String responsibleEnterprise, @Query("reason") String reason);

    /**
     * Map-driven post.
     */
    @POST("/videoAI/report")
    Single<BaseRecord> reportAIWarn(@QueryMap Map<String, Object> params);

    /**
     * Map-driven post.
     */
    @POST("/deviceRepairAppController/reportUserConfirmRecord")
    Single<BaseRecord> reportUserConfirmRecord(@QueryMap Map<String, Object> params);

    /**
     * Single int key.
     */
    @POST("/inspectShiftUser/reseRiskTaskByShiftUser")
    Single<BaseRecord> reseRiskTaskByShiftUser(@Query("shiftUserId") int shiftUserId);

    /**
     * Map-driven post.
     */
    @POST("/bjController/resumeRecord")
    Single<BaseRecord> resumeRecord(@QueryMap Map<String, Object> params);

    /**
     * Map-driven post.
     */
    @POST("/JobSlip/returnJobTicket")
    Single<BaseRecord> returnJobTicket(@QueryMap Map<String, Object> params);

    /**
     * Map-driven post.
     */
    @POST("/redPack/rewardMoney")
    Single<BaseRecord> rewardMoney(@QueryMap Map<String, Object> params);

    /**
     * Three ints and one String, all always sent except a null rewardRemark.
     */
    @POST("/redPack/rewardMoneySG")
    Single<BaseRecord> rewardMoneySG(@Query("enterpriseId") int enterpriseId, @Query("rewardType") int rewardType, @Query("rewardRemark") String rewardRemark, @Query("amount") int amount);

}
