package com.brarevex.ee.ui.activity.ticket.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:受限空间作业票
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView {
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;

    @ViewInject(id = R.id.et_zy_place)
    private EditText et_zy_place;
    @ViewInject(id = R.id.et_zy_name)
    private EditText et_zy_name;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;

    @ViewInject(id = R.id.et_old_medium)
    private EditText et_old_medium;

    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_start_time,needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.tv_end_time,needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_edu_user,needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.tv_jdr,needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_check_ticket_people,needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.tv_over,needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.tv_project_docking,needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_early_warning_time,needClick = true)
    TextView tv_early_warning_time;

    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;

    // 0 跟随监护, 1 电子围栏预警
    private int checkGuardianType;

    private List<SearchUserBarbarismRecord.ListBean> mReviewerList, mApproveBeans, mXcjhPeopleList, mAqcsPeopleList,
            mWorkAnalysisList, mCheckPeopleList;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private int mOperationType;
    private int mActivityType;
    private String startDate, endDate;

    private String devIdCard = "";

    private String mFinalSignUrl;
    private String mBstPhotos;
    private int process;

    private int mModifyId;
    private LoginRecord.object mUserInfo;
    private String mUserName;
    private String mApplyUserName;
    private int mUserId;
    private int mApplyUserId;
    private int mEnterpriseId;
    private int mPassType;
    private int mOverId;
    private int mCheckTicketPeopleId;
    private int mEduCheckId;
    private int mJdrId;
    private int isEducationState;
    private int typeDelayPosHour;// 作业最长时长
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;// 抄送人
    private String mVideoDeviceNo;// 执法仪设备号

    private int isOpenMultiplePeople = 0, isOpenManyAccept;
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private int jobUserId;
    private int jobTicketIsPhoto;
    private int kjLocId;
    private int zyFlag;
    private int fenceId;
    private String fenceName;

    //作业定位
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private int riskPointId;
    private String posType;

    /**
     * With fence points set, the fence route needs at least one guardian and a warning threshold.
     * It then sets checkGuardianType to 1 before checkXcjhPeopleList. Without points it goes
     * straight to checkInfo.
     */
    private void checkFence() {
        if (CollectionUtil.notEmpty(mPoints)) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }

            String outTime = tv_early_warning_time.getText().toString();
            if (TextUtils.isEmpty(outTime)){
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }

            // 1 marks the electronic fence warning mode, matching the note on checkGuardianType.
            checkGuardianType=1;
            checkXcjhPeopleList();

        } else {
            checkInfo();
        }
    }

    //跟随监护
    private void checkGuardian() {
        // Follow-guardian mode is refused unless startDate and endDate hold the same string, so a
        // job across several days cannot use it.
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }


        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }

        // 0 marks follow-guardian mode.
        checkGuardianType=0;
        checkXcjhPeopleList();
    }

    private void checkInfo() {
        // Without the logged-in user the fallbacks to mUserId and mUserName below would have
        // nothing to use, so the submit stops here.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }


        // Field checks below apply only when isNotShow is false, that is when mOperationType is 2,
        // or mActivityType is 3 with mPassType other than 2. In every other case the form is sent
        // with whatever the fields hold.
        boolean isNotShow = !(mOperationType == 2 || (mActivityType == 3 && mPassType != 2));

        String valueOf = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(valueOf) && !isNotShow) {
            DebugUtil.toast("请输入作业编号");
            return;
        }

        String apply = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(apply) && !isNotShow) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }

        String content = et_work_content.getText().toString().trim();
        if (TextUtils.isEmpty(content) && !isNotShow) {
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && !isNotShow) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }

        String workerName = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(workerName) && !isNotShow) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }

        String name = et_zy_name.getText().toString().trim();
        if (TextUtils.isEmpty(name) && !isNotShow) {
            DebugUtil.toast("请输入受限空间名称");
            return;
        }

        String oldName = et_old_medium.getText().toString().trim();
        if (TextUtils.isEmpty(oldName) && !isNotShow) {
            DebugUtil.toast("请输入或选择原有介质名称！");
            return;
        }

        String risk = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(risk) && !isNotShow) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        ArrayList<String> srcList = ivl.getLocalUpList();
        // Only the first entry of the photo list is checked when jobTicketIsPhoto is 1.
        if (jobTicketIsPhoto==1 && TextUtils.isEmpty(srcList.get(0)) && !isNotShow){
            DebugUtil.toast("请拍辨识视图");
            return;
        }

        ArrayList<String> approvePhotoList = iv_approve_photo.getLocalUpList();


        String startTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(startTime) && !isNotShow) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(endTime) && !isNotShow) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        // A fence name is needed only when zyFlag is 1.
        if (TextUtils.isEmpty(fenceName) && !isNotShow && zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }

        long start = DateUtil.getStringToDateh(startTime);
        long end = DateUtil.getStringToDateh(endTime);
        // Duration limit in milliseconds. For typeDelayPosHour = 8 this is 8 * 3600 * 1000 =
        // 28,800,000. A span exactly equal to the limit passes. The 1000L makes the product long.
        if ((end - start) > typeDelayPosHour * 60 * 60 * 1000L && !isNotShow){
            DebugUtil.toast("作业最长时长为"+typeDelayPosHour+"小时");
            return;
        }

        if (CollectionUtil.isEmpty(mWorkUsers) && !isNotShow) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }

        if (CollectionUtil.isEmpty(mReviewerList) && !isNotShow) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if(TextUtils.isEmpty(mFinalSignUrl) && !isNotShow){
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        // When isOpenMultiplePeople is 1, safety measures use list_aqcs_view and list_aqcs_data
        // instead of mAqcsPeopleList.
        if (isOpenMultiplePeople == 1 && !isNotShow) {
            if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        getJhrData();


        if (!isNotShow) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // count holds the approval groups whose first node has no user name. A group with
            // isMustAppr == 1 and no user stops the submit at once, using its showName. If every
            // group is empty, the submit is also refused. Only node 0 of each group is read.
            int count = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean m = mApproveBeans.get(i);
                if (m != null) {
                    if (TextUtils.isEmpty(m.tzyApproveNodeList.get(0).userName)) count++;
                    if(m.isMustAppr == 1 && TextUtils.isEmpty(m.tzyApproveNodeList.get(0).userName)){
                        DebugUtil.toast("请选择"+(TextUtils.isEmpty(m.showName) ? "审批人" : m.showName));
                        return;
                    }
                }
            }

            if(count == mApproveBeans.size()){
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // The group whose showName is "作业负责人" must have a node whose userId equals jobUserId,
            // the person in charge picked in the basic info. If no such group exists, the submit
            // is refused.
            boolean isJobUser = false;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean m = mApproveBeans.get(i);
                if (m != null) {
                    if (m.showName.equals("作业负责人")) {
                        List<JobTicketApproveNodeList> list = m.tzyApproveNodeList;
                        for (int k = 0; k < list.size(); k++) {
                            if(list.get(k).userId == jobUserId) isJobUser = true;
                        }
                    }
                }
            }
            if(!isJobUser){
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }

        }

        // Approval with mPassType 1 must assign every role: guardian, analyst, safety-measure
        // checkers, briefer, ticket checker, finisher and acceptors. These checks run whatever
        // isNotShow is.
        boolean isPass = mActivityType == 3 && mPassType == 1;
        if (isPass) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }
            if (CollectionUtil.isEmpty(mWorkAnalysisList)) {
                DebugUtil.toast("请选择分析人！");
                return;
            }
            if (isOpenMultiplePeople == 1) {
                if (CollectionUtil.isEmpty(list_aqcs_view)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                if (!WorkUtil.getAqcsAllSelect(list_aqcs_data)) {
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            } else {
                if (CollectionUtil.isEmpty(mAqcsPeopleList)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }
            if(isEducationState == 1 && TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
                DebugUtil.toast("请选择现场教育审批人！");
                return;
            }
            if(TextUtils.isEmpty(tv_jdr.getText().toString().trim())){
                DebugUtil.toast("请选择交底人！");
                return;
            }
            if(TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())){
                DebugUtil.toast("请选择验票人！");
                return;
            }
            if(TextUtils.isEmpty(tv_over.getText().toString().trim())){
                DebugUtil.toast("请选择结束人！");
                return;
            }
            if(CollectionUtil.isEmpty(mCheckPeopleList)){
                DebugUtil.toast("请选择验收人！");
                return;
            }
            // With multi-acceptance on, one acceptor is refused. An empty list was already caught
            // above, so at least 2 are needed.
            if (isOpenManyAccept == 1 && mCheckPeopleList.size() == 1) {
                DebugUtil.toast("验收人至少2人！");
                return;
            }

        }


        if (ll_early_warning_time.getVisibility() == View.VISIBLE) {
            String outTime = tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(outTime)) {
                // Drops the last two characters of the threshold text and parses the rest, so "30"
                // plus a two-character unit gives 30. Anything else left over throws
                // NumberFormatException. If the row is hidden or empty, outDuration keeps its
                // earlier value, which starts at 0.
                outDuration = Integer.parseInt(outTime.substring(0, outTime.length() - 2));
                DebugUtil.log("kl=", "" + outDuration);
            }
        }

        FireParamBean data = new FireParamBean();
        // An id of 0 means a new ticket, so no id is set on it.
        if (mModifyId != 0) data.setId(mModifyId);
        data.setTypes(2);
        data.setEnterpriseId(mEnterpriseId);
        // The process value is passed through only for mActivityType 4. Every other type starts at
        // 1.
        if (mActivityType == 4) data.setProcess(process);
        else data.setProcess(1);
        // An unset applicant, id 0 or empty name, falls back to the logged-in user. The same
        // fallback applies to the education, ticket-check, briefing and finish user ids below.
        data.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        data.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        data.setNum(valueOf);
        data.setPlace(et_zy_place.getText().toString());
        data.kjLocId = kjLocId;
        data.setZyName(name);
        data.setApplyDept(apply);
        data.setContent(content);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setValidTime(typeDelayPosHour);
        data.setProjectCounterpart(tv_project_docking.getText().toString());
        data.setRiskAssessment(risk);
        data.setOriginalMediaName(oldName);
        // If no new photos were taken, the mBstPhotos value held before is sent.
        if (!stringListIsEmpty(srcList)) mBstPhotos = new Gson().toJson(srcList);
        data.setDangerIdentPic(mBstPhotos);
        data.setApproveNames(getStrByJobTicketBean(mReviewerList));
        if (CollectionUtil.notEmpty(mRelationOtherList)) data.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));

        data.setJobUserName(workerName);
        data.jobUserId = jobUserId;
        data.setZyDept(workUnit);
        data.settZyOpers(mWorkUsers);
        data.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        data.setApplyTime(tv_work_apply_time.getText().toString());
        data.settZyApprove(mApproveBeans);
        data.setAnalysisPersionStr(getStrByJobTicketBean(mWorkAnalysisList));

        data.setDevIdCard(devIdCard);
        data.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        data.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));
        data.setEduApproveUserId(mEduCheckId == 0 ? mUserId : mEduCheckId);
        data.setEduApproveUserName(tv_edu_user.getText().toString());
        data.setCheckTicketPersion(mCheckTicketPeopleId == 0 ? mUserId : mCheckTicketPeopleId);
        data.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());
        data.setConfideUserId(mJdrId == 0 ? mUserId : mJdrId);
        data.setConfideUserName(tv_jdr.getText().toString());
        data.setFinishUserId(mOverId == 0 ? mUserId : mOverId);
        data.setFinishUserName(tv_over.getText().toString());
        data.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));

        // ccUsers must not be null here. An empty list is sent as null, not as "[]".
        data.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));
        data.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo);


        data.setOperationType(mOperationType);
        data.points = points;
        data.groupId = groupId;
        data.outDuration = outDuration;

        // An empty list is sent as "" rather than "[]".
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            data.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        } else {
            data.secuMeasUserStr = "";
        }
        data.secuMeasNewList = list_aqcs_data;

        data.fenceId = fenceId;
        data.fenceName = fenceName;

        data.riskPointId = riskPointId;
        data.posType = posType;

        // Always serialized, so an empty selection is sent as "[]".
        data.approvePhoto = new Gson().toJson(approvePhotoList);

        data.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=",new Gson().toJson(data));
        // Type 3 sends the data as an approval. All other types send it as an add or modify.
        if (mActivityType == 3) {
            approveUploadData(data);
        } else {
            addModifyUploadData(data);
        }
    }

    /**
     * Set only inside checkInfo, from the threshold text, before it is copied into the request.
     */
    private int outDuration;//监护超时选中时间
    private String points;
    private int groupId;

}
