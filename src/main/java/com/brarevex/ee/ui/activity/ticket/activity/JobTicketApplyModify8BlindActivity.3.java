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
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Apply/modify screen for job tickets of type 8. checkInfo turns the form into a FireParamBean and
 * chooses the upload path by mActivityType.
 */
public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.et_blind_bh)
    private EditText et_blind_bh;
    @ViewInject(id = R.id.ivl_blind)
    private ImgVideoLayout ivl_blind;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_guandao)
    private EditText et_guandao;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_jiezhi)
    private EditText et_jiezhi;
    @ViewInject(id = R.id.et_wendu)
    private EditText et_wendu;
    @ViewInject(id = R.id.et_yali)
    private EditText et_yali;
    @ViewInject(id = R.id.et_guige)
    private EditText et_guige;
    @ViewInject(id = R.id.et_cailiao)
    private EditText et_cailiao;
    @ViewInject(id = R.id.et_bianhao)
    private EditText et_bianhao;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.et_bzr)
    private EditText et_bzr;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;

    private int mActivityType;
    private LoginRecord.object mUserInfo;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;  //审核人集合
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;  //验收人集合
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;  //现场监护人员
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;  //抄送人集合
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans; //审批人员集合
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;  //多种作业票实体集合
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;  //安全措施人员集合
    private int jobTicketIsPhoto;  //作业票是否拍照的标记
    private String mBstPhotos;  //辨识照片集合
    private int mApplyUserId;  //作业票申请人Id
    private String mApplyUserName;  //作业票申请人姓名
    private int mCheckTicketPeopleId;  //验票人Id
    private int mJdrId;  //交底人Id
    private int mOverId;  //结束人Id
    private String mUserName;  //当前用户姓名
    private int mUserId;  //当前用户Id
    private String mZyjtPhotos;  //作业挂图集合
    private int outDuration;   //提前告警时间
    private int mOperationType;
    private String points;
    private int groupId;
    private String mVideoDeviceNo;  //视频设备号

    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();  //作业人员集合
    private int mModifyId;

    private String devIdCard = "";

    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private int isOpenMultiplePeople = 0;

    private int isEducationState;   //是否启用现场教育审批人
    private int isOpenManyAccept;    //是否开启多人验收

    private int zyFlag;

    private int process;

    private int fenceId;
    private String fenceName;
    private int jobUserId;
    private int mEduCheckId;
    private int mEnterpriseId;
    private String mFinalSignUrl;
    private int mPassType;
    private String mZyType;
    private String posType;
    private int riskPointId;

    /**
     * Validates the form in order and stops at the first failure with a toast. On success it
     * builds a FireParamBean and uploads it. The order matters: earlier checks report first, and
     * the approver and sign-off checks come after the shared field checks.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        // Required-field checks apply only when this is true: operation type 2, or activity type 3
        // with any pass type except 2. Otherwise blank fields fall through and are sent as they
        // are.
        boolean isEdit = (mOperationType == 2 || (mActivityType == 3 && mPassType != 2));

        String workNum = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(workNum) && isEdit) {
            DebugUtil.toast("请输入作业编号");
            return;
        }

        String applyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(applyUnit) && isEdit) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }

        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && isEdit) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }

        String chargePerson = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(chargePerson) && isEdit) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }

        if (TextUtils.isEmpty(mZyType) && isEdit) {
            DebugUtil.toast("请选择作业类别");
            return;
        }

        String pipelineName = et_guandao.getText().toString().trim();
        if (TextUtils.isEmpty(pipelineName) && isEdit) {
            DebugUtil.toast("请输入或选择设备/管道名称！");
            return;
        }

        String medium = et_jiezhi.getText().toString().trim();
        if (TextUtils.isEmpty(medium) && isEdit) {
            DebugUtil.toast("请输入或选择管道-介质！");
            return;
        }

        String temperature = et_wendu.getText().toString().trim();
        if (TextUtils.isEmpty(temperature) && isEdit) {
            DebugUtil.toast("请输入管道-温度！");
            return;
        }

        String pressure = et_yali.getText().toString().trim();
        if (TextUtils.isEmpty(pressure) && isEdit) {
            DebugUtil.toast("请输入管道-压力！");
            return;
        }

        String plateMaterial = et_cailiao.getText().toString().trim();
        if (TextUtils.isEmpty(plateMaterial) && isEdit) {
            DebugUtil.toast("请输入或选择盲板-材质！");
            return;
        }

        String plateSpec = et_guige.getText().toString().trim();
        if (TextUtils.isEmpty(plateSpec) && isEdit) {
            DebugUtil.toast("请输入或选择盲板-规格！");
            return;
        }

        String plateNumber = et_bianhao.getText().toString().trim();
        if (TextUtils.isEmpty(plateNumber) && isEdit) {
            DebugUtil.toast("请输入盲板-编号！");
            return;
        }

        String riskResult = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(riskResult) && isEdit) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        String editor = et_bzr.getText().toString().trim();
        if (TextUtils.isEmpty(editor) && isEdit) {
            DebugUtil.toast("请输入编制人！");
            return;
        }

        ArrayList<String> localUpList = ivl.getLocalUpList();  //辨识照片 url集合
        // Only the first entry of the photo list is checked. The photo is required only when
        // jobTicketIsPhoto is 1 and isEdit holds.
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0))) {
            if (isEdit) {
                DebugUtil.toast("请拍辨识视图");
                return;
            }
        }

        ArrayList<String> approveLocalUpList = iv_approve_photo.getLocalUpList();  //审批照片

        String startTimeStr = tv_start_time.getText().toString();  //开始时间
        if (TextUtils.isEmpty(startTimeStr) && isEdit) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTimeStr = tv_end_time.getText().toString();   //结束时间
        if (TextUtils.isEmpty(endTimeStr) && isEdit) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        // The electronic fence is required only when zyFlag is 1.
        if (TextUtils.isEmpty(fenceName) && isEdit) {
            if (zyFlag == 1) {
                DebugUtil.toast("请选择作业电子围栏");
                return;
            }
        }

        // Rejects only a start later than the end; equal times pass.
        long sDate = DateUtil.getStringToDateh(startTimeStr);  //开始时间
        long eDate = DateUtil.getStringToDateh(endTimeStr);    //结束时间
        if (sDate > eDate && isEdit) {
            DebugUtil.toast("开始时间不能早于结束时间");
            return;
        }

        if (CollectionUtil.isEmpty(mWorkUsers) && isEdit) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }


        if (CollectionUtil.isEmpty(mReviewerList) && isEdit) {
            DebugUtil.toast("请选择审核人");
            return;
        }


        if (TextUtils.isEmpty(mFinalSignUrl) && isEdit) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        if (isOpenMultiplePeople == 1 && isEdit) {
            if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        // Runs on every path that passes the checks above, before the approver checks, whether or
        // not isEdit holds.
        getJhrData();

        if (isEdit) {
            if (CollectionUtil.notEmpty(mApproveBeans)) {
                // k counts approver groups whose first node has no user name. The list is read at
                // index 0, so every non-null group must carry at least one node.
                int k = 0;
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);
                    if (null != listBean) {
                        if (TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName)) {
                            k++;
                        }
                        // A mandatory group (isMustAppr 1) with no user in its first node stops
                        // the submit. The toast names the group by showName, or says "审批人" when
                        // showName is empty.
                        if (listBean.isMustAppr == 1) {
                            if (TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName)) {
                                if (TextUtils.isEmpty(listBean.showName)) {
                                    DebugUtil.toast("请选择" + "审批人");
                                    return;
                                } else {
                                    DebugUtil.toast("请选择" + listBean.showName);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reject when every group is unfilled; at least one approver must be picked
                // somewhere.
                if (k == mApproveBeans.size()) {
                    DebugUtil.toast("请至少选择一个审批人");
                    return;
                }
            } else {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // w becomes 1 only if a group shown as "作业负责人" has a node whose userId equals
            // jobUserId. The approver chain must include the person in charge entered in the basic
            // info.
            int w = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);
                if (null != listBean && listBean.showName.equals("作业负责人")) {
                    List<JobTicketApproveNodeList> nodeList = listBean.tzyApproveNodeList;
                    for (int j = 0; j < nodeList.size(); j++) {
                        int userId = nodeList.get(j).userId;
                        if (userId == jobUserId) {
                            w = 1;
                        }
                    }
                }
            }
            if (w == 0) {
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }

        // These checks run only at activity type 3 with pass type 1. They do not depend on isEdit,
        // so they still run when isEdit is false.
        if (mActivityType == 3 && mPassType == 1) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }
            // With multi-person measures on, the per-measure view list must be non-empty and every
            // measure assigned. Otherwise only the single checker list must be non-empty.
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

            if (isEducationState == 1) {
                if (TextUtils.isEmpty(tv_edu_user.getText().toString().trim())) {
                    DebugUtil.toast("请选择现场教育审批人！");
                    return;
                }
            }

            if (TextUtils.isEmpty(tv_jdr.getText().toString().trim())) {
                DebugUtil.toast("请选择交底人！");
                return;
            }

            if (TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())) {
                DebugUtil.toast("请选择验票人！");
                return;
            }

            if (TextUtils.isEmpty(tv_over.getText().toString().trim())) {
                DebugUtil.toast("请选择结束人！");
                return;
            }

            if (CollectionUtil.isEmpty(mCheckPeopleList)) {
                DebugUtil.toast("请选择验收人！");
                return;
            } else {
                // With multi-person acceptance on, exactly one acceptor is rejected; two or more
                // pass.
                if (isOpenManyAccept == 1) {
                    if (mCheckPeopleList.size() == 1) {
                        DebugUtil.toast("验收人至少2人！");
                        return;
                    }
                }
            }
        }


        String earlyWarningTime;
        if (ll_early_warning_time.getVisibility() == View.VISIBLE) {
            earlyWarningTime = tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(earlyWarningTime)) {
                // Drops the last two characters of the shown text before parsing. A value of 45
                // followed by a two-character suffix gives outDuration 45. A remainder that is not
                // an integer throws NumberFormatException. If the row is hidden or the text is
                // empty, outDuration keeps its earlier value.
                outDuration = Integer.parseInt(earlyWarningTime.substring(0, earlyWarningTime.length() - 2));
                DebugUtil.log("kl=", "" + outDuration);
            }
        }

        ArrayList<String> blindLocalUpList = ivl_blind.getLocalUpList();
        // mZyjtPhotos is replaced only when the new list is non-empty; otherwise the value already
        // held is sent.
        if (!stringListIsEmpty(blindLocalUpList)) {
            mZyjtPhotos = GsonUtil.getGson().toJson(blindLocalUpList);
        }

        FireParamBean bean = new FireParamBean();
        // Id is set only when it is nonzero; without an id the bean describes a new ticket.
        if (mModifyId != 0) {
            bean.setId(mModifyId);
        }
        // The ticket type is fixed at 8 for this screen.
        bean.setTypes(8);
        bean.setEnterpriseId(mEnterpriseId);
        // Process comes from the field only for activity type 4; every other type sends 1.
        if (mActivityType == 4) {
            bean.setProcess(process);
        } else {
            bean.setProcess(1);
        }
        // A zero id or empty name falls back to the current user.
        bean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);  //作业票申请人Id
        bean.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        bean.setNum(workNum);  //作业编号
        bean.setApplyDept(applyUnit);  //作业申请单位
        bean.setZyType(mZyType);
        bean.setMediumName(medium);   //管道-介质
        bean.setTemperature(temperature);  //管道-温度
        bean.setPressure(pressure);   //管道-压力
        bean.setBlindPlateMate(plateMaterial);  //盲板-材质
        bean.setSpec(plateSpec);
        bean.setNumbers(plateNumber);  //盲板-编号
        bean.setContent(pipelineName);  //管道名称
        bean.setStartTime(StringUtil.empty(startTimeStr));  //开始时间
        bean.setEndTime(StringUtil.empty(endTimeStr));  //结束时间
        bean.setProjectCounterpart(tv_project_docking.getText().toString());
        bean.setRiskAssessment(riskResult);  //风险辨识结果
        // Same rule as the hanging-chart photos: an empty list keeps the previous mBstPhotos.
        if (!stringListIsEmpty(localUpList)) {
            mBstPhotos = new Gson().toJson(localUpList);
        }
        bean.setDangerIdentPic(mBstPhotos);     //危害辨识照片集合
        bean.setPicture(mZyjtPhotos);   //作业挂图集合
        bean.setApproveNames(getStrByJobTicketBean(mReviewerList));   //审核人集合
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            bean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }
        bean.setJobUserName(chargePerson);  //作业负责人
        bean.jobUserId = jobUserId;
        bean.setZyDept(workUnit);  //作业单位
        bean.setPicNum(et_blind_bh.getText().toString().trim());  //盲板编号
        bean.setBzPerson(editor);   //编制人
        bean.settZyOpers(mWorkUsers);  //作业人员
        bean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));  //申请人签名
        bean.setApplyTime(tv_work_apply_time.getText().toString());  //申请时间
        bean.settZyApprove(mApproveBeans);
        bean.setDevIdCard(devIdCard);
        bean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));   //安全措施检查人集合
        bean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));  //现场监护人
        // Each id below falls back to the current user when zero. The matching name is taken from
        // its text view unchanged, so an id and a name can differ.
        bean.setEduApproveUserId(mEduCheckId == 0 ? mUserId : mEduCheckId);   //现场教育审批人Id
        bean.setEduApproveUserName(tv_edu_user.getText().toString());  //现场教育审批人
        bean.setCheckTicketPersion(mCheckTicketPeopleId == 0 ? mUserId : mCheckTicketPeopleId);  //验票人Id
        bean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());  //验票人
        bean.setConfideUserId(mJdrId == 0 ? mUserId : mJdrId);  //交底人Id
        bean.setConfideUserName(tv_jdr.getText().toString());  //交底人
        bean.setFinishUserId(mOverId == 0 ? mUserId : mOverId);  //结束人Id
        bean.setFinishUserName(tv_over.getText().toString());   //结束人
        bean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));   //验收人集合
        // An empty copy list is sent as null, not as an empty JSON array.
        bean.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));  //抄送人集合
        bean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo);  //视频设备号
        bean.setOperationType(mOperationType);
        bean.points = points;   //点位信息
        bean.groupId = groupId;   //分组Id
        bean.outDuration = outDuration;   //告警提前时长
        // With no per-measure view entries the field is an empty string, not "[]".
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            bean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        } else {
            bean.secuMeasUserStr = "";
        }
        bean.secuMeasNewList = list_aqcs_data;
        bean.fenceId = fenceId;
        bean.fenceName = fenceName;
        bean.riskPointId = riskPointId;
        bean.posType = posType;
        // Always serialised, so an empty photo list is sent as "[]".
        bean.approvePhoto = new Gson().toJson(approveLocalUpList);
        bean.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=", new Gson().toJson(bean));

        // Activity type 3 submits through the approval upload; every other type goes through
        // add/modify.
        if (mActivityType == 3) {
            approveUploadData(bean);
        } else {
            addModifyUploadData(bean);
        }
    }

}
