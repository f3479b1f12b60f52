package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hoisting-type job ticket apply/modify screen: it fills defaults for a new ticket, manages role
 * pickers and aqcs rows, and switches to review mode.
 */
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements
		View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

	private Context mContext;
	private FragmentActivity mActivity;

	private int mImgVideoType;
	private String mUserName;
	private int mEnterpriseId;
	private LoginRecord.object mUserInfo;
	private String mFinalSignUrl;
	private String mFinalReviewSignUrl;
	private int groupId;
	private int mCheckTicketPeopleId;
	private int mClickAqcsPeopleIndex;
	private int mEduCheckId;
	private int mJdrId;
	private int mOverId;
	private List<Integer> mOtherApproveIdList;
	private List<String> mOtherApproveList;
	private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
	private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
	private SelectAqcsPresenter selectAqcsPresenter;
	private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
	private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

	@ViewInject(id = R.id.et_work_num)
	private EditText et_work_num;
	@ViewInject(id = R.id.tv_apply_work_unit)
	private EditText tv_apply_work_unit;
	@ViewInject(id = R.id.tv_work_level, needClick = true)
	private TextView tv_work_level;
	@ViewInject(id = R.id.img_video_zjz)
	ImgVideoLayout img_video_zjz;
	@ViewInject(id = R.id.tx_video_num, needClick = true)
	private TextView tx_video_num;
	@ViewInject(id = R.id.iv_video_num, needClick = true)
	private ImageView iv_video_num;
	@ViewInject(id = R.id.tv_device, needClick = true)
	private TextView tv_device;
	@ViewInject(id = R.id.ivl)
	private ImgVideoLayout ivl;
	@ViewInject(id = R.id.iv_approve_photo)
	private ImgVideoLayout iv_approve_photo;
	@ViewInject(id = R.id.ll_xcjh)
	private LinearLayout ll_xcjh;

	@ViewInject(id = R.id.tv_edu_user, needClick = true)
	private TextView tv_edu_user;
	@ViewInject(id = R.id.iv_edu_user, needClick = true)
	private ImageView iv_edu_user;
	@ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
	private TextView tv_check_ticket_people;
	@ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
	private ImageView iv_check_ticket_people;
	@ViewInject(id = R.id.tv_jdr, needClick = true)
	private TextView tv_jdr;
	@ViewInject(id = R.id.iv_jdr, needClick = true)
	private ImageView iv_jdr;
	@ViewInject(id = R.id.tv_over, needClick = true)
	private TextView tv_over;
	@ViewInject(id = R.id.iv_over, needClick = true)
	private ImageView iv_over;
	@ViewInject(id = R.id.cw_review_sign)
	private CommonSignWidget cw_review_sign;

	private int mWorkLevelIndex = 2;

	@ViewInject(id = R.id.tv_work_apply_time)
	private TextView tv_work_apply_time;
	//申请人
	@ViewInject(id = R.id.common_sign_widget)
	private CommonSignWidget common_sign_widget;
	@ViewInject(id = R.id.fl_review_layout)
	private FrameLayout fl_review_layout;

	private JobTicketApplyModifyPresenter mPresenter;
	private String mWorkId;
	private int mUserId;
	private String endDate;
	private int isMe;
	private String checkUserName;
	private String checkUserId;
	private String aqcsNumber;

	private void initAddPage(){
		try {
			// Work number is the current time down to milliseconds, giving a 17-digit string.
			et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_apply_work_unit.setText(mUserInfo.organName);
		tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
		initStartEndTime();
		initHuanJieData();
		ivl.setLocalPick(mActivity, "", this::openCameraForSlot1Alt, this::previewIvlPhoto);
		iv_approve_photo.setLocalPick(mActivity, "", this::openCameraForSlot4Alt, this::previewApprovePhoto2);
		img_video_zjz.setLocalPick(JobTicketApplyModify4HoistingActivity.this,"证件照",this::chooseMedia,this::previewCertImage);

		// When isMe is 0, the signature stored under "psd" is preloaded into the applicant
		// signature.
		if (isMe == 0) {
			mFinalSignUrl = SPUtil.getString("psd");
		}
		common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
		// mWorkLevelIndex starts at 2, so the third entry of JOB_TICKET_LEVEL4 is shown by
		// default.
		tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL4.get(mWorkLevelIndex));
	}

	private void initReviewUi(){
		ll_save_commit.setVisibility(View.GONE);
		ll_review.setVisibility(View.VISIBLE);
		fl_review_layout.setVisibility(View.VISIBLE);
		// Review mode swaps the save/commit bar for the review bar.
		il_review_st.setLocalPick(mActivity,"审核视图",this::takeReviewPhoto,this::previewReviewImage);

		if (isMe == 0) {
			mFinalReviewSignUrl = SPUtil.getString("psd");
		}
		cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));
		cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
			@Override
			public void onOriginalSignFile(String originalSingImgPath) {
				// The loading dialog stays up from capturing the signature until its upload
				// returns.
				loadingDialog.show();
			}

			@Override
			public void onUploadSignReturn(boolean isSuccess, String signUrl) {
				// The returned URL is stored whether or not the upload succeeded.
				mFinalReviewSignUrl = signUrl;
				loadingDialog.dismiss();
			}
		});
	}

	private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list){
		for (SearchUserBarbarismRecord.ListBean bean : list){
			// Only item type "2" entries are kept, and null beans are skipped. Names and ids are
			// appended together so their indexes line up.
			if (bean!=null && TextUtils.equals("2",bean.getItemType())){
				mOtherApproveList.add(bean.getUserName());
				mOtherApproveIdList.add(bean.getUserId());
			}
		}
	}

	private void initHuanJieData(){
		// All four roles default to the current user's name. Their ids are not set here.
		iv_edu_user.setVisibility(View.VISIBLE);
		tv_edu_user.setText(mUserName);
		iv_check_ticket_people.setVisibility(View.VISIBLE);
		tv_check_ticket_people.setText(mUserName);
		iv_jdr.setVisibility(View.VISIBLE);
		tv_jdr.setText(mUserName);
		iv_over.setVisibility(View.VISIBLE);
		tv_over.setText(mUserName);
	}

	private int mIvPosition2 = 0;
	private void takeReviewPhoto(int i) {
		// Records the tapped slot and media type 2 so the camera result can be routed back to the
		// review picture layout.
		mIvPosition2 = i;
		mImgVideoType = 2;
		// opens the camera-only media picker
		me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
		builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
		builder.e(0);
		builder.a().j();
	}

	private void onAqcsPeopleClick(int mClickAqcsPeopleIndex, View v){
		// Remembers which aqcs row was tapped. The person chosen under request code 1081 replaces
		// that row.
		this.mClickAqcsPeopleIndex = mClickAqcsPeopleIndex;
		getSubCompany(1081);
	}

	private void removeAqcsPeople(int i,View v){
		// The list is changed first, then the views are rebuilt from it.
		mAqcsPeopleList.remove(i);
		addAqcsPeopleData();
	}

	private void previewCertImage(String s) {
		GalleryUtil.toGallery(JobTicketApplyModify4HoistingActivity.this, s, img_video_zjz);
	}

	private void previewApprovePhoto2(String s) {
		GalleryUtil.toGallery(mActivity, s, iv_approve_photo);
	}

	private void getAqcsData(){
		mPresenter.getAqcsInfo(mWorkId, mUserId);
	}

	private void getAqcsListData(){
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", mEnterpriseId);
		map.put("types", 4);
		selectAqcsPresenter.getAqcsData(map);
	}

	private void getAqcsNumberData(Intent intent){
		ArrayList<SelectAqcsResultBean> resultList = intent.getParcelableArrayListExtra("list_all");
		checkUserName = intent.getStringExtra("checkUserName");
		checkUserId = intent.getStringExtra("checkUserId");
		aqcsNumber = intent.getStringExtra("aqcsNumber");
		list_aqcs_data = resultList;
		SelectAqcsViewBean viewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
		// Removing and re-adding at the same index replaces the clicked row in place, keeping the
		// order of the other rows. mClickAqcsPeopleIndex must still hold the index stored by
		// onAqcsPeopleClick.
		list_aqcs_view.remove(mClickAqcsPeopleIndex);
		list_aqcs_view.add(mClickAqcsPeopleIndex, viewBean);
		// The shared fields are cleared after use, so a later person pick builds its row with an
		// empty number.
		aqcsNumber = "";
		checkUserName = "";
		checkUserId = "";
		addAqcsView();
	}

	private void getAqcsPeopleData(Intent intent){
		SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) intent.getParcelableExtra("bean");
		boolean alreadyAdded = false;
		if (CollectionUtil.notEmpty(list_aqcs_view)){
			for (SelectAqcsViewBean viewBean : list_aqcs_view){
				// A person counts as a duplicate when a row's checkUserId, parsed as an int,
				// equals the picked bean's id.
				if (WorkUtil.getInt(viewBean.getCheckUserId()) == bean.id){
					alreadyAdded = true;
					break;
				}
			}
		}
		if (alreadyAdded){
			DebugUtil.toast("已经添加过了~");
		} else {
			// A userId of 0 is treated as unset and falls back to the bean's id.
			if (bean.userId == 0){
				bean.userId = bean.id;
			}
			// The clicked row's previous person is deleted from the aqcs data before its row is
			// replaced.
			deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));
			checkUserName = bean.userName;
			checkUserId = String.valueOf(bean.userId);
			SelectAqcsViewBean viewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
			list_aqcs_view.remove(mClickAqcsPeopleIndex);
			list_aqcs_view.add(mClickAqcsPeopleIndex, viewBean);
			addAqcsView();
		}
	}

	private void getAssessment(int requestCode){
		Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
		intent.putExtra("types", 4);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	private void getData(){
		loadingDialog.show();
		mPresenter.getJobTicketInfo(mWorkId, mUserId);
	}

	private void getDrawMap(int requestCode){
		Intent intent = new Intent(mContext, DrawMapActivity.class);
		// Passes the existing points so the map screen opens with the current drawing.
		intent.putExtra("map_points", mPoints);
		intent.putExtra("groupId", groupId);
		intent.putExtra("draw", 1);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	private void getJhrData(){
		if (ll_xcjh.getChildCount() > 0){
			// Child i of ll_xcjh is paired with entry i of mXcjhPeopleList, so both must keep the
			// same order and length. Each row needs at least one uploaded certificate picture,
			// because only the first is read.
			for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
				View view = ll_xcjh.getChildAt(i);
				EditText et_number = (EditText) view.findViewById(R.id.et_number);
				ImgVideoLayout iv_zjz = (ImgVideoLayout) view.findViewById(R.id.iv_zjz);
				mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
				mXcjhPeopleList.get(i).certPic = (String) iv_zjz.getLocalUploadList().get(0);
			}
			DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
		}
	}

	private ArrayList<String> getNetImg(String s){
		ArrayList<String> imgs = new ArrayList<>();
		// Only bracketed strings are parsed as a JSON list. Empty or non-array input, or a failed
		// parse, yields an empty list.
		if (!TextUtils.isEmpty(s) && s.contains("[") && s.contains("]")){
			try {
				imgs = (ArrayList<String>) GsonUtil.getGson().fromJson(s, new TypeToken<List<String>>(){}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imgs;
	}

	private void getSelectList(int requestCode, int types){
		Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
		intent.putExtra("types", types);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	private void getSubCompany(int requestCode){
		Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
		intent.putExtra("type", 2);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	private void getWorkPlace(int requestCode){
		Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
		// The enterprise id is sent as a string extra.
		intent.putExtra("enterpriseId", "" + mEnterpriseId);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	private void deleteVideoNum(){
		iv_video_num.setVisibility(View.GONE);
		mVideoDeviceNo = "";
		tx_video_num.setText("");
		tx_video_num.setHint("请选择移动视频");
		// A device linked to the video number is cleared with it, and device selection is enabled
		// again.
		if (isQitiNo == 1) {
			isQitiNo = 0;
			deleteAnalysisDevice();
			tv_device.setEnabled(true);
		}
	}
	private void deleteOver(){
		iv_over.setVisibility(View.GONE);
		// An id of 0 means no person is selected.
		mOverId = 0;
		tv_over.setText("");
		tv_over.setHint("请选择结束人");
	}
	private void deleteJdr(){
		iv_jdr.setVisibility(View.GONE);
		mJdrId = 0;
		tv_jdr.setText("");
		tv_jdr.setHint("请选择交底人");
	}
	private void deleteEduUser(){
		iv_edu_user.setVisibility(View.GONE);
		mEduCheckId = 0;
		tv_edu_user.setText("");
		tv_edu_user.setHint("请选择现场教育审批人");
	}
	private void deleteCheckTicketPeople(){
		iv_check_ticket_people.setVisibility(View.GONE);
		mCheckTicketPeopleId = 0;
		tv_check_ticket_people.setText("");
		tv_check_ticket_people.setHint("请选择验票人");
	}

	private void initStartEndTime(){
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, so one is added before zero-padding, e.g. month index 2
		// becomes "03".
		month+=1;
		String month_s = month < 10?"0"+month:month+"";
		int day = calendar.get(Calendar.DATE);
		String day_s = day<10?"0"+day:day+"";
		startDate = year+"-"+month_s+"-"+day_s;
		endDate = startDate;

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int hour_before1 = hour+1;
		// Start time is the next whole hour, except late evening where it stays at 22. Hour 14
		// gives "15:00:00" and hour 8 gives "09:00:00", while hours 22 and 23 both give
		// "22:00:00".
		int hour_1 = hour_before1 > 23?22:hour_before1;
		int hour_before2 = hour+2;
		int hour_2 = hour_before2 > 23?22:hour_before2;
		int h_2 = hour_before2>23?hour_2:hour_1;
		String hourStr = h_2 + "";
		if(hourStr.length()==1){
			hourStr = "0" + hourStr;
		}
		startHms = hourStr + ":00" + ":00";
		// End time starts equal to the start time, just as endDate equals startDate.
		endHms = startHms;
	}

	private String mVideoDeviceNo;//视频编号
	private int isQitiNo;

	private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> characeterBeanList){
		// Null beans are skipped. Returns "" when no user remains, otherwise a JSON array of
		// id/name pairs.
		if (CollectionUtil.notEmpty(characeterBeanList)){
			List<JobTicketBean.User> userList = new ArrayList<>();
			for (SearchUserBarbarismRecord.ListBean bean : characeterBeanList){
				if (bean!=null){
					userList.add(new JobTicketBean.User(bean.userId,bean.userName));
				}
			}
			if (CollectionUtil.notEmpty(userList)){
				return GsonUtil.getGson().toJson(userList);
			}
		}
		return "";
	}

	private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> characeterBeanList){
		List<JobTicketXcjBean> xcjList = new ArrayList<>();
		if (CollectionUtil.notEmpty(characeterBeanList)){
			for (SearchUserBarbarismRecord.ListBean bean : characeterBeanList){
				if (bean!=null){
					JobTicketXcjBean ticketXcjBean = new JobTicketXcjBean();
					ticketXcjBean.setUserId(bean.userId);
					ticketXcjBean.setUserName(bean.userName);
					ticketXcjBean.setCertNo(bean.certNo);
					xcjList.add(ticketXcjBean);
				}
			}
		}
		return xcjList;
	}

	private void hideOrOpenBase(){
		// The flag means "currently open", so the first call hides the section. Selected state
		// marks it as collapsed.
		ll_base.setVisibility(mBaseIsOpen?View.GONE:View.VISIBLE);
		tv_base.setSelected(mBaseIsOpen);
		mBaseIsOpen = !mBaseIsOpen;
	}
	private void hideOrOpenWorkUser(){
		ll_work_user_container.setVisibility(mWorkUserIsOpen?View.GONE:View.VISIBLE);
		tv_work_user_title.setSelected(mWorkUserIsOpen);
		mWorkUserIsOpen = !mWorkUserIsOpen;
	}
	private void hideOrOpenJhr(){
		ll_jhr_container.setVisibility(mJhrIsOpen?View.GONE:View.VISIBLE);
		tv_jhr_title.setSelected(mJhrIsOpen);
		mJhrIsOpen = !mJhrIsOpen;
	}
	private void hideOrOpenJcsb(){
		ll_jcsb_container.setVisibility(mJcsbIsOpen?View.GONE:View.VISIBLE);
		tv_jcsb_title.setSelected(mJcsbIsOpen);
		mJcsbIsOpen = !mJcsbIsOpen;
	}
	private void hideOrOpenOther(){
		ll_other.setVisibility(mOtherIsOpen?View.GONE:View.VISIBLE);
		tv_other.setSelected(mOtherIsOpen);
		mOtherIsOpen = !mOtherIsOpen;
	}

	@ViewInject(id = R.id.ll_base_container)
	private LinearLayout ll_base;
	@ViewInject(id = R.id.tv_base,needClick = true)
	private TextView tv_base;
	private boolean mBaseIsOpen = true;

	@ViewInject(id = R.id.ll_work_user_container)
	private LinearLayout ll_work_user_container;
	@ViewInject(id = R.id.tv_work_user_title,needClick = true)
	private TextView tv_work_user_title;
	private boolean mWorkUserIsOpen = true;

	@ViewInject(id = R.id.ll_jhr_container)
	private LinearLayout ll_jhr_container;
	@ViewInject(id = R.id.tv_jhr_title,needClick = true)
	private TextView tv_jhr_title;
	private boolean mJhrIsOpen = true;

	@ViewInject(id = R.id.ll_jcsb_container)
	private LinearLayout ll_jcsb_container;
	@ViewInject(id = R.id.tv_jcsb_title,needClick = true)
	private TextView tv_jcsb_title;
	private boolean mJcsbIsOpen = true;

	@ViewInject(id = R.id.ll_other)
	private LinearLayout ll_other;
	@ViewInject(id = R.id.tv_other,needClick = true)
	private TextView tv_other;
	private boolean mOtherIsOpen = true;

	private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

	private void getWorkUserInfoByInput(){
		JobTicketUserInfoInputDialog dialog = new JobTicketUserInfoInputDialog(mContext,4,
				bean-> selectFireUser(bean));
		dialog.show();
	}
}
