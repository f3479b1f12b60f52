package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AirLiquidTicketRayBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CardRiskPointRecord;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.CommitJpkBean;
import com.brarevex.ee.modle.bean.CommitJpkExamBean;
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
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketProcessRecord;
import com.brarevex.ee.modle.bean.LoginOtherRecord;
import com.brarevex.ee.modle.bean.MeetingMidRecord;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.modle.bean.MissionThemeDetailRecord;
import com.brarevex.ee.modle.bean.MissionThemeRecord;
import com.brarevex.ee.modle.bean.ParkingManageApproveListBean;
import com.brarevex.ee.modle.bean.ProjectInspectDataBean;
import com.brarevex.ee.modle.bean.RiskPointAllYearRecord;
import com.brarevex.ee.modle.bean.RiskPointYearRecord;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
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
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SpecialSeason;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.modle.bean.TerribleRiskRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.ToDayAccidentRecord;
import com.brarevex.ee.modle.bean.TrainAppRecord;
import com.brarevex.ee.modle.bean.UserGroup1Record;
import com.brarevex.ee.modle.bean.UserGroupRecord;
import com.brarevex.ee.modle.bean.VisitDetail;
import com.brarevex.ee.modle.bean.XjOkDetailBean;
import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;
import com.brarevex.ee.modle.bean.ZyPoliciesRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.response.BeforeEduResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.trainApp.SetClassInfoRecord;
import com.brarevex.ee.modle.bean.trainApp.TrainAppRecordBean;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.CustomGuardianSignBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTicketBean;
import com.brarevex.ee.ui.activity.customticket.bean.CzyApplyAppraiseBean;

import g.a.u;
import java.util.Map;

/**
 * Thin facade over DatasApi. Every method forwards its arguments unchanged and in the same order,
 * with no defaults, checks or conversion. Null or empty values therefore reach DatasApi exactly as
 * the caller gave them.
 */
