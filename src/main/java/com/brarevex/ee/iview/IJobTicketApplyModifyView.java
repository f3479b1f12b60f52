/*
 * Callback contract for applying for or modifying a job ticket. It covers ticket detail, saving,
 * approver search, approval update, education state, guardian check, sub-enterprises, risk points,
 * fences, analysis devices, time limit, holiday checks and video equipment. Most operations pair
 * an Ok or Success method with an Error method carrying a message. Several have only a success
 * callback, so a failed request for those produces no call here. An implementer must therefore not
 * wait on an outcome that may never arrive.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;

import java.util.ArrayList;
import java.util.List;

public interface IJobTicketApplyModifyView {

    /**
     * This has no error counterpart and receives the same JobTicketDetailRecord type as
     * getJobTicketGetInfoOk.
     */
    void getAqcsInfoOk(JobTicketDetailRecord jobTicketDetailRecord);

    void getJobTicketAddModifyOk(AddOrModifyTicketResponse addModifyNetResponse);
    void getJobTicketAddModifyError(String error);

    void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list);
    void getJobTicketApproveInfoError(String error);

    void getJobTicketUpdateApproveOk(CommonResponse commonResponse);
    void getJobTicketUpdateApproveError(String error);

    /**
     * It shares its payload type with getAqcsInfoOk, so implementers tell the two apart by which
     * method is called.
     */
    void getJobTicketGetInfoOk(JobTicketDetailRecord jobTicketDetailRecord);
    void getJobTicketGetInfoError(String error);

    void onGetEducationStateSuccess(EducationStateBean.ObjectBean objectBean);

    void onGetEducationStateError(String error);

    void checkSuccess(CheckGuardianBean.ObjectBean objectBean);

    void checkError(String error);

    /**
     * This takes the concrete ArrayList of SubEnterpriseRecord, not the SubEnterpriseAllRecord
     * type used by other interfaces, and has no error callback.
     */
    void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list);

    void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list);

    void onGetRiskPointListError(String error);

    void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean objectBean);

    void onGetZyFenceListError(String error);

    /**
     * This has no error callback.
     */
    void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list);

    /**
     * The time limit is delivered as a String, and there is no error callback.
     */
    void onGetTimeLimitSuccess(String timeLimit);

    /**
     * The holiday check result arrives as an int; its values are defined by whoever invokes this.
     */
    void onJudgeDateIsHolidaySuccess(int result);

    void onJudgeDateIsHolidayError(String error);

    /**
     * This has no error callback, so only successful video equipment lookups are reported.
     */
    void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> objectBeanList);
}
