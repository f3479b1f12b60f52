package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for a blind-plate job ticket. It loads a saved FireParamBean into the form and lets
 * the user change its people, times, photos and work place.
 */
public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

	private FragmentActivity mActivity;
	private int mModifyId;
	private int mActivityType;
	private String mZyjtPhotos;
	private String mBstPhotos;
	private String posType;
	@ViewInject(id = R.id.ivl)
	private ImgVideoLayout ivl;
	@ViewInject(id = R.id.iv_approve_photo)
	private ImgVideoLayout iv_approve_photo;

	@ViewInject(id = R.id.iv_work_area, needClick = true)
	private ImageView iv_work_area;
	@ViewInject(id = R.id.et_work_num)
	private EditText et_work_num;
	@ViewInject(id = R.id.iv_device, needClick = true)
	private ImageView iv_device;
	@ViewInject(id = R.id.iv_edu_user, needClick = true)
	private ImageView iv_edu_user;
	@ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
	private ImageView iv_check_ticket_people;
	@ViewInject(id = R.id.iv_jdr, needClick = true)
	private ImageView iv_jdr;
	@ViewInject(id = R.id.iv_over, needClick = true)
	private ImageView iv_over;
	@ViewInject(id = R.id.iv_video_num, needClick = true)
	private ImageView iv_video_num;
	@ViewInject(id = R.id.tv_apply_work_unit)
	private EditText tv_apply_work_unit;
	@ViewInject(id = R.id.iv_project_docking, needClick = true)
	private ImageView iv_project_docking;
	@ViewInject(id = R.id.tv_project_docking, needClick = true)
	private TextView tv_project_docking;
	@ViewInject(id = R.id.et_risk_result)
	private EditText et_risk_result;
	@ViewInject(id = R.id.cb_d)
	private CheckBox cb_d;
	@ViewInject(id = R.id.cb_c)
	private CheckBox cb_c;
	@ViewInject(id = R.id.et_guandao)
	private EditText et_guandao;
	@ViewInject(id = R.id.et_jiezhi)
	private EditText et_jiezhi;
	@ViewInject(id = R.id.et_wendu)
	private EditText et_wendu;
	@ViewInject(id = R.id.et_yali)
	private EditText et_yali;
	@ViewInject(id = R.id.et_cailiao)
	private EditText et_cailiao;
	@ViewInject(id = R.id.et_guige)
	private EditText et_guige;
	@ViewInject(id = R.id.et_bianhao)
	private EditText et_bianhao;
	@ViewInject(id = R.id.et_blind_bh)
	private EditText et_blind_bh;
	@ViewInject(id = R.id.et_bzr)
	private EditText et_bzr;
	@ViewInject(id = R.id.tv_start_time, needClick = true)
	private TextView tv_start_time;
	@ViewInject(id = R.id.tv_end_time, needClick = true)
	private TextView tv_end_time;
	@ViewInject(id = R.id.et_accept_jdr)
	private EditText et_accept_jdr;
	@ViewInject(id = R.id.ivl_blind)
	private ImgVideoLayout ivl_blind;
	@ViewInject(id = R.id.common_sign_widget)
	private CommonSignWidget common_sign_widget;
	@ViewInject(id = R.id.tv_work_place, needClick = true)
	TextView tv_work_place;
	@ViewInject(id = R.id.ll_early_warning_time)
	LinearLayout ll_early_warning_time;
	@ViewInject(id = R.id.tv_early_warning_time, needClick = true)
	TextView tv_early_warning_time;

	@ViewInject(id = R.id.tv_electron_fence, needClick = true)
	private TextView tv_electron_fence;

	@ViewInject(id = R.id.tv_work_apply_time)
	private TextView tv_work_apply_time;
	@ViewInject(id = R.id.et_work_unit)
	private EditText et_work_unit;
	@ViewInject(id = R.id.et_work_charge_person)
	private EditText et_work_charge_person;
	@ViewInject(id = R.id.tv_work_area, needClick = true)
	private TextView tv_work_area;

	private String mZyType;	// 堵盲板、抽盲板
	private String startDate, startHms, endDate, endHms;
	private boolean mSelectDmb, mSelectCmb;
	private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
	private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
	private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
	private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
	private List<SearchUserBarbarismRecord.ListBean> ccUsers;
	private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
	private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
	private int mEduCheckId;
	private int groupId;
	private int jobUserId;	// 作业负责人id
	private String mFinalSignUrl;
	private int mApplyUserId;
	private String mApplyUserName;
	private String points;
	private int isOpenManyAccept;// 是否多人接收作业任务
	private int process;
	private int riskPointId;// 风险点的id【作业地点】
	private int fenceId;// 电子围栏id【作业地点】
	private String fenceName;// 电子围栏的名字【作业地点】

	@Override
	protected void bindMvp() {
		// Missing int extras default to 0.
		Intent intent = getIntent();
		if (intent != null) {
			mActivityType = intent.getIntExtra("entryType", 0);
			mWorkId = intent.getStringExtra("workId");
			approvalUserId = intent.getIntExtra("userId", 0);
			approvalUserName = intent.getStringExtra("userName");
			type = intent.getIntExtra("type", 0);
		}
		mPresenter = new JobTicketApplyModifyPresenter(this);
		selectAqcsPresenter = new SelectAqcsPresenter(this);
	}

	@Override
	public void checkError(String msg) {
		// The loading dialog is closed before the toast so a failed check does not leave the
		// screen blocked.
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	private void showModifyBaseData(FireParamBean data) {
		process = data.process;
		isOpenManyAccept = data.isOpenManyAccept;
		et_accept_jdr.setText(StringUtil.empty(data.acceptConfideUserName));

		mApplyUserId = data.getApplyUserId();
		mApplyUserName = data.getApplyUserName();
		mModifyId = data.getId();

		et_work_num.setText(data.num);
		tv_apply_work_unit.setText(data.getApplyDept());
		mZyType = data.getZyType();
		// Only an exact match of either type string checks a box. Any other value, including
		// empty, leaves both unchecked.
		mSelectDmb = "堵盲板".equals(mZyType);
		cb_d.setChecked(mSelectDmb);
		mSelectCmb = "抽盲板".equals(mZyType);
		cb_c.setChecked(mSelectCmb);
		et_guandao.setText(data.content);
		et_jiezhi.setText(data.mediumName);
		et_wendu.setText(data.temperature);
		et_yali.setText(data.pressure);
		et_cailiao.setText(data.blindPlateMate);
		et_guige.setText(data.spec);
		et_bianhao.setText(data.numbers);
		et_blind_bh.setText(data.getPicNum());
		et_bzr.setText(data.getBzPerson());
		String projectCounterpart = StringUtil.empty(data.getProjectCounterpart());
		// The icon is only ever made visible here, never hidden, so an empty value keeps whatever
		// visibility it already had.
		if(!TextUtils.isEmpty(projectCounterpart)){
			iv_project_docking.setVisibility(View.VISIBLE);
		}
		tv_project_docking.setText(projectCounterpart);
		et_risk_result.setText(data.getRiskAssessment());

		String startTime = data.startTime;
		String endTime = data.endTime;
		// If either time is missing, defaults are filled first. Whichever stored time is present
		// then overwrites its own half, so a ticket with only a start time keeps it and gets a
		// default end.
		if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
			initStartEndTime();
		}

		if (!TextUtils.isEmpty(startTime)) {
			tv_start_time.setText(startTime);
			// The date is the part before the first space and the clock time the part after it. A
			// value with no space still shows in the view but leaves startDate and startHms
			// unchanged.
			String[] split = startTime.split(" ");
			if (split.length > 1) {
				startDate = split[0];
				startHms = split[1];
			}
		}
		if (!TextUtils.isEmpty(endTime)) {
			tv_end_time.setText(endTime);
			String[] split = endTime.split(" ");
			if (split.length > 1) {
				endDate = split[0];
				endHms = split[1];
			}
		}
		mBstPhotos = data.getDangerIdentPic();
		ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), position -> onDangerPhotoPosition(position),
				url -> onDangerPhotoUrl(url));
		iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(data.approvePhoto), position -> onApprovePhotoPosition(position),
				url -> onApprovePhotoUrl(url));
		mZyjtPhotos = data.picture;

		ivl_blind.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mZyjtPhotos), position -> onBlindPhotoPosition(position),
				url -> onBlindPhotoUrl(url));
		setModifyReviewer(data);
		setOtherZyData(data);

		et_work_unit.setText(data.zyDept);
		et_work_charge_person.setText(data.getJobUserName());
		jobUserId = data.jobUserId;
		List<SpecialOperatingVosRecord.ListBean> tZyOpers = data.tZyOpers;
		if (CollectionUtil.notEmpty(tZyOpers)) {
			// mWorkUsers takes the bean's list itself, not a copy, so later removals also change
			// data.tZyOpers.
			mWorkUsers = tZyOpers;
			addFireView();
		}
		mFinalSignUrl = WorkUtil.getSignToSting(data.applySign);
		// The signature widget is set only when a stored signature exists.
		if (!TextUtils.isEmpty(mFinalSignUrl)) {
			common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
		}

		// Entry types 3 and 4 show the stored apply time. Every other entry shows the current
		// time.
		if (mActivityType == 3 || mActivityType == 4) {
			tv_work_apply_time.setText(data.getApplyTime());
		} else {
			tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
		}

		showModifyOtherData(data);

		points = StringUtil.empty(data.points);
		// Gson returns null for an empty string, so mPoints can be null here when no fence points
		// were saved. The fence group, early-warning row and duration are shown only when points
		// exist. A duration of 0 leaves the label unchanged.
		mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
		}.getType());
		if (CollectionUtil.notEmpty(mPoints)) {
			tv_work_place.setText("已绘制");
			groupId = data.groupId;
			ll_early_warning_time.setVisibility(View.VISIBLE);
			if(data.outDuration != 0){
				tv_early_warning_time.setText(data.outDuration + "分钟");
			}
		}

		riskPointId = data.riskPointId;
		posType = StringUtil.empty(data.posType);
		String riskPointArea = data.riskPointArea;
		String riskPointName = data.riskPointName;

		// Nothing is shown without a risk point name. With an area present, the label reads
		// area-name, for example "A-B".
		if(TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
			tv_work_area.setText(riskPointName);
			iv_work_area.setVisibility(View.VISIBLE);
		}else if(!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
			tv_work_area.setText(riskPointArea + "-" + riskPointName);
			iv_work_area.setVisibility(View.VISIBLE);
		}

		fenceId = data.fenceId;
		fenceName = StringUtil.empty(data.fenceName);
		tv_electron_fence.setText(fenceName);
	}

	private void showModifyCcData(FireParamBean data) {
		if (!TextUtils.isEmpty(data.copyInformation)) {
			List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(data.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
			}.getType());
			if (CollectionUtil.notEmpty(list)) {
				this.ccUsers = list;
				addCCView();
			}
		}
	}

	private void showModifyCheckPeople(FireParamBean data) {
		String checkUserStr = data.getCheckUserStr();
		if (TextUtils.isEmpty(checkUserStr)) return;
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(checkUserStr, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		// Parsed users are appended to mCheckPeopleList without clearing it first, so running this
		// twice lists each person twice. Null entries in the JSON are skipped.
		if (CollectionUtil.notEmpty(list)) {
			for (JobTicketBean.User user : list) {
				if (null != user) {
					SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
					bean.setUserId(user.getId());
					bean.setUserName(user.getName());
					mCheckPeopleList.add(bean);
				}
			}
			if (CollectionUtil.notEmpty(mCheckPeopleList)) {
				addCheckPeopleData();
			}
		}
	}

	private void showModifyOtherData(FireParamBean data) {
		showModifyApproveData(data);

		devIdCard = StringUtil.empty(data.devIdCard);
		tv_device.setText(devIdCard);
		iv_device.setVisibility(TextUtils.isEmpty(data.devIdCard) ? View.GONE : View.VISIBLE);

		// isOpenMultiplePeople decides which stored format of safety measures is read. The two
		// formats are not mixed.
		if (isOpenMultiplePeople == 1) {
			showModifyMultipleAqcs(data);
		} else {
			showModifyAqcs(data);
		}

		showModifyXcjh(data);

		// 教育负责人
		mEduCheckId = transformInteger(data.getEduApproveUserId());
		String userName = data.getEduApproveUserName();
		tv_edu_user.setText(StringUtil.empty(userName));
		iv_edu_user.setVisibility(TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE);
		mCheckTicketPeopleId = data.getCheckTicketPersion();
		String userName2 = data.getCheckTicketPersionName();
		tv_check_ticket_people.setText(StringUtil.empty(userName2));
		iv_check_ticket_people.setVisibility(TextUtils.isEmpty(userName2) ? View.GONE : View.VISIBLE);
		// 交底人
		mJdrId = transformInteger(data.getConfideUserId());
		String userName3 = data.getConfideUserName();
		tv_jdr.setText(StringUtil.empty(userName3));
		iv_jdr.setVisibility(TextUtils.isEmpty(userName3) ? View.GONE : View.VISIBLE);
		// 完工会签人
		mOverId = transformInteger(data.getFinishUserId());
		String userName4 = data.getFinishUserName();
		tv_over.setText(StringUtil.empty(userName4));
		iv_over.setVisibility(TextUtils.isEmpty(userName4) ? View.GONE : View.VISIBLE);
		showModifyCheckPeople(data);
		showModifyCcData(data);
		// 视频点位
		mVideoDeviceNo = data.getVideoDeviceNo();
		String userName5 = data.getVname();
		tx_video_num.setText(StringUtil.empty(userName5));
		iv_video_num.setVisibility(TextUtils.isEmpty(userName5) ? View.GONE : View.VISIBLE);

	}

	private void showModifyXcjh(FireParamBean data) {
		List<JobTicketXcjBean> currentGuardianList = data.getCurrentGuardianList();
		if (CollectionUtil.notEmpty(currentGuardianList)) {
			for (JobTicketXcjBean bean : currentGuardianList) {
				if (null != bean) {
					SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
					// Both id and userId carry the same user id.
					listBean.id = bean.getUserId();
					listBean.setUserId(bean.getUserId());
					listBean.setUserName(bean.getUserName());
					listBean.certNum = bean.getCertNo();
					listBean.certPic = bean.getCertPhoto();
					mXcjhPeopleList.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
				addXcjhPeopleData();
			}
		}
	}

	private void showModifyAqcs(FireParamBean data) {
		String secuMeasStr = data.getSecuMeasStr();
		if (TextUtils.isEmpty(secuMeasStr)) return;
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(secuMeasStr, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		// Null users are skipped, and the section is redrawn only if at least one user was
		// collected.
		if (CollectionUtil.notEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				JobTicketBean.User user = list.get(i);
				if (null != user) {
					SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
					bean.setUserId(user.getId());
					bean.setUserName(user.getName());
					mAqcsPeopleList.add(bean);
				}
			}
			if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
				addAqcsPeopleData();
			}
		}
	}

	/**
	 * If the bean has no measure list, it is fetched from the server. The selected-measure views
	 * are rebuilt only when the stored user JSON is non-empty.
	 */
	private void showModifyMultipleAqcs(FireParamBean data) {
		String secuMeasUserStr = data.secuMeasUserStr;

		list_aqcs_data = data.secuMeasNewList;
		if(CollectionUtil.isEmpty(list_aqcs_data)){
			getAqcsListData();
		}

		if (TextUtils.isEmpty(secuMeasUserStr)) return;

		list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>() {}.getType());
		addAqcsView();
	}

	private void showStart() {
		// 必填项的红点标记
		if (mActivityType == 3) {
			iv_start_aqcs.setVisibility(View.VISIBLE);
			iv_start_xcjh.setVisibility(View.VISIBLE);
			iv_start_check_ticket.setVisibility(View.VISIBLE);
			iv_start_jdr.setVisibility(View.VISIBLE);
			iv_start_over.setVisibility(View.VISIBLE);
			iv_start_check_people.setVisibility(View.VISIBLE);
			iv_start_edu.setVisibility(View.VISIBLE);
		} else {
			iv_start_aqcs.setVisibility(View.GONE);
			iv_start_xcjh.setVisibility(View.GONE);
			iv_start_check_ticket.setVisibility(View.GONE);
			iv_start_jdr.setVisibility(View.GONE);
			iv_start_over.setVisibility(View.GONE);
			iv_start_check_people.setVisibility(View.GONE);
			iv_start_edu.setVisibility(View.GONE);
		}
	}

	/**
	 * The extra keys must match those read in bindMvp.
	 */
	public static void start(Context context, int entryType, String workId, int userId, String userName, int type) {
		Intent intent = new Intent(context, JobTicketApplyModify8BlindActivity.class);
		intent.putExtra("entryType", entryType);
		intent.putExtra("workId", workId);
		intent.putExtra("userId", userId);
		intent.putExtra("userName", userName);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * Treated as empty unless the list has exactly three entries and at least one of them is
	 * non-empty. For example, ["", "a", ""] is not empty, while ["a", "b"] is empty because its
	 * size is 2.
	 */
	private boolean stringListIsEmpty(ArrayList<String> list) {
		if (CollectionUtil.isEmpty(list)) return true;
		if (list.size() != 3) return true;
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(list.get(i))) return false;
		}
		return true;
	}

	private void toConfirmOrLookUser(int isMultiple) {
		Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
		intent.putExtra("type", isMultiple);
		startActivityForResult(intent, 100);
		IntentUtil.startAnim(mActivity);
	}

	private void toFireLookUser() {
		Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
		startActivityForResult(intent, 101);
		IntentUtil.startAnim(mActivity);
	}

	private void toOrgList(int position, SubEnterpriseRecord.ObjectBean bean) {
		Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
		intent.putExtra("enterpriseId", "" + bean.subEnterId);
		intent.putExtra("enterpriseName", bean.subEnterName);
		// The list position doubles as the request code. FragmentActivity accepts only codes that
		// fit in the lower 16 bits, so the position must stay below 65536 and must not collide
		// with the fixed codes 100, 101 and 141.
		startActivityForResult(intent, position);
		IntentUtil.startAnim(mActivity);
	}

	private void toOrgList2() {
		Intent intent = new Intent(mContext, OrgListDangerActivity.class);
		intent.putExtra("enterpriseId", "" + mEnterpriseId);
		intent.putExtra("enterpriseName", mEnterpriseName);
		startActivityForResult(intent, 141);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * A null id maps to 0, so an unset person reads as id 0.
	 */
	private int transformInteger(Integer status){
		return status == null ? 0 : status;
	}

	private void removeCheckPeople(int position, View v) {
		mCheckPeopleList.remove(position);
		addCheckPeopleData();
	}

	/**
	 * Keeps the two blind-plate boxes exclusive. Checking this box selects the removal type and
	 * clears the other box. Unchecking it empties mZyType only when the other type is not
	 * selected, so the other box's type is never wiped.
	 */
	private void onCmbCheckChanged(CompoundButton buttonView, boolean isChecked) {
		mSelectCmb = isChecked;
		if (isChecked) {
			mZyType = "抽盲板";
			cb_d.setChecked(false);
		} else if (!mSelectDmb) {
			mZyType = "";
		}
	}

	private void chooseCheckPeople(int position, View v) {
		// The clicked slot index and the picker flag are recorded before the picker opens. Mode 2
		// is passed as the picker's type extra.
		mClickCheckPeopleIndex = position;
		isFireUser = 55;
		toConfirmOrLookUser(2);
	}

	private void removeFireUser(int position, View v) {
		// Removes the entry from both the data list and the layout at the same position, then
		// redraws. The two must stay in step.
		mWorkUsers.remove(position);
		ll_fire_users.removeViewAt(position);
		addFireView();
	}

}
