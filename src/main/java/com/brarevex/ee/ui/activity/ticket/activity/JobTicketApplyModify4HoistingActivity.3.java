package com.brarevex.ee.ui.activity.ticket.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Hoisting job ticket form. checkInfo validates the fields and submits them with types 4.
 */
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity
		implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

	@ViewInject(id = R.id.tv_apply_work_unit)
	private EditText tv_apply_work_unit;
	@ViewInject(id = R.id.tv_work_apply_time)
	private TextView tv_work_apply_time;
	@ViewInject(id = R.id.et_work_num)
	private EditText et_work_num;
	@ViewInject(id = R.id.et_work_content)
	private EditText et_work_content;

	@ViewInject(id = R.id.iv_device, needClick = true)
	private ImageView iv_device;
	@ViewInject(id = R.id.tv_device, needClick = true)
	private TextView tv_device;

	@ViewInject(id = R.id.et_work_weight)
	private EditText et_work_weight;
	@ViewInject(id = R.id.ivl)
	private ImgVideoLayout ivl;
	@ViewInject(id = R.id.iv_approve_photo)
	private ImgVideoLayout iv_approve_photo;
	@ViewInject(id = R.id.tv_start_time, needClick = true)
	private TextView tv_start_time;
	@ViewInject(id = R.id.tv_end_time, needClick = true)
	private TextView tv_end_time;

	@ViewInject(id = R.id.et_work_place)
	private EditText et_work_place;
	@ViewInject(id = R.id.et_command_person_cert)
	private EditText et_command_person_cert;
	@ViewInject(id = R.id.et_risk_result)
	private EditText et_risk_result;
	@ViewInject(id = R.id.tv_project_docking, needClick = true)
	private TextView tv_project_docking;
	@ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
	private TextView tv_check_ticket_people;// 验票人
	@ViewInject(id = R.id.tv_edu_user, needClick = true)
	private TextView tv_edu_user;


    // 预警时长
    private int outDuration;

	@ViewInject(id = R.id.ll_early_warning_time)
	LinearLayout ll_early_warning_time;

	@ViewInject(id = R.id.tv_early_warning_time,needClick = true)
	TextView tv_early_warning_time;
	@ViewInject(id = R.id.tv_jdr, needClick = true)
	private TextView tv_jdr;
	@ViewInject(id = R.id.tv_over, needClick = true)
	private TextView tv_over;

	@ViewInject(id = R.id.scroll_view)
	private NestedScrollView scroll_view;


	@ViewInject(id = R.id.et_command_person)
    private EditText et_command_person;// 指挥人
	@ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;// 作业单位
	@ViewInject(id = R.id.et_tool)
    private EditText et_tool;// 吊具名称
	@ViewInject(id = R.id.et_si_suo_person)
    private EditText et_si_suo_person;// 司索人
    // 作业人
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<SpecialOperatingVosRecord.ListBean>();
    private String mVideoDeviceNo;
    //接受交底人
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

	// 审批
	private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
	private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;// 验收人
	private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;// 现场监护人
	private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;// 安全措施检查人
	private List<SearchUserBarbarismRecord.ListBean> mReviewerList;// 审核人
	private ArrayList<RelationJobTicketResultBean> mRelationOtherList; // 关联其他作业申请单
	private List<SearchUserBarbarismRecord.ListBean> ccUsers;
	private String devIdCard = "";
	private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
	private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
	private int isOpenMultiplePeople = 0;

	private int fenceId;
	private String fenceName;
	private int groupId;
	private int isEducationState;
	private int isOpenManyAccept;
	private int jobTicketIsPhoto;
	private FragmentActivity mActivity;
	private int mActivityType;
	private int mApplyUserId;
	private String mApplyUserName;
	private String mBstPhotos;
	private int mCheckTicketPeopleId;
	private int mEduCheckId;
	private int mEnterpriseId;
	private String mFinalSignUrl;
	private int mImgVideoType;
	private boolean mIsTakePhoto;
	private int mJdrId;
	private int mModifyId;
	private int mOperationType;
	private int mOverId;
	private int mPassType;
	private JobTicketApplyModifyPresenter mPresenter;
	private int mUserId;
	private LoginRecord.object mUserInfo;
	private String mUserName;
	private String points;
	private String posType;
	private int process;
	private int riskPointId;
	private int zyFlag;
	private int mWorkLevelIndex = 2;

	private void checkInfo() {
        if(mUserInfo == null){
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        boolean checkAll = false;
        // Required-field checks apply only when mOperationType is 2, or in approval mode
        // (mActivityType 3) with mPassType other than 2. Otherwise any field may be left empty and
        // is sent as is.
        if(mOperationType == 2 ||
				(mActivityType == 3 && mPassType != 2)){
            checkAll = true;
        }

		String num = et_work_num.getText().toString().trim();
		if (TextUtils.isEmpty(num) && checkAll) {
			DebugUtil.toast("请输入作业编号");
			return;
		}

		String applyUnit = tv_apply_work_unit.getText().toString().trim();
		if (TextUtils.isEmpty(applyUnit) && checkAll) {
			DebugUtil.toast("请输入作业申请单位");
			return;
		}

		String content = et_work_content.getText().toString().trim();
		if (TextUtils.isEmpty(content) && checkAll) {
			DebugUtil.toast("请输入吊物内容");
			return;
		}

		String place = et_work_place.getText().toString().trim();
		if (TextUtils.isEmpty(place) && checkAll) {
			DebugUtil.toast("请输入或选择吊装地点");
			return;
		}

		String workUnit = et_work_unit.getText().toString().trim();
		if (TextUtils.isEmpty(workUnit) && checkAll) {
			DebugUtil.toast("请输入或选择作业单位");
			return;
		}

		String tool = et_tool.getText().toString().trim();
		if (TextUtils.isEmpty(tool) && checkAll) {
			DebugUtil.toast("请输入或选择吊具名称");
			return;
		}

		String siSuoPerson = et_si_suo_person.getText().toString().trim();
		if (TextUtils.isEmpty(siSuoPerson) && checkAll) {
			DebugUtil.toast("请输入或选择司索人");
			return;
		}

		String commandPerson = et_command_person.getText().toString().trim();
		if (TextUtils.isEmpty(commandPerson) && checkAll) {
			DebugUtil.toast("请输入或选择指挥人");
			return;
		}

		String weight = et_work_weight.getText().toString().trim();
		if (TextUtils.isEmpty(weight) && checkAll) {
			DebugUtil.toast("请输入吊物质量(吨)");
			return;
		}

		String result = et_risk_result.getText().toString().trim();
		if (TextUtils.isEmpty(result) && checkAll) {
			DebugUtil.toast("请选择风险辨识结果");
			return;
		}

        ArrayList<String> bstList = ivl.getLocalUpList();
		// The photo is required only when jobTicketIsPhoto is 1, and the first local entry decides
		// it.
		if(jobTicketIsPhoto == 1 && TextUtils.isEmpty(bstList.get(0))){
			if (checkAll) {
                DebugUtil.toast("请拍辨识视图");
                return;
            }
		}

        ArrayList<String> approvePhotos = iv_approve_photo.getLocalUpList();

		String startTime = tv_start_time.getText().toString();
		if (TextUtils.isEmpty(startTime) && checkAll) {
			DebugUtil.toast("请选择开始时间");
			return;
		}

		String endTime = tv_end_time.getText().toString();
		if (TextUtils.isEmpty(endTime) && checkAll) {
			DebugUtil.toast("请选择结束时间");
			return;
		}
        if (TextUtils.isEmpty(fenceName)&&checkAll&&zyFlag == 1) {
			DebugUtil.toast("请选择作业电子围栏");
			return;
		}

		// Equal start and end times pass. Only a start later than the end is rejected, and only
		// when checkAll is true.
		Long start = DateUtil.getStringToDateh(startTime);
		Long end = DateUtil.getStringToDateh(endTime);
		if (start > end && checkAll) {
			DebugUtil.toast("开始时间不能晚于结束时间");
			return;
		}
        if (CollectionUtil.isEmpty(mWorkUsers) && checkAll) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }

		if (CollectionUtil.isEmpty(mReviewerList) && checkAll) {
			DebugUtil.toast("请选择审核人");
			return;
		}

		if (TextUtils.isEmpty(mFinalSignUrl) && checkAll) {
			DebugUtil.toast("请添加申请人签名！");
			return;
		}

		if(isOpenMultiplePeople == 1&&checkAll&&!WorkUtil.getAqcsComplete(list_aqcs_view)){
			DebugUtil.toast("请先填完安全措施");
			return;
		}

        getJhrData();

		// 判断审批人
        if(checkAll) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
        }
        // Each approver's name is read only from the first entry of tzyApproveNodeList. Empty
        // names are counted, and a mandatory entry (isMustAppr == 1) with no name stops the
        // submit. Null entries are skipped and are not counted.
        int approveNum = 0;
        if(checkAll) {
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = mApproveBeans.get(i);
                if(bean == null){
                    continue;
                }
                if((TextUtils.isEmpty(bean.tzyApproveNodeList.get(0).userName))){
                    approveNum ++;

                }
                if (bean.isMustAppr == 1 &&
                        (TextUtils.isEmpty(bean.tzyApproveNodeList.get(0).userName))) {
                    DebugUtil.toast("请选择" + (TextUtils.isEmpty(bean.showName) ? "审批人" : bean.showName));
                    return;
                }
            }
            // If every approver has an empty name, the submit is rejected, so at least one named
            // approver is required.
            if (approveNum == mApproveBeans.size()){
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
        }

		// These checks apply only when mActivityType is 3 and mPassType is 1. They do not depend
		// on checkAll, although checkAll is always true in this case.
		boolean needReCheckUserInfo2 = mActivityType == 3 && mPassType == 1;

		if(needReCheckUserInfo2) {
		    // 常规校验
			if(CollectionUtil.isEmpty(mXcjhPeopleList)){
				DebugUtil.toast("请添加监护人！");
				return;
			}
			// With multiple checkers, the per-measure list must be non-empty and every measure
			// must be assigned. Otherwise the single checker list must be non-empty.
			if(isOpenMultiplePeople == 1){
				if(CollectionUtil.isEmpty(list_aqcs_view)){
					DebugUtil.toast("请添加安全措施检查人！");
					return;
				}
				if(!WorkUtil.getAqcsAllSelect(list_aqcs_data)){
					DebugUtil.toast("请将安全措施全部分配！");
					return;

				}
			}else if(CollectionUtil.isEmpty(mAqcsPeopleList)){
				DebugUtil.toast("请添加安全措施检查人！");
				return;
			}

            if(isEducationState==1&&TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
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

            // 多人验收时验收人至少两人
            if(isOpenManyAccept == 1 && mCheckPeopleList.size() == 1){
                DebugUtil.toast("验收人至少2人！");
				return;
            }
        }

        // The early-warning text is read only while its row is visible. The last two characters
        // are cut off and the rest is parsed, so "30" plus a two-character suffix gives 30. Text
        // shorter than two characters, or a non-numeric remainder, throws. If the row is hidden or
        // empty, outDuration keeps its previous value.
        if(ll_early_warning_time.getVisibility()==View.VISIBLE){
            String timeStr = tv_early_warning_time.getText().toString();
            if(!TextUtils.isEmpty(timeStr)){
                String substring = timeStr.substring(0, timeStr.length() - 2);
                outDuration=Integer.parseInt(substring);
                DebugUtil.log("kl=",outDuration+"");
            }
        }

        FireParamBean mParamBean = new FireParamBean();
		// An id of 0 means a new ticket, so no id is sent.
		if(mModifyId!=0){
            mParamBean.setId(mModifyId);
        }
        mParamBean.setTypes(4);
        mParamBean.setEnterpriseId(mEnterpriseId);

        // Only type 4 carries the stored process; every other type submits process 1.
        if (mActivityType == 4) {
            mParamBean.setProcess(process);
        } else {
            mParamBean.setProcess(1);
        }
		// When no applicant is held, the current user's id and name are sent instead.
		mParamBean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
		mParamBean.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
		mParamBean.setNum(num);
		mParamBean.setApplyDept(applyUnit);
		mParamBean.setContent(content);
		// Grade is sent 1-based, so the default index 2 is sent as grade 3.
		mParamBean.setGrade(mWorkLevelIndex + 1);
		mParamBean.setStartTime(startTime);
		mParamBean.setEndTime(endTime);
		mParamBean.setTool(tool);
		mParamBean.setSiSuoPerson(siSuoPerson);
		mParamBean.setLiftingWeightMass(weight);
        mParamBean.setProjectCounterpart(tv_project_docking.getText().toString());
		mParamBean.setRiskAssessment(result);
        // If no local photos are present, the previously held mBstPhotos value is sent unchanged.
        if(!stringListIsEmpty(bstList)) {
            mBstPhotos = new Gson().toJson(bstList);
        }
        mParamBean.setDangerIdentPic(mBstPhotos);
		mParamBean.setPlace(place);
		mParamBean.setApproveNames(getStrByJobTicketBean(mReviewerList));
		if (CollectionUtil.notEmpty(mRelationOtherList)) {
			mParamBean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
		}
        mParamBean.setZyDept(workUnit);
		mParamBean.settZyOpers(mWorkUsers);

        mParamBean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        mParamBean.setApplyTime(tv_work_apply_time.getText().toString());

		mParamBean.settZyApprove(mApproveBeans);
        mParamBean.setDevIdCard(devIdCard);

		mParamBean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        mParamBean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));
		// A person id of 0 falls back to the current user's id. The name still comes from the text
		// view, which may be empty.
		mParamBean.setEduApproveUserId(mEduCheckId==0?mUserId:mEduCheckId);
		mParamBean.setEduApproveUserName(tv_edu_user.getText().toString());

		mParamBean.setCheckTicketPersion(mCheckTicketPeopleId==0?mUserId:mCheckTicketPeopleId);
		mParamBean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());
		mParamBean.setConfideUserId(mJdrId==0?mUserId:mJdrId);
		mParamBean.setConfideUserName(tv_jdr.getText().toString());
		mParamBean.setFinishUserId(mOverId==0?mUserId:mOverId);
		mParamBean.setFinishUserName(tv_over.getText().toString());
		mParamBean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));
		// An empty cc list is sent as null rather than as an empty JSON array.
		mParamBean.setCopyInformation(ccUsers.size()==0?null:GsonUtil.getGson().toJson(ccUsers));
		mParamBean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo)?"":mVideoDeviceNo);
		mParamBean.setOperationType(mOperationType);
		mParamBean.points = points;
		mParamBean.groupId = groupId;
        mParamBean.outDuration =outDuration;
		// With no per-measure view entries, an empty string is sent instead of JSON.
		if(CollectionUtil.notEmpty(list_aqcs_view)){
			mParamBean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
		}else {
			mParamBean.secuMeasUserStr = "";
		}
		mParamBean.secuMeasNewList = list_aqcs_data;
		mParamBean.fenceId = fenceId;
		mParamBean.fenceName = fenceName;
		mParamBean.riskPointId = riskPointId;
		mParamBean.posType = posType;

		mParamBean.setCommandUserName(commandPerson);
		mParamBean.commandUserCert = et_command_person_cert.getText().toString();
		mParamBean.approvePhoto = new Gson().toJson(approvePhotos);
		mParamBean.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=", new Gson().toJson(mParamBean));

		// Approval mode (type 3) goes to the approval upload; every other mode goes to the
		// add/modify upload.
		if(mActivityType == 3){
			approveUploadData(mParamBean);
		}else{
			addModifyUploadData(mParamBean);
		}
	}

	/**
	 * The loading dialog is shown before the guardian check request is made.
	 */
	private void checkXcjhPeopleList() {
		Map<String, Object> map = new HashMap<>();
		map.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
		map.put("enterId", mEnterpriseId);
		DebugUtil.log("data=", new Gson().toJson(map));
		loadingDialog.show();
		mPresenter.checkGuardian(map);
	}

	/**
	 * Camera and gallery both set media type 3, and mIsTakePhoto records which source was used.
	 */
	private void chooseMedia(int operType) {
		new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
			@Override
			public void camera() {
				mImgVideoType = 3;
				mIsTakePhoto = true;
				me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
				builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
				builder.e(0);
				builder.a().j();
			}

			@Override
			public void photo() {
				mImgVideoType = 3;
				mIsTakePhoto = false;
				PhotoSelUtil.singlePhoto(mActivity, false);
			}
		}).show();
	}
	/**
	 * 关闭软键盘
	 */
	private void closeSoft(){
		// Hiding the keyboard is delayed 300 ms through the scroll view.
		scroll_view.postDelayed(this::hideKeyboard,300);
	}

	/**
	 * Clears the chosen device and restores the prompt hint.
	 */
	private void deleteAnalysisDevice(){
		iv_device.setVisibility(View.GONE);
		tv_device.setText("");
		tv_device.setHint("请选择分析设备");
	}

	/**
	 * Unassigns every measure held by this user, setting the id to 0 and the name to empty. The
	 * measures stay in the list so that they show as unassigned.
	 */
	private void deleteAqcsData(int userId){
		for(int i=0;i<list_aqcs_data.size();i++){
			if(list_aqcs_data.get(i).getCheckUserId() == userId){
				list_aqcs_data.get(i).setCheckUserId(0);
				list_aqcs_data.get(i).setCheckUserName("");
			}
		}

	}
}
