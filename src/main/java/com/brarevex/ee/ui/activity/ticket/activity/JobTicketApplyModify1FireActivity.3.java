package com.brarevex.ee.ui.activity.ticket.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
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
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for applying for or modifying a fire job ticket (types 1). It handles approver selection,
 * safety measure selection and the presenter callbacks.
 */
public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    private FragmentActivity mActivity;
    /**
     * The value 2 forces the required-field checks in checkInfo. It is also sent as operationType.
     */
    private int mOperationType;
    /**
     * The value 3 enables the role checks and the approval upload. The value 4 sends the stored
     * process value.
     */
    private int mActivityType;
    private int mImgVideoType;
    private boolean mIsTakePhoto;
    /**
     * 企业 ID
     */
    private int mEnterpriseId;
    private int mPassType;
    private int process;
    private int jobTicketIsPhoto;

    /**
     * 结束人 id
     */
    private int mOverId;
    /**
     * 修改单id，新增为0
     */
    private int mModifyId;

    private JobTicketApplyModifyPresenter mPresenter;

    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private int mApplyUserId;
    private String mApplyUserName;
    private String mUserName;
    private int mUserId;
    /**
     * 分析人
     */
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    /**
     * 安全措施检查人
     */
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    /**
     * 监护人
     */
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private String mFinalSignUrl;
    private String mBstPhotos;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private LoginRecord.object mUserInfo;
    /**
     * Sent as grade + 1, so the default is grade 3.
     */
    private int mWorkLevelIndex = 2;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    /**
     * Maximum job length in hours. It is also sent as validTime.
     */
    private int typeDelayPosHour;
    private int zyFlag;
    private String mVideoDeviceNo;

    private int fenceId;
    private String fenceName;
    private int riskPointId;
    private String points;
    private int groupId;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    /**
     * 教育审批人
     */
    private int mEduCheckId;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    private int mCheckTicketPeopleId;

    /**
     * 提交接口用的身份证号，默认为空
     */
    private String devIdCard = "";

    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    private int mJdrId;

    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;

    /**
     * 作业负责人id
     */
    private int jobUserId;

    /**
     * 申请信息 -> '申请单位' 栏
     */
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;

    /**
     * 申请信息 -> '编号' 栏
     */
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;

    /**
     * 申请信息 -> '作业内容' 栏
     */
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;

    /**
     * 作业信息 -> '动火地点/部位' 栏
     */
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;

    /**
     * 作业信息 -> '作业单位' 栏
     */
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;

    /**
     * 作业信息 -> '动火方式' 栏
     */
    @ViewInject(id = R.id.et_work_type)
    private EditText et_work_type;

    /**
     * 作业申请时间
     */
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;

    /**
     * 风险辨识和分析记录 -> ivl 拍照上传
     */
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    /**
     * 接受交底人
     */
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;


    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;

    /**
     * 作业负责人
     */
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;

    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;

    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    private String posType;
    private int outDuration;
    private  ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private  ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private  int isOpenMultiplePeople = 0;//是否开启多人模式（1为开启）
    private int isOpenManyAccept;//是否开启多人验收(1开启) 如开启 则验收人至少为2人
    private int isEducationState; //是否开启教育模块 如开启 则需要选择现场教育审批人


    /**
     * Validates the form in order and stops at the first failure, so only one toast shows at a
     * time. It then builds a FireParamBean and submits it.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        // 是否需要检查
        boolean isCheck = mOperationType == 2 || (mActivityType == 3 &&
                mPassType != 2);
        //申请信息
        String applyNum = et_work_num.getText().toString().trim();
        // Required-field checks apply only when mOperationType is 2, or when mActivityType is 3
        // and mPassType is not 2. Otherwise empty fields are submitted as they are.
        if (TextUtils.isEmpty(applyNum) && isCheck) {
            DebugUtil.toast("请输入作业编号");
            return;
        }
        String applyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(applyUnit) && isCheck) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }
        String workContent = et_work_content.getText().toString().trim();
        if (TextUtils.isEmpty(workContent) && isCheck) {
            DebugUtil.toast("请输入作业内容");
            return;
        }
        //作业信息
        String workPlace = et_work_place.getText().toString().trim();
        if (TextUtils.isEmpty(workPlace) && isCheck) {
            DebugUtil.toast("请输入或选择动火地点/部位");
            return;
        }
        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && isCheck) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }
        String workChargePersion = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(workChargePersion) && isCheck) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }
        String workType = et_work_type.getText().toString().trim();
        if (TextUtils.isEmpty(workType) && isCheck) {
            DebugUtil.toast("请输入或选择动火方式");
            return;
        }
        String riskResult = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(riskResult) && isCheck) {
            DebugUtil.toast("请输入或选择风险辨识结果");
            return;
        }
        ArrayList<String> bstPhotoList = ivl.getLocalUpList();
        // A risk identification photo is required only when jobTicketIsPhoto is 1. Only the first
        // local entry is tested.
        if ((jobTicketIsPhoto ==1 && TextUtils.isEmpty(bstPhotoList.get(0))) && isCheck) {
            DebugUtil.toast("请拍辨识视图");
            return;
        }
        ArrayList<String> approvePhotoList = iv_approve_photo.getLocalUpList();
        String startTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(startTime) && isCheck) {
            DebugUtil.toast("请选择开始时间");
            return;
        }
        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(endTime) && isCheck) {
            DebugUtil.toast("请选择结束时间");
            return;
        }
        // An electronic fence is required only when zyFlag is 1.
        if (TextUtils.isEmpty(fenceName) && isCheck && zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }
        long start = DateUtil.getStringToDateh(startTime);
        long end = DateUtil.getStringToDateh(endTime);
        long diff = end - start;
        // The limit is typeDelayPosHour hours in milliseconds, for example 8 hours gives 8 * 60 *
        // 60 * 1000 = 28,800,000 ms. The L suffix makes the multiplication by 1000 a long
        // multiplication. Only a span longer than the limit is rejected, so a span exactly at the
        // limit passes.
        if (diff > typeDelayPosHour * 60 * 60 * 1000L && isCheck) {
            DebugUtil.toast("作业最长时长为" + typeDelayPosHour + "小时");
            return;
        }

        //作业人信息
        if (CollectionUtil.isEmpty(mWorkUsers) && isCheck) {
            DebugUtil.toast("请添加作业人信息");
            return;
        }
        //作业审批人
        if (CollectionUtil.isEmpty(mReviewerList) && isCheck) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if (TextUtils.isEmpty(mFinalSignUrl) && isCheck) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        // In multi-person mode every safety measure must be completed before submission.
        if(isOpenMultiplePeople==1 && isCheck && !WorkUtil.getAqcsComplete(list_aqcs_view)){
            DebugUtil.toast("请先填完安全措施");
            return;
        }

        // Runs before the approver checks below and regardless of isCheck.
        getJhrData();
        if (isCheck) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // Only the first user of each approval node is checked. A node with isMustAppr == 1
            // must have a name there, and if no node has one the ticket is rejected.
            int nameCount = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);
                if (listBean != null) {
                    String name = TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName) ? "" : listBean.tzyApproveNodeList.get(0).userName;
                    if (TextUtils.isEmpty(name)) {
                        nameCount++;
                    }
                    //必填人员校验
                    if (listBean.isMustAppr == 1 && TextUtils.isEmpty(name)) {
                        DebugUtil.toast("请选择" + (TextUtils.isEmpty(listBean.showName) ? "审批人" : listBean.showName));
                        return;
                    }
                }
            }
            if (nameCount == mApproveBeans.size()) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // The node whose showName is "作业负责人" must list jobUserId among its users. If no node
            // has that name, isApprove stays false and submission is blocked.
            boolean isApprove = false;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);

                if (listBean != null) {
                    if (listBean.showName.equals("作业负责人")) {
                        List<JobTicketApproveNodeList> tzyApproveNodeList = listBean.tzyApproveNodeList;
                        for (int k = 0; k < tzyApproveNodeList.size(); k++) {
                            if (tzyApproveNodeList.get(k).userId == jobUserId) {
                                isApprove = true;
                            }
                        }
                    }
                }
            }

            if (!isApprove) {
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }
        // Checks the guardian, analyst, safety checker and the other roles only when mActivityType
        // is 3 and mPassType is 1. This block runs whether or not isCheck is set.
        boolean zyModule = mActivityType == 3;
        if(zyModule && mPassType == 1){
            if(CollectionUtil.isEmpty(mXcjhPeopleList) ){
                DebugUtil.toast("请添加监护人！");
                return;
            }
            if(CollectionUtil.isEmpty(mWorkAnalysisList) ){
                DebugUtil.toast("请选择分析人！");
                return;
            }
            // In multi-person mode each safety measure is assigned through list_aqcs_view and
            // list_aqcs_data. Otherwise the single checker list mAqcsPeopleList must be filled.
            if(isOpenMultiplePeople == 1){
                if(CollectionUtil.isEmpty(list_aqcs_view)){
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                if(!WorkUtil.getAqcsAllSelect(list_aqcs_data)){
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            }else {
                if(CollectionUtil.isEmpty(mAqcsPeopleList) ){
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }

            if(isEducationState == 1 ){
                if(TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
                    DebugUtil.toast("请选择现场教育审批人！");
                    return;
                }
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
            if(CollectionUtil.isEmpty(mCheckPeopleList) ){
                DebugUtil.toast("请选择验收人！");
                return;
            }
            // The empty case was already rejected above, so with multiple acceptance enabled a
            // single acceptor is the only case that fails the two-person rule.
            if(isOpenManyAccept == 1 && mCheckPeopleList.size() == 1){
                DebugUtil.toast("验收人至少2人！");
                return;
            }
        }
        if(ll_early_warning_time.getVisibility() == View.VISIBLE) {
            String timeStr = tv_early_warning_time.getText().toString();
            if(!TextUtils.isEmpty(timeStr)){
               // Drops the last two characters of the text and parses the rest as an integer. For
               // example, a 5-character text keeps its first 3 characters. When the row is hidden
               // or the text is empty, outDuration keeps its previous value.
               outDuration = Integer.parseInt(timeStr.substring(0,timeStr.length() - 2));
                DebugUtil.log("kl=",""+outDuration);
            }
        }
        FireParamBean bean = new FireParamBean();
        // An id of 0 marks a new ticket, so the id is left unset.
        if (mModifyId != 0) {
            bean.setId(mModifyId);
        }

        bean.setTypes(1);
        bean.setEnterpriseId(mEnterpriseId);
        // Only mActivityType 4 sends the stored process value. Every other type sends 1.
        if (mActivityType == 4){
            bean.setProcess(process);
        }else{
            bean.setProcess(1);
        }

        // Falls back to the logged-in user when no applicant id or name has been set.
        bean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        bean.setApplyUserName(TextUtils.isEmpty(mApplyUserName)?mUserName: mApplyUserName);

        bean.setNum(applyNum);
        bean.setApplyDept(applyUnit);
        bean.setContent(workContent);
        // The grade sent is one above the index, so the default index 2 gives grade 3.
        bean.setGrade(mWorkLevelIndex + 1);
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setValidTime(typeDelayPosHour);
        bean.setProjectCounterpart(tv_project_docking.getText().toString());
        bean.setRiskAssessment(riskResult);
        //风险辨识图片转 json
        if (!stringListIsEmpty(bstPhotoList)) {
            Gson gson = new Gson();
            mBstPhotos = gson.toJson(bstPhotoList);
        }
        bean.setDangerIdentPic(mBstPhotos);

        bean.setPlace(workPlace);
        bean.setWay(workType);
        bean.setApproveNames(getStrByJobTicketBean(mReviewerList));

        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            bean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }

        bean.setJobUserName(workChargePersion);
        bean.jobUserId = jobUserId;

        bean.setZyDept(workUnit);

        bean.settZyOpers(mWorkUsers);
        bean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        bean.setApplyTime(tv_work_apply_time.getText().toString());
        bean.settZyApprove(mApproveBeans);

        bean.setAnalysisPersionStr(getStrByJobTicketBean(mWorkAnalysisList));
        bean.setDevIdCard(devIdCard);
        bean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        bean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));

        // Each role id below falls back to mUserId when it is still 0. The matching name is taken
        // from its text view as shown.
        bean.setEduApproveUserId(mEduCheckId == 0 ? mUserId: mEduCheckId);
        bean.setEduApproveUserName(tv_edu_user.getText().toString());

        bean.setCheckTicketPersion(mCheckTicketPeopleId ==0?mUserId:mCheckTicketPeopleId);
        bean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());

        bean.setConfideUserId(mJdrId == 0 ? mUserId: mJdrId);
        bean.setConfideUserName(tv_jdr.getText().toString());

        bean.setFinishUserId(mOverId == 0 ? mUserId: mOverId);
        bean.setFinishUserName(tv_over.getText().toString());

        bean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));
        // 抄送人
        bean.setCopyInformation(ccUsers.size()==0 ? null : GsonUtil.getGson().toJson(ccUsers));
        // Sends an empty string instead of null when there is no video device number.
        bean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo)?"":mVideoDeviceNo);
        bean.setOperationType(mOperationType);

        bean.points = points;
        bean.groupId = groupId;
        bean.outDuration = outDuration;
        // Sends an empty string when there is no safety measure view data.
        if(CollectionUtil.notEmpty(list_aqcs_view)){

            bean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        }else {
            bean.secuMeasUserStr = "";
        }
        bean.secuMeasNewList = list_aqcs_data;
        bean.fenceId = fenceId;
        bean.fenceName = fenceName;
        bean.riskPointId = riskPointId;
        bean.posType = posType;
        // The approval photo list is always serialized, even when it is empty.
        bean.approvePhoto = new Gson().toJson(approvePhotoList);
        bean.acceptConfideUserName = et_accept_jdr.getText().toString();
        DebugUtil.log("data=", new Gson().toJson(bean));
        // mActivityType 3 goes through approveUploadData. Every other type goes through
        // addModifyUploadData.
        if(mActivityType ==3){
            approveUploadData(bean);
        }else {
            addModifyUploadData(bean);
        }


    }
    /**
     * 监护人接口校验
     */
    private void checkXcjhPeopleList(){
        // Sends the guardian list string and the enterprise id for server-side validation. The
        // loading dialog is shown before the request starts.
        Map<String, Object> map = new HashMap<>();
        map.put("guardian",getStrByJobTicketBean(mXcjhPeopleList));
        map.put("enterId",mEnterpriseId);
        DebugUtil.log("data=",new Gson().toJson(map));
        loadingDialog.show();
        mPresenter.checkGuardian(map);
    }

    private void chooseMedia(int type) {
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                // Both sources set the same media type. mIsTakePhoto records whether the camera or
                // the gallery was chosen.
                JobTicketApplyModify1FireActivity.this.mImgVideoType = 3;
                JobTicketApplyModify1FireActivity.this.mIsTakePhoto = true;
                // 打开相机拍照
                me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(JobTicketApplyModify1FireActivity.this.mActivity);
                builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
                builder.e(0);
                builder.a().j();
            }

            @Override
            public void photo() {
                JobTicketApplyModify1FireActivity.this.mImgVideoType = 3;
                JobTicketApplyModify1FireActivity.this.mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(JobTicketApplyModify1FireActivity.this.mActivity, false);
            }
        }).show();
    }

    private void closeSoft(){
        // Hides the soft keyboard 300 ms later through the scroll view's message queue.
        scroll_view.postDelayed(() -> hideSoftInput(),300);
    }

}
