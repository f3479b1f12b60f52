package com.brarevex.ee.http;
import com.brarevex.ee.modle.bean.AppNoticeRecord;
import com.brarevex.ee.modle.bean.AppResourceRecord;
import com.brarevex.ee.modle.bean.ApproveListBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.BufferEnterDateRecord;
import com.brarevex.ee.modle.bean.BufferEnterVersionRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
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
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.yingDe.LockUnlockItemBean;
import com.brarevex.ee.modle.bean.yingDe.ZuoYeApproveListBean;

import g.a.u;
import java.util.Map;

/**
 * Thin layer over DatasApi. Every method passes its arguments unchanged, and in the same order, to
 * the interface method of the same purpose and returns its result as is. Nothing is checked,
 * defaulted or converted here, so null or empty values reach the interface untouched.
 */
public class HttpUtil {
    /**
     * The interface implementation is created once per HttpUtil instance, at construction, from
     * the Retrofit held by RetrofitHelper.getInstance(). Each new HttpUtil creates another one, so
     * RetrofitHelper must be ready before any HttpUtil is built.
     */
    private DatasApi mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);

  public u<EpidemicQryCurrentRecord> epidemicQryCurrentData(String userId) {
      return  mDatasApi.epidemicQryCurrentData(userId);
  }
  public u<RiskNotificationCardRecord> exportRiskForApp(String userId) {
      return  mDatasApi.exportRiskForApp(userId);
  }
  public u<CommitsRecord> epidemicApply(EpidmicBean data) {
       return  mDatasApi.epidemicApply(data);
  }
  public u<AppResourceRecord> findAPPMenuByUserId(String userId) {
      return  mDatasApi.findAPPMenuByUserId(userId);
  }
  public u<NewestNoticeRecord> findAPPNewestNotice(String userId) {
      return  mDatasApi.findAPPNewestNotice(userId);
  }
  public u<AppNoticeRecord> findAPPNotice(String userId, String curPage, String pageSize) {
      return mDatasApi.findAPPNotice(userId, curPage, pageSize);
  }
  /**
   * Map-based calls send whatever keys and values the caller put in the map. This class adds,
   * removes and checks no entries.
   */
  public u<BaseRecord> deleteCompanyPromise(Map<String, Object> map ) {
      return mDatasApi.deleteCompanyPromise(map);
  }

  /**
   * keyword sits between curPage and pageSize. Callers must keep this order, because the compiler
   * cannot catch a swap between String arguments.
   */
  public u<FindAllAntimicrobialRecord> findAllAntimicrobial(String curPage, String keyword, String pageSize, String status) {
      return mDatasApi.findAllAntimicrobial(curPage,  keyword,  pageSize, status);
  }

  public u<FindAllOperationRecord> findAllOperation(String curPage, String keyword, String pageSize, String status) {
      return mDatasApi.findAllOperation(curPage,  keyword,  pageSize, status);
  }
  public u<FindAnswerRecord> findAnswerRecord(String keyword,  String type, String curPage,  String pageSize , String userId) {
      return mDatasApi.findAnswerRecord(keyword,  type, curPage,  pageSize,  userId);
  }

  public u<FindBroadcastRecord> findBroadcast(String keyword, String curPage, String pageSize, String userId, String recordId) {
      return mDatasApi.findBroadcast(keyword, curPage, pageSize, userId,  recordId);
  }
  public u<BufferEnterDateRecord> findBufferEnterpriseDate(String registerCode) {
      return mDatasApi.findBufferEnterpriseDate(registerCode);
  }
  public u<BufferEnterVersionRecord> findBufferEnterpriseVersion(String registerCode) {
      return mDatasApi.findBufferEnterpriseVersion(registerCode);
  }

  /**
   * cus_id comes before userId here, while findHiddenRectify takes userId first.
   */
  public u<FindByUserIdRecord> findByUserId(String cus_id, String userId) {
      return mDatasApi.findByUserId(cus_id, userId);
  }

  public u<FindCoordinateRecord> findCoordinate(String registerCode, String region_id) {
      return mDatasApi.findCoordinate(registerCode, region_id);
  }

  public u<CusNamesDropdownRecord> findCusNamesForDropdown(String account) {
      return mDatasApi.findCusNamesForDropdown(account);
  }

  public u<FindDailyLabelRecord> findDailyLabel(String cusId, String userId) {
      return mDatasApi.findDailyLabel(cusId, userId);
  }

  public u<HospitalScanRecord> findEduContent(String userName, String userPhone, String createTime) {
      return mDatasApi.findEduContent(userName, userPhone, createTime);
  }

  /**
   * Paging uses int limit and offset rather than the String page numbers most methods take.
   */
  public u<SignInfoRecord> findEntryMsg(int companyId, int type, int limit, int offset) {
      return mDatasApi.findEntryMsg(companyId, type, limit, offset);
  }

  public u<VisitRecordTwo> findEntryRecordById(int companyId, int id) {
      return mDatasApi.findEntryRecordById(companyId, id);
  }

  /**
   * Shares FindMockExamRecord with findMockExam, so a change to that record affects both callers.
   */
  public u<FindMockExamRecord> findExamQues(Map<String, Object> map) {
      return mDatasApi.findExamQues(map);
  }

  public u<FindExamQuizRecord> findExamQuiz(String page, String type) {
      return mDatasApi.findExamQuiz(page, type);
  }

  public u<PaperDetail> findExamWXPaperDetail(int paperId) {
      return mDatasApi.findExamWXPaperDetail(paperId);
  }
  public u<ExpertRecord> findExpert(String keyword, String typeId, String systemId, String regionId) {
      return mDatasApi.findExpert(keyword, typeId, systemId, regionId);
  }

  public u<FindGridEnterDetailRecord> findGridEnterDetail(String account, String id) {
      return mDatasApi.findGridEnterDetail(account, id);
  }


  public u<HandoverRecord> findHandover(String userId, String cusId, String status) {
      return mDatasApi.findHandover(userId, cusId, status);
  }
  public u<HandoverInspectRecord> findHandoverInspectContent(String registerCode, String userId) {
      return mDatasApi.findHandoverInspectContent(registerCode, userId);
  }
  public u<FindHandoverRecord> findHandoverRecord(String userId, String registerCode, String curPage, String pageSize, String status) {
      return mDatasApi.findHandoverRecord(userId, registerCode, curPage, pageSize, status);
  }
  public u<FindHiddenRecord> findHiddenById(String id ) {
      return mDatasApi.findHiddenById(id);
  }
  public u<FindHiddenYearRecord> findHiddenDataByYear(String cus_id, String userID) {
      return mDatasApi.findHiddenDataByYear(cus_id, userID);
  }

  /**
   * userId comes before cus_id here, the reverse of findByUserId and findHiddenDataByYear.
   */
  public u<FindHiddenRectifyRecord> findHiddenRectify(String userId, String cus_id) {
      return mDatasApi.findHiddenRectify(userId, cus_id);
  }


  public u<FindManagerDetailRecord> findManagerDetail(String id ) {
      return mDatasApi.findManagerDetail(id);
  }

  /**
   * Seven positional Strings passed through in declaration order.
   */
  public u<FindDisputesRecord> findMedicalDisputesRecord( String cusName,  String userId, String name, String resultPlace,
                                                          String ageType, String timeType, String unit ) {
      return mDatasApi.findMedicalDisputesRecord( cusName,   userId,  name,  resultPlace,
              ageType,  timeType,  unit);
  }

  public u<MeetingPeopleRecord> findMeetingPeople(String meeting_id) {
      return  mDatasApi.findMeetingPeople(meeting_id);
  }

  /**
   * Nine positional Strings. Any change to the interface signature must keep this order, because a
   * swap between String arguments still compiles.
   */
  public u<FindMeetsTemplateRecord> findMeetsTemplate( String address,
                                                      String anonymous, String cusId, String deptId, String keyword1,
                                                       String keyword2, String name,
                                                      String pageCode, String pageNumber) {
      return mDatasApi.findMeetsTemplate( address,   anonymous,   cusId,  deptId,  keyword1,
               keyword2,  name,   pageCode,   pageNumber);
  }
  public u<FindMockExamRecord> findMockExam(String keyword, String type) {
      return mDatasApi.findMockExam(keyword, type);
  }

  /**
   * findMyJoinMeet, findMyMeeting and findMyOrganMeet take the same four Strings in the same
   * order, with token third, and return the same MeetingsRecord type.
   */
  public u<MeetingsRecord> findMyJoinMeet(String page, String size, String token, String statu) {
      return mDatasApi.findMyJoinMeet(page, size, token, statu);
  }

  public u<MeetingsRecord> findMyMeeting(String page, String size, String token, String statu) {
      return mDatasApi.findMyMeeting(page, size, token, statu);
  }
  public u<MeetingsRecord> findMyOrganMeet(String page, String size, String token, String statu) {
      return mDatasApi.findMyOrganMeet(page, size, token, statu);
  }

  /**
   * The layout matches the meeting lists, but the third argument is account, not token.
   */
  public u<UrgeShareRecord> findMySendUrge(String page, String size, String account, String statu) {
      return mDatasApi.findMySendUrge(page, size, account, statu);
  }
  public u<FindNowHiddenRecord> findNowHiddenData(String cus_id, String userID) {
      return mDatasApi.findNowHiddenData(cus_id, userID);
  }
  /**
   * Paging order here is pageSize then current, the reverse of the curPage, pageSize order used by
   * other methods. All are Strings, so swapping them still compiles and only changes the request.
   * The record type is shared with findSiteTrainByUserId, so a field change there affects both.
   */
  public u<FindSiteTrainByUserIdRecord> findOnlineTrainByUserId(String userId, String pageSize, String current, String status) {
      return mDatasApi.findOnlineTrainByUserId(userId, pageSize, current, status);
  }
  public u<FindTrainDetailRecord> findOnlineTrainDetail(String id, String cusId, String userId) {
      return mDatasApi.findOnlineTrainDetail(id, cusId, userId);
  }
  public u<OutDropdownRecord> findOutForDropDown(String account) {
      return mDatasApi.findOutForDropDown(account);
  }
  /**
   * Shares FindExamQuizRecord with findExamQuiz, so a change to that record affects both callers.
   */
  public u<FindExamQuizRecord> findOutSourcingQuiz(String password) {
      return mDatasApi.findOutSourcingQuiz(password);
  }
  /**
   * page and size are ints and come last, after the three String filters.
   */
  public u<EmergencyContingencyRecord> findPlans( String title,  String type,  String name, int page, int size) {
      return mDatasApi.findPlans( title, type, name, page, size);
  }

  /**
   * Same pageSize-before-current order as findOnlineTrainByUserId, with every value passed as a
   * String.
   */
  public u<FindPreJobTrainRecord> findPreJobTrain(String userId, String pageSize, String current, String status) {
      return mDatasApi.findPreJobTrain(userId, pageSize, current, status);
  }
  public u<FindPreJobTrainDetailRecord> findPreJobTrainDetail(String id, String cusId,String userId) {
      return mDatasApi.findPreJobTrainDetail(id, cusId, userId);
  }

  /**
   * current and pageSize are ints here, though the other pre-job training lookups take paging
   * values as Strings.
   */
  public u<FindPreJobTrainTemplateRecord> findPreJobTrainTemplate(int current, String keyword, int pageSize, String teacherId) {
      return mDatasApi.findPreJobTrainTemplate(current, keyword, pageSize, teacherId);
  }
  public u<FindPreJobTrainTemplateDetailRecord> findPreJobTrainTemplateDetail(String id) {
      return mDatasApi.findPreJobTrainTemplateDetail(id);
  }
  /**
   * pageSize comes before current here as well.
   */
  public u<FindPreTrainByTeacherIdRecord> findPreTrainByTeacherId(String teacherId, String pageSize, String current) {
      return mDatasApi.findPreTrainByTeacherId(teacherId, pageSize, current);
  }
  /**
   * Eight positional Strings, with the paging values pageCode and pageSize last.
   */
  public u<RiskAnalyseRecord> findRiskAnalyse(String admin, String account, String accountName, String departId,
                                              String isStop, String riskType, String pageCode
                                                                , String pageSize) {
      return mDatasApi.findRiskAnalyse(admin,  account,  accountName,  departId,
               isStop,  riskType, pageCode
               ,  pageSize);
  }

  /**
   * Same six Strings in the same order as findRubbishStorageRecord, but a different interface
   * method and record type.
   */
  public u<RubishCompleteRecord> findRubbishDeliverRecord(String cusId,  String account, String keyword, String recodeNumber,  String status,
                                                                           String type                              ) {
      return mDatasApi.findRubbishDeliverRecord(cusId,   account,  keyword, recodeNumber,   status,
               type                             );
  }
  public u<RubishCompleteDetailRecord> findRubbishDeliverRecordDetails(String id) {
      return mDatasApi.findRubbishDeliverRecordDetails(id);
  }
  public u<RubbishStorageRecord> findRubbishStorageRecord( String cusId,  String account, String keyword, String recodeNumber,  String status,
                                                           String type                              ) {
      return mDatasApi.findRubbishStorageRecord( cusId,  account, keyword, recodeNumber,   status,
              type                             );
  }

  public u<HospitalRubishInspectRecord> findRubbishStorageCheck(String registerCode, String account) {
      return mDatasApi.findRubbishStorageCheck(registerCode, account);
  }

  public u<HospitalRubishStorageRecord> findRubbishStorageByType(String type) {
      return mDatasApi.findRubbishStorageByType(type);
  }


  public u<RubishStorageDetailRecord> findRubbishStorageRecordDetails(String id) {
      return mDatasApi.findRubbishStorageRecordDetails(id);
  }
  // The first argument is always passed as "1"
  public u<FindRuleByCategoryRecord> findRuleByCategory(String tab) {
      // Only tab comes from the caller, and it becomes the second argument.
      return mDatasApi.findRuleByCategory("1", tab);
  }


  public u<FindSmsRecord> findSMSListByAreaCode(String userId, String pageSize, String current, String status) {
      return mDatasApi.findSMSListByAreaCode(userId, pageSize, current, status);
  }

  public u<FindSiteTrainByUserIdRecord> findSiteTrainByUserId(String userId, String pageSize, String current, String status) {
                return mDatasApi.findSiteTrainByUserId(userId, pageSize, current, status);
  }
  public u<MeetingPeopleRecord> findSpecMeetingPeople(String meeting_id) {
      return  mDatasApi.findSpecMeetingPeople(meeting_id);
  }

  public u<SpecialEquRecord> findSpecialEqu(String userId, String cusId, String name, String status, String type) {
      return mDatasApi.findSpecialEqu(userId, cusId, name, status, type);
  }
  public u<FindSpecialEquDetailRecord> findSpecialEquDetail(String id ) {
      return mDatasApi.findSpecialEquDetail(id);
  }

  public u<SpecialManagerRecord> findSpecialManager(String account, String year, String keyword, String managerStatus, String postId) {
      return mDatasApi.findSpecialManager(account, year, keyword, managerStatus, postId);
  }

  public u<SpecialOpeRecord> findSpecialOpe(String userId, String account, String name, String status, String type) {
      return mDatasApi.findSpecialOpe( userId,  account,  name,  status,  type);
  }


  /**
   * Forwards to iDeleteDeviceType. This method and the three after it drop the "i" prefix of the
   * interface names, so search the interface by the prefixed name.
   */
  public u<CommonResponse> deleteDeviceType(int deviceTypeId) {
      return mDatasApi.iDeleteDeviceType(deviceTypeId);
  }
  public u<CommonResponse> editRelationJobTicket(String userId, int titckType) {
      return mDatasApi.iEditRelationJobTicket(userId, titckType);
  }
  /**
   * userId and recordId are ints here, while most methods take ids as Strings.
   */
  public u<CommonResponse> faceCompare(int userId, int recordId, String backPhoto) {
      return mDatasApi.iFaceCompare(userId, recordId, backPhoto);
  }

  public u<CommonResponse> faceRecord(int userId, int companyId, String entryTime) {
      return mDatasApi.iFaceRecord(userId, companyId, entryTime);
  }

    public u<CommitsRecord> familyEducationInsert(EducationFamily education) {
        return mDatasApi.familyEducationInsert(education);
    }

  /**
   * CREATE_TIME2 comes last, after page and size, not next to CREATE_TIME1. Keep this order when
   * adding parameters, since every value is positional.
   */
  public u<EmployeeScoreSummaryRecord> employeeScoreSummary(String user, String TYPE,
                                                           String NAME, String CREATE_TIME1, int page,
                                                           int size,
                                                            String CREATE_TIME2) {
      return mDatasApi.employeeScoreSummary(user, TYPE,  NAME, CREATE_TIME1, page,
               size,  CREATE_TIME2);
  }
  public u<DangerSourceBean> dangerSource(String unitserId) {
      return mDatasApi.dangerSource(unitserId);
  }
  public u<BaseRecord> deleteAnalysis(Map<String,Object> map) {
      return mDatasApi.deleteAnalysis(map);
  }
  public u<CommitsRecord> deleteMeetingTemplateById(String id) {
      return mDatasApi.deleteMeetingTemplateById(id);
  }
  public u<BaseRecord> deleteSecuMeas(Map<String,Object> map) {
      return mDatasApi.deleteSecuMeas(map);
  }

  public u<CommitsRecord> deleteUserGroupById(String id) {
      return mDatasApi.deleteUserGroupById(id);
  }

  public u<DeptapproveRecord> deptApprove(String id, String userId, String status, String opinion) {
      return mDatasApi.deptApprove(id, userId, status, opinion);
  }

  public u<BaseRecord> endEmergency(Map<String,Object> map) {
      return mDatasApi.endEmergency(map);
  }

  public u<CommitsRecord> endMeet(String id, String cusId, String meetingAddress, String meetingTheme, String resultStatus, String userId) {
        return mDatasApi.endMeet( id,  cusId,  meetingAddress,  meetingTheme,  resultStatus,  userId);
    }

  public u<BaseRecord> endMeetMonth(Map<String,Object> map) {
      return mDatasApi.endMeetMonth(map);
  }
  public u<BaseRecord> engineerUserConfirmRecord(Map<String,Object> map) {
      return mDatasApi.engineerUserConfirmRecord(map);
  }

  public u<CommitsRecord> dealAPPNotice(NoticeBean data) {
      return mDatasApi.dealAPPNotice(data);
  }

  /**
   * Takes the nested type declared in HandoverRecord, the record type findHandover returns.
   */
  public u<CommitsRecord> dealHandover(HandoverRecord.ObjectBean data) {
      return mDatasApi.dealHandover(data);
  }

  public u<BaseRecord> dealApprove(ApproveListBean data) {
        return mDatasApi.dealApprove(data);
    }

  public u<BaseRecord> dealPunishApprove(ThreeViolationApprovalBean data) {
      return mDatasApi.dealPunishApprove(data);
  }

  public u<BaseRecord> dealRecord(Map<String, Object> map) {
      return mDatasApi.dealRecord(map);
  }

  public u<BaseRecord> dealTaskTransfer(Map<String, Object> map) {
      return mDatasApi.dealTaskTransfer(map);
  }

  public u<BaseRecord> dealTransfer(Map<String, Object> map) {
      return mDatasApi.dealTransfer(map);
  }

  public u<CommitsRecord> dealWork(String id, String userId, String status, String content, String time, String type) {
      return mDatasApi.dealWork(id, userId, status, content, time, type);
  }

  public u<BaseRecord> dealYdZuoYe(ZuoYeApproveListBean data) {
      return mDatasApi.dealYdZuoYe(data);
  }

  public u<EnterCheckRecord> enterCheckOutSourcing(String company_id, String cus_id, String user_id) {
        return mDatasApi.enterCheckOutSourcing( company_id,  cus_id,  user_id);
    }

  public u<BaseRecord> dealLock(LockUnlockItemBean data) {
      return mDatasApi.dealLock(data);
  }

    public u<BaseRecord> dealJsaAnalysis(JsaAnalysisDetailBean data) {
        return mDatasApi.dealJsaAnalysis(data);
    }

  public u<BaseRecord> dealDelay(PersonAccessDelayListBean data) {
        return mDatasApi.dealDelay(data);
  }

    public u<BaseRecord> dealApproveTask(PersonAccessProcessTaskListBean data) {
      return mDatasApi.dealApproveTask(data);
    }
}
