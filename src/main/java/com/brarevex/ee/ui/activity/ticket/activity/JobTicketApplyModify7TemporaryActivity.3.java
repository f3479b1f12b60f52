package com.brarevex.ee.ui.activity.ticket.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Ticket-apply screen for the temporary-electricity work type: validates the form,
// builds the submission payload and checks the guardian list.
public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.tv_apply_work_unit) private EditText tv_apply_work_unit;

    @ViewInject(id = R.id.et_accept_jdr) private EditText et_accept_jdr;
    @ViewInject(id = R.id.et_electric_dgz) private EditText et_electric_dgz;
    @ViewInject(id = R.id.et_electric_ed_gl) private EditText et_electric_ed_gl;
    @ViewInject(id = R.id.et_electric_place) private EditText et_electric_place;
    @ViewInject(id = R.id.et_electric_sb_name) private EditText et_electric_sb_name;
    @ViewInject(id = R.id.et_electric_ydr) private EditText et_electric_ydr;
    @ViewInject(id = R.id.et_power) private EditText et_power;
    @ViewInject(id = R.id.et_risk_result) private EditText et_risk_result;
    @ViewInject(id = R.id.et_w) private EditText et_w;
    @ViewInject(id = R.id.et_work_charge_person) private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_work_content) private EditText et_work_content;
    @ViewInject(id = R.id.et_work_num) private EditText et_work_num;
    @ViewInject(id = R.id.et_work_place) private EditText et_work_place;
    @ViewInject(id = R.id.iv_approve_photo) private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.ivl) private ImgVideoLayout ivl;
    @ViewInject(id = R.id.ll_early_warning_time) LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true) private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true) TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_edu_user, needClick = true) private TextView tv_edu_user;
    @ViewInject(id = R.id.tv_end_time, needClick = true) private TextView tv_end_time;
    @ViewInject(id = R.id.tv_jdr, needClick = true) private TextView tv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true) private TextView tv_over;
    @ViewInject(id = R.id.tv_project_docking, needClick = true) private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_start_time, needClick = true) private TextView tv_start_time;
    @ViewInject(id = R.id.tv_work_apply_time) private TextView tv_work_apply_time;

    // 作业人员
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    // 抄送人
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    /**
     * Defaults to an empty string so the payload carries "" unless it is set.
     */
    private String devIdCard = "";
    private String points;
    private int groupId;
    private int fenceId;
    private String fenceName;
    private int riskPointId;
    private String posType;
    private int outDuration;
    private int jobTicketIsPhoto;
    private int zyFlag;
    private int isEducationState;
    private int isOpenManyAccept;
    private int jobUserId;
    private int process;
    private int typeDelayPosHour;

    private int mActivityType;
    private int mApplyUserId;
    private String mApplyUserName;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private String mBstPhotos;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private int mCheckTicketPeopleId;
    private int mEduCheckId;
    private int mEnterpriseId;
    private String mFinalSignUrl;
    private int mJdrId;
    private int mModifyId;
    private int mOperationType;
    private int mOverId;
    private int mPassType;
    private JobTicketApplyModifyPresenter mPresenter;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private String mUserName;
    private String mVideoDeviceNo;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    /**
     * The default of 0 selects single-checker safety-measure mode.
     */
    private int isOpenMultiplePeople =0;

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. It then
     * builds a type-7 FireParamBean and submits it through the approve or add/modify path.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }

        // The check flag decides whether the form is enforced. It is 1 when mOperationType is 2,
        // or when mActivityType is 3 and mPassType is not 2. When it is 0, every empty-field test
        // below is skipped and the payload is built from whatever was entered.
        int check = mOperationType == 2 ? 1 : 0;
        if ((mActivityType == 3) && (mPassType != 2)) {
            check = 1;
        }

        String workNum = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(workNum) && check == 1) {
            DebugUtil.toast("请输入作业编号");
            return;
        }

        String applyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(applyUnit) && check == 1) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }

        String workContent = et_work_content.getText().toString().trim();
        if(TextUtils.isEmpty(workContent) && check == 1) {
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String workAddr = et_work_place.getText().toString().trim();
        if(TextUtils.isEmpty(workAddr) && check == 1) {
            DebugUtil.toast("请输入或选择作业地点");
            return;
        }

        String headName = et_work_charge_person.getText().toString().trim();
        if(TextUtils.isEmpty(headName) && check == 1) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }

        String electricPlace = et_electric_place.getText().toString().trim();
        if (TextUtils.isEmpty(electricPlace) && check == 1) {
            DebugUtil.toast("请输入电源接入点！");
            return;
        }

        String allowPower = et_w.getText().toString().trim();
        if (TextUtils.isEmpty(allowPower) && check == 1) {
            DebugUtil.toast("请输入许可用电功率！");
            return;
        }
        String workVoltage = et_power.getText().toString().trim();
        if (TextUtils.isEmpty(workVoltage) && check == 1) {
            DebugUtil.toast("请输入工作电压！");
            return;
        }

        String electricName = et_electric_sb_name.getText().toString().trim();
        if (TextUtils.isEmpty(electricName) && check == 1) {
            DebugUtil.toast("请输入用电设备名称！");
            return;
        }

        String electricGl = et_electric_ed_gl.getText().toString().trim();
        if (TextUtils.isEmpty(electricGl) && check == 1) {
            DebugUtil.toast("请输入额定功率！");
            return;
        }

        String electricDgz = et_electric_dgz.getText().toString().trim();
        if (TextUtils.isEmpty(electricDgz) && check == 1) {
            DebugUtil.toast("请输入负责人电工证！");
            return;
        }

        String electricYer = et_electric_ydr.getText().toString().trim();
        if (TextUtils.isEmpty(electricYer) && check == 1) {
            DebugUtil.toast("请输入或选择用电人！");
            return;
        }

        String riskResult = et_risk_result.getText().toString().trim();
        if(TextUtils.isEmpty(riskResult) && check == 1) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        ArrayList<String> localUpList = ivl.getLocalUpList();

        // The identification photo is required only when jobTicketIsPhoto is 1, and only the first
        // slot is examined.
        if(jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0)) && check == 1) {
            DebugUtil.toast("请拍辨识视图");
            return;
        }

        ArrayList<String> approvePhotoList = iv_approve_photo.getLocalUpList();

        String startTime = tv_start_time.getText().toString();
        if(TextUtils.isEmpty(startTime) && check == 1) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTime = tv_end_time.getText().toString();
        if(TextUtils.isEmpty(endTime) && check == 1) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        // The electronic fence is required only when zyFlag is 1.
        if(TextUtils.isEmpty(fenceName) && check == 1 && zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }

        long start = DateUtil.getStringToDateh(startTime);
        long end = DateUtil.getStringToDateh(endTime);
        long difference = end - start;
        // The final 1000L makes the product a long in milliseconds, e.g. 8 hours gives 8 * 3600 *
        // 1000 = 28,800,000. A span exactly equal to the limit passes, and with typeDelayPosHour
        // at 0 any positive span is rejected.
        long delayPosLongHour = typeDelayPosHour * 60 * 60 * 1000L;
        if (difference > delayPosLongHour && check == 1) {
            DebugUtil.toast("作业最长时长为" + typeDelayPosHour + "小时");
            return;
        }

        if(CollectionUtil.isEmpty(mWorkUsers) && check == 1) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }
        if(CollectionUtil.isEmpty(mReviewerList) && check == 1) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if(TextUtils.isEmpty(mFinalSignUrl) && check == 1) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        if (isOpenMultiplePeople ==1 && check == 1) {
            if( !WorkUtil.getAqcsComplete(list_aqcs_view) ){
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        // This runs only after all field checks above have passed, and before the approver checks.
        getJhrData();

        if(check == 1) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // isEmptyCount rejects a chain where every approver entry is unfilled. Only the first
            // node of each entry is examined for a user name.
            int isEmptyCount = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean approveBean = mApproveBeans.get(i);
                if (approveBean == null) {
                    continue;
                }
                if (TextUtils.isEmpty(approveBean.tzyApproveNodeList.get(0).userName)) {
                    isEmptyCount++;
                }
                // Entries flagged isMustAppr == 1 must have a user. The toast uses the entry's
                // showName, or a generic label when that is empty.
                if (approveBean.isMustAppr == 1 && TextUtils.isEmpty(approveBean.tzyApproveNodeList.get(0).userName)) {
                    DebugUtil.toast("请选择" + (TextUtils.isEmpty(approveBean.showName) ? "审批人" : approveBean.showName));
                    return;
                }
            }
            if (isEmptyCount == mApproveBeans.size()) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // 审批列表中作业负责人相关
            int isExistJobUserFlag = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean approveBean = mApproveBeans.get(i);
                if (approveBean == null) {
                    continue;
                }
                if ("作业负责人".equals(approveBean.showName)) {   // 包含 作业负责人
                    List<JobTicketApproveNodeList> approveNodeList = approveBean.tzyApproveNodeList;
                    for (int j =0; j < approveNodeList.size(); j++) {
                        if (approveNodeList.get(j).userId == jobUserId) {
                            isExistJobUserFlag = 1;
                        }
                    }
                }
            }
            if (isExistJobUserFlag == 0) {
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }

        // The role checks below apply only to activity type 3 with pass type 1. In that case check
        // is already 1.
        if((mActivityType == 3) && (mPassType == 1)) {
            if(CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }

            if(CollectionUtil.isEmpty(mWorkAnalysisList)) {
                DebugUtil.toast("请选择分析人！");
                return;
            }

            // With isOpenMultiplePeople set to 1, safety-measure checkers come from list_aqcs_view
            // and every measure in list_aqcs_data must be assigned. Otherwise the single list
            // mAqcsPeopleList is used.
            if (isOpenMultiplePeople ==1) {
                if(CollectionUtil.isEmpty(list_aqcs_view)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                if (!WorkUtil.getAqcsAllSelect(list_aqcs_data)) {
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            }else{
                if(CollectionUtil.isEmpty(mAqcsPeopleList)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }

            if (isEducationState == 1&&TextUtils.isEmpty(tv_edu_user.getText().toString().trim())) {
                DebugUtil.toast("请选择现场教育审批人！");
                return;
            }
            if(TextUtils.isEmpty(tv_jdr.getText().toString().trim())) {
                DebugUtil.toast("请选择交底人！");
                return;
            }

            if(TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())) {
                DebugUtil.toast("请选择验票人！");
                return;
            }

            if(TextUtils.isEmpty(tv_over.getText().toString().trim())) {
                DebugUtil.toast("请选择结束人！");
                return;
            }
            if(CollectionUtil.isEmpty(mCheckPeopleList)) {
                DebugUtil.toast("请选择验收人！");
                return;
            }

            // An empty list was already rejected above, so this only adds a minimum of two when
            // many-accept is on.
            if (isOpenManyAccept == 1) {
                if (mCheckPeopleList.size() == 1) {
                    DebugUtil.toast("验收人至少2人！");
                    return;
                }
            }
        }

        // The last two characters are stripped as a unit suffix and the rest is parsed as whole
        // hours. This happens only when the row is visible and not blank. Otherwise outDuration
        // keeps its previous value.
        if(ll_early_warning_time.getVisibility() == View.VISIBLE) {
            String timeStr = tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(timeStr)) {
                    int hour = Integer.parseInt(timeStr.substring(0, timeStr.length() - 2));
                    outDuration = hour;
                    DebugUtil.log("kl=",outDuration+"");
            }
        }


        FireParamBean data = new FireParamBean();

        // An id of 0 means a new ticket, so the id is sent only when editing.
        int modifyId = mModifyId;
        if (modifyId != 0) {
            data.setId(modifyId);
        }
        data.setTypes(7);
        data.setEnterpriseId(mEnterpriseId);

        // The stored process value is kept only for activity type 4. Every other type restarts at
        // process 1.
        if (mActivityType == 4) {
            data.setProcess(process);
        } else {
            data.setProcess(1);
        }

        // With no applicant chosen, the current user's id and name are sent.
        data.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        data.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        data.setNum(workNum);
        data.setApplyDept(applyUnit);

        data.setContent(workContent);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setValidTime(typeDelayPosHour);
        data.setProjectCounterpart(tv_project_docking.getText().toString());
        data.setRiskAssessment(riskResult);

        // If no new local photos are present, the previously held mBstPhotos value is sent
        // unchanged.
        if (!stringListIsEmpty(localUpList)) {
            mBstPhotos = new Gson().toJson(localUpList);
        }
        data.setDangerIdentPic(mBstPhotos);

        data.setPlace(workAddr);
        data.setPowerPoint(electricPlace);
        data.setAllowPower(allowPower);
        data.setVoltage(workVoltage);
        data.setPowerName(electricName);
        data.setDevicePower(electricGl);
        data.setPowerPersonNum(electricDgz);
        data.setUsePowerName(electricYer);

        data.setApproveNames(getStrByJobTicketBean(mReviewerList));

        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            data.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }

        data.setJobUserName(headName);
        data.jobUserId = jobUserId;

        data.settZyOpers(mWorkUsers);
        data.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        data.setApplyTime(tv_work_apply_time.getText().toString());
        data.settZyApprove(mApproveBeans);
        data.setAnalysisPersionStr(getStrByJobTicketBean(mWorkAnalysisList));

        data.setDevIdCard(devIdCard);
        data.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        data.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));

        // For the education approver, ticket checker, confider and finisher, an id of 0 falls back
        // to the current user's id. The names are always taken from the text views as shown.
        int eduCheckId = mEduCheckId;
        data.setEduApproveUserId(eduCheckId == 0 ? mUserId : eduCheckId);
        data.setEduApproveUserName(tv_edu_user.getText().toString());

        // 验票人
        int checkTicketPeopleId = mCheckTicketPeopleId;
        data.setCheckTicketPersion(checkTicketPeopleId == 0 ? mUserId : checkTicketPeopleId);
        data.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());

        int confideUserId = mJdrId;
        data.setConfideUserId(confideUserId == 0 ? mUserId : confideUserId);
        data.setConfideUserName(tv_jdr.getText().toString());

        // 结束人
        int overId = mOverId;
        data.setFinishUserId(overId == 0 ? mUserId : overId);
        data.setFinishUserName(tv_over.getText().toString());
        data.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));

        // An empty copy list is sent as null rather than as an empty JSON array.
        data.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));
        // A missing device number is sent as an empty string, never null.
        data.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo);
        data.setOperationType(mOperationType);
        data.points = points;
        data.groupId = groupId;
        data.outDuration = outDuration;

        // With no safety-measure view entries, secuMeasUserStr is an empty string rather than
        // JSON.
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            data.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        }else{
            data.secuMeasUserStr = "";
        }

        data.secuMeasNewList = list_aqcs_data;
        data.fenceId = fenceId;
        data.fenceName = fenceName;
        data.riskPointId = riskPointId;
        data.posType = posType;

        data.approvePhoto = new Gson().toJson(approvePhotoList);
        data.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=",new Gson().toJson(data));

        // Activity type 3 goes through the approval upload. All other types use add/modify.
        if (mActivityType == 3) {
            approveUploadData(data);
        } else {
            addModifyUploadData(data);
        }
    }

    /**
     * Sends the guardian list string with the enterprise id to the presenter. The loading dialog
     * is shown before the request is issued.
     */
    private void checkXcjhPeopleList() {
        Map<String, Object> param = new HashMap<>();
        param.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
        param.put("enterId", mEnterpriseId);
        DebugUtil.log("data=",new Gson().toJson(param));
        loadingDialog.show();
        mPresenter.checkGuardian(param);
    }

}