public class HttpUtil {
    /**
     * The proxy is built once per HttpUtil, when the object is created, from the Retrofit instance
     * RetrofitHelper returns at that moment. A Retrofit instance swapped in later is not picked up
     * by HttpUtil objects that already exist.
     */
    private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);

    public u<CommitsRecord> seccommitAdd(SeccommitBean bean){
        return mDatasApi.seccommitAdd(bean);
    }

    public u<SeccommitLimitOneRecord> seccommitLimitOne(String enterpriseId, String r) {
        return mDatasApi.seccommitLimitOne(enterpriseId, r);
    }

    /**
     * Paging and the time range travel as Strings, and pageNum is not parsed here, so a
     * non-numeric value passes through. minTime must stay before maxTime, because swapping them
     * still compiles.
     */
    public u<EmergencyAccidentRecord> selectAccidentByAllwithPage(String title, String level, String type, String minTime, String maxTime, String pageNum) {
        return mDatasApi.selectAccidentByAllwithPage(title, level, type, minTime, maxTime, pageNum);
    }

    /**
     * Unlike most withPage calls in this class, no page number is forwarded.
     */
    public u<MissionThemeRecord> selectAllByMissionThemewithPage(String title, String type, String minDate, String maxDate) {
        return mDatasApi.selectAllByMissionThemewithPage(title, type, minDate, maxDate);
    }

    public u<SelectAllwithPageRecord> selectAllwithPage(String userId, String s, String pageNum) {
        return mDatasApi.selectAllwithPage(userId, s, pageNum);
    }

    public u<DutyCardRecord> selectByAllCardwithPage(String enterprise, String userId, String id, String minTime, String maxTime, String pageNum) {
        return mDatasApi.selectByAllCardwithPage(enterprise, userId, id, minTime, maxTime, pageNum);
    }

    public u<DutyRiskPointRecord> selectByAllRiskPointwithPage(String id, String title, String type, String startDate, String stopDate, String pageNum) {
        return mDatasApi.selectByAllRiskPointwithPage(id, title, type, startDate, stopDate, pageNum);
    }

    /**
     * All nine arguments are Strings and are forwarded by position. The compiler cannot catch a
     * swapped pair such as startDate and stopDate or pageNum and pageSize, so keep the order
     * identical to DatasApi.
     */
    public u<SchAttendanceRecord> selectByAllSchAttendancewithPage(String title, String type, String status, String startDate, String stopDate, String enterpriseId, String userId, String pageNum, String pageSize) {
        return mDatasApi.selectByAllSchAttendancewithPage(title, type, status, startDate, stopDate, enterpriseId, userId, pageNum, pageSize);
    }

    /**
     * Shares SafeTrainRecord with selectRecordwithPage, so a change to that record affects both
     * calls.
     */
    public u<SafeTrainRecord> selectByAllTraiItemwithPage(String title, String type, String id, String minTime, String maxTime, String userId, String pageNum, String pageSize) {
        return mDatasApi.selectByAllTraiItemwithPage(title, type, id, minTime, maxTime, userId, pageNum, pageSize);
    }

    public u<DirectorStudentRecord> selectByDirectorId(String directorId, String pageNum) {
        return mDatasApi.selectByDirectorId(directorId, pageNum);
    }

    public u<DirectorListRecord> selectByDirectorIdClass(String directorId) {
        return mDatasApi.selectByDirectorIdClass(directorId);
    }

    public u<MissionThemeDetailRecord> selectByEducationId(String enterpriseId, String itemId) {
        return mDatasApi.selectByEducationId(enterpriseId, itemId);
    }

    public u<ExamStaticsRecord> selectByEnterIdAndDayOrFormal(String enterpriseId, String mothed, String trainingType, String trainingId) {
        return mDatasApi.selectByEnterIdAndDayOrFormal(enterpriseId, mothed, trainingType, trainingId);
    }

    /**
     * No page number is forwarded despite the name.
     */
    public u<EmergencyMaterialRecord> selectByEnterpriseIdwithPage(String enterpriseId, String title, String type) {
        return mDatasApi.selectByEnterpriseIdwithPage(enterpriseId, title, type);
    }

    public u<EmergencyAccidentDetailRecord> selectByIdAccident(String enterpriseId, String id, String pageNum) {
        return mDatasApi.selectByIdAccident(enterpriseId, id, pageNum);
    }

    public u<EmergencyAccidentHelpRecord> selectByIdAccidentHelp(String status) {
        return mDatasApi.selectByIdAccidentHelp(status);
    }

    public u<EmergencyAccidentMessageRecord> selectByIdAccidentMessage(String accidentId) {
        return mDatasApi.selectByIdAccidentMessage(accidentId);
    }

    public u<EmergencyAccidentLetterRecord> selectByIdOfficialLetter(String testTreamId) {
        return mDatasApi.selectByIdOfficialLetter(testTreamId);
    }

    public u<DutyRiskPointDetailRecord> selectByIdRiskPoint(String type, String id) {
        return mDatasApi.selectByIdRiskPoint(type, id);
    }

    public u<FindTrainAppItemRecord> selectByIdTraiItem(String enterpriseId) {
        return mDatasApi.selectByIdTraiItem(enterpriseId);
    }

    public u<SpecialSeason> selectByInspectUserIdwithPage(String enterpriseId, String pageNum, String pageSize) {
        return mDatasApi.selectByInspectUserIdwithPage(enterpriseId, pageNum, pageSize);
    }

    /**
     * The id is an int, while most ids in this class are Strings. A caller holding a String id
     * must parse it first, and a non-numeric value fails there rather than in the request.
     */
    public u<EducationWbBean> selectByJobIdApp(int trainingId) {
        return mDatasApi.selectByJobIdApp(trainingId);
    }

    public u<MeetingPeopleRecord> selectByMeetingId(String enterpriseId) {
        return mDatasApi.selectByMeetingId(enterpriseId);
    }

    public u<EmergencyDrillRecord> selectByOrganIdwithPage(String enterpriseId, String organId, String pageNum) {
        return mDatasApi.selectByOrganIdwithPage(enterpriseId, organId, pageNum);
    }

    public u<SelectPhoneRecord> selectByPhone(String type, String status) {
        return mDatasApi.selectByPhone(type, status);
    }

    /**
     * Takes the same (id, type) pair as selectByRiskPointId2 but calls a different DatasApi method
     * and yields TasksNewRecord instead of XjOkDetailBean. Pick the method by the result type you
     * need.
     */
    public u<TasksNewRecord> selectByRiskPointId(int id, int type) {
        return mDatasApi.selectByRiskPointId(id, type);
    }

    public u<XjOkDetailBean> selectByRiskPointId2(int id, int type) {
        return mDatasApi.selectByRiskPointId2(id, type);
    }

    /**
     * Ten String arguments forwarded by position. Their names here have no effect, so a reorder
     * must be made in DatasApi too.
     */
    public u<RiskWithMultipleConditionRecord> selectByRiskPointIdwithPage(String type, String enterpriseId, String deptId, String userId, String level, String status, String minDate, String maxDate, String pageNum, String pageSize) {
        return mDatasApi.selectByRiskPointIdwithPage(type, enterpriseId, deptId, userId, level, status, minDate, maxDate, pageNum, pageSize);
    }

    public u<SelectByTypeAndIdRecord> selectByTypeAndId(String type, String id, String rectificationId) {
        return mDatasApi.selectByTypeAndId(type, id, rectificationId);
    }

    public u<ZyAndEnterpriseRecord> selectByZyAndEnterpriseId(String type, String id, String enterpriseId, String enterpriseName, String startDate, String stopDate, String pageNum, String pageSize) {
        return mDatasApi.selectByZyAndEnterpriseId(type, id, enterpriseId, enterpriseName, startDate, stopDate, pageNum, pageSize);
    }

    public u<JobTicketDetailRecord> selectByaId(String dmType, int id) {
        return mDatasApi.selectByaId(dmType, id);
    }

    public u<CardRiskPointRecord> selectCardRiskPoint(String enterpriseId, String id) {
        return mDatasApi.selectCardRiskPoint(enterpriseId, id);
    }

    /**
     * selectHiddenCompared, selectMoneyCompared, selectRectifyHiddenCompared and
     * selectRiskPointCompared all take (enterpriseId, dateYear, mothed) and all return
     * HiddenComparedRecord. A change to that record must suit all four calls.
     */
    public u<HiddenComparedRecord> selectHiddenCompared(String enterpriseId, String dateYear, String mothed) {
        return mDatasApi.selectHiddenCompared(enterpriseId, dateYear, mothed);
    }

    /**
     * The map is the whole request and is forwarded as is. Nothing here checks for required keys
     * or null values.
     */
    public u<SelectHiddenRateRecord> selectHiddenRate(Map<String, String> map) {
        return mDatasApi.selectHiddenRate(map);
    }

    public u<HiddenDangerNumRecord> selectHiddenStatistics(String enterpriseId) {
        return mDatasApi.selectHiddenStatistics(enterpriseId);
    }

    public u<SelectLogRecord> selectLog(String enterpriseId) {
        return mDatasApi.selectLog(enterpriseId);
    }

    public u<LoginOtherRecord> selectLoginById(String organId) {
        return mDatasApi.selectLoginById(organId);
    }

    public u<MeetingMidRecord> selectMeetingByMid(String enterpriseId) {
        return mDatasApi.selectMeetingByMid(enterpriseId);
    }

    public u<HiddenComparedRecord> selectMoneyCompared(String enterpriseId, String dateYear, String mothed) {
        return mDatasApi.selectMoneyCompared(enterpriseId, dateYear, mothed);
    }

    public u<JobTicketProcessRecord> selectProcess(String enterpriseId) {
        return mDatasApi.selectProcess(enterpriseId);
    }

    public u<SelectProcessRecord> selectProcessAll(String enterpriseId) {
        return mDatasApi.selectProcessAll(enterpriseId);
    }

    public u<TZyApplyPageInfoRecord> selectProcesswithPage(String enterpriseId, String title, String type, String pageNum) {
        return mDatasApi.selectProcesswithPage(enterpriseId, title, type, pageNum);
    }

    /**
     * Only the position of this int matters. It fills the single argument of
     * DatasApi.selectRecordByTraiId whatever it is named here.
     */
    public u<TrainAppRecordBean> selectRecordByTraiId(int enterpriseId) {
        return mDatasApi.selectRecordByTraiId(enterpriseId);
    }

    public u<SafeTrainRecord> selectRecordwithPage(String title, String type, String itemId, String minTime, String maxTime, String states, String pageNum) {
        return mDatasApi.selectRecordwithPage(title, type, itemId, minTime, maxTime, states, pageNum);
    }

    public u<HiddenComparedRecord> selectRectifyHiddenCompared(String enterpriseId, String dateYear, String mothed) {
        return mDatasApi.selectRectifyHiddenCompared(enterpriseId, dateYear, mothed);
    }

    public u<HiddenComparedRecord> selectRiskPointCompared(String enterpriseId, String dateYear, String mothed) {
        return mDatasApi.selectRiskPointCompared(enterpriseId, dateYear, mothed);
    }

    public u<FireWorkInspectRecord> selectTask(String enterpriseId, String title, String type, String pageNum) {
        return mDatasApi.selectTask(enterpriseId, title, type, pageNum);
    }

    public u<ToDayAccidentRecord> selectToDayAccident(String enterpriseId) {
        return mDatasApi.selectToDayAccident(enterpriseId);
    }

    public u<TrainAppRecord> selectTraiApp(String enterpriseId) {
        return mDatasApi.selectTraiApp(enterpriseId);
    }

    public u<FindTrainAppRecord> selectTraiAppRecord(String enterpriseId) {
        return mDatasApi.selectTraiAppRecord(enterpriseId);
    }

    /**
     * Shares UserGroupRecord with selectUserGroupById, so both calls parse into the same shape.
     */
    public u<UserGroupRecord> selectUserGroup(String enterpriseId) {
        return mDatasApi.selectUserGroup(enterpriseId);
    }

    public u<UserGroup1Record> selectUserGroup1(String enterpriseId) {
        return mDatasApi.selectUserGroup1(enterpriseId);
    }

    public u<UserGroupRecord> selectUserGroupById(String enterpriseId) {
        return mDatasApi.selectUserGroupById(enterpriseId);
    }

    public u<RiskPointAllYearRecord> selectYearByEnterpriseId(String enterpriseId) {
        return mDatasApi.selectYearByEnterpriseId(enterpriseId);
    }

    public u<RiskPointYearRecord> selectYearByRiskPointId(String enterpriseId, String kstime) {
        return mDatasApi.selectYearByRiskPointId(enterpriseId, kstime);
    }

    public u<ZyPoliciesRecord> selectZyPoliciesById(String enterpriseId) {
        return mDatasApi.selectZyPoliciesById(enterpriseId);
    }

    public u<EmergencyMaterialDetailRecord> selectbyeid(String enterpriseId) {
        return mDatasApi.selectbyeid(enterpriseId);
    }

    /**
     * The Object-valued map is forwarded as is. Values are not converted to strings here, and
     * missing keys are not detected.
     */
    public u<BaseRecord> sendCode(Map<String, Object> params) {
        return mDatasApi.sendCode(params);
    }

    public u<BaseRecord> sendLockMsg(Map<String, Object> params) {
        return mDatasApi.sendLockMsg(params);
    }

    public u<BaseRecord> sendMsg4OverTime(Map<String, Object> params) {
        return mDatasApi.sendMsg4OverTime(params);
    }

    public u<BaseRecord> sendRecord(Map<String, Object> map) {
        return mDatasApi.sendRecord(map);
    }

    public u<VisitDetail> setPastApply(Map<String, Object> map) {
        return mDatasApi.setPastApply(map);
    }

    public u<BaseRecord> setPointState(Map<String, Object> map) {
        return mDatasApi.setPointState(map);
    }

    /**
     * This wrapper's name differs from the DatasApi method it calls, setTerribleRisk. Search for
     * both names when tracing callers.
     */
    public u<TerribleRiskRecord> setRerribleRisk(String id, String type, String status, String userId, String emergencyCategory) {
        return mDatasApi.setTerribleRisk(id, type, status, userId, emergencyCategory);
    }

    public u<BaseRecord> setTInspectShiftUser(SetClassInfoRecord map) {
        return mDatasApi.setTInspectShiftUser(map);
    }

    /**
     * Eleven positional arguments. Year, Month and day are separate Strings, and type is the only
     * int. A misordered String pair still compiles, so keep the sequence aligned with DatasApi.
     */
    public u<SetZgUserNewRecord> setZgUserNew(String enterpriseId, String Year, String Month, String day, String birthday, String certificationNumber, String certificationNumberFile, String id, String name, int type, String phone) {
        return mDatasApi.setZgUserNew(enterpriseId, Year, Month, day, birthday, certificationNumber, certificationNumberFile, id, name, type, phone);
    }

    public u<CommitsRecord> specMeetingSign(String enterpriseId, String id, String minTime) {
        return mDatasApi.specMeetingSign(enterpriseId, id, minTime);
    }

    public u<SpecialOperatingVosRecord> specialOperatingVos(String step,String dmType) {
        return mDatasApi.specialOperatingVos(step,dmType);
    }

    public u<CommitsRecord> startMeet(String enterpriseId, String meetingId, String isFinish) {
        return mDatasApi.startMeet(enterpriseId, meetingId, isFinish);
    }

    public u<CommitsRecord> startPreJobTrain(FindPreJobTrainTemplateRecord.ListBean  body) {
        return mDatasApi.startPreJobTrain(body);
    }

    public u<BaseRecord> startWork(Map<String, Object> payMap) {
        return mDatasApi.startWork(payMap);
    }

    public u<CommitsRecord> stopUserVoiceRecord(String enterpriseId, String rectificationId) {
        return mDatasApi.stopUserVoiceRecord(enterpriseId, rectificationId);
    }

    public u<BeforeEduResponse> stuFinishProTrain(int ticketId, int trainProcessId, String studentId) {
        return mDatasApi.stuFinishProTrain(ticketId, trainProcessId, studentId);
    }

    public u<BaseRecord> submitApplySecuMeasSheXian(AirLiquidTicketRayBean body) {
        return mDatasApi.submitApplySecuMeasSheXian(body);
    }

    public u<BaseRecord> submitApprovalResult(SubmitMaintenanceApproveBean body) {
        return mDatasApi.submitApprovalResult(body);
    }

    /**
     * Calls iSubmitBkApply. The wrappers returning CommonResponse drop the leading "i" of the
     * DatasApi method name, so search for both forms.
     */
    public u<CommonResponse> submitBkApply(int idCardType, String idCardNumber, int idCardSource, int idCardPhoto) {
        return mDatasApi.iSubmitBkApply(idCardType, idCardNumber, idCardSource, idCardPhoto);
    }

    /**
     * dmId is a String here but an int in submitDeviceSupplementCardApprove. Callers must supply
     * the type each method expects.
     */
    public u<CommonResponse> submitBkApprove(String dmId, int status, int applyType) {
        return mDatasApi.iSubmitBkApprove(dmId, status, applyType);
    }

    public u<BaseRecord> submitCarApprove(ParkingManageApproveListBean bean) {
        return mDatasApi.submitCarApprove(bean);
    }

    public u<BaseRecord> submitChangeState(Map<String, Object> params) {
        return mDatasApi.submitChangeState(params);
    }

    public u<CommonResponse> submitClockIn(String banci, int type) {
        return mDatasApi.iSubmitClockIn(banci,type);
    }

    public u<BaseRecord> submitComment(CzyApplyAppraiseBean body) {
        return mDatasApi.submitComment(body);
    }

    public u<JobTickeTempleDetailRecord> submitCustomJob(CustomJobTicketBean body) {
        return mDatasApi.submitCustomJob(body);
    }

    public u<BaseRecord> submitCustomJobXJ(BeforeCheckInfo body) {
        return mDatasApi.submitCustomJobXJ(body);
    }

    public u<BaseRecord> submitCzyGuardianSign(CustomGuardianSignBean body) {
        return mDatasApi.submitCzyGuardianSign(body);
    }

    public u<BaseRecord> submitDangerRecordsWarm(Map<String, Object> payMap) {
        return mDatasApi.submitDangerRecordsWarm(payMap);
    }

    public u<BaseRecord> submitData(ProjectInspectDataBean body) {
        return mDatasApi.submitData(body);
    }

    /**
     * Takes the same ClockInSubmitBean as submitFirstClockIn but forwards to a different DatasApi
     * method.
     */
    public u<CommonResponse> submitDeviceFirstClockIn(ClockInSubmitBean body) {
        return mDatasApi.iSubmitDeviceFirstClockIn(body);
    }

    public u<CommonResponse> submitDeviceSupplementCardApprove(int dmId, int status) {
        return mDatasApi.iSubmitDeviceSupplementCardApprove(dmId, status);
    }

    public u<CommonResponse> submitDispatchInfo(ThreeIllegalDetailBean bean) {
        return mDatasApi.iSubmitDispatchInfo(bean);
    }

    public u<CommitJpkExamBean> submitExamRecord(CommitJpkBean body) {
        return mDatasApi.submitExamRecord(body);
    }

    public u<BaseRecord> submitExecutor(Map<String, Object> params) {
        return mDatasApi.submitExecutor(params);
    }

    public u<CommonResponse> submitFirstClockIn(ClockInSubmitBean body) {
        return mDatasApi.iSubmitFirstClockIn(body);
    }

    public u<CommonResponse> submitGoingOutApply(Map<String, Object> params) {
        return mDatasApi.iSubmitGoingOutApply(params);
    }

    /**
     * applyId is a String while the result and type are ints. The meaning of those codes is not
     * defined in this class.
     */
    public u<CommonResponse> submitGoingOutApprove(String applyId, int approvalResult, int approvalType) {
        return mDatasApi.iSubmitGoingOutApprove(applyId, approvalResult, approvalType);
    }
}
