package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.brarevex.ee.ui.activity.HuaBanActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectListActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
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
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.tv_apply_work_unit)private EditText tv_apply_work_unit; //申请作业单位
	@ViewInject(id = R.id.img_video_zjz)
	ImgVideoLayout img_video_zjz;
	@ViewInject(id = R.id.scroll_view)
	private NestedScrollView scroll_view;
	@ViewInject(id = R.id.tv_work_apply_time)private TextView tv_work_apply_time; //申请时间
	@ViewInject(id = R.id.et_work_num)private EditText et_work_num; //作业票编码
	@ViewInject(id = R.id.iv_device,needClick = true)private ImageView iv_device; //删除分析设备
	@ViewInject(id = R.id.tv_device,needClick = true)private TextView tv_device; //分析设备
	@ViewInject(id = R.id.ivl)		private ImgVideoLayout ivl;
	@ViewInject(id = R.id.ll_other)private LinearLayout ll_other;
	@ViewInject(id = R.id.tv_other,needClick = true)private TextView tv_other; //其他信息

	@ViewInject(id = R.id.tv_over,needClick = true)private TextView tv_over; //结束人
	@ViewInject(id = R.id.iv_over,needClick = true)private ImageView iv_over; //删除结束人
	@ViewInject(id = R.id.ll_base_container)private LinearLayout ll_base;
	@ViewInject(id = R.id.tv_base,needClick = true)private TextView tv_base; //基本信息
	@ViewInject(id = R.id.iv_video_num,needClick = true)private ImageView iv_video_num; //删除移动视频设备
	@ViewInject(id = R.id.tx_video_num,needClick = true)private TextView tx_video_num; //移动视频设备
	@ViewInject(id = R.id.iv_approve_photo)private ImgVideoLayout iv_approve_photo;
	@ViewInject(id = R.id.iv_jdr,needClick = true)private ImageView iv_jdr; //删除交底人
	@ViewInject(id = R.id.tv_jdr,needClick = true)private TextView tv_jdr; //交底人
	@ViewInject(id = R.id.iv_edu_user,needClick = true)private ImageView iv_edu_user; //删除教育审核人
	@ViewInject(id = R.id.tv_edu_user,needClick = true)private TextView tv_edu_user; //教育审核人
	@ViewInject(id = R.id.iv_check_ticket_people,needClick = true)private ImageView iv_check_ticket_people;  //删除验票人
	@ViewInject(id = R.id.tv_check_ticket_people,needClick = true)private TextView tv_check_ticket_people; //验票人
	@ViewInject(id = R.id.ll_work_user_container)private LinearLayout ll_work_user_container;
	@ViewInject(id = R.id.tv_work_user_title,needClick = true)private TextView tv_work_user_title; //作业人员
	@ViewInject(id = R.id.ll_jhr_container)private LinearLayout ll_jhr_container;
	@ViewInject(id = R.id.tv_jhr_title,needClick = true)private TextView tv_jhr_title;
	@ViewInject(id = R.id.ll_xcjh)private LinearLayout ll_xcjh;
	@ViewInject(id = R.id.ll_jcsb_container)private LinearLayout ll_jcsb_container;
	@ViewInject(id = R.id.tv_jcsb_title,needClick = true)private TextView tv_jcsb_title;
	@ViewInject(id = R.id.ivl_blind)private ImgVideoLayout ivl_blind;
	@ViewInject(id = R.id.common_sign_widget)private CommonSignWidget common_sign_widget;//申请人签字

	private String mWorkId;
	private Context mContext;
	private LoginRecord.object mUserInfo;
	private JobTicketApplyModifyPresenter mPresenter;
	private FragmentActivity mActivity;
	private String mUserName,mFinalSignUrl;
	/**
	 * The person ids use 0 for "none selected", which is the value each delete method resets them
	 * to.
	 */
	private int mCheckTicketPeopleId, mJdrId, mEduCheckId, mOverId, mEnterpriseId,mUserId,isMe,groupId,isQitiNo;

	private int mIvPosition1 = 0x00;
	private int mIvPosition4 = 0x00;
	private String mVideoDeviceNo;//视频设备号
	private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
	private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
	private String checkUserName;
	private String checkUserId;
	private String aqcsNumber;
	private int mClickAqcsPeopleIndex;
	private boolean mIsTakePhoto,mBaseIsOpen = true,mWorkUserIsOpen = true,mJhrIsOpen = true,mJcsbIsOpen = true,mOtherIsOpen = true;
	private int mImgVideoType;

	private List<Integer> mOtherApproveIdList;
	private List<String> mOtherApproveList;
	private SelectAqcsPresenter selectAqcsPresenter;
	private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
	private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
	private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

	private void closeSoft() {
		scroll_view.postDelayed(() -> {
			// 隐藏软键盘
			hideKeyboard();
		},300);
	}
	
	//opt hide or show the base info panel
	private void hideOrOpenBase() {
		// The flag means "currently open", so the first call hides the panel. The title's selected
		// state is true while the panel is collapsed.
		ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
		tv_base.setSelected(mBaseIsOpen);
		mBaseIsOpen = !mBaseIsOpen;
	}

	//opt hide or show the worker info panel
	private void hideOrOpenWorkUser() {
		ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
		tv_work_user_title.setSelected(mWorkUserIsOpen);
		mWorkUserIsOpen = !mWorkUserIsOpen;
	}

	private void hideOrOpenJhr() {
		ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
		tv_jhr_title.setSelected(mJhrIsOpen);
		mJhrIsOpen = !mJhrIsOpen;
	}
	
	private void hideOrOpenJcsb() {
		ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
		tv_jcsb_title.setSelected(mJcsbIsOpen);
		mJcsbIsOpen = !mJcsbIsOpen;
	}
	
	private void hideOrOpenOther() {
		ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
		tv_other.setSelected(mOtherIsOpen);
		mOtherIsOpen = !mOtherIsOpen;
	}
	
	private void checkXcjhPeopleList() {
		Map<String,Object > map = new HashMap<>();
		// The guardians are sent as a JSON array string built from userId and userName.
		map.put("guardian",getStrByJobTicketBean(mXcjhPeopleList));
		map.put("enterId", mEnterpriseId);
		DebugUtil.log("data=",new Gson().toJson(map));
		// The loading dialog is shown before the request is sent.
		loadingDialog.show();
		mPresenter.checkGuardian(map);
	}

	/**
	 * 交底人
	 */
	private void deleteJdr()
	{
		iv_jdr.setVisibility(View.GONE);
		mJdrId = 0;
		tv_jdr.setText("");
		tv_jdr.setHint("请选择交底人");
	}

	/**
	 * 删除教育审核人
	 */
	private void deleteEduUser()
	{
		iv_edu_user.setVisibility(View.GONE);
		mEduCheckId = 0;
		tv_edu_user.setText("");
		tv_edu_user.setHint("请选择现场教育审批人");
	}

	/**
	 * 作业验票人
	 */
	private void deleteCheckTicketPeople()
	{
		iv_check_ticket_people.setVisibility(View.GONE);
		mCheckTicketPeopleId = 0;
		tv_check_ticket_people.setText("");
		tv_check_ticket_people.setHint("请选择验票人");
	}

	/**
	 * 删除结束人
	 */
	private void deleteOver()
	{
		iv_over.setVisibility(View.GONE);
		mOverId = 0;
		tv_over.setText("");
		tv_over.setHint("请选择结束人");
	}



	/**
	 * 删除移动视频设备
	 */
	private void deleteVideoNum()
	{
		iv_video_num.setVisibility(View.GONE);
		mVideoDeviceNo = "";
		tx_video_num.setText("");
		tx_video_num.setHint("请选择移动视频");
		// When isQitiNo is 1, the analysis device is tied to the video device. Removing the video
		// device also clears the analysis device and makes it selectable again.
		if (isQitiNo == 1){
			isQitiNo = 0;
			deleteAnalysisDevice();
			tv_device.setEnabled(true);

		}
	}

	/**
	 * 删除分析设备
	 */
	private void deleteAnalysisDevice() {
		// Only the display is reset here. No device id field is touched.
		iv_device.setVisibility(View.GONE);
		tv_device.setText("");
		tv_device.setHint("请选择分析设备");

	}
	private void previewApprovePhoto(String path) {
		GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
	}

	private void previewApprovePhotoAlt(String path) {
		GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
	}

	
	private void previewIvlImage(String path) {
		GalleryUtil.toGallery(mActivity, path, ivl);
	}
	private void previewIvlImageAlt(String path) {
		GalleryUtil.toGallery(mActivity, path, ivl);
	}
	
	private void onCcPeopleClick(int position,View view) {
		// The position is saved before the chooser opens so the pick can be put back into the same
		// slot. Request code 1081 is used for this choice.
		mClickAqcsPeopleIndex = position;
		getSubCompany(1081);
	}
	
	private void deleteAqcsPeople(int position,View view){
		// The people rows are rebuilt after removal so the shown rows match the list again.
		mAqcsPeopleList.remove(position);
		addAqcsPeopleData();
	}

	private void goDraw(int requestCode){
		Intent intent = new Intent(mContext, HuaBanActivity.class);
		startActivityForResult(intent,requestCode);
		IntentUtil.startAnim(mActivity);
	}

	private void launchApproveCamera(int pos) {
		// The slot and type 5 are stored before the picker opens. chooseMedia uses type 4 for the
		// certificate photo.
		mIvPosition4 = pos;
		mImgVideoType = 5;
		// The branch depends on mIvPosition1, which starts at 0 and decides whether the extra call
		// is made.
		if (mIvPosition1 == 0) {
			me.bzcoder.mediapicker.a.b d = me.bzcoder.mediapicker.a.e(mActivity);
			d.g(me.bzcoder.mediapicker.b.b.CAMERA);
			d.e(0);
			d.a().j();
		}
		else {
			me.bzcoder.mediapicker.a.b d = me.bzcoder.mediapicker.a.e(mActivity);
			d.g(me.bzcoder.mediapicker.b.b.CAMERA);
			d.a().j();
		}
	}
	private void launchAltCamera(int pos) {
		mIvPosition4 = pos;
		mImgVideoType = 5;
		if (mIvPosition1 == 0) {
			me.bzcoder.mediapicker.a.b d = me.bzcoder.mediapicker.a.e(mActivity);
			d.g(me.bzcoder.mediapicker.b.b.CAMERA);
			d.e(0);
			d.a().j();
		}
		else {
			me.bzcoder.mediapicker.a.b d = me.bzcoder.mediapicker.a.e(mActivity);
			d.g(me.bzcoder.mediapicker.b.b.CAMERA);
			d.a().j();
		}
	}

	/**
	 * The request code is the caller's, and types is passed through unchanged.
	 */
	private void getSelectList2(int requestCode, int types) {
		Intent intent = new Intent(this, JobTicketSelectListActivity.class);
		intent.putExtra("types", types);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	private void getSelectList(int count, int types) {
		Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
		intent.putExtra("types", types);
		startActivityForResult(intent, count);
		IntentUtil.startAnim(mActivity);
	}
	private void getAssessment(int count) {

		Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
		// Unlike the select lists, the type is fixed at 8 here.
		intent.putExtra("types", 8);
		startActivityForResult(intent, count);
		IntentUtil.startAnim(mActivity);
	}

	private void getAqcsData() {
		mPresenter.getAqcsInfo(mWorkId, mUserId);
	}

	private void getAqcsListData() {
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", mEnterpriseId);
		map.put("types", 8);
		selectAqcsPresenter.getAqcsData(map);
	}

	/**
	 * The returned list replaces list_aqcs_data as a whole, not merged.
	 */
	private void getAqcsNumberData(Intent data){
		ArrayList<SelectAqcsResultBean> mListAll =  data.getParcelableArrayListExtra("list_all");
		checkUserName = data.getStringExtra("checkUserName");
		checkUserId = data.getStringExtra("checkUserId");
		aqcsNumber = data.getStringExtra("aqcsNumber");
		list_aqcs_data = mListAll;

		SelectAqcsViewBean mAqcsViewBean = new SelectAqcsViewBean(checkUserName,checkUserId,aqcsNumber);
		// Remove then add at the same index keeps the list size and the order of the other slots.
		list_aqcs_view.remove(mClickAqcsPeopleIndex);
		list_aqcs_view.add(mClickAqcsPeopleIndex,mAqcsViewBean);
		// The temporary fields are reset so a later people pick does not reuse this pick's values.
		aqcsNumber = "";
		checkUserName = "";
		checkUserId = "";
		addAqcsView();

	}

	/**
	 * The duplicate check compares each slot's checkUserId with the picked bean's id, not its
	 * userId.
	 */
	private void getAqcsPeopleData(Intent data){
		SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) data.getParcelableExtra("bean");
		boolean flag = false;
		if (CollectionUtil.notEmpty(list_aqcs_view)){
			Iterator<SelectAqcsViewBean> iterator = list_aqcs_view.iterator();
			while (iterator.hasNext()){
				if (WorkUtil.getInt(iterator.next().getCheckUserId()) == bean.id){
					flag = true;
					break;
				}
			}
		}
		if (flag){
			DebugUtil.toast("已经添加过了~");
		}else {
			// A userId of 0 falls back to id, so the slot always gets a non-zero user id when id
			// is set.
			if(bean.userId==0) {
				bean.userId=bean.id;
			}
			// The old user is cleared from list_aqcs_data before the slot is overwritten, because
			// the old id is read from the slot being replaced.
			deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));
			checkUserName = bean.userName;
			checkUserId = String.valueOf(bean.userId);
			// This uses whatever aqcsNumber holds now, which is "" after a number pick has been
			// applied.
			SelectAqcsViewBean mAqcsViewBean = new SelectAqcsViewBean(checkUserName,checkUserId,aqcsNumber);
			list_aqcs_view.remove(mClickAqcsPeopleIndex);
			list_aqcs_view.add(mClickAqcsPeopleIndex,mAqcsViewBean);
			addAqcsView();
		}

	}
	
	/**
	 * Every entry with a matching id is cleared, not just the first one. With no match, the list
	 * is unchanged.
	 */
	private void deleteAqcsData(int checkUserId){
		for (int i = 0; i < list_aqcs_data.size(); i++) {
			if (list_aqcs_data.get(i).getCheckUserId() == checkUserId){
				list_aqcs_data.get(i).setCheckUserId(0);
				list_aqcs_data.get(i).setCheckUserName("");
			}
		}
	}

	private void getSubCompany(int count) {
		Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
		intent.putExtra("type",2);
		startActivityForResult(intent,count);
		IntentUtil.startAnim(mActivity);
	}
	
	private void getDrawMap(int count) {
		Intent intent = new Intent(mContext, DrawMapActivity.class);
		// The current points and group are passed in with draw set to 1.
		intent.putExtra("map_points", mPoints);
		intent.putExtra("groupId",groupId);
		intent.putExtra("draw",1);
		startActivityForResult(intent,count);
		IntentUtil.startAnim(mActivity);
	}

	private void chooseMedia(int pos){
		new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
			@Override
			public void camera() {
				mImgVideoType = 4;
				// This records whether the media came from the camera or the gallery.
				mIsTakePhoto = true;
				me.bzcoder.mediapicker.a.b d = me.bzcoder.mediapicker.a.e(mActivity);
				d.g(me.bzcoder.mediapicker.b.b.CAMERA);
				d.e(0);
				d.a().j();

			}

			@Override
			public void photo() {
				mImgVideoType = 4;
				mIsTakePhoto = false;
				PhotoSelUtil.singlePhoto(mActivity,false);
			}
		}).show();
	}

	private void initHuanJieData()
	{
		// Each role shows the current user's name by default, and the delete icons are made
		// visible so the default can be removed.
		iv_jdr.setVisibility(View.VISIBLE);
		tv_jdr.setText(mUserName);
		iv_edu_user.setVisibility(View.VISIBLE);
		tv_edu_user.setText(mUserName);
		iv_check_ticket_people.setVisibility(View.VISIBLE);
		tv_check_ticket_people.setText(mUserName);

		iv_over.setVisibility(View.VISIBLE);
		tv_over.setText(mUserName);
	}

	/**
	 * Row i of ll_xcjh is paired with entry i of mXcjhPeopleList, so the two must hold the same
	 * entries in the same order. Each row must also hold at least one local picture, because the
	 * first one is read as the certificate picture.
	 */
	private void getJhrData() {
		if (ll_xcjh.getChildCount() > 0) {
			for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
				View childAt = ll_xcjh.getChildAt(i);
				EditText et_number = childAt.findViewById(R.id.et_number);
				ImgVideoLayout iv_zjz = childAt.findViewById(R.id.iv_zjz);
				mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
				mXcjhPeopleList.get(i).certPic = (String) iv_zjz.getLocalUploadList().get(0);
			}
			DebugUtil.log("data=",new Gson().toJson(mXcjhPeopleList));
		}

	}

	/** 解析图片地址的 JSON 数组 */
	private ArrayList<String> getNetImg(String json) {
		ArrayList<String> list = new ArrayList<>();
		// This returns an empty list, never null, when the text is empty, lacks brackets or fails
		// to parse.
		if (!TextUtils.isEmpty(json) && json.contains("[") && json.contains("]")) {
			try {
				list = (ArrayList<String>) GsonUtil.getGson().fromJson(json, new TypeToken<List<String>>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Null entries are skipped. The result is "" when the list is null, empty or holds only nulls,
	 * otherwise a JSON array of users.
	 */
	private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> list) {
		if (CollectionUtil.notEmpty(list)) {
			List<JobTicketBean.User> users = new ArrayList<>();
			for (SearchUserBarbarismRecord.ListBean bean : list) {
				if (bean != null) {
					users.add(new JobTicketBean.User(bean.userId, bean.userName));
				}
			}
			if (CollectionUtil.notEmpty(users)) {
				return GsonUtil.getGson().toJson(users);
			}
		}
		return "";
	}

	private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> list) {
		// This never returns null. Null entries are skipped and an empty input gives an empty
		// list.
		List<JobTicketXcjBean> result = new ArrayList<>();
		if (CollectionUtil.notEmpty(list)) {
			for (SearchUserBarbarismRecord.ListBean bean : list) {
				if (bean != null) {
					JobTicketXcjBean xcjBean = new JobTicketXcjBean();
					xcjBean.setUserId(bean.userId);
					xcjBean.setUserName(bean.userName);
					xcjBean.setCertNo(bean.certNo);
					result.add(xcjBean);
				}
			}
		}
		return result;
	}

	private void getWorkUserInfoByInput() {
		new JobTicketUserInfoInputDialog(mContext, 8, bean -> onWorkUserInfoInput(bean)).show();
	}

	private void initAddPage() {
		try {
			// The ticket number is the current time to the millisecond, 17 digits: 4 year, 2 each
			// for month, day, hour, minute and second, then 3 for milliseconds.
			et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_apply_work_unit.setText(mUserInfo.organName);
		tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));


		initStartEndTime();//初始化时间方法
		initHuanJieData();

		ivl.setLocalPick(mActivity,"",position -> pickIvlMedia(position),path -> previewIvlImage(path));

		iv_approve_photo.setLocalPick(mActivity, "", position -> launchApproveCamera(position),path -> previewApprovePhotoAlt(path));
		ivl_blind.setLocalPick(this,"",((position) -> selectPhotoOrDraw(position)),path -> previewBlindGallery(path));
		img_video_zjz.setLocalPick(this,"证件照",((position) -> chooseMedia(position)),path -> previewZjzGallery(path));
		// When isMe is 0, the signature comes from the stored "psd" preference. Otherwise the
		// current mFinalSignUrl is shown.
		if(isMe == 0) {
			mFinalSignUrl = SPUtil.getString("psd");
		}
		common_sign_widget.setWidgetConfig(new CommonSignWidget
				.WidgetConfig(true, "申请人签字", mFinalSignUrl));

	}

	private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list) {
		// Only entries with item type "2" are taken. Names and ids are appended at the same index
		// so the two lists stay parallel. Nothing is cleared first, so repeated calls add again.
		for (SearchUserBarbarismRecord.ListBean bean : list) {
			if (bean != null && TextUtils.equals("2", bean.getItemType())) {
				mOtherApproveList.add(bean.getUserName());
				mOtherApproveIdList.add(bean.getUserId());
			}
		}
	}

	private void getData() {
		loadingDialog.show();
		mPresenter.getJobTicketInfo(mWorkId,mUserId);
	}
}
