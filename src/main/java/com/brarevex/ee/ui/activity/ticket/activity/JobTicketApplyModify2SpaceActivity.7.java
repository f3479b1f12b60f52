package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for modifying a confined-space job ticket. The showModify* methods fill the form from a
 * FireParamBean, and the set* methods apply picker and selection results.
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener,
	JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView{

	private FragmentActivity mActivity;

	private Context mContext;

	@ViewInject(id = R.id.et_accept_jdr)
	private EditText et_accept_jdr;

	@ViewInject(id = R.id.et_work_num)
	private EditText et_work_num;

	@ViewInject(id = R.id.tv_apply_work_unit)
	private EditText tv_apply_work_unit;

	@ViewInject(id = R.id.tv_electron_fence, needClick = true)
	private TextView tv_electron_fence;

	@ViewInject(id = R.id.et_work_content)
	private EditText et_work_content;

	@ViewInject(id = R.id.tv_limit_time)
	private TextView tv_limit_time;

	@ViewInject(id = R.id.recycler_view_aqcs)
	private RecyclerView recycler_view_aqcs;

	@ViewInject(id = R.id.ivl)
	private ImgVideoLayout ivl;

	@ViewInject(id = R.id.iv_project_docking, needClick = true)
	private ImageView iv_project_docking;

	@ViewInject(id = R.id.iv_work_area, needClick = true)
	private ImageView iv_work_area;

	@ViewInject(id = R.id.tv_project_docking, needClick = true)
	private TextView tv_project_docking;

	@ViewInject(id = R.id.tv_start_time, needClick = true)
	private TextView tv_start_time;

	@ViewInject(id = R.id.tv_end_time, needClick = true)
	private TextView tv_end_time;

	@ViewInject(id = R.id.tv_work_apply_time)
	private TextView tv_work_apply_time;

	@ViewInject(id = R.id.rv_approve_info)
	private RecyclerView rv_approve_info;

	@ViewInject(id = R.id.img_video_zjz)
	ImgVideoLayout img_video_zjz;

	@ViewInject(id = R.id.iv_approve_photo)
	private ImgVideoLayout iv_approve_photo;

	@ViewInject(id = R.id.common_sign_widget)
	private CommonSignWidget common_sign_widget;

	@ViewInject(id = R.id.et_zy_place)
	private EditText et_zy_place;

	@ViewInject(id = R.id.et_zy_name)
	private EditText et_zy_name;

	@ViewInject(id = R.id.et_old_medium)
	private EditText et_old_medium;

	@ViewInject(id = R.id.et_work_unit)
	private EditText et_work_unit;

	@ViewInject(id = R.id.et_work_charge_person)
	private EditText et_work_charge_person;

	@ViewInject(id = R.id.et_risk_result)
	private EditText et_risk_result;

	@ViewInject(id = R.id.tv_work_area, needClick = true)
	private TextView tv_work_area;

	@ViewInject(id = R.id.tv_work_place, needClick = true)
	TextView tv_work_place;

	@ViewInject(id = R.id.tv_early_warning_time, needClick = true)
	TextView tv_early_warning_time;

	@ViewInject(id = R.id.ll_early_warning_time)
	LinearLayout ll_early_warning_time;

	private int mActivityType;

	private int mUserId;

	private String mUserName;

	private int isMe;

	private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

	private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

	private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;

	private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;

	private List<SearchUserBarbarismRecord.ListBean> ccUsers;

	private int mApplyUserId;

	private String mApplyUserName;

	private List<AnyItem> mItems;

	private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;

	private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;

	private int mModifyId;

	private String mFinalSignUrl;

	private String mBstPhotos;

	private int mClickXcjhPeopleIndex;

	private int mClickWorkAnalysisIndex;

	private ApproveAdapter mApproveAdapter;

	private JobTicketApproveAdapter mJobTicketApproveAdapter;


	private int fenceId ;
	private String fenceName;
	private int riskPointId ;
	private String points ;
	private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
	private int groupId;
	private String posType;
	private int kjLocId;
	private int process;
	private int isOpenManyAccept;
	private int jobUserId;
	private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
	private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

	private int typeDelayPosHour;
	private String startHms;
	private String endHms;
	private String startDate;
	private String endDate;

	private int isTwoSign;
	private void setTime(boolean isStart) {
		// The chosen time must be in "h:m:s" form with three numeric parts, which is the time part
		// stored by showModifyBaseData.
		String[] split = (isStart ? startHms: endHms).split(":");
		int h = Integer.parseInt(split[0]);
		int m = Integer.parseInt(split[1]);
		int s = Integer.parseInt(split[2]);
		WheelViewHMSBottomDialog dialog = new WheelViewHMSBottomDialog(this, h, m, s,
			(hours, minutes, seconds, hour, minute, second) -> onTimePicked(isStart, hours, minutes, seconds, hour, minute, second));
		dialog.show();
	}

	/**
	 * Adds or replaces one work-analysis person taken from the "bean" extra of a selection result.
	 */
	private void setWorkAnalysisData(Intent data, boolean needAdd) {
		SearchUserBarbarismRecord.ListBean person = data.getParcelableExtra("bean");
		boolean isExist = false;
		if (CollectionUtil.notEmpty(mWorkAnalysisList)) {
			for (SearchUserBarbarismRecord.ListBean content : mWorkAnalysisList) {
				// Duplicates are matched on id, so choosing the same person again, even for the
				// slot being replaced, is rejected with a toast and the list is left unchanged.
				if (content.id == person.id) {
					isExist = true;
					break;
				}
			}
		}
		if (isExist){
			DebugUtil.toast("已经添加过了~");
		}else {
			// A userId of 0 falls back to the record id.
			if (person.userId == 0) {
				person.userId = person.id;
			}
			if (needAdd) {
				mWorkAnalysisList.add(person);
			} else {
				// Replacing keeps the person at the clicked position; mClickWorkAnalysisIndex must
				// be a valid index into mWorkAnalysisList.
				mWorkAnalysisList.remove(mClickWorkAnalysisIndex);
				mWorkAnalysisList.add(mClickWorkAnalysisIndex, person);
			}
			addWorkAnalysisData();
		}
	}

	/**
	 * Adds or replaces one person in mXcjhPeopleList, taken from the "bean" extra of a selection
	 * result.
	 */
	private void setXcjhPeopleData(Intent data, boolean needAdd) {
		SearchUserBarbarismRecord.ListBean person = data.getParcelableExtra("bean");
		boolean isExist = false;
		if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean content : mXcjhPeopleList) {
				// Same id-based duplicate rule as setWorkAnalysisData.
				if (content.id == person.id) {
					isExist = true;
					break;
				}
			}
		}
		if (isExist){
			DebugUtil.toast("已经添加过了~");
		}else {
			if (person.userId == 0) {
				person.userId = person.id;
			}
			if (needAdd) {
				mXcjhPeopleList.add(person);
			} else {
				// mClickXcjhPeopleIndex must be a valid index into mXcjhPeopleList.
				mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
				mXcjhPeopleList.add(mClickXcjhPeopleIndex, person);
			}
			addXcjhPeopleData();
		}
	}
	private void setYmd(boolean isStart) {
		// The chosen date is split on "-" into the parts handed to the calendar dialog.
		String[] split = (isStart ? startDate : endDate).split("-");
		showCalendarDialog(split, true, (view, year, month, dayOfMonth) ->
				 onDatePicked(isStart, view, year, month, dayOfMonth));
	}
	private void setYyjzData(Intent data) {
		ArrayList<SelectByTypeAndIdRecord.ObjectBean> result =
			data.getParcelableArrayListExtra("result");
		// The chosen contents are joined with commas, for example "a", "b" and "c" give "a,b,c". A
		// null or empty result clears the field.
		StringBuilder yyjzIds = new StringBuilder();
		if (result != null && result.size() > 0) {
			for (int j = 0; j < result.size(); j++) {
				if (j != 0) {
					yyjzIds.append(",");
				}
				SelectByTypeAndIdRecord.ObjectBean bean = result.get(j);
				yyjzIds.append(bean.content);
			}
		}

		et_old_medium.setText(yyjzIds.toString());
	}

	/**
	 * Builds the security-measure list from the approve entries on the ticket.
	 */
	private void showAqcsUi(FireParamBean bean) {

		// isTwoSign is stored before the early return, so it is kept even when there are no
		// approve entries to show.
		isTwoSign = bean.isOpenSecuMeasManySign;

		List<ApproveBean> alreadyTZyApproveList = bean.getAlreadyTZyApproveList();
		if (CollectionUtil.isEmpty(alreadyTZyApproveList)) {
			return;
		}

		mItems = new ArrayList<>();

		recycler_view_aqcs.setNestedScrollingEnabled(false);
		mApproveAdapter = new ApproveAdapter(mActivity, mContext, 2, bean.getProcess());
		// The adapter is attached with the empty mItems first and refilled with the real rows
		// after the loop below.
		mApproveAdapter.setAdapterData(mItems, false);
		recycler_view_aqcs.setAdapter(mApproveAdapter);
		mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
			@Override
			public void clickAqcItem(int cText, AqCsItemBean workAnalysisBean) {

				// Any non-empty HTML content marks the measure as needing input before the edit
				// screen opens with request code 2003.
				if (!"".equals(StringUtil.empty(workAnalysisBean.getHtmlContent()))) {
					workAnalysisBean.setNeedInput(1);
				}

				workAnalysisBean.setCanSubmit(true);
				JobTicketAqCsActivity.startActivityResult(mContext,
					workAnalysisBean, isMe, mUserName, mUserId, isTwoSign,2003);
			}
			@Override
			public void clickZyfItem(WorkAnalysisBean bean) {
			}

			@Override
			public void clickZyfMore(int p) {

			}
		});

		for (int i = 0, size = alreadyTZyApproveList.size(); i < size; i++) {
			ApproveBean approveBean = alreadyTZyApproveList.get(i);
			if (approveBean == null) {
				continue;
			}
			List<ApproveBean.DataBean> dataBeansList = approveBean.getTzyTZyApproveList();
			if (CollectionUtil.notEmpty(dataBeansList)) {
				for (ApproveBean.DataBean dataBean : dataBeansList) {
					if (dataBean == null) {
						continue;
					}
					// Only type 13 entries that carry security measures become rows, each opened
					// before it is added.
					if (dataBean.getType() == 13 && CollectionUtil.notEmpty(dataBean.getTzyApplySecuMeasList())) {
						dataBean.setOpen(true);
						mItems.add(new AnyItem(1, dataBean));
					}
				}
			}
		}
		mApproveAdapter.setAdapterData(mItems, true);
	}

	private void showCertificatePhoto(String url) {
		// The list always holds three entries, with the given url first.
		ArrayList<String> listUrl = new ArrayList<>();
		listUrl.add(url);
		listUrl.add("");
		listUrl.add("");
		JobTicketApplyModify2SpaceActivity vThis= this;
		img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, listUrl, (position) -> {
					vThis.chooseMedia(position);
				}, (previewUrl) -> {
					previewZjzImage(previewUrl);
				}
		);
	}

	private void showModifyApproveData(FireParamBean bean) {

		List<SearchUserBarbarismRecord.ListBean> tZyApprove = bean.gettZyApprove();
		if (CollectionUtil.notEmpty(tZyApprove)) {
			List<SearchUserBarbarismRecord.ListBean> listBeans = new ArrayList<>();
			for (int i = 0; i < tZyApprove.size(); i++) {
				SearchUserBarbarismRecord.ListBean listBean = tZyApprove.get(i);
				if (listBean == null) {
					continue;
				}
				// Only type 1 approvers are kept. The approve adapter is created only when at
				// least one remains.
				if (listBean.getType() == 1) {
					listBeans.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(listBeans)) {
				mApproveBeans = listBeans;
				initOtherApproveData(listBeans);
				mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
				mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
				rv_approve_info.setAdapter(mJobTicketApproveAdapter);
				mJobTicketApproveAdapter.setApproveAdapterListener(this);
			}
		}
	}

	private void showModifyAqcs(FireParamBean bean) {
		String aqcsPeopleListJson = bean.getSecuMeasStr();
		if (TextUtils.isEmpty(aqcsPeopleListJson)) {
			return;
		}
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(aqcsPeopleListJson, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		if (CollectionUtil.notEmpty(list)) {
			// Each user's id and name are copied into a new ListBean and appended to the existing
			// mAqcsPeopleList entries. Null users are skipped.
			for (int i = 0; i < list.size(); i++) {
				JobTicketBean.User user = list.get(i);
				if (user != null) {
					SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
					listBean.setUserId(user.getId());
					listBean.setUserName(user.getName());
					mAqcsPeopleList.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
				addAqcsPeopleData();
			}
		}
	}

	/**
	 * Fills the base form fields and the state needed for later pickers and submission.
	 */
	private void showModifyBaseData(FireParamBean bean) {
		process = bean.process;
		isOpenManyAccept = bean.isOpenManyAccept;
		et_accept_jdr.setText(StringUtil.empty(bean.acceptConfideUserName));
		mApplyUserId = bean.getApplyUserId();
		mApplyUserName = bean.getApplyUserName();
		mModifyId = bean.getId();
		et_work_num.setText(bean.num);
		tv_apply_work_unit.setText(bean.getApplyDept());
		et_work_content.setText(bean.content);
		typeDelayPosHour = bean.getValidTime();
		tv_limit_time.setText(formatLimitTime(typeDelayPosHour));

		// times come as "date time", kept split for the pickers
		String startTime = bean.startTime;
		if (!TextUtils.isEmpty(startTime)) {
			tv_start_time.setText(startTime);
			String[] split = startTime.split(" ");
			// A value without a space leaves the stored date and time parts unchanged.
			if (split.length > 1) {
				startDate = split[0];
				startHms = split[1];
			}
		}
		String endTime = bean.endTime;
		if (!TextUtils.isEmpty(endTime)) {
			tv_end_time.setText(endTime);
			String[] split = endTime.split(" ");
			if (split.length > 1) {
				endDate = split[0];
				endHms = split[1];
			}
		}

		mBstPhotos = bean.getDangerIdentPic();
		ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), (position) -> {
					chooseIvPosition1Media(position);
				}, (previewUrl) -> {
					previewIvlImage(previewUrl);
				}
		);
		iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(bean.approvePhoto), (position) -> {
					chooseIvPosition4Media(position);
				}, (previewUrl) -> {
					previewApprovePhoto(previewUrl);
				}
		);
		setModifyReviewer(bean);
		setOtherZyData(bean);

		String projectCounterpart = StringUtil.empty(bean.getProjectCounterpart());
		// The docking icon is only ever made visible here and is never hidden.
		if (!TextUtils.isEmpty(projectCounterpart)) {
			iv_project_docking.setVisibility(View.VISIBLE);
		}
		tv_project_docking.setText(projectCounterpart);
		et_risk_result.setText(bean.riskAssessment);
		kjLocId = bean.kjLocId;
		// A non-zero kjLocId locks the place field so the place stays tied to that location.
		if (kjLocId != 0) {
			et_zy_place.setEnabled(false);
		}
		et_zy_place.setText(bean.getPlace());
		et_zy_name.setText(bean.getZyName());
		et_old_medium.setText(bean.originalMediaName);
		et_work_unit.setText(bean.zyDept);
		et_work_charge_person.setText(bean.getJobUserName());
		jobUserId = bean.jobUserId;

		List<SpecialOperatingVosRecord.ListBean> tZyOpers = bean.tZyOpers;
		if (CollectionUtil.notEmpty(tZyOpers)) {
			mWorkUsers = tZyOpers;
			addFireView();
		}

		mFinalSignUrl = WorkUtil.getSignToSting(bean.applySign);
		if (!TextUtils.isEmpty(mFinalSignUrl)) {
			common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
		}

		// Activity types 3 and 4 show the stored apply time. Every other type shows the current
		// time instead.
		if (mActivityType != 3 && mActivityType != 4) {
			tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
		} else {
			tv_work_apply_time.setText(bean.getApplyTime());
		}
		showModifyOtherData(bean);

		points = StringUtil.empty(bean.points);
		// Gson returns null for an empty string, so an empty points value leaves mPoints null
		// rather than an empty list.
		mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
		}.getType());
		// Drawn points mark the place as drawn and reveal the early-warning row. An outDuration of
		// 0 leaves the warning text unset.
		if (CollectionUtil.notEmpty(mPoints)) {
			tv_work_place.setText("已绘制");
			groupId = bean.groupId;
			ll_early_warning_time.setVisibility(View.VISIBLE);
			if (bean.outDuration != 0) {
				tv_early_warning_time.setText(bean.outDuration + "分钟");
			}
		}

		riskPointId = bean.riskPointId;
		posType = StringUtil.empty(bean.posType);
		String riskPointArea = bean.riskPointArea;
		String riskPointName = bean.riskPointName;
		// The area is only shown together with a name. For example, area "A" and name "B" display
		// as "A-B". A name alone is shown as it is, and without a name nothing is set.
		if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
			tv_work_area.setText(riskPointName);
			iv_work_area.setVisibility(View.VISIBLE);
		} else if (!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
			tv_work_area.setText(riskPointArea + "-" + riskPointName);
			iv_work_area.setVisibility(View.VISIBLE);
		}

		fenceId = bean.fenceId;
		fenceName = StringUtil.empty(bean.fenceName);
		tv_electron_fence.setText(fenceName);
	}

	private void showModifyCcData(FireParamBean bean) {
		String copyInformation = bean.copyInformation;
		if (TextUtils.isEmpty(copyInformation)) {
			return;
		}
		List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
		}.getType());
		// ccUsers is only replaced when the parsed list is non-empty.
		if (CollectionUtil.notEmpty(list)) {
			ccUsers = list;
			addCCView();
		}
	}

	private void showModifyCheckPeople(FireParamBean bean) {
		String checkPeopleJson = bean.getCheckUserStr();
		if (TextUtils.isEmpty(checkPeopleJson)) {
			return;
		}
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(checkPeopleJson, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		if (CollectionUtil.notEmpty(list)) {

			// Entries are appended to mCheckPeopleList without clearing it first. Null users are
			// skipped.
			for (int i = 0; i < list.size(); i++) {
				JobTicketBean.User user = list.get(i);
				if (user != null) {
					SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
					listBean.setUserId(user.getId());
					listBean.setUserName(user.getName());
					mCheckPeopleList.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(mCheckPeopleList)) {
				addCheckPeopleData();
			}
		}
	}

	private void showModifyMultipleAqcs(FireParamBean bean) {

		String aqcsPeopleListJson = bean.secuMeasUserStr;
		List<SelectAqcsResultBean> aqcs_data = bean.secuMeasNewList;

		// The cast requires secuMeasNewList to be an ArrayList or null; any other List type throws
		// ClassCastException here. When the stored list is null or empty, getAqcsListData is
		// called to load one instead.
		list_aqcs_data = (ArrayList<SelectAqcsResultBean>) aqcs_data;

		if (CollectionUtil.isEmpty(list_aqcs_data)) {
			getAqcsListData();
		}

		if (!TextUtils.isEmpty(aqcsPeopleListJson)) {

			// A non-empty secuMeasUserStr replaces list_aqcs_view entirely rather than merging
			// with it.
			list_aqcs_view  = GsonUtil.getGson().fromJson(aqcsPeopleListJson, new TypeToken<ArrayList<SelectAqcsViewBean>>() {
			}.getType());

			addAqcsView();
		}
	}
}
